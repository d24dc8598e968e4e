/*
 * Reserves and paints the gaps between the cells of a RecyclerView grid so that every column keeps
 * the same width. getItemOffsets derives each cell's left and right share of the column gap from
 * its span index and span size, and a bottom gap from its row (span group); onDraw then fills the
 * space between each child's decorated bounds and its own edges with one paint colour. Values are
 * collected in Builder and copied into final fields when build() constructs the decoration.
 */
package com.i479630588.gvj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a GridLayoutManager: horizontalSpan between columns, verticalSpan
 * under each row (not under the last row unless showLastLine), painted in one colour.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Full width in pixels of one gap between two adjacent columns; each cell carries only part of
     * it, so a cell's left plus right offset is horizontalSpan * (spanCount - 1) / spanCount.
     */
    private final float horizontalSpan;
    private final float verticalSpan;
    /**
     * Builder defaults this to true, so the last row gets a bottom gap unless it is turned off.
     */
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    /**
     * Scratch rectangle filled anew for each child in onDraw, so no Rect is allocated per child
     * per frame.
     */
    private final Rect bounds = new Rect();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Precondition: the RecyclerView must use a GridLayoutManager (or a subclass), otherwise
        // this cast throws ClassCastException.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // column is the first span the item occupies and endColumn the span just past its last; an
        // item of span size 2 starting at span 1 in a 4-span grid gives column 1, endColumn 3.
        int column = lookup.getSpanIndex(position, spanCount);
        int endColumn = column + lookup.getSpanSize(position);
        // Each cell takes a share of the gaps so that all columns keep the same width.
        outRect.left = Math.round(column * horizontalSpan / spanCount);
        // Worked example with 3 columns and a 30 px gap: column 0 gets left 0, right 20; column 1
        // gets 10 and 10; column 2 gets 20 and 0, so each cell gives up 20 px and every visible
        // gap is 20 + 10 = 30 px.
        outRect.right = Math.round(horizontalSpan - endColumn * horizontalSpan / spanCount);
        // An item is in the last row when its span group equals the span group of the adapter's
        // last item, so a short final row is still detected.
        boolean lastRow = lookup.getSpanGroupIndex(position, spanCount)
                == lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);
        outRect.bottom = lastRow && !showLastLine ? 0 : Math.round(verticalSpan);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw paints before the children are drawn, so these rectangles sit beneath the cells
        // and show only in the reserved offsets.
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include this decoration's offsets and the child's margins, so
            // the differences from the child's own edges are exactly the gap areas.
            manager.getDecoratedBoundsWithMargins(child, bounds);
            // Left and right strips span the full decorated height, which also covers the corners
            // under the bottom gap; the bottom strip only spans the child's width.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private float horizontalSpan;
        private float verticalSpan;
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setHorizontalSpan(float px) {
            horizontalSpan = px;
            return this;
        }

        public Builder setVerticalSpan(float px) {
            verticalSpan = px;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
