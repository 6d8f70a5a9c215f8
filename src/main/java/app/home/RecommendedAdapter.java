package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;

import kotlin.Unit;

import app.binding.ItemRowBinding;
import app.model3.Category;
import app.ui.list.ItemClickHandler;
import app.ui2.ImageLoader;
import app.ui2.TextHelper;
import app.util.ParserHelpers;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 *  <p> Adapter for the recommended categories list
 */
public final class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.RecommendedViewHolder> {


  public ArrayList<Category> items = new ArrayList<>();

  public Function1<? super Category, Unit> onItemClickListener;

  /**
   * Get item view count from data source
   * @return int
   */
  @Override
  public int getItemCount () {
    // items is public and can be set to null from outside; the list then shows no rows instead of
    // throwing.
    return items == null ? 0 : items.size();
  }

  /**
   * This method called when ViewHolder needs data for an item at the specified position.
   * @param holder
   * @param position int
   */
  @Override
  public void onBindViewHolder (RecommendedViewHolder holder, int position) {
    // A null entry leaves the recycled holder showing whatever the previous bind set.
    Category category = items == null ? null : items.get(position);
    if(category != null) {
      ItemClickHandler clickAction = new ItemClickHandler(this, category);
      ItemRowBinding binding = holder.binding;
      // Uses a plain click listener, not the throttled one the featured list uses.
      binding.contentLayout.setOnClickListener(clickAction);

      /* Get item and show details on the view */
      ImageLoader imageLoader = ImageLoader.INSTANCE;
      AppCompatImageView ivRecommendedImage = binding.iconView;
      ImageLoader.loadImage$default(imageLoader, ivRecommendedImage,
                      category.slug, null, false,
                      R.drawable.client_placeholder, null, null, null, 118);

      TextHelper.bindText(TextHelper.INSTANCE, binding.labelView, category.name, 4, null,
                      false, false, 28);

    }

  }

  /**
   * This method called when ViewHolder needs to be instantiated.
   * @param parent ViewGroup
   * @param viewType int
   * @return the view holder
   */
  @Override
  public RecommendedViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.layout_recommended_list_item, parent, false);
    // The layout's root view must be a ConstraintLayout, or this cast throws.
    ConstraintLayout root = (ConstraintLayout) view;

    // i always holds the ID currently being looked up, so the exception below names the first view
    // that was not found.
    int i = R.id.iv_recommended_image;
    AppCompatImageView ivRecommendedImage = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_recommended_image);
    if (ivRecommendedImage != null) {
      i = R.id.lblRecommendedTitle;
      AppCompatTextView lblRecommendedTitle = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblRecommendedTitle);
      if (lblRecommendedTitle != null) {
        ItemRowBinding binding = new ItemRowBinding(root, root, ivRecommendedImage, lblRecommendedTitle, 1);
        return new RecommendedViewHolder(binding);
      }
    }

    // Reached only when a required child view is missing from the inflated layout. The message
    // holds the resource name of that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

  }
  /* View holder for a recommended item view */
  public final class RecommendedViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemRowBinding binding;

    /**
     * Creates a new instance of view holder class
     * @param binding ItemRowBinding
     */
    public RecommendedViewHolder (ItemRowBinding binding) {
      super(binding.rootLayout);
      this.binding = binding;
    }
  }
}
