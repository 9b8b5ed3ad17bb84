/*
 * Stacks one full-size ImageView per Advertise as children of this FrameLayout and makes only one
 * visible at a time, telling the FlowIndicator which index has focus. initData must run before
 * playLoop, because show uses the indicator that initData sets. playLoop posts next, which moves
 * to the following slide and posts itself again, so the cycle runs until removeCallbacks stops it.
 */
package com.velriria.shelan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.slideviewpager.FlowIndicator;
import com.velriria.shelan.R;
import com.velriria.shelan.bean.Advertise;
import com.velriria.shelan.manager.ImageLoaderManager;

import java.util.ArrayList;

/**
 * Slideshow of the advertises' pictures: one at a time, the indicator following, going round
 * every few seconds once playLoop is called.
 */
public class SlideShowView extends FrameLayout {

	private static final long INTERVAL = 3000;

	private FlowIndicator indicator;
	private int current;

	/**
	 * Wraps around with the modulo: with 3 slides, current 2 goes to 0. Posting itself again keeps
	 * the cycle going.
	 */
	private Runnable next = new Runnable() {
		@Override
		public void run() {
			show((current + 1) % getChildCount());
			postDelayed(this, INTERVAL);
		}
	};

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * type 1: the slides are pictures, loaded from each Advertise.img.
	 */
	public void initData(FlowIndicator indicator, ArrayList<Advertise> list, int type) {
		this.indicator = indicator;
		// Stops any running loop before the children change, so next never counts against a stale
		// set. A new list needs playLoop again to start moving.
		removeCallbacks(next);
		removeAllViews();
		for (Advertise advertise : list) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoaderManager.getImgMager(R.drawable.tupian_moren_banner).loadImg(imageView,
					advertise.img);
			addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
		}
		// An empty list leaves no child visible and does not touch the indicator.
		if (getChildCount() > 0) {
			show(0);
		}
	}

	public void playLoop() {
		removeCallbacks(next);
		// With zero or one slide nothing is posted, which also keeps next from taking a modulo by
		// zero.
		if (getChildCount() > 1) {
			postDelayed(next, INTERVAL);
		}
	}

	private void show(int index) {
		// current records the slide that is shown, and next adds one to it.
		current = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
		indicator.setFocus(index);
	}
}
