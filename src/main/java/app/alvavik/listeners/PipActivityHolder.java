/*
 * A frame-contract callback that only keeps a reference to the activity and declares no methods of
 * its own.
 */
package app.alvavik.listeners;

import app.alvavik.adapter.PipFrameContract;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class PipActivityHolder implements PipFrameContract.Callback {

    public final PipActivity activity;

    public PipActivityHolder(PipActivity activity) {
        this.activity = activity;
    }

}
