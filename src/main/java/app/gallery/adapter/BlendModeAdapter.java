/*
 * Lists blend modes by display name and gives every row except the first a small preview made by
 * blending two 100x100 bitmaps with GPUImage. Each bind reads both bitmaps, so setBitmaps must
 * supply the source and overlay before those previews can render. A bind picks a two-input filter
 * from names[position] and gives it the source as its second input. It then runs the filter on the
 * overlay through the single shared renderer, JPEG-encodes the result and hands the bytes to
 * Glide. Row 0 always shows a fixed drawable, and selectedPosition decides which other row's card
 * is tinted.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.WatermarkBitmapFactory;

import com.welmero.infotech.mosaicphotoeffects.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import java.io.ByteArrayOutputStream;

public class BlendModeAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public String[] names;
    public Context context;
    public BlendCallback listener;
    /**
     * One GPUImage instance serves all rows, so the filter and image set during one bind are still
     * in it for the next bind.
     */
    public GPUImage renderer;
    public Bitmap overlayBitmap, sourceBitmap;
    /**
     * -1 matches no row, so no card starts tinted; onBindViewHolder never sets a colour on row 0's
     * card.
     */
    public int selectedPosition = -1;

    public BlendModeAdapter(Activity activity, String[] names) {
        context = activity;
        renderer = new GPUImage(activity);
        this.names = names;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BlendViewHolder(this.inflater.inflate(R.layout.item_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        BlendViewHolder viewHolder = (BlendViewHolder) vh;


        // Row 0 gets no blend preview; clearing the bitmap first drops any earlier image before
        // the fixed drawable is set.
        if (position == 0) {
            viewHolder.imageView.setImageBitmap(null);
            viewHolder.imageView.setImageResource(R.drawable.nor);
        } else {
            // The tint is set on every bind for rows above 0, so a row loses it once another row
            // becomes selected and the list is rebound.
            if (selectedPosition == position)
                viewHolder.cards.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            else
                viewHolder.cards.setBackgroundColor(ContextCompat.getColor(context, R.color._transparent));

            // Clears the image first, so a failed render below leaves the row blank instead of
            // showing an old preview.
            viewHolder.imageView.setImageResource(0);

            GPUImageTwoInputFilter effect = null;

            try {

                // Names are matched exactly, case and spacing included, so "Color Burn" matches
                // but "ColorBurn" does not.
                switch (names[position]) {
                    case "Subtract":
                        effect = new GPUImageSubtractBlendFilter();
                        break;
                    case "Screen":
                        effect = new GPUImageScreenBlendFilter();
                        break;
                    case "Color Burn":
                        effect = new GPUImageColorBurnBlendFilter();
                        break;
                    case "Exclusion":
                        effect = new GPUImageExclusionBlendFilter();
                        break;
                    case "Difference":
                        effect = new GPUImageDifferenceBlendFilter();
                        break;
                    case "Linear Burn":
                        effect = new GPUImageLinearBurnBlendFilter();
                        break;
                    case "Luminosity":
                        effect = new GPUImageLuminosityBlendFilter();
                        break;
                    case "Add":
                        effect = new GPUImageAddBlendFilter();
                        break;
                    case "Hard Light":
                        effect = new GPUImageHardLightBlendFilter();
                        break;
                    case "Soft Light":
                        effect = new GPUImageSoftLightBlendFilter();
                        break;
                    case "Overlay":
                        effect = new GPUImageOverlayBlendFilter();
                        break;
                    case "Multiply":
                        effect = new GPUImageMultiplyBlendFilter();
                        break;
                    case "Color Dodge":
                        effect = new GPUImageColorDodgeBlendFilter();
                        break;
                    case "Lighten":
                        effect = new GPUImageLightenBlendFilter();
                        break;
                    case "Darken":
                        effect = new GPUImageDarkenBlendFilter();
                        break;
                    case "Divide":
                        effect = new GPUImageDivideBlendFilter();
                        break;
                }

                // unknown names keep the previously applied filter
                if (effect != null) {
                    // The source becomes the filter's second texture; the overlay passed below is
                    // the first input.
                    effect.setBitmap(sourceBitmap);
                    renderer.setFilter(effect);
                }
                renderer.setImage(overlayBitmap);

                Bitmap bitmap = renderer.getBitmapWithFilterApplied(overlayBitmap);

                bitmap = WatermarkBitmapFactory.resizeBitmap(bitmap, 100, 100);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 keeps the JPEG close to the rendered pixels, and any alpha is
                // dropped. The byte array gives Glide something it can load.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                Glide.with(context)
                        .load(stream.toByteArray())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .placeholder(R.drawable.not_image)
                        .error(R.drawable.not_image)
                        .into(viewHolder.imageView);
            } catch (Error err) {
                // Errors such as OutOfMemoryError are only logged, so the row stays as it was
                // cleared above and the other rows still bind.
                err.printStackTrace();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single row.
        return position;
    }

    public void setBitmaps(Bitmap source, Bitmap overlay) {
        // Both bitmaps are forced to 100x100 without filtering and without regard to aspect ratio.
        // A 400x200 input is shrunk by 4 across and by 2 down.
        sourceBitmap = Bitmap.createScaledBitmap(source, 100, 100, false);
        overlayBitmap = Bitmap.createScaledBitmap(overlay, 100, 100, false);

        // Rebinding every row re-renders all the previews with the new pair of bitmaps.
        notifyDataSetChanged();
    }

    public interface BlendCallback {
        void onBlendSelected(int position);
    }

    public class BlendViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cards;

        public BlendViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.cards = view.findViewById(R.id.cards);
            // The listener is attached once, when the holder is created, not on every bind.
            this.imageView.setOnClickListener(new BlendClickListener(this));
        }
    }
}
