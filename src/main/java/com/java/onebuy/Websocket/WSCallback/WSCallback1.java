/*
 * Receives WebSocket events, turns each text frame's JSON "type" into a typed model, and posts it
 * on the RxBusRelay event bus. onMessage parses the frame and calls switchReset to restart the
 * inactivity watchdog. It then calls switchAct, which routes the frame by type to a distribute
 * method that deserializes it with Gson and posts one object. Two Runnables on a main-looper
 * Handler own the shared counters: run reports a timeout after about 61 silent seconds, and pong
 * sends a keep-alive about every ten seconds from onOpen until close or failure. Timeouts and
 * failures are posted as an ErrorModel labelled with the static CURRENT_FLAG.
 */
package com.java.onebuy.Websocket.WSCallback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.OkhttpWSManager.WsStatusListener;
import com.java.onebuy.Websocket.V4.Bean.AAInfoBean;
import com.java.onebuy.Websocket.V4.Bean.AAQBean;
import com.java.onebuy.Websocket.V4.Bean.AAResultBean;
import com.java.onebuy.Websocket.V4.Bean.AATimeBean;
import com.java.onebuy.Websocket.V4.Bean.CAInfoBean;
import com.java.onebuy.Websocket.V4.Bean.CAQBean;
import com.java.onebuy.Websocket.V4.Bean.CAResultBean;
import com.java.onebuy.Websocket.V4.Bean.CAScoreBean;
import com.java.onebuy.Websocket.V4.Bean.CWInfoBean;
import com.java.onebuy.Websocket.V4.Bean.LAFBean;
import com.java.onebuy.Websocket.V4.Bean.LAInfoBean;
import com.java.onebuy.Websocket.V4.Bean.LAQBean;
import com.java.onebuy.Websocket.V4.Bean.LAScoreBean;
import com.java.onebuy.Websocket.V4.Bean.LAStartTimeBean;
import com.java.onebuy.Websocket.V4.Bean.LATimeBean;
import com.java.onebuy.Websocket.V4.Bean.NAFHBean;
import com.java.onebuy.Websocket.V4.Bean.NAInfoBean;
import com.java.onebuy.Websocket.V4.Bean.NAQBean;
import com.java.onebuy.Websocket.V4.Bean.NAScoreBean;
import com.java.onebuy.Websocket.V4.Bean.NATimeBean;
import com.java.onebuy.Websocket.V4.Interface.IPGInfo;
import com.java.onebuy.Websocket.V4.Interface.IPGLAStartTime;
import com.java.onebuy.Websocket.V4.Interface.IPGQuestion;
import com.java.onebuy.Websocket.V4Bean.Adventure.V4AAData;
import com.java.onebuy.Websocket.V4Bean.Common.V4CAData;
import com.java.onebuy.Websocket.V4Bean.Common.V4CWData;
import com.java.onebuy.Websocket.V4Bean.Limit.V4LAData;
import com.java.onebuy.Websocket.V4Bean.Name.V4NAData;
import com.java.onebuy.Websocket.V4Bean.Shell.Adventure.V4AABean;
import com.java.onebuy.Websocket.V4Bean.Shell.Common.V4CABean;
import com.java.onebuy.Websocket.V4Bean.Shell.Common.V4CWBean;
import com.java.onebuy.Websocket.V4Bean.Shell.Limit.V4LABean;
import com.java.onebuy.Websocket.V4Bean.Shell.Name.V4NABean;
import com.java.onebuy.Websocket.V4Bean.V4PGBean;
import com.java.onebuy.Websocket.V4Model.Adventure.CGBeginTimeModel;
import com.java.onebuy.Websocket.V4Model.Adventure.CGModel;
import com.java.onebuy.Websocket.V4Model.Adventure.CGQuestiomModel;
import com.java.onebuy.Websocket.V4Model.Adventure.CGResultModel;
import com.java.onebuy.Websocket.V4Model.Adventure.V4AAQModel;
import com.java.onebuy.Websocket.V4Model.Adventure.V4AARModel;
import com.java.onebuy.Websocket.V4Model.Adventure.V4AATModel;
import com.java.onebuy.Websocket.V4Model.Common.BeginTimeModel;
import com.java.onebuy.Websocket.V4Model.Common.CommonShareModel;
import com.java.onebuy.Websocket.V4Model.Common.ErrorModel;
import com.java.onebuy.Websocket.V4Model.Common.QuestionModel;
import com.java.onebuy.Websocket.V4Model.Common.ResultModel;
import com.java.onebuy.Websocket.V4Model.Common.SCModel;
import com.java.onebuy.Websocket.V4Model.Common.ScoreModel;
import com.java.onebuy.Websocket.V4Model.Common.ShareFriendModel;
import com.java.onebuy.Websocket.V4Model.Common.V4CA1Model;
import com.java.onebuy.Websocket.V4Model.Common.V4CAModel;
import com.java.onebuy.Websocket.V4Model.Common.V4CARModel;
import com.java.onebuy.Websocket.V4Model.Common.V4CWModel;
import com.java.onebuy.Websocket.V4Model.Limit.V4LAFModel;
import com.java.onebuy.Websocket.V4Model.Limit.V4LAQModel;
import com.java.onebuy.Websocket.V4Model.Limit.V4LASModel;
import com.java.onebuy.Websocket.V4Model.Limit.V4LATModel;
import com.java.onebuy.Websocket.V4Model.Name.GuanQuestionModel;
import com.java.onebuy.Websocket.V4Model.Name.GuanWaitModel;
import com.java.onebuy.Websocket.V4Model.Name.V4NAFHModel;
import com.java.onebuy.Websocket.V4Model.Name.V4NAQModel;
import com.java.onebuy.Websocket.V4Model.Name.V4NASModel;
import com.java.onebuy.Websocket.V4Model.Name.V4NATModel;
import com.java.onebuy.utils.RxBusRelay;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every WsStatusListener callback. Only onOpen, onMessage(String), onClosed and
 * onFailure change state; onMessage(ByteString), onReconnect and onClosing only log.
 */
public class WSCallback1 implements WsStatusListener {
    /**
     * Label under which timeouts and failures are reported, and the value the DEFAULT case of
     * switchCom checks. It starts empty and this class only reads it, never assigns it. A label
     * that matches no case in switchCom causes nothing to be posted.
     */
    public static String CURRENT_FLAG = "";
    /**
     * Bound to the main looper, so both runnables and every reschedule they do run on the main
     * thread, one at a time, whatever thread the listener callbacks arrive on.
     */
    private Handler wsHandler = new Handler(Looper.getMainLooper());
    /**
     * Watchdog ticks since the last message. switchReset sets it back to 0 on every parsed frame,
     * and a timeout or failure also zeroes it.
     */
    private AtomicInteger timeCount = new AtomicInteger(0);
    /**
     * Keep-alive tick counter that starts at 1, because a pong is sent only on the tick that sees
     * 1. It wraps back to 1 once it passes ten.
     */
    private AtomicInteger pongCount = new AtomicInteger(1);
    // 定时任务间隔
    private static final int TIME_INTERVAL = 1 * 1000;

