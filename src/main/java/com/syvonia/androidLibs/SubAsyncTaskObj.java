/*
 * Runs one HTTP request on an AsyncTask background thread and leaves the outcome in public fields
 * that the caller reads once the task is done. A numeric type picks the request: 1 checks for a
 * 200 reply to a body-less POST, 11 reads a GET body as text, 22 posts a UTF-8 JSON body and reads
 * the reply, and 99 decodes the reply into a Bitmap. doInBackground returns "y" when the outer try
 * ends without an exception and "n" otherwise, so callers check that flag before using the fields.
 */
package com.syvonia.androidLibs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.syvonia.core.lib.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SubAsyncTaskObj extends AsyncTask<Void, Integer, String> {
    /**
     * Picks the branch in doInBackground; any value other than 1, 11, 22 or 99 sends no request
     * yet still yields "y".
     */
    private int requestType = 0; //1==>IS_CONNECTED
    private String fullUrl = null;
    private int timeout = 0;
    private String userAgent = null;
    private String data = null;
    /**
     * Written on the background thread: callBackIsConnection only by type 1, callBackResponseData
     * by types 11 and 22, and callBackBitmap by type 99.
     */
    public boolean callBackIsConnection = false;

    public String callBackResponseData = null;
    public Bitmap callBackBitmap =null;

    /**
     * Only non-empty strings are trimmed, so null and "" are stored as given and a URL with
     * surrounding spaces is stored without them.
     */
    public SubAsyncTaskObj(int type, String url, int timeOutMS, String agent, String postBody) {
        requestType = type;
        fullUrl = ((url != null && !url.isEmpty()) ? url.trim() : url);
        timeout = timeOutMS;
        userAgent = ((agent != null && !agent.isEmpty()) ? agent.trim() : agent);
        data = ((postBody != null && !postBody.isEmpty()) ? postBody.trim() : postBody);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // Stays "n" when the task was cancelled before it started or the URL is null or empty, and
        // no connection is opened in those cases.
        String result = "n";
        boolean validRequest = (!isCancelled() && fullUrl != null && !fullUrl.isEmpty());

        if (validRequest) {
            HttpURLConnection connection = null;

            try {
                connection = (HttpURLConnection) new URL(fullUrl).openConnection();
                // The same timeout bounds the connect and each read, so a server that never
                // replies does not hold the task. The caller's get() timeout bounds its own wait.
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestProperty("User-Agent", userAgent);

                if (requestType == 1) {

                    // Output is enabled but no body is written, and only the status code sets the
                    // result, so a 404 gives false while the task still returns "y".
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Accept-Charset", "UTF-8");
                    connection.connect();

                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        callBackIsConnection = true;
                    } else {
                        callBackIsConnection = false;
                    }
                }
                else if (requestType == 11) {
                    // No output: a connection with output sends POST instead of GET.
                    connection.setDoOutput(false);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("Accept-Charset", "UTF-8");
                    connection.connect();
                    // Set before the status check, so a non-200 reply leaves "" rather than null.
                    callBackResponseData = "";

                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String line;
                        // readLine drops line terminators, so a body "a\nb" comes back as "ab".
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        reader.close();
                        callBackResponseData = buffer.toString();
                    }
                }
                else if (requestType == 22) {
                    DataOutputStream wr=null;

                    try {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        connection.setUseCaches(false);
                        connection.setRequestProperty("Content-Type", "Application/json");
                        connection.setRequestProperty("Accept-Charset", "UTF-8");
                        connection.connect();

                        wr = new DataOutputStream(connection.getOutputStream());
                        // A null body sends an empty POST; getResponseCode() below then waits for
                        // the reply.
                        if(data!=null)wr.write(data.getBytes("UTF-8"));
                        wr.flush();
                        callBackResponseData = "";

                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                            StringBuffer buffer = new StringBuffer();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                buffer.append(line);
                            }
                            reader.close();
                            callBackResponseData = buffer.toString();

                        }else{
                            // A non-200 reply is marked "-3" here, while type 11 leaves "" in the
                            // same case.
                            callBackResponseData="-3";
                        }
                    } catch (Exception e) {
                        Log.d("SMMP", "error : "+Utils.printStackTraceToString(e));
                    } finally {
                        if (wr != null) {
                            wr.close();
                        }
                    }
                }
                else if (requestType == 99) {
                    // No method is set, so HttpURLConnection sends its default GET; decodeStream
                    // gives null for bytes that are not a decodable image, and the task still
                    // returns "y".
                    InputStream inputStream = connection.getInputStream();

                    BufferedInputStream buffIS = new BufferedInputStream(inputStream);
                    callBackBitmap = BitmapFactory.decodeStream(buffIS);

                    buffIS.close();
                    inputStream.close();
                }

                result = "y";
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure, so the connection is released either way.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        // Runs on the main thread after doInBackground; the result string is ignored here because
        // callers take it from get().
        cancel(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }
}
