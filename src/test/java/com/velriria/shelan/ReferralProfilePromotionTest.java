/*
 * Covers the referral lists, the profile screen's avatar change and the promotion screen's slides,
 * sharing and picture saving under Robolectric. Users are registered through the real API with an
 * inviter, so the backend builds a referral tree that the list screens must show. Photo changes
 * run through Robolectric's activity-result shadow, which plays the permission request, the picker
 * and the crop in turn. The share test swaps the activity's private messaging API field for a
 * recording proxy. List positions here count the pull-to-refresh header, so the first data row is
 * position 1.
 */
package com.velriria.shelan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.slideviewpager.FlowIndicator;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.ui.STuijianxiangqingListActivity;
import com.velriria.shelan.ui.SWodetuijian2ListActivity;
import com.velriria.shelan.ui.SWodetuijianListActivity;
import com.velriria.shelan.ui.SWodeziliaoActivity;
import com.velriria.shelan.ui.SWoyaotuiguangActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

public class ReferralProfilePromotionTest extends BackendTest {

	/**
	 * Three users who, with the demo user, form a two-level referral tree: A and B invited by the
	 * demo user, C invited by A.
	 */
	private static final String A = "13900000001", B = "13900000002", C = "13900000003";

	/** Runs one API call and answers its parsed reply. */
	private static JSONObject call(Consumer<DataListener> request) throws Exception {
		final String[] answer = new String[1];
		request.accept(new DataListener() {
			@Override
			public void onSuccess(String result, String tag) {
				answer[0] = result;
			}

			@Override
			public void onFail(Exception e, String tag) {
				// The exception text is quoted into valid JSON so a failure still parses and shows
				// up in assertion messages.
				answer[0] = "{\"fail\":" + JSONObject.quote(String.valueOf(e)) + "}";
			}
		});
		waitUntil("answer", () -> answer[0] != null);
		return new JSONObject(answer[0]);
	}

	/** Registers phone through the stand-in with parent as inviter. */
	private void register(String phone, String parent) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		call(l -> API.sendCode(app, l, false, phone, "1"));
		JSONObject reply = call(l -> API.register(app, l, false, phone, backend.lastCode(phone), "654321", parent));
		// The reply text is the assertion message, so a failed registration shows the backend's
		// answer.
		assertEquals(reply.toString(), "200", reply.optString("code"));
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The cells of a list row (position counts the pull-to-refresh header). */
	private static String row(ListView lv, int position) {
		View v = lv.getAdapter().getView(position, null, lv);
		return text(v, R.id.item_1_tv) + " " + text(v, R.id.item_2_tv) + " " + text(v, R.id.item_3_tv) + " "
				+ text(v, R.id.item_4_tv);
	}

	private static String header(Activity a) {
		// Reads from the whole window because these header cells sit outside the list's rows.
		View v = a.getWindow().getDecorView();
		return text(v, R.id.user_item_1_tv) + " " + text(v, R.id.user_item_2_tv) + " " + text(v, R.id.user_item_3_tv)
				+ " " + text(v, R.id.user_item_4_tv) + " / " + text(v, R.id.people_no) + " " + text(v, R.id.millet_tv);
	}

	/** The screen's list once its first load has ended. */
	private static ListView loaded(Activity a, int rows) {
		PullToRefreshListView p = a.findViewById(R.id.list_view);
		waitUntil("the list", () -> !p.isRefreshing());
		// One extra adapter item for the pull-to-refresh header; the list must hold exactly the
		// given number of data rows.
		assertEquals(rows + 1, p.getRefreshableView().getAdapter().getCount());
		return p.getRefreshableView();
	}

	private String added(String phone) {
		return backend.user(phone).optString("use_addtime");
	}

	private static boolean isBitmap(ImageView v) {
		return v.getDrawable() instanceof BitmapDrawable;
	}

