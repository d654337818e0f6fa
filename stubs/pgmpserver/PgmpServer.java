/*
 * Stand-in for the PGMP server, which is not part of this project. It answers every request under
 * /pgmp/api/ with 200 and a body made from what it received:
 *   <method> <path after /pgmp/api/>?<query> <request body>
 * and anything else with 404. It listens on 127.0.0.1 only.
 *
 * Run: java stubs/pgmpserver/PgmpServer.java [port]   (default 8080; 0 picks a free port)
 */
package pgmpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PgmpServer {

    public static final String API = "/pgmp/api/";

    private final HttpServer server;

    public PgmpServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer = new byte[0];
        int status = 404;

        if (path.startsWith(API)) {
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            answer = (exchange.getRequestMethod() + " " + path.substring(API.length())
                    + "?" + (query != null ? query : "") + " " + body).getBytes(StandardCharsets.UTF_8);
            status = 200;
        }

        exchange.sendResponseHeaders(status, answer.length > 0 ? answer.length : -1);
        OutputStream os = exchange.getResponseBody();
        os.write(answer);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        PgmpServer server = new PgmpServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("PGMP server stand-in at " + server.baseUrl());
    }
}
