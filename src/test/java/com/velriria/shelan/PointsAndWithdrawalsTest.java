/*
 * Drives the points, conversion, bank-card, withdrawal, bill and return screens under Robolectric
 * against the backend that BackendTest provides. It checks both what each screen shows and what
 * the backend records afterwards. Each test logs in or registers through real API calls, builds an
 * activity, and waits for its asynchronous loads with waitUntil. It then types and clicks through
 * submit, which clears the toast shadow first so the awaited message comes from that click. Rows
 * are read through the adapter past the pull-to-refresh header, and pause().resume() stands in for
 * coming back to a screen, after which fresh balances are expected.
 */
package com.velriria.shelan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.ui.SJifenmingxiActivity;
import com.velriria.shelan.ui.SJifenshouyimingxiActivity;
import com.velriria.shelan.ui.SJifentixianActivity;
import com.velriria.shelan.ui.SJifenzhuanhuanActivity;
import com.velriria.shelan.ui.STixianjiluActivity;
import com.velriria.shelan.ui.STixianmingxiListActivity;
import com.velriria.shelan.ui.STouzishouyimingxiListActivity;
import com.velriria.shelan.ui.SYinhangkaActivity;
import com.velriria.shelan.ui.SYuetixianActivity;
import com.velriria.shelan.ui.SZhangdanmingxiActivity;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points overview, records, conversion, bank card, withdrawals, bills and returns. */
public class PointsAndWithdrawalsTest extends BackendTest {

	/**
	 * A 16-digit number whose first four and last four digits are what the masked display keeps:
	 * 6222 plus eight stars plus 1234.
	 */
	private static final String CARD = "6222020000001234";

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Types value into field (unless field is 0), clicks button and waits for the toast. */
	private static void submit(Activity a, int field, String value, int button, String toast) {
		if (field != 0) {
			((TextView) a.findViewById(field)).setText(value);
		}
		ShadowToast.reset();
		a.findViewById(button).performClick();
		waitForToast(toast);
	}

