package app.gallery.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.infotech.mosaicphotoeffects.R;

import java.util.Objects;

/**
 * Grid of stickers, each one loaded from a string in paths by its adapter position.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public StickerClickListener listener;
    public Activity activity;
    public LayoutInflater inflater;
    public String[] paths;

    /**
     * The preferences argument is not stored.
     */
    public StickerAdapter(Activity activity, String[] paths, SharedPreferences preferences) {
        this.activity = activity;
        this.paths = paths;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_stickeradapter, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        Activity activity = this.activity;
        // Throws NullPointerException with this message when the adapter has no activity, before
        // any load starts.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        e.c.a.b_2.d(activity).o.b(activity)
                .l(e.d.b.b.a.U(this.activity, paths[position]))
                .f(e.c.a.m.s.k.a_4)
                .s(true)
                .G(0.1f)
                .g()
                .m(R.drawable.not_image)
                .h(R.drawable.not_image)
                .D(holder.imageView);

        // Logs at verbose level on every bind, including rebinds while scrolling.
        Log.v("STICKER___", "" + paths[position]);
    }

    @Override
    public int getItemCount() {
        // A null paths array counts as empty, so the adapter shows no items instead of throwing.
        return paths != null ? paths.length : 0;
    }

    public interface StickerClickListener {
        void onItemClick(int position);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            // The click listener is set once per holder, not on each bind, so it has to look up
            // the position when the click happens.
            imageView.setOnClickListener(new StickerViewClickListener(this));
        }
    }

}
