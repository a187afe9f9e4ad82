/*
 * Returns from the share screen to the main screen and then closes the share screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import java.util.Objects;

public final class ShareHomeClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareHomeClickListener(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP removes every activity above an existing MainActivity in the task. SINGLE_TOP
        // lets that instance receive the intent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
