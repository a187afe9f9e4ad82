/*
 * Each click builds a new confirmation dialog from the addshow layout on a transparent window. The
 * yes button hands off to the activity's ads dialog and a delayed runnable, then closes the
 * confirmation.
 */
package app.alvavik.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import app.util.DialogUtils;

/**
 * Offers to watch an ad to remove the watermark. Yes shows the ads dialog and, 1.5 s later,
 * ShowWatermarkAdRunnable shows the ad; no only dismisses.
 */
public final class WatermarkClickListener implements View.OnClickListener {
    public final PipActivity activity;

    public WatermarkClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.addshow_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back or a tap outside closes the confirmation without choosing either button.
        dialog.setCancelable(true);
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown 1500 ms after the ads dialog appears, and the runnable is what
                // dismisses that dialog. This confirmation closes at once.
                DialogUtils.show(activity.adsDialog).postDelayed(new ShowWatermarkAdRunnable(activity), 1500);
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }
}
