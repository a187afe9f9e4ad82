package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import e.d.b.a.a.c_2;
import e.d.b.a.a.m;

public class MainAdListener extends c_2 {

    public MainAdListener(final MainActivity activity) { }

    @Override
    public void onAdFailedToLoad(final m mError) {
        super.onAdFailedToLoad(mError);
    }

}
