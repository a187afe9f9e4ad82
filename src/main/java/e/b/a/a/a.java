package e.b.a.a;

import android.app.Dialog;
import android.os.Handler;

/**
 * The app's own helper that the build merged into this class: shows the dialog and gives a new
 * Handler to post the delayed step after it.
 */
public class a {

    public static Handler H(Dialog dialog) {
        dialog.show();
        return new Handler();
    }
}
