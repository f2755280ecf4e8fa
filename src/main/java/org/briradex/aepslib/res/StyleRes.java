package org.briradex.aepslib.res;

import org.briradex.aepslib.R;

/**
 * Style resource ids used through this holder; each is the id of the resource of the same name.
 */
public class StyleRes {
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = R.style.Base_Theme_AppCompat_Light_Dialog_Alert;
}
