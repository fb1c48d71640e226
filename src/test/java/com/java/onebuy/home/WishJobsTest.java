/*
 * Drives the wish screens through Robolectric against a local backend that records each request
 * and answers each path with the JSON a test sets. setUp logs in before every test. Each test
 * builds an activity, waits with TestBackend.await until the views reflect the answer, then checks
 * both the views and the requests the screen sent. The wish helper opens a two-page video screen
 * for wishes 8 and 9, order taps the download of wish 9, and payDialog builds the payment screen
 * from that order, so the download tests call these three in that sequence. A started screen is
 * read from the shadow of the calling activity and built by hand from the same intent.
 */
package com.java.onebuy.home;

import static com.java.onebuy.ScreenUser.dialogTexts;
import static com.java.onebuy.ScreenUser.nextScreen;
import static com.java.onebuy.ScreenUser.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.Project.Home.HomeDetails.BlessingDetailsActivity;
import com.java.onebuy.Project.Home.HomeDetails.BlessingVLogDownLoadDialog;
import com.java.onebuy.Project.Home.HomeDetails.ShowBlessingDialog;
import com.java.onebuy.Project.Home.HomeDetails.WishWallDetailsActivity;
import com.java.onebuy.Project.Home.StarBlessingActivity;
import com.java.onebuy.Project.Login.LoginAct;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WishJobsTest {

    /** a wish with a video; require_pay / is_pay decide how it downloads */
    private static final String WISH = "{\"id\":\"%s\",\"member_name\":\"小明\",\"to_member_name\":\"王一\","
            + "\"favs\":\"12\",\"replies\":\"3\",\"content\":\"生日快乐\",\"video_src\":\"%s/v.mp4\",\"video_content_src\":\"\",\"is_fav\":\"2\","
            + "\"require_pay\":\"%s\",\"is_pay\":\"2\",\"require_point\":\"100\",\"require_balance\":\"0.00\"}";

    /**
     * Set in setUp and closed in tearDown; every answer and recorded request in a test goes
     * through this one instance.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Logs in with token tok and member 7 before any screen is built, so the first requests of
        // each screen already go out as that member.
        backend = ScreenUser.startLoggedIn("tok", "7");
        // the user has let the app save videos (the video page asks on opening)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that fails part way, so the next test never
        // inherits this backend or session.
        ScreenUser.stopAndLogOut(backend);
    }

    // E1: the star wishes grid loads page 1, loads the next page when pulled up, starts over when pulled down, opens a wish
    @Test
    public void starWishesPageAndOpen() throws Exception {
        // No answer is set for wish-wall/list, so the counts of 2 and then 4 come from what the
        // backend returns for that path by itself.
        StarBlessingActivity act = Robolectric.buildActivity(StarBlessingActivity.class).setup().get();
        RecyclerView grid = act.findViewById(R.id.heart_tree_rv);
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 2);
        // Kept in first because the later pulls record newer wish-wall/list requests.
        RecordedRequest first = backend.last("wish-wall/list");
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        assertEquals("2", first.getRequestUrl().queryParameter("show_type"));

        // A negative drag on the refresh layout is a pull up; it must append the next page, so the
        // count goes from 2 to 4 and the request asks for page 2.
        ScreenUser.drag(act.findViewById(R.id.blessing_refresh), -600);
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("2", backend.last("wish-wall/list").getRequestUrl().queryParameter("page"));
        // Lets 3000 ms of idle time pass before pulling down. The pull down must replace the list,
        // so the count falls from 4 back to 2 and the page starts again at 1.
        ScreenUser.idleFor(3000);
        ScreenUser.drag(act.findViewById(R.id.blessing_refresh), 600);
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("1", backend.last("wish-wall/list").getRequestUrl().queryParameter("page"));

        // The test expects the second row's id, here 1, to travel to the detail screen as the
        // string extra id.
        row(grid, 1).performClick();
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(BlessingDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
    }

    /**
     * Answers wish-wall/detail with two copies of WISH, ids 8 and 9, opens the detail screen for
     * id 8 and waits for both pages. requirePay goes into both wishes; the tests use 1 for a video
     * that must be paid for and 2 for a free one.
     */
    private BlessingDetailsActivity wish(String requirePay) throws Exception {
        // The backend's base address; formatting it into video_src makes each wish's video point
        // back at the same server.
        String server = System.getProperty("onebuy.server");
        // the page opened for wish 8 lists it and wish 9
        backend.answer("wish-wall/detail", String.format("{\"code\":0,\"message\":\"ok\",\"data\":[" + WISH + "," + WISH + "]}",
                "8", server, requirePay, "9", server, requirePay));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlessingDetailsActivity.class).putExtra("id", "8");
        BlessingDetailsActivity act = Robolectric.buildActivity(BlessingDetailsActivity.class, intent).setup().get();
        RecyclerView pages = act.findViewById(R.id.recyclerview_vertical);
        TestBackend.await(() -> pages.getAdapter().getItemCount() == 2);
        // Lets pending work finish after both pages exist, before the caller clicks into them.
        ScreenUser.settle();
        return act;
    }

    // E2: a wish's video page shows its names and likes; a like and an unlike reach the server; share opens the share sheet
    @Test
    public void wishVideoIsLikedAndShared() throws Exception {
        // The opening request must name wish 8, the id in the intent, even though the answer holds
        // two wishes.
        BlessingDetailsActivity act = wish("1");
        assertEquals("8", backend.last("wish-wall/detail").getRequestUrl().queryParameter("id"));
        // Page 0 is wish 8: bless_name must carry its to_member_name and good_num its favs.
        View page = row((RecyclerView) act.findViewById(R.id.recyclerview_vertical), 0);
        assertEquals("王一", ((TextView) page.findViewById(R.id.bless_name)).getText().toString());
        TextView likes = page.findViewById(R.id.good_num);
        assertEquals("12", likes.getText().toString());

        // The count changes on the tap itself, before any answer: 12 becomes 13. The await then
        // waits for the wish-wall/fav request, whose form body must name id 8.
        page.findViewById(R.id.ll_good).performClick();
        assertEquals("13", likes.getText().toString());
        TestBackend.await(() -> backend.last("wish-wall/fav") != null);
        assertTrue(backend.last("wish-wall/fav").getBody().readUtf8().contains("id=8"));
        // A second tap on the same wish undoes the like: the text returns to 12 and a
        // wish-wall/cancel-fav request follows instead of another fav.
        page.findViewById(R.id.ll_good).performClick();
        assertEquals("12", likes.getText().toString());
        TestBackend.await(() -> backend.last("wish-wall/cancel-fav") != null);

        // Sharing is done from page 1, so the id 9 in the request and in the link can only come
        // from the second wish.
        row((RecyclerView) act.findViewById(R.id.recyclerview_vertical), 1).findViewById(R.id.ll_xyfx).performClick();
        // peekNextStartedActivity does not consume the intent, so polling with it leaves the
        // intent for getNextStartedActivity below.
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertTrue(backend.last("wish-wall/share").getBody().readUtf8().contains("id=9"));
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(CustomShareDialog.class.getName(), share.getComponent().getClassName());
        // The expected link is CommonsAPI.getHApi applied to the share page path with id=9.
        assertEquals(CommonsAPI.getHApi("share/imageshare/spweb.html?id=9"), share.getStringExtra("url"));
    }

    // E2 rule: a like count of a hundred million or more is shortened like smaller ones
    @Test
    public void aHugeLikeCountIsShortened() throws Exception {
        // This answer holds one wish, so the format takes three arguments instead of six, and favs
        // is replaced in the JSON text before formatting. 123456789 divided by 10000 is
        // 12345.6789; the expected 12345.6w keeps one decimal without rounding it up to 12345.7.
        backend.answer("wish-wall/detail", String.format("{\"code\":0,\"message\":\"ok\",\"data\":[" + WISH.replace("\"favs\":\"12\"", "\"favs\":\"123456789\"") + "]}",
                "8", System.getProperty("onebuy.server"), "1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlessingDetailsActivity.class).putExtra("id", "8");
        BlessingDetailsActivity act = Robolectric.buildActivity(BlessingDetailsActivity.class, intent).setup().get();
        RecyclerView pages = act.findViewById(R.id.recyclerview_vertical);
        TestBackend.await(() -> pages.getAdapter().getItemCount() == 1);
        assertEquals("12345.6w", ((TextView) row(pages, 0).findViewById(R.id.good_num)).getText().toString());
    }

    // E2 / E4 rules: an unpaid video's download asks for payment first; a free one starts downloading at once
    @Test
    public void downloadNeedsPaymentUnlessFree() throws Exception {
        // order taps download on page 1, so the payment screen opens for wish 9 and carries its
        // require_point of 100 as a string extra.
        Intent pay = order(wish("1"));
        assertEquals(BlessingVLogDownLoadDialog.class.getName(), pay.getComponent().getClassName());
        assertEquals("100", pay.getStringExtra("require_point"));
        assertEquals("9", pay.getStringExtra("id"));

        // With require_pay 2 the download on page 0 must start no other screen and only show the
        // downloading toast.
        BlessingDetailsActivity free = wish("2");
        row((RecyclerView) free.findViewById(R.id.recyclerview_vertical), 0).findViewById(R.id.ll_xz).performClick();
        ScreenUser.settle();
        assertNull(shadowOf(free).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast("视频正在下载！"));
    }

    // E3: the reply sheet lists a wish's replies and posts a new one, then reloads
    @Test
    public void wishRepliesAreReadAndPosted() throws Exception {
        // The reply button opens the reply sheet as its own activity; the test builds that
        // activity from the very intent the wish screen started.
        BlessingDetailsActivity wish = wish("1");
        row((RecyclerView) wish.findViewById(R.id.recyclerview_vertical), 0).findViewById(R.id.ll_reply).performClick();
        Intent intent = shadowOf(wish).getNextStartedActivity();
        assertEquals(ShowBlessingDialog.class.getName(), intent.getComponent().getClassName());

        ShowBlessingDialog sheet = Robolectric.buildActivity(ShowBlessingDialog.class, intent).setup().get();
        RecyclerView replies = sheet.findViewById(R.id.reply_rv);
        TestBackend.await(() -> replies.getAdapter().getItemCount() == 2);
        // name1 and name2 must show the sender and receiver names written into WISH.
        assertEquals("小明", ((TextView) sheet.findViewById(R.id.name1)).getText().toString());
        assertEquals("王一", ((TextView) sheet.findViewById(R.id.name2)).getText().toString());
        // The reply list is asked for with a form body, not a query string, naming wish 8 and page
        // 1.
        String asked = backend.last("wish-wall-reply/get-reply").getBody().readUtf8();
        assertTrue(asked, asked.contains("id=8") && asked.contains("page=1"));

        // Marks the request count before sending, so the await below can require exactly two new
        // requests.
        int loads = backend.requests.size();
        EditText input = sheet.findViewById(R.id.reply_et);
        input.setText("同祝");
        sheet.findViewById(R.id.send_xy_ivs).performClick();
        // Sending must give two requests, the reply and a reload of the list, and a toast with the
        // server's message, which is ok in these answers.
        TestBackend.await(() -> "ok".equals(ShadowToast.getTextOfLatestToast()) && backend.requests.size() == loads + 2);
        String sent = backend.last("wish-wall-reply/reply").getBody().readUtf8();
        // The body is form-encoded, so the typed reply is matched in its percent-encoded form
        // under wish_wall_reply_content.
        assertTrue(sent, sent.contains("id=8") && sent.contains("wish_wall_reply_content=%E5%90%8C%E7%A5%9D"));
        assertEquals("", input.getText().toString());
        // New requests sit at indexes loads and loads + 1; the second must be get-reply, so the
        // reload comes after the post and not before it.
        assertTrue(backend.requests.get(loads + 1).getRequestUrl().encodedPath().endsWith("wish-wall-reply/get-reply"));
    }

    /** the second wish's paid video opens its download order the way a user does */
    private Intent order(BlessingDetailsActivity wish) {
        // Page 1 holds wish 9; its download button is tapped and the started intent is returned,
        // or null if none was started.
        row((RecyclerView) wish.findViewById(R.id.recyclerview_vertical), 1).findViewById(R.id.ll_xz).performClick();
        return shadowOf(wish).getNextStartedActivity();
    }

    /**
     * Answers member/point-and-balance with the given points, builds the payment screen from the
     * order and waits until PersonalInfo.SCORE equals those points. SCORE is static, so a later
     * call in the same test waits for the new value, for example 0 and then 500.
     */
    private BlessingVLogDownLoadDialog payDialog(Intent order, String score) throws Exception {
        backend.answer("member/point-and-balance", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_point\":\"" + score + "\",\"member_balance\":\"0.00\"}}");
        BlessingVLogDownLoadDialog act = Robolectric.buildActivity(BlessingVLogDownLoadDialog.class, order).setup().get();
        TestBackend.await(() -> score.equals(PersonalInfo.SCORE));
        ScreenUser.settle();
        return act;
    }

    // E4: the download order shows its price in points; paying with points succeeds and the video page downloads and reloads
    @Test
    public void downloadIsPaidWithPoints() throws Exception {
        BlessingDetailsActivity wish = wish("1");
        Intent order = order(wish);
        // With 500 points against a price of 100, fl_score_tv must show require_point followed by
        // 积分.
        BlessingVLogDownLoadDialog act = payDialog(order, "500");
        assertEquals("100 积分", ((TextView) act.findViewById(R.id.fl_score_tv)).getText().toString());
        act.findViewById(R.id.intergral).performClick();
        act.findViewById(R.id.btn_send).performClick();
        // After a successful pay the payment screen finishes itself. The request must name wish 9
        // and carry pay_type 1, which is what the intergral choice sends.
        TestBackend.await(() -> act.isFinishing());
        String body = backend.last("wish-wall/pay").getBody().readUtf8();
        assertTrue(body, body.contains("id=9") && body.contains("pay_type=1"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Result code 2 is the value the next step hands back to the wish screen.
        assertEquals(2, shadowOf(act).getResultCode());

        // loads counts every wish-wall/detail request so far, the opening one included, so exactly
        // one more proves a reload.
        int loads = count("wish-wall/detail");
        // Returns the payment result to the wish screen with the same order intent it was started
        // with. The wish screen must then show the downloading toast and request its detail again.
        shadowOf(wish).receiveResult(order, shadowOf(act).getResultCode(), null);
        ScreenUser.settle();
        assertTrue(ShadowToast.showedToast("视频正在下载！"));
        TestBackend.await(() -> count("wish-wall/detail") == loads + 1);
    }

    // E4 rules: with no points the points choice is refused; a payment the server refuses shows its message and stays
    @Test
    public void downloadPaymentRefusals() throws Exception {
        // With a score of 0 the points choice is refused at once with a toast; no pay request is
        // involved.
        Intent order = order(wish("1"));
        BlessingVLogDownLoadDialog none = payDialog(order, "0");
        none.findViewById(R.id.intergral).performClick();
        assertEquals("积分为0请充值", ShadowToast.getTextOfLatestToast());

        // The refusing pay answer is set before the second payment screen is built. Its message
        // must appear in a dialog while the payment screen stays open, so 视频下载 is still among
        // dialogTexts and isFinishing is false.
        backend.answer("wish-wall/pay", "{\"code\":1,\"message\":\"积分不足\"}");
        BlessingVLogDownLoadDialog act = payDialog(order, "500");
        act.findViewById(R.id.intergral).performClick();
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(() -> dialogTexts().contains("积分不足"));
        assertTrue(dialogTexts().contains("视频下载"));
        assertFalse(act.isFinishing());
    }

    // E5: the wish wall lists wishes; a wish with a video opens it, one without does nothing; 发愿 opens QQ when installed
    @Test
    public void wishWallOpensVideosAndQq() throws Exception {
        // Two wall entries: the first has a video_src and the second an empty one, which is the
        // case where tapping watch must start nothing.
        backend.answer("wish-wall/message", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"id\":\"8\",\"member_name\":\"小明\",\"to_member_name\":\"王一\","
                + "\"content\":\"生日快乐\",\"video_src\":\"http://127.0.0.1/v.mp4\",\"member_avatar\":\"\",\"to_member_avatar\":\"\"},"
                + "{\"id\":\"9\",\"member_name\":\"小红\",\"to_member_name\":\"王二\",\"content\":\"加油\",\"video_src\":\"\",\"member_avatar\":\"\",\"to_member_avatar\":\"\"}]}");
        WishWallDetailsActivity act = Robolectric.buildActivity(WishWallDetailsActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.wish_wall_rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("加油", ((TextView) row(list, 1).findViewById(R.id.wish_txt)).getText().toString());

        // The entry without a video must start no screen; the entry with one opens the video
        // screen with its id, 8.
        ScreenUser.tap(row(list, 1).findViewById(R.id.wish_watch));
        assertNull(shadowOf(act).getNextStartedActivity());
        ScreenUser.tap(row(list, 0).findViewById(R.id.wish_watch));
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(BlessingDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("8", open.getStringExtra("id"));

        // Until the chat app's package is known to the package manager, 发愿 only shows a toast.
        // After a PackageInfo with that name and a matching ApplicationInfo is installed into the
        // shadow package manager, the same button must start an ACTION_VIEW intent whose data uses
        // the chat scheme.
        act.findViewById(R.id.send_wish).performClick();
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new android.content.pm.ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        act.findViewById(R.id.send_wish).performClick();
        Intent chat = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("mqqwpa://im/chat"));
    }

    // E5 rule: logged out, a wish's video sends the user to log in
    @Test
    public void wishWallVideoNeedsLogin() throws Exception {
        // The session is cleared before the wall is built. The two entries come from what the
        // backend returns for wish-wall/message without a set answer, and watching the first must
        // open the login screen instead of the video.
        ScreenUser.logOut();
        WishWallDetailsActivity act = Robolectric.buildActivity(WishWallDetailsActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.wish_wall_rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        ScreenUser.tap(row(list, 0).findViewById(R.id.wish_watch));
        assertEquals(LoginAct.class.getName(), nextScreen(act));
    }

    /**
     * Counts all recorded requests whose encoded path ends with a slash followed by path. The
     * slash stops a longer name from matching: for wish-wall/detail, a request to
     * my-wish-wall/detail would not count.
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

    // E5: pulling the wish wall down asks for it again and shows what it holds now
    @Test
    public void wishWallPullReloads() throws Exception {
        // The first load uses the backend's own answer. The answer set afterwards has one entry,
        // and a downward drag must request the wall again and replace the rows instead of
        // appending, so the count falls to 1.
        WishWallDetailsActivity act = Robolectric.buildActivity(WishWallDetailsActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.wish_wall_rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        backend.answer("wish-wall/message", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"id\":\"8\",\"member_name\":\"小明\","
                + "\"to_member_name\":\"王一\",\"content\":\"生日快乐\",\"video_src\":\"\",\"member_avatar\":\"\",\"to_member_avatar\":\"\"}]}");
        ScreenUser.drag(list, 600);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
    }
}
