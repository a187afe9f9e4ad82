package app.alvavik.listeners;

import app.alvavik.adapter.PipSecondaryContract;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

/**
 * Secondary-contract callback that only holds the activity and adds no behaviour.
 */
public final class PipActivityRefListener implements PipSecondaryContract.Callback {

    public final PipActivity activity;

    public PipActivityRefListener(PipActivity activity) {
        this.activity = activity;
    }

}
