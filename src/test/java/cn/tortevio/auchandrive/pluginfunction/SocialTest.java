/*
 * Tests the Social plug-in through the Cordova bridge of a started MainActivity. For shares, the
 * fields of the stub Umeng controller are read after the call. For analytics events,
 * ShadowMobclickAgent records what was sent. The cases cover a full share, a share without an
 * image, a share without a URL, events with and without attributes, and an unknown action. Only
 * the ending of each encoded reply is compared, so its length prefix is never checked.
 */
package cn.tortevio.auchandrive.pluginfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.tortevio.auchandrive.CordovaHost;
import cn.tortevio.auchandrive.MainActivity;
import cn.tortevio.auchandrive.R;
import cn.tortevio.auchandrive.ShadowServiceWorkerController;

/**
 * instrumentedPackages lets Robolectric shadow MobclickAgent, a class outside the Android
 * framework that it would not instrument otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowServiceWorkerController.class, ShadowMobclickAgent.class },
		instrumentedPackages = "com.umeng.analytics")
public class SocialTest {
	// OK status (1) with an empty JSON object as payload.
	private static final String SUCCESS = "S01 callback {}";

	private MainActivity activity;
	private UMSocialService controller;

	@Before
	public void startHost() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The test shares the plug-in's package, so it can read the mController field directly.
		controller = ((Social) CordovaHost.pluginManager(activity).getPlugin("Social")).mController;
	}

	// The JSON is built by joining strings, so the values passed in must not contain quotes or
	// backslashes.
	private String share(String url, String text, String image) {
		return CordovaHost.exec(activity, "Social", "shareSocial", "[{\"shareURL\":\"" + url
				+ "\",\"shareText\":\"" + text + "\",\"productImage\":\"" + image + "\"}]");
	}

	@Test
	public void shareSocialFillsAndOpensShareBoard() {
		String sent = share("https://shop.test/p/7", "Fresh milk", "https://shop.test/7.jpg");

		assertTrue(sent, sent.endsWith(SUCCESS));
		// The general share text is the text, then CRLF, then the URL.
		assertEquals("Fresh milk\r\nhttps://shop.test/p/7", controller.getShareContent());
		UMImage image = controller.getShareMedia(UMImage.class);
		assertEquals("https://shop.test/7.jpg", image.getImageUrl());
		// The friend and circle contents must carry the same title, text, link and the very same
		// image object.
		for (BaseShareContent content : new BaseShareContent[] {
				controller.getShareMedia(WeiXinShareContent.class),
				controller.getShareMedia(CircleShareContent.class) }) {
			assertEquals("Fresh milk", content.getTitle());
			assertEquals("Fresh milk", content.getShareContent());
			assertEquals("https://shop.test/p/7", content.getTargetUrl());
			assertSame(image, content.getShareImage());
		}
		// One WeChat handler must be added for friends (false) and one for the circle (true).
		assertTrue(UMWXHandler.getAdded(false) != null && UMWXHandler.getAdded(true) != null);
		assertTrue(controller.getConfig().getSsoHandler() instanceof SinaSsoHandler);
		assertTrue(controller.getConfig().getRemovedPlatforms().contains(SHARE_MEDIA.TENCENT));
		// openShare must have been called with the host activity itself.
		assertSame(activity, controller.getOpenedFrom());
	}

	@Test
	public void shareSocialWithoutImageSharesAppIcon() {
		share("https://shop.test/p/7", "Fresh milk", "");

		// An empty image URL makes the plug-in share the app icon resource instead of an image
		// from a URL.
		assertEquals(R.drawable.icon, controller.getShareMedia(UMImage.class).getResourceId());
	}

	@Test
	public void shareSocialWithoutUrlOpensNothingButSucceeds() {
		String sent = share("", "Fresh milk", "https://shop.test/7.jpg");

		assertTrue(sent, sent.endsWith(SUCCESS));
		// With an empty URL the share board is never opened, yet the reply is still success.
		assertNull(controller.getOpenedFrom());
	}

	@Test
	public void eventSendsAttributesAsStrings() {
		// The number 2 in the attributes object has to reach the agent as the string "2".
		CordovaHost.exec(activity, "Social", "event", "[\"add_cart\",{\"sku\":\"123\",\"qty\":2}]");

		Map<String, String> expected = new HashMap<String, String>();
		expected.put("sku", "123");
		expected.put("qty", "2");
		assertEquals("add_cart", ShadowMobclickAgent.eventId);
		assertEquals(expected, ShadowMobclickAgent.attributes);
	}

	@Test
	public void eventWithNullSendsNoAttributes() {
		// A JSON null in place of the attributes object selects the onEvent overload that takes no
		// map.
		CordovaHost.exec(activity, "Social", "event", "[\"open\",null]");

		assertEquals("open", ShadowMobclickAgent.eventId);
		assertFalse(ShadowMobclickAgent.withAttributes);
	}

	@Test
	public void unknownActionIsInvalid() {
		String sent = CordovaHost.exec(activity, "Social", "like", "[]");

		// An action Social does not know is answered with INVALID_ACTION (7).
		assertTrue(sent, sent.endsWith("F07 callback sInvalid action"));
	}
}
