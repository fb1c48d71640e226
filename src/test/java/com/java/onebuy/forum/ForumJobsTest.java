/*
 * Robolectric tests that run the forum screens against a backend started as logged in with token
 * tok and UID 7. The screens covered are the home, topic, search, post detail, player, personal
 * pages, post creation and reply thread. setUp queues a two-post list and a two-topic list for
 * every test. A test replaces an answer with backend.answer before its screen asks, waits with
 * TestBackend.await for rows, requests or toasts, and checks what was sent through backend.last
 * and backend.requests. posts builds the list JSON, fragment finds a pager page by its type
 * argument, and latestPosts waits for the home's 最新 page before rows are read.
 */
package com.java.onebuy.forum;

import static com.java.onebuy.ScreenUser.clickInDialog;
import static com.java.onebuy.ScreenUser.dialog;
import static com.java.onebuy.ScreenUser.idle;
import static com.java.onebuy.ScreenUser.idleFor;
import static com.java.onebuy.ScreenUser.inRow;
import static com.java.onebuy.ScreenUser.nextScreen;
import static com.java.onebuy.ScreenUser.pressEnter;
import static com.java.onebuy.ScreenUser.sendInDialog;
import static com.java.onebuy.ScreenUser.tapInRow;
import static com.java.onebuy.ScreenUser.textInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PersonForum.ForumDetailsAct;
import com.java.onebuy.Project.Person.PersonForum.ForumHomeAct;
import com.java.onebuy.Project.Person.PersonForum.ForumMyPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumOtherPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumPostsAct;
import com.java.onebuy.Project.Person.PersonForum.ForumReplyDetailsAct;
import com.java.onebuy.Project.Person.PersonForum.ForumSearchAct;
import com.java.onebuy.Project.Person.PersonForum.ForumTopicAct;
import com.java.onebuy.Project.Person.PersonForum.PlayActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** Section M: the forum, through its screens against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ForumJobsTest {
    /**
     * Prefix of every success answer: code 0 and an opened data field. Callers append the data and
     * the closing brace, as in OK + "[]}".
     */
    private static final String OK = "{\"code\":0,\"message\":\"ok\",\"data\":";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The session UID 7 is what makes member 7's pages count as one's own in the follow tests.
        backend = ScreenUser.startLoggedIn("tok", "7");
        // Every test starts with posts p1 and p2 and the topics 5 猫咪 and 6 狗狗; a test that needs
        // other lists queues them before opening its screen.
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + posts("p1", "p2") + "}}");
        backend.answer("forum/topic-list", OK + "[{\"topic_id\":\"5\",\"topic_name\":\"猫咪\"},{\"topic_id\":\"6\",\"topic_name\":\"狗狗\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        ScreenUser.stopAndLogOut(backend);
    }

    /** posts as the forum lists answer them; the author of pN is member mpN */
    static String posts(String... ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            list.append(list.length() > 0 ? "," : "").append("{\"post_id\":\"").append(id)
                    .append("\",\"member_id\":\"m").append(id).append("\",\"member_nickname\":\"作者").append(id)
                    .append("\",\"post_title\":\"标题").append(id).append("\",\"post_content\":\"内容\",\"post_video\":\"http://v/").append(id)
                    .append(".mp4\",\"is_ad\":\"0\",\"is_top\":\"0\",\"is_city\":\"0\",\"is_fav\":\"0\",\"is_digg_up\":\"0\","
                            + "\"is_digg_down\":\"0\",\"fans_title_lv\":\"2\",\"fans_title_name\":\"粉丝\",\"post_digg_up\":\"3\","
                            + "\"post_digg_down\":\"1\",\"post_replies\":\"0\",\"post_share\":\"0\",\"post_views\":\"9\","
                            + "\"fans_count\":\"4\",\"is_follow\":\"0\"}");
        }
        return "[" + list + "]";
    }

    /** the fragment of the host whose arguments name this type */
    static Fragment fragment(FragmentActivity act, String type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type"))) {
                return f;
            }
        }
        throw new AssertionError("no fragment of type " + type);
    }

    /** the forum home with its 最新 list loaded */
    private RecyclerView latestPosts(ForumHomeAct act) throws Exception {
        // Type 2 is the 最新 page. The wait needs both posts, and idle then runs the queued
        // main-looper work so that rows are bound before tests read their views.
        RecyclerView posts = fragment(act, "2").getView().findViewById(R.id.rv);
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 2);
        idle();
        return posts;
    }

    /**
     * Reads a URL query parameter; form bodies are read with getBody in the tests instead.
     */
    private static String query(RecordedRequest r, String name) {
        return r.getRequestUrl().queryParameter(name);
    }

    // M1
    @Test
    public void forumHomeShowsTopicsAndTheLatestPosts() throws Exception {
        // The topic strip sits in the activity, while the posts are in the pager's fragments.
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView topics = act.findViewById(R.id.rv);
        TestBackend.await(() -> topics.getAdapter().getItemCount() == 2);
        // The tab at position 1 is selected on open.
        assertEquals(1, ((TabLayout) act.findViewById(R.id.tab)).getSelectedTabPosition());
        RecyclerView posts = latestPosts(act);
        assertEquals("标题p1", textInRow(posts, 0, R.id.title));
        // The fan label joins Lv, the level, two spaces and the title name: level 2 and 粉丝 give
        // "Lv2  粉丝".
        assertEquals("Lv2  粉丝", textInRow(posts, 0, R.id.tx_tv_forum));

        // A topic row opens ForumTopicAct with its id in topic_id and its name in title.
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent topic = shadowOf(act).getNextStartedActivity();
        assertEquals(ForumTopicAct.class.getName(), topic.getComponent().getClassName());
        assertEquals("5", topic.getStringExtra("topic_id"));
        assertEquals("猫咪", topic.getStringExtra("title"));

        EditText search = act.findViewById(R.id.et_search);
        // The keyword is sent trimmed: " 猫 " arrives as 猫.
        pressEnter(act, search, " 猫 ");
        Intent found = shadowOf(act).getNextStartedActivity();
        assertEquals(ForumSearchAct.class.getName(), found.getComponent().getClassName());
        assertEquals("猫", found.getStringExtra("search_msg"));

        // nextScreen gives the class name of the next started activity; the person icon and the
        // post button open these two screens.
        act.findViewById(R.id.icon_person).performClick();
        assertEquals(ForumMyPersonAct.class.getName(), nextScreen(act));
        act.findViewById(R.id.post).performClick();
        assertEquals(ForumPostsAct.class.getName(), nextScreen(act));
    }

    // M1: each tab asks for its own list; an empty page shows the empty view and keeps nothing
    @Test
    public void forumHomeTabsAskTheirTypesAndAnEmptyListShowsTheEmptyView() throws Exception {
        // Empty lists for posts and topics so that every page and the strip load nothing.
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":[]}}");
        backend.answer("forum/topic-list", OK + "[]}");
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        // Waits for three post-list requests and collects their type parameters, which are 1, 2
        // and 3: each page loads its own list, not just the visible one.
        TestBackend.await(() -> backend.requests.stream().filter(r -> r.getPath().contains("post-list")).count() >= 3);
        java.util.Set<String> types = new java.util.HashSet<>();
        for (RecordedRequest r : backend.requests) {
            if (r.getPath().contains("forum/post-list")) {
                types.add(query(r, "type"));
            }
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1", "2", "3")), types);
        // This findViewById reaches the activity's topic strip, which is hidden when the topic
        // list is empty.
        TestBackend.await(() -> act.findViewById(R.id.rv).getVisibility() == View.GONE);
        RecyclerView posts = fragment(act, "2").getView().findViewById(R.id.rv);
        // An empty page leaves one adapter item, the empty view, whose view type is
        // BaseQuickAdapter.EMPTY_VIEW rather than a post.
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 1);
        idle();
        assertEquals(com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW, posts.getAdapter().getItemViewType(0));
    }

    // M2
    @Test
    public void topicFeedShowsTheTopicAndItsPosts() throws Exception {
        // The topic answer carries the topic's desc and photos beside post_list.
        backend.answer("forum/topic-post-list", OK + "{\"topic\":{\"desc\":\"晒晒你家的猫\",\"photos\":\"\"},\"post_list\":" + posts("p3", "p4") + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumTopicAct.class)
                .putExtra("topic_id", "5").putExtra("title", "猫咪").putExtra("topic", 2);
        ForumTopicAct act = Robolectric.buildActivity(ForumTopicAct.class, intent).setup().get();
        // The fragment carries the topic_id 5 as its type argument, which is how fragment finds
        // it.
        Fragment f = fragment(act, "5");
        RecyclerView posts = f.getView().findViewById(R.id.rv);
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 2);
        idle();
        // The request names the topic by topic_id; the header shows the title extra and the
        // answered desc.
        assertEquals("5", query(backend.last("forum/topic-post-list"), "topic_id"));
        assertEquals("猫咪", ((TextView) f.getView().findViewById(R.id.topic_header_title)).getText().toString());
        assertEquals("晒晒你家的猫", ((TextView) f.getView().findViewById(R.id.head_txt_topic)).getText().toString());
        assertEquals("标题p3", textInRow(posts, 0, R.id.title));

        // The post button on a topic opens ForumPostsAct as well.
        act.findViewById(R.id.post).performClick();
        assertEquals(ForumPostsAct.class.getName(), nextScreen(act));
    }

    // M3
    @Test
    public void searchFindsPostsAndUsersAndFollowsAUser() throws Exception {
        // forum/search answers both search types with the same list, so the users page gets p5 and
        // p6 as members mp5 and mp6.
        backend.answer("forum/search", OK + posts("p5", "p6") + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumSearchAct.class).putExtra("search_msg", "猫");
        ForumSearchAct act = Robolectric.buildActivity(ForumSearchAct.class, intent).setup().get();
        // Opening with search_msg runs two searches for the keyword, with search_type 0 and 1; the
        // wait needs both before the types are collected.
        TestBackend.await(() -> backend.requests.stream().filter(r -> r.getPath().contains("forum/search")).count() >= 2);
        java.util.Set<String> kinds = new java.util.HashSet<>();
        for (RecordedRequest r : backend.requests) {
            if (r.getPath().contains("forum/search")) {
                assertEquals("猫", query(r, "keyword"));
                kinds.add(query(r, "search_type"));
            }
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("0", "1")), kinds);
        // The posts page is found by the keyword as its type; the users page is found below by its
        // member_id argument instead.
        RecyclerView found = fragment(act, "猫").getView().findViewById(R.id.rv);
        TestBackend.await(() -> found.getAdapter().getItemCount() == 2);

        // 用户 tab: a new keyword with Enter searches posts and users again, then + 关 注 follows the first one
        ((android.support.v4.view.ViewPager) act.findViewById(R.id.vp)).setCurrentItem(1);
        idle();
        EditText search = act.findViewById(R.id.et_search);
        pressEnter(act, search, "狗");
        // Enter on the users tab still fires both search types with the new keyword; the two
        // separate waits accept either order.
        TestBackend.await(() -> backend.requests.stream().anyMatch(r -> r.getPath().contains("forum/search")
                && "狗".equals(query(r, "keyword")) && "1".equals(query(r, "search_type"))));
        TestBackend.await(() -> backend.requests.stream().anyMatch(r -> r.getPath().contains("forum/search")
                && "狗".equals(query(r, "keyword")) && "0".equals(query(r, "search_type"))));
        Fragment usersTab = act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().containsKey("member_id")).findFirst().get();
        RecyclerView users = usersTab.getView().findViewById(R.id.rv);
        TestBackend.await(() -> users.getAdapter().getItemCount() == 2);
        idle();
        // An unfollowed user shows + 关 注 with spaces. The tap sends the row's member as
        // follower_id, mp5 for row 0, and after the 关注成功 toast the same row reads 已 关 注.
        assertEquals("+ 关 注", textInRow(users, 0, R.id.follow));
        tapInRow(users, 0, R.id.follow);
        TestBackend.await(() -> backend.last("forum/follow") != null);
        assertEquals("mp5", query(backend.last("forum/follow"), "follower_id"));
        TestBackend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已 关 注", textInRow(users, 0, R.id.follow));
    }

    // M1, M2, M3 rule: a post whose only photos are in the ad list binds on the home, topic and search lists
    @Test
    public void aPostWithPhotosOnlyInTheAdListStillShows() throws Exception {
        // replaceFirst adds ad_photos only to p1, the first object. That row binds, and its photo
        // grid stays GONE.
        String list = posts("p1", "p2").replaceFirst("\"is_ad\":\"0\"", "\"is_ad\":\"0\",\"ad_photos\":[\"http://127.0.0.1/a.png\"]");
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + list + "}}");
        RecyclerView home = latestPosts(Robolectric.buildActivity(ForumHomeAct.class).setup().get());
        assertEquals("标题p1", textInRow(home, 0, R.id.title));
        assertEquals(View.GONE, inRow(home, 0, R.id.rv_grid).getVisibility());

        // The same altered list is queued for the topic page and then for search, and each list
        // binds p1 in row 0.
        backend.answer("forum/topic-post-list", OK + "{\"topic\":{\"desc\":\"\",\"photos\":\"\"},\"post_list\":" + list + "}}");
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), ForumTopicAct.class)
                .putExtra("topic_id", "5").putExtra("title", "猫咪").putExtra("topic", 2);
        RecyclerView topicPosts = fragment(Robolectric.buildActivity(ForumTopicAct.class, topic).setup().get(), "5").getView().findViewById(R.id.rv);
        TestBackend.await(() -> topicPosts.getAdapter().getItemCount() == 2);
        assertEquals("标题p1", textInRow(topicPosts, 0, R.id.title));
        assertEquals(View.GONE, inRow(topicPosts, 0, R.id.rv_grid).getVisibility());

        backend.answer("forum/search", OK + list + "}");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ForumSearchAct.class).putExtra("search_msg", "猫");
        RecyclerView found = fragment(Robolectric.buildActivity(ForumSearchAct.class, search).setup().get(), "猫").getView().findViewById(R.id.rv);
        TestBackend.await(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("标题p1", textInRow(found, 0, R.id.title));
    }

    // M4 rule: a post the list sends again without its vote and favourite flags shows them unset
    @Test
    public void aPostWithoutFlagsShowsThemUnset() throws Exception {
        // Both posts start favourited, so row 0 reads 已收藏.
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + posts("p1", "p2").replace("\"is_fav\":\"0\"", "\"is_fav\":\"1\"") + "}}");
        RecyclerView posts = latestPosts(Robolectric.buildActivity(ForumHomeAct.class).setup().get());
        assertEquals("已收藏", textInRow(posts, 0, R.id.fav_txt));
        // The next list drops is_fav altogether. The like tap makes the list be asked again, and
        // both rows must then read 收藏, so a missing flag binds as unset instead of keeping the
        // earlier value.
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + posts("p1", "p2").replace("\"is_fav\":\"0\",", "") + "}}");
        tapInRow(posts, 0, R.id.ll_good);
        TestBackend.await(() -> "收藏".equals(textInRow(posts, 0, R.id.fav_txt)) && "收藏".equals(textInRow(posts, 1, R.id.fav_txt)));
    }

    // M4
    @Test
    public void aPostIsLikedFavouritedRepliedToAndShared() throws Exception {
        // post/digg answers new counts, but the row count checked below comes from the reloaded
        // list.
        backend.answer("post/digg", OK + "{\"post_digg_up\":\"4\",\"post_digg_down\":\"1\"}}");
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView posts = latestPosts(act);
        // from now on the server counts the like (the list is asked again after it)
        String liked = posts("p1", "p2").replaceFirst("\"is_digg_up\":\"0\"", "\"is_digg_up\":\"1\"")
                .replaceFirst("\"post_digg_up\":\"3\"", "\"post_digg_up\":\"4\"");
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + liked + "}}");

        // ll_good sends post/digg with post_digg_type 0 for the row's post, and the row shows 4
        // once the queued liked list comes back.
        tapInRow(posts, 0, R.id.ll_good);
        TestBackend.await(() -> backend.last("post/digg") != null);
        assertEquals("p1", query(backend.last("post/digg"), "post_id"));
        assertEquals("0", query(backend.last("post/digg"), "post_digg_type"));
        TestBackend.await(() -> "4".equals(textInRow(posts, 0, R.id.good_num)));
        // Queued before the favourite tap so that the reload after it shows p1 as favourited.
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + liked.replaceFirst("\"is_fav\":\"0\"", "\"is_fav\":\"1\"") + "}}");

        tapInRow(posts, 0, R.id.ll_fav);
        TestBackend.await(() -> backend.last("forum/fav") != null);
        assertEquals("p1", query(backend.last("forum/fav"), "post_id"));
        TestBackend.await(() -> "已收藏".equals(textInRow(posts, 0, R.id.fav_txt)));
        // The favourite leaves a dialog showing, which is dismissed before the next tap.
        dialog().dismiss();

        tapInRow(posts, 1, R.id.ll_reply);
        // The looper is advanced 1600 ms before waiting for forum/reply. The body is form-encoded,
        // so the text is compared in URL-encoded form.
        sendInDialog("说得好");
        idleFor(1600);
        TestBackend.await(() -> backend.last("forum/reply") != null);
        String reply = backend.last("forum/reply").getBody().readUtf8();
        assertTrue(reply, reply.contains("post_id=p2") && reply.contains("post_reply_content=" + java.net.URLEncoder.encode("说得好", "UTF-8")));
        TestBackend.await(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        // Sharing posts a body of only post_id=p2, and the toast starts with a space.
        tapInRow(posts, 1, R.id.ll_share);
        TestBackend.await(() -> backend.last("post/share-num") != null);
        assertEquals("post_id=p2", backend.last("post/share-num").getBody().readUtf8());
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    // M4: a like after a second page asks for page 1 again, so each post is listed once
    @Test
    public void aLikeAfterASecondPageListsEachPostOnce() throws Exception {
        // Page 1 holds p1 and p2; two upward drags load page 2 with p3 and p4, giving four rows.
        backend.answer("post/digg", OK + "{\"post_digg_up\":\"4\",\"post_digg_down\":\"1\"}}");
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView posts = latestPosts(act);
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + posts("p3", "p4") + "}}");
        ScreenUser.drag(posts, -600);
        ScreenUser.drag(posts, -600);
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 4);
        // The list is reset to p1 and p2 before the like. The like reloads page 1, so after 500 ms
        // of looper time the adapter holds 2 rows, not 6.
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + posts("p1", "p2") + "}}");

        tapInRow(posts, 0, R.id.ll_good);
        TestBackend.await(() -> backend.last("post/digg") != null && "1".equals(query(backend.last("forum/post-list"), "page")));
        idleFor(500);
        assertEquals(2, posts.getAdapter().getItemCount());
    }

    // M4: a report needs the user's confirmation; an unfavourite sends cancel-fav
    @Test
    public void aReportWaitsForConfirmationAndAFavouriteIsTakenBack() throws Exception {
        // Both posts start favourited so that the later ll_fav tap takes the unfavourite path.
        backend.answer("forum/post-list", OK + "{\"msg\":\"\",\"list\":" + posts("p1", "p2").replace("\"is_fav\":\"0\"", "\"is_fav\":\"1\"") + "}}");
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView posts = latestPosts(act);
        assertEquals("已收藏", textInRow(posts, 0, R.id.fav_txt));

        // ll_reward is clicked and the looper idled before forum_list_jb can be tapped in the row.
        inRow(posts, 0, R.id.ll_reward).performClick();
        idle();
        tapInRow(posts, 0, R.id.forum_list_jb);
        // 取消 sends nothing. Only the second report, confirmed with 确认, sends forum/alarm for p1
        // and toasts 举报成功.
        clickInDialog("取消");
        tapInRow(posts, 0, R.id.forum_list_jb);
        assertNull(backend.last("forum/alarm"));
        clickInDialog("确认");
        TestBackend.await(() -> backend.last("forum/alarm") != null);
        assertEquals("p1", query(backend.last("forum/alarm"), "post_id"));
        TestBackend.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        // On a favourited post the tap sends forum/cancel-fav and never forum/fav.
        tapInRow(posts, 0, R.id.ll_fav);
        TestBackend.await(() -> backend.last("forum/cancel-fav") != null);
        assertNull(backend.last("forum/fav"));
        TestBackend.await(() -> "收藏".equals(textInRow(posts, 0, R.id.fav_txt)));
    }

    // M5
    @Test
    public void aPostIsTippedWithPoints() throws Exception {
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView posts = latestPosts(act);
        inRow(posts, 0, R.id.ll_reward).performClick();
        idle();
        // forum_list_ds opens the tip dialog, and ll_ten fills reward_quota with 10.
        tapInRow(posts, 0, R.id.forum_list_ds);
        View tip = dialog().getWindow().getDecorView();
        tip.findViewById(R.id.ll_ten).performClick();
        assertEquals("10", ((EditText) tip.findViewById(R.id.reward_quota)).getText().toString());
        // Points are the default kind: the body has donate_type 1 and donate_point 10 but no
        // donate_amount, and the dialog closes after 打赏成功.
        tip.findViewById(R.id.send).performClick();
        TestBackend.await(() -> backend.last("forum/donate") != null);
        String sent = backend.last("forum/donate").getBody().readUtf8();
        assertTrue(sent, sent.contains("post_id=p1") && sent.contains("donate_type=1") && sent.contains("donate_point=10")
                && !sent.contains("donate_amount"));
        TestBackend.await(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    // M5: an amount too long for an int is sent as typed, and the tip dialog does not fail
    @Test
    public void aLongTipAmountIsSentAsTyped() throws Exception {
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView posts = latestPosts(act);
        inRow(posts, 0, R.id.ll_reward).performClick();
        idle();
        tapInRow(posts, 0, R.id.forum_list_ds);
        View tip = dialog().getWindow().getDecorView();
        ((EditText) tip.findViewById(R.id.reward_quota)).setText("12345678901");
        tip.findViewById(R.id.send).performClick();
        TestBackend.await(() -> backend.last("forum/donate") != null);
        assertTrue(backend.last("forum/donate").getBody().readUtf8().contains("donate_point=12345678901"));
    }

    // M5: no amount, no tip; 余额 sends an amount; the server's refusal is shown
    @Test
    public void aTipNeedsAnAmountAndMayBeInBalance() throws Exception {
        // Code 1 refuses the tip, and its message becomes the toast.
        backend.answer("forum/donate", "{\"code\":1,\"message\":\"余额不足\"}");
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView posts = latestPosts(act);
        inRow(posts, 1, R.id.ll_reward).performClick();
        idle();
        tapInRow(posts, 1, R.id.forum_list_ds);
        View tip = dialog().getWindow().getDecorView();
        // Send with an empty amount only toasts 请输入打赏额度 and sends nothing.
        tip.findViewById(R.id.send).performClick();
        idle();
        assertEquals("请输入打赏额度", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("forum/donate"));

        // turn_choose switches to balance: the label reads 余额打赏, and the body then has donate_type
        // 2 and donate_amount 7 for p2, the post in row 1.
        tip.findViewById(R.id.turn_choose).performClick();
        assertEquals("余额打赏", ((TextView) tip.findViewById(R.id.jf_choose)).getText().toString());
        ((EditText) tip.findViewById(R.id.reward_quota)).setText("7");
        tip.findViewById(R.id.send).performClick();
        TestBackend.await(() -> backend.last("forum/donate") != null);
        String sent = backend.last("forum/donate").getBody().readUtf8();
        assertTrue(sent, sent.contains("post_id=p2") && sent.contains("donate_type=2") && sent.contains("donate_amount=7"));
        TestBackend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the dialog stays open for another try.
        assertTrue(dialog().isShowing());
    }

    // M6, Q8
    @Test
    public void aPostOpensItsDetailItsVideoAndItsAuthor() throws Exception {
        ForumHomeAct act = Robolectric.buildActivity(ForumHomeAct.class).setup().get();
        RecyclerView posts = latestPosts(act);

        // The row opens ForumDetailsAct with post_id, and that screen reports the view through
        // forum/view for the same post.
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ForumDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("post_id"));
        Robolectric.buildActivity(ForumDetailsAct.class, detail).setup();
        TestBackend.await(() -> backend.last("forum/view") != null);
        assertEquals("p1", query(backend.last("forum/view"), "post_id"));

        // r_ll opens PlayActivity with the post_video address, and while loading the player shows
        // 加载中....
        tapInRow(posts, 0, R.id.r_ll);
        Intent video = shadowOf(act).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://v/p1.mp4", video.getStringExtra("url"));
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, video).setup().get();
        assertEquals("加载中...", ((TextView) player.findViewById(R.id.play_tips)).getText().toString());

        // The avatar opens ForumOtherPersonAct for mp1; once UID equals the author, it opens
        // ForumMyPersonAct instead.
        tapInRow(posts, 0, R.id.img);
        Intent author = shadowOf(act).getNextStartedActivity();
        assertEquals(ForumOtherPersonAct.class.getName(), author.getComponent().getClassName());
        assertEquals("mp1", author.getStringExtra("other_id"));
        PersonalInfo.UID = "mp1";
        tapInRow(posts, 0, R.id.img);
        assertEquals(ForumMyPersonAct.class.getName(), nextScreen(act));
    }

    // M6 rule: a floor nobody has answered (no son_list) shows without 查看全部
    @Test
    public void aFloorWithoutAnswersShows() throws Exception {
        // The floor has no son_list, and floor "2" renders as 第2楼.
        backend.answer("forum/get-reply", OK + "[{\"post_reply_id\":\"r1\",\"floor\":\"2\",\"is_digg\":\"0\",\"is_hot\":\"0\","
                + "\"member_nickname\":\"甲\",\"post_reply_content\":\"第一\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailsAct.class).putExtra("post_id", "p1");
        ForumDetailsAct act = Robolectric.buildActivity(ForumDetailsAct.class, intent).setup().get();
        RecyclerView floors = act.findViewById(R.id.rv_reply);
        TestBackend.await(() -> floors.getAdapter().getItemCount() == 1);
        assertEquals("第2楼", textInRow(floors, 0, R.id.floor));
        assertEquals(View.GONE, inRow(floors, 0, R.id.check_all).getVisibility());
    }

    // Q8: a post without a usable video address
    @Test
    public void thePlayerSaysWhenTheVideoAddressIsEmpty() {
        // An empty url gives 视频地址无效 instead of 加载中....
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("url", "");
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        assertEquals("视频地址无效", ((TextView) player.findViewById(R.id.play_tips)).getText().toString());
    }

    /**
     * Member page answer with %s for member_uid, filled by String.format; 7 matches the session
     * UID and 88 does not.
     */
    private static final String CENTER = OK + "{\"post_count\":\"3\",\"follower_count\":\"2\",\"join_count\":\"1\",\"fav_count\":\"5\","
            + "\"member_nickname\":\"小明\",\"member_slogan\":\"你好\",\"fans_count\":\"8\",\"member_uid\":\"%s\",\"is_follow\":\"0\"}}";

    // M7
    @Test
    public void myForumPageOpensOnTheChosenTabAndSwitchesTabs() throws Exception {
        backend.answer("forum/center-data", String.format(CENTER, "7"));
        backend.answer("forum/center-fav-list", OK + posts("p7") + "}");
        backend.answer("forum/center-post-list", OK + posts("p8", "p9") + "}");
        // forum_type 3 opens on the fourth tab, 已收藏, so the one-post favourite list loads first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumMyPersonAct.class).putExtra("forum_type", "3");
        ForumMyPersonAct act = Robolectric.buildActivity(ForumMyPersonAct.class, intent).setup().get();
        TestBackend.await(() -> "小明".equals(((TextView) act.findViewById(R.id.name)).getText().toString()));
        // One's own page asks center-data with member_id 0, not with the UID.
        assertEquals("0", query(backend.last("forum/center-data"), "member_id"));
        // fans_count 8 renders as 8个粉丝, and tab 3 shows fav_count 5.
        assertEquals("8个粉丝", ((TextView) act.findViewById(R.id.fans)).getText().toString());
        assertEquals("你好", ((TextView) act.findViewById(R.id.sign)).getText().toString());
        RecyclerView tabs = act.findViewById(R.id.rv_tab);
        RecyclerView posts = act.findViewById(R.id.rv_post);
        TestBackend.await(() -> tabs.getAdapter().getItemCount() == 4 && posts.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("已收藏", textInRow(tabs, 3, R.id.txt));
        assertEquals("5", textInRow(tabs, 3, R.id.count));
        assertEquals("标题p7", textInRow(posts, 0, R.id.title));

        // Tab 0 loads center-post-list, again with member_id 0, giving p8 and p9; tab 1 asks for
        // center-follower-list.
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.await(() -> backend.last("forum/center-post-list") != null && posts.getAdapter().getItemCount() == 2);
        assertEquals("0", query(backend.last("forum/center-post-list"), "member_id"));
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.await(() -> backend.last("forum/center-follower-list") != null);
    }

    // M7: the signature is at most 15 characters; a session the server refuses (101) asks to log in again
    @Test
    public void mySignatureIsCheckedAndARefusedSessionLogsOut() throws Exception {
        backend.answer("forum/center-data", String.format(CENTER, "7"));
        backend.answer("forum/center-post-list", OK + posts("p8") + "}");
        ForumMyPersonAct act = Robolectric.buildActivity(ForumMyPersonAct.class).setup().get();
        TestBackend.await(() -> "小明".equals(((TextView) act.findViewById(R.id.name)).getText().toString()));

        // ll_sign opens the signature dialog. The first text has 16 characters, so it is refused
        // with 输入内容15字以内 and nothing is sent.
        act.findViewById(R.id.ll_sign).performClick();
        idle();
        sendInDialog("一二三四五六七八九十一二三四五六");
        // Looper time is advanced 2100 ms before the outcome is checked.
        idleFor(2100);
        assertEquals("输入内容15字以内", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("forum/update-slogan"));
        // 每天开心 has 4 characters; it is posted URL-encoded as member_slogan and then shown in sign.
        sendInDialog("每天开心");
        idleFor(2100);
        TestBackend.await(() -> backend.last("forum/update-slogan") != null);
        assertEquals("member_slogan=" + java.net.URLEncoder.encode("每天开心", "UTF-8"), backend.last("forum/update-slogan").getBody().readUtf8());
        TestBackend.await(() -> "每天开心".equals(((TextView) act.findViewById(R.id.sign)).getText().toString()));

        // A later center-data answer with code 101 blanks TOKEN and UID and shows 您的帐号异常.
        backend.answer("forum/center-data", "{\"code\":101,\"message\":\"请重新登录\"}");
        Robolectric.buildActivity(ForumMyPersonAct.class).setup();
        TestBackend.await(() -> "".equals(PersonalInfo.TOKEN));
        assertEquals("", PersonalInfo.UID);
        assertTrue(ScreenUser.dialogShows("您的帐号异常"));
    }

    // M7: a new cover is picked (cropped 3:2 by the picker) and uploaded
    @Test
    public void myCoverIsChangedFromAPickedImage() throws Exception {
        backend.answer("forum/center-data", String.format(CENTER, "7"));
        backend.answer("forum/center-post-list", OK + "[]}");
        ForumMyPersonAct act = Robolectric.buildActivity(ForumMyPersonAct.class).setup().get();
        // change_bg starts ACTION_GET_CONTENT. The result handed back is a 30 by 20 PNG written to
        // the cache dir and passed as a file Uri.
        act.findViewById(R.id.change_bg).performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(act).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        TestBackend.await(() -> backend.last("forum/update-cover") != null);
        String sent = backend.last("forum/update-cover").getBody().readUtf8();
        // Checks only that member_cover is present and non-empty, not its encoding.
        assertTrue(sent, sent.startsWith("member_cover=") && sent.length() > "member_cover=".length());
        TestBackend.await(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // M8
    @Test
    public void anotherMembersPageIsFollowedAndUnfollowed() throws Exception {
        // member_uid 88 differs from the session UID, so the button shows 关注, and both list
        // requests name member 88.
        backend.answer("forum/center-data", String.format(CENTER, "88"));
        backend.answer("forum/center-post-list", OK + posts("p10") + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumOtherPersonAct.class).putExtra("other_id", "88");
        ForumOtherPersonAct act = Robolectric.buildActivity(ForumOtherPersonAct.class, intent).setup().get();
        TextView follow = act.findViewById(R.id.follow_txt);
        TestBackend.await(() -> "关注".equals(follow.getText().toString()));
        assertEquals("88", query(backend.last("forum/center-data"), "member_id"));
        assertEquals("88", query(backend.last("forum/center-post-list"), "member_id"));
        assertEquals("小明", ((TextView) act.findViewById(R.id.name)).getText().toString());
        RecyclerView posts = act.findViewById(R.id.rv_post);
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 1);

        // Each tap toggles: first forum/follow and then forum/cancel-follow, both with follower_id
        // 88, while the label flips between 已关注 and 关注.
        follow.performClick();
        TestBackend.await(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("88", query(backend.last("forum/follow"), "follower_id"));
        follow.performClick();
        TestBackend.await(() -> "关注".equals(follow.getText().toString()));
        assertEquals("88", query(backend.last("forum/cancel-follow"), "follower_id"));
    }

    // M8: one's own page hides the follow button
    @Test
    public void myOwnPageOpenedAsAnotherHidesFollow() throws Exception {
        backend.answer("forum/center-data", String.format(CENTER, "7"));
        backend.answer("forum/center-post-list", OK + "[]}");
        // other_id 7 equals the session UID, so the follow button is GONE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumOtherPersonAct.class).putExtra("other_id", "7");
        ForumOtherPersonAct act = Robolectric.buildActivity(ForumOtherPersonAct.class, intent).setup().get();
        TestBackend.await(() -> "小明".equals(((TextView) act.findViewById(R.id.name)).getText().toString()));
        assertEquals(View.GONE, act.findViewById(R.id.follow_txt).getVisibility());
    }

    // M9
    @Test
    public void aPostIsCreatedUnderATopic() throws Exception {
        // The create answer has empty a and b messages; before anything is tapped, the screen
        // loads the two topics and asks qiniu/gettoken.
        backend.answer("forum/create", OK + "{\"msg\":{\"a\":\"\",\"b\":\"\"}}}");
        ForumPostsAct act = Robolectric.buildActivity(ForumPostsAct.class).setup().get();
        RecyclerView topics = act.findViewById(R.id.rv_topic);
        TestBackend.await(() -> topics.getAdapter().getItemCount() == 2 && backend.last("qiniu/gettoken") != null);
        idle();
        // Tapping topic 5 writes #猫咪# into the title.
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditText title = act.findViewById(R.id.title);
        assertEquals("#猫咪#", title.getText().toString());
        ((EditText) act.findViewById(R.id.words)).setText("今天带猫咪去公园");

        // one picture from the gallery
        RecyclerView pictures = act.findViewById(R.id.recycler);
        // Cell 0 of the picture grid opens the chooser, and 图片 picks from the gallery; the grid
        // grows from one cell to two once the picture arrives.
        ScreenUser.inRow(pictures, 0, R.id.fiv).performClick();
        clickInDialog("图片");
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(act).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        TestBackend.await(() -> pictures.getAdapter().getItemCount() == 2);

        // Publish sends type 0 and topic_id 5 with the title and text. The body is URL-decoded
        // before matching.
        act.findViewById(R.id.toolbar_right_rv).performClick();
        TestBackend.await(() -> backend.last("forum/create") != null);
        String sent = java.net.URLDecoder.decode(backend.last("forum/create").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("type=0") && sent.contains("topic_id=5") && sent.contains("post_title=#猫咪#")
                && sent.contains("post_content=今天带猫咪去公园"));
        // The regex pulls the bracketed post_photos array out of the decoded body; it holds one
        // non-empty entry for the one picture.
        com.google.gson.JsonArray photos = new com.google.gson.JsonParser().parse(sent.replaceFirst("(?s).*post_photos=(\\[[^]]*]).*", "$1")).getAsJsonArray();
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getAsString().length() > 0);
        TestBackend.await(() -> "发帖成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    // M9: title and at least 5 characters of text are needed; a 晒单 names its order
    @Test
    public void aPostNeedsTextAndAShowOffNamesItsOrder() throws Exception {
        // Message a, 获得10积分, is shown in a dialog after a successful post.
        backend.answer("forum/create", OK + "{\"msg\":{\"a\":\"获得10积分\",\"b\":\"\"}}}");
        // tid and gid make the post a 晒单: the title is #晒单#, and the body carries goods_issue_id
        // 31 and goods_id 41.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPostsAct.class).putExtra("tid", "31").putExtra("gid", "41");
        ForumPostsAct act = Robolectric.buildActivity(ForumPostsAct.class, intent).setup().get();
        EditText title = act.findViewById(R.id.title);
        assertEquals("#晒单#", title.getText().toString());
        EditText words = act.findViewById(R.id.words);
        // 好用 has 2 characters, below 5, so publish only toasts and sends nothing.
        words.setText("好用");
        act.findViewById(R.id.toolbar_right_rv).performClick();
        idle();
        assertEquals("正文内容至少5个字符", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("forum/create"));

        words.setText("杯子很好用，推荐");
        act.findViewById(R.id.toolbar_right_rv).performClick();
        TestBackend.await(() -> backend.last("forum/create") != null);
        String sent = backend.last("forum/create").getBody().readUtf8();
        assertTrue(sent, sent.contains("goods_issue_id=31") && sent.contains("goods_id=41"));
        TestBackend.await(() -> ScreenUser.dialogShows("获得10积分"));
        // 确认 in the result dialog finishes the screen.
        clickInDialog("确认");
        assertTrue(act.isFinishing());
    }

    // M10
    @Test
    public void aReplyThreadIsLikedAnsweredAndAReplyDeleted() throws Exception {
        // Thread r1 has 12 likes and two answers; only s2 is marked is_my_reply 1.
        backend.answer("forum/reply-detail", OK + "{\"post_reply_id\":\"r1\",\"post_reply_digg_up\":\"12\",\"is_digg\":\"0\","
                + "\"member_nickname\":\"楼主\",\"post_reply_content\":\"第一\",\"post_reply_create_at\":\"刚刚\",\"son_list\":["
                + "{\"post_reply_id\":\"s1\",\"member_nickname\":\"甲\",\"son_content\":\"同意\",\"is_my_reply\":\"0\"},"
                + "{\"post_reply_id\":\"s2\",\"member_nickname\":\"我\",\"son_content\":\"对\",\"is_my_reply\":\"1\"}]}}");
        // pos 2 is shown as 3楼, one more than the position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumReplyDetailsAct.class)
                .putExtra("pos", 2).putExtra("post_id", "p1").putExtra("post_reply_id", "r1");
        ForumReplyDetailsAct act = Robolectric.buildActivity(ForumReplyDetailsAct.class, intent).setup().get();
        RecyclerView sons = act.findViewById(R.id.rv_replys);
        TextView content = ScreenUser.fixed(act, R.id.content);
        TestBackend.await(() -> "第一".equals(content.getText().toString()));
        assertEquals("刚刚", ((TextView) ScreenUser.fixed(act, R.id.time)).getText().toString());
        assertEquals("3楼", ((TextView) act.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals("r1", query(backend.last("forum/reply-detail"), "post_reply_id"));
        assertEquals(2, sons.getAdapter().getItemCount());

        // good_btn sends post/reply-digg for r1, and the count goes from 12 to 13.
        act.findViewById(R.id.good_btn).performClick();
        TestBackend.await(() -> "13".equals(((TextView) act.findViewById(R.id.good_count)).getText().toString()));
        assertEquals("r1", query(backend.last("post/reply-digg"), "post_reply_id"));

        // A reply here posts both post_id and post_reply_id, after which the thread is asked
        // again, giving two reply-detail requests.
        act.findViewById(R.id.reply_btn).performClick();
        idle();
        sendInDialog("顶");
        idleFor(1600);
        TestBackend.await(() -> backend.last("forum/reply") != null);
        String reply = backend.last("forum/reply").getBody().readUtf8();
        assertTrue(reply, reply.contains("post_id=p1") && reply.contains("post_reply_id=r1"));
        TestBackend.await(() -> backend.requests.stream().filter(r -> r.getPath().contains("reply-detail")).count() == 2);

        idle();
        // A long press on another member's answer opens no popup; on one's own answer, s2, the
        // popup offers 删除, which sends delete-reply for s2.
        sons.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        sons.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        ScreenUser.clickInPopup("删除");
        TestBackend.await(() -> backend.last("forum/delete-reply") != null);
        assertEquals("s2", query(backend.last("forum/delete-reply"), "post_reply_id"));
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // M7: on the 关注 tab, + 关 注 follows the member of that row, however few posts were listed before
    @Test
    public void myFollowedTabFollowsTheTappedMember() throws Exception {
        // The follower list reuses posts, so row 1 is member mu2.
        backend.answer("forum/center-data", String.format(CENTER, "7"));
        backend.answer("forum/center-post-list", OK + posts("p8") + "}");
        backend.answer("forum/center-follower-list", OK + posts("u1", "u2") + "}");
        ForumMyPersonAct act = Robolectric.buildActivity(ForumMyPersonAct.class).setup().get();
        RecyclerView tabs = act.findViewById(R.id.rv_tab);
        RecyclerView rows = act.findViewById(R.id.rv_post);
        TestBackend.await(() -> tabs.getAdapter().getItemCount() == 4 && rows.getAdapter().getItemCount() == 1);
        idle();
        // Tab 1 replaces the one-post list with two follower rows; the tap on row 1 must name mu2
        // even though the earlier list had a single row.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        idle();
        tapInRow(rows, 1, R.id.follow);
        TestBackend.await(() -> backend.last("forum/follow") != null);
        assertEquals("mu2", query(backend.last("forum/follow"), "follower_id"));
        TestBackend.await(() -> "已 关 注".equals(textInRow(rows, 1, R.id.follow)));
    }

    // M3: 已 关 注 on a found user unfollows, and the row offers + 关 注 again
    @Test
    public void aFoundUserIsUnfollowedAndCanBeFollowedAgain() throws Exception {
        // is_follow 1 makes the found user show 已 关 注.
        backend.answer("forum/search", OK + posts("p5").replace("\"is_follow\":\"0\"", "\"is_follow\":\"1\"") + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumSearchAct.class).putExtra("search_msg", "猫");
        ForumSearchAct act = Robolectric.buildActivity(ForumSearchAct.class, intent).setup().get();
        ((android.support.v4.view.ViewPager) act.findViewById(R.id.vp)).setCurrentItem(1);
        idle();
        Fragment usersTab = act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().containsKey("member_id")).findFirst().get();
        RecyclerView users = usersTab.getView().findViewById(R.id.rv);
        TestBackend.await(() -> users.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("已 关 注", textInRow(users, 0, R.id.follow));
        // The first tap sends cancel-follow, and the row flips to + 关 注; the second tap sends
        // follow for mp5.
        tapInRow(users, 0, R.id.follow);
        TestBackend.await(() -> backend.last("forum/cancel-follow") != null);
        TestBackend.await(() -> "+ 关 注".equals(textInRow(users, 0, R.id.follow)));
        tapInRow(users, 0, R.id.follow);
        TestBackend.await(() -> backend.last("forum/follow") != null);
        assertEquals("mp5", query(backend.last("forum/follow"), "follower_id"));
    }

    // M10: a liked floor sends no second like
    @Test
    public void aLikedFloorIsLikedOnce() throws Exception {
        // The floor starts with 12 likes and is not yet liked, so the first tap raises the count
        // to 13.
        backend.answer("forum/reply-detail", OK + "{\"post_reply_id\":\"r1\",\"post_reply_digg_up\":\"12\",\"is_digg\":\"0\",\"son_list\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumReplyDetailsAct.class)
                .putExtra("pos", 2).putExtra("post_id", "p1").putExtra("post_reply_id", "r1");
        ForumReplyDetailsAct act = Robolectric.buildActivity(ForumReplyDetailsAct.class, intent).setup().get();
        TextView count = act.findViewById(R.id.good_count);
        TestBackend.await(() -> "12".equals(count.getText().toString()));
        act.findViewById(R.id.good_btn).performClick();
        TestBackend.await(() -> "13".equals(count.getText().toString()));
        // A second tap on the liked floor sends nothing; after a second of wall time and an idle,
        // exactly one reply-digg request exists.
        act.findViewById(R.id.good_btn).performClick();
        Thread.sleep(1000);
        idle();
        assertEquals(1, backend.requests.stream().filter(r -> r.getPath().contains("post/reply-digg")).count());
    }
}
