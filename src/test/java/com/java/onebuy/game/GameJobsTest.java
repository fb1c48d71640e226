/*
 * Drives the game screens under Robolectric against a back-end whose replies each test sets per
 * path with answer, then checks the form bodies the screens post, the intents they start and what
 * they show. setUp logs in as user 7 with token tok. Each test then registers the JSON a screen
 * will fetch before opening that screen through the shared ScreenUser, and polls with
 * TestBackend.await because the requests complete later. The tests run from the game list to a
 * game page, its leaderboard and sharing, then to creating and challenging arenas and managing the
 * player's own arenas. tearDown closes the screens before stopping the back-end.
 */
package com.java.onebuy.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.GameItemActivity;
import com.java.onebuy.Project.Game.GameRankAct;
import com.java.onebuy.Project.Game.GameRulerActivity;
import com.java.onebuy.Project.Game.GameStruggleActivity;
import com.java.onebuy.Project.Game.GameStruggleCreateAct;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationGameAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.NewGame.ArenaDetailsAct;
import com.java.onebuy.Project.NewGame.GameArenaAct;
import com.java.onebuy.Project.NewGame.GamesAct;
import com.java.onebuy.Project.NewGame.NGameAct;
import com.java.onebuy.Project.Person.PersonScore.JFRechargeAct;
import com.java.onebuy.Project.WebPage.ComWebGameAct;
import com.java.onebuy.Project.WebPage.ComWebGameNoAct;
import com.java.onebuy.Project.WebPage.WebGameStruggleAct;
import com.java.onebuy.R;
import com.java.onebuy.ScreenUser;
import com.java.onebuy.TestBackend;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** I1–I6: the mini-games and their arenas (擂台), against the back-end stand-in */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * The three rows reach three different screens in gameListLaunchesAGame: game 9 (ring_type 1)
     * opens ComWebGameAct, game 10 (ring_type 0) opens ComWebGameNoAct, and game 11 (game_type 1)
     * opens PalaceNominationGameAct; games() waits for exactly these three rows.
     */
    private static final String GAMES = "{\"code\":0,\"message\":\"ok\",\"data\":["
            + "{\"id\":\"9\",\"title\":\"跑酷\",\"link\":\"http://g/run\",\"ring_type\":\"1\",\"game_type\":\"0\",\"rule_link\":\"http://g/rule\"},"
            + "{\"id\":\"10\",\"title\":\"猜图\",\"link\":\"http://g/pic\",\"ring_type\":\"0\",\"game_type\":\"0\",\"rule_link\":\"\"},"
            + "{\"id\":\"11\",\"title\":\"金榜题名\",\"link\":\"\",\"ring_type\":\"0\",\"game_type\":\"1\",\"rule_link\":\"\"}]}";

    /**
     * Opens every screen the tests use and closes them in tearDown.
     */
    private final ScreenUser play = new ScreenUser();
    /**
     * Set anew in each setUp; answer registers a reply per path, and last returns the latest
     * request to a path, or null when none arrived, which several tests assert.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The id 7 given here is what every expected body and URL below carries as uid or u_id.
        backend = ScreenUser.startLoggedIn("tok", "7");
        ScreenUser.clearStarted();
    }

    @After
    public void tearDown() throws Exception {
        // Screens close while the back-end is still running, because closing can itself post a
        // request: closing the arena game is what sends ring/result in challengeAnArena.
        play.closeAll();
        ScreenUser.stopAndLogOut(backend);
    }

    /**
     * Returns the screen's list once its adapter holds the three GAMES rows, so callers must
     * answer game/list with GAMES first or the await cannot hold.
     */
    private RecyclerView games(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    // I1: the game list opens a game with the player's and the game's ids, and counts the click
    @Test
    public void gameListLaunchesAGame() throws Exception {
        // Registered before opening, because the hall asks for the list as it opens.
        backend.answer("game/list", GAMES);
        NGameAct hall = play.open(NGameAct.class);
        RecyclerView list = games(hall);
        // The first request asks for page 1 and nothing else.
        assertEquals("page=1", backend.last("game/list").getBody().readUtf8());

        ScreenUser.click(ScreenUser.row(list, 0));
        Intent game = ScreenUser.started(ComWebGameAct.class);
        assertEquals("http://g/run?uid=7&gid=9", game.getStringExtra("url"));
        assertEquals("9", game.getStringExtra("type"));
        // The click count is a separate request that arrives after the launch, so it is awaited
        // rather than read at once.
        TestBackend.await(() -> backend.last("game/click") != null);
        assertEquals("type=9", backend.last("game/click").getBody().readUtf8());

        // Row 1 passes its title to the plain game page, and row 2 opens the quiz screen.
        ScreenUser.click(ScreenUser.row(list, 1));
        assertEquals("猜图", ScreenUser.started(ComWebGameNoAct.class).getStringExtra("title"));
        ScreenUser.click(ScreenUser.row(list, 2));
        assertNotNull(ScreenUser.started(PalaceNominationGameAct.class));
        // The rank button in row 0 passes the game id 9 as rank_type.
        ScreenUser.tap(ScreenUser.row(list, 0).findViewById(R.id.rank));
        assertEquals("9", ScreenUser.started(GameRankAct.class).getStringExtra("rank_type"));
    }

    // I1: logged out, the quiz row, the arena button and 我的擂台 lead to the login and no click is counted;
    // logged in, 我的擂台 opens the arenas (also on the older game list)
    @Test
    public void gameListLoginGates() throws Exception {
        backend.answer("game/list", GAMES);
        // Drops setUp's session, which the test restores further down with the same token and id.
        ScreenUser.logOut();
        NGameAct hall = play.open(NGameAct.class);
        RecyclerView list = games(hall);
        ScreenUser.click(ScreenUser.row(list, 2));
        assertNotNull(ScreenUser.started(LoginAct.class));
        ScreenUser.tap(ScreenUser.row(list, 0).findViewById(R.id.arena));
        assertNotNull(ScreenUser.started(LoginAct.class));
        ScreenUser.click(hall.findViewById(R.id.toolbar_right_rv));
        assertNotNull(ScreenUser.started(LoginAct.class));
        // Row 0 still launches its game without a login, but must not count the click.
        ScreenUser.click(ScreenUser.row(list, 0));
        assertNotNull(ScreenUser.started(ComWebGameAct.class));
        // Lets pending work run so that any click request would be recorded before the null check.
        ScreenUser.settle();
        assertNull(backend.last("game/click"));

        // Back in session, the same toolbar button opens the arenas; the older list, GamesAct,
        // reads the same GAMES answer and shows 我的擂台 as clickable text.
        ScreenUser.logIn("tok", "7");
        ScreenUser.click(hall.findViewById(R.id.toolbar_right_rv));
        assertNotNull(ScreenUser.started(GameArenaAct.class));
        GamesAct older = play.open(GamesAct.class);
        games(older);
        ScreenUser.click(ScreenUser.shownWithText(older, "我的擂台"));
        assertNotNull(ScreenUser.started(GameArenaAct.class));
    }

    // I1/I3: a failed game list and an empty leaderboard show the empty view
    @Test
    public void failedListAndEmptyLeaderboard() throws Exception {
        // A non-zero code with no data; the test waits for the request, then settles so the reply
        // is handled before checking the empty view.
        backend.answer("game/list", "{\"code\":1,\"message\":\"维护中\"}");
        NGameAct hall = play.open(NGameAct.class);
        TestBackend.await(() -> backend.last("game/list") != null);
        ScreenUser.settle();
        assertTrue(hall.getEmptyView().isShown());

        // An info array with no entries and empty rank and point strings still leaves the empty
        // view showing.
        backend.answer("game/ranks", "{\"code\":0,\"message\":\"ok\",\"data\":{\"rank\":\"\",\"point\":\"\",\"info\":[]}}");
        GameRankAct rank = play.open(GameRankAct.class,
                new Intent(RuntimeEnvironment.getApplication(), GameRankAct.class).putExtra("rank_type", "9"));
        TestBackend.await(() -> backend.last("game/ranks") != null);
        ScreenUser.settle();
        assertTrue(rank.getEmptyView().isShown());
    }

    /**
     * Builds the extras both newer game pages read: the finished game URL, the title, game id 9 as
     * type, and num 0.
     */
    private static Intent gamePage(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", "http://g/run?uid=7&gid=9")
                .putExtra("title", "跑酷").putExtra("type", "9").putExtra("num", 0);
    }

    // I2: the game page shares the game's poster from its menu; 创建擂台 looks up the player's best and opens the form
    @Test
    public void gamePageSharesAndCreatesAnArena() throws Exception {
        ComWebGameAct page = play.open(ComWebGameAct.class, gamePage(ComWebGameAct.class));
        // Kept so the await can tell a new share from an earlier one by reference.
        ShareAction before = ShareAction.getLast();
        ((Toolbar) page.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.menu_btn, 0);
        TestBackend.await(() -> ShareAction.getLast() != before);
        // Sharing first posts the game id to member/share-game; the media then carries the image
        // share_image1.
        assertEquals("type=9", backend.last("member/share-game").getBody().readUtf8());
        assertEquals("UMImage{url=share_image1}", ShareAction.getLast().getMedia().toString());

        // create looks up the player's best score for game 9 before the form opens, so the form's
        // intent appears only after ring/search-point is asked; the one-slot array lets the lambda
        // hand the found intent back.
        ScreenUser.click(page.findViewById(R.id.create));
        Intent[] form = new Intent[1];
        TestBackend.await(() -> (form[0] = ScreenUser.started(GameStruggleCreateAct.class)) != null);
        assertEquals("type=9&u_id=7", backend.last("ring/search-point").getBody().readUtf8());
        assertEquals("9", form[0].getStringExtra("type"));

        // The plain page's menu shares as well; only a change in the last share is checked here.
        ComWebGameNoAct plain = play.open(ComWebGameNoAct.class, gamePage(ComWebGameNoAct.class));
        ShareAction shared = ShareAction.getLast();
        ((Toolbar) plain.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.menu_btn, 0);
        TestBackend.await(() -> ShareAction.getLast() != shared);
    }

    // I2 (the older game page): the player's id completes the game's address; 分享 shares the poster with the game's name
    @Test
    public void olderGamePageShares() throws Exception {
        // The url extra ends in uid= with no value, and the page appends the logged-in id 7 to it.
        GameItemActivity page = play.open(GameItemActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameItemActivity.class)
                .putExtra("url", "http://g/2048?uid=").putExtra("title", "2048").putExtra("type", "0"));
        assertEquals("2048", ScreenUser.text(page, R.id.header_title));
        // The WebView is the frame's first child, and its last loaded URL shows the completed
        // address.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.frame)).getChildAt(0);
        assertEquals("http://g/2048?uid=7", shadowOf(web).getLastLoadedUrl());

        ShareAction before = ShareAction.getLast();
        ScreenUser.click(page.findViewById(R.id.btn));
        TestBackend.await(() -> ShareAction.getLast() != before);
        // The type extra 0 is posted as the shared game's id.
        assertEquals("type=0", backend.last("member/share-game").getBody().readUtf8());
        assertTrue(ShareAction.getLast().getMedia().toString().contains("2048游戏创建了擂台"));
    }

    // I3: the leaderboard lists the players with the player's own rank and points
    @Test
    public void leaderboard() throws Exception {
        // rank and point are shown as sent, 第3名 in rank_num and 120 in get_money, while info fills
        // the two rows.
        backend.answer("game/ranks", "{\"code\":0,\"message\":\"ok\",\"data\":{\"rank\":\"第3名\",\"point\":\"120\",\"info\":["
                + "{\"username\":\"小红\",\"game_point\":\"300\"},{\"username\":\"小明\",\"game_point\":\"120\"}]}}");
        GameRankAct rank = play.open(GameRankAct.class,
                new Intent(RuntimeEnvironment.getApplication(), GameRankAct.class).putExtra("rank_type", "9"));
        RecyclerView list = rank.findViewById(R.id.rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The body carries the user id first, then the rank_type extra as type.
        assertEquals("uid=7&type=9", backend.last("game/ranks").getBody().readUtf8());
        assertEquals("第3名", ScreenUser.text(rank, R.id.rank_num));
        assertEquals("120", ScreenUser.text(rank, R.id.get_money));
    }

    /**
     * Opens the form for game 9 with a balance of 50, 500 points and a best score of 80; it
     * returns only after the best score shows and PersonalInfo.SCORE holds 500, since the tests
     * below check the target against 80 and a money stake against 50.
     */
    private GameStruggleCreateAct arenaForm() throws Exception {
        backend.answer("member/point-and-balance", "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_balance\":\"50\",\"member_point\":\"500\"}}");
        // This path replies with return_code and result, unlike the code and data of the other
        // answers.
        backend.answer("ring/search-point", "{\"return_code\":0,\"message\":\"ok\",\"result\":{\"point\":\"80\",\"img\":\"\"}}");
        GameStruggleCreateAct form = play.open(GameStruggleCreateAct.class,
                new Intent(RuntimeEnvironment.getApplication(), GameStruggleCreateAct.class).putExtra("type", "9").putExtra("num", 0));
        TestBackend.await(() -> ScreenUser.text(form, R.id.person_score).equals("80") && "500".equals(PersonalInfo.SCORE));
        return form;
    }

    // I4: create an arena with a points stake and a target score; the form turns into the summary with 分享
    @Test
    public void createAnArena() throws Exception {
        GameStruggleCreateAct form = arenaForm();
        ((EditText) form.findViewById(R.id.input_score)).setText("100");
        ((EditText) form.findViewById(R.id.input_num)).setText("60");
        ScreenUser.click(form.findViewById(R.id.create));
        TestBackend.await(() -> backend.last("ring/setring") != null);
        // With a points stake the body sends type=1, the stake 100 as num, the target 60 as
        // g_point and the game 9 as g_type, after the user id.
        assertEquals("type=1&u_id=7&g_type=9&num=100&g_point=60", backend.last("ring/setring").getBody().readUtf8());
        // Success hides create and shows share, and the summary repeats the stake, target and
        // unit.
        TestBackend.await(() -> form.findViewById(R.id.create).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.findViewById(R.id.share).getVisibility());
        assertEquals("擂台创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100", ScreenUser.text(form, R.id.nums));
        assertEquals("60", ScreenUser.text(form, R.id.point));
        assertEquals("积分", ScreenUser.text(form, R.id.item));

        ShareAction before = ShareAction.getLast();
        ScreenUser.click(form.findViewById(R.id.share));
        TestBackend.await(() -> ShareAction.getLast() != before);
        // The toolbar button starts the rules screen, which is then opened from that intent to
        // check its header.
        ScreenUser.click(form.findViewById(R.id.toolbar_right_rv));
        GameRulerActivity rules = play.open(GameRulerActivity.class, ScreenUser.started(GameRulerActivity.class));
        assertEquals("擂台规则", ScreenUser.text(rules, R.id.header_title));
    }

    // I4: a money stake with a target score: the summary shows the money, 元 and the target
    @Test
    public void createAnArenaWithMoney() throws Exception {
        // Only the money field gets a stake, 5, which is below the balance of 50.
        GameStruggleCreateAct form = arenaForm();
        ((EditText) form.findViewById(R.id.input_money)).setText("5");
        ((EditText) form.findViewById(R.id.input_num)).setText("60");
        ScreenUser.click(form.findViewById(R.id.create));
        TestBackend.await(() -> form.findViewById(R.id.create).getVisibility() == View.GONE);
        assertEquals("5", ScreenUser.text(form, R.id.nums));
        assertEquals("60", ScreenUser.text(form, R.id.point));
        // The unit switches to 元 for a money stake where a points stake showed 积分.
        assertEquals("元", ScreenUser.text(form, R.id.item));
    }

    // I4: the form's rules: a target score above the best, both stakes, a missing stake, a stake beyond the balance
    @Test
    public void arenaFormRules() throws Exception {
        GameStruggleCreateAct form = arenaForm();
        EditText points = form.findViewById(R.id.input_score);
        EditText money = form.findViewById(R.id.input_money);
        EditText target = form.findViewById(R.id.input_num);
        // Each click must fail on one rule before the next input is set: 90 is above the best of
        // 80, 60 has no stake, 10 and 5 give both stakes, and money 80 is above the balance of 50.
        target.setText("90");
        ScreenUser.click(form.findViewById(R.id.create));
        assertEquals("设置的分数必须小于等于最高的得分", ShadowToast.getTextOfLatestToast());
        target.setText("60");
        ScreenUser.click(form.findViewById(R.id.create));
        assertEquals("请输入积分或金额", ShadowToast.getTextOfLatestToast());
        points.setText("10");
        money.setText("5");
        ScreenUser.click(form.findViewById(R.id.create));
        assertEquals("只能输入积分或者金额", ShadowToast.getTextOfLatestToast());
        points.setText("");
        money.setText("80");
        ScreenUser.click(form.findViewById(R.id.create));
        // The balance check shows a dialog where the other rules show a toast.
        assertNotNull(ScreenUser.dialog());
        // Settling proves that none of the four attempts reached ring/setring.
        ScreenUser.settle();
        assertNull(backend.last("ring/setring"));
    }

    // I5: the arenas of a game; 挑战 checks the entry and opens the arena game, whose close gives the result
    @Test
    public void challengeAnArena() throws Exception {
        // One open arena (status 0) with stake type 1, num 100 and target g_point 60; the row
        // shows the target as 挑战分:60.
        backend.answer("ring/rings", "{\"return_code\":0,\"message\":\"ok\",\"result\":[{\"rid\":\"r5\",\"username\":\"擂主\",\"win\":\"2\","
                + "\"type\":\"1\",\"num\":\"100\",\"nums\":\"190\",\"g_point\":\"60\",\"status\":\"0\",\"ring_link\":\"http://g/ring\"}]}");
        GameStruggleActivity arenas = play.open(GameStruggleActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameStruggleActivity.class)
                .putExtra("url", "http://g/run?uid=7&gid=9").putExtra("title", "跑酷").putExtra("type", "9"));
        RecyclerView list = arenas.findViewById(R.id.rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // The list asks for the player's arenas of game 9, page 1.
        assertEquals("u_id=7&page=1&type=9", backend.last("ring/rings").getBody().readUtf8());
        View row = ScreenUser.row(list, 0);
        assertEquals("挑战分:60", ((TextView) row.findViewById(R.id.score)).getText().toString());

        // 挑战 first posts the user and arena ids to ring/challenge, and only then starts the arena
        // game with ring_link plus uid=7.
        ScreenUser.click(row.findViewById(R.id.textView));
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = ScreenUser.started(WebGameStruggleAct.class)) != null);
        assertEquals("u_id=7&rid=r5", backend.last("ring/challenge").getBody().readUtf8());
        assertEquals("http://g/ring?uid=7", started[0].getStringExtra("url"));

        // The arena game is opened from the started intent itself, so its extras are the ones the
        // list screen built.
        WebGameStruggleAct game = play.open(WebGameStruggleAct.class, started[0]);
        WebView web = (WebView) ((ViewGroup) game.findViewById(R.id.base_content)).getChildAt(0);
        // The loaded URL adds the arena id, the target 60 as point, num 100 as win, tip=1 and the
        // game id 9 to the link.
        assertEquals("http://g/ring?uid=7&rid=r5&point=60&win=100&tip=1&gid=9", shadowOf(web).getLastLoadedUrl());
        // Closing the game sends ring/result, whose body starts with the user and arena ids.
        play.closeAll();
        TestBackend.await(() -> backend.last("ring/result") != null);
        assertTrue(backend.last("ring/result").getBody().readUtf8().startsWith("u_id=7&r_id=r5"));
    }

    // I5: an arena already being played, shown in a row an open arena scrolled out of, starts no challenge
    @Test
    public void anArenaInPlayStartsNoChallenge() throws Exception {
        // Twelve arenas: r0 is open (status 0) and r1 to r11 are in play (status 1), so later rows
        // can reuse the view that showed the open arena.
        StringBuilder rings = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            rings.append(i == 0 ? "" : ",").append("{\"rid\":\"r").append(i).append("\",\"type\":\"1\",\"g_point\":\"60\",\"status\":\"")
                    .append(i == 0 ? "0" : "1").append("\"}");
        }
        backend.answer("ring/rings", "{\"return_code\":0,\"message\":\"ok\",\"result\":[" + rings + "]}");
        GameStruggleActivity arenas = play.open(GameStruggleActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameStruggleActivity.class)
                .putExtra("title", "跑酷").putExtra("type", "9"));
        RecyclerView list = arenas.findViewById(R.id.rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 12);
        // scrolling down, the open arena's row comes back for arenas in play
        for (int i = 1; i < 12; i++) {
            View inPlay = ScreenUser.row(list, i);
            assertEquals("挑战中", ((TextView) inPlay.findViewById(R.id.textView)).getText().toString());
            ScreenUser.click(inPlay.findViewById(R.id.textView));
        }
        ScreenUser.settle();
        // Not one of the eleven clicks posted a challenge.
        assertNull(backend.last("ring/challenge"));
    }

    // I5: an arena the player can't afford says why and offers the recharge
    @Test
    public void arenaChallengeShortfall() throws Exception {
        // The challenge fails with data type point, which the screen turns into the
        // points-shortfall notice.
        backend.answer("ring/rings", "{\"return_code\":0,\"message\":\"ok\",\"result\":[{\"rid\":\"r5\",\"type\":\"1\",\"status\":\"0\"}]}");
        backend.answer("ring/challenge", "{\"code\":1,\"message\":\"积分不够\",\"data\":{\"type\":\"point\"}}");
        GameStruggleActivity arenas = play.open(GameStruggleActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameStruggleActivity.class)
                .putExtra("title", "跑酷").putExtra("type", "9"));
        RecyclerView list = arenas.findViewById(R.id.rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        ScreenUser.click(ScreenUser.row(list, 0).findViewById(R.id.textView));
        TestBackend.await(() -> "积分不足，请前往充值".equals(ScreenUser.notice()));
        // Confirming the dialog leads to the points recharge, and the arena game never starts.
        ScreenUser.click(ScreenUser.dialog().findViewById(R.id.sure1));
        assertNotNull(ScreenUser.started(JFRechargeAct.class));
        assertNull(ScreenUser.started(WebGameStruggleAct.class));
    }

    // I6: a lost session (code 101) on my arenas shows the re-login notice
    @Test
    public void myArenasWithALostSession() throws Exception {
        // Code 101 makes the screen show the account notice and clear the saved token.
        backend.answer("ring/myring", "{\"code\":101,\"message\":\"token失效\",\"data\":{}}");
        play.open(GameArenaAct.class);
        TestBackend.await(() -> "您的帐号异常".equals(ScreenUser.notice()));
        // The cleared token is an empty PersonalInfo.TOKEN.
        assertEquals("", PersonalInfo.TOKEN);
    }

    // I6: my arenas: the record, one tab per game, cancel a waiting arena, open a finished one's history
    @Test
    public void myArenasCancelAndHistory() throws Exception {
        // Two games give two tabs; r1 is waiting (status 0) and r2 finished (status 2), which
        // decides what the row's cancel button does.
        backend.answer("ring/myring", "{\"code\":0,\"message\":\"ok\",\"data\":{"
                + "\"user\":{\"username\":\"小明\",\"point\":\"300\",\"win\":\"5\",\"fail\":\"2\",\"rate\":\"71%\"},"
                + "\"game\":[{\"g_id\":\"9\",\"title\":\"跑酷\"},{\"g_id\":\"10\",\"title\":\"猜图\"}],"
                + "\"info\":[{\"r_id\":\"r1\",\"title\":\"跑酷\",\"status\":\"0\",\"g_point\":\"60\"},{\"r_id\":\"r2\",\"title\":\"跑酷\",\"status\":\"2\",\"g_point\":\"80\"}]}}");
        GameArenaAct mine = play.open(GameArenaAct.class);
        RecyclerView list = mine.findViewById(R.id.rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // the first answer's games become the tabs, and the first tab, selected, asks for its own arenas
        TestBackend.await(() -> backend.last("ring/myring").getBody().clone().readUtf8().equals("u_id=7&g_type=9&page=1"));
        // The first ring/myring request, sent before any tab exists, carries g_type=1, while the
        // last one carries the first tab's g_id 9.
        assertEquals("u_id=7&g_type=1&page=1", backend.requests.stream().filter(r -> r.getPath().endsWith("ring/myring"))
                .findFirst().get().getBody().clone().readUtf8());
        assertEquals("小明", ScreenUser.text(mine, R.id.name));
        // rate is shown after the 胜率： prefix.
        assertEquals("胜率：71%", ScreenUser.text(mine, R.id.rate));
        assertEquals(2, ((TabLayout) mine.findViewById(R.id.tab)).getTabCount());

        // Cancelling the waiting r1 posts ring/del and drops it, leaving the finished r2 in row 0.
        ScreenUser.click(ScreenUser.row(list, 0).findViewById(R.id.cancel));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("u_id=7&rid=r1", backend.last("ring/del").getBody().readUtf8());

        // On the finished r2 the same button opens its history with the arena id.
        ScreenUser.click(ScreenUser.row(list, 0).findViewById(R.id.cancel));
        Intent history = ScreenUser.started(ArenaDetailsAct.class);
        assertEquals("r2", history.getStringExtra("rid"));
        ArenaDetailsAct details = play.open(ArenaDetailsAct.class, history);
        RecyclerView records = details.findViewById(R.id.rv);
        TestBackend.await(() -> records.getAdapter().getItemCount() == 2);
        // The history asks for page 1 of arena r2 for user 7.
        assertEquals("u_id=7&r_id=r2&page=1", backend.last("ring/history").getBody().readUtf8());
    }

    // I6: pulling up past the last page of my arenas keeps the rows already shown
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void myArenasKeepTheirRowsPastTheLastPage() throws Exception {
        // Both rows are finished arenas of the one game 9, so the only tab asks for g_type=9.
        backend.answer("ring/myring", "{\"code\":0,\"message\":\"ok\",\"data\":{\"user\":{\"username\":\"小明\"},"
                + "\"game\":[{\"g_id\":\"9\",\"title\":\"跑酷\"}],"
                + "\"info\":[{\"r_id\":\"r1\",\"title\":\"跑酷\",\"status\":\"2\"},{\"r_id\":\"r2\",\"title\":\"跑酷\",\"status\":\"2\"}]}}");
        GameArenaAct mine = play.open(GameArenaAct.class);
        RecyclerView list = mine.findViewById(R.id.rv);
        // The wait covers both the rows and the tab's own request, so the next answer cannot be
        // taken by the first page.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2
                && backend.last("ring/myring").getBody().clone().readUtf8().equals("u_id=7&g_type=9&page=1"));
        ScreenUser.settle();
        // The next answer has no info rows, an empty page past the last.
        backend.answer("ring/myring", "{\"code\":0,\"message\":\"ok\",\"data\":{\"user\":{\"username\":\"小明\"},\"game\":[],\"info\":[]}}");
        // Dragging the list up by 600 pulls for more and asks for page 2.
        ScreenUser.drag(list, -600);
        TestBackend.await(() -> backend.last("ring/myring").getBody().clone().readUtf8().equals("u_id=7&g_type=9&page=2"));
        ScreenUser.settle();
        // The empty page leaves the two rows in place instead of replacing them.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
