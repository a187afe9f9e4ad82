/*
 * Shares the saved image through the system chooser. It builds an ACTION_SEND intent with a
 * subject, a message ending in a store link made from the package name, and a content URI for
 * activity.imagePath from the app's FileProvider. Each app that can handle the intent is granted
 * access to that URI first. Any failure is printed and the tap does nothing more.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class ShareImageClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareImageClickListener(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        try {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            // A null imagePath makes this constructor throw, and the catch below absorbs it.
            File imageFilePath = new File(activity.imagePath);
            share.setType("image/*");
            share.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            share.putExtra(android.content.Intent.EXTRA_TEXT, activity.getResources().getString(R.string.sharetext) + " " + activity.getResources().getString(R.string.app_name) + ". " + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Uri uri;

            // The authority is the package name plus ".provider" and must match the app's declared
            // provider; a file outside that provider's configured paths makes getUriForFile throw.
            uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", imageFilePath);

            // Each activity that resolves the intent with MATCH_DEFAULT_ONLY gets read and write
            // access to the URI before the chooser starts.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            share.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(share, activity.getString( R.string.Sharevia)));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
