/*
 * When a crop is confirmed, encodes the crop rectangle as fractions of the bitmap size and appends
 * them to CropActivity's imagePath. It returns that path and the isDeleted flag as an OK result.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class CropDoneClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    @Override
    public final void onClick(View view) {

        RectF croppingRect = cropActivity.cropImageView.getActualCropRect();

        // Each value is relative to the bitmap; e.g. left 200 on an 800-wide bitmap gives x =
        // 0.25.
        float x = croppingRect.left / cropActivity.bitmap.getWidth();
        float y = croppingRect.top / cropActivity.bitmap.getHeight();
        float w = croppingRect.width() / cropActivity.bitmap.getWidth();
        float h = croppingRect.height() / cropActivity.bitmap.getHeight();

        // The path becomes path:x:y:w:h; this changes the activity's field, so a second click
        // appends a second set.
        cropActivity.imagePath += (":" + x +
                ":" + y + ":" + w + ":" + h);
        Intent intent = new Intent();
        intent.putExtra("imagePath", cropActivity.imagePath);
        intent.putExtra("isDeleted", cropActivity.isDeleted);
        cropActivity.setResult(Activity.RESULT_OK, intent);
        cropActivity.finish();

    }

    public CropDoneClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
