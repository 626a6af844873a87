/*
 * Rotates pages around their top centre by -15 degrees per page of position, keeping them
 * unshifted.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.transform;

import android.view.View;

/**
 * A PageTransformer that rotates pages in an upward circle.
 */

public class RotateUpTransformer extends BaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View page, float position) {
        final float width = page.getWidth();

        page.setPivotX(width * 0.5f);
        page.setPivotY(0f);
        page.setTranslationX(0f);
        // For example, position 1 gives -15 degrees, position -1 gives 15, and the centred page is
        // not rotated.
        page.setRotation(ROT_MOD * position);
    }
}
