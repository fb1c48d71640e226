/*
 * Drives the snatch mall screens through Robolectric against a local backend that records requests
 * and answers each path with the JSON a test sets. setUp starts no session, so tests that need a
 * member call logIn. The cart lives in the local database reached through DBV4Manger: a product
 * stored there shows as the cart badge and decides which cart screen opens. Each test builds a
 * screen, waits until its views reflect the answer, then checks the views, the intent read with
 * next and the request sent. Screens reached by an intent are built from that same intent, so they
 * read the extras the first screen wrote.
 */
package com.java.onebuy.mall;

import static com.java.onebuy.ScreenUser.logIn;
import static com.java.onebuy.ScreenUser.next;
import static com.java.onebuy.ScreenUser.popup;
import static com.java.onebuy.ScreenUser.pressEnter;
import static com.java.onebuy.ScreenUser.row;
import static com.java.onebuy.ScreenUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.LuckyNumberActivity;
import com.java.onebuy.Project.Mall.SearchAct;
import com.java.onebuy.Project.Mall.SearchResultAct;
import com.java.onebuy.Project.Mall.ShopAct;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.Project.Mall.ShopOneDetailsAct;
import com.java.onebuy.Project.Mall.ShopSocreDetailsAct;
import com.java.onebuy.Project.Mall.ScoreMall.ScoreMallAct;
import com.java.onebuy.Project.Mall.ScoreMall.ScoreProductDetailAct;
import com.java.onebuy.Project.Mall.ShoppingMall.CalculateDetailAct;
import com.java.onebuy.Project.Mall.ShoppingMall.GraphicDetailsAct;
import com.java.onebuy.Project.Mall.ShoppingMall.HighQualityGoodsAct;
import com.java.onebuy.Project.Mall.ShoppingMall.OneShopAct;
import com.java.onebuy.Project.Mall.ShoppingMall.OneShopLatestAct;
import com.java.onebuy.Project.Mall.ShoppingMall.OneShopPastAct;
import com.java.onebuy.Project.Mall.ShoppingMall.ShopNoneCarAct;
import com.java.onebuy.Project.Mall.ShoppingMall.ShoppingRuleActivity;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.Project.Person.PersonSnatch.PersonSnatchAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** K: the old 1-yuan snatch mall, its search, details, points mall and the user's snatch records. */
@RunWith(RobolectricTestRunner.class)
public class SnatchMallJobsTest {
    /**
     * Two goods for list answers: id 11 with 75 of 100 times left, and id 12 with 0 left, the
     * sold-out one whose buy button must add nothing.
     */
    private static final String GOODS = "{\"code\":0,\"data\":[" + goods("11", "杯子", "75") + "," + goods("12", "雨伞", "0") + "]}";

    private BackendStandIn backend;

    /**
     * Builds one goods entry; only id, name and times left vary, and every entry is round 3 with
     * 25 of 100 times joined and join_point 10.
     */
    private static String goods(String id, String name, String left) {
        return "{\"goods_issue_id\":\"" + id + "\",\"goods_issue_no\":\"3\",\"goods_name\":\"" + name + "\","
                + "\"goods_issue_total_times\":\"100\",\"goods_issue_joined_times\":\"25\","
                + "\"goods_issue_last_times\":\"" + left + "\",\"goods_issue_join_point\":\"10\"}";
    }

    @Before
    public void setUp() throws Exception {
        // Unlike the other test classes, this one starts without a login, so each screen is first
        // seen in its logged-out state.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend and logs out, which also ends the login some tests make part way
        // through.
        ScreenUser.stopAndLogOut(backend);
    }

    // K1
    @Test
    public void oneShopHomeShowsGoodsNoticeAndCartBadge() throws Exception {
        // A product stored in the local cart before the screen starts is what the badge must
        // count, here 1.
        logIn("tok7", "7");
        DBV4Manger.addProduct(new ProductBean().setGoods_issue_id("42").setGoods_name("壶").setGoods_issue_last_times("5").setIsScore("0"), 1);
        backend.answer("goods-issue", GOODS);
        OneShopAct act = Robolectric.buildActivity(OneShopAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.id_recyclerview);
        ViewGroup notice = act.findViewById(R.id.broadcast_title);
        TextView badge = act.findViewById(R.id.txt);
        // The list, the one notice line and the badge fill from separate sources, so the await
        // holds until all three are in place.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2 && notice.getChildCount() == 1 && "1".equals(badge.getText().toString()));
        assertNotNull(backend.last("slide/list"));
        // Row titles join goods_issue_no and goods_name, 3 and 杯子, as 第3期：杯子.
        assertEquals("第3期：杯子", ((TextView) row(rv, 0).findViewById(R.id.testTxt)).getText().toString());

        // the tabs 人气, 进行中 and 最新 ask for types 1, 2 and 0
        String[] tabs = {"最新", "人气", "进行中"};
        // tabs is indexed by type, so type 1 taps 人气, 2 taps 进行中 and 0 taps 最新. In the order 1, 2,
        // 0, each later await waits for a type the previous tap did not send.
        for (int type : new int[]{1, 2, 0}) {
            ScreenUser.tap(withText(act.findViewById(R.id.toolbar_tab), tabs[type]));
            TestBackend.await(() -> String.valueOf(type).equals(backend.last("goods-issue").getRequestUrl().queryParameter("type")));
        }

        // a row opens its snatch detail
        row(rv, 0).performClick();
        // The row's goods_issue_id, 11, travels as the itemId extra.
        Intent detail = next(act);
        assertEquals(ShopOneDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("itemId"));
    }

