package com.java.onebuy.web;

import static com.java.onebuy.ScreenUser.bridge;
import static com.java.onebuy.ScreenUser.js;
import static com.java.onebuy.ScreenUser.loaded;
import static com.java.onebuy.ScreenUser.started;
import static com.java.onebuy.ScreenUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Project.CashRulerActivity;
import com.java.onebuy.Project.ComPieWebActivity;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.Game.GameRulerActivity;
import com.java.onebuy.Project.Game.GameStruggleCreateAct;
import com.java.onebuy.Project.Home.HomeAdvWebAct;
import com.java.onebuy.Project.Home.SignAct;
import com.java.onebuy.Project.Home.SignRuleActivity;
import com.java.onebuy.Project.Login.RegisterPWDAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.ZlmdAct;
import com.java.onebuy.Project.Person.PersonBalance.PersonBalanceAct;
import com.java.onebuy.Project.Person.PostShare.InviteFriendsRuler;
import com.java.onebuy.Project.WebPage.ComWebAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import backend.BackendStandIn;

/** Section P: web pages and info pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {
    /**
     * Reassigned in setUp before every test, so paths overridden with answer() apply only to the
     * running test's instance.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The token "tok" given here is the value later expected in the X-TOKEN headers and passed
        // to getInviteFriendRulerApi.
        backend = ScreenUser.startLoggedIn("tok", "7");
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, including failed ones, so the server is shut down and
        // the login ends each time.
        ScreenUser.stopAndLogOut(backend);
    }

    // P1
    @Test
    public void theTermsLinkOpensItsPageWithItsTitle() throws Exception {
        RegisterPWDAct register = Robolectric.buildActivity(RegisterPWDAct.class).setup().get();
        TextView protocol = register.findViewById(R.id.protocol);
        Spanned link = (Spanned) protocol.getText();
        // The first ClickableSpan in the protocol text is taken to be the terms link; calling
        // onClick with the TextView fires the same handler a tap would.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(protocol);
        Intent intent = started(register, ComWebActivity.class);

        // Building from the captured intent lets its extras decide the page's title and address.
        ComWebActivity page = Robolectric.buildActivity(ComWebActivity.class, intent).setup().get();
        assertEquals("注册协议", text(page, R.id.header_title));
        assertEquals("file:///android_asset/register_protocol.html", loaded(page));
        assertEquals(View.GONE, page.findViewById(R.id.link).getVisibility());
        // open throws if the asset is absent; read returns -1 on an empty file, so the check needs
        // a nonzero first byte.
        try (InputStream in = page.getAssets().open("register_protocol.html")) {
            assertTrue(in.read() > 0);
        }
        page.findViewById(R.id.header_back).performClick();
        assertTrue(page.isFinishing());
    }

    // P1: a task of another kind opens the plain web page; without a network the page says so
    @Test
    public void aWebPageWithoutANetworkShowsTheOfflineView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComWebAct.class)
                .putExtra("url", "http://h5/task9").putExtra("title", "玩游戏");
        ComWebAct web = Robolectric.buildActivity(ComWebAct.class, intent).setup().get();
        assertEquals("玩游戏", text(web, R.id.toolbar_title_tv));
        assertEquals("http://h5/task9", loaded(web));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; it is set before building the second page so
        // that page is set up offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), ComWebActivity.class).putExtra("url", "http://h5/x").putExtra("title", "规则");
        ComWebActivity page = Robolectric.buildActivity(ComWebActivity.class, terms).setup().get();
        // The link view showing while the frame is gone is the offline state; on the terms page
        // with a network the link stayed GONE.
        assertEquals(View.VISIBLE, page.findViewById(R.id.link).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.frame).getVisibility());
    }

    // P2
    @Test
    public void thePieRecordPageLoadsTheAddressTheServerGives() throws Exception {
        // The override is set before the page is built, because its request to member/pie can go
        // out during setup.
        backend.answer("member/pie", "{\"code\":0,\"message\":\"ok\",\"data\":{\"url\":\"http://h5/pie/7\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComPieWebActivity.class).putExtra("title", "积分记录");
        ComPieWebActivity page = Robolectric.buildActivity(ComPieWebActivity.class, intent).setup().get();
        assertEquals("积分记录", text(page, R.id.header_title));
        // The reply arrives over HTTP off the main thread, so loaded(page) is polled until it
        // matches rather than checked once.
        TestBackend.await(() -> "http://h5/pie/7".equals(loaded(page)));
        assertEquals("tok", backend.last("member/pie").getHeader("X-TOKEN"));
    }

    // P2: a refusal is shown and nothing loads
    @Test
    public void thePieRecordPageShowsARefusal() throws Exception {
        // Code 1 takes the refusal branch: the server's message is expected as a toast instead of
        // a page load.
        backend.answer("member/pie", "{\"code\":1,\"message\":\"暂无记录\"}");
        ComPieWebActivity page = Robolectric.buildActivity(ComPieWebActivity.class).setup().get();
        TestBackend.await(() -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
        // Null from loaded means the page never loaded any address after the refusal.
        assertEquals(null, loaded(page));
    }

    // P3
    @Test
    public void ruleButtonsOpenTheirRulePages() throws Exception {
        SignAct sign = Robolectric.buildActivity(SignAct.class).setup().get();
        sign.findViewById(R.id.toolbar_right_rv).performClick();
        SignRuleActivity signRule = Robolectric.buildActivity(SignRuleActivity.class, started(sign, SignRuleActivity.class)).setup().get();
        assertEquals("规则", text(signRule, R.id.toolbar_title_tv));

        PersonBalanceAct balance = Robolectric.buildActivity(PersonBalanceAct.class).setup().get();
        balance.findViewById(R.id.registerTxt).performClick();
        CashRulerActivity cash = Robolectric.buildActivity(CashRulerActivity.class, started(balance, CashRulerActivity.class)).setup().get();
        assertEquals("提现规则", text(cash, R.id.toolbar_title_tv));

        GameStruggleCreateAct create = Robolectric.buildActivity(GameStruggleCreateAct.class).setup().get();
        create.findViewById(R.id.toolbar_right_rv).performClick();
        Intent arena = started(create, GameRulerActivity.class);
        GameRulerActivity rules = Robolectric.buildActivity(GameRulerActivity.class, arena).setup().get();
        assertEquals("擂台规则", text(rules, R.id.header_title));
        // The same activity built with extra type 1 shows the game rules title; built from the
        // arena button's intent it shows the arena title.
        GameRulerActivity game = Robolectric.buildActivity(GameRulerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameRulerActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("游戏规则", text(game, R.id.header_title));
        game.findViewById(R.id.header_back).performClick();
        assertTrue(game.isFinishing());
    }

    // P3: the 助力免单 rules dialog switches between its two tabs
    @Test
    public void theRulesDialogSwitchesTabs() {
        ZlmdAct zlmd = Robolectric.buildActivity(ZlmdAct.class).setup().get();
        zlmd.findViewById(R.id.zl_ruler_img).performClick();
        // The tabs are looked up in the dialog's decor view, not in the activity, because they are
        // part of the dialog.
        View rules = ScreenUser.dialog().getWindow().getDecorView();
        rules.findViewById(R.id.hdruler).performClick();
        assertEquals(View.VISIBLE, rules.findViewById(R.id.hdruler_txtimgid).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.mdgl_txtimgid).getVisibility());
        rules.findViewById(R.id.mdgl).performClick();
        assertEquals(View.VISIBLE, rules.findViewById(R.id.mdgl_txtimgid).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.hdruler_txtimgid).getVisibility());
    }

    // P4
    @Test
    public void theAdPageSharesAndOpensItsRules() throws Exception {
        // The share_image address in this reply is expected to become the share's UMImage media.
        backend.answer("member/share", "{\"code\":0,\"message\":\"ok\",\"data\":{\"share_image\":\"http://img/share.png\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeAdvWebAct.class).putExtra("detail_url", "http://h5/hot");
        HomeAdvWebAct page = Robolectric.buildActivity(HomeAdvWebAct.class, intent).setup().get();
        assertEquals("http://h5/hot", loaded(page));

        // js calls a named method on the page's "webkits" bridge; "requas" should send
        // member/share and then show the toast, whose text starts with a space.
        js(bridge(page, "webkits"), "requas");
        TestBackend.await(() -> " 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("tok", backend.last("member/share").getHeader("X-TOKEN"));
        assertTrue(ShareAction.getLast().getMedia() instanceof UMImage);

        // An argument passed through the bridge must reach the clipboard unchanged as its first
        // item.
        js(bridge(page, "webkits"), "codetexts", "DDC888");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DDC888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        js(bridge(page, "webkits"), "invirules");
        Intent rules = started(page, InviteFriendsRuler.class);
        // The rules address must match what CommonsAPI builds for the same token, so a change to
        // that builder stays in step.
        assertEquals(CommonsAPI.getInviteFriendRulerApi("tok"), rules.getStringExtra("url_ruler"));
        InviteFriendsRuler ruler = Robolectric.buildActivity(InviteFriendsRuler.class, rules).setup().get();
        assertEquals("邀请规则", text(ruler, R.id.toolbar_title_tv));
        // The rules page loads its url_ruler extra as given.
        assertEquals(rules.getStringExtra("url_ruler"), loaded(ruler));
    }
}
