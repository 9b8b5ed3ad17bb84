/*
 * Stand-in for me.iwf.photopicker.PhotoPicker (PhotoPicker, not served by Maven Central): a
 * builder that opens PhotoPickerActivity for a result; the chosen files' paths come back in the
 * string list extra KEY_SELECTED_PHOTOS.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public final class PhotoPicker {

	/** Result extra: ArrayList<String> of absolute paths of the chosen images. */
	public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

	static final String EXTRA_MAX_COUNT = "MAX_COUNT";
	static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
	static final String EXTRA_SHOW_GIF = "SHOW_GIF";
	static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

	private PhotoPicker() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private final Intent options = new Intent();

		Builder() {
			options.putExtra(EXTRA_MAX_COUNT, 9);
			options.putExtra(EXTRA_SHOW_CAMERA, true);
			options.putExtra(EXTRA_SHOW_GIF, false);
			options.putExtra(EXTRA_PREVIEW_ENABLED, true);
		}

		/** How many images may be chosen (at least 1). */
		public Builder setPhotoCount(int count) {
			options.putExtra(EXTRA_MAX_COUNT, Math.max(1, count));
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

		/** Whether a chosen image is first shown full size to be confirmed. */
		public Builder setPreviewEnabled(boolean enabled) {
			options.putExtra(EXTRA_PREVIEW_ENABLED, enabled);
			return this;
		}

		/** Opens the picker; the activity gets RESULT_OK with the paths in onActivityResult. */
		public void start(Activity activity, int requestCode) {
			Intent intent = new Intent(options);
			intent.setClass(activity, PhotoPickerActivity.class);
			activity.startActivityForResult(intent, requestCode);
		}
	}
}
