/*
 * Shows one page in a WebView, chosen by the extras that the static buildBundle and
 * buildBundleHtmlData helpers put in the launching Bundle: a page on the app's own host, an
 * outside link, or raw HTML markup. initData copies those extras into the view model, styles the
 * toolbar from the URL, installs the web clients and loads the page, adding device and
 * access-token headers for in-app pages. The activity, which carries the @JavascriptInterface
 * methods intent and file_choose, is handed to WebViewUtils.init only for in-app pages. Those
 * bridge calls arrive off the main thread and are re-posted to the view model's handler before
 * they touch any UI. A link tapped inside an in-app page opens a new instance of this activity
 * instead of navigating in place.
 */
package com.ralvozo.ui.web;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.ConfigBean;
import com.ralvozo.binding.ActivityWebviewBinding;
import com.ralvozo.glide.GlideEngineFactory;
import com.ralvozo.model.ChooseImageEntity;
import com.ralvozo.model.PhotoModel;
import com.ralvozo.ui.article.ArticleDetailActivity;
import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.setting.SettingActivity;
import com.ralvozo.ui.user.UserInfoActivity;
import com.app.utils.WebViewUtils;
import com.app.utils.UserManager;
import com.app.utils.DialogUtils;
import com.app.utils.DateUtils;
import com.app.utils.ImageUploader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ScreenUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni.UNI1E9A11C.R;

/**
 * The view model keeps the parsed extras (url, title, isOtherLink, isHtmlData, intentData), so the
 * web clients and bridge methods can read them after initData has finished.
 */
public class WebviewActivity extends BaseActivity<ActivityWebviewBinding, WebviewViewModel> {

    /**
     * Used by the intent bridge to turn nested object values back into JSON text.
     */
    Gson gson = new Gson();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        // The lines below call getExtras() without a null check, so a launch without extras must
        // end here, before any listener is set or anything is loaded.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }

        // This button does not navigate. It opens the account-deletion confirm, whose buttons
        // AccountDeleteListener handles, and it is made visible only when the title extra equals
        // the deregistration agreement title.
        binding.backButton.setOnClickListener(view -> DialogUtils.dialogConfirm(this, "账户注销确认",
                "账户注销后，您已完成的交易\n将无法处理售后", "暂不注销", "确认注销", new AccountDeleteListener(this)));

        // The current view model field is the fallback, so a missing extra keeps false on a
        // freshly created view model.
        viewModel.isOtherLink = getIntent().getExtras().getBoolean("isOtherLink", viewModel.isOtherLink);


