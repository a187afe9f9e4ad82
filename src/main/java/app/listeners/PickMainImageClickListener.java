/*
 * Opens ImagePickerActivity to choose the main image, then plays the zoom-in animation on the
 * dialog layout and closes the dialog. The picked image comes back through MosaicActivity's
 * activity-result callback under request code 1925.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class PickMainImageClickListener implements View.OnClickListener {
    public final MosaicActivity activity;
    public final LinearLayout layout;
    public final Dialog dialog;

    public PickMainImageClickListener(MosaicActivity activity, LinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("max", 1);
        intent.putExtra("typeImage", "mainImage");
        // Request code 1925 lets MosaicActivity tell this result apart; PickPhotoRunnable uses
        // 1924 for its MainActivity picker.
        activity.startActivityForResult(intent, 1925);

        // The animation is started and the dialog dismissed after the picker launch, so the picker
        // opens even while the dialog is closing.
        layout.startAnimation(activity.zoomInAnimation);
        dialog.dismiss();
    }
}
