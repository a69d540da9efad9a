// Stand-in for the ShareSDK share panel (cn.sharesdk.onekeyshare). Not the vendor's code; nothing is posted
// anywhere: show() reports the share in the log (tag OnekeyShare) and in a toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String site;
    private String siteUrl;

    /**
     * Empty in this stub; the public OnekeyShare disables single sign-on through the client app,
     * so authorization goes through a web page.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share title=" + title + " titleUrl=" + titleUrl + " text=" + text + " imagePath="
                + imagePath + " imageUrl=" + imageUrl + " url=" + url + " site=" + site + " siteUrl=" + siteUrl);
        Toast.makeText(context, "分享：" + title, Toast.LENGTH_SHORT).show();
    }
}
