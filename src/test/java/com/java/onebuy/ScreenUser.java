package com.java.onebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendStandIn;

/**
 * What a user does in the job tests: logs in and out, opens screens and sees which ones they start, lets the main
 * looper run, lays out list rows and taps in them, reads texts, answers dialogs and popups, presses Enter in a search
 * box and calls an H5 page's bridge. An instance keeps the screens it opened, to close them after the test.
 */
public final class ScreenUser {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    // ---- the user and the back end

    /** the back-end stand-in with the user logged in; stop it with {@link #stopAndLogOut} */
    public static BackendStandIn startLoggedIn(String token, String uid) throws Exception {
        BackendStandIn backend = TestBackend.start();
        logIn(token, uid);
        return backend;
    }

    /** after a test: stops the back end and logs the user out, in the app's prefs and in PersonalInfo */
    public static void stopAndLogOut(BackendStandIn backend) throws Exception {
        backend.stop();
        PersonalInfo.getSPOutCommit(RuntimeEnvironment.getApplication());
        logOut();
    }

    /** the user is logged in, as a login leaves PersonalInfo */
    public static void logIn(String token, String uid) {
        PersonalInfo.TOKEN = token;
        PersonalInfo.UID = uid;
        PersonalInfo.PalaceNominationUID = uid;
    }

