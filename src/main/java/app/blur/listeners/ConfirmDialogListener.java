/*
 * ShowAdDialogListener attaches this to the prompt's "yes" button. The Handler is created on the
 * thread that handles the click, which is the main thread, so the delayed step runs there.
 */
package app.blur.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

/**
 * "Yes" action of the ad prompt. It shows the loading dialog, waits 1.5 seconds, then runs
 * ShowInterstitialRunnable.
 */
public final class ConfirmDialogListener implements View.OnClickListener {
    public final AdjustEffectsActivityCenter activity;
    public final Dialog dialog;

    public ConfirmDialogListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter, Dialog dialog) {
        this.activity = adjustEffectsActivityCenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The loading dialog covers the 1.5 second wait. ShowInterstitialRunnable closes it again.
        this.activity.loadingDialog.show();
        new Handler().postDelayed(new ShowInterstitialRunnable(this.activity), 1500);
        // Dismissing the prompt does not cancel the runnable that was already posted.
        this.dialog.dismiss();
    }
}
