/*
 * Sends a GET or a JSON POST with the given user agent, and uses one timeout for both connecting
 * and reading. read and sendPostBody both go through request, where a null body is what selects
 * GET. sendPostBody therefore turns a null body into an empty one so that it still POSTs.
 */
package com.syvonia.core.lib;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP calls on the calling thread, for code that already runs in the background.
 * Each returns the body with its lines joined, or "" for a reply other than 200 or on an error.
 */
public class HttpURLObj {

    public String read(String url, String userAgent, int timeOutMS) {
        return request(url, userAgent, timeOutMS, null);
    }

    public String sendPostBody(String url, String userAgent, int timeOutMS, String postBody) {
        return request(url, userAgent, timeOutMS, (postBody != null ? postBody : ""));
    }

    // A null postBody sends a GET, any other a JSON POST.
    private String request(String url, String userAgent, int timeOutMS, String postBody) {
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeOutMS);
            connection.setReadTimeout(timeOutMS);
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("Accept-Charset", "UTF-8");

            if (postBody != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setRequestProperty("Content-Type", "application/json");

                // The body must be written before getResponseCode, which is the call that sends
                // the request and waits for the reply.
                OutputStream os = connection.getOutputStream();
                os.write(postBody.getBytes("UTF-8"));
                os.close();
            } else {
                connection.setRequestMethod("GET");
            }

            // A reply other than 200 returns here, before the response stream is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuffer buffer = new StringBuffer();
            String line;
            // readLine drops the line breaks, so a reply of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();

            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every return and exception path, so the connection is
            // released after an early empty return too.
            if (connection != null) {
                connection.disconnect();
            }
        }

        return "";
    }
}
