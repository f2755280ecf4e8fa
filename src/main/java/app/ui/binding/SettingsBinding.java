/*
 * Binds the eleven child views of a layout rooted in a RelativeLayout: three LinearLayout
 * sections, two TextViews and six MyTextView_Roboto_Regular items. The inflate overloads build the
 * tree and hand it to bind. bind resolves each child in declaration order, throws on the first one
 * absent and otherwise passes all of them to the private constructor. The only state is these
 * references, fixed at construction.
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

import com.payment.blinkpe.R;
import com.payment.blinkpe.customfonts.MyTextView_Roboto_Regular;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose override narrows the type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout secTheam;

  @NonNull
  public final LinearLayout toolbarCon;

  @NonNull
  public final MyTextView_Roboto_Regular tvAboutUS;

  @NonNull
  public final TextView tvAppDetails;

  @NonNull
  public final MyTextView_Roboto_Regular tvContactUS;

  @NonNull
  public final MyTextView_Roboto_Regular tvLogoutTime;

  @NonNull
  public final MyTextView_Roboto_Regular tvManageAppLock;

  @NonNull
  public final MyTextView_Roboto_Regular tvPasswordChange;

  @NonNull
  public final MyTextView_Roboto_Regular tvPinChange;

  /**
   * Six parameters share the MyTextView_Roboto_Regular type, so the argument order in bind is the
   * only thing keeping each view in its matching field.
   */
  private SettingsBinding(@NonNull RelativeLayout root, @NonNull LinearLayout bottombar,
      @NonNull TextView btnLogout, @NonNull LinearLayout secTheam,
      @NonNull LinearLayout toolbarCon, @NonNull MyTextView_Roboto_Regular tvAboutUS,
      @NonNull TextView tvAppDetails, @NonNull MyTextView_Roboto_Regular tvContactUS,
      @NonNull MyTextView_Roboto_Regular tvLogoutTime,
      @NonNull MyTextView_Roboto_Regular tvManageAppLock,
      @NonNull MyTextView_Roboto_Regular tvPasswordChange,
      @NonNull MyTextView_Roboto_Regular tvPinChange) {
    this.root = root;
    this.bottombar = bottombar;
    this.btnLogout = btnLogout;
    this.secTheam = secTheam;
    this.toolbarCon = toolbarCon;
    this.tvAboutUS = tvAboutUS;
    this.tvAppDetails = tvAppDetails;
    this.tvContactUS = tvContactUS;
    this.tvLogoutTime = tvLogoutTime;
    this.tvManageAppLock = tvManageAppLock;
    this.tvPasswordChange = tvPasswordChange;
    this.tvPinChange = tvPinChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached tree, as when setting it as an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root; attaching here would make it
    // return the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block; only a full pass reaches the
    // constructor call.
    missingId: {
      id = R.id.bottombar;
      LinearLayout bottombar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      // Cast to TextView; if the view under this id is of an unrelated class, the cast throws
      // ClassCastException.
      TextView btnLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.secTheam;
      LinearLayout secTheam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secTheam == null) {
        break missingId;
      }

      id = R.id.toolbarCon;
      LinearLayout toolbarCon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCon == null) {
        break missingId;
      }

      id = R.id.tvAboutUS;
      // The cast needs the view under this id to be a MyTextView_Roboto_Regular; any other class
      // fails with ClassCastException, not the missing-view exception.
      MyTextView_Roboto_Regular tvAboutUS = (MyTextView_Roboto_Regular) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUS == null) {
        break missingId;
      }

      id = R.id.tvAppDetails;
      TextView tvAppDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetails == null) {
        break missingId;
      }

      id = R.id.tvContactUS;
      MyTextView_Roboto_Regular tvContactUS = (MyTextView_Roboto_Regular) ViewBindings.findChildViewById(rootView, id);
      if (tvContactUS == null) {
        break missingId;
      }

      id = R.id.tvLogoutTime;
      MyTextView_Roboto_Regular tvLogoutTime = (MyTextView_Roboto_Regular) ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutTime == null) {
        break missingId;
      }

      id = R.id.tvManageAppLock;
      MyTextView_Roboto_Regular tvManageAppLock = (MyTextView_Roboto_Regular) ViewBindings.findChildViewById(rootView, id);
      if (tvManageAppLock == null) {
        break missingId;
      }

      id = R.id.tvPasswordChange;
      MyTextView_Roboto_Regular tvPasswordChange = (MyTextView_Roboto_Regular) ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordChange == null) {
        break missingId;
      }

      // Last lookup; reaching it means the ten above succeeded, so a layout missing only
      // tvPinChange fails here.
      id = R.id.tvPinChange;
      MyTextView_Roboto_Regular tvPinChange = (MyTextView_Roboto_Regular) ViewBindings.findChildViewById(rootView, id);
      if (tvPinChange == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout as the layout's top element.
      return new SettingsBinding((RelativeLayout) rootView, bottombar, btnLogout, secTheam,
          toolbarCon, tvAboutUS, tvAppDetails, tvContactUS, tvLogoutTime, tvManageAppLock,
          tvPasswordChange, tvPinChange);
    }
    // Reached only by a break, with id still set to the lookup that returned null, e.g.
    // R.id.secTheam if bottombar and btnLogout were found but secTheam was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
