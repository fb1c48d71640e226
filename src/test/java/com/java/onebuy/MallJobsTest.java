/*
 * Drives the mall screens under Robolectric against a scripted HTTP backend. Each test queues JSON
 * replies per path with backend.answer, builds an activity, and polls with TestBackend.await until
 * requests and views settle. It then checks the recorded query strings and form bodies, the next
 * started Intent, and the rows kept by DBV4Manger. setUp logs a device user in and empties the
 * cart before every test, and tearDown stops the backend and logs out. Cart tests seed rows
 * through fillCart and open the screen through openCart; payment tests hand item lists to PayAct
 * through openPay and checkout.
 */
package com.java.onebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.ChoseAdress_Dialog;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.GoodsDetailsAct;
import com.java.onebuy.Project.Mall.PayAct;
import com.java.onebuy.Project.Mall.ScoreMall.NewPTMallAct;
import com.java.onebuy.Project.Mall.ScoreMall.NewScoreMallAct;
import com.java.onebuy.Project.Mall.ScoreMall.VoucherAct;
import com.java.onebuy.Project.Mall.ScoreMall.VoucherDetailsAct;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.Project.Mall.ShopMoreAct;
import com.java.onebuy.Project.Mall.ShoppingMall.ShopNoneCarAct;
import com.java.onebuy.Project.Mall.ShopsAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.KJDetailSharePerson;
import com.java.onebuy.Project.Mall.ShopsBannerAct.KjAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.KjGoodsDetailsAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.KjShopsDetailsAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.ZLDetailSharePerson;
import com.java.onebuy.Project.Mall.ShopsBannerAct.ZlmdAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.ZlmdShopsDetailsAct;
import com.java.onebuy.Project.Mall.VoucherGoodsDetailsAct;
import com.java.onebuy.Project.Person.Mine.MineAddressAct;
import com.java.onebuy.Project.WebPage.ComPieWebAct;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Section J: the mall (商城), with the cart rules of DBV4Manger (Q1) that its jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Created anew in setUp. answer(path, json) sets the reply for a path, and last(path) returns
     * the latest request recorded for it, or null before any. Many awaits use that non-null as the
     * sign that a screen has made its load.
     */
    private BackendStandIn backend;

    /**
     * The user is logged in with token tok7 and id 7. The X-TOKEN header of cart/contrast and the
     * cart store's per-user rows both depend on these. The point-and-balance reply repeats the
     * same 1000 and 20.00, so PayAct sees consistent figures. Clearing the cart here keeps one
     * test's rows out of the next, so counts such as getProducts().size() start from zero.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        ScreenUser.device("tok7", "7", "1000", "20.00");
        backend.answer("member/point-and-balance", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_point\":\"1000\",\"member_balance\":\"20.00\"}}");
        DBV4Manger.clearProduct();
    }

    /**
     * Runs after every test, failed or not, so each setUp starts from a stopped backend and a
     * logged-out user.
     */
    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /**
     * Calls getRequestUrl on whatever last returns, so the path must have been requested at least
     * once before this is called. Inside awaits it is placed after checks that imply the request,
     * or after an earlier request to the same path.
     */
    private static String query(BackendStandIn backend, String path, String name) {
        return backend.last(path).getRequestUrl().queryParameter(name);
    }

    /**
     * Reads a clone of the recorded body, so the recorded buffer itself stays unread and the same
     * request's body can be read again by a later call.
     */
    private static String body(BackendStandIn backend, String path) {
        return backend.last(path).getBody().clone().readUtf8();
    }

    /**
     * Builds a goods issue (isScore 0) with 10 total issues and issue number 8; the cart row title
     * shows the number as 第8期. point is the join price in points, 100 to the yuan, so 100 makes
     * one unit cost 1.00元 in the cart total. left is the issues left, which caps the row's amount.
     */
    private static ProductBean common(String id, String name, String left, String point) {
        return new ProductBean().setGoods_issue_id(id).setGoods_name(name).setGoods_issue_last_times(left)
                .setGoods_issue_total_times("10").setGoods_issue_join_point(point).setGoods_issue_no("8").setIsScore("0");
    }

    /**
     * Builds a points product (isScore 1) with no issue counts. Its amount is capped at 99 rather
     * than by issues left, as cartStoreRules checks.
     */
    private static ProductBean score(String id, String name, String point) {
        return new ProductBean().setGoods_issue_id(id).setGoods_name(name).setGoods_issue_join_point(point).setIsScore("1");
    }

    // J1
    @Test
    public void mallHomeShowsGoodsAndOpensTheShops() throws Exception {
        // Two tiles come from pin-sale. The tap on row 1 below must carry the second tile's id 42
        // and its detail_url into GoodsDetailsAct, with type 0 for the ordinary mall.
        backend.answer("goods/pin-sale", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_issue_id\":\"41\",\"goods_name\":\"杯子\",\"goods_issue_join_point\":\"100\",\"detail_url\":\"http://h5.test/g41\"},"
                + "{\"goods_issue_id\":\"42\",\"goods_name\":\"抱枕\",\"goods_issue_join_point\":\"200\",\"detail_url\":\"http://h5.test/g42\"}]}");
        ShopsAct act = Robolectric.buildActivity(ShopsAct.class).setup().get();
        RecyclerView tiles = act.findViewById(R.id.rv_shop);
        RecyclerView hot = act.findViewById(R.id.rx_goods);
        // The wait also covers the shop-slide/list request, so all three startup loads have gone
        // out before any click is made.
        TestBackend.await(() -> tiles.getAdapter().getItemCount() == 2 && hot.getAdapter().getItemCount() == 2
                && backend.last("shop-slide/list") != null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.more).getVisibility());

        // getNextStartedActivity takes the oldest Intent not yet read, so each click below is
        // checked right after it is made, in the same order.
        ScreenUser.row(tiles, 1).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("0", detail.getStringExtra("type"));
        assertEquals("42", detail.getStringExtra("itemId"));
        assertEquals("http://h5.test/g42", detail.getStringExtra("detail_url"));

        // jfsc_click opens the points mall with type 1, while the ordinary-mall tile tap above
        // used type 0.
        act.findViewById(R.id.jfsc_click).performClick();
        Intent score = shadowOf(act).getNextStartedActivity();
        assertEquals(NewScoreMallAct.class.getName(), score.getComponent().getClassName());
        assertEquals("1", score.getStringExtra("type"));
        act.findViewById(R.id.ptsc_click).performClick();
        assertEquals(NewPTMallAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.lq_click).performClick();
        assertEquals(VoucherAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.kj_click).performClick();
        assertEquals(KjAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.md_click).performClick();
        assertEquals(ZlmdAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.header_shop_gwc).performClick();
        assertEquals(ShopCartAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // The typed text has a trailing space, and the search extra arrives without it, so the
        // keyword is trimmed before ShopMoreAct is started.
        ScreenUser.pressEnter(act, act.findViewById(R.id.shop_search), "杯子 ");
        Intent search = shadowOf(act).getNextStartedActivity();
        assertEquals(ShopMoreAct.class.getName(), search.getComponent().getClassName());
        assertEquals("杯子", search.getStringExtra("search"));
    }

    // J1: the banners open the H5 and bargain pages by their tag; the bargain and free-order
    // buttons need a login; no goods shows the no-data view
    @Test
    public void mallBannersLoginGatesAndNoGoods() throws Exception {
        // The first slide has tag 3 and an H5 link; the second has tag 1 and no link. The clicks
        // below expect the tag to pick the target: ComPieWebAct with the link for tag 3, and KjAct
        // for tag 1.
        backend.answer("shop-slide/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"slide_tag\":\"3\",\"slide_h5_link\":\"http://h5.test/promo.html\",\"slide_small_photo\":\"\"},"
                + "{\"slide_tag\":\"1\",\"slide_h5_link\":\"\",\"slide_small_photo\":\"\"}]}");
        backend.answer("goods/pin-sale", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        ShopsAct act = Robolectric.buildActivity(ShopsAct.class).setup().get();
        // An empty pin-sale list makes no_data visible, and rv_shop is then expected to be GONE.
        TestBackend.await(() -> act.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.rv_shop).getVisibility());
        // The banner's pages live in a ViewPager found inside shop_banner; the pages are read from
        // it by index below.
        ViewGroup pages = ScreenUser.find(act.findViewById(R.id.shop_banner), android.support.v4.view.ViewPager.class);
        // Without a window the pager makes no pages. Each poll that still sees fewer than two
        // children runs layout on it, which always returns false, so the wait ends only once both
        // pages exist.
        TestBackend.await(() -> pages.getChildCount() == 2 || layout(pages));
        ScreenUser.find(pages.getChildAt(0), com.java.onebuy.CustomView.BannerImageView.class).performClick();
        Intent promo = shadowOf(act).getNextStartedActivity();
        assertEquals(ComPieWebAct.class.getName(), promo.getComponent().getClassName());
        assertEquals("http://h5.test/promo.html", promo.getStringExtra("url"));
        ScreenUser.find(pages.getChildAt(1), com.java.onebuy.CustomView.BannerImageView.class).performClick();
        assertEquals(KjAct.class.getName(), ScreenUser.nextScreen(act));

        // After logging out, the same two buttons that opened KjAct and ZlmdAct in the first test
        // lead to LoginAct.
        ScreenUser.logOut();
        act.findViewById(R.id.kj_click).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.md_click).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    // J1: a hot good's price shows in points, 100 to the yuan
    @Test
    public void hotGoodsShowTheirPriceInPoints() throws Exception {
        // goods_price is in yuan, and the row shows it times 100 in points without a decimal part:
        // 10 becomes 1000积分 and 12.00 becomes 1200积分.
        backend.answer("goods/hot-sale", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"51\",\"goods_name\":\"水杯\",\"goods_price\":\"10\"},"
                + "{\"goods_id\":\"52\",\"goods_name\":\"台灯\",\"goods_price\":\"12.00\"}]}");
        ShopsAct act = Robolectric.buildActivity(ShopsAct.class).setup().get();
        RecyclerView hot = act.findViewById(R.id.rx_goods);
        TestBackend.await(() -> hot.getAdapter().getItemCount() == 2);
        assertEquals("1000积分", ScreenUser.textInRow(hot, 0, R.id.scrx_price));
        assertEquals("1200积分", ScreenUser.textInRow(hot, 1, R.id.scrx_price));
    }

    // J14
    @Test
    public void promotionPageLoadsItsLink() {
        // The page takes its address only from the url extra, and loaded reports what the page's
        // web view was asked to load.
        ComPieWebAct page = Robolectric.buildActivity(ComPieWebAct.class,
                new Intent().putExtra("url", "http://h5.test/promo.html")).setup().get();
        assertEquals("http://h5.test/promo.html", ScreenUser.loaded(page));
    }

    /**
     * Measures and lays out the view at a fixed 1080 by 600 so a pager creates its pages without a
     * real window. It always returns false so it can sit inside an await condition without ending
     * the wait.
     */
    private static boolean layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        return false;
    }

    // J2
    @Test
    public void browseThePointsMallByCategory() throws Exception {
        // Two categories, 3 and 4. The first wait also requires goods/list to have been asked for
        // category 3, so the first category is loaded without any tap.
        backend.answer("category/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"category_id\":\"3\",\"category_name\":\"数码\"},{\"category_id\":\"4\",\"category_name\":\"家居\"}]}");
        // One plain good (is_coupon 0) and one coupon (is_coupon 1). The taps below expect each
        // kind to open a different detail screen.
        backend.answer("goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"51\",\"goods_name\":\"耳机\",\"goods_point\":\"900\",\"is_coupon\":\"0\",\"detail_url\":\"http://h5.test/g51\"},"
                + "{\"goods_id\":\"52\",\"goods_name\":\"10元券\",\"goods_point\":\"300\",\"is_coupon\":\"1\",\"coupon_url\":\"http://h5.test/c52\"}]}");
        NewScoreMallAct act = Robolectric.buildActivity(NewScoreMallAct.class, new Intent().putExtra("type", "1")).setup().get();
        RecyclerView bar = act.findViewById(R.id.jf_barlist);
        RecyclerView grid = act.findViewById(R.id.jf_splist);
        TestBackend.await(() -> bar.getAdapter().getItemCount() == 2 && grid.getAdapter().getItemCount() == 2
                && "3".equals(query(backend, "goods/list", "category_id")));

        // Choosing the second category asks goods/list for category 4 and starts again at page 1.
        ScreenUser.row(bar, 1).performClick();
        TestBackend.await(() -> "4".equals(query(backend, "goods/list", "category_id")));
        assertEquals("1", query(backend, "goods/list", "page"));

        // A plain row opens GoodsDetailsAct with type 1 and its goods_id. A coupon row opens
        // VoucherGoodsDetailsAct with its coupon_url as url and its goods_point 300 as point.
        ScreenUser.row(grid, 0).performClick();
        Intent goods = shadowOf(act).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("type"));
        assertEquals("51", goods.getStringExtra("itemId"));
        ScreenUser.row(grid, 1).performClick();
        Intent voucher = shadowOf(act).getNextStartedActivity();
        assertEquals(VoucherGoodsDetailsAct.class.getName(), voucher.getComponent().getClassName());
        assertEquals("http://h5.test/c52", voucher.getStringExtra("url"));
        assertEquals("300", voucher.getStringExtra("point"));

        // the ordinary mall lists the goods issues
        NewPTMallAct pt = Robolectric.buildActivity(NewPTMallAct.class, new Intent().putExtra("type", "0")).setup().get();
        // The ordinary mall, opened with type 0, loads from goods-issue/list rather than
        // goods/list; its header cart button leads to the same ShopCartAct.
        TestBackend.await(() -> backend.last("goods-issue/list") != null);
        pt.findViewById(R.id.header_shopjf_gwc).performClick();
        assertEquals(ShopCartAct.class.getName(), ScreenUser.nextScreen(pt));
    }

    // J2: a pull up past the last page keeps the goods already shown
    @Test
    public void pointsMallKeepsItsGoodsAfterAnEmptyLastPage() throws Exception {
        backend.answer("goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"51\",\"goods_name\":\"耳机\",\"goods_point\":\"900\",\"is_coupon\":\"0\"}]}");
        NewScoreMallAct act = Robolectric.buildActivity(NewScoreMallAct.class, new Intent().putExtra("type", "1")).setup().get();
        RecyclerView grid = act.findViewById(R.id.jf_splist);
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 1);
        backend.answer("goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        // Two upward drags at the grid's end ask for page 2. idleFor(500) then gives the empty
        // reply time to be applied, and row 0 must still show 耳机 rather than being cleared.
        ScreenUser.drag(grid, -600);
        ScreenUser.drag(grid, -600);
        TestBackend.await(() -> "2".equals(query(backend, "goods/list", "page")));
        ScreenUser.idleFor(500);
        assertEquals("耳机", ((TextView) ScreenUser.row(grid, 0).findViewById(R.id.sc_name)).getText().toString());
    }

    // J3
    @Test
    public void searchAndSortMoreGoods() throws Exception {
        // id is empty, so only the keyword filters. With type 1 the screen queries goods/list,
        // while the next test's type 0 is answered on goods-issue/list. order_by starts at 0.
        ShopMoreAct act = Robolectric.buildActivity(ShopMoreAct.class, new Intent().putExtra("id", "")
                .putExtra("type", "1").putExtra("search", "杯子")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("杯子", query(backend, "goods/list", "keyword"));
        assertEquals("0", query(backend, "goods/list", "order_by"));

        // Each tap on the price header steps order_by: 0 to 1, then 1 to 2, with a new request
        // each time.
        ScreenUser.fixed(act, R.id.price).performClick();
        TestBackend.await(() -> "1".equals(query(backend, "goods/list", "order_by")));
        ScreenUser.fixed(act, R.id.price).performClick();
        TestBackend.await(() -> "2".equals(query(backend, "goods/list", "order_by")));
        // Pressing Enter in et_search sends the new keyword in a fresh request.
        ScreenUser.pressEnter(act, act.findViewById(R.id.et_search), "水杯");
        TestBackend.await(() -> "水杯".equals(query(backend, "goods/list", "keyword")));

        ScreenUser.row(rv, 0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    // J3: a search that finds nothing shows the empty view
    @Test
    public void searchWithNoGoodsShowsTheEmptyView() throws Exception {
        // With no goods the adapter still counts one item: a row whose first child is the
        // activity's empty view.
        backend.answer("goods-issue/list", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        ShopMoreAct act = Robolectric.buildActivity(ShopMoreAct.class, new Intent().putExtra("id", "")
                .putExtra("type", "0").putExtra("search", "无")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(((ViewGroup) ScreenUser.row(rv, 0)).getChildAt(0) == act.getEmptyView());
    }

    // J4
    @Test
    public void productDetailAddsToTheCart() throws Exception {
        // The view reply fills the detail model. goods_issue_last_times 6 is what the cart row
        // later keeps as its issues left.
        backend.answer("goods-issue/view", "{\"code\":0,\"message\":\"ok\",\"data\":{\"goods_share_count\":\"0\","
                + "\"member\":{},\"join_list\":[],\"goods_issue\":{\"goods_issue_status\":\"0\",\"goods_issue_no\":\"8\","
                + "\"goods_name\":\"杯子\",\"goods_thumb\":\"\",\"goods_issue_join_point\":\"100\",\"goods_issue_total_times\":\"10\","
                + "\"goods_issue_joined_times\":\"4\",\"goods_issue_last_times\":\"6\"}}}");
        GoodsDetailsAct act = Robolectric.buildActivity(GoodsDetailsAct.class, new Intent().putExtra("type", "0")
                .putExtra("itemId", "42").putExtra("detail_url", "http://h5.test/g42")).setup().get();
        // The screen requests goods-issue/view with the itemId extra as goods_issue_id, and loads
        // detail_url into its web view.
        TestBackend.await(() -> backend.last("goods-issue/view") != null);
        assertEquals("42", query(backend, "goods-issue/view", "goods_issue_id"));
        assertEquals("http://h5.test/g42", ScreenUser.loaded(act));
        // The model field is read by reflection; the bridge is called only once it has a
        // goods_name from the view reply, so the cart row is built from that reply.
        TestBackend.await(() -> ((ProductBean) ScreenUser.field(act, "model")).getGoods_name() != null);

        // buycoupon on the page's webkits JavaScript interface opens the cart and stores one unit
        // of the good, selected, with id 42, name and 6 issues left from the view reply.
        ScreenUser.js(ScreenUser.bridge(act, "webkits"), "buycoupon");
        assertEquals(ShopCartAct.class.getName(), ScreenUser.nextScreen(act));
        TestBackend.await(() -> DBV4Manger.getProducts().size() == 1);
        ProductBean added = DBV4Manger.getProducts().get(0);
        assertEquals("42", added.getGoods_issue_id());
        assertEquals("杯子", added.getGoods_name());
        assertEquals("6", added.getGoods_issue_last_times());
        assertEquals(1, added.getAmount());
        assertEquals(1, added.getSelect());

        // fenxiang on the same interface reports a share through goods/goods-share with type 0.
        ScreenUser.js(ScreenUser.bridge(act, "webkits"), "fenxiang");
        TestBackend.await(() -> backend.last("goods/goods-share") != null);
        assertEquals("0", query(backend, "goods/goods-share", "type"));
    }

    // J4, J5: a logged-out user who buys is sent to log in and nothing goes into the cart
    @Test
    public void loggedOutBuyGoesToLogin() throws Exception {
        // Logged out, both the goods page's gouwuchecoupon and the voucher page's buycoupon lead
        // to LoginAct. The voucher screen stays open.
        ScreenUser.logOut();
        GoodsDetailsAct act = Robolectric.buildActivity(GoodsDetailsAct.class, new Intent().putExtra("type", "1")
                .putExtra("itemId", "51").putExtra("detail_url", "http://h5.test/g51")).setup().get();
        ScreenUser.js(ScreenUser.bridge(act, "webkits"), "gouwuchecoupon");
        assertEquals(LoginAct.class.getName(), ScreenUser.nextScreen(act));
        VoucherGoodsDetailsAct voucher = Robolectric.buildActivity(VoucherGoodsDetailsAct.class, new Intent()
                .putExtra("url", "http://h5.test/c52").putExtra("itemId", "52")).setup().get();
        ScreenUser.js(ScreenUser.bridge(voucher, "webkits"), "buycoupon");
        assertEquals(LoginAct.class.getName(), ScreenUser.nextScreen(voucher));
        assertFalse(voucher.isFinishing());
        // Logging back in before counting matters: with an empty user id getProducts shows no rows
        // at all (cartStoreRules), so only under user 7 would a row added while logged out appear.
        // The sleep gives any late insert time to land.
        ScreenUser.device("tok7", "7", "1000", "20.00");
        Thread.sleep(200);
        assertEquals(0, DBV4Manger.getProducts().size());
    }

    // J5
    @Test
    public void voucherProductGoesToTheCart() throws Exception {
        // The extras, not a server reply, supply the cart row here: id 52 and point 300. isoupon
        // is the key the screen reads.
        VoucherGoodsDetailsAct act = Robolectric.buildActivity(VoucherGoodsDetailsAct.class, new Intent()
                .putExtra("url", "http://h5.test/c52").putExtra("itemId", "52").putExtra("name", "10元券")
                .putExtra("img", "").putExtra("point", "300").putExtra("isoupon", "1")).setup().get();
        ScreenUser.js(ScreenUser.bridge(act, "webkits"), "buycoupon");
        assertEquals(ShopCartAct.class.getName(), ScreenUser.nextScreen(act));
        // Unlike the logged-out case, a buy that goes through finishes the voucher screen.
        assertTrue(act.isFinishing());
        // The row is stored among the points products, selected, with the point extra as its join
        // points.
        TestBackend.await(() -> DBV4Manger.getAllScoreProducts().size() == 1);
        ProductBean added = DBV4Manger.getAllScoreProducts().get(0);
        assertEquals("52", added.getGoods_issue_id());
        assertEquals("300", added.getGoods_issue_join_point());
        assertEquals(1, added.getSelect());
    }

    // J8
    @Test
    public void couponsByCategoryAndKeyword() throws Exception {
        // Two coupon categories, 7 and 8, and two search results whose detail_url is what the row
        // tap carries on.
        backend.answer("tblm/category-list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"category_id\":\"7\",\"category_name\":\"女装\"},{\"category_id\":\"8\",\"category_name\":\"美食\"}]}");
        backend.answer("tblm/good-search", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"name\":\"零食\",\"price\":\"20\",\"final_price\":\"15\",\"detail_url\":\"https://h5.test/coupon/61\"},"
                + "{\"name\":\"围巾\",\"price\":\"50\",\"final_price\":\"40\",\"detail_url\":\"https://h5.test/coupon/62\"}]}");
        VoucherAct act = Robolectric.buildActivity(VoucherAct.class).setup().get();
        RecyclerView bar = act.findViewById(R.id.voucher_barlist);
        RecyclerView rv = act.findViewById(R.id.voucherrv);
        TestBackend.await(() -> bar.getAdapter().getItemCount() == 2 && rv.getAdapter().getItemCount() == 2);

        // Choosing category 8 searches it; the keyword search that follows keeps category 8 and
        // starts again at page 1.
        ScreenUser.row(bar, 1).performClick();
        TestBackend.await(() -> "8".equals(query(backend, "tblm/good-search", "category_id")));
        ScreenUser.pressEnter(act, act.findViewById(R.id.voucher_search), "围巾");
        TestBackend.await(() -> "围巾".equals(query(backend, "tblm/good-search", "keyword")));
        assertEquals("8", query(backend, "tblm/good-search", "category_id"));
        assertEquals("1", query(backend, "tblm/good-search", "page"));

        ScreenUser.row(rv, 1).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(VoucherDetailsAct.class.getName(), detail.getComponent().getClassName());
        // the coupon page's buy button opens the coupon in the browser (no Taobao app here)
        VoucherDetailsAct page = Robolectric.buildActivity(VoucherDetailsAct.class, detail).setup().get();
        // pucShopping takes a JSON argument; its url is opened with an ACTION_VIEW Intent whose
        // data is that url.
        ScreenUser.js(ScreenUser.bridge(page, "webkits"), "pucShopping", "{\"url\":\"https://s.test/item/62\"}");
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://s.test/item/62", open.getDataString());
    }

    /**
     * Reply for cart/contrast. Goods issue 12 (goods_type 1) always has status 1 and 3 left. %s
     * sets the status of points product 34 (goods_type 2): openCart expects row 1's miss marker
     * hidden for 1 and shown for 0.
     */
    private static final String CONTRAST = "{\"code\":0,\"data\":["
            + "{\"goods_issue_id\":\"12\",\"goods_type\":\"1\",\"status\":\"1\",\"goods_issue_last_times\":\"3\",\"is_coupon\":\"0\"},"
            + "{\"goods_id\":\"34\",\"goods_type\":\"2\",\"status\":\"%s\",\"is_coupon\":\"0\"}]}";

    /** the cart as J4 leaves it: a selected goods issue (3 left, 1.00 each) and two of a points product (2.50 each) */
    private static void fillCart() {
        DBV4Manger.insertProductBySelect(common("12", "杯子", "3", "100"), 1);
        DBV4Manger.insertProductBySelect(score("34", "抱枕", "250"), 1);
        // This second insert adds to row 34 instead of making a third row, as openCart's count of
        // two rows shows.
        DBV4Manger.insertProductBySelect(score("34", "抱枕", "250"), 1);
    }

    /**
     * Both replies are set before ShopCartAct is built, since the screen asks for the contrast and
     * the address while starting. The controller is returned rather than the activity so a test
     * can drive lifecycle steps such as pause.
     */
    private org.robolectric.android.controller.ActivityController<ShopCartAct> openCart(String status) throws Exception {
        backend.answer("cart/contrast", String.format(CONTRAST, status));
        backend.answer("member/address", "{\"code\":0,\"data\":{\"address_id\":\"77\",\"address_truename\":\"小明\","
                + "\"address_cell\":\"13800000000\",\"address_area\":\"江苏省无锡市\",\"address_content\":\"梁溪路1号\"}}");
        org.robolectric.android.controller.ActivityController<ShopCartAct> cart = Robolectric.buildActivity(ShopCartAct.class).setup();
        RecyclerView rv = cart.get().findViewById(R.id.rv);
        // the server's check marks a lapsed item, redrawn half a second later
        int miss = "1".equals(status) ? View.GONE : View.VISIBLE;
        // Each poll idles the main looper 100 ms so posted work runs. The wait ends once the
        // contrast request was made, two rows are drawn, and row 1's miss marker matches the
        // status.
        TestBackend.await(() -> {
            ScreenUser.idleFor(100);
            return backend.last("cart/contrast") != null && rv.getAdapter().getItemCount() == 2
                    && ScreenUser.row(rv, 1).findViewById(R.id.miss).getVisibility() == miss;
        });
        // A further 600 ms, longer than the half-second redraw, so the totals and marks the caller
        // reads are final.
        ScreenUser.idleFor(600);
        return cart;
    }

    // J6
    @Test
    public void cartCountsChecksOutAndKeepsTheList() throws Exception {
        fillCart();
        org.robolectric.android.controller.ActivityController<ShopCartAct> cart = openCart("1");
        ShopCartAct act = cart.get();
        RecyclerView rv = act.findViewById(R.id.rv);
        // Skips the body's six-character field prefix, URL-decodes the rest, wraps it in a JSON
        // object and reads it back. The array is thus compared in org.json's normalized text. Ids
        // go out as numbers, with item_type 1 for the goods issue and 2 for the points product.
        assertEquals("[{\"item_id\":12,\"item_type\":1},{\"item_id\":34,\"item_type\":2}]", new org.json.JSONObject(
                "{\"i\":" + java.net.URLDecoder.decode(body(backend, "cart/contrast").substring(6), "UTF-8") + "}").getString("i"));
        // The cart check is sent with the token given in setUp.
        assertEquals("tok7", backend.last("cart/contrast").getHeader("X-TOKEN"));
        TextView money = act.findViewById(R.id.money);
        // 1 × 100 points plus 2 × 250 points is 600 points, shown as 6.00元. The address reply
        // fills name and area plus street, and row 0's title is the issue number 8.
        assertEquals("6.00元", money.getText().toString());
        assertEquals("小明", ((TextView) act.findViewById(R.id.user_name)).getText().toString());
        assertEquals("江苏省无锡市梁溪路1号", ((TextView) act.findViewById(R.id.adress_msg)).getText().toString());
        assertEquals("第8期", ((TextView) ScreenUser.row(rv, 0).findViewById(R.id.shopping_cart_item_title)).getText().toString());

        // one more cup, then the points product is left out
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.shopping_cart_item_plus));
        // Plus raises the cup to 2: 200 + 500 points is 7.00元. Tapping all_rl on row 1 then
        // unselects the points product, leaving 200 points, 2.00元.
        assertEquals("7.00元", money.getText().toString());
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 1).findViewById(R.id.all_rl));
        assertEquals("2.00元", money.getText().toString());

        // Checkout passes only selected rows in product_pay: the cup with amount 2. It starts
        // PayAct and finishes the cart screen.
        act.findViewById(R.id.btn_activity_shopping_cart_clearing).performClick();
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ProductBean> items = (List<ProductBean>) pay.getSerializableExtra("product_pay");
        assertEquals(1, items.size());
        assertEquals("12", items.get(0).getGoods_issue_id());
        assertEquals(2, items.get(0).getAmount());
        assertTrue(act.isFinishing());

        // leaving the screen stores the cart as shown
        cart.pause();
        // Pausing writes the rows as shown back to the store. Row 0 now has amount 2 and row 1 is
        // unselected; both rows remain, since checkout alone removed nothing.
        ArrayList<ProductBean> stored = DBV4Manger.getProducts();
        assertEquals(2, stored.size());
        assertEquals(2, stored.get(0).getAmount());
        assertEquals(0, stored.get(1).getSelect());
    }

    // J6: the cart's limits: a goods issue stops at the issues left (typed or tapped), a points product
    // at 99; an item the server no longer sells is unselected and cannot be selected; deleting the last
    // items leaves the empty cart
    @Test
    public void cartLimitsLapsedItemsAndEmptyCart() throws Exception {
        fillCart();
        ShopCartAct act = openCart("0").get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TextView money = act.findViewById(R.id.money);
        // the lapsed points product is out of the total and stays out
        assertEquals("1.00元", money.getText().toString());
        assertEquals(View.VISIBLE, ScreenUser.row(rv, 1).findViewById(R.id.miss).getVisibility());
        // Tapping all_rl on the lapsed row leaves it unselected, so the total is still 1.00元.
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 1).findViewById(R.id.all_rl));
        assertEquals("1.00元", money.getText().toString());

        // Four taps on plus from 1 stop at the 3 issues left, 3.00元. Four taps on minus then stop
        // at 1 rather than 0, 1.00元.
        for (int i = 0; i < 4; i++) {
            ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.shopping_cart_item_plus));
        }
        assertEquals("3.00元", money.getText().toString());
        for (int i = 0; i < 4; i++) {
            ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.shopping_cart_item_minus));
        }
        assertEquals("1.00元", money.getText().toString());

        // Typing 12, above the 3 left, is refused with the toast. The field is reset to 3, and the
        // total follows it to 3.00元.
        EditText typed = ScreenUser.row(rv, 0).findViewById(R.id.input_num);
        ScreenUser.tapInList(rv, typed);
        typed.requestFocus();
        typed.setText("12");
        ScreenUser.idle();
        assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        assertEquals("3", typed.getText().toString());
        assertEquals("3.00元", money.getText().toString());

        // After toolbar_right_rv, each row's right button deletes that row. Removing the lapsed
        // row and then the cup empties the cart, which opens ShopNoneCarAct, finishes this screen
        // and leaves PersonalInfo.BUY false.
        act.findViewById(R.id.toolbar_right_rv).performClick();
        ScreenUser.row(rv, 1).findViewById(R.id.right).performClick();
        ScreenUser.row(rv, 0).findViewById(R.id.right).performClick();
        ScreenUser.idle();
        assertEquals(ShopNoneCarAct.class.getName(), ScreenUser.nextScreen(act));
        assertTrue(act.isFinishing());
        assertFalse(PersonalInfo.BUY);
    }

    // J6: a server entry that names the goods issue by both its ids still lists the item once
    @Test
    public void cartListsAnItemOnceWhenTheServerNamesItByBothIds() throws Exception {
        // One stored row, and a contrast entry that carries both goods_id and goods_issue_id equal
        // to 12. The screen must match them into a single row costing 1.00元.
        DBV4Manger.insertProductBySelect(common("12", "杯子", "3", "100"), 1);
        backend.answer("cart/contrast", "{\"code\":0,\"data\":[{\"goods_id\":\"12\",\"goods_issue_id\":\"12\",\"goods_type\":\"1\","
                + "\"status\":\"1\",\"goods_issue_last_times\":\"3\",\"is_coupon\":\"0\"}]}");
        ShopCartAct act = Robolectric.buildActivity(ShopCartAct.class).setup().get();
        // mimp and its realData list are read by reflection. The wait ends once realData holds the
        // matched entries, and 600 ms more lets the delayed redraw run before counting rows.
        TestBackend.await(() -> {
            ScreenUser.idleFor(100);
            Object match = ScreenUser.field(act, "mimp");
            return match != null && !((List<?>) ScreenUser.field(match, "realData")).isEmpty();
        });
        ScreenUser.idleFor(600);
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("1.00元", ((TextView) act.findViewById(R.id.money)).getText().toString());
    }

    // Q1 (J4 to J7 rest on it): the cart store's rules
    @Test
    public void cartStoreRules() {
        // a new row starts at 1 whatever is asked, is capped by the issues left (checked before adding)
        // and never goes below 0
        DBV4Manger.addProduct(common("12", "杯子", "3", "100"), 5);
        // Asked for 5, the new row still starts at 1.
        assertEquals(1, DBV4Manger.getProducts().get(0).getAmount());
        DBV4Manger.addProduct(common("12", "杯子", "3", "100"), 1);
        // The cap is checked against the amount before the add. 1 + 1 = 2, and 2 is below the 3
        // left, so the whole 4 goes in: 6. At 6 the next +1 is refused.
        DBV4Manger.addProduct(common("12", "杯子", "3", "100"), 4);
        assertEquals(6, DBV4Manger.getProducts().get(0).getAmount());
        DBV4Manger.addProduct(common("12", "杯子", "3", "100"), 1);
        assertEquals(6, DBV4Manger.getProducts().get(0).getAmount());
        // -7 from 6 would give -1, so it is refused and the row stays at 6. -6 lands on 0, and
        // with only that row at 0 getProductsExist is false.
        DBV4Manger.addProduct(common("12", "杯子", "3", "100"), -7);
        assertEquals(6, DBV4Manger.getProducts().get(0).getAmount());
        DBV4Manger.addProduct(common("12", "杯子", "3", "100"), -6);
        assertEquals(0, DBV4Manger.getProducts().get(0).getAmount());
        assertFalse(DBV4Manger.getProductsExist());

        // points products stop at 99
        ArrayList<ProductBean> saved = new ArrayList<>();
        // A saved row at 98, unselected: +1 reaches 99 and the next +1 is refused. The count is
        // then 99, with row 12 at 0 and row 34 at 99, and a row above 0 makes getProductsExist
        // true.
        saved.add(score("34", "抱枕", "250").setAmount(98).setSelect(0));
        DBV4Manger.insertProducts(saved);
        DBV4Manger.addProduct(score("34", "抱枕", "250"), 1);
        DBV4Manger.addProduct(score("34", "抱枕", "250"), 1);
        assertEquals(99, DBV4Manger.getAllScoreProducts().get(0).getAmount());
        assertEquals(99, DBV4Manger.getProductsCount());
        assertTrue(DBV4Manger.getProductsExist());

        // a bought item is selected; paying clears only the selected rows
        DBV4Manger.insertProductBySelect(score("35", "围巾", "500"), 1);
        // Row 35 was inserted selected. clearBySelect removes it and keeps 12 and 34, neither
        // selected, in the order they were stored.
        DBV4Manger.clearBySelect();
        ArrayList<ProductBean> left = DBV4Manger.getProducts();
        assertEquals(2, left.size());
        assertEquals("12", left.get(0).getGoods_issue_id());
        assertEquals("34", left.get(1).getGoods_issue_id());

        // the cart belongs to the logged-in user: none without one
        PersonalInfo.UID = "";
        // With an empty user id the add stores nothing and both reads show no rows. Restoring id 7
        // shows the same two rows again, so rows stay kept per user.
        DBV4Manger.addProduct(score("36", "帽子", "100"), 1);
        assertEquals(0, DBV4Manger.getProducts().size());
        assertEquals(0, DBV4Manger.getProductsCount());
        PersonalInfo.UID = "7";
        assertEquals(2, DBV4Manger.getProducts().size());
    }

    /**
     * PayAct takes the list from the product_pay extra and asks for points and balance on start.
     * Waiting for that request means the reply in force, setUp's or a test's own, has been
     * requested.
     */
    private PayAct openPay(ArrayList<ProductBean> items) throws Exception {
        PayAct act = Robolectric.buildActivity(PayAct.class, new Intent().putExtra("product_pay", items)).setup().get();
        TestBackend.await(() -> backend.last("member/point-and-balance") != null);
        return act;
    }

    /**
     * Two units of goods issue 12 at 100 points and one of points product 34 at 250: 450 points,
     * 4.5元, 3 pieces, the figures PayAct shows. The list is built here, so PayAct gets it whether
     * or not those rows are in the cart.
     */
    private static ArrayList<ProductBean> checkout() {
        ArrayList<ProductBean> items = new ArrayList<>();
        items.add(common("12", "杯子", "3", "100").setAmount(2).setSelect(1));
        items.add(score("34", "抱枕", "250").setAmount(1).setSelect(1));
        return items;
    }

    // J7: the order is made and handed to Alipay, then to WeChat; neither pays, the screen says so and the
    // cart keeps the goods
    @Test
    public void checkoutReachesAlipayAndWeChatUnpaid() throws Exception {
        fillCart();
        PayAct act = openPay(checkout());
        assertEquals("共3件商品，总计", ((TextView) act.findViewById(R.id.product_number)).getText().toString());
        assertEquals("4.5元", ((TextView) ScreenUser.fixed(act, R.id.price)).getText().toString());
        assertEquals("等同于450积分", ((TextView) act.findViewById(R.id.score_num)).getText().toString());

        // Answered with an Alipay order string; the handoff does not complete under test, so the
        // screen toasts 支付失败.
        backend.answer("orders/create1", "{\"code\":0,\"message\":\"ok\",\"data\":\"app_id=2016&biz_content=x&sign=y\"}");
        act.findViewById(R.id.alipay_box).performClick();
        act.findViewById(R.id.pay_money).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The decoded body lists each item's id, count and type as strings, then pay_type 5 for
        // Alipay and an empty kj_activity_id, since no bargain is paid.
        String order = java.net.URLDecoder.decode(body(backend, "orders/create1"), "UTF-8");
        assertEquals("items=[{\"item_id\":\"12\",\"item_num\":\"2\",\"item_type\":\"1\"},{\"item_id\":\"34\",\"item_num\":\"1\",\"item_type\":\"2\"}]"
                + "&pay_type=5&kj_activity_id=", order);

        // Clearing toasts means the next wait sees a new 支付失败, not the one from Alipay.
        ShadowToast.reset();
        backend.answer("orders/create1", "{\"code\":0,\"message\":\"ok\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}}");
        // alipay_box is tapped again before wx_box, and the order then goes out with pay_type 4.
        // WeChat cannot be opened here, which the 未能调起微信支付 toast reports.
        act.findViewById(R.id.alipay_box).performClick();
        act.findViewById(R.id.wx_box).performClick();
        act.findViewById(R.id.pay_money).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(body(backend, "orders/create1").endsWith("&pay_type=4&kj_activity_id="));
        assertTrue(ShadowToast.showedToast("未能调起微信支付"));
        // After both failed payments, the two cart rows are kept and PayAct stays open.
        assertEquals(2, DBV4Manger.getProducts().size());
        assertFalse(act.isFinishing());
    }

    // J7: points pay in full; the paid goods leave the cart
    @Test
    public void checkoutWithPointsClearsThePaidGoods() throws Exception {
        fillCart();
        // Row 35 is inserted selected and then unselected for user 7, so removing the paid rows
        // leaves it. After paying by points it is the only row left, and 12 and 34 are gone.
        DBV4Manger.insertProductBySelect(score("35", "围巾", "500"), 1);
        DBV4Manger.changeScoreProductSelect(0, "7", "35");
        PayAct act = openPay(checkout());
        act.findViewById(R.id.intergral_box).performClick();
        act.findViewById(R.id.pay_money).performClick();
        // pay_money is disabled as soon as it is clicked, before the order reply arrives.
        assertFalse(act.findViewById(R.id.pay_money).isEnabled());
        TestBackend.await(() -> DBV4Manger.getProducts().size() == 1);
        assertTrue(body(backend, "orders/create1").contains("&pay_type=1&"));
        assertEquals("35", DBV4Manger.getProducts().get(0).getGoods_issue_id());
    }

    // J7: what points and balance allow, and the server refusing the order
    @Test
    public void checkoutPointsAndBalanceRules() throws Exception {
        // 120 points against 450 needed leaves 330 points, 3.3元 in cash. Adding the 1.50 balance
        // to the points' 1.20元 gives 2.70元, still short of 4.5元, hence the balance toast.
        backend.answer("member/point-and-balance", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_point\":\"120\",\"member_balance\":\"1.50\"}}");
        PayAct act = openPay(checkout());
        TestBackend.await(() -> "120".equals(((TextView) act.findViewById(R.id.title_score)).getText().toString()));
        // too few points: choosing points shows the cash still owed
        act.findViewById(R.id.intergral_box).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.score).getVisibility());
        assertEquals("你当前的积分不足还需3.3元现金", ((TextView) act.findViewById(R.id.need_money)).getText().toString());
        // points and balance together fall short too
        act.findViewById(R.id.yue_box).performClick();
        ScreenUser.idle();
        assertEquals("余额不足，请使用现金支付", ShadowToast.getTextOfLatestToast());
        // points and Alipay together: the server refuses (code 1), nothing is handed to Alipay
        backend.answer("orders/create1", "{\"code\":1,\"message\":\"库存不足\"}");
        act.findViewById(R.id.alipay_box).performClick();
        act.findViewById(R.id.pay_money).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("库存不足"));
        assertTrue(body(backend, "orders/create1").contains("&pay_type=7&"));
        // no points at all
        PersonalInfo.SCORE = "0";
        act.findViewById(R.id.intergral_box).performClick();
        ScreenUser.idle();
        assertEquals("积分为0请充值", ShadowToast.getTextOfLatestToast());
    }

    // J7: each row shows its price in yuan, join points × amount / 100, and a bargain its price
    @Test
    public void checkoutRowsShowTheirPriceInYuan() throws Exception {
        ArrayList<ProductBean> items = new ArrayList<>();
        // Join points 10 × amount 3 / 100 = 0.3, shown as ￥ 0.3. getView builds the row straight
        // from the adapter, with no layout pass.
        items.add(common("12", "杯子", "3", "10").setAmount(3).setSelect(1));
        PayAct act = openPay(items);
        ListView rows = act.findViewById(R.id.lv);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("￥ 0.3", ((TextView) row.findViewById(R.id.money)).getText().toString());

        KJGoodModel.DataBean bargain = new KJGoodModel.DataBean();
        bargain.setGoods_id("84");
        bargain.setGoods_price("57");
        bargain.setGoods_bargain_point("5700");
        ArrayList<KJGoodModel.DataBean> kj = new ArrayList<>();
        kj.add(bargain);
        // A bargain list goes in through the kj_pay extra instead of product_pay; its row shows
        // the price 57 as ￥ 57.0.
        PayAct bargainPay = Robolectric.buildActivity(PayAct.class, new Intent().putExtra("kj_pay", kj)).setup().get();
        rows = bargainPay.findViewById(R.id.lv);
        row = rows.getAdapter().getView(0, null, rows);
        assertEquals("￥ 57.0", ((TextView) row.findViewById(R.id.money)).getText().toString());
    }

    /**
     * Address 77: join requests send it as address_id. The sheet shows name and phone joined by a
     * comma, and area followed by street.
     */
    private static final String ADDRESS = "{\"code\":0,\"data\":{\"address_id\":\"77\",\"address_truename\":\"小明\","
            + "\"address_cell\":\"13800000000\",\"address_area\":\"江苏省无锡市\",\"address_content\":\"梁溪路1号\"}}";

    // J9
    @Test
    public void bargainListJoinDeleteAndBuy() throws Exception {
        // The row with is_joined 0 opens the address sheet to join. The row with is_joined 1 opens
        // the bargain's detail with its kj_activity_id.
        backend.answer("kj-goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"81\",\"goods_name\":\"耳机\",\"count\":\"20\",\"goods_price\":\"99\",\"is_joined\":\"0\"},"
                + "{\"goods_id\":\"82\",\"goods_name\":\"音箱\",\"count\":\"30\",\"goods_price\":\"199\",\"is_joined\":\"1\",\"kj_activity_id\":\"91\"}]}");
        KjAct act = Robolectric.buildActivity(KjAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.kj_mydata);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The list is sent as a form body: type 2 for all bargains, and type 1 for 我的砍价 below.
        assertEquals("page=1&type=2", body(backend, "kj-goods/list"));

        ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.go_shop));
        org.robolectric.shadows.ShadowActivity.IntentForResult join = shadowOf(act).getNextStartedActivityForResult();
        // A start for result is also recorded among the plain started activities, so this call
        // takes it off that list and the next check reads the following tap.
        shadowOf(act).getNextStartedActivity();
        assertEquals(ChoseAdress_Dialog.class.getName(), join.intent.getComponent().getClassName());
        assertEquals("81", join.intent.getStringExtra("goods_id"));
        // Request code 2 marks a bargain join; the free-order join below uses 3.
        assertEquals(2, join.requestCode);
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 1).findViewById(R.id.go_shop));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(KjShopsDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("82", detail.getStringExtra("kj_good_id"));
        assertEquals("91", detail.getStringExtra("kj_activity_id"));

        // 我的砍价: a failed bargain is deleted, a finished one is bought
        backend.answer("kj-goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"83\",\"goods_name\":\"台灯\",\"kj_status\":\"3\",\"kj_activity_id\":\"93\"},"
                + "{\"goods_id\":\"84\",\"goods_name\":\"水杯\",\"kj_status\":\"4\",\"kj_activity_id\":\"94\",\"goods_bargain_point\":\"2990\"}]}");
        // wdkj_all loads type 1. The status 3 row is deleted with its activity id 93 and
        // disappears locally, leaving the status 4 row, whose wdkj_go_pay opens PayAct with that
        // bargain in kj_pay.
        act.findViewById(R.id.wdkj_all).performClick();
        TestBackend.await(() -> "page=1&type=1".equals(body(backend, "kj-goods/list")) && rv.getAdapter().getItemCount() == 2
                && "台灯".equals(((TextView) ScreenUser.row(rv, 0).findViewById(R.id.icon)).getText().toString()));
        ScreenUser.row(rv, 0).findViewById(R.id.right).performClick();
        TestBackend.await(() -> backend.last("kj-goods/delete-one") != null);
        assertEquals("93", query(backend, "kj-goods/delete-one", "kj_activity_id"));
        assertEquals(1, rv.getAdapter().getItemCount());
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.wdkj_go_pay));
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<KJGoodModel.DataBean> kj = (List<KJGoodModel.DataBean>) pay.getSerializableExtra("kj_pay");
        assertEquals("94", kj.get(0).getKj_activity_id());
    }

    // J9: my bargains count down to their end; a row whose order is made offers no 删除, also where it
    // shows in the row that last held a failed bargain
    @Test
    public void myBargainsCountDownAndKeepTheirOrders() throws Exception {
        // The first list's status 3 row shows its right button. The second list is then drawn into
        // the recycled row that had the button visible.
        backend.answer("kj-goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"83\",\"goods_name\":\"台灯\",\"kj_status\":\"3\",\"kj_activity_id\":\"93\"}]}");
        KjAct act = Robolectric.buildActivity(KjAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.kj_mydata);
        act.findViewById(R.id.wdkj_all).performClick();
        TestBackend.await(() -> "page=1&type=1".equals(body(backend, "kj-goods/list")) && rv.getAdapter().getItemCount() == 1
                && ScreenUser.row(rv, 0).findViewById(R.id.right).getVisibility() == View.VISIBLE);

        // goods_end_time is in epoch seconds. 5400 s is 1 h 30 min ahead, so the countdown starts
        // with 01:.
        long end = System.currentTimeMillis() / 1000 + 5400;
        backend.answer("kj-goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"84\",\"goods_name\":\"水杯\",\"kj_status\":\"4\",\"kj_activity_id\":\"94\",\"goods_end_time\":\"" + end + "\"}]}");
        act.findViewById(R.id.wdkj_all).performClick();
        TestBackend.await(() -> "水杯".equals(ScreenUser.textInRow(rv, 0, R.id.icon)));
        View row = ScreenUser.row(rv, 0);
        assertEquals(View.GONE, row.findViewById(R.id.right).getVisibility());
        String left = ((TextView) row.findViewById(R.id.wdkj_time)).getText().toString();
        assertTrue(left, left.startsWith("01:"));
    }

    // J9, J11: both lists need a login
    @Test
    public void bargainAndFreeOrderListsNeedALogin() {
        // Each screen sends the user to LoginAct on start, and neither list request is made.
        ScreenUser.logOut();
        KjAct kj = Robolectric.buildActivity(KjAct.class).setup().get();
        assertEquals(LoginAct.class.getName(), ScreenUser.nextScreen(kj));
        ZlmdAct zl = Robolectric.buildActivity(ZlmdAct.class).setup().get();
        assertEquals(LoginAct.class.getName(), ScreenUser.nextScreen(zl));
        assertNull(backend.last("kj-goods/list"));
        assertNull(backend.last("zl-goods/list"));
    }

    // J7 for a bargain: its price is paid by points, with the bargain's id
    @Test
    public void bargainCheckoutSendsTheBargain() throws Exception {
        KJGoodModel.DataBean bargain = new KJGoodModel.DataBean();
        bargain.setGoods_id("84");
        bargain.setKj_activity_id("94");
        // 299 bargain points show as 等同于299积分. Paying by points sends one item of type 3, count 1,
        // with pay_type 1 and the bargain's activity id 94.
        bargain.setGoods_bargain_point("299");
        ArrayList<KJGoodModel.DataBean> kj = new ArrayList<>();
        kj.add(bargain);
        PayAct act = Robolectric.buildActivity(PayAct.class, new Intent().putExtra("kj_pay", kj)).setup().get();
        assertEquals("等同于299积分", ((TextView) act.findViewById(R.id.score_num)).getText().toString());
        act.findViewById(R.id.intergral_box).performClick();
        act.findViewById(R.id.pay_money).performClick();
        TestBackend.await(() -> backend.last("orders/create1") != null);
        assertEquals("items=[{\"item_id\":\"84\",\"item_num\":\"1\",\"item_type\":\"3\"}]&pay_type=1&kj_activity_id=94",
                java.net.URLDecoder.decode(body(backend, "orders/create1"), "UTF-8"));
    }

    // J10
    @Test
    public void bargainDetailInvitesHelpers() throws Exception {
        // Detail reply with two helpers, and a share reply whose url is passed on. The wait on
        // shareImg, read by reflection, means the share reply has been handled.
        backend.answer("kj-goods/detail", "{\"code\":0,\"message\":\"ok\",\"data\":{\"goods_name\":\"音箱\",\"goods_price\":\"199\","
                + "\"k_prices\":\"12.5\",\"left_price\":\"186.5\",\"count\":\"2\",\"kj_record\":["
                + "{\"k_price\":\"5\",\"member_nickname\":\"阿花\",\"member_avatar\":\"\"},{\"k_price\":\"7.5\",\"member_nickname\":\"阿草\",\"member_avatar\":\"\"}]}}");
        backend.answer("kj-goods/share", "{\"code\":0,\"message\":\"ok\",\"data\":{\"url\":\"http://h5.test/kj/91\",\"left_time\":\"3600\","
                + "\"k_prices\":\"12.5\",\"share\":{\"title\":\"帮我砍一刀\",\"sub_title\":\"就差你了\",\"thumb\":\"\"}}}");
        KjShopsDetailsAct act = Robolectric.buildActivity(KjShopsDetailsAct.class, new Intent()
                .putExtra("kj_good_id", "82").putExtra("kj_activity_id", "91")).setup().get();
        RecyclerView helpers = act.findViewById(R.id.inhelp);
        TestBackend.await(() -> helpers.getAdapter().getItemCount() == 2 && ScreenUser.field(act, "shareImg") != null);
        assertEquals("91", query(backend, "kj-goods/detail", "kj_activity_id"));
        assertEquals("82", query(backend, "kj-goods/detail", "goods_id"));
        assertEquals("91", query(backend, "kj-goods/share", "kj_activity_id"));

        // The invite button passes the share reply's url as shareUrl. The share screen shows the
        // amount cut so far, 12.5.
        act.findViewById(R.id.kjdetails_yqimg).performClick();
        Intent invite = shadowOf(act).getNextStartedActivity();
        assertEquals(KJDetailSharePerson.class.getName(), invite.getComponent().getClassName());
        assertEquals("http://h5.test/kj/91", invite.getStringExtra("shareUrl"));
        KJDetailSharePerson share = Robolectric.buildActivity(KJDetailSharePerson.class, invite).setup().get();
        assertEquals("12.5", ((TextView) share.findViewById(R.id.kjshare_ykprice)).getText().toString());
        // The WeChat button shares a UMWeb with that url to SHARE_MEDIA.WEIXIN, toasts and closes
        // the share screen.
        share.findViewById(R.id.kjshare_weixin).performClick();
        ScreenUser.idle();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLast().getPlatform());
        assertEquals("http://h5.test/kj/91", ((UMWeb) ShareAction.getLast().getMedia()).getUrl());
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    // J10: the bargain's H5 page joins (address first) or buys it
    @Test
    public void bargainPageJoinsOrBuys() throws Exception {
        KJGoodModel.DataBean bargain = new KJGoodModel.DataBean();
        bargain.setGoods_id("84");
        bargain.setKj_activity_id("94");
        ArrayList<KJGoodModel.DataBean> kj = new ArrayList<>();
        kj.add(bargain);
        KjGoodsDetailsAct act = Robolectric.buildActivity(KjGoodsDetailsAct.class, new Intent()
                .putExtra("Detail_url", "http://h5.test/kj84").putExtra("express_no", "SF1").putExtra("kj_pay", kj)).setup().get();
        Object page = ScreenUser.bridge(act, "webkits");
        // mianfeilins takes a status, goods id and activity id. Status 0 opens the address sheet
        // to join; status 4 opens PayAct with the screen's kj_pay list.
        ScreenUser.js(page, "mianfeilins", "0", "84", "94");
        Intent join = shadowOf(act).getNextStartedActivity();
        assertEquals(ChoseAdress_Dialog.class.getName(), join.getComponent().getClassName());
        // the address sheet sends the page's goods with the chosen address
        backend.answer("member/address", ADDRESS);
        ChoseAdress_Dialog sheet = Robolectric.buildActivity(ChoseAdress_Dialog.class, join).setup().get();
        TestBackend.await(() -> "小明,13800000000".equals(((TextView) sheet.findViewById(R.id.adress_name)).getText().toString()));
        // Tapping adress_details joins goods 84 with address 77 through kj-goods/join, then opens
        // KjShopsDetailsAct. peek waits for the start without taking the Intent.
        sheet.findViewById(R.id.adress_details).performClick();
        TestBackend.await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        assertEquals("84", query(backend, "kj-goods/join", "goods_id"));
        assertEquals("77", query(backend, "kj-goods/join", "address_id"));
        assertEquals(KjShopsDetailsAct.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());

        ScreenUser.js(page, "mianfeilins", "4", "84", "94");
        Intent buy = shadowOf(act).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, ((List<?>) buy.getSerializableExtra("kj_pay")).size());
    }

    // J11
    @Test
    public void freeOrderListJoinDeleteAndShare() throws Exception {
        // zl-goods/list gets page and type as query parameters, unlike kj-goods/list's form body.
        backend.answer("zl-goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"71\",\"goods_name\":\"口红\",\"goods_total_times\":\"10\",\"count\":\"3\",\"is_joined\":\"0\"},"
                + "{\"goods_id\":\"72\",\"goods_name\":\"香水\",\"goods_total_times\":\"20\",\"count\":\"5\",\"is_joined\":\"1\",\"record_id\":\"62\"}]}");
        ZlmdAct act = Robolectric.buildActivity(ZlmdAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.zlmd_mydata);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("1", query(backend, "zl-goods/list", "page"));
        assertEquals("2", query(backend, "zl-goods/list", "type"));

        ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.go_mdshop));
        org.robolectric.shadows.ShadowActivity.IntentForResult join = shadowOf(act).getNextStartedActivityForResult();
        shadowOf(act).getNextStartedActivity();
        assertEquals(ChoseAdress_Dialog.class.getName(), join.intent.getComponent().getClassName());
        // zlid zl makes the address sheet join through zl-goods; the last test shows the same
        // sheet joining a free order with it.
        assertEquals("zl", join.intent.getStringExtra("zlid"));
        assertEquals("71", join.intent.getStringExtra("goods_id"));
        assertEquals(3, join.requestCode);
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 1).findViewById(R.id.go_mdshop));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ZlmdShopsDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("72", detail.getStringExtra("goods_id"));
        assertEquals("62", detail.getStringExtra("record_id"));

        // 我的免单: a failed one is deleted, a running one is shared
        backend.answer("zl-goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"73\",\"goods_name\":\"眼影\",\"record_status\":\"2\",\"record_id\":\"63\"},"
                + "{\"goods_id\":\"74\",\"goods_name\":\"面膜\",\"record_status\":\"0\",\"record_id\":\"64\",\"goods_total_times\":\"9\",\"count\":\"4\"}]}");
        // After wdmd_all loads type 1, record_status 2 shows 免单失败 and is deleted by record_id 63.
        // The remaining status 0 row shares with its record_id 64.
        act.findViewById(R.id.wdmd_all).performClick();
        TestBackend.await(() -> "1".equals(query(backend, "zl-goods/list", "type")) && rv.getAdapter().getItemCount() == 2
                && "眼影".equals(((TextView) ScreenUser.row(rv, 0).findViewById(R.id.icon)).getText().toString()));
        assertEquals("免单失败", ((TextView) ScreenUser.row(rv, 0).findViewById(R.id.md_msg)).getText().toString());
        ScreenUser.row(rv, 0).findViewById(R.id.right).performClick();
        TestBackend.await(() -> backend.last("zl-goods/delete-one") != null);
        assertEquals("63", query(backend, "zl-goods/delete-one", "record_id"));
        ScreenUser.tapInList(rv, ScreenUser.row(rv, 0).findViewById(R.id.go_mdshare));
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(ZLDetailSharePerson.class.getName(), share.getComponent().getClassName());
        assertEquals("64", share.getStringExtra("record_id"));

        // won ones, drawn in the rows the failed one used, show their see button and no failure text
        backend.answer("zl-goods/list", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"goods_id\":\"75\",\"goods_name\":\"香皂\",\"record_status\":\"1\",\"record_id\":\"65\"},"
                + "{\"goods_id\":\"76\",\"goods_name\":\"香皂\",\"record_status\":\"1\",\"record_id\":\"66\"}]}");
        act.findViewById(R.id.wdmd_all).performClick();
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2
                && "香皂".equals(((TextView) ScreenUser.row(rv, 0).findViewById(R.id.icon)).getText().toString()));
        // Both won rows come back with an empty md_msg and a visible go_mdsee, so nothing from the
        // earlier failed row carries over.
        for (int i = 0; i < 2; i++) {
            assertEquals("", ((TextView) ScreenUser.row(rv, i).findViewById(R.id.md_msg)).getText().toString());
            assertEquals(View.VISIBLE, ScreenUser.row(rv, i).findViewById(R.id.go_mdsee).getVisibility());
        }
    }

    // J12
    @Test
    public void freeOrderDetailShowsHelpersAndInvites() throws Exception {
        StringBuilder helpers = new StringBuilder();
        // Builds twelve helper avatars; the screen lists only 9 of them and shows remain 3 in
        // personcount.
        for (int i = 0; i < 12; i++) {
            helpers.append(i == 0 ? "" : ",").append("{\"member_avatar\":\"http://127.0.0.1/a").append(i).append(".png\"}");
        }
        backend.answer("zl-goods/detail", "{\"code\":0,\"message\":\"ok\",\"data\":{\"goods_name\":\"香水\",\"goods_thumb\":\"\","
                + "\"remain\":\"3\",\"zl_record\":[" + helpers + "]}}");
        ZlmdShopsDetailsAct act = Robolectric.buildActivity(ZlmdShopsDetailsAct.class, new Intent()
                .putExtra("goods_id", "72").putExtra("record_id", "62")).setup().get();
        RecyclerView avatars = act.findViewById(R.id.zldetails_person);
        TestBackend.await(() -> avatars.getAdapter().getItemCount() > 0);
        assertEquals(9, avatars.getAdapter().getItemCount());
        assertEquals("3", ((TextView) act.findViewById(R.id.personcount)).getText().toString());
        assertEquals("62", query(backend, "zl-goods/detail", "record_id"));
        assertEquals("72", query(backend, "zl-goods/detail", "goods_id"));

        act.findViewById(R.id.zldetails_yqimg).performClick();
        Intent invite = shadowOf(act).getNextStartedActivity();
        assertEquals(ZLDetailSharePerson.class.getName(), invite.getComponent().getClassName());
        // The share reply is set before the share screen is built, since that screen asks
        // zl-goods/share on start.
        backend.answer("zl-goods/share", "{\"code\":0,\"message\":\"ok\",\"data\":{\"url\":\"http://h5.test/zl/62\",\"remain\":\"3\","
                + "\"share\":{\"title\":\"帮我助力\",\"sub_title\":\"免费拿\",\"thumb\":\"\"}}}");
        ZLDetailSharePerson share = Robolectric.buildActivity(ZLDetailSharePerson.class, invite).setup().get();
        TestBackend.await(() -> ScreenUser.field(share, "shareImg") != null);
        assertEquals("62", query(backend, "zl-goods/share", "record_id"));
        // zlshare_wxfriend shares the returned url to SHARE_MEDIA.WEIXIN_CIRCLE and closes the
        // screen.
        share.findViewById(R.id.zlshare_wxfriend).performClick();
        ScreenUser.idle();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.getLast().getPlatform());
        assertEquals("http://h5.test/zl/62", ((UMWeb) ShareAction.getLast().getMedia()).getUrl());
        assertTrue(share.isFinishing());
    }

    // J13
    @Test
    public void chooseAnAddressAndJoin() throws Exception {
        backend.answer("member/address", ADDRESS);
        backend.answer("kj-goods/join", "{\"code\":0,\"message\":\"ok\",\"data\":{\"is_joined\":\"1\",\"kj_good_id\":\"81\",\"kj_activity_id\":\"95\"}}");
        // Without zlid the sheet joins through kj-goods/join. The reply's kj_activity_id 95 and
        // the chosen address 77 go to KjShopsDetailsAct as kj_activity_id and backAdressid, and
        // the sheet finishes.
        ChoseAdress_Dialog act = Robolectric.buildActivity(ChoseAdress_Dialog.class, new Intent().putExtra("goods_id", "81")).setup().get();
        TestBackend.await(() -> "小明,13800000000".equals(((TextView) act.findViewById(R.id.adress_name)).getText().toString()));
        assertEquals("江苏省无锡市梁溪路1号", ((TextView) act.findViewById(R.id.adress_text)).getText().toString());

        act.findViewById(R.id.adress_details).performClick();
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("81", query(backend, "kj-goods/join", "goods_id"));
        assertEquals("77", query(backend, "kj-goods/join", "address_id"));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(KjShopsDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("95", detail.getStringExtra("kj_activity_id"));
        assertEquals("77", detail.getStringExtra("backAdressid"));
        assertTrue(act.isFinishing());
    }

    // J13: a free order joins through zl-goods; 更换 picks another address, which is then shown
    @Test
    public void chooseAnotherAddressForAFreeOrder() throws Exception {
        backend.answer("member/address", ADDRESS);
        backend.answer("zl-goods/join", "{\"code\":0,\"data\":{\"is_joined\":\"1\",\"record_id\":\"65\",\"goods_id\":\"71\"}}");
        ChoseAdress_Dialog act = Robolectric.buildActivity(ChoseAdress_Dialog.class, new Intent()
                .putExtra("zlid", "zl").putExtra("goods_id", "71")).setup().get();
        TestBackend.await(() -> backend.last("member/address") != null);
        // change_adress opens MineAddressAct for result with intoType 1. The plain
        // started-activity entry is taken off as in the bargain test.
        act.findViewById(R.id.change_adress).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult change = shadowOf(act).getNextStartedActivityForResult();
        shadowOf(act).getNextStartedActivity();
        assertEquals(MineAddressAct.class.getName(), change.intent.getComponent().getClassName());
        assertEquals("1", change.intent.getStringExtra("intoType"));
        // Counts requests before the result arrives, so the wait can tell the fresh address fetch
        // made for id 78 from the first one.
        int asked = backend.requests.size();
        // Returns result code 2 with address_id 78; the sheet responds by asking member/address
        // again.
        shadowOf(act).receiveResult(change.intent, 2, new Intent().putExtra("address_id", "78"));
        TestBackend.await(() -> backend.requests.size() > asked && backend.last("member/address") == backend.requests.get(backend.requests.size() - 1));
        backend.answer("member/address", ADDRESS.replace("\"77\"", "\"78\""));

        // alladress also joins, through zl-goods/join. The reply's record_id and goods_id go to
        // ZlmdShopsDetailsAct.
        act.findViewById(R.id.alladress).performClick();
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("71", query(backend, "zl-goods/join", "goods_id"));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ZlmdShopsDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("65", detail.getStringExtra("record_id"));
        assertEquals("71", detail.getStringExtra("goods_id"));
    }

    // J6: a points product typed down to 0 is left out of the checkout, not charged as 99
    @Test
    public void cartLeavesOutAPointsProductTypedToZero() throws Exception {
        fillCart();
        ShopCartAct act = openCart("1").get();
        RecyclerView rv = act.findViewById(R.id.rv);
        EditText typed = ScreenUser.row(rv, 1).findViewById(R.id.input_num);
        ScreenUser.tapInList(rv, typed);
        typed.requestFocus();
        // Typing 0 on the points row and checking out sends only row 12 in product_pay.
        typed.setText("0");
        ScreenUser.idle();
        act.findViewById(R.id.btn_activity_shopping_cart_clearing).performClick();
        @SuppressWarnings("unchecked")
        List<ProductBean> items = (List<ProductBean>) shadowOf(act).getNextStartedActivity().getSerializableExtra("product_pay");
        assertEquals(1, items.size());
        assertEquals("12", items.get(0).getGoods_issue_id());
    }

    // J7: a points payment the server refuses leaves 付款 enabled for another try
    @Test
    public void refusedPointsPaymentCanBeTriedAgain() throws Exception {
        PayAct act = openPay(checkout());
        backend.answer("orders/create1", "{\"code\":1,\"message\":\"库存不足\"}");
        act.findViewById(R.id.intergral_box).performClick();
        act.findViewById(R.id.pay_money).performClick();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused points order pay_money is enabled again, although the click itself
        // disabled it.
        assertTrue(act.findViewById(R.id.pay_money).isEnabled());
    }

    // J4: 立即支付 in the added-to-cart dialog opens the cart with the one unit added
    @Test
    public void payNowAfterAddingKeepsOneUnit() throws Exception {
        GoodsDetailsAct act = Robolectric.buildActivity(GoodsDetailsAct.class, new Intent().putExtra("type", "1")
                .putExtra("itemId", "51").putExtra("detail_url", "http://h5.test/g51")).setup().get();
        TestBackend.await(() -> ((ProductBean) ScreenUser.field(act, "model")).getGoods_name() != null);
        // Bridge calls from a page arrive on a thread other than the main one, so the call is made
        // from such a thread. clickInDialog then taps 立即支付 in the dialog it shows.
        ScreenUser.jsOnBridgeThread(ScreenUser.bridge(act, "webkits"), "gouwuchecoupon");
        ScreenUser.clickInDialog("立即支付");
        assertEquals(ShopCartAct.class.getName(), ScreenUser.nextScreen(act));
        // The sleep lets the store write land before the points row's amount is read as 1.
        Thread.sleep(300);
        assertEquals(1, DBV4Manger.getAllScoreProducts().get(0).getAmount());
    }
}
