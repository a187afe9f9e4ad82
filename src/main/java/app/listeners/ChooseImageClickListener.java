/*
 * On click, starts ChooseUserImageActivity for a result, passing the activity's current image URI
 * list under "imageUriArr". It then plays the zoom-in animation on the given layout and dismisses
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import java.util.Objects;

public final class ChooseImageClickListener implements View.OnClickListener {
    public final MosaicActivity mosaicActivity;
    public final LinearLayout layout;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {

        Objects.requireNonNull(mosaicActivity);
        Intent intent = new Intent(mosaicActivity, ChooseUserImageActivity.class);
        intent.putParcelableArrayListExtra("imageUriArr", mosaicActivity.imageUris);
        // The reply arrives in MosaicActivity's onActivityResult, tagged with request code 1926.
        mosaicActivity.startActivityForResult(intent, 1926);
        layout.startAnimation(mosaicActivity.zoomInAnimation);
        // The dialog is dismissed only after the launch and the animation have started.
        dialog.dismiss();
    }

    public ChooseImageClickListener(MosaicActivity mosaicActivity, LinearLayout layout, Dialog dialog) {
        this.mosaicActivity = mosaicActivity;
        this.layout = layout;
        this.dialog = dialog;
    }
}
