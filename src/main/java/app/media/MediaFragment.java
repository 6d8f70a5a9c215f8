package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model2.Media;

/**
 * The portfolio grid of a profile: three columns of thumbnails (a camera badge on videos); a tap
 * opens the image or video full screen. The items are the profile's media, handed over by the
 * profile pager.
 */
public final class MediaFragment extends Fragment {
    public MediaAdapter adapter;
    public ArrayList items = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Media> items = new ArrayList<>();
        for (Object item : this.items) {
            if (item instanceof Media) {
                items.add((Media) item);
            }
        }
        adapter = new MediaAdapter(items);
        adapter.itemClickListener = new MediaClickLambda(this);
        ((RecyclerView) view).setAdapter(adapter);
    }
}
