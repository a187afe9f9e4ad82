package app.alvavik.adapter;

/**
 * Type of PipFrameAdapter.itemClickListener. It declares no method: the adapter applies the
 * picked frame itself.
 */
public interface PipFrameContract {

    interface Callback {
    }
}
