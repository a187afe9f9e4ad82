package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.WatermarkBitmapFactory;

import com.welmero.infotech.mosaicphotoeffects.R;

import f.a.a.a.a.b1;
import f.a.a.a.a.h0;
import f.a.a.a.a.h1;
import f.a.a.a.a.j1;
import f.a.a.a.a.n0;
import f.a.a.a.a.o0;
import f.a.a.a.a.o1;
import f.a.a.a.a.p0;
import f.a.a.a.a.r0;
import f.a.a.a.a.t0;
import f.a.a.a.a.y0;

import java.io.ByteArrayOutputStream;

/**
 * One row per blend mode name. Each row renders a 100x100 preview of overlayBitmap blended with
 * sourceBitmap.
 */
public class BlendModeAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public String[] names;
    public Context context;
    public BlendCallback callback;
    public f.a.a.a.a.b_2 renderer;
    public Bitmap overlayBitmap, sourceBitmap;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    public BlendModeAdapter(Activity activity, String[] names) {
        context = activity;
        // One renderer is shared by all rows. Each bind replaces its filter and input image, so a
        // preview depends only on the state set within that same call.
        renderer = new f.a.a.a.a.b_2(activity);
        this.names = names;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BlendViewHolder(this.inflater.inflate(R.layout.item_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        BlendViewHolder viewHolder = (BlendViewHolder) vh;


        // Row 0 gets a fixed drawable with no rendered preview. Its card background is never
        // changed, even when selectedPosition is 0.
        if (position == 0) {
            viewHolder.imageView.setImageBitmap(null);
            viewHolder.imageView.setImageResource(R.drawable.nor);
        } else {
            if (selectedPosition == position)
                viewHolder.cards.setBackgroundColor(d.j.c.a.b(context, R.color.colorPrimary));
            else
                viewHolder.cards.setBackgroundColor(d.j.c.a.b(context, R.color._transparent));

            // Clears the previous image before the new preview loads.
            viewHolder.imageView.setImageResource(0);

            final ImageView imageView = viewHolder.imageView;

            o1 effect = null;

            try {

                // Names must match exactly, including case and spaces. A null entry throws
                // NullPointerException, which is caught below.
                switch (names[position]) {
                    case "Subtract":
                        effect = new j1();
                        break;
                    case "Screen":
                        effect = new b1();
                        break;
                    case "Color Burn":
                        effect = new f.a.a.a.a.j_2();
                        break;
                    case "Exclusion":
                        effect = new f.a.a.a.a.v();
                        break;
                    case "Difference":
                        effect = new f.a.a.a.a.p();
                        break;
                    case "Linear Burn":
                        effect = new o0();
                        break;
                    case "Luminosity":
                        effect = new p0();
                        break;
                    case "Add":
                        effect = new f.a.a.a.a.c_2();
                        break;
                    case "Hard Light":
                        effect = new h0();
                        break;
                    case "Soft Light":
                        effect = new h1();
                        break;
                    case "Overlay":
                        effect = new t0();
                        break;
                    case "Multiply":
                        effect = new r0();
                        break;
                    case "Color Dodge":
                        effect = new f.a.a.a.a.k();
                        break;
                    case "Lighten":
                        effect = new n0();
                        break;
                    case "Darken":
                        effect = new f.a.a.a.a.o();
                        break;
                    case "Divide":
                        effect = new f.a.a.a.a.t();
                        break;
                }

                // unknown names keep the previously applied filter
                if (effect != null) {
                    // The filter receives sourceBitmap before it is installed.
                    effect.o(sourceBitmap);
                    renderer.b = effect;

                    y0 blendFilter = new y0(renderer.a, effect);
                    renderer.a.d(blendFilter);
                }
                // The overlay is set even when no filter matched.
                renderer.c = overlayBitmap;
                renderer.a.e(renderer.c, false);

                // Both bitmaps are null until setBitmaps has been called.
                Bitmap bitmap = renderer.a(renderer.c);

                // The result is resized to 100x100 and then encoded as JPEG at quality 100,
                // because the load below takes bytes.
                bitmap = WatermarkBitmapFactory.resizeBitmap(bitmap, 100, 100);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                e.c.a.b_2.f(context)
                        .l(stream.toByteArray())
                        .f(e.c.a.m.s.k.a_4)
                        .s(true)
                        .G(0.1f)
                        .g()
                        .m(R.drawable.not_image)
                        .h(R.drawable.not_image)
                        .D(imageView);
            } catch (Error err) {
                // Catching Error as well keeps an OutOfMemoryError during rendering from ending
                // the bind of later rows.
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
    public long getItemId(int i) {
        return (long) i;
    }


    /**
     * The view type equals the position, so each row gets its own view type and holders are never
     * shared between rows.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Both inputs are stretched to 100x100 with filtering off; for example, 400x300 loses its
     * aspect ratio. Afterwards every row rebinds.
     */
    public void setBitmaps(Bitmap source, Bitmap overlay) {
        sourceBitmap = Bitmap.createScaledBitmap(source, 100, 100, false);
        overlayBitmap = Bitmap.createScaledBitmap(overlay, 100, 100, false);

        notifyDataSetChanged();
    }

    public interface BlendCallback {
    }

    public class BlendViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cards;

        public BlendViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(com.mopub.mobileads.R.id.image);
            this.cards = (CardView) view.findViewById(R.id.cards);
            this.imageView.setOnClickListener(new BlendClickListener(this));
        }
    }
}
