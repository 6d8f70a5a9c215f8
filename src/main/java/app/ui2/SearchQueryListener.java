/*
 * Forwards submitted search queries from either the framework or the AppCompat SearchView to a
 * callback, passing the query and its length. Live text changes are ignored.
 */
package app.ui2;

import android.widget.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchQueryListener implements SearchView.OnQueryTextListener,
		androidx.appcompat.widget.SearchView.OnQueryTextListener
{
	public final Function2<String, Integer, Unit> callback;

	@SuppressWarnings("unchecked")
	public SearchQueryListener(Function2<? super String, ? super Integer, Unit> callback) {
		this.callback = (Function2<String, Integer, Unit>) callback;
	}

	@Override
	public boolean onQueryTextChange(String searchKeyword) {
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String searchKeyword) {
		// Empty or null queries are dropped, but true is still returned, which marks the submit as
		// handled. Submitting "abc" calls the callback with ("abc", 3).
		if (searchKeyword != null) {
			if (searchKeyword.length() > 0) {
				callback.invoke(searchKeyword, searchKeyword.length());
			}
		}
		return true;
	}
}
