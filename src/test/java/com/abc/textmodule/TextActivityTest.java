/*
 * Robolectric tests of the text editor screen. Each test builds TextActivity from an intent
 * holding the extras of an existing text and drives its widgets as a user would. It then reads the
 * result code and the result extras through the activity's shadow. The confirm test edits four
 * fields and checks that those come back changed while the other extras come back as sent. The
 * back test expects a cancelled result.
 */
package com.abc.textmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.welmero.infotech.mosaicphotoeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import uz.shift.colorpicker.LineColorPicker;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    /**
     * The bundle openTextEditor of both editors sends for an existing text.
     */
    private static Intent editorIntent() {
        // The starting values are chosen to differ from what the edits produce (gravity C against
        // R, white against the picked red), so a passed-through key can be told from a rewritten
        // one.
        Bundle bundle = new Bundle();
        bundle.putFloat("X", 390f);
        bundle.putFloat("Y", 120f);
        bundle.putInt("wi", 300);
        bundle.putInt("he", 200);
        bundle.putString("text", "old");
        bundle.putString("fontName", "defaultfont.ttf");
        bundle.putInt("tColor", Color.WHITE);
        bundle.putInt("tAlpha", 80);
        bundle.putInt("shadowColor", Color.BLACK);
        bundle.putInt("shadowProg", 6);
        bundle.putString("bgDrawable", "btxt3");
        bundle.putInt("bgColor", 0);
        bundle.putInt("bgAlpha", 200);
        bundle.putFloat("rotation", 15f);
        bundle.putString("gravity", "C");
        return new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtras(bundle);
    }

    @Test
    public void doneReturnsTypedTextAndChosenStyleWithTheOtherExtrasKept() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found and clicked.
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, editorIntent()).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Hello");
        GridView fonts = activity.findViewById(R.id.font_gridview);
        // Position 1 is the second font cell; the assertions below expect it to map to serif.ttf.
        fonts.performItemClick(null, 1, 1);
        LineColorPicker picker = activity.findViewById(R.id.picker);
        // Nothing has laid the picker out yet, so its cells are sized from this layout call. With
        // seven colours a 700 px width gives 100 px per cell, and x 350 lands in cell 350 / 100 =
        // 3.
        picker.layout(0, 0, 700, 40);
        long now = SystemClock.uptimeMillis();
        // the fourth of the seven cells (100 px each) is red
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 350, 20, 0));
        // A down and an up at the same point count as a tap, not a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 350, 20, 0));
        activity.findViewById(R.id.img_txtright).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        // Runs anything the done click posted to the main looper, so the result is set before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle out = shadow.getResultIntent().getExtras();
        assertEquals("Hello", out.getString("text"));
        assertEquals("serif.ttf", out.getString("fontName"));
        assertEquals(Color.parseColor("#e53935"), out.getInt("tColor"));
        assertEquals("R", out.getString("gravity"));
        // field_two was not among the extras sent, so an empty string here shows a key the editor
        // writes itself.
        assertEquals("", out.getString("field_two"));
        assertEquals(390f, out.getFloat("X"), 0f);
        assertEquals(300, out.getInt("wi"));
        assertEquals(80, out.getInt("tAlpha"));
        assertEquals("btxt3", out.getString("bgDrawable"));
        assertEquals(200, out.getInt("bgAlpha"));
        assertEquals(15f, out.getFloat("rotation"), 0f);
    }

    @Test
    public void backReturnsNoResult() {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, editorIntent()).setup().get();
        // The back button on its own, with no edits, must leave the result code cancelled.
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
