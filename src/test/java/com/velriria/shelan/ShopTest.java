/*
 * Drives the points-shop screens under Robolectric against the backend that BackendTest provides,
 * checking both what each screen shows and what the backend holds afterwards. Helpers read text by
 * view id, click views, wait until every request's dialog has closed, and build screens with an id
 * extra. Each screen is set up and answered() is called before any assertion, so lists and text
 * views are filled first. Tests that need a user call loginDemo first, and tests that exchange
 * goods first store an address through the API so the exchange screen can submit.
 */
package com.velriria.shelan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.ui.SMainActivity;
import com.velriria.shelan.ui.SShopDetailActivity;
import com.velriria.shelan.ui.SShopDuihuanActivity;
import com.velriria.shelan.ui.SShouhuodizhiActivity;
import com.velriria.shelan.ui.STixianjiluActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Points shop: shop tab, goods detail, exchange, delivery address. */
public class ShopTest extends BackendTest {

	/**
	 * The cast requires the id to name a TextView or a subclass such as EditText.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Waits until no request (each shows a MyDialog until its answer) is outstanding. */
	private static void answered() {
		// This covers every dialog Robolectric has recorded as shown, so one request still waiting
		// keeps this blocked, while dismissed dialogs no longer count.
		waitUntil("answers", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}

	private static void showsPicture(ImageView v) {
		// The picture loads asynchronously, so the wait is on the drawable's type becoming
		// BitmapDrawable rather than on any drawable being set.
		waitUntil("picture", () -> v.getDrawable() instanceof BitmapDrawable);
	}

	/** Stores my address as the address screen does. */
	private void saveAddress(String city) {
		// A one-element array lets the anonymous listener hand back its answer; a failure writes
		// "fail", which also ends the wait, so a failed save only shows in later steps.
		final String[] answer = new String[1];
		API.updateUserAddress(RuntimeEnvironment.getApplication(), new DataListener() {
			@Override
			public void onSuccess(String result, String tag) {
				answer[0] = result;
			}

			@Override
			public void onFail(Exception e, String tag) {
				answer[0] = "fail";
			}
		}, false, "13900139000", "张三", city, "幸福路1号");
		waitUntil("address saved", () -> answer[0] != null);
	}

	/** The city picker on the address screen: an optional click in one list, then 确定. */
	private static void pickCity(SShouhuodizhiActivity a, String list, int position) {
		click(a, R.id.city_layout);
		// The picker is taken as the newest dialog, so no other dialog may open between the click
		// and this line.
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		if (list != null) {
			// Lists are found by their view tag, such as "district"; the click passes the position
			// as both position and id, with no row view.
			ListView lv = picker.getWindow().getDecorView().findViewWithTag(list);
			lv.performItemClick(null, position, position);
		}
		// Without a list click, confirming keeps the picker's starting selection, which on an
		// empty form is 北京市,北京市,昌平区 as the address tests assert.
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil("picker closed", () -> !picker.isShowing());
	}

	/**
	 * The id extra selects the goods; setup runs create, start and resume, and answered() waits
	 * for the screen's loading requests.
	 */
	private static ActivityController<SShopDuihuanActivity> exchange(String id) {
		ActivityController<SShopDuihuanActivity> c = Robolectric.buildActivity(SShopDuihuanActivity.class,
				new Intent().putExtra("id", id)).setup();
		answered();
		return c;
	}

	private static int button(View item) {
		// Returns the drawable resource the button's background was created from, so the tests can
		// tell red from grey by resource id.
		return shadowOf(item.findViewById(R.id.duihuan_tv).getBackground()).getCreatedFromResId();
	}

	/** The main screen with the shop tab clicked and its first page of goods shown. */
	private static SMainActivity shopTab() {
		SMainActivity main = Robolectric.buildActivity(SMainActivity.class).setup().get();
		click(main, R.id.main_layout_1);
		// The grid belongs to the tab's content, which exists only after the click, so its
		// presence is awaited before the cast.
		waitUntil("shop tab", () -> main.findViewById(R.id.grid_view) != null);
		GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.grid_view)).getRefreshableView();
		// Waits for a non-empty adapter, then for all remaining requests; the first page must hold
		// exactly 10 goods.
		waitUntil("goods", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		answered();
		assertEquals(10, grid.getAdapter().getCount());
		return main;
	}

