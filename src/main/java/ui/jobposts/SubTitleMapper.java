/*
 * Maps a tag to its displayed name; JobPostsAdapter passes it to joinToString to build the
 * subtitle.
 */
package ui.jobposts;

public final class SubTitleMapper extends kotlin.jvm.internal.Lambda<java.lang.CharSequence> implements kotlin.jvm.functions.Function1<app.model.TagsModel, java.lang.CharSequence> {

    public static final ui.jobposts.SubTitleMapper instance = new ui.jobposts.SubTitleMapper();

    public SubTitleMapper() {
        super(1);
    }

    @java.lang.Override
    public java.lang.CharSequence invoke(@androidx.annotation.NonNull app.model.TagsModel tagsModel) {
        // String.valueOf turns a null name into the text "null" instead of throwing.
        return java.lang.String.valueOf(tagsModel.name);
    }

}
