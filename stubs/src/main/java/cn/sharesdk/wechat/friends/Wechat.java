// Stand-in for the ShareSDK sign-in/share SDK (cn.sharesdk): the WeChat platform's name. Not the vendor's code.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
