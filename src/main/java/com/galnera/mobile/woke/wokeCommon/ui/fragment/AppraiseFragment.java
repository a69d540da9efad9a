/*
 * Hosts the appraisal web page for one talentServerId in a WebView and gives the page a Toast
 * bridge. The id and appName arrive through the two-argument constructor, which also copies them
 * into the arguments bundle so onCreate can restore them after the system recreates the fragment.
 * onViewCreated then builds the URL from an encoded credential, the id, and fixed type and orderid
 * values, sets up the WebView and loads the page.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.AppLoginRedirectModel;
import com.galnera.mobile.woke.wokeCommon.utils.Base64CoderUtils;

/**
 * 项目名称：WOKE
 * 类描述：评价
 */
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public abstract class AppraiseFragment extends Fragment {
    private WebView appraise_web;
    private String path;
    // Public, but onCreate overwrites it from the arguments, so a value assigned directly after
    // construction is replaced by the one that was passed to the constructor.
    public String appName;
    private Integer talentServerId;

    /**
     * The system recreates the fragment through this constructor; talentServerId and appName then
     * come back from the arguments in onCreate.
     */
    public AppraiseFragment() {
    }

    public AppraiseFragment(Integer talentServerId, String appName) {
        this.talentServerId = talentServerId;
        this.appName = appName;
        // The keys "talentServerId" and "appName" must match the ones onCreate reads.
        Bundle arguments = new Bundle();
        arguments.putSerializable("talentServerId", talentServerId);
        arguments.putString("appName", appName);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the no-argument constructor was used without
        // setArguments; the fields then keep their current values.
        if (getArguments() != null) {
            talentServerId = (Integer) getArguments().getSerializable("talentServerId");
            appName = getArguments().getString("appName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.fragment_appraise, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        AppLoginRedirectModel appLoginRedirectModel = new AppLoginRedirectModel();
        appLoginRedirectModel.setUserId(Integer.valueOf(BasicsParams.getInstance(getActivity()).getUserId()));
        appLoginRedirectModel.setAppName(appName);
        appLoginRedirectModel.setToken(BasicsParams.getInstance(getActivity()).getToken());

        // The credential is the JSON of user id, appName and token, encoded by Base64CoderUtils.
        // The query then adds talentServerId and the fixed pair type=AppraiseFragment and
        // orderid=0; for id 12 the tail reads &talentServerId=12&type=AppraiseFragment&orderid=0.
        path = CompanyNetworkManager.BASE_URL_1 + "app/appraise?credential=" + Base64CoderUtils.encodeString(GsonUtils.toJson(appLoginRedirectModel));
        path += "&talentServerId=" + talentServerId ;
        path += "&type=AppraiseFragment&orderid=0";

        appraise_web = view.findViewById(R.id.appraise_web);
        appraise_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        appraise_web.getSettings().setJavaScriptEnabled(true);
        appraise_web.getSettings().setAppCacheEnabled(true);
        appraise_web.getSettings().setDomStorageEnabled(true);
        // The page reaches JavaScriptObject as "AppraiseFragment"; it is registered before loadUrl
        // so it is already available on the first load.
        appraise_web.addJavascriptInterface(new JavaScriptObject(getActivity()), "AppraiseFragment");
        appraise_web.loadUrl(path);
        appraise_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links stay in this WebView and count as handled; other schemes return false,
                // so the WebView handles them itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {

            }
        });
    }

    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context context) {
            this.mContxt = context;
        }

        @JavascriptInterface
        public void Toast(String msg) {
            // Shows the page's text as a short toast, using the Activity captured when the bridge
            // was created.
            Toast.makeText(mContxt, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
