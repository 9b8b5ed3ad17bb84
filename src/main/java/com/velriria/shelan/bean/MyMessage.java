/*
 * Plain holder for one message entry: id, title, content and send time.
 */
package com.velriria.shelan.bean;

/**
 * 我的消息
 */
public class MyMessage {

	public String id;
	public String infocontent;
	public String sendtime;
	public String title;

}
