/*
 * Holds the three views of one portfolio list item: the root, the thumbnail and the video badge.
 * Each is stored as passed to the constructor, and getRoot returns that same root object.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of portfolio_item_layout: the thumbnail and the camera badge shown on videos.
 */
public final class PortfolioItemLayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivThumbnail;
    public final AppCompatImageView ivVideoCam;

    public PortfolioItemLayoutBinding(ConstraintLayout root, AppCompatImageView ivThumbnail, AppCompatImageView ivVideoCam) {
        this.root = root;
        this.ivThumbnail = ivThumbnail;
        this.ivVideoCam = ivVideoCam;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
