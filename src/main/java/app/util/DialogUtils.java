package app.util;

import android.app.Dialog;
import android.os.Handler;

/**
 * Shows the dialog and gives a new Handler to post the delayed step after it.
 */
public class DialogUtils {

    public static Handler show(Dialog dialog) {
        dialog.show();
        return new Handler();
    }
}
