/* Stand-in for com.cicue.tools (not served by Maven Central): FindView.byId, a findViewById typed by the caller. */
package com.cicue.tools;

import android.view.View;
import android.view.Window;

public final class FindView {

	private FindView() {
	}

	/** The view with that id in the window's content, or null. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T byId(Window window, int id) {
		return (T) window.findViewById(id);
	}

	/** The view with that id in the given view's tree (the view itself included), or null. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T byId(View view, int id) {
		return (T) view.findViewById(id);
	}
}
