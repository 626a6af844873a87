/*
 * Integer style codes chosen by PageTransformerFactory; NONE and unmatched codes yield null.
 */
package com.daldatec.aiinmotorcycle.ui.widget.banner.transform;

public interface TransformerStyle {

    int NONE = 0;
    int DEPTH = 1;
    int ACCORDION = 2;
    int ROTATE = 3;
    int ROTATE_UP = 4;
    int SCALE_IN = 5;
    int ZOOM_OUT = 6;

}
