/*
 * Drives the wallet screens under Robolectric against a backend whose answers each test queues per
 * path, then checks what the screen shows and what form body the app sent. Each test follows the
 * same order: queue answers with backend.answer, build and set up the activity, and wait with
 * TestBackend.await for the asynchronous reply to land. It then inspects views, toasts, dialogs,
 * started intents or the static PersonalInfo fields. setUp opens every test logged in, and
 * tearDown hands the backend to ScreenUser.stopAndLogOut, because several tests clear
 * PersonalInfo.TOKEN or blank PersonalInfo.UID. The payment tests end at the toast the app shows
 * when the pay step does not complete.
 */
package com.java.onebuy.person;

import static com.java.onebuy.ScreenUser.dialogShows;
import static com.java.onebuy.ScreenUser.dialogView;
import static com.java.onebuy.ScreenUser.idle;
import static com.java.onebuy.ScreenUser.next;
import static com.java.onebuy.ScreenUser.text;
import static com.java.onebuy.ScreenUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.BalanceWithdrawCashActivity;
import com.java.onebuy.Project.Business.MerchantPayAct;
import com.java.onebuy.Project.CashRulerActivity;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Person.Mine.MineALiActivity;
import com.java.onebuy.Project.Person.PersonBalance.PersonBalanceAct;
import com.java.onebuy.Project.Person.PersonScore.JFRechargeAct;
import com.java.onebuy.Project.Person.PersonScore.PersonScoreAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** L4–L9: points and balance ledgers, buying points, topping up, withdrawing, the Alipay account. Payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /** an order as the server makes it for WeChat pay: data holds the pay parameters */
    private static final String WX_ORDER = "{\"code\":0,\"message\":\"ok\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
            + "\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}}";

    /**
     * Backend for the current test. answer(path, json) sets the reply for a path, and last(path)
     * gives the latest request sent to that path; the assertNull checks rely on it being null when
     * nothing was sent.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Token tok7 and uid 7. The WeChat points order checks that tok7 comes back in the X-TOKEN
        // header, and the WeChat top-up test restores UID to 7 by hand after blanking it.
        backend = ScreenUser.startLoggedIn("tok7", "7");
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failing ones included, so changes to static login
        // state are not left for the next test.
        ScreenUser.stopAndLogOut(backend);
    }

    private static String body(RecordedRequest request) throws Exception {
        // Reads a clone of the body so the RecordedRequest stays readable. It then URL-decodes the
        // text so assertions can match plain pairs such as point_amount=2000 and Chinese values.
        return java.net.URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
    }

    // L4
    @Test
    public void pointsLedgerShowsPointsAndLeadsOn() throws Exception {
        // A points balance of 120 and two records. The wait below needs both the header text and
        // two adapter rows, because the reply arrives asynchronously.
        backend.answer("member/point", "{\"code\":0,\"data\":{\"member_point\":\"120\",\"point_list\":["
                + "{\"point_title\":\"签到\",\"point_type\":\"1\",\"point_amount\":\"10\",\"point_create_at\":\"2018-01-01\"},"
                + "{\"point_title\":\"兑换\",\"point_type\":\"2\",\"point_amount\":\"50\",\"point_create_at\":\"2018-01-02\"}]}}");
        PersonScoreAct act = Robolectric.buildActivity(PersonScoreAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.recycler_view);
        TestBackend.await(() -> "120".equals(text(act, R.id.score_num)) && rv.getAdapter().getItemCount() == 2);
        // The first ledger load asks for page 1.
        assertTrue(body(backend.last("member/point")).contains("page=1"));
        // Loading the ledger also copies the balance into the static PersonalInfo.SCORE.
        assertEquals("120", PersonalInfo.SCORE);
        act.findViewById(R.id.earn_score).performClick();
        assertEquals(JFRechargeAct.class.getName(), next(act).getComponent().getClassName());
        act.findViewById(R.id.consume_score).performClick();
        assertEquals(EnrollAct.class.getName(), next(act).getComponent().getClassName());

        // The rule link is fetched only on tap, so its answer is queued here. The test then waits
        // for an intent to be started, and the url from the answer reaches ComWebActivity as its
        // url extra.
        backend.answer("page/point-rule", "{\"code\":0,\"data\":{\"url\":\"http://127.0.0.1/rule.html\"}}");
        ScreenUser.shownWithText(act, "规则").performClick();
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent rules = next(act);
        assertEquals(ComWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rule.html", rules.getStringExtra("url"));
    }

    // L5: a preset tile is ordered as points and handed to WeChat pay, which answers unpaid
    @Test
    public void buyPointsReachesWeChatPayAndReportsNotPaid() throws Exception {
        backend.answer("orders/create2", WX_ORDER);
        JFRechargeAct act = Robolectric.buildActivity(JFRechargeAct.class).setup().get();
        // The second preset tile shows a price of 20.00, and the order below carries
        // point_amount=2000. That is 100 points per 1.00, the same rate as 3000 points at 30.00
        // further down.
        act.findViewById(R.id.txt2).performClick();
        assertEquals("20.00", text(act, R.id.num));
        act.findViewById(R.id.sure).performClick();
        // WeChat pay cannot be launched here, so the not-launched toast marks the end of the flow.
        // Waiting for it also means the order request has been recorded.
        TestBackend.await(() -> "未能调起微信支付".equals(ShadowToast.getTextOfLatestToast()));
        String sent = body(backend.last("orders/create2"));
        // recharge_type=1 is the WeChat route (the Alipay top-up sends 2), and is_point=1 marks a
        // points purchase rather than a balance top-up.
        assertTrue(sent, sent.contains("recharge_type=1") && sent.contains("is_point=1") && sent.contains("point_amount=2000"));
        assertEquals("tok7", backend.last("orders/create2").getHeader("X-TOKEN"));
    }

    // L5: a custom amount is capped at 500000 points, however long, and a custom tile left empty asks for an amount
    @Test
    public void buyPointsCustomAmountRules() throws Exception {
        JFRechargeAct act = Robolectric.buildActivity(JFRechargeAct.class).setup().get();
        // txt6 is the custom tile, and choosing it shows the rl input area.
        act.findViewById(R.id.txt6).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl).getVisibility());
        // With the custom tile chosen and nothing typed, sure only toasts for an amount. idle()
        // lets the toast post before it is read.
        act.findViewById(R.id.sure).performClick();
        idle();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Confirming the empty input changes nothing: sure still toasts, and assertNull shows no
        // order was sent.
        act.findViewById(R.id.confirm).performClick();
        act.findViewById(R.id.sure).performClick();
        idle();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("orders/create2"));

        ((EditText) act.findViewById(R.id.edit)).setText("600000");
        // 600000 is over the cap, so the app toasts and puts 500000 on the tile instead.
        idle();
        assertEquals("输入金额过大,请重新输出", ShadowToast.getTextOfLatestToast());
        assertEquals("500000", text(act, R.id.txt6));
        ((EditText) act.findViewById(R.id.edit)).setText("3000");
        assertEquals("30.00", text(act, R.id.num));
        ((EditText) act.findViewById(R.id.edit)).setText("12345678901");
        assertEquals("500000", text(act, R.id.txt6));
        act.findViewById(R.id.confirm).performClick();
        act.findViewById(R.id.sure).performClick();
        // The order for the capped custom amount is sent with point_amount=500000.
        TestBackend.await(() -> backend.last("orders/create2") != null);
        assertTrue(body(backend.last("orders/create2")).contains("point_amount=500000"));
    }

    // L5: an order the server refuses for the session (101) shows its word and asks to log in again
    @Test
    public void buyPointsSessionExpired() throws Exception {
        // Code 101 is the refused-session answer. The app toasts the server message, empties
        // PersonalInfo.TOKEN and opens the 您的帐号异常 dialog.
        backend.answer("orders/create2", "{\"code\":101,\"message\":\"登录已过期\"}");
        JFRechargeAct act = Robolectric.buildActivity(JFRechargeAct.class).setup().get();
        // No tile is chosen before sure, so the order carries the default of 1000 points.
        act.findViewById(R.id.sure).performClick();
        TestBackend.await(() -> dialogShows("您的帐号异常"));
        assertTrue(ShadowToast.showedToast("登录已过期"));
        assertEquals("", PersonalInfo.TOKEN);
        assertTrue(body(backend.last("orders/create2")).contains("point_amount=1000"));
    }

    // L6
    @Test
    public void balanceLedgerShowsBalanceAndLeadsOn() throws Exception {
        // member_balance goes to the earning view and to PersonalInfo.ACCOUNT, and each
        // balance_list entry becomes one row.
        backend.answer("member/balance", "{\"code\":0,\"data\":{\"member_balance\":\"8.50\",\"balance_list\":["
                + "{\"balance_title\":\"充值\",\"balance_create_at\":\"2018-01-01\",\"balance_type\":\"1\",\"balance_amount\":\"10\"}]}}");
        PersonBalanceAct act = Robolectric.buildActivity(PersonBalanceAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.balance_rv);
        TestBackend.await(() -> "8.50".equals(text(act, R.id.earning)) && rv.getAdapter().getItemCount() == 1);
        assertEquals("8.50", PersonalInfo.ACCOUNT);
        // Each button's intent is checked right after its click, with no wait. The targets are
        // top_up to MerchantPayAct, withdraw_deposit to BalanceWithdrawCashActivity and
        // registerTxt to CashRulerActivity.
        act.findViewById(R.id.top_up).performClick();
        assertEquals(MerchantPayAct.class.getName(), next(act).getComponent().getClassName());
        act.findViewById(R.id.withdraw_deposit).performClick();
        assertEquals(BalanceWithdrawCashActivity.class.getName(), next(act).getComponent().getClassName());
        act.findViewById(R.id.registerTxt).performClick();
        assertEquals(CashRulerActivity.class.getName(), next(act).getComponent().getClassName());
    }

    // L6: a refused session (101) clears the login and asks again
    @Test
    public void balanceLedgerSessionExpired() throws Exception {
        // The ledger gets the same 101 handling as the points order: the dialog opens and the
        // token is emptied.
        backend.answer("member/balance", "{\"code\":101,\"message\":\"请登录\"}");
        Robolectric.buildActivity(PersonBalanceAct.class).setup();
        TestBackend.await(() -> dialogShows("您的帐号异常"));
        assertEquals("", PersonalInfo.TOKEN);
    }

    // L7: Alipay top-up reaches the Alipay step, which answers unpaid
    @Test
    public void topUpWithAlipayReportsNotPaid() throws Exception {
        // For Alipay the order data is a plain order string, not the WeChat parameter object. The
        // Alipay step then reports 支付失败.
        backend.answer("orders/create2", "{\"code\":0,\"message\":\"ok\",\"data\":\"app_id=1&biz_content=x&sign=y\"}");
        MerchantPayAct act = Robolectric.buildActivity(MerchantPayAct.class).setup().get();
        // The pay method is selected before the amount is typed and confirmed.
        act.findViewById(R.id.alipay_box).performClick();
        ((EditText) act.findViewById(R.id.pay_money)).setText("10");
        act.findViewById(R.id.confirm).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        String sent = body(backend.last("orders/create2"));
        // recharge_type=2 with is_point=0 is an Alipay balance top-up, here of 10.
        assertTrue(sent, sent.contains("recharge_type=2") && sent.contains("recharge_amount=10") && sent.contains("is_point=0"));
    }

    // L7: WeChat top-up reaches WeChat pay, which answers unpaid; no amount or no login sends nothing
    @Test
    public void topUpWithWeChatAndItsRules() throws Exception {
        backend.answer("orders/create2", WX_ORDER);
        MerchantPayAct act = Robolectric.buildActivity(MerchantPayAct.class).setup().get();
        // WeChat is chosen but no amount is typed, so confirm sends no order.
        act.findViewById(R.id.wx_box).performClick();
        act.findViewById(R.id.confirm).performClick();
        idle();
        assertNull(backend.last("orders/create2"));

        // With UID blanked, confirm sends nothing even though an amount of 10 is filled in.
        PersonalInfo.UID = "";
        ((EditText) act.findViewById(R.id.pay_money)).setText("10");
        act.findViewById(R.id.confirm).performClick();
        idle();
        assertNull(backend.last("orders/create2"));

        // Restoring UID to 7 lets the same confirm reach WeChat pay, still as recharge_type=1.
        PersonalInfo.UID = "7";
        act.findViewById(R.id.confirm).performClick();
        TestBackend.await(() -> "未能调起微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(body(backend.last("orders/create2")).contains("recharge_type=1"));
    }

    // L8
    @Test
    public void withdrawToAlipay() throws Exception {
        // member/cash supplies the withdrawable balance shown in money, and member/create-cash's
        // cash_message becomes the dialog text after a request.
        backend.answer("member/cash", "{\"code\":0,\"data\":{\"member_balance\":\"8.50\"}}");
        backend.answer("member/create-cash", "{\"code\":0,\"data\":{\"cash_message\":\"提现申请已提交\"}}");
        BalanceWithdrawCashActivity act = Robolectric.buildActivity(BalanceWithdrawCashActivity.class).setup().get();
        TestBackend.await(() -> "8.50".equals(text(act, R.id.money)));
        // Confirm with no withdraw method chosen only toasts and sends nothing.
        act.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        // Choosing Alipay asks to confirm the account. The dialog's 确定 button opens
        // MineALiActivity, where that account is edited.
        act.findViewById(R.id.alipay_box).performClick();
        assertTrue(dialogShows("请确认提现支付宝账户"));
        withText(dialogView(), "确定").performClick();
        assertEquals(MineALiActivity.class.getName(), next(act).getComponent().getClassName());

        // Once a method is chosen, an empty amount is refused with its own toast.
        act.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals("请填写提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.pay_money)).setText("5");
        // A filled amount of 5 is sent as cash_amount=5, and the server's cash_message is shown in
        // a dialog.
        act.findViewById(R.id.confirm).performClick();
        TestBackend.await(() -> dialogShows("提现申请已提交"));
        assertTrue(body(backend.last("member/create-cash")).contains("cash_amount=5"));
    }

    // L8: without an Alipay account (code 3) the dialog leads to binding one; WeChat opens the H5 page
    @Test
    public void withdrawWithoutAccountOrByWeChat() throws Exception {
        // Code 3 still carries data, so money shows 8.50 while a dialog with the server message
        // asks to bind an account first.
        backend.answer("member/cash", "{\"code\":3,\"message\":\"请先绑定支付宝\",\"data\":{\"member_balance\":\"8.50\"}}");
        BalanceWithdrawCashActivity act = Robolectric.buildActivity(BalanceWithdrawCashActivity.class).setup().get();
        TestBackend.await(() -> dialogShows("请先绑定支付宝"));
        assertEquals("8.50", text(act, R.id.money));
        withText(dialogView(), "确定").performClick();
        assertEquals(MineALiActivity.class.getName(), next(act).getComponent().getClassName());

        // The WeChat route sends no withdraw request. Confirm opens ComWebActivity titled 微信提现 on
        // the task/detail_tx.html page.
        act.findViewById(R.id.wx_box).performClick();
        act.findViewById(R.id.confirm).performClick();
        Intent web = next(act);
        assertEquals(ComWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("微信提现", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("task/detail_tx.html"));
    }

    // L9
    @Test
    public void alipayAccountLoadsAndSaves() throws Exception {
        // member/zhifubao fills the name into et3 and the account into et1.
        backend.answer("member/zhifubao", "{\"code\":0,\"data\":{\"member_zhifubao_name\":\"张三\",\"member_zhifubao_account\":\"a@b.cn\"}}");
        backend.answer("member/update-zhifubao", "{\"code\":0,\"message\":\"ok\"}");
        MineALiActivity act = Robolectric.buildActivity(MineALiActivity.class).setup().get();
        TestBackend.await(() -> "张三".equals(text(act, R.id.et3)));
        assertEquals("a@b.cn", text(act, R.id.et1));
        ((EditText) act.findViewById(R.id.et1)).setText("c@d.cn");
        ((EditText) act.findViewById(R.id.et2)).setText("c@d.cn");
        // The save button sits in the toolbar. It sends the loaded name and the account from et1
        // and its repeat from et2 as member_zhifubao_account and member_zhifubao_account2.
        act.findViewById(R.id.toolbar_right_rv).performClick();
        // A successful save finishes the activity, which is what the wait polls for.
        TestBackend.await(act::isFinishing);
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
        String sent = body(backend.last("member/update-zhifubao"));
        assertTrue(sent, sent.contains("member_zhifubao_name=张三") && sent.contains("member_zhifubao_account=c@d.cn")
                && sent.contains("member_zhifubao_account2=c@d.cn"));
    }

    // L9: a refused account keeps the page open with the server's word
    @Test
    public void alipayAccountRefused() throws Exception {
        // With a non-zero code, the page stays open and the server message is shown as a toast.
        backend.answer("member/update-zhifubao", "{\"code\":1,\"message\":\"两次账号不一致\"}");
        MineALiActivity act = Robolectric.buildActivity(MineALiActivity.class).setup().get();
        act.findViewById(R.id.toolbar_right_rv).performClick();
        TestBackend.await(() -> "两次账号不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }

    // L6: pulling the balance ledger down when the server has no records for it any more clears the old ones
    @Test
    public void balanceRefreshWithoutRecordsClearsTheLedger() throws Exception {
        backend.answer("member/balance", "{\"code\":0,\"data\":{\"member_balance\":\"8.50\",\"balance_list\":["
                + "{\"balance_title\":\"充值\",\"balance_create_at\":\"2018-01-01\",\"balance_type\":\"1\",\"balance_amount\":\"10\"}]}}");
        PersonBalanceAct act = Robolectric.buildActivity(PersonBalanceAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.balance_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        // The request count before the drag lets the wait below tell the refresh reply apart from
        // the first load.
        int asked = backend.requests.size();
        // The refresh answer has a zero balance and balance_list null, and the old row must be
        // cleared rather than kept.
        backend.answer("member/balance", "{\"code\":0,\"data\":{\"member_balance\":\"0.00\",\"balance_list\":null}}");
        // Dragging swipeRefresh down by 600 starts the pull-to-refresh that asks member/balance
        // again.
        ScreenUser.drag(act.findViewById(R.id.swipeRefresh), 600);
        TestBackend.await(() -> backend.requests.size() > asked && "0.00".equals(text(act, R.id.earning)));
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