	@Test
	public void shopTabShowsRiceAndPagesGoods() throws Exception {
		loginDemo();
		// Goods 13's price is blanked before the screen loads; being the 13th item it appears only
		// on the second page, with just the unit and a red button.
		backend.setGoods("13", "goo_integral", "");
		SMainActivity main = shopTab();
		PullToRefreshGridView pull = main.findViewById(R.id.grid_view);
		GridView grid = pull.getRefreshableView();
		// The demo user holds 5000 rice: 800 is within it, so the first button is red, while 6800
		// is beyond it, so the eighth button is grey.
		assertEquals("5000", text(main, R.id.rice_tv));
		View first = grid.getAdapter().getView(0, null, grid);
		View eighth = grid.getAdapter().getView(7, null, grid);
		assertEquals("东北五常大米 5kg", text(first, R.id.name));
		assertEquals("800积分", text(first, R.id.jifen_tv));
		assertEquals("6800积分", text(eighth, R.id.jifen_tv));
		assertEquals(R.drawable.bg_s_rec_btn_red, button(first));
		assertEquals(R.drawable.bg_s_rec_btn_grey, button(eighth));
		showsPicture((ImageView) first.findViewById(R.id.logo));

		// Releasing a pull from the end loads the next page, so the 10 goods grow to 13.
		pull.onPullReleased(PullToRefreshBase.Mode.PULL_FROM_END);
		answered();
		assertEquals(13, grid.getAdapter().getCount());
		View blank = grid.getAdapter().getView(12, null, grid);
		assertEquals("帆布购物袋", text(blank, R.id.name));
		assertEquals("积分", text(blank, R.id.jifen_tv));
		assertEquals(R.drawable.bg_s_rec_btn_red, button(blank));
		// Releasing a pull from the start reloads page one in place of the list, so the count
		// falls back to 10 instead of growing.
		pull.onPullReleased(PullToRefreshBase.Mode.PULL_FROM_START);
		answered();
		assertEquals(10, grid.getAdapter().getCount());

		// Position 2 opens the goods with id "3".
		grid.performItemClick(null, 2, 2);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SShopDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getStringExtra("id"));
	}

	@Test
	public void shopTabWithRefusedUserInfoListsPageOneOnceAllGrey() {
		// Without loginDemo the rice shows 0, and all ten buttons on the first page are grey.
		SMainActivity main = shopTab();
		GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.grid_view)).getRefreshableView();
		assertEquals("0", text(main, R.id.rice_tv));
		for (int i = 0; i < 10; i++) {
			assertEquals(R.drawable.bg_s_rec_btn_grey, button(grid.getAdapter().getView(i, null, grid)));
		}
	}

	@Test
	public void goodsDetailShowsGoodsAndOpensExchange() {
		// No login is done for the detail screen; goods 11 is expected at 350 points with 2 left.
		SShopDetailActivity d = Robolectric.buildActivity(SShopDetailActivity.class,
				new Intent().putExtra("id", "11")).setup().get();
		answered();
		assertEquals("手工挂面礼盒", text(d, R.id.name_tv));
		assertEquals("350", text(d, R.id.jifen_tv));
		assertEquals("2", text(d, R.id.shengyu_tv));
		// The expected detail is read from the backend's own record, so the check does not depend
		// on its wording.
		String detail = backend.goods("11").optString("goo_detailed");
		// The detail goes to the web view, and the plain text view stays hidden.
		assertFalse(d.findViewById(R.id.content_tv).isShown());
		assertTrue(loadedPage(d.findViewById(R.id.web_webview)).contains(detail));
		showsPicture((ImageView) d.findViewById(R.id.logo_iv));
		click(d, R.id.submit_btn);
		Intent next = shadowOf(d).getNextStartedActivity();
		assertEquals(SShopDuihuanActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("11", next.getStringExtra("id"));
	}

	@Test
	public void exchangeWithoutAddressBindsOneThere() throws Exception {
		loginDemo();
		ActivityController<SShopDuihuanActivity> c = exchange("11");
		SShopDuihuanActivity x = c.get();
		assertEquals("绑定收货地址", text(x, R.id.shoujianren_tv));
		assertEquals("350", text(x, R.id.jifen_total_tv));
		// The quantity starts at 1 and minus does not take it below 1; two pluses and a minus then
		// end at 2, so the total is 2 × 350 = 700.
		click(x, R.id.minus_tv);
		assertEquals("1", text(x, R.id.num_tv));
		click(x, R.id.plus_tv);
		click(x, R.id.plus_tv);
		click(x, R.id.minus_tv);
		assertEquals("2", text(x, R.id.num_tv));
		assertEquals("2", text(x, R.id.num_tv_show));
		assertEquals("2", text(x, R.id.num_total_tv));
		assertEquals("700", text(x, R.id.jifen_total_tv));
		// Without an address the submit is refused with a toast and the screen stays open.
		click(x, R.id.submit_btn);
		waitForToast("请绑定收货地址");

		click(x, R.id.address_layout);
		SShouhuodizhiActivity a = started(x, SShouhuodizhiActivity.class);
		answered();
		((TextView) a.findViewById(R.id.name_et)).setText("张三");
		((TextView) a.findViewById(R.id.phone_et)).setText("13900139000");
		// Confirming without touching the lists picks the default city, which appears in the
		// address asserted below.
		pickCity(a, null, 0);
		((TextView) a.findViewById(R.id.address_et)).setText("幸福路1号");
		click(a, R.id.submit_btn);
		waitForToast("地址编辑成功！");
		assertTrue(a.isFinishing());
		// The exchange screen is paused and resumed as on returning from the address screen, and
		// the recipient line is then awaited until it changes from the bind prompt.
		c.pause().resume();
		waitUntil("address", () -> text(x, R.id.shoujianren_tv).startsWith("收件人"));
		assertEquals("收件人：张三  13900139000", text(x, R.id.shoujianren_tv));
		assertEquals("收货地址：北京市,北京市,昌平区幸福路1号", text(x, R.id.dizhi_tv));
		assertEquals(View.VISIBLE, x.findViewById(R.id.dizhi_tv).getVisibility());
	}

	@Test
	public void exchangeTakesRiceAndStockAndShowsInRecords() throws Exception {
		loginDemo();
		// An address is stored first, because without one the submit only shows the bind toast.
		saveAddress("北京市,北京市,海淀区");
		SShopDuihuanActivity x = exchange("11").get();
		// One plus gives 2 units: 2 × 350 = 700, so rice goes from 5000 to 4300 and the stock of 2
		// drops to 0.
		click(x, R.id.plus_tv);
		click(x, R.id.submit_btn);
		waitForToast("兑换成功！");
		assertTrue(x.isFinishing());
		assertEquals("4300", backend.user(Backend.DEMO_PHONE).optString("use_rice"));
		assertEquals("0", backend.goods("11").optString("goo_stock"));

		// The records screen opens with type "1"; clicking type_2_layout switches the list, which
		// must then have two rows, with the new exchange read at position 1.
		STixianjiluActivity r = Robolectric.buildActivity(STixianjiluActivity.class,
				new Intent().putExtra("type", "1")).setup().get();
		answered();
		click(r, R.id.type_2_layout);
		answered();
		ListView list = ((PullToRefreshListView) r.findViewById(R.id.list_view)).getRefreshableView();
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("手工挂面礼盒", text(row, R.id.title_tv));
		assertEquals("700", text(row, R.id.number_tv));
		assertEquals("兑换数量：¥2", text(row, R.id.title_2_tv));
	}

	@Test
	public void exchangeRefusedByServerTakesNothing() throws Exception {
		loginDemo();
		saveAddress("北京市,北京市,海淀区");
		SShopDuihuanActivity x = exchange("8").get();
		// Goods 8 is submitted at the starting quantity of 1.
		click(x, R.id.submit_btn);
		waitForToast("积分不足");
		// The refusal keeps the screen open, and the rice (5000) and stock (5) are unchanged.
		assertFalse(x.isFinishing());
		assertEquals("5000", backend.user(Backend.DEMO_PHONE).optString("use_rice"));
		assertEquals("5", backend.goods("8").optString("goo_stock"));
	}

	@Test
	public void addressChecksComeInOrderThenSaves() throws Exception {
		loginDemo();
		// The address load gets a plain-text gateway error instead of JSON, and the first step
		// expects the form to start empty.
		backend.plain("getUserAddress", "502 Bad Gateway");
		SShouhuodizhiActivity a = Robolectric.buildActivity(SShouhuodizhiActivity.class).setup().get();
		answered();
		// Each row holds the field to fill (0 for none), the text to enter (null for none) and the
		// toast expected after submit. The rows follow the order in which the screen checks, so
		// each fill clears the check the previous submit reported; for example a 10-digit phone
		// passes the empty check but fails the format check.
		Object[][] steps = {{0, null, "请输入收件人"}, {R.id.name_et, "张三", "请输入手机号"},
				{R.id.phone_et, "1390013900", "请输入正确手机号码"}, {R.id.phone_et, "13900139000", "请选择城市"},
				{R.id.city_et, null, "请输入详细地址"}, {R.id.address_et, "幸福路1号", "地址编辑成功！"}};
		for (Object[] s : steps) {
			// The city is set through the picker rather than typed; the boxed id from the array is
			// compared by equals, so values are compared, and 0 matches no id.
			if (s[0].equals(R.id.city_et)) {
				pickCity(a, null, 0);
				assertEquals("北京市,北京市,昌平区", text(a, R.id.city_et));
			} else if (s[1] != null) {
				((TextView) a.findViewById((Integer) s[0])).setText((String) s[1]);
			}
			click(a, R.id.submit_btn);
			waitForToast((String) s[2]);
		}
		// Only the last, valid submit closes the screen; the four saved fields are joined with |
		// so one assertion compares them all.
		assertTrue(a.isFinishing());
		JSONObject saved = backend.user(Backend.DEMO_PHONE).getJSONObject("address");
		assertEquals("张三|13900139000|北京市,北京市,昌平区|幸福路1号", saved.getString("add_fullname") + "|"
				+ saved.getString("add_phone") + "|" + saved.getString("add_city") + "|" + saved.getString("add_address"));
	}

	@Test
	public void addressFormIsFilledAndPickerStartsOnItsCity() throws Exception {
		loginDemo();
		saveAddress("广东省,深圳市,南山区");
		SShouhuodizhiActivity a = Robolectric.buildActivity(SShouhuodizhiActivity.class).setup().get();
		answered();
		assertEquals("张三", text(a, R.id.name_et));
		assertEquals("13900139000", text(a, R.id.phone_et));
		assertEquals("广东省,深圳市,南山区", text(a, R.id.city_et));
		assertEquals("幸福路1号", text(a, R.id.address_et));
		// The picker opens on the saved province and city, so choosing district 0 keeps 广东省,深圳市
		// and replaces 南山区 with the first district, 福田区.
		pickCity(a, "district", 0);
		assertEquals("广东省,深圳市,福田区", text(a, R.id.city_et));
	}
}
