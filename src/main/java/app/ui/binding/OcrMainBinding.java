/*
 * Binds the ocr_main layout, a ConstraintLayout root holding four buttons, a scroll view, a
 * SurfaceView, an EditText and a TextView, to public final fields. inflate always inflates
 * detached, then optionally adds the root to parent and passes it to bind. bind looks the eight
 * views up in a fixed order and returns a binding only when all are present. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

/** ViewBinding for {@code res/layout/ocr_main.xml}. */
public final class OcrMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The buttons with ids clear, dial, regex and send are held by clearButton, dialButton,
     * regexButton and sendButton.
     */
    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button dialButton;

    @NonNull
    public final Button regexButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final SurfaceView surfaceView;

    /**
     * Holds the EditText with id txt1. textView holds the TextView with id txtview.
     */
    @NonNull
    public final EditText textInput;

    @NonNull
    public final TextView textView;

    /**
     * The four Button parameters come in the order clear, dial, regex, send, matching the call in
     * bind. Because they share a type, a mismatch compiles and binds buttons to the wrong fields.
     */
    private OcrMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button clear,
            @NonNull Button dial, @NonNull Button regex, @NonNull ScrollView scrollView,
            @NonNull Button send, @NonNull SurfaceView surfaceView, @NonNull EditText txt1,
            @NonNull TextView txtview) {
        rootLayout = rootView;
        clearButton = clear;
        dialButton = dial;
        regexButton = regex;
        this.scrollView = scrollView;
        sendButton = send;
        this.surfaceView = surfaceView;
        textInput = txt1;
        textView = txtview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OcrMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OcrMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root even when parent is
        // given. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ocr_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OcrMainBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the view that failed.
        int id;
        missingId: {
            id = R.id.clear;
            Button clear = ViewBindings.findChildViewById(rootView, R.id.clear);
            if (clear == null) {
                break missingId;
            }

            id = R.id.dial;
            Button dial = ViewBindings.findChildViewById(rootView, R.id.dial);
            if (dial == null) {
                break missingId;
            }

            id = R.id.regex;
            Button regex = ViewBindings.findChildViewById(rootView, R.id.regex);
            if (regex == null) {
                break missingId;
            }

            // The ids scroll_view and surface_view use underscores while their fields do not. The
            // constants must match the layout's ids exactly, not the field names.
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, R.id.send);
            if (send == null) {
                break missingId;
            }

            id = R.id.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, R.id.surface_view);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.txt1;
            EditText txt1 = ViewBindings.findChildViewById(rootView, R.id.txt1);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txtview;
            TextView txtview = ViewBindings.findChildViewById(rootView, R.id.txtview);
            if (txtview == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new OcrMainBinding((ConstraintLayout) rootView, clear, dial, regex, scrollView, send, surfaceView, txt1, txtview);
        }

        // Example: if regex is missing, id still holds R.id.regex at the break, so the message
        // ends in id/regex and scroll_view onward is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
