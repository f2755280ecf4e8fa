/*
 * Holds typed references to the two required children of the aeps_matm_activity_handler layout, an
 * animation view and a text view. inflate builds the layout and delegates to bind. bind looks each
 * child up by ID and constructs the object only once both are found, so neither public field is
 * ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AepsMatmActivityHandlerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView noDataText;

    private AepsMatmActivityHandlerBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView lottieView, @NonNull TextView noDataText) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.noDataText = noDataText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AepsMatmActivityHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AepsMatmActivityHandlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to the explicit addView below; a true attachToParent
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.aeps_matm_activity_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AepsMatmActivityHandlerBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.noData;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            // Reached only after both lookups succeeded; the root must be a RelativeLayout for the
            // cast to hold.
            return new AepsMatmActivityHandlerBinding((RelativeLayout) rootView, lottieView,
                    noDataText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
