/*
 * SaveBitmapDismissListener posts this 1.5 seconds after a save. It opens ShareActivity with the
 * saved file's absolute path under the extra "path" and the tag "Blur" under the extra "from". It
 * then shows an interstitial and closes the loading dialog that the saver opened.
 */
package app.blur.listeners;

import android.content.Intent;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

public final class OpenShareRunnable implements Runnable {
    public final AdjustEffectsActivityCenter activity;
    public final String path;

    public OpenShareRunnable(AdjustEffectsActivityCenter adjustEffectsActivityCenter, String path) {
        this.activity = adjustEffectsActivityCenter;
        this.path = path;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("path", this.path);
        intent.putExtra("from", "Blur");
        this.activity.startActivity(intent);
        this.activity.showInterstitial();
        this.activity.loadingDialog.dismiss();
    }
}
