/*
 * Stand-in for the Umeng social SDK, which no registry serves: it keeps what Social.java gives it
 * where a test can read it, and shares nothing.
 */
package com.umeng.socialize.sso;

/** Signs in to Sina Weibo in the real SDK; here it only marks that Sina sign-in was set. */
public class SinaSsoHandler {
}
