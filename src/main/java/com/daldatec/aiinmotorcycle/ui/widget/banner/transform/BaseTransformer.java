package com.daldatec.aiinmotorcycle.ui.widget.banner.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the banner transformers: subclasses draw the effect in onTransform.
 */
public abstract class BaseTransformer implements ViewPager2.PageTransformer {

    /**
     * position is the page's offset from the centre in page widths: 0 centre, -1 left, 1 right.
     */
    protected abstract void onTransform(View page, float position);

    /**
     * false holds every page in place of the slide, true leaves the slide to the subclass.
     */
    protected boolean isPagingEnabled() {
        // The default of false stacks every page at the centre unless a subclass opts in.
        return false;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (!isPagingEnabled()) {
            // Cancels the slide, e.g. a 1000 px page at position 0.5 gets translationX -500.
            page.setTranslationX(-page.getWidth() * position);
        }
        // This runs after the translation, so a subclass may read or overwrite the translationX
        // set above.
        onTransform(page, position);
    }
}
