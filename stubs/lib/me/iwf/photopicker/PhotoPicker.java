/*
 * Stand-in for me.iwf.photopicker.PhotoPicker (PhotoPicker, not served by Maven Central): a
 * builder that opens PhotoPickerActivity for a result; the chosen file's path comes back in the
 * string list extra KEY_SELECTED_PHOTOS.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public final class PhotoPicker {

	/** Result extra: ArrayList<String> holding the absolute path of the chosen image. */
	public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

	static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
	static final String EXTRA_SHOW_GIF = "SHOW_GIF";

	private PhotoPicker() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private final Intent options = new Intent();

		/** Kept for the picker it stands in for; this one always picks one image, so the count changes nothing. */
		public Builder setPhotoCount(int count) {
			return this;
		}

		/** Whether the list starts with a row that takes a new picture with the camera. */
		public Builder setShowCamera(boolean show) {
			options.putExtra(EXTRA_SHOW_CAMERA, show);
			return this;
		}

		/** Whether .gif files are listed. */
		public Builder setShowGif(boolean show) {
			options.putExtra(EXTRA_SHOW_GIF, show);
			return this;
		}

		/** Kept for the picker it stands in for; this one has no preview, so the setting changes nothing. */
		public Builder setPreviewEnabled(boolean enabled) {
			return this;
		}

		/** Opens the picker; the activity gets RESULT_OK with the path in onActivityResult. */
		public void start(Activity activity, int requestCode) {
			Intent intent = new Intent(options);
			intent.setClass(activity, PhotoPickerActivity.class);
			activity.startActivityForResult(intent, requestCode);
		}
	}
}
