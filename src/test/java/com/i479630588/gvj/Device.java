/*
 * Runs the whole app under Robolectric as a scripted device and finger. boot() prepares
 * process-wide state (server url, an Rx hook that counts running tasks, granted permissions, a
 * contacts provider, cleared preferences); open() builds activities onto its own stack of
 * controllers, and settle() loops the main looper, opening newly started activities, destroying
 * finishing ones and passing results downward, until five rounds in a row are quiet. step() parses
 * one text command and acts on the top activity or its latest dialog, locating views through
 * find() by id name, text or "id#n". run() reads commands from standard input and after each
 * prints the visible texts, new toasts, share requests and page events, and saves a PNG.
 */
package com.i479630588.gvj;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.utils.AppUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jpay.wxpay.JShare;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uzmap.pkg.openapi.ExternalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The device and the finger: runs the app from its launcher activity under Robolectric and takes steps from
 * standard input (see the README); tests drive the app through it too. Not a test itself: the start command
 * runs it, surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Device {
    /** Rx tasks running now (a request on io included): settle waits for them. */
    private static final AtomicInteger running = new AtomicInteger();
    /**
     * Controllers of the activities this device runs, in start order; the last one is the top.
     * Activities the app starts are only recorded by Robolectric, so settle() picks them up and
     * pushes them here.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * A copy of the intent each activity was built with, kept so answer() can look up the request
     * code under the intent as started even if the activity changes its own.
     */
    private final Map<Activity, Intent> startedWith = new HashMap<>();
    /**
     * How many of each page activity's sent events print() has already shown, so each event is
     * printed once.
     */
    private final Map<Activity, Integer> sentShown = new HashMap<>();
    /**
     * shot numbers the saved PNGs; toastShown and sharesShown count toasts and share requests
     * already printed.
     */
    private int shot, toastShown, sharesShown;

    /** Starts the server replacement, points the app at it, grants the permissions the app asks for, gives the device contacts. */
    public static Device boot() {
        // The server url goes into the gvj.host property before NetWorkManager is initialised, so
        // the host is in place when init runs.
        System.setProperty("gvj.host", AppServer.start().url());
        NetWorkManager.getInstance().init();
        // Every Rx scheduled task is wrapped so that running counts it while it runs; settle()
        // treats a positive count as busy. This handler is global for the JVM, and a second boot()
        // installs the same wrapper again.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
        // Granting up front lets the app's permission checks pass without any system request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Registers DeviceContacts under the contacts authority, so ContactsContract queries from
        // the app are answered by its fixed rows.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        AppUtils.getSP().clear(); // a fresh install: SPUtils keeps its store across the tests of one JVM
        return new Device();
    }

    /** The launcher, the agreement, and the page's SetUid and SetToken, which connect the chat. */
    public static Device signIn(int uid) throws Exception {
        // For uid 5 the steps are: tap tvAccept, event SetUid {"uid":5}, event SetToken
        // {"state":"token-5"}, each followed by settle().
        return boot().launch().steps("tap tvAccept", "event SetUid {\"uid\":" + uid + "}",
                "event SetToken {\"state\":\"token-" + uid + "\"}");
    }

    /** The app started from its launcher activity. */
    public Device launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved by the package manager from the app's own package, then
        // built and resumed by open().
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        return this;
    }

    /** Steps as the start takes them, each followed by settle(). */
    public Device steps(String... lines) throws Exception {
        for (String line : lines) {
            // A line is split into at most three parts: the command, its first word, and the rest;
            // "type etName Ann Lee" gives ["type", "etName", "Ann Lee"], and commands that take
            // free text rejoin the parts with line().
            step(line.split(" ", 3));
            settle();
        }
        return this;
    }

    /** The start: the launcher activity, then the steps from standard input. */
    @Test
    public void run() throws Exception {
        Device device = boot().launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // Blank lines are skipped; each other line is echoed with "> ", a failing step prints "! "
        // plus the exception and the loop carries on, settling and printing anyway.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                device.step(line.split(" ", 3));
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            device.settle();
            device.print();
        }
    }

    /** One step of the start: screen | tap <id or text> | type <id> <text> | event <name> <json> | pick <path>... | scroll up|down | pull up|down | back. */
    public void step(String[] w) throws Exception {
        // w[0] selects the command; "screen" does nothing itself, so the settle and print that
        // follow in run() just report the current state.
        switch (w[0]) {
            case "screen":
                break;
            case "tap":
                tap(line(w, 1));
                break;
            case "type":
                ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            // Requires the top activity to be an ExternalActivity (else a ClassCastException); the
            // JSON defaults to "{}" when none is given.
            case "event":
                ((ExternalActivity) top()).dispatchHtml5Event(w[1], w.length > 2 ? w[2] : "{}");
                break;
            case "pick":
                // pick answers a picker: the top activity gets RESULT_OK with the given paths and
                // is finished, and the next settle() passes that result to the activity below
                // through answer().
                List<LocalMedia> picked = new ArrayList<>();
                for (String path : line(w, 1).split(" ")) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    picked.add(media);
                }
                top().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
                top().finish();
                break;
            case "scroll": // up | down: the list or page on screen moves by most of its height
                // Any word other than "up" scrolls down.
                int direction = "up".equals(line(w, 1)) ? -1 : 1;
                View scrolled = first(top().getWindow().getDecorView(), v -> v.canScrollVertically(direction));
                if (scrolled == null) throw new IllegalArgumentException("nothing on screen scrolls " + line(w, 1));
                // Moves by three quarters of the scrolled view's height, e.g. 600 px for an 800 px
                // list.
                scrolled.scrollBy(0, direction * scrolled.getHeight() * 3 / 4);
                break;
            case "pull": // up: load more | down: refresh, as the finger pulls the list past its end
                // autoLoadMore and autoRefresh return false when they do not start, which is
                // reported as an exception for run() to print.
                SmartRefreshLayout layout = (SmartRefreshLayout) first(top().getWindow().getDecorView(), v -> v instanceof SmartRefreshLayout);
                if (!("up".equals(line(w, 1)) ? layout.autoLoadMore() : layout.autoRefresh())) {
                    throw new IllegalStateException("the list does not move: nothing more to load");
                }
                break;
            case "back":
                // Back goes to the latest showing dialog of the top activity first, and to the
                // activity only when no dialog is open.
                List<Dialog> dialogs = dialogs();
                if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).onBackPressed();
                else top().onBackPressed();
                break;
            default:
                // An unknown command prints the usage line instead of throwing, so run() shows no
                // "!" line for it.
                System.out.println("! steps: screen | tap <id or text> | type <id> <text> | event <name> <json> | pick <path>... | scroll up|down | pull up|down | back");
        }
    }

    /**
     * Rejoins the words from index from with single spaces; from past the end yields an empty
     * string.
     */
    private static String line(String[] w, int from) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < w.length; i++) b.append(i > from ? " " : "").append(w[i]);
        return b.toString();
    }

    public Activity top() {
        // Throws IndexOutOfBoundsException when the stack is empty; callers that may run with no
        // activity check stack.isEmpty() first.
        return stack.get(stack.size() - 1).get();
    }

    public void open(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        String name;
        // An explicit component names the class directly; an implicit intent is resolved through
        // the package manager, and when nothing resolves it is reported and the stack stays
        // unchanged.
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("! no activity for " + intent);
                return;
            }
            name = info.activityInfo.name;
        }
        // The old top is paused and stopped before the new activity is created, in the order the
        // system uses when one activity covers another.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // Copied before building, since the activity receives and may alter the original intent.
        Intent asStarted = new Intent(intent);
        stack.add(Robolectric.buildActivity(cls, intent));
        startedWith.put(top(), asStarted);
        // setup() takes the new activity through create, start and resume, so it is the visible
        // top once open() returns.
        stack.get(stack.size() - 1).setup();
    }

    /** Runs the main looper, starts what was started and closes what finished, until the background work and the requests are done. */
    public void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // settle() ends after five consecutive rounds with nothing done; each round sleeps 60 ms,
        // so it takes at least about 300 ms.
        int quiet = 0;
        while (quiet < 5) {
            // Busy when the main looper has pending work or an Rx task is running at the start of
            // the round.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || running.get() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Drains every activity started since the last round and opens each on the stack.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                open(next);
                busy = true;
            }
            // Walks from the top down so removing an entry does not shift the indices still to be
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    Activity done = stack.remove(i).pause().stop().destroy().get();
                    Intent asStarted = startedWith.remove(done);
                    // Only when the top finished does the one below get restarted, receive the
                    // result and resume; a finished activity lower down is just removed.
                    if (wasTop && !stack.isEmpty()) answer(done, asStarted, stack.get(stack.size() - 1).restart()).resume();
                    busy = true;
                }
            }
            quiet = busy ? 0 : quiet + 1;
            // Drawing the top window into a throwaway Picture acts as a frame, so animations and
            // scrollers advance; the size is at least 1 in case the window is not laid out yet.
            if (!stack.isEmpty()) { // a frame: scrollers (a ViewPager's page change) move when drawn
                View decor = top().getWindow().getDecorView();
                decor.draw(new Picture().beginRecording(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1)));
            }
            // Real time passes so io threads can finish requests and post their callbacks.
            Thread.sleep(60);
            // On the fourth quiet round the main looper's clock jumps 4 s, running delayed posts;
            // any work that leaves behind makes the next round busy and resets the count.
            if (quiet == 4) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
    }

    /** Hands the result of an activity started for result to the one below it, as the system does. */
    private static ActivityController<? extends Activity> answer(Activity done, Intent intent, ActivityController<? extends Activity> below) {
        // Reads the private intentRequestCodeMap of Robolectric's shadow instrumentation, which
        // maps each started intent to a record holding its request code.
        Map<Intent.FilterComparison, Object> requests = ReflectionHelpers.getField(
                Shadow.extract(InstrumentationRegistry.getInstrumentation()), "intentRequestCodeMap");
        Object started = requests.get(new Intent.FilterComparison(intent));
        // A request code of 0 or more means the activity was started for a result; plain
        // startActivity uses -1, so no result is delivered then.
        if (started != null && ReflectionHelpers.<Integer>getField(started, "requestCode") >= 0) {
            shadowOf(below.get()).receiveResult(intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        return below;
    }

    /** The open dialogs of the current activity, the latest last. */
    public List<Dialog> dialogs() {
        // Each dialog's context is unwrapped through ContextWrapper layers to its activity; only
        // showing dialogs of the top activity are kept, and contains() drops repeats of a dialog
        // shown more than once.
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top() && !dialogs.contains(d)) dialogs.add(d);
        }
        return dialogs;
    }

    /**
     * The top activity's window comes first and dialogs follow in the order shown; print() relies
     * on index 0 being the activity.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /**
     * Search order per root, latest dialog first: view with the id of that name, then a TextView
     * whose text equals key, then one whose text contains key, all on screen; a second pass finds
     * containing text anywhere shown and scrolls it into view. getIdentifier returns 0 for an
     * unknown name, which skips the id test.
     */
    public View find(String key) {
        // A key such as "ivAvatar#4" goes to nth() instead of the text and id search.
        if (key.matches(".+#\\d+")) return nth(key);
        List<View> roots = roots();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? first(roots.get(i), view -> view.getId() == id) : null;
            if (v == null) v = first(roots.get(i), view -> view instanceof TextView && ((TextView) view).getText().toString().equals(key));
            if (v == null) v = first(roots.get(i), view -> view instanceof TextView && ((TextView) view).getText().toString().contains(key));
            if (v != null) return v;
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = first(roots.get(i), view -> view instanceof TextView && ((TextView) view).getText().toString().contains(key), false);
            if (v != null) {
                // below the fold: scrolled to, as a user would
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                return v;
            }
        }
        throw new IllegalArgumentException("nothing shown as " + key);
    }

    /** The n-th (from 1) shown view of the current activity with the id, as "ivAvatar#4". */
    private View nth(String key) {
        // The last '#' splits name and index; the index counts from 1, so "#1" is the first match
        // and "#0" throws.
        int at = key.lastIndexOf('#');
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key.substring(0, at), "id",
                RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        withId(top().getWindow().getDecorView(), id, found);
        return found.get(Integer.parseInt(key.substring(at + 1)) - 1);
    }

    private static void withId(View v, int id, List<View> out) {
        // A hidden view hides its whole subtree, but shown views outside the visible area still
        // count, unlike first() with onScreen.
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The first view on screen (in a ViewPager, on the page shown) that matches. */
    private static View first(View v, Predicate<View> match) {
        return first(v, match, true);
    }

    /** The first shown view that matches: on screen, or anywhere. */
    private static View first(View v, Predicate<View> match, boolean onScreen) {
        // getGlobalVisibleRect returns false for views clipped out entirely, such as pages of a
        // ViewPager not shown; the search is pre-order, so a parent matches before its children.
        if (!v.isShown() || onScreen && !v.getGlobalVisibleRect(new Rect())) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), match, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(String key) {
        View v = find(key);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // When key is only part of a spanned text, the ClickableSpan whose text contains key is
        // clicked, as with a link inside a sentence; an exact text match skips this and clicks
        // normally.
        if (text instanceof Spanned && !text.toString().equals(key)) {
            Spanned s = (Spanned) text;
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().contains(key)) {
                    span.onClick(v);
                    return;
                }
            }
        }
        View target = v;
        // Climbs to the nearest ancestor with a click listener; meeting an AdapterView parent
        // first turns the tap into an item click at that row's position instead.
        while (target != null && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        (target != null && target.hasOnClickListeners() ? target : v).performClick();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        // A toast with a custom view is read from its android.R.id.message TextView; otherwise
        // ShadowToast's recorded text is used, null when no toast was shown.
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of the current activity and its dialogs, one a line. */
    public String screen() {
        // Texts of the activity first, then of each dialog, in the same form print() lists them.
        StringBuilder b = new StringBuilder();
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            for (String t : texts) b.append(t).append('\n');
        }
        return b.toString();
    }

    private void print() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("(no activity)");
            return;
        }
        Activity top = top();
        System.out.println("activity: " + top.getClass().getSimpleName());
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            System.out.println(i == 0 ? "screen:" : "dialog:");
            List<String> texts = new ArrayList<>();
            texts(roots.get(i), texts);
            for (String t : texts) System.out.println("  " + t);
        }
        // Only a toast shown since the last print is reported, by comparing the shadow's total
        // count with toastShown.
        if (ShadowToast.shownToastCount() > toastShown) {
            toastShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + toast());
        }
        // Prints the share requests added since the last print, advancing sharesShown past each.
        for (; sharesShown < JShare.requests.size(); sharesShown++) System.out.println("to WeChat: " + JShare.requests.get(sharesShown));
        if (top instanceof ExternalActivity) {
            List<?> sent = ((ExternalActivity) top).getSentEvents();
            // Events already printed for this activity are skipped using sentShown's count.
            for (int i = sentShown.getOrDefault(top, 0); i < sent.size(); i++) System.out.println("to page: " + sent.get(i));
            sentShown.put(top, sent.size());
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        View decor = top.getWindow().getDecorView();
        // Width and height are at least 1 because Bitmap.createBitmap throws on a zero size, as
        // for a window not laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (int i = 1; i < roots.size(); i++) {
            View d = roots.get(i);
            canvas.save();
            // Dialogs are drawn centred over the activity: a 900 px wide dialog on a 1080 px
            // window is shifted 90 px right.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // Files are named 01.png, 02.png and so on under target/screens, relative to the working
        // directory.
        File png = new File(dir, String.format("%02d.png", ++shot));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getPath());
    }

    private static void texts(View v, List<String> out) {
        // A shown WebView is reported by its URL before the visible-area check, so it is listed
        // even when clipped.
        if (v instanceof WebView && v.isShown()) out.add("web page: " + ((WebView) v).getUrl());
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            // An empty EditText is listed by its hint in parentheses, e.g. "(Phone)".
            if (s.isEmpty() && t instanceof EditText && t.getHint() != null) s = "(" + t.getHint() + ")";
            if (s.isEmpty()) return;
            String id = "";
            try {
                // A positive id gets its resource name as a prefix such as "tvName: "; NO_ID is -1
                // and is left out.
                id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            } catch (Exception ignored) {
                // an id made in code has no name
            }
            // Selected views are marked and line breaks are flattened so each view stays on one
            // output line.
            out.add(id + (v.isSelected() ? "[selected] " : "") + s.replace('\n', ' '));
        }
    }
}
