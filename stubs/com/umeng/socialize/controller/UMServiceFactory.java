/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