    // K1: the 购物 page lists the goods and leads to the 1-yuan mall, the points mall and (logged in) the messages
    @Test
    public void shopPageLeadsIntoTheMalls() throws Exception {
        // No login here, so the messages button must lead to the login screen.
        backend.answer("goods-issue", GOODS);
        ShopAct act = Robolectric.buildActivity(ShopAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.act_shop_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The header title must read 购物.
        assertEquals("购物", ((TextView) act.findViewById(R.id.header_title)).getText().toString());
        act.findViewById(R.id.shop_0).performClick();
        assertEquals(OneShopAct.class.getName(), next(act).getComponent().getClassName());
        act.findViewById(R.id.shop_jifen).performClick();
        assertEquals(ScoreMallAct.class.getName(), next(act).getComponent().getClassName());
        act.findViewById(R.id.shop_msg).performClick();
        assertEquals(LoginAct.class.getName(), next(act).getComponent().getClassName());
    }

    // K1: a failed list shows the error view, whose retry asks again
    @Test
    public void shopPageErrorOffersRetry() throws Exception {
        // Code 1 makes the list fail, which must show the link error view.
        backend.answer("goods-issue", "{\"code\":1,\"message\":\"x\"}");
        ShopAct act = Robolectric.buildActivity(ShopAct.class).setup().get();
        View link = act.findViewById(R.id.link);
        TestBackend.await(link::isShown);
        // Marks the request count before the retry, so the later check proves the retry asked the
        // server again.
        int asked = backend.requests.size();
        // The good answer is set before the retry tap, so the reload fills the list and hides the
        // error view.
        backend.answer("goods-issue", GOODS);
        act.findViewById(R.id.refresh_btn).performClick();
        RecyclerView rv = act.findViewById(R.id.act_shop_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(backend.requests.size() > asked);
        assertTrue(!link.isShown());
    }

    // K1: the buy button of a row stores the goods in the cart and raises the badge; a sold-out row adds nothing
    @Test
    public void buyButtonAddsOnlyGoodsWithTimesLeft() throws Exception {
        logIn("tok7", "7");
        backend.answer("goods-issue", GOODS);
        OneShopAct act = Robolectric.buildActivity(OneShopAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.id_recyclerview);
        TextView badge = act.findViewById(R.id.txt);
        // The badge must start at 0, since the cart is empty in this test.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2 && "0".equals(badge.getText().toString()));

        // The sold-out row is tapped first. Had it been stored, the count would be 2 and the first
        // stored goods would be 雨伞.
        row(rv, 1).findViewById(R.id.product_buy_btn).performClick();
        row(rv, 0).findViewById(R.id.product_buy_btn).performClick();
        TestBackend.await(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, DBV4Manger.getProductsCount());
        assertEquals("杯子", DBV4Manger.getAllCommonProducts().get(0).getGoods_name());
    }

    // K1: the cart icon opens the cart when it holds goods, else the empty-cart page
    @Test
    public void cartIconOpensCartOrEmptyCartPage() throws Exception {
        logIn("tok7", "7");
        OneShopAct act = Robolectric.buildActivity(OneShopAct.class).setup().get();
        // Only the request is awaited. With the cart empty, the icon must open ShopNoneCarAct.
        TestBackend.await(() -> backend.last("goods-issue") != null);
        act.findViewById(R.id.shopping_cart).performClick();
        assertEquals(ShopNoneCarAct.class.getName(), next(act).getComponent().getClassName());

        // After storing a product, a new screen is built, and its badge must read 1 before the
        // icon is tapped; the icon then opens the cart itself.
        DBV4Manger.addProduct(new ProductBean().setGoods_issue_id("42").setGoods_name("壶").setGoods_issue_last_times("5").setIsScore("0"), 1);
        OneShopAct again = Robolectric.buildActivity(OneShopAct.class).setup().get();
        TextView badge = again.findViewById(R.id.txt);
        TestBackend.await(() -> "1".equals(badge.getText().toString()));
        again.findViewById(R.id.shopping_cart).performClick();
        assertEquals(ShopCartAct.class.getName(), next(again).getComponent().getClassName());
    }

    // K2
    @Test
    public void latestResultsShowWinnersAndOpenTheDetail() throws Exception {
        // The first round is drawn, status 2, with a winner and result; the second, status 1, is
        // still being drawn and has no winner fields.
        backend.answer("goods-issue/latest-open", "{\"code\":0,\"data\":[{\"goods_name\":\"杯子\",\"goods_issue_status\":\"2\","
                + "\"award_winner\":\"小明\",\"goods_issue_result\":\"10000023\",\"goods_issue_total_times\":\"100\","
                + "\"goods_issue_open_at\":\"2018-01-01\",\"goods_issue_id\":\"11\"},{\"goods_name\":\"雨伞\",\"goods_issue_status\":\"1\","
                + "\"goods_issue_id\":\"12\"}]}");
        OneShopLatestAct act = Robolectric.buildActivity(OneShopLatestAct.class).setup().get();
        GridView grid = act.findViewById(R.id.latest_announce_gv);
        TestBackend.await(() -> grid.getAdapter().getCount() == 2);
        // The first load asks for page 1.
        assertEquals("1", backend.last("goods-issue/latest-open").getRequestUrl().queryParameter("page"));
        // Rows are built straight from the adapter with a null convert view, so each is a fresh
        // view for its position.
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("小明", ((TextView) first.findViewById(R.id.latest_announce_winner)).getText().toString());
        assertEquals("10000023", ((TextView) first.findViewById(R.id.latest_announce_lucky_num)).getText().toString());
        // a round still being drawn shows its countdown, not a winner
        View drawing = grid.getAdapter().getView(1, null, grid);
        // The round being drawn hides latest_announce_data and shows its countdown in all_time.
        assertEquals(View.GONE, drawing.findViewById(R.id.latest_announce_data).getVisibility());
        assertEquals(View.VISIBLE, drawing.findViewById(R.id.all_time).getVisibility());
        first.performClick();
        Intent detail = next(act);
        assertEquals(ShopOneDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("itemId"));
    }

    // K2
    @Test
    public void qualityGoodsFilterByCategoryAndTab() throws Exception {
        // The one category counts 3 in category_jifen_count and 8 in category_yiyuan_count; this
        // screen labels the all button with the 8, while the points mall below uses the 3.
        backend.answer("category", "{\"code\":0,\"data\":[{\"category_id\":\"5\",\"category_name\":\"数码\","
                + "\"category_jifen_count\":\"3\",\"category_yiyuan_count\":\"8\",\"category_son_list\":[]}]}");
        backend.answer("goods-issue", GOODS);
        HighQualityGoodsAct act = Robolectric.buildActivity(HighQualityGoodsAct.class).setup().get();
        TextView all = act.findViewById(R.id.all);
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> "全部 (8)".equals(all.getText().toString()) && rv.getAdapter().getItemCount() == 2);

        // The all button opens a popup holding an expandable list. Clicking group 0 picks category
        // 5, which must go out as category_id and relabel the button 数码(8), with no space, unlike
        // 全部 (8).
        all.performClick();
        ExpandableListView categories = (ExpandableListView) popup().getContentView();
        categories.performItemClick(null, 0, 0);
        TestBackend.await(() -> "5".equals(backend.last("goods-issue").getRequestUrl().queryParameter("category_id")));
        assertEquals("数码(8)", all.getText().toString());

        // Switching to the pop tab must send type 1 and keep category_id 5, so the category filter
        // survives a tab change.
        act.findViewById(R.id.pop).performClick();
        TestBackend.await(() -> "1".equals(backend.last("goods-issue").getRequestUrl().queryParameter("type")));
        assertEquals("5", backend.last("goods-issue").getRequestUrl().queryParameter("category_id"));
    }

    // K3
    @Test
    public void searchShowsHotWordsKeepsHistoryAndOpensResults() throws Exception {
        // Two hot words give two child views; tapping the second starts a search whose name extra
        // is that word.
        backend.answer("goods-issue/hot-search", "{\"code\":0,\"data\":[{\"search_words\":\"手机\"},{\"search_words\":\"耳机\"}]}");
        SearchAct act = Robolectric.buildActivity(SearchAct.class).setup().get();
        ViewGroup hot = act.findViewById(R.id.hot_search);
        TestBackend.await(() -> hot.getChildCount() == 2);
        hot.getChildAt(1).performClick();
        assertEquals("耳机", next(act).getStringExtra("name"));

        EditText input = act.findViewById(R.id.et_search);
        // pressEnter types the word and presses Enter; the intent goes to SearchResultAct with the
        // word as name.
        pressEnter(act, input, "杯子");
        Intent result = next(act);
        assertEquals(SearchResultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("杯子", result.getStringExtra("name"));
        // Enter on a word searched before searches it again
        pressEnter(act, input, "杯子");
        assertEquals("杯子", next(act).getStringExtra("name"));
        // Clearing the input shows the history under 历史搜索, and searching the same word twice must
        // have left one entry, not two.
        input.setText("");
        ListView history = act.findViewById(R.id.history_search);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("历史搜索", ((TextView) act.findViewById(R.id.history)).getText().toString());

        // The results screen is built from the first search's intent, so keyword comes from its
        // name extra, and its first page is 1.
        backend.answer("goods-issue/search", GOODS);
        SearchResultAct results = Robolectric.buildActivity(SearchResultAct.class, result).setup().get();
        RecyclerView rv = results.findViewById(R.id.lv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        RecordedRequest search = backend.last("goods-issue/search");
        assertEquals("杯子", search.getRequestUrl().queryParameter("keyword"));
        assertEquals("1", search.getRequestUrl().queryParameter("page"));
    }

    // K3: a typed word filters the history; rows open or delete; 清空 clears it
    @Test
    public void searchHistoryFiltersAndClears() throws Exception {
        // Two words are stored before the screen starts, 雨伞 last.
        DBV4Manger.insertData("杯子");
        DBV4Manger.insertData("雨伞");
        SearchAct act = Robolectric.buildActivity(SearchAct.class).setup().get();
        ListView history = act.findViewById(R.id.history_search);
        EditText input = act.findViewById(R.id.et_search);
        // Typing 伞 filters the history to the one word containing it and retitles the header 搜索结果;
        // clearing the input brings both rows back.
        input.setText("伞");
        assertEquals("搜索结果", ((TextView) act.findViewById(R.id.history)).getText().toString());
        assertEquals(1, history.getAdapter().getCount());
        input.setText("");
        assertEquals(2, history.getAdapter().getCount());
        // a row opens its results; its delete button removes it
        View newest = history.getAdapter().getView(0, null, history);
        newest.findViewById(R.id.history).performClick();
        assertEquals("雨伞", next(act).getStringExtra("name"));
        // The same row view takes the delete tap after opening results; the delete leaves one row,
        // and 清空 then removes the rest.
        newest.findViewById(R.id.holder).performClick();
        assertEquals(1, history.getAdapter().getCount());
        act.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    /**
     * One round, 11 of goods 31, with 75 of 100 times left, the member's 2 joins with their two
     * lucky numbers, and one buyer in join_list.
     */
    private static final String DETAIL = "{\"code\":0,\"data\":{\"goods_issue\":{\"goods_id\":\"31\",\"goods_issue_id\":\"11\","
            + "\"goods_issue_no\":\"3\",\"goods_name\":\"杯子\",\"goods_issue_status\":\"0\",\"goods_issue_join_point\":\"10\","
            + "\"goods_issue_total_times\":\"100\",\"goods_issue_joined_times\":\"25\",\"goods_issue_last_times\":\"75\","
            + "\"goods_photos\":[\"http://127.0.0.1/a.png\"]},\"member\":{\"joins_times\":\"2\",\"joins_numbers\":[\"10000001\",\"10000002\"]},"
            + "\"goods_share_count\":\"0\",\"join_list\":[{\"member_nickname\":\"小明\",\"joins_times\":\"1\"}]}}";

    // K4
    @Test
    public void snatchDetailShowsRoundBuyersAndLuckyCodes() throws Exception {
        // The detail is requested by goods_issue_id from the itemId extra. Its name reads 第3期 杯子,
        // joined with a space, unlike the list's 第3期：杯子.
        backend.answer("goods-issue/view", DETAIL);
        ShopOneDetailsAct act = Robolectric.buildActivity(ShopOneDetailsAct.class,
                new Intent().putExtra("itemId", "11")).setup().get();
        TextView name = act.findViewById(R.id.name);
        TestBackend.await(() -> "第3期 杯子".equals(name.getText().toString()));
        assertEquals("11", backend.last("goods-issue/view").getRequestUrl().queryParameter("goods_issue_id"));
        // total_num comes from goods_issue_total_times, textView2 from goods_issue_last_times and
        // join_time from the member's joins_times; rv holds the member's two numbers and rv_times
        // the one buyer.
        assertEquals("总需求100人次", ((TextView) act.findViewById(R.id.total_num)).getText().toString());
        assertEquals("75", ((TextView) act.findViewById(R.id.textView2)).getText().toString());
        assertEquals("已购买2次", ((TextView) act.findViewById(R.id.join_time)).getText().toString());
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv_times)).getAdapter().getItemCount());
        assertEquals(View.GONE, act.findViewById(R.id.forum).getVisibility());
        // the picture-and-text part asks for the goods' graphic
        TestBackend.await(() -> backend.last("goods/graphic") != null);
        // The graphic is asked for by goods_id 31, not by the round id 11.
        assertEquals("31", backend.last("goods/graphic").getRequestUrl().queryParameter("goods_id"));

        // Past rounds open with goods_id 31 as itemId, since rounds belong to the goods.
        act.findViewById(R.id.past_announce).performClick();
        Intent past = next(act);
        assertEquals(OneShopPastAct.class.getName(), past.getComponent().getClassName());
        assertEquals("31", past.getStringExtra("itemId"));

        // One earlier round, status 2 with a winner. The past screen must ask by goods_id and,
        // with one row, keep its empty view hidden.
        backend.answer("goods-issue/previous-open", "{\"code\":0,\"data\":[{\"goods_issue_status\":\"2\",\"goods_issue_no\":\"2\","
                + "\"award_winner\":\"小红\",\"goods_issue_result\":\"10000009\",\"member_joined_times\":\"4\"}]}");
        OneShopPastAct pastAct = Robolectric.buildActivity(OneShopPastAct.class, past).setup().get();
        RecyclerView rounds = pastAct.findViewById(R.id.rv);
        TestBackend.await(() -> rounds.getAdapter().getItemCount() == 1);
        assertEquals("31", backend.last("goods-issue/previous-open").getRequestUrl().queryParameter("goods_id"));
        assertEquals(View.GONE, pastAct.findViewById(R.id.empty).getVisibility());
    }

    // K4: adding to the cart needs a login; logged in, the goods go to the cart and the cart opens
    @Test
    public void snatchDetailCartButtonsNeedLogin() throws Exception {
        backend.answer("goods-issue/view", DETAIL);
        ShopOneDetailsAct act = Robolectric.buildActivity(ShopOneDetailsAct.class,
                new Intent().putExtra("itemId", "11")).setup().get();
        // The test waits until go_shop is enabled. Tapped before logging in, it must open the
        // login screen and store nothing.
        View goShop = act.findViewById(R.id.go_shop);
        TestBackend.await(goShop::isEnabled);
        goShop.performClick();
        assertEquals(LoginAct.class.getName(), next(act).getComponent().getClassName());
        assertEquals(0, DBV4Manger.getProductsCount());

        // The login happens while the screen stays open, so the second tap sees the new session:
        // the goods are stored and the cart opens.
        logIn("tok7", "7");
        goShop.performClick();
        assertEquals(ShopCartAct.class.getName(), next(act).getComponent().getClassName());
        TestBackend.await(() -> DBV4Manger.getProductsCount() == 1);
        assertEquals("杯子", DBV4Manger.getAllCommonProducts().get(0).getGoods_name());
    }

    // K4: past rounds that the server has none of show the empty view
    @Test
    public void pastRoundsEmptyShowsEmptyView() throws Exception {
        // An empty data array must hide the list's swipeRefresh and show the empty view.
        backend.answer("goods-issue/previous-open", "{\"code\":0,\"data\":[]}");
        OneShopPastAct act = Robolectric.buildActivity(OneShopPastAct.class, new Intent().putExtra("itemId", "31")).setup().get();
        View list = act.findViewById(R.id.swipeRefresh);
        TestBackend.await(() -> backend.last("goods-issue/previous-open") != null && list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.empty).getVisibility());
    }

