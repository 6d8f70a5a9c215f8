/*
 * Built on each bind by LanguageAdapter with that adapter and one Language. The selected field of
 * each Language in the adapter's shared items list is the only selection state, and this listener
 * rewrites it in place before the callback runs.
 */
package app.ui.list;

import android.view.View;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Language;

/**
 * Single-choice click. It marks the tapped language as the only selected one, calls notifyItemChanged for every
 * row index, then notifies onItemClick.
 */
public final class LanguageSelectListener extends Lambda implements Function1 {
    public final LanguageAdapter adapter;
    public final Language language;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        LanguageAdapter languageAdapter = this.adapter;
        // Example: for items [en, fr, de], tapping fr gives 1, so fr becomes true, en and de
        // become false, and positions 0, 1 and 2 are refreshed. A language missing from items
        // gives -1, which deselects all rows.
        int indexOf = languageAdapter.items.indexOf(language);
        Iterator<Language> it = languageAdapter.items.iterator();
        while (it.hasNext()) {
            Language next = it.next();
            // indexOf relies on equals, so equal entries all resolve to the first matching
            // position and share its result.
            int indexOf2 = languageAdapter.items.indexOf(next);
            Language item = next;
            item.selected = indexOf2 == indexOf;
            languageAdapter.notifyItemChanged(indexOf2);
        }
        Function1<? super Language, Unit> function1 = this.adapter.onItemClick;
        if (function1 != null) {
            function1.invoke(language);
        }
        return Unit.INSTANCE;
    }

    public LanguageSelectListener(LanguageAdapter languageAdapter, Language language) {
        super(1);
        this.adapter = languageAdapter;
        this.language = language;
    }
}
