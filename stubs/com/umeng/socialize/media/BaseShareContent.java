/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.media;

/** The title, text, link and image that one platform shares. */
public abstract class BaseShareContent implements UMediaObject {
	private String mTitle;
	private String mShareContent;
	private String mTargetUrl;
	private UMImage mShareImage;

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setShareContent(String shareContent) {
		mShareContent = shareContent;
	}

	public String getShareContent() {
		return mShareContent;
	}

	public void setTargetUrl(String targetUrl) {
		mTargetUrl = targetUrl;
	}

	public String getTargetUrl() {
		return mTargetUrl;
	}

	public void setShareImage(UMImage shareImage) {
		mShareImage = shareImage;
	}

	public UMImage getShareImage() {
		return mShareImage;
	}
}
