package com.mobile.colorful.woke.employer.control;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 分享管理
 */

public class ShareControl {

    /**
     * @param context  上下文
     * @param title    分享的标题
     * @param content  分享的内容
     * @param url      分享的链接
     * @param filePath 分享的本地图片路径，为空时不设置图片
     */
    public static void showShare(Context context, String
            title, String content, String url, String filePath) {
        // A new OnekeyShare is built on every call, so no settings carry over between shares. The
        // same url is used for titleUrl, url and siteUrl.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle(title);

        //titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        //分享文本
        oks.setText(content);
        //分享本地图片

        if (!TextUtils.isEmpty(filePath))
            oks.setImagePath(filePath);
        //微信分享url
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(title);
        //site是分享此内容的网站地址。
        oks.setSiteUrl(url);
        // This call comes after every setter, so the share panel opens with the full setup above.
        oks.show(context);
    }
}
