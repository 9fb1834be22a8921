/*
 * On every draw pass, finds the adapter position of the first child on screen, asks the adapter
 * which header row it belongs to, and paints that header at the top of the list. A single header
 * holder is created lazily, rebound only when the header position changes, and measured against
 * the list because it is never attached. When the child spanning the header's bottom edge is
 * itself a header, the painted header is shifted up so the two meet edge to edge.
 */
package com.qualania.util;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the topmost visible item over the top of the list, and pushes it up when
 * the next header reaches it.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Implemented by adapters whose list mixes header rows with item rows.
     *
     * @param <T> the type of the list items
     * @param <H> the holder of the sticky header view
     */
    public interface StickyHeaderInterface<T, H extends Holder> {

        /**
         * Position of the header row that the item at itemPosition belongs to.
         */
        int getHeaderPositionForItem(int itemPosition);

        H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

        void onBindHeaderViewHolder(H holder, int position);

        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderInterface<?, Holder> listener;
    /**
     * One holder is reused for every sticky header; boundHeaderPosition records which position it
     * shows now, and NO_POSITION means none yet.
     */
    private Holder headerHolder;
    private int boundHeaderPosition = RecyclerView.NO_POSITION;

    public StickyItemDecoration(StickyHeaderInterface<?, Holder> listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // getChildAt(0) is the first attached child, taken as the top row of a vertical list; an
        // empty list draws nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child that an animation is removing has no adapter position, so no header is drawn for
        // that frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        View header = getHeaderView(parent, headerPosition);

        // The next header pushes the sticky one up instead of sliding under it.
        View contactChild = getChildInContact(parent, header.getBottom());
        // header.getBottom() equals the header's height here, because fixLayoutSize lays it out
        // from 0.
        if (contactChild != null && listener.isHeader(parent.getChildAdapterPosition(contactChild))) {
            canvas.save();
            // With a header 48 px high and the next header's top at 30 px, the canvas moves by 30
            // - 48 = -18, so the sticky header's bottom touches the next one; save and restore
            // keep the shift from leaking into later drawing.
            canvas.translate(0, contactChild.getTop() - header.getHeight());
            header.draw(canvas);
            canvas.restore();
        } else {
            header.draw(canvas);
        }
    }

    private View getHeaderView(RecyclerView parent, int headerPosition) {
        if (headerHolder == null) {
            // viewType 0 is always passed, so every header row must work with the same layout.
            headerHolder = listener.onCreateHeaderViewHolder(parent, 0);
            boundHeaderPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        if (boundHeaderPosition != headerPosition) {
            // Binding only when the position changes avoids a bind on every frame while scrolling
            // inside one section.
            listener.onBindHeaderViewHolder(headerHolder, headerPosition);
            boundHeaderPosition = headerPosition;
        }
        fixLayoutSize(parent, header);
        return header;
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A child matches when contactPoint lies within it, top inclusive and bottom
            // exclusive, so at a shared edge only the lower child matches.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * The header view is never attached to the list, so it is measured and laid out here with the
     * list's width. Its layout params come from inflating it against the list.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // The UNSPECIFIED height lets a WRAP_CONTENT header take its own height, while
        // getChildMeasureSpec fixes the width to the list's width less its padding.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), params.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), params.height);
        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
