/*
 * Drives the app's activities by hand under Robolectric. The constructor starts the launcher
 * activity, and run parses one command line, acts on the screen, then calls pump. pump drains the
 * main looper, moves its clock over short delays, steps scrolls, copies new toasts and calls
 * followActivities, until fifteen quiet rounds come in a row. followActivities keeps stack and
 * requests in step, index for index: it starts what the top activity launched, ends finishing
 * activities and hands results and resumption to the one below. screen and find walk the same
 * roots (the activity's decor view, then each showing dialog's), so what screen lists is what tap,
 * type and swipe can name.
 */
package com.renvira.learn.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvira.learn.activity.LauncherActivity;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of the start (Android here is Robolectric): starts the app from LauncherActivity,
 * keeps its activity stack, and answers the commands screen, tap, type, enter, swipe, back, push,
 * wait and shot.
 */
public class Host {
    /**
     * Controllers from the bottom of the task to the top; the last entry is the resumed activity
     * that activity() returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The last activity that ended: what it started before ending still opens. */
    private Activity ended;
    /**
     * Runs parallel to stack: requests.get(i) is the start request that opened stack.get(i), so
     * both lists must grow and shrink together.
     */
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    /** Intents that no activity of the app answers (another app's screen). */
    public final List<Intent> outside = new ArrayList<>();
    /** The texts of the toasts shown since the last screen, and how many toasts were shown in all. */
    private final List<String> toasts = new ArrayList<>();
    /**
     * How many entries of the application's shown-toast list have already been copied into toasts,
     * so each toast is read once.
     */
    private int toastCount;

    /**
     * setup() takes the launcher through create, start and resume; the null request keeps index 0
     * of requests beside it, and pump then follows whatever the launcher starts at once.
     */
    public Host() {
        stack.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        requests.add(null);
        pump();
    }

    /**
     * Null once every activity has left the stack.
     */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Ends the app: every activity is finished and destroyed. */
    public void close() {
        // Each pump lets followActivities destroy and remove the finished top; the bound of 20
        // ends the loop even if the stack never empties.
        for (int i = 0; activity() != null && i < 20; i++) {
            activity().finish();
            pump();
        }
    }

