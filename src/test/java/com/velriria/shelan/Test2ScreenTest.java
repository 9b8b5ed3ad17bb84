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
		a.findViewById(R.id.default_circle_indicator_snap).performClick();
		a.findViewById(R.id.abc_config_showMenuShortcutsWhenKeyboardPresent).performClick();
		assertEquals("zhe", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.default_circle_indicator_centered).performClick();
		a.findViewById(R.id.abc_config_showMenuShortcutsWhenKeyboardPresent).performClick();
		assertEquals("0", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.abc_config_actionMenuItemAllCaps).performClick();
	}
}
