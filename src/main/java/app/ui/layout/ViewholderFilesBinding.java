/*
 * Holds the views of one file row: the file icon, the option menu image, and the name, size and
 * creation-time TextViews. The constructor stores the given views and does no lookup, so callers
 * must keep its parameter order, where the three TextViews are easy to swap unnoticed.
 */
package app.ui.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of viewholder_files: one order file row.
 */
public final class ViewholderFilesBinding {
    public final ConstraintLayout root;
    public final ImageView ivFile;
    public final ImageView ivOptionMenu;
    public final TextView tvFileCreated;
    public final TextView tvFileName;
    public final TextView tvFileSize;

    public ViewholderFilesBinding(ConstraintLayout root, ImageView ivFile, ImageView ivOptionMenu,
            TextView tvFileCreated, TextView tvFileName, TextView tvFileSize) {
        this.root = root;
        this.ivFile = ivFile;
        this.ivOptionMenu = ivOptionMenu;
        this.tvFileCreated = tvFileCreated;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
