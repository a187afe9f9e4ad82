/*
 * Adapter for the font grid. Each cell loads its Typeface from the asset path at its position, and
 * the cell at selectedPosition gets the accent background while every other cell is transparent.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmero.infotech.mosaicphotoeffects.R;

/**
 * Grid of the asset fonts (fonts_array): each cell shows a sample in its font, and the cell at
 * selectedPosition is highlighted.
 */
public class FontAdapter extends BaseAdapter {
    public Activity activity;
    public String[] fonts;
    /**
     * This starts at 0, so the first font stays highlighted until the field changes and the grid
     * is redrawn.
     */
    public int selectedPosition = 0;

    public FontAdapter(Activity activity, String[] fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_font, parent, false);
        }
        TextView sample = convertView.findViewById(R.id.font_text);
        // A new Typeface is created from the asset on every bind, including when a recycled cell
        // is rebound.
        sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), fonts[position]));
        // Both branches set a color, so a recycled cell never keeps a stale highlight.
        sample.setBackgroundColor(ContextCompat.getColor(activity,
                position == selectedPosition ? R.color.colorAccent : R.color._transparent));
        return convertView;
    }
}
