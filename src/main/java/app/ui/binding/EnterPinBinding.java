/*
 * Binds the PIN entry screen layout, a scroll view holding text views, an image view, an indicator
 * dots view and a PIN pad view, to public fields. inflate inflates the layout without attaching it
 * and then passes its root to bind; bind may also be called on an existing root view. bind
 * resolves each child by id in order and throws naming the first one missing, so a binding exists
 * only when all six children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;
import com.payment.blinkpe.lockScreenApp.pinlockview.IndicatorDots;
import com.payment.blinkpe.lockScreenApp.pinlockview.PinLockView;

public final class EnterPinBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView attempts;

  @NonNull
  public final TextView fingerText;

  @NonNull
  public final AppCompatImageView fingerView;

  @NonNull
  public final IndicatorDots indicatorDots;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final TextView title;

  private EnterPinBinding(@NonNull ScrollView rootView, @NonNull TextView attempts,
      @NonNull TextView fingerText, @NonNull AppCompatImageView fingerView,
      @NonNull IndicatorDots indicatorDots, @NonNull PinLockView pinlockView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.attempts = attempts;
    this.fingerText = fingerText;
    this.fingerView = fingerView;
    this.indicatorDots = indicatorDots;
    // The constructor parameter is spelled pinlockView but is stored in pinLockView.
    this.pinLockView = pinlockView;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here; the attach, if asked for,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enterpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attempts;
      TextView attempts = ViewBindings.findChildViewById(rootView, id);
      if (attempts == null) {
        break missingId;
      }

      id = R.id.fingerText;
      TextView fingerText = ViewBindings.findChildViewById(rootView, id);
      if (fingerText == null) {
        break missingId;
      }

      id = R.id.fingerView;
      AppCompatImageView fingerView = ViewBindings.findChildViewById(rootView, id);
      if (fingerView == null) {
        break missingId;
      }

      // The layout id uses an underscore (indicator_dots), while the field is indicatorDots.
      id = R.id.indicator_dots;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.pinlockView;
      PinLockView pinlockView = ViewBindings.findChildViewById(rootView, id);
      if (pinlockView == null) {
        break missingId;
      }

      // This id is read from the com.karumi.dexter R class rather than the app's R; the lookup
      // matches whichever child holds that integer id.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new EnterPinBinding((ScrollView) rootView, attempts, fingerText, fingerView,
          indicatorDots, pinlockView, title);
    }
    // With id left at the failed lookup, getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