    // K4: the calculation page shows the result, and "等待揭晓" while the server has none
    @Test
    public void calculationShowsResultOrWaits() throws Exception {
        // The extra key here is itemid in lower case, unlike itemId on the other screens. The
        // result must show goods_issue_result, and num and waiting_num put = in front of the two
        // numbers.
        backend.answer("goods-issue/calculate-result", "{\"code\":0,\"data\":{\"num_a\":\"123456\",\"num_b\":\"88888\","
                + "\"lottery_issue_no\":\"20180101\",\"goods_issue_result\":\"10000023\",\"join_info\":[]}}");
        CalculateDetailAct act = Robolectric.buildActivity(CalculateDetailAct.class, new Intent().putExtra("itemid", "11")).setup().get();
        TextView result = act.findViewById(R.id.txt5);
        TestBackend.await(() -> "10000023".equals(result.getText().toString()));
        assertEquals("11", backend.last("goods-issue/calculate-result").getRequestUrl().queryParameter("goods_issue_id"));
        assertEquals("=123456", ((TextView) act.findViewById(R.id.num)).getText().toString());
        assertEquals("=88888(第20180101期)", ((TextView) act.findViewById(R.id.waiting_num)).getText().toString());

        // With code 1 the result text must read 等待揭晓.
        backend.answer("goods-issue/calculate-result", "{\"code\":1,\"message\":\"未开奖\"}");
        CalculateDetailAct waiting = Robolectric.buildActivity(CalculateDetailAct.class, new Intent().putExtra("itemid", "12")).setup().get();
        TextView waitingResult = waiting.findViewById(R.id.txt5);
        TestBackend.await(() -> "等待揭晓".equals(waitingResult.getText().toString()));
    }

