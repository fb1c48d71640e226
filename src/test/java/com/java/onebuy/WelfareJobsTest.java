package com.java.onebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.Project.Home.HomeDetails.StarWelfareDetailsActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.Mine.ClipImageAct;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.Project.Person.PersonalDetails.WelfareOrderActivity;
import com.java.onebuy.Project.StarWelfare.StarWelfareActivity;
import com.java.onebuy.Project.StarWelfare.StarWelfareOrderActivity;
import com.java.onebuy.Project.StarWelfare.UseRedEnvelopesActivity;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

/** Section G: the welfare tab (福利). */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    /**
     * Replaced in every setUp, so answers and recorded requests never carry over from one test to
     * the next.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The token and uid reappear in the detail URL the list builds (uid=7, token=tok7), and
        // the 500 points and 20.00 balance match the point-and-balance answer below, so the
        // refresh on each resume leaves the account unchanged.
        ScreenUser.device("tok7", "7", "500", "20.00");
        // the account the server reports on each order screen's resume
        backend.answer("member/point-and-balance", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_point\":\"500\",\"member_balance\":\"20.00\"}}");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /**
     * Every order screen gets item id 31, which is why the payment bodies are checked for id=31.
     * Flag 5 is the plain form and flag 4 adds the typed-name row (msg_arl). The point and balance
     * arguments become require_point and require_balance, which the screen shows in fl_score_tv,
     * for example "300" and "0.00" giving "300 积分".
     */
    private static Intent order(String flag, String point, String balance) {
        return new Intent().putExtra("id", "31").putExtra("img", "").putExtra("flag", flag).putExtra("title", "签名照")
                .putExtra("require_point", point).putExtra("require_balance", balance).putExtra("is_original_price", "1");
    }

    /**
     * Reads a copy of the recorded body, so the stored buffer is not drained and a later call on
     * the same request still returns the text.
     */
    private static String body(BackendStandIn backend, String path) {
        return backend.last(path).getBody().clone().readUtf8();
    }

    // G1
    @Test
    public void browseWelfareAndOpenOne() throws Exception {
        // Two items. The second one (id 22) is the row tapped below, and its url gets the login
        // appended.
        backend.answer("benefits/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"21\",\"title\":\"签名照\",\"type\":\"1\",\"run_status\":\"进行中\",\"url\":\"http://h5.test/w.html?id=21\"},"
                + "{\"id\":\"22\",\"title\":\"演唱会门票\",\"type\":\"2\",\"run_status\":\"进行中\",\"url\":\"http://h5.test/w.html?id=22\"}]}");
        StarWelfareActivity act = Robolectric.buildActivity(StarWelfareActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.welfare_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The first load asks for page 1 with show_type 2.
        assertEquals("1", backend.last("benefits/list").getRequestUrl().queryParameter("page"));
        assertEquals("2", backend.last("benefits/list").getRequestUrl().queryParameter("show_type"));

        ScreenUser.row(rv, 1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(StarWelfareDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("id"));
        // The tapped row's url keeps its own query and adds the uid and token from setUp's login.
        assertEquals("http://h5.test/w.html?id=22&uid=7&token=tok7", next.getStringExtra("url"));
    }

    // G1, G3: a logged-out user tapping a welfare item or a red envelope is sent to log in
    @Test
    public void loggedOutTapsGoToLogin() throws Exception {
        StarWelfareActivity list = Robolectric.buildActivity(StarWelfareActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.welfare_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        UseRedEnvelopesActivity envelopes = Robolectric.buildActivity(UseRedEnvelopesActivity.class,
                new Intent().putExtra("id", "31")).setup().get();
        RecyclerView rv2 = envelopes.findViewById(R.id.rv);
        TestBackend.await(() -> rv2.getAdapter().getItemCount() == 2);

        // Logs out only after both lists have loaded, so there are rows to tap.
        ScreenUser.logOut();
        ScreenUser.row(rv, 0).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        ScreenUser.row(rv2, 0).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(envelopes).getNextStartedActivity().getComponent().getClassName());
        // Sending the user to log in leaves the envelope screen open behind the login screen.
        assertFalse(envelopes.isFinishing());
    }

    // G1: a screen closed while its list is still on the way gets no answer afterwards (no rows, no toast)
    @Test
    public void closedWhileLoadingGetsNoAnswer() throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // The list request is held at the server: asked opens once it arrives and answer releases
        // it.
        TestBackend.holdAnswers(backend, "benefits/list", asked, answer);
        ActivityController<StarWelfareActivity> screen = Robolectric.buildActivity(StarWelfareActivity.class).setup();
        RecyclerView rv = screen.get().findViewById(R.id.welfare_rv);
        // Makes sure the request is in flight before the screen is closed, so the close really
        // happens mid-load.
        assertTrue(asked.await(10, TimeUnit.SECONDS));

        // Runs the whole lifecycle down to destroy before the answer is let through.
        screen.pause().stop().destroy();
        answer.countDown();
        TestBackend.await(() -> backend.last("benefits/list") != null);
        ScreenUser.settle();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // G2
    @Test
    public void welfareDetailPageActions() throws Exception {
        // order_status 3 is neither 4 nor 5, so the prize badge must end up hidden.
        backend.answer("benefits/detail", "{\"code\":0,\"message\":\"ok\",\"data\":{\"type\":\"1\",\"img_src\":\"\",\"title\":\"签名照\","
                + "\"require_point\":\"300\",\"require_balance\":\"0.00\",\"is_original_price\":\"1\",\"order_status\":\"3\"}}");
        backend.answer("benefits/fav-lottery", "{\"code\":0,\"message\":\"点赞成功\"}");
        // Granted up front, so the picture chooser later in this test is not held back by a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StarWelfareDetailsActivity act = Robolectric.buildActivity(StarWelfareDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("url", "http://h5.test/w.html?id=31&uid=7&token=tok7")).setup().get();
        // the prize badge shows only for a won order (status 4 or 5)
        View won = act.findViewById(R.id.iv_zj);
        TestBackend.await(() -> won.getVisibility() == View.GONE);
        assertEquals("31", backend.last("benefits/detail").getRequestUrl().queryParameter("id"));

        // The object the page's JavaScript calls through the name "webkits". The js calls below
        // invoke its methods as the page would.
        Object page = ScreenUser.bridge(act, "webkits");
        ScreenUser.js(page, "lijidianzanAndroid");
        TestBackend.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The like is sent as a form body that carries only the item id.
        assertEquals("benefits_id=31", body(backend, "benefits/fav-lottery"));

        ScreenUser.js(page, "putushareAndroid", "http://h5.test/share.html?id=31");
        // The share screen is started only after the benefits/share request has answered, so the
        // test waits for a started activity rather than checking at once.
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("31", backend.last("benefits/share").getRequestUrl().queryParameter("id"));
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(CustomShareDialog.class.getName(), share.getComponent().getClassName());
        assertEquals("http://h5.test/share.html?id=31", share.getStringExtra("url"));

        // The pay action passes the detail answer's figures on: require_point 300, and flag 1 from
        // the detail's type.
        ScreenUser.js(page, "zhifulingquAndroid");
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(StarWelfareOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("300", pay.getStringExtra("require_point"));
        assertEquals("1", pay.getStringExtra("flag"));
        ScreenUser.js(page, "putulijichakanAndroid");
        assertEquals(WelfareOrderActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // a photo from the gallery is cropped to a square and goes back to the page as base64
        ScreenUser.js(page, "goUpPicAndroid");
        // Picks the gallery option in the dialog that goUpPicAndroid opens, which starts the
        // picker captured next.
        ScreenUser.clickInDialog("从相片中选择");
        Intent pick = shadowOf(act).getNextStartedActivity();
        File png = new File(act.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 by 30 picture written to the cache dir, so the picker result can point at it
            // with a file Uri.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The detail screen hands the picked picture to the crop screen. Robolectric does not run
        // that screen by itself, so it is built here and its result is passed back by hand.
        Intent crop = ScreenUser.started(act, ClipImageAct.class);
        ClipImageAct clip = Robolectric.buildActivity(ClipImageAct.class, crop).setup().get();
        ScreenUser.idle();
        ScreenUser.click(clip.getWindow().getDecorView(), "确定");
        shadowOf(act).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // Once the crop result arrives, the detail screen tells the page to call GetPic(), and the
        // page then fetches the picture through goUpDataPicAndroid.
        assertEquals("GetPic()", shadowOf(ScreenUser.find(act.getWindow().getDecorView(), WebView.class)).getLastEvaluatedJavascript());
        String pic = (String) ScreenUser.js(page, "goUpDataPicAndroid");
        assertTrue(pic.startsWith("data:image/jpg;base64,"));
        // 22 is the length of the "data:image/jpg;base64," prefix checked above.
        byte[] jpg = Base64.decode(pic.substring(22), Base64.DEFAULT);
        Bitmap got = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        // the square frame over the 30 px high picture
        assertEquals(30, got.getWidth(), 1);
        assertEquals(30, got.getHeight(), 1);
    }

    // G3: a red envelope is picked, the item is paid with points, the screen closes as paid
    @Test
    public void claimWithPointsAndARedEnvelope() throws Exception {
        // Flag 5, costing 300 points and 0.00 cash, against the 500 points set in setUp.
        StarWelfareOrderActivity act = Robolectric.buildActivity(StarWelfareOrderActivity.class, order("5", "300", "0.00")).setup().get();
        // Waits for the resume's account request, so the screen's points and balance are in place
        // before any choice is made.
        TestBackend.await(() -> backend.last("member/point-and-balance") != null);
        assertEquals("300 积分", ((TextView) act.findViewById(R.id.fl_score_tv)).getText().toString());

        act.findViewById(R.id.use_red_envelopes).performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(UseRedEnvelopesActivity.class.getName(), pick.getComponent().getClassName());
        // Set before the envelope screen is built, because that screen requests its list during
        // setup.
        backend.answer("benefits/my-red-envelopes-list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"51\",\"price\":\"5\",\"end_time\":\"86400\",\"type\":\"1\"},{\"id\":\"52\",\"price\":\"8\",\"end_time\":\"86400\",\"type\":\"2\"}]}");
        UseRedEnvelopesActivity envelopes = Robolectric.buildActivity(UseRedEnvelopesActivity.class, pick).setup().get();
        RecyclerView rv = envelopes.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("31", backend.last("benefits/my-red-envelopes-list").getRequestUrl().queryParameter("benefits_id"));
        ScreenUser.row(rv, 1).performClick();
        // Picking an envelope closes the picker with result code 4. The test passes that result to
        // the order screen as the system would.
        assertEquals(4, shadowOf(envelopes).getResultCode());
        shadowOf(act).receiveResult(pick, 4, shadowOf(envelopes).getResultIntent());
        // Row 1 is envelope 52, priced 8, so the order shows -￥8.
        assertEquals("-￥8", ((TextView) act.findViewById(R.id.red_money_tv)).getText().toString());

        act.findViewById(R.id.intergral).performClick();
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(act::isFinishing);
        // Points are sent as pay_type=1 with the chosen envelope 52. Flag 5 leaves photo as null
        // and weibo_name empty.
        assertEquals("id=31&photo=null&weibo_name=&pay_type=1&red_envelope_id=52", body(backend, "benefits/payment"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A paid order closes with result code 2.
        assertEquals(2, shadowOf(act).getResultCode());
    }

    // G3: Alipay and WeChat reach their payment step and come back unpaid
    @Test
    public void alipayAndWeChatReportNotPaid() throws Exception {
        // 0 points and 12.00 cash, so only the cash options apply.
        StarWelfareOrderActivity act = Robolectric.buildActivity(StarWelfareOrderActivity.class, order("5", "0", "12.00")).setup().get();
        // The Alipay answer is an order string. The payment step cannot complete under
        // Robolectric, so the screen reports 支付失败 and stays open.
        backend.answer("benefits/payment", "{\"code\":0,\"message\":\"ok\",\"data\":\"app_id=2016&biz_content=x&sign=y\"}");
        act.findViewById(R.id.zfb_pay).performClick();
        act.findViewById(R.id.btn_send).performClick();
        // Alipay is sent as pay_type=5.
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(body(backend, "benefits/payment").contains("pay_type=5"));
        assertFalse(act.isFinishing());

        // Clears the first failure toast, so the wait below sees a new one rather than the old
        // one.
        ShadowToast.reset();
        // The WeChat answer carries the fields of a WeChat pay request, which ends in 未能调起微信支付 and
        // 支付失败.
        backend.answer("benefits/payment", "{\"code\":0,\"message\":\"ok\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}}");
        act.findViewById(R.id.zfb_pay).performClick();
        act.findViewById(R.id.weixin_pay).performClick();
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The clicks end on WeChat, which is sent as pay_type=4.
        assertTrue(body(backend, "benefits/payment").contains("pay_type=4"));
        assertTrue(ShadowToast.showedToast("未能调起微信支付"));
        assertFalse(act.isFinishing());
    }

    // G3: what the user's points and balance allow
    @Test
    public void pointsAndBalanceRules() throws Exception {
        // Replaces setUp's answer with 100 points and 1.00 balance, both short of the 1500 points
        // and 5.00 asked below.
        backend.answer("member/point-and-balance", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_point\":\"100\",\"member_balance\":\"1.00\"}}");
        StarWelfareOrderActivity act = Robolectric.buildActivity(StarWelfareOrderActivity.class, order("5", "1500", "5.00")).setup().get();
        // The account answer is written to PersonalInfo.SCORE, so the test waits for it before
        // checking the screen.
        TestBackend.await(() -> "100".equals(PersonalInfo.SCORE));
        ScreenUser.idle();
        assertEquals("1500 积分 + 5.00 元", ((TextView) act.findViewById(R.id.fl_score_tv)).getText().toString());
        // too few points: the points option shows the shortfall in cash
        act.findViewById(R.id.intergral).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.score).getVisibility());
        // 1500 required minus 100 held leaves 1400 points short, which the message shows as 14.0
        // of cash.
        assertEquals("你当前的积分不足还需14.0元现金,请使用其它支付方式", ((TextView) act.findViewById(R.id.need_money)).getText().toString());
        // too little balance
        act.findViewById(R.id.yue_pay).performClick();
        ScreenUser.idle();
        // A balance of 1.00 cannot cover the 5.00, so the balance option is refused with a toast.
        assertEquals("余额不足，请使用现金支付", ShadowToast.getTextOfLatestToast());
        // nothing chosen: nothing is sent
        act.findViewById(R.id.btn_send).performClick();
        ScreenUser.idle();
        // Both options were refused, so nothing is chosen and sending makes no payment request.
        assertEquals(null, backend.last("benefits/payment"));
        // no points at all
        PersonalInfo.SCORE = "0";
        act.findViewById(R.id.intergral).performClick();
        ScreenUser.idle();
        assertEquals("积分为0,请选择其它方式支付", ShadowToast.getTextOfLatestToast());
    }

    // G3: the server refuses (code 1: a dialog and 支付失败) or ends the session (code 101: the account dialog);
    // flag 4 sends the typed value
    @Test
    public void refusedPaymentAndTypedValue() throws Exception {
        StarWelfareOrderActivity act = Robolectric.buildActivity(StarWelfareOrderActivity.class, order("4", "300", "0.00")).setup().get();
        // Flag 4 shows the row where a name is typed.
        assertEquals(View.VISIBLE, act.findViewById(R.id.msg_arl).getVisibility());
        ((EditText) act.findViewById(R.id.wei_et)).setText("微博小明");
        backend.answer("benefits/payment", "{\"code\":1,\"message\":\"积分不足，无法兑换\"}");
        act.findViewById(R.id.intergral).performClick();
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The typed name goes out URL-encoded, together with pay_type=1 and an empty envelope id.
        assertTrue(body(backend, "benefits/payment").contains("weibo_name=%E5%BE%AE%E5%8D%9A%E5%B0%8F%E6%98%8E&pay_type=1&red_envelope_id="));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertNotNull(ScreenUser.withText(refused.getWindow().getDecorView(), "积分不足，无法兑换"));
        // After a refusal the send button is enabled again, so the user can retry.
        assertTrue(act.findViewById(R.id.btn_send).isEnabled());

        backend.answer("benefits/payment", "{\"code\":101,\"message\":\"登录失效\"}");
        act.findViewById(R.id.btn_send).performClick();
        // Code 101 clears PersonalInfo.TOKEN to an empty string, then shows the account dialog.
        TestBackend.await(() -> "".equals(PersonalInfo.TOKEN));
        ScreenUser.idle();
        assertNotNull(ScreenUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的帐号异常"));
    }

    // G4
    @Test
    public void welfareOrdersCopyCodesAndTrackParcels() throws Exception {
        // Row 0 (id 61, status 5) has parcel tracking. Row 1 (id 62) has a code AB12 and a remark,
        // which feed the copy actions.
        backend.answer("benefits-orders/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"61\",\"virtual_code\":\"\",\"status\":\"5\",\"title\":\"签名照\",\"img_src\":\"\",\"type\":\"2\",\"require_point\":\"300\",\"require_balance\":\"0.00\",\"remark\":\"\"},"
                + "{\"id\":\"62\",\"virtual_code\":\"AB12\",\"status\":\"6\",\"title\":\"影票\",\"img_src\":\"\",\"type\":\"1\",\"require_point\":\"100\",\"require_balance\":\"5\",\"remark\":\"到店出示\"}]}");
        WelfareOrderActivity act = Robolectric.buildActivity(WelfareOrderActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.list_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("1", backend.last("benefits-orders/list").getRequestUrl().queryParameter("page"));
        // Status 5 is shown as 已发货.
        assertEquals("已发货", ((TextView) ScreenUser.row(rv, 0).findViewById(R.id.list_status_tv)).getText().toString());
        // The price joins require_point and require_balance as written: 100 and 5 give 100积分+5元.
        assertEquals("100积分+5元", ((TextView) ScreenUser.row(rv, 1).findViewById(R.id.list_details_img1)).getText().toString());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

        // Copies the row's virtual_code to the clipboard.
        ScreenUser.row(rv, 1).findViewById(R.id.fz_tv).performClick();
        ScreenUser.idle();
        assertEquals("AB12", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Opens a dialog with the remark. Confirming with sure1 copies the remark, replacing AB12
        // on the clipboard.
        ScreenUser.row(rv, 1).findViewById(R.id.dhfs_tv).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        assertNotNull(ScreenUser.withText(remark.getWindow().getDecorView(), "到店出示"));
        remark.findViewById(R.id.sure1).performClick();
        ScreenUser.idle();
        assertEquals("到店出示", clip.getText().toString());

        // Tracking opens the logistics screen with the order id.
        ScreenUser.row(rv, 0).findViewById(R.id.check_logic).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LogisticssAct.class.getName(), next.getComponent().getClassName());
        assertEquals("61", next.getStringExtra("id"));
    }

    // G4: no orders shows the empty view
    @Test
    public void noWelfareOrdersShowsTheEmptyView() throws Exception {
        backend.answer("benefits-orders/list", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        WelfareOrderActivity act = Robolectric.buildActivity(WelfareOrderActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.list_rv);
        // An empty list still yields one row: a FrameLayout that holds the screen's empty view.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(ScreenUser.row(rv, 0) instanceof android.widget.FrameLayout);
        assertTrue(((android.view.ViewGroup) ScreenUser.row(rv, 0)).getChildAt(0) == act.getEmptyView());
    }

    // G3: WeChat, then Alipay, then WeChat again pays by WeChat; Alipay once more then pays by Alipay
    @Test
    public void switchingBackToAPayOptionChoosesIt() throws Exception {
        StarWelfareOrderActivity act = Robolectric.buildActivity(StarWelfareOrderActivity.class, order("5", "0", "12.00")).setup().get();
        backend.answer("benefits/payment", "{\"code\":0,\"message\":\"ok\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}}");
        // WeChat, then Alipay, then WeChat again. The last choice wins and the order goes out as
        // pay_type=4.
        act.findViewById(R.id.weixin_pay).performClick();
        act.findViewById(R.id.zfb_pay).performClick();
        act.findViewById(R.id.weixin_pay).performClick();
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(body(backend, "benefits/payment").contains("pay_type=4"));

        // Clears the toast so the second wait needs a fresh failure.
        ShadowToast.reset();
        backend.answer("benefits/payment", "{\"code\":0,\"message\":\"ok\",\"data\":\"app_id=2016&biz_content=x&sign=y\"}");
        // One more Alipay tap switches the choice, and the order goes out as pay_type=5.
        act.findViewById(R.id.zfb_pay).performClick();
        act.findViewById(R.id.btn_send).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(body(backend, "benefits/payment").contains("pay_type=5"));
    }

    // G4: a pull-down that finds no orders any more clears the old ones and shows the empty view
    @Test
    public void refreshWithNoOrdersLeftClearsTheList() throws Exception {
        backend.answer("benefits-orders/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"61\",\"virtual_code\":\"\",\"status\":\"5\",\"title\":\"签名照\",\"img_src\":\"\",\"type\":\"2\",\"require_point\":\"300\",\"require_balance\":\"0.00\",\"remark\":\"\"},"
                + "{\"id\":\"62\",\"virtual_code\":\"AB12\",\"status\":\"6\",\"title\":\"影票\",\"img_src\":\"\",\"type\":\"1\",\"require_point\":\"100\",\"require_balance\":\"5\",\"remark\":\"\"}]}");
        WelfareOrderActivity act = Robolectric.buildActivity(WelfareOrderActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.list_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // Counts the requests so far, so the wait below knows when the refresh has asked again.
        int asked = backend.requests.size();
        backend.answer("benefits-orders/list", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        // A 600 px pull on the swipe layout starts the refresh that gets the empty answer.
        ScreenUser.drag(act.findViewById(R.id.swipeRefresh), 600);
        // Waits for both the new request and the list shrinking to the single empty-view row,
        // because the old rows are still there until the answer arrives.
        TestBackend.await(() -> backend.requests.size() > asked && rv.getAdapter().getItemCount() == 1);
        assertTrue(((android.view.ViewGroup) ScreenUser.row(rv, 0)).getChildAt(0) == act.getEmptyView());
    }
}
