/*
 * Drives the quiz game's screens end to end under Robolectric, each scenario opening a screen,
 * feeding it canned HTTP answers and socket messages, then checking the views it shows, the
 * requests it sends and the activities it starts. HTTP replies are set per path with
 * backend.answer before the screen that asks for them opens, and socket traffic is pushed with
 * QuizServer.send and read back with QuizServer.next, which yields the next outgoing message of a
 * given type. Screens are opened through the shared ScreenUser, and started intents are usually
 * fed back into play.open to step on to the next screen. Setup logs in as token tok and member 7,
 * which is why so many assertions expect those two values.
 */
package com.java.onebuy.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.PalaceNomination.Adventure.AdventureAct;
import com.java.onebuy.Project.Game.PalaceNomination.Adventure.AdventureMatchActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Adventure.AdventureMatchAnswerAct;
import com.java.onebuy.Project.Game.PalaceNomination.Adventure.AdventureResultAct;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchAct;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchAnswerAct;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchWaitingAct;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonResultAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.CountDownActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollMatchAnswerAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollRankAct;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationGameAct;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceWaitFriendAct;
import com.java.onebuy.Project.Game.PalaceNomination.PropActivity;
import com.java.onebuy.Project.Game.PalaceNomination.RadarChartAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.PersonScore.JFRechargeAct;
import com.java.onebuy.Project.WebPage.ComJbPersonAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;
import com.java.onebuy.Websocket.V4Model.Adventure.CGQuestiomModel;
import com.java.onebuy.Websocket.V4Model.Common.CommonShareModel;
import com.java.onebuy.Websocket.V4Model.Common.QuestionModel;
import com.java.onebuy.Websocket.V4Model.Common.ResultModel;
import com.java.onebuy.Websocket.V4Model.Common.SCModel;
import com.java.onebuy.Websocket.V4Model.Name.GuanQuestionModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** H1–H13: the 金榜题名 quiz game through its screens, against the back-end stand-in and the quiz socket server */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {
    /**
     * Opens and closes the screens of one scenario; tearDown relies on it to close every screen a
     * test opened before the session is stopped.
     */
    private final ScreenUser play = new ScreenUser();
    /**
     * Recording back end for one scenario; answer() sets a path's reply and last() returns the
     * most recent request on a path, or null while none came in.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Logs in as token tok and member id 7; the X-TOKEN header, member_token fields and
        // member_id=7 / uid=7 form values asserted below all trace back to these two arguments.
        backend = ScreenUser.startLoggedIn("tok", "7");
        // The socket side is attached after login so the quiz screens find it when they connect
        // with the session's token.
        QuizServer.attach();
        // Clears the record of started activities so each started() lookup in this scenario sees
        // only intents launched here.
        ScreenUser.clearStarted();
    }

    @After
    public void tearDown() throws Exception {
        // Screens are closed before the back end stops, so any request or socket message they send
        // while closing still reaches a running server.
        play.closeAll();
        ScreenUser.stopAndLogOut(backend);
        // CURRENT_FLAG is static and some scenarios leave it at DEFAULT; resetting it here keeps
        // one scenario's value from leaking into the next.
        WSCallback1.CURRENT_FLAG = "";
    }

    // H1: the quiz hub connects the socket, shows the player's power and the three mode cards
    @Test
    public void hubShowsPowerAndModes() throws Exception {
        // Opening the hub is what connects the quiz socket; awaitOpen waits for that connection
        // before the back-end requests are checked.
        PalaceNominationGameAct hub = play.open(PalaceNominationGameAct.class);
        QuizServer.awaitOpen();
        // The hub loads both info and rule; waiting on both keeps the later assertions from racing
        // either request.
        TestBackend.await(() -> backend.last("question/info") != null && backend.last("question/rule") != null);
        // The name arrives asynchronously from question/info, so the check polls rather than
        // reading the view once.
        TestBackend.await(() -> ScreenUser.text(hub, R.id.user_name).equals("username1"));
        assertEquals("段位:power_name1", ScreenUser.text(hub, R.id.lv));
        assertEquals("tok", backend.last("question/info").getHeader("X-TOKEN"));

        // The pager must hold one page per mode; three is the count of mode cards the hub builds.
        ViewPager pager = hub.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Settling lets the pager lay out its pages, since card() only searches pages that are
        // already attached as children.
        ScreenUser.settle();
        View ranked = card(pager, "「排位赛」");
        assertEquals("cg1", ((TextView) ranked.findViewById(R.id.txt_ruler)).getText().toString());
        // Joining the ranked card starts the topic picker for a ranked match.
        ScreenUser.click(ranked.findViewById(R.id.join));
        assertNotNull(ScreenUser.started(CommonMatchAct.class));

        // Tapping the level text shows a dialog and loads the ranking behind it.
        ScreenUser.click(hub.findViewById(R.id.lv));
        assertNotNull(ScreenUser.dialog());
        TestBackend.await(() -> backend.last("question/rank") != null);
        // The avatar leads to the gold-coin web page covered in H12.
        ScreenUser.click(hub.findViewById(R.id.head_img));
        assertNotNull(ScreenUser.started(ComJbPersonAct.class));
    }

    // H1: a lost session (code 101) shows the re-login notice, forgets the session and leads to the login
    @Test
    public void hubWithALostSessionAsksToLogIn() throws Exception {
        // Code 101 is the lost-session answer; the hub reacts to it rather than to the message
        // text.
        backend.answer("question/info", "{\"code\":101,\"message\":\"token失效\"}");
        play.open(PalaceNominationGameAct.class);
        TestBackend.await(() -> "您的帐号异常".equals(ScreenUser.notice()));
        // Both the token and the uid are cleared to empty strings, so a later screen cannot reuse
        // the dead session.
        assertEquals("", PersonalInfo.TOKEN);
        assertEquals("", PersonalInfo.UID);
        // sure1 is the confirm button of the notice dialog, and confirming it is what opens the
        // login screen.
        ScreenUser.click(ScreenUser.dialog().findViewById(R.id.sure1));
        assertNotNull(ScreenUser.started(LoginAct.class));
    }

    /**
     * Finds the mode page whose txt_item title equals the given text, for example 「排位赛」 for the
     * ranked card; only attached children are searched, so callers settle the pager first, and a
     * missing card fails the scenario with an AssertionError naming the title.
     */
    private static View card(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TextView text = page.findViewById(R.id.txt_item);
            // The null check skips children that have no title view instead of failing on them.
            if (text != null && text.getText().toString().equals(title)) {
                return page;
            }
        }
        throw new AssertionError("no card " + title);
    }

    // H2: pick a topic, match over the socket, meet the opponent, and the first question opens the answer screen
    @Test
    public void rankedMatchFindsAnOpponent() throws Exception {
        // Two topics with ids 5 and 6; picking row 1 below must therefore send id 6.
        backend.answer("question/ranking", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"id\":\"5\",\"title\":\"娱乐\"},{\"id\":\"6\",\"title\":\"体育\"}]}");
        CommonMatchAct topics = play.open(CommonMatchAct.class);
        QuizServer.awaitOpen();
        RecyclerView list = topics.findViewById(R.id.rv);
        // Rows appear only after question/ranking answers, so the count is polled until both
        // topics are listed.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // Selecting row 1 picks the second topic; pp is the 匹配 button that then starts matching.
        ScreenUser.click(ScreenUser.row(list, 1).findViewById(R.id.img));
        ScreenUser.click(topics.findViewById(R.id.pp));
        Intent waiting = ScreenUser.started(PalaceNominationWaitAct.class);
        // Type carries the chosen topic id and come "0" marks a ranked match, unlike "1" for named
        // contests and "2" for adventure levels below.
        assertEquals("6", waiting.getStringExtra("type"));
        assertEquals("0", waiting.getStringExtra("come"));

        PalaceNominationWaitAct wait = play.open(PalaceNominationWaitAct.class, waiting);
        // The waiting room announces itself on the socket as a ranking message carrying the token,
        // the topic id and status "0" for a ranked, not a friend, match.
        JsonObject join = QuizServer.next("ranking");
        assertEquals("tok", join.get("member_token").getAsString());
        assertEquals("6", join.get("type_id").getAsString());
        assertEquals("0", join.get("status").getAsString());

        // createroom lists only the player, so the waiting room shows the player's own name and
        // power 12.
        QuizServer.send("{\"type\":\"createroom\",\"ranking_room_id\":\"r1\",\"info\":[{\"member_id\":\"7\",\"username\":\"小明\",\"power\":\"12\"}]}");
        TestBackend.await(() -> ScreenUser.text(wait, R.id.username).equals("小明"));
        assertEquals("12", ScreenUser.text(wait, R.id.level));
        // joinroom lists two members, which completes the match and moves on to the versus screen.
        QuizServer.send("{\"type\":\"joinroom\",\"ranking_room_id\":\"r1\",\"info\":[{\"member_id\":\"9\",\"username\":\"对手\",\"power\":\"30\"},"
                + "{\"member_id\":\"7\",\"username\":\"小明\",\"power\":\"12\"}]}");
        // A one-element array lets the polling lambda store the intent it found, because lambdas
        // can only capture effectively final locals.
        Intent[] matched = new Intent[1];
        TestBackend.await(() -> (matched[0] = ScreenUser.started(CommonMatchWaitingAct.class)) != null);
        // The waiting room finishes itself once the versus screen is started.
        assertTrue(wait.isFinishing());

        CommonMatchWaitingAct versus = play.open(CommonMatchWaitingAct.class, matched[0]);
        // The player stays on the left and the opponent on the right, whatever order the server
        // listed them in.
        assertEquals("小明", ScreenUser.text(versus, R.id.left_name));
        assertEquals("对手", ScreenUser.text(versus, R.id.right_name));
        assertEquals("30", ScreenUser.text(versus, R.id.right_level));
        // question_count carries the first question and a robot entry with member id 0, which
        // opens the answer screen.
        QuizServer.send("{\"type\":\"question_count\",\"count\":\"1\",\"question\":{\"title\":\"1+1=?\"},\"robot\":{\"member_id\":\"0\"}}");
        Intent[] answer = new Intent[1];
        TestBackend.await(() -> (answer[0] = ScreenUser.started(CommonMatchAnswerAct.class)) != null);
        assertEquals("r1", answer[0].getStringExtra("room_id"));
        // Index 3 of arry holds the opponent's name, the same layout answerScreen builds by hand
        // further down.
        assertEquals("对手", answer[0].getStringArrayExtra("arry")[3]);
    }
    // H2: without topics the list shows its empty view and 匹配 / 邀请 are hidden
    @Test
    public void noTopicsNoMatch() throws Exception {
        // An empty topic list exercises the empty view and the hidden buttons.
        backend.answer("question/ranking", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        CommonMatchAct topics = play.open(CommonMatchAct.class);
        // pp is polled first because it is hidden only after the empty answer arrives; yq, the 邀请
        // button, is checked once that has happened.
        TestBackend.await(() -> topics.findViewById(R.id.pp).getVisibility() == View.GONE);
        assertEquals(View.GONE, topics.findViewById(R.id.yq).getVisibility());
        // The empty view only reports isShown after a layout pass, hence the settle.
        ScreenUser.settle();
        assertTrue(topics.getEmptyView().isShown());
    }

    // H3: invite a friend: the share answer opens the waiting room, the friend arrives, 开始 starts the match
    @Test
    public void friendMatchStartsWhenTheFriendArrives() throws Exception {
        // A single topic with id 5, so the invitation must name type 5.
        backend.answer("question/ranking", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"id\":\"5\",\"title\":\"娱乐\"}]}");
        CommonMatchAct topics = play.open(CommonMatchAct.class);
        QuizServer.awaitOpen();
        // 邀请 shows from the start: the topics are in once the list holds them
        TestBackend.await(() -> ((RecyclerView) topics.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        // yq sends a ranking message with status "1", which marks a friend match rather than a
        // ranked one.
        ScreenUser.click(topics.findViewById(R.id.yq));
        JsonObject invite = QuizServer.next("ranking");
        assertEquals("1", invite.get("status").getAsString());
        assertEquals("5", invite.get("type_id").getAsString());

        // The share answer carries the room id r2 and the player's info, and it opens the friend
        // waiting room.
        QuizServer.send("{\"type\":\"share\",\"ranking_room_id\":\"r2\",\"share_status\":\"0\",\"room_url\":\"http://h5/room\","
                + "\"info\":[{\"username\":\"小明\",\"power\":\"12\"}]}");
        Intent[] room = new Intent[1];
        TestBackend.await(() -> (room[0] = ScreenUser.started(PalaceWaitFriendAct.class)) != null);
        PalaceWaitFriendAct wait = play.open(PalaceWaitFriendAct.class, room[0]);
        assertEquals("小明", ScreenUser.text(wait, R.id.left_name));
        // On opening, the friend room asks the server for the room's info with a getinfo message
        // naming its room id.
        assertEquals("r2", QuizServer.next("getinfo").get("ranking_room_id").getAsString());

        // wait_friend lists both members; the one that is not the player, member 9, fills the
        // right seat.
        QuizServer.send("{\"type\":\"wait_friend\",\"ranking_room_id\":\"r2\",\"info\":[{\"member_id\":\"7\",\"username\":\"小明\"},"
                + "{\"member_id\":\"9\",\"username\":\"小红\"}]}");
        TestBackend.await(() -> ScreenUser.text(wait, R.id.right_name).equals("小红"));
        assertEquals("成功邀请", ScreenUser.text(wait, R.id.msg));
        // The start button appears only once both seats are filled.
        assertEquals(View.VISIBLE, wait.findViewById(R.id.start).getVisibility());
        ScreenUser.click(wait.findViewById(R.id.start));
        // Starting sends ranking_go with the room id; the server's later joinroom is what opens
        // the versus screen.
        assertEquals("r2", QuizServer.next("ranking_go").get("ranking_room_id").getAsString());

        QuizServer.send("{\"type\":\"joinroom\",\"ranking_room_id\":\"r2\",\"info\":[{\"member_id\":\"7\",\"username\":\"小明\"},"
                + "{\"member_id\":\"9\",\"username\":\"小红\"}]}");
        TestBackend.await(() -> ScreenUser.started(CommonMatchWaitingAct.class) != null);
    }

    // H3: the friend leaving empties the seat and tells the user; 放弃 quits the room and closes the screen
    @Test
    public void friendLeavingAndGivingUp() throws Exception {
        // Connecting directly here, as no hub screen opens the socket for this scenario.
        QuizServer.connect();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PalaceWaitFriendAct.class);
        // The bean is built from JSON the way the share answer would carry it, giving room r3 and
        // the player's name.
        intent.putExtra("bean", new Gson().fromJson("{\"ranking_room_id\":\"r3\",\"info\":[{\"username\":\"小明\"}]}", CommonShareModel.class));
        // status "1" opens the room as the inviting side.
        intent.putExtra("status", "1");
        PalaceWaitFriendAct wait = play.open(PalaceWaitFriendAct.class, intent);
        QuizServer.send("{\"type\":\"wait_friend\",\"ranking_room_id\":\"r3\",\"info\":[{\"member_id\":\"7\",\"username\":\"小明\"},"
                + "{\"member_id\":\"9\",\"username\":\"小红\"}]}");
        TestBackend.await(() -> ScreenUser.text(wait, R.id.right_name).equals("小红"));

        // friend_quit names no member; the room clears the right seat, restores the waiting text
        // and swaps start for invite.
        QuizServer.send("{\"type\":\"friend_quit\"}");
        TestBackend.await(() -> "您的对手已退出".equals(ScreenUser.notice()));
        assertEquals("", ScreenUser.text(wait, R.id.right_name));
        assertEquals("等待对手进入...", ScreenUser.text(wait, R.id.msg));
        assertEquals(View.VISIBLE, wait.findViewById(R.id.invite).getVisibility());
        assertEquals(View.GONE, wait.findViewById(R.id.start).getVisibility());

        ScreenUser.click(wait.findViewById(R.id.give_up));
        // Giving up sends ranking_quit for room r3 with status "0" and finishes the screen.
        JsonObject quit = QuizServer.next("ranking_quit");
        assertEquals("r3", quit.get("ranking_room_id").getAsString());
        assertEquals("0", quit.get("status").getAsString());
        assertTrue(wait.isFinishing());
    }

    /**
     * Builds the intent that the versus screen would pass to the answer screen: arry keeps the
     * player's name at index 1 and the opponent's at index 3, zhanli keeps powers 12 and 30, data
     * is the question parsed from the given JSON, and room_id is r1.
     */
    private static Intent answerScreen(String question) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonMatchAnswerAct.class);
        intent.putExtra("arry", new String[]{"", "小明", "", "对手"});
        intent.putExtra("zhanli", new String[]{"12", "30"});
        intent.putExtra("data", new Gson().fromJson(question, QuestionModel.class));
        intent.putExtra("room_id", "r1");
        return intent;
    }

    // H4: the round begins, the player answers, both scores come in, the result opens the result screen
    @Test
    public void pkAnswersAndScores() throws Exception {
        QuizServer.connect();
        // count "1" becomes the 第1题 label; robot member id "0" gives the robot no answer of its
        // own.
        CommonMatchAnswerAct answer = play.open(CommonMatchAnswerAct.class, answerScreen("{\"count\":\"1\",\"question\":{\"title\":\"1+1=?\","
                + "\"answer_1\":\"1\",\"answer_2\":\"2\",\"answer_3\":\"3\",\"answer_4\":\"4\"},\"robot\":{\"member_id\":\"0\"}}"));
        assertEquals("1+1=?", ScreenUser.text(answer, R.id.answer_question_title));
        assertEquals("第1题", ScreenUser.text(answer, R.id.count));

        // begin_time starts the round; the screen answers with count_down for its room and
        // question number and only then shows the answer texts.
        QuizServer.send("{\"type\":\"begin_time\",\"begin_time\":\"3\"}");
        JsonObject begin = QuizServer.next("count_down");
        assertEquals("r1", begin.get("ranking_room_id").getAsString());
        assertEquals("1", begin.get("count").getAsString());
        assertEquals("2", ScreenUser.text(answer, R.id.answer2));

        // The clock is read just before clicking, so it equals the second that ranking_answer
        // reports.
        String second = ScreenUser.text(answer, R.id.time);
        ScreenUser.click(answer.findViewById(R.id.answer2));
        JsonObject sent = QuizServer.next("ranking_answer");
        assertEquals("answer_2", sent.get("result").getAsString());
        // The second field is the clock's text at answering time, so a change in how the timer is
        // shown changes what is sent.
        assertEquals(second, sent.get("second").getAsString());
        assertEquals("tok", sent.get("member_token").getAsString());
        // Once one answer is chosen, the others are disabled so a second choice cannot be sent.
        assertFalse(answer.findViewById(R.id.answer1).isEnabled());

        // Scores are matched by member id: member 7 is the player and goes left, member 9 goes
        // right; the player's score 20 also shows as +20 in left_p.
        QuizServer.send("{\"type\":\"score\",\"member_id\":\"7\",\"answer_result\":\"right\",\"score\":\"20\",\"now_score\":\"20\"}");
        QuizServer.send("{\"type\":\"score\",\"member_id\":\"9\",\"answer_result\":\"wrong\",\"score\":\"0\",\"now_score\":\"0\"}");
        // The right side's update is polled because it arrives second, after the player's score.
        TestBackend.await(() -> ScreenUser.text(answer, R.id.right_point).equals("0"));
        assertEquals("20", ScreenUser.text(answer, R.id.left_point));
        assertEquals("+20", ScreenUser.text(answer, R.id.left_p));

        // A result with win_info opens the result screen and finishes the answer screen.
        QuizServer.send("{\"type\":\"result\",\"win_info\":{\"member_id\":\"7\",\"is_win\":\"1\"}}");
        Intent[] result = new Intent[1];
        TestBackend.await(() -> (result[0] = ScreenUser.started(CommonResultAct.class)) != null);
        // The data array carries the two names at indexes 2 and 3, the scores 20 and 0 at 4 and 5,
        // and the room id at 6, the layout resultScreen reuses below.
        assertArrayEquals(new String[]{"", "", "小明", "对手", "20", "0", "r1"}, result[0].getStringArrayExtra("data"));
        assertTrue(answer.isFinishing());
    }

    // H4: the robot opponent answers with its own token at its second; a lost connection ends the match with a notice
    @Test
    public void robotAnswersAtItsSecondAndALostConnectionEndsTheMatch() throws Exception {
        QuizServer.connect();
        // A robot with member id 99 answers answer_3 at second 10 under the token robot; count "2"
        // is the question number it answers for.
        CommonMatchAnswerAct answer = play.open(CommonMatchAnswerAct.class, answerScreen("{\"count\":\"2\",\"question\":{\"title\":\"q\"},"
                + "\"robot\":{\"member_id\":\"99\",\"member_token\":\"robot\",\"second\":\"10\",\"result\":\"answer_3\"}}"));
        QuizServer.send("{\"type\":\"begin_time\",\"begin_time\":\"3\"}");
        // The robot's answer goes out as a ranking_answer under the robot's token, carrying the
        // question count of 2 from the question.
        JsonObject robot = QuizServer.next("ranking_answer");
        assertEquals("robot", robot.get("member_token").getAsString());
        assertEquals("answer_3", robot.get("result").getAsString());
        assertEquals("2", robot.get("count").getAsString());

        // Dropping the socket shows a network error notice; confirming it ends the match and sets
        // CURRENT_FLAG to DEFAULT.
        QuizServer.drop();
        TestBackend.await(() -> "NET OR OTHER ERRORS".equals(ScreenUser.notice()));
        ScreenUser.click(ScreenUser.dialog().findViewById(R.id.sure));
        assertTrue(answer.isFinishing());
        assertEquals("DEFAULT", WSCallback1.CURRENT_FLAG);
    }

    /**
     * A result message template whose four placeholders are the winner's member id and is_win,
     * then the loser's member id and is_win; the winner side gains win_power 15 with level 青铜 at
     * power 30 of 100, and the loser side gets loser_power -5 with level 黑铁.
     */
    private static final String WIN = "{\"type\":\"result\",\"win_power\":\"15\",\"loser_power\":\"-5\","
            + "\"win_info\":{\"member_id\":\"%s\",\"is_win\":\"%s\",\"is_level_info\":\"0\",\"schedule\":{\"now_level\":\"青铜\",\"next_level\":\"白银\",\"now_power\":\"30\",\"next_power\":\"100\"}},"
            + "\"loser_info\":{\"member_id\":\"%s\",\"is_win\":\"%s\",\"is_level_info\":\"0\",\"schedule\":{\"now_level\":\"黑铁\",\"next_level\":\"青铜\",\"now_power\":\"5\",\"next_power\":\"10\"}}}";

    /**
     * Builds the result screen's intent: the parsed result model plus the data array in the same
     * layout as the answer screen's, names at 2 and 3, scores 20 and 0, room r1.
     */
    private static Intent resultScreen(String result) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonResultAct.class);
        intent.putExtra("result", new Gson().fromJson(result, ResultModel.class));
        intent.putExtra("data", new String[]{"", "", "小明", "对手", "20", "0", "r1"});
        return intent;
    }

    // H5: a win shows the power gained; 分享 asks for the share poster, 再来 (friend match) asks the server for a rematch
    @Test
    public void resultShowsTheWinAndOffersRematchAndShare() throws Exception {
        QuizServer.connect();
        // JBTM_STATUS "1" marks the finished match as a friend match, which changes what 再来 does
        // below.
        PersonalInfo.JBTM_STATUS = "1";
        // Player 7 as winner with is_win 1: the screen shows PK胜利, +15 from win_power, the
        // winner's level 青铜 and 30/ from its now_power.
        CommonResultAct result = play.open(CommonResultAct.class, resultScreen(String.format(WIN, "7", "1", "9", "2")));
        assertEquals("PK胜利", ScreenUser.text(result, R.id.pk));
        assertEquals("+15", ScreenUser.text(result, R.id.zhanli));
        assertEquals("青铜", ScreenUser.text(result, R.id.pow));
        assertEquals("30/", ScreenUser.text(result, R.id.now_pow));
        assertEquals("20", ScreenUser.text(result, R.id.left_point));

        ScreenUser.click(result.findViewById(R.id.share));
        TestBackend.await(() -> backend.last("share/question") != null);
        // Reading the body consumes its buffer, so it is read once and kept in form.
        String form = backend.last("share/question").getBody().readUtf8();
        // award=%2B15 is +15 in URL-encoded form; the score and room come from the data array.
        assertTrue(form, form.contains("score=20") && form.contains("award=%2B15") && form.contains("ranking_room_id=r1"));

        ScreenUser.click(result.findViewById(R.id.again));
        // For a friend match, 再来 asks the server for a rematch in the same room and the screen
        // stays open.
        assertEquals("r1", QuizServer.next("ranking_again").get("ranking_room_id").getAsString());
        assertFalse(result.isFinishing());
    }

    // H5: a loss and a draw; after a ranked match 再来 quits the room and matches again
    @Test
    public void lossDrawAndRankedRematch() throws Exception {
        QuizServer.connect();
        // Player 7 is now the loser, so the screen shows PK失败, loser_power -5 and the loser's
        // level 黑铁.
        CommonResultAct lost = play.open(CommonResultAct.class, resultScreen(String.format(WIN, "9", "1", "7", "2")));
        assertEquals("PK失败", ScreenUser.text(lost, R.id.pk));
        assertEquals("-5", ScreenUser.text(lost, R.id.zhanli));
        assertEquals("黑铁", ScreenUser.text(lost, R.id.pow));

        // is_win 3 on both sides gives PK平局, and the power change is hidden rather than shown as
        // zero.
        CommonResultAct draw = play.open(CommonResultAct.class, resultScreen(String.format(WIN, "7", "3", "9", "3")));
        assertEquals("PK平局", ScreenUser.text(draw, R.id.pk));
        assertEquals(View.GONE, draw.findViewById(R.id.zhanli).getVisibility());

        // JBTM_STATUS "0" marks a ranked match and JBTM_TYPE its topic id; 再来 then quits room r1
        // and starts a new match wait with type 5 and come "0".
        PersonalInfo.JBTM_STATUS = "0";
        PersonalInfo.JBTM_TYPE = "5";
        ScreenUser.click(draw.findViewById(R.id.again));
        assertEquals("r1", QuizServer.next("ranking_quit").get("ranking_room_id").getAsString());
        Intent again = ScreenUser.started(PalaceNominationWaitAct.class);
        assertEquals("5", again.getStringExtra("type"));
        assertEquals("0", again.getStringExtra("come"));
    }
    // H5: after the match a friend's invitation asks; accepting answers the server, and the room it sends opens the wait
    @Test
    public void resultAcceptsAFriendsInvitation() throws Exception {
        QuizServer.connect();
        CommonResultAct result = play.open(CommonResultAct.class, resultScreen(String.format(WIN, "7", "1", "9", "2")));
        // share_friend carries a room id and a message; the result screen shows the message in a
        // dialog.
        QuizServer.send("{\"type\":\"share_friend\",\"ranking_room_id\":\"r8\",\"message\":\"小红邀请你再来一局\"}");
        // The dialog is polled until it has its content view, because a dialog without that view
        // could already be showing.
        TestBackend.await(() -> ScreenUser.dialog() != null && ScreenUser.dialog().findViewById(R.id.content) != null);
        assertEquals("小红邀请你再来一局", ((TextView) ScreenUser.dialog().findViewById(R.id.content)).getText().toString());
        // Accepting sends ranking_friend for the invited room r8.
        ScreenUser.click(ScreenUser.dialog().findViewById(R.id.sure));
        assertEquals("r8", QuizServer.next("ranking_friend").get("ranking_room_id").getAsString());

        // Here the inviter, member 9, is listed first; the server's wait_friend then opens the
        // friend room.
        QuizServer.send("{\"type\":\"wait_friend\",\"ranking_room_id\":\"r8\",\"info\":[{\"member_id\":\"9\",\"username\":\"小红\"},"
                + "{\"member_id\":\"7\",\"username\":\"小明\"}]}");
        Intent[] wait = new Intent[1];
        TestBackend.await(() -> (wait[0] = ScreenUser.started(PalaceWaitFriendAct.class)) != null);
        // status "0" opens the room as the invited side, with the room carried in an SCModel.
        assertEquals("0", wait[0].getStringExtra("status"));
        assertEquals("r8", ((SCModel) wait[0].getSerializableExtra("scmodel")).getRanking_room_id());
        assertTrue(result.isFinishing());
    }

    /**
     * Two contests: 周赛 with id 11, not yet joined (apply 0), costing amount 2 with enter_type 1
     * and 12 entrants; 密码赛 with id 12 and rule 1, already joined (apply 1), with 3 of 5 entrants.
     */
    private static final String CONTESTS = "{\"code\":0,\"message\":\"ok\",\"data\":["
            + "{\"id\":\"11\",\"title\":\"周赛\",\"rule\":\"0\",\"on_line\":\"1\",\"apply\":\"0\",\"again\":\"0\",\"amount\":\"2\",\"enter_type\":\"1\","
            + "\"enter_num\":\"12\",\"begin_time\":\"20:00\",\"apply_content\":\"2积分\",\"ico_type\":\"0\"},"
            + "{\"id\":\"12\",\"title\":\"密码赛\",\"rule\":\"1\",\"on_line\":\"0\",\"apply\":\"1\",\"again\":\"0\",\"amount\":\"0\",\"enter_type\":\"2\","
            + "\"enter_num\":\"3\",\"people_num\":\"5\",\"apply_content\":\"免费\",\"ico_type\":\"0\"}]}";

    /**
     * Builds a question/lasttime answer: rule and is_over fill the data object, and last and dao
     * fill its info block together with fixed begin, settlement and end times and enter_num 3.
     */
    private static String lastTime(String rule, String isOver, String last, String dao) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"enter_num\":\"3\",\"rule\":\"" + rule + "\",\"is_over\":\"" + isOver + "\",\"ranking\":\"\","
                + "\"info\":{\"last\":\"" + last + "\",\"dao\":\"" + dao + "\",\"begin_time\":\"20:00\",\"settlement_time\":\"22:00\",\"end_time\":\"21:00\"}}}";
    }

    /** the contest list of EnrollAct's tab (0: 专题赛, 1: 历史赛) once it shows the two contests */
    private RecyclerView contests(EnrollAct enroll, int tab) throws Exception {
        // getFragments() is indexed by tab, so this relies on the fragment manager listing the
        // pages in tab order.
        Fragment page = enroll.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.getView().findViewById(R.id.rv);
        // Two rows is the size of CONTESTS, so this waits until the list has shown the canned
        // answer.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    // H6: the named contests: enrol in one (the row counts the new player), then enter an enrolled one
    @Test
    public void namedContestsEnrolAndEnter() throws Exception {
        backend.answer("question/guan", CONTESTS);
        // last "0" makes the enrolled contest open its waiting room at once instead of a
        // countdown.
        backend.answer("question/lasttime", lastTime("0", "0", "0", "1"));
        EnrollAct enroll = play.open(EnrollAct.class);
        QuizServer.awaitOpen();
        RecyclerView list = contests(enroll, 0);
        View first = ScreenUser.row(list, 0);
        assertEquals("周赛", ((TextView) first.findViewById(R.id.name)).getText().toString());

        // btn on the first row enrols in 周赛.
        ScreenUser.click(first.findViewById(R.id.btn));
        TestBackend.await(() -> backend.last("question/apply") != null);
        // The form holds member 7, the contest's amount 2 and enter_type 1, its id 11, and
        // password 0 because no password was asked for.
        assertEquals("member_id=7&amount=2&enter_type=1&g_id=11&password=0", backend.last("question/apply").getBody().readUtf8());
        // After a successful enrolment the row's count goes from the contest's enter_num of 12 to
        // 13.
        TestBackend.await(() -> ((TextView) ScreenUser.row(list, 0).findViewById(R.id.number)).getText().toString().equals("13"));

        // Tapping the enrolled second row, not its button, asks question/lasttime for contest 12.
        ScreenUser.click(ScreenUser.row(list, 1));
        TestBackend.await(() -> backend.last("question/lasttime") != null);
        assertEquals("g_id=12", backend.last("question/lasttime").getBody().readUtf8());
        Intent[] wait = new Intent[1];
        TestBackend.await(() -> (wait[0] = ScreenUser.started(PalaceNominationWaitAct.class)) != null);
        assertEquals("1", wait[0].getStringExtra("come"));
        assertEquals("12", wait[0].getStringExtra("id"));
        // ruler carries the contest's rule "0" from the lasttime answer, and come "1" marks a
        // named contest.
        assertEquals("0", wait[0].getStringExtra("ruler"));
    }

    // H6: a room password goes with the enrolment; a short balance offers the recharge; an unenrolled contest can't be entered
    @Test
    public void enrolmentPasswordShortfallAndNotEnrolled() throws Exception {
        backend.answer("question/guan", CONTESTS);
        EnrollAct enroll = play.open(EnrollAct.class);
        RecyclerView list = contests(enroll, 0);

        // The second contest's button asks for a room password in a dialog; send submits the text
        // typed into edit.
        ScreenUser.click(ScreenUser.row(list, 1).findViewById(R.id.btn));
        ((TextView) ScreenUser.dialog().findViewById(R.id.edit)).setText("8888");
        ScreenUser.click(ScreenUser.dialog().findViewById(R.id.send));
        TestBackend.await(() -> ScreenUser.dialog() == null); // the enrolment's answer closes the password dialog
        // The password 8888 goes at the end of the form after g_id=12.
        assertTrue(backend.last("question/apply").getBody().readUtf8().endsWith("g_id=12&password=8888"));

        // Code 1 with data type point is the shortfall answer, which shows the recharge notice.
        backend.answer("question/apply", "{\"code\":1,\"message\":\"余额不足\",\"data\":{\"type\":\"point\"}}");
        ScreenUser.click(ScreenUser.row(list, 0).findViewById(R.id.btn));
        TestBackend.await(() -> "积分不足，请前往充值".equals(ScreenUser.notice()));
        // Confirming the notice with sure1 opens the points recharge screen.
        ScreenUser.click(ScreenUser.dialog().findViewById(R.id.sure1));
        assertNotNull(ScreenUser.started(JFRechargeAct.class));

        // The first contest is still not joined after the failed enrolment, so tapping its row
        // shows a notice and opens nothing.
        ScreenUser.click(ScreenUser.row(list, 0));
        assertEquals("请先报名才能参赛", ScreenUser.notice());
    }

    // H6: coming back to the contests after loading a further page shows page 1 again, without repeated rows
    @Test
    public void contestsReturnedToShowPageOneOnce() throws Exception {
        backend.answer("question/guan", CONTESTS);
        // Built with a controller rather than play.open so the scenario can pause and resume the
        // screen itself; the finally block tears it down.
        ActivityController<EnrollAct> screen = Robolectric.buildActivity(EnrollAct.class).setup();
        try {
            RecyclerView list = contests(screen.get(), 0);
            // Two upward drags scroll to the end of the list and load a further page, which
            // doubles the list to four rows.
            ScreenUser.drag(list, -600);
            ScreenUser.drag(list, -600);
            TestBackend.await(() -> list.getAdapter().getItemCount() == 4);
            // Pausing and resuming makes the screen reload from page 1.
            screen.pause().resume();
            // clone() reads a copy, because this check polls repeatedly and a direct read would
            // empty the recorded body after the first try.
            TestBackend.await(() -> backend.last("question/guan").getBody().clone().readUtf8().contains("page=1"));
            ScreenUser.settle();
            // Two rows, not six, shows the list was replaced by page 1 instead of having it
            // appended.
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    // H6: 奖励 lists a contest's rewards, and sharing from there shares the contest's poster
    @Test
    public void contestRewardsAndShare() throws Exception {
        backend.answer("question/guan", CONTESTS);
        EnrollAct enroll = play.open(EnrollAct.class);
        // The match button on the first row shows the rewards dialog for contest 11.
        ScreenUser.click(ScreenUser.row(contests(enroll, 0), 0).findViewById(R.id.match));
        Dialog rewards = ScreenUser.dialog();
        RecyclerView list = rewards.findViewById(R.id.rv);
        // The dialog's own list fills from question/infos, asked with the contest's g_id.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("g_id=11", backend.last("question/infos").getBody().readUtf8());

        // Keeping the previous share lets the check below spot a new one by identity.
        ShareAction before = ShareAction.getLast();
        ScreenUser.click(rewards.findViewById(R.id.share));
        TestBackend.await(() -> ShareAction.getLast() != before);
        assertEquals("g_id=11", backend.last("question/share").getBody().readUtf8());
        // Sharing asks question/share for the contest, then dismisses the rewards dialog.
        assertFalse(rewards.isShowing());
    }

    // H7: a contest that starts later shows its countdown, and the waiting room opens when it runs out
    @Test
    public void contestCountdownOpensTheWaitingRoom() throws Exception {
        backend.answer("question/guan", CONTESTS);
        // last "60" makes the enrolled contest open the countdown instead of the waiting room.
        backend.answer("question/lasttime", lastTime("0", "0", "60", "1"));
        EnrollAct enroll = play.open(EnrollAct.class);
        ScreenUser.click(ScreenUser.row(contests(enroll, 0), 1));
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = ScreenUser.started(CountDownActivity.class)) != null);

        CountDownActivity countdown = play.open(CountDownActivity.class, started[0]);
        // The countdown shows the begin time 20:00 and enter_num 3 from the lasttime answer.
        assertEquals("开赛时间:20:00", ScreenUser.text(countdown, R.id.time));
        assertEquals("3人已报名", ScreenUser.text(countdown, R.id.num));
        assertEquals(View.VISIBLE, countdown.findViewById(R.id.cv_countdownView).getVisibility());
        // Advancing the main looper 61 seconds runs past the 60 in last, which ends the countdown,
        // opens the waiting room and finishes the countdown screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent wait = ScreenUser.started(PalaceNominationWaitAct.class);
        assertEquals("12", wait.getStringExtra("id"));
        assertEquals("1", wait.getStringExtra("come"));
        assertTrue(countdown.isFinishing());
    }

    // H7: the notices: ended, players still missing, and a not-enrolled countdown that can't enter; far starts in days
    @Test
    public void contestNotices() throws Exception {
        backend.answer("question/guan", CONTESTS);
        // is_over "1" shows the contest-ended notice and opens nothing.
        backend.answer("question/lasttime", lastTime("0", "1", "60", "1"));
        EnrollAct enroll = play.open(EnrollAct.class);
        RecyclerView list = contests(enroll, 0);
        ScreenUser.click(ScreenUser.row(list, 1));
        TestBackend.await(() -> "比赛已结束，敬请期待下次".equals(ScreenUser.notice()));
        // rule "1" with last "2" is expected to show 还差2人开赛, naming the same 2 as last.
        backend.answer("question/lasttime", lastTime("1", "0", "2", "1"));
        ScreenUser.click(ScreenUser.row(list, 1));
        TestBackend.await(() -> "还差2人开赛".equals(ScreenUser.notice()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountDownActivity.class);
        // The countdown is opened by hand with apply "0" for a player who has not enrolled, times
        // 5 and dao 1.
        intent.putExtra("tktype", "1").putExtra("times", "5").putExtra("dao", "1").putExtra("apply", "0").putExtra("num", "3").putExtra("id", "12");
        CountDownActivity countdown = play.open(CountDownActivity.class, intent);
        // Six seconds runs past times 5; without an enrolment the end only shows a toast, starts
        // nothing and keeps the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("请先报名", ShadowToast.getTextOfLatestToast());
        assertNull(ScreenUser.started(PalaceNominationWaitAct.class));
        assertFalse(countdown.isFinishing());

        // The same intent with dao "0" and times "3" shows the start as a day count, 3天后.
        intent.putExtra("dao", "0").putExtra("times", "3");
        CountDownActivity later = play.open(CountDownActivity.class, intent);
        assertEquals("3天后", ScreenUser.text(later, R.id.day));
    }
    /**
     * Ranking fragment shared by the contest messages: sort holds two rows for the list, and
     * now_rank puts member 9 first and member 7, the player, second.
     */
    private static final String RANKING = "\"ranking_list\":{\"sort\":[{\"username\":\"小明\",\"score\":\"0\",\"scort\":1},"
            + "{\"username\":\"小红\",\"score\":\"0\",\"scort\":2}],\"now_rank\":[{\"uid\":\"9\",\"scort\":1},{\"uid\":\"7\",\"scort\":2}]}";

    /**
     * Intent for a named contest's waiting room: come "1", contest id 12 and the given rule.
     */
    private static Intent contestWaitingRoom(String ruler) {
        return new Intent(RuntimeEnvironment.getApplication(), PalaceNominationWaitAct.class)
                .putExtra("come", "1").putExtra("id", "12").putExtra("ruler", ruler);
    }

    // H8: join a named contest, get its questions, answer, see the rank and the score, and go on to the ranking
    @Test
    public void namedContestIsPlayedToTheRanking() throws Exception {
        QuizServer.connect();
        PalaceNominationWaitAct wait = play.open(PalaceNominationWaitAct.class, contestWaitingRoom("0"));
        // The named contest is joined with a guan message carrying the contest id and the token.
        JsonObject join = QuizServer.next("guan");
        assertEquals("12", join.get("guan_id").getAsString());
        assertEquals("tok", join.get("member_token").getAsString());
        QuizServer.send("{\"type\":\"wait\",\"info\":[{\"username\":\"小明\",\"power\":\"12\"}]}");
        TestBackend.await(() -> ScreenUser.text(wait, R.id.username).equals("小明"));
        // guan_question_count carries the first question and the ranking, and opens the contest
        // answer screen with the player's name.
        QuizServer.send("{\"type\":\"guan_question_count\",\"count\":\"1\",\"question\":{\"title\":\"首都是?\",\"answer_1\":\"北京\","
                + "\"answer_2\":\"上海\",\"answer_3\":\"广州\",\"answer_4\":\"深圳\"}," + RANKING + "}");
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = ScreenUser.started(EnrollMatchAnswerAct.class)) != null);
        assertEquals("小明", started[0].getStringExtra("name"));

        EnrollMatchAnswerAct answer = play.open(EnrollMatchAnswerAct.class, started[0]);
        assertEquals("首都是?", ScreenUser.text(answer, R.id.answer_question_title));
        assertEquals("第1题", ScreenUser.text(answer, R.id.count));
        // gm_question starts the question's clock: time 10, 3 of 10 users, and the ranking, which
        // shows the player's rank 2 from now_rank and two rows from sort.
        QuizServer.send("{\"type\":\"gm_question\",\"time\":\"10\",\"count_user\":\"3\",\"all_user\":\"10\"," + RANKING + "}");
        // Answer texts appear only once gm_question arrives, hence polling for the first answer.
        TestBackend.await(() -> ScreenUser.text(answer, R.id.answer1).equals("北京"));
        assertEquals("3/10人数", ScreenUser.text(answer, R.id.num));
        assertEquals("当前排名：2", ScreenUser.text(answer, R.id.now_rank));
        assertEquals(2, ((RecyclerView) answer.findViewById(R.id.recycler)).getAdapter().getItemCount());

        ScreenUser.click(answer.findViewById(R.id.answer1));
        JsonObject sent = QuizServer.next("gmanswer");
        assertEquals("answer_1", sent.get("result").getAsString());
        // The answer names the contest as guan_room_id and carries the clock's 10 as second.
        assertEquals("12", sent.get("guan_room_id").getAsString());
        assertEquals("10", sent.get("second").getAsString());
        QuizServer.send("{\"type\":\"score\",\"member_id\":\"7\",\"answer_result\":\"right\",\"score\":\"10\",\"now_score\":\"10\"}");
        // time "0" ends the question: the score arrives and the unchosen answers become invisible.
        QuizServer.send("{\"type\":\"gm_question\",\"time\":\"0\",\"count_user\":\"3\",\"all_user\":\"10\"," + RANKING + "}");
        TestBackend.await(() -> ScreenUser.text(answer, R.id.left_point).equals("10"));
        assertEquals("+10", ScreenUser.text(answer, R.id.left_p));
        assertEquals(View.INVISIBLE, answer.findViewById(R.id.answer2).getVisibility());

        // gm_result opens the ranking screen with the contest id as gid.
        QuizServer.send("{\"type\":\"gm_result\"}");
        Intent[] rank = new Intent[1];
        TestBackend.await(() -> (rank[0] = ScreenUser.started(EnrollRankAct.class)) != null);
        assertEquals("12", rank[0].getStringExtra("gid"));
    }

    // H8: leaving a contest quits it; leaving a timed contest (rule 2) opens a fresh connection
    @Test
    public void leavingAContestQuitsIt() throws Exception {
        QuizServer.connect();
        // ruler "2" is the timed contest rule, for which leaving opens a new connection.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnrollMatchAnswerAct.class)
                .putExtra("guan_id", "12").putExtra("name", "小明").putExtra("img", "").putExtra("ruler", "2")
                .putExtra("datas", new Gson().fromJson("{\"type\":\"guan_question_count\",\"count\":\"1\",\"question\":{\"title\":\"q\"}}",
                        GuanQuestionModel.class));
        EnrollMatchAnswerAct answer = play.open(EnrollMatchAnswerAct.class, intent);
        // The connection count is read before leaving so the reconnection shows as exactly one
        // more.
        int before = QuizServer.connections.get();
        ScreenUser.click(answer.findViewById(R.id.back));
        assertTrue(answer.isFinishing());
        // The quit is checked after closeAll so every closing step of the screen has run.
        play.closeAll();
        // Leaving sends guan_quit with the contest id as g_id and sets CURRENT_FLAG to DEFAULT.
        assertEquals("12", QuizServer.next("guan_quit").get("g_id").getAsString());
        assertEquals("DEFAULT", WSCallback1.CURRENT_FLAG);
        TestBackend.await(() -> QuizServer.connections.get() == before + 1);
    }

    // H8: a question tick whose ranking has no sort list still shows the player's rank
    @Test
    public void contestTickWithoutASortListShowsTheRank() throws Exception {
        QuizServer.connect();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnrollMatchAnswerAct.class)
                .putExtra("guan_id", "12").putExtra("name", "小明").putExtra("img", "").putExtra("ruler", "0")
                .putExtra("datas", new Gson().fromJson("{\"type\":\"guan_question_count\",\"count\":\"1\",\"question\":{\"title\":\"q\",\"answer_1\":\"北京\"},"
                        + RANKING + "}", GuanQuestionModel.class));
        EnrollMatchAnswerAct answer = play.open(EnrollMatchAnswerAct.class, intent);
        // This tick's ranking has now_rank but no sort list; the rank still shows as 1, and the
        // answer from the intent's question stays on screen.
        QuizServer.send("{\"type\":\"gm_question\",\"time\":\"10\",\"count_user\":\"3\",\"all_user\":\"10\","
                + "\"ranking_list\":{\"now_rank\":[{\"uid\":\"7\",\"scort\":1}]}}");
        TestBackend.await(() -> ScreenUser.text(answer, R.id.now_rank).equals("当前排名：1"));
        assertEquals("北京", ScreenUser.text(answer, R.id.answer1));
    }

    // H9: the contest ranking: podium, the rest in the list, the player's rank, share and play again
    @Test
    public void contestRankingSharesAndPlaysAgain() throws Exception {
        // Four ranked entries: the first three fill the podium and the fourth goes to the list;
        // the third has an empty reward and again "1" turns on the play-again button.
        backend.answer("question/gmrank", "{\"code\":0,\"message\":\"ok\",\"data\":{\"again\":\"1\",\"rank\":["
                + "{\"username\":\"小红\",\"score\":\"50\",\"reward\":\"100元\",\"rank\":\"1\"},{\"username\":\"小明\",\"score\":\"30\",\"reward\":\"10元\",\"rank\":\"2\"},"
                + "{\"username\":\"小刚\",\"score\":\"20\",\"reward\":\"\",\"rank\":\"3\"},{\"username\":\"小李\",\"score\":\"10\",\"reward\":\"\",\"rank\":\"4\"}],"
                + "\"user\":{\"user_rank\":\"2\",\"user_score\":\"30\",\"reward\":{\"reward\":\"10元\",\"type\":\"1\"}}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnrollRankAct.class)
                .putExtra("gid", "12").putExtra("come", "1").putExtra("id", "12").putExtra("ruler", "0");
        EnrollRankAct rank = play.open(EnrollRankAct.class, intent);
        TestBackend.await(() -> ScreenUser.text(rank, R.id.name_one).equals("小红"));
        // The ranking is asked with the player's uid 7 and the contest's gid 12.
        assertEquals("uid=7&g_id=12", backend.last("question/gmrank").getBody().readUtf8());
        assertEquals("50分", ScreenUser.text(rank, R.id.score_one));
        assertEquals("10元", ScreenUser.text(rank, R.id.reward_two));
        // An empty reward shows as 奖励：无.
        assertEquals("奖励：无", ScreenUser.text(rank, R.id.reward_three));
        // One list row: four entries minus the three on the podium.
        assertEquals(1, ((RecyclerView) rank.findViewById(R.id.rv)).getAdapter().getItemCount());
        // my_rank comes from the user block's user_rank 2.
        assertEquals("2", ScreenUser.text(rank, R.id.my_rank));
        assertEquals(View.VISIBLE, rank.findViewById(R.id.rebtn).getVisibility());

        ScreenUser.click(ScreenUser.shownWithText(rank, "分享"));
        TestBackend.await(() -> backend.last("share/question") != null);
        // The share form carries type 2, the contest, the player's score 30, rank 2 and reward 10元
        // in URL-encoded form.
        assertEquals("type=2&g_id=12&score=30&rank=2&award=10%E5%85%83",
                backend.last("share/question").getBody().readUtf8());
        // Playing again opens the contest's waiting room with the same id and come "1".
        ScreenUser.click(rank.findViewById(R.id.rebtn));
        Intent again = ScreenUser.started(PalaceNominationWaitAct.class);
        assertEquals("12", again.getStringExtra("id"));
        assertEquals("1", again.getStringExtra("come"));
    }

    // H9: a ranking without the play-again flag shows the player's rank and no 再来
    @Test
    public void contestRankingWithoutThePlayAgainFlag() throws Exception {
        // With no again field, the play-again button stays hidden.
        backend.answer("question/gmrank", "{\"code\":0,\"message\":\"ok\",\"data\":{\"rank\":["
                + "{\"username\":\"小红\",\"score\":\"50\",\"rank\":\"1\"}],\"user\":{\"user_rank\":\"2\",\"user_score\":\"30\",\"reward\":{\"reward\":\"\"}}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnrollRankAct.class)
                .putExtra("gid", "12").putExtra("come", "1").putExtra("id", "12").putExtra("ruler", "0");
        EnrollRankAct rank = play.open(EnrollRankAct.class, intent);
        TestBackend.await(() -> ScreenUser.text(rank, R.id.my_rank).equals("2"));
        assertEquals("小红", ScreenUser.text(rank, R.id.name_one));
        assertEquals(View.GONE, rank.findViewById(R.id.rebtn).getVisibility());
    }

    // H10: past contests list on EnrollAct's second tab; a row shares its poster and opens its ranking
    @Test
    public void pastContestsShareAndRank() throws Exception {
        backend.answer("question/guan", CONTESTS);
        EnrollAct enroll = play.open(EnrollAct.class);
        // the tab 历史赛 (without drawing, the pager's own smooth scroll never ends, so it turns the page at once)
        ((ViewPager) enroll.findViewById(R.id.vp)).setCurrentItem(1, false);
        ScreenUser.settle();
        RecyclerView list = contests(enroll, 1);
        boolean history = false;
        for (RecordedRequest request : backend.requests) {
            // The body is cloned so each recorded request stays readable; the history tab asks
            // with type=1, page 1 and is_online=1.
            history |= request.getPath().endsWith("question/guan") && request.getBody().clone().readUtf8().equals("member_id=7&type=1&page=1&is_online=1");
        }
        assertTrue(history);

        ShareAction before = ShareAction.getLast();
        // Tapping the row's share icon asks question/share for contest 11, and the share then
        // carries the image url1 from that answer.
        ScreenUser.tap(ScreenUser.row(list, 0).findViewById(R.id.img_share));
        TestBackend.await(() -> backend.last("question/share") != null);
        assertEquals("g_id=11", backend.last("question/share").getBody().readUtf8());
        TestBackend.await(() -> ShareAction.getLast() != before);
        assertEquals("UMImage{url=url1}", ShareAction.getLast().getMedia().toString());

        // The row's rank button opens the ranking for the row's contest 11.
        ScreenUser.tap(ScreenUser.row(list, 0).findViewById(R.id.rank));
        assertEquals("11", ScreenUser.started(EnrollRankAct.class).getStringExtra("gid"));
    }
    /**
     * An adventure question whose right field marks answer_2 as correct, so choosing 竹子 is right
     * and any other answer is wrong.
     */
    private static final String LEVEL = "{\"type\":\"cg_question_count\",\"count\":\"1\",\"question\":{\"title\":\"熊猫吃什么?\","
            + "\"answer_1\":\"肉\",\"answer_2\":\"竹子\",\"answer_3\":\"鱼\",\"answer_4\":\"草\",\"right\":\"answer_2\"}}";

    // H11: adventure mode: pick an open level, wait, answer the question right and see the prize
    @Test
    public void adventureLevelIsWon() throws Exception {
        QuizServer.connect();
        // The first level is shown (is_show "1"), the second is not; tapping the hidden one must
        // open nothing.
        backend.answer("question/cglist", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"c_id\":\"3\",\"title\":\"第一关\",\"is_show\":\"1\",\"level_max\":\"3\"},"
                + "{\"c_id\":\"4\",\"title\":\"第二关\",\"is_show\":\"0\",\"level_max\":\"3\"}]}");
        AdventureAct levels = play.open(AdventureAct.class);
        RecyclerView list = levels.findViewById(R.id.rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        ScreenUser.click(ScreenUser.row(list, 1));
        assertNull(ScreenUser.started(PalaceNominationWaitAct.class));
        ScreenUser.click(ScreenUser.row(list, 0));
        Intent waiting = ScreenUser.started(PalaceNominationWaitAct.class);
        // come "2" marks an adventure level, and id is the level's c_id 3.
        assertEquals("2", waiting.getStringExtra("come"));
        assertEquals("3", waiting.getStringExtra("id"));

        PalaceNominationWaitAct wait = play.open(PalaceNominationWaitAct.class, waiting);
        // The waiting room asks for the level with pass_game and its cg_id.
        assertEquals("3", QuizServer.next("pass_game").get("cg_id").getAsString());
        // member_revice_card 1 becomes the card extra of the answer screen.
        QuizServer.send("{\"type\":\"cg_wait\",\"info\":{\"username\":\"小明\",\"power\":\"12\",\"img\":\"\",\"member_revice_card\":1}}");
        TestBackend.await(() -> ScreenUser.text(wait, R.id.username).equals("小明"));
        QuizServer.send(LEVEL);
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = ScreenUser.started(AdventureMatchAnswerAct.class)) != null);
        assertEquals(1, started[0].getIntExtra("card", 0));
        assertEquals("第一关", started[0].getStringExtra("title"));

        AdventureMatchAnswerAct answer = play.open(AdventureMatchAnswerAct.class, started[0]);
        // The card count is shown from that extra, here 1.
        assertEquals("复活卡还剩余1张", ScreenUser.text(answer, R.id.num));
        assertEquals("熊猫吃什么?", ScreenUser.text(answer, R.id.answer_question_title));
        // cg_begin_time reveals the answers.
        QuizServer.send("{\"type\":\"cg_begin_time\"}");
        TestBackend.await(() -> ScreenUser.text(answer, R.id.answer2).equals("竹子"));
        ScreenUser.click(answer.findViewById(R.id.answer2));
        JsonObject sent = QuizServer.next("cg_answer");
        // The answer is sent already judged: choosing answer_2, the question's right field, sends
        // result right with level 3 and member 7.
        assertEquals("right", sent.get("result").getAsString());
        assertEquals("3", sent.get("cg_id").getAsString());
        assertEquals("7", sent.get("member_id").getAsString());

        // cg_win carries power 5 and point 10, which the result screen shows beside the player's
        // name and power 12 from the level.
        QuizServer.send("{\"type\":\"cg_win\",\"power\":\"5\",\"point\":\"10\",\"revice_card\":\"0\",\"is_big\":\"0\"}");
        TestBackend.await(() -> (started[0] = ScreenUser.started(AdventureResultAct.class)) != null);
        AdventureResultAct result = play.open(AdventureResultAct.class, started[0]);
        assertEquals("战力：5", ScreenUser.text(result, R.id.powers));
        assertEquals("积分：10", ScreenUser.text(result, R.id.point));
        assertEquals("小明", ScreenUser.text(result, R.id.left_name));
        assertEquals("12", ScreenUser.text(result, R.id.left_power));
        // closing the answered level sends no wrong answer after the right one
        play.closeAll();
        // A short wait gives any late socket message time to arrive before checking that closing
        // sent no further cg_answer.
        Thread.sleep(300);
        assertFalse(QuizServer.sent("cg_answer"));
    }

    // H11: a wrong answer offers the revive card; using it tells the server; wrong again without a card ends the level
    @Test
    public void adventureReviveCard() throws Exception {
        QuizServer.connect();
        // Opened directly with one revive card and the same question, where answer_1 and answer_3
        // are wrong.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdventureMatchAnswerAct.class)
                .putExtra("data", new Gson().fromJson(LEVEL, CGQuestiomModel.class)).putExtra("cg_id", "3")
                .putExtra("name", "小明").putExtra("img", "").putExtra("power", "12").putExtra("card", 1).putExtra("title", "第一关");
        AdventureMatchAnswerAct answer = play.open(AdventureMatchAnswerAct.class, intent);
        QuizServer.send("{\"type\":\"cg_begin_time\"}");
        TestBackend.await(() -> ScreenUser.text(answer, R.id.answer1).equals("肉"));

        // A wrong answer with a card left asks whether to use it.
        ScreenUser.click(answer.findViewById(R.id.answer1));
        assertEquals("复活卡还剩1张", ((TextView) ScreenUser.dialog().findViewById(R.id.common_content)).getText().toString());
        // cancel is the button that uses the card here: it sends revice_card for level 3, drops
        // the count to 0 and enables the answers again.
        ScreenUser.click(ScreenUser.dialog().findViewById(R.id.cancel));
        assertEquals("3", QuizServer.next("revice_card").get("cg_id").getAsString());
        assertEquals("复活卡还剩余0张", ScreenUser.text(answer, R.id.num));
        assertTrue(answer.findViewById(R.id.answer3).isEnabled());

        // Wrong again with no card left ends the level; the result's data index 4 holds wrong.
        ScreenUser.click(answer.findViewById(R.id.answer3));
        Intent result = ScreenUser.started(AdventureResultAct.class);
        assertEquals("wrong", result.getStringArrayExtra("data")[4]);
        assertTrue(answer.isFinishing());
    }

    // H11 (the older adventure screen): opening a level asks for it; giving up clears its timers and closes
    @Test
    public void olderAdventureScreenAsksAndGivesUp() throws Exception {
        QuizServer.connect();
        // type "2" picks the level, which shows 草堂 as the title and asks blockade for level 2 with
        // uid 7.
        AdventureMatchActivity level = play.open(AdventureMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdventureMatchActivity.class).putExtra("type", "2"));
        assertEquals("草堂", ScreenUser.text(level, R.id.header_title));
        JsonObject ask = QuizServer.next("blockade");
        assertEquals("2", ask.get("level").getAsString());
        assertEquals("7", ask.get("uid").getAsString());

        // Backing out shows a give-up toast, sends cleartime and finishes the screen.
        ScreenUser.click(level.findViewById(R.id.header_back));
        assertEquals("你已经放弃该次答题", ShadowToast.getTextOfLatestToast());
        assertNotNull(QuizServer.next("cleartime"));
        assertTrue(level.isFinishing());
    }

    // H12: the gold-coin page opens with the token; 分享 shares the poster and a share is reported back
    @Test
    public void goldCoinPageShares() throws Exception {
        ComJbPersonAct page = play.open(ComJbPersonAct.class);
        // The page's WebView is the first child of base_content.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
        // The page loads with the session token tok as a query parameter, and the URL is printed
        // if the check fails.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("web/jb_center_x.html?token=tok"));
        TestBackend.await(() -> backend.last("question/isshare") != null);
        // The share bar lls shows only after question/isshare has answered.
        TestBackend.await(() -> page.findViewById(R.id.lls).getVisibility() == View.VISIBLE);

        ShareAction before = ShareAction.getLast();
        // Sharing asks question/shares for the poster, shares an image from url1 and then reports
        // question/share-success.
        ScreenUser.click(page.findViewById(R.id.share));
        TestBackend.await(() -> ShareAction.getLast() != before);
        assertNotNull(backend.last("question/shares"));
        assertTrue(ShareAction.getLast().getMedia().toString().contains("url1"));
        TestBackend.await(() -> backend.last("question/share-success") != null);
    }

    // H13: the radar chart demo names its six subjects round the chart; the props page shows its title and closes
    @Test
    public void unusedQuizExtras() {
        RadarChartAct radar = play.open(RadarChartAct.class);
        RadarChart chart = radar.findViewById(R.id.chart);
        assertEquals("流行", chart.getXAxis().getFormattedLabel(0));
        assertEquals("文科", chart.getXAxis().getFormattedLabel(5));
        // Index 6 shows 流行 again because the six labels repeat: 6 wraps back to index 0.
        assertEquals("流行", chart.getXAxis().getFormattedLabel(6));
        PropActivity props = play.open(PropActivity.class);
        assertEquals("道具", ScreenUser.text(props, R.id.header_title));
        // The back arrow finishes the props page.
        ScreenUser.click(props.findViewById(R.id.header_back));
        assertTrue(props.isFinishing());
    }
}
