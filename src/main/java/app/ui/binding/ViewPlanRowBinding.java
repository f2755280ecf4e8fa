/*
 * Binds the view_plan_row layout, whose root is a CardView, to typed references for a select
 * button, a LinearLayout named imgExpand, a plain View named line and two text views. bind looks
 * up the children in order and throws NullPointerException naming the first one missing. The root
 * itself is not looked up but is reused directly as holderCon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

/**
 * View binding for the view_plan_row layout. The root CardView is also exposed as holderCon.
 */
public final class ViewPlanRowBinding implements ViewBinding {
    /**
     * The same object as holderCon; both point at the CardView passed to bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton btnSelect;

    @NonNull
    public final CardView holderCon;

    @NonNull
    public final LinearLayout imgExpand;

    /**
     * Typed as plain View, so bind stores whatever view carries this id without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvPlanPrice;

    private ViewPlanRowBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton btnSelect,
            @NonNull CardView holderCon,
            @NonNull LinearLayout imgExpand,
            @NonNull View line,
            @NonNull TextView tvDetail,
            @NonNull TextView tvPlanPrice) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.holderCon = holderCon;
        this.imgExpand = imgExpand;
        this.line = line;
        this.tvDetail = tvDetail;
        this.tvPlanPrice = tvPlanPrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPlanRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlanRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so that bind receives the CardView root. With true, the
        // inflater would return the parent, and bind would inspect the wrong view.
        View root = inflater.inflate(R.layout.view_plan_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlanRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSelect;
            AppCompatButton btnSelect = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnSelect);
            if (btnSelect != null) {
                // holderCon is the root itself rather than the result of a child lookup, because
                // findChildViewById searches only descendants and would not match an id on the
                // root. The cast fails with ClassCastException if the root is not a CardView.
                CardView holderCon = (CardView) rootView;
                id = R.id.imgExpand;
                LinearLayout imgExpand = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.imgExpand);
                if (imgExpand != null) {
                    id = R.id.line;
                    // No cast here, since the field type is View; only presence is checked.
                    View line = ViewBindings.findChildViewById(rootView, R.id.line);
                    if (line != null) {
                        id = R.id.tvDetail;
                        TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDetail);
                        if (tvDetail != null) {
                            id = R.id.tvPlanPrice;
                            TextView tvPlanPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPlanPrice);
                            if (tvPlanPrice != null) {
                                return new ViewPlanRowBinding((CardView) rootView, btnSelect, holderCon,
                                        imgExpand, line, tvDetail, tvPlanPrice);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried. For example, if tvDetail is absent, the message names
        // tvDetail and tvPlanPrice is never looked up. holderCon never sets id, so it can never
        // appear in this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
