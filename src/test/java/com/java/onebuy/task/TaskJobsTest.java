/*
 * Exercises the task screens with Robolectric: the earn-points hub, the filterable task lists, the
 * detail screen chosen by task type, the screenshot upload and the joined-tasks list. Task lists
 * come from the tasks builder, whose row n gets t_id "2" followed by n. Opening the second row
 * therefore yields tid 21, and later requests echo it as t_id=21 with the logged-in u_id=7. Most
 * requests are URL-encoded forms read back through form, while the joined-tasks list sends a JSON
 * body. Each test queues answers on the backend, waits with TestBackend.await for async replies,
 * then reads toasts, dialogs, popups and started intents.
 */
package com.java.onebuy.task;

import static com.java.onebuy.ScreenUser.clickInDialog;
import static com.java.onebuy.ScreenUser.clickInPopup;
import static com.java.onebuy.ScreenUser.idle;
import static com.java.onebuy.ScreenUser.started;
import static com.java.onebuy.ScreenUser.tap;
import static com.java.onebuy.ScreenUser.text;
import static com.java.onebuy.ScreenUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.NewGame.GamesAct;
import com.java.onebuy.Project.Home.SignAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.NewGame.ETaskAct;
import com.java.onebuy.Project.Person.PersonScore.EarnScoreActivity;
import com.java.onebuy.Project.Person.PersonTask.PersonTaskActivity;
import com.java.onebuy.Project.Task.FocusTaskActivity;
import com.java.onebuy.Project.Task.ResetTaskActivity;
import com.java.onebuy.Project.Task.ShareTaskActivity;
import com.java.onebuy.Project.Task.TaskAct;
import com.java.onebuy.Project.Task.TaskPostAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** Section N: tasks and earning points (all unreachable screens, started the way their callers start them). */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * Prefix of a successful answer; each use appends the data value and the closing brace.
     */
    private static final String OK = "{\"code\":0,\"message\":\"ok\",\"data\":";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Logged in as uid 7, which is why task requests carry u_id=7.
        backend = ScreenUser.startLoggedIn("tok", "7");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /** a task list answer: categories 下载 (3) and 注册 (4), and tasks of the given types, task n named 任务n */
    private static String tasks(String... types) {
        // Row i gets title 任务i, t_id "2"+i, a url ending taski and the type given at position i.
        // For example tasks("1", "4") gives row 1 tid 21 of type 4, while image and type_id stay
        // empty.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            list.append(i > 0 ? "," : "").append("{\"title\":\"任务").append(i).append("\",\"out_price\":\"0.5\",\"out_count\":\"40\","
                    + "\"url\":\"http://h5/task").append(i).append("\",\"t_id\":\"2").append(i).append("\",\"type\":\"").append(types[i])
                    .append("\",\"image\":\"\",\"type_id\":\"\"}");
        }
        // Two categories whose cg_id values 3 and 4 come back as c_id when the list is filtered.
        return OK + "{\"category\":[{\"title\":\"下载\",\"cg_id\":\"3\"},{\"title\":\"注册\",\"cg_id\":\"4\"}],\"tasks\":[" + list + "]}}";
    }

    private static String form(RecordedRequest r) throws Exception {
        // Same decoding as the wallet tests: it reads a clone so the request body can be read
        // again.
        return URLDecoder.decode(r.getBody().clone().readUtf8(), "UTF-8");
    }

    // N1
    @Test
    public void earnPointsHubOpensTasksGamesAndSignIn() throws Exception {
        // Two tasks, so the ETaskAct list reaches two rows.
        backend.answer("task/list", tasks("4", "3"));
        EarnScoreActivity hub = Robolectric.buildActivity(EarnScoreActivity.class).setup().get();
        assertEquals("赚积分", text(hub, R.id.toolbar_title_tv));
        hub.findViewById(R.id.play_game).performClick();
        started(hub, GamesAct.class);
        hub.findViewById(R.id.sign).performClick();
        started(hub, SignAct.class);
        hub.findViewById(R.id.doing_task).performClick();
        // started returns the intent the hub started, and that intent builds ETaskAct the way the
        // hub would start it.
        Intent intent = started(hub, ETaskAct.class);

        ETaskAct tasks = Robolectric.buildActivity(ETaskAct.class, intent).setup().get();
        RecyclerView rv = tasks.findViewById(R.id.supplier_list_lv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        String sent = form(backend.last("task/list"));
        // The first list request names city 无锡市 and province 江苏省 and asks for page 1.
        assertTrue(sent, sent.contains("city=无锡市") && sent.contains("province=江苏省") && sent.contains("page=1"));
    }

    // N2
    @Test
    public void taskListFiltersByCategory() throws Exception {
        backend.answer("task/list", tasks("4", "3"));
        TaskAct act = Robolectric.buildActivity(TaskAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.supplier_list_lv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        idle();
        // Before any filter, the category reads 全部 and the sort reads 最新时间.
        assertEquals("全部", text(act, R.id.supplier_list_product_tv));
        assertEquals("最新时间", text(act, R.id.supplier_list_sort_tv));
        assertEquals("任务0", ScreenUser.textInRow(rv, 0, R.id.description));

        // The filtered answer has one task, so the row count drops to one once it lands.
        backend.answer("task/list", tasks("2"));
        act.findViewById(R.id.supplier_list_product).performClick();
        idle();
        clickInPopup("下载");
        assertEquals("下载", text(act, R.id.supplier_list_product_tv));
        // Picking 下载 sends c_id=3, its cg_id, and keeps status=0 as the sort.
        TestBackend.await(() -> form(backend.last("task/list")).contains("c_id=3"));
        assertTrue(form(backend.last("task/list")).contains("status=0"));
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);

        act.findViewById(R.id.supplier_list_sort).performClick();
        idle();
        clickInPopup("回报最高");
        // Choosing 回报最高 switches the sort to status=2 while keeping c_id=3.
        TestBackend.await(() -> form(backend.last("task/list")).contains("status=2"));
        assertTrue(form(backend.last("task/list")).contains("c_id=3"));
    }

    // N2 (the earn hub's task list): a filter closed without a choice leaves load-more at the next page
    @Test
    public void closedFilterKeepsTheNextPage() throws Exception {
        backend.answer("task/list", tasks("1", "2"));
        ETaskAct act = Robolectric.buildActivity(ETaskAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.supplier_list_lv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        idle();
        // Two upward drags reach the end of the list and load the next page. The same answer
        // serves it, so the rows grow from two to four.
        ScreenUser.drag(rv, -600);
        ScreenUser.drag(rv, -600);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 4);
        act.findViewById(R.id.supplier_list_product).performClick();
        idle();
        // The category popup is dismissed without a choice, which must not reset paging.
        ScreenUser.popup().dismiss();
        ScreenUser.idleFor(2500);
        ScreenUser.drag(rv, -600);
        ScreenUser.drag(rv, -600);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 6);
        // Six rows means three pages of two were read, so the last request asks for page 3.
        assertTrue(form(backend.last("task/list")).contains("page=3"));
    }

    // N2: a category with no tasks shows the empty view
    @Test
    public void aCategoryWithoutTasksShowsTheEmptyView() throws Exception {
        // With no categories and no tasks, swipeRefresh is hidden and no_content is shown.
        backend.answer("task/list", OK + "{\"category\":[],\"tasks\":[]}}");
        TaskAct act = Robolectric.buildActivity(TaskAct.class).setup().get();
        TestBackend.await(() -> act.findViewById(R.id.swipeRefresh).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.no_content).getVisibility());
    }

    /** the task list's row whose task has this type, tapped */
    private Intent openTaskOfType(String type) throws Exception {
        // Row 0 is type 1 and row 1 gets the wanted type. Tapping row 1 picks the detail screen: 4
        // opens FocusTaskActivity, 3 ShareTaskActivity and 1 ResetTaskActivity.
        backend.answer("task/list", tasks("1", type));
        TaskAct act = Robolectric.buildActivity(TaskAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.supplier_list_lv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        idle();
        ScreenUser.row(rv, 1).performClick();
        // The tap starts a screen whose text, tid and url extras come from the tapped task.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals("任务1", intent.getStringExtra("text"));
        assertEquals("21", intent.getStringExtra("tid"));
        assertEquals("http://h5/task1", intent.getStringExtra("url"));
        return intent;
    }

    // N3
    @Test
    public void followTaskIsStartedAndHandedIn() throws Exception {
        // task/start answers with a key, which the start button copies to the clipboard.
        backend.answer("task/start", OK + "{\"key\":\"关注口令88\"}}");
        Intent intent = openTaskOfType("4");
        assertEquals(FocusTaskActivity.class.getName(), intent.getComponent().getClassName());
        FocusTaskActivity act = Robolectric.buildActivity(FocusTaskActivity.class, intent).setup().get();
        assertEquals("任务1", text(act, R.id.header_title));
        // Opening the page sends task/getstatus for task 21 and user 7, and loads the task url
        // into the WebView inside frame.
        TestBackend.await(() -> backend.last("task/getstatus") != null);
        assertEquals("t_id=21&u_id=7", form(backend.last("task/getstatus")));
        assertEquals("http://h5/task1", shadowOf((android.webkit.WebView) ((android.view.ViewGroup) act.findViewById(R.id.frame)).getChildAt(0)).getLastLoadedUrl());

        // WeChat is not installed here, so start ends at the install toast after task/start has
        // been sent and the key copied.
        act.findViewById(R.id.start_btn).performClick();
        TestBackend.await(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("t_id=21&u_id=7", form(backend.last("task/start")));
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("关注口令88", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Handing in sends task/end-concern, and the status is then asked a second time, counted
        // over all recorded requests.
        act.findViewById(R.id.submit_btn).performClick();
        TestBackend.await(() -> backend.last("task/end-concern") != null);
        assertEquals("t_id=21&u_id=7", form(backend.last("task/end-concern")));
        // handed in: the status is asked again
        TestBackend.await(() -> backend.requests.stream().filter(r -> r.getPath().endsWith("task/getstatus")).count() == 2);
    }

    // N3: a finished task takes no taps; a logged-out user is sent to log in
    @Test
    public void aFinishedFollowTaskIsLockedAndALoggedOutUserLogsIn() throws Exception {
        // The intent is built as the list would build it, plus complete=true.
        Intent done = new Intent(RuntimeEnvironment.getApplication(), FocusTaskActivity.class)
                .putExtra("tid", "21").putExtra("text", "关注").putExtra("url", "http://h5/t").putExtra("complete", true);
        FocusTaskActivity act = Robolectric.buildActivity(FocusTaskActivity.class, done).setup().get();
        // A completed task shows the cover, and the buttons end up disabled, so neither start nor
        // end-concern is sent.
        assertEquals(View.VISIBLE, act.findViewById(R.id.cover).getVisibility());
        act.findViewById(R.id.start_btn).performClick();
        act.findViewById(R.id.submit_btn).performClick();
        // Waits for the status request and the disabled start button, so the assertNull checks run
        // after the page has settled.
        TestBackend.await(() -> backend.last("task/getstatus") != null && !act.findViewById(R.id.start_btn).isEnabled());
        assertNull(backend.last("task/start"));
        assertNull(backend.last("task/end-concern"));

        // An empty token counts as logged out. putExtra changes the same intent to complete=false,
        // and start then opens LoginAct and finishes the task page.
        PersonalInfo.TOKEN = "";
        FocusTaskActivity open = Robolectric.buildActivity(FocusTaskActivity.class, done.putExtra("complete", false)).setup().get();
        open.findViewById(R.id.start_btn).performClick();
        started(open, LoginAct.class);
        assertTrue(open.isFinishing());
    }

    // N4
    @Test
    public void shareTaskIsSharedThenRead() throws Exception {
        // task/share answers with the link to share and the page to read after sharing.
        backend.answer("task/share", OK + "{\"result\":{\"share\":\"http://h5/s/21\",\"url\":\"http://h5/read/21\"}}}");
        Intent intent = openTaskOfType("3");
        assertEquals(ShareTaskActivity.class.getName(), intent.getComponent().getClassName());
        ShareTaskActivity act = Robolectric.buildActivity(ShareTaskActivity.class, intent).setup().get();
        assertEquals("阅读", text(act, R.id.start_btn));
        assertEquals("分享", text(act, R.id.submit_btn));
        act.findViewById(R.id.start_btn).performClick();
        // Before any share, read starts nothing.
        assertNull("nothing to read before sharing", shadowOf(act).getNextStartedActivity());

        // Sharing sends task/share and then task/shares, and the share link becomes the shared web
        // media's url.
        act.findViewById(R.id.submit_btn).performClick();
        TestBackend.await(() -> backend.last("task/shares") != null);
        assertEquals("t_id=21&u_id=7", form(backend.last("task/share")));
        assertEquals("t_id=21&u_id=7", form(backend.last("task/shares")));
        // The success toast text starts with a space.
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertEquals("http://h5/s/21", ((com.umeng.socialize.media.UMWeb) com.umeng.socialize.ShareAction.getLast().getMedia()).getUrl());

        // After sharing, read opens the read url in ComWebActivity titled with the task name.
        act.findViewById(R.id.start_btn).performClick();
        Intent read = started(act, ComWebActivity.class);
        assertEquals("http://h5/read/21", read.getStringExtra("url"));
        assertEquals("任务1", read.getStringExtra("title"));
    }

    // N5
    @Test
    public void signUpTaskUploadsAScreenshot() throws Exception {
        // Status 0 is neither under review nor done, so submit moves on to the upload screen.
        backend.answer("task/getstatus", OK + "{\"result\":{\"status\":\"0\"}}}");
        Intent intent = openTaskOfType("1");
        assertEquals(ResetTaskActivity.class.getName(), intent.getComponent().getClassName());
        ResetTaskActivity act = Robolectric.buildActivity(ResetTaskActivity.class, intent).setup().get();
        // Start opens a help page whose URL CommonsAPI.getHApi builds on the onebuy.server system
        // property.
        act.findViewById(R.id.start_btn).performClick();
        Intent detail = started(act, ComWebActivity.class);
        assertEquals(CommonsAPI.getHApi("task/detail_zs2.html"), detail.getStringExtra("url"));
        assertTrue(detail.getStringExtra("url").startsWith(System.getProperty("onebuy.server")));

        act.findViewById(R.id.submit_btn).performClick();
        TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent post = started(act, TaskPostAct.class);
        assertEquals("21", post.getStringExtra("tid"));
        assertEquals("7", post.getStringExtra("uid"));

        TaskPostAct upload = Robolectric.buildActivity(TaskPostAct.class, post).setup().get();
        assertEquals("提交任务", text(upload, R.id.header_title));
        // Tapping the image asks for content with ACTION_GET_CONTENT. The test answers with a
        // 20×20 PNG written to the cache directory.
        upload.findViewById(R.id.img).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult passes the file uri back as the picker's result.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        upload.findViewById(R.id.sumbit_btn).performClick();
        TestBackend.await(() -> backend.last("task/regis") != null);
        String sent = form(backend.last("task/regis"));
        // The form must carry a non-empty img value after t_id and u_id.
        assertTrue(sent, sent.startsWith("t_id=21&u_id=7&img=") && sent.length() > "t_id=21&u_id=7&img=".length());
        // A successful upload toasts 上传成功 and opens the 正在审核中 dialog, and its 确定 button closes the
        // upload screen.
        TestBackend.await(() -> ScreenUser.dialogShows("正在审核中"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        clickInDialog("确定");
        assertTrue(upload.isFinishing());
    }

    // N5: a task under review or done says so and opens nothing
    @Test
    public void aSignUpTaskUnderReviewOrDoneSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetTaskActivity.class)
                .putExtra("tid", "21").putExtra("text", "注册").putExtra("url", "http://h5/t");
        ResetTaskActivity act = Robolectric.buildActivity(ResetTaskActivity.class, intent).setup().get();
        // The status is answered per tap: 1 gives 审核中, and 2 gives 任务已完成 and disables start.
        backend.answer("task/getstatus", OK + "{\"result\":{\"status\":\"1\"}}}");
        act.findViewById(R.id.submit_btn).performClick();
        TestBackend.await(() -> "审核中".equals(ShadowToast.getTextOfLatestToast()));
        backend.answer("task/getstatus", OK + "{\"result\":{\"status\":\"2\"}}}");
        act.findViewById(R.id.submit_btn).performClick();
        TestBackend.await(() -> "任务已完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.findViewById(R.id.start_btn).isEnabled());
        // Neither status starts another screen.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    // N6
    @Test
    public void myJoinedTasksComeThroughTheOldHttpLayer() throws Exception {
        // This list uses another answer shape, return_code with result.info, and the app sends
        // JSON rather than a form.
        backend.answer("info/persontask", "{\"return_code\":\"1\",\"message\":\"ok\",\"result\":{\"info\":["
                + "{\"title\":\"下载app\",\"out_count\":\"30\",\"out_price\":\"1.5\",\"position\":1,\"type_id\":{\"image\":[]}},"
                + "{\"title\":\"关注公众号\",\"out_count\":\"60\",\"out_price\":\"0.5\",\"position\":0,\"type_id\":{\"image\":[]}}]}}");
        PersonTaskActivity act = Robolectric.buildActivity(PersonTaskActivity.class).setup().get();
        assertEquals("参与的任务", text(act, R.id.header_title));
        RecyclerView rv = act.findViewById(R.id.participate_task_rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        RecordedRequest r = backend.last("info/persontask");
        assertEquals("/info/persontask", r.getPath());
        // The body is read without clone, which empties it. The waits below clone instead, so a
        // request they poll more than once stays readable.
        assertEquals("{\"u_id\":\"7\",\"page\":\"1\",\"type\":\"0\"}", r.getBody().readUtf8());
        // the tabs 已完成 and 进行中 ask for types 1 and 0
        tap(withText(act.findViewById(R.id.tab_layout), "已完成"));
        // Each tab switch sends a new request, and the wait polls the latest one until its type
        // matches: 1 for 已完成, then 0 again for 进行中.
        TestBackend.await(() -> backend.last("info/persontask").getBody().clone().readUtf8().contains("\"type\":\"1\""));
        tap(withText(act.findViewById(R.id.tab_layout), "进行中"));
        TestBackend.await(() -> backend.last("info/persontask").getBody().clone().readUtf8().contains("\"type\":\"0\""));
    }
}
