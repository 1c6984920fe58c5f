/*
 * Shows the page named by the "url" intent extra in a WebView built in code, with progress, error
 * and refresh views from the activity_webview layout. WebPageClient drives page state: it records
 * the last real URL for the refresh button, shows the error panel on load or certificate failures,
 * and routes link taps. On callback pages it exposes JavascriptBridge as "java_obj" and feeds it
 * the body HTML, which is posted as a WebPageEvent before the screen closes; settings links are
 * posted and close the screen the same way. onDestroy empties and detaches the WebView before
 * destroying it.
 */
package com.brirenia.control.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirenia.common.ui.R;

import app.event.WebPageEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.main.Urls;

import java.lang.reflect.Field;

/**
 * Activity页面加载WebView的封装
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    public WebView webView;
    public ProgressBar progressBar;
    public TextView refreshView;
    public LinearLayout errorLayout;
    public String url;
    /**
     * Replaced in onCreate by the "title" extra, which may be null; a page's own title later
     * overrides it through onReceivedTitle.
     */
    public String pageTitle = "";

    /**
     * Last finished page other than about:blank; the refresh button reloads it, and it stays null
     * until some page has finished.
     */
    public String currentUrl;


    /**
     * 通过反射将WebView内部sConfigCallback持有的mWindowManager替换为指定对象
     */
    public void injectWindowManager(WindowManager windowManager) {
        // Walks fields by their internal names; if any is absent on the running platform or
        // sConfigCallback is null, nothing changes and the exception is dropped.
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClazz = field.getType();
            Field field2 = mWebViewCoreClazz.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = field2.getType();
            Field field3 = mBrowserFrameClass
                    .getDeclaredField("sConfigCallback");
            field3.setAccessible(true);
            Object sConfigCallback = field3.get(null);
            if (sConfigCallback == null) {
                return;
            }
            Field field5 = field3.getType().getDeclaredField("mWindowManager");
            field5.setAccessible(true);
            field5.set(sConfigCallback, windowManager);
        } catch (Exception e) {
        }

    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_webview_refreshing) {
            // The error panel is hidden before reloading so the page shows again if the retry
            // succeeds.
            errorLayout.setVisibility(View.GONE);
            Log.i("WebViewActivity", "javascript redirected " + currentUrl);
            webView.loadUrl(currentUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectWindowManager((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE));

        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");

        // Built with the application context and inserted at index 0, so the frame's progress and
        // error views draw above it.
        webView = new WebView(getApplicationContext());
        FrameLayout webViewParent = findViewById(R.id.fl_webview_parent);
        webViewParent.addView(webView, 0);

        progressBar = findViewById(R.id.pb_webview_read);
        refreshView = findViewById(R.id.tv_webview_refreshing);
        errorLayout = findViewById(R.id.ll_webview_error);
        refreshView.setOnClickListener(this);
        if (!TextUtils.isEmpty(pageTitle)) {
            setTitle(pageTitle);
        }
        // With no URL the screen stops here, without settings, clients or a load, but webView
        // exists, so onPause, onResume and onDestroy still work.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(this, "Access address cannot be empty!");
            return;
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());//路径
        webView.getSettings().setAppCacheEnabled(true);//开启缓存功能
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //使用缓存并更新过期缓存
        // This call replaces the previous cache mode, so cached content is used whenever present
        // and the network only on a miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //使用缓存，如果缓存不可用，从网络加载

        //混合内容采用兼容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setLoadsImagesAutomatically(true);

        String loadUrl = url;

        webView.setWebViewClient(new WebPageClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        // Without a network nothing is loaded and no error panel is shown, so the page stays
        // blank.
        boolean hasNetwork = CommonUtil.isNetworkAvailable(this);
        if (hasNetwork) {
            webView.loadUrl(loadUrl);
            Logger.logInfoWithTag("WebViewActivity", "url ---> " + loadUrl, false);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached and emptied before destroy, which is wrapped so a failure there
        // still lets injectWindowManager(null) clear the injected reference and super.onDestroy
        // run.
        ViewGroup viewGroup = (ViewGroup) webView.getParent();
        viewGroup.removeView(webView);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearDisappearingChildren();
        webView.clearAnimation();
        webView.removeAllViews();
        webView.freeMemory();
        try {
            webView.destroy();
        } catch (Throwable e) {
        }
        injectWindowManager(null);

        webView = null;
        super.onDestroy();
    }

    private static boolean isStravaCallbackUrl(String url) {
        // True only for http or https URLs whose host ends with the callback host suffix and whose
        // path starts with the callback prefix, both compared case-insensitively; a URL lacking
        // scheme, host or path, such as a mailto: link with no host, gives false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if (scheme == null || host == null || path == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return host.toLowerCase().endsWith("api.backend.example")
                && path.toLowerCase().startsWith("/strava/stravaback");
    }

    public final class JavascriptBridge {

        /**
         * When false, showSource only logs and the screen stays open.
         */
        public boolean finishOnSource = true;

        public JavascriptBridge(boolean finishOnSource) {
            this.finishOnSource = finishOnSource;
        }

        @JavascriptInterface
        public void showDescription(String str) {
            Logger.logInfo("====>html=" + str, false);
        }

        @JavascriptInterface
        public void showSource(String str) {
            Logger.logInfo("====>html=" + str, false);
            // Empty body text is ignored, so a page with no body content leaves the screen open.
            if (!TextUtils.isEmpty(str) && finishOnSource) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new WebPageEvent(str));
                finish();
            }
        }

    }

    public class WebPageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.logInfo("onPageFinished url:" + url, false);
            // On callback pages the body HTML goes to showSource through "java_obj", which
            // shouldOverrideUrlLoading registered when the link to this page was followed.
            if (isStravaCallbackUrl(url)) {
                view.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('body')[0].innerHTML);");
            }
            // about:blank is skipped so the refresh button never reloads an empty page.
            if (!"about:blank".equals(url)) {
                currentUrl = url;
            }
            progressBar.setVisibility(View.GONE);
            try {
                // Image loading is switched back on if anything turned it off during the load.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {

            errorLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is cancelled on any certificate error and the error panel with its refresh
            // button is shown.
            handler.cancel();
            progressBar.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.logInfo("shouldOverrideUrlLoading url:" + url, false);
            // A link starting with the settings URL is not loaded; it is posted as a WebPageEvent
            // and the screen closes.
            if (url.startsWith(Urls.settingUrl)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new WebPageEvent(url));
                finish();
                return true;
            }
            // The bridge is present only while a callback URL is being followed; any other link
            // removes it, so other pages cannot reach java_obj.
            if (isStravaCallbackUrl(url)) {
                webView.addJavascriptInterface(new JavascriptBridge(true), "java_obj");
            } else {
                webView.removeJavascriptInterface("java_obj");
            }
            //http和https协议在当前WebView中加载
            String protocol = Uri.parse(url).getScheme();
            if (protocol != null) protocol = protocol.toLowerCase();
            // A missing scheme gives null, which matches neither http nor https, so such links are
            // not loaded.
            if ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) {
                webView.loadUrl(url);
            }
            // tel: links open the dialer through startActivity, which this class routes via
            // DeviceHelper.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            // Every other scheme is claimed too and nothing happens, so links are never handed to
            // the system.
            return true;
        }
    }

    /**
     * 添加进度显示
     */
    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The bar is shown on page start and hidden on finish or certificate failure; this
            // only moves its value.
            progressBar.setProgress(progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A page title replaces the one taken from the intent extra.
            if (title != null) {

                // 如果页面中设置了Title，就显示接收到的Title
                setTitle(title);
            }
        }

    }

    @Override
    public void onPause() {
        this.webView.onPause();
        // pauseTimers stops JavaScript timers for every WebView in the process, not only this one;
        // onResume restarts them.
        this.webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        this.webView.onResume();
        this.webView.resumeTimers();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks page history first. A history of exactly two pages whose first is a detail
        // URL closes the screen instead: after opening a detail page and following one link, back
        // leaves the activity rather than returning to the detail page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            WebBackForwardList oWebBackForwardList = webView.copyBackForwardList();
            if (oWebBackForwardList != null && oWebBackForwardList.getSize() == 2
                    && Urls.isDetailUrl(oWebBackForwardList.getItemAtIndex(0).getUrl())) {
                finish();
                return true;
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
