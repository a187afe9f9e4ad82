package app.listeners;

import app.gallery.adapter.BlendModeAdapter;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * Binds BlendModeAdapter.BlendCallback to one MosaicActivity, fixed at construction.
 */
public final class MosaicActivityRef implements BlendModeAdapter.BlendCallback{
    public final MosaicActivity activity;

    public MosaicActivityRef(final MosaicActivity activity) {
        this.activity = activity;
    }
}
