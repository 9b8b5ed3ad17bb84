/*
 * Serializable holder for one goods detail: id, name, price and picture, up to three option
 * groups, and a chosen amount. Each option group has a name, a list of choices and the chosen
 * result. Being Serializable, it can be put into an Intent or Bundle as an extra.
 */
package com.velriria.shelan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean implements Serializable{

	private String GId;
	private String GName;
	private String GPrice;
	private String GGuige1;
	/**
	 * Each choice list starts empty, not null, so callers can add to it without calling a setter
	 * first.
	 */
	private List<String> GGuige1leixing = new ArrayList<String>();
	/**
	 * Meant to hold the choice picked for group 1. Nothing here checks that the value is one of
	 * GGuige1leixing.
	 */
	private String GGuige1Result;
	private String GGuige2;
	private List<String> GGuige2leixing = new ArrayList<String>();
	private String GGuige2Result;
	private String GGuige3;
	private List<String> GGuige3leixing = new ArrayList<String>();
	private String GGuige3Result;
	/**
	 * Stays 0 until setAmountResult is called.
	 */
	private int amountResult;

	/**
	 * Kept as the plain string that is passed to setPic; nothing here builds a full address from
	 * it.
	 */
	private String Pic;

	public String getGId() {
		return GId;
	}

	public void setGId(String gId) {
		GId = gId;
	}

	public String getGName() {
		return GName;
	}

	public void setGName(String gName) {
		GName = gName;
	}

	public String getGPrice() {
		return GPrice;
	}

	public void setGPrice(String gPrice) {
		GPrice = gPrice;
	}


	public String getGGuige1() {
		return GGuige1;
	}

	public void setGGuige1(String gGuige1) {
		GGuige1 = gGuige1;
	}

	/**
	 * Returns the live list, so any change the caller makes to it changes this bean.
	 */
	public List<String> getGGuige1leixing() {
		return GGuige1leixing;
	}

	/**
	 * Stores the given reference as it is, so later changes by the caller show up here. A null
	 * argument makes the getter return null.
	 */
	public void setGGuige1leixing(List<String> gGuige1leixing) {
		GGuige1leixing = gGuige1leixing;
	}

	public String getGGuige2() {
		return GGuige2;
	}

	public void setGGuige2(String gGuige2) {
		GGuige2 = gGuige2;
	}


	/**
	 * Works the same way as the group-1 getter: it returns the live list.
	 */
	public List<String> getGGuige2leixing() {
		return GGuige2leixing;
	}

	public void setGGuige2leixing(List<String> gGuige2leixing) {
		GGuige2leixing = gGuige2leixing;
	}


	public String getGGuige3() {
		return GGuige3;
	}

	public void setGGuige3(String gGuige3) {
		GGuige3 = gGuige3;
	}


	/**
	 * Works the same way as the group-1 getter: it returns the live list.
	 */
	public List<String> getGGuige3leixing() {
		return GGuige3leixing;
	}

	public void setGGuige3leixing(List<String> gGuige3leixing) {
		GGuige3leixing = gGuige3leixing;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public String getGGuige1Result() {
		return GGuige1Result;
	}

	public void setGGuige1Result(String gGuige1Result) {
		GGuige1Result = gGuige1Result;
	}

	public String getGGuige2Result() {
		return GGuige2Result;
	}

	public void setGGuige2Result(String gGuige2Result) {
		GGuige2Result = gGuige2Result;
	}

	public String getGGuige3Result() {
		return GGuige3Result;
	}

	public void setGGuige3Result(String gGuige3Result) {
		GGuige3Result = gGuige3Result;
	}

	public int getAmountResult() {
		return amountResult;
	}

	public void setAmountResult(int amountResult) {
		this.amountResult = amountResult;
	}

}
