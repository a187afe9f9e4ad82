/*
 * Runnable that reaches the activity through a MosaicAnimationListener and calls its flipWatermark
 * when run.
 */
package app.listeners;

public final class DelegateRunnable implements Runnable {
    public final MosaicAnimationListener owner;

    public DelegateRunnable(MosaicAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.flipWatermark();
    }
}