	@Test
	public void referralsSecondLevelAndDetails() throws Exception {
		register(A, Backend.DEMO_PHONE);
		register(B, Backend.DEMO_PHONE);
		register(C, A);
		loginDemo();
		SWodetuijianListActivity mine = Robolectric.buildActivity(SWodetuijianListActivity.class).setup().get();
		ListView lv = loaded(mine, 2);
		View w = mine.getWindow().getDecorView();
		assertEquals("2 120", text(w, R.id.people_no) + " " + text(w, R.id.millet_tv));
		assertEquals(B + " 一级 50 " + added(B), row(lv, 1));
		assertEquals(A + " 一级 70 " + added(A), row(lv, 2));

		// Position 2 is A, since position 0 is the header. This opens A's own list, which holds C
		// at the second level.
		lv.performItemClick(null, 2, 2);
		SWodetuijian2ListActivity second = started(mine, SWodetuijian2ListActivity.class);
		ListView lv2 = loaded(second, 1);
		assertEquals(A + " 一级 70 " + added(A) + " / 1 20", header(second));
		assertEquals(C + " 二级 20 " + added(C), row(lv2, 1));

		second.findViewById(R.id.mingxi_layout).performClick();
		STuijianxiangqingListActivity details = started(second, STuijianxiangqingListActivity.class);
		ListView lv3 = loaded(details, 2);
		// The details list is only checked by prefix because the fields after the fourth are not
		// compared.
		assertTrue(row(lv3, 1).startsWith(C + " 二级 20 20"));
		String aRow = row(lv3, 2);
		assertTrue(aRow, aRow.startsWith(A + " 一级 50 20"));

		// Opening A again from the details list must give the same header row and the same single
		// second-level entry.
		lv3.performItemClick(null, 2, 2);
		SWodetuijian2ListActivity again = started(details, SWodetuijian2ListActivity.class);
		ListView lv4 = loaded(again, 1);
		assertEquals(aRow + " / 1 20", header(again));
		assertEquals(C + " 二级 20 " + added(C), row(lv4, 1));
	}

	private SWodeziliaoActivity profile() throws Exception {
		loginDemo();
		SWodeziliaoActivity a = Robolectric.buildActivity(SWodeziliaoActivity.class).setup().get();
		ImageView photo = a.findViewById(R.id.photo_img), qr = a.findViewById(R.id.yaoqingma_img);
		// Both images must have been replaced by decoded bitmaps and the phone filled in before
		// the profile counts as loaded.
		waitUntil("profile", () -> isBitmap(photo) && isBitmap(qr)
				&& Backend.DEMO_PHONE.equals(((TextView) a.findViewById(R.id.phone_tv)).getText().toString()));
		return a;
	}

