/*
 * Stand-in for com.handmark.pulltorefresh.library (not served by Maven Central):
 * PullToRefreshGridView, a pull-to-refresh GridView (no header cell: the adapter's items keep
 * their positions).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView grid = new GridView(context, attrs);
		// The grid gets no id here; the library gives it one.
		grid.setId(View.NO_ID);
		return grid;
	}
}