	private static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
	}

	/**
	 * The count leaves out header views, so an empty list gives 0 even though the pull-to-refresh
	 * list adds a header.
	 */
	private static int rows(Activity a) {
		return list(a).getAdapter().getCount() - list(a).getHeaderViewsCount();
	}

	/** The row view the list draws for items.get(i). */
	private static View row(Activity a, int i) {
		ListView lv = list(a);
		return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
	}

	private static int color(int res) {
		return RuntimeEnvironment.getApplication().getColor(res);
	}

	/**
	 * Casts the background to ColorDrawable, so it only works for views whose background is a
	 * plain colour.
	 */
	private static int background(Activity a, int id) {
		return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
	}

	private static int textColor(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getCurrentTextColor();
	}

	/** Runs one API request (no dialog) and answers its code. */
	private static String call(Consumer<DataListener> request) throws Exception {
		String[] answer = new String[1];
		request.accept(new DataListener() {
			@Override
			public void onSuccess(String result, String tag) {
				answer[0] = result;
			}

			@Override
			public void onFail(Exception e, String tag) {
				// The lenient JSON parser reads this unquoted text as code "fail", so a transport
				// failure turns into a code that never equals "200".
				answer[0] = "{code:fail}";
			}
		});
		waitUntil("answer", () -> answer[0] != null);
		return new JSONObject(answer[0]).optString("code");
	}

	private void bindCard() throws Exception {
		// The code is sent first so the backend has one to hand back through lastCode. Binding
		// without it would fail the "200" check.
		call(l -> API.sendCode(RuntimeEnvironment.getApplication(), l, false, "13900000000", "4"));
		String code = backend.lastCode("13900000000");
		assertEquals("200", call(l -> API.bindBankCard(RuntimeEnvironment.getApplication(), l, false,
				"13900000000", "中国银行", "张三", CARD, code)));
	}

	@Test
	public void overviewOpensEachRowAndShowsAConversionOnReturn() throws Exception {
		loginDemo();
		ActivityController<SJifenmingxiActivity> overview = Robolectric.buildActivity(SJifenmingxiActivity.class).setup();
		SJifenmingxiActivity a = overview.get();
		waitUntil("balances", () -> text(a, R.id.rice_tv).equals("5000") && text(a, R.id.millet_iv).equals("800"));
		a.findViewById(R.id.millet_tixian_layout).performClick();
		started(a, SJifentixianActivity.class);
		a.findViewById(R.id.tixianjilu_layout).performClick();
		started(a, STixianjiluActivity.class);

		a.findViewById(R.id.jifenzhuanhuan_layout).performClick();
		SJifenzhuanhuanActivity convert = started(a, SJifenzhuanhuanActivity.class);
		waitUntil("millet", () -> text(convert, R.id.millet_tv).equals("800"));
		// A single space is expected to count as empty input, so the empty-input message comes
		// before any number check.
		submit(convert, R.id.tixianjifen_et, " ", R.id.tixian_btn, "请输入转换积分");
		submit(convert, R.id.tixianjifen_et, "0", R.id.tixian_btn, "转换积分需大于0");
		// 801 is one more than the 800 available and must be refused with the current maximum in
		// the message.
		submit(convert, R.id.tixianjifen_et, "801", R.id.tixian_btn, "当前最多可转换800");
		submit(convert, R.id.tixianjifen_et, "300", R.id.tixian_btn, "积分转换成功！");
		assertTrue(convert.isFinishing());
		JSONObject user = backend.user(Backend.DEMO_PHONE);
		assertEquals("500", user.getString("use_millet"));
		assertEquals("5300", user.getString("use_rice"));

		// Pausing and resuming the overview must trigger a reload; the old 5000/800 values would
		// otherwise stay.
		overview.pause().resume();
		waitUntil("fresh balances", () -> text(a, R.id.rice_tv).equals("5300") && text(a, R.id.millet_iv).equals("500"));
		a.findViewById(R.id.jifenshouyimingxi_layout).performClick();
		SJifenshouyimingxiActivity records = started(a, SJifenshouyimingxiActivity.class);
		// Three rice records: the two already in the demo data plus the conversion just made,
		// newest first.
		waitUntil("rice records", () -> rows(records) == 3);
		assertEquals("小米转换", text(row(records, 0), R.id.title_tv));
		assertEquals("300", text(row(records, 0), R.id.number_tv));
	}

	@Test
	public void recordsTabsListTheirIncomeRecolourAndPage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		call(l -> API.sendCode(app, l, false, "13900000001", "1"));
		String code = backend.lastCode("13900000001");
		assertEquals("200", call(l -> API.register(app, l, false, "13900000001", code, "abc123", Backend.DEMO_PHONE)));
		loginDemo();
		// Nine conversions of 1 plus the two older rice records make 11 items. With ten rows per
		// page, the first load shows 10 and the second page adds 1.
		for (int i = 0; i < 9; i++) {
			assertEquals("200", call(l -> API.milletUpdate(app, l, false, "1")));
		}
		SJifenshouyimingxiActivity a = Robolectric.buildActivity(SJifenshouyimingxiActivity.class,
				new Intent().putExtra("type", "1")).setup().get();
		waitUntil("rice page 1", () -> rows(a) == 10);
		View rice = row(a, 0);
		assertEquals("小米转换", text(rice, R.id.title_tv));
		assertEquals("购买量：1", text(rice, R.id.title_2_tv));
		assertTrue(text(rice, R.id.title_3_tv).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("1", text(rice, R.id.number_tv));
		PullToRefreshListView pull = a.findViewById(R.id.list_view);
		// Calling onPullReleased directly simulates the user's pull without touch events.
		// PULL_FROM_END asks for the next page.
		pull.onPullReleased(Mode.PULL_FROM_END);
		waitUntil("rice page 2", () -> rows(a) == 11 && !pull.isRefreshing());
		assertEquals("稳健理财一号", text(row(a, 10), R.id.title_tv));
		assertEquals("购买量：12000.00", text(row(a, 10), R.id.title_2_tv));
		ShadowToast.reset();
		pull.onPullReleased(Mode.PULL_FROM_END);
		// A third page has nothing left, so the list must toast and keep its 11 rows rather than
		// clear them.
		waitForToast("没有更多数据了");
		assertEquals(11, rows(a));
		// Pulling from the start reloads page one and replaces the 11 rows with the first 10.
		pull.onPullReleased(Mode.PULL_FROM_START);
		waitUntil("rice reloaded", () -> rows(a) == 10 && !pull.isRefreshing());

		// The tab colours change at once on click, before the list reloads, so they are checked
		// before waiting for rows.
		a.findViewById(R.id.type_2_layout).performClick();
		assertEquals(color(R.color.s_green), textColor(a, R.id.type_2_tv));
		assertEquals(color(R.color.tc_font_black), textColor(a, R.id.type_1_tv));
		assertEquals(color(R.color.s_green), background(a, R.id.type_2_line));
		assertEquals(color(R.color.transparent), background(a, R.id.type_1_line));
		waitUntil("millet page 1", () -> rows(a) == 2);
		View millet = row(a, 0);
		assertEquals("一级推荐奖励", text(millet, R.id.title_tv));
		assertEquals("购买量：¥50", text(millet, R.id.title_2_tv));
		// The inviting user's phone is shown with its middle four digits starred.
		assertEquals("推荐用户139****0001注册", text(millet, R.id.title_3_tv));
		assertEquals("50", text(millet, R.id.number_tv));
		// Clicking the already-selected tab, then switching back, must leave the first tab
		// highlighted and its underline shown, and reload the rice list.
		a.findViewById(R.id.type_2_layout).performClick();
		a.findViewById(R.id.type_1_layout).performClick();
		assertEquals(color(R.color.s_green), textColor(a, R.id.type_1_tv));
		assertEquals(color(R.color.transparent), background(a, R.id.type_2_line));
		waitUntil("rice again", () -> rows(a) == 10);
	}

	@Test
	public void withdrawalWithoutCardLeadsToBindingInTheCodesOrder() throws Exception {
		loginDemo();
		ActivityController<SJifentixianActivity> controller = Robolectric.buildActivity(SJifentixianActivity.class).setup();
		SJifentixianActivity w = controller.get();
		waitUntil("millet", () -> text(w, R.id.millet_tv).equals("800"));
		// Before any card is bound the withdraw button shows the grey background, yet a click
		// still reaches the validation that asks for a card.
		assertEquals(color(R.color.s_gray_btn), background(w, R.id.tixian_btn));
		submit(w, R.id.tixianjifen_et, "100", R.id.tixian_btn, "请绑定银行卡号");

		w.findViewById(R.id.yinhangka_layout).performClick();
		SYinhangkaActivity card = started(w, SYinhangkaActivity.class);
		// The card screen opens a loading dialog for its lookup, and the empty-form checks wait
		// until it closes so the load cannot overwrite typed text.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil("no card", () -> !loading.isShowing());
		assertEquals("", text(card, R.id.number_et));
		// A ten-digit phone must be refused before any request, so the backend holds no code for
		// it.
		submit(card, R.id.phone_et, "1390000000", R.id.send_tv, "请输入正确手机号码");
		assertNull(backend.lastCode("1390000000"));
		// The form is checked in a fixed order: bank, name, card number, phone, then code. Each
		// step fills one field and expects the message for the next empty one.
		submit(card, 0, null, R.id.submit_btn, "请输入开户银行");
		submit(card, R.id.cardname_et, "中国银行", R.id.submit_btn, "请输入用户姓名");
		submit(card, R.id.name_et, "张三", R.id.submit_btn, "请输入银行卡号");
		submit(card, R.id.number_et, CARD, R.id.submit_btn, "请输入正确手机号码");
		submit(card, R.id.phone_et, "13900000000", R.id.submit_btn, "请输入验证码");
		submit(card, 0, null, R.id.send_tv, "验证码发送成功，请注意查收");
		// A successful send starts a 60-second countdown shown on the send button itself.
		assertEquals("60S", text(card, R.id.send_tv));
		String code = backend.lastCode("13900000000");
		// The wrong code is chosen to differ from the real one: if the backend issued 000000,
		// 111111 is sent instead.
		submit(card, R.id.yanzhengma_et, code.equals("000000") ? "111111" : "000000", R.id.submit_btn, "验证码错误");
		// After 55 seconds the countdown still shows a seconds value. By 65 seconds in total it
		// has finished and the button text is restored.
		idleFor(55000);
		assertTrue(text(card, R.id.send_tv).endsWith("S"));
		idleFor(10000);
		assertEquals("获取验证码", text(card, R.id.send_tv));
		submit(card, R.id.yanzhengma_et, code, R.id.submit_btn, "银行卡绑定成功！");
		assertTrue(card.isFinishing());

		controller.pause().resume();
		// Bank name, two spaces, then the card number with its middle eight digits starred.
		waitUntil("masked card", () -> text(w, R.id.yinhangka_tv).equals("中国银行  6222********1234"));
		assertEquals(color(R.color.s_green), background(w, R.id.tixian_btn));
		// A fresh card screen must prefill every field from the bound card.
		SYinhangkaActivity again = Robolectric.buildActivity(SYinhangkaActivity.class).setup().get();
		waitUntil("filled form", () -> text(again, R.id.number_et).equals(CARD));
		assertEquals("中国银行", text(again, R.id.cardname_et));
		assertEquals("张三", text(again, R.id.name_et));
		assertEquals("13900000000", text(again, R.id.phone_et));
	}

	@Test
	public void milletWithdrawalRefusesBadAmountsAndListsThePendingRecord() throws Exception {
		loginDemo();
		// Binds through the API so the withdrawal form already has a card and passes the card
		// check.
		bindCard();
		SJifentixianActivity w = Robolectric.buildActivity(SJifentixianActivity.class).setup().get();
		waitUntil("card and millet", () -> text(w, R.id.millet_tv).equals("800")
				&& text(w, R.id.yinhangka_tv).equals("中国银行  6222********1234"));
		submit(w, R.id.tixianjifen_et, "", R.id.tixian_btn, "请输入提现积分");
		submit(w, R.id.tixianjifen_et, "0", R.id.tixian_btn, "提现积分需大于0");
		submit(w, R.id.tixianjifen_et, "801", R.id.tixian_btn, "当前最多可提现800");
		// 100 of the 800 millet is withdrawn, and the backend must deduct it at once, leaving 700.
		submit(w, R.id.tixianjifen_et, "100", R.id.tixian_btn, "积分提现申请成功！");
		assertTrue(w.isFinishing());
		assertEquals("700", backend.user(Backend.DEMO_PHONE).getString("use_millet"));
		STixianjiluActivity log = Robolectric.buildActivity(STixianjiluActivity.class,
				new Intent().putExtra("type", "1")).setup().get();
		waitUntil("millet withdrawals", () -> rows(log) == 1);
		// Switching away and back reloads the millet tab; the wait also requires the refresh to
		// have ended so the row is read from the finished reload.
		log.findViewById(R.id.type_2_layout).performClick();
		log.findViewById(R.id.type_1_layout).performClick();
		waitUntil("millet withdrawals again", () -> rows(log) == 1 && !((PullToRefreshListView) log.findViewById(R.id.list_view)).isRefreshing());
		assertEquals("-100", text(row(log, 0), R.id.number_tv));
		assertEquals("待审核", text(row(log, 0), R.id.title_2_tv));
	}

	@Test
	public void balanceWithdrawalFromTheBillsShowsInRecordsAndTotals() throws Exception {
		loginDemo();
		bindCard();
		ActivityController<SZhangdanmingxiActivity> controller = Robolectric.buildActivity(SZhangdanmingxiActivity.class).setup();
		SZhangdanmingxiActivity bills = controller.get();
		// The demo data already holds a 200.00 withdrawal, so this is the starting total.
		waitUntil("withdrawn total", () -> text(bills, R.id.tixianzongjine_tv).equals("200.00"));
		bills.findViewById(R.id.tixian_tv).performClick();
		SYuetixianActivity w = started(bills, SYuetixianActivity.class);
		waitUntil("balance", () -> text(w, R.id.millet_tv).equals("1288.50")
				&& text(w, R.id.yinhangka_tv).equals("中国银行  6222********1234"));
		assertEquals(color(R.color.s_green), background(w, R.id.tixian_btn));
		submit(w, R.id.tixianjifen_et, "", R.id.tixian_btn, "请输入提现金额");
		submit(w, R.id.tixianjifen_et, "0", R.id.tixian_btn, "提现金额需大于0");
		// 1289 is above the 1288.50 balance; the message prints the maximum as 1288.5 without the
		// trailing zero.
		submit(w, R.id.tixianjifen_et, "1289", R.id.tixian_btn, "当前最多可提现1288.5");
		// 1288.50 - 288.5 leaves 1000.00 in the backend, and the withdrawn total becomes 200.00 +
		// 288.50 = 488.50.
		submit(w, R.id.tixianjifen_et, "288.5", R.id.tixian_btn, "余额提现申请成功！");
		assertTrue(w.isFinishing());
		assertEquals("1000.00", backend.user(Backend.DEMO_PHONE).getString("use_money"));

		controller.pause().resume();
		waitUntil("new withdrawn total", () -> text(bills, R.id.tixianzongjine_tv).equals("488.50"));
		bills.findViewById(R.id.tixianzongjine_layout).performClick();
		STixianmingxiListActivity log = started(bills, STixianmingxiListActivity.class);
		waitUntil("balance withdrawals", () -> rows(log) == 2 && text(log, R.id.tixianzonge_tv).equals("¥ 488.50"));
		// The newest request is listed first, with two decimals and a yuan suffix, and is still
		// awaiting review.
		assertEquals("288.50元", text(row(log, 0), R.id.item_1_tv));
		assertEquals("待审核", text(row(log, 0), R.id.item_2_tv));
	}

	@Test
	public void withdrawalRecordsShowEachState() throws Exception {
		loginDemo();
		bindCard();
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("200", call(l -> API.submitPutForward(app, l, false, "10", "2")));
		assertEquals("200", call(l -> API.submitPutForward(app, l, false, "20", "2")));
		assertEquals("200", call(l -> API.submitPutForward(app, l, false, "30", "2")));
		// Sets review states directly on records 2 to 4, the three requests just submitted, so
		// each display state can be checked.
		backend.review("2", "2");
		backend.review("3", "9");
		backend.review("4", "1");
		STixianmingxiListActivity log = Robolectric.buildActivity(STixianmingxiListActivity.class).setup().get();
		// Only 200 + 30 + 20 out of the four amounts gives 250.00, so the total leaves out the
		// rejected 10.
		waitUntil("records and total", () -> rows(log) == 4 && text(log, R.id.tixianzonge_tv).equals("¥ 250.00"));
		assertEquals("30.00元", text(row(log, 0), R.id.item_1_tv));
		// The newest request, given state 1, shows a timestamp in place of a state label.
		assertTrue(text(row(log, 0), R.id.item_2_tv).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// State 9 has no label of its own and falls back to the unknown-state text.
		assertEquals("未知状态", text(row(log, 1), R.id.item_2_tv));
		assertEquals("被驳回", text(row(log, 2), R.id.item_2_tv));
		assertEquals("200.00元", text(row(log, 3), R.id.item_1_tv));
		assertEquals("2024-08-02 15:30:00", text(row(log, 3), R.id.item_2_tv));
	}

	@Test
	public void failedListRequestEndsTheRefresh() throws Exception {
		loginDemo();
		// The bills request gets a 401 reply, and the list must still stop refreshing.
		backend.plain("caseUser", "{\"code\":\"401\",\"msg\":\"请先登录\"}");
		SZhangdanmingxiActivity bills = Robolectric.buildActivity(SZhangdanmingxiActivity.class).setup().get();
		waitUntil("the bills without a result", () -> !((PullToRefreshListView) bills.findViewById(R.id.list_view)).isRefreshing());
		// With the backend stopped, the request fails outright; the screen must show the failure
		// toast and end its refresh.
		backend.stop();
		STouzishouyimingxiListActivity a = Robolectric.buildActivity(STouzishouyimingxiListActivity.class).setup().get();
		waitForToast("请求失败，请稍后再试");
		assertFalse(((PullToRefreshListView) a.findViewById(R.id.list_view)).isRefreshing());
	}

	@Test
	public void billsListInvestmentsAndOpenTheReturns() throws Exception {
		loginDemo();
		SZhangdanmingxiActivity bills = Robolectric.buildActivity(SZhangdanmingxiActivity.class).setup().get();
		waitUntil("investments", () -> rows(bills) == 2);
		View newest = row(bills, 0);
		assertEquals("优选增利计划", text(newest, R.id.title_tv));
		// The second line joins rate and total return with four spaces, exactly as compared here.
		assertEquals("年利率：12%    总收益：600.00", text(newest, R.id.title_2_tv));
		assertEquals("投资日期：2024-03-10 10:30:00", text(newest, R.id.title_3_tv));
		assertEquals("¥200.00", text(newest, R.id.number_tv));
		assertEquals("800.00", text(bills, R.id.touzizongshouyi_tv));

		bills.findViewById(R.id.touzizongshouyi_layout).performClick();
		STouzishouyimingxiListActivity returns = started(bills, STouzishouyimingxiListActivity.class);
		waitUntil("returns", () -> rows(returns) == 3);
		// The returns screen shows the received total (800.00) and the pending total (1000.00)
		// from the same data, with three return rows.
		assertEquals("800.00", text(returns, R.id.yidaozhangshouyi_tv));
		assertEquals("1000.00", text(returns, R.id.weidaozhangshouyi_iv));
		View first = row(returns, 0);
		assertEquals("优选增利计划", text(first, R.id.item_1_tv));
		assertEquals("600.00元", text(first, R.id.item_2_tv));
		assertEquals("200.00元", text(first, R.id.item_3_tv));
		assertEquals("2024-07-10 00:00:00", text(first, R.id.item_4_tv));
	}
}
