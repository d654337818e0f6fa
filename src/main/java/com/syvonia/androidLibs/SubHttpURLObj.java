/*
 * Wraps SubAsyncTaskObj in blocking calls. Each method builds a new task for one request type,
 * starts it, waits on get() for at most timeOutMS, and copies the matching result field before
 * finally clears the fields. The same timeOutMS also bounds the task's connect and read, so get()
 * can time out first.
 */
package com.syvonia.androidLibs;

import android.graphics.Bitmap;

import java.util.concurrent.TimeUnit;

public class SubHttpURLObj {

    public boolean isConnected(String url, int timeOutMS){
        boolean result=false;

        SubAsyncTaskObj httpURLConnectionAsync=null;
        try {
            httpURLConnectionAsync=new SubAsyncTaskObj(1,url,timeOutMS,null,null);
            // Returns false for a task outcome of "n", for a non-200 reply, and when get() throws,
            // such as on a TimeoutException.
            String pass=httpURLConnectionAsync.execute().get(timeOutMS, TimeUnit.MILLISECONDS);
            if(pass!=null && pass.equals("y")){
                result=httpURLConnectionAsync.callBackIsConnection;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            httpURLConnectionAsync.callBackResponseData=null;
            httpURLConnectionAsync.callBackBitmap=null;
        }

        return result;
    }

    public String read(String url, int timeOutMS, String userAgent){
        String result=null;
        SubAsyncTaskObj httpURLConnectionAsync=null;

        try {
            httpURLConnectionAsync=new SubAsyncTaskObj(11,url,timeOutMS,userAgent,null);
            // With timeOutMS 5000, a 3 s connect and a 3 s read each fit their own bound, but
            // get() gives up at 5 s and the method returns "".
            String pass=httpURLConnectionAsync.execute().get(timeOutMS, TimeUnit.MILLISECONDS);
            if(pass!=null && pass.equals("y")){
                result=httpURLConnectionAsync.callBackResponseData;
            }
        }catch (Exception e){
            e.printStackTrace();
            // An exception gives "" while an outcome of "n" gives null, so callers can tell these
            // cases apart.
            result="";
        }finally {
            httpURLConnectionAsync.callBackResponseData=null;
            httpURLConnectionAsync.callBackBitmap=null;
        }

        return  result;
    }

    public String sendPostBody(String url, int timeOutMS, String userAgent, String postBody){
        String result=null;
        SubAsyncTaskObj httpURLConnectionAsync=null;

        try {
            httpURLConnectionAsync=new SubAsyncTaskObj(22,url,timeOutMS,userAgent,postBody);
            String pass=httpURLConnectionAsync.execute().get(timeOutMS, TimeUnit.MILLISECONDS);
            // May be the reply body, "-3" for a non-200 status, or null or "" when the post branch
            // failed inside the task.
            if(pass!=null && pass.equals("y")){
                result=httpURLConnectionAsync.callBackResponseData;
            }
        }catch (Exception e){
            e.printStackTrace();
            result="";
        }finally {
            httpURLConnectionAsync.callBackResponseData=null;
            httpURLConnectionAsync.callBackBitmap=null;
        }

        return  result;
    }

    public Bitmap getBitmap(String url, int timeOutMS){
        Bitmap result=null;
        SubAsyncTaskObj httpURLConnectionAsync=null;
        try {
            httpURLConnectionAsync=new SubAsyncTaskObj(99,url,timeOutMS,null,null);
            String pass=httpURLConnectionAsync.execute().get(timeOutMS, TimeUnit.MILLISECONDS);
            // Can still be null on "y" when the bytes did not decode.
            if(pass!=null && pass.equals("y")){
                result=httpURLConnectionAsync.callBackBitmap;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            httpURLConnectionAsync.callBackResponseData=null;
            httpURLConnectionAsync.callBackBitmap=null;
        }
        return  result;
    }
}
