package com.java.onebuy.home;

import static com.java.onebuy.ScreenUser.nextScreen;
import static com.java.onebuy.ScreenUser.row;
import static com.java.onebuy.ScreenUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.BusinessEnterActivity;
import com.java.onebuy.Project.Dialog.StarDetailDialog;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.Project.Home.HomeDetails.SearchActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.PersonAct;
import com.java.onebuy.Project.Person.PersonalDetails.FansCreatedActivity;
import com.java.onebuy.Project.StarFocus.FlowerCalendarActivity;
import com.java.onebuy.Project.StarFocus.HeadTitleActivity;
import com.java.onebuy.Project.StarFocus.StarFocusActivity;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

/**
 * Every test runs on a 360dp by 1600dp screen, so layouts and RecyclerView rows are measured at
 * that size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StarJobsTest {

    /**
     * Star detail reply with a %s slot for star_follow_status, so one template covers both states:
     * "1" shows as already followed and "2" as not followed, as the search and hub assertions
     * show. Whatever star_id is asked for, the reply always names star 11 (王一).
     */
    private static final String DETAIL = "{\"code\":0,\"message\":\"ok\",\"data\":{\"star_id\":\"11\",\"star_name\":\"王一\",\"rank\":\"3\","
            + "\"fans\":\"1200\",\"lv\":\"5\",\"rate\":\"67.8\",\"star_follow_status\":\"%s\",\"star_avatar\":\"\",\"content_img_src\":\"\",\"introduce\":\"歌手，演员\"}}";
    /**
     * Followed-stars reply with two entries, 11 and 12; the hub shows the first one in the header.
     */
    private static final String FOLLOWED = "{\"code\":0,\"message\":\"ok\",\"data\":[{\"star_id\":\"11\",\"star_avatar\":\"\"},{\"star_id\":\"12\",\"star_avatar\":\"\"}]}";
    /**
     * Popularity reply with four stars, 21 to 24, in that order. The first three fill the podium
     * and only 24 reaches the list. Star 22 has an empty flowers value to cover that case.
     */
    private static final String RANK = "{\"code\":0,\"message\":\"ok\",\"data\":[{\"star_id\":\"21\",\"star_name\":\"甲\",\"flowers\":\"90\",\"star_avatar\":\"\"},"
            + "{\"star_id\":\"22\",\"star_name\":\"乙\",\"flowers\":\"\",\"star_avatar\":\"\"},{\"star_id\":\"23\",\"star_name\":\"丙\",\"flowers\":\"70\",\"star_avatar\":\"\"},"
            + "{\"star_id\":\"24\",\"star_name\":\"丁\",\"flowers\":\"60\",\"star_avatar\":\"\"}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in; tests that need a logged-out user call ScreenUser.logOut
        // themselves.
        backend = ScreenUser.startLoggedIn("tok", "7");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
        // Fans_flag is static, so a status written by the fan-leader tests would otherwise leak
        // into later tests.
        PersonalInfo.Fans_flag = "0";
    }

    /**
     * Registers the three hub answers, builds the hub, and returns only after the header shows 王一
     * and the list holds one row. At that point both the detail reply and the popularity reply
     * have been applied.
     */
    private StarFocusActivity starHub(String followStatus) throws Exception {
        backend.answer("star/star-follow-list", FOLLOWED);
        backend.answer("star/detail", String.format(DETAIL, followStatus));
        backend.answer("star/star-rank-list", RANK);
        StarFocusActivity hub = Robolectric.buildActivity(StarFocusActivity.class).setup().get();
        TextView name = hub.findViewById(R.id.title_p_name);
        RecyclerView rank = hub.findViewById(R.id.list_rv);
        TestBackend.await(() -> "王一".equals(name.getText().toString()) && rank.getAdapter().getItemCount() == 1);
        return hub;
    }

    // D1: the star hub shows my first star, the popularity podium and list, follows, switches to contributions, opens a star
    @Test
    public void starHubShowsRankingsAndFollows() throws Exception {
        // Status "2" starts the star as not followed, so the later follow and unfollow clicks can
        // be checked in that order.
        StarFocusActivity hub = starHub("2");
        // With followed stars present, the detail request asks for the first followed star, 11.
        assertEquals("11", backend.last("star/detail").getRequestUrl().queryParameter("star_id"));
        assertEquals("NO.3", text(hub, R.id.buzz_bang));
        assertEquals("Lv.5", text(hub, R.id.love_tv));
        // The rate 67.8 is expected as progress 67, so the fraction is dropped rather than rounded
        // to 68.
        assertEquals(67, ((ProgressBar) hub.findViewById(R.id.progressBar)).getProgress());
        assertEquals("甲", text(hub, R.id.rank_first_name));
        // Star 22's empty flowers value is expected to show as 0.
        assertEquals("0 朵花", text(hub, R.id.rank_second_flowers));
        RecyclerView list = hub.findViewById(R.id.list_rv);
        // Four ranked stars minus three on the podium leaves one row, star 24, labelled with its
        // overall place, 4.
        assertEquals("4", ((TextView) row(list, 0).findViewById(R.id.bang_id)).getText().toString());
        // One avatar row for each followed star: 11 and 12.
        assertEquals(2, ((RecyclerView) hub.findViewById(R.id.star_msg_rv)).getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.ar_fouce_fans).performClick();
        // Tapping a list row asks for that star's detail. The header still reads 王一 because the
        // canned reply is the same for every id.
        TestBackend.await(() -> "24".equals(backend.last("star/detail").getRequestUrl().queryParameter("star_id")));
        TestBackend.await(() -> "王一".equals(text(hub, R.id.title_p_name)));

        // After the canned reply with status "2", the follow button reads 关注.
        assertEquals("关注", text(hub, R.id.follow_count));
        hub.findViewById(R.id.follow_count).performClick();
        TestBackend.await(() -> "已关注".equals(text(hub, R.id.follow_count)));
        // The follow is posted with follower_id set to the shown star, and the button flips only
        // after the reply arrives.
        assertTrue(backend.last("star/follow").getBody().readUtf8().contains("follower_id=11"));
        hub.findViewById(R.id.follow_count).performClick();
        TestBackend.await(() -> "关注".equals(text(hub, R.id.follow_count)));
        // A second click on the same button unfollows through star/cancel-follow for the same
        // star.
        assertTrue(backend.last("star/cancel-follow").getBody().readUtf8().contains("follower_id=11"));

        // Switching to the contributions tab asks star/fans-rank-list for the fans of the shown
        // star, 11. The wait checks the podium text, so the reply must have been rendered, not
        // only sent.
        hub.findViewById(R.id.devote_tv).performClick();
        TestBackend.await(() -> "member_nickname1".equals(text(hub, R.id.rank_first_name)));
        assertEquals("11", backend.last("star/fans-rank-list").getRequestUrl().queryParameter("follower_id"));

        // Row 1 of the followed-stars list is star 12, so tapping its avatar asks for star 12's
        // detail.
        ScreenUser.tap(row((RecyclerView) hub.findViewById(R.id.star_msg_rv), 1).findViewById(R.id.star_head_img));
        TestBackend.await(() -> "12".equals(backend.last("star/detail").getRequestUrl().queryParameter("star_id")));
    }

    // D1 rules: with no followed star the header shows the most popular one; podium taps open a star only on the popularity list
    @Test
    public void noFollowedStarShowsTheTopStar() throws Exception {
        // An empty followed list forces the header to fall back to the popularity ranking.
        backend.answer("star/star-follow-list", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        backend.answer("star/star-rank-list", RANK);
        backend.answer("star/detail", String.format(DETAIL, "2"));
        StarFocusActivity hub = Robolectric.buildActivity(StarFocusActivity.class).setup().get();
        TestBackend.await(() -> backend.last("star/detail") != null);
        // With no followed star, the detail is asked for the first ranked star, 21.
        assertEquals("21", backend.last("star/detail").getRequestUrl().queryParameter("star_id"));
        TestBackend.await(() -> "王一".equals(text(hub, R.id.title_p_name)));

        // On the popularity list, the third podium slot is star 23, and tapping it asks for that
        // star.
        hub.findViewById(R.id.rank_third_name).performClick();
        TestBackend.await(() -> "23".equals(backend.last("star/detail").getRequestUrl().queryParameter("star_id")));
        // Count taken before switching tabs. The switch itself sends one request
        // (star/fans-rank-list), so the expected total afterwards is asked + 1.
        int asked = backend.requests.size();
        hub.findViewById(R.id.devote_tv).performClick();
        TestBackend.await(() -> backend.last("star/fans-rank-list") != null);
        hub.findViewById(R.id.rank_third_name).performClick();
        ScreenUser.settle();
        // Still asked + 1 after settling, so tapping the podium on the contributions list sent
        // nothing more.
        assertEquals(asked + 1, backend.requests.size());
    }

    // D1 rule: a star and the popularity list still on the way when the hub closes reach it no more (no crash, request or toast)
    @Test
    public void closedHubGetsNoAnswer() throws Exception {
        backend.answer("star/star-follow-list", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        backend.answer("star/star-rank-list", RANK);
        backend.answer("star/detail", String.format(DETAIL, "2"));
        ActivityController<StarFocusActivity> hub = Robolectric.buildActivity(StarFocusActivity.class).setup();
        TestBackend.await(() -> "王一".equals(text(hub.get(), R.id.title_p_name)));
        // Two requests are expected while replies are held: the popularity refresh from buzz_tv
        // and the star detail from the podium tap.
        CountDownLatch asked = new CountDownLatch(2);
        // Counted down only after the hub is destroyed, so both replies arrive at a closed
        // activity.
        CountDownLatch answer = new CountDownLatch(1);
        TestBackend.holdAnswers(backend, "", asked, answer);
        // Baseline count; exactly two more requests may follow, and the activity must send none
        // when the late replies land.
        int sent = backend.requests.size();
        hub.get().findViewById(R.id.buzz_tv).performClick();
        hub.get().findViewById(R.id.rank_third_name).performClick();
        assertTrue(asked.await(10, TimeUnit.SECONDS));

        // The full pause, stop and destroy sequence runs so that any teardown hooks of the hub run
        // before the replies are released.
        hub.pause().stop().destroy();
        answer.countDown();
        TestBackend.await(() -> backend.requests.size() == sent + 2);
        ScreenUser.settle();
        // Checked again after settling: the released replies caused no further request from the
        // destroyed hub.
        assertEquals(sent + 2, backend.requests.size());
        // No toast means the late replies were not turned into a message for the user.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // D2: the star's profile opens as a popup with the star's introduction
    @Test
    public void starProfileShowsIntroduction() throws Exception {
        StarFocusActivity hub = starHub("1");
        // Opening the profile only starts the popup activity; the test builds it next from the
        // captured intent.
        hub.findViewById(R.id.support_person).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(StarDetailDialog.class.getName(), intent.getComponent().getClassName());
        // Built from the hub's intent so that whatever extras the hub put there reach the popup.
        StarDetailDialog profile = Robolectric.buildActivity(StarDetailDialog.class, intent).setup().get();
        // The introduction comes from the DETAIL reply's introduce field.
        assertEquals("歌手，演员", text(profile, R.id.star_introduce));
    }

    // D3: flowers are sent to the shown star with a preset amount; the dialog closes with the server's message
    @Test
    public void flowersAreSentToTheStar() throws Exception {
        StarFocusActivity hub = starHub("1");
        // The flower dialog is a Dialog shown by the hub, not an activity, so ShadowDialog is used
        // to reach it.
        hub.findViewById(R.id.send_flower_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The preset tile writes 10 into the editable amount field, which is what gets sent.
        dialog.findViewById(R.id.ll_ten).performClick();
        assertEquals("10", ((EditText) dialog.findViewById(R.id.reward_quota)).getText().toString());
        dialog.findViewById(R.id.send).performClick();
        // Closing the dialog is the sign the request completed; the body is read only after that.
        TestBackend.await(() -> !dialog.isShowing());
        String body = backend.last("star/pay").getBody().readUtf8();
        // The body is passed as the failure message, so a mismatch prints what was actually
        // posted.
        assertTrue(body, body.contains("star_id=11") && body.contains("flower=10"));
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
    }

    // D3 rules: an empty amount is refused on the device; a refusal from the server keeps the dialog open
    @Test
    public void flowerAmountRules() throws Exception {
        // Registered before the hub is built; a non-zero code with a message stands for the server
        // refusing the payment.
        backend.answer("star/pay", "{\"code\":1,\"message\":\"积分不足\"}");
        StarFocusActivity hub = starHub("1");
        hub.findViewById(R.id.send_flower_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with the field still empty.
        dialog.findViewById(R.id.send).performClick();
        // The empty amount is refused on the device with a toast.
        assertEquals("请输入打卡额度", ShadowToast.getTextOfLatestToast());
        ScreenUser.settle();
        // After settling, no star/pay request exists, so the empty case never reached the network.
        assertNull(backend.last("star/pay"));

        ((EditText) dialog.findViewById(R.id.reward_quota)).setText("7");
        // A typed amount of 7 is accepted locally and posted, and the server then refuses it.
        dialog.findViewById(R.id.send).performClick();
        TestBackend.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.last("star/pay").getBody().readUtf8().contains("flower=7"));
        // After a refusal the dialog stays open, unlike the success path where it closes.
        assertTrue(dialog.isShowing());
    }

    // D3 rule: an amount too long for an int is sent as typed, and the dialog does not fail
    @Test
    public void aLongFlowerAmountIsSentAsTyped() throws Exception {
        StarFocusActivity hub = starHub("1");
        hub.findViewById(R.id.send_flower_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reward_quota)).setText("12345678901");
        // 12345678901 has 11 digits and exceeds the int maximum of 2147483647. The test expects no
        // parse failure and the digits unchanged in the body.
        dialog.findViewById(R.id.send).performClick();
        TestBackend.await(() -> backend.last("star/pay") != null);
        assertTrue(backend.last("star/pay").getBody().readUtf8().contains("flower=12345678901"));
    }

    // D4: the flower calendar of the shown star lists its days and the run of days
    @Test
    public void flowerCalendarShowsTheRun() throws Exception {
        StarFocusActivity hub = starHub("1");
        hub.findViewById(R.id.sh_rl_tv).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // The hub passes the shown star, 11, to the calendar as a string extra.
        assertEquals("11", intent.getStringExtra("star_id"));
        // Registered after the intent is captured but before the calendar is built, because the
        // calendar requests its record during setup.
        backend.answer("star/record", "{\"code\":0,\"message\":\"ok\",\"data\":{\"continuity_days\":\"4\",\"days\":\"9\",\"is_sign\":\"1\","
                + "\"calendar\":[{\"day\":\"1\",\"is_sign\":\"1\"},{\"day\":\"2\",\"is_sign\":\"2\"},{\"day\":\"3\",\"is_sign\":\"1\"}]}}");
        FlowerCalendarActivity calendar = Robolectric.buildActivity(FlowerCalendarActivity.class, intent).setup().get();
        // The run text uses continuity_days (4), not the total days (9).
        TestBackend.await(() -> "连续送花 4 天".equals(text(calendar, R.id.sh_day)));
        assertTrue(backend.last("star/record").getBody().readUtf8().contains("star_id=11"));
        // All three calendar entries become rows, whatever each entry's is_sign value.
        assertEquals(3, ((RecyclerView) calendar.findViewById(R.id.sh_g_rv)).getAdapter().getItemCount());
    }

    // D4 rule: logged out, the calendar sends the user to log in and asks nothing
    @Test
    public void flowerCalendarNeedsLogin() throws Exception {
        // Logs out after setUp logged in, so only this test runs without a session.
        ScreenUser.logOut();
        FlowerCalendarActivity calendar = Robolectric.buildActivity(FlowerCalendarActivity.class,
                new Intent().putExtra("star_id", "11")).setup().get();
        // Without a session, the calendar's next screen is the login activity.
        assertEquals(LoginAct.class.getName(), nextScreen(calendar));
        ScreenUser.settle();
        // After settling, no record request was sent while logged out.
        assertNull(backend.last("star/record"));
    }

    // D5: the star search lists stars, searches the typed name on Enter and follows / unfollows from a row
    @Test
    public void starSearchFindsAndFollows() throws Exception {
        backend.answer("star/search-list", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"star_id\":\"11\",\"star_name\":\"王一\",\"star_follow_status\":\"1\","
                + "\"rank\":\"3\",\"fans\":\"1200\",\"star_avatar\":\"\"},{\"star_id\":\"12\",\"star_name\":\"王二\",\"star_follow_status\":\"2\",\"rank\":\"5\",\"fans\":\"80\",\"star_avatar\":\"\"}]}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.search_rv_list);
        // Two rows appear once the initial search reply, sent on setup, is applied.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // Status "1" on the first row shows as already followed.
        assertEquals("已关注", ((TextView) row(list, 0).findViewById(R.id.follow_count)).getText().toString());
        // The second row shows its rank, 5, with the "No.> " prefix.
        assertEquals("No.> 5", ((TextView) row(list, 1).findViewById(R.id.rank)).getText().toString());

        EditText box = search.findViewById(R.id.star_search);
        ScreenUser.tap(box);
        // Robolectric keeps the activity's current focus apart from the views' focus
        shadowOf(search).setCurrentFocus(box);
        box.setText("王");
        // Only the key-down Enter event is dispatched, and it triggers the search with the box's
        // text.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The typed name travels as the search query parameter.
        TestBackend.await(() -> "王".equals(backend.last("star/search-list").getRequestUrl().queryParameter("search")));

        // Row 0 is followed (status "1"), so tapping its follow area unfollows star 11.
        ScreenUser.tap(row(list, 0).findViewById(R.id.ll_follow));
        TestBackend.await(() -> backend.last("star/cancel-follow") != null);
        assertTrue(backend.last("star/cancel-follow").getBody().readUtf8().contains("follower_id=11"));
        // After the unfollow, the list reloads with an empty search parameter rather than the text
        // still in the box.
        TestBackend.await(() -> "".equals(backend.last("star/search-list").getRequestUrl().queryParameter("search")));
        // The canned reply is unchanged, so row 1 is still star 12 with status "2", and tapping
        // follows it.
        ScreenUser.tap(row(list, 1).findViewById(R.id.ll_follow));
        TestBackend.await(() -> backend.last("star/follow") != null);
        assertTrue(backend.last("star/follow").getBody().readUtf8().contains("follower_id=12"));

        // The back-style control opens the star hub as the next screen.
        search.findViewById(R.id.star_search_arl).performClick();
        assertEquals(StarFocusActivity.class.getName(), nextScreen(search));
    }

    // D6: fan titles are listed, a tapped one is chosen and sent
    @Test
    public void fanTitleIsChosen() throws Exception {
        // The second title, star_follow_id 32, starts with is_choose "2", so choosing it is a real
        // change.
        backend.answer("star/fans-title-list", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"is_choose\":\"1\",\"lv\":\"3\",\"star_name\":\"王一\",\"star_follow_id\":\"31\"},"
                + "{\"is_choose\":\"2\",\"lv\":\"7\",\"star_name\":\"王二\",\"star_follow_id\":\"32\"}]}");
        backend.answer("star/choose-fans-title", "{\"code\":0,\"message\":\"更换成功\"}");
        HeadTitleActivity act = Robolectric.buildActivity(HeadTitleActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.fans_title_rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The row label joins lv and star_name as "Lv7 王二".
        TextView second = row(list, 1).findViewById(R.id.fans_title_tv);
        assertEquals("Lv7 王二", second.getText().toString());
        // Tapping the row only selects it; nothing is sent until the send button is pressed.
        second.performClick();
        act.findViewById(R.id.send).performClick();
        TestBackend.await(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The choice is sent by star_follow_id (32), not by a star id.
        assertTrue(backend.last("star/choose-fans-title").getBody().readUtf8().contains("star_follow_id=32"));
    }

    // D7: the fan-leader centre routes by the status the server gives: approved opens the wish form, which posts a fan wish
    @Test
    public void approvedFanLeaderPostsAWish() throws Exception {
        // Status "2" from fans/status routes to the wish form; fans/record supplies the form's
        // history line.
        backend.answer("fans/status", "{\"code\":0,\"message\":\"ok\",\"data\":{\"status\":\"2\",\"cid\":\"3\",\"merchant_status\":\"0\"}}");
        backend.answer("fans/record", "{\"code\":0,\"message\":\"ok\",\"data\":{\"content\":\"已发布 2 条心愿\",\"status\":\"1\"}}");
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        person.findViewById(R.id.search_ggz_more).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // consume it below.
        TestBackend.await(() -> shadowOf(person).peekNextStartedActivity() != null
                && FansCreatedActivity.class.getName().equals(shadowOf(person).peekNextStartedActivity().getComponent().getClassName()));
        // The status string is also stored in the static Fans_flag, which tearDown resets.
        assertEquals("2", PersonalInfo.Fans_flag);

        // Built from the started intent so the form gets whatever the centre passed.
        FansCreatedActivity form = Robolectric.buildActivity(FansCreatedActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "已发布 2 条心愿".equals(text(form, R.id.history_hope)));
        ((EditText) form.findViewById(R.id.about_star_et)).setText("王一");
        ((EditText) form.findViewById(R.id.title_content)).setText("生日快乐");
        // The star name and wish text are both filled before submitting.
        form.findViewById(R.id.SubmitBtn).performClick();
        TestBackend.await(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
        String body = backend.last("wish-wall/create").getBody().readUtf8();
        // The body is form-encoded, so the typed Chinese text appears as percent-encoded UTF-8
        // bytes.
        assertTrue(body, body.contains("to_member_name=%E7%8E%8B%E4%B8%80") && body.contains("content=%E7%94%9F%E6%97%A5%E5%BF%AB%E4%B9%90"));
    }

    // D7: not yet a fan leader: the invitation leads to the application form, which needs every contact field
    @Test
    public void newFanAppliesWithContacts() throws Exception {
        // Status "0" means the user has not applied yet.
        backend.answer("fans/status", "{\"code\":0,\"message\":\"ok\",\"data\":{\"status\":\"0\",\"cid\":\"3\",\"merchant_status\":\"0\"}}");
        backend.answer("fans/create", "{\"code\":0,\"message\":\"提交成功\"}");
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        person.findViewById(R.id.search_ggz_more).performClick();
        TestBackend.await(() -> shadowOf(person).peekNextStartedActivity() != null
                && DialogActivity.class.getName().equals(shadowOf(person).peekNextStartedActivity().getComponent().getClassName()));
        Intent invite = shadowOf(person).getNextStartedActivity();
        // Status "0" opens the dialog activity with type 0 (the invitation).
        assertEquals(0, invite.getIntExtra("type", -1));
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, invite).setup().get();
        // Accepting the invitation leads to the application form.
        dialog.findViewById(R.id.enterprises_ture).performClick();
        assertEquals(BusinessEnterActivity.class.getName(), nextScreen(dialog));

        // Built without an intent, so the form needs no extras from the dialog.
        BusinessEnterActivity apply = Robolectric.buildActivity(BusinessEnterActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.business_contact_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.business_contact_phone)).setText("13800000000");
        // Name and phone alone are not enough: with QQ missing the form refuses locally.
        apply.findViewById(R.id.SubmitBtn).performClick();
        ScreenUser.settle();
        assertEquals("请填完所有信息", ShadowToast.getTextOfLatestToast());
        // Nothing is posted while a field is empty.
        assertNull(backend.last("fans/create"));
        ((EditText) apply.findViewById(R.id.business_contact_qq)).setText("10001");
        apply.findViewById(R.id.SubmitBtn).performClick();
        // A successful submit finishes the form; waiting on isFinishing ensures the reply was
        // handled before the toast is read.
        TestBackend.await(() -> apply.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String body = backend.last("fans/create").getBody().readUtf8();
        // Each contact field is posted under its own key, with the name percent-encoded.
        assertTrue(body, body.contains("phone=13800000000") && body.contains("qq=10001") && body.contains("name=%E5%BC%A0%E4%B8%89"));
    }

    // D7: under review and rejected statuses show their notices; a rejected applicant can apply again
    @Test
    public void reviewAndRejectionNotices() throws Exception {
        // Status "1" (under review) opens the dialog activity with type 3.
        backend.answer("fans/status", "{\"code\":0,\"message\":\"ok\",\"data\":{\"status\":\"1\",\"cid\":\"3\",\"merchant_status\":\"0\"}}");
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        person.findViewById(R.id.search_ggz_more).performClick();
        // Waiting on the flag as well as the intent confirms this status reply was the one
        // applied.
        TestBackend.await(() -> "1".equals(PersonalInfo.Fans_flag) && shadowOf(person).peekNextStartedActivity() != null
                && DialogActivity.class.getName().equals(shadowOf(person).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals(3, shadowOf(person).getNextStartedActivity().getIntExtra("type", -1));

        // Registering the same path again replaces the earlier answer, so the second click
        // receives status "3".
        backend.answer("fans/status", "{\"code\":0,\"message\":\"ok\",\"data\":{\"status\":\"3\",\"cid\":\"3\",\"merchant_status\":\"0\"}}");
        person.findViewById(R.id.search_ggz_more).performClick();
        // Checking for "3" tells this reply apart from the first one, since both start the same
        // dialog activity.
        TestBackend.await(() -> "3".equals(PersonalInfo.Fans_flag) && shadowOf(person).peekNextStartedActivity() != null);
        Intent rejected = shadowOf(person).getNextStartedActivity();
        // A rejected status opens the dialog with type 2.
        assertEquals(2, rejected.getIntExtra("type", -1));
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, rejected).setup().get();
        // From the rejection notice, applying again leads back to the application form.
        dialog.findViewById(R.id.again_to).performClick();
        assertEquals(BusinessEnterActivity.class.getName(), nextScreen(dialog));
    }

    // D1 rule: with more than ten followed stars the first one still fills the header, and the search icon hides
    @Test
    public void moreThanTenFollowedStarsStillFillTheHeader() throws Exception {
        // Builds eleven followed stars, ids 11 to 21, as a JSON array body.
        StringBuilder stars = new StringBuilder();
        for (int i = 11; i <= 21; i++) {
            // A comma goes before every entry except the first, giving valid JSON.
            stars.append(i == 11 ? "" : ",").append("{\"star_id\":\"").append(i).append("\",\"star_avatar\":\"\"}");
        }
        backend.answer("star/star-follow-list", "{\"code\":0,\"message\":\"ok\",\"data\":[" + stars + "]}");
        backend.answer("star/detail", String.format(DETAIL, "1"));
        backend.answer("star/star-rank-list", RANK);
        StarFocusActivity hub = Robolectric.buildActivity(StarFocusActivity.class).setup().get();
        TestBackend.await(() -> "王一".equals(text(hub, R.id.title_p_name)));
        // Even with eleven followed stars, the header still asks for the first one, 11.
        assertEquals("11", backend.last("star/detail").getRequestUrl().queryParameter("star_id"));
        // With more than ten followed stars, the list_iv icon is expected to be hidden.
        assertEquals(android.view.View.GONE, hub.findViewById(R.id.list_iv).getVisibility());
    }
}
