package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import e.d.b.a.a.c_2;

/**
 * The activity argument is ignored; failures are passed straight to the superclass.
 */
public class AdFailedListener extends c_2 {

    public AdFailedListener(ShareActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(e.d.b.a.a.m errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
