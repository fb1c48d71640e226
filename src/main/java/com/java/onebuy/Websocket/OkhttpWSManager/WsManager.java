/*
 * Keeps one okhttp WebSocket to a fixed URL and tracks its state under the manager's lock.
 * startConnect opens the socket. The inner Listener updates the state on each okhttp callback and
 * forwards events to WsStatusListener. Only a failure schedules a reconnect, which runs on the
 * main looper after a growing delay. stopConnect marks a manual close, which stops any pending or
 * future reconnect until startConnect is called again. Callbacks from a socket that was replaced
 * or dropped are ignored by comparing it with mWebSocket.
 */
package com.java.onebuy.Websocket.OkhttpWSManager;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * okhttp长连接：连接、发送、断线重连，收到的数据交给WsStatusListener
 */
public class WsManager implements IWsManager {
    //连接状态
    public static final int DISCONNECTED = -1;
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;
    /**
     * RECONNECT is set while a reconnect is waiting. Like DISCONNECTED, it lets buildConnect open
     * a new socket.
     */
    public static final int RECONNECT = 2;

    //重连间隔，每次失败递增，最长2分钟
    private static final long RECONNECT_INTERVAL = 10 * 1000;
    /**
     * With the 10 s step the delays run 10 s, 20 s, 30 s and so on, reaching the 120 s cap on the
     * twelfth failure in a row. reconnectCount is reset to 0 by a successful open and by
     * stopConnect.
     */
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    private final OkHttpClient mOkHttpClient;
    private final String wsUrl;
    /**
     * Null whenever there is no live socket. Listener callbacks are checked against this
     * reference.
     */
    private WebSocket mWebSocket;
    private int mCurrentStatus = DISCONNECTED;
    //手动关闭后不再重连
    private boolean isManualClose = false;
    private int reconnectCount = 0;
    private WsStatusListener wsStatusListener;
    /**
     * Reconnects are scheduled here, so reconnectRunnable, onReconnect and the buildConnect that
     * follows run on the main thread. Listener callbacks arrive on okhttp's own thread.
     */
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when the task fires, because stopConnect may have run after the task
            // was posted.
            synchronized (WsManager.this) {
                if (isManualClose) {
                    return;
                }
            }
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    public WsManager(OkHttpClient client, String wsUrl) {
        this.mOkHttpClient = client;
        this.wsUrl = wsUrl;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    @Override
    public void startConnect() {
        synchronized (this) {
            isManualClose = false;
        }
        // Cancels a pending backoff reconnect, which would otherwise still call onReconnect later.
        // buildConnect itself returns early when a socket is already connecting or open.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        buildConnect();
    }

    @Override
    public void stopConnect() {
        wsMainHandler.removeCallbacks(reconnectRunnable);
        synchronized (this) {
            isManualClose = true;
            reconnectCount = 0;
            // Only a fully disconnected manager returns here without notifying. During a reconnect
            // wait the status is RECONNECT, so a stop at that point still sets DISCONNECTED and
            // reports onClosed.
            if (mCurrentStatus == DISCONNECTED) {
                return;
            }
            // 旧连接之后的回调不再处理
            if (mWebSocket != null && !mWebSocket.close(1000, "normal close")) {
                mWebSocket.cancel();
            }
            mWebSocket = null;
            mCurrentStatus = DISCONNECTED;
        }
        if (wsStatusListener != null) {
            // Reported here directly, because the Listener's own onClosed for this socket no
            // longer matches mWebSocket and is dropped.
            wsStatusListener.onClosed(1000, "normal close");
        }
    }

    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    @Override
    public boolean sendMessage(String msg) {
        synchronized (this) {
            // 连接中的消息由okhttp排队，连上后发出
            if (mWebSocket == null || (mCurrentStatus != CONNECTED && mCurrentStatus != CONNECTING)) {
                return false;
            }
            // okhttp's send returns false once the socket is closing, closed or cancelled.
            return mWebSocket.send(msg);
        }
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        synchronized (this) {
            // Same rules as the text overload.
            if (mWebSocket == null || (mCurrentStatus != CONNECTED && mCurrentStatus != CONNECTING)) {
                return false;
            }
            return mWebSocket.send(byteString);
        }
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized WebSocket getWebSocket() {
        return mWebSocket;
    }

    /**
     * Each socket gets its own Listener. CONNECTING is set before newWebSocket, so a second call
     * from startConnect or the reconnect task cannot open a parallel socket.
     */
    private synchronized void buildConnect() {
        // 已连接或正在连接时不再新建
        if (mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) {
            return;
        }
        mCurrentStatus = CONNECTING;
        Request request = new Request.Builder().url(wsUrl).build();
        mWebSocket = mOkHttpClient.newWebSocket(request, new Listener());
    }

    private void tryReconnect() {
        long delay;
        synchronized (this) {
            if (isManualClose) {
                return;
            }
            mCurrentStatus = RECONNECT;
            reconnectCount++;
            // The delay is the failure count times 10 s, capped at 120 s. For example, the third
            // failure in a row waits 30 s.
            delay = Math.min(reconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
        }
        // Replacing any earlier pending task keeps at most one reconnect queued.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        wsMainHandler.postDelayed(reconnectRunnable, delay);
    }

    /**
     * Identity comparison, so a socket that was replaced or nulled out is never current.
     */
    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == mWebSocket;
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (WsManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mCurrentStatus = CONNECTED;
                reconnectCount = 0;
            }
            // Here and in the callbacks below, the status listener is called after the lock is
            // released.
            if (wsStatusListener != null) {
                wsStatusListener.onOpen(response);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (isCurrent(webSocket) && wsStatusListener != null) {
                wsStatusListener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (isCurrent(webSocket) && wsStatusListener != null) {
                wsStatusListener.onMessage(bytes);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            if (!isCurrent(webSocket)) {
                return;
            }
            // 服务端要求关闭，回应关闭
            webSocket.close(1000, null);
            // The state stays CONNECTED until onClosed arrives, so sendMessage still passes
            // messages to okhttp in between, and okhttp then returns false for them.
            if (wsStatusListener != null) {
                wsStatusListener.onClosing(code, reason);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (WsManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                // A clean close from either side ends here with no reconnect; only onFailure
                // schedules one.
                mWebSocket = null;
                mCurrentStatus = DISCONNECTED;
            }
            if (wsStatusListener != null) {
                wsStatusListener.onClosed(code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (WsManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mWebSocket = null;
                mCurrentStatus = DISCONNECTED;
            }
            if (wsStatusListener != null) {
                wsStatusListener.onFailure(t, response);
            }
            // Called after the status listener has been notified. It does nothing if stopConnect
            // marked a manual close.
            tryReconnect();
        }
    }
}
