/*
 * Stand-in for com.lljjcoder.citypickerview.widget.CityPicker (citypickerview, not served by Maven
 * Central): a dialog of three lists, province, city and district, over a small region table of its
 * own; confirming tells the listener province, city, district and the district's code.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

	/** Told the choice when the dialog is confirmed: province, city, district, code. */
	public interface OnCityItemClickListener {
		void onSelected(String... citySelected);
	}

	/** Province | city | district:code,... (codes are the national administrative division codes). */
	private static final String[] TABLE = {
		"北京市|北京市|东城区:110101,西城区:110102,朝阳区:110105,海淀区:110108,昌平区:110114",
		"上海市|上海市|黄浦区:310101,徐汇区:310104,浦东新区:310115",
		"广东省|广州市|越秀区:440104,海珠区:440105,天河区:440106",
		"广东省|深圳市|福田区:440304,南山区:440305,宝安区:440306",
		"浙江省|杭州市|上城区:330102,西湖区:330106,滨江区:330108",
		"浙江省|宁波市|海曙区:330203,江北区:330205,鄞州区:330212",
		"四川省|成都市|锦江区:510104,青羊区:510105,武侯区:510107",
	};

	/** province -> city -> district -> code, in table order. */
	private static final Map<String, Map<String, Map<String, String>>> REGIONS = new LinkedHashMap<String, Map<String, Map<String, String>>>();

	static {
		for (String row : TABLE) {
			String[] f = row.split("\\|");
			Map<String, Map<String, String>> cities = REGIONS.get(f[0]);
			if (cities == null) {
				cities = new LinkedHashMap<String, Map<String, String>>();
				REGIONS.put(f[0], cities);
			}
			Map<String, String> districts = new LinkedHashMap<String, String>();
			for (String d : f[2].split(",")) {
				String[] nc = d.split(":");
				districts.put(nc[0], nc[1]);
			}
			cities.put(f[1], districts);
		}
	}

	private final Builder options;
	private OnCityItemClickListener listener;
	private String province;
	private String city;
	private String district;

	private CityPicker(Builder builder) {
		this.options = builder;
		province = pick(REGIONS.keySet(), builder.province);
		city = pick(REGIONS.get(province).keySet(), builder.city);
		district = pick(REGIONS.get(province).get(city).keySet(), builder.district);
	}

	private static String pick(Iterable<String> names, String wanted) {
		String first = null;
		for (String name : names) {
			if (first == null) {
				first = name;
			}
			if (wanted != null && name.equals(wanted.trim())) {
				return name;
			}
		}
		return first;
	}

	public void setOnCityItemClickListener(OnCityItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows the dialog on the builder's province, city and district (the first of each where the
	 * name is not in the table). A click in a list chooses that entry and refills the lists below
	 * it; the positive button ("确定") hands the choice to the listener set by then. The lists are
	 * tagged "province", "city" and "district".
	 */
	public void show() {
		Context context = options.context;
		LinearLayout columns = new LinearLayout(context);
		columns.setOrientation(LinearLayout.HORIZONTAL);
		final Column provinces = new Column(context, "province");
		final Column cities = new Column(context, "city");
		final Column districts = new Column(context, "district");
		columns.addView(provinces.list, new LinearLayout.LayoutParams(0, provinces.height(), 1f));
		columns.addView(cities.list, new LinearLayout.LayoutParams(0, cities.height(), 1f));
		columns.addView(districts.list, new LinearLayout.LayoutParams(0, districts.height(), 1f));
		provinces.set(new ArrayList<String>(REGIONS.keySet()), province);
		cities.set(new ArrayList<String>(REGIONS.get(province).keySet()), city);
		districts.set(new ArrayList<String>(REGIONS.get(province).get(city).keySet()), district);

		provinces.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				province = provinces.choose(position);
				city = pick(REGIONS.get(province).keySet(), null);
				district = pick(REGIONS.get(province).get(city).keySet(), null);
				cities.set(new ArrayList<String>(REGIONS.get(province).keySet()), city);
				districts.set(new ArrayList<String>(REGIONS.get(province).get(city).keySet()), district);
			}
		});
		cities.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				city = cities.choose(position);
				district = pick(REGIONS.get(province).get(city).keySet(), null);
				districts.set(new ArrayList<String>(REGIONS.get(province).get(city).keySet()), district);
			}
		});
		districts.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				district = districts.choose(position);
			}
		});

		TextView title = new TextView(context);
		title.setText(options.title);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSize + 2);
		title.setTextColor(options.textColor);
		title.setBackgroundColor(options.titleBackgroundColor);
		int pad = dp(context, 12);
		title.setPadding(pad, pad, pad, pad);

		AlertDialog dialog = new AlertDialog.Builder(context).setCustomTitle(title).setView(columns)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (listener == null) {
							return;
						}
						listener.onSelected(province, city, district, REGIONS.get(province).get(city).get(district));
					}
				}).setNegativeButton("取消", null).create();
		dialog.show();
		color(dialog.getButton(AlertDialog.BUTTON_POSITIVE), options.confirmTextColor);
		color(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), options.cancelTextColor);
	}

	private static void color(Button button, Integer color) {
		if (button != null && color != null) {
			button.setTextColor(color);
		}
	}

	private static int dp(Context context, int value) {
		return (int) (value * context.getResources().getDisplayMetrics().density);
	}

	/** One list of names, the chosen one in bold. */
	private final class Column extends BaseAdapter {
		final ListView list;
		private List<String> names = new ArrayList<String>();
		private int chosen;

		Column(Context context, String tag) {
			list = new ListView(context);
			list.setTag(tag);
			list.setAdapter(this);
		}

		/** Tall enough for the builder's visible item count. */
		int height() {
			return options.visibleItemsCount * rowHeight();
		}

		private int rowHeight() {
			Context context = options.context;
			float text = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize,
					context.getResources().getDisplayMetrics());
			return (int) (text * 1.4f) + 2 * dp(context, options.itemPadding);
		}

		void set(List<String> names, String selected) {
			this.names = names;
			chosen = Math.max(0, names.indexOf(selected));
			notifyDataSetChanged();
			list.setSelection(chosen);
		}

		String choose(int position) {
			chosen = position;
			notifyDataSetChanged();
			return names.get(position);
		}

		@Override
		public int getCount() {
			return names.size();
		}

		@Override
		public String getItem(int position) {
			return names.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			row.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight()));
			row.setGravity(Gravity.CENTER);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSize);
			row.setTextColor(options.textColor);
			row.setText(names.get(position));
			row.setTypeface(null, position == chosen ? Typeface.BOLD : Typeface.NORMAL);
			row.setBackgroundColor(position == chosen ? 0x1A000000 : Color.TRANSPARENT);
			return row;
		}
	}

	public static class Builder {
		final Context context;
		int textSize = 18;
		String title = "选择地区";
		int titleBackgroundColor = Color.WHITE;
		Integer confirmTextColor;
		Integer cancelTextColor;
		int textColor = Color.BLACK;
		String province;
		String city;
		String district;
		int visibleItemsCount = 5;
		int itemPadding = 5;

		public Builder(Context context) {
			this.context = context;
		}

		/** Text size of the entries, in sp. */
		public Builder textSize(int sp) {
			this.textSize = sp;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		/** A colour string such as "#FFFFFF". */
		public Builder titleBackgroundColor(String color) {
			this.titleBackgroundColor = Color.parseColor(color);
			return this;
		}

		/** Text colour of the confirm button, a colour string such as "#696969". */
		public Builder confirTextColor(String color) {
			this.confirmTextColor = Color.parseColor(color);
			return this;
		}

		public Builder cancelTextColor(String color) {
			this.cancelTextColor = Color.parseColor(color);
			return this;
		}

		/** Text colour of the entries and the title, an ARGB int. */
		public Builder textColor(int color) {
			this.textColor = color;
			return this;
		}

		/**
		 * Kept for the wheel it stands in for; these lists end at their last entry, so the
		 * cyclic settings change nothing.
		 */
		public Builder provinceCyclic(boolean cyclic) {
			return this;
		}

		public Builder cityCyclic(boolean cyclic) {
			return this;
		}

		public Builder districtCyclic(boolean cyclic) {
			return this;
		}

		/** The province the dialog opens on. */
		public Builder province(String province) {
			this.province = province;
			return this;
		}

		public Builder city(String city) {
			this.city = city;
			return this;
		}

		public Builder district(String district) {
			this.district = district;
			return this;
		}

		/** How many entries each list shows at once. */
		public Builder visibleItemsCount(int count) {
			this.visibleItemsCount = Math.max(1, count);
			return this;
		}

		/** Space above and below each entry, in dp. */
		public Builder itemPadding(int dp) {
			this.itemPadding = dp;
			return this;
		}

		/** Kept for the wheel it stands in for; the district list is always shown, so this changes nothing. */
		public Builder onlyShowProvinceAndCity(boolean only) {
			return this;
		}

		public CityPicker build() {
			return new CityPicker(this);
		}
	}
}
