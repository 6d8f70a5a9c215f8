/*
 * Handles a tap on a sub-category row by opening a gig list filtered by that item and moving the
 * selection highlight to it. onItemClick logs the item as JSON. It then replaces the main content
 * container of the host's MainActivity with a new GigsListFragment carrying the item as its
 * filter. Finally it updates the selected flag on every item in the host's subCategoryItems and
 * refreshes the host's adapter so the rows redraw.
 */
package app.category.subcategory;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.gig.list.GigsListFragment;
import com.bravoria.client.ui.main.MainActivity;
import app.model.SelectableItem;
import app.ui2.ScreenHelper;


import java.io.IOException;
import java.io.StringWriter;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

public final class OrderItemClickHandler implements OrderListAdapter.OnItemClickListener {
    public final SubCategoryFragment host;

    public OrderItemClickHandler(SubCategoryFragment subCategoryFragment) {
        this.host = subCategoryFragment;
    }

    @Override
    public void onItemClick(SelectableItem selectableItem) {
        Gson gson = new Gson();
        StringWriter stringWriter = new StringWriter();
        // Serialize the clicked item to JSON for the log
        try {
            // Never runs; it is the only statement in the block that can throw IOException, which
            // the catch clause below needs in order to be allowed.
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // With null serialization off, null fields are left out of the logged JSON.
            jsonWriter.setSerializeNulls(false);
            gson.toJson(selectableItem, SelectableItem.class, jsonWriter);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        Log.e("onItemClick: ", stringWriter.toString());
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        GigsListFragment gigsListFragment = new GigsListFragment();
        gigsListFragment.filterParams = selectableItem;
        // requireActivity throws if the host fragment is not attached, and the cast requires that
        // activity to be a MainActivity; the new fragment goes into the flMainContent container.
        int containerId = ((MainActivity) this.host.requireActivity()).getBinding().flMainContent.getId();
        FragmentManager fragmentManager = ((MainActivity) this.host.requireActivity()).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, gigsListFragment, false, false, fragmentManager, containerId, true, null, 68);
        // Each item's flag is set to whether its id equals the clicked id, so with unique ids
        // exactly one row ends up selected; areEqual also treats two null ids as a match.
        for (SelectableItem selectableItem2 : this.host.subCategoryItems) {
            selectableItem2.selected = Intrinsics.areEqual(selectableItem.id, selectableItem2.id);
        }
        // Without this refresh the adapter would keep drawing the old selection, since it reads
        // the flags only while binding.
        this.host.getAdapter().notifyDataSetChanged();
    }
}
