// Stand-in for the rotate transformer of the BannerViewPager library's sample app
// (com.example.zhpan.banner.transform). Not the real sample: a simple rotation written here.
package com.example.zhpan.banner.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Turns the pages about their bottom centre while they slide: 20 degrees per page of offset,
 * e.g. position -0.5 gives -10 degrees.
 */
public class RotateTransformer implements ViewPager2.PageTransformer {
    private static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * offset);
    }
}
