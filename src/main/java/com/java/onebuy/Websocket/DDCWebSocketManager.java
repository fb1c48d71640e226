/*
 * Holds one lazily created WsManager for the whole process.
 */
package com.java.onebuy.Websocket;

import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Websocket.OkhttpWSManager.WsManager;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;

import okhttp3.OkHttpClient;

/**
 * 全应用共用一条答题长连接，地址为CommonsAPI.getScoketApi()，收到的消息交给WSCallback1
 */
public class DDCWebSocketManager {
    private static WsManager wsManager;

    /**
     * Synchronized so that concurrent first calls build only one manager. The status listener is
     * attached before the manager is returned. No connection is opened here, so a caller must
     * still call startConnect.
     */
    public static synchronized WsManager getWsManager() {
        if (wsManager == null) {
            wsManager = new WsManager(new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .build(), CommonsAPI.getScoketApi());
            wsManager.setWsStatusListener(new WSCallback1());
        }
        return wsManager;
    }
}
