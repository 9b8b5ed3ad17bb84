/*
 * Hosts a bottom bar of three tabs whose taps swap the fragment shown in main_container, starting
 * with SMainFragment when the activity is created. Each tap also sets that tab's icon to its "002"
 * variant with green text and resets the other two to "001" icons with black text. The back key
 * needs two presses within two seconds to finish and end the process. As a DataListener it shows a
 * generic toast for any failed request and ignores successful replies.
 */
package com.velriria.shelan.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.fragment.SMainFragment;
import com.velriria.shelan.fragment.SShopFragment;
import com.velriria.shelan.fragment.SWodeFragment;

public class SMainActivity extends BaseActivity implements View.OnClickListener,
		DataListener {

	/**
	 * Set in onCreate so other code can reach the running activity; it keeps pointing at the last
	 * created instance until that one is destroyed.
	 */
	public static SMainActivity instance;


	/**
	 * Taken once in onCreate and reused by every tab switch in onClick.
	 */
	private FragmentManager fm;
	/**
	 * A committed transaction can't be reused, so every switch begins a new one and overwrites
	 * this field.
	 */
	private FragmentTransaction ft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_s_main);
		instance = this;
		fm = getSupportFragmentManager();
		// Same fragment the first tab shows, so the container isn't empty before any tap.
		ft = fm.beginTransaction();
		ft.replace(R.id.main_container, new SMainFragment());
		ft.commit();


		// All three tab layouts share this activity as listener; onClick tells them apart by view
		// id.
		findViewById(R.id.main_layout_0).setOnClickListener(this);
		findViewById(R.id.main_layout_1).setOnClickListener(this);
		findViewById(R.id.main_layout_2).setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared reference only while it still points at this instance, so a newer
		// instance stored by its own onCreate is kept.
		if (instance == this) {
			instance = null;
		}
	}





	/**
	 * Time of the last back press that showed the hint. It starts at 0, so the first press always
	 * lands in the hint branch.
	 */
	private long mExitTime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//退出操作
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at t shows the hint; the next press at t+1500 gives 1500 ≤ 2000 and
			// exits, while one at t+2500 shows the hint again and restarts the window.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toasts.show(context,"再按一次退出程序");
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
				// Ends the whole process after finishing, not just this activity.
				System.exit(0);
			}
			// Consuming the back key stops the default behaviour from finishing the activity on
			// the first press.
			return true;

		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// A tap on the tab already selected still builds and shows a new fragment instance.
		switch (v.getId()) {
		//收款
			case R.id.main_layout_0:
			((ImageView) findViewById(R.id.main_img_0))
					.setImageResource(R.drawable.wallet002);
			((ImageView) findViewById(R.id.main_img_1))
					.setImageResource(R.drawable.shop001);
			((ImageView) findViewById(R.id.main_img_2))
					.setImageResource(R.drawable.my001);
			((TextView) findViewById(R.id.main_tv_0))
					.setTextColor(getResources().getColor(
							R.color.tc_font_green));
			((TextView) findViewById(R.id.main_tv_1))
					.setTextColor(getResources().getColor(
							R.color.tc_font_black));
			((TextView) findViewById(R.id.main_tv_2))
					.setTextColor(getResources().getColor(
							R.color.tc_font_black));
			// replace removes whichever fragment is in the container, so only one tab's fragment
			// exists there at a time.
			ft = fm.beginTransaction();
			ft.replace(R.id.main_container, new SMainFragment());
			ft.commit();

			break;
		//商城
		case R.id.main_layout_1:
			((ImageView) findViewById(R.id.main_img_0))
					.setImageResource(R.drawable.wallet001);
			((ImageView) findViewById(R.id.main_img_1))
					.setImageResource(R.drawable.shop002);
			((ImageView) findViewById(R.id.main_img_2))
					.setImageResource(R.drawable.my001);
			((TextView) findViewById(R.id.main_tv_0))
					.setTextColor(getResources().getColor(
							R.color.tc_font_black));
			((TextView) findViewById(R.id.main_tv_1))
					.setTextColor(getResources().getColor(R.color.tc_font_green));
			((TextView) findViewById(R.id.main_tv_2))
					.setTextColor(getResources().getColor(
							R.color.tc_font_black));
			ft = fm.beginTransaction();
			ft.replace(R.id.main_container, new SShopFragment());
			ft.commit();
			break;
		//我的
		case R.id.main_layout_2:
			((ImageView) findViewById(R.id.main_img_0))
					.setImageResource(R.drawable.wallet001);
			((ImageView) findViewById(R.id.main_img_1))
					.setImageResource(R.drawable.shop001);
			((ImageView) findViewById(R.id.main_img_2))
					.setImageResource(R.drawable.my002);
			((TextView) findViewById(R.id.main_tv_0))
					.setTextColor(getResources().getColor(
							R.color.tc_font_black));
			((TextView) findViewById(R.id.main_tv_1))
					.setTextColor(getResources().getColor(
							R.color.tc_font_black));
			((TextView) findViewById(R.id.main_tv_2))
					.setTextColor(getResources().getColor(
							R.color.tc_font_green));
			ft = fm.beginTransaction();
			ft.replace(R.id.main_container, new SWodeFragment());
			ft.commit();
			break;

		default:
			break;
		}

	}

	@Override
	public void onFail(Exception e, String tag) {
		Toasts.show(context, "请求失败，请稍后再试");
	}

	@Override
	public void onSuccess(String result, String tag) {
	}
}
