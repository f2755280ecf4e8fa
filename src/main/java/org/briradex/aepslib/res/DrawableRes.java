package org.briradex.aepslib.res;

import org.briradex.aepslib.R;

/**
 * Drawable resource ids used through this holder; each is the id of the resource of the same name.
 */
public class DrawableRes {
    public static final int aeps_logo = R.drawable.aeps_logo;
    public static final int curve_rect_gray = R.drawable.curve_rect_gray;
    public static final int edit_background = R.drawable.edit_background;
    public static final int layout_bg = R.drawable.layout_bg;
    public static final int layout_button_bg = R.drawable.layout_button_bg;
}
