/*
 * Runs the app's quiz websocket client against QuizServer on loopback under Robolectric. setUp
 * points the app's shared socket at the server, clears what the server received, then connects and
 * waits until both ends are open. Each test subscribes lists to event classes through listen,
 * drives the exchange with QuizServer.send or drop, or moves the main looper's clock with idleFor,
 * then checks the events and the messages the server took. tearDown clears the subscriptions and
 * resets the two static values that tests set, so each test starts from empty strings.
 */
package com.java.onebuy.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.TestBackend;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.OkhttpWSManager.WsManager;
import com.java.onebuy.Websocket.V4Model.Adventure.CGBeginTimeModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.SCModel;
import com.java.onebuy.Websocket.V4Model.Common.ScoreModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.RxBusRelay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.CompositeDisposable;

/** Q4: the quiz websocket client against a websocket server on loopback */
@RunWith(RobolectricTestRunner.class)
public class QuizSocketTest {
    /**
     * Holds each subscription made by listen; tearDown clears it so lists from an earlier test
     * stop collecting events.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Before
    public void setUp() throws Exception {
        // attach must come first: it may rebuild the shared WsManager for the server's address and
        // empties the received list, so connect then opens the right socket.
        QuizServer.attach();
        QuizServer.connect();
    }

    @After
    public void tearDown() {
        subscriptions.clear();
        // Error events take their type from this mode flag, as the failure and time-out tests
        // assert, so it is reset after each test.
        WSCallback1.CURRENT_FLAG = "";
        PersonalInfo.PalaceNominationUID = "";
    }

    /**
     * Returns a live list that gets every event of the given class from the relay;
     * CopyOnWriteArrayList lets await read it while events are still added.
     */
    private <T> List<T> listen(Class<T> type) {
        List<T> events = new CopyOnWriteArrayList<>();
        subscriptions.add(RxBusRelay.get().register(type).subscribe(events::add));
        return events;
    }

    // Q4: each server message reaches the event of its type (text that is no JSON or has no type is dropped), and
    // what the client sends reaches the server
    @Test
    public void serverMessagesBecomeEventsAndClientMessagesReachTheServer() throws Exception {
        List<SCModel> rooms = listen(SCModel.class);
        List<ScoreModel> scores = listen(ScoreModel.class);
        List<ErrorModel> errors = listen(ErrorModel.class);
        List<CGBeginTimeModel> ends = listen(CGBeginTimeModel.class);

        // The first two messages are no JSON and JSON without a type; the size checks of 1 below
        // show neither became an event.
        QuizServer.send("hello");
        QuizServer.send("{\"room\":\"r1\"}");
        QuizServer.send("{\"type\":\"joinroom\",\"ranking_room_id\":\"r9\",\"info\":[{\"member_id\":\"7\",\"username\":\"甲\"}]}");
        QuizServer.send("{\"type\":\"score\",\"member_id\":\"7\",\"answer_result\":\"right\",\"score\":\"20\",\"now_score\":\"10\"}");
        QuizServer.send("{\"type\":\"gm_result\"}");
        QuizServer.send("{\"type\":\"no_room\",\"message\":\"房间不存在\"}");
        // Only the last message's error is awaited, which relies on the client handling the
        // messages in the order they were sent over the one socket.
        TestBackend.await(() -> errors.size() == 1);

        assertEquals(1, rooms.size());
        assertEquals("joinroom", rooms.get(0).getType());
        assertEquals("r9", rooms.get(0).getRanking_room_id());
        assertEquals("甲", rooms.get(0).getInfo().get(0).getUsername());
        assertEquals(1, scores.size());
        assertEquals("20", scores.get(0).getScore());
        assertEquals("right", scores.get(0).getAnswer_result());
        assertEquals(1, ends.size());
        assertEquals("gm_result", ends.get(0).getType());
        assertEquals("房间不存在", errors.get(0).getMessage());

        // sendMessage returns true once the text is queued; next then waits for the server to
        // record it and removes it from received.
        assertTrue(DDCWebSocketManager.getWsManager().sendMessage("{\"type\":\"ranking_quit\",\"ranking_room_id\":\"r9\"}"));
        assertEquals("r9", QuizServer.next("ranking_quit").get("ranking_room_id").getAsString());
    }

    // Q4: once open, the client sends {type:pong, uid} one second later and then every ten seconds
    @Test
    public void pongGoesOutEveryTenSeconds() throws Exception {
        // Set before the reconnect so the pong built after opening carries this uid.
        PersonalInfo.PalaceNominationUID = "88";
        // Stopping and connecting again restarts the pong timer from this open, so the one-second
        // step below lines up with the first pong.
        DDCWebSocketManager.getWsManager().stopConnect();
        QuizServer.connect();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JsonObject pong = QuizServer.next("pong");
        assertEquals("88", pong.get("uid").getAsString());

        // After ten more seconds exactly one further pong is due. The mark message is sent last
        // and awaited, so every pong sent before it has already arrived; taking one pong must then
        // leave none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DDCWebSocketManager.getWsManager().sendMessage("{\"type\":\"mark\"}");
        QuizServer.next("mark");
        QuizServer.next("pong");
        assertTrue("one more pong in ten seconds, no more", !QuizServer.sent("pong"));
    }

    // Q4: a broken connection reports an error event in the current mode; the result screen's mode stays silent
    @Test
    public void failureReportsAnErrorForTheCurrentMode() throws Exception {
        List<ErrorModel> errors = listen(ErrorModel.class);
        WSCallback1.CURRENT_FLAG = "COMMON ANSWER";
        // Closing the raw socket gives the client a failure, not a close handshake, which is the
        // path that reports the error.
        QuizServer.drop();
        TestBackend.await(() -> errors.size() == 1);
        assertEquals("COMMON ANSWER", errors.get(0).getType());
        assertEquals("NET OR OTHER ERRORS", errors.get(0).getMessage());

        // connect reopens the shared socket after the failure and waits for both ends again.
        QuizServer.connect();
        WSCallback1.CURRENT_FLAG = "COMMON RESULT";
        QuizServer.drop();
        // The RECONNECT status shows the second failure has been handled, so the size check after
        // it can prove no second error was reported in result mode.
        TestBackend.await(() -> DDCWebSocketManager.getWsManager().getCurrentStatus() == WsManager.RECONNECT);
        assertEquals(1, errors.size());
    }

    // Q4: a minute without a message from the server reports a time-out in the current mode
    @Test
    public void silenceReportsATimeOutForTheCurrentMode() throws Exception {
        List<ErrorModel> errors = listen(ErrorModel.class);
        List<CGBeginTimeModel> ends = listen(CGBeginTimeModel.class);
        WSCallback1.CURRENT_FLAG = "COMMON ANSWER";
        // One server message is awaited first so the silence is counted from a message that
        // arrived.
        QuizServer.send("{\"type\":\"gm_result\"}");
        TestBackend.await(() -> ends.size() == 1);

        // 61 seconds is just past one minute, enough for exactly one time-out error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, errors.size());
        assertEquals("COMMON ANSWER", errors.get(0).getType());
        assertEquals("TIME OUT", errors.get(0).getMessage());
    }
}
