/*
 * Shares the activity's saved image with the one messaging app whose package name is
 * com.facebook.orca. If that package is installed, the file at imagePath becomes a content URI and
 * is sent along with the app name and a share message that ends in a store link. Otherwise a toast
 * asks the user to install the app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import java.io.File;

public final class ShareMessengerClickListener implements View.OnClickListener {
    public final ShareActivity shareActivity;

    public ShareMessengerClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean isPackInstalled = shareActivity.isPackageInstalled("com.facebook.orca");
        if (isPackInstalled) {
            try {
                File file = new File(this.shareActivity.imagePath);
                // The authority is the app's package name plus ".provider". It has to match a
                // FileProvider declared in the manifest, or getUriForFile throws.
                Uri imageUri = FileProvider.getUriForFile(shareActivity.getApplicationContext(), shareActivity.getApplicationContext().getPackageName() + ".provider", file);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // Lets the receiving app read the content URI without needing storage permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareActivity.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareActivity.getResources().getString(R.string.sharetext) + " " + shareActivity.getResources().getString(R.string.app_name) + ". \n\nhttps://play.google.com/store/apps/details?id=" + shareActivity.getPackageName());
                shareIntent.setPackage("com.facebook.orca");
                shareActivity.startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(shareActivity.getApplicationContext(), "Please Install Messenger", Toast.LENGTH_SHORT).show();
        }
    }
}