    /** Runs one command line and returns its answer. */
    public String run(String line) throws IOException {
        // The split stops at three parts so the last keeps its spaces: "type query hello world"
        // gives w[2] = "hello world". rest keeps everything after the command, so "tap Sign in"
        // looks for "Sign in" and push gets the whole JSON.
        String[] w = line.trim().split(" ", 3);
        String rest = line.trim().substring(w[0].length()).trim();
        String answer = "ok";
        switch (w[0]) {
            // screen and unknown commands return before pump, so they leave the app's state as it
            // was (screen only clears the toast list).
            case "screen": return screen();
            case "tap": answer = tap(rest); break;
            // With no text the field is cleared; without a view name w[1] throws, and the caller
            // answers with the exception.
            case "type": ((EditText) find(w[1], true)).setText(w.length > 2 ? w[2] : ""); break;
            case "enter": enter((EditText) find(w[1], true)); break;
            case "swipe": swipe(find(w[1], false), w.length > 2 ? w[2] : "up"); break;
            case "back": back(); break;
            case "push": push(rest); break;
            // Moves the main looper's clock forward by the given milliseconds, running every task
            // that falls due within that span.
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1]))); break;
            case "shot": shot(rest); break;
            default: return "unknown command: " + w[0];
        }
        // Lets the command's effects (new activities, finished ones, toasts, network replies)
        // settle before the answer is returned.
        pump();
        return answer;
    }

    /**
     * Lets the main looper and the app's background work run until both are idle. Work due within
     * a frame or two (animations, scrolls) runs too, up to two seconds of the app's clock.
     */
    public void pump() {
        // A wall-clock cap of 15 seconds, so work that never goes idle cannot hold a command
        // forever.
        long end = System.currentTimeMillis() + 15000;
        long animated = 0;
        // Counts rounds in a row with nothing done; with the 20 ms sleep per quiet round, fifteen
        // of them means about 300 ms of stillness.
        int quiet = 0;
        while (quiet < 15 && System.currentTimeMillis() < end) {
            boolean busy = false;
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            if (!main.isIdle()) {
                main.idle();
                busy = true;
            } else if (animated < 2000 && main.getNextScheduledTaskTime().toMillis() > 0) {
                long due = main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                if (due <= 50) {
                    // At least one millisecond, so the clock moves even when a task is already
                    // due.
                    main.idleFor(Duration.ofMillis(Math.max(due, 1)));
                    animated += Math.max(due, 1);
                    busy = true;
                }
            }
            // No draw pass runs here, so scrollers are stepped by hand each round to let a fling
            // or page change finish.
            for (View root : roots()) computeScrolls(root);
            for (List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts(); toastCount < shown.size(); toastCount++) {
                // The toast text is read from the shadow's text field by reflection.
                toasts.add(String.valueOf((Object) ReflectionHelpers.getField(shadowOf(shown.get(toastCount)), "text")));
            }
            // Starting or ending activities and running Rx or OkHttp threads count as work too, so
            // a reply still in flight keeps pump waiting.
            busy |= followActivities() || backgroundBusy();
            if (busy) {
                quiet = 0;
            } else {
                quiet++;
                // An interrupt ends pump at once, whatever is left undone.
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
        }
    }

    /** What a draw pass does for scrolling views (a pager's page change ends there). */
    private static void computeScrolls(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) computeScrolls(g.getChildAt(i));
        }
    }

    /** True while a thread of RxJava's or OkHttp's pools is running (a call in flight). */
    private static boolean backgroundBusy() {
        // Only threads in the RUNNABLE state count; pooled threads parked between tasks do not
        // keep pump busy.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp")) && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** What the push service does when the user opens a notification: JPush's broadcast with the JSON as its extras. */
    private void push(String json) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage confines the broadcast to the app's own receivers.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, json));
    }

    /** The keyboard's action key (search, done, ...) on the EditText. */
    private void enter(EditText edit) {
        // The mask drops the flag bits, so actionSearch combined with flagNoExtractUi still gives
        // IME_ACTION_SEARCH; with no action set, the key acts as Done.
        int action = edit.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        edit.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** A finger drawn across the view: "up" moves the content up (scrolls on), "left" pages on. */
    private void swipe(View v, String direction) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Starts from the view's centre in window coordinates, since events go to the root view.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        float dx = 0, dy = 0;
        switch (direction) {
            case "up": dy = -v.getHeight() * 0.6f; break;
            case "down": dy = v.getHeight() * 0.6f; break;
            case "left": dx = -v.getWidth() * 0.6f; break;
            default: dx = v.getWidth() * 0.6f; break;
        }
        // Shifts the start back by half the stroke so the gesture is centred on the view: for a
        // height of 400, dy is -240 and y runs from centre + 120 to centre - 120.
        y -= dy / 2;
        x -= dx / 2;
        View root = v.getRootView();
        long start = SystemClock.uptimeMillis();
        // Sent to the root so parents such as lists and pagers can intercept the gesture as with a
        // real touch.
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each a tenth of the stroke further on.
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // Up and down, the finger rests before it lifts, so a list moves by the distance drawn, without
        // a fling; left and right it lifts at speed, so a pager turns its page.
        long lift = start + (dy != 0 ? 400 : 110);
        // A last move at the lift time before ACTION_UP sets the speed the view measures at
        // release.
        root.dispatchTouchEvent(MotionEvent.obtain(start, lift, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(start, lift, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * Returns true when the stack changed or an intent went outside, which keeps pump working.
     * Robolectric hands out one started intent per call, so several starts are followed one per
     * pump round.
     */
    private boolean followActivities() {
        boolean changed = false;
        Activity top = activity();
        // With the stack empty, the last ended activity is asked instead, so an activity that
        // started another and then finished still opens it.
        if (top == null) top = ended;
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            // An intent no activity resolves goes to outside; the method returns at once and
            // finishing activities are handled in the next round.
            if (next != null && next.intent.resolveActivity(top.getPackageManager()) == null) {
                outside.add(next.intent);
                return true;
            }
            if (next != null) {
                Intent intent = next.intent;
                int at = singleTaskIndex(intent);
                if (at >= 0) {
                    // singleTask: the activities above the instance end, and the instance gets the intent.
                    boolean covered = at < stack.size() - 1;
                    // Only an instance that is covered is paused; one already on top receives
                    // newIntent while resumed.
                    if (covered) stack.get(stack.size() - 1).pause();
                    while (stack.size() > at + 1) {
                        stack.remove(stack.size() - 1).stop().destroy();
                        // Keeps requests the same length as stack as the entries above the
                        // instance go.
                        if (requests.size() > stack.size()) requests.remove(stack.size());
                    }
                    stack.get(at).newIntent(intent);
                    // Once the activities above it are gone, the instance comes back to the front
                    // through restart and resume.
                    if (covered) stack.get(at).restart().resume();
                    return true;
                }
                // CLEAR_TASK destroys the whole stack and forgets its requests, so the new
                // activity becomes the bottom entry at index 0.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
                    requests.clear();
                } else if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                // Added before the new controller, so the request and its activity share an index.
                requests.add(next);
                stack.add(start(intent));
                changed = true;
            }
        }
        // Walks down from the top so removing index i leaves the indexes still to visit unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            ShadowActivity done = shadowOf(c.get());
            // Only the top is resumed; the others were paused already when they were covered.
            if (wasTop) c.pause();
            c.stop().destroy();
            stack.remove(i);
            ended = c.get();
            // The request that opened the ended activity is taken out at the same index, keeping
            // the lists aligned.
            ShadowActivity.IntentForResult request = requests.size() > i ? requests.remove(i) : null;
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                // A request code of -1 marks a plain startActivity; only a start for result
                // delivers the ended activity's result code and data to the activity below.
                if (request != null && request.requestCode >= 0) {
                    shadowOf(below.get()).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
                }
                // The activity below only returns to the front when the ended one was the top.
                below.restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** Where the stack holds the activity of the intent, if its launch mode is singleTask; else -1. */
    private int singleTaskIndex(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        try {
            // Only called for intents that resolved, so the component is known; a
            // NameNotFoundException becomes an IllegalStateException.
            ActivityInfo info = pm.getActivityInfo(intent.resolveActivity(pm), 0);
            if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return -1;
            for (int i = 0; i < stack.size(); i++) {
                // Matched on class name against the manifest entry; an instance that is finishing
                // is passed over, so a fresh one is started instead.
                if (stack.get(i).get().getClass().getName().equals(info.name) && !stack.get(i).get().isFinishing()) return i;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return -1;
    }

    /** The activities of the stack, from the bottom. */
    public List<Activity> activities() {
        List<Activity> result = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) result.add(c.get());
        return result;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The activity class is loaded by the name of the component the intent resolves to.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
            // A copy: the controller names the activity in the intent, which the request must not see.
            return Robolectric.buildActivity(type, new Intent(intent)).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void back() {
        // A showing popup is closed first, else the top dialog gets Back, else the activity; an
        // activity that finishes is removed by the next pump.
        Dialog dialog = topDialog();
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else if (activity() != null) {
            activity().onBackPressed();
        }
    }

    /** The visible views: the activity's, then those of a dialog over it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Activity first and dialogs in the order they were shown, so the last root is the topmost
        // window.
        if (activity() != null) roots.add(activity().getWindow().getDecorView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /** The dialogs up, but for those of an activity that ended: the window manager removed their windows. */
    private List<Dialog> dialogs() {
        List<Dialog> result = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            boolean ended = c instanceof Activity && ((Activity) c).isDestroyed();
            // Skips dialogs already dismissed or listed, since the shadow's list can hold the same
            // dialog more than once.
            if (d.isShowing() && !ended && !result.contains(d)) result.add(d);
        }
        return result;
    }

    private Dialog topDialog() {
        List<Dialog> d = dialogs();
        return d.isEmpty() ? null : d.get(d.size() - 1);
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = activity();
        // With the stack empty there is nothing left to list.
        if (a == null) return "app ended";
        out.append("activity ").append(a.getClass().getName()).append('\n');
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) fragments(f, out, "");
        }
        for (Dialog d : dialogs()) out.append("dialog ").append(d.getClass().getName()).append('\n');
        // Toasts are listed once and then cleared, so each screen shows only those since the last
        // one.
        for (String toast : toasts) out.append("toast \"").append(toast).append("\"\n");
        toasts.clear();
        PopupMenu popup = popup();
        if (popup != null) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if (popup.getMenu().getItem(i).isVisible()) out.append("  menu item \"").append(popup.getMenu().getItem(i).getTitle()).append("\"\n");
            }
        }
        for (View root : roots()) views(root, out);
        return out.toString().trim();
    }

    private void fragments(Fragment f, StringBuilder out, String indent) {
        // Hidden fragments and their children are skipped, but a DialogFragment with a live dialog
        // is listed even when it does not count as visible.
        if (!f.isVisible() && !(f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)) return;
        out.append(indent).append("fragment ").append(f.getClass().getName()).append('\n');
        for (Fragment child : f.getChildFragmentManager().getFragments()) fragments(child, out, indent + "  ");
    }

    /** Shown, and not wholly beside the window (as a pager's other pages are). */
    private static boolean visible(View v) {
        if (!v.isShown()) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int width = v.getRootView().getWidth();
        // A width of zero means the window is not laid out yet, so the view counts as visible.
        // With a window 720 wide, a pager page at x = 720 or at x = -720 is off the window and
        // hidden; Math.max keeps a zero-width view at x = 0 visible.
        return width == 0 || (at[0] + Math.max(v.getWidth(), 1) > 0 && at[0] < width);
    }

    private void views(View v, StringBuilder out) {
        if (!visible(v)) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // Only views with an id name or some text are listed, with "-" for no id; children are
        // walked either way.
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ").append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) out.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (v instanceof CompoundButton) out.append(" checked=").append(((CompoundButton) v).isChecked());
            out.append('\n');
        }
        if (v instanceof Toolbar) {
            Menu menu = ((Toolbar) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) out.append("  menu item \"").append(menu.getItem(i).getTitle()).append("\"\n");
            }
        }
        if (v instanceof WebView) page((WebView) v, out, null);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), out);
        }
    }

    private static String idName(View v) {
        // Ids below 0x01000000 are treated like NO_ID and given no name; a lookup failure also
        // gives null.
        if (v.getId() == View.NO_ID || v.getId() < 0x01000000) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The visible view whose id name is X, else whose text is X; "X#N" takes the N-th (from 1). */
    public View find(String key, boolean byIdOnly) {
        int n = 1;
        int hash = key.lastIndexOf('#');
        // hash > 0 keeps a key that starts with "#" whole; "Next#2" gives n = 2 and key "Next",
        // while a suffix that is not digits stays part of the key.
        if (hash > 0 && key.substring(hash + 1).matches("\\d+")) {
            n = Integer.parseInt(key.substring(hash + 1));
            key = key.substring(0, hash);
        }
        List<View> byId = new ArrayList<>();
        List<View> byText = new ArrayList<>();
        List<View> roots = roots();
        // Roots are walked from the top, so matches in a dialog come before those in the activity
        // under it.
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), key, byId, byText);
        // Id matches win over text matches; with byIdOnly (type and enter) text matches are never
        // used.
        List<View> found = byId.isEmpty() && !byIdOnly ? byText : byId;
        if (found.size() < n) throw new IllegalArgumentException("no visible view " + key + (n > 1 ? "#" + n : ""));
        return found.get(n - 1);
    }

    private void collect(View v, String key, List<View> byId, List<View> byText) {
        if (!visible(v)) return;
        if (key.equals(idName(v))) byId.add(v);
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) byText.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), key, byId, byText);
        }
    }

    /** The popup menu on screen, if any. */
    private PopupMenu popup() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Only the latest popup is considered, and only while it shows.
        return popup != null && shadowOf(popup).isShowing() ? popup : null;
    }

    /**
     * Taps the item of the popup menu titled X, else the view named X, else the link whose text is X.
     * A disabled view takes no tap.
     */
    private String tap(String key) {
        PopupMenu popup = popup();
        if (popup != null) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (item.isVisible() && key.contentEquals(item.getTitle())) {
                    // The popup closes before its listener runs, as it would on a real tap.
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    return "ok";
                }
            }
        }
        try {
            // An IllegalArgumentException from find means no view matched, so links, menu items
            // and spans are tried before the error is passed on.
            return click(find(key, false)) ? "ok" : "disabled: " + key;
        } catch (IllegalArgumentException notFound) {
            for (View root : roots()) {
                if (tapLink(root, key)) return "ok";
            }
            throw notFound;
        }
    }

    private boolean tapLink(View v, String key) {
        if (!visible(v)) return false;
        if (v instanceof Toolbar) {
            Menu menu = ((Toolbar) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible() && key.contentEquals(menu.getItem(i).getTitle())) {
                    // The item's action ran, whatever its handler answers.
                    menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                    return true;
                }
            }
        }
        if (v instanceof WebView && page((WebView) v, new StringBuilder(), key)) return true;
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                // Only a span whose covered text equals the key exactly is clicked.
                if (key.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                    span.onClick(v);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (tapLink(g.getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    /**
     * An anchor with a quoted href; DOTALL and the lazy text group let the link text span lines
     * and stop at the first closing tag.
     */
    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL);

    /**
     * What a WebView shows: its page, asked for through the app's WebViewClient as the WebView would
     * (else fetched plainly), as lines of text and links. With a key, follows the link whose text
     * (or address) is the key instead: the WebViewClient may take it, else the WebView loads it.
     */
    private boolean page(WebView web, StringBuilder out, String key) {
        String url = shadowOf(web).getLastLoadedUrl();
        if (url == null) return false;
        WebViewClient client = shadowOf(web).getWebViewClient();
        String html;
        try {
            // A null response from the client, or no client, means the page is fetched straight
            // from its URL.
            WebResourceResponse response = client == null ? null : client.shouldInterceptRequest(web, request(url));
            InputStream in = response != null ? response.getData() : new URL(url).openStream();
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            out.append("  page error ").append(e).append('\n');
            return false;
        }
        Matcher nth = key == null ? null : Pattern.compile("(.*)#(\\d+)").matcher(key);
        // A "#N" suffix skips N - 1 matches: for "More#2" skip is 1, the first "More" link turns
        // it to 0 and the second is followed.
        int skip = nth != null && nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0;
        if (nth != null && nth.matches()) key = nth.group(1);
        Matcher link = LINK.matcher(html);
        while (link.find()) {
            String href = unescape(link.group(1));
            String text = unescape(link.group(2).replaceAll("<[^>]*>", "")).trim();
            if (key == null) {
                out.append("  link \"").append(text).append("\" -> ").append(href).append('\n');
            } else if ((key.equals(text) || key.equals(href)) && skip-- == 0) {
                String to = href.contains("://") ? href : URI.create(url).resolve(href).toString();
                // The WebView loads the address only when the client does not take it over.
                if (client == null || !client.shouldOverrideUrlLoading(web, to)) web.loadUrl(to);
                return true;
            }
        }
        // Scripts and styles go with their content, and closing block tags become line breaks, so
        // the page prints as lines of text.
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("(?i)<(br|/p|/div|/li|/tr|/h\\d|/title)[^>]*>", "\n");
        for (String line : unescape(text.replaceAll("<[^>]*>", "")).split("\n")) {
            if (key == null && !line.isBlank()) out.append("  page \"").append(line.trim()).append("\"\n");
        }
        // Printing mode, or a key that matched no link, both return false.
        return false;
    }

    private static String unescape(String html) {
        // &amp; is replaced last, so "&amp;lt;" becomes the text "&lt;" rather than "<".
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture and no headers, as a first page load would be asked for.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Clicks the view, or the nearest clickable view around it (a list row's click goes to its row);
     * false if that view is disabled, which takes no click.
     */
    private boolean click(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        // When no ancestor is clickable, the view itself is clicked.
        target = target.isClickable() ? target : v;
        // A disabled target is not clicked and the caller answers "disabled".
        if (!target.isEnabled()) return false;
        target.performClick();
        return true;
    }

    private void shot(String file) throws IOException {
        // The last root is the topmost window, a dialog when one is showing.
        View root = roots().get(roots().size() - 1);
        // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out gives a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
