/*
 * Gives each RecyclerView item a gap of space pixels on its left, right and bottom, and only the
 * item at adapter position 0 a gap on top as well.
 */
package com.daldatec.aiinmotorcycle.ui.page.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目间距：每项左右和下方留space，第一项上方也留space（单位px）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only the first item gets a top gap. Every other row is separated by the bottom gap of
        // the item above it, so rows sit one space apart rather than two.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
