package autofill;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Wraps an AutofillId, which is only available from API 26.
 */
public class AutofillIdCompat {

  /** The autofill id object. The actual type is AutofillId. */
  private final Object mWrappedObj;

  /**
   * Private, so instances come only from toAutofillIdCompat() and mWrappedObj always holds an
   * AutofillId.
   */
  @RequiresApi(26)
  private AutofillIdCompat(@NonNull AutofillId value) {
    this.mWrappedObj = value;
  }

  /** Wraps the given autofill ID. */
  @NonNull
  @RequiresApi(26)
  public static AutofillIdCompat toAutofillIdCompat(@NonNull AutofillId autofillId) {
    return new AutofillIdCompat(autofillId);
  }

  /** Returns the autofill ID. */
  @NonNull
  @RequiresApi(26)
  public AutofillId toAutofillId() {
    // The only constructor stores an AutofillId, so this cast cannot fail.
    return (AutofillId) mWrappedObj;
  }
}
