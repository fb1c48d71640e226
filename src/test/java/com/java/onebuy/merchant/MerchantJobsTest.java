/*
 * Robolectric tests that drive the merchant back-office screens against a scripted local backend.
 * Each test scripts a JSON answer for an endpoint with backend.answer, builds the activity, waits
 * with TestBackend.await for the asynchronous response to reach the views, and then checks both
 * the form body of the last recorded request and what the screen shows. setUp logs in as user 7
 * and sets the static PersonalInfo.CID to "5", so every expected body begins u_id=7&c_id=5.
 * tearDown undoes the login so that static state does not carry over into the next test.
 */
package com.java.onebuy.merchant;

import static com.java.onebuy.ScreenUser.idle;
import static com.java.onebuy.ScreenUser.nextScreen;
import static com.java.onebuy.ScreenUser.text;
import static com.java.onebuy.ScreenUser.textInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.BalanceWithdrawCashActivity;
import com.java.onebuy.Project.Business.DataCenterAct;
import com.java.onebuy.Project.Business.DataSituationAct;
import com.java.onebuy.Project.Business.MerchantHomeAct;
import com.java.onebuy.Project.Business.MerchantPayAct;
import com.java.onebuy.Project.Business.MerchantTaskListAct;
import com.java.onebuy.Project.Business.RechargeExpenditureAct;
import com.java.onebuy.Project.Person.Mine.MessageAct;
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

