package com.java.onebuy.game;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.java.onebuy.TestBackend;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.OkhttpWSManager.WsManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ServerSocketFactory;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The quiz game's websocket server on loopback: every request is upgraded, what the app sends is kept, and the
 * test sends the server's messages. The app keeps one socket (DDCWebSocketManager) for the whole process and reads
 * its address once, so the server lives as long as the test process and the app's socket is pointed at it.
 */
final class QuizServer {
    private static MockWebServer server;
    private static String address;
    private static volatile WebSocket socket;
    /** the last connection the server accepted */
    private static volatile Socket connection;
    /** how many connections the server has opened */
    static final AtomicInteger connections = new AtomicInteger();
    /** every text message the app sent, in order */
    static final List<String> received = new CopyOnWriteArrayList<>();

    private QuizServer() {
    }

    private static synchronized void gone(WebSocket webSocket) {
        if (socket == webSocket) {
            socket = null;
        }
    }

    /** starts the server once and makes sure the app's shared socket is addressed to it; clears what was received */
    static synchronized void attach() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.setServerSocketFactory(new ServerSocketFactory() {
                @Override
                public ServerSocket createServerSocket() throws IOException {
                    return new ServerSocket() {
                        @Override
                        public Socket accept() throws IOException {
                            Socket accepted = super.accept();
                            connection = accepted;
                            return accepted;
                        }
                    };
                }

                @Override
                public ServerSocket createServerSocket(int port) throws IOException {
                    throw new UnsupportedOperationException();
                }

                @Override
                public ServerSocket createServerSocket(int port, int backlog) throws IOException {
                    throw new UnsupportedOperationException();
                }

                @Override
                public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
                    throw new UnsupportedOperationException();
                }
            });
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            socket = webSocket;
                            connections.incrementAndGet();
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            received.add(text);
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            webSocket.close(1000, null);
                            gone(webSocket);
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                            gone(webSocket);
                        }
                    });
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            address = "http://127.0.0.1:" + server.getPort();
        }
        Field url = WsManager.class.getDeclaredField("wsUrl");
        url.setAccessible(true);
        Field shared = DDCWebSocketManager.class.getDeclaredField("wsManager");
        shared.setAccessible(true);
        WsManager current = (WsManager) shared.get(null);
        if (current == null || !String.valueOf(url.get(current)).startsWith(address.replaceFirst("^http", "ws"))) {
            // another test built the shared socket for another address: build it anew for this one
            if (current != null) {
                current.stopConnect();
                shared.set(null, null);
            }
            String before = System.getProperty("onebuy.server");
            System.setProperty("onebuy.server", address);
            try {
                DDCWebSocketManager.getWsManager();
            } finally {
                if (before == null) {
                    System.clearProperty("onebuy.server");
                } else {
                    System.setProperty("onebuy.server", before);
                }
            }
        }
        received.clear();
    }

    /** connects the app's socket (as the quiz hub screens do) and waits until both ends are open */
    static void connect() throws Exception {
        DDCWebSocketManager.getWsManager().startConnect();
        awaitOpen();
    }

    static void awaitOpen() throws Exception {
        TestBackend.await(() -> DDCWebSocketManager.getWsManager().isWsConnected() && socket != null);
    }

    /** the server sends one message to the app */
    static void send(String json) {
        socket.send(json);
    }

    /** the server drops the connection without a close handshake */
    static void drop() throws IOException {
        socket = null;
        connection.close();
    }

    /** waits (running the main looper) for the first message the app sent with this type, and takes it */
    static JsonObject next(String type) throws Exception {
        JsonObject[] found = new JsonObject[1];
        TestBackend.await(() -> {
            for (String text : received) {
                JsonObject json = new JsonParser().parse(text).getAsJsonObject();
                if (json.has("type") && type.equals(json.get("type").getAsString())) {
                    received.remove(text);
                    found[0] = json;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** whether the app sent a message with this type since the last attach */
    static boolean sent(String type) {
        for (String text : received) {
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            if (json.has("type") && type.equals(json.get("type").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
