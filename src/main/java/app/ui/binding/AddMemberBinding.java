/*
 * Holds typed references to the views of the add_member layout, so callers need no repeated
 * findViewById calls. Callers get an instance either from an inflate overload, which inflates the
 * layout and passes the result to bind, or from bind on a view that is already inflated. bind
 * resolves sixteen child views in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so the references never change after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.blinkpe.R;

/**
 * View binding for the add_member layout.
 */
public final class AddMemberBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind casts the view it is given to RelativeLayout, so a root of
     * any other type fails with ClassCastException once every lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field refers to a descendant of rootView found by id in bind. None can be null,
     * because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final TextInputEditText etAadhaar;

    @NonNull
    public final TextInputEditText etAddress;

    @NonNull
    public final TextInputEditText etCity;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etMobile;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPancard;

    @NonNull
    public final TextInputEditText etPincode;

    @NonNull
    public final TextInputEditText etRole;

    @NonNull
    public final TextInputEditText etShopName;

    @NonNull
    public final TextInputEditText etState;

    @NonNull
    public final LinearLayout inputCon;

    @NonNull
    public final TextInputLayout mobileCon;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Its id constant comes from a different R class than the other fields; see the matching
     * lookup in bind.
     */
    @NonNull
    public final RelativeLayout top;

    /**
     * Private, so instances come only from bind, which guarantees that every argument was found.
     * The parameters follow the field order.
     */
    private AddMemberBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnProceed,
            @NonNull TextInputEditText etAadhaar,
            @NonNull TextInputEditText etAddress,
            @NonNull TextInputEditText etCity,
            @NonNull TextInputEditText etEmail,
            @NonNull TextInputEditText etMobile,
            @NonNull TextInputEditText etName,
            @NonNull TextInputEditText etPancard,
            @NonNull TextInputEditText etPincode,
            @NonNull TextInputEditText etRole,
            @NonNull TextInputEditText etShopName,
            @NonNull TextInputEditText etState,
            @NonNull LinearLayout inputCon,
            @NonNull TextInputLayout mobileCon,
            @NonNull TextView toolbarTitle,
            @NonNull RelativeLayout top) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.etAadhaar = etAadhaar;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etPancard = etPancard;
        this.etPincode = etPincode;
        this.etRole = etRole;
        this.etShopName = etShopName;
        this.etState = etState;
        this.inputCon = inputCon;
        this.mobileCon = mobileCon;
        this.toolbarTitle = toolbarTitle;
        this.top = top;
    }

    /**
     * Declared with the RelativeLayout return type, narrower than ViewBinding's View, so callers
     * get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container, and the view stays detached.
     */
    @NonNull
    public static AddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static AddMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so the parent is used only to build layout params
        // for the root. Attaching is done separately below, so bind receives the layout root
        // rather than the parent that an attached inflate would return.
        View root = inflater.inflate(R.layout.add_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddMemberBinding bind(@NonNull View rootView) {
        // Set to each id just before that id is looked up. When a lookup returns null, control
        // leaves the nested ifs with this value unchanged, so the exception names exactly the
        // first missing view.
        int id;
        // Nothing breaks out of this labeled block explicitly. Falling off the end of the nested
        // ifs is the failure path that leads to the throw.
        missingId: {
            id = R.id.btnProceed;
            // findChildViewById searches the root's descendants, not the root itself. A view of
            // the wrong class here raises ClassCastException instead of the missing-view error.
            AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnProceed);
            if (btnProceed != null) {
                id = R.id.etAadhaar;
                TextInputEditText etAadhaar = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etAadhaar);
                if (etAadhaar != null) {
                    id = R.id.etAddress;
                    TextInputEditText etAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etAddress);
                    if (etAddress != null) {
                        id = R.id.etCity;
                        TextInputEditText etCity = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etCity);
                        if (etCity != null) {
                            id = R.id.etEmail;
                            TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etEmail);
                            if (etEmail != null) {
                                id = R.id.etMobile;
                                TextInputEditText etMobile = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etMobile);
                                if (etMobile != null) {
                                    id = R.id.etName;
                                    TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etName);
                                    if (etName != null) {
                                        id = R.id.etPancard;
                                        TextInputEditText etPancard = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etPancard);
                                        if (etPancard != null) {
                                            id = R.id.etPincode;
                                            TextInputEditText etPincode = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etPincode);
                                            if (etPincode != null) {
                                                id = R.id.etRole;
                                                TextInputEditText etRole = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etRole);
                                                if (etRole != null) {
                                                    id = R.id.etShopName;
                                                    TextInputEditText etShopName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etShopName);
                                                    if (etShopName != null) {
                                                        id = R.id.etState;
                                                        TextInputEditText etState = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etState);
                                                        if (etState != null) {
                                                            id = R.id.inputCon;
                                                            LinearLayout inputCon = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.inputCon);
                                                            if (inputCon != null) {
                                                                id = R.id.mobileCon;
                                                                TextInputLayout mobileCon = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.mobileCon);
                                                                if (mobileCon != null) {
                                                                    id = R.id.toolbarTitle;
                                                                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
                                                                    if (toolbarTitle != null) {
                                                                        // This id is read from a different R class than the
                                                                        // others. The lookup succeeds only if that constant
                                                                        // equals the id given to the top view in the
                                                                        // inflated layout.
                                                                        id = com.karumi.dexter.R.id.top;
                                                                        RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.top);
                                                                        if (top != null) {
                                                                            // Reached only when all sixteen lookups succeeded.
                                                                            // For example, if etEmail and etRole were both
                                                                            // absent, the etEmail check fails first, so the
                                                                            // message names etEmail and etRole is never looked
                                                                            // up.
                                                                            return new AddMemberBinding((RelativeLayout) rootView,
                                                                                    btnProceed, etAadhaar, etAddress, etCity,
                                                                                    etEmail, etMobile, etName, etPancard,
                                                                                    etPincode, etRole, etShopName, etState,
                                                                                    inputCon, mobileCon, toolbarTitle, top);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full package:type/name form. It throws
        // Resources.NotFoundException itself if the id is not in the resource table.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
