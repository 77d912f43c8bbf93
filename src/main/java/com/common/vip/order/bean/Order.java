/*
 * Holds one order: who bought what, through which pay channel, for how much and when, plus a
 * prepay id, app id, merchant id, nonce, timestamp string and signature. The seven-argument
 * constructor fills only the purchase data and leaves id, order_id, pay_time, order_info and the
 * six prepay fields unset, while the no-argument constructor leaves everything unset. generateId
 * builds an order number from the current time, the numeric id and six random digits from
 * generateCode. It only returns that number; nothing stores it in order_id.
 */
package com.common.vip.order.bean;

import java.util.Date;
import java.util.Random;

/**
 * 订单信息
 *
 */
public class Order {
    private int id;
    private int user_id;
    private String order_id;
    private String package_name;
    private String pay_channel;
    private Date pay_time;
    private String good_name;
    private String good_type;
    /**
     * Amount is kept as a float with no rounding or currency handling in this class.
     */
    private float good_money;
    private Date create_time;
	private String order_info;
	
	private String prepay_id;
	private String appid;
	private String mchid;
	private String nonceStr;
	/**
	 * Kept as a String, separate from the Date fields create_time and pay_time.
	 */
	private String timeStamp;
	private String sign;

	/**
	 * Appends six independent digits from 0 to 9, so the result is always exactly six characters
	 * and may begin with zeros, for example "042917". A fresh Random is created on every call.
	 */
	public String generateCode() {
		String code="";
		Random ran = new Random();
		for(int i=0;i<6;i++) {
			code += ran.nextInt(10);
		}
		return code;
	}
	
	/**
	 * Concatenates milliseconds, id and the six-digit code with no separators; with time 123, id
	 * 45 and code 000789 the result is "12345000789". If id has not been set yet, a 0 is embedded
	 * in its place.
	 */
	public String generateId() {
		long time = System.currentTimeMillis();
		return time+""+id+generateCode();
	}


	public String getAppid() {
		return appid;
	}

	public Date getCreate_time() {
		return create_time;
	}

	public float getGood_money() {
		return good_money;
	}

	public String getGood_name() {
		return good_name;
	}

	public String getGood_type() {
		return good_type;
	}

	public int getId() {
		return id;
	}

	public String getMchid() {
		return mchid;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_info() {
		return order_info;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getPay_channel() {
		return pay_channel;
	}

	public Date getPay_time() {
		return pay_time;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public String getSign() {
		return sign;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setCreate_time(Date create_time) {
		this.create_time = create_time;
	}

	public void setGood_money(float good_money) {
		this.good_money = good_money;
	}

	public void setGood_name(String good_name) {
		this.good_name = good_name;
	}

	public void setGood_type(String good_type) {
		this.good_type = good_type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMchid(String mchid) {
		this.mchid = mchid;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_info(String order_info) {
		this.order_info = order_info;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public void setPay_channel(String pay_channel) {
		this.pay_channel = pay_channel;
	}

	public void setPay_time(Date pay_time) {
		this.pay_time = pay_time;
	}

	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	/**
	 * Sets only the purchase fields; id stays 0 and order_id, pay_time and the prepay fields stay
	 * null until their setters run.
	 */
	public Order(int user_id, String package_name, String pay_channel, String good_name, String good_type,
			float good_money, Date create_time) {
		super();
		this.user_id = user_id;
		this.package_name = package_name;
		this.pay_channel = pay_channel;
		this.good_name = good_name;
		this.good_type = good_type;
		this.good_money = good_money;
		this.create_time = create_time;
	}

	public Order() {
		super();
	}

	@Override
	public String toString() {
		// The Date fields print through Date.toString, and unset String fields print as 'null'.
		return "Order{" +
				"id=" + id +
				", user_id=" + user_id +
				", order_id='" + order_id + '\'' +
				", package_name='" + package_name + '\'' +
				", pay_channel='" + pay_channel + '\'' +
				", pay_time=" + pay_time +
				", good_name='" + good_name + '\'' +
				", good_type='" + good_type + '\'' +
				", good_money=" + good_money +
				", create_time=" + create_time +
				", order_info='" + order_info + '\'' +
				", prepay_id='" + prepay_id + '\'' +
				", appid='" + appid + '\'' +
				", mchid='" + mchid + '\'' +
				", nonceStr='" + nonceStr + '\'' +
				", timeStamp='" + timeStamp + '\'' +
				", sign='" + sign + '\'' +
				'}';
	}
}
