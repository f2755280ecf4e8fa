/*
 * A TextView that, from each of its constructors, replaces its typeface with the SFNS Display font
 * loaded from the app's assets.
 */
package com.payment.blinkpe.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView_SFNS_Display extends TextView {
    public MyTextView_SFNS_Display(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }
    public MyTextView_SFNS_Display(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }
    public MyTextView_SFNS_Display(Context context) {
        super(context);
        applyFont();
    }
    private void applyFont() {
        // In the layout editor's preview isInEditMode is true, so no font is loaded and the
        // default typeface stays.
        if (!isInEditMode()) {
            // Each view reads the font file again, so no instances share a Typeface.
            Typeface normal = Typeface.createFromAsset(getContext().getAssets(), "fonts/SFNSDisplay.ttf");
            setTypeface(normal);
        }
    }
}