        viewModel.isHtmlData = getIntent().getExtras().getBoolean("isHtmlData", viewModel.isHtmlData);
        viewModel.intentData = getIntent().getExtras().getString("intent_data");
        // The toolbar arrow steps back through the WebView history first and only closes the
        // screen when there is no earlier page, just as onBackPressed does.
        binding.toolbar.setNavigationOnClickListener(view -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();  // goBack()表示返回webView的上一页面
            } else {
                finish();
            }
        });
        // In HTML mode the same intent_data extra holds the markup, so url then contains page
        // content rather than an address, and the contains checks below run against that text.
        viewModel.url.set(getIntent().getExtras().getString("intent_data"));
        viewModel.title.set(getIntent().getExtras().getString("title", ""));

        if ("用户注销协议".equals(viewModel.title.get())){
            binding.backButton.setVisibility(View.VISIBLE);
        }

        // With an empty URL the screen stays open but blank: the toast is shown, and the return
        // skips installing the web clients and loading anything.
        if (StringUtils.isEmpty(viewModel.url.get())) {
            ToastUtils.showShort("链接错误");
            return;
        }

        // Page-specific chrome: the sign-in page hides the toolbar entirely, and the VIP page gets
        // a dark toolbar and status bar with a white title and a white back icon.
        if (viewModel.url.get().contains("signin.html")) {
            binding.toolbar.setVisibility(View.GONE);
        } else if (viewModel.url.get().contains("vip.html")) {
            setLight(false);
            binding.titleText.setTextColor(Color.WHITE);
            binding.toolbar.setBackgroundColor(Color.parseColor("#222222"));
            StatusBarUtil.setColor(this, Color.parseColor("#222222"));
            binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
        }


        // The activity is passed only for in-app pages; for raw HTML or an outside link, null is
        // passed instead.
        WebViewUtils.init(binding.webView, (viewModel.isHtmlData || viewModel.isOtherLink) ? null : this);

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title from the extras wins; the page's own title fills in only when none was
                // given. A null title extra also counts as empty, because getString with a default
                // returns "" for it.
                if (StringUtils.isEmpty(viewModel.title.get())) {
                    viewModel.title.set(title);
                }
            }
        });
        binding.webView.setWebViewClient(new WebViewUtils.DarkThemeWebViewClient(true) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible only once a page has finished loading.
                binding.webView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {


                String url = req.getUrl().toString();

                // 外部链接交给默认处理，其余链接在新页面中打开
                if (viewModel.isOtherLink) {
                    return super.shouldOverrideUrlLoading(view, req);
                } else {
                    // Dark theme is forwarded to the next page as a query parameter. For example,
                    // ".../a.html?device=2" becomes ".../a.html?device=2&theme=1", and ".../b"
                    // becomes ".../b?theme=1".
                    boolean isDark = UserManager.getDarkTheme();
                    KLog.d("webview isDark=" + isDark);
                    if (isDark) {
                        if (url != null) {
                            if (url.contains("?")) {
                                url += "&theme=1";
                            } else {
                                url += "?theme=1";
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", url);
                    // The new screen treats the link as an outside link unless its host exactly
                    // equals the app's host, so any other host, including a subdomain, is loaded
                    // without headers or the bridge. Returning true stops the current WebView from
                    // loading the link itself.
                    bundle.putBoolean("isOtherLink", !"api.learning.example".equals(req.getUrl().getHost()));
                    startActivity(WebviewActivity.class, bundle);
                    return true;
                }
            }
        });

        if (viewModel.isHtmlData) {
            // The markup is loaded with about:blank as its base, so relative links inside it have
            // no site to resolve against.
            binding.webView.loadDataWithBaseURL("about:blank", viewModel.intentData, "text/html", "utf-8", null);
        } else {
            // fixUrl runs only on a non-empty URL here, because the empty case already returned
            // above.
            String url = fixUrl(viewModel.url.get());

            if (viewModel.isOtherLink) {
                KLog.d("url== OtherLink===" + hideToken(url));
                binding.webView.loadUrl(url);
            } else {
                // The headers go only with this first request. Further in-app navigations receive
                // them again because each one opens a new instance of this activity, which builds
                // the headers afresh.
                Map<String, String> headers = new HashMap<>();
                headers.put("device", String.valueOf(2));
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("access-token"))) {
                    headers.put("access-token", SPUtils.getInstance().getString("access-token"));
                }
                // hideToken masks any access-token query value before logging, because buildBundle
                // puts the token in the URL.
                KLog.d("url==" + hideToken(url));
                binding.webView.loadUrl(url, headers);
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    /**
     * Page script calls this with JSON shaped like {"type":..., "value":...}. It runs on a WebView
     * background thread, so all work is posted to the main-thread handler.
     */
    @JavascriptInterface
    public void intent(final String json) {
        KLog.d("intent fun --json:" + json);
        viewModel.handler.post(() -> {

            // Gson reads untyped numbers as Double and nested objects as LinkedTreeMap. value is
            // therefore normalised to a String: 12 becomes "12", 3.7 is truncated to "3", and an
            // object becomes its JSON text. A boolean, an array or a missing value leaves value
            // null.
            Map<String, Object> mapValue = new Gson().fromJson(json, Map.class);
            String type = (String) mapValue.get("type");
            String value = null;
            if (mapValue.get("value") instanceof Double) {
                int i = (int) ((double) mapValue.get("value"));
                value = String.valueOf(i);
            } else if (mapValue.get("value") instanceof String) {
                value = (String) mapValue.get("value");
            } else if (mapValue.get("value") instanceof LinkedTreeMap) {
                LinkedTreeMap<String, Object> t = (LinkedTreeMap<String, Object>) mapValue.get("value");
                value = gson.toJson(t);
            }
            // Switching on a null String throws NullPointerException. This applies to a missing
            // type here, and to a null value in the nested task switch.
            switch (type) {

                // Task values return to MainActivity with an integer extra: 0 for like, share,
                // collect and comment, and 1 for watching a course. This screen is then finished.
                case "task":
                    switch (value) {
                        case "like":
                        case "share_article":
                        case "collect_article":
                        case "comment":
                            Intent intent0 = new Intent(WebviewActivity.this, MainActivity.class);
                            intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //如果实例已经存在，则不会创建新的活动实例
                            intent0.putExtra("intent_data", 0);
                            startActivity(intent0);
                            finish();
                            break;
                        case "watch_course":
                            Intent intent = new Intent(WebviewActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //如果实例已经存在，则不会创建新的活动实例
                            intent.putExtra("intent_data", 1);
                            startActivity(intent);
                            finish();
                            break;
                        // Shows the configured follow-instructions HTML in a new instance of this
                        // screen. Nothing happens when the config or its text is missing.
                        case "attention_wx_mp":
                            ConfigBean configBean = UserManager.getConfig();
                            if (configBean != null && !StringUtils.isEmpty(configBean.mp_follow_desc)) {
                                startActivity(WebviewActivity.class, WebviewActivity.buildBundleHtmlData(configBean.mp_follow_desc, "关注公众号"));
                            }
                            break;
                        case "perfect":
                            startActivity(UserInfoActivity.class);
                            break;
                        case "open_push":
                            startActivity(SettingActivity.class);
                            break;
                    }
                    break;
                // Both collect_course and course_log_id hand the value straight to play as the
                // course log id.
                case "collect_course":
                    viewModel.play(value);
                    break;
                case "course":
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", value);
                    startActivity(CurriculumDetailActivity.class, bundle);
                    break;
                case "back":
                    finish();
                    break;
                case "selectDate":
                    selectDate();
                    break;
                case "course_log_id":
                    viewModel.play(value);
                    break;
                // Here value is the JSON text rebuilt from a nested object. optString returns ""
                // when there is no id, and that empty id is still passed to play.
                case "history":
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        String id = jsonObject.optString("id");
                        viewModel.play(id);
                    } catch (JSONException e) {
                        KLog.e(e);
                    }
                    break;
                // Integer.valueOf needs a plain integer string. A numeric JSON value such as 5
                // arrives as "5" through the Double branch; any other text throws
                // NumberFormatException.
                case "collect_article":
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.id = Integer.valueOf(value);
                    Bundle bundleArticle = new Bundle();
                    bundleArticle.putSerializable("intent_data", articleBean);
                    startActivity(ArticleDetailActivity.class, bundleArticle);
                    break;
            }

        });
    }

    /**
     * Opens a year-month picker running from 30 years ago up to today and sends the chosen month
     * to the page. Calendar months start at 0, so the start date (current year minus 30, month 1,
     * day 1) is 1 February of that year.
     */
    private void selectDate() {
        Calendar startDate = Calendar.getInstance();
        final Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(DateUtils.getYear(new Date()) - 30, 1, 1);
        endDate.set(DateUtils.getYear(new Date()), DateUtils.getMonth(new Date()), DateUtils.getDay(new Date()));
        TimePickerView pvTime = new TimePickerBuilder(WebviewActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String selectTime = DateUtils.date2Str(date, "yyyy年MM月");
                // The month is formatted with the pattern "yyyy年MM月" and passed as a single-quoted
                // string to the page's getPaymentLog function. This callback runs on the UI
                // thread, which evaluateJavascript requires.
                binding.webView.evaluateJavascript("javascript:getPaymentLog('" + selectTime + "')", s -> {
                });
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.sure))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleBgColor(getResources().getColor(R.color.color_activity_bg))//标题背景颜色
                .setDividerColor(getResources().getColor(R.color.gray_efefef_turn_b))
                .setSubmitColor(getResources().getColor(R.color.black_222222))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_222222))//取消按钮文字颜色
                .setTextColorCenter(getResources().getColor(R.color.black_222222))
                .setBgColor(getResources().getColor(R.color.color_activity_bg))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setItemVisibleCount(7)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(3f) //设置两横线之间的间隔倍数
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }


    /**
     * Addresses that already start with "file:" or "http" are kept as they are. Anything else is
     * appended to the app's host with no separator added, so "/views/a.html" becomes
     * "<host>/views/a.html" and a relative path must begin with "/".
     */
    private String fixUrl(String url) {
        if (url != null) {
            if (url.startsWith("file:")) {
                return url;
            } else if (url.startsWith("http")) {
                return url;
            }
        }
        return "https://api.learning.example" + url;
    }

    // 日志中隐藏 access-token
    private static String hideToken(String url) {
        // The match stops at the next '&', so "?device=2&access-token=abc&theme=1" is logged as
        // "?device=2&access-token=***&theme=1".
        return url == null ? null : url.replaceAll("access-token=[^&]*", "access-token=***");
    }

    /**
     * The shorter overloads fill in the defaults: no params, no title, and isOtherLink false.
     */
    public static Bundle buildBundle(String views) {
        return buildBundle(views, null, null, false);
    }

    public static Bundle buildBundle(String views, boolean isOtherLink) {
        return buildBundle(views, null, null, isOtherLink);
    }

    public static Bundle buildBundle(String views, HashMap<String, Object> params) {
        return buildBundle(views, params, null, false);
    }

    public static Bundle buildBundle(String views, HashMap<String, Object> params, boolean isOtherLink) {
        return buildBundle(views, params, null, isOtherLink);
    }

    public static Bundle buildBundle(String views, HashMap<String, Object> params, String title) {

        return buildBundle(views, params, title, false);
    }

    /**
     * A page name that does not start with "http" is expanded to
     * "<host>/views/<name>.html?device=2", followed by "&theme=1" in dark mode, the stored access
     * token, and each param as "&key=value". Params are appended without URL encoding and in
     * HashMap order. For example, "vip" with {id=5} gives
     * ".../views/vip.html?device=2&access-token=...&id=5".
     */
    public static Bundle buildBundle(String views, HashMap<String, Object> params, String title, boolean isOtherLink) {
        Bundle bundle = new Bundle();

        if (!views.startsWith("http")) {
            StringBuilder url = new StringBuilder("https://api.learning.example" + "/views/" + views + ".html");
            url.append("?device=2");
            boolean isDark = UserManager.getDarkTheme();
            KLog.d("webview isDark=" + isDark);
            if (isDark) {
                url.append("&theme=1");
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("access-token"))) {
                url.append("&access-token=").append(SPUtils.getInstance().getString("access-token"));
            }
            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    url.append("&").append(key).append("=").append(params.get(key));
                }
            }
            KLog.d("webview url: " + hideToken(url.toString()));
            bundle.putString("intent_data", url.toString());
        } else {
            bundle.putString("intent_data", views);
        }
        // A null title is stored as is; initData reads it back as "", so the page's own title is
        // then used.
        bundle.putBoolean("isOtherLink", isOtherLink);
        bundle.putString("title", title);
        return bundle;
    }

    /**
     * Marks the Bundle as raw HTML. initData then loads the markup with loadDataWithBaseURL and
     * does not hand the activity to WebViewUtils.init, so the page gets no bridge. isOtherLink
     * stays at its default.
     */
    public static Bundle buildBundleHtmlData(String data, String title) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHtmlData", true);
        bundle.putString("intent_data", data);
        bundle.putString("title", title);
        return bundle;
    }

    @Override
    public void onBackPressed() {
        // Moves back through the WebView history first, and only leaves the screen when there is
        // no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();  // goBack()表示返回webView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The overload without arguments only logs the call; it shows no picker.
     */
    @JavascriptInterface
    public void file_choose() {
        KLog.d("js----file_choose---");
    }


    /**
     * Parses the page's request into a ChooseImageEntity on the main thread and opens the picker
     * sheet. If the JSON cannot be parsed, the exception is swallowed and the page gets no reply
     * at all.
     */
    @JavascriptInterface
    public void file_choose(String json) {
        KLog.d("js----file_choose---" + json);
        viewModel.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ChooseImageEntity entity = viewModel.gson.fromJson(json, ChooseImageEntity.class);
                    showImageDialog(entity);
                } catch (Exception e) {
                    // 参数无法解析时忽略
                }
            }
        });
    }

    /**
     * Builds a bottom sheet with camera, album and cancel rows. Each row reacts only to the first
     * tap in any one second, so a double tap opens a single picker. The chosen media go to
     * ImageUploader, and the result is reported to the page with the request's uuid.
     */
    public AlertDialog showImageDialog(ChooseImageEntity entity) {

        OnResultCallbackListener listener = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> taskList) {
                ImageUploader.getInstance().uploadImage(taskList, viewModel.getLifecycleProvider(), new ImageUploader.UploadCallback() {
                    @Override
                    public void onStart() {
                        viewModel.showDialog();
                    }

                    @Override
                    public void onSuccess(List<PhotoModel> photos) {
                        dismissDialog();
                        // The page is called back only when the request carried a uuid, so a
                        // request without one gets no answer on success or on failure.
                        if (!TextUtils.isEmpty(entity.getUuid())) {
                            List<String> values = new ArrayList<>();
                            for (PhotoModel model : photos) {
                                values.add(model.getImage());
                            }
                            KLog.e(viewModel.gson.toJson(values));
                            // The list is serialized twice. ["a.jpg"] first becomes the text
                            // ["a.jpg"], and the second toJson turns that text into a quoted
                            // JavaScript string literal, so onFileResolve receives the uuid string
                            // and a JSON string.
                            binding.webView.evaluateJavascript("javascript:onFileResolve(" + viewModel.gson.toJson(entity.getUuid()) + "," + viewModel.gson.toJson(viewModel.gson.toJson(values)) + ")", s -> {
                            });
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        if (!TextUtils.isEmpty(entity.getUuid())) {
                            binding.webView.evaluateJavascript("javascript:onFileResolveFail(" + viewModel.gson.toJson(entity.getUuid()) + ")", s -> {
                            });
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        };

        //底部弹出框
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        //点击外围关闭
        builder.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_image, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // The camera row always takes a photo. Cropping and free-style crop depend on the request
        // type being "image", and maxSelectNum comes from the requested quantity.
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById(R.id.ll_camera)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                    dialog.dismiss();
                    // 拍照
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .isGif(false)// 是否开启GIF图片格式
                            .isCamera(true)// 是否显示拍照按钮
                            .isEnableCrop("image".equals(entity.getType()))// 是否裁剪
                            .maxSelectNum(entity.getQty())// 最大选择数量
                            .isCompress("image".equals(entity.getType()))// 是否压缩
                            .freeStyleCropEnabled("image".equals(entity.getType()))// 裁剪框是否可拖拽
                            .minimumCompressSize(648)  // 图片压缩后小于此值大小就不压缩
                            .imageEngine(GlideEngineFactory.createGlideEngine()) // 外部传入图片加载引擎
                            .isCompress(true)// 是否开启压缩
                            .isPageStrategy(true, true)//分页模式
                            .forResult(listener);//结果回调

                }
        );
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById(R.id.ll_album)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                    dialog.dismiss();
                    // 相册
                    PictureSelector.create(this)
                            .openGallery("image".equals(entity.getType()) ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                            .isGif(false)// 是否开启GIF图片格式
                            .isCamera(true)// 是否显示拍照按钮
                            .isEnableCrop("image".equals(entity.getType()))// 是否裁剪
                            .maxSelectNum(entity.getQty())// 最大选择数量
                            .isCompress("image".equals(entity.getType()))// 是否压缩
                            .freeStyleCropEnabled("image".equals(entity.getType()))// 裁剪框是否可拖拽
                            .minimumCompressSize(648)  // 图片压缩后小于此值大小就不压缩
                            .imageEngine(GlideEngineFactory.createGlideEngine()) // 外部传入图片加载引擎
                            .isCompress(true)// 是否开启压缩
                            .isPageStrategy(true, true)//分页模式
                            .forResult(listener);//结果回调

                }
        );


        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById(R.id.cancel_tv)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> dialog.dismiss()
        );

        dialog.show();
        // After show(), the window is anchored to the bottom, given the slide animation style and
        // stretched to the full screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

}
