/*
 * Binds the dmt_invoice_row_layout layout to a LinearLayout root with two required text views. The
 * inflate overloads inflate the layout and defer to bind, which looks up both views and throws
 * NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.karumi.dexter.R;

/**
 * View binding for the dmt_invoice_row_layout layout; the root is a LinearLayout.
 */
public final class DmtInvoiceRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvValue;

    private DmtInvoiceRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.title = title;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DmtInvoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DmtInvoiceRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The imported R here is a library's class, so the layout id is qualified with the app's
        // R. The attach flag stays false so that bind receives the row root, not the parent.
        View root = inflater.inflate(com.payment.blinkpe.R.layout.dmt_invoice_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DmtInvoiceRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // title's id is read from the imported library R class, while tvValue uses the app's
            // R. Each lookup works only if its constant matches the id in the inflated layout.
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                id = com.payment.blinkpe.R.id.tvValue;
                TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, com.payment.blinkpe.R.id.tvValue);
                if (tvValue != null) {
                    return new DmtInvoiceRowBinding((LinearLayout) rootView, title, tvValue);
                }
            }
        }
        // Reached when either lookup returned null. id then holds title's id if title was missing,
        // and tvValue's id otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
