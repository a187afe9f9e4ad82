package com.welmero.infotech.mosaicphotoeffects.utils;

import android.app.Application;

/**
 * The application: it keeps one AppOpenManager for the whole process.
 */
public class MosaicApp extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
