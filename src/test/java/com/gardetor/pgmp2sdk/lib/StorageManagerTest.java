/*
 * Checks that StorageManager keeps a value as a file in external storage when storage is mounted.
 * When it is not mounted, the value goes to SharedPreferences under the same name. removeAll
 * clears whichever place was used.
 */
package com.gardetor.pgmp2sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {

	private final StorageManager storage = StorageManager.getInstance();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void mountedStorageKeepsAFile() {
		// The storage state is set at the start of each test, because the StorageManager instance
		// is shared.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = new File(Environment.getExternalStorageDirectory(), storage.NAME_SAVE_GUID);

		// Non-ASCII text round-trips unchanged through the UTF-8 file.
		assertTrue(storage.write(storage.NAME_SAVE_GUID, "가1", activity));
		assertTrue(file.isFile());
		assertEquals("가1", storage.read(storage.NAME_SAVE_GUID, activity));

		assertTrue(storage.removeAll(storage.NAME_SAVE_GUID, activity));
		assertFalse(file.exists());
	}

	@Test
	public void unmountedStorageFallsBackToPreferences() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);

		assertTrue(storage.write(storage.NAME_SAVE_GUID, "g2", activity));
		// The fallback stores the value as the single value of a preferences file named by
		// NAME_SAVE_GUID.
		assertEquals("g2", SharedPreferencesUtils.getInstance().read(storage.NAME_SAVE_GUID, activity));
		assertEquals("g2", storage.read(storage.NAME_SAVE_GUID, activity));

		assertTrue(storage.removeAll(storage.NAME_SAVE_GUID, activity));
		// After removal, a read gives an empty string rather than null.
		assertEquals("", storage.read(storage.NAME_SAVE_GUID, activity));
	}
}
