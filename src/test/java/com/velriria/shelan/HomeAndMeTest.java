/*
 * Exercises the main screen's tabs, the home and me content, message paging, the about screen, the
 * image viewer and the letter bar under Robolectric against the in-JVM backend. Answers are
 * computed on AsyncTask's pool and delivered through the main looper, so helpers such as settle
 * and waitUntil drain both before anything is checked. Screens that open others are usually
 * checked by the next started intent instead of being run. Where the opened screen's own content
 * matters, it is brought up from that intent. Several tests change backend users or settings
 * partway through to drive a screen's other branch.
 */
package com.velriria.shelan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.fragment.SMainFragment;
import com.velriria.shelan.fragment.SShopFragment;
import com.velriria.shelan.fragment.SWodeFragment;
import com.velriria.shelan.ui.CommonImageActivity;
import com.velriria.shelan.ui.CommonWebActivity;
import com.velriria.shelan.ui.SGuanyuwomenActivity;
import com.velriria.shelan.ui.SJifenmingxiActivity;
import com.velriria.shelan.ui.SJifenshouyimingxiActivity;
import com.velriria.shelan.ui.SLoginActivity;
import com.velriria.shelan.ui.SMainActivity;
import com.velriria.shelan.ui.SMessageListActivity;
import com.velriria.shelan.ui.SShezhizhongxinActivity;
import com.velriria.shelan.ui.SWodetuijianListActivity;
import com.velriria.shelan.ui.SWodeziliaoActivity;
import com.velriria.shelan.ui.SWoyaotuiguangActivity;
import com.velriria.shelan.ui.SZhangdanmingxiActivity;
import com.velriria.shelan.widget.RightCharacterView;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tabs, home and me, messages, about, the web page, the image viewer, the letter bar. */
public class HomeAndMeTest extends BackendTest {

	/**
	 * Runs every task already due on the main looper without moving its clock.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Fragment tab(Activity main) {
		// The fragment in the main container is the tab currently shown.
		return main.getFragmentManager().findFragmentById(R.id.main_container);
	}

	/** Clicks a tab and lets its answers arrive, as a person waits for a tab to load. */
	private static View clickTab(Activity main, int layout) {
		main.findViewById(layout).performClick();
		// Waits for every running request before returning the view, so callers read fields that
		// are already filled.
		settle();
		return tab(main).getView();
	}

