package app.offers.ui;

import app.model.TagsModel;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

/**
 * Maps each TagsModel to its name for the category line that i0 joins with " | ".
 */
public final class CategoryNameMapper extends k_2 implements l_2 {

    public static final CategoryNameMapper INSTANCE = new CategoryNameMapper();

    public CategoryNameMapper() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        TagsModel tagsModel = (TagsModel) o;
        j_2.d(tagsModel, "it");
        return String.valueOf(tagsModel.name);
    }
}
