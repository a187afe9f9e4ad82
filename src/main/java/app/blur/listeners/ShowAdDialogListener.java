/*
 * Click handler that builds the ad prompt dialog fresh on each click. The "yes" button goes to
 * ConfirmDialogListener, which leads to the interstitial. The "no" button goes to
 * CloseDialogListener, which only closes the prompt.
 */
package app.blur.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

public final class ShowAdDialogListener implements View.OnClickListener {
    public final AdjustEffectsActivityCenter activity;

    public ShowAdDialogListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.addshow_layout);
        // The transparent window background lets the addshow_layout drawing supply the visible
        // frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With setCancelable(true), back or an outside tap also closes the prompt without running
        // either button's listener.
        dialog.setCancelable(true);
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(new ConfirmDialogListener(this.activity, dialog));
        no.setOnClickListener(new CloseDialogListener(dialog));
        dialog.show();
    }
}