    // 最大超时间 超过超时时间可能还未收到数据
    private static final int TIME_OUT = 60 * 1000;
    //TIME PONG
    private static final int TIME_PONG = 10 * 1000;

    /**
     * Inactivity watchdog that ticks every TIME_INTERVAL. With 1000 ms and 60000 ms, the check
     * 1000*n > 60000 first holds at n = 61, so TIME OUT fires about 61 seconds after the last
     * message. Every earlier tick just reposts itself.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Counted before the check, so the first tick after a reset already sees 1, not 0.
            timeCount.incrementAndGet();
            Debug.showData(true, "我来了定时器" + timeCount.intValue());
            // 超时
            if (timeCount.intValue() * TIME_INTERVAL > TIME_OUT) {
                // The watchdog stops itself before reporting, so no further tick runs until the
                // next message calls switchReset again.
                wsHandler.removeCallbacks(this);
                timeCount.set(0);
                Debug.showData(true, "超时");
                // The report uses the current CURRENT_FLAG at the moment of timeout, not the type
                // of the last message received.
                switchTimeOut(CURRENT_FLAG);
            } else {
                // Each tick leaves exactly one pending post. Together with removeCallbacks in
                // switchReset, this keeps at most one watchdog queued.
                wsHandler.postDelayed(this, TIME_INTERVAL);

                Debug.showData(true, "发送数据");
            }
        }
    };

    /**
     * Keep-alive loop started by onOpen and stopped only by onClosed or onFailure. Trace: on the
     * tick that sees 1 a pong is sent and the count becomes 2. Ticks at 2 through 9 only count.
     * The tick at 10 raises it to 11, which exceeds TIME_PONG (11000 > 10000), so it wraps to 1.
     * The next tick sends again, giving one pong every ten ticks.
     */
    Runnable pong = new Runnable() {
        @Override
        public void run() {

            // The product equals TIME_INTERVAL only when pongCount is 1, so this is the send tick.
            if (pongCount.intValue() * TIME_INTERVAL == TIME_INTERVAL) {
                // While PalaceNominationUID is empty the send is skipped. The tick is still
                // counted, so the next attempt comes ten ticks later.
                if (!"".equals(PersonalInfo.PalaceNominationUID)) {
                    Debug.showData(true, "发送");
                    // The payload is a JSON object with two fields, type "pong" and the user's
                    // uid, serialized by Gson from this map.
                    HashMap map = new HashMap();
                    map.put("type", "pong");
                    map.put("uid", PersonalInfo.PalaceNominationUID);
                    Gson gson = new Gson();
                    // Sent through the shared manager returned by
                    // DDCWebSocketManager.getWsManager().
                    DDCWebSocketManager.getWsManager().sendMessage(gson.toJson(map));
                }
            }

            // The increment happens after the send check, so the wrap test below sees the new
            // value.
            pongCount.incrementAndGet();
            Debug.showData(true, "pong定时器" + pongCount.intValue());
            // 超时
            if (pongCount.intValue() * TIME_INTERVAL > TIME_PONG) {
                // This removal finds nothing pending, because the current run is the post being
                // executed. The counter reset to 1 is what arms the next send.
                wsHandler.removeCallbacks(this);
                pongCount.set(1);
                Debug.showData(true, "pong");
            }
            // Rescheduled on every tick, including the wrap tick, so only removeCallbacks from
            // outside stops the loop.
            wsHandler.postDelayed(this, TIME_INTERVAL);
        }
    };

    @Override
    public void onOpen( Response response) {
        Debug.Hugin("WS", "open: " + response.body());
        // The counter is reset and any queued pong removed before posting, so reopening never
        // leaves two loops running. The first pong goes out one interval after open.
        pongCount.set(1);
        wsHandler.removeCallbacks(pong);
        wsHandler.postDelayed(pong, TIME_INTERVAL);
    }



