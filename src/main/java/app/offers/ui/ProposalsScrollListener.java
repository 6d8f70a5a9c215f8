/*
 * Loads the next page of offers for ProposalsFragment whenever EndlessScrollListener calls
 * onLoadMore. The list's layout manager and 15 are passed to that base class.
 */
package app.offers.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.EndlessScrollListener;

public final class ProposalsScrollListener extends EndlessScrollListener {

    public final ProposalsFragment fragment;

    public ProposalsScrollListener(LinearLayoutManager linearLayoutManager, ProposalsFragment fragment) {
        super(linearLayoutManager, 15);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ProposalsFragment proposalsFragment = this.fragment;
        // page is raised before the load starts, so the new value is already in place when the
        // load begins.
        proposalsFragment.page++;
        ProposalsFragment.loadProposals$default(proposalsFragment, false, 1);
    }
}
