/*
 * Drives the login, registration, password and settings screens under Robolectric against the
 * in-JVM backend, checking toasts, the stored login and the backend's records. A request is
 * recognised by its loading dialog: send requires a new latest dialog and waits until it closes,
 * while refused requires the latest dialog to be unchanged and reads the toast. Timers such as the
 * 60-second code countdown are advanced with idleFor on the main looper clock. restart clears the
 * cached preferences, which shows what really persists across a restart.
 */
package com.velriria.shelan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.ui.CommonWebActivity;
import com.velriria.shelan.ui.SForgetPasswordActivity;
import com.velriria.shelan.ui.SLoginActivity;
import com.velriria.shelan.ui.SMainActivity;
import com.velriria.shelan.ui.SRegisterActivity;
import com.velriria.shelan.ui.SResetPasswordActivity;
import com.velriria.shelan.ui.SShezhizhongxinActivity;
import com.velriria.shelan.ui.StartActivity;
import com.velriria.shelan.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The account jobs through their screens, against the backend stand-in. */
public class AccountTest extends BackendTest {

	/**
	 * An 11-digit number that isNotMobileNo accepts. registerWithAndWithoutAnInviter registers it
	 * and then finds it already taken.
	 */
	private static final String NEW_PHONE = "13900139000";

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/**
	 * Reads what a screen now shows, such as the countdown label on the send view.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks a view that sends a request and waits for its answer. */
	private static void send(Activity a, int id) {
		// Compares dialogs by identity. A click that starts a request builds a new loading dialog,
		// so the latest one differs from the one captured before the click.
		Dialog before = ShadowDialog.getLatestDialog();
		a.findViewById(id).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue("a request was sent", d != before);
		// onPostExecute closes the dialog and calls the listener in the same main-thread step.
		// Once the dialog is closed, the screen has already handled the answer.
		waitUntil("the answer", () -> !d.isShowing());
	}

	/** Clicks and expects this toast without a request. */
	private static void refused(Activity a, int id, String toast) {
		Dialog before = ShadowDialog.getLatestDialog();
		a.findViewById(id).performClick();
		// The latest toast must be the screen's own check message. An unchanged latest dialog
		// shows that no request was started.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertTrue("no request", ShadowDialog.getLatestDialog() == before);
	}

	private static SLoginActivity loginScreen() {
		// setup runs create, start and resume, so the views exist and their click listeners are
		// set.
		return Robolectric.buildActivity(SLoginActivity.class).setup().get();
	}

	private static void typeLogin(SLoginActivity a, String phone, String password) {
		type(a, R.id.phone_et, phone);
		type(a, R.id.password_et, password);
		// The login button sends a request even when the password is wrong; the answer decides
		// what happens next.
		send(a, R.id.login_btn);
	}

