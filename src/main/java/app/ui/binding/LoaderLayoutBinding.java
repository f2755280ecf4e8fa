/*
 * Binds the loader_layout screen: a RelativeLayout root holding a Lottie animation, a bottom text,
 * close, minimise and share images, two LinearLayout containers and a login button. Both inflate
 * overloads end in bind, which resolves those eight children one by one in a fixed order and
 * returns a holder only when every one is present. The first absent child stops the search, and
 * its resource name becomes the message of the NullPointerException thrown at the end. Children
 * after the missing one are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.payment.blinkpe.R;

public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView minimiseImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Bound from loaderCon; loaderContainerLayout below comes from the separate loaderConLayout ID.
   */
  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final LinearLayout loaderContainerLayout;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * Takes nine views, the root included. bind calls this only after all eight child lookups have
   * returned non-null.
   */
  private LoaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView bottomText,
      @NonNull ImageView closeImage, @NonNull ImageView minimiseImage,
      @NonNull ImageView shareImage, @NonNull LinearLayout loaderContainer,
      @NonNull LinearLayout loaderContainerLayout, @NonNull AppCompatButton loginButton) {
    this.root = rootView;
    this.lottieAnim = lottieAnim;
    this.bottomText = bottomText;
    this.closeImage = closeImage;
    this.minimiseImage = minimiseImage;
    this.shareImage = shareImage;
    this.loaderContainer = loaderContainer;
    this.loaderContainerLayout = loaderContainerLayout;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams. Attaching is done below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the earliest missing child. For example, a
      // layout lacking both imgClose and loginButton reports imgClose.
      id = R.id.LottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.bottomTv;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgMinimise;
      ImageView minimiseImage = ViewBindings.findChildViewById(rootView, id);
      if (minimiseImage == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.loaderCon;
      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.loaderConLayout;
      LinearLayout loaderContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // This cast is the only check on the root's type and throws a ClassCastException for any top
      // element other than a RelativeLayout.
      return new LoaderLayoutBinding((RelativeLayout) rootView, lottieAnim, bottomText, closeImage,
          minimiseImage, shareImage, loaderContainer, loaderContainerLayout, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
