package app.gig.list;

import androidx.lifecycle.Observer;

import app.dialog.DispatchingObserver;

/**
 * Gives callbacks a path back to the fragment. The label observer is handed this holder.
 */
public final class StateHolder {
    public final GigsListFragment fragment;
    public final Observer<String> label;

    public StateHolder(GigsListFragment fragment) {
        this.fragment = fragment;
        this.label = new DispatchingObserver(this);
    }
}
