package com.java.onebuy.Websocket.V4Bean.Original;

/**
 * Marker for the payload carried by a V4 websocket message.
 */
public interface IV4BaseBean {
}
