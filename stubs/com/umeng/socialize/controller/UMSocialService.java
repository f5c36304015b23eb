/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
	private final SocializeConfig mConfig = new SocializeConfig();
	private final Map<Class<?>, UMediaObject> mShareMedia = new HashMap<Class<?>, UMediaObject>();
	private String mShareContent;
	private Activity mOpenedFrom;

	public SocializeConfig getConfig() {
		return mConfig;
	}

	public void setShareContent(String shareContent) {
		mShareContent = shareContent;
	}

	public String getShareContent() {
		return mShareContent;
	}

	/** Keeps one media object of each kind; a later one of the same kind replaces it. */
	public void setShareMedia(UMediaObject media) {
		mShareMedia.put(media.getClass(), media);
	}

	public <T extends UMediaObject> T getShareMedia(Class<T> kind) {
		return kind.cast(mShareMedia.get(kind));
	}

	/**
	 * Only records the activity and ignores forceStaticShare; the SDK opens its share board here.
	 */
	public void openShare(Activity activity, boolean forceStaticShare) {
		mOpenedFrom = activity;
	}

	/** The activity that opened the share board, or null while it was never opened. */
	public Activity getOpenedFrom() {
		return mOpenedFrom;
	}
}
