// Stand-in for the ShareSDK sign-in/share SDK (cn.sharesdk): what a Platform reports to. Not the vendor's code.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
