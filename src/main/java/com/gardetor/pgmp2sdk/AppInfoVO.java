package com.gardetor.pgmp2sdk;

/**
 * The calling app's details, made by Pgmp2Sdk.init.
 */
public class AppInfoVO {
	
	private String curPackageName;
	
	public AppInfoVO(String curPackageName){
		this.curPackageName = curPackageName;
	}
	
	public String getCurPackageName(){
		return curPackageName;
	}
}
