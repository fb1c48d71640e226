package com.java.onebuy.home;

import static com.java.onebuy.ScreenUser.dialogTexts;
import static com.java.onebuy.ScreenUser.nextScreen;
import static com.java.onebuy.ScreenUser.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComChristmasActivity;
import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Home.DayTaskAct;
import com.java.onebuy.Project.Home.HomeDetails.BlessingDetailsActivity;
import com.java.onebuy.Project.Home.HomeDetails.NewsDetailsActivity;
import com.java.onebuy.Project.Home.HomeRankActivity;
import com.java.onebuy.Project.Home.NewHomeActivity;
import com.java.onebuy.Project.Home.NoviceTaskAct;
import com.java.onebuy.Project.Home.SearchLocationActivity;
import com.java.onebuy.Project.Home.SignAct;
import com.java.onebuy.Project.Home.SignRuleActivity;
import com.java.onebuy.Project.Home.StarBlessingActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.GoodsDetailsAct;
import com.java.onebuy.Project.Mall.ShopsAct;
import com.java.onebuy.Project.StarFocus.StarFocusActivity;
import com.java.onebuy.Project.WebPage.ComBannerAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Banner answer template: the single %s is the slide_type, filled with "2" or "4" by
     * String.format. Slide id 5 is what the banner-hit and share reports must carry, and the big
     * photo link is the one ComBannerAct loads with the user's uid appended.
     */
    private static final String BANNERS = "{\"code\":0,\"message\":\"ok\",\"data\":[{\"slide_id\":\"5\",\"slide_type\":\"%s\","
            + "\"slide_title\":\"春节活动\",\"slide_small_photo\":\"http://127.0.0.1/s.png\",\"slide_big_photo\":\"http://127.0.0.1/b.png\","
            + "\"slide_h5_link\":\"http://127.0.0.1/h5\",\"slide_is_share\":\"1\",\"slide_share_type\":\"2\",\"bgImg\":\"\"}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // no update is offered, so the version checker's own screen never comes before the one a test waits for
        backend.answer("version/status", "{\"code\":0,\"data\":{\"status\":\"2\"}}");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
        PersonalInfo.signStatus = false;
        PersonalInfo.INFO = "";
        // 无锡市 is the city the locating fallback stores, and the location tests change it, so it is
        // restored here.
        PersonalInfo.CITY = "无锡市";
        PersonalInfo.LOCATION = "{\"province\":\"江苏省\",\"city\":\"无锡市\"}";
        PersonalInfo.cityChangeFlag = false;
    }

    /**
     * Builds NewHomeActivity through create, start and resume, then waits until the news list
     * holds 2 rows and the banners were requested; tests that use it can then tap news rows and
     * look for banner pages.
     */
    private NewHomeActivity home() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        RecyclerView news = home.findViewById(R.id.recycler_news);
        TestBackend.await(() -> news.getAdapter().getItemCount() == 2 && backend.last("index/banners") != null);
        return home;
    }

    // C1: the home tab fills its wish wall, star wishes, welfare row, news and activity button from the back end;
    // shortcuts open their screens
    @Test
    public void homeFeedShowsWishesWelfareAndNews() throws Exception {
        // is_activity "1" makes the activity button show; is_new "0" keeps the novice task button
        // gone, as checked below.
        backend.answer("index/windows", "{\"code\":0,\"data\":{\"is_new\":\"0\",\"activity\":{\"is_activity\":\"1\","
                + "\"activity_small_photo\":\"\",\"activity_big_photo\":\"\"}}}");
        ScreenUser.logIn("tok", "7");
        NewHomeActivity home = home();
        TestBackend.await(() -> home.findViewById(R.id.activity_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.new_task_btn).getVisibility());
        RecyclerView stars = home.findViewById(R.id.recycler_star);
        RecyclerView welfare = home.findViewById(R.id.recycler_check);
        ViewFlipper wall = home.findViewById(R.id.flipper);
        ViewFlipper notices = home.findViewById(R.id.fl_flipper);
        // The wish wall and notice flipper are views added as children, so their child counts are
        // polled together with the adapters' item counts.
        TestBackend.await(() -> stars.getAdapter().getItemCount() == 2 && welfare.getAdapter().getItemCount() == 2
                && wall.getChildCount() == 2 && notices.getChildCount() == 2);
        assertEquals("member_name1", ((TextView) wall.getChildAt(0).findViewById(R.id.heart_name)).getText().toString());
        // The wish wall is loaded from its first page.
        assertEquals("1", backend.last("wish-wall/list").getRequestUrl().queryParameter("page"));

        home.findViewById(R.id.home_pws).performClick();
        assertEquals(StarFocusActivity.class.getName(), nextScreen(home));
        home.findViewById(R.id.more_xys).performClick();
        assertEquals(StarBlessingActivity.class.getName(), nextScreen(home));
        // A star wish row opens its details with the wish id as the "id" extra.
        row(stars, 0).performClick();
        Intent wish = shadowOf(home).getNextStartedActivity();
        assertEquals(BlessingDetailsActivity.class.getName(), wish.getComponent().getClassName());
        assertEquals("1", wish.getStringExtra("id"));
        row((RecyclerView) home.findViewById(R.id.recycler_news), 0).performClick();
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        // The news link is built from the news id and the login token "tok".
        assertEquals(CommonsAPI.getHApi("share/imageshare/new.html?id=1&token=tok"), news.getStringExtra("url"));
    }

    // C1 rule: logged out, the shortcuts and rows send the user to log in, and no sign-in is tried
    @Test
    public void loggedOutHomeSendsShortcutsToLogin() throws Exception {
        // Logged out: home loads its feed but sends no sign-in request.
        NewHomeActivity home = home();
        assertNull(backend.last("index/sign-in"));
        // Each shortcut, including the novice task button, must open the login screen instead of
        // its own.
        for (int id : new int[]{R.id.home_pws, R.id.home_gms, R.id.home_daily_task, R.id.home_voucher, R.id.home_lt, R.id.more_fl, R.id.new_task_btn}) {
            home.findViewById(id).performClick();
            assertEquals(LoginAct.class.getName(), nextScreen(home));
        }
        // A news row needs login too, unlike the logged-in case where row 0 opens
        // NewsDetailsActivity.
        row((RecyclerView) home.findViewById(R.id.recycler_news), 1).performClick();
        assertEquals(LoginAct.class.getName(), nextScreen(home));
    }

    // C2: opening home with a token signs in and shows the reward text in the 提示 dialog
    @Test
    public void openingHomeSignsInAndShowsTheReward() throws Exception {
        // An award answer whose signin_info is the text the 提示 dialog must show.
        backend.answer("index/sign-in", "{\"code\":0,\"message\":\"ok\",\"data\":{\"is_award\":\"1\",\"award_thumb\":\"\",\"award_name\":\"积分\",\"signin_info\":\"签到成功，获得10积分\"}}");
        ScreenUser.logIn("tok", "7");
        home();
        RecordedRequest sign = backend.last("index/sign-in");
        // The sign-in carries the login token in its X-TOKEN header.
        assertEquals("tok", sign.getHeader("X-TOKEN"));
        TestBackend.await(() -> dialogTexts().contains("签到成功，获得10积分"));
        assertTrue(dialogTexts().contains("提示"));
        // The successful sign-in sets the static sign status; tearDown resets it.
        assertTrue(PersonalInfo.signStatus);
    }

    // C2 / A8: a sign-in answered with 101 logs the user out and asks to log in again
    @Test
    public void signInAnswered101LogsOut() throws Exception {
        // Code 101 is the answer that must log the user out.
        backend.answer("index/sign-in", "{\"code\":101,\"message\":\"token invalid\"}");
        ScreenUser.logIn("tok", "7");
        NewHomeActivity home = home();
        TestBackend.await(() -> dialogTexts().contains("您的帐号异常"));
        // Token and uid are already cleared when the dialog shows, before its button is tapped.
        assertEquals("", PersonalInfo.TOKEN);
        assertEquals("", PersonalInfo.UID);
        // Taps the 确定 button found by text in the newest dialog's window.
        ScreenUser.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(LoginAct.class.getName(), nextScreen(home));
    }

    // C3: a tapped slide is reported and opens its page; the page loads the slide's photo for the user and reports a share
    @Test
    public void bannerOpensItsPageAndReportsShare() throws Exception {
        // Slide type 2 opens ComBannerAct, as asserted below.
        backend.answer("index/banners", String.format(BANNERS, "2"));
        ScreenUser.logIn("tok", "7");
        NewHomeActivity home = home();
        // Lets the banner loop lay out its pager so bannerPage finds a page to tap.
        ScreenUser.settle();
        bannerPage(home).performClick();
        TestBackend.await(() -> backend.last("index/banner-hit") != null);
        // The hit report names the tapped slide by its id, 5 from BANNERS.
        assertEquals("5", backend.last("index/banner-hit").getRequestUrl().queryParameter("slide_id"));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ComBannerAct.class.getName(), page.getComponent().getClassName());

        ComBannerAct web = Robolectric.buildActivity(ComBannerAct.class, page).setup().get();
        assertEquals("春节活动", ((TextView) web.findViewById(R.id.toolbar_title_tv)).getText().toString());
        // The page loads the slide's big photo with uid=7, the logged-in uid, appended as a query.
        assertEquals("http://127.0.0.1/b.png?uid=7", ScreenUser.loaded(web));
        Toolbar bar = web.findViewById(R.id.tool_bar);
        // Runs the toolbar's menu_btn item as if tapped; that is what sends the share report.
        bar.getMenu().performIdentifierAction(R.id.menu_btn, 0);
        TestBackend.await(() -> backend.last("share/callback") != null);
        String body = backend.last("share/callback").getBody().readUtf8();
        // The report's form body must carry type 2, the slide id 5 and the uid 7; the body is
        // printed if the check fails.
        assertTrue(body, body.contains("type=2") && body.contains("id=5") && body.contains("uid=7"));
    }

    // C3 rule: a login slide (type 4) opens its page only for a logged-in user; that page shares too
    @Test
    public void loginSlideNeedsLogin() throws Exception {
        // Slide type 4 is the login slide; it is first tapped while logged out.
        backend.answer("index/banners", String.format(BANNERS, "4"));
        NewHomeActivity home = home();
        ScreenUser.settle();
        bannerPage(home).performClick();
        assertEquals(LoginAct.class.getName(), nextScreen(home));
        // Logging in on the same home screen is enough: the next tap on the same slide opens
        // ComChristmasActivity, so login state is read at tap time.
        ScreenUser.logIn("tok", "7");
        bannerPage(home).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ComChristmasActivity.class.getName(), page.getComponent().getClassName());

        // the page shares from its share button and reports the share with the slide id
        ComChristmasActivity web = Robolectric.buildActivity(ComChristmasActivity.class, page).setup().get();
        web.findViewById(R.id.share).performClick();
        TestBackend.await(() -> backend.last("share/callback") != null);
        String body = backend.last("share/callback").getBody().readUtf8();
        // This page's share report carries type 1 and the slide id 5.
        assertTrue(body, body.contains("type=1") && body.contains("id=5"));
    }

    // C4: novice tasks list their state, the gift dialog shows, a share is reported, a task opens its screen
    @Test
    public void noviceTasksShowGiftAndReportShare() throws Exception {
        // The first task is done (status 1) and the rest are not; info.num 50 is the figure shown
        // in the gift dialog text below.
        backend.answer("member-task/new2", "{\"code\":0,\"message\":\"ok\",\"data\":{\"status\":\"1\",\"data\":[{\"status\":\"1\"},"
                + "{\"status\":\"0\"},{\"status\":\"0\"},{\"status\":\"0\"},{\"status\":\"0\"}],\"info\":{\"num\":\"50\",\"url\":\"\",\"type\":\"1\"},"
                + "\"share\":{\"url\":\"http://127.0.0.1/share\",\"titile\":\"新手分享\",\"img\":\"\",\"type\":\"1\"}}}");
        ScreenUser.logIn("tok", "7");
        NoviceTaskAct act = Robolectric.buildActivity(NoviceTaskAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        // Four rows are awaited even though the answer lists five task states.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 4);
        assertTrue(dialogTexts().contains("获得新手礼包（50积分）"));
        // Status 1 reads 已完成 and status 0 reads 去完成>>.
        assertEquals("已完成", ((TextView) row(rv, 0).findViewById(R.id.status)).getText().toString());
        assertEquals("去完成>>", ((TextView) row(rv, 1).findViewById(R.id.status)).getText().toString());

        // Tapping the second row's status reports member-task/back with type 0 and status 1 in its
        // form body.
        row(rv, 1).findViewById(R.id.status).performClick();
        TestBackend.await(() -> backend.last("member-task/back") != null);
        String body = backend.last("member-task/back").getBody().readUtf8();
        assertTrue(body, body.contains("type=0") && body.contains("status=1"));

        // the rows that open the 冠名赛 contests and the 拼团 mall are titled by them
        row(rv, 2).findViewById(R.id.status).performClick();
        assertEquals(EnrollAct.class.getName(), nextScreen(act));
        assertTrue(ScreenUser.textInRow(rv, 2, R.id.content).contains("冠名赛"));
        row(rv, 3).findViewById(R.id.status).performClick();
        assertEquals(ShopsAct.class.getName(), nextScreen(act));
        assertTrue(ScreenUser.textInRow(rv, 3, R.id.content).contains("拼团"));
        assertTrue(act.isFinishing());
    }

    // C5: daily tasks list, a finished task's reward is claimed
    @Test
    public void dailyTaskRewardIsClaimed() throws Exception {
        // Row 0 has num equal to total and status 1, so its button offers 领取; the other rows are
        // unfinished.
        backend.answer("member-task/daily2", "{\"code\":0,\"data\":{\"content\":\"每日礼包\",\"status\":\"0\",\"data\":["
                + "{\"title\":\"排位赛\",\"num\":\"3\",\"total\":\"3\",\"status\":\"1\",\"type\":\"3\"},"
                + "{\"title\":\"PT商城\",\"num\":\"0\",\"total\":\"1\",\"status\":\"0\",\"type\":\"4\"},"
                + "{\"title\":\"论坛\",\"num\":\"0\",\"total\":\"1\",\"status\":\"0\",\"type\":\"5\"},"
                + "{\"title\":\"分享\",\"num\":\"0\",\"total\":\"1\",\"status\":\"0\",\"type\":\"6\"}]}}");
        ScreenUser.logIn("tok", "7");
        DayTaskAct act = Robolectric.buildActivity(DayTaskAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 4);
        TextView btn = row(rv, 0).findViewById(R.id.btn);
        assertEquals("领取", btn.getText().toString());
        btn.performClick();
        // The claim shows the reward dialog, and the draw request names the task by its type, 3
        // from row 0.
        TestBackend.await(() -> dialogTexts().contains("恭喜获得25积分"));
        assertTrue(backend.last("member-task/draw").getBody().readUtf8().contains("type=3"));
        // After the claim, row 0's button reads 已领取.
        assertEquals("已领取", ((TextView) row(rv, 0).findViewById(R.id.btn)).getText().toString());
    }

    // C5 rule: a task sent without a step count still shows its button state
    @Test
    public void dailyTaskWithoutTotalShowsItsButton() throws Exception {
        // Same answer as the claim test, except row 0 has no total field; its button must still
        // read 领取.
        backend.answer("member-task/daily2", "{\"code\":0,\"data\":{\"content\":\"每日礼包\",\"status\":\"0\",\"data\":["
                + "{\"title\":\"排位赛\",\"num\":\"3\",\"status\":\"1\",\"type\":\"3\"},"
                + "{\"title\":\"PT商城\",\"num\":\"0\",\"total\":\"1\",\"status\":\"0\",\"type\":\"4\"},"
                + "{\"title\":\"论坛\",\"num\":\"0\",\"total\":\"1\",\"status\":\"0\",\"type\":\"5\"},"
                + "{\"title\":\"分享\",\"num\":\"0\",\"total\":\"1\",\"status\":\"0\",\"type\":\"6\"}]}}");
        ScreenUser.logIn("tok", "7");
        DayTaskAct act = Robolectric.buildActivity(DayTaskAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("领取", ((TextView) row(rv, 0).findViewById(R.id.btn)).getText().toString());
    }

    // C6 rule: after signing in, a reloaded day that became an icon or an unsigned day shows no old number or white text
    @Test
    public void reloadedSignDaysDropTheirOldLook() throws Exception {
        // One day of the sign panel; the three %s are day number, is_sign_in and is_weekend.
        String day = "{\"day\":\"%s\",\"is_sign_in\":\"%s\",\"is_weekend\":\"%s\",\"is_monthend\":\"0\",\"is_week_draw\":\"0\"}";
        String panel = "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_point\":\"120\",\"member_sign_in_days\":\"3\","
                + "\"today_is_sign_in\":\"0\",\"member_sign_in_info\":[%s,%s,%s],\"goods_list\":[]}}";
        // First panel: days 1 to 3 signed, no weekends; row 0 shows its number "1".
        backend.answer("index/sign-in-panel", String.format(panel, String.format(day, "1", "1", "0"), String.format(day, "2", "1", "0"), String.format(day, "3", "1", "0")));
        backend.answer("index/sign-in", "{\"code\":0,\"message\":\"ok\",\"data\":{\"is_award\":\"1\",\"signin_info\":\"签到成功，获得10积分\"}}");
        ScreenUser.logIn("tok", "7");
        SignAct act = Robolectric.buildActivity(SignAct.class).setup().get();
        RecyclerView days = act.findViewById(R.id.sign_g_rv);
        TestBackend.await(() -> days.getAdapter().getItemCount() == 3);
        assertEquals("1", ScreenUser.textInRow(days, 0, R.id.item_sign_txt));

        // Reloaded panel: all unsigned, days 2 and 3 are weekends. Set before the tap so the
        // reload after signing in gets it.
        backend.answer("index/sign-in-panel", String.format(panel, String.format(day, "1", "0", "0"), String.format(day, "2", "0", "1"), String.format(day, "3", "0", "1")));
        // Counted before the tap so the wait below can see exactly one more panel request.
        int panels = count("index/sign-in-panel");
        act.findViewById(R.id.sign_image).performClick();
        // Besides the new request, waits until the screen's dlist holds the new data (day 2 now a
        // weekend), so the rows checked below come from the reloaded panel.
        TestBackend.await(() -> count("index/sign-in-panel") == panels + 1
                && "1".equals(((java.util.List<SignPanelModel.DataBean.MemberSignInInfoBean>) ScreenUser.field(act, "dlist")).get(1).getIs_weekend()));
        ScreenUser.settle();
        TextView plain = ScreenUser.inRow(days, 0, R.id.item_sign_txt);
        // Day 1 is now an unsigned weekday: it shows its number, in a colour other than white.
        assertEquals("1", plain.getText().toString());
        assertTrue(plain.getCurrentTextColor() != android.graphics.Color.WHITE);
        // Days 2 and 3 are weekend days and show no number text.
        assertEquals("", ScreenUser.textInRow(days, 1, R.id.item_sign_txt));
        assertEquals("", ScreenUser.textInRow(days, 2, R.id.item_sign_txt));
    }

    // C6: the sign page shows points and days; signing in shows the reward and reloads the panel; goods and rules open
    @Test
    public void signPageSignsInAndOpensGoods() throws Exception {
        // One signed day and one goods item with id 42 and a detail link.
        backend.answer("index/sign-in-panel", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_point\":\"120\",\"member_sign_in_days\":\"3\","
                + "\"today_is_sign_in\":\"0\",\"member_sign_in_info\":[{\"day\":\"1\",\"is_sign_in\":\"1\",\"is_weekend\":\"0\",\"is_monthend\":\"0\"}],"
                + "\"goods_list\":[{\"goods_name\":\"杯子\",\"goods_thumb\":\"\",\"goods_id\":\"42\",\"detail_url\":\"http://127.0.0.1/g\"}]}}");
        backend.answer("index/sign-in", "{\"code\":0,\"message\":\"ok\",\"data\":{\"is_award\":\"1\",\"signin_info\":\"签到成功，获得10积分\"}}");
        ScreenUser.logIn("tok", "7");
        SignAct act = Robolectric.buildActivity(SignAct.class).setup().get();
        TextView days = act.findViewById(R.id.sday);
        // The day count 3 from the answer appears inside this sentence.
        TestBackend.await(() -> days.getText().toString().equals("本月已连续签到3天"));
        assertEquals("120", ((TextView) act.findViewById(R.id.sign_score)).getText().toString());

        // Counted before the sign-in tap so one reload can be told apart from the first load.
        int panels = count("index/sign-in-panel");
        act.findViewById(R.id.sign_image).performClick();
        TestBackend.await(() -> dialogTexts().contains("签到成功，获得10积分") && count("index/sign-in-panel") == panels + 1);

        row((RecyclerView) act.findViewById(R.id.sign_h_rv), 0).performClick();
        Intent goods = shadowOf(act).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), goods.getComponent().getClassName());
        // The goods row opens GoodsDetailsAct with the goods id as the itemId extra.
        assertEquals("42", goods.getStringExtra("itemId"));
        act.findViewById(R.id.toolbar_right_rv).performClick();
        assertEquals(SignRuleActivity.class.getName(), nextScreen(act));
    }

    // C6 rule: a refused sign-in shows the server's message
    @Test
    public void refusedSignInShowsMessage() throws Exception {
        // A non-zero code: the screen shows the server's message as a toast.
        backend.answer("index/sign-in", "{\"code\":1,\"message\":\"今日已签到\"}");
        ScreenUser.logIn("tok", "7");
        SignAct act = Robolectric.buildActivity(SignAct.class).setup().get();
        act.findViewById(R.id.sign_image).performClick();
        TestBackend.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    // C7: the rankings page shows the earnings list, and its second tab the points list
    @Test
    public void rankingsShowEarningsThenPoints() throws Exception {
        // Points: rank 8, total 900, three members. Balance, answered next: rank 15, total 1200,
        // two members.
        backend.answer("member/point-rank", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_total_points\":\"900\",\"member_points_rank\":\"8\","
                + "\"member_list\":[{\"member_point\":\"5\",\"member_nickname\":\"a\",\"member_rank\":\"1\"},{\"member_point\":\"4\",\"member_nickname\":\"b\",\"member_rank\":\"2\"},"
                + "{\"member_point\":\"3\",\"member_nickname\":\"c\",\"member_rank\":\"3\"}]}}");
        backend.answer("member/balance-rank", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_total_balance\":\"1200\",\"member_balance_rank\":\"15\","
                + "\"member_list\":[{\"member_balance\":\"9\",\"member_nickname\":\"x\",\"member_rank\":\"1\"},{\"member_balance\":\"8\",\"member_nickname\":\"y\",\"member_rank\":\"2\"}]}}");
        ScreenUser.logIn("tok", "7");
        HomeRankActivity act = Robolectric.buildActivity(HomeRankActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        // The first tab shows the balance list (2 rows). Also waiting for pointStr "8" makes sure
        // the points answer arrived before the tab switch below.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2 && "8".equals(ScreenUser.field(act, "pointStr")));
        assertEquals("15", ((TextView) act.findViewById(R.id.rank_mes)).getText().toString());
        assertEquals("1200", ((TextView) act.findViewById(R.id.mes)).getText().toString());
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // The second tab swaps the same list to the 3 points rows and the header to rank 8 and
        // total 900.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("8", ((TextView) act.findViewById(R.id.rank_mes)).getText().toString());
        assertEquals("900", ((TextView) act.findViewById(R.id.mes)).getText().toString());
    }

    // C8: picking a province then a city stores it and closes the page
    @Test
    public void pickedCityIsStored() throws Exception {
        // Picking a city needs no login and no location permission.
        SearchLocationActivity act = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        listRow((ListView) act.findViewById(R.id.id_province), "江苏省").performClick();
        listRow((ListView) act.findViewById(R.id.id_city), "苏州市").performClick();
        ScreenUser.settle();
        // The toast joins province and city with one space.
        assertEquals("江苏省 苏州市", ShadowToast.getTextOfLatestToast());
        assertEquals("苏州市", PersonalInfo.CITY);
        // LOCATION is stored as JSON with province and city keys; the stored value is printed if
        // the check fails.
        assertTrue(PersonalInfo.LOCATION, PersonalInfo.LOCATION.contains("\"province\":\"江苏省\"") && PersonalInfo.LOCATION.contains("\"city\":\"苏州市\""));
        assertTrue(act.isFinishing());
    }

    // C8: 定位 takes the first fix, shows its province and city and stores them
    @Test
    public void locatingShowsTheFixesCity() throws Exception {
        // Both location permissions are granted up front so the 定位 tap starts listening without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SearchLocationActivity act = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        act.findViewById(R.id.location).performClick();
        ShadowLocationManager locations = shadowOf(act.getSystemService(LocationManager.class));
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("江苏省");
        address.setLocality("苏州市");
        // Makes the geocoder held by the one update listener return this address, so whatever fix
        // arrives resolves to 江苏省 苏州市.
        shadowOf((Geocoder) ScreenUser.field(locations.getLocationUpdateListeners().get(0), "geocoder")).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.3);
        fix.setLongitude(120.6);
        // Delivering a single fix is enough: the screen uses the first one and then finishes.
        locations.simulateLocation(fix);
        TestBackend.await(act::isFinishing);
        assertEquals("定位成功： 江苏省 苏州市", ShadowToast.getTextOfLatestToast());
        assertEquals("江苏省", PersonalInfo.PROVINCE);
        assertEquals("苏州市", PersonalInfo.CITY);
    }

    // C8: with no fix at all, locating stops listening after a while
    @Test
    public void locatingWithoutAFixStops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SearchLocationActivity act = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        act.findViewById(R.id.location).performClick();
        ShadowLocationManager locations = shadowOf(act.getSystemService(LocationManager.class));
        // The tap registers exactly one update listener.
        assertEquals(1, locations.getLocationUpdateListeners().size());
        // After 30 seconds without a fix the listener has been removed.
        ScreenUser.idleFor(30000);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    // C8 rule: locating with location off falls back to 无锡市; without the permission nothing is located
    @Test
    public void locatingFallsBackToDefaultCity() throws Exception {
        SearchLocationActivity denied = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        denied.findViewById(R.id.location).performClick();
        // Without the permission, the tap asks for it with request code 233.
        assertEquals(233, shadowOf(denied).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED; refusing shows 暂未定位 and locates nothing.
        denied.onRequestPermissionsResult(233, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{-1});
        assertEquals("暂未定位", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A city other than the default, so storing the fallback 无锡市 is visible.
        PersonalInfo.CITY = "苏州市";
        SearchLocationActivity act = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        // With permission but location switched off, the tap takes the fallback path.
        shadowOf(act.getSystemService(LocationManager.class)).setLocationEnabled(false);
        act.findViewById(R.id.location).performClick();
        ScreenUser.settle();
        assertEquals("定位失败 ：默认定位到无锡市", ShadowToast.getTextOfLatestToast());
        assertEquals("无锡市", PersonalInfo.CITY);
        assertTrue(act.isFinishing());
    }

    // C9: a news page loads its link, shares through the share sheet with the news id, and copies its link
    @Test
    public void newsPageSharesAndCopiesLink() throws Exception {
        ScreenUser.logIn("tok", "7");
        // The link the page is opened with carries the news id 12 and the token.
        String url = CommonsAPI.getHApi("share/imageshare/new.html?id=12&token=tok");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("url", url).putExtra("id", "12").putExtra("title", "新闻详情");
        NewsDetailsActivity act = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("新闻详情", ((TextView) act.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals(url, ScreenUser.loaded(act));

        act.findViewById(R.id.toolbar_right_rv).performClick();
        // The share sheet starts only after the news/share request is answered, so the started
        // screen is awaited, not checked at once.
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("12", backend.last("news/share").getRequestUrl().queryParameter("id"));
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(CustomShareDialog.class.getName(), share.getComponent().getClassName());
        // The shared link uses newweb.html with only the id, not the token-bearing link the page
        // loaded.
        assertEquals(CommonsAPI.getHApi("share/imageshare/newweb.html?id=12"), share.getStringExtra("url"));
        assertEquals("share_title1", share.getStringExtra("title"));

        // Taps the toolbar menu item titled 复制链接.
        ScreenUser.click(act.findViewById(R.id.tool_bar), "复制链接");
        ScreenUser.settle();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the loaded link, token included.
        assertEquals(url, clip.getText().toString());
        assertEquals("复制新闻链接成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts this test's requests whose encoded path ends with "/" plus the path; for example
     * "index/sign-in" does not count "/index/sign-in-panel", since that path does not end with
     * "/index/sign-in".
     */
    private int count(String path) {
        int n = 0;
        for (RecordedRequest r : backend.requests) {
            if (r.getRequestUrl().encodedPath().endsWith("/" + path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first child of the first ViewPager inside the banner loop, failing the test if
     * the pager has no pages or no pager is found.
     */
    private static View bannerPage(NewHomeActivity home) {
        ViewGroup loop = home.findViewById(R.id.loop_layout);
        for (int i = 0; i < loop.getChildCount(); i++) {
            if (loop.getChildAt(i) instanceof ViewPager) {
                ViewPager pager = (ViewPager) loop.getChildAt(i);
                assertTrue("the banner shows no page", pager.getChildCount() > 0);
                return pager.getChildAt(0);
            }
        }
        throw new AssertionError("no banner pager");
    }

    /**
     * Settles first so the list has laid out its rows, then returns the row showing this text,
     * failing with the text named if none does.
     */
    private static View listRow(ListView list, String text) {
        ScreenUser.settle();
        View found = ScreenUser.withText(list, text);
        assertNotNull(text + " is not listed", found);
        return found;
    }
}
