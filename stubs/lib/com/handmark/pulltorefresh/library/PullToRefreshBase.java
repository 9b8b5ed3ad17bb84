/*
 * Stand-in for com.handmark.pulltorefresh.library (not served by Maven Central): PullToRefreshBase,
 * a vertical layout around a scrollable view that starts a refresh when the user pulls past its top
 * (or bottom) edge, or when setRefreshing is called.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which pulls may start a refresh. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** Told which way a refresh was started: pulled down from the start or up from the end. */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final Indicator header;
	private final Indicator footer;
	private final int touchSlop;
	private final int releaseDistance;

	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private Mode pulling;
	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		releaseDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
		header = new Indicator(context);
		footer = new Indicator(context);
		refreshableView = createRefreshableView(context, attrs);
		placeHeader(header);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Makes the view that scrolls inside this layout. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Puts the pull-down indicator above the refreshable view; a subclass may put it elsewhere. */
	protected void placeHeader(View headerView) {
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode == null ? Mode.DISABLED : mode;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Starts a refresh from the start, as a pull-down would, and tells the listener through
	 * onPullDownToRefresh; does nothing while a refresh is running. With doScroll the refreshable
	 * view is first brought back to its top.
	 */
	public final void setRefreshing(boolean doScroll) {
		if (refreshing) {
			return;
		}
		if (doScroll && refreshableView instanceof AbsListView) {
			((AbsListView) refreshableView).setSelection(0);
		}
		begin(Mode.PULL_FROM_START);
	}

	/** Ends the running refresh and hides its indicator. */
	public final void onRefreshComplete() {
		refreshing = false;
		header.hide();
		footer.hide();
	}

	/**
	 * What a finished pull does (the touch handling calls it when a pull is released far enough):
	 * starts a refresh from that end if the mode allows it and none is running. PULL_FROM_START
	 * calls onPullDownToRefresh, PULL_FROM_END onPullUpToRefresh. Returns whether one started.
	 */
	public final boolean onPullReleased(Mode direction) {
		boolean allowed = direction == Mode.PULL_FROM_START ? mode.allowsStart()
				: direction == Mode.PULL_FROM_END && mode.allowsEnd();
		if (refreshing || !allowed) {
			return false;
		}
		begin(direction);
		return true;
	}

	private void begin(Mode direction) {
		refreshing = true;
		if (direction == Mode.PULL_FROM_START) {
			footer.hide();
			header.show("正在刷新…", true);
			if (listener != null) {
				listener.onPullDownToRefresh(this);
			}
		} else {
			header.hide();
			footer.show("正在加载…", true);
			if (listener != null) {
				listener.onPullUpToRefresh(this);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = null;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (pulling == null && !refreshing) {
				float dy = event.getY() - downY;
				if (dy > touchSlop && mode.allowsStart() && !refreshableView.canScrollVertically(-1)) {
					pulling = Mode.PULL_FROM_START;
				} else if (dy < -touchSlop && mode.allowsEnd() && !refreshableView.canScrollVertically(1)) {
					pulling = Mode.PULL_FROM_END;
				}
			}
			return pulling != null;
		default:
			return pulling != null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pulling == null) {
			return super.onTouchEvent(event);
		}
		float distance = Math.abs(event.getY() - downY);
		Indicator indicator = pulling == Mode.PULL_FROM_START ? header : footer;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (distance >= releaseDistance) {
				// The library scrolls the layout by the pull to reveal its header; this stub only
				// changes the indicator's text.
				indicator.show("松开刷新", false);
			} else {
				indicator.show(pulling == Mode.PULL_FROM_START ? "下拉刷新" : "上拉加载更多", false);
			}
			return true;
		case MotionEvent.ACTION_UP:
			Mode direction = pulling;
			pulling = null;
			indicator.hide();
			if (distance >= releaseDistance) {
				onPullReleased(direction);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			pulling = null;
			indicator.hide();
			return true;
		default:
			return true;
		}
	}

	/** A row with a spinner and a line of text, hidden unless a pull or refresh is under way. */
	private static final class Indicator extends LinearLayout {
		private final ProgressBar progress;
		private final TextView text;

		Indicator(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER);
			int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
			setPadding(pad, pad, pad, pad);
			progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			text = new TextView(context);
			text.setPadding(pad, 0, 0, 0);
			addView(progress);
			addView(text);
			setVisibility(GONE);
		}

		void show(String message, boolean busy) {
			text.setText(message);
			progress.setVisibility(busy ? VISIBLE : GONE);
			setVisibility(VISIBLE);
		}

		void hide() {
			setVisibility(GONE);
		}
	}
}
