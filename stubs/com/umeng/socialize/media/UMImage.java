/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	private String mImageUrl;
	private int mResourceId;

	public UMImage(Context context, String imageUrl) {
		mImageUrl = imageUrl;
	}

	public UMImage(Context context, int resourceId) {
		mResourceId = resourceId;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public int getResourceId() {
		return mResourceId;
	}
}
