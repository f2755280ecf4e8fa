package com.payment.blinkpe.views.slider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that scales each child down the further its centre lies from the
 * horizontal middle of the RecyclerView.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

    public CarouselLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // A zero-distance scroll applies the scaling right after layout, so items are sized before
        // the user scrolls.
        scrollHorizontallyBy(0, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            int scrollBy = super.scrollHorizontallyBy(dx, recycler, state);

            float midpoint = getWidth() / 2.f;
            float d0 = 0.f;
            // d1 the distance from the center at which the scaling takes effect
            float d1 = 0.75f * midpoint; // Controls the point where scaling should start
            float s0 = 1.f;
            float s1 = 0.75f;  // Controls the size of item that is at d1 from the center

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f; // Used to find distance from center
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint)); // Used to find distance from center
                // Linear from 1.0 at the centre to 0.75 at d1 and beyond. For example, width 1000
                // gives midpoint 500 and d1 375, and a child 187.5 away gets 0.875.
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0); // Ratio serving as y in the linear equation
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrollBy;
        } else {
            // In vertical orientation nothing scrolls horizontally and no scaling is applied.
            return 0;
        }
    }
}