    /** a device has an Android id (the request headers carry it); the user is logged in with these points and balance */
    public static void device(String token, String uid, String score, String account) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        logIn(token, uid);
        PersonalInfo.SCORE = score;
        PersonalInfo.ACCOUNT = account;
    }

    /** the user is logged out: what a login, the account, a cart or a game left in PersonalInfo is back as at the start */
    public static void logOut() {
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.PalaceNominationUID = "";
        PersonalInfo.CID = "0";
        PersonalInfo.SCORE = "0";
        PersonalInfo.ACCOUNT = "0";
        PersonalInfo.BUY = false;
        PersonalInfo.JBTM_STATUS = "";
        PersonalInfo.JBTM_TYPE = "";
        PersonalInfo.MESSAGE_FLAG = false;
        PersonalInfo.USER_NAME = "";
    }

    // ---- screens

    /** starts the screen as its caller does and keeps it, to be closed by {@link #closeAll} */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** closes every screen the test opened, newest first, so none keeps listening to the socket */
    public void closeAll() {
        Collections.reverse(screens);
        for (ActivityController<?> controller : screens) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        screens.clear();
        idle();
    }

    /** the next screen started (by any screen), taken off the list, or null */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** the class name of the next screen started, taken off the list (null for none) */
    public static String nextScreen(Activity activity) {
        Intent intent = next(activity);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** the next screen started, which must be of the expected type */
    public static Intent started(Activity activity, Class<?> expected) {
        Intent intent = next(activity);
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** the last screen started (by any screen) of this type since the last call, or null */
    public static Intent started(Class<?> type) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** forgets the screens started so far */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    // ---- the main looper

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lets the clock run on, e.g. past a refresh header that closes after 2 s */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** lets requests on their way arrive, then posted work and short animations run */
    public static void settle() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idleFor(300);
    }

    // ---- what a screen shows

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the first view of the type under view, or null */
    public static <T extends View> T find(View view, Class<T> type) {
        return type.cast(first(view, type::isInstance, group -> true));
    }

    /** the screen's own view with this id (list rows may reuse the id) */
    @SuppressWarnings("unchecked")
    public static <V extends View> V fixed(Activity activity, int id) {
        return (V) first(activity.getWindow().getDecorView(), view -> view.getId() == id, group -> !(group instanceof RecyclerView));
    }

    /** the TextView showing exactly this text under view, shown or not, or null */
    public static TextView withText(View view, String text) {
        return (TextView) first(view, shows(text), group -> true);
    }

    /** the visible view with exactly this text under root, or null */
    public static TextView findText(View root, String text) {
        return (TextView) first(root, view -> view.getVisibility() == View.VISIBLE && shows(text).test(view),
                group -> group.getVisibility() == View.VISIBLE);
    }

    private static Predicate<View> shows(String text) {
        return view -> view instanceof TextView && text.equals(((TextView) view).getText().toString());
    }

    /** the first view under view (itself included) that is wanted, looking inside the groups that may be opened */
    private static View first(View view, Predicate<View> wanted, Predicate<ViewGroup> open) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup && open.test((ViewGroup) view)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), wanted, open);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the visible view with exactly this text on the screen, which must be there */
    public static TextView shownWithText(Activity activity, String text) {
        TextView found = findText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        return found;
    }

    /** the texts the view shows, in order */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** a screen's private state, only to wait for an answer the screen keeps without showing it */
    public static Object field(Object screen, String name) throws Exception {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }

    // ---- list rows

    /** the list's row at the position, laid out (scrolled to, as a user would) */
    public static View row(RecyclerView rv, int position) {
        if (rv.isLayoutRequested() || rv.hasPendingAdapterUpdates()) {
            // a frame: the list lays out what its adapter holds
            idleFor(20);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // posted work and short animations
            idleFor(300);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            rv.scrollToPosition(position);
            settle();
            if (rv.isLayoutRequested()) {
                // a screen behind another one gets no frames: lay it out as its window would
                View root = rv.getRootView();
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            }
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            // a list the screen has no room for: tall enough for every row of these short lists
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 40000);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown: list " + rv.getWidth() + "x" + rv.getHeight() + " rows " + rv.getChildCount()
                    + " shown " + rv.isShown() + " " + rv.getLayoutManager() + " parent " + rv.getParent() + " " + ((View) rv.getParent()).getHeight());
        }
        return holder.itemView;
    }

    /** the view with this id in the list's row at the position */
    public static <V extends View> V inRow(RecyclerView rv, int position, int id) {
        return row(rv, position).findViewById(id);
    }

    public static String textInRow(RecyclerView rv, int position, int id) {
        return ((TextView) inRow(rv, position, id)).getText().toString();
    }

    /** a tap on the view with this id in a list row, past the double-tap time of the last tap */
    public static void tapInRow(RecyclerView rv, int position, int id) {
        idleFor(400);
        tapInList(rv, inRow(rv, position, id));
    }

    /** a finger tap on a view inside the list's row, through the list's touch listener (for lists that find the tapped child themselves) */
    public static void tapInList(RecyclerView rv, View child) {
        int[] at = new int[2];
        child.getLocationOnScreen(at);
        int[] list = new int[2];
        rv.getLocationOnScreen(list);
        float x = at[0] + child.getWidth() / 2f;
        float y = at[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            e.offsetLocation(-list[0], -list[1]);
            rv.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    // ---- gestures

    /** a finger tap on the view, through the window it is shown in */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** a finger drag on the view by dy pixels (positive pulls down), released at the end */
    public static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** clicks the view with this text under root */
    public static void click(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        settle();
    }

    /** types the text into the input and presses Enter, as in a search box */
    public static void pressEnter(Activity activity, EditText input, String text) {
        input.setText(text);
        input.requestFocus();
        shadowOf(activity).setCurrentFocus(input);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    // ---- dialogs and popups

    /** the dialog shown last, if it is still showing, or null */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** the window of the dialog showing */
    public static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** the message of the notice dialog (CommonNoticeDialog) shown last */
    public static String notice() {
        Dialog dialog = dialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.notice_content)).getText().toString();
    }

    /** the texts of the dialog shown last, or an empty list when none shows */
    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
    }

    /** whether the dialog showing shows this text */
    public static boolean dialogShows(String text) {
        return dialog() != null && findText(dialogView(), text) != null;
    }

    /** taps the button with this text in the dialog showing */
    public static void clickInDialog(String text) {
        TextView button = dialog() == null ? null : findText(dialogView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in a dialog showing");
        }
        button.performClick();
        idle();
    }

    /** types into the input of the dialog showing and taps 发送 (the comment and signature box) */
    public static void sendInDialog(String text) {
        find(dialogView(), EditText.class).setText(text);
        clickInDialog("发送");
    }

    /** the popup window shown last */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** taps the item with this title in the popup menu showing */
    public static void clickInPopup(String title) {
        PopupWindow popup = popup();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup is showing");
        }
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            TextView text = findText(item, title);
            if (text != null && text.hasOnClickListeners()) {
                // a row whose text takes the tap itself
                text.performClick();
                idle();
                return;
            }
            if (text != null || title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the popup");
    }

    // ---- H5 pages

    private static WebView webView(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        if (web == null) {
            throw new AssertionError("no web page on " + activity.getClass().getSimpleName());
        }
        return web;
    }

    /** the address the screen's web page loaded last */
    public static String loaded(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** the object the H5 page of the screen reaches as window.name */
    public static Object bridge(Activity activity, String name) {
        return shadowOf(webView(activity)).getJavascriptInterface(name);
    }

    /** the page's script calls a method of the bridge */
    public static Object js(Object bridge, String method, Object... args) throws Exception {
        for (Class<?> c = bridge.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    Object result = m.invoke(bridge, args);
                    idle();
                    return result;
                }
            }
        }
        throw new AssertionError("the bridge has no " + method);
    }

    /** as {@link #js}, from another thread, as the web view's bridge calls it */
    public static void jsOnBridgeThread(Object bridge, String method) throws Exception {
        Throwable[] failed = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                Method m = bridge.getClass().getDeclaredMethod(method);
                m.setAccessible(true);
                m.invoke(bridge);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        thread.start();
        thread.join();
        if (failed[0] != null) {
            throw new AssertionError("the bridge failed", failed[0]);
        }
        idle();
    }
}
