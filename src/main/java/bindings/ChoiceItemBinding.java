/*
 * Holds one layout's views as final fields set once by the constructor. getRoot returns root,
 * which is stored apart from clRoot even when both hold the same view.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_splash: the root and the logo.
 */
public final class ChoiceItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clRoot;
    public final ImageView ivSplashLogo;

    public ChoiceItemBinding(ConstraintLayout root, ConstraintLayout clRoot, ImageView ivSplashLogo) {
        this.root = root;
        this.clRoot = clRoot;
        this.ivSplashLogo = ivSplashLogo;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
