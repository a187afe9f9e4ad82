package app.helper;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image cell of the chooser grid, built in code. It keeps the context Glide loads with.
 */
public class ThumbnailView extends AppCompatImageView {
    public Context context;

    public ThumbnailView(Context context) {
        super(context);
        this.context = context;
        setScaleType(ScaleType.CENTER_CROP);
    }
}
