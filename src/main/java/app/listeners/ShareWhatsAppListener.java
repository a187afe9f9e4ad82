package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import java.io.File;

public final class ShareWhatsAppListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareWhatsAppListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isPackageInstalled("com.whatsapp")) {
            try {
                File sharePath = new File(activity.imagePath);
                // The authority is the package name plus ".provider", which must match the
                // provider declared for the app; a file outside that provider's configured paths
                // throws, and the catch below handles it.
                Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", sharePath);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // Lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                // The text joins the share string resource, the app name and the store page for
                // this app's own package name.
                intent.putExtra("android.intent.extra.TEXT", activity.getResources().getString(R.string.sharetext) + " " + activity.getResources().getString(R.string.app_name) + ". \n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // Setting the package sends the intent straight to WhatsApp, with no app chooser.
                intent.setPackage("com.whatsapp");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Shown when the package check fails; nothing is shared.
            Toast.makeText(activity.getApplicationContext(), "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
