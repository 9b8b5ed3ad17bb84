package com.velriria.shelan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import backend.Backend;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Base of the tests: the backend stand-in runs in this JVM and the proxy settings send the app's
 * fixed hosts to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

	protected Backend backend;

	@Before
	public void startBackend() {
		backend = Backend.start();
		// HttpURLConnection reads these properties, so plain http requests go through the local
		// backend. They are cleared after each test.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
	}

	@After
	public void stopBackend() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		backend.stop();
		// Destroyed so the next test's application can initialise the loader again.
		ImageLoader.getInstance().destroy();
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	protected static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// Answers come from background threads, so the wait is in real time. Each round runs what
		// they posted to the main looper, then sleeps briefly.
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the main looper's clock run on by ms. */
	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected static void waitForToast(String text) {
		waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The page last given to the WebView by loadData, which must come as base64 (a "#" in plain data cuts it). */
	protected static String loadedPage(WebView web) {
		ShadowWebView.LoadData page = shadowOf(web).getLastLoadData();
		assertEquals("base64", page.encoding);
		return new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8);
	}

	/** Logs in through API.login and stores the id as SLoginActivity does. */
	protected void login(String phone, String password) throws Exception {
		final String[] answer = new String[1];
		API.login(RuntimeEnvironment.getApplication(), new DataListener() {
			@Override
			public void onSuccess(String result, String tag) {
				answer[0] = result;
			}

			@Override
			public void onFail(Exception e, String tag) {
				answer[0] = "fail " + e;
			}
		}, false, phone, password);
		waitUntil("login", () -> answer[0] != null);
		// The answer holds the id under result.user.use_id.
		JSONObject user = new JSONObject(answer[0]).optJSONObject("result").optJSONObject("user");
		UserCenter.setId(user.optString("use_id"));
	}

	protected void loginDemo() throws Exception {
		login(Backend.DEMO_PHONE, Backend.DEMO_PASSWORD);
	}

	/** The activity that from started, checked for its class and brought up. */
	protected static <T extends Activity> T started(Activity from, Class<T> cls) {
		// The intent is taken off the queue, so a second call checks the next start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from, intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
