/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served by Maven Central): request
 * runtime permissions as an Observable<Boolean>. Permissions not yet held are asked for through a
 * headless framework Fragment added to the activity, which receives the user's answer.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

	static final String TAG = "com.tbruyelle.rxpermissions2.RxPermissions";

	private final Activity activity;

	public RxPermissions(Activity activity) {
		this.activity = activity;
	}

	/**
	 * On subscription: emits true and completes when every permission is already granted;
	 * otherwise asks the user for the missing ones and, when the answer comes back on the main
	 * thread, emits whether all of them were granted and completes.
	 */
	public Observable<Boolean> request(final String... permissions) {
		return Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> emitter) {
				List<String> missing = new ArrayList<String>();
				for (String permission : permissions) {
					if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
						missing.add(permission);
					}
				}
				// Passing no permissions at all emits true here, unlike RxPermissions, which
				// signals an IllegalArgumentException for an empty request.
				if (missing.isEmpty()) {
					emitter.onNext(true);
					emitter.onComplete();
					return;
				}
				requester().ask(missing.toArray(new String[0]), emitter);
			}
		});
	}

	private PermissionsFragment requester() {
		FragmentManager fm = activity.getFragmentManager();
		PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
		if (fragment == null) {
			fragment = new PermissionsFragment();
			fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
		}
		return fragment;
	}

	/** The headless fragment that puts the question to the user and hears the answer. */
	public static class PermissionsFragment extends Fragment {

		private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<ObservableEmitter<Boolean>>();
		private int nextRequestCode = 1;

		public PermissionsFragment() {
		}

		void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
			int requestCode = nextRequestCode++;
			pending.put(requestCode, emitter);
			requestPermissions(permissions, requestCode);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			ObservableEmitter<Boolean> emitter = pending.get(requestCode);
			if (emitter == null) {
				return;
			}
			pending.remove(requestCode);
			boolean all = grantResults != null && grantResults.length > 0;
			if (all) {
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						all = false;
						break;
					}
				}
			}
			emitter.onNext(all);
			emitter.onComplete();
		}
	}
}