	/** Lets the answers of the requests sent so far arrive. */
	private static void settle() {
		// AsyncTask's shared pool is a ThreadPoolExecutor, so its active count and its queue show
		// whether any request is still running.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Loops because answers delivered on the main looper can start new requests. It stops only
		// when a pass leaves the pool idle.
		do {
			waitUntil("the tab's answers", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
			idle();
		} while (pool.getActiveCount() > 0);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Clicks v and returns the intent it started, checked for its class. */
	private static Intent opens(Activity from, View v, Class<?> cls) {
		// performClick returns false when the view has no click listener, so this also checks that
		// the view is wired.
		assertTrue(v.performClick());
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** A picture the image loader brought (the placeholders come from a resource). */
	private static boolean pictureShown(ImageView v) {
		// getCreatedFromResId gives -1 for a drawable not made from a resource id, which rules out
		// the placeholder.
		return v.getDrawable() instanceof BitmapDrawable && shadowOf(v.getDrawable()).getCreatedFromResId() == -1;
	}

	private static String loadedUrl(Activity web) {
		return shadowOf((WebView) web.findViewById(R.id.web_webview)).getLastLoadedUrl();
	}

	/**
	 * Runs one request with a listener that fails the test on onFail, then waits for onSuccess.
	 * The result itself is ignored.
	 */
	private static void answer(java.util.function.Consumer<DataListener> request) {
		boolean[] done = new boolean[1];
		request.accept(new DataListener() {
			@Override
			public void onSuccess(String result, String tag) {
				done[0] = true;
			}

			@Override
			public void onFail(Exception e, String tag) {
				throw new AssertionError(e);
			}
		});
		// Runs on the test thread, so an AssertionError thrown by onFail during waitUntil's idle
		// fails the test.
		waitUntil("answer", () -> done[0]);
	}

	@Test
	public void tabsShowTheirFragmentAndHighlightAndBackTwiceWithin2sLeaves() throws Exception {
		loginDemo();
		SMainActivity main = Robolectric.buildActivity(SMainActivity.class).setup().get();
		// Lets the first tab's fragment transaction commit before it is looked up.
		idle();
		assertTrue(tab(main) instanceof SMainFragment);
		int[] layouts = {R.id.main_layout_0, R.id.main_layout_1, R.id.main_layout_2};
		int[] imgs = {R.id.main_img_0, R.id.main_img_1, R.id.main_img_2};
		int[] tvs = {R.id.main_tv_0, R.id.main_tv_1, R.id.main_tv_2};
		int[][] icons = {{R.drawable.wallet001, R.drawable.wallet002}, {R.drawable.shop001, R.drawable.shop002},
				{R.drawable.my001, R.drawable.my002}};
		Class<?>[] fragments = {SMainFragment.class, SShopFragment.class, SWodeFragment.class};
		int green = main.getColor(R.color.tc_font_green);
		int black = main.getColor(R.color.tc_font_black);
		// Visits the tabs in reverse order, so each one is reached by switching away from another.
		for (int t : new int[] {2, 1, 0}) {
			clickTab(main, layouts[t]);
			assertEquals(fragments[t], tab(main).getClass());
			for (int i = 0; i < 3; i++) {
				ImageView icon = main.findViewById(imgs[i]);
				// Index 1 of each icon pair is the highlighted icon, and only the selected tab
				// uses it. The selected tab's text is also the only one in green.
				assertEquals(icons[i][i == t ? 1 : 0], shadowOf(icon.getDrawable()).getCreatedFromResId());
				assertEquals(i == t ? green : black, ((TextView) main.findViewById(tvs[i])).getCurrentTextColor());
			}
		}

		// The second press calls System.exit(0): turned into an exception here (Java 17 allows it).
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// A SecurityManager is the only way to keep System.exit from ending the test JVM. The
		// empty checkPermission lets every other action through.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The first press only warns with a toast and reports the key as handled.
			assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
			// Clears the toasts, so the next assertion sees a new toast and not the old one.
			ShadowToast.reset();
			Thread.sleep(2100); // the app reads the wall clock
			// More than 2 s after the first press, this one counts as a first press again: the
			// same toast and no exit.
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
			assertFalse(main.isFinishing());
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			// Reached only if this press, within 2 s of the previous one, did not call
			// System.exit.
			throw new AssertionError("the second press did not leave");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		// exit threw before anything after it could run, so the activity was finished before
		// System.exit was called.
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeTabShowsBannersAndTotalAndOpensItsScreens() throws Exception {
		loginDemo();
		SMainActivity main = Robolectric.buildActivity(SMainActivity.class).setup().get();
		idle();
		View home = tab(main).getView();
		ListView banners = home.findViewById(R.id.list_view);
		// The home list shows three banner rows, and each one holds a downloaded picture rather
		// than its placeholder.
		waitUntil("the banners and their pictures", () -> banners.getChildCount() == 3
				&& pictureShown(banners.getChildAt(0).findViewById(R.id.logo_img))
				&& pictureShown(banners.getChildAt(1).findViewById(R.id.logo_img))
				&& pictureShown(banners.getChildAt(2).findViewById(R.id.logo_img)));
		waitUntil("the invest total", () -> "¥ 17000.00".equals(text(home, R.id.touzizonge_tv)));
		Intent banner = opens(main, banners.getChildAt(0).findViewById(R.id.logo_img), CommonWebActivity.class);
		CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, banner).setup().get();
		assertEquals("http://app-host.example/pages/invite.html", loadedUrl(page));
		// The second banner has no click listener, so clicking its picture starts nothing.
		assertFalse(banners.getChildAt(1).findViewById(R.id.logo_img).performClick());
		assertNull(shadowOf(main).getNextStartedActivity());

		opens(main, home.findViewById(R.id.message_iv), SMessageListActivity.class);
		opens(main, home.findViewById(R.id.woyaotuiguang_layout), SWoyaotuiguangActivity.class);
		// Both the back arrow and the back label of the home title bar open the bill screen.
		opens(main, home.findViewById(R.id.public_title_back), SZhangdanmingxiActivity.class);
		opens(main, home.findViewById(R.id.public_title_back_title), SZhangdanmingxiActivity.class);
		// The rice and millet rows open the same screen and are told apart only by the type extra,
		// 1 or 2.
		assertEquals("1", opens(main, home.findViewById(R.id.rice_layout), SJifenshouyimingxiActivity.class)
				.getStringExtra("type"));
		assertEquals("2", opens(main, home.findViewById(R.id.millet_layout), SJifenshouyimingxiActivity.class)
				.getStringExtra("type"));

		// This row fetches its page address first, so the loading dialog must close before the web
		// screen is started.
		home.findViewById(R.id.huilv_layout).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil("lldh_url", () -> !loading.isShowing());
		CommonWebActivity rate = started(main, CommonWebActivity.class);
		// The title comes from the intent's title extra, which CommonWebActivity puts in its title
		// bar.
		assertEquals("中英汇率", text(rate.getWindow().getDecorView(), R.id.public_title_tx));
		assertEquals("http://app-host.example/pages/rate.html", loadedUrl(rate));
	}

	@Test
	public void meTabShowsTheUserAndMasksTheInviterAndOpensEachRow() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String phone = "13912345678";
		// Registers a new user with the demo user as inviter, so the me tab has an inviter to
		// show.
		answer(l -> API.sendCode(app, l, false, phone, "1"));
		answer(l -> API.register(app, l, false, phone, backend.lastCode(phone), "654321", Backend.DEMO_PHONE));
		login(phone, "654321");
		ActivityController<SMainActivity> controller = Robolectric.buildActivity(SMainActivity.class).setup();
		SMainActivity main = controller.get();
		View me = clickTab(main, R.id.main_layout_2);
		// The me tab shows the user's phone as its name and loads the avatar through the image
		// loader.
		waitUntil("user info", () -> phone.equals(text(me, R.id.name_tv)) && pictureShown(me.findViewById(R.id.logo)));
		// The inviter's 11-digit phone is shown with its middle four digits replaced by asterisks.
		assertEquals("138****8000", text(me, R.id.tuijianren_tv));
		assertEquals("1.0", text(me, R.id.version_tv));
		backend.setUser(Backend.DEMO_PHONE, "use_phone", "10086"); // an inviter shorter than a mobile number
		// A pause and resume brings the changed inviter onto the tab. A number shorter than 11
		// digits is shown whole, without the mask.
		controller.pause().resume();
		waitUntil("the short inviter", () -> "10086".equals(text(me, R.id.tuijianren_tv)));
		// Puts the demo user's phone back, so later logins by that phone still find it.
		backend.setUser("10086", "use_phone", Backend.DEMO_PHONE);

		loginDemo(); // no inviter; the tab reloads when it comes back
		controller.pause().resume();
		waitUntil("the demo user", () -> Backend.DEMO_PHONE.equals(text(me, R.id.name_tv)));
		// The demo user has no inviter, so the field is emptied rather than keeping the previous
		// user's value.
		assertEquals("", text(me, R.id.tuijianren_tv));

		opens(main, me.findViewById(R.id.mesage_iv), SMessageListActivity.class);
		opens(main, me.findViewById(R.id.wodeziliao_layout), SWodeziliaoActivity.class);
		opens(main, me.findViewById(R.id.wodetuijian_layout), SWodetuijianListActivity.class);
		opens(main, me.findViewById(R.id.jifenmingxi_layout), SJifenmingxiActivity.class);
		opens(main, me.findViewById(R.id.wodezhangdan_layout), SZhangdanmingxiActivity.class);
		opens(main, me.findViewById(R.id.guanyuwomen_layout), SGuanyuwomenActivity.class);
		opens(main, me.findViewById(R.id.shezhizhongxin_layout), SShezhizhongxinActivity.class);
	}

	@Test
	public void leavingEachTabBeforeItsAnswersKeepsTheApp() throws Exception {
		loginDemo();
		SMainActivity main = Robolectric.buildActivity(SMainActivity.class).setup().get();
		settle();
		for (int layout : new int[] {R.id.main_layout_1, R.id.main_layout_2, R.id.main_layout_0, R.id.main_layout_1}) {
			main.findViewById(layout).performClick();
			// Commits each switch at once, so the tabs change before any of their answers arrive.
			main.getFragmentManager().executePendingTransactions();
		}
		// The answers for the tabs left behind arrive after their fragments are gone. The app
		// keeps running, and the last tab clicked, the shop, stays shown.
		settle();
		assertTrue(tab(main) instanceof SShopFragment);
	}

	@Test
	public void contactSupportDialsOrCancelsAndABlankNumberIsRefused() throws Exception {
		loginDemo();
		SMainActivity main = Robolectric.buildActivity(SMainActivity.class).setup().get();
		View me = clickTab(main, R.id.main_layout_2);
		// The same flow runs twice, confirming once and cancelling once.
		for (int button : new int[] {cn.pedant.SweetAlert.R.id.confirm_button, cn.pedant.SweetAlert.R.id.cancel_button}) {
			me.findViewById(R.id.lianxikefu_layout).performClick();
			// This is the loading dialog shown while the number is fetched. It must be closed by
			// the time the alert appears.
			Dialog loading = ShadowDialog.getLatestDialog();
			waitUntil("customer_service_tel", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
			Dialog alert = ShadowDialog.getLatestDialog();
			assertFalse(loading.isShowing());
			assertEquals("400-820-8820", text(alert.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text));
			alert.findViewById(button).performClick();
			// Gives the alert a second of looper time to close.
			idleFor(1000);
			assertFalse(alert.isShowing());
			Intent dial = shadowOf(main).getNextStartedActivity();
			if (button == cn.pedant.SweetAlert.R.id.confirm_button) {
				assertEquals(Intent.ACTION_DIAL, dial.getAction());
				assertEquals("tel:400-820-8820", dial.getDataString());
			} else {
				// Cancel starts nothing, so there is no dial intent.
				assertNull(dial);
			}
			// Forgets the earlier dialogs, so the next round's latest dialog is the new one.
			ShadowDialog.reset();
		}
		// With a blank number, the screen shows a failure toast and no alert.
		backend.setting("customer_service_tel", "");
		me.findViewById(R.id.lianxikefu_layout).performClick();
		waitForToast("客服热线获取失败");
		assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
	}

	@Test
	public void meTabSendsALoggedOutUserToLogin() {
		SMainActivity main = Robolectric.buildActivity(SMainActivity.class).setup().get();
		clickTab(main, R.id.main_layout_2);
		// Without a login, the me tab starts the login screen and finishes the main one.
		assertEquals(SLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	/** The text of view id in each row of the list (past its header row). */
	private static List<String> rows(ListView list, int id) {
		List<String> rows = new ArrayList<>();
		// Starts at 1 to skip the header at index 0. Calling getView with no convert view builds
		// each row fresh from the adapter's data.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			rows.add(text(list.getAdapter().getView(i, null, list), id));
		}
		return rows;
	}

	@Test
	public void messagesPageOnPullUpReloadOnPullDownAndEnd() throws Exception {
		SMessageListActivity activity = Robolectric.buildActivity(SMessageListActivity.class).setup().get();
		PullToRefreshListView ptr = activity.findViewById(R.id.list_view);
		ListView list = ptr.getRefreshableView();
		waitUntil("page 1", () -> !ptr.isRefreshing());
		List<String> page1 = rows(list, R.id.item_title);
		// The first page holds 10 messages, newest first.
		assertEquals(10, page1.size());
		assertEquals("五月运营公告", page1.get(0));
		assertEquals("3月5日", rows(list, R.id.item_time).get(5));

		// Pulling from the end asks for the next page. It adds 2 rows, for 12 in all, and keeps
		// page 1 in front.
		assertTrue(ptr.onPullReleased(Mode.PULL_FROM_END));
		waitUntil("page 2", () -> !ptr.isRefreshing());
		List<String> times = rows(list, R.id.item_time);
		assertEquals(12, times.size());
		assertEquals("1月5日", times.get(11));
		assertEquals(page1, rows(list, R.id.item_title).subList(0, 10));
		// The third page is empty: a toast appears, refreshing stops, and the adapter still counts
		// 12 rows plus the header, 13 in all.
		assertTrue(ptr.onPullReleased(Mode.PULL_FROM_END));
		waitForToast("没有更多数据了");
		assertFalse(ptr.isRefreshing());
		assertEquals(13, list.getAdapter().getCount());

		// Pulling from the start replaces every row with page 1 again, and paging from there
		// brings back page 2.
		assertTrue(ptr.onPullReleased(Mode.PULL_FROM_START));
		waitUntil("the reload", () -> !ptr.isRefreshing());
		assertEquals(page1, rows(list, R.id.item_title));
		assertTrue(ptr.onPullReleased(Mode.PULL_FROM_END));
		waitUntil("page 2 again", () -> !ptr.isRefreshing());
		assertEquals(13, list.getAdapter().getCount());

		// With the backend stopped, the reload fails with a toast. The list keeps its 13 entries
		// instead of being emptied.
		backend.stop();
		assertTrue(ptr.onPullReleased(Mode.PULL_FROM_START));
		waitForToast("请求失败，请稍后再试");
		assertFalse(ptr.isRefreshing());
		assertEquals(13, list.getAdapter().getCount());
	}

	@Test
	public void aboutShowsTheVersionAndTheAboutHtmlOrItsHeadingWhenBlank() {
		// The first pass checks the backend's about text. The second pass checks the fallback
		// heading shown after the setting is blanked.
		for (String heading : new String[] {"<h3>关于积分商城</h3>", "关于我们"}) {
			SGuanyuwomenActivity about = Robolectric.buildActivity(SGuanyuwomenActivity.class).setup().get();
			assertEquals("版本号：1.0", text(about.getWindow().getDecorView(), R.id.app_version));
			WebView web = about.findViewById(R.id.web_webview);
			// getLastLoadData stays null until the page has been handed to the WebView.
			waitUntil("the about text", () -> shadowOf(web).getLastLoadData() != null);
			String html = loadedPage(web);
			// Either way, the text is wrapped in a full document with a head.
			assertTrue(html, html.contains("<head>") && html.contains(heading));
			backend.setting("about", "");
		}
	}

	@Test
	public void imageViewerLoadsTheUrlOrShowsTheBitmapAndATapCloses() {
		Context app = RuntimeEnvironment.getApplication();
		// The url extra makes the viewer load the picture through the image loader.
		Intent byUrl = new Intent(app, CommonImageActivity.class).putExtra("url", "http://app-server.example/images/banner/b1.png");
		ImageView photo = Robolectric.buildActivity(CommonImageActivity.class, byUrl).setup().get().findViewById(R.id.photo_view);
		waitUntil("the picture", () -> pictureShown(photo));

		// The zhanwei extra shows the static map bitmap instead. It is cleared after use so other
		// tests do not see it.
		CommonImageActivity.map = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		Intent byMap = new Intent(app, CommonImageActivity.class).putExtra("zhanwei", true);
		CommonImageActivity shown = Robolectric.buildActivity(CommonImageActivity.class, byMap).setup().get();
		ImageView view = shown.findViewById(R.id.photo_view);
		assertEquals(CommonImageActivity.map, ((BitmapDrawable) view.getDrawable()).getBitmap());
		CommonImageActivity.map = null;
		idle();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		// A down and an up 50 ms apart at the centre make a single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		// The tap does not close the viewer at once.
		assertFalse(shown.isFinishing());
		idleFor(1000); // a single tap is told from a double tap by its timeout
		assertTrue(shown.isFinishing());
	}

	@Test
	public void letterBarReportsTheLetterUnderTheTouch() {
		RightCharacterView bar = new RightCharacterView(Robolectric.buildActivity(Activity.class).setup().get());
		// Sizes the bar to 20 by 260 pixels. Under this height, y of 5, 255 and 125 are expected
		// to give A, Z and M, as 26 rows of 10 pixels would.
		bar.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
		bar.layout(0, 0, 20, 260);
		List<String> seen = new ArrayList<>();
		// Records each report as the letter followed by whether the bar is still pressed.
		bar.setOnTouchingLetterChangedListener((s, pressed) -> seen.add(s + pressed));
		int[][] events = {{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 255}, {MotionEvent.ACTION_MOVE, 125},
				{MotionEvent.ACTION_UP, 125}, {MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_UP, -20}};
		for (int[] e : events) {
			// Every event is consumed, even those outside the bar's height.
			assertTrue(bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0)));
		}
		// Lifting the finger reports the last letter as no longer pressed. A touch below the bar
		// or a release above it reports an empty letter.
		assertEquals(List.of("Atrue", "Ztrue", "Mtrue", "Mfalse", "false", "false"), seen);
	}
}
