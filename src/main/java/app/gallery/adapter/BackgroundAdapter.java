/*
 * Shows a strip of background thumbnails named by names, with at most one row marked as selected.
 * At bind time each row's name is resolved to a drawable resource in this package and loaded
 * through Glide. A click on the row's layout goes to a BackgroundClickListener built with the
 * adapter and that row's position. selectedPosition is the one piece of shared state: selectByName
 * sets it and rebinds every row, and each bind shows the mark only where the position matches.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ImageViewForGlide;

public class BackgroundAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] names;
    /**
     * The starting value 500 matches no position in a list of 500 or fewer names, so no mark shows
     * until selectByName runs.
     */
    public int selectedPosition = 500;

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageViewForGlide imageView, selectedMark;
        public LinearLayout layout;

        public BackgroundViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.item_image);
            this.selectedMark = view.findViewById(R.id.view_image);
            this.layout = view.findViewById(R.id.lay);
        }
    }

    public BackgroundAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_adapterbg, viewGroup, false);
        BackgroundViewHolder backgroundViewHolder = new BackgroundViewHolder(itemView);
        // The id goes on the new row, the focus flags on the parent. The id becomes the view type,
        // which equals the position here.
        itemView.setId(viewType);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return backgroundViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) vh;

        // getIdentifier gives 0 when names[position] matches no drawable in this package.
        Integer resourceId = this.context.getResources().getIdentifier(names[position], "drawable", context.getPackageName());
        Glide.with(this.context).load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.not_image)
                .error(R.drawable.not_image)
                .into(viewHolder.imageView);

        if (this.selectedPosition == position) {
            viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedMark.setVisibility(View.INVISIBLE);
        }

        viewHolder.layout.setOnClickListener(new BackgroundClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder created for one
        // position is only reused for that same position.
        return position;
    }

    public void selectByName(String name) {
        // Starting at -1 means an empty name, or one not in names, clears the mark. The loop stops
        // at the first match, so names {"a","b","a"} with "a" selects 0.
        this.selectedPosition = -1;

        if (!name.equals("")) {
            for (int i = 0; i < this.names.length; i++) {
                if (this.names[i].equals(name)) {
                    this.selectedPosition = i;
                    break;
                }
            }
        } else {
            this.selectedPosition = -1;
        }
        // Rebinds all rows so the old mark is hidden and the new one is shown.
        notifyDataSetChanged();
    }
}
