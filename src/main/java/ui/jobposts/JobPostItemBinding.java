/*
 * Plain holder for one job post card's views, filled through the constructor with views found
 * elsewhere. Unlike the other bindings, it neither inflates nor checks for missing views, so any
 * null passed in stays null. getRoot returns the card itself.
 */
package ui.jobposts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * One job post card (viewholder_job_post_item).
 */
public final class JobPostItemBinding {
    public final CardView root;
    public final ImageView btnOptionMenu;
    public final TextView tvAmount;
    public final TextView tvCurrency;
    public final TextView tvItemTime;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    public JobPostItemBinding(CardView root, ImageView btnOptionMenu, TextView tvAmount, TextView tvCurrency, TextView tvItemTime, TextView tvSubTitle, TextView tvTitle) {
        this.root = root;
        this.btnOptionMenu = btnOptionMenu;
        this.tvAmount = tvAmount;
        this.tvCurrency = tvCurrency;
        this.tvItemTime = tvItemTime;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public CardView getRoot() {
        return this.root;
    }
}
