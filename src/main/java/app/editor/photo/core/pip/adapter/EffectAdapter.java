/*
 * Binds one row per entry of effects, each showing the whole original bitmap under that entry's
 * ColorMatrix, with the entry's name underneath. A single selectedPosition marks the row whose
 * label is drawn white; all other labels are black. A tap goes from the holder to applyEffect,
 * which records the position, builds one filter for the images the radios choose and rebinds every
 * row so the highlight moves.
 */
package app.editor.photo.core.pip.adapter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import app.alvavik.adapter.PipEffectContract;

/**
 * The colour effects, each previewed on the photo. A tap colours the foreground photo, the
 * background or both, as the checked radio says; the callback has no method, so the adapter does
 * this itself.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public PipActivity activity;
    /**
     * effects and effectNames are indexed in parallel. The item count comes from effects, so
     * effectNames needs at least as many entries or binding a row fails.
     */
    public float[][] effects;
    public String[] effectNames;
    public Bitmap original;
    /**
     * Starts on the first row, so that label is white before any tap.
     */
    public int selectedPosition = 0;
    public PipEffectContract.Callback itemClickListener;

    public EffectAdapter(PipActivity activity, float[][] effects, String[] effectNames, Bitmap original) {
        this.activity = activity;
        this.effects = effects;
        this.effectNames = effectNames;
        this.original = original;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pip_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        // Every row shows the same bitmap; only the colour filter set next differs.
        holder.effectImage.setImageBitmap(original);
        holder.effectImage.setColorFilter(new ColorMatrixColorFilter(effects[position]));
        holder.effectName.setText(effectNames[position]);
        holder.effectName.setTextColor(ContextCompat.getColor(activity, position == selectedPosition ? R.color.white : R.color.black));
    }

    @Override
    public int getItemCount() {
        return effects.length;
    }

    public void applyEffect(int position) {
        selectedPosition = position;
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(effects[position]);
        // The both radio sends the filter to both images. With foreground alone checked, bgImage
        // keeps whatever filter it had before, and the reverse holds for background.
        if (activity.isChecked(activity.foregroundRadio) || activity.isChecked(activity.bothRadio)) {
            activity.mainImage.setColorFilter(filter);
        }
        if (activity.isChecked(activity.backgroundRadio) || activity.isChecked(activity.bothRadio)) {
            activity.bgImage.setColorFilter(filter);
        }
        // A full rebind is needed because two rows change label colour: the old selection and the
        // new one.
        notifyDataSetChanged();
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView effectImage;
        public TextView effectName;

        public EffectViewHolder(View view) {
            super(view);
            effectImage = view.findViewById(R.id.img_effect);
            effectName = view.findViewById(R.id.txt_effect);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            applyEffect(getAdapterPosition());
        }
    }
}
