/*
 * Package-private contract for one okhttp3 WebSocket: start, stop, status checks, and text or
 * ByteString sends that report success as boolean.
 */
package com.java.onebuy.Websocket.OkhttpWSManager;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {

    void startConnect();

    void stopConnect();

    boolean isWsConnected();

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    int getCurrentStatus();

    WebSocket getWebSocket();

}
