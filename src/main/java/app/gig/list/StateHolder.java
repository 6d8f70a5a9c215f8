package app.gig.list;

import androidx.lifecycle.LifecycleOwner;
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

    /**
     * The label observer, which the fragment subscribes to the locale.
     */
    public Observer<String> getObserver() {
        return this.label;
    }

    /**
     * The fragment's view lifecycle, so the label observer stops with the view.
     */
    public LifecycleOwner getLifecycleOwner() {
        return this.fragment.getViewLifecycleOwner();
    }
}
