package app.presenter;

import app.core.AppConfig;
import app.ui.MyOrdersFragment;
import app.ui.observers.ObserverDispatcher;

/**
 * Starts the My Orders screen's language-bound parts: the tab names, the pager adapter and the
 * header texts (ObserverDispatcher kind 9).
 */
public final class MyOrdersPresenter {
    public final MyOrdersFragment fragment;

    public MyOrdersPresenter(MyOrdersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Registers kind 9 on the app language for the view's lifetime and runs it once at once, so
     * tabNames and tabAdapter are set before onViewCreated reads them.
     */
    public final void start() {
        ObserverDispatcher observer = new ObserverDispatcher(this.fragment);
        AppConfig.localeLiveData.observe(this.fragment.getViewLifecycleOwner(), observer);
        observer.onChanged(AppConfig.getCurrentLocaleCode());
    }
}
