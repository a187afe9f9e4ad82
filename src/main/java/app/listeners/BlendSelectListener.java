package app.listeners;

import app.gallery.adapter.BlendModeAdapter;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * Binds BlendModeAdapter.BlendCallback to one MosaicActivity, fixed at construction.
 */
public final class BlendSelectListener implements BlendModeAdapter.BlendCallback{
    public final MosaicActivity activity;

    public BlendSelectListener(final MosaicActivity activity) {
        this.activity = activity;
    }

    /**
     * Row 0 is "no blend" (an empty blendMode) and shows the plain mosaic. Any other row applies
     * its blend mode.
     */
    @Override
    public final void onBlendSelected(int position) {
        activity.blendMode = MosaicConstants.blendModes[position];
        if (activity.blendMode.equals("")) {
            activity.blendImageView.setImageBitmap(activity.mosaicBitmap);
        } else {
            activity.applyBlendMode(activity.blendMode);
        }
    }
}
