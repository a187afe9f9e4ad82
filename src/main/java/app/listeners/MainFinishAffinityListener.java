/*
 * Completion listener for a Play Core task with no result. Whether the task succeeded or failed,
 * it finishes the main activity along with the activities below it that share its affinity.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class MainFinishAffinityListener implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public MainFinishAffinityListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        activity.finishAffinity();
    }
}
