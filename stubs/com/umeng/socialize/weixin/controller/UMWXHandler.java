/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class UMWXHandler {
	/** The handler added last for WeChat friends (false) and for the WeChat circle (true). */
	private static final Map<Boolean, UMWXHandler> sAdded = new HashMap<Boolean, UMWXHandler>();

	private boolean mToCircle;

	/**
	 * All three arguments are ignored, while the SDK's handler keeps the WeChat app id and secret.
	 */
	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	public void setToCircle(boolean toCircle) {
		mToCircle = toCircle;
	}

	public void addToSocialSDK() {
		sAdded.put(mToCircle, this);
	}

	public static UMWXHandler getAdded(boolean toCircle) {
		return sAdded.get(toCircle);
	}
}
