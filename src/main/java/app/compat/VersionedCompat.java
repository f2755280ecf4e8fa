/*
 * Groups thin wrappers, each nested class gated by @RequiresApi, that forward one call to an
 * Android framework method present only from that API level onward. Callers must check the device
 * SDK level first, since on an older device a wrapper reaches a method the framework lacks. The
 * classes hold no state, and every constructor is private, so the wrappers are reached only
 * through their static methods.
 */
package app.compat;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class VersionedCompat {

  private VersionedCompat() {}

  @RequiresApi(15)
  public static class ResourcesApi15 {

    private ResourcesApi15() {}

    @DoNotInline
    public static void getValueForDensity(
        @NonNull Resources resources,
        int id,
        int density,
        @NonNull TypedValue outValue,
        boolean resolveRefs) {
      // Fills outValue in place for the given density; with resolveRefs true, resource references
      // are followed to their final value.
      resources.getValueForDensity(id, density, outValue, resolveRefs);
    }
  }

  @RequiresApi(18)
  public static class ObjectAnimatorApi18 {

    private ObjectAnimatorApi18() {}

    @DoNotInline
    public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
      objectAnimator.setAutoCancel(cancel);
    }
  }

  @RequiresApi(21)
  public static class DrawableApi21 {

    private DrawableApi21() {}

    @NonNull
    @DoNotInline
    public static Drawable createFromXml(
        @NonNull Resources resources,
        @NonNull XmlPullParser parser,
        @NonNull AttributeSet attrs,
        @Nullable Resources.Theme theme)
        throws IOException, XmlPullParserException {
      return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }

    @DoNotInline
    public static int getChangingConfigurations(@NonNull TypedArray t) {
      return t.getChangingConfigurations();
    }

    @DoNotInline
    public static void inflate(
        @NonNull Drawable drawable,
        @NonNull Resources resources,
        @NonNull XmlPullParser parser,
        @NonNull AttributeSet attrs,
        @Nullable Resources.Theme theme)
        throws IOException, XmlPullParserException {
      drawable.inflate(resources, parser, attrs, theme);
    }
  }
}
