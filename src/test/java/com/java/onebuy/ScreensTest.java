package com.java.onebuy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // every screen the manifest registers can inflate its layout: none fails for want of a resource or a view of
    // the type the code casts to (a screen opened without its caller's extras may stop for want of them)
    @Test
    public void everyRegisteredScreenStarts() throws Exception {
        BackendStandIn backend = TestBackend.start();
        List<String> failures = new ArrayList<>();
        try {
            ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo("com.java.onebuy", PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : screens) {
                try {
                    Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                    Robolectric.buildActivity(type).setup();
                    shadowOf(Looper.getMainLooper()).idle();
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
                }
            }
        } finally {
            backend.stop();
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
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
