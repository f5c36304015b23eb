/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.media;

/** What UMSocialService.setShareMedia takes: an image or a platform's share content. */
public interface UMediaObject {
}
