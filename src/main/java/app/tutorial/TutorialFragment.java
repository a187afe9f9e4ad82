/*
 * Shows a tutorial overlay of instruction layouts, an arrow, radios and buttons, and routes their
 * clicks through onClick. The frame's height comes from a fragment argument. Frame and image radio
 * clicks ask the TutorialController held in listener for a tip, and the bg and effect buttons
 * reach that controller's activity to show a panel, toggle its option rows and swap the visible
 * instruction layout. The next button finishes the tutorial. A lock flag set by either radio tip
 * makes every later click a no-op.
 */
package app.tutorial;

import android.app.Fragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmero.infotech.mosaicphotoeffects.R;

import app.alvavik.listeners.TutorialController;

/**
 * Tutorial overlay whose clicks step the user through the editor. The listener field must hold an
 * TutorialController, because every handled click casts it to that type.
 */
public class TutorialFragment extends Fragment implements View.OnClickListener {


    public ImageView nextButton;
    public RelativeLayout instructionLayout0;
    public RelativeLayout instructionLayout1;
    public RelativeLayout instructionLayout2;
    public LinearLayout instructionLayout3;
    public TextView topText;
    public TextView instructionText1;
    public TextView frameRadio;
    public TextView imageRadio;
    public TextView foregroundRadio;
    public TextView backgroundRadio;
    public TextView bothRadio;
    public ImageView pipButton;
    public ImageView bgButton;
    public ImageView effectButton;
    public ImageView arrowImage;
    public RelativeLayout mainFrame;

    public int screenWidth;
    /**
     * Once true, onClick ignores every click; the frame and image radio cases set it when they
     * trigger a tip.
     */
    public boolean clickLocked = false;
    /**
     * Frame height in pixels, read from the "width" argument in onCreate.
     */
    public int mainFrameHeight;

    public TutorialListener listener;

    /**
     * Declares no methods, so a listener of only this type gives onClick nothing to call.
     */
    public interface TutorialListener {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set, or getArguments returns null; a missing "width" entry falls back
        // to 800 pixels, which onViewCreated applies as the frame's height.
        mainFrameHeight = getArguments().getInt("width", 800);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

        // Full display width in pixels, used to place the arrow.
        screenWidth = displaymetrics.widthPixels;

        frameRadio = view.findViewById(R.id.radio_frame);
        imageRadio = view.findViewById(R.id.radio_image);
        foregroundRadio = view.findViewById(R.id.radio_foreground);
        backgroundRadio = view.findViewById(R.id.radio_background);
        bothRadio = view.findViewById(R.id.radio_both);

        pipButton = view.findViewById(R.id.btn_pip);
        bgButton = view.findViewById(R.id.btn_bg);
        effectButton = view.findViewById(R.id.btn_effect);

        instructionLayout0 = view.findViewById(R.id.lay_inst);
        instructionLayout1 = view.findViewById(R.id.lay_inst1);
        instructionLayout2 = view.findViewById(R.id.lay_inst2);
        instructionLayout3 = view.findViewById(R.id.lay_inst3);

        topText = view.findViewById(R.id.txt_top);
        instructionText1 = view.findViewById(R.id.txt_inst1);
        arrowImage = view.findViewById(R.id.img_darrow1);
        nextButton = view.findViewById(R.id.btn_nxt);

        mainFrame = view.findViewById(R.id.main_frame);
        mainFrame.getLayoutParams().height = mainFrameHeight;
        mainFrame.getLayoutParams().height = mainFrameHeight;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowImage.getLayoutParams();
        // Shifts the arrow right by a quarter of the screen: on a display 1080 pixels wide, its
        // left margin is 270.
        layoutParams.setMargins(screenWidth / 4, 0, 0, 0);
        arrowImage.setLayoutParams(layoutParams);

        frameRadio.setOnClickListener(this);
        imageRadio.setOnClickListener(this);
        foregroundRadio.setOnClickListener(this);
        backgroundRadio.setOnClickListener(this);
        bothRadio.setOnClickListener(this);

        pipButton.setOnClickListener(this);
        bgButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);

        view.findViewById(R.id.btn_nxt).setOnClickListener(this);

        frameRadio.setVisibility(View.VISIBLE);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (!clickLocked)
            switch (view.getId()) {
                case R.id.radio_frame:
                    // Each radio needs a non-null tag, since toString is called on it. A tag of
                    // "checked" means this step is already selected, so the click does nothing and
                    // sets no lock.
                    if (frameRadio.getTag().toString().equals("checked"))
                        return;
                    clickLocked = true;
                    ((TutorialController) listener).showFirstTip();
                    break;

                case R.id.radio_image:
                    // Besides showing the tip, replaces the general instruction with a top prompt
                    // to drag the image.
                    if (!imageRadio.getTag().toString().equals("checked")) {
                        clickLocked = true;
                        ((TutorialController) listener).showSecondTip();
                        topText.setText(getActivity().getResources().getString(R.string.try_to_drag_image));
                        topText.setVisibility(View.VISIBLE);
                        instructionLayout0.setVisibility(View.INVISIBLE);
                    }
                    break;

                // These three radios have click listeners but no action here, so their clicks are
                // consumed and ignored.
                case R.id.radio_foreground:
                    break;

                case R.id.radio_background:
                    break;

                case R.id.radio_both:
                    break;

                case R.id.btn_bg: {
                    // Shows the activity's panel 2 with only the blur label row visible among the
                    // three option rows, then hides this button and swaps instruction 1 for
                    // instruction 2.
                    TutorialController tutorialListener = (TutorialController) listener;
                    tutorialListener.activity.showPanel(2);
                    tutorialListener.activity.moveRadioRow.setVisibility(View.GONE);
                    tutorialListener.activity.effectTargetRow.setVisibility(View.GONE);
                    tutorialListener.activity.blurLabelRow.setVisibility(View.VISIBLE);

                    instructionLayout1.setVisibility(View.GONE);
                    bgButton.setVisibility(View.INVISIBLE);
                    instructionLayout2.setVisibility(View.VISIBLE);
                    break;
                }

                case R.id.btn_effect: {
                    // Like the bg step but with panel 1: only the effect target row stays visible,
                    // instruction 3 replaces instruction 1, and the next button appears.
                    effectButton.setVisibility(View.INVISIBLE);
                    instructionLayout1.setVisibility(View.GONE);
                    TutorialController tutorialListener = (TutorialController) listener;
                    tutorialListener.activity.effectTargetRow.setVisibility(View.VISIBLE);
                    tutorialListener.activity.showPanel(1);
                    tutorialListener.activity.moveRadioRow.setVisibility(View.GONE);
                    tutorialListener.activity.effectTargetRow.setVisibility(View.VISIBLE);
                    tutorialListener.activity.blurLabelRow.setVisibility(View.GONE);
                    instructionLayout3.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    break;
                }

                // Last step: the controller ends the tutorial.
                case R.id.btn_nxt:
                    ((TutorialController) listener).finishTutorial();
                    break;
            }
    }
}
