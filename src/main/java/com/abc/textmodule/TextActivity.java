/*
 * Lets the user edit one text item with a live preview. onCreate seeds the field, font, colour and
 * alignment from the intent extras, and each picker sets a field and restyles the EditText through
 * setFont, setColor or setTextGravity. The fields fontName, textColor and gravity always hold the
 * current choice, so done only has to copy them out. Back finishes without calling setResult, so
 * the caller gets RESULT_CANCELED.
 */
package com.abc.textmodule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.welmero.infotech.mosaicphotoeffects.R;

import app.gallery.adapter.FontAdapter;
import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

/**
 * The text screen of both editors, started for result 1929 with the text's extras (X, Y, wi, he,
 * text, fontName, tColor, tAlpha, shadowColor, shadowProg, bgColor, bgDrawable, bgAlpha,
 * rotation, and gravity when an existing text is edited). The text is typed with a preview in
 * the chosen font, colour and alignment; done returns RESULT_OK with the same extras, the new
 * text, font, colour and gravity, plus field_two.
 */
public class TextActivity extends Activity implements View.OnClickListener {

    /**
     * The seven colours the line picker offers, in this order.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.parseColor("#4149b6"),
            Color.parseColor("#e53935"), Color.parseColor("#fdd835"), Color.parseColor("#43a047"),
            Color.parseColor("#8e24aa")};

    /**
     * The incoming extras. onCreate reads them without a null check, so the activity must be
     * started with extras.
     */
    public Bundle extras;
    public EditText editText;
    public FontAdapter fontAdapter;
    public LineColorPicker colorPicker;
    public String fontName;
    public int textColor;
    public String gravity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        extras = getIntent().getExtras();
        editText = findViewById(R.id.edit_text);
        // Without a text extra the field starts empty.
        editText.setText(extras.getString("text", ""));

        String[] fonts = getResources().getStringArray(R.array.fonts_array);
        fontAdapter = new FontAdapter(this, fonts);
        // Without a fontName extra the first entry of fonts_array is used.
        fontName = extras.getString("fontName", fonts[0]);
        // The loop does not break, so if a name appears twice the last match is highlighted. With
        // no match the adapter's own selectedPosition stays, while fontName keeps the unmatched
        // name.
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].equals(fontName)) {
                fontAdapter.selectedPosition = i;
            }
        }
        GridView fontGrid = findViewById(R.id.font_gridview);
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight moves first, and notifyDataSetChanged redraws the grid so it
                // shows. Then the tapped font is applied to the preview.
                fontAdapter.selectedPosition = position;
                fontAdapter.notifyDataSetChanged();
                setFont(fontAdapter.fonts[position]);
            }
        });
        // Applies the starting font so the preview matches before any tap.
        setFont(fontName);

        colorPicker = findViewById(R.id.picker);
        colorPicker.setColors(COLORS);
        // Defaults to white, the first palette colour.
        textColor = extras.getInt("tColor", Color.WHITE);
        colorPicker.setSelectedColor(textColor);
        colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                setColor(color);
            }
        });
        // The listener fires only on a change, so the starting colour is applied here.
        setColor(textColor);

        // A missing gravity extra means centred.
        setTextGravity(extras.getString("gravity", "C"));
        findViewById(R.id.img_txtleft).setOnClickListener(this);
        findViewById(R.id.img_txtcenter).setOnClickListener(this);
        findViewById(R.id.img_txtright).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
    }

    /**
     * name is an asset path loaded with Typeface.createFromAsset. fontName keeps it for the
     * result.
     */
    public void setFont(String name) {
        fontName = name;
        editText.setTypeface(Typeface.createFromAsset(getAssets(), name));
    }

    public void setColor(int color) {
        textColor = color;
        editText.setTextColor(color);
    }

    /**
     * "L", "C" or "R".
     */
    public void setTextGravity(String gravity) {
        this.gravity = gravity;
        // Any string other than "L" or "R" centres the text. For example, "X" shows as centred but
        // is stored and returned as "X".
        editText.setGravity(gravity.equals("L") ? Gravity.LEFT : gravity.equals("R") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_txtleft:
                setTextGravity("L");
                break;
            case R.id.img_txtcenter:
                setTextGravity("C");
                break;
            case R.id.img_txtright:
                setTextGravity("R");
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_done:
                // The result starts as a copy of the incoming extras, so keys such as X, Y,
                // rotation and the background ones pass back untouched. Only the keys below are
                // overwritten or added.
                Bundle result = new Bundle(extras);
                result.putString("text", editText.getText().toString());
                result.putString("fontName", fontName);
                result.putInt("tColor", textColor);
                result.putString("gravity", gravity);
                result.putString("field_two", "");
                setResult(RESULT_OK, new Intent().putExtras(result));
                finish();
                break;
            default:
                break;
        }
    }
}
