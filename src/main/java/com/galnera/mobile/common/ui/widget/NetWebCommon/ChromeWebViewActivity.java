/*
 * Abstract full-screen browser activity that loads the "Url" extra in a ReinforceWebView with a
 * bottom bar of five icons: forward, back, close, share and refresh. A WebViewClient keeps every
 * link inside the view and shows the progress overlay when a page starts. When a page finishes, it
 * hides the overlay, refreshes the back and forward icons through webViewStatus, and records the
 * final url for sharing. showProgress and setTime together run a Handler countdown that hides the
 * overlay after about eleven seconds, even if the page never finishes. Scroll callbacks from the
 * WebView slide the bottom bar away or back. Subclasses supply only clickShare, which receives the
 * current url plus the "Title" and "Image" extras.
 */
package com.galnera.mobile.common.ui.widget.NetWebCommon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

public abstract class ChromeWebViewActivity extends Activity {
    private ImageView iv_go;
    private ImageView iv_back;
    private ImageView iv_clear;
    private ImageView iv_share;
    private ImageView iv_refresh;
    /**
     * 因为不知道这个页面所提供的服务是来自于哪个页面，所以需要接收进来的其他页面的中的
     * 标题，内容，图片，url
     */
    private String content;
    /**
     * Value of the "Image" extra, passed unchanged to clickShare; null when the extra is absent.
     */
    private String images;
    /**
     * Starts as the "Url" extra and is overwritten with each finished page's url, so sharing
     * refers to the page that finished last.
     */
    private String Url;
    /**
     * The layout view must be a ReinforceWebView, because the cast in initview and the scroll
     * callback in setwebview depend on it.
     */
    private ReinforceWebView webview;
    private RelativeLayout progressBar;
    private LinearLayout bottom_guide;
    //用于监听网页页面是否在滑动的动画
    public TranslateAnimation ta;
    /**
     * ta hides and ta1 shows the bottom bar, each a 200-pixel vertical slide over 500 ms, and both
     * are rebuilt on every scroll event that passes the thresholds.
     */
    public TranslateAnimation ta1;
    //设置加载进度条加载限时
    private int index = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_web_view);
        //是否显示进度条
        showProgress(true);
        //初始化组件
        initview();
        //webview的自己的状态
        webViewStatus();
        //设置webview的加载，判断是否可以前进，后退，手势返回
        setwebview();

    }

    private void initview() {
        webview = (ReinforceWebView) findViewById(R.id.web_view);
        progressBar = (RelativeLayout) findViewById(R.id.base_progress_bar);
        bottom_guide = (LinearLayout) findViewById(R.id.bottom_guide);
        iv_go = (ImageView) findViewById(R.id.iv_go);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        //设置底部layout
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                PhoneScreenUtils.getInstance(this).getScaleWidth(98));
        // Bar height is scaled from a design value of 98 and pinned to the parent's bottom, which
        // requires a RelativeLayout parent.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottom_guide.setLayoutParams(params);
        //设置底部按钮的参数
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                PhoneScreenUtils.getInstance(this).getScaleWidth(0),
                PhoneScreenUtils.getInstance(this).getScaleWidth(50));
        // One LayoutParams object is shared by all five icons; weight 1 on each splits the bar's
        // leftover width equally among them, and editing params1 later changes every icon at once.
        params1.gravity = Gravity.CENTER_VERTICAL;
        params1.weight = 1;
        //设置按钮的属性的参数
        iv_go.setLayoutParams(params1);
        iv_back.setLayoutParams(params1);
        iv_clear.setLayoutParams(params1);
        iv_share.setLayoutParams(params1);
        iv_refresh.setLayoutParams(params1);
        //当intent能够得到标题等来自前一页面的参数的时候
        if (getIntent().hasExtra("Title")) {
            String Title = getIntent().getStringExtra("Title");
            if (Title != null) {
                content = Title;
            }
        }
        if (getIntent().hasExtra("Image")) {
            String Image = getIntent().getStringExtra("Image");
            if (Image != null) {
                images = Image;
            }
        }
        //判断这个webview中的View显示的是哪个链接中的内容
        if (getIntent().hasExtra("Url")) {
            Url = getIntent().getStringExtra("Url");
            // The client is installed and a page is loaded only when a non-null "Url" extra
            // exists; otherwise the view stays empty and onPageFinished never runs to refresh the
            // icons.
            if (Url != null) {
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loads every requested url in this same view, whatever its scheme, and
                        // returns true, so navigation never leaves for an external app.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        showProgress(false);
                        //webview的自己的状态
                        webViewStatus();
                        Url = url;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        showProgress(true);
                    }
                });
                webview.loadUrl(Url);
            }
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity, so countdown steps run on the
     * main thread; only message 100 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 100:
                    setTime();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One countdown step: while index is 0 or more, it waits one second, decrements index, and
     * posts message 100 to run again. Once index drops below 0, it hides the overlay and resets
     * index to 10. Starting from 10, that takes eleven one-second steps (10, 9, …, 0, -1), so the
     * overlay hides about 11 seconds after the last showProgress(true).
     */
    private void setTime() {
        if (index < 0) {
            showProgress(false);
            index = 10;
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    index--;
                    handler.sendEmptyMessage(100);
                }
            }, 1000);
        }
    }

    private void setwebview() {

        iv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guards keep both arrows inert at either end of the history; webViewStatus
                // swaps their images to match.
                if (webview.canGoForward()) {
                    webview.goForward();
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                }
            }
        });
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webview.reload();
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭这个页面
                ChromeWebViewActivity.this.finish();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the url of the page that finished last, not necessarily the one from the
                // intent, together with the title and image extras; either of those two may be
                // null.
                clickShare(Url, content, images);
            }
        });
        webview.setOnScrollChangedCallback(new ReinforceWebView.OnScrollChangedCallback() {

            @Override
            public void onScroll(int dx, int dy) {
                // Only dy above 5 hides the bar and only dy below -2 shows it; values from -2 to 5
                // leave it unchanged, so small movements do not toggle it.
                if (dy > 5) {
                    // 下滑
                    ta = new TranslateAnimation(0, 0, 0, 200);
                    ta.setDuration(500);
                    bottom_guide.setAnimation(ta);
                    bottom_guide.setVisibility(View.GONE);
                } else {
                    if (dy < -2) {
                        //上滑
                        ta1 = new TranslateAnimation(
                                0, 0, 200, 0);
                        ta1.setDuration(500);
                        bottom_guide.setAnimation(ta1);
                        bottom_guide.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void showProgress(boolean b) {
        // The null check covers the first call from onCreate, which runs before initview assigns
        // progressBar and so has no effect. Hiding does not stop a running countdown, which later
        // just hides the overlay again.
        if (progressBar != null) {
            if (!b) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Removes every pending callback and message and restarts the count at 10, so only
                // one countdown runs and each page start gets the full time.
                handler.removeCallbacksAndMessages(null);
                index = 10;
                setTime();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes one page back in history and finishes only at the first page.
        if (!webview.canGoBack()) {
            finish();
        } else {
            webview.goBack();
        }
    }

    /**
     * 监听每个webview的功能的状态，同时依据是否可以前进，后退做出相应的图标变化
     */
    private void webViewStatus() {

        // Runs once from onCreate after initview and again after every page finish, so the icons
        // reflect the history as of the latest load.
        if (!webview.canGoBack()) {
            iv_back.setImageResource(R.drawable.chrome_webview_backdown);
        } else {
            iv_back.setImageResource(R.drawable.chrome_webview_backselector);
        }
        if (!webview.canGoForward()) {
            iv_go.setImageResource(R.drawable.chrome_webview_godown);
        } else {
            iv_go.setImageResource(R.drawable.chrome_webview_goselector);
        }

    }

    /**
     * 点击分享的按钮的方法,如果事件需要向上下文传递,就必须重写方法.
     */
    public abstract void clickShare(String url, String content, String images);

    public ReinforceWebView getWebview() {
        return webview;
    }

    /**
     * Only replaces the field; the click listeners, scroll callback and WebViewClient stay on the
     * view found in initview.
     */
    public void setWebview(ReinforceWebView webview) {
        this.webview = webview;
    }
}
