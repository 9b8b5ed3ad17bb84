/*
 * Stand-in for me.iwf.photopicker's picker screen (PhotoPicker, not served by Maven Central): a
 * list, built in code, of the image files under the external Pictures and DCIM folders and the
 * app's own external Pictures folder, newest first, optionally led by a row that takes a picture
 * with the camera. A tap picks one image; its path is returned in PhotoPicker.KEY_SELECTED_PHOTOS.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {

	private static final int REQUEST_CAMERA = 1;
	private static final int MAX_DEPTH = 4;

	private boolean showCamera;
	private boolean showGif;
	private final List<File> photos = new ArrayList<File>();
	private ListView listView;
	private PhotoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		showCamera = intent.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, false);
		showGif = intent.getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);

		int pad = dp(12);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setTextSize(18);
		title.setPadding(pad, pad, pad, pad);
		title.setText("选择图片");
		root.addView(title);

		listView = new ListView(this);
		TextView empty = new TextView(this);
		empty.setText("没有图片");
		empty.setPadding(pad, pad, pad, pad);
		root.addView(empty);
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		listView.setEmptyView(empty);
		setContentView(root);

		loadPhotos();
		adapter = new PhotoAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = adapter.getItem(position);
				if (file == null) {
					takePicture();
				} else {
					deliver(file.getAbsolutePath());
				}
			}
		});
	}

	/** Collects the image files of the folders the picker looks in, newest first. */
	private void loadPhotos() {
		photos.clear();
		List<File> roots = new ArrayList<File>();
		// Images are found by walking these folders on disk, up to MAX_DEPTH levels deep, whereas
		// the PhotoPicker library's picker queries MediaStore for them.
		roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		roots.add(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
		for (File dir : roots) {
			collect(dir, 0);
		}
		Collections.sort(photos, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
	}

	private void collect(File dir, int depth) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				if (depth < MAX_DEPTH) {
					collect(child, depth + 1);
				}
			} else if (isImage(child.getName()) && !photos.contains(child)) {
				photos.add(child);
			}
		}
	}

	private boolean isImage(String name) {
		String lower = name.toLowerCase(Locale.ROOT);
		if (lower.endsWith(".gif")) {
			return showGif;
		}
		return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
				|| lower.endsWith(".webp") || lower.endsWith(".bmp");
	}

	private void deliver(String path) {
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(path);
		Intent data = new Intent();
		data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
		setResult(RESULT_OK, data);
		finish();
	}

	private void takePicture() {
		try {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
		}
	}

	/** The camera's picture (the bitmap in its "data" extra) is saved to the app's Pictures folder and chosen. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null) {
			return;
		}
		// Only the small bitmap in the camera's "data" extra is saved, since no output file is
		// passed to the camera, whereas the library's picker has the camera write the full-size
		// picture to a file it names.
		Bitmap bitmap = data.getParcelableExtra("data");
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (bitmap == null || dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
			return;
		}
		File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		deliver(file.getAbsolutePath());
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	private final class PhotoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return photos.size() + (showCamera ? 1 : 0);
		}

		/** null for the camera row. */
		@Override
		public File getItem(int position) {
			if (showCamera) {
				return position == 0 ? null : photos.get(position - 1);
			}
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row is plain text giving the file name and its folder, with no thumbnail,
			// whereas the library's picker shows a grid of image thumbnails.
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(PhotoPickerActivity.this);
			row.setPadding(dp(16), dp(12), dp(16), dp(12));
			row.setTextSize(16);
			File file = getItem(position);
			if (file == null) {
				row.setText("拍照");
			} else {
				row.setText(file.getName() + "\n" + file.getParent());
			}
			return row;
		}
	}
}
