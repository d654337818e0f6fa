/*
 * Fetches a server response off the main thread in one of two modes, set by the constructor used.
 * An API name plus query string goes to the Pgmp2Sdk singleton under "pgmp/api/server/". A full
 * URL is read directly over HTTP.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import android.os.AsyncTask;

import com.syvonia.core.lib.HttpURLObj;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;

/* 
 * ServerApiAsyncTask
 */
public class ServerApiAsyncTask extends AsyncTask<Void, Integer, String > {
	
	Pgmp2Sdk pgmp2Sdk = Pgmp2Sdk.getInstance();
	
	/**
	 * Mode flag: 0 from the name/query constructor, 1 from the full-URL one. Any other value
	 * yields an empty string.
	 */
	int tp = 0;
	
	String apiName = null;
	String qstr = null;
	
	String fullURL = null;
	
	public ServerApiAsyncTask( String fullURL ){
		this.tp = 1;
		
		this.fullURL = fullURL;
	}
	
	public ServerApiAsyncTask(String apiName, String qstr){	
		this.tp = 0;
		
		this.apiName = apiName;
		this.qstr = qstr;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected String doInBackground(final Void... params) {
		if( !isCancelled() ){
			if( this.tp == 0 ){
				String api = "pgmp/api/server/" + this.apiName;
				return this.pgmp2Sdk.getServerResponseData(api, this.qstr);
				
			}else if( this.tp == 1 ){
				HttpURLObj http = new HttpURLObj();
				// Falls back to a 30000 timeout if the singleton is null.
				return http.read( this.fullURL, "SMMP", ( this.pgmp2Sdk != null ? this.pgmp2Sdk.getConnectTimeout() : 30000 ) );
			}
		}
		
		return "";
	}
	
	@Override
	protected void onProgressUpdate(final Integer... progress) {
		
	}
	
	@Override
    protected void onPostExecute(final String result) {
		this.cancel(true);
    }
	
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
