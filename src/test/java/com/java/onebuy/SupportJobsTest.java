package com.java.onebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.Project.Home.HomeDetails.ApplicationForSearchActivity;
import com.java.onebuy.Project.Home.HomeDetails.ApplicationForSupportActivity;
import com.java.onebuy.Project.Home.HomeDetails.SupportDetailsActivity;
import com.java.onebuy.Project.Home.HomeDetails.SupportOrderActivity;
import com.java.onebuy.Project.Home.HomeDetails.SupportReplyDetailsActivity;
import com.java.onebuy.Project.Home.SupportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** Section F: support campaigns (应援). */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The token "tok7" given here is the X-TOKEN that the pay request must carry in
        // backACampaignWithPoints.
        ScreenUser.device("tok7", "7", "500", "0.00");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /**
     * require_point 200 and require_people 1 flow from this reply into the order intent and the
     * order screen's figures.
     */
    private static final String DETAIL = "{\"code\":0,\"message\":\"ok\",\"data\":{\"is_fav\":\"0\",\"content_img_src\":\"http://127.0.0.1/a.png\","
            + "\"title\":\"生日应援\",\"require_point\":\"200\",\"require_people\":\"1\"}}";

    // F1
    @Test
    public void browseCampaignsAndOpenOne() throws Exception {
        backend.answer("support/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"title\":\"生日应援\",\"run_status\":\"进行中\",\"require_point\":\"300\",\"people\":\"5\"},"
                + "{\"id\":\"12\",\"title\":\"公益应援\",\"run_status\":\"已结束\",\"require_point\":\"800\",\"people\":\"9\"}]}");
        SupportActivity act = Robolectric.buildActivity(SupportActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.support_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The first load asks for page 1.
        assertEquals("1", backend.last("support/list").getRequestUrl().queryParameter("page"));
        assertEquals("公益应援", ((TextView) ScreenUser.row(rv, 1).findViewById(R.id.title)).getText().toString());
        // The points figure is shown with the 积分 suffix added.
        assertEquals("800 积分", ((TextView) ScreenUser.row(rv, 1).findViewById(R.id.support_num)).getText().toString());

        ScreenUser.row(rv, 1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SupportDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the tapped row's id, so row 1 gives "12".
        assertEquals("12", next.getStringExtra("id"));
    }

    // F2
    @Test
    public void campaignDetailSharesThroughTheShareSheet() throws Exception {
        backend.answer("support/detail", DETAIL);
        SupportDetailsActivity act = Robolectric.buildActivity(SupportDetailsActivity.class,
                new Intent().putExtra("id", "9")).setup().get();
        // The test waits for the request itself because the id is then read from its query.
        TestBackend.await(() -> backend.last("support/detail") != null);
        assertEquals("9", backend.last("support/detail").getRequestUrl().queryParameter("id"));

        // bottomShareAndroid is called on the object registered as webkits, the way the page would
        // call it; the screen then requests support/share for the same id and starts
        // CustomShareDialog.
        ScreenUser.js(ScreenUser.bridge(act, "webkits"), "bottomShareAndroid");
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("9", backend.last("support/share").getRequestUrl().queryParameter("id"));
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(CustomShareDialog.class.getName(), share.getComponent().getClassName());
        assertEquals("share_title1", share.getStringExtra("title"));
        // The extras carry the title share_title1 and a url to the fansShareweb page for the same
        // id.
        assertTrue(share.getStringExtra("url").endsWith("share/imageshare/fansShareweb.html?id=9"));
    }

    // F3: the page's join button opens the order with the campaign's figures; paying returns to the detail,
    // which then asks for the share
    @Test
    public void backACampaignWithPoints() throws Exception {
        backend.answer("support/detail", DETAIL);
        SupportDetailsActivity detail = Robolectric.buildActivity(SupportDetailsActivity.class,
                new Intent().putExtra("id", "9")).setup().get();
        // The join call reads require_point from the screen, so the test first waits for the
        // detail reply to set it to 200.
        TestBackend.await(() -> "200".equals(ScreenUser.field(detail, "require_point")));
        ScreenUser.js(ScreenUser.bridge(detail, "webkits"), "bottomBtnAndroid");
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals("200", order.getStringExtra("require_point"));

        SupportOrderActivity act = Robolectric.buildActivity(SupportOrderActivity.class, order).setup().get();
        assertEquals("生日应援", ((TextView) act.findViewById(R.id.title_tv)).getText().toString());
        act.findViewById(R.id.tv_plus).performClick();
        assertEquals("2", ((EditText) act.findViewById(R.id.input_num)).getText().toString());
        // With these figures each unit costs 100: quantity 2 shows 200 here, and quantity 1 shows
        // 100 in clearedQuantityCountsAsZero.
        assertEquals("200", ((TextView) act.findViewById(R.id.money)).getText().toString());
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(act::isFinishing);
        RecordedRequest pay = backend.last("support/pay");
        // The pay body is form-encoded id and point; point 200 matches the money shown for
        // quantity 2.
        assertEquals("id=9&point=200", pay.getBody().readUtf8());
        assertEquals("tok7", pay.getHeader("X-TOKEN"));
        // The order finishes with result code 2; handing that code back to the detail makes it
        // request the share.
        assertEquals(2, shadowOf(act).getResultCode());

        // The order intent serves as the request, and no data comes back.
        shadowOf(detail).receiveResult(order, 2, null);
        TestBackend.await(() -> backend.last("support/share") != null);
    }

    // F3: the quantity stops at the campaign's limit and at 0; a refused payment shows the server's reason
    @Test
    public void orderLimitsAndRefusedPayment() throws Exception {
        SupportOrderActivity act = Robolectric.buildActivity(SupportOrderActivity.class, new Intent()
                .putExtra("id", "9").putExtra("title", "t").putExtra("require_point", "200").putExtra("require_people", "2"))
                .setup().get();
        EditText num = act.findViewById(R.id.input_num);
        TextView money = act.findViewById(R.id.money);
        act.findViewById(R.id.tv_plus).performClick();
        ScreenUser.idle();
        // With require_people 2 the first plus shows 1, and the second is refused with a toast and
        // leaves 1.
        assertEquals("1", num.getText().toString());
        act.findViewById(R.id.tv_plus).performClick();
        ScreenUser.idle();
        assertEquals("购买数量超出应援限制", ShadowToast.getTextOfLatestToast());
        assertEquals("1", num.getText().toString());

        act.findViewById(R.id.tv_minus).performClick();
        act.findViewById(R.id.tv_minus).performClick();
        act.findViewById(R.id.tv_minus).performClick();
        // Three minuses starting from 1 stop at 0, and money follows to 0.
        assertEquals("0", num.getText().toString());
        assertEquals("0", money.getText().toString());

        // Code 1 is a refusal: the dialog shows the server's message 积分不足 next to the fixed text
        // 积分余额不足, and the order stays open.
        backend.answer("support/pay", "{\"code\":1,\"message\":\"积分不足\"}");
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(ScreenUser.withText(dialog.getWindow().getDecorView(), "积分不足"));
        assertNotNull(ScreenUser.withText(dialog.getWindow().getDecorView(), "积分余额不足"));
        assertTrue(!act.isFinishing());
    }

    // F4
    @Test
    public void applyForACampaign() throws Exception {
        ApplicationForSupportActivity act = Robolectric.buildActivity(ApplicationForSupportActivity.class).setup().get();
        // gy_tv is chosen here before a star is added; the 其他 tab, qt_tv, is covered by the next
        // test.
        act.findViewById(R.id.gy_tv).performClick();
        act.findViewById(R.id.app_add_iv).performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(ApplicationForSearchActivity.class.getName(), pick.getComponent().getClassName());

        ApplicationForSearchActivity search = Robolectric.buildActivity(ApplicationForSearchActivity.class, pick).setup().get();
        RecyclerView rv = search.findViewById(R.id.search_rv_list);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The first search goes out with an empty search term.
        assertEquals("", backend.last("star/search-list").getRequestUrl().queryParameter("search"));
        // Following row 0 finishes the search with result code 3, and its result intent is passed
        // back to the form before the fields are filled in.
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.ll_follow));
        assertTrue(search.isFinishing());
        assertEquals(3, shadowOf(search).getResultCode());
        shadowOf(act).receiveResult(pick, 3, shadowOf(search).getResultIntent());

        ((EditText) act.findViewById(R.id.application_wb)).setText("wb");
        ((EditText) act.findViewById(R.id.application_name)).setText("小明");
        ((EditText) act.findViewById(R.id.application_phone)).setText("13800000000");
        ((EditText) act.findViewById(R.id.application_qq)).setText("123");
        ((EditText) act.findViewById(R.id.application_wx)).setText("wx");
        act.findViewById(R.id.send).performClick();
        TestBackend.await(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
        // The fields are URL-encoded in form order, so 小明 appears as its UTF-8 percent escapes.
        assertEquals("weibo=wb&name=%E5%B0%8F%E6%98%8E&phone=13800000000&qq=123&wechat=wx&type=2&to_member_id=1",
                backend.last("application/create").getBody().readUtf8());
    }

    // F4: the 其他 tab opens a QQ chat only where QQ is installed; the star search sends the typed name
    @Test
    public void applicationOtherTabAndStarSearch() throws Exception {
        ApplicationForSupportActivity act = Robolectric.buildActivity(ApplicationForSupportActivity.class).setup().get();
        act.findViewById(R.id.qt_tv).performClick();
        ScreenUser.idle();
        // No QQ package is installed under Robolectric, so the tab shows the not-installed toast.
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());

        ApplicationForSearchActivity search = Robolectric.buildActivity(ApplicationForSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.star_search);
        box.requestFocus();
        // Focus is set both on the box and in the shadow activity before Enter is dispatched.
        shadowOf(search).setCurrentFocus(box);
        box.setText("周");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // The wait matches the term 周, so the empty-term request sent when the screen opened does
        // not satisfy it.
        TestBackend.await(() -> backend.last("star/search-list") != null
                && "周".equals(backend.last("star/search-list").getRequestUrl().queryParameter("search")));
    }

    // F5 (unreachable): the reply-details screen opens with its list
    @Test
    public void replyDetailsScreenOpens() {
        SupportReplyDetailsActivity act = Robolectric.buildActivity(SupportReplyDetailsActivity.class).setup().get();
        // Only checks that the screen builds and that rv_replys is a RecyclerView.
        assertTrue(act.findViewById(R.id.rv_replys) instanceof RecyclerView);
    }

    // F3 rule: a cleared quantity counts as 0, so plus makes it 1
    @Test
    public void clearedQuantityCountsAsZero() throws Exception {
        SupportOrderActivity act = Robolectric.buildActivity(SupportOrderActivity.class, new Intent()
                .putExtra("id", "9").putExtra("title", "t").putExtra("require_point", "200").putExtra("require_people", "1"))
                .setup().get();
        EditText num = act.findViewById(R.id.input_num);
        // An empty quantity field is read as 0, so one plus gives 1 and money 100 with these
        // figures.
        num.setText("");
        act.findViewById(R.id.tv_plus).performClick();
        assertEquals("1", num.getText().toString());
        assertEquals("100", ((TextView) act.findViewById(R.id.money)).getText().toString());
    }
}
