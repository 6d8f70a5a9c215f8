/*
 * A one-argument function that turns a TagsModel into its name as text, and ProposalsFragment uses
 * it when joining tag names. A null tag fails the not-null check, and a null name becomes the text
 * null.
 */
package app.offers.ui;

import app.model.TagsModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class CategoryNameMapper extends Lambda implements Function1 {

    public static final CategoryNameMapper INSTANCE = new CategoryNameMapper();

    public CategoryNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TagsModel tagsModel = (TagsModel) o;
        Intrinsics.checkNotNullParameter(tagsModel, "it");
        return String.valueOf(tagsModel.name);
    }
}
