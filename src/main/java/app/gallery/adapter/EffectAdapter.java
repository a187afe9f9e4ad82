/*
 * Feeds a draggable list with one row per entry of the shared list. Each entry pairs a stable id
 * with a live CardEffectView or TextStickerView. A card row shows a snapshot of its image, cropped
 * to the area the drawable covers. A sticker row copies the sticker's text, typeface and colours
 * over a swatch of its background colour or drawable. For either type the lock icon follows the
 * view's touchEnabled flag, and every row gets a LockClickListener built with the adapter and the
 * holder.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.card.CardEffectView;
import app.util.WatermarkBitmapFactory;
import app.textoverlay.TextStickerView;

import com.welmero.infotech.mosaicphotoeffects.utils.AutoResizeTextView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class EffectAdapter extends DragItemAdapter<Pair<Long, View>, EffectAdapter.EffectViewHolder> {

    public int layoutId, grabHandleId;
    public Activity activity;
    public boolean dragOnLongPress;

    /**
     * layoutId is the row layout resource to inflate. grabHandleId (the view a row is dragged by)
     * and dragOnLongPress are handed unchanged to every view holder.
     */
    public EffectAdapter(Activity activity, ArrayList<Pair<Long, View>> arrayList, int layoutId, int grabHandleId, boolean dragOnLongPress) {
        this.layoutId = layoutId;
        this.grabHandleId = grabHandleId;
        this.activity = activity;
        this.dragOnLongPress = dragOnLongPress;

        // The list is kept by reference in the inherited field mItemList.
        this.mItemList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The row reads the view's current state, so a rebind picks up any change made to it
        // since.
        View view = this.mItemList.get(position).second;
        try {
            if (view instanceof CardEffectView) {
                // Child 1 must be an ImageView, as the casts below assume.
                View v = ((CardEffectView) view).getChildAt(1);

                // Snapshots the child at its laid-out size. A child not yet laid out has width or
                // height 0, which makes createBitmap throw, so that row gets no image.
                Bitmap photoBmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(photoBmp);
                v.draw(canvas);


                float[] matrixValues = new float[9];
                ((ImageView) v).getImageMatrix().getValues(matrixValues);

                // Matrix scale times intrinsic size gives the drawn size: a 200x100 drawable at
                // scale 1.5 covers 300x150.
                float scaleX = matrixValues[Matrix.MSCALE_X];
                float scaleY = matrixValues[Matrix.MSCALE_Y];

                final Drawable drawable = ((ImageView) v).getDrawable();
                int origW = drawable.getIntrinsicWidth();
                int origH = drawable.getIntrinsicHeight();

                final int widthActual = Math.round(origW * scaleX);
                final int heightActual = Math.round(origH * scaleY);

                // calculate the scaled drawable's x and y coordinates
                final int scaledDrawableLeft = (photoBmp.getWidth() - widthActual) / 2;
                final int scaledDrawableTop = (photoBmp.getHeight() - heightActual) / 2;

                // The offsets assume the drawable is centred in the view. In a 300x300 view a
                // 300x150 image gives left 0 and top 75, so the crop drops the empty bands above
                // and below it.
                Bitmap croppedBitmap = Bitmap.createBitmap(photoBmp, scaledDrawableLeft, scaledDrawableTop, widthActual, heightActual);

                holder.effectImage.setImageBitmap(croppedBitmap);
                // A flipped card is mirrored in the row by copying its Y rotation.
                holder.effectImage.setRotationY(v.getRotationY());
                holder.effectImage.setTag(this.mItemList.get(position));
                // Alpha is reset because a reused holder may still carry a text row's background
                // alpha.
                holder.effectImage.setAlpha(1f);

                // A single space replaces any text left in the label from a sticker row.
                holder.label.setText(" ");
            }
            if (view instanceof TextStickerView) {
                // A holder that showed a flipped sticker is unflipped for the text's background.
                holder.effectImage.setRotationY(0);
                // Child 2 of the sticker is the text view whose text, typeface and colours are
                // copied.
                holder.label.setText(((AutoResizeTextView) ((TextStickerView) view).getChildAt(2)).getText());
                holder.label.setTypeface(((AutoResizeTextView) ((TextStickerView) view).getChildAt(2)).getTypeface());
                holder.label.setTextColor(((AutoResizeTextView) ((TextStickerView) view).getChildAt(2)).getTextColors());
                holder.label.setTextSize(400f);
                holder.label.setGravity(Gravity.CENTER);
                holder.label.setMinTextSize(10);
                // A nonzero bgColor wins over bgDrawable. A colour of exactly 0 falls
                // through to the name branch.
                if (((TextStickerView) view).getTextInfo().bgColor != 0) {
                    // The 150x150 swatch is filled with the colour. bgAlpha (0..255)
                    // becomes view alpha, so 128 gives about 0.5.
                    Bitmap bitmap = Bitmap.createBitmap(
                            150, 150, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(((TextStickerView) view).getTextInfo().bgColor);
                    holder.effectImage.setImageBitmap(bitmap);
                    holder.effectImage.setAlpha(((TextStickerView) view).getTextInfo().bgAlpha / 255f);
                } else {
                    // The string "0" means no background image, so a fixed drawable is shown at
                    // full opacity.
                    if (((TextStickerView) view).getTextInfo().bgDrawable.equals("0")) {
                        holder.effectImage.setAlpha(1f);
                        holder.effectImage.setImageResource(R.drawable.trans);
                    } else {
                        // Any other bgDrawable is a drawable name in this package. It is decoded,
                        // sampled for 150x150, and gets the same bgAlpha scaling as the colour
                        // case.
                        holder.effectImage.setImageBitmap(WatermarkBitmapFactory.decodeSampledBitmap(activity,
                                activity.getResources()
                                        .getIdentifier(((TextStickerView) view).getTextInfo().bgDrawable
                                                , "drawable"
                                                , activity.getPackageName()), 150, 150));
                        holder.effectImage.setAlpha(((TextStickerView) view).getTextInfo().bgAlpha / 255f);
                    }
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        } catch (OutOfMemoryError er) {
            // Running out of memory while building a preview is only logged, and the image keeps
            // whatever it showed before.
            er.printStackTrace();
        }

        // The lock state is set outside the try, so it still updates when the preview fails.
        if (view instanceof CardEffectView) {
            if (((CardEffectView) view).touchEnabled)
                holder.lockIcon.setImageResource(R.drawable.nlc);
            else
                holder.lockIcon.setImageResource(R.drawable.lc);
        }

        if (view instanceof TextStickerView) {
            if (((TextStickerView) view).touchEnabled)
                holder.lockIcon.setImageResource(R.drawable.nlc);
            else
                holder.lockIcon.setImageResource(R.drawable.lc);
        }

        // Each bind attaches a new listener, replacing the holder's previous one.
        holder.lockIcon.setOnClickListener(new LockClickListener(this, holder));
    }

    @Override
    public long getUniqueItemId(int position) {
        // The pair's first value is the id the drag library uses to track a row, so ids are
        // expected to be distinct across the list.
        return mItemList.get(position).first;
    }

    public class EffectViewHolder extends DragItemAdapter.ViewHolder {
        public AutoResizeTextView label;
        public ImageView effectImage;
        public ImageView lockIcon;

        public EffectViewHolder(View itemView) {
            // The inner-class holder reads grabHandleId and dragOnLongPress from the adapter.
            super(itemView, grabHandleId, dragOnLongPress);

            TextView label = itemView.findViewById(R.id.text);
            effectImage = itemView.findViewById(R.id.image1);
            lockIcon = itemView.findViewById(R.id.img_lock);
            this.label = itemView.findViewById(R.id.auto_fit_edit_text);

        }

        @Override
        public void onItemClicked(View view) {
        }

    }

}
