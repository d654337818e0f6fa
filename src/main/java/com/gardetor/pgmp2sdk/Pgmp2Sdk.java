package com.gardetor.pgmp2sdk;

import android.content.Context;

import com.syvonia.core.lib.HttpURLObj;

import org.json.JSONObject;

/**
 * The SDK's entry point: the caller's app starts it with init, then the API tasks reach the
 * PGMP server through it.
 */
public class Pgmp2Sdk {
	
	public static Pgmp2Sdk getInstance(){
		return Singleton.instance;
	}
	
	private static class Singleton{
		private static final Pgmp2Sdk instance = new Pgmp2Sdk();
	}
	
	private Pgmp2Sdk(){}
	
	private final int connectTimeout = 30000;
	
	private String serverUrl = null;
	private AppInfoVO appInfoVO = null;
	
	/**
	 * serverUrl is the server's base URL ending in "/", e.g. http://127.0.0.1:8080/.
	 */
	public void init(Context context, String serverUrl){
		this.serverUrl = serverUrl;
		this.appInfoVO = new AppInfoVO(context.getPackageName());
	}
	
	// Null until init is called.
	public AppInfoVO getAppInfoVO(){
		return appInfoVO;
	}
	
	public int getConnectTimeout(){
		return connectTimeout;
	}
	
	// GET serverUrl + api + "?" + qstr; "" for a failed call.
	public String getServerResponseData(String api, String qstr){
		return new HttpURLObj().read(serverUrl + api + "?" + qstr, "SMMP", connectTimeout);
	}
	
	// POST {"appdata": appdata, "netdata": netdata} to serverUrl + api; "" for a failed call.
	public String getResponseData(String api, String appdata, String netdata){
		try {
			JSONObject body = new JSONObject();
			body.put("appdata", appdata);
			body.put("netdata", netdata);
			
			return new HttpURLObj().sendPostBody(serverUrl + api, "SMMP", connectTimeout, body.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}
}
