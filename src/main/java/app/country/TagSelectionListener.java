package app.country;

import java.util.ArrayList;

import app.model2.AppTag;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the tags chosen in the tag picker and puts them in the adapter in place of the tags
 * shown before. The "Add" entry (id 0) stays first.
 */
public final class TagSelectionListener extends Lambda implements Function1 {
    public final AppTagAdapter adapter;

    public TagSelectionListener(AppTagAdapter appTagAdapter) {
        super(1);
        this.adapter = appTagAdapter;
    }

    @Override
    public Object invoke(Object o) {
        ArrayList<AppTag> selected = (ArrayList<AppTag>) o;
        Intrinsics.checkNotNullParameter(selected, "it");
        AppTagAdapter appTagAdapter = this.adapter;
        ArrayList<AppTag> tags = new ArrayList<>();
        for (AppTag appTag : appTagAdapter.tags) {
            Integer tagId = appTag.tagId;
            if (tagId != null && tagId.intValue() == 0) {
                tags.add(appTag);
            }
        }
        tags.addAll(selected);
        appTagAdapter.tags = tags;
        appTagAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
