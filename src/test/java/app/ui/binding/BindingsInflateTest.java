/*
 * Inflates every binding class found in the app/ui/binding source folder with a themed inflater
 * and collects each failure, so one run reports all broken bindings together. The class name comes
 * from the file name, and its static inflate(LayoutInflater, ViewGroup, boolean) is called
 * reflectively with no parent. The test then checks the file count and that no failures were
 * collected.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.payment.blinkpe.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding in app/ui/binding inflates its layout and finds all of its views there. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets views that read theme attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The relative path resolves against the working directory, so the test must run from the
        // module folder.
        String[] files = new File("src/main/java/app/ui/binding").list();
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.replace(".java", "");
            try {
                Object binding = Class.forName("app.ui.binding." + name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                if (binding == null || ((ViewBinding) binding).getRoot() == null) {
                    failures.add(name + ": no binding");
                }
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            } catch (LinkageError e) {
                failures.add(name + ": " + e);
            }
        }
        // This is checked before the failures, so adding or removing a binding file means updating
        // 149.
        assertEquals(149, files.length);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
