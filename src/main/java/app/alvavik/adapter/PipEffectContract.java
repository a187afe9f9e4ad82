package app.alvavik.adapter;

/**
 * Type of the PIP EffectAdapter.itemClickListener. It declares no method: the adapter applies the
 * picked effect itself.
 */
public interface PipEffectContract {

    interface Callback {
    }
}
