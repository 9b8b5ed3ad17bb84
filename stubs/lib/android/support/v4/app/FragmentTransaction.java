/*
 * Stand-in for android.support.v4.app.FragmentTransaction (support-v4 as served lacks what the app
 * needs): hands on to the framework's android.app.FragmentTransaction.
 */
package android.support.v4.app;

public class FragmentTransaction {

	private final android.app.FragmentTransaction framework;

	FragmentTransaction(android.app.FragmentTransaction framework) {
		this.framework = framework;
	}

	/** Replaces whatever fragments sit in the container with this one. */
	public FragmentTransaction replace(int containerViewId, Fragment fragment) {
		framework.replace(containerViewId, fragment);
		return this;
	}

	/** Schedules the transaction on the main thread, as the framework does; returns its id. */
	public int commit() {
		return framework.commit();
	}
}
