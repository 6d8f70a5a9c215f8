/*
 * Draws a row of page dots over the bottom of a RecyclerView, one per adapter item, then repaints
 * the dot of the first visible item in the selected color. getItemOffsets reserves mBottomOffset
 * pixels under each item, and onDrawOver centers the dots vertically in that band. Radius, spacing
 * and bottom are used as raw pixels; only the stroke width is scaled by display density.
 */
package ui.recycler;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {
    public final int mDotRadius;
    public final int mDotSpacing;
    public final int mBottomOffset;

    public final Paint mDotPaint = new Paint();
    public final Paint mSelectedDotPaint = new Paint();

    public DotIndicatorDecoration(int radius, int spacing, int bottom,
                                  int dotColor, int dotSelectedColor) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        final float strokeWidth = 1 * density;
        mDotRadius = radius;
        mDotPaint.setStrokeCap(Paint.Cap.ROUND);
        mDotPaint.setStrokeWidth(strokeWidth);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setAntiAlias(true);
        mDotPaint.setColor(dotColor);

        mSelectedDotPaint.setStrokeCap(Paint.Cap.ROUND);
        mSelectedDotPaint.setStrokeWidth(strokeWidth);
        mSelectedDotPaint.setStyle(Paint.Style.FILL);
        mSelectedDotPaint.setAntiAlias(true);
        mSelectedDotPaint.setColor(dotSelectedColor);

        mDotSpacing = spacing;
        mBottomOffset = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        // Clears every side before setting the bottom, so only bottom space is added.
        outRect.set(0, 0, 0, 0);
        outRect.bottom = mBottomOffset;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            // Don't draw dot indicator
            return;
        }

        // With zero items, the Math.max term keeps dotsWidth at 0 rather than subtracting one
        // spacing.
        int itemCount = adapter.getItemCount();
        // center dot indicator on screen
        final float dotsWidth = mDotRadius * 2 * itemCount
                + Math.max(0, itemCount - 1) * mDotSpacing;
        float dotsHorizontalStart =
                (parent.getWidth() - dotsWidth) / 2f;
        // Worked example: radius 4, spacing 8 and 3 items give dotsWidth 24 + 16 = 40; on a 200 px
        // parent the start is 80, so the first center is 84 and later centers are 100 and 116.
        final float dotOffset = mDotRadius + dotsHorizontalStart;
        // Puts dot centers midway through the reserved bottom band, e.g. height 500 and offset 40
        // give y 480.
        final float dotY = parent.getHeight() - mBottomOffset / 2f;
        // Draw light dots
        float pos = dotOffset;
        final float advance = mDotRadius * 2 + mDotSpacing;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawCircle(pos, dotY, mDotRadius, mDotPaint);
            pos += advance;
        }

        final LinearLayoutManager layoutManager;
        // GridLayoutManager extends LinearLayoutManager, so both branches yield the same
        // findFirstVisibleItemPosition; any other manager draws only the plain dots.
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            layoutManager = (GridLayoutManager) parent.getLayoutManager();

        }else if(parent.getLayoutManager() instanceof LinearLayoutManager){
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        }else{
            return;
        }
        int activePosition =
                layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION comes back when nothing is laid out, so no selected dot is drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View activeChild =
                parent.getLayoutManager().findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }

        // Draw the selected dot
        float activePos = dotOffset;
        final float advanceActive = (mDotRadius * 2 + mDotSpacing);
        // The selected center is dotOffset plus one advance per position, e.g. position 2 with the
        // numbers above gives 84 + 32 = 116, covering the third plain dot.
        activePos += advanceActive * activePosition;
        canvas.drawCircle(activePos, dotY, mDotRadius, mSelectedDotPaint);



    }
}