	@Test
	public void loggedInStartOpensMainAndLoadsTheSplash() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		loginDemo();
		StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
		ImageView splash = a.findViewById(R.id.qidong_iv);
		// A BitmapDrawable not made from a resource id means the image loader delivered the
		// downloaded picture, not a placeholder. The width of 16 then ties it to the backend's
		// image.
		waitUntil("the splash picture", () -> splash.getDrawable() instanceof BitmapDrawable
				&& shadowOf(splash.getDrawable()).getCreatedFromResId() == -1);
		assertEquals(16, ((BitmapDrawable) splash.getDrawable()).getBitmap().getWidth());
		// Moves the looper clock 2 s ahead so the delayed jump to the main screen runs. That jump
		// also finishes the start screen.
		idleFor(2000);
		started(a, SMainActivity.class);
		assertTrue(a.isFinishing());
	}

	@Test
	public void loginChecksAndOpensMain() {
		SLoginActivity a = loginScreen();
		// An empty phone number is refused before any request, then an empty password.
		refused(a, R.id.login_btn, "手机号码不能为空");
		type(a, R.id.phone_et, Backend.DEMO_PHONE);
		refused(a, R.id.login_btn, "密码不能为空");
		typeLogin(a, Backend.DEMO_PHONE, "654321");
		// A wrong password still gets an answer, so the request completes but no id is stored.
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(UserCenter.isNotLogin());
		typeLogin(a, Backend.DEMO_PHONE, Backend.DEMO_PASSWORD);
		// The demo account's id is 1, and the screen stores it the same way login in BackendTest
		// does.
		assertEquals("1", UserCenter.getId());
		started(a, SMainActivity.class);
		assertTrue(a.isFinishing());
	}

	@Test
	public void loginAnsweredWithoutJsonFailsAndStays() {
		SLoginActivity a = loginScreen();
		// Makes the backend answer login with a plain body that is not JSON. The screen shows its
		// generic failure toast, stores nothing and stays open.
		backend.plain("login", "502 Bad Gateway");
		typeLogin(a, Backend.DEMO_PHONE, Backend.DEMO_PASSWORD);
		assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertTrue(UserCenter.isNotLogin());
		assertFalse(a.isFinishing());
	}

	@Test
	public void registerSendsACodeAndCountsDown() {
		SLoginActivity login = loginScreen();
		login.findViewById(R.id.register_tv).performClick();
		// The register link starts the register screen from the login screen, and started brings
		// it up with the same intent.
		SRegisterActivity a = started(login, SRegisterActivity.class);
		// This number has only ten digits, so the send view refuses it locally.
		type(a, R.id.phone_et, "1390013900");
		refused(a, R.id.send_tv, "请输入正确手机号码");
		type(a, R.id.phone_et, NEW_PHONE);
		send(a, R.id.send_tv);
		assertEquals("验证码发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
		String code = backend.lastCode(NEW_PHONE);
		assertEquals(6, code.length());
		// The countdown starts at 60 and drops by one for each second of looper time.
		assertEquals("60S", text(a, R.id.send_tv));
		idleFor(1000);
		assertEquals("59S", text(a, R.id.send_tv));
		Dialog before = ShadowDialog.getLatestDialog();
		a.findViewById(R.id.send_tv).performClick();
		// While the countdown runs, the send view starts no request.
		assertTrue("no second code while counting", ShadowDialog.getLatestDialog() == before);
		idleFor(58000);
		// After 59 s the label is close to the end. The range of 1 to 3 allows for where the ticks
		// fall.
		assertTrue(text(a, R.id.send_tv).matches("[1-3]S"));
		idleFor(3000);
		// Three more seconds pass the end, so the original label comes back.
		assertEquals("获取验证码", text(a, R.id.send_tv));
	}

	@Test
	public void registerNeedsTheAgreementAndShowsIt() {
		SRegisterActivity a = Robolectric.buildActivity(SRegisterActivity.class).setup().get();
		type(a, R.id.phone_et, NEW_PHONE);
		type(a, R.id.password_et, "abc123");
		type(a, R.id.yanzhengma_et, "123456");
		// Every field is filled but the agreement is not ticked, so submit is refused locally.
		refused(a, R.id.submit_btn, "请同意用户注册协议");
		// The agreement link sends a request first, which send requires, and only then starts the
		// web screen with the returned url and title.
		send(a, R.id.register_xieyi_xieyi);
		CommonWebActivity web = started(a, CommonWebActivity.class);
		assertEquals("http://app-host.example/pages/agreement.html", web.getIntent().getStringExtra("url"));
		assertEquals("用户注册协议", text(web, R.id.public_title_tx));
	}

	/**
	 * Fills a complete registration, with a fresh code read from the backend, and ticks the
	 * agreement, leaving submit to the caller.
	 */
	private SRegisterActivity register(String phone, String inviter) {
		SRegisterActivity a = Robolectric.buildActivity(SRegisterActivity.class).setup().get();
		type(a, R.id.phone_et, phone);
		send(a, R.id.send_tv);
		type(a, R.id.yanzhengma_et, backend.lastCode(phone));
		type(a, R.id.password_et, "abc123");
		type(a, R.id.yaoqingren_phone_et, inviter);
		a.findViewById(R.id.register_xieyi_iv).performClick();
		return a;
	}

	@Test
	public void registerWithAndWithoutAnInviter() throws Exception {
		SRegisterActivity a = register(NEW_PHONE, "");
		send(a, R.id.submit_btn);
		assertEquals("用户注册成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		// An empty inviter leaves parent_id empty on the new user.
		assertEquals("", backend.user(NEW_PHONE).optString("parent_id"));
		// The new account can log in, and the id it stores is the backend's use_id for that phone.
		login(NEW_PHONE, "abc123");
		assertEquals(backend.user(NEW_PHONE).optString("use_id"), UserCenter.getId());

		a = register("13700137000", "1370013700");
		// A ten-digit inviter number is refused before any request is sent.
		refused(a, R.id.submit_btn, "请输入正确邀请人手机号码");
		type(a, R.id.yaoqingren_phone_et, Backend.DEMO_PHONE);
		send(a, R.id.submit_btn);
		assertTrue(a.isFinishing());
		// With the demo phone as inviter, the new user's parent_id becomes the demo id 1. The demo
		// user's use_millet is checked as well.
		assertEquals("1", backend.user("13700137000").optString("parent_id"));
		assertEquals("850", backend.user(Backend.DEMO_PHONE).optString("use_millet"));

		a = Robolectric.buildActivity(SRegisterActivity.class).setup().get();
		type(a, R.id.phone_et, NEW_PHONE);
		// This phone was already registered above. The answer is the already-registered toast even
		// though no code was ever sent for this attempt.
		type(a, R.id.yanzhengma_et, "123456");
		type(a, R.id.password_et, "abc123");
		a.findViewById(R.id.register_xieyi_iv).performClick();
		send(a, R.id.submit_btn);
		assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
		// The screen stays open after that refusal.
		assertFalse(a.isFinishing());
	}

	@Test
	public void forgotPasswordSetsANewOne() {
		SLoginActivity login = loginScreen();
		login.findViewById(R.id.forgotpassword_tv).performClick();
		SForgetPasswordActivity a = started(login, SForgetPasswordActivity.class);
		type(a, R.id.phone_et, Backend.DEMO_PHONE);
		send(a, R.id.send_tv);
		// The forgotten-password screen also starts its countdown after a code is sent.
		assertEquals("60S", text(a, R.id.send_tv));
		type(a, R.id.yanzhengma_et, backend.lastCode(Backend.DEMO_PHONE));
		type(a, R.id.password_et, "newpass");
		send(a, R.id.submit_btn);
		assertEquals("密码找回成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		// The old password now fails, and the new one logs in and opens the main screen.
		typeLogin(login, Backend.DEMO_PHONE, Backend.DEMO_PASSWORD);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		typeLogin(login, Backend.DEMO_PHONE, "newpass");
		started(login, SMainActivity.class);
	}

	@Test
	public void forgotPasswordTappedTwiceCountsDownOnce() {
		SForgetPasswordActivity a = Robolectric.buildActivity(SForgetPasswordActivity.class).setup().get();
		type(a, R.id.phone_et, Backend.DEMO_PHONE);
		// The first click's dialog is captured, and then send clicks again, so two code requests
		// are in flight together.
		a.findViewById(R.id.send_tv).performClick();
		Dialog first = ShadowDialog.getLatestDialog();
		send(a, R.id.send_tv);
		// Both answers are in before the label is read. The label still starts at 60 and reaches
		// the end on the one-per-second schedule, so the countdown runs only once.
		waitUntil("both answers", () -> !first.isShowing());
		assertEquals("60S", text(a, R.id.send_tv));
		idleFor(58000);
		assertTrue(text(a, R.id.send_tv).matches("[1-3]S"));
		idleFor(3000);
		assertEquals("获取验证码", text(a, R.id.send_tv));
	}

	@Test
	public void wrongCodeIsRefused() {
		SForgetPasswordActivity a = Robolectric.buildActivity(SForgetPasswordActivity.class).setup().get();
		type(a, R.id.phone_et, Backend.DEMO_PHONE);
		send(a, R.id.send_tv);
		String code = backend.lastCode(Backend.DEMO_PHONE);
		// Picks a six-digit code that is sure to differ from the real one.
		type(a, R.id.yanzhengma_et, code.equals("000000") ? "111111" : "000000");
		type(a, R.id.password_et, "newpass");
		send(a, R.id.submit_btn);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// The stored password is unchanged after the refusal.
		assertEquals(Backend.DEMO_PASSWORD, backend.user(Backend.DEMO_PHONE).optString("use_password"));
	}

	@Test
	public void resetPasswordFromSettingsLogsOut() throws Exception {
		loginDemo();
		// Settings needs a login, so loginDemo runs first.
		SShezhizhongxinActivity settings = Robolectric.buildActivity(SShezhizhongxinActivity.class).setup().get();
		settings.findViewById(R.id.updatepassword_layout).performClick();
		SResetPasswordActivity a = started(settings, SResetPasswordActivity.class);
		// The reset screen asks for the user's info as soon as it opens and fills the phone field
		// from the answer.
		Dialog info = ShadowDialog.getLatestDialog();
		waitUntil("userInfo", () -> !info.isShowing());
		assertEquals(Backend.DEMO_PHONE, text(a, R.id.phone_et));
		send(a, R.id.send_tv);
		assertEquals("60S", text(a, R.id.send_tv));
		type(a, R.id.yanzhengma_et, backend.lastCode(Backend.DEMO_PHONE));
		type(a, R.id.password_et, "newpass");
		send(a, R.id.submit_btn);
		assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("newpass", backend.user(Backend.DEMO_PHONE).optString("use_password"));
		// A successful reset also clears the login and closes the screen.
		assertTrue(UserCenter.isNotLogin());
		assertTrue(a.isFinishing());
	}

	@Test
	public void settingsLogsOutOnlyWhenConfirmed() throws Exception {
		loginDemo();
		SShezhizhongxinActivity a = Robolectric.buildActivity(SShezhizhongxinActivity.class).setup().get();
		a.findViewById(R.id.logout_btn).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// Cancel closes the alert and keeps both the login and the screen.
		d.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
		waitUntil("the dialog to close", () -> !d.isShowing());
		assertTrue(UserCenter.isLogin());
		assertFalse(a.isFinishing());
		a.findViewById(R.id.logout_btn).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		waitUntil("the dialog to close", () -> !confirm.isShowing());
		assertTrue(UserCenter.isNotLogin());
		assertTrue(a.isFinishing());
	}

	/** A restart of the app: the process's cached preferences are gone and the application starts again. */
	private static void restart() throws Exception {
		// The cache is a private static field, so it is set through reflection. Without clearing
		// it, values held only in memory would pass the checks below.
		ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
		RuntimeEnvironment.getApplication().onCreate();
	}

	/** The code of a userInfo answer, which needs the session cookie. */
	private static String userInfoCode() {
		// A one-element array lets the anonymous listener hand back its value. null means no
		// answer has come yet.
		String[] code = new String[1];
		API.userInfo(RuntimeEnvironment.getApplication(), new DataListener() {
			@Override
			public void onSuccess(String result, String tag) {
				// The code field of the JSON answer. A failed request is reported as "fail", so it
				// cannot pass for 200 or 401.
				code[0] = BaseActivity.getJsonObject(result).optString("code");
			}

			@Override
			public void onFail(Exception e, String tag) {
				code[0] = "fail";
			}
		}, false);
		waitUntil("userInfo", () -> code[0] != null);
		return code[0];
	}

	@Test
	public void loginSurvivesARestartUntilExit() throws Exception {
		loginDemo();
		restart();
		assertEquals("1", UserCenter.getId());
		// After a restart, both the stored id and the stored cookie still work.
		assertEquals("200", userInfoCode());
		UserCenter.exit();
		restart();
		assertTrue(UserCenter.isNotLogin());
		// exit also removed the cookie, so after a restart userInfo is refused with 401.
		assertEquals("401", userInfoCode());
	}

	@Test
	public void mobileNumbers() {
		assertFalse(Tools.isNotMobileNo(Backend.DEMO_PHONE));
		// null, empty, 10 digits, 12 digits, a leading 2 and a trailing letter each fail the
		// pattern of 1 followed by ten digits.
		for (String no : new String[] {null, "", "1380013800", "138001380001", "23800138000", "1380013800a"}) {
			assertTrue(no, Tools.isNotMobileNo(no));
		}
	}
}
