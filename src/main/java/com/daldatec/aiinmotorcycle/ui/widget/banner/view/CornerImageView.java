/*
 * Clips an image view's drawing to a rounded rectangle the size of the view. The clip path is
 * rebuilt whenever the view's size changes, and each draw pass applies it around the normal image
 * drawing.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to rounded corners.
 */
public class CornerImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 8f;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * The radius in px is fixed at construction from the screen density. It is used for both the x
     * and y radius of every corner.
     */
    private final float mRadius;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp, e.g. 24 px on a 3x screen.
        mRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        // The path is reset before the new outline is added, so after a resize the old rectangle
        // is replaced instead of a second one piling up.
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip to this view's own drawing, so later drawing on the same
        // canvas is not cut to the rounded shape.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
