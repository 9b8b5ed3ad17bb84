/*
 * Stand-in for android.support.v4.app.FragmentManager (support-v4 as served lacks what the app
 * needs): hands on to the framework's android.app.FragmentManager.
 */
package android.support.v4.app;

public class FragmentManager {

	private final android.app.FragmentManager framework;

	FragmentManager(android.app.FragmentManager framework) {
		this.framework = framework;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(framework.beginTransaction());
	}
}
