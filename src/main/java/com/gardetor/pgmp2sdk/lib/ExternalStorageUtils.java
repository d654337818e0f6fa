/*
 * Keeps text values as files, named by the caller, directly in the external storage directory,
 * encoding them as UTF-8 when writing and reading. The single instance comes from a lazily loaded
 * holder class and keeps no state between calls, so calls need no set order. Callers can check
 * isExternalStorageWritable before a write.
 */
package com.gardetor.pgmp2sdk.lib;

import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * One UTF-8 text file a name, directly under the external storage directory.
 */
public class ExternalStorageUtils {
	
	public static ExternalStorageUtils getInstance(){
		return Singleton.instance;
	}
	
	private static class Singleton{
		private static final ExternalStorageUtils instance = new ExternalStorageUtils();
	}
	
	private ExternalStorageUtils(){
		
	}
	
	public boolean isExternalStorageWritable(){
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	public boolean write(String name, String data){
		FileOutputStream fos = null;
		
		try{
			// FileOutputStream truncates an existing file, so a write replaces the whole earlier
			// value.
			fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name));
			fos.write(data.getBytes("UTF-8"));
			
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(fos != null) fos.close();
			}catch(Exception e){}
		}
		
		return false;
	}
	
	// Null when the file does not exist or cannot be read.
	public String read(String name){
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// A directory or a missing path returns null before any stream is opened.
		if(!file.isFile())
			return null;
		
		FileInputStream fis = null;
		
		try{
			// The buffer is sized from the file length. readFully throws instead of returning a
			// partial value if fewer bytes arrive.
			byte[] bytes = new byte[(int)file.length()];
			fis = new FileInputStream(file);
			new DataInputStream(fis).readFully(bytes);
			
			return new String(bytes, "UTF-8");
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(fis != null) fis.close();
			}catch(Exception e){}
		}
		
		return null;
	}
	
	public boolean delete(String name){
		return new File(Environment.getExternalStorageDirectory(), name).delete();
	}
}