	private static void answerPermissions(ShadowActivity shadow, int result) {
		// The permission request is itself an activity started for result, so answering it means
		// feeding its names back with one result for each.
		ShadowActivity.IntentForResult req = shadow.getNextStartedActivityForResult();
		String[] names = req.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
		int[] results = new int[names.length];
		Arrays.fill(results, result);
		shadow.receiveResult(req.intent, Activity.RESULT_OK, new Intent()
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
	}

	/** Picks a photo through the permissions and the picker; returns the crop request that starts. */
	private static ShadowActivity.IntentForResult pickAndAskCrop(SWodeziliaoActivity a) throws Exception {
		ShadowActivity shadow = shadowOf(a);
		a.findViewById(R.id.photo_layout).performClick();
		answerPermissions(shadow, PackageManager.PERMISSION_GRANTED);
		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
		assertEquals("me.iwf.photopicker.PhotoPickerActivity", picker.intent.getComponent().getClassName());
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		File picked = new File(dir, "me.png");
		// A real 8x8 PNG on disk, so the code that turns the picked path into a crop request has a
		// file to read.
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ArrayList<String> paths = new ArrayList<>();
		paths.add(picked.getAbsolutePath());
		shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));

		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop must receive a content URI rather than a file path.
		assertEquals("content", crop.intent.getData().getScheme());
		return crop;
	}

	@Test
	public void profileChangesAvatarThroughPickerCropAndUpload() throws Exception {
		SWodeziliaoActivity a = profile();
		assertEquals(View.VISIBLE, a.findViewById(R.id.yaoqingma_img).getVisibility());
		ShadowActivity shadow = shadowOf(a);
		a.findViewById(R.id.yaoqingma_layout).performClick();
		assertEquals(SWoyaotuiguangActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());

		ShadowActivity.IntentForResult crop = pickAndAskCrop(a);
		// The crop answers with a 200x200 bitmap under "data"; the activity must upload it and
		// store an uploads/ path on the user.
		shadow.receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
		waitForToast("修改用户头像成功！");
		String headpic = backend.user(Backend.DEMO_PHONE).optString("use_headpic");
		assertTrue(headpic, headpic.startsWith("uploads/"));
	}

	@Test
	public void cancelledCropKeepsTheAvatar() throws Exception {
		SWodeziliaoActivity a = profile();
		ImageView photo = a.findViewById(R.id.photo_img);
		// A cancelled crop returns no bitmap; the activity must say so and keep the bitmap it
		// already shows.
		shadowOf(a).receiveResult(pickAndAskCrop(a).intent, Activity.RESULT_CANCELED, new Intent());
		assertEquals("未返回数据", ShadowToast.getTextOfLatestToast());
		assertTrue(((BitmapDrawable) photo.getDrawable()).getBitmap() != null);
	}

	@Test
	public void profileOutlivesAnAnswerWithoutJson() throws Exception {
		// A non-JSON user-info answer must not crash the screen, and profile() must still reach
		// the state it waits for.
		backend.plain("userInfo", "502 Bad Gateway");
		profile();
	}

	@Test
	public void refusedPermissionOpensNoPicker() throws Exception {
		SWodeziliaoActivity a = profile();
		a.findViewById(R.id.photo_layout).performClick();
		answerPermissions(shadowOf(a), PackageManager.PERMISSION_DENIED);
		waitForToast("您没有对应的权限");
		// With permission denied, no picker must be started after the toast.
		assertNull(shadowOf(a).getNextStartedActivityForResult());
	}

	@Test
	public void blankQrCodeHidesTheQrImage() throws Exception {
		// An empty QR picture path must hide the QR image on both the profile and the promotion
		// screens.
		backend.setUser(Backend.DEMO_PHONE, "use_qrcode_pic", "");
		loginDemo();
		SWodeziliaoActivity a = Robolectric.buildActivity(SWodeziliaoActivity.class).setup().get();
		waitUntil("profile", () -> a.findViewById(R.id.yaoqingma_img).getVisibility() == View.GONE);
		SWoyaotuiguangActivity p = Robolectric.buildActivity(SWoyaotuiguangActivity.class).setup().get();
		waitUntil("promotion", () -> p.findViewById(R.id.erweima_iv).getVisibility() == View.GONE);
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there and not inherited.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private SWoyaotuiguangActivity promotion() throws Exception {
		loginDemo();
		SWoyaotuiguangActivity a = Robolectric.buildActivity(SWoyaotuiguangActivity.class).setup().get();
		ViewGroup show = a.findViewById(R.id.slideshowview);
		waitUntil("slides and QR", () -> show.getChildCount() == 2 && isBitmap((ImageView) show.getChildAt(0))
				&& isBitmap((ImageView) show.getChildAt(1)) && isBitmap(a.findViewById(R.id.erweima_iv)));
		return a;
	}

	@Test
	public void promotionSlidesAndQrCode() throws Exception {
		SWoyaotuiguangActivity a = promotion();
		FlowIndicator dots = a.findViewById(R.id.flowIndicator);
		ViewGroup show = a.findViewById(R.id.slideshowview);
		// Two slides give two dots, with the first in focus and the second slide hidden.
		assertEquals(2, field(dots, "count"));
		assertEquals(0, field(dots, "focus"));
		assertEquals(View.VISIBLE, show.getChildAt(0).getVisibility());
		assertEquals(View.GONE, show.getChildAt(1).getVisibility());
		// Every 3000 ms the show advances; after the second step it wraps from the last slide back
		// to the first.
		idleFor(3000);
		assertEquals(1, field(dots, "focus"));
		assertEquals(View.VISIBLE, show.getChildAt(1).getVisibility());
		idleFor(3000);
		assertEquals(0, field(dots, "focus"));
	}

	@Test
	public void promotionOutlivesAnAnswerWithoutJson() throws Exception {
		loginDemo();
		// A non-JSON slide answer must end in the no-more-data toast rather than a crash.
		backend.plain("spreadPic", "502 Bad Gateway");
		Robolectric.buildActivity(SWoyaotuiguangActivity.class).setup();
		waitForToast("没有更多数据了");
	}

	private static PopupWindow popup(Activity a) {
		a.findViewById(R.id.share_iv).performClick();
		PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(w.isShowing());
		return w;
	}

	@Test
	public void shareToWechatChatAndMoments() throws Exception {
		SWoyaotuiguangActivity a = promotion();
		List<SendMessageToWX.Req> sent = new ArrayList<>();
		Field f = SWoyaotuiguangActivity.class.getDeclaredField("iwxapi");
		f.setAccessible(true);
		// The proxy records every sendReq argument and returns true for boolean methods, so the
		// activity sees the share as accepted without the real app.
		f.set(a, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
				(proxy, m, args) -> {
					if (m.getName().equals("sendReq")) {
						sent.add((SendMessageToWX.Req) args[0]);
					}
					return m.getReturnType() == boolean.class ? true : null;
				}));
		int dialogs = ShadowDialog.getShownDialogs().size();
		PopupWindow w = popup(a);
		// Tapping the popup's background closes it and must not open any dialog, even after 100
		// ms.
		w.getContentView().findViewById(R.id.container_layout).performClick();
		assertFalse(w.isShowing());
		idleFor(100);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

		int[] ids = {R.id.weixin_layout, R.id.pengyouquan_layout};
		// Index 0 is the chat button and 1 the moments button; each request's scene must equal
		// that index and carry non-empty image data that passes checkArgs.
		for (int scene = 0; scene < 2; scene++) {
			w = popup(a);
			w.getContentView().findViewById(ids[scene]).performClick();
			assertFalse(w.isShowing());
			int n = scene + 1;
			waitUntil("sendReq", () -> sent.size() == n);
			SendMessageToWX.Req req = sent.get(scene);
			assertEquals(scene, req.scene);
			assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
			assertTrue(req.checkArgs());
		}
	}

	/** Robolectric's legacy ImageDecoder lacks SDK 35's nCreate(fd, length, ...), which insertImage(path) uses. */
	@Implements(ImageDecoder.class)
	public static class FdImageDecoder extends ShadowImageDecoder {
		@Implementation(minSdk = 34)
		protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
			// Reads the descriptor through an input stream with a 4096-byte buffer, so the
			// existing stream-based decoder can serve the length-based call.
			return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], src);
		}
	}

	@Test
	@Config(shadows = FdImageDecoder.class)
	public void generatedPictureIsSavedAndAddedToTheGallery() throws Exception {
		SWoyaotuiguangActivity a = promotion();
		// Saving must write exactly one non-empty file under external storage's shelan folder,
		// toast its full path, and insert it into the external images collection.
		popup(a).getContentView().findViewById(R.id.img_layout).performClick();
		waitUntil("saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
		File[] files = new File(Environment.getExternalStorageDirectory(), "shelan").listFiles();
		assertEquals(1, files.length);
		assertEquals("图片已保存至" + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
		assertTrue(files[0].length() > 0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
	}
}
