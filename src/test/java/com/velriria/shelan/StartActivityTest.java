/*
 * Checks where StartActivity goes after its splash request. With all three permissions granted and
 * no login, it opens the login screen two seconds later, both when the request succeeds and when
 * the backend is stopped. With the camera permission refused, it shows a toast and finishes.
 */
package com.velriria.shelan;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velriria.shelan.ui.SLoginActivity;
import com.velriria.shelan.ui.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends BackendTest {

	private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

	private StartActivity startAnswered() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Right after setup the newest dialog is the splash request's loading dialog, so its
		// closing means the request was answered.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil("the splash request", () -> !loading.isShowing());
		return activity;
	}

	private void routesToLoginTwoSecondsLater(StartActivity activity) {
		// Nothing has started after 1900 ms and the login screen has started after 2100 ms, which
		// brackets the two-second delay.
		idleFor(1900);
		assertNull(shadowOf(activity).peekNextStartedActivity());
		idleFor(200);
		started(activity, SLoginActivity.class);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void grantedAndNotLoggedInOpensLogin() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(PERMISSIONS);
		routesToLoginTwoSecondsLater(startAnswered());
	}

	@Test
	public void failedSplashRequestTakesTheSameRoute() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		// With the backend stopped, the request fails and shows a toast, yet it still leads to
		// login.
		backend.stop();
		StartActivity activity = startAnswered();
		waitForToast("请求失败，请稍后再试");
		routesToLoginTwoSecondsLater(activity);
	}

	@Test
	public void refusedPermissionShowsToastAndFinishes() {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		StartActivity activity = startAnswered();
		ShadowActivity shadow = shadowOf(activity);
		// Robolectric records the permission request as an activity started for result, and the
		// test answers it by denying every requested name.
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		String[] names = request.intent.getStringArrayExtra(
				"android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
		int[] results = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			results[i] = PackageManager.PERMISSION_DENIED;
		}
		shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
		waitForToast("您没有对应的权限");
		assertTrue(activity.isFinishing());
		// After waiting past the two-second delay, no started intent names a component, so no
		// screen opens after the refusal.
		idleFor(2100);
		for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
			assertNull("no screen opens", next.getComponent());
		}
	}
}
