/*
 * A linear layout manager that disables scrolling in both directions and gives each item an equal
 * share of the parent's inner width or height, whichever runs along its orientation. Every layout
 * params it creates or converts is passed through applySpanSize before being returned.
 */
package com.bravoria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

public final class SpanningLinearLayoutManager extends LinearLayoutManager {

  public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean canScrollHorizontally() {
    return false;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }

  @Override
  public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
    // Accepting any params lets existing item params stay as they are.
    return true;
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-2, -2);
    applySpanSize(lp);
    return lp;
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(c, attrs);
    applySpanSize(lp);
    return lp;
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    // The superclass converts the params to RecyclerView.LayoutParams first; only then is the span
    // size applied.
    lp = super.generateLayoutParams(lp);
    return applySpanSize((RecyclerView.LayoutParams)lp);
  }

  // Divides the available space evenly between the items along the orientation.
  public final RecyclerView.LayoutParams applySpanSize(RecyclerView.LayoutParams lp) {
    // Width 1000 with padding 20 on each side and 3 items gives 960 / 3 = 320 per item; 7 items
    // give 137.14, rounded to 137. With no items, positive space rounds to Int.MAX_VALUE, and zero
    // space gives NaN, which roundToInt rejects.
    if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
      int hSpace = getWidth() - getPaddingRight() - getPaddingLeft();
      double widthConstant = (hSpace / (double) getItemCount());
      lp.width = (int) MathKt.roundToInt(widthConstant);
    } else if (getOrientation() == LinearLayoutManager.VERTICAL) {
      int vSpace = getHeight() - getPaddingTop() - getPaddingBottom();
      double heightConstant = (vSpace / (double) getItemCount());
      lp.height = (int) MathKt.roundToInt(heightConstant);
    }
    return lp;
  }
}
