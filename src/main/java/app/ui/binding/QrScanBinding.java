/*
 * Binds the activity_qrscan layout. bind looks up a back ImageView, a Button with id
 * switch_flashlight, and a barcode-scanner DecoratedBarcodeView by id, then wraps them with the
 * RelativeLayout root. inflate creates the layout and routes it through bind, so a binding either
 * holds all three views or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.payment.blinkpe.R;

public final class QrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button flashlightSwitch;

  /**
   * The scanner widget from the barcodescanner library. This binding only holds the reference and
   * neither starts nor pauses scanning.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  private QrScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imBackButton, @NonNull Button switchFlashlight,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.backButton = imBackButton;
    this.flashlightSwitch = switchFlashlight;
    this.barcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScanBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in declared order. If zxing_barcode_scanner were the only one missing,
    // the first two lookups would succeed and the thrown message would name that id.
    missingId: {
      id = R.id.imBackButton;
      ImageView imBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imBackButton == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      Button switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new QrScanBinding((RelativeLayout) rootView, imBackButton, switchFlashlight,
          zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. A true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
