// Stand-in for the ShareSDK sign-in/share SDK (cn.sharesdk): the QQ platform's name. Not the vendor's code.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
