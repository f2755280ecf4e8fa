/*
 * Binds the add_member_list layout, whose root is a LinearLayout, to final typed fields for six of
 * its child views. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * the children in declaration order and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class AddMemberListBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, the type the cast in bind requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnAddMember;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final RelativeLayout noData;

    @NonNull
    public final RecyclerView reportList;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView tvMsg;

    private AddMemberListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddMember,
            @NonNull ProgressBar loader, @NonNull RelativeLayout noData, @NonNull RecyclerView reportList,
            @NonNull LinearLayout topBar, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.btnAddMember = btnAddMember;
        this.loader = loader;
        this.noData = noData;
        this.reportList = reportList;
        this.topBar = topBar;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false and attaches afterwards, so the returned root is the
        // layout's own LinearLayout, never the parent. A true attachToRoot needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.add_member_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddMemberListBinding bind(@NonNull View rootView) {
        // Lives outside the block so the failing id survives the break.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. Example: if loader and noData
            // are both missing, only loader is reported, because the break happens before noData
            // is searched.
            id = R.id.btnAddMember;
            AppCompatButton btnAddMember = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMember == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.noData;
            RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.reportList;
            RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
            if (reportList == null) {
                break missingId;
            }

            id = R.id.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // Reached only when all six views were found. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new AddMemberListBinding((LinearLayout) rootView, btnAddMember, loader, noData,
                    reportList, topBar, tvMsg);
        }
        // Converts the numeric id to its resource name for the message, so the error shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
