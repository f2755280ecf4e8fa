/*
 * Binds the home_toolbar_new layout, an AppBarLayout root containing a view with id etSearch and a
 * Toolbar, to two public fields. Both inflate overloads end in bind, which looks up the two views
 * in order and throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.payment.blinkpe.R;
import com.payment.blinkpe.customfonts.MyTextView_Montserrat_Regular;

/** ViewBinding for {@code res/layout/home_toolbar_new.xml}. */
public final class HomeToolbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootAppBar;

    /**
     * Holds the view with id etSearch. Its type is MyTextView_Montserrat_Regular, not an edit text
     * class.
     */
    @NonNull
    public final MyTextView_Montserrat_Regular searchInput;

    @NonNull
    public final Toolbar toolbar;

    private HomeToolbarBinding(@NonNull AppBarLayout rootView,
            @NonNull MyTextView_Montserrat_Regular etSearch, @NonNull Toolbar toolbar) {
        rootAppBar = rootView;
        searchInput = etSearch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootAppBar;
    }

    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the layout root rather than parent.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_toolbar_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run etSearch then toolbar. id is updated before each one, so a failed lookup
            // is reported by its own name.
            id = R.id.etSearch;
            MyTextView_Montserrat_Regular etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not an AppBarLayout.
            return new HomeToolbarBinding((AppBarLayout) rootView, etSearch, toolbar);
        }

        // getResourceName turns id into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
