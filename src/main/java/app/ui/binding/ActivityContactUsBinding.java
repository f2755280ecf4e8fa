/*
 * Binds the contact screen layout to typed fields. bind looks up a toolbar and three text views
 * under a root view, and the private constructor stores them once in final fields. Each inflate
 * overload inflates the layout detached, optionally adds it to the parent, and then calls bind, so
 * every path ends in the same lookup and the same failure on a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    public final TextView address;

    @NonNull
    public final TextView contact;

    @NonNull
    public final TextView email;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Toolbar toolbar;

    private ActivityContactUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
            @NonNull TextView contact, @NonNull TextView email, @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.address = address;
        this.contact = contact;
        this.email = email;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and breaks out of
        // this block, id still holds the missing resource. If tvContact and tvEmail were both
        // absent, the message would name tvContact, the first one checked.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView address = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
            if (address == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView contact = ViewBindings.findChildViewById(rootView, R.id.tvContact);
            if (contact == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView email = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
            if (email == null) {
                break missingId;
            }

            // The root view must itself be a RelativeLayout, because any other root type makes
            // this cast throw ClassCastException.
            return new ActivityContactUsBinding((RelativeLayout) rootView, address, contact, email,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always done below by hand, and with attachToParent true a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
