/*
 * Squeezes pages horizontally toward the far edge; position -0.25 pivots at the left edge and
 * scales to 0.75.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.transform;

import android.view.View;

public class AccordionTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0f ? 0f : view.getWidth());
        view.setScaleX(position < 0f ? position + 1f : 1f - position);
    }
}
