// Stand-in for the ShareSDK sign-in/share SDK (cn.sharesdk): the Weibo platform's name. Not the vendor's code.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
