/*
 * Tests the AppUtils helpers under Robolectric on an emulated 360x640 dp screen at xhdpi, so pixel
 * sizes are twice the dp values. Each test uses a freshly set-up Activity from setUp. The image
 * tests encode blank PNGs of known size with png and check only the decoded dimensions. The
 * manifest test installs a package record for the activity's own package before reading it back.
 */
package com.gardetor.pgmp2sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A subclass, as getLocalIpAddress is protected.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUtilsTest extends AppUtils {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Encodes an empty ARGB bitmap of the given size as a PNG, so the decoders can be checked by
	 * width and height alone.
	 */
	private static byte[] png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void layoutSizes() {
		// Takes a percent of a length: 50% of 200 is 100, and any percent of 0 is 0.
		assertEquals(100, getPixelByPercent(200, 50));
		assertEquals(0, getPixelByPercent(0, 50));
		// Both argument orders give 29 for an input of 20, so swapping 1280 and 720 leaves the
		// result unchanged.
		assertEquals(29, getPixelByWorkDevice(20, 1280, 720));
		assertEquals(29, getPixelByWorkDevice(20, 720, 1280));
		// At xhdpi the density is 2.0, so 10 dp is 20 px.
		assertEquals(20f, convertDpToPixel(10, activity), 0f);
	}

	@Test
	public void screenMetrics() {
		// 360 dp times 2 gives a width of 720 px, and 640 dp gives a height of 1280 px.
		assertEquals(720, getDisplayWidth(activity));
		assertEquals(1280, getDisplayHeight(activity));
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// The expected height is the platform's status_bar_height dimension plus 5 px.
		assertEquals(activity.getResources().getDimensionPixelSize(id) + 5, getStatusBarHeight(activity));
	}

	@Test
	public void imagesFromBase64ScaleOnlyWithBothSizes() {
		String code = Base64.encodeToString(png(400, 200), Base64.DEFAULT);

		// With a height of 0 the image is not scaled and keeps its own 400x200 size.
		Bitmap full = getBitMapBase64CodeToImage(code, 100, 0);
		assertEquals(400, full.getWidth());
		assertEquals(200, full.getHeight());

		// With both sizes given, a 400x200 image becomes exactly 100x80. A 100x400 image asked for
		// at 50x100 comes back 25 wide.
		Bitmap scaled = getBitMapBase64CodeToImage(code, 100, 80);
		assertEquals(100, scaled.getWidth());
		assertEquals(80, scaled.getHeight());
		assertEquals(25, getBitMapBase64CodeToImage(Base64.encodeToString(png(100, 400), Base64.DEFAULT), 50, 100).getWidth());

		assertEquals(100, ((BitmapDrawable) getDrawableBase64CodeToImage(code, 100, 80)).getBitmap().getWidth());
		// Empty and null input give null instead of throwing.
		assertNull(getDrawableBase64CodeToImage("", 100, 80));
		assertNull(getBitMapBase64CodeToImage(null, 0, 0));
	}

	@Test
	public void imagesFromAFileUri() throws Exception {
		File file = new File(activity.getCacheDir(), "a.png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(png(30, 20));
		out.close();
		Uri uri = Uri.fromFile(file);

		assertEquals(30, getBitMapFromUri(activity, uri).getWidth());
		assertEquals(20, ((BitmapDrawable) getDrawableFromUri(activity, uri)).getBitmap().getHeight());
		// A file URI that points to a missing file gives null.
		assertNull(getBitMapFromUri(activity, Uri.fromFile(new File(activity.getCacheDir(), "none.png"))));

		// The one-element array lets the anonymous stream record that close was called.
		final boolean[] closed = { false };
		Uri content = Uri.parse("content://images/a.png");
		shadowOf(activity.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(png(30, 20)) {
			@Override
			public void close() {
				closed[0] = true;
			}
		});
		assertEquals(30, getBitMapFromUri(activity, content).getWidth());
		// getBitMapFromUri closes the content stream it opened once decoding is done.
		assertTrue(closed[0]);
	}

	@Test
	public void manifestOfTheCallingApp() {
		PackageInfo info = new PackageInfo();
		info.packageName = activity.getPackageName();
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.targetSdkVersion = 33;
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putString("APP_KEY", "k1");
		info.applicationInfo.metaData.putInt("NUMBER", 5);
		info.requestedPermissions = new String[] { "android.permission.INTERNET" };
		// Installing the package makes the package manager return this metadata, permission list
		// and target SDK for the activity's package.
		shadowOf(activity.getPackageManager()).installPackage(info);

		assertEquals("k1", getAndroidManifestMetaData(activity, "APP_KEY"));
		// Integer metadata is not returned as text; only string values come back.
		assertNull(getAndroidManifestMetaData(activity, "NUMBER"));
		assertTrue(isAndroidManifestInUserPermission(activity, "android.permission.INTERNET"));
		// Permission names match case-sensitively.
		assertFalse(isAndroidManifestInUserPermission(activity, "android.permission.internet"));
		assertEquals(33, getTargetSdkVersion(activity));
	}

	@Test
	public void platformChoices() {
		// All of the version checks pass on the emulated SDK, and that SDK also selects the
		// Material themes asserted below.
		assertTrue(isOverVersion_23() && isOverVersion_21() && isOverVersion_16());
		assertEquals(android.R.style.Theme_Material_NoActionBar_Fullscreen, getThemeFullScreen());
		assertEquals(android.R.style.Theme_Material_Light_Panel, getThemePanel());
		assertEquals(android.R.style.Theme_Material_Light_Dialog_Alert, getThemeDialogAlert());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, getScreenOrientationLandScape());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, getScreenOrientationPortrait());
	}

	@Test
	public void localAddressesLeaveOutLoopback() {
		// The test passes when there are no addresses. Otherwise, no entry may be the IPv4 or IPv6
		// loopback address.
		for (String address : getLocalIpAddress()) {
			assertFalse(address, address.equals("127.0.0.1") || address.startsWith("0:0:0:0:0:0:0:1"));
		}
	}
}
