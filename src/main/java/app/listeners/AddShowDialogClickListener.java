/*
 * On click, builds and shows a cancelable dialog from addshow_layout over the MosaicActivity. Its
 * yes button gets a DelayedDismissClickListener holding both the activity and the dialog, and its
 * no button only dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import java.util.Objects;

public final class AddShowDialogClickListener implements View.OnClickListener {
    public final MosaicActivity mosaicActivity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(mosaicActivity);
        final Dialog dialog = new Dialog(mosaicActivity);
        dialog.setContentView(R.layout.addshow_layout);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(new DelayedDismissClickListener(mosaicActivity, dialog));
        no.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();

    }

    public AddShowDialogClickListener(MosaicActivity mosaicActivity) {
        this.mosaicActivity = mosaicActivity;
    }
}
