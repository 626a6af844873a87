// Stand-in for the BannerViewPager library's ScaleInTransformer (com.zhpan.bannerview.transform).
// Not the real library, which no registry serves here: written from this app's callers.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks the pages beside the centre one: scale goes from 1 at the centre down to minScale one
 * page away, e.g. minScale 0.85 at position 0.5 gives 0.925.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private final float mMinScale;

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - mMinScale) * offset;
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
