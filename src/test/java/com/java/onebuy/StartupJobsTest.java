package com.java.onebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.MainAct;
import com.java.onebuy.Project.WelcomeActivity;
import com.java.onebuy.Project.WelcomeGuideActivity;
import com.java.onebuy.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    // A2: first launch (first_open unset) opens the guide
    @Test
    public void firstLaunchOpensTheGuide() {
        // first_open is never written here, so the splash takes the first-launch branch and must
        // finish itself after starting the guide.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // A2: a later launch with the permissions granted and no fix yet shows the ad from advent/detail with its
    // 跳过 countdown, then opens MainAct once
    @Test
    public void laterLaunchShowsTheAdThenMainAct() throws Exception {
        // Marks a later launch; without it the splash would open the guide, as in
        // firstLaunchOpensTheGuide.
        SharedPreferencesUtil.putBoolean(app, "first_open", false);
        // All three permissions are granted, so this run takes the granted path instead of the
        // refusal one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        backend.answer("advent/detail", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"link\":\""
                + System.getProperty("onebuy.server") + "/ad.png\",\"stop_time\":\"2\"}]}");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip);
        TestBackend.await(() -> skip.getVisibility() == View.VISIBLE);
        assertTrue(skip.getText().toString().startsWith("跳过:"));
        // While the skip countdown is showing, no screen has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = awaitNext(splash);
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        // MainAct is started with type "0", the same extra that the tab tests pass by hand.
        assertEquals("0", next.getStringExtra("type"));
        // A further 2000 ms of idling must start nothing more, so MainAct is opened once and not
        // again when the countdown ends.
        ScreenUser.idleFor(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    // A2: location and phone permissions refused: after the one-second pause the splash still goes on to MainAct
    @Test
    public void refusedPermissionsStillLeadToMainAct() throws Exception {
        SharedPreferencesUtil.putBoolean(app, "first_open", false);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The permissions actually requested are reused in the result, paired with three denials
        // under request code 127.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(splash).getNextStartedActivity(); // the system's permission prompt
        splash.onRequestPermissionsResult(127, asked, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // awaitNext advances the clock past the splash's pause.
        Intent next = awaitNext(splash);
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
    }

    // A4: the home tab shows; 消息 and 我的 send a logged-out user to LoginAct
    @Test
    public void tabsAskALoggedOutUserToLogIn() {
        MainAct main = Robolectric.buildActivity(MainAct.class, new Intent().putExtra("type", "0")).setup().get();
        TabHost host = main.findViewById(R.id.main_host);
        // Type "0" lands on the home tab: tag tab1 with the home_on icon.
        assertEquals("tab1", host.getCurrentTabTag());
        assertEquals(R.mipmap.home_on, tabIcon(main, R.id.main_home));

        main.findViewById(R.id.main_msg).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_person).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        // Only the 我的 tap is checked for where=1; the default 0 would expose a missing extra.
        assertEquals(1, login.getIntExtra("where", 0));
        // The refused taps leave the host on tab 0.
        assertEquals(0, host.getCurrentTab());
    }

    // A4: a logged-in user (PersonalInfo as LoginAct saves it) switches to the 消息 and 我的 tabs
    @Test
    public void tabsSwitchForALoggedInUser() {
        // With a stored session the same taps switch tabs instead of starting LoginAct, which the
        // null check at the end confirms.
        PersonalInfo.getSPCommit(app, "13800000000", "secret1", "tok", "42", "1");
        MainAct main = Robolectric.buildActivity(MainAct.class, new Intent().putExtra("type", "0")).setup().get();
        TabHost host = main.findViewById(R.id.main_host);
        main.findViewById(R.id.main_msg).performClick();
        assertEquals("tab2", host.getCurrentTabTag());
        assertEquals(R.mipmap.msg_on, tabIcon(main, R.id.main_msg));
        // Choosing a tab turns its own icon on and the others off.
        assertEquals(R.mipmap.home_off, tabIcon(main, R.id.main_home));
        main.findViewById(R.id.main_person).performClick();
        assertEquals("tab3", host.getCurrentTabTag());
        assertEquals(R.mipmap.mine_on, tabIcon(main, R.id.main_person));
        main.findViewById(R.id.main_home).performClick();
        assertEquals("tab1", host.getCurrentTabTag());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // A3: the guide sets first_open false and goes on to MainAct
    @Test
    public void guideSetsFirstOpenAndGoesOn() {
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_skip).performClick();
        // The default true makes the assertion fail if the guide never wrote the key.
        assertFalse(SharedPreferencesUtil.getBoolean(app, "first_open", true));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
    }

    /** the resource of the icon above a tab's label (chooseTab highlights the chosen one) */
    private static int tabIcon(Activity main, int tab) {
        // Index 1 of the relative compound drawables is the top one; its shadow reports the
        // resource it was created from, so the icons compare as R.mipmap ids.
        return shadowOf(((TextView) main.findViewById(tab)).getCompoundDrawablesRelative()[1]).getCreatedFromResId();
    }

    /** drives the clock (the splash waits on timers) until the screen starts another */
    private static Intent awaitNext(Activity from) throws InterruptedException {
        Intent next = null;
        // Up to 100 rounds of 100 ms on the looper clock, about ten seconds; each round consumes a
        // started intent if there is one, so null means nothing started in that span. Calling it
        // twice, as fixAndAdTogetherOpenMainActOnce does, checks that a second start never comes.
        for (int i = 0; i < 100 && (next = shadowOf(from).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets work on other threads, such as HTTP replies, post to the
            // main looper between rounds.
            Thread.sleep(20);
        }
        return next;
    }

    // A2: a location fix and the ad list both arriving open MainAct once, not twice
    @Test
    public void fixAndAdTogetherOpenMainActOnce() throws Exception {
        SharedPreferencesUtil.putBoolean(app, "first_open", false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(120.3);
        // The enabled GPS provider with a last known fix lets the location path finish alongside
        // the ad reply.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        backend.answer("advent/detail", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"link\":\""
                + System.getProperty("onebuy.server") + "/ad.png\",\"stop_time\":\"2\"}]}");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainAct.class.getName(), awaitNext(splash).getComponent().getClassName());
        // A second wait that returns null shows that the fix and the ad did not each start
        // MainAct.
        assertNull(awaitNext(splash));
    }
}
