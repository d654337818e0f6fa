/*
 * Runs one SDK API call off the main thread: the API name gets the "pgmp/api/" prefix and goes
 * with both data strings to the Pgmp2Sdk singleton, whose response is the task result.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import android.os.AsyncTask;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;

/* 
 * RootApiAsyncTask
 */
public class RootApiAsyncTask extends AsyncTask<Void, Integer, String > {
	
	String apiName = null;
	String appdata = null;
	String netdata = null;
	
	public RootApiAsyncTask(String apiName, String appdata, String netdata){
		this.apiName = apiName;
		this.appdata = appdata;
		this.netdata = netdata;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected String doInBackground(final Void... params) {
		if( !isCancelled() ){
			String api = "pgmp/api/" + this.apiName;
			return Pgmp2Sdk.getInstance().getResponseData(api, this.appdata, this.netdata);
		}
		
		// Returns an empty string if the task was cancelled before the call began.
		return "";
	}
	
	@Override
	protected void onProgressUpdate(final Integer... progress) {
		
	}
	
	@Override
    protected void onPostExecute(final String result) {
		// Calls cancel(true) once the result arrives; the result itself is not used here.
		this.cancel(true);
    }
	
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
