/*
 * Drives the first-run tutorial. Each tip method toggles a mode and, if its radio button ends up
 * checked, installs a TouchTransformHandler. When the user lifts a finger, that handler calls the
 * same tip again through the fragment's listener and clears the fragment's clickLocked flag.
 * finishTutorial removes the fragment, stores firstRun as false under needForTut, and clicks the
 * foreground radio button.
 */
package app.alvavik.listeners;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;

import app.alvavik.touch.TouchTransformHandler;
import app.tutorial.TutorialFragment;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public class TutorialController implements TutorialFragment.TutorialListener {
    public final PipActivity activity;

    public void finishTutorial() {
        // commit is asynchronous, so the fragment goes away on a later frame, while the flag and
        // the preference below change at once.
        this.activity.getFragmentManager().beginTransaction().remove(this.activity.tutorialFragment).commit();
        this.activity.firstRun = false;
        SharedPreferences.Editor edit = this.activity.prefs.edit();
        // The just-cleared firstRun is written, so needForTut is stored as false; apply saves it
        // to disk in the background.
        edit.putBoolean("needForTut", this.activity.firstRun);
        edit.apply();
        // performClick runs the radio button's click handling as if the user had tapped it.
        this.activity.foregroundRadio.performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showFirstTip() {
        this.activity.toggleFrame();
        // The handler is installed only when toggleFrame left frameRadio checked; otherwise the
        // frame keeps whatever touch listener it already had.
        if (this.activity.isChecked(this.activity.frameRadio)) {
            TouchTransformHandler touchTransformHandler = new TouchTransformHandler(this.activity);
            touchTransformHandler.touchCallback = new TouchTransformHandler.TouchCallbacks() {
                @Override
                public void onTouchCallback(View view) {
                }

                @Override
                public void onTouchDownCallback(View view) {
                }

                @Override
                public void onTouchUpCallback(View view) {
                    // The fragment's listener is cast to TutorialController, so it must be this
                    // type; WatermarkLayoutTask sets it that way when it creates the fragment.
                    TutorialFragment tutorialFragment = TutorialController.this.activity.tutorialFragment;
                    ((TutorialController) tutorialFragment.listener).showFirstTip();
                    // clickLocked is cleared only after the tip has been re-run, when the finger
                    // lifts from the frame.
                    tutorialFragment.clickLocked = false;
                }
            };
            this.activity.pipLayFrame.setOnTouchListener(touchTransformHandler);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showSecondTip() {
        this.activity.toggleImage();
        if (this.activity.isChecked(this.activity.imageRadio)) {
            TouchTransformHandler touchTransformHandler = new TouchTransformHandler(this.activity);
            touchTransformHandler.touchCallback = new TouchTransformHandler.TouchCallbacks() {
                @Override
                public void onTouchCallback(View view) {
                }

                @Override
                public void onTouchDownCallback(View view) {
                }

                @Override
                public void onTouchUpCallback(View view) {
                    // Lifting a finger from the main image resets the tools: the footer is shown,
                    // the sticker layout, vault list and all three rows are hidden, and panel and
                    // button 0 are selected. Only after that is the second tip re-run.
                    TutorialController.this.activity.footerLayout.setVisibility(View.VISIBLE);
                    TutorialController.this.activity.stickerLayout.setVisibility(View.GONE);
                    TutorialController.this.activity.showPanel(0);
                    TutorialController.this.activity.highlightButton(0);
                    TutorialController.this.activity.vaultRecycler.setVisibility(View.GONE);
                    TutorialController.this.activity.moveRadioRow.setVisibility(View.GONE);
                    TutorialController.this.activity.effectTargetRow.setVisibility(View.GONE);
                    TutorialController.this.activity.blurLabelRow.setVisibility(View.GONE);
                    TutorialFragment tutorialFragment = TutorialController.this.activity.tutorialFragment;
                    ((TutorialController) tutorialFragment.listener).showSecondTip();
                    tutorialFragment.clickLocked = false;
                }
            };
            this.activity.mainImage.setOnTouchListener(touchTransformHandler);
        }
    }

    public TutorialController(PipActivity activity) {
        this.activity = activity;
    }
}
