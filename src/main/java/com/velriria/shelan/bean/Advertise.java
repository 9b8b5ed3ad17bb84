/*
 * Plain mutable holder for one advertisement entry, with public fields and no accessors; isShipin
 * starts false and scaleType starts null.
 */
package com.velriria.shelan.bean;

import android.widget.ImageView;

public class Advertise {
	public boolean isShipin=false;
	public String yewu;
	public String id;
	public String img;
	public String title;
	public String content;
	public String ban_jump_id;
	public String ban_jumptype;
	public String url;
	public ImageView.ScaleType scaleType;
}
