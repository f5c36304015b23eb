/*
 * Two Cordova actions: "shareSocial" reads a URL, text and image URL, then on the UI thread sets
 * up the Umeng share service for WeChat friends, WeChat Moments and Sina Weibo and opens its share
 * menu. "event" records a Umeng analytics event, with attributes when the second argument is a
 * JSON object. Unknown actions return false.
 */
package cn.tortevio.auchandrive.pluginfunction;

import JsonHelper.JsonHelper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.tortevio.auchandrive.R;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Social extends CordovaPlugin {

	/**
	 * One share service per plugin instance; each share call configures it again.
	 */
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	@Override
	public boolean execute(String action, JSONArray args,final  CallbackContext callbackContext)
			throws JSONException {

		if (action.equals("shareSocial")) {
			Log.d("info", "进入分享画面1***************");
			final String url = args.getJSONObject(0).getString("shareURL");
			final String shareText = args.getJSONObject(0).getString("shareText");
			final String imageUrl = args.getJSONObject(0).getString("productImage");
			// The share menu is UI work, so it runs on the UI thread; success is sent right after
			// openShare is called, not when the user finishes sharing.
			cordova.getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					shareSocial("", url, shareText, imageUrl, "", callbackContext);
					callbackContext.success(new JSONObject());
				}
			});

		} else if ("event".equals(action)) {
			Activity activity = cordova.getActivity();
			
			String eventId = args.getString(0);
			Object obj = args.get(1);
			// A JSON null second argument prints as "null", so the event is logged without
			// attributes; otherwise the object goes through JsonHelper.toMapString as the
			// attributes.
			if("null".equals(obj.toString()) || obj == null){
				MobclickAgent.onEvent(activity, eventId);
			}else{
				MobclickAgent.onEvent(activity, eventId, JsonHelper.toMapString(args.getJSONObject(1)));
			}
		} else {
			return false;
		}

		return true;
	}

	private void shareSocial(final String description, final String url,
			final String shareText, final String imageUrl,
			final String imageData,final CallbackContext callbackContext) {
		// A null or empty URL skips sharing entirely, but run() still sends success to the caller.
		if (url == null || url.length() <= 0) {
			return;
		}

		Log.d("info", "进入分享画面2***************");

		final Context context = cordova.getActivity();

		/** 取消腾讯微博的分享 */
		mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
		UMImage umImg;
		// With no image URL, the app's bundled icon is used as the picture.
		if (imageUrl != null && !imageUrl.isEmpty()) {
			umImg = new UMImage(context, imageUrl);
		} else {
			umImg = new UMImage(context,
					R.drawable.icon);
		}

		// The generic text is the share text followed by the URL on a new line; the WeChat
		// contents below carry title, text, link and image separately.
		mController.setShareContent(shareText + "\r\n" + url);
		mController.setShareMedia(umImg);

		String appID = "YOUR_WECHAT_APP_ID";
		String appSecret = "YOUR_WECHAT_APP_SECRET";
		// 添加微信好友
		UMWXHandler wxHandler = new UMWXHandler(
				cordova.getActivity(), appID, appSecret);
		wxHandler.addToSocialSDK();

		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle(shareText);
		weixinContent.setShareContent(shareText);
		weixinContent.setTargetUrl(url);
		weixinContent.setShareImage(umImg);

		mController.setShareMedia(weixinContent);

		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(
				cordova.getActivity(), appID, appSecret);
		// This second handler is marked for Moments, while the first one targets a friend chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		final CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setTitle(shareText);
		circleMedia.setShareContent(shareText);
		circleMedia.setTargetUrl(url);
		circleMedia.setShareImage(umImg);

		mController.setShareMedia(circleMedia);

		// 设置新浪SSO handler
		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		// 弹出分享菜单
		mController.openShare(cordova.getActivity(), false);

	}


}
