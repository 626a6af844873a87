/*
 * Maps a TransformerStyle code to a new ViewPager2 page transformer on each call. DEPTH,
 * ACCORDION, ROTATE_UP and ZOOM_OUT use transformers from this package, while ROTATE and SCALE_IN
 * use banner library classes. Callers must handle a null result.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.transform;

import androidx.viewpager2.widget.ViewPager2;

import com.example.zhpan.banner.transform.RotateTransformer;
import com.zhpan.bannerview.transform.ScaleInTransformer;

public class PageTransformerFactory {


    public static ViewPager2.PageTransformer createPageTransformer(int transformStyle) {
        // Stays null for NONE or any unmatched code, and the default branch returns it unchanged.
        ViewPager2.PageTransformer transformer = null;
        switch (transformStyle) {
            case TransformerStyle.DEPTH:
                transformer = new DepthPageTransformerJava();
                break;
            case TransformerStyle.ACCORDION:
                transformer = new AccordionTransformer();
                break;
            case TransformerStyle.ROTATE:
                transformer = new RotateTransformer();
                break;
            case TransformerStyle.ROTATE_UP:
                transformer = new RotateUpTransformer();
                break;
            case TransformerStyle.SCALE_IN:
                // Passes 0.85f to the library's scale-in transformer.
                transformer = new ScaleInTransformer(0.85f);
                break;
            case TransformerStyle.ZOOM_OUT:
                transformer = new ZoomOutPageTransformer();
                break;
            default:
                break;
        }
        return transformer;
    }
}
