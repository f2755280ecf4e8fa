/*
 * Drives the app under Robolectric from text commands: run() starts a local backend unless
 * blinkpe.backend is already set, then drive() opens the launcher activity and reads commands from
 * app.script or stdin until quit, end of input or an empty stack. The driver keeps its own back
 * stack of Screen entries and moves their controllers through pause, stop, restart, resume and
 * destroy itself. After each command settle() idles the main looper until it and matching
 * background threads are quiet for three checks running or ten seconds pass. follow() then opens
 * newly started activities, answers outside intents through RESPONDERS and closes finishing ones,
 * passing results to their callers.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app like a user (host-only code, no app logic): starts the manifest's launcher activity and reads
 * commands, one a line, from -Dapp.script (';' separates lines) or else stdin:
 * <pre>
 *   type ID TEXT   set the text of a view        click ID   click a view          back   the back key
 *   dump           print the screen (activity and open dialogs: class, #id, "text", state)
 *   wait [SEC]     let SEC seconds (default 1) of app time pass (splash delays, timers)       quit
 *   shot FILE      write the screen as a PNG (needs -Drobolectric.graphicsMode=NATIVE)
 * </pre>
 * ID is a view id name (e.g. btnProceed), "ID#N" for the N-th (from 0) view with that id, or "@TEXT" for the view
 * showing TEXT. After each command the main looper runs and background work (network) is waited for; started
 * activities are followed (results go back to their callers on finish()); intents that a device or another app
 * would answer go to {@link #RESPONDERS}.
 * Its name does not match surefire's includes, so `mvn test` skips it; AppMain runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.DriverShadowActivity.class, qualifiers = "h800dp")
public class AppDriver {

    /** Answers an intent that another app or a device would handle; returns null for "no answer". */
    public interface Responder {
        Instrumentation.ActivityResult answer(Intent intent);
    }

    /** Intent action -> stand-in answering it (fingerprint capture, QR scan, payment apps...). */
    public static final Map<String, Responder> RESPONDERS = new HashMap<>();

    static {
        RdServiceDevice.register();
        RESPONDERS.put(QrScanResponder.ACTION, new QrScanResponder());
        RESPONDERS.put(Intent.ACTION_VIEW, new UpiAppResponder());
    }

    static final String PACKAGE = "com.payment.blinkpe";
    static final long WAIT_MS = 10000;

    /** Records finishAffinity(), which Robolectric applies to the calling activity only. */
    @Implements(Activity.class)
    public static class DriverShadowActivity extends ShadowActivity {
        static Activity affinityFinished;

        @Implementation
        protected void finishAffinity() {
            super.finishAffinity();
            affinityFinished = realActivity;
        }
    }

    /** One activity of the back stack. */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        int requestCode;
        final Screen caller;
        boolean resumed = true, started = true;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Screen caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private Activity anyActivity;
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        BackendServer own = null;
        if (System.getProperty("blinkpe.backend") == null) {
            own = BackendServer.start(0);
            System.setProperty("blinkpe.backend", own.getBaseUrl());
        }
        try {
            drive();
        } finally {
            if (own != null) own.stop();
        }
    }

    private void drive() throws Exception {
        quietInvalidIdZero();
        Application app = RuntimeEnvironment.getApplication();
        RdServiceDevice.install();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest has no launcher activity (MAIN/LAUNCHER)");
        launch.setClassName(PACKAGE, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            open(launch, -1);
            settle();
            follow();
        } catch (Throwable t) {
            report(t);
        }
        toasts();
        String script = System.getProperty("app.script");
        BufferedReader in = script != null
                ? new BufferedReader(new StringReader(script.replace(';', '\n')))
                : new BufferedReader(new InputStreamReader(System.in));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (script != null) System.out.println("$ " + line);
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "type": type(find(arg(w, 1)), w.length > 2 ? w[2] : ""); break;
                    case "click": click(find(w.length > 2 ? w[1] + " " + w[2] : arg(w, 1))); break;
                    case "back": back(); break;
                    case "dump": dump(); break;
                    case "shot": shot(arg(w, 1)); break;
                    case "wait":
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                                (long) (1000 * Double.parseDouble(w.length > 1 ? w[1] : "1"))));
                        break;
                    case "quit": return;
                    default: System.out.println("? commands: type ID TEXT, click ID, back, dump, shot FILE, wait [SEC], quit");
                }
                settle();
                follow();
            } catch (Throwable t) {
                report(t);
            }
            toasts();
        }
        if (stack.isEmpty()) System.out.println("> the app has closed");
    }

    /**
     * Robolectric's resource table prints "Invalid ID 0x00000000." each time a layout's literal colour
     * (android:background="#...", no resource behind it) is loaded as a drawable; drop those lines.
     */
    private static void quietInvalidIdZero() {
        System.setErr(new java.io.PrintStream(System.err, true) {
            @Override
            public java.io.PrintStream printf(String format, Object... args) {
                if (format.startsWith("Invalid ID") && args.length == 1 && Integer.valueOf(0).equals(args[0])) return this;
                return super.printf(format, args);
            }
        });
    }

    private static String arg(String[] w, int i) {
        if (w.length <= i) throw new IllegalArgumentException("missing view id");
        return w[i];
    }

    // ---- activities ----

    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        Screen caller = top();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.get(stack.size() - 1), false);
        }
        if (caller != null && caller.resumed && !caller.activity().isFinishing()) {
            caller.controller.pause();
            caller.resumed = false;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        Screen screen = new Screen(c, intent, requestCode, caller);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 && caller != null) {
            // The new activity answers the caller's caller in the caller's place.
            screen = new Screen(c, caller.intent, caller.requestCode, caller.caller);
            caller.requestCode = -1;
        }
        stack.add(screen);
        anyActivity = c.get();
        System.out.println("> started " + cls.getSimpleName());
        c.setup();
        if (caller != null && !caller.activity().isFinishing() && stack.contains(caller)) {
            caller.controller.stop();
            caller.started = false;
        }
    }

    /** Takes in every activity started since the last call, then closes the finished ones, until nothing changes. */
    private void follow() throws Exception {
        for (boolean changed = true; changed; ) {
            changed = false;
            IntentForResult next = anyActivity == null ? null : shadowOf(anyActivity).getNextStartedActivityForResult();
            if (next != null) {
                changed = true;
                start(next.intent, next.requestCode);
                settle();
                continue;
            }
            Activity affinity = DriverShadowActivity.affinityFinished;
            DriverShadowActivity.affinityFinished = null;
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                Screen s = stack.get(i);
                if (s.activity() == affinity) {
                    for (int j = i; j >= 0; j--) close(stack.get(j), false);
                    changed = true;
                } else if (s.activity().isFinishing()) {
                    close(s, true);
                    changed = true;
                }
            }
            if (changed) settle();
        }
        Screen t = top();
        if (t != null && !t.resumed) {
            if (!t.started) t.controller.restart();
            t.started = true;
            t.controller.resume();
            t.resumed = true;
            System.out.println("> back in " + t.activity().getClass().getSimpleName());
            settle();
        }
    }

    private void start(Intent intent, int requestCode) throws Exception {
        Intent target = intent;
        if (target.getComponent() == null) {
            List<ResolveInfo> own = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (!own.isEmpty() && PACKAGE.equals(own.get(0).activityInfo.packageName)) {
                target = new Intent(intent).setClassName(PACKAGE, own.get(0).activityInfo.name);
            }
        }
        // An in-app screen that stands for a device (zxing's capture activity = the camera) is answered by its responder
        if (target.getComponent() != null && PACKAGE.equals(target.getComponent().getPackageName())
                && !RESPONDERS.containsKey(intent.getAction())) {
            open(target, requestCode);
            return;
        }
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        Responder responder = asked == null ? null : RESPONDERS.get(asked.getAction());
        Instrumentation.ActivityResult result = responder == null ? null : responder.answer(asked);
        System.out.println("> intent " + (asked == null ? intent : asked.getAction() + " " + asked.getDataString())
                + (responder == null ? " (nothing here answers it)" : " answered"));
        Screen caller = top();
        if (requestCode >= 0 && caller != null) {
            shadowOf(caller.activity()).receiveResult(intent,
                    result == null ? Activity.RESULT_CANCELED : result.getResultCode(),
                    result == null ? null : result.getResultData());
        }
    }

    private void close(Screen s, boolean deliverResult) {
        Activity a = s.activity();
        if (s.resumed) s.controller.pause();
        if (s.started) s.controller.stop();
        s.controller.destroy();
        stack.remove(s);
        System.out.println("> finished " + a.getClass().getSimpleName());
        if (deliverResult && s.requestCode >= 0 && stack.contains(s.caller)) {
            if (!s.caller.started && top() == s.caller) {
                s.caller.controller.restart();
                s.caller.started = true;
            }
            ShadowActivity shadow = shadowOf(a);
            shadowOf(s.caller.activity()).receiveResult(s.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Runs the main looper until it and the app's background threads (network) have been quiet for a moment. */
    private void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + WAIT_MS;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            main.idle();
            quiet = main.isIdle() && !backgroundBusy() ? quiet + 1 : 0;
            if (quiet < 3) Thread.sleep(50);
        }
    }

    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] frames = e.getValue();
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() != Thread.State.RUNNABLE
                    || frames.length == 0 || frames[0].getClassName().contains("EPoll")) {
                continue;
            }
            for (StackTraceElement f : frames) {
                String c = f.getClassName();
                if (c.startsWith("com.payment.") || c.startsWith("org.briradex.") || c.startsWith("com.eldevex.")
                        || c.startsWith("com.android.volley.") || c.startsWith("retrofit2.") || c.startsWith("okhttp3.")
                        || c.startsWith("java.net.") || c.startsWith("sun.net.") || c.startsWith("android.os.AsyncTask")) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- views ----

    /** Windows to search, topmost first: the open dialogs of the current activity, then the activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Screen t = top();
        if (t == null) return roots;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null && activityOf(d.getContext()) == t.activity()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        roots.add(t.activity().getWindow().getDecorView());
        return roots;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private View find(String selector) {
        int index = 0;
        String key = selector;
        int hash = selector.lastIndexOf('#');
        if (!selector.startsWith("@") && hash > 0) {
            index = Integer.parseInt(selector.substring(hash + 1));
            key = selector.substring(0, hash);
        }
        List<View> matches = new ArrayList<>();
        for (View root : windows()) collect(root, key, matches);
        if (matches.size() <= index) throw new IllegalArgumentException("no visible view " + selector);
        return matches.get(index);
    }

    private void collect(View v, String key, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (key.startsWith("@")) {
            if (v instanceof TextView && norm(((TextView) v).getText()).equalsIgnoreCase(norm(key.substring(1)))) out.add(v);
        } else if (v.getId() != View.NO_ID && key.equals(idName(v))) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, out);
        }
    }

    private static String norm(CharSequence s) {
        return String.valueOf(s).trim().replaceAll("\\s+", " ");
    }

    private static String idName(View v) {
        if ((v.getId() >>> 24) == 0) return ""; // a generated id (View.generateViewId), not a resource
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void type(View v, String text) throws Exception {
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        } else {
            // views that are not TextViews but take text (e.g. an OTP box)
            for (String m : new String[]{"setOTP", "setText"}) {
                try {
                    v.getClass().getMethod(m, String.class).invoke(v, text);
                    return;
                } catch (NoSuchMethodException ignored) {
                    // try the next name
                }
            }
            throw new IllegalArgumentException(idName(v) + " does not take text");
        }
    }

    /**
     * Clicks like a finger: a view with a click listener is clicked; a row of a list (AdapterView) is item-clicked;
     * inside a RecyclerView a tap (down/up touch) goes to the list, for item-touch listeners.
     */
    private static void click(View v) {
        if (!v.isEnabled()) throw new IllegalStateException(idName(v) + " is disabled");
        if (!v.hasOnClickListeners()) {
            for (View child = v, p = parent(v); p != null; child = p, p = parent(p)) {
                if (child.hasOnClickListeners()) {
                    child.performClick();
                    return;
                }
                if (p instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) p;
                    int pos = list.getPositionForView(child);
                    list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                    return;
                }
                if (p instanceof RecyclerView) {
                    tap((RecyclerView) p, v);
                    return;
                }
            }
        }
        v.performClick();
    }

    private static View parent(View v) {
        return v.getParent() instanceof View ? (View) v.getParent() : null;
    }

    private static void tap(RecyclerView list, View v) {
        int[] l = new int[2], p = new int[2];
        list.getLocationInWindow(l);
        v.getLocationInWindow(p);
        float x = p[0] - l[0] + v.getWidth() / 2f, y = p[1] - l[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private void back() {
        List<View> w = windows();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        if (w.size() > 1) {
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).getWindow() != null && dialogs.get(i).getWindow().getDecorView() == w.get(0)) {
                    dialogs.get(i).onBackPressed();
                    return;
                }
            }
        }
        top().activity().onBackPressed();
    }

    private void dump() {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            System.out.println(i == w.size() - 1
                    ? "== " + top().activity().getClass().getSimpleName() : "== dialog");
            dump(w.get(i), "  ");
        }
    }

    /** Draws the activity's window, then its open dialogs centred on it, into a PNG. */
    private void shot(String file) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            throw new IllegalStateException("shot draws only with -Drobolectric.graphicsMode=NATIVE");
        }
        List<View> w = windows();
        View screen = w.get(w.size() - 1);
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = w.get(i);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, i == w.size() - 1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            int save = canvas.save();
            if (i < w.size() - 1) {
                canvas.drawARGB(0x99, 0, 0, 0);
                canvas.translate((width - v.getWidth()) / 2f, (height - v.getHeight()) / 2f);
            }
            v.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("> wrote " + file + " (" + width + "x" + height + ")");
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() != View.NO_ID ? idName(v) : "";
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (!id.isEmpty()) line.append(" #").append(id);
        boolean show = !id.isEmpty();
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (tv.getText().length() > 0) {
                line.append(" \"").append(tv.getText().toString().replace("\n", "\\n")).append('"');
                show = true;
            } else if (v instanceof EditText && tv.getHint() != null) {
                line.append(" hint:\"").append(tv.getHint()).append('"');
            }
        }
        if (v instanceof CompoundButton) line.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            line.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
        }
        if (!v.isEnabled()) line.append(" (disabled)");
        if (show) System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), show ? indent + "  " : indent);
            }
        }
    }

    private void toasts() {
        int n = ShadowToast.shownToastCount();
        if (n > toastsSeen) System.out.println("> toast: " + ShadowToast.getTextOfLatestToast());
        toastsSeen = n;
    }

    private static void report(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null) root = root.getCause();
        System.out.println("! " + root);
        for (StackTraceElement f : root.getStackTrace()) {
            if (!f.getClassName().startsWith("org.robolectric") && !f.getClassName().startsWith("java.")
                    && !f.getClassName().startsWith("jdk.") && !f.getClassName().startsWith("host.")) {
                System.out.println("!   at " + f);
                break;
            }
        }
    }
}
