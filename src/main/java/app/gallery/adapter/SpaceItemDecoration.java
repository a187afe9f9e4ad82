/*
 * Adds a fixed gap after every item but the last: below it in mode 0, and to its right in mode 1.
 */
package app.gallery.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int orientation;
    public int spacing;

    public SpaceItemDecoration(int spacing, int mode) {
        // Any other mode leaves spacing and orientation at 0, so the gap is 0.
        if (mode == 1 || mode == 0) {
            this.spacing = spacing;
            this.orientation = mode;
            return;
        }
        new RuntimeException("mode have to  TYPE_VERTICAL or TYPE_VERTICAL");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No gap is added where parent.getChildAdapterPosition(view) equals getItemCount() - 1.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            // With spacing 8 and three items, items 0 and 1 get 8 pixels and item 2 gets none.
            if (this.orientation == 0)
                outRect.bottom = this.spacing;
            else
                outRect.right = this.spacing;
        }
    }
}
