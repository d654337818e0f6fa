/*
 * Stores a named string either through ExternalStorageUtils, when it reports external storage
 * writable, or through SharedPreferencesUtils under the default key. Each method repeats that
 * check, so the store in use can differ between a write and a later read.
 */
package com.gardetor.pgmp2sdk.lib;

import android.content.Context;

public class StorageManager {
	
	public static StorageManager getInstance(){
		return Singleton.instance;
	}
	
	private static class Singleton{
		private static final StorageManager instance = new StorageManager();
	}
	
	private StorageManager(){
		externalStorageUtils = ExternalStorageUtils.getInstance();
		sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
	}
	
	private ExternalStorageUtils externalStorageUtils;
	private SharedPreferencesUtils sharedPreferencesUtils;
	
	public final String NAME_SAVE_GUID = "saveGuidInfo";
	
	public boolean write(String name, String data, Context context){
		// Empty data passes here, but the preferences branch refuses it, so write(name, "", ctx)
		// returns false on that path.
		if(name == null || name.isEmpty() || data == null)
			return false;
		
		boolean result = false;
		
		try{
			if(externalStorageUtils.isExternalStorageWritable()){
				result = externalStorageUtils.write(name, data);
			}
			else{
				if(context != null){
					result = sharedPreferencesUtils.write(name, data, context);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	
	public String read(String name, Context context){
		// Returns null for a bad name, while the preferences branch returns "" for a missing
		// value.
		if(name == null || name.isEmpty())
			return null;
		
		String result = null;
		
		try{
			if(externalStorageUtils.isExternalStorageWritable()){
				result = externalStorageUtils.read(name);
			}
			else{
				if(context != null){
					result = sharedPreferencesUtils.read(name, context);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	
	public boolean removeAll(String name, Context context){
		if(name == null || name.isEmpty())
			return false;
		
		boolean result = false;
		
		try{
			if(externalStorageUtils.isExternalStorageWritable()){
				// Deletes through ExternalStorageUtils, or otherwise clears the whole preferences
				// file of that name.
				result = externalStorageUtils.delete(name);
			}
			else{
				if(context != null){
					result = sharedPreferencesUtils.removeAll(name, context);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}

}
