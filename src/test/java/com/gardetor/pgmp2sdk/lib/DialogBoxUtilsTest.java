/*
 * Drives each DialogBoxUtils dialog by clicking a button on the newest alert. It then checks what
 * the activity did: whether it is finishing, which result code it set and which settings screen it
 * started. Button clicks are handled through the main looper, so tap idles the looper before any
 * assertion runs.
 */
package com.gardetor.pgmp2sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogBoxUtilsTest {

	private final DialogBoxUtils dialogs = DialogBoxUtils.getInstance();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void tap(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Without idling, the click's handling has not run yet and the activity state is still
		// unchanged.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alertCloseLeavesTheActivityOpen() {
		dialogs.showAlertDialogBox(activity, activity, "t", "m");
		tap(DialogInterface.BUTTON_POSITIVE);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void alertCloseFinishesWithTheResultCode() {
		dialogs.showAlertDialogBoxAndFinish(activity, activity, "m", Activity.RESULT_OK);
		tap(DialogInterface.BUTTON_POSITIVE);
		// The shadow reports the code that the dialog passed to setResult before finishing.
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void confirmYesOpensItsScreenThenFinishesWithItsCode() {
		dialogs.showConfirmDialogBoxAndFinishYesNo(activity, activity, "t", "m",
				dialogs.yesActionCodeToWifiSettings, Activity.RESULT_OK, -999, Activity.RESULT_CANCELED);
		// Yes both starts the Wi-Fi settings screen and finishes the activity with the yes result
		// code, RESULT_OK.
		tap(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void confirmNoFinishesWithItsCode() {
		dialogs.showConfirmDialogBoxAndFinishNo(activity, activity, "m", 5);
		tap(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		assertEquals(5, shadowOf(activity).getResultCode());
	}

	@Test
	public void finishYesAndFinishNoLeaveTheOtherButtonOpen() {
		dialogs.showConfirmDialogBoxAndFinishNo(activity, activity, "m", 5);
		// Positive on a finish-on-No dialog and negative on a finish-on-Yes dialog both leave the
		// activity running.
		tap(DialogInterface.BUTTON_POSITIVE);
		dialogs.showConfirmDialogBoxAndFinishYes(activity, activity, "m", Activity.RESULT_OK);
		tap(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aScreenTheDeviceLacksIsSkipped() {
		// Makes startActivity throw for intents that no installed activity handles, and tether
		// settings has none here. The dialog still finishes with RESULT_OK.
		shadowOf(activity.getApplication()).checkActivities(true);
		dialogs.showConfirmDialogBoxAndFinishYes(activity, activity, "m", dialogs.yesActionCodeToTetherSettings, Activity.RESULT_OK);
		tap(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void plainConfirmOpensTheScreenAndStays() {
		dialogs.showConfirmDialogBox(activity, activity, "m", -999, dialogs.yesActionCodeToSoundSettings);
		// Here the negative button performs the last action code passed, sound settings, and does
		// not finish the activity.
		tap(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void ownPermissionOpensThisAppsDetails() {
		// init gives the SDK this app's package name, which the intent's data URI is expected to
		// carry.
		Pgmp2Sdk.getInstance().init(activity, "http://127.0.0.1:1/");
		Intent intent = dialogs.getActionIntent(dialogs.actionCodeOwnPermission);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
		assertEquals("package:" + activity.getPackageName(), intent.getDataString());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// That action code maps to no intent, so getActionIntent returns null.
		assertNull(dialogs.getActionIntent(dialogs.yesActionCodeToWifiApSettings));
	}
}
