/*
 * Handles the search key on the home screen's search field. It trims the typed text, drops focus
 * and hides the soft keyboard, opens the gig list with that query and the home fragment's current
 * online and on-site flags, and then empties the field. The text is read from the binding captured
 * at construction, while focus, keyboard and clearing use the fragment's current binding.
 */
package app.filters;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import app.core.AppConfig;
import app.gig.list.GigsListFragment;
import app.ui.layout.HomeLayoutBinding;
import app.ui2.ScreenHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final HomeFragment fragment;
    public final HomeLayoutBinding binding;

    public SearchSubmitListener(HomeFragment fragment, HomeLayoutBinding homeLayoutBinding) {
        this.fragment = fragment;
        this.binding = homeLayoutBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        HomeFragment fragment = this.fragment;
        HomeLayoutBinding thisApply = this.binding;
        KProperty[] properties = HomeFragment.properties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(thisApply, "$this_apply");
        // Any other editor action skips all of this and falls through to return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // For example, "  plumber " becomes "plumber". An empty field still opens the list,
            // with an empty query.
            String query = StringsKt.trim(String.valueOf(((AppCompatEditText) thisApply.searchInput).getText())).toString();
            AppCompatEditText searchInput = (AppCompatEditText) fragment.getBinding().searchInput;
            searchInput.clearFocus();
            Intrinsics.checkNotNullParameter(searchInput, "<this>");
            // Keyboard hiding is best effort: an unset inputMethodManager throws
            // UninitializedPropertyAccessException, the catch prints it, and navigation still goes
            // ahead.
            try {
                AppConfig appConfig = AppConfig.INSTANCE;
                InputMethodManager inputMethodManager = AppConfig.inputMethodManager;
                if (inputMethodManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
                    throw null;
                }
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ScreenHelper screenHelper = ScreenHelper.INSTANCE;
            GigsListFragment gigsFragment = new GigsListFragment();
            // query was read before the field is cleared below, so clearing the field does not
            // change it.
            gigsFragment.query = query;
            gigsFragment.onlineOnly = fragment.onlineEnabled;
            gigsFragment.onSiteOnly = fragment.onSiteEnabled;
            int id = fragment.getMainActivity().getBinding().flMainContent.getId();
            FragmentManager supportFragmentManager = fragment.getMainActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            ScreenHelper.replaceFragmentWithDefaults(screenHelper, gigsFragment, false, false, supportFragmentManager, id, false, null, 100);
            Editable text = searchInput.getText();
            if (text != null) {
                text.clear();
            }
        }
        // Returning false leaves the action unconsumed, so the text view's default handling for it
        // still runs.
        return false;
    }
}