    // K5
    @Test
    public void pointsMallListsGoodsAndOpensTheirDetail() throws Exception {
        // Both answers are set first, because the list and the category button fill from separate
        // requests; the all label must show category_jifen_count, 3.
        backend.answer("goods", "{\"code\":0,\"data\":[{\"goods_id\":\"21\",\"goods_name\":\"茶杯\",\"goods_point\":\"500\",\"goods_buy_times\":\"9\"}]}");
        backend.answer("category", "{\"code\":0,\"data\":[{\"category_id\":\"5\",\"category_name\":\"数码\","
                + "\"category_jifen_count\":\"3\",\"category_yiyuan_count\":\"8\",\"category_son_list\":[]}]}");
        ScoreMallAct act = Robolectric.buildActivity(ScoreMallAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TextView all = act.findViewById(R.id.all);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1 && "全部 (3)".equals(all.getText().toString()));
        // The ing tab must request type 1.
        act.findViewById(R.id.ing).performClick();
        TestBackend.await(() -> "1".equals(backend.last("goods").getRequestUrl().queryParameter("type")));

        row(rv, 0).performClick();
        Intent detail = next(act);
        assertEquals(ScoreProductDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("21", detail.getStringExtra("itemId"));

        // The detail is asked for by goods_id from the itemId extra; goods_point 500 must show as
        // 5.0元 and as （500积分).
        backend.answer("goods/view", "{\"code\":0,\"data\":{\"goods_name\":\"茶杯\",\"goods_photos\":[],\"goods_point\":\"500\","
                + "\"goods_buy_times\":\"9\",\"goods_thumb\":\"\",\"goods_share_count\":\"0\"}}");
        ScoreProductDetailAct detailAct = Robolectric.buildActivity(ScoreProductDetailAct.class, detail).setup().get();
        TextView title = detailAct.findViewById(R.id.title);
        TestBackend.await(() -> "茶杯".equals(title.getText().toString()));
        assertEquals("21", backend.last("goods/view").getRequestUrl().queryParameter("goods_id"));
        assertEquals("5.0元", ((TextView) detailAct.findViewById(R.id.txt_cash)).getText().toString());
        assertEquals("（500积分)", ((TextView) detailAct.findViewById(R.id.txt_integral)).getText().toString());

        // suggest opens the picture-and-text page, built here from its intent, which must request
        // the graphic for goods 21.
        detailAct.findViewById(R.id.suggest).performClick();
        Intent graphic = next(detailAct);
        assertEquals(GraphicDetailsAct.class.getName(), graphic.getComponent().getClassName());
        Robolectric.buildActivity(GraphicDetailsAct.class, graphic).setup();
        TestBackend.await(() -> backend.last("goods/graphic") != null);
        assertEquals("21", backend.last("goods/graphic").getRequestUrl().queryParameter("goods_id"));
    }

    // K5: a page of the points mall that failed to load is asked for again on the next pull up
    @Test
    public void pointsMallAsksAgainForAPageThatFailed() throws Exception {
        backend.answer("goods", "{\"code\":0,\"data\":[{\"goods_id\":\"21\",\"goods_name\":\"茶杯\",\"goods_point\":\"500\",\"goods_buy_times\":\"9\"}]}");
        ScoreMallAct act = Robolectric.buildActivity(ScoreMallAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        // From here the server refuses, so the next pull up asks for page 2 and gets an error.
        backend.answer("goods", "{\"code\":1,\"message\":\"繁忙\"}");
        ScreenUser.drag(rv, -600);
        ScreenUser.drag(rv, -600);
        TestBackend.await(() -> "2".equals(backend.last("goods").getRequestUrl().queryParameter("page")));
        // Lets 2500 ms pass before the next pull up.
        ScreenUser.idleFor(2500);
        backend.answer("goods", "{\"code\":0,\"data\":[{\"goods_id\":\"22\",\"goods_name\":\"抱枕\",\"goods_point\":\"800\",\"goods_buy_times\":\"3\"}]}");
        // With a good answer set, the pull up must ask for page 2 again, not page 3, and append
        // its goods, so the list grows to 2.
        ScreenUser.drag(rv, -600);
        ScreenUser.drag(rv, -600);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("2", backend.last("goods").getRequestUrl().queryParameter("page"));
    }

    // K5: the points detail shares its goods through the common share link
    @Test
    public void pointsDetailShares() throws Exception {
        // Only share/common is answered; the share button must build a web share whose url and
        // title come from share_url and share_title.
        backend.answer("share/common", "{\"code\":0,\"data\":{\"share_title\":\"好物\",\"share_introduce\":\"快来\","
                + "\"share_logo\":\"\",\"share_url\":\"http://127.0.0.1/g.html\"}}");
        ScoreProductDetailAct act = Robolectric.buildActivity(ScoreProductDetailAct.class, new Intent().putExtra("itemId", "21")).setup().get();
        act.findViewById(R.id.btn).performClick();
        // The test reads the last share from ShareAction.getLast and waits until its media is a
        // UMWeb carrying the answered url.
        TestBackend.await(() -> ShareAction.getLast() != null && ShareAction.getLast().getMedia() instanceof UMWeb
                && "http://127.0.0.1/g.html".equals(((UMWeb) ShareAction.getLast().getMedia()).getUrl()));
        assertEquals("好物", ((UMWeb) ShareAction.getLast().getMedia()).getTitle());
    }

    // K5: a points goods that comes without a share count still opens
    @Test
    public void pointsDetailWithoutShareCountShows() throws Exception {
        // goods_share_count is left out of this answer, and the page must still fill its title.
        backend.answer("goods/view", "{\"code\":0,\"data\":{\"goods_name\":\"茶杯\",\"goods_photos\":[],\"goods_point\":\"500\","
                + "\"goods_buy_times\":\"9\",\"goods_thumb\":\"\"}}");
        ScoreProductDetailAct act = Robolectric.buildActivity(ScoreProductDetailAct.class, new Intent().putExtra("itemId", "21")).setup().get();
        TextView title = act.findViewById(R.id.title);
        TestBackend.await(() -> "茶杯".equals(title.getText().toString()));
    }

    // K5: the old points detail page buys into the cart only when logged in
    @Test
    public void pointsDetailBuysIntoCartWhenLoggedIn() throws Exception {
        // This older page must show goods_point 500 as ￥5.0. A logged-out tap leads to login;
        // after logIn the goods are stored and the cart opens.
        backend.answer("goods/view", "{\"code\":0,\"data\":{\"goods_name\":\"茶杯\",\"goods_photos\":[],\"goods_point\":\"500\","
                + "\"goods_buy_times\":\"9\",\"goods_thumb\":\"\",\"goods_share_count\":\"0\"}}");
        ShopSocreDetailsAct act = Robolectric.buildActivity(ShopSocreDetailsAct.class, new Intent().putExtra("itemId", "21")).setup().get();
        View goShop = act.findViewById(R.id.go_shop);
        TestBackend.await(goShop::isEnabled);
        assertEquals("茶杯", ((TextView) act.findViewById(R.id.name)).getText().toString());
        assertEquals("￥5.0", ((TextView) act.findViewById(R.id.crash)).getText().toString());
        goShop.performClick();
        assertEquals(LoginAct.class.getName(), next(act).getComponent().getClassName());

        logIn("tok7", "7");
        goShop.performClick();
        assertEquals(ShopCartAct.class.getName(), next(act).getComponent().getClassName());
        TestBackend.await(() -> DBV4Manger.getProductsCount() == 1);
    }

    /**
     * One snatch record for round 11 with nine joined numbers, 1 to 9, and order detail 66. status
     * and member_id vary, and the tests log in as member 7, so 7 marks the user's own record and 8
     * someone else's.
     */
    private static String record(String status, String member) {
        return "{\"goods_issue_id\":\"11\",\"goods_issue_no\":\"3\",\"goods_name\":\"杯子\",\"goods_issue_total_times\":\"100\","
                + "\"goods_issue_joined_times\":\"25\",\"goods_issue_last_times\":\"75\",\"goods_issue_status\":\"" + status + "\","
                + "\"orders_detail_id\":\"66\",\"member_id\":\"" + member + "\",\"member_joins_times\":\"9\",\"award_winner\":\"小明\","
                + "\"member_joins_numbers\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\"]}";
    }

    // K6
    @Test
    public void snatchRecordsFilterAndShowLuckyNumbers() throws Exception {
        logIn("tok7", "7");
        backend.answer("member/goods-issue", "{\"code\":0,\"data\":[" + record("0", "7") + "]}");
        PersonSnatchAct act = Robolectric.buildActivity(PersonSnatchAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        RecordedRequest first = backend.last("member/goods-issue");
        // The records request carries the member's token, and its form body asks for type 1 first.
        assertEquals("tok7", first.getHeader("X-TOKEN"));
        assertTrue(first.getBody().readUtf8().contains("type=1"));
        View row = row(rv, 0);
        assertEquals("杯子", ((TextView) row.findViewById(R.id.shop_name)).getText().toString());

        // the row's numbers: eight cells, the last one opens all nine
        row.findViewById(R.id.check_num).performClick();
        // Nine numbers fill eight cells: seven numbers, and at index 7 the 查看更多 cell, whose text
        // has a space on each side.
        RecyclerView numbers = row.findViewById(R.id.rvs);
        assertEquals(8, numbers.getAdapter().getItemCount());
        TextView more = withText(row(numbers, 7), " 查看更多 ");
        assertEquals(" 查看更多 ", more.getText().toString());
        // The more cell opens LuckyNumberActivity, whose grid must list all nine numbers.
        more.performClick();
        Intent lucky = next(act);
        assertEquals(LuckyNumberActivity.class.getName(), lucky.getComponent().getClassName());
        GridView grid = Robolectric.buildActivity(LuckyNumberActivity.class, lucky).setup().get().findViewById(R.id.gridView);
        assertEquals(9, grid.getAdapter().getCount());

        // the 已揭晓 filter asks for type 3
        act.findViewById(R.id.has_announced).performClick();
        // The filter opens a popup list; clicking the text view of choice 0 must send type 3 and
        // label the filter 已揭晓.
        ListView choices = (ListView) popup().getContentView();
        choices.getAdapter().getView(0, null, choices).findViewById(R.id.listview_popwind_tv).performClick();
        // The body is cloned because the await reads it on every poll and readUtf8 consumes the
        // buffer it reads; without clone a second poll would see an empty body.
        TestBackend.await(() -> backend.last("member/goods-issue").getBody().clone().readUtf8().contains("type=3"));
        assertEquals("已揭晓", ((TextView) act.findViewById(R.id.has_announced_tv)).getText().toString());
    }

    // K6: a drawn round the user won leads to its shipment; the shipment page asks for that order
    @Test
    public void wonRoundOpensItsShipment() throws Exception {
        logIn("tok7", "7");
        // Status 2 and member 7 make a drawn round the logged-in member won, so shaidan shows and
        // onGoing leads to the shipment page.
        backend.answer("member/goods-issue", "{\"code\":0,\"data\":[" + record("2", "7") + "]}");
        PersonSnatchAct act = Robolectric.buildActivity(PersonSnatchAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.shaidan).getVisibility());
        row.findViewById(R.id.onGoing).performClick();
        Intent shipment = next(act);
        assertEquals(LogisticssAct.class.getName(), shipment.getComponent().getClassName());
        // The shipment page is built from that intent and must ask for order detail 66 in its form
        // body.
        Robolectric.buildActivity(LogisticssAct.class, shipment).setup();
        TestBackend.await(() -> backend.last("member/goods-express") != null);
        assertTrue(backend.last("member/goods-express").getBody().readUtf8().contains("orders_detail_id=66"));
    }

    // K6: the row that showed the user's own win and its opened numbers, shown again for a round someone
    // else won, leads to no shipment and starts closed
    @Test
    public void anotherWinnersRoundLeadsToNoShipment() throws Exception {
        logIn("tok7", "7");
        backend.answer("member/goods-issue", "{\"code\":0,\"data\":[" + record("2", "7") + "]}");
        PersonSnatchAct act = Robolectric.buildActivity(PersonSnatchAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        // Opening the numbers of the user's own won round shows the shouqi_num collapse button.
        row(rv, 0).findViewById(R.id.check_num).performClick();
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.shouqi_num).getVisibility());

        // The same position is then filled with a round member 8 won. Row 0 may reuse the same
        // view, so the await waits for shaidan to hide, and the numbers must show closed again.
        backend.answer("member/goods-issue", "{\"code\":0,\"data\":[" + record("2", "8") + "]}");
        act.findViewById(R.id.has_announced).performClick();
        ListView choices = (ListView) popup().getContentView();
        choices.getAdapter().getView(0, null, choices).findViewById(R.id.listview_popwind_tv).performClick();
        TestBackend.await(() -> row(rv, 0).findViewById(R.id.shaidan).getVisibility() == View.GONE);
        View row = row(rv, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.check_num).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.shouqi_num).getVisibility());
        row.findViewById(R.id.onGoing).performClick();
        // No screen is started for a round another member won.
        assertNull(next(act));
    }

    // K6: no records shows the empty view; a session the server refuses (101) asks to log in again
    @Test
    public void snatchRecordsEmptyAndSessionExpired() throws Exception {
        logIn("tok7", "7");
        // An empty list must hide swipeRefresh and show no_content.
        backend.answer("member/goods-issue", "{\"code\":0,\"data\":[]}");
        PersonSnatchAct act = Robolectric.buildActivity(PersonSnatchAct.class).setup().get();
        View list = act.findViewById(R.id.swipeRefresh);
        TestBackend.await(() -> backend.last("member/goods-issue") != null && list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.no_content).getVisibility());

        // Code 101 on a new screen must show a dialog with 您的帐号异常 and clear PersonalInfo.TOKEN to
        // an empty string; its 确定 button then opens the login screen.
        backend.answer("member/goods-issue", "{\"code\":101,\"message\":\"请登录\"}");
        PersonSnatchAct expired = Robolectric.buildActivity(PersonSnatchAct.class).setup().get();
        // The dialog is found through ShadowDialog.getLatestDialog, and the await also requires it
        // to be showing.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的帐号异常"));
        assertEquals("", PersonalInfo.TOKEN);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(LoginAct.class.getName(), next(expired).getComponent().getClassName());
    }

    // K7
    @Test
    public void rulesOpenFromTheMallHeader() throws Exception {
        // Logged out, the header's 规则 text opens ShoppingRuleActivity, whose built page must show
        // 规则说明.
        OneShopAct act = Robolectric.buildActivity(OneShopAct.class).setup().get();
        withText(act.getWindow().getDecorView(), "规则").performClick();
        Intent rules = next(act);
        assertEquals(ShoppingRuleActivity.class.getName(), rules.getComponent().getClassName());
        ShoppingRuleActivity page = Robolectric.buildActivity(ShoppingRuleActivity.class, rules).setup().get();
        assertNotNull(withText(page.getWindow().getDecorView(), "规则说明"));

        // 搜索 in the same header opens the search screen.
        withText(act.getWindow().getDecorView(), "搜索").performClick();
        assertEquals(SearchAct.class.getName(), next(act).getComponent().getClassName());
    }
}
