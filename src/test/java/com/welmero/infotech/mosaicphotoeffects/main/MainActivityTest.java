/*
 * Tests MainActivity as the hub that routes each tile to its editor. start builds the activity and
 * optionally grants storage and camera permissions. Tile taps take effect after a delay, so
 * helpers idle the main looper 1600 ms before inspecting started intents. Flows are driven by
 * feeding fake results back with receiveResult: mosaic goes picker, chooser, MosaicActivity; pip
 * goes picker, PipActivity; blur goes picker, crop, AdjustEffectsActivityCenter. Further tests
 * cover missing or denied permissions, the offline state and the exit dialog.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start(boolean granted) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Permissions are granted after setup() has already run onCreate, so only checks made
        // later, such as on a tile tap, see them.
        if (granted) {
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a tile, waits for the delayed launch and returns the picker's intent. */
    private ShadowActivity.IntentForResult tapTileForPicker(MainActivity main, int tile) {
        main.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // getNextStartedActivityForResult removes the intent it returns, so each call sees the
        // next launch in order.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        return picker;
    }

    /**
     * Builds a result shaped like the picker's, with the URIs under "imageUriArr".
     */
    private static Intent pickedImages(Uri... uris) {
        return new Intent().putParcelableArrayListExtra("imageUriArr", new ArrayList<>(java.util.Arrays.asList(uris)));
    }

    @Test
    public void mosaicTileGoesPickerThenChooserThenMosaicEditor() {
        MainActivity main = start(true);
        ShadowActivity.IntentForResult picker = tapTileForPicker(main, R.id.lay_mosaic);
        // Mosaic asks the picker for up to 20 images of type "tails".
        assertEquals(20, picker.intent.getIntExtra("max", 0));
        assertEquals("tails", picker.intent.getStringExtra("typeImage"));

        Uri a = Uri.parse("file:///sdcard/a.jpg"), b = Uri.parse("file:///sdcard/b.jpg");
        // receiveResult delivers the result as if the picker had finished, matched to the
        // launching intent, and the next launch happens during that call.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, pickedImages(a, b));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseUserImageActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(2, chooser.intent.getParcelableArrayListExtra("imageUriArr").size());

        // The chooser's result adds backImagePath, and both it and the URI list must reach
        // MosaicActivity.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, pickedImages(a, b).putExtra("backImagePath", "/sdcard/b.jpg"));
        Intent mosaic = shadowOf(main).getNextStartedActivity();
        assertEquals(MosaicActivity.class.getName(), mosaic.getComponent().getClassName());
        assertEquals("/sdcard/b.jpg", mosaic.getStringExtra("backImagePath"));
        assertEquals(2, mosaic.getParcelableArrayListExtra("imageUriArr").size());
    }

    @Test
    public void pipTileGoesPickerThenPipEditorWithTheUri() {
        MainActivity main = start(true);
        ShadowActivity.IntentForResult picker = tapTileForPicker(main, R.id.lay_pip);
        // Pip allows a single image of type "photo", and the chosen URI must arrive as the
        // intent's data rather than as an extra.
        assertEquals(1, picker.intent.getIntExtra("max", 0));
        assertEquals("photo", picker.intent.getStringExtra("typeImage"));

        Uri photo = Uri.parse("file:///sdcard/p.jpg");
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, pickedImages(photo));
        Intent pip = shadowOf(main).getNextStartedActivity();
        assertEquals(PipActivity.class.getName(), pip.getComponent().getClassName());
        assertEquals(photo, pip.getData());
    }

    @Test
    public void blurTileGoesPickerThenCropThenBlurEditor() {
        MainActivity main = start(true);
        ShadowActivity.IntentForResult picker = tapTileForPicker(main, R.id.lay_blur);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, pickedImages(Uri.parse("file:///sdcard/c.jpg")));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals("/sdcard/c.jpg", crop.intent.getStringExtra("imagePath"));

        // The crop result uses path:left:top:width:height fractions, and the string must reach the
        // blur editor unchanged.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", "/sdcard/c.jpg:0.1:0.1:0.5:0.5"));
        Intent blur = shadowOf(main).getNextStartedActivity();
        assertEquals(AdjustEffectsActivityCenter.class.getName(), blur.getComponent().getClassName());
        assertEquals("/sdcard/c.jpg:0.1:0.1:0.5:0.5", blur.getStringExtra("imagePath"));
    }

    @Test
    public void myCreationsTileOpensTheGallery() {
        MainActivity main = start(true);
        main.findViewById(R.id.lay_mycreation).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(GalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionsATileAsksForThem() {
        MainActivity main = start(false);
        main.findViewById(R.id.lay_pip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Request code 200 marks the permission request; Robolectric records it as a
        // REQUEST_PERMISSIONS activity start, and nothing else may start, so no picker opens.
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsGiveTheToastAndADialogWhoseOkAsksAgain() {
        MainActivity main = start(false);
        int denied = PackageManager.PERMISSION_DENIED;
        // Delivers three denials directly; the permission names are left null and only the grant
        // results are given.
        main.onRequestPermissionsResult(200, new String[3], new int[]{denied, denied, denied});
        assertEquals("Permission Denied!!", ShadowToast.getTextOfLatestToast());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button must ask again with the same code 200.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void offlineATileShowsTheSnackbarWhoseTurnOnOpensTheRoamingSettings() {
        MainActivity main = start(true);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network puts the device in the offline state before the tap.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.lay_blur).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        TextView message = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Internet Connection!", message.getText().toString());
        Button turnOn = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("TURN ON", turnOn.getText().toString());
        turnOn.performClick();
        // TURN ON must open the data roaming settings screen.
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void backShowsTheExitDialogWhoseExitClosesTheApp() {
        MainActivity main = start(true);
        // Back must show the exit dialog rather than finishing straight away.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());

        // The lout_exit view in that dialog closes the activity once the looper has run.
        exit.findViewById(R.id.lout_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
