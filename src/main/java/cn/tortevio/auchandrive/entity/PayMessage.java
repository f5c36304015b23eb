/*
 * Holds two results of a payment step together: the Alipay result as a string and the place-order
 * response as a JSON object.
 */
package cn.tortevio.auchandrive.entity;

import org.json.JSONObject;

public class PayMessage {

	private String alipayResult;
	private JSONObject placeOrderResult;

	public String getAlipayResult() {
		return alipayResult;
	}

	public void setAlipayResult(String alipayResult) {
		this.alipayResult = alipayResult;
	}

	public JSONObject getPlaceOrderResult() {
		return placeOrderResult;
	}

	public void setPlaceOrderResult(JSONObject placeOrderResult) {
		this.placeOrderResult = placeOrderResult;
	}

}
