/*
 * Tests SubHttpURLObj against the local echo server, a socket that never answers, a small JDK HTTP
 * server that serves a PNG, and a port with no listener. Its calls take the URL first, then the
 * timeout in milliseconds, then the user agent. The echo replies show exactly which method, path,
 * query and body reached the server.
 */
package com.syvonia.androidLibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import pgmpserver.PgmpServer;

@RunWith(RobolectricTestRunner.class)
public class SubHttpURLObjTest {

    private PgmpServer server;
    private String api;
    private final SubHttpURLObj http = new SubHttpURLObj();

    @Before
    public void startServer() throws Exception {
        server = new PgmpServer(0);
        // Calls go under pgmp/api/, the only path the echo server answers with 200.
        api = server.baseUrl() + "pgmp/api/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void readsAndPostsToTheServer() {
        assertTrue(http.isConnected(api + "ping", 5000));
        assertEquals("GET notice?id=7 ", http.read(api + "notice?id=7", 5000, "SMMP"));
        // The body is sent with spaces around it but arrives as {"a":1}, so the POST removes the
        // surrounding spaces before sending.
        assertEquals("POST login? {\"a\":1}", http.sendPostBody(api + "login", 5000, "SMMP", " {\"a\":1} "));
    }

    @Test
    public void aReplyOtherThan200GivesNoBody() {
        String missing = server.baseUrl() + "missing";
        assertFalse(http.isConnected(missing, 5000));
        assertEquals("", http.read(missing, 5000, "SMMP"));
        // On a 404 the POST returns "-3", while read returns an empty string.
        assertEquals("-3", http.sendPostBody(missing, 5000, "SMMP", "{}"));
    }

    @Test
    public void aServerThatNeverRepliesDoesNotHoldLaterCalls() throws Exception {
        // The socket takes connections into its backlog but never reads or replies, so the request
        // stalls until a timeout ends it.
        ServerSocket silent = new ServerSocket(0);
        try {
            // The read timeout (null) or the wait's timeout ("") ends this call, whichever comes first.
            String noReply = http.read("http://127.0.0.1:" + silent.getLocalPort() + "/", 500, "SMMP");
            assertTrue(noReply == null || noReply.isEmpty());
            // A later call to the echo server still succeeds, so the stalled call left nothing
            // blocking the next one.
            assertEquals("GET notice? ", http.read(api + "notice", 3000, "SMMP"));
        } finally {
            silent.close();
        }
    }

    @Test
    public void getBitmapDecodesAServedPng() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        // Port 0 again picks a free port. The handler sends the exact byte length first, then the
        // PNG bytes.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream os = exchange.getResponseBody();
            os.write(bytes);
            os.close();
        });
        images.start();
        try {
            Bitmap bitmap = http.getBitmap("http://127.0.0.1:" + images.getAddress().getPort() + "/a.png", 5000);
            assertEquals(30, bitmap.getWidth());
            assertEquals(20, bitmap.getHeight());
        } finally {
            images.stop(0);
        }
    }

    @Test
    public void aFailedJsonPostLogsItsStackTrace() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        // Binding and then closing a socket gives a port that nothing listens on, so the
        // connection is refused.
        int closedPort = socket.getLocalPort();
        socket.close();

        http.sendPostBody("http://127.0.0.1:" + closedPort + "/", 5000, "SMMP", "{}");

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMMP")) {
            // "\tat " starts each frame line of a printed stack trace, so a match shows that the
            // whole trace was logged under SMMP, not just the message.
            logged |= item.msg.contains("java.net.ConnectException") && item.msg.contains("\tat ");
        }
        assertTrue(logged);
    }
}
