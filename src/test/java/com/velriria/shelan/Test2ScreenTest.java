/*
 * Runs test_2 without a backend and presses its buttons: after save, read shows the toast "zhe",
 * and after remove, read shows "0".
 */
package com.velriria.shelan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import test.test_2;

/** test_2: its buttons put, read and remove a preference and print a time difference. */
@RunWith(RobolectricTestRunner.class)
public class Test2ScreenTest {

	@Test
	public void buttonsPutReadAndRemoveAPreference() {
		test_2 a = Robolectric.buildActivity(test_2.class).setup().get();
		a.findViewById(R.id.save_btn).performClick();
		a.findViewById(R.id.read_btn).performClick();
		assertEquals("zhe", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.remove_btn).performClick();
		a.findViewById(R.id.read_btn).performClick();
		assertEquals("0", ShadowToast.getTextOfLatestToast());
		// Nothing is asserted for the time button; the test only fails if the click throws.
		a.findViewById(R.id.time_btn).performClick();
	}
}
