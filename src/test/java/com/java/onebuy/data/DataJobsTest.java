/*
 * Robolectric tests that drive the cart table, the search history, the older database, the saved
 * login preferences, the closing of screens and a few helper classes. Each test starts a fresh
 * backend with TestBackend.start, and stopAndLogOut shuts it down afterwards. Cart and session
 * tests work through static fields of PersonalInfo (UID, TOKEN, CID, PHONE_NUM), so each test sets
 * the UID it needs before touching DBV4Manger. Screen tests build activities with Robolectric and
 * queue answers with backend.answer. They then wait with TestBackend.await before checking
 * dialogs, toasts, started intents and finishing flags.
 */
package com.java.onebuy.data;

import static com.java.onebuy.ScreenUser.clickInDialog;
import static com.java.onebuy.ScreenUser.dialogShows;
import static com.java.onebuy.ScreenUser.pressEnter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;
import com.java.onebuy.Common.Model.DanMuHelper;
import com.java.onebuy.Database.DBManger;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.MerchantHomeAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Login.RegisterPWDAct;
import com.java.onebuy.Project.Mall.SearchAct;
import com.java.onebuy.Project.Mall.SearchResultAct;
import com.java.onebuy.Project.Person.PersonForum.ForumHomeAct;
import com.java.onebuy.Project.WelcomeActivity;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;
import com.java.onebuy.utils.ObjectUtils;
import com.java.onebuy.utils.PageUtils;
import com.java.onebuy.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Section Q (except Q4 and Q5): the cart store, search history, legacy DB, session store, screen registry, unused helpers. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    /**
     * Created anew for every test; tests queue canned answers on it by path.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // The PersonalInfo statics outlive the test instance, so the phone number and password
        // that the session tests store are reset here for the next test.
        ScreenUser.stopAndLogOut(backend);
        PersonalInfo.PHONE_NUM = null;
        PersonalInfo.PASS_WORD = null;
    }

    /**
     * Builds a cart item whose name is 商品 plus the id. An isScore of "1" marks points goods, which
     * the Q1 test caps at 99 rather than by lastTimes, so lastTimes may be null for them.
     */
    private static ProductBean product(String id, String isScore, String lastTimes) {
        return new ProductBean().setGoods_issue_id(id).setGoods_name("商品" + id).setGoods_issue_last_times(lastTimes).setIsScore(isScore);
    }

    /**
     * Scans the current user's rows from getProducts and returns -1 when no row has the id, which
     * is how the cart tests check that a row was removed.
     */
    private static int amountOf(String id) {
        for (ProductBean p : DBV4Manger.getProducts()) {
            if (id.equals(p.getGoods_issue_id())) {
                return p.getAmount();
            }
        }
        return -1;
    }

    // Q1: an amount grows only while below the goods' remaining count (points goods: up to 99) and never goes below 0
    @Test
    public void cartAmountsStayWithinTheirLimits() {
        // Rows are kept per UID, so a user must be set before adding.
        PersonalInfo.UID = "7";
        // Trace with 3 remaining: adding 5 to a new row gives 1, +2 gives 3, +1 would pass 3 and
        // is refused, -1 gives 2, and -5 would go below 0 and is refused, leaving 2.
        ProductBean cup = product("11", "0", "3");
        DBV4Manger.addProduct(cup, 5);
        assertEquals("a new row starts at one", 1, amountOf("11"));
        DBV4Manger.addProduct(cup, 2);
        assertEquals(3, amountOf("11"));
        DBV4Manger.addProduct(cup, 1);
        assertEquals("no more than remain", 3, amountOf("11"));
        DBV4Manger.addProduct(cup, -1);
        assertEquals(2, amountOf("11"));
        DBV4Manger.addProduct(cup, -5);
        assertEquals("never below zero", 2, amountOf("11"));

        // Points goods have no remaining count and a limit of 99: 1 plus 98 reaches 99, and a
        // further +1 is refused.
        ProductBean points = product("12", "1", null);
        DBV4Manger.addProduct(points, 1);
        DBV4Manger.addProduct(points, 98);
        assertEquals(99, amountOf("12"));
        DBV4Manger.addProduct(points, 1);
        assertEquals(99, amountOf("12"));
        // The count sums amounts over all rows: 2 for the cup plus 99 for the points goods gives
        // 101.
        assertEquals(101, DBV4Manger.getProductsCount());
        // Adding to the cart also sets the shared BUY flag.
        assertTrue(PersonalInfo.BUY);
    }

    // Q1: the cart belongs to the logged-in user; a bought selection is cleared, the rest stays; a saved cart is restored as it was
    @Test
    public void theCartIsPerUserAndClearsWhatWasBought() {
        // While the UID is empty, an add leaves the cart empty.
        PersonalInfo.UID = "";
        DBV4Manger.addProduct(product("20", "0", "9"), 1);
        assertTrue(DBV4Manger.getProducts().isEmpty());

        PersonalInfo.UID = "7";
        // Rows from insertProductBySelect count as selected, so clearBySelect later removes 21 and
        // 22, while 23, added with addProduct, stays.
        DBV4Manger.insertProductBySelect(product("21", "0", "9"), 1);
        DBV4Manger.insertProductBySelect(product("22", "1", null), 1);
        DBV4Manger.addProduct(product("23", "0", "9"), 1);
        assertEquals(3, DBV4Manger.getProducts().size());
        assertTrue(DBV4Manger.getProductsExist());

        // Another UID sees an empty cart, a zero count and no rows, although user 7's rows are
        // still kept for when the UID is 7 again.
        PersonalInfo.UID = "8";
        assertTrue(DBV4Manger.getProducts().isEmpty());
        assertEquals(0, DBV4Manger.getProductsCount());
        assertFalse(DBV4Manger.getProductsExist());

        PersonalInfo.UID = "7";
        DBV4Manger.clearBySelect();
        List<ProductBean> left = DBV4Manger.getProducts();
        assertEquals(1, left.size());
        assertEquals("23", left.get(0).getGoods_issue_id());

        // insertProducts keeps each saved amount and select flag: 24 is selected with 4 and 25 is
        // unselected with 2, a total of 6. clearBySelect then drops only 24, so amountOf returns
        // -1 for it.
        ArrayList<ProductBean> saved = new ArrayList<>();
        saved.add(product("24", "0", "9").setAmount(4).setSelect(1));
        saved.add(product("25", "1", null).setAmount(2).setSelect(0));
        // The user's cart is emptied first, so the restored rows are the only ones left.
        DBV4Manger.clearProduct();
        assertFalse(DBV4Manger.getProductsExist());
        DBV4Manger.insertProducts(saved);
        assertEquals(4, amountOf("24"));
        assertEquals(2, amountOf("25"));
        assertEquals(6, DBV4Manger.getProductsCount());
        DBV4Manger.clearBySelect();
        assertEquals(-1, amountOf("24"));
        assertEquals(2, amountOf("25"));
    }

    /**
     * Reads the strings the history list's adapter holds, in adapter order, through String.valueOf
     * of each item.
     */
    private static List<String> history(SearchAct act) {
        ListView list = act.findViewById(R.id.history_search);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return names;
    }

    // Q2
    @Test
    public void searchesAreRememberedFilteredAndCleared() {
        // pressEnter types the word and presses Enter; each search starts SearchResultAct with the
        // word in the extra "name".
        SearchAct act = Robolectric.buildActivity(SearchAct.class).setup().get();
        EditText search = act.findViewById(R.id.et_search);
        pressEnter(act, search, "杯子");
        Intent result = shadowOf(act).getNextStartedActivity();
        assertEquals(SearchResultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("杯子", result.getStringExtra("name"));
        pressEnter(act, search, "雨伞");
        // This start is taken off the queue so that it is not confused with later ones.
        shadowOf(act).getNextStartedActivity();
        // a remembered search is not saved twice
        pressEnter(act, search, "杯子");

        // An empty field shows the whole history under 历史搜索, newest first: 雨伞 comes before 杯子, and
        // 杯子 appears once despite the repeat.
        search.setText("");
        assertEquals("历史搜索", ((TextView) act.findViewById(R.id.history)).getText().toString());
        assertEquals(java.util.Arrays.asList("雨伞", "杯子"), history(act));
        // Typing filters the history by substring and switches the header to 搜索结果; 伞 matches only
        // 雨伞.
        search.setText("伞");
        assertEquals("搜索结果", ((TextView) act.findViewById(R.id.history)).getText().toString());
        assertEquals(java.util.Arrays.asList("雨伞"), history(act));

        // Clearing empties both the list and the stored rows that DBV4Manger.hasData reads.
        act.findViewById(R.id.tv_clear).performClick();
        assertTrue(history(act).isEmpty());
        assertFalse(DBV4Manger.hasData("杯子"));
    }

    // Q3: the application start opens the legacy store too, and it keeps records
    @Test
    public void theLegacyStoreIsOpenedAtStart() {
        // Nothing in the test opens this database; the Robolectric application start has already
        // done it.
        assertNotNull(DBManger.getDatabase());
        DBManger.insertData("旧记录");
        assertTrue(DBManger.hasData("旧记录"));
        // queryData matches a fragment: 旧 finds 旧记录, and column 1 of the cursor holds the record
        // text.
        Cursor found = DBManger.queryData("旧");
        assertTrue(found.moveToFirst());
        assertEquals("旧记录", found.getString(1));
        found.close();
        DBManger.clearRecords();
        assertFalse(DBManger.hasData("旧记录"));
    }

    /** the launcher screen as on a later start (the guide already seen) */
    private static void startAgain() {
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_open", false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
    }

    // Q6
    @Test
    public void aSessionSurvivesARestartAndTheLoginFormIsPrefilled() {
        Context app = RuntimeEnvironment.getApplication();
        // what a login stores
        PersonalInfo.getSPCommit(app, "13800000001", "secret1", "tok1", "1001", "5");
        PersonalInfo.getSp(app, "13800000001");
        PersonalInfo.getPWD(app, "secret1");
        // The statics are blanked after storing, so the checks after startAgain can only pass if
        // WelcomeActivity reads the stored values back.
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.CID = "0";

        startAgain();
        assertEquals("tok1", PersonalInfo.TOKEN);
        assertEquals("1001", PersonalInfo.UID);
        assertEquals("5", PersonalInfo.CID);
        assertEquals("13800000001", PersonalInfo.PHONE_NUM);

        // LoginAct fills its name and password fields from what getSp and getPWD stored.
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.user_name)).getText().toString());
        assertEquals("secret1", ((TextView) login.findViewById(R.id.pwd)).getText().toString());
    }

    // Q6: a session the server refuses is forgotten for the next start; logging out forgets the token as well
    @Test
    public void aRefusedOrEndedSessionIsForgotten() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PersonalInfo.getSPCommit(app, "13800000001", "secret1", "tok1", "1001", "5");
        // Code 101 from merchant/info refuses the session: MerchantHomeAct shows 您的帐号异常 and blanks
        // UID and CID.
        backend.answer("merchant/info", "{\"code\":101,\"message\":\"请重新登录\"}");
        Robolectric.buildActivity(MerchantHomeAct.class).setup();
        TestBackend.await(() -> dialogShows("您的帐号异常"));
        assertEquals("", PersonalInfo.UID);
        assertEquals("0", PersonalInfo.CID);
        // A restart after the refusal still finds no UID or phone, so the refusal cleared the
        // stored values as well as the statics.
        startAgain();
        assertEquals("", PersonalInfo.UID);
        assertEquals("", PersonalInfo.PHONE_NUM);

        PersonalInfo.getSPCommit(app, "13800000001", "secret1", "tok1", "1001", "5");
        // After getSPOutCommit, TOKEN is set to x so the check proves that startAgain overwrites
        // it with the blank stored token; the MH preferences hold an empty cid, not a missing one.
        PersonalInfo.getSPOutCommit(app);
        PersonalInfo.TOKEN = "x";
        startAgain();
        assertEquals("", PersonalInfo.TOKEN);
        SharedPreferences prefs = app.getSharedPreferences("MH", Context.MODE_PRIVATE);
        assertEquals("", prefs.getString("cid", null));
    }

    // Q7: 退出 on a refused session closes every open screen
    @Test
    public void leavingARefusedSessionClosesEveryScreen() throws Exception {
        // The session is set directly in the statics so that both screens open as logged in.
        PersonalInfo.TOKEN = "tok";
        PersonalInfo.UID = "7";
        PersonalInfo.CID = "5";
        ForumHomeAct forum = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        Thread.sleep(5);
        backend.answer("merchant/info", "{\"code\":101,\"message\":\"请重新登录\"}");
        MerchantHomeAct merchant = Robolectric.buildActivity(MerchantHomeAct.class).setup().get();
        TestBackend.await(() -> dialogShows("您的帐号异常"));
        assertFalse(forum.isFinishing());
        // 退出 finishes the merchant screen and also the forum screen opened before it, which stayed
        // open while the dialog showed.
        clickInDialog("退出");
        assertTrue(merchant.isFinishing());
        assertTrue(forum.isFinishing());
    }

    // Q7: finishing a registration closes the login screens, and only those
    @Test
    public void aFinishedRegistrationClosesTheLoginScreensOnly() throws Exception {
        // Queued before any screen opens so that the auth/is-captcha answer, with captcha 0, is
        // ready when asked for.
        backend.answer("auth/is-captcha", "{\"code\":0,\"message\":\"ok\",\"data\":{\"captcha\":\"0\"}}");
        ForumHomeAct forum = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        Thread.sleep(5);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // The toolbar's right button on LoginAct starts RegisterPWDAct, and that intent is then
        // used to build the register screen.
        login.findViewById(R.id.toolbar_right_rv).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterPWDAct.class.getName(), toRegister.getComponent().getClassName());
        Thread.sleep(5);
        RegisterPWDAct register = Robolectric.buildActivity(RegisterPWDAct.class, toRegister).setup().get();
        ((TextView) register.findViewById(R.id.user_name)).setText("13800000002");
        ((TextView) register.findViewById(R.id.sms_code)).setText("1234");
        ((TextView) register.findViewById(R.id.user_pwd)).setText("secret2");
        ((TextView) register.findViewById(R.id.user_confirmpwd)).setText("secret2");
        ((CheckBox) register.findViewById(R.id.check)).setChecked(true);
        // With every field filled and the box checked, sure_btn registers. After the 注册成功 toast,
        // the register and login screens finish, the forum screen does not, and LoginAct is
        // started again.
        register.findViewById(R.id.sure_btn).performClick();
        TestBackend.await(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        assertFalse(forum.isFinishing());
        Intent back = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), back.getComponent().getClassName());
    }

    // Q9: the helpers nothing calls still do their work
    @Test
    public void unusedHelpersWork() {
        // These record what the helper does to the parent; an array holds the flag so the
        // anonymous class can set it.
        final List<DanMuModel> shown = new ArrayList<>();
        final boolean[] cleared = {false};
        DanMuHelper helper = new DanMuHelper(RuntimeEnvironment.getApplication());
        // the helper holds its parents weakly, so this one is kept reachable until the danmaku has reached it
        IDanMuParent parent = new IDanMuParent() {
            @Override
            public void add(DanMuModel danMuView) {
                shown.add(danMuView);
            }

            @Override
            public void clear() {
                cleared[0] = true;
            }

            @Override
            public void release() {
            }
        };
        // Adding a parent clears it at once.
        helper.add(parent);
        assertTrue(cleared[0]);
        // A type 2 entity with the text 加油, added with false, reaches the parent's add as a model
        // whose text is 加油.
        com.java.onebuy.Common.Model.DanmakuEntity entity = new com.java.onebuy.Common.Model.DanmakuEntity();
        entity.setType(2);
        entity.setText("加油");
        helper.addDanMu(entity, false);
        assertEquals("加油", shown.get(0).text.toString());
        parent.release();

        // Inflated without a parent; setupItem writes the LibraryObject's two strings into
        // txt_item and txt_ruler.
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.jbtm_item, null);
        PageUtils.setupItem(item, new PageUtils.LibraryObject(R.drawable.logo, "天猫返利", "返利规则"));
        assertEquals("天猫返利", ((TextView) item.findViewById(R.id.txt_item)).getText().toString());
        assertEquals("返利规则", ((TextView) item.findViewById(R.id.txt_ruler)).getText().toString());

        // ObjectUtils treats two nulls as equal and orders null before any value; for b against a
        // only the sign of compare is checked.
        assertTrue(ObjectUtils.isEquals(null, null));
        assertEquals(-1, ObjectUtils.compare(null, "a"));
        assertEquals(1, Integer.signum(ObjectUtils.compare("b", "a")));
    }
}
