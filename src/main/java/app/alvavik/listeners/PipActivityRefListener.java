package app.alvavik.listeners;

import app.alvavik.adapter.PipEffectContract;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

/**
 * Effect-contract callback that only holds the activity and adds no behaviour.
 */
public final class PipActivityRefListener implements PipEffectContract.Callback {

    public final PipActivity activity;

    public PipActivityRefListener(PipActivity activity) {
        this.activity = activity;
    }

}
