/*
 * Checks SharedPreferencesUtils against one preferences file named p. A single-value write and
 * keyed writes share that file, removals drop only the named keys, and an empty value is refused.
 */
package com.gardetor.pgmp2sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {

	private final SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void writeReadRemove() {
		assertTrue(prefs.write("p", "v1", activity));
		assertTrue(prefs.write("p", "k2", "v2", activity));
		assertTrue(prefs.write("p", "k3", "v3", activity));
		assertEquals("v1", prefs.read("p", activity));
		assertEquals("v2", prefs.read("p", "k2", activity));
		// The single value and the two keyed values make three entries.
		assertEquals(3, prefs.readAll("p", activity).size());

		// The single value is stored under the key data, so removing data and k2 leaves only k3.
		// The single-value read then gives an empty string.
		assertTrue(prefs.remove("p", new String[] { "data", "k2" }, activity));
		assertEquals("", prefs.read("p", activity));
		assertEquals("v3", prefs.read("p", "k3", activity));

		assertTrue(prefs.removeAll("p", activity));
		assertTrue(prefs.readAll("p", activity).isEmpty());
	}

	@Test
	public void anEmptyValueIsRefused() {
		prefs.write("p", "v1", activity);
		// The refused write returns false, and the stored v1 is kept.
		assertFalse(prefs.write("p", "", activity));
		assertEquals("v1", prefs.read("p", activity));
	}
}
