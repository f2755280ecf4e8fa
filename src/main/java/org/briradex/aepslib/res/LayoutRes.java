package org.briradex.aepslib.res;

import org.briradex.aepslib.R;

/**
 * Layout resource ids used through this holder; each is the id of the resource of the same name.
 */
public class LayoutRes {
    public static final int activity_aadhaar_pan_input = R.layout.activity_aadhaar_pan_input;
    public static final int confirmation_dialog = R.layout.confirmation_dialog;
}