    /**
     * Frames that are not valid JSON are logged and dropped without touching the watchdog. A JSON
     * object with no "type" key ends in the second catch the same way, so neither one restarts the
     * timeout.
     */
    @Override
    public void onMessage( String text) {
        Debug.Hugin("WS", "String: " + text);
        Debug.Hugin("websocket", "数据：" + text);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            try {
                // switchReset runs before dispatch so the watchdog restarts even if a distribute
                // method throws. Its switchCom call receives the server's type, so a NO_TIME_OUT
                // ErrorModel is posted only when that type equals one of switchCom's labels.
                switchReset(jsonObject.getString("type"));
                switchAct(jsonObject.getString("type"), text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Binary frames are only logged and never reach the dispatch or the watchdog.
     */
    @Override
    public void onMessage( ByteString bytes) {
        Debug.Hugin("WS", "byteString: " + bytes);
    }

    @Override
    public void onReconnect() {
        Debug.Hugin("WS", "onReconnect: ");
    }

    @Override
    public void onClosing(int code, String reason) {
        Debug.Hugin("WS", "closing: " + code + " " + reason);
    }

    /**
     * Only the keep-alive stops here. The inactivity watchdog keeps ticking, so after a close it
     * can still report TIME OUT for CURRENT_FLAG once 61 seconds pass without a frame.
     */
    @Override
    public void onClosed(int code, String reason) {
        Debug.Hugin("WS", "closed: " + code + " " + reason);
        pongCount.set(1);
        wsHandler.removeCallbacks(pong);
    }

    /**
     * Both timers are cleared before reporting, so no TIME OUT follows this failure report. The
     * error is posted under CURRENT_FLAG with the message NET OR OTHER ERRORS.
     */
    @Override
    public void onFailure(Throwable t, Response response) {
        Debug.Hugin("WS", "失败1" + CURRENT_FLAG);
        timeCount.set(0);
        wsHandler.removeCallbacks(run);
        pongCount.set(1);
        wsHandler.removeCallbacks(pong);
        switchCom(CURRENT_FLAG, "NET OR OTHER ERRORS");
    }

    //超时
    private void switchTimeOut(String flag) {
        switchCom(flag, "TIME OUT");
    }

    //重置
    private void switchReset(String flag) {
        // Called for every parsed frame. It zeroes the silence count and replaces any pending
        // watchdog tick with a fresh one, so exactly one tick is queued afterwards.
        timeCount.set(0);
        wsHandler.removeCallbacks(run);
        // 每一秒检测一次
        wsHandler.postDelayed(run, TIME_INTERVAL);
        switchCom(flag, "NO_TIME_OUT");
    }

    /**
     * Packs flag and msg into an ErrorModel JSON string. For the listed labels it hands that
     * string to distributeNRError, which parses it back and posts the ErrorModel. COMMON NO WAIT
     * FRIEND and COMMON RESULT post nothing, and any label not listed posts nothing. Example: a
     * timeout while CURRENT_FLAG is "LIMIT ANSWER" posts an ErrorModel with type LIMIT ANSWER and
     * message TIME OUT.
     */
    private void switchCom(String flag, String msg) {
        Gson gson = new Gson();
        ErrorModel errorModel = new ErrorModel();
        errorModel.setType(flag);
        errorModel.setMessage(msg);
        String str = gson.toJson(errorModel);
        switch (flag) {
            case "COMMON WAITING":
                distributeNRError(str);
                break;
            case "COMMON ANSWER":
                distributeNRError(str);
                break;
            case "COMMON NO WAIT FRIEND":
                break;
            case "COMMON RESULT":
                break;
            case "LIMIT ANSWER":
                distributeNRError(str);
                break;
            case "ADVENTURE ANSWER":
                distributeNRError(str);
                break;
            case "NAME ANSWER":
                distributeNRError(str);
                break;
            case "PA WAITING":
                distributeNRError(str);
                break;
            case "DEFAULT":
                // This tests the static CURRENT_FLAG, not the flag argument. For example, a server
                // frame typed "DEFAULT" arriving while CURRENT_FLAG is "COMMON RESULT" posts
                // nothing.
                if (CURRENT_FLAG.equals("COMMON NO WAIT FRIEND") ||
                        CURRENT_FLAG.equals("COMMON RESULT")) {

                } else {
                    distributeNRError(str);
                }
                break;
        }
    }

    /**
     * Wraps the given string in a V4PGBean with no data payload and posts it inside a V4CWBean.
     * Subscribers receive only that string.
     */
    private void comCW(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);
        V4CWBean commonWBean = new V4CWBean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);

    }

    /**
     * Same bare wrapping as comCW, but posted as a V4NABean.
     */
    private void comNA(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);
        V4NABean commonWBean = new V4NABean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);
    }

    /**
     * Same bare wrapping as comCW, but posted as a V4CABean.
     */
    private void comCA(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);
        V4CABean commonWBean = new V4CABean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);
    }

    /**
     * Same bare wrapping as comCW, but posted as a V4AABean.
     */
    private void comAA(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);
        V4AABean commonWBean = new V4AABean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);
    }

    /**
     * Same bare wrapping as comCW, but posted as a V4LABean.
     */
    private void comLA(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);
        V4LABean commonWBean = new V4LABean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);
    }

    //开关
    private void switchAct(String s, String msg) {
        // Routes by the server's type string, and any type not listed is ignored after the
        // watchdog reset. Several types share a target: the five error-like types and "again"
        // forward the raw frame to distributeNRError. createroom, wait_friend and joinroom go to
        // distributeNCW. guan_question_count and gm_question go to distributeNGQ. gm_result and
        // cg_begin_time go to distributeNCGB.
        switch (s) {
            case "no_member":
                distributeNRError(msg);
                break;
            case "errors":
                distributeNRError(msg);
                break;
            case "error":
                distributeNRError(msg);
                break;
            case "no_type_question":
                distributeNRError(msg);
                break;
            case "no_room":
                distributeNRError(msg);
                break;
            case "friend_quit":
                // friend_quit frames are parsed as a BeginTimeModel and posted without the
                // begin_time null check that distributeNRB applies.
                distributeNRQF(msg);
                break;
            case "createroom":
                distributeNCW(msg);
                break;
            case "share_friend":
                distributeNRSF(msg);
                break;
            case "share":
                distributeNRSA(msg);
                break;
            case "again":
                distributeNRError(msg);
                break;
            case "wait_friend":
                distributeNCW(msg);
                break;
            case "joinroom":
                distributeNCW(msg);
                break;
            case "question_count":
                distributeNRQ(msg);
                break;
            case "begin_time":
                distributeNRB(msg);
                break;
            case "score":
                distributeNRS(msg);
                break;
            case "result":
                distributeNRR(msg);
                break;
            case "wait":
                distributeNGW(msg);
                break;
            case "guan_question_count":
                distributeNGQ(msg);
                break;
            case "gm_question":
                distributeNGQ(msg);
                break;
            case "gm_result":
                distributeNCGB(msg);
                break;
            case "cg_wait":
                distributeNCGW(msg);
                break;
            case "cg_question_count":
                distributeNCGQ(msg);
                break;
            case "cg_begin_time":
                distributeNCGB(msg);
                break;
            case "cg_win":
                distributeNCGR(msg);
                break;

        }
    }

    /**
     * Builds a single-player room event: uid, name, header and power go into the M fields of a
     * CWInfoBean, which is posted with the room id inside a V4CWData, V4PGBean and V4CWBean.
     */
    private void distributeCW(String s) {
        V4CWModel mV4CWModel = new Gson().fromJson(s, V4CWModel.class);

        // Only an info list with exactly one entry is handled. A null list, an empty list or a
        // two-player list posts nothing.
        if (mV4CWModel.getInfo() != null && mV4CWModel.getInfo().size() == 1) {

            V4CWModel.InfoBean infoBean = mV4CWModel.getInfo().get(0);

            // The V4PGBean carries the frame's type, which lets subscribers of V4CWBean tell
            // events apart.
            V4PGBean v4PGBean = new V4PGBean(mV4CWModel.getType());

            IPGInfo ipgInfo = new CWInfoBean()
                    .setMUid(infoBean.getUid())
                    .setMUserName(infoBean.getUsername())
                    .setMHeader(infoBean.getHeader())
                    .setMPower(infoBean.getPower());

            v4PGBean.setBean(new V4CWData().setInfo(ipgInfo)
                    .setRoom_id(mV4CWModel.getRoom_id()));

            V4CWBean commonWBean = new V4CWBean();
            commonWBean.setBean(v4PGBean);
            RxBusRelay.get().post(commonWBean);
        }
    }

    /**
     * Posts the parsed SCModel itself rather than a wrapper. Frames whose info field deserializes
     * to null are dropped.
     */
    private void distributeNCW(String s) {
        SCModel mV4CWModel = new Gson().fromJson(s, SCModel.class);

        if (mV4CWModel.getInfo() != null) {
            RxBusRelay.get().post(mV4CWModel);
        }
    }

    /**
     * Same parse, check and post as distributeNCW.
     */
    private void distributeNCWRS(String s) {
        SCModel mV4CWModel = new Gson().fromJson(s, SCModel.class);

        if (mV4CWModel.getInfo() != null) {
            RxBusRelay.get().post(mV4CWModel);
        }
    }

    /**
     * A question_count frame is posted only when its question field is present.
     */
    private void distributeNRQ(String s) {
        QuestionModel mQuestionModel = new Gson().fromJson(s, QuestionModel.class);

        if (mQuestionModel.getQuestion() != null) {
            RxBusRelay.get().post(mQuestionModel);
        }
    }

    /**
     * A begin_time frame is posted only when its begin_time field is present.
     */
    private void distributeNRB(String s) {
        BeginTimeModel mBeginTimeModel = new Gson().fromJson(s, BeginTimeModel.class);

        if (mBeginTimeModel.getBegin_time() != null) {
            RxBusRelay.get().post(mBeginTimeModel);
        }
    }

    /**
     * No field check: whatever Gson builds from the score frame is posted.
     */
    private void distributeNRS(String s) {
        ScoreModel mScoreModel = new Gson().fromJson(s, ScoreModel.class);

        RxBusRelay.get().post(mScoreModel);
    }

    /**
     * Posted without any field check, like distributeNRS.
     */
    private void distributeNRR(String s) {
        ResultModel mResultModel = new Gson().fromJson(s, ResultModel.class);
        RxBusRelay.get().post(mResultModel);
    }

    /**
     * The share frame is posted as a CommonShareModel with no field check.
     */
    private void distributeNRSA(String s) {
        CommonShareModel commonShareModel = new Gson().fromJson(s, CommonShareModel.class);
        RxBusRelay.get().post(commonShareModel);
    }

    /**
     * Receives either a raw server frame or the ErrorModel JSON built by switchCom. Both are
     * parsed into ErrorModel, so subscribers see only the fields ErrorModel declares.
     */
    private void distributeNRError(String s) {

        ErrorModel errorModel = new Gson().fromJson(s, ErrorModel.class);
        RxBusRelay.get().post(errorModel);
    }

    private void distributeNRSF(String s) {
        // The share_friend frame is posted as a ShareFriendModel with no field check.
        ShareFriendModel shareFriendModel = new Gson().fromJson(s, ShareFriendModel.class);
        RxBusRelay.get().post(shareFriendModel);
    }

    private void distributeNRQF(String s) {
        BeginTimeModel beginTimeModel = new Gson().fromJson(s, BeginTimeModel.class);
        RxBusRelay.get().post(beginTimeModel);
    }


    //pve 等待
    private void distributeNGW(String s) {
        // Posted unchecked. Subscribers to GuanWaitModel get every wait frame, even one with
        // missing fields.
        GuanWaitModel guanWaitModel = new Gson().fromJson(s, GuanWaitModel.class);
        RxBusRelay.get().post(guanWaitModel);
    }

    //pve 题目
    private void distributeNGQ(String s) {
        // Receives both guan_question_count and gm_question frames, so one model type has to cover
        // both shapes.
        GuanQuestionModel guanQuestionModel = new Gson().fromJson(s, GuanQuestionModel.class);
        RxBusRelay.get().post(guanQuestionModel);
    }

    //对战等待
    private void distributeNCGW(String s) {
        // The cg_wait frame is posted as a CGModel without any check.
        CGModel cgModel = new Gson().fromJson(s, CGModel.class);
        RxBusRelay.get().post(cgModel);
    }

    //对战题目
    private void distributeNCGQ(String s) {
        CGQuestiomModel cgQuestiomModel = new Gson().fromJson(s, CGQuestiomModel.class);
        RxBusRelay.get().post(cgQuestiomModel);
    }

    //对战开始时间
    private void distributeNCGB(String s) {
        // Also reached from gm_result, so those frames are posted as a CGBeginTimeModel too.
        CGBeginTimeModel cgBeginTimeModel = new Gson().fromJson(s, CGBeginTimeModel.class);
        RxBusRelay.get().post(cgBeginTimeModel);
    }


    //对战结果
    private void distributeNCGR(String s) {
        // The cg_win frame is posted as a CGResultModel without any check.
        CGResultModel cgResultModel = new Gson().fromJson(s, CGResultModel.class);
        RxBusRelay.get().post(cgResultModel);
    }

    /**
     * Wraps the string in a V4PGBean with an empty V4CWData payload and posts it as a V4CWBean.
     */
    private void distributeNCWSC(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);
        V4CWData v4CWData = new V4CWData();
        v4PGBean.setBean(v4CWData);
        V4CWBean commonWBean = new V4CWBean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);
    }

    /**
     * @function 双人房间信息分发，当前用户放在自己一方
     */
    private void distributeCW1(String s) {
        V4CWModel mV4CWModel = new Gson().fromJson(s, V4CWModel.class);

        // Exactly two entries are required, and any other count posts nothing. The uid test below,
        // not the list order, decides which entry fills the M fields.
        if (mV4CWModel.getInfo() != null && mV4CWModel.getInfo().size() == 2) {

            V4CWModel.InfoBean m = mV4CWModel.getInfo().get(0);
            V4CWModel.InfoBean other = mV4CWModel.getInfo().get(1);

            V4PGBean v4PGBean = new V4PGBean(mV4CWModel.getType());

            // Example: with info [uid 5, uid 9] and PalaceNominationUID 9 this test fails. The
            // else branch then puts 9's header, power, uid and name into the M fields and 5's into
            // the O fields.
            if (PersonalInfo.PalaceNominationUID.equals(m.getUid())) {
                V4CWData v4CWData = new V4CWData();

                IPGInfo ipgInfo = new CWInfoBean()
                        .setMHeader(m.getHeader())
                        .setMPower(m.getPower())
                        .setMUid(m.getUid())
                        .setMUserName(m.getUsername())
                        .setOHeader(other.getHeader())
                        .setOPower(other.getPower())
                        .setOUid(other.getUid())
                        .setOUserName(other.getUsername());

                v4PGBean.setBean(v4CWData.setInfo(ipgInfo)
                        .setRoom_id(mV4CWModel.getRoom_id()));

            } else {
                V4CWData v4CWData = new V4CWData();


                IPGInfo ipgInfo = new CWInfoBean()
                        .setMHeader(other.getHeader())
                        .setMPower(other.getPower())
                        .setMUid(other.getUid())
                        .setMUserName(other.getUsername())
                        .setOHeader(m.getHeader())
                        .setOPower(m.getPower())
                        .setOUid(m.getUid())
                        .setOUserName(m.getUsername());

                v4PGBean.setBean(v4CWData.setInfo(ipgInfo)
                        .setRoom_id(mV4CWModel.getRoom_id()));

            }

            V4CWBean commonWBean = new V4CWBean();
            commonWBean.setBean(v4PGBean);
            RxBusRelay.get().post(commonWBean);
        }
    }

    /**
     * Same bare wrapping as distributeNCWSC: the string goes in a V4PGBean with an empty V4CWData.
     */
    private void distributeCW2(String s) {

        V4PGBean v4PGBean = new V4PGBean(s);

        V4CWData v4CWData = new V4CWData();

        v4PGBean.setBean(v4CWData);
        V4CWBean commonWBean = new V4CWBean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);
    }

    /**
     * Handles both room sizes. One entry fills only the M fields and, unlike distributeCW, sets no
     * room id. Two entries are oriented toward the local user exactly as in distributeCW1, with
     * the room id. Other sizes post nothing.
     */
    public void distributeCW3(String s) {
        V4CWModel mV4CWModel = new Gson().fromJson(s, V4CWModel.class);

        if (mV4CWModel.getInfo() != null && mV4CWModel.getInfo().size() == 1) {

            V4CWModel.InfoBean infoBean = mV4CWModel.getInfo().get(0);

            V4PGBean v4PGBean = new V4PGBean(mV4CWModel.getType());

            IPGInfo ipgInfo = new CWInfoBean()
                    .setMUid(infoBean.getUid())
                    .setMUserName(infoBean.getUsername())
                    .setMHeader(infoBean.getHeader())
                    .setMPower(infoBean.getPower());

            v4PGBean.setBean(new V4CWData().setInfo(ipgInfo));

            V4CWBean commonWBean = new V4CWBean();
            commonWBean.setBean(v4PGBean);
            RxBusRelay.get().post(commonWBean);
        } else if (mV4CWModel.getInfo() != null && mV4CWModel.getInfo().size() == 2) {

            V4CWModel.InfoBean m = mV4CWModel.getInfo().get(0);
            V4CWModel.InfoBean other = mV4CWModel.getInfo().get(1);

            V4PGBean v4PGBean = new V4PGBean(mV4CWModel.getType());

            if (PersonalInfo.PalaceNominationUID.equals(m.getUid())) {

                V4CWData v4CWData = new V4CWData();

                IPGInfo ipgInfo = new CWInfoBean()
                        .setMHeader(m.getHeader())
                        .setMPower(m.getPower())
                        .setMUid(m.getUid())
                        .setMUserName(m.getUsername())
                        .setOHeader(other.getHeader())
                        .setOPower(other.getPower())
                        .setOUid(other.getUid())
                        .setOUserName(other.getUsername());

                v4PGBean.setBean(v4CWData.setInfo(ipgInfo)
                        .setRoom_id(mV4CWModel.getRoom_id()));

            } else {
                V4CWData v4CWData = new V4CWData();


                IPGInfo ipgInfo = new CWInfoBean()
                        .setMHeader(other.getHeader())
                        .setMPower(other.getPower())
                        .setMUid(other.getUid())
                        .setMUserName(other.getUsername())
                        .setOHeader(m.getHeader())
                        .setOPower(m.getPower())
                        .setOUid(m.getUid())
                        .setOUserName(m.getUsername());

                v4PGBean.setBean(v4CWData.setInfo(ipgInfo)
                        .setRoom_id(mV4CWModel.getRoom_id()));

            }

            V4CWBean commonWBean = new V4CWBean();
            commonWBean.setBean(v4PGBean);
            RxBusRelay.get().post(commonWBean);

        }
    }

    /**
     * Behaves the same as distributeCW3 for one and two entries, and also posts nothing for any
     * other size.
     */
    public void distributeCW4(String s) {
        V4CWModel mV4CWModel = new Gson().fromJson(s, V4CWModel.class);

        if (mV4CWModel.getInfo() != null && mV4CWModel.getInfo().size() == 1) {

            V4CWModel.InfoBean infoBean = mV4CWModel.getInfo().get(0);

            V4PGBean v4PGBean = new V4PGBean(mV4CWModel.getType());

            IPGInfo ipgInfo = new CWInfoBean()
                    .setMUid(infoBean.getUid())
                    .setMUserName(infoBean.getUsername())
                    .setMHeader(infoBean.getHeader())
                    .setMPower(infoBean.getPower());

            v4PGBean.setBean(new V4CWData().setInfo(ipgInfo));

            V4CWBean commonWBean = new V4CWBean();
            commonWBean.setBean(v4PGBean);
            RxBusRelay.get().post(commonWBean);
        } else if (mV4CWModel.getInfo() != null && mV4CWModel.getInfo().size() == 2) {
            V4CWModel.InfoBean m = mV4CWModel.getInfo().get(0);
            V4CWModel.InfoBean other = mV4CWModel.getInfo().get(1);

            V4PGBean v4PGBean = new V4PGBean(mV4CWModel.getType());

            if (PersonalInfo.PalaceNominationUID.equals(m.getUid())) {
                V4CWData v4CWData = new V4CWData();

                IPGInfo ipgInfo = new CWInfoBean()
                        .setMHeader(m.getHeader())
                        .setMPower(m.getPower())
                        .setMUid(m.getUid())
                        .setMUserName(m.getUsername())
                        .setOHeader(other.getHeader())
                        .setOPower(other.getPower())
                        .setOUid(other.getUid())
                        .setOUserName(other.getUsername());

                v4PGBean.setBean(v4CWData.setInfo(ipgInfo)
                        .setRoom_id(mV4CWModel.getRoom_id()));

            } else {
                V4CWData v4CWData = new V4CWData();


                IPGInfo ipgInfo = new CWInfoBean()
                        .setMHeader(other.getHeader())
                        .setMPower(other.getPower())
                        .setMUid(other.getUid())
                        .setMUserName(other.getUsername())
                        .setOHeader(m.getHeader())
                        .setOPower(m.getPower())
                        .setOUid(m.getUid())
                        .setOUserName(m.getUsername());

                v4PGBean.setBean(v4CWData.setInfo(ipgInfo)
                        .setRoom_id(mV4CWModel.getRoom_id()));

            }

            V4CWBean commonWBean = new V4CWBean();
            commonWBean.setBean(v4PGBean);
            RxBusRelay.get().post(commonWBean);

        }
    }

    /**
     * Empty-payload V4CWBean wrapping of the given string, the same as distributeCW2.
     */
    public void distributeCW5(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);

        V4CWData v4CWData = new V4CWData();

        v4PGBean.setBean(v4CWData);
        V4CWBean commonWBean = new V4CWBean();
        commonWBean.setBean(v4PGBean);
        RxBusRelay.get().post(commonWBean);

    }

    /**
     * @function 获取通用答题以及问题两次不同解析
     */
    public void distributeCA(String s) {

        V4CAModel mV4CAModel = new Gson().fromJson(s, V4CAModel.class);

        // Requires exactly two players here and exactly one question below. A frame failing either
        // check posts nothing.
        if (mV4CAModel.getInfo() != null && mV4CAModel.getInfo().size() == 2) {
            V4CAModel.InfoBean m = mV4CAModel.getInfo().get(0);
            V4CAModel.InfoBean other = mV4CAModel.getInfo().get(1);

            if (mV4CAModel.getQuestion() != null && mV4CAModel.getQuestion().size() == 1) {
                V4CAModel.QuestionBean q = mV4CAModel.getQuestion().get(0);
                V4PGBean v4PGBean = new V4PGBean(mV4CAModel.getType());
                V4CAData v4CAData;

                // The local user always lands in the M fields. If neither uid matches
                // PalaceNominationUID, the else branch puts the second entry in M.
                if (PersonalInfo.PalaceNominationUID.equals(m.getUid())) {
                    v4CAData = new V4CAData();
                    IPGInfo ipgInfo = new CAInfoBean()
                            .setMHeader(m.getHeader())
                            .setMUid(m.getUid())
                            .setMPower(m.getPower())
                            .setMUserName(m.getUsername())
                            .setOHeader(other.getHeader())
                            .setOUid(other.getUid())
                            .setOPower(other.getPower())
                            .setOUserName(other.getUsername());

                    // Per-question fields come from the single question. time, count, room_id and
                    // end come from the top-level model, so each CAQBean also carries the round
                    // context.
                    IPGQuestion mCAQBean = new CAQBean()
                            .setAnswer_1(q.getAnswer_1())
                            .setAnswer_2(q.getAnswer_2())
                            .setAnswer_3(q.getAnswer_3())
                            .setAnswer_4(q.getAnswer_4())
                            .setId(q.getId())
                            .setTitle(q.getTitle())
                            .setRight(q.getRight())
                            .setType_id(q.getType_id())
                            .setLevel(q.getLevel())
                            .setInput_time(q.getInput_time())
                            .setIs_img_question(q.getIs_img_question())
                            .setImg_url(q.getImg_url())
                            .setTime(mV4CAModel.getTime())
                            .setCount(mV4CAModel.getCount())
                            .setRoom_id(mV4CAModel.getRoom_id())
                            .setEnd(mV4CAModel.getEnd());

                    v4CAData.setInfo(ipgInfo).setIpgQuestion(mCAQBean);

                } else {
                    v4CAData = new V4CAData();
                    IPGInfo ipgInfo = new CAInfoBean()
                            .setMHeader(other.getHeader())
                            .setMUid(other.getUid())
                            .setMPower(other.getPower())
                            .setMUserName(other.getUsername())
                            .setOHeader(m.getHeader())
                            .setOUid(m.getUid())
                            .setOPower(m.getPower())
                            .setOUserName(m.getUsername());
                    IPGQuestion mCAQBean = new CAQBean()
                            .setAnswer_1(q.getAnswer_1())
                            .setAnswer_2(q.getAnswer_2())
                            .setAnswer_3(q.getAnswer_3())
                            .setAnswer_4(q.getAnswer_4())
                            .setId(q.getId())
                            .setTitle(q.getTitle())
                            .setRight(q.getRight())
                            .setType_id(q.getType_id())
                            .setLevel(q.getLevel())
                            .setInput_time(q.getInput_time())
                            .setIs_img_question(q.getIs_img_question())
                            .setImg_url(q.getImg_url())
                            .setTime(mV4CAModel.getTime())
                            .setCount(mV4CAModel.getCount())
                            .setRoom_id(mV4CAModel.getRoom_id())
                            .setEnd(mV4CAModel.getEnd());

                    v4CAData.setInfo(ipgInfo).setIpgQuestion(mCAQBean);

                }

                // Both branches leave v4CAData assigned, so the bean is always set before posting.
                v4PGBean.setBean(v4CAData);

                V4CABean commonABean = new V4CABean();

                commonABean.setBean(v4PGBean);

                RxBusRelay.get().post(commonABean);

            }

        }


    }

    /**
     * @function 获取通用得分
     */
    public void distributeCA1(String s) {
        // Fills only one side's score. Example: score 30 for the local uid gives mScore "30" and
        // oScore "". The same score for any other uid gives oScore "30" and mScore "".
        V4CA1Model mV4CA1Model = new Gson().fromJson(s, V4CA1Model.class);
        V4PGBean v4PGBean = new V4PGBean(mV4CA1Model.getType());
        V4CABean commonABean = new V4CABean();

        if (PersonalInfo.PalaceNominationUID.equals(mV4CA1Model.getUid())) {
            V4CAData v4CAData = new V4CAData();

            v4CAData.setS(new CAScoreBean()
                    .setmScore(String.valueOf(mV4CA1Model.getScore()))
                    .setoScore(""));
            v4PGBean.setBean(v4CAData);
            commonABean.setBean(v4PGBean);

        } else {
            V4CAData v4CAData = new V4CAData();

            v4CAData.setS(new CAScoreBean()
                    .setoScore(String.valueOf(mV4CA1Model.getScore()))
                    .setmScore(""));
            v4PGBean.setBean(v4CAData);
            commonABean.setBean(v4PGBean);

        }
        RxBusRelay.get().post(commonABean);
    }

    /**
     * @function 获取通用结果
     */
    public void distributeCA2(String s) {
        // The result code is chosen from the uid. The local uid gives "0", the literal uid "0"
        // gives "1", and any other uid gives "2". The local-user test runs first, so it wins if
        // PalaceNominationUID is itself "0".
        V4CARModel mV4CARModel = new Gson().fromJson(s, V4CARModel.class);
        V4PGBean v4PGBean = new V4PGBean(mV4CARModel.getType());
        V4CABean commonABean = new V4CABean();
        if (PersonalInfo.PalaceNominationUID.equals(mV4CARModel.getUid())) {
            V4CAData v4CAData = new V4CAData();

            v4CAData.setResult(new CAResultBean()
                    .setResult("0"));

            v4PGBean.setBean(v4CAData);

        } else if ("0".equals(mV4CARModel.getUid())) {
            V4CAData v4CAData = new V4CAData();
            v4CAData.setResult(new CAResultBean()
                    .setResult("1"));
            v4PGBean.setBean(v4CAData);

        } else {
            V4CAData v4CAData = new V4CAData();
            v4CAData.setResult(new CAResultBean()
                    .setResult("2"));
            v4PGBean.setBean(v4CAData);
        }

        commonABean.setBean(v4PGBean);

        RxBusRelay.get().post(commonABean);

    }

    /*adeventure question*/
    public void distributeAA(String s) {
        // Posts only when the question list is non-empty, and only the first question is used.
        // Player info comes from the top-level img, username and power, with no uid.
        V4AAQModel mV4AAQModel = new Gson().fromJson(s, V4AAQModel.class);
        if (mV4AAQModel.getQuestion() != null && mV4AAQModel.getQuestion().size() > 0) {
            V4AAQModel.QuestionBean qModel = mV4AAQModel.getQuestion().get(0);
            V4PGBean v4PGBean = new V4PGBean(mV4AAQModel.getType());
            V4AAData v4AAData = new V4AAData();
            V4AABean v4AABean = new V4AABean();
            IPGInfo ipgInfo = new AAInfoBean()
                    .setMHeader(mV4AAQModel.getImg())
                    .setMUserName(mV4AAQModel.getUsername())
                    .setMPower(mV4AAQModel.getPower());
            // The timer id is converted to a string by concatenation, so 12 becomes "12". tid and
            // time come from the top level, per-question fields from the first question.
            AAQBean mQ = new AAQBean().setTime_id(mV4AAQModel.getTimer_id() + "")
                    .setIs_img_question(qModel.getIs_img_question())
                    .setId(qModel.getId()).setTitle(qModel.getTitle())
                    .setAnswer_1(qModel.getAnswer_1())
                    .setAnswer_2(qModel.getAnswer_2())
                    .setAnswer_3(qModel.getAnswer_3())
                    .setAnswer_4(qModel.getAnswer_4())
                    .setRight(qModel.getRight())
                    .setType_id(qModel.getType_id())
                    .setLevel(qModel.getLevel())
                    .setInput_time(qModel.getInput_time())
                    .setTime(mV4AAQModel.getTime())
                    .setCount(mV4AAQModel.getCount())
                    .setImg_url(qModel.getImg_url())
                    .setTid(mV4AAQModel.getTid());
            v4AAData.setInfo(ipgInfo).setQuestion(mQ);
            v4PGBean.setBean(v4AAData);
            v4AABean.setBean(v4PGBean);
            RxBusRelay.get().post(v4AABean);
        }


    }

    /*adeventure time*/
    public void distributeAA2(String s) {
        // The time event carries num, tid and timerid in an AATimeBean, posted with the frame type
        // and no checks.
        V4AATModel mv4AATModel = new Gson().fromJson(s, V4AATModel.class);
        V4PGBean v4PGBean = new V4PGBean(mv4AATModel.getType());
        V4AAData v4AAData = new V4AAData();
        V4AABean v4AABean = new V4AABean();
        v4AAData.setTime(new AATimeBean()
                .setNum(mv4AATModel.getNum())
                .setTid(mv4AATModel.getTid())
                .setTimerid(mv4AATModel.getTimerid()));
        v4PGBean.setBean(v4AAData);
        v4AABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4AABean);
    }

    /*adeventure result*/
    public void distributeAA1(String s) {
        // Copies apply, combat, revive and socre into an AAResultBean, posted unchecked.
        V4AARModel mv4AARModel = new Gson().fromJson(s, V4AARModel.class);
        V4PGBean v4PGBean = new V4PGBean(mv4AARModel.getType());
        V4AAData v4AAData = new V4AAData();
        V4AABean v4AABean = new V4AABean();

        v4AAData.setResult(new AAResultBean().setApply(mv4AARModel.getApply())
                .setCombat(mv4AARModel.getCombat())
                .setRevive(mv4AARModel.getRevive())
                .setSocre(mv4AARModel.getSocre()));

        v4PGBean.setBean(v4AAData);
        v4AABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4AABean);
    }

    /**
     * Posts a V4AABean whose V4PGBean holds the given string and an empty V4AAData.
     */
    public void distributeAA3(String s) {
        V4PGBean v4PGBean = new V4PGBean(s);

        v4PGBean.setBean(new V4AAData());

        V4AABean v4AABean = new V4AABean();
        v4AABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4AABean);
    }

    /*limit question*/
    public void distributeLA(String s) {
        // The limit-mode question event joins player info, the first question and start-time
        // counters in one V4LAData.
        V4LAQModel mv4lAQModel = new Gson().fromJson(s, V4LAQModel.class);

        // Unlike distributeAA there is no size check, so the frame must carry at least one
        // question.
        V4LAQModel.QuestionBean mQ = mv4lAQModel.getQuestion().get(0);
        V4PGBean v4PGBean = new V4PGBean(mv4lAQModel.getType());
        V4LAData v4LAData = new V4LAData();
        V4LABean v4LABean = new V4LABean();
        IPGInfo ipgInfo = new LAInfoBean()
                .setMUserName(mv4lAQModel.getUsername())
                .setMPower(mv4lAQModel.getPower())
                .setMHeader(mv4lAQModel.getImg());

        IPGQuestion mQuestion = new LAQBean()
                .setRight(mQ.getRight())
                .setIs_img_question(mQ.getIs_img_question())
                .setLevel(mQ.getLevel())
                .setInput_time(mQ.getInput_time())
                .setAnswer_1(mQ.getAnswer_1())
                .setAnswer_2(mQ.getAnswer_2())
                .setAnswer_3(mQ.getAnswer_3())
                .setAnswer_4(mQ.getAnswer_4())
                .setType_id(mQ.getType_id())
                .setId(mQ.getId())
                .setTitle(mQ.getTitle())
                .setImg_url(mQ.getImg_url())
                .setCount(mv4lAQModel.getCount())
                .setTime(mv4lAQModel.getTime());
        // Start time, total count and user count travel in their own LAStartTimeBean, stored
        // through setWhat.
        IPGLAStartTime ipglaStartTime = new LAStartTimeBean()
                .setStartTime(mv4lAQModel.getStart_time())
                .setAll_Count(mv4lAQModel.getAll_count())
                .setCount_User(mv4lAQModel.getCount_user());
        v4LAData.setInfo(ipgInfo)
                .setQuestion(mQuestion)
                .setWhat(ipglaStartTime);
        v4PGBean.setBean(v4LAData);
        v4LABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4LABean);
    }

    /*limit socre*/
    public void distributeLA1(String s) {
        // Posts the local player's limit-mode score as a string, for example score 15 becomes
        // mScore "15".
        V4LASModel mV4LASModel = new Gson().fromJson(s, V4LASModel.class);

        V4PGBean v4PGBean = new V4PGBean(mV4LASModel.getType());
        V4LAData v4LAData = new V4LAData();
        V4LABean v4LABean = new V4LABean();

        // Scores for any uid other than PersonalInfo.UID are dropped. This compares against
        // PersonalInfo.UID, while the common-mode methods use PalaceNominationUID. The frame must
        // carry a uid, because equals is called on it.
        if (mV4LASModel.getUid().equals(PersonalInfo.UID)) {
            v4LAData.setScore(new LAScoreBean()
                    .setmScore((mV4LASModel.getScore() + "")));


            v4PGBean.setBean(v4LAData);
            v4LABean.setBean(v4PGBean);
            RxBusRelay.get().post(v4LABean);
        }

    }

    /*limit time*/
    public void distributeLA2(String s) {
        // The countdown value num is wrapped in an LATimeBean and posted unchecked.
        V4LATModel mV4LATModel = new Gson().fromJson(s, V4LATModel.class);
        V4PGBean v4PGBean = new V4PGBean(mV4LATModel.getType());
        V4LAData v4LAData = new V4LAData();
        V4LABean v4LABean = new V4LABean();
        v4LAData.setTime(new LATimeBean().setNum(mV4LATModel.getNum()));
        v4PGBean.setBean(v4LAData);
        v4LABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4LABean);

    }

    /*limit error*/
    public void distributeLA3(String s) {
        // The server's message text is carried in an LAFBean under the frame's type.
        V4LAFModel mV4LAFModel = new Gson().fromJson(s, V4LAFModel.class);
        V4PGBean v4PGBean = new V4PGBean(mV4LAFModel.getType());
        V4LAData v4LAData = new V4LAData();
        V4LABean v4LABean = new V4LABean();
        v4LAData.setMsg(new LAFBean().setMsg(mV4LAFModel.getMessage()));
        v4PGBean.setBean(v4LAData);
        v4LABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4LABean);
    }

    /**
     * Posts the string in a V4PGBean with no data payload set.
     */
    public void distributeLA4(String s) {
        V4LABean v4LABean = new V4LABean();
        v4LABean.setBean(new V4PGBean(s));

        RxBusRelay.get().post(v4LABean);
    }

    /*name question*/
    private void distributeNA(String s) {
        // Name-mode question event. As in distributeLA, the first question is read with no size
        // check, and player info here also includes the uid.
        V4NAQModel mv4NAQModel = new Gson().fromJson(s, V4NAQModel.class);
        V4NAQModel.QuestionBean mQ = mv4NAQModel.getQuestion().get(0);
        V4PGBean v4PGBean = new V4PGBean(mv4NAQModel.getType());
        V4NAData v4NAData = new V4NAData();
        V4NABean v4NABean = new V4NABean();
        IPGInfo ipgInfo = new NAInfoBean()
                .setMUid(mv4NAQModel.getUid())
                .setMUserName(mv4NAQModel.getUsername())
                .setMPower(mv4NAQModel.getPower())
                .setMHeader(mv4NAQModel.getImg());

        IPGQuestion mQuestion = new NAQBean()
                .setRight(mQ.getRight())
                .setIs_img_question(mQ.getIs_img_question())
                .setLevel(mQ.getLevel())
                .setInput_time(mQ.getInput_time())
                .setAnswer_1(mQ.getAnswer_1())
                .setAnswer_2(mQ.getAnswer_2())
                .setAnswer_3(mQ.getAnswer_3())
                .setAnswer_4(mQ.getAnswer_4())
                .setType_id(mQ.getType_id())
                .setId(mQ.getId())
                .setTitle(mQ.getTitle())
                .setImg_url(mQ.getImg_url())
                .setTime(mv4NAQModel.getTime())
                .setCount(mv4NAQModel.getCount());

        // all_count, count_user and user_sort go through Integer.valueOf. count_revive is always
        // set to 0 here, and sort is copied as is.
        v4NAData.setCount_all(Integer.valueOf(mv4NAQModel.getAll_count()))
                .setCount_revive(0)
                .setCount_user(Integer.valueOf(mv4NAQModel.getCount_user()))
                .setSort((mv4NAQModel.getSort()))
                .setUser_sort(Integer.valueOf(mv4NAQModel.getUser_sort()))
                .setQuestion(mQuestion)
                .setInfo(ipgInfo);
        v4PGBean.setBean(v4NAData);
        v4NABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4NABean);
    }

    /*name score*/
    private void distributeNA1(String s) {
        // Same structure as distributeLA1, but for name mode, using an NAScoreBean.
        V4NASModel mV4NASModel = new Gson().fromJson(s, V4NASModel.class);

        V4PGBean v4PGBean = new V4PGBean(mV4NASModel.getType());
        V4NAData v4NAData = new V4NAData();
        V4NABean v4NABean = new V4NABean();
        // Only a score for PersonalInfo.UID is posted, and the uid must be present, because equals
        // is called on it.
        if (mV4NASModel.getUid().equals(PersonalInfo.UID)) {
            v4NAData.setScore(new NAScoreBean()
                    .setmScore((mV4NASModel.getScore() + "")));


            v4PGBean.setBean(v4NAData);
            v4NABean.setBean(v4PGBean);
            RxBusRelay.get().post(v4NABean);
        }

    }

    /*name fuhuo*/
    private void distributeNA2(String s) {
        // Revive events are posted only when status equals "success", and they carry the count in
        // an NAFHBean. Any other status, or a missing one, posts nothing.
        V4NAFHModel mV4NAFHModel = new Gson().fromJson(s, V4NAFHModel.class);

        V4NABean v4NABean = new V4NABean();
        V4PGBean v4PGBean = new V4PGBean(mV4NAFHModel.getType());
        V4NAData v4NAData = new V4NAData();
        if ("success".equals(mV4NAFHModel.getStatus())) {

            v4NAData.setFuHuo(new NAFHBean()
                    .setCount((mV4NAFHModel.getCount())));

            v4PGBean.setBean(v4NAData);
            v4NABean.setBean(v4PGBean);
            RxBusRelay.get().post(v4NABean);


        }
    }

    /*name time*/
    public void distributeNA3(String s) {
        // The name-mode countdown num goes into an NATimeBean and is posted unchecked.
        V4NATModel mV4NATModel = new Gson().fromJson(s, V4NATModel.class);

        V4PGBean v4PGBean = new V4PGBean(mV4NATModel.getType());
        V4NAData v4NAData = new V4NAData();
        V4NABean v4NABean = new V4NABean();
        v4NAData.setTime(new NATimeBean().setNum(mV4NATModel.getNum()));
        v4PGBean.setBean(v4NAData);
        v4NABean.setBean(v4PGBean);
        RxBusRelay.get().post(v4NABean);

    }

    /**
     * Posts the string in a V4PGBean with no V4NAData attached.
     */
    public void distributeNA4(String s) {

        V4PGBean v4PGBean = new V4PGBean(s);

        V4NABean v4NABean = new V4NABean();

        v4NABean.setBean(v4PGBean);

        RxBusRelay.get().post(v4NABean);

    }

    /*name error*/
    public void distributeNA5(String s) {
        // Reuses the limit-mode error model and LAFBean but posts through V4NABean, so name-mode
        // subscribers receive the message.
        V4LAFModel mV4LAFModel = new Gson().fromJson(s, V4LAFModel.class);

        V4PGBean v4PGBean = new V4PGBean(mV4LAFModel.getType());
        V4NAData v4NAData = new V4NAData();
        V4NABean v4NABean = new V4NABean();
        v4NAData.setMsg(new LAFBean()
                .setMsg(mV4LAFModel.getMessage()));

        v4PGBean.setBean(v4NAData);
        v4NABean.setBean(v4PGBean);


        RxBusRelay.get().post(v4NABean);

    }

    private void quitApp(String s) {
    }
}
