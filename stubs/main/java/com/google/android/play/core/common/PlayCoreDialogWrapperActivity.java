// Stand-in for Play Core 1.x's com.google.android.play.core.common.PlayCoreDialogWrapperActivity (not
// served by any registry), declared in the manifest: with no Play Store dialog to wrap, it finishes at
// once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

public class PlayCoreDialogWrapperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
