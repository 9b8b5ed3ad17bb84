/*
 * Stand-in for android.support.v4.content.FileProvider (missing from the served support-v4 r7): a
 * ContentProvider that shares files as content://<authority>/<root name>/<path>. The roots come
 * from the provider's android.support.FILE_PROVIDER_PATHS meta-data XML: <paths> holding
 * root-path, external-path and external-files-path elements, each with a name and a path under
 * that base directory.
 */
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Unlike the support library's FileProvider, this stub does not override attachInfo, so it never
 * throws SecurityException for a provider that is exported or lacks grantUriPermissions.
 */
public class FileProvider extends ContentProvider {

	private static final String META_DATA = "android.support.FILE_PROVIDER_PATHS";

	/** content://authority/name/path for a file under one of the provider's roots (the deepest that holds it). */
	public static Uri getUriForFile(Context context, String authority, File file) {
		String path = canonical(file);
		String bestName = null;
		String bestRoot = null;
		for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
			String rootPath = root.getValue().getPath();
			if (isUnder(path, rootPath) && (bestRoot == null || rootPath.length() > bestRoot.length())) {
				bestName = root.getKey();
				bestRoot = rootPath;
			}
		}
		if (bestName == null) {
			throw new IllegalArgumentException("Failed to find configured root that contains " + path);
		}
		String relative = path.substring(bestRoot.length());
		if (relative.startsWith("/")) {
			relative = relative.substring(1);
		}
		return new Uri.Builder().scheme("content").authority(authority)
				.encodedPath(Uri.encode(bestName) + "/" + Uri.encode(relative, "/")).build();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
	}

	/** One row with the file's display name and size (the columns asked for among those two). */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File file = fileFor(uri);
		if (projection == null) {
			projection = new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE };
		}
		String[] columns = new String[projection.length];
		Object[] values = new Object[projection.length];
		int n = 0;
		for (String column : projection) {
			if (OpenableColumns.DISPLAY_NAME.equals(column)) {
				columns[n] = column;
				values[n++] = file.getName();
			} else if (OpenableColumns.SIZE.equals(column)) {
				columns[n] = column;
				values[n++] = file.length();
			}
		}
		String[] cols = new String[n];
		Object[] vals = new Object[n];
		System.arraycopy(columns, 0, cols, 0, n);
		System.arraycopy(values, 0, vals, 0, n);
		MatrixCursor cursor = new MatrixCursor(cols, 1);
		cursor.addRow(vals);
		return cursor;
	}

	/** The MIME type for the file's extension, else application/octet-stream. */
	@Override
	public String getType(Uri uri) {
		String name = fileFor(uri).getName();
		int dot = name.lastIndexOf('.');
		if (dot >= 0) {
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
			if (type != null) {
				return type;
			}
		}
		return "application/octet-stream";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("No external inserts");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("No external updates");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return fileFor(uri).delete() ? 1 : 0;
	}

	private File fileFor(Uri uri) {
		List<String> segments = uri.getPathSegments();
		if (segments.size() < 2) {
			throw new IllegalArgumentException("Not a file URI: " + uri);
		}
		File root = roots(getContext(), uri.getAuthority()).get(segments.get(0));
		if (root == null) {
			throw new IllegalArgumentException("Unable to find configured root for " + uri);
		}
		String path = canonical(new File(root, TextUtils.join("/", segments.subList(1, segments.size()))));
		if (!isUnder(path, root.getPath())) {
			throw new SecurityException("Resolved path jumped beyond configured root");
		}
		return new File(path);
	}

	/** Name -> canonical directory, read from the provider's meta-data each time (the app's directories can change between runs). */
	private static Map<String, File> roots(Context context, String authority) {
		// The support library keeps the parsed roots in a static cache per authority; this stub
		// has no cache.
		PackageManager pm = context.getPackageManager();
		ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
		if (info == null) {
			throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
		}
		XmlResourceParser in = info.loadXmlMetaData(pm, META_DATA);
		if (in == null) {
			throw new IllegalArgumentException("Missing " + META_DATA + " meta-data");
		}
		Map<String, File> roots = new LinkedHashMap<String, File>();
		try {
			int type;
			while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				File base = base(context, in.getName());
				String name = in.getAttributeValue(null, "name");
				String path = in.getAttributeValue(null, "path");
				if (base != null && !TextUtils.isEmpty(name)) {
					File dir = path == null ? base : new File(base, path);
					roots.put(name, new File(canonical(dir)));
				}
			}
		} catch (XmlPullParserException | IOException e) {
			throw new IllegalArgumentException("Failed to parse " + META_DATA + " meta-data", e);
		} finally {
			in.close();
		}
		return roots;
	}

	private static File base(Context context, String tag) {
		switch (tag) {
		case "root-path":
			return new File("/");
		case "external-path":
			return Environment.getExternalStorageDirectory();
		case "external-files-path":
			return context.getExternalFilesDir(null);
		// Any other tag gives null, so its element is skipped. The support library also maps
		// files-path to getFilesDir and cache-path to getCacheDir; here those roots are absent,
		// and getUriForFile throws IllegalArgumentException for files under them.
		default:
			return null;
		}
	}

	private static boolean isUnder(String path, String root) {
		return path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/");
	}

	private static String canonical(File file) {
		try {
			return file.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
		}
	}
}
