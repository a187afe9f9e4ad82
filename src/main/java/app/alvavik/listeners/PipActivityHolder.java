package app.alvavik.listeners;

import app.alvavik.adapter.PipCallbackContract;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

/**
 * Callback that only keeps a reference to the editor activity and adds no behaviour.
 */
public final class PipActivityHolder implements PipCallbackContract.Callback {

    public final PipActivity activity;

    public PipActivityHolder(PipActivity activity) {
        this.activity = activity;
    }

}
