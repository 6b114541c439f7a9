/*
 * Sets up WebViews that show HTML content and turns taps on images in the page into native
 * screens. buildHtmlData and buildPaddingHtmlData wrap an HTML fragment in a style that stretches
 * images to full width. init applies the WebSettings. initWebViewDarkTheme adds a
 * DarkThemeWebViewClient, which injects getImages and registerImageClickAction on page start and
 * finish. Those handlers send each image tap to a shop-preview, course-preview or image-preview
 * URL. shouldOverrideUrlLoading catches these URLs and launches an activity, so the injected
 * script and the prefix parsing must agree.
 */
package com.app.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvozo.ZZZJApp;
import com.ralvozo.model.PhotoModel;
import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.ui.photodetails.PhotoDetailsActivity;
import com.ralvozo.ui.web.WebviewActivity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ScreenUtils;

public class WebViewUtils {

    /**
     * Only joins strings. data is inserted as-is with no escaping, and a null data becomes the
     * literal text "null" through StringBuilder.append.
     */
    public static String buildHtmlData(String data) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<html>")
                .append("<header>")
                .append("<style type=\"text/css\"> img {width:100%;height:auto;}body {word-wrap:break-word;}</style>")
                .append("</header>")
                .append(data)
                .append("</html>");
        return stringBuilder.toString();
    }

    //加边距,图片自动缩放
    public static String buildPaddingHtmlData(String data) {
        int padding = ScreenUtils.dip2px(ZZZJApp.getInstance(), 5);
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:" + padding + "px;margin-left:" + padding + "px;" +
                "word-wrap:break-word;}</style>");
        String source = "<html><header>" + stringBuilder.toString() + "</header>" + data + "</html>";
        return source;
    }

    @SuppressLint("JavascriptInterface")
    @android.webkit.JavascriptInterface
    public static void init(WebView webView, Object javascriptInterface) {
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings settings = webView.getSettings();
        //允许加载本地文件
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置支持javascript
        settings.setJavaScriptEnabled(true);
        //打开数据库功能
        settings.setDatabaseEnabled(true);
        //开启缓存功能
        settings.setAppCacheEnabled(true);
        //DOM Storage
        settings.setDomStorageEnabled(true);
        //设置不阻塞网络图片
        settings.setBlockNetworkImage(false);
        //适应内容大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //设置宽视图port
        settings.setUseWideViewPort(javascriptInterface != null);
        settings.setLoadWithOverviewMode(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (javascriptInterface != null)
            webView.addJavascriptInterface(javascriptInterface, "android");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //禁止捏合放大缩小
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    /**
     * getImages returns every img src with a '*' after each one. registerImageClickAction puts an
     * onclick on every img present at the time it runs. An image whose parent has an href goes to
     * shop-preview with that href. Otherwise, a title containing "course" goes to course-preview
     * with the title, and any other image goes to image-preview with its src. Images added later
     * get no handler until this runs again.
     */
    public static void setImageListener(WebView webView) {
        KLog.d("setImageListener");
        webView.evaluateJavascript("function getImages(){var objs = document.getElementsByTagName(\"img\");var imgScr = '';for(var i=0;i<objs.length;i++){imgScr = imgScr + objs[i].src + '*';};return imgScr;};", null);
        // 来调用js代码
        webView.evaluateJavascript("function registerImageClickAction(){\n" +
                "            var imgs=document.getElementsByTagName('img');\n" +
                "            var length=imgs.length;\n" +
                "            for(var i=0;i<length;i++) {\n" +
                "                img = imgs[i];\n" +
                "                img.onclick = function () {\n" +
                "                    var url = this.parentNode.getAttribute('href');\n" +
                "                    if(!url){\n" +
                "                        if (this.title.includes('course')) {\n" +
                "                            window.location.href = 'course-preview:' + this.title\n" +
                "                        } else {\n" +
                "                            window.location.href = 'image-preview:' + this.src\n" +
                "                        }\n" +
                "                    }else{\n" +
                "                        window.location.href = 'shop-preview:' + url\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        }", null);

        webView.evaluateJavascript("registerImageClickAction()", null);
    }

    @SuppressLint("JavascriptInterface")
    public static void initWebViewDarkTheme(WebView mWebView) {
        init(mWebView, null);
        KLog.d("initWebViewDarkTheme");
        mWebView.setWebViewClient(new DarkThemeWebViewClient());
        mWebView.setBackgroundColor(0);
    }

    /**
     * loadInPlace decides what happens to ordinary links. When true, they load in the same
     * WebView; when false, which the no-argument constructor uses, nothing opens.
     */
    public static class DarkThemeWebViewClient extends WebViewClient {
        boolean loadInPlace = false;

        public DarkThemeWebViewClient() {
        }

        public DarkThemeWebViewClient(boolean loadInPlace) {
            this.loadInPlace = loadInPlace;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            KLog.d("onPageStarted");
            if (UserManager.getDarkTheme()) {
                view.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.webkitTextFillColor='#ffffff'};getSub();");
            }
            view.loadUrl("javascript:" +
                    "var meta = document.createElement('meta'); " +
                    "meta.setAttribute('name', 'viewport'); " +
                    "meta.setAttribute('content', 'width=device-width'); " +
                    "document.getElementsByTagName('head')[0].appendChild(meta)");
            setImageListener(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KLog.d("img=" + url);

            if (url.startsWith("shop-preview:")) {
                String shopUrl = url.substring(13);
                Intent intent = new Intent(view.getContext(), WebviewActivity.class);
                intent.putExtras(WebviewActivity.buildBundle(shopUrl, true));
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("course-preview:")) {
                // Strips the 15-character "course-preview:" prefix and then the first 7 characters
                // of the image title. For example, "course-preview:course:42" gives "course:42"
                // and then "42". A title shorter than 7 characters makes the second substring
                // throw.
                String courseId = url.substring(15);
                KLog.d("shouldOverrideUrlLoading==courseId===" + courseId);
                courseId = courseId.substring(7);
                KLog.d("shouldOverrideUrlLoading==courseId===" + courseId);
                Bundle intent = new Bundle();
                intent.putSerializable("intent_data", courseId);
                Intent gameIntent = new Intent(view.getContext(), CurriculumDetailActivity.class);
                gameIntent.putExtras(intent);
                view.getContext().startActivity(gameIntent);
                return true;
            } else if (url.startsWith("image-preview:")) {
                // Strips the 14-character prefix to get the tapped image's src, then asks the page
                // for every image source to build a gallery.
                String curImg = url.substring(14);
                KLog.d("onReceiveValue==curImg==" + curImg);
                view.evaluateJavascript("getImages()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        try {
                            // evaluateJavascript delivers the result JSON-encoded, so a string
                            // arrives in double quotes, which substring(1, length - 1) removes.
                            // For images a.png and b.png, "\"a.png*b.png*\"" becomes a.png*b.png*,
                            // and split drops the trailing empty piece to leave a.png and b.png. A
                            // page with no images returns an empty string, which has no '*', so
                            // nothing opens.
                            if (s != null && s.contains("*")) {
                                KLog.d("onReceiveValue==" + s);
                                String results = s.substring(1, s.length() - 1);
                                KLog.d("onReceiveValue==" + results);
                                String[] urls = results.split("\\*");
                                if (urls.length > 0 && urls[0].length() > 0) {
                                    KLog.d("onReceiveValue==urls==" + urls);
                                    ArrayList<PhotoModel> photoModels = new ArrayList<>();
                                    int position = 0;
                                    // The gallery position is the last index whose URL equals the
                                    // tapped src. If none matches, it stays 0 and the gallery
                                    // opens on the first image.
                                    for (int i = 0; i < urls.length; i++) {
                                        String url = urls[i];
                                        KLog.d("onReceiveValue==url==" + url);
                                        KLog.d("onReceiveValue==curImg==" + curImg);
                                        if (url.equals(curImg)) {
                                            position = i;
                                        }
                                        photoModels.add(new PhotoModel(0, 0, url));
                                    }
                                    KLog.d("onReceiveValue==uphotoModels==" + photoModels.toString());
                                    Bundle intent = new Bundle();
                                    intent.putSerializable("intent_data", photoModels);
                                    KLog.d("onReceiveValue==position==" + position);
                                    intent.putInt("position", position);
                                    Intent gameIntent = new Intent(view.getContext(), PhotoDetailsActivity.class);
                                    gameIntent.putExtras(intent);
                                    view.getContext().startActivity(gameIntent);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception is only logged, and the tap then has no visible
                            // effect.
                            KLog.e(e.getMessage() + "");
                        }
                    }
                });
                return true;
            }
            // Links without a known prefix load in place only when loadInPlace is set.
            if (loadInPlace) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            KLog.d("onPageFinished");
            setImageListener(view);
            if (UserManager.getDarkTheme()) {
                view.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.webkitTextFillColor='#ffffff'};getSub();");

            }
        }

    }
}
