package app.editor.photo.core.pip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import app.alvavik.adapter.PipFrameContract;

/**
 * The frame list. A tap puts the picked mask on the photo, its frame over it and its hint shape in
 * frameDrawableId; the callback has no method, so the adapter does this itself.
 */
public class PipFrameAdapter extends RecyclerView.Adapter<PipFrameAdapter.FrameViewHolder> {
    public PipActivity activity;
    public int[] frames;
    public int[] masks;
    public int selectedPosition = 1;
    public PipFrameContract.Callback itemClickListener;

    public PipFrameAdapter(PipActivity activity, int[] frames, int[] masks) {
        this.activity = activity;
        this.frames = frames;
        this.masks = masks;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pip_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        holder.frameImage.setImageResource(frames[position]);
        holder.frameImage.setBackgroundColor(ContextCompat.getColor(activity, position == selectedPosition ? R.color.colorPrimary : R.color._transparent));
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    public void selectFrame(int position) {
        selectedPosition = position;
        activity.pipFrame.setMask(masks[position]);
        activity.frameImage.setBackgroundResource(frames[position]);
        activity.frameDrawableId = PipAssets.hints[position];
        // In image mode the hint shows the shape the photo is clipped to, so it follows the frame.
        if (activity.isChecked(activity.imageRadio)) {
            activity.hintImage.setBackgroundResource(activity.frameDrawableId);
        }
        notifyDataSetChanged();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView frameImage;

        public FrameViewHolder(View view) {
            super(view);
            frameImage = view.findViewById(R.id.img_frame);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectFrame(getAdapterPosition());
        }
    }
}
