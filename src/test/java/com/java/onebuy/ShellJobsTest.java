package com.java.onebuy;

import static com.java.onebuy.ScreenUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.java.onebuy.Common.CustomVersionDialog;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Home.NewHomeActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.ShopAct;
import com.java.onebuy.Project.Person.PersonAct;
import com.java.onebuy.Project.Person.PersonGoods.PersonGoodsLists;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * A minimal ucenter-data reply with code 0; backAsksBeforeLeaving waits for its
     * member_nickname 小明 to reach person_name, so changing the name here means changing that wait
     * too.
     */
    private static final String UCENTER = "{\"code\":0,\"message\":\"ok\",\"data\":{\"message_count\":\"0\","
            + "\"is_sign_in\":\"1\",\"fans_title_lv\":\"\",\"member_nickname\":\"小明\"}}";

    /**
     * A new instance per test from TestBackend.start(); each test registers its answers on it
     * before building the screen that sends the request.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Writes the session with token "tok" and uid "42" before any screen is built, so the
        // screens start logged in; code101AsksToLogInAgain checks that these values get cleared.
        PersonalInfo.getSPCommit(app, "13800000000", "secret1", "tok", "42", "1");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    // A8: the server answering 101 logs the user out and offers the login screen
    @Test
    public void code101AsksToLogInAgain() throws Exception {
        // Only the ucenter request is answered with 101; PersonAct sends it during setup.
        backend.answer("member/ucenter-data", "{\"code\":101,\"message\":\"token invalid\"}");
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        // The wait also requires notice_content, so the assertions below run against the notice
        // dialog and not just any showing dialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.notice_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的帐号异常", ((TextView) dialog.findViewById(R.id.notice_content)).getText().toString());
        // Logout must clear the static fields and the uid stored in the MH preferences; the null
        // default tells a cleared "" apart from a missing key.
        assertEquals("", PersonalInfo.TOKEN);
        assertEquals("", PersonalInfo.UID);
        assertEquals("", app.getSharedPreferences("MH", 0).getString("uid", null));

        // Tapping sure1 must close the dialog and start LoginAct from the person screen.
        dialog.findViewById(R.id.sure1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LoginAct.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
    }

    // A9: an optional update (status 1) is checked through the version checker and offered in CustomVersionDialog
    @Test
    public void optionalUpdateOpensTheVersionDialog() throws Exception {
        // Status "1" is the optional case; its info text must travel through the
        // AllenChecker.RESULT extra into the dialog.
        backend.answer("version/status", "{\"code\":0,\"data\":{\"status\":\"1\",\"info\":\"修复了若干问题\"}}");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent update = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomVersionDialog.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getStringExtra(AllenChecker.RESULT).contains("修复了若干问题"));

        // The dialog is built from the exact intent the home screen started, so it reads the same
        // RESULT extra.
        CustomVersionDialog dialog = Robolectric.buildActivity(CustomVersionDialog.class, update).setup().get();
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.version_info)).getText().toString());
        // Cancel stays visible for an optional update, unlike in forcedUpdateHidesCancel.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.version_cancel).getVisibility());
    }

    // A9: a forced update (status 0) can't be dismissed
    @Test
    public void forcedUpdateHidesCancel() throws Exception {
        backend.answer("version/status", "{\"code\":0,\"data\":{\"status\":\"0\",\"info\":\"必须更新\"}}");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        CustomVersionDialog dialog = Robolectric.buildActivity(CustomVersionDialog.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, dialog.findViewById(R.id.version_cancel).getVisibility());
        // onKeyDown returning true means the dialog consumes Back, so a forced update can't be
        // backed out of.
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    // A10: the Back key asks "确定退出"; 否 keeps the app open
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        // Waiting for the nickname ensures the ucenter reply has been handled before Back is
        // pressed.
        TestBackend.await(() -> "小明".equals(((TextView) person.findViewById(R.id.person_name)).getText().toString()));
        // Calls onKeyDown directly; a full press through dispatchKeyEvent is covered by
        // aWholeBackPressOnlyAsks.
        person.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(withText(root, "确定退出"));
        // Tapping 否 must dismiss the prompt and leave the activity running.
        withText(root, "否").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(person.isFinishing());
    }

    // A10 rule: a whole Back press (down and up) on a tab screen only asks; the screen stays open
    @Test
    public void aWholeBackPressOnlyAsks() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        ShopAct shop = Robolectric.buildActivity(ShopAct.class).setup().get();
        // The same down-then-up pair goes to both tab screens; each one must show the prompt and
        // must not finish.
        for (Activity tab : new Activity[]{person, shop}) {
            tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定退出"));
            assertFalse(tab.isFinishing());
        }
    }

    // A11: 分享 asks share/transmit and shares its link through the share SDK; the result is told to the user
    @Test
    public void shareSendsTheServersLink() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        backend.answer("share/transmit", "{\"code\":0,\"message\":\"ok\",\"data\":{\"share_title\":\"来玩\","
                + "\"share_url\":\"http://example.com/s/42\",\"share_logo\":\"\",\"share_introduce\":\"好玩\"}}");
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        // The click sends share/transmit; the wait below matches the URL from that reply, so a
        // ShareAction carrying any other link would not satisfy it.
        person.findViewById(R.id.share_person_click).performClick();
        TestBackend.await(() -> ShareAction.getLast() != null && ShareAction.getLast().getMedia() instanceof UMWeb
                && "http://example.com/s/42".equals(((UMWeb) ShareAction.getLast().getMedia()).getUrl()));
        ShareAction share = ShareAction.getLast();
        assertEquals("来玩", ((UMWeb) share.getMedia()).getTitle());
        // The share targets WEIXIN; the leading space is part of the expected toast text.
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    // A12: a list shows the spinner while loading, then the empty view for no rows and the error view on failure
    @Test
    public void listShowsLoadingEmptyAndErrorPlaceholders() throws Exception {
        // An empty data array is the no-rows case.
        backend.answer("member/order-list", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        // Only create() runs at first, so the loading dialog can be caught before start and
        // resume; it must already be showing.
        ActivityController<PersonGoodsLists> screen = Robolectric.buildActivity(PersonGoodsLists.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        PersonGoodsLists orders = screen.start().resume().visible().get();
        RecyclerView list = orders.findViewById(R.id.dd);
        TestBackend.await(() -> !loading.isShowing());
        // With no rows the adapter still reports one item, the placeholder row.
        assertEquals(1, list.getAdapter().getItemCount());
        // emptyRow lays the list out, so its first child is the row that holds the empty view.
        assertSame(orders.getEmptyView().getParent(), emptyRow(list));

        // A body that is not JSON is the failure case; clicking jfsc reloads, and the error view
        // must then fill the placeholder row.
        backend.answer("member/order-list", "not json");
        orders.findViewById(R.id.jfsc).performClick();
        TestBackend.await(() -> orders.getErrorView().getParent() != null);
        assertSame(orders.getErrorView().getParent(), emptyRow(list));
    }

    /** the placeholder row the adapter shows in place of the items */
    private static ViewGroup emptyRow(RecyclerView list) {
        // A RecyclerView has no child views until it is measured and laid out; 480 by 800 only
        // gives it room for the first row, and child 0 is the placeholder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (ViewGroup) list.getChildAt(0);
    }
}
