/*
 * TextView that gives itself the Montserrat Regular typeface from the app's assets, so the font
 * applies whether the view is built in code or inflated from a layout.
 */
package com.payment.blinkpe.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView_Montserrat_Regular extends TextView {
    public MyTextView_Montserrat_Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }
    public MyTextView_Montserrat_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }
    public MyTextView_Montserrat_Regular(Context context) {
        super(context);
        applyFont();
    }
    private void applyFont() {
        // The layout editor preview skips this, so the view shows there in the default typeface.
        if (!isInEditMode()) {
            Typeface normal = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Regular.ttf");
            setTypeface(normal);
        }
    }
}
