/*
 * Builds a share dialog from a title, text, link and optional local image, then opens it. The one
 * link fills the title link, share URL and site URL, and the title is reused as the site name.
 */
package com.galnera.mobile.woke.wokeCommon.control;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareControl {
    public static  void showShare(Context context, String title, String text, String Url, String imagepath){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl跳转链接
        oks.setTitleUrl(Url);
        // text是分享文本
        oks.setText(text);
        // A null or empty image path leaves the image unset, so the share carries only text and
        // links.
        if (!TextUtils.isEmpty(imagepath)){
            // imagePath是图片的本地路径
            oks.setImagePath(imagepath);
        }
        // url分享链接
        oks.setUrl(Url);
        // site是分享此内容的网站名称
        oks.setSite(title);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(Url);
        // 启动分享GUI
        oks.show(context);
    }
}