import java.util.Calendar;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** Section O: the merchant back office (unreachable screens; a merchant is a user with a CID other than "0"). */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    /**
     * Recreated for each test in setUp; it serves the scripted answers and records every request,
     * which the assertions read back through last and requests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The "7" passed here is the value that appears as u_id=7 in each expected request body.
        backend = ScreenUser.startLoggedIn("tok", "7");
        // PersonalInfo.CID is static and is set after login, so each test starts with c_id=5; the
        // non-merchant test overwrites it with "0".
        PersonalInfo.CID = "5";
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /**
     * Reads a clone of the recorded okio body, because readUtf8 consumes the buffer it reads and
     * the recorded request must stay readable.
     */
    private static String form(RecordedRequest r) {
        return r.getBody().clone().readUtf8();
    }

    // O1
    @Test
    public void merchantHomeShowsItsFiguresAndOpensEachPart() throws Exception {
        // The answer is scripted before the activity is built, since the screen asks for its
        // figures as it comes up. The asserts below show where each field lands: balance goes to
        // earning, t_xiaohao to total_revenue and z_xiaohao to account_balance.
        backend.answer("merchant/info", "{\"code\":0,\"message\":\"ok\",\"data\":{\"balance\":\"120.50\",\"t_xiaohao\":\"33.00\",\"z_xiaohao\":\"7.25\"}}");
        PersonalInfo.MESSAGE_FLAG = true;
        MerchantHomeAct act = Robolectric.buildActivity(MerchantHomeAct.class).setup().get();
        // The test waits on the earning text before checking the request, because the request has
        // been recorded for certain only once the answer has arrived.
        TestBackend.await(() -> "120.50".equals(text(act, R.id.earning)));
        assertEquals("u_id=7&c_id=5", form(backend.last("merchant/info")));
        assertEquals("33.00", text(act, R.id.total_revenue));
        assertEquals("7.25", text(act, R.id.account_balance));
        assertEquals(R.drawable.message_red_icon, shadowOf(((android.widget.ImageView) act.findViewById(R.id.message_btn)).getDrawable()).getCreatedFromResId());

        // nextScreen returns the class name of the next activity started from act, so each click
        // is checked against the screen it must open, one at a time.
        act.findViewById(R.id.project_list).performClick();
        assertEquals(MerchantTaskListAct.class.getName(), nextScreen(act));
        act.findViewById(R.id.data_center_txt).performClick();
        assertEquals(DataCenterAct.class.getName(), nextScreen(act));
        act.findViewById(R.id.wanshan).performClick();
        assertEquals(RechargeExpenditureAct.class.getName(), nextScreen(act));
        act.findViewById(R.id.account_pay).performClick();
        assertEquals(MerchantPayAct.class.getName(), nextScreen(act));
        act.findViewById(R.id.get_money).performClick();
        assertEquals(BalanceWithdrawCashActivity.class.getName(), nextScreen(act));
        act.findViewById(R.id.message_btn).performClick();
        assertEquals(MessageAct.class.getName(), nextScreen(act));
    }

    // O1-O4: a user who is no merchant is turned away from every part, and nothing is asked
    @Test
    public void aUserWhoIsNoMerchantIsTurnedAway() {
        PersonalInfo.CID = "0";
        for (Class<? extends Activity> part : java.util.Arrays.asList(MerchantHomeAct.class, MerchantTaskListAct.class,
                DataCenterAct.class, RechargeExpenditureAct.class)) {
            // Each screen must finish itself during setup and show the refusal toast. The latest
            // toast is checked on every pass, so each of the four screens must raise it, not just
            // the first.
            Activity act = Robolectric.buildActivity(part).setup().get();
            assertTrue(part.getSimpleName(), act.isFinishing());
            assertEquals("您不是商家", ShadowToast.getTextOfLatestToast());
        }
        // Pending main-looper work is run first, so any request a screen had queued would be
        // recorded before the list is checked for emptiness.
        idle();
        assertTrue(backend.requests.isEmpty());
    }

    // O2
    @Test
    public void tasksILaunchedAreListed() throws Exception {
        // This endpoint wraps its rows in return_code and result, not the code and data keys used
        // by merchant/info.
        backend.answer("merchant/list", "{\"return_code\":0,\"message\":\"ok\",\"result\":["
                + "{\"title\":\"关注公众号\",\"out_price\":\"0.5\",\"all_price\":\"100\",\"count\":\"40\",\"shengyu_price\":\"80\",\"status\":\"1\"},"
                + "{\"title\":\"下载app\",\"out_price\":\"1\",\"all_price\":\"50\",\"count\":\"50\",\"shengyu_price\":\"0\",\"status\":\"0\"}]}");
        MerchantTaskListAct act = Robolectric.buildActivity(MerchantTaskListAct.class).setup().get();
        assertEquals("我发起的任务", text(act, R.id.header_title));
        RecyclerView rv = act.findViewById(R.id.my_start_task_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("u_id=7&c_id=5&page=1", form(backend.last("merchant/list")));
        assertEquals("下载app", textInRow(rv, 1, R.id.my_start_task_item_title));
    }

    // O3
    @Test
    public void dataCentreShowsTheMonthAndOpensATasksDetail() throws Exception {
        backend.answer("merchant/dc", "{\"return_code\":0,\"message\":\"ok\",\"result\":{\"task\":["
                + "{\"title\":\"关注公众号\",\"count\":\"12\",\"t_time\":\"2026-12-01\",\"t_id\":\"31\",\"all_price\":\"6\"}],"
                + "\"detail\":[[{\"day\":\"1\",\"num\":\"3\"}],[{\"day\":\"2\",\"num\":\"5\"}]]}}");
        backend.answer("merchant/detail", "{\"return_code\":0,\"message\":\"ok\",\"result\":{\"info\":["
                + "{\"day\":\"12-01\",\"type\":1,\"count\":\"12\",\"num\":6}]}}");
        // Calendar.MONTH is zero-based, so one is added: December reads 11 and becomes "12". The
        // expected month and year therefore follow the clock when the test runs.
        Calendar now = Calendar.getInstance();
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        String year = String.valueOf(now.get(Calendar.YEAR));
        DataCenterAct act = Robolectric.buildActivity(DataCenterAct.class).setup().get();
        assertEquals("数据中心", text(act, R.id.header_title));
        assertEquals(month, text(act, R.id.data_center_month));
        ListView tasks = act.findViewById(R.id.lv);
        // The wait covers both the single task row and data_center_btn2 becoming visible, because
        // the later visibility asserts depend on the answer having been applied.
        TestBackend.await(() -> tasks.getAdapter().getCount() == 1 && act.findViewById(R.id.data_center_btn2).getVisibility() == View.VISIBLE);
        assertEquals("u_id=7&c_id=5&month=" + month + "&year=" + year, form(backend.last("merchant/dc")));
        assertEquals(View.VISIBLE, act.findViewById(R.id.tasks).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.data_center_btn3).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.data_center_linechart).getVisibility());

        // Row 0 is inflated directly from the adapter with no recycled view, so its texts and
        // click handling can be checked without scrolling.
        View row = tasks.getAdapter().getView(0, null, tasks);
        // The raw count "12" and all_price "6" are expected to be rendered inside longer texts,
        // with a suffix and a prefix respectively.
        assertEquals("12人次", ((TextView) row.findViewById(R.id.data_center_item_count)).getText().toString());
        assertEquals("消耗6元", ((TextView) row.findViewById(R.id.data_center_item_price)).getText().toString());
        row.performClick();
        // The row click must start DataSituationAct and carry the task's t_id as the "tid" extra.
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(DataSituationAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("tid"));

        // The detail screen is built from the captured intent, so the tid extra is what turns into
        // t_id=31 in its request.
        DataSituationAct situation = Robolectric.buildActivity(DataSituationAct.class, detail).setup().get();
        assertEquals("关注公众号", text(situation, R.id.title1));
        RecyclerView days = situation.findViewById(R.id.detialed_situation_rv_content);
        // The answer holds a single info entry, yet the list must reach two items, and that
        // entry's count shows up in row 1.
        TestBackend.await(() -> days.getAdapter().getItemCount() == 2);
        assertEquals("u_id=7&c_id=5&page=1&month=" + month + "&year=" + year + "&t_id=31", form(backend.last("merchant/detail")));
        assertEquals("12人次", textInRow(days, 1, R.id.detialed_situation_content_item_tv3));
    }

    // O4
    @Test
    public void rechargeAndExpenditureRecordsSwitch() throws Exception {
        backend.answer("merchant/pay", "{\"return_code\":0,\"message\":\"ok\",\"result\":["
                + "{\"sign\":\"充值\",\"num\":\"+100\",\"time\":\"12-01\"},{\"sign\":\"充值\",\"num\":\"+50\",\"time\":\"12-02\"}]}");
        RechargeExpenditureAct act = Robolectric.buildActivity(RechargeExpenditureAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.ry);
        // The screen first opens on type=1 with page=1.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("u_id=7&c_id=5&page=1&type=1", form(backend.last("merchant/pay")));
        assertEquals("+100", textInRow(rv, 0, R.id.score_item_score));
        // at the end of the list a pull up adds page 2's row once
        backend.answer("merchant/pay", "{\"return_code\":0,\"message\":\"ok\",\"result\":[{\"sign\":\"充值\",\"num\":\"+15\",\"time\":\"12-03\"}]}");
        // Two drags are made past the end of the list. The exact count of 3 asserted below shows
        // that page 2 was appended only once and not loaded twice.
        ScreenUser.drag(rv, -600);
        ScreenUser.drag(rv, -600);
        TestBackend.await(() -> rv.getAdapter().getItemCount() > 2);
        assertEquals("u_id=7&c_id=5&page=2&type=1", form(backend.last("merchant/pay")));
        assertEquals(3, rv.getAdapter().getItemCount());

        backend.answer("merchant/pay", "{\"return_code\":0,\"message\":\"ok\",\"result\":[{\"sign\":\"任务支出\",\"num\":\"-6\",\"time\":\"12-03\"}]}");
        // Switching to expenditure sends type=2 with page reset to 1. The single resulting row
        // shows that the list is replaced, not added to.
        act.findViewById(R.id.expenditure).performClick();
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("u_id=7&c_id=5&page=1&type=2", form(backend.last("merchant/pay")));
        assertEquals("任务支出", textInRow(rv, 0, R.id.score_item_title));
    }
}
