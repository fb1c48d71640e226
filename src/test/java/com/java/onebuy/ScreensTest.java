package com.java.onebuy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // every screen the manifest registers can inflate its layout: none fails for want of a resource or a view of
    // the type the code casts to (a screen opened without its caller's extras may stop for want of them); laid out
    // at phone size, each screen a logged-in user sees shows something besides its title bar, save
    // those that show only what their caller hands them: a banner's picture, a shipment's number, and the reply
    // list that nothing opens and the code gives no adapter
    @Test
    public void everyRegisteredScreenStarts() throws Exception {
        BackendStandIn backend = ScreenUser.startLoggedIn("tok", "7");
        List<String> failures = new ArrayList<>();
        List<String> fedByCaller = Arrays.asList("BannerImageActivity", "LogisticssAct", "SupportReplyDetailsActivity");
        try {
            ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo("com.java.onebuy", PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : screens) {
                ScreenUser user = new ScreenUser();
                try {
                    Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                    Activity activity = user.open(type);
                    View screen = activity.getWindow().getDecorView();
                    // a screen that closes at once (it hands on, or has no picture to crop) is not seen
                    boolean seen = !activity.isFinishing() && !fedByCaller.contains(type.getSimpleName());
                    // what the back end answers
                    for (int i = 0; seen && i < 25 && !showsContent(screen); i++) {
                        ScreenUser.settle();
                    }
                    if (seen && !showsContent(screen)) {
                        failures.add(info.name + " shows nothing");
                    }
                } catch (Throwable e) {
                    if (!forWantOfResourceOrView(e)) {
                        continue;
                    }
                    StringWriter w = new StringWriter();
                    e.printStackTrace(new PrintWriter(w));
                    String[] lines = w.toString().split("\n");
                    StringBuilder b = new StringBuilder(info.name);
                    for (int i = 0; i < Math.min(lines.length, 8); i++) b.append("\n   ").append(lines[i]);
                    failures.add(b.toString());
                } finally {
                    // closed, with what it left on the main looper run out, so that no screen leaves the next one
                    // a layout its data broke; a screen broken so closes as far as it lets, and closeAll runs again
                    for (int i = 0; i < 10; i++) {
                        try {
                            user.closeAll();
                            break;
                        } catch (Throwable e) {
                            // once more
                        }
                    }
                }
            }
        } finally {
            ScreenUser.stopAndLogOut(backend);
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    // the dialogs, rows and rule pages that the screens above don't lay out show something too
    @Test
    public void dialogsRowsAndRulesShowSomething() {
        int[] layouts = {R.layout.dialog_kjruler, R.layout.dialog_ruler, R.layout.custom_loading, R.layout.empty_view,
                R.layout.error_view, R.layout.item_adventure_star, R.layout.arena_rule, R.layout.game_duo_rule,
                R.layout.game_gun_rule, R.layout.game_in_rule, R.layout.game_palace_rule, R.layout.game_run_rule,
                R.layout.game_yan_rule, R.layout.game_zhuan_rule, R.layout.game_zuo_rule};
        List<String> blank = new ArrayList<>();
        for (int layout : layouts) {
            View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
            if (!showsContent(view)) {
                blank.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout));
            }
        }
        assertTrue(String.join(", ", blank), blank.isEmpty());
    }

    /** laid out at phone size, the view shows a text, a picture, a spinner or a web page outside a title bar */
    private static boolean showsContent(View view) {
        if (view.getRootView() == view) {
            // a window fills the screen; a dialog's or row's layout takes what it needs
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920,
                    view.getParent() == null ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        if (view.getVisibility() != View.VISIBLE || view instanceof Toolbar || view.getId() == R.id.header) {
            return false;
        }
        if (view instanceof WebView || view instanceof EditText) {
            // an input shows its box; Robolectric's web view has no size
            return true;
        }
        if (!(view instanceof ViewGroup) && (view.getWidth() == 0 || view.getHeight() == 0)) {
            return false;
        }
        if (view instanceof TextView || view instanceof ImageView) {
            return view instanceof TextView ? ((TextView) view).getText().length() > 0 : ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ProgressBar || !(view instanceof ViewGroup) && !view.getClass().getName().startsWith("android.")) {
            // a spinner, or a view that draws itself (a chart)
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsContent(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean forWantOfResourceOrView(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            String message = String.valueOf(t.getMessage());
            if (t instanceof Resources.NotFoundException && !message.endsWith("#0x0")
                    || t instanceof InflateException || t instanceof ClassCastException
                    || t instanceof NullPointerException && message.contains("findViewById")) {
                return true;
            }
        }
        return false;
    }
}
