/*
 * Robolectric tests that drive the person-centre activities against a local HTTP backend that
 * records requests, with a user logged in as token tok7 and uid 7 before each test. Each test
 * registers canned JSON replies per path with answer, builds a screen and taps its views. It then
 * waits with TestBackend.await for the UI or for a recorded request, and asserts on shown text,
 * started intents, toasts, dialogs and URL-decoded request bodies. Some tests change static
 * PersonalInfo fields (TOKEN, UID, MESSAGE_FLAG), so values set here can reach later tests unless
 * they are restored. The order and message helpers build list JSON, and the two count overloads
 * count recorded requests and pager rows.
 */
package com.java.onebuy.person;

import static com.java.onebuy.ScreenUser.dialogShows;
import static com.java.onebuy.ScreenUser.dialogView;
import static com.java.onebuy.ScreenUser.idle;
import static com.java.onebuy.ScreenUser.next;
import static com.java.onebuy.ScreenUser.row;
import static com.java.onebuy.ScreenUser.tapInList;
import static com.java.onebuy.ScreenUser.text;
import static com.java.onebuy.ScreenUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.AboutActivity;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.Mine.MessageAct;
import com.java.onebuy.Project.Person.Mine.MineActivity;
import com.java.onebuy.Project.Person.Mine.MineAddressAct;
import com.java.onebuy.Project.Person.Mine.MineInfoAct;
import com.java.onebuy.Project.Person.Mine.MineNickAct;
import com.java.onebuy.Project.Person.PersonAct;
import com.java.onebuy.Project.Person.PersonalActivity;
import com.java.onebuy.Project.Person.PersonalDetails.MineAddressActivity;
import com.java.onebuy.Project.Person.PersonalDetails.MineListsActivity;
import com.java.onebuy.Project.Business.MessageActivity;
import com.java.onebuy.Project.Person.PersonForum.ForumPostsAct;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.Project.Person.PersonGoods.PersonGoodsAct;
import com.java.onebuy.Project.Person.PersonGoods.PersonGoodsLists;
import com.java.onebuy.Project.Person.PersonMore.PersonFkAct;
import com.java.onebuy.Project.Person.PersonMore.PersonFkSucessAct;
import com.java.onebuy.Project.Person.PersonMore.PersonalQuestionActivity;
import com.java.onebuy.Project.Person.PersonalDetails.UserPrivacyAgreementActivity;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;
import com.java.onebuy.utils.RxBus2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** L: the person centre (overview, profile, address, orders, shipments, item box, codes, messages, share, feedback, help). */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {
    /**
     * Canned ucenter-data reply whose values turn up in assertions: total_points 120 becomes
     * "积分：120", member_balance 8.50 becomes "余额：8.50" and "8.50元", t_xiaohao 3.00 becomes the used
     * amount "3.00元", and fans_title_lv 2 with fans_title_name becomes "Lv2  铁粉". One test swaps
     * message_count "2" for "0" by exact text replacement, so any change to that fragment must be
     * kept in step.
     */
    private static final String UCENTER = "{\"code\":0,\"data\":{\"member_uid\":\"7\",\"message_count\":\"2\",\"member_nickname\":\"小明\","
            + "\"is_sign_in\":\"0\",\"member_balance\":\"8.50\",\"total_points\":\"120\",\"t_xiaohao\":\"3.00\",\"z_xiaohao\":\"1.00\","
            + "\"power_name\":\"青铜\",\"rate\":\"50%\",\"count\":\"4\",\"cg\":\"2\",\"fans_title_name\":\"铁粉\",\"fans_title_lv\":\"2\"}}";

    /**
     * Created fresh for each test in setUp. answer(path, json) sets the reply for a path,
     * last(path) gives the newest recorded request for it or null, and requests holds every
     * recorded request.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Logs in with token tok7 and uid 7; tests later expect tok7 in the X-TOKEN header.
        backend = ScreenUser.startLoggedIn("tok7", "7");
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend and logs out so the session does not carry into the next test.
        ScreenUser.stopAndLogOut(backend);
    }

    /**
     * Depth-first search that returns the first TextView whose text begins with prefix, or null.
     * It is used where a dialog's text ends in a value that varies, such as a cache size.
     */
    private static TextView textStarting(View root, String prefix) {
        // The root is tested before any child, so a matching view is returned without looking
        // further.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are visited in index order and the walk stops at the first match found in
            // any subtree.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textStarting(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached only when neither root nor any descendant matches; callers wrap the result in
        // assertNotNull.
        return null;
    }

    /**
     * Gives the form body as readable text so assertions can match fields such as
     * member_nickname=大明 directly. clone() reads a copy of the okio buffer, so the recorded body
     * is not consumed and can be read again by a later call.
     */
    private static String body(RecordedRequest request) throws Exception {
        // URLDecoder also turns '+' into a space, so a sent '+' cannot be told apart from a space
        // in these checks.
        return java.net.URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
    }

    /** the toolbar's right-hand text (保存 and the like) */
    private static void clickRight(Activity activity) {
        // findViewById returns null when the layout has no toolbar_right_rv, and the click then
        // throws NullPointerException, failing the test.
        activity.findViewById(R.id.toolbar_right_rv).performClick();
    }

    // L1
    @Test
    public void personCentreShowsTheUsersFigures() throws Exception {
        // The reply is registered before the screen is built, because the screen asks for
        // ucenter-data while it is being set up.
        backend.answer("member/ucenter-data", UCENTER);
        // setup() runs create, start and resume, which sends the ucenter-data request.
        PersonAct act = Robolectric.buildActivity(PersonAct.class).setup().get();
        // The reply arrives asynchronously. The test waits on one field that only the reply can
        // fill and then checks the others directly.
        TestBackend.await(() -> "积分：120".equals(text(act, R.id.person_total_points)));
        // The token from setUp must go out as the X-TOKEN header.
        assertEquals("tok7", backend.last("member/ucenter-data").getHeader("X-TOKEN"));
        assertEquals("余额：8.50", text(act, R.id.person_member_balance));
        assertEquals("ID：7", text(act, R.id.person_id));
        assertEquals("小明", text(act, R.id.person_name));
        // Level and title are joined with two spaces, which the expected string keeps.
        assertEquals("Lv2  铁粉", text(act, R.id.tx_tv_person));
        // With is_sign_in "0" in the reply, qd_qp is expected to be visible.
        assertEquals(View.VISIBLE, act.findViewById(R.id.qd_qp).getVisibility());
        assertEquals("8.50元", text(act, R.id.use_money_all));

        // hide and show the amounts
        act.findViewById(R.id.search_ggz).performClick();
        // After search_ggz both amounts are masked with four asterisks.
        assertEquals("****", text(act, R.id.use_money_all));
        assertEquals("****", text(act, R.id.used_money));
        // search_ggz2 brings the figures back; used_money shows t_xiaohao as 3.00 followed by 元.
        act.findViewById(R.id.search_ggz2).performClick();
        assertEquals("8.50元", text(act, R.id.use_money_all));
        assertEquals("3.00元", text(act, R.id.used_money));

        // rows lead on: the head to the profile, the points order row to the orders with dd_type 2
        act.findViewById(R.id.head_img).performClick();
        // Tapping the avatar opens the profile screen.
        assertEquals(MineActivity.class.getName(), next(act).getComponent().getClassName());
        act.findViewById(R.id.score_person_click).performClick();
        Intent orders = next(act);
        assertEquals(PersonGoodsLists.class.getName(), orders.getComponent().getClassName());
        // dd_type travels as the string "2", not an int extra.
        assertEquals("2", orders.getStringExtra("dd_type"));
        act.findViewById(R.id.person_msg_text).performClick();
        // Tapping the message dot opens the message list.
        assertEquals(MessageAct.class.getName(), next(act).getComponent().getClassName());
    }

    // L1: the message dot follows the count, then the bus (a pushed message sets MESSAGE_FLAG and posts)
    @Test
    public void messageDotFollowsCountAndBus() throws Exception {
        // message_count becomes "0" by exact substring replacement. If the fragment did not match,
        // the reply would keep 2 and the no-message check would fail.
        backend.answer("member/ucenter-data", UCENTER.replace("\"message_count\":\"2\"", "\"message_count\":\"0\""));
        PersonAct act = Robolectric.buildActivity(PersonAct.class).setup().get();
        // The dot's state is read from its background drawable.
        View dot = act.findViewById(R.id.person_msg_text);
        // Waits for the name so the reply is applied before the dot is checked.
        TestBackend.await(() -> "小明".equals(text(act, R.id.person_name)));
        // getCreatedFromResId tells which drawable resource the background was inflated from.
        assertEquals(R.mipmap.person_no_msg, shadowOf(dot.getBackground()).getCreatedFromResId());
        // The static flag is set before posting, and the finally block clears it because
        // messagesListByTabAndDeleteOne asserts that it is false.
        PersonalInfo.MESSAGE_FLAG = true;
        try {
            // The screen is expected to react to a true posted on the default RxBus2 bus by
            // switching the dot to person_msg.
            RxBus2.getDefault().post(true);
            TestBackend.await(() -> shadowOf(dot.getBackground()).getCreatedFromResId() == R.mipmap.person_msg);
        } finally {
            PersonalInfo.MESSAGE_FLAG = false;
        }
    }

    // L1: logged out, the centre sends the user to log in and asks nothing; a refused session (101) asks again
    @Test
    public void personCentreNeedsAValidSession() throws Exception {
        // An empty token stands for logged out.
        PersonalInfo.TOKEN = "";
        PersonAct act = Robolectric.buildActivity(PersonAct.class).setup().get();
        Intent login = next(act);
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        // The login intent carries where=1 as an int extra; 0 is the default if it is missing.
        assertEquals(1, login.getIntExtra("where", 0));
        // Lets queued work run so that a request, had one been made, would be recorded before the
        // null check.
        idle();
        assertNull(backend.last("member/ucenter-data"));

        PersonalInfo.TOKEN = "tok7";
        // A code 101 reply stands for a refused session.
        backend.answer("member/ucenter-data", "{\"code\":101,\"message\":\"请登录\"}");
        PersonAct expired = Robolectric.buildActivity(PersonAct.class).setup().get();
        // Waits until a shown dialog contains the account warning text.
        TestBackend.await(() -> dialogShows("您的帐号异常"));
        // On 101 both static token and uid are cleared to empty strings.
        assertEquals("", PersonalInfo.TOKEN);
        assertEquals("", PersonalInfo.UID);
        // Confirming the warning starts the login screen from the refused activity.
        withText(dialogView(), "确定").performClick();
        assertEquals(LoginAct.class.getName(), next(expired).getComponent().getClassName());
    }

    // L1, L3, L10, L14: the older person screens (unreachable) show the same data and lead to their own order, address and message pages
    @Test
    public void olderPersonScreensWork() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        // The older screen shows the same reply under mine_ ids.
        PersonalActivity act = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TestBackend.await(() -> "小明".equals(text(act, R.id.mine_name)));
        assertEquals("ID：7", text(act, R.id.mine_id));
        // jf_person_tv shows total_points bare, without the label used on PersonAct.
        assertEquals("120", text(act, R.id.jf_person_tv));
        act.findViewById(R.id.dd_all).performClick();
        // The started intents are reused below to build the target screens, so those screens get
        // exactly the extras that were sent.
        Intent orders = next(act);
        assertEquals(MineListsActivity.class.getName(), orders.getComponent().getClassName());
        act.findViewById(R.id.sh_all).performClick();
        Intent address = next(act);
        assertEquals(MineAddressActivity.class.getName(), address.getComponent().getClassName());

        // A single order with express_flag 1.
        backend.answer("member/order-list", "{\"code\":0,\"data\":[" + order("66", "1") + "]}");
        MineListsActivity list = Robolectric.buildActivity(MineListsActivity.class, orders).setup().get();
        RecyclerView rv = list.findViewById(R.id.mine_list_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);

        // The address reply gives id 5 and the name, phone, area and street fields.
        backend.answer("member/address", "{\"code\":0,\"data\":{\"address_id\":\"5\",\"address_truename\":\"张三\","
                + "\"address_cell\":\"138\",\"address_area\":\"无锡\",\"address_content\":\"人民路1号\"}}");
        MineAddressActivity addressAct = Robolectric.buildActivity(MineAddressActivity.class, address).setup().get();
        // Name and phone are shown joined with no separator.
        TestBackend.await(() -> "张三138".equals(text(addressAct, R.id.address_name_tv)));
        // The edit icon is tapped before the street field is changed; hold_address_tv then saves.
        addressAct.findViewById(R.id.edit_address_iv).performClick();
        ((EditText) addressAct.findViewById(R.id.address)).setText("人民路2号");
        addressAct.findViewById(R.id.hold_address_tv).performClick();
        TestBackend.await(() -> backend.last("member/update-address") != null);
        // The edited street must be in the posted form.
        assertTrue(body(backend.last("member/update-address")).contains("人民路2号"));

        backend.answer("member/message", "{\"code\":0,\"data\":[" + message("1") + "]}");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView box = messages.findViewById(R.id.rv);
        TestBackend.await(() -> box.getAdapter().getItemCount() == 1);
        // On this older screen the toolbar's right text clears the box without a confirm dialog,
        // unlike MessageAct's clear.
        clickRight(messages);
        // Waits for both the clear-message request and the emptied list, since the list empties
        // only after the reply.
        TestBackend.await(() -> backend.last("member/clear-message") != null && box.getAdapter().getItemCount() == 0);
        // no_content becomes visible once the box is empty.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.no_content).getVisibility());
    }

    // L2
    @Test
    public void profileShowsBindingsAndSavesTheNickname() throws Exception {
        // bind_weixin 1 must show as bound and bind_zhifubao 0 as unbound; level shows
        // member_rank_1.
        backend.answer("member/other-data", "{\"code\":0,\"data\":{\"member_avatar\":\"\",\"member_nickname\":\"小明\","
                + "\"member_rank_1\":\"3\",\"member_rank_2\":\"5\",\"bind_weixin\":\"1\",\"bind_zhifubao\":\"0\"}}");
        MineActivity act = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestBackend.await(() -> "小明".equals(text(act, R.id.name)));
        assertEquals("已绑定", text(act, R.id.bind_wechat_txt));
        assertEquals("未绑定", text(act, R.id.bind_ali_txt));
        assertEquals("3", text(act, R.id.level));
        act.findViewById(R.id.user_nick).performClick();
        // Kept to build MineNickAct with the same extras the profile sent.
        Intent nick = next(act);
        assertEquals(MineNickAct.class.getName(), nick.getComponent().getClassName());
        act.findViewById(R.id.complete_info).performClick();
        assertEquals(MineInfoAct.class.getName(), next(act).getComponent().getClassName());

        // member_is_first "1" with member_get_point "20" is the case that starts the reward
        // dialog.
        backend.answer("member/update-nickname", "{\"code\":0,\"data\":{\"member_is_first\":\"1\",\"member_get_point\":\"20\"}}");
        MineNickAct nickAct = Robolectric.buildActivity(MineNickAct.class, nick).setup().get();
        ((EditText) nickAct.findViewById(R.id.user_name)).setText("大明");
        clickRight(nickAct);
        // The screen finishing marks the save as done.
        TestBackend.await(nickAct::isFinishing);
        // The new nickname goes as the member_nickname field.
        assertTrue(body(backend.last("member/update-nickname")).contains("member_nickname=大明"));
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
        Intent reward = next(nickAct);
        assertEquals(DialogActivity.class.getName(), reward.getComponent().getClassName());
        // The reward dialog gets type 4 as an int and the points as the string "20".
        assertEquals(4, reward.getIntExtra("type", 0));
        assertEquals("20", reward.getStringExtra("point"));
    }

    // L2: binding WeChat signs in with the platform, sends its id and reloads the profile
    @Test
    public void bindWeChatSendsTheOpenIdAndReloads() throws Exception {
        // Starts unbound so the tap goes down the bind path.
        backend.answer("member/other-data", "{\"code\":0,\"data\":{\"member_avatar\":\"\",\"member_nickname\":\"小明\","
                + "\"member_rank_1\":\"3\",\"member_rank_2\":\"5\",\"bind_weixin\":\"0\",\"bind_zhifubao\":\"0\"}}");
        backend.answer("member/bind-weixin", "{\"code\":0,\"message\":\"ok\"}");
        MineActivity act = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestBackend.await(() -> "未绑定".equals(text(act, R.id.bind_wechat_txt)));
        // Counts profile loads before the tap, so a reload after binding shows up as a larger
        // count.
        int loads = count("member/other-data");
        act.findViewById(R.id.bind_wechat).performClick();
        // Both the bind request and a fresh profile load are needed before the body is checked.
        TestBackend.await(() -> backend.last("member/bind-weixin") != null && count("member/other-data") > loads);
        // The platform's uid is sent as member_weixin_openid.
        assertTrue(body(backend.last("member/bind-weixin")).contains("member_weixin_openid=weixin-standin-uid"));
    }

    /**
     * Counts recorded requests whose encoded path ends with "/" + path. The leading slash stops a
     * longer name such as xmember/other-data from being counted for member/other-data.
     */
    private int count(String path) {
        int n = 0;
        // Reads backend.requests while the screen may still be sending, which is why callers poll
        // this inside await.
        for (RecordedRequest r : backend.requests) {
            if (r.getRequestUrl().encodedPath().endsWith("/" + path)) {
                n++;
            }
        }
        return n;
    }

    // L2: an empty nickname is refused before anything is sent
    @Test
    public void emptyNicknameIsRefused() throws Exception {
        // Built with no extras.
        MineNickAct act = Robolectric.buildActivity(MineNickAct.class).setup().get();
        ((EditText) act.findViewById(R.id.user_name)).setText("");
        clickRight(act);
        // Lets the click's work run so the toast is shown before it is read.
        idle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // No request and a screen still open show the empty name was stopped before sending.
        assertNull(backend.last("member/update-nickname"));
        assertFalse(act.isFinishing());
    }

    // L2: the details page loads the profile and posts it back
    @Test
    public void profileDetailsLoadAndSave() throws Exception {
        // Sex, age, job, interest and mail all filled, so the save passes every check.
        backend.answer("member/profile", "{\"code\":0,\"data\":{\"member_sex\":\"女\",\"member_age\":\"20\",\"member_job\":\"学生\","
                + "\"member_interest\":\"阅读\",\"member_email\":\"a@b.cn\"}}");
        // member_is_first "0" means no reward follows the save.
        backend.answer("member/update-profile", "{\"code\":0,\"data\":{\"member_is_first\":\"0\",\"member_get_point\":\"0\"}}");
        MineInfoAct act = Robolectric.buildActivity(MineInfoAct.class).setup().get();
        TestBackend.await(() -> "女".equals(text(act, R.id.sex)));
        assertEquals("a@b.cn", text(act, R.id.mail));
        ((EditText) act.findViewById(R.id.age)).setText("21");
        clickRight(act);
        TestBackend.await(() -> backend.last("member/update-profile") != null);
        String sent = body(backend.last("member/update-profile"));
        // The body is passed as the failure message so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("member_sex=女") && sent.contains("member_age=21") && sent.contains("member_email=a@b.cn"));
        // The success toast comes after the reply, so it is awaited rather than read at once.
        TestBackend.await(() -> "提交信息成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // L2: saving details with nothing chosen asks for the sex first
    @Test
    public void profileDetailsAskForWhatIsMissing() throws Exception {
        // A code 1 reply makes the screen toast the server's message and leaves the fields empty.
        backend.answer("member/profile", "{\"code\":1,\"message\":\"暂无资料\"}");
        MineInfoAct act = Robolectric.buildActivity(MineInfoAct.class).setup().get();
        // Waiting for the toast ensures the load finished before saving with nothing filled.
        TestBackend.await(() -> "暂无资料".equals(ShadowToast.getTextOfLatestToast()));
        clickRight(act);
        idle();
        // showedToast matches any toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("请填写性别"));
    }

    // L2: saving details with the mail left empty asks for it and sends nothing
    @Test
    public void profileDetailsWithoutMailAreNotSent() throws Exception {
        backend.answer("member/profile", "{\"code\":0,\"data\":{\"member_sex\":\"女\",\"member_age\":\"20\",\"member_job\":\"学生\","
                + "\"member_interest\":\"阅读\",\"member_email\":\"\"}}");
        // Everything but the mail is filled.
        MineInfoAct act = Robolectric.buildActivity(MineInfoAct.class).setup().get();
        TestBackend.await(() -> "女".equals(text(act, R.id.sex)));
        clickRight(act);
        // time for a request to reach the stand-in, had one been sent
        Thread.sleep(500);
        // Runs queued work so the toast is shown before it is read.
        idle();
        assertEquals("请填写邮箱", ShadowToast.getTextOfLatestToast());
        // The missing mail must stop the request entirely.
        assertNull(backend.last("member/update-profile"));
    }

    // L3
    @Test
    public void addressLoadsSavesAndReturnsItsId() throws Exception {
        // The loaded address has id 5.
        backend.answer("member/address", "{\"code\":0,\"data\":{\"address_id\":\"5\",\"address_truename\":\"张三\","
                + "\"address_cell\":\"13800000000\",\"address_area\":\"江苏省 无锡市\",\"address_content\":\"人民路1号\"}}");
        // The save reply returns id 9, different from the loaded 5, so the result extra proves the
        // reply's id is passed back.
        backend.answer("member/update-address", "{\"code\":0,\"data\":{\"address_id\":\"9\",\"member_is_first\":\"0\",\"member_get_point\":\"0\"}}");
        // intoType "1" is the case that finishes with a result.
        MineAddressAct act = Robolectric.buildActivity(MineAddressAct.class, new Intent().putExtra("intoType", "1")).setup().get();
        TestBackend.await(() -> "张三".equals(text(act, R.id.name)));
        assertEquals("人民路1号", text(act, R.id.address));
        ((EditText) act.findViewById(R.id.address)).setText("人民路2号");
        clickRight(act);
        // The screen finishes once the save reply arrives.
        TestBackend.await(act::isFinishing);
        String sent = body(backend.last("member/update-address"));
        // Name and phone go out as loaded; only the street changed.
        assertTrue(sent, sent.contains("address_truename=张三") && sent.contains("address_cell=13800000000") && sent.contains("人民路2号"));
        // The result code is MineAddressAct's own RESULT_SUCCESS constant.
        assertEquals(MineAddressAct.RESULT_SUCCESS, shadowOf(act).getResultCode());
        assertEquals("9", shadowOf(act).getResultIntent().getStringExtra("address_id"));
    }

    // L3: opened from the person centre, a first save shows the points reward
    @Test
    public void firstAddressSaveShowsTheReward() throws Exception {
        // member_is_first "1" with 30 points asks for the reward.
        backend.answer("member/update-address", "{\"code\":0,\"data\":{\"address_id\":\"9\",\"member_is_first\":\"1\",\"member_get_point\":\"30\"}}");
        // Built without intoType, the case where the save leads to the reward screen.
        MineAddressAct act = Robolectric.buildActivity(MineAddressAct.class).setup().get();
        clickRight(act);
        // peekNextStartedActivity looks without removing, so next still finds the reward intent
        // afterwards.
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent reward = next(act);
        assertEquals(DialogActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("30", reward.getStringExtra("point"));
    }

    /**
     * Builds one order's JSON. id fills both orders_detail_id and orders_no as "N" + id, express
     * sets express_flag, and goods_id is always 3. For example order("66", "1") gives orders_no
     * N66, which the row shows as "订单号：N66".
     */
    private static String order(String id, String express) {
        return "{\"orders_detail_id\":\"" + id + "\",\"goods_id\":\"3\",\"goods_name\":\"杯子\",\"goods_price\":\"9.90\",\"orders_no\":\"N" + id + "\","
                + "\"orders_true_num\":\"1\",\"yiyuan_flag\":\"0\",\"goods_total_price\":\"9.90\",\"is_coupon\":\"0\",\"buy_flag\":\"1\","
                + "\"win_flag\":\"0\",\"goods_is_virtual\":\"0\",\"express_flag\":\"" + express + "\",\"orders_detail_type\":\"2\"}";
    }

    // L10
    @Test
    public void ordersListByTabAndLeadToTheShipment() throws Exception {
        // Order 66 has express_flag 1 and order 67 has 0, so the two rows differ in their shipment
        // button.
        backend.answer("member/order-list", "{\"code\":0,\"data\":[" + order("66", "1") + "," + order("67", "0") + "]}");
        // dd_type "2" picks the starting tab and must go out as the type query parameter.
        PersonGoodsLists act = Robolectric.buildActivity(PersonGoodsLists.class, new Intent().putExtra("dd_type", "2")).setup().get();
        RecyclerView rv = act.findViewById(R.id.dd);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        RecordedRequest first = backend.last("member/order-list");
        assertEquals("2", first.getRequestUrl().queryParameter("type"));
        // The first load asks for page 1.
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        View row = row(rv, 0);
        assertEquals("订单号：N66", ((TextView) row.findViewById(R.id.number)).getText().toString());
        // The row with express_flag 0 hides check_logic.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.check_logic).getVisibility());

        // Tapping row 0's check_logic opens the shipment with logic set to the order's
        // orders_detail_id, 66.
        tapInList(rv, row.findViewById(R.id.check_logic));
        Intent shipment = next(act);
        assertEquals(LogisticssAct.class.getName(), shipment.getComponent().getClassName());
        assertEquals("66", shipment.getStringExtra("logic"));

        // kj_lyg switches tab. The test waits for a request with type 3 because the last one had
        // type 2.
        act.findViewById(R.id.kj_lyg).performClick();
        TestBackend.await(() -> "3".equals(backend.last("member/order-list").getRequestUrl().queryParameter("type")));
    }

    // L10: switching to a tab with no orders replaces the rows with the empty view
    @Test
    public void ordersEmptyTabShowsEmptyView() throws Exception {
        // One order shows on the first tab; the empty reply is registered afterwards for the tab
        // switch.
        backend.answer("member/order-list", "{\"code\":0,\"data\":[" + order("66", "1") + "]}");
        PersonGoodsLists act = Robolectric.buildActivity(PersonGoodsLists.class, new Intent().putExtra("dd_type", "1")).setup().get();
        RecyclerView rv = act.findViewById(R.id.dd);
        // The single row must be a real order, not the 0x555 row these tests read as the empty
        // view.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1 && rv.getAdapter().getItemViewType(0) != 0x555);
        // Registered before the tab tap so the tab's request gets an empty list.
        backend.answer("member/order-list", "{\"code\":0,\"data\":[]}");
        act.findViewById(R.id.jfsc).performClick();
        TestBackend.await(() -> rv.getAdapter().getItemViewType(0) == 0x555);
        // The empty view is itself one row, so the count stays 1 and not 0.
        assertEquals(1, rv.getAdapter().getItemCount());
        // jfsc switches the list to type 2.
        assertEquals("2", backend.last("member/order-list").getRequestUrl().queryParameter("type"));
    }

    // L10 → M9: 晒单 on an ordinary order posts the order's goods id as goods_id
    @Test
    public void showOffFromAnOrderPostsItsGoodsId() throws Exception {
        // Reply for the forum post.
        backend.answer("forum/create", "{\"code\":0,\"data\":{\"msg\":{\"a\":\"\",\"b\":\"\"}}}");
        // win_flag is set to 1, the case in which the test expects a shaidan button in the row.
        backend.answer("member/order-list", "{\"code\":0,\"data\":[" + order("66", "1").replace("\"win_flag\":\"0\"", "\"win_flag\":\"1\"") + "]}");
        PersonGoodsLists act = Robolectric.buildActivity(PersonGoodsLists.class, new Intent().putExtra("dd_type", "1")).setup().get();
        RecyclerView rv = act.findViewById(R.id.dd);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1 && rv.getAdapter().getItemViewType(0) != 0x555);
        tapInList(rv, row(rv, 0).findViewById(R.id.shaidan));
        // The intent started by the 晒单 tap builds the post screen with its extras.
        ForumPostsAct post = Robolectric.buildActivity(ForumPostsAct.class, next(act)).setup().get();
        ((EditText) post.findViewById(R.id.words)).setText("杯子很好用，推荐");
        post.findViewById(R.id.toolbar_right_rv).performClick();
        TestBackend.await(() -> backend.last("forum/create") != null);
        String sent = body(backend.last("forum/create"));
        // goods_id=3 comes from the order helper, and no goods_issue_id may be sent for an
        // ordinary order.
        assertTrue(sent, sent.contains("goods_id=3") && !sent.contains("goods_issue_id"));
    }

    // L11
    @Test
    public void shipmentShowsCarrierAndNewestStepFirst() throws Exception {
        // Two steps in order, picked up then signed for.
        backend.answer("member/goods-express", "{\"code\":0,\"data\":{\"goods_thumb\":\"\",\"express_company\":\"顺丰\",\"express_no\":\"SF1\","
                + "\"express_info\":[{\"remark\":\"已揽件\",\"datetime\":\"1\"},{\"remark\":\"已签收\",\"datetime\":\"2\"}]}}");
        LogisticssAct act = Robolectric.buildActivity(LogisticssAct.class, new Intent().putExtra("logic", "66")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rvcy);
        TestBackend.await(() -> "顺丰".equals(text(act, R.id.name)));
        // The logic extra is posted as orders_detail_id.
        assertTrue(body(backend.last("member/goods-express")).contains("orders_detail_id=66"));
        assertEquals("SF1", text(act, R.id.number));
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 shows the reply's last step, so the steps are listed newest first.
        assertEquals("已签收", ((TextView) row(rv, 0).findViewById(R.id.text)).getText().toString());

        // a welfare order asks the benefits shipment instead
        Robolectric.buildActivity(LogisticssAct.class, new Intent().putExtra("id", "8")).setup();
        // Given an id extra instead of logic, the screen asks the benefits path.
        TestBackend.await(() -> backend.last("benefits-orders/goods-express") != null);
        // The id goes as a query parameter.
        assertEquals("8", backend.last("benefits-orders/goods-express").getRequestUrl().queryParameter("id"));
    }

    // L11: no steps yet shows the empty view
    @Test
    public void shipmentWithoutStepsShowsEmptyView() throws Exception {
        // express_info is empty.
        backend.answer("member/goods-express", "{\"code\":0,\"data\":{\"express_company\":\"顺丰\",\"express_no\":\"SF1\",\"express_info\":[]}}");
        LogisticssAct act = Robolectric.buildActivity(LogisticssAct.class, new Intent().putExtra("logic", "66")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rvcy);
        // One row of type 0x555 means only the empty view is shown.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1 && rv.getAdapter().getItemViewType(0) == 0x555);
    }

    // L12
    @Test
    public void itemBoxShowsCardsAndRedEnvelopes() throws Exception {
        // One ticket with ticket_num 2.
        backend.answer("member/tickets", "{\"code\":0,\"data\":[{\"ticket_num\":\"2\",\"ticket_name\":\"复活卡\",\"ticket_thumb\":\"\"}]}");
        // Two red envelopes of different types.
        backend.answer("benefits/my-red-envelopes-list", "{\"code\":0,\"data\":[{\"price\":\"5\",\"end_time\":\"1600000000\",\"type\":\"1\",\"id\":\"1\"},"
                + "{\"price\":\"3\",\"end_time\":\"1600000000\",\"type\":\"2\",\"id\":\"2\"}]}");
        PersonGoodsAct act = Robolectric.buildActivity(PersonGoodsAct.class).setup().get();
        android.support.design.widget.TabLayout tabs = act.findViewById(R.id.tab);
        // Tab titles are checked in order: cards first, red envelopes second.
        assertEquals("道具卡券", tabs.getTabAt(0).getText().toString());
        assertEquals("红包", tabs.getTabAt(1).getText().toString());
        ViewPager pager = act.findViewById(R.id.vp);
        // Both pages send their own requests.
        TestBackend.await(() -> backend.last("member/tickets") != null && backend.last("benefits/my-red-envelopes-list") != null);
        // The two pages hold 1 + 2 = 3 rows in total. count(View) gives 0 for a page not yet
        // created, so the sum rises until both lists are filled.
        TestBackend.await(() -> count(pager.getChildAt(0)) + count(pager.getChildAt(1)) == 3);
        idle();
        View cards = pager.getChildAt(0).findViewById(R.id.rv);
        // The card row shows ticket_num as "共2张".
        assertNotNull(withText(cards, "共2张"));
    }

    /**
     * Counts the rows of a pager page's rv list, giving 0 while the page does not exist yet.
     */
    private static int count(View page) {
        return page == null ? 0 : ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    // L13
    @Test
    public void exchangeCodeIsRedeemed() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        backend.answer("member/redeem", "{\"code\":0,\"message\":\"兑换成功\"}");
        PersonAct act = Robolectric.buildActivity(PersonAct.class).setup().get();
        // duihuan opens the code dialog.
        act.findViewById(R.id.duihuan).performClick();
        View exchange = dialogView();
        ((EditText) exchange.findViewById(R.id.edit)).setText("ABCD1234");
        exchange.findViewById(R.id.send).performClick();
        TestBackend.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = body(backend.last("member/redeem"));
        // The body must carry the code and a sign field; only its presence is checked.
        assertTrue(sent, sent.contains("redeem_code=ABCD1234") && sent.contains("sign="));
        // A successful redeem closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // L13: a refused code keeps the dialog open with the server's word
    @Test
    public void refusedExchangeCodeKeepsTheDialog() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        // A code 1 reply refuses the code and its message is toasted.
        backend.answer("member/redeem", "{\"code\":1,\"message\":\"兑换码无效\"}");
        PersonAct act = Robolectric.buildActivity(PersonAct.class).setup().get();
        act.findViewById(R.id.duihuan).performClick();
        ((EditText) dialogView().findViewById(R.id.edit)).setText("BAD");
        dialogView().findViewById(R.id.send).performClick();
        TestBackend.await(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the dialog open for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * One message's JSON; only message_id varies, taken from id.
     */
    private static String message(String id) {
        return "{\"message_id\":\"" + id + "\",\"message_title\":\"回复\",\"message_content\":\"你好\",\"friend_nickname\":\"小红\","
                + "\"message_create_at\":\"2018-01-01\",\"message_cid\":\"1\",\"post_id\":\"0\",\"post_title\":\"帖\",\"post_author\":\"小红\"}";
    }

    // L14
    @Test
    public void messagesListByTabAndDeleteOne() throws Exception {
        // Two messages for the first tab.
        backend.answer("member/message", "{\"code\":0,\"data\":[" + message("1") + "," + message("2") + "]}");
        MessageAct act = Robolectric.buildActivity(MessageAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The first tab loads message_type 0.
        assertEquals("0", backend.last("member/message").getRequestUrl().queryParameter("message_type"));
        // Opening the list is expected to leave the unread flag false.
        assertFalse(PersonalInfo.MESSAGE_FLAG);

        // Tabs are found by their shown text.
        withText(act.getWindow().getDecorView(), "论坛消息").performClick();
        // The same reply serves tab 1, so the wait also needs the type to change to tell the new
        // load from the old.
        TestBackend.await(() -> "1".equals(backend.last("member/message").getRequestUrl().queryParameter("message_type"))
                && rv.getAdapter().getItemCount() == 2);
        // right on row 1 deletes that message.
        row(rv, 1).findViewById(R.id.right).performClick();
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        // The delete carries row 1's message_id, 2.
        assertEquals("2", backend.last("member/remove-message").getRequestUrl().queryParameter("message_id"));
    }

    // L14: 清空 clears after confirming; an empty box shows the empty view
    @Test
    public void messagesClearAndEmpty() throws Exception {
        backend.answer("member/message", "{\"code\":0,\"data\":[" + message("1") + "]}");
        MessageAct act = Robolectric.buildActivity(MessageAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        act.findViewById(R.id.clear).performClick();
        withText(dialogView(), "确认").performClick();
        // Waits for the clear request and for swipeRefresh to be hidden, which happens once the
        // list is empty.
        TestBackend.await(() -> backend.last("member/clear-message") != null && !act.findViewById(R.id.swipeRefresh).isShown());
        // An emptied box shows no_content and no rows.
        assertEquals(View.VISIBLE, act.findViewById(R.id.no_content).getVisibility());
        assertEquals(0, rv.getAdapter().getItemCount());

        // A second screen whose first load already returns no messages.
        backend.answer("member/message", "{\"code\":0,\"data\":[]}");
        MessageAct empty = Robolectric.buildActivity(MessageAct.class).setup().get();
        TestBackend.await(() -> backend.requests.size() > 0 && !empty.findViewById(R.id.swipeRefresh).isShown());
        // An empty first load also shows no_content.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_content).getVisibility());
    }

    // L15
    @Test
    public void shareTheAppSharesTheServersLink() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        // The share reply's title and url must reach the share action.
        backend.answer("share/transmit", "{\"code\":0,\"data\":{\"share_title\":\"来玩\",\"share_url\":\"http://127.0.0.1/s.html\","
                + "\"share_logo\":\"\",\"share_introduce\":\"好玩\"}}");
        PersonAct act = Robolectric.buildActivity(PersonAct.class).setup().get();
        // Tapping share fetches share/transmit before sharing.
        act.findViewById(R.id.share_person_click).performClick();
        // ShareAction.getLast gives the most recent share action; its media must be a UMWeb built
        // from share_url.
        TestBackend.await(() -> ShareAction.getLast() != null && ShareAction.getLast().getMedia() instanceof UMWeb
                && "http://127.0.0.1/s.html".equals(((UMWeb) ShareAction.getLast().getMedia()).getUrl()));
        // The share title comes from share_title.
        assertEquals("来玩", ((UMWeb) ShareAction.getLast().getMedia()).getTitle());
    }

    // L16
    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        PersonFkAct act = Robolectric.buildActivity(PersonFkAct.class).setup().get();
        // Sending with nothing typed only toasts.
        act.findViewById(R.id.fksend).performClick();
        idle();
        assertEquals("请填写您要反馈的意见", ShadowToast.getTextOfLatestToast());
        // No feedback request is sent for empty input.
        assertNull(backend.last("feedback/create"));

        ((EditText) act.findViewById(R.id.words)).setText("太慢了");
        ((EditText) act.findViewById(R.id.title_name)).setText("卡顿");
        ((EditText) act.findViewById(R.id.tl_phone)).setText("13800000000");
        // Content, title and phone filled, with no photos added.
        act.findViewById(R.id.fksend).performClick();
        // Peeks so next can still take the thanks-screen intent.
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(PersonFkSucessAct.class.getName(), next(act).getComponent().getClassName());
        String sent = body(backend.last("feedback/create"));
        // The trailing & checks each value ends where expected, and feedback_photos=[] is the
        // empty list when no photo was added.
        assertTrue(sent, sent.contains("feedback_content=太慢了&") && sent.contains("name=卡顿&") && sent.contains("phone=13800000000") && sent.contains("feedback_photos=[]"));
    }

    // L16: photos chosen in the picker go along as base64
    @Test
    public void feedbackCarriesTheChosenPhotos() throws Exception {
        PersonFkAct act = Robolectric.buildActivity(PersonFkAct.class).setup().get();
        // Starts with one row, whose fiv view opens the picker.
        RecyclerView photos = act.findViewById(R.id.recycler);
        // The tap asks for an image for a result.
        row(photos, 0).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        // The picker is an ACTION_GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes a real 8x8 PNG into the cache so the screen has a file it can read.
        File png = new File(act.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file's uri as the picker result.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The chosen photo adds one row to the one there before.
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) act.findViewById(R.id.words)).setText("看图");
        act.findViewById(R.id.fksend).performClick();
        TestBackend.await(() -> backend.last("feedback/create") != null);
        String sent = body(backend.last("feedback/create"));
        // The photos array must start with a quoted string and contain no null entry, so the file
        // was read and encoded.
        assertTrue(sent, sent.contains("feedback_photos=[\"") && !sent.contains("[null]"));
    }

    // L17: each contact copies what it shows
    @Test
    public void questionsCopyTheContacts() {
        PersonalQuestionActivity act = Robolectric.buildActivity(PersonalQuestionActivity.class).setup().get();
        // Tapping the QQ line copies the number and toasts.
        act.findViewById(R.id.fz_kfqq_tv).performClick();
        idle();
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        // The system clipboard holds what the tap copied.
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getText().toString());
        // The shown line holds the same number after its label, so the copy matches what is
        // displayed.
        assertTrue(text(act, R.id.fz_kfqq_tv).contains("QQ：123456789"));
        // The phone line copies its own number the same way.
        act.findViewById(R.id.fz_kf_tv).performClick();
        assertEquals("0000-00000000", clipboard.getText().toString());
        assertTrue(text(act, R.id.fz_kf_tv).contains("电话：0000-00000000"));
    }

    // L18
    @Test
    public void aboutDialsServiceAndPrivacyShows() {
        backend.answer("member/ucenter-data", UCENTER);
        PersonAct person = Robolectric.buildActivity(PersonAct.class).setup().get();
        // The about row opens AboutActivity.
        person.findViewById(R.id.about_person_click).performClick();
        assertEquals(AboutActivity.class.getName(), next(person).getComponent().getClassName());
        // person_ysxy opens the privacy agreement.
        person.findViewById(R.id.person_ysxy).performClick();
        assertEquals(UserPrivacyAgreementActivity.class.getName(), next(person).getComponent().getClassName());

        AboutActivity act = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // tx_five shows PersonalInfo.VERSION_CODE.
        assertEquals(PersonalInfo.VERSION_CODE, text(act, R.id.tx_five));
        assertEquals("400-000-0000", text(act, R.id.tx_two));
        // Tapping the service number starts ACTION_DIAL with a tel: uri for the shown number;
        // ACTION_DIAL needs no call permission.
        act.findViewById(R.id.tx_two).performClick();
        Intent dial = next(act);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());

        UserPrivacyAgreementActivity privacy = Robolectric.buildActivity(UserPrivacyAgreementActivity.class).setup().get();
        // The privacy screen shows its title text somewhere in its window.
        assertNotNull(withText(privacy.getWindow().getDecorView(), "用户隐私协议"));
    }

    // L19
    @Test
    public void clearCacheEmptiesTheCacheAfterConfirming() throws Exception {
        backend.answer("member/ucenter-data", UCENTER);
        PersonAct act = Robolectric.buildActivity(PersonAct.class).setup().get();
        // A 3000-byte file gives the cache a size above zero.
        File cached = new File(act.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        act.findViewById(R.id.clean_person_click).performClick();
        // The dialog's text starts with the label and ends with a size, so it is matched by
        // prefix.
        assertNotNull(textStarting(dialogView(), "缓存大小为："));
        // Answering 否 must keep the file.
        withText(dialogView(), "否").performClick();
        assertTrue(cached.exists());
        act.findViewById(R.id.clean_person_click).performClick();
        // Answering 是 must delete it.
        withText(dialogView(), "是").performClick();
        assertFalse(cached.exists());
    }

    // L14: after a further page of notices, 论坛消息 starts from its own first page
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void messagesOtherTabStartsFromPageOne() throws Exception {
        // Two messages per page; the same reply also serves page 2.
        backend.answer("member/message", "{\"code\":0,\"data\":[" + message("1") + "," + message("2") + "]}");
        MessageAct act = Robolectric.buildActivity(MessageAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // Dragging the list up by 600 px reaches its end on the tall screen set by @Config, which
        // loads the next page.
        ScreenUser.drag(rv, -600);
        // Page 2 repeats the two messages, giving four rows.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 4);
        // The further load asks for page 2.
        assertEquals("2", backend.last("member/message").getRequestUrl().queryParameter("page"));

        withText(act.getWindow().getDecorView(), "论坛消息").performClick();
        TestBackend.await(() -> "1".equals(backend.last("member/message").getRequestUrl().queryParameter("message_type")));
        // The other tab starts again at page 1, not at the first tab's page 2.
        assertEquals("1", backend.last("member/message").getRequestUrl().queryParameter("page"));
    }

    // L2: a new avatar from the gallery is uploaded once it is cropped, not before it is chosen
    @Test
    public void newAvatarIsUploadedAfterTheCrop() throws Exception {
        // Storage permissions are granted so the gallery path is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineActivity act = Robolectric.buildActivity(MineActivity.class).setup().get();
        ScreenUser.click(act.findViewById(R.id.avaImg));
        // Picks the gallery option from the avatar dialog.
        ScreenUser.clickInDialog("从相片中选择");
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        // A content uri is returned as the chosen image.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // A chosen image starts a crop for a result.
        Intent crop = shadowOf(act).getNextStartedActivityForResult().intent;
        ScreenUser.settle();
        // Nothing is uploaded until the crop returns.
        assertNull(backend.last("member/update-avatar"));

        // The cropped bitmap comes back under the data extra, which triggers the upload.
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        TestBackend.await(() -> backend.last("member/update-avatar") != null);
    }
}
