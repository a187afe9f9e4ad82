package app.listeners;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import app.gallery.adapter.EffectAdapter;

/**
 * The layers panel of the mosaic editor: one row per sticker or text on the canvas, topmost first.
 * A row dragged to a new place moves its view to that depth; each row locks its view, and the
 * header icon locks or unlocks them all.
 */
public class ToolsFragment extends Fragment {
    public RelativeLayout canvasLayout;
    public Button controlsButton;
    public FrameLayout container;
    public DragListView layerList;
    public ImageView lockIcon;
    /**
     * "Lock_All" after every view was locked by the header icon, "UnLock_All" while they follow
     * touches.
     */
    public String lockState = "UnLock_All";
    public ArrayList<Pair<Long, View>> layers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, parent, false);
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        lockIcon = view.findViewById(R.id.img_lockAll);
        lockIcon.setOnClickListener(new ToggleLockClickListener(this));
        view.findViewById(R.id.btn_hideLayers).setOnClickListener(new HideViewClickListener(this));
        layerList = view.findViewById(R.id.layer_list);
        layerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        layerList.setCanDragHorizontally(false);
        layerList.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // The list holds the topmost view first, so bringing the views to the front from
                // the last row up leaves them stacked in list order.
                for (int i = layers.size() - 1; i >= 0; i--) {
                    layers.get(i).second.bringToFront();
                }
                canvasLayout.invalidate();
            }
        });
        return view;
    }

    public void showControls(boolean show) {
        if (show) {
            updateLayers();
        }
    }

    /**
     * Lists the canvas children again, topmost first, with their current lock state.
     */
    public void updateLayers() {
        layers = new ArrayList<>();
        for (int i = canvasLayout.getChildCount() - 1; i >= 0; i--) {
            View child = canvasLayout.getChildAt(i);
            layers.add(new Pair<>((long) child.getId(), child));
        }
        layerList.setAdapter(new EffectAdapter(getActivity(), layers, R.layout.item_layer, R.id.image1, true), false);
    }
}
