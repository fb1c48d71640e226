package com.java.onebuy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.java.onebuy.PersonInfo.PersonalInfo;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** What the F, G and J job tests do as a user: log in, lay out list rows, tap them, call an H5 page's bridge. */
final class ScreenUser {

    private ScreenUser() {
    }

    /** a device has an Android id (the request headers carry it); the user is logged in */
    static void device(String token, String uid, String score, String account) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        PersonalInfo.TOKEN = token;
        PersonalInfo.UID = uid;
        PersonalInfo.SCORE = score;
        PersonalInfo.ACCOUNT = account;
    }

    static void logout() {
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.SCORE = "0";
        PersonalInfo.ACCOUNT = "0";
        PersonalInfo.BUY = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lays the list out on a phone-sized screen and returns the row at position */
    static View row(RecyclerView rv, int position) {
        // tall enough for every row of these short lists
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // a row further along a horizontal list
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 40000);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    /** a finger tap on a view inside the list's row (for lists that listen to touches) */
    static void tap(RecyclerView rv, View child) {
        int[] screen = new int[2];
        child.getLocationOnScreen(screen);
        int[] list = new int[2];
        rv.getLocationOnScreen(list);
        float x = screen[0] + child.getWidth() / 2f;
        float y = screen[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            e.offsetLocation(-list[0], -list[1]);
            rv.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** a screen's private state, only to wait for an answer the screen keeps without showing it */
    static Object field(Object screen, String name) throws Exception {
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

    /** the screen's own view with this id (list rows may reuse the id) */
    static View fixed(Activity activity, int id) {
        return fixed(activity.getWindow().getDecorView(), id);
    }

    private static View fixed(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = fixed(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the class name of the next screen the activity started (null for none) */
    static String next(Activity activity) {
        android.content.Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** the object the H5 page of the screen reaches as window.name */
    static Object bridge(Activity activity, String name) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        if (web == null) {
            throw new AssertionError("no web page on " + activity.getClass().getSimpleName());
        }
        return shadowOf(web).getJavascriptInterface(name);
    }

    /** the page's script calls a method of the bridge */
    static Object js(Object bridge, String method, Object... args) throws Exception {
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                Object result = m.invoke(bridge, args);
                idle();
                return result;
            }
        }
        throw new AssertionError("the bridge has no " + method);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the TextView showing exactly this text under view, or null */
    static android.widget.TextView text(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
