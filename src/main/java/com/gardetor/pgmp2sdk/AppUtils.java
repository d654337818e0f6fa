package com.gardetor.pgmp2sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Static helpers only; the public constructor holds no state.
 */
public class AppUtils {
	public AppUtils(){}
	
	// 퍼센트 크기를 픽셀 크기로 변환.
	public static int getPixelByPercent(int pixel, int percent){
		// 픽셀 기준 길이(pixel)의 percent % 계산값을 pixel로 리턴
		// 예) getPixelByPercent(원본계산할사이즈, 퍼센트사이즈) => 200픽셀 길이의 50% = 100
		if( pixel > 0 ) {
			// Multiplies before dividing so integer truncation happens once, e.g. 33% of 10 = 330
			// / 100 = 3. A pixel of 0 or less returns 0.
			return percent * pixel / 100;
		}
		
		return 0;
	}
	
	// 작업 디바이스를 기준으로한 픽셀 크기를 재계산.
	public static int getPixelByWorkDevice(int pixel, int lcdWidth, int lcdHeight){
		try {
			int nResult = 0;
			// 이 메소드를 통해서 픽셀 길이를 작업에 사용할 디바이스의 픽셀 길이로 변환하고, 나머지 디바이스는 이 변환값을 기준으로
			//  pixel로 들어온 길이에 대해 퍼센트 계산한다.
			// 예) getPixelByWorkDevice(원본계산할사이즈, LCDWidth, LCDHeight)
			// 		=> 원본을 LCDWidth, LCDHeight 길이의 비를 기준으로 비교했을 때 220*220 인테리어 모인 가구가 HD 길이에서 1140*1140으로 나와야 한다면,
			//			20*20으로 들어오는 길이를 HD디바이스에서 사용할 길이로 변환한다.
			// 			단, 예로든 220*220 같은 동일한 길이를 적용할 경우만!
			//
			if( lcdHeight < lcdWidth ){
				// Scales against a reference short side of 480 px. E.g. 1280x720 with pixel 20:
				// ceil(1280 / 720 * 480) = 854, then 1280 * 20 / 854 = 29 (integer division).
				nResult = lcdWidth * pixel / (int) Math.ceil((double)lcdWidth / (double)lcdHeight * 480.0);
			}else{
				nResult = lcdHeight * pixel / (int) Math.ceil((double)lcdHeight / (double)lcdWidth * 480.0);
			}
			
			return nResult;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached only if the calculation throws, e.g. both sides 0 give a divisor of 0. It then
		// returns the longer side, not a scaled length.
		return (lcdHeight>=lcdWidth)? lcdHeight: lcdWidth;
	}
	
	// LCD 해상도 크기 가져오기(Width)
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static int getDisplayWidth(final Context context) {
		// Stays 0 if the window service or display lookup fails.
		int screenWidth = 0;
		try {
			final WindowManager w = (WindowManager) context 
					.getSystemService(Context.WINDOW_SERVICE);
			final Display d = w.getDefaultDisplay();
			// Uses Point-based getSize on API 14 and up, and the deprecated getWidth below that.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)  {
				final Point size = new Point();
				d.getSize(size);
				screenWidth = size.x;
			} else {
				screenWidth = d.getWidth();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return screenWidth;
    }

    // LCD 해상도 크기 가져오기(Height)
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static int getDisplayHeight(final Context context) {
		// Stays 0 if the window service or display lookup fails.
		int screenHeight = 0;
		try {
			final WindowManager w = (WindowManager) context 
					.getSystemService(Context.WINDOW_SERVICE);

			final Display d = w.getDefaultDisplay();
			// Uses Point-based getSize on API 14 and up, and the deprecated getHeight below that.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)  {
				final Point size = new Point();
				d.getSize(size);
				screenHeight = size.y;
			} else {
				screenHeight = d.getHeight();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return screenHeight;
    }

    // 상태바 크기 가져오기(Height).
    public static int getStatusBarHeight(final Context context) {
		int result = 0;
		try {
			final int resourceId = context.getResources().getIdentifier(
					"status_bar_height", "dimen", "android");
			// An id of 0 means the platform has no such dimen, so the result stays 0 without the
			// extra 5 px.
			if (resourceId > 0) {
				result = context.getResources().getDimensionPixelSize(resourceId);
				// Adds a fixed 5 px to the system value.
				result = result + 5;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return result;
    }

    // DP to Pixel 구하기(dip값을 px로 변환해야 하는 경우 사용).
    public static float convertDpToPixel(float dp, Activity context){
		float px = 0.0f;
		try {
		    Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
		    // The float cast keeps fractional densities, e.g. 10 dp at 480 dpi = 10 * 480 / 160 =
		    // 30 px.
		    px = dp * ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return px;
    }
    
    /**
	 * Bitmap 구하기(사이즈 조정) .
	 * 
	 * @param bitmap 편집할 Bitmap
	 * @param finalWidth Bitmap 그릴 영역 크기(너비)
	 * @param finalHeight Bitmap 그릴 영역 크기(높이)
	 * 
	 * @return Bitmap
	 */
    private static Bitmap getBitMapScaleDown(Bitmap bitmap, float finalWidth, float finalHeight){
    	// Returns null for a null bitmap or when scaling throws.
    	if( bitmap != null ){
    		try {
				float widthRatio = finalWidth/bitmap.getWidth();
				float heightRatio = ((finalHeight > 0)? finalHeight: finalWidth)/bitmap.getHeight();

				// Keeps the aspect ratio by taking the smaller ratio. E.g. 400x200 into 100x80 gives
				// min(0.25, 0.4) = 0.25, so width 100. Without a positive finalHeight, finalWidth
				// bounds the height too.
				widthRatio = Math.min(widthRatio, heightRatio);
				heightRatio = widthRatio;

				// A positive finalHeight replaces the computed height, e.g. 80 instead of 50, so
				// the result can be stretched.
				return Bitmap.createScaledBitmap(
						bitmap,Math.round(bitmap.getWidth() * widthRatio),
						(finalHeight > 0)? Math.round( finalHeight ): Math.round( bitmap.getHeight() * heightRatio ), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	
    	return null;
    }
    
    /**
	 * Bitmap 구하기(Base64 Data->Bitmap 반환).
	 * 
	 * @param strBase64Code Base64된 문자열
	 * @param finalWidth Bitmap 그릴 영역 크기(너비)
	 * @param finalHeight Bitmap 그릴 영역 크기(높이)
	 * 
	 * @return Bitmap
	 */
    public static Bitmap getBitMapBase64CodeToImage(String strBase64Code, float finalWidth, float finalHeight){
    	try {
    		ByteArrayInputStream is = null;
			byte[] decoded = null;
			BitmapFactory.Options bfo = null;
			Bitmap bitmap = null;
			
			try {
				bfo = new BitmapFactory.Options();
			    // RGB_565 uses 2 bytes per pixel and drops alpha, so transparent areas are not
			    // kept.
			    bfo.inPreferredConfig = Bitmap.Config.RGB_565;
			    // A sample size of 1 decodes at full resolution.
			    bfo.inSampleSize = 1; //Input surface sprite resolution
			    bfo.inDither = true;
					
				// A null string throws here and is caught, giving null.
				decoded = Base64.decode(strBase64Code.getBytes(),Base64.DEFAULT);
				is = new ByteArrayInputStream(decoded);
				bitmap = BitmapFactory.decodeStream(is, null, bfo);
				
				// Scales only when both target sizes are positive; otherwise the decoded size is
				// returned.
				if( bitmap != null 
						&& finalWidth > 0 
						&& finalHeight > 0 ){
					bitmap = AppUtils.getBitMapScaleDown(bitmap, finalWidth, finalHeight);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return bitmap;
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}

    	return null;
    }
    
    // Uri를 참조해서 Bitmap 구하기(Bitmap 반환).
    public static Bitmap getBitMapFromUri(final Context context,final Uri uri) {
		Bitmap bitmap = null;
		if( context == null || uri == null ) {
			return null;
		}
		
		InputStream is = null;

		BitmapFactory.Options options = new BitmapFactory.Options();  

		// A sample size of 1 decodes at full resolution.
		options.inSampleSize = 1; //Input surface sprite resolution   

		try {
			is = context.getContentResolver().openInputStream(uri);

			// Returns null if the stream cannot be decoded; a missing file is caught and also
			// gives null.
			bitmap = BitmapFactory.decodeStream(is, null, options);

		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return bitmap;
	}

    // Base64 Data를 참조해서 Drawable 구하기(Drawable 반환).
    public static Drawable getDrawableBase64CodeToImage(String strBase64Code, float finalWidth, float finalHeight){
    	Drawable drawable = null;
		try {
			// Null or empty input returns null without trying to decode.
			if( strBase64Code == null || strBase64Code.isEmpty() ) {
				return drawable;
			}
			
			Bitmap bitmap = AppUtils.getBitMapBase64CodeToImage(strBase64Code, finalWidth, finalHeight);
			
			if( bitmap != null ){
				drawable = new BitmapDrawable(null, bitmap);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return drawable;
    }
    
    // Uri를 참조해서 Drawable 구하기(Drawable 반환).
	// Uri는 URL일수도 있고, "file://"+ 파일명에 대해 URI=URI.fromFile() 같은 경로일수도,
	// 응용 캐쉬 Uri일수도 있음.
	private static Drawable getDrawableFromUri(final Context context,final Uri uri
			, float imgWidth, float imgHeight) {
		Drawable d = null;
		try {
			if( context == null || uri == null ) {
				return d;
			}
			Bitmap bitmap = getBitMapFromUri(context, uri);
			
			// Scales only for a positive width. The public overload passes 0, so it never scales.
			if( imgWidth > 0 ) {
				bitmap = getBitMapScaleDown(bitmap, imgWidth, imgHeight);
				d = new BitmapDrawable( context.getResources(), bitmap);
			}else {
				d = new BitmapDrawable( context.getResources(), bitmap);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return d;
	}
	
	// Uri를 참조해서 Drawable 구하기(Drawable 반환).
	// Uri는 URL일수도 있고, "file://"+ 파일명에 대해 URI=URI.fromFile() 같은 경로일수도,
	// 응용 캐쉬 Uri일수도 있음.
	public static Drawable getDrawableFromUri(final Context context,final Uri uri) {
        return AppUtils.getDrawableFromUri(context, uri, 0, 0);
    }
	
	/**
	 * Returns every non-loopback address, IPv4 and IPv6 alike. The list is empty if the interfaces
	 * cannot be listed.
	 */
	protected static List<String> getLocalIpAddress() {
	    List<String> localIpAddresses = new ArrayList<String>();
	    try {
	        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	            NetworkInterface intf = en.nextElement();
	            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
	                InetAddress inetAddress = enumIpAddr.nextElement();
	                if (!inetAddress.isLoopbackAddress()) {
	                    localIpAddresses.add(inetAddress.getHostAddress());
	                }
	            }
	        }
	    } catch (SocketException e) {
	        e.printStackTrace();
	    }
	    return localIpAddresses;
	}
	
	// AndroidManifest.xml의 meta-data 값을 얻는다.
	// Sender : Activity
	// Receiver : String
	public static String getAndroidManifestMetaData(Activity parent, String appKey) {
		String strRet = null;
		if( parent != null && appKey != null && !appKey.isEmpty() ) {
			try {
				// AndroidManifest.xml에서 메타데이타 읽어들이기
				ApplicationInfo ai = parent.getPackageManager().getApplicationInfo(parent.getPackageName(), PackageManager.GET_META_DATA);
				
				if(ai!=null && ai.metaData!=null) {
				   // Bundle.getString returns null when the value is not a string, e.g. an integer
				   // meta-data entry.
				   strRet = ai.metaData.getString(appKey);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		return strRet;
	}
	
	// 권한이 AndroidManifest.xml에 등록되어있는지 여부를 얻는다.
	// Sender : Activity
	// Receiver : boolean
	public static boolean isAndroidManifestInUserPermission(Activity parent,String permission) {
		// Null or empty arguments return false without querying the package manager.
		if( parent == null || permission == null || permission.isEmpty() ) {
			return false;
		}
		
		try {
			// AndroidManifest.xml에서 권한 목록 읽어들이기
			PackageInfo pi = parent.getPackageManager().getPackageInfo(
					parent.getPackageName(),PackageManager.GET_PERMISSIONS);
			
			if( pi.requestedPermissions != null ) {
				
				for(int i=0;i<pi.requestedPermissions.length;i++) {
					// Needs an exact, case-sensitive match of the full permission name.
					if(pi.requestedPermissions[i].equals(permission)) {
						return true;
					}
				}
				
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	// 자신이 빌드될 SDK 타겟 버전을 구하는 메소드.
    public static int getTargetSdkVersion(final Activity parent){
    	
    	// Stays 0 if the package lookup fails.
    	int nTargetVersion = 0;
    	
    	try {
			PackageInfo packageInfo = parent.getPackageManager().getPackageInfo(parent.getPackageName(), 0);  
			nTargetVersion = packageInfo.applicationInfo.targetSdkVersion;
			
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("SMMPSDK", e.getMessage());
		}
    	
    	return nTargetVersion;
    }
    
    // 현재 안드로이드 시스템 버전이 23 타겟 버전보다 이상이냐?.
    public static boolean isOverVersion_23(){
    	if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
    		return true;
    	}
    	
    	return false;
    }
    
    // 현재 안드로이드 시스템 버전이 21 타겟 버전보다 이상이냐?.
    public static boolean isOverVersion_21(){
    	if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
    		return true;
    	}
    	
    	return false;
    }
    
    // 현재 안드로이드 시스템 버전이 16 타겟 버전보다 이상이냐?.
    public static boolean isOverVersion_16(){
    	if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ){
    		return true;
    	}
    	
    	return false;
    }
    
    public static int getThemeFullScreen(){
    	
    	if( AppUtils.isOverVersion_21() ){
    		return android.R.style.Theme_Material_NoActionBar_Fullscreen;
    		
    	}else{
    		return android.R.style.Theme_NoTitleBar_Fullscreen;
    	}
    }
    
    public static int getThemePanel(){
    	
    	if( AppUtils.isOverVersion_21() ){
    		return android.R.style.Theme_Material_Light_Panel;
    		
    	}else{
    		return android.R.style.Theme_Panel;
    	}
    }
    
    public static int getThemeDialogAlert(){
    	
    	if( AppUtils.isOverVersion_21() ){
    		return android.R.style.Theme_Material_Light_Dialog_Alert;
    		
    	}else{
    		return android.R.style.Theme_Dialog;
    	}
    }
    
    public static int getScreenOrientationLandScape(){
    	
    	// Below Gingerbread only the fixed orientation exists; from Gingerbread on, the sensor
    	// variant allows both landscape directions.
    	if( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ){
    		return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    		
    	}else{
    		return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    	}
    }
    
    public static int getScreenOrientationPortrait(){
    	
    	// Below Gingerbread only the fixed orientation exists; from Gingerbread on, the sensor
    	// variant allows both portrait directions.
    	if( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ){
    		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    		
    	}else{
    		return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    	}
    }
}
