package com.java.onebuy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What a user does on a screen, for the job tests: taps in list rows, Enter in a search box, dialog buttons. */
public final class ScreenTaps {

    private ScreenTaps() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** the view with this id in the list's row at the position */
    public static <V extends View> V inRow(RecyclerView rv, int position, int id) {
        return row(rv, position).findViewById(id);
    }

    /** the list's row at the position, laid out */
    public static View row(RecyclerView rv, int position) {
        idleFor(20);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.scrollToPosition(position);
            idleFor(50);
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
            throw new AssertionError("row " + position + " is not shown: list " + rv.getWidth() + "x" + rv.getHeight() + " rows " + rv.getChildCount()
                    + " shown " + rv.isShown() + " " + rv.getLayoutManager() + " parent " + rv.getParent() + " " + ((View) rv.getParent()).getHeight());
        }
        return holder.itemView;
    }

    public static String textInRow(RecyclerView rv, int position, int id) {
        return ((TextView) inRow(rv, position, id)).getText().toString();
    }

    /** a tap on a view inside a list row, through the list's touch listener as a finger would */
    public static void tapInRow(RecyclerView rv, int position, int id) {
        // past the double-tap time of the last tap, and laid out
        idleFor(400);
        View child = inRow(rv, position, id);
        int[] at = new int[2];
        child.getLocationOnScreen(at);
        int[] rvAt = new int[2];
        rv.getLocationOnScreen(rvAt);
        float x = at[0] + child.getWidth() / 2f;
        float y = at[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            e.offsetLocation(-rvAt[0], -rvAt[1]);
            rv.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** the view with this id that is not inside the given list (a header beside a list whose rows use the same ids) */
    public static <V extends View> V outside(Activity act, int id, View list) {
        return outside(act.getWindow().getDecorView(), id, list);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V outside(View root, int id, View list) {
        if (root == list) {
            return null;
        }
        if (root.getId() == id) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = outside(((ViewGroup) root).getChildAt(i), id, list);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the Enter key in a focused input */
    public static void pressEnter(Activity act, EditText et) {
        et.requestFocus();
        shadowOf(act).setCurrentFocus(et);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** the visible view with exactly this text under root, or null */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the latest dialog, which must be showing */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return d;
    }

    /** taps the button with this text in the latest dialog */
    public static void clickInDialog(String text) {
        TextView button = findText(dialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        button.performClick();
        idle();
    }

    /** whether the latest dialog is showing this text */
    public static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null;
    }

    /** taps the item with this title in the latest popup menu */
    public static void clickInPopup(String title) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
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

    /** the first view of the type under root, or null */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** types into the latest dialog's input and taps 发送 (the comment and signature box) */
    public static void sendInDialog(String text) {
        View root = dialog().getWindow().getDecorView();
        firstEditText(root).setText(text);
        clickInDialog("发送");
    }

    private static EditText firstEditText(View root) {
        return find(root, EditText.class);
    }
}
