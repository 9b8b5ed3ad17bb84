/*
 * Stand-in for android.support.v4.app.FragmentActivity (support-v4 as served lacks what the app
 * needs): an Activity whose support fragment manager hands on to the framework's.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

	private FragmentManager supportFragmentManager;

	/**
	 * Wraps the framework manager; the support class keeps its own.
	 */
	public FragmentManager getSupportFragmentManager() {
		if (supportFragmentManager == null) {
			supportFragmentManager = new FragmentManager(getFragmentManager());
		}
		return supportFragmentManager;
	}
}
