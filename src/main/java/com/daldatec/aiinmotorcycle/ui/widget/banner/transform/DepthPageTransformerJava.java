/*
 * Gives ViewPager2 a depth effect. Pages moving left slide normally at full size and opacity. A
 * page entering from the right is pinned in place by an opposite translation, fading and shrinking
 * toward 0.75 scale as its position rises to 1. Pages more than one page away are fully
 * transparent.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class DepthPageTransformerJava implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.75F;

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        // The page's position is relative to the centre page: 0 is centred, -1 is one page left
        // and 1 is one page right.
        if (position < -1F) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0F);

        } else if (position <= 0F) {
            // [-1,0]
            // Use the default slide transition when moving to the left page
            page.setAlpha(1F);
            page.setTranslationX(0F);
            page.setScaleX(1F);
            page.setScaleY(1F);


        } else if (position <= 1F) {
            page.setAlpha(1F - position);
            // Cancels the normal slide, so the page stays put behind the current one; at 0.5 it
            // shifts by minus half a width.
            page.setTranslationX(width * -position);
            // For example, position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875, and alpha is 0.5.
            float scaleFactor = MIN_SCALE + (1F - MIN_SCALE) * (1F - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0F);
        }
    }
}
