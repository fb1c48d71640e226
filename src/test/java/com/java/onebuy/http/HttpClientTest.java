/*
 * Checks the headers and the X-SIGN signature that requests carry, seen through real screens. It
 * also checks that a garbled answer and an unreachable server turn into toasts, and that several
 * presenters send their fields and hand the parsed answer to their view. The signature is read
 * back with AESHelper.decrypt, and its time must be within a minute of the test clock. The
 * presenter test shares one list among stub views, so each await looks for the marker or object
 * that one presenter's callback adds.
 */
package com.java.onebuy.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.java.onebuy.Http.Data.Response.Person.CardListModel;
import com.java.onebuy.Bean.GameOpponentDetailBean;
import com.java.onebuy.Http.Project.Game.Interface.GameOpponentInfoInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameOpponentInfoPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.CreateMerchantInfo;
import com.java.onebuy.Http.Project.Home.Interface.DrawInfo;
import com.java.onebuy.Http.Project.Home.Presenter.CreateMerchantPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.DrawPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardListInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardMyListPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.MerchantHomeAct;
import com.java.onebuy.Project.Login.RegisterPWDAct;
import com.java.onebuy.Project.Person.PersonForum.ForumPostsAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;
import com.java.onebuy.utils.AESHelper;
import com.java.onebuy.utils.PhoneUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** Q5, the signed HTTP client, and section R, presenters that no screen uses. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Logs in with token tok, which the token request test expects back in X-TOKEN.
        backend = ScreenUser.startLoggedIn("tok", "7");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /** the X-SIGN header opened with the app's own key: device_id=...&time=... */
    private static String sign(RecordedRequest r) {
        // Decrypts X-SIGN with AESHelper; callers then read its device_id and time fields from the
        // plain text.
        return AESHelper.decrypt(r.getHeader("X-SIGN"));
    }

    private static void assertCommonHeaders(RecordedRequest r) {
        assertEquals("1", r.getHeader("OS-TYPE"));
        assertEquals(PersonalInfo.VERSION_CODE, r.getHeader("APP-VERSION"));
        assertEquals(PhoneUtils.getSystemModel(), r.getHeader("DEVICE-MODEL"));
        assertEquals(PhoneUtils.getSystemVersion(), r.getHeader("OS-VERSION"));
        // The greedy .*&time= strips everything up to the last &time=, so device_id=x&time=12345
        // leaves 12345; anything other than a number there makes parseLong throw and fails the
        // test.
        long time = Long.parseLong(sign(r).replaceFirst(".*&time=", ""));
        // The signed time is in milliseconds and must be less than 60000 ms away from now in
        // either direction.
        assertTrue("signed just now", Math.abs(System.currentTimeMillis() - time) < 60000);
    }

    // Q5: a token request carries the token and a fresh signature, and the answer reaches the screen
    @Test
    public void aTokenRequestIsSignedAndItsAnswerShown() throws Exception {
        backend.answer("forum/topic-list", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"topic_id\":\"5\",\"topic_name\":\"猫咪\"}]}");
        ForumPostsAct act = Robolectric.buildActivity(ForumPostsAct.class).setup().get();
        RecyclerView topics = act.findViewById(R.id.rv_topic);
        TestBackend.await(() -> topics.getAdapter().getItemCount() == 1);
        RecordedRequest r = backend.last("forum/topic-list");
        // The full path shows the client puts /v5/ in front of the relative path forum/topic-list.
        assertEquals("/v5/forum/topic-list", r.getPath());
        assertEquals("tok", r.getHeader("X-TOKEN"));
        // A token request signs with the IMEI as device_id.
        assertTrue(sign(r), sign(r).startsWith("device_id=" + PhoneUtils.getIMEI() + "&time="));
        assertCommonHeaders(r);
    }

    // Q5: a plain request carries the device headers and no token, and its answer reaches the screen
    @Test
    public void aPlainRequestCarriesTheDeviceHeaders() throws Exception {
        // The captcha flag is answered with 1; the test waits for the get-captcha request that
        // follows, then expects srl to be visible.
        backend.answer("auth/is-captcha", "{\"code\":0,\"message\":\"ok\",\"data\":{\"captcha\":\"1\"}}");
        RegisterPWDAct act = Robolectric.buildActivity(RegisterPWDAct.class).setup().get();
        TestBackend.await(() -> backend.last("auth/get-captcha") != null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.srl).getVisibility());
        RecordedRequest r = backend.last("auth/is-captcha");
        // No X-TOKEN here even though the test is logged in. Both DEVICE-ID and the signed
        // device_id are the Android id, not the IMEI used on token requests.
        assertNull(r.getHeader("X-TOKEN"));
        assertEquals(PhoneUtils.getAndroidId(), r.getHeader("DEVICE-ID"));
        assertTrue(sign(r), sign(r).startsWith("device_id=" + PhoneUtils.getAndroidId() + "&time="));
        assertCommonHeaders(r);
    }

    // Q5: a garbled answer and an unreachable server become the user's messages
    @Test
    public void failuresBecomeMessages() throws Exception {
        // CID is static state, set before building the merchant screen that both loads below use.
        PersonalInfo.CID = "5";
        // Code 0 with a cut-off data array cannot be parsed, and the screen must show 数据异常.
        backend.answer("merchant/info", "{\"code\":0,\"data\":[");
        Robolectric.buildActivity(MerchantHomeAct.class).setup();
        TestBackend.await(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));

        int closed;
        // Port 0 lets the system pick a free port; the try block closes the socket, so nothing
        // listens there when the second screen connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing onebuy.server at that port makes the next screen's request fail to connect,
        // which must show 网络连接失败.
        System.setProperty("onebuy.server", "http://127.0.0.1:" + closed);
        Robolectric.buildActivity(MerchantHomeAct.class).setup();
        TestBackend.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // R: presenters without a screen reach their paths and hand what comes back to their view
    @Test
    public void presentersWithoutAScreenReachTheirPaths() throws Exception {
        // Collects what every stub view receives; the markers draw, merchant and loginOut tell the
        // presenters' results apart in the one list.
        final List<Object> seen = new ArrayList<>();

        // The presenter is built with a null argument and gets its view through attachState; the
        // anonymous subclass records that the draw answer arrived.
        DrawPresenterImpl draw = new DrawPresenterImpl(null);
        draw.attachState(new View_(seen) {
            @Override
            public void showDialog() {
                seen.add("draw");
            }
        });
        draw.request("tok", "3");
        TestBackend.await(() -> seen.contains("draw"));
        // The draw request sends award_id as its whole form body and the token as X-TOKEN.
        assertEquals("award_id=3", backend.last("member/draw").getBody().readUtf8());
        assertEquals("tok", backend.last("member/draw").getHeader("X-TOKEN"));

        // This path answers in another shape, with return_code and result; the presenter must map
        // username, point and fail to the bean's nick name, high score and lose count.
        backend.answer("ring/info", "{\"return_code\":0,\"message\":\"ok\",\"result\":{\"point\":\"880\",\"win\":\"12\",\"fail\":\"3\",\"rate\":\"80%\",\"username\":\"对手\"}}");
        GameOpponentInfoPresenterImpl opponent = new GameOpponentInfoPresenterImpl();
        opponent.attachState(new View_(seen));
        opponent.request("7", "2");
        TestBackend.await(() -> seen.stream().anyMatch(o -> o instanceof GameOpponentDetailBean));
        GameOpponentDetailBean bean = (GameOpponentDetailBean) seen.stream().filter(o -> o instanceof GameOpponentDetailBean).findFirst().get();
        assertEquals("对手", bean.getNickName());
        assertEquals("880", bean.getHighScore());
        assertEquals("3", bean.getLoseNum());
        // The body carries the two request arguments in order, as u_id and g_type.
        assertEquals("u_id=7&g_type=2", backend.last("ring/info").getBody().readUtf8());

        CreateMerchantPresenterImpl merchant = new CreateMerchantPresenterImpl(null);
        merchant.attachState(new View_(seen) {
            @Override
            public void showFinish() {
                seen.add("merchant");
            }
        });
        merchant.request("tok", "小店", "王先生", "13800000003", "12345");
        TestBackend.await(() -> seen.contains("merchant"));
        // The body is URL-decoded with UTF-8 so the Chinese fields compare as text; the fields
        // must appear in the order of the request arguments.
        String sent = java.net.URLDecoder.decode(backend.last("member/create-merchant").getBody().readUtf8(), "UTF-8");
        assertEquals("merchant_name=小店&merchant_contact=王先生&merchant_cell=13800000003&merchant_qq=12345", sent);

        // Code 101 must reach the view's loginOut, and the page argument 2 goes out as a query
        // parameter instead of in a body.
        backend.answer("post/my-list", "{\"code\":101,\"message\":\"请重新登录\"}");
        CardMyListPresenterImpl cards = new CardMyListPresenterImpl(null);
        cards.attachState(new View_(seen));
        cards.request("tok", 2);
        TestBackend.await(() -> seen.contains("loginOut"));
        assertEquals("2", backend.last("post/my-list").getRequestUrl().queryParameter("page"));
    }

    /** a view for the presenters above, recording what it is handed */
    private static class View_ implements DrawInfo, GameOpponentInfoInfo, CreateMerchantInfo, CardListInfo {
        /**
         * Shared with the test and every stub view. Callbacks that carry data or a message add it
         * here; the empty ones are left for anonymous subclasses to override.
         */
        final List<Object> seen;

        View_(List<Object> seen) {
            this.seen = seen;
        }

        @Override
        public void showDialog() {
        }

        @Override
        public void showFinish() {
        }

        @Override
        public void showOpponentInfoData(GameOpponentDetailBean bean) {
            seen.add(bean);
        }

        @Override
        public void showList(List<CardListModel.DataBean> list) {
            seen.add(list);
        }

        @Override
        public void loginOut() {
            seen.add("loginOut");
        }

        @Override
        public void showNotice(String msg) {
            // Notices and tips are prefixed so they cannot be taken for the draw or merchant
            // markers.
            seen.add("notice " + msg);
        }

        @Override
        public void onSuccess(Object obj) {
        }

        @Override
        public void onError() {
            seen.add("error");
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void showTips(String str) {
            seen.add("tips " + str);
        }
    }
}
