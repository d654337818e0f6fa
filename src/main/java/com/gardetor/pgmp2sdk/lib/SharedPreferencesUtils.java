/*
 * Stores and removes string values in private SharedPreferences files, where the name argument
 * picks the file and single-key calls use the key "data". Each method checks its inputs first and
 * turns failures into false, an empty string or null instead of throwing.
 */
package com.gardetor.pgmp2sdk.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtils {
	
	
	public static SharedPreferencesUtils getInstance(){
		return Singleton.instance;
	}
	
	private static class Singleton{
		private static final SharedPreferencesUtils instance = new SharedPreferencesUtils();
	}
	
	private SharedPreferencesUtils(){
		
	}
	
	/**
	 * File names for the name argument; saveGuidInfo matches StorageManager's constant of the same
	 * name.
	 */
	public final String NAME_SAVE_GUID = "saveGuidInfo";
	public final String NAME_FIRST_AGREE = "fistAgree";
	public final String NAME_PUSH_INFO = "pushInfo";
	public final String NAME_POPUP_EXPIRED = "popup_expired";
	public final String NAME_LAST_LOGIN_PANG_ACCOUNT = "last_login_pang_account";
	public final String NAME_MAPP_PERMISSION = "MAppPermission";
	
	public boolean write(String name, String data, Context context){
		return write(name, "data", data, context);
	}
	
	public boolean write(String name, String key, String data, Context context){
		// Empty data is refused, so write("x", "", ctx) returns false and cannot blank a stored
		// value; a null key is not checked.
		if(name == null || name.isEmpty() || data == null || data.isEmpty() || context == null)
			return false;
		
		boolean result = false;
		
		try{
		
			SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			
			if(sp != null){
				SharedPreferences.Editor edit = sp.edit();
				edit.putString(key, data);
				
				// commit writes synchronously and returns whether the write reached storage.
				result = edit.commit();
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		
		return result;
	}
	
	public String read(String name, Context context){
		
		return read(name, "data", context);
	}
	
	public String read(String name, String key, Context context){
		// Returns "" both for bad input and for a missing key, so an absent value and an empty
		// result look the same.
		if(name == null || name.isEmpty() || context == null)
			return "";
		
		String result = "";
		
		try{
		
			SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			
			if(sp != null && sp.contains(key)){
				result = sp.getString(key, "");
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		
		return result;
	}
	
	public Map<String, Object> readAll(String name, Context context){
		// Null on bad input or on any exception, which is swallowed without printing; the map
		// comes straight from getAll.
		Map<String, Object> resultMap = null;
		
		try {
			if(name == null || name.isEmpty() || context == null)
				return null;
			
			SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			
			if(sp != null) {
				resultMap = (Map<String, Object>)sp.getAll();
			}
		}catch (Exception e) {}
		
		
		return resultMap;
	}
	
	public boolean removeAll(String name, Context context){
		boolean bRtn = false;
		
		try {
			// Only an empty name is rejected up front; a null name goes on to
			// getSharedPreferences.
			if("".equals(name) || context == null)
				return bRtn;
			
			SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			
			if(sp != null) {
				SharedPreferences.Editor spe = sp.edit();
				spe.clear();
				
				bRtn = spe.commit();
			}
		}catch (Exception e) {}
		
		
		return bRtn;
	}
	
	public boolean remove(String name, String[] arrKey, Context context){
		boolean bRtn = false;
		
		try {
			// An empty key array returns false, and a null one throws inside the try and also ends
			// as false. All removals are committed together.
			if("".equals(name) || arrKey.length <= 0 || context == null)
				return bRtn;
			
			SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			
			if(sp != null) {
				SharedPreferences.Editor spe = sp.edit();
				for(int i=0;i < arrKey.length;i++) {
					spe.remove(arrKey[i]);
				}
				
				bRtn = spe.commit();
			}
		}catch (Exception e) {}
		
		
		return bRtn;
	}
	
}
