/*
 * Builds and shows modal Android alert and yes/no confirm dialogs for a caller's activity, and
 * maps integer action codes to Settings screen intents. Every public show method funnels into
 * createAlertDialog or createConfirmDialog, passing flags that say whether a button finishes the
 * activity and which result code to set first. A confirm button first asks getActionIntent for its
 * code's intent, launches it through the safedk_ launcher when one exists, then optionally sets
 * the result and finishes. The -999 sentinels mean "no action" and "no result code" throughout.
 * The class is a single lazily built instance that holds only constants, so it keeps no per-dialog
 * state.
 */
package com.gardetor.pgmp2sdk.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gardetor.pgmp2sdk.AppUtils;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.safedk.android.utils.Logger;

/**
 * <p><b>DialogBoxUtils - Dialog 유틸리티 클래스</b></p>
 */
public class DialogBoxUtils {

	/**
	 * Returns the one shared instance; the nested holder class is initialised on the first call,
	 * and the JVM's class initialisation makes that creation happen once, even across threads.
	 */
	public static DialogBoxUtils getInstance(){
		return Singleton.instance;
	}

	private static class Singleton{
		private static final DialogBoxUtils instance = new DialogBoxUtils();
	}

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private DialogBoxUtils(){}

	////////////////////////////////////////////////////////////////////////////////////////
	// DialogBox 공백 값
	private final int noneResultCode = -999;
	/**
	 * -999 marks "none" for both parameters: a result code is passed to setResult only when it is
	 * above -999, and an action code of -999 matches no case in getActionIntent, which then
	 * returns null so nothing is launched.
	 */
	private final int noneActionCode = -999;

	// DialogBox 버튼 액션 타입
	///////////////////////////////////////////////////////////////////////////
	//setting intent DefaultIntentId((android.provider.Settings))
	//////////////////////////////////////////////////////////////////////////////
	public final int yesActionCodeToSetting = 29101; // android.settings.SETTINGS
	/**
	 * Action codes run from 29101 to 29132; being final ints with constant initialisers they count
	 * as constant variables, which lets getActionIntent use them as case labels even though they
	 * are instance fields.
	 */
	public final int yesActionCodeToWirelessSettings = 29102; // android.settings.WIRELESS_SETTINGS
	public final int yesActionCodeToWifiSettings = 29103; // android.settings.WIFI_SETTINGS
	public final int yesActionCodeToAdvancedSettings = 29104; // android.settings.APPLICATION_DEVELOPMENT_SETTINGS
	public final int yesActionCodeToTetherSettings = 29105; // DEFAULT_SETTINGS_ID + ".TetherSettings"
	/**
	 * No case in getActionIntent handles 29106, so it yields a null intent and the button only
	 * does its finish step.
	 */
	public final int yesActionCodeToWifiApSettings = 29106;
	public final int yesActionCodeToVpnSettings = 29107; // DEFAULT_SETTINGS_ID + ".vpn.VpnSettings"
	public final int yesActionCodeToPhoneSettings = 29108; // android.settings.NETWORK_OPERATOR_SETTINGS
	public final int yesActionCodeToApnSettings = 29109; // android.settings.APN_SETTINGS
	/**
	 * Builds the same Settings action as 29108.
	 */
	public final int yesActionCodeToNetworkSetting = 29110; // android.settings.NETWORK_OPERATOR_SETTINGS
	public final int yesActionCodeToSoundSettings = 29111; // android.settings.SOUND_SETTINGS
	public final int yesActionCodeToDisplaySettings = 29112; // android.settings.DISPLAY_SETTINGS
	public final int yesActionCodeToSecuritySettings = 29113; // android.settings.SECURITY_SETTINGS
	public final int yesActionCodeToIccLockSettings = 29114; // DEFAULT_SETTINGS_ID + ".IccLockSettings"
	public final int yesActionCodeToDeviceAdminSettings = 29115; // DEFAULT_SETTINGS_ID + ".DeviceAdminSettings"
	public final int yesActionCodeToApplicationSettings = 29116; // android.settings.APPLICATION_SETTINGS
	public final int yesActionCodeToDevelopmentSettings = 29117; // DEFAULT_SETTINGS_ID + ".DevelopmentSettings"
	public final int yesActionCodeToPrivacySettings = 29118; // android.settings.PRIVACY_SETTINGS
	public final int yesActionCodeToLanguageSettings = 29119; // DEFAULT_SETTINGS_ID + ".LanguageSettings"
	public final int yesActionCodeToVoiceInputOutputSettings = 29120; // android.settings.VOICE_INPUT_SETTINGS
	public final int yesActionCodeToTextToSpeechSettings = 29121; // DEFAULT_SETTINGS_ID + ".TextToSpeechSettings"
	public final int yesActionCodeToAccessibilitySettings = 29122; // android.settings.ACCESSIBILITY_SETTINGS
	public final int yesActionCodeToDockSettings = 29123; // DEFAULT_SETTINGS_ID + ".DockSettings"
	public final int yesActionCodeToDateTimeSettings = 29124; // android.settings.DATE_SETTINGS
	public final int yesActionCodeToDeviceInfoSettings = 29125; // android.settings.DEVICE_INFO_SETTINGS
	public final int yesActionCodeToPhysicalKeyboardSettings = 29126; // DEFAULT_SETTINGS_ID + ".PhysicalKeyboardSettings"
	public final int yesActionCodeToTestingSettings = 29127; // DEFAULT_SETTINGS_ID + ".TestingSettings"
	public final int yesActionCodeToQuickLaunchSettings = 29128; // android.settings.QUICK_LAUNCH_SETTINGS
	public final int yesActionCodeToDeviceinfoStatus = 29129; // DEFAULT_SETTINGS_ID + ".deviceinfo.Status"
	public final int yesActionCodeToBandMode = 29130; // DEFAULT_SETTINGS_ID + ".BandMode"
	public final int actionCodeAddAcount = 29131; //android.settings.ADD_ACCOUNT_SETTINGS
	/**
	 * Opens the details page of the package that Pgmp2Sdk reports as current, falling back to the
	 * general application list.
	 */
	public final int actionCodeOwnPermission = 29132; //앱 권한에대한 설정으로 보내기

