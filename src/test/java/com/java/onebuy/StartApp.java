package com.java.onebuy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.java.onebuy.Project.Home.NewHomeActivity;
import com.java.onebuy.Project.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import backend.BackendStandIn;

/**
 * The app's start under its host, not a test of the suite (its name keeps it out of `mvn test`): the back-end
 * stand-in on loopback, then OneApp and the launcher screen the way a user starts them, on to the guide of a
 * first launch and to MainAct, printing what each screen shows. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = TestBackend.start();
        try {
            System.out.println("== back end stand-in at " + System.getProperty("onebuy.server"));
            Activity screen = show(Robolectric.buildActivity(WelcomeActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
            // first launch: the launcher screen hands on to the guide; the user taps 跳过
            screen = show(next(screen));
            screen.findViewById(R.id.guide_skip).performClick();
            screen = show(next(screen));
            // a later launch: the user has granted what the splash asks for; the splash, then MainAct
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
            screen = show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
            // the launch ad with its 跳过 countdown, then MainAct
            View skip = screen.findViewById(R.id.skip);
            TestBackend.await(() -> skip.getVisibility() == View.VISIBLE);
            show(screen);
            for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            Activity main = show(next(screen));
            // Robolectric can't embed an ActivityGroup's tab activities (LocalActivityManager), so the home tab's
            // screen is shown on its own
            show(Robolectric.buildActivity(NewHomeActivity.class).setup().get());
            // a logged-out user taps 消息: the login screen
            main.findViewById(R.id.main_msg).performClick();
            show(next(main));
        } finally {
            backend.stop();
        }
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity show(Activity screen) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Set<String> texts = new LinkedHashSet<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finishing)" : "")
                + ": " + String.join(" | ", texts));
        return screen;
    }

    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim().replaceAll("\\s+", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
