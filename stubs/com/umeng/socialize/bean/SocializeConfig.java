/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.bean;

import java.util.EnumSet;
import java.util.Set;

import com.umeng.socialize.sso.SinaSsoHandler;

public class SocializeConfig {
	private final Set<SHARE_MEDIA> mRemovedPlatforms = EnumSet.noneOf(SHARE_MEDIA.class);
	private SinaSsoHandler mSsoHandler;

	/**
	 * Here the platform is only recorded; in the SDK a removed platform is also left off the share
	 * board.
	 */
	public void removePlatform(SHARE_MEDIA platform) {
		mRemovedPlatforms.add(platform);
	}

	public Set<SHARE_MEDIA> getRemovedPlatforms() {
		return mRemovedPlatforms;
	}

	public void setSsoHandler(SinaSsoHandler ssoHandler) {
		mSsoHandler = ssoHandler;
	}

	public SinaSsoHandler getSsoHandler() {
		return mSsoHandler;
	}
}