	//액션 코드에 맞는 인텐트 반환
	public Intent getActionIntent(int actionCode){
		// Stays null for any code without a case, including -999; every caller checks for null
		// before launching.
		Intent intent = null;

		switch(actionCode){
			case yesActionCodeToSetting:
				intent = new Intent(Settings.ACTION_SETTINGS);
				break;
			case yesActionCodeToWirelessSettings:
				intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
				break;
			case yesActionCodeToWifiSettings:
				intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				break;
			case yesActionCodeToAdvancedSettings:
				intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
				break;
			// Cases without a public Settings action name a component inside com.android.settings
			// directly; if the device's Settings app has no such class, startActivity throws
			// ActivityNotFoundException, which the launcher below catches and prints.
			case yesActionCodeToTetherSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
				break;
			case yesActionCodeToVpnSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.vpn.VpnSettings");
				break;
			case yesActionCodeToPhoneSettings:
				intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
				break;
			case yesActionCodeToApnSettings:
				intent = new Intent(Settings.ACTION_APN_SETTINGS);
				break;
			case yesActionCodeToNetworkSetting:
				intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
				break;
			case yesActionCodeToSoundSettings:
				intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
				break;
			case yesActionCodeToDisplaySettings:
				intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
				break;
			case yesActionCodeToSecuritySettings:
				intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
				break;
			case yesActionCodeToIccLockSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.IccLockSettings");
				break;
			case yesActionCodeToDeviceAdminSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DeviceAdminSettings");
				break;
			case yesActionCodeToApplicationSettings:
				intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
				break;
			case yesActionCodeToDevelopmentSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DevelopmentSettings");
				break;
			case yesActionCodeToPrivacySettings:
				intent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
				break;
			case yesActionCodeToLanguageSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.LanguageSettings");
				break;
			case yesActionCodeToVoiceInputOutputSettings:
				intent = new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS);
				break;
			case yesActionCodeToTextToSpeechSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.TextToSpeechSettings");
				break;
			case yesActionCodeToAccessibilitySettings:
				intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
				break;
			case yesActionCodeToDockSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DockSettings");
				break;
			case yesActionCodeToDateTimeSettings:
				intent = new Intent(Settings.ACTION_DATE_SETTINGS);
				break;
			case yesActionCodeToDeviceInfoSettings:
				intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
				break;
			case yesActionCodeToPhysicalKeyboardSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.PhysicalKeyboardSettings");
				break;
			case yesActionCodeToTestingSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.TestingSettings");
				break;
			case yesActionCodeToQuickLaunchSettings:
				intent = new Intent(Settings.ACTION_QUICK_LAUNCH_SETTINGS);
				break;
			case yesActionCodeToDeviceinfoStatus:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.deviceinfo.Status");
				break;
			case yesActionCodeToBandMode:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.BandMode");
				break;
			case actionCodeAddAcount:
				intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
				break;
			case actionCodeOwnPermission:
				// Falls back to the application list when no app info is loaded or its package
				// name is empty, because a details page needs a package to show.
				if(Pgmp2Sdk.getInstance().getAppInfoVO() == null || Pgmp2Sdk.getInstance().getAppInfoVO().getCurPackageName().isEmpty()) {
					intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
				}
				else {
					// Builds a package-scheme URI, for example package name com.example.app gives
					// package:com.example.app, which the details action reads to pick the app.
					intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
								Uri.fromParts("package",
									Pgmp2Sdk.getInstance().getAppInfoVO().getCurPackageName()
									, null
								)
							);
					// Only this branch adds a flag; every other intent is returned without extra
					// flags.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				break;
		}

