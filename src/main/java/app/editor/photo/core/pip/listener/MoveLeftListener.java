/*
 * A click moves the selected item by asking the activity for its decX step. The target and the
 * distance are decided by moveSelected.
 */
package app.editor.photo.core.pip.listener;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class MoveLeftListener implements View.OnClickListener {
    public final PipActivity activity;

    public MoveLeftListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.moveSelected("decX");
    }
}
