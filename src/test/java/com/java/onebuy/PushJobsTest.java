/*
 * Drives the app's broadcast receivers under Robolectric and checks what each broadcast causes.
 * Each test sends a JPush, connectivity or WeChat broadcast through the application, then checks
 * the activities started, the person-centre badge, or the listeners registered with the ActManager
 * singleton. A backend is started before each test and handed to ScreenUser after it. Listeners
 * are keyed by a nanoTime tag, and each test removes its tags in a finally block so they do not
 * stay in the singleton for later tests.
 */
package com.java.onebuy;

import static com.java.onebuy.ScreenUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Person.PersonAct;
import com.java.onebuy.Project.Person.Mine.MessageAct;
import com.java.onebuy.Project.Person.PersonForum.ForumDetailsAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Started fresh for every test; the badge test scripts its member/ucenter-data reply through
     * it.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, passing or failing, with the backend that setUp started.
        ScreenUser.stopAndLogOut(backend);
    }

    /** a JPush broadcast as the push service sends it to the manifest's receiver */
    private void push(String action, String extra) {
        // The intent names no component, so it reaches whichever receiver the manifest registers
        // for the action; the JSON payload travels as the EXTRA_EXTRA string.
        app.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Robolectric delivers broadcasts on the main looper, so idling it runs onReceive before
        // the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A5: tapping a notification opens the screen its type names (2 → enrolment, 4 → the forum post),
    // and with a login the message list
    @Test
    public void openedNotificationOpensItsScreen() throws Exception {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"2\",\"post_id\":\"\"}");
        Intent enroll = shadowOf(app).getNextStartedActivity();
        assertEquals(EnrollAct.class.getName(), enroll.getComponent().getClassName());
        // The activity is started from a receiver rather than an activity, and Android requires
        // NEW_TASK for that.
        assertTrue((enroll.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A type 4 payload must pass its post_id, here "77", on to the started screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"4\",\"post_id\":\"77\"}");
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(ForumDetailsAct.class.getName(), post.getComponent().getClassName());
        assertEquals("77", post.getStringExtra("post_id"));

        PersonalInfo.getSPCommit(app, "13800000000", "secret1", "tok", "42", "1");
        // Setting the flag first lets the wait below detect that the type 1 handler has run,
        // because that handler clears it.
        PersonalInfo.MESSAGE_FLAG = true;
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\",\"post_id\":\"\"}");
        TestBackend.await(() -> !PersonalInfo.MESSAGE_FLAG);
        assertEquals(MessageAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // A5: a red-packet message lights the message badge of the person centre and reaches the open screens
    @Test
    public void redPacketMessageLightsTheBadge() throws Exception {
        PersonalInfo.getSPCommit(app, "13800000000", "secret1", "tok", "42", "1");
        // The message_count of "0" makes the badge start in its no-message image.
        backend.answer("member/ucenter-data", "{\"code\":0,\"message\":\"ok\",\"data\":{\"message_count\":\"0\","
                + "\"is_sign_in\":\"1\",\"fans_title_lv\":\"\",\"member_nickname\":\"小明\"}}");
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        View badge = person.findViewById(R.id.person_msg_text);
        // The nickname appears only after the reply is applied, so the badge check below cannot
        // run early.
        TestBackend.await(() -> "小明".equals(text(person, R.id.person_name)));
        assertEquals(R.mipmap.person_no_msg, shadowOf(badge.getBackground()).getCreatedFromResId());

        List<Object> seen = new ArrayList<>();
        Activity other = Robolectric.buildActivity(Activity.class).get();
        // The nanoTime tag keeps this registration apart from any other test's registration.
        long tag = System.nanoTime();
        ActManager.newInstance().addActs(tag, other, new Listener() {
            @Override
            public void message(Object o) {
                seen.add(o);
            }
        });
        try {
            // Type 0 is the red-packet message, with 10 points and a money value of 2.
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"0\",\"sound\":\"\",\"point\":\"10\","
                    + "\"money\":\"2\",\"title\":\"新人红包\"}");
            // Waits rather than asserting at once, since the badge image may change after the
            // broadcast returns.
            TestBackend.await(() -> shadowOf(badge.getBackground()).getCreatedFromResId() == R.mipmap.person_msg);
            assertTrue(PersonalInfo.MESSAGE_FLAG);
            // Listeners receive a String array: the "hongbao" kind, the title, and a summary with
            // money first and points after.
            String[] data = (String[]) seen.get(0);
            assertEquals("hongbao", data[0]);
            assertEquals("新人红包", data[1]);
            assertEquals("2元 10积分", data[2]);
        } finally {
            ActManager.newInstance().removeActs(tag);
        }
    }

    // A5 rule: a red packet of points only (money left empty) still reaches the open screens, as the points
    @Test
    public void redPacketOfPointsOnlyReachesTheScreens() throws Exception {
        List<Object> seen = new ArrayList<>();
        long tag = System.nanoTime();
        ActManager.newInstance().addActs(tag, Robolectric.buildActivity(Activity.class).get(), new Listener() {
            @Override
            public void message(Object o) {
                seen.add(o);
            }
        });
        try {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"0\",\"sound\":\"\",\"point\":\"10\","
                    + "\"money\":\"\",\"title\":\"签到红包\"}");
            TestBackend.await(() -> !seen.isEmpty());
            assertEquals("10积分", ((String[]) seen.get(0))[2]);
        } finally {
            ActManager.newInstance().removeActs(tag);
        }
    }

    // A6: a connectivity change reaches only the screens registered for it
    @Test
    public void connectivityChangeReachesRegisteredScreens() {
        // With no active network, a receiver that queries ConnectivityManager sees the same loss
        // that the broadcast's no-connectivity extra reports.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<Boolean> registered = new ArrayList<>();
        List<Boolean> unregistered = new ArrayList<>();
        long tag = System.nanoTime();
        ActManager.newInstance().addActs(tag, Robolectric.buildActivity(Activity.class).get(), new Listener() {
            @Override
            public void netChange(boolean hasNet) {
                registered.add(hasNet);
            }
        });
        // Only the first tag opts in; tag + 1 keeps its default and must not be called.
        ActManager.newInstance().setNetChangeIsNeeded(tag, true);
        ActManager.newInstance().addActs(tag + 1, Robolectric.buildActivity(Activity.class).get(), new Listener() {
            @Override
            public void netChange(boolean hasNet) {
                unregistered.add(hasNet);
            }
        });
        try {
            // as the system sends it when the network goes away
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one call, with hasNet false, shows a single delivery that reports the lost
            // network.
            assertEquals(1, registered.size());
            assertFalse(registered.get(0));
            assertTrue(unregistered.isEmpty());
        } finally {
            ActManager.newInstance().removeActs(tag);
            ActManager.newInstance().removeActs(tag + 1);
        }
    }

    // A7: WeChat's refresh broadcast reaches AppRegister, which registers the app with WeChat
    @Test
    public void weChatRefreshReachesAppRegister() {
        // setPackage limits the query to this app's receivers.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(refresh, 0);
        // Exactly one receiver must resolve, so a second registration for the action would fail
        // this check.
        assertEquals(1, receivers.size());
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
        // Called directly; the test passes if onReceive completes without throwing.
        new AppRegister().onReceive(app, refresh);
    }

    /** a screen's listener as ActManager keeps it */
    private static class Listener implements ActManager.StackTopListener {
        @Override
        public void isOut() {
        }

        @Override
        public void message(Object o) {
        }

        @Override
        public void netChange(boolean hasNet) {
        }
    }
}