		// Each call builds a new Intent, so flags a caller adds to it affect no other call.
		return intent;
	}
	//////////////////////////////////////////////////////////////////////////////////////

	private AlertDialog createAlertDialog(final Activity activity, Context context, String title, String message, final boolean isFinish, final int resultCode){
		// Returns null when activity or context is missing, so the show methods test for null
		// before showing. The activity is what gets finished, while the context only themes and
		// builds the dialog.
		AlertDialog ad = null;
		AlertDialog.Builder adBuilder;

		if (activity == null || context == null)
			return ad;

		// The dialog theme comes from AppUtils.getThemeDialogAlert, the same call the confirm
		// dialog uses.
		adBuilder = new AlertDialog.Builder(context, AppUtils.getThemeDialogAlert());
		// A null or empty title or message is left unset rather than set to an empty string.
		if ( title != null && !title.isEmpty() )
			adBuilder.setTitle(title);

		if ( message != null && !message.isEmpty() )
			adBuilder.setMessage(message);

		adBuilder.setPositiveButton("닫기",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// With isFinish false the button only closes the dialog, which AlertDialog
						// does on any button click.
						if( isFinish ){
							// Example: the default resultCode -999 skips setResult, so the
							// activity finishes with whatever result was set before; a resultCode
							// of 0 or -1 is passed through, since both are above -999.
							if(resultCode > noneResultCode){
								Intent resultIntent = new Intent();
								activity.setResult(resultCode, resultIntent);
							}
							// finish comes after setResult, so the result is set before the
							// activity closes.
							activity.finish();
						}
					}
				});
		ad = adBuilder.create();

		return ad;
	}

	/**
	 * Same as the four-argument form with no title.
	 */
	public void showAlertDialogBox(final Activity activity, Context context, String message) {
		showAlertDialogBox(activity, context, null, message);
	}

	/**
	 * Shows a dialog whose button never finishes the activity. Any exception while building or
	 * showing is printed and swallowed, so the caller carries on.
	 */
	public void showAlertDialogBox(final Activity activity, Context context, String title, String message) {
		try {
			AlertDialog ad = createAlertDialog(activity, context, title, message, false, noneResultCode);

			if (ad != null) {
				// A touch outside the dialog does not dismiss it, so the user has to press the
				// button.
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The three short forms fill in a null title, a result code of -999, or both, and all end in
	 * the five-argument form.
	 */
	public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String message) {
		showAlertDialogBoxAndFinish(activity, context, message, noneResultCode);
	}

	public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String message, int resultCode) {
		showAlertDialogBoxAndFinish(activity, context, null, message, resultCode);
	}

	public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String title, String message) {
		showAlertDialogBoxAndFinish(activity, context, title, message, noneResultCode);
	}

	public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String title, String message, int resultCode) {
		try {
			// Same as showAlertDialogBox except that isFinish is true, so the close button
			// finishes the activity after setting resultCode when it is above -999.
			AlertDialog ad = createAlertDialog(activity, context, title, message, true, resultCode);

			if (ad != null) {
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////

	private AlertDialog createConfirmDialog(final Activity activity, Context context, String title, String message, final int yesActionCode, final boolean yesIsFinish, final int yesResultCode, final int noActionCode,  final boolean noIsFinish, final int noResultCode){
		// Mirrors createAlertDialog but with two buttons, each carrying its own action code,
		// finish flag and result code; returns null when activity or context is null.
		AlertDialog ad = null;
		AlertDialog.Builder adBuilder;

		if (activity == null || context == null)
			return ad;

		adBuilder = new AlertDialog.Builder(context, AppUtils.getThemeDialogAlert());
		if ( title != null && !title.isEmpty() )
			adBuilder.setTitle(title);

		if ( message != null && !message.isEmpty() )
			adBuilder.setMessage(message);

		adBuilder
			.setPositiveButton("예",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Order per button: launch the mapped screen, then set the result, then
						// finish, so the settings screen is started while the activity is still
						// running.
						Intent intent = getActionIntent(yesActionCode);

						if(intent != null)
                            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);


                        // yesIsFinish is false for the plain confirm and FinishNo families and
                        // true for FinishYes and FinishYesNo.
                        if( yesIsFinish ) {
                            // Example: a yesResultCode of -999 skips setResult; -1 sets the result
                            // to -1 with an empty intent before finish.
                            if(yesResultCode > noneResultCode){
                                Intent resultIntent = new Intent();
                                activity.setResult(yesResultCode, resultIntent);
                            }
                            activity.finish();
                        }
					}
				}
			)
			.setNegativeButton("아니오",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Like the yes button: any mapped screen first, then the result code when
						// it is above -999, then finish when noIsFinish is set.
						Intent intent = getActionIntent(noActionCode);

						if(intent != null)
                            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);


                        // noIsFinish is true only for the FinishNo and FinishYesNo families.
                        if( noIsFinish ) {
                            if(noResultCode > noneResultCode)
                                activity.setResult(noResultCode, new Intent());
							activity.finish();
                        }
					}
				}
			);
		ad = adBuilder.create();

		return ad;
	}

	/**
	 * With both action codes at -999 and no finish flags, each button only closes the dialog.
	 */
	public void showConfirmDialogBox(final Activity activity, Context context, String message) {
		showConfirmDialogBox(activity, context, null, message, noneActionCode, noneActionCode);
	}

	public void showConfirmDialogBox(final Activity activity, Context context, String message, final int yesActionCode, final int noActionCode) {
		showConfirmDialogBox(activity, context, null, message, yesActionCode, noActionCode);
	}

	public void showConfirmDialogBox(final Activity activity, Context context, String title, String message) {
		showConfirmDialogBox(activity, context, title, message, noneActionCode, noneActionCode);
	}

	/**
	 * Neither button finishes the activity here and no result code is set; the buttons can only
	 * open their mapped screens.
	 */
	public void showConfirmDialogBox(final Activity activity, Context context, String title, String message, final int yesActionCode, final int noActionCode) {
		try {
			AlertDialog ad = createConfirmDialog(activity, context, title, message, yesActionCode, false, noneResultCode, noActionCode, false, noneResultCode);

			if (ad != null) {
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////////////

	public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String message, final int noResultCode) {
		// Fills in a null title; see the overloads below.
		showConfirmDialogBoxAndFinishNo(activity, context, null, message, noResultCode);
	}

	public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String title, String message, final int noResultCode) {
		// All FinishNo variants end in the last one below, which finishes on "아니오" only.
		showConfirmDialogBoxAndFinishNo(activity, context, title, message, noneActionCode, noneActionCode, noResultCode);
	}

	/**
	 * Fills in a null title; the yes button gets no action.
	 */
	public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String message, final int noActionCode, final int noResultCode) {
		showConfirmDialogBoxAndFinishNo(activity, context, null, message, noActionCode, noResultCode);
	}

	/**
	 * Sets the yes action to -999, so only the no button can open a screen.
	 */
	public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String title, String message, final int noActionCode, final int noResultCode) {
		showConfirmDialogBoxAndFinishNo(activity, context, title, message, noneActionCode, noActionCode, noResultCode);
	}

	/**
	 * Fills in a null title.
	 */
	public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String message, final int yesActionCode, final int noActionCode, final int noResultCode) {
		showConfirmDialogBoxAndFinishNo(activity, context, null, message, yesActionCode, noActionCode, noResultCode);
	}

	public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String title, String message, final int yesActionCode, final int noActionCode, final int noResultCode) {
		try {
			// Only "아니오" finishes; "예" opens its screen and leaves the activity open.
			AlertDialog ad = createConfirmDialog(activity, context, title, message, yesActionCode, false, noneResultCode, noActionCode, true, noResultCode);

			if (ad != null) {
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////////////
	public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String message, final int yesResultCode) {
		// Fills in a null title; see the overloads below.
		showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesResultCode);
	}

	public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String title, String message, final int yesResultCode) {
		// All FinishYes variants end in the last one below, which finishes on "예" only.
		showConfirmDialogBoxAndFinishYes(activity, context, title, message, noneActionCode, yesResultCode, noneActionCode);
	}

	/**
	 * Fills in a null title; the no button gets action -999.
	 */
	public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String message, final int yesActionCode, final int yesResultCode) {
		showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesActionCode, yesResultCode);
	}

	/**
	 * Gives the no button action -999, so it only closes the dialog.
	 */
	public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String title, String message, final int yesActionCode, final int yesResultCode) {
		showConfirmDialogBoxAndFinishYes(activity, context, title, message, yesActionCode, yesResultCode, noneActionCode);
	}

	/**
	 * Fills in a null title.
	 */
	public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String message, final int yesActionCode, final int yesResultCode, final int noActionCode) {
		showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesActionCode, yesResultCode, noActionCode);
	}

	public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String title, String message, final int yesActionCode, final int yesResultCode, final int noActionCode) {
		try {
			// Only "예" finishes; "아니오" opens its screen and leaves the activity open.
			AlertDialog ad = createConfirmDialog(activity, context, title, message, yesActionCode, true, yesResultCode, noActionCode, false, noneResultCode);

			if (ad != null) {
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////////////

	public void showConfirmDialogBoxAndFinishYesNo(final Activity activity, Context context, String message, final int yesActionCode, final int yesResultCode, final int noActionCode, final int noResultCode) {
		// Fills in a null title.
		showConfirmDialogBoxAndFinishYesNo(activity, context, null, message, yesActionCode, yesResultCode, noActionCode, noResultCode);
	}

	public void showConfirmDialogBoxAndFinishYesNo(final Activity activity, Context context, String title, String message, final int yesActionCode, final int yesResultCode, final int noActionCode, final int noResultCode) {
		try {
			// Both buttons finish, each after setting its own result code when it is above -999;
			// for example, yes with -1 and no with 0 let the calling activity tell the answers
			// apart.
			AlertDialog ad = createConfirmDialog(activity, context, title, message, yesActionCode, true, yesResultCode, noActionCode, true, noResultCode);

			if (ad != null) {
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Safe DK : Custom Code
     * */
    // 인텐트 호출
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        // Logs every launch. A null intent is ignored, so a getActionIntent result can be passed
        // straight in. A screen the device lacks or does not export is skipped.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) return;
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }
}
