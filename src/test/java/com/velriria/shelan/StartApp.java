package com.velriria.shelan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.velriria.shelan.ui.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: StartActivity under Robolectric against the backend stand-in,
 * printing the screen it reaches. Not part of the test run (the name matches no test pattern).
 */
public class StartApp extends BackendTest {

	@Test
	public void start() {
		// Granting all three permissions means no permission request comes, so the splash request
		// runs.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil("the splash request", () -> !loading.isShowing());
		// 2000 ms covers the delay before StartActivity routes on.
		idleFor(2000);
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("StartActivity reached: "
				+ (next == null ? "nothing" : next.getComponent().getClassName()));
	}
}
