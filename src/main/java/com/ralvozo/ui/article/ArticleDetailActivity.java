/*
 * Shows one article with its comment list and wires the screen to ArticleDetailViewModel. initData
 * seeds the view model with the article from the intent, hooks pull-to-refresh and load-more to
 * the view model's page counter and get(), and observes its events to redraw like and collect
 * icons, open the comment dialog and start a share. initViewObservable maps the view model's
 * load-state codes to refresh-layout finishes and starts the first load with a progress dialog.
 * VideoChromeClient swaps the list for a web page's full-screen video view and flips the screen
 * orientation.
 */
package com.ralvozo.ui.article;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.UMShareAPI;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.binding.ActivityArticleDetailBinding;
import com.ralvozo.datamgr.MemberManager;
import com.app.utils.ShareHelper;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import uni.UNI1E9A11C.R;

@SuppressLint("JavascriptInterface")
public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding, ArticleDetailViewModel> {
    /**
     * Created on the first share tap and reused afterwards, so the share listener is attached only
     * once per activity.
     */
    ShareHelper shareHelper;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_article_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // The article passed as the "intent_data" extra is stored before any request, because
        // get() and the share URL both read its id.
        viewModel.article.set((ArticleBean) getIntent().getExtras().getSerializable("intent_data"));

        viewModel.chromeClient = new VideoChromeClient();
        // The adapter is kept on the view model as well as bound here, and receives the view
        // model's comment click listener.
        binding.setAdapter(viewModel.commentAdapter = new ArticleDetailAdapter(viewModel, viewModel.commentClickListener));
        // Pull-to-refresh resets to page 1, which makes get() reload the article before the first
        // comment page; load-more bumps the page so get() fetches only comments. A failed
        // load-more steps the page back inside the view model.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.get();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page++;
            viewModel.get();
        });
        // Reads the flags after a like, collect or article reload: the view bound as shareBtn
        // shows the like state and the one bound as backBtn shows the collect state, with 1
        // meaning set.
        viewModel.iconUpdateEvent.observe(this, integer -> {
            if (viewModel.article.get().is_like == 1) {
                binding.shareBtn.setImageResource(R.mipmap.ic_detail_parise_press);
            } else {
                binding.shareBtn.setImageResource(R.mipmap.ic_detail_parise);
            }
            if (viewModel.article.get().is_collect == 1) {
                binding.backBtn.setImageResource(R.mipmap.ic_detail_collect_press);
            } else {
                binding.backBtn.setImageResource(R.mipmap.ic_detail_collect);
            }
        });
        viewModel.showNoteEvent.observe(this, aVoid -> showAddNoteDialog());
        viewModel.shareEvent.observe(this, integer -> {
            // Built for this activity and kept on the view model, which hands it to
            // MemberManager.remove in onDestroy. The one from an earlier tap is removed first.
            MemberManager.getInstance().remove(viewModel.shareCallback);
            // Runs with the member chosen by select; the share link carries that member's id as
            // uid and the current article id, for example member 7 and article 42 give uid=7 and
            // article_id=42.
            viewModel.shareCallback = intent -> {
                String shareurl = "https://api.service.example/views/article.html?device=2" +
                        "&uid=" + intent.getId() + "&article_id=" + viewModel.article.get().id;
                if (shareHelper == null)
                    shareHelper = new ShareHelper(this).setUmShareListener(new ArticleShareListener(this));
                shareHelper.share(binding.refreshLayout, shareurl, viewModel.article.get().image, viewModel.article.get().title, viewModel.article.get().desc);
            };
            // The member id comes from preferences and is 0 when none is stored.
            MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id", 0L), viewModel.shareCallback);
        });
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // RecyclerView reports only deltas, so the total vertical scroll is kept by summing each
        // dy. Once the sum passes the dp_200 dimension the toolbar turns opaque and the title
        // shows, and scrolling back under it reverses this. For example, with a threshold of
        // 400px, scrolls of 150 and 150 stay transparent and a further 150 switches at 450.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollOffset = 0;
            private float scrollThreshold = getResources().getDimension(R.dimen.dp_200);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                KLog.d("offset ==" + scrollOffset);
                if (scrollOffset > scrollThreshold) {
                    binding.toolbar.setBackgroundResource(R.color.color_activity_bg);
                    binding.titleTv.setAlpha(1);

                    // In dark theme ic_back_w is used in both states; in light theme the icon
                    // changes between ic_back and ic_back_white.
                    if (viewModel.isDarkTheme) {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
                    } else {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
                    }
                } else {
                    binding.titleTv.setAlpha(0);
                    binding.toolbar.setBackgroundResource(android.R.color.transparent);
                    if (viewModel.isDarkTheme) {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
                    } else {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_white);
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Codes come from the view model's getCommentList: 1 to 3 end a refresh (success, failure,
        // empty first page) and 4 to 6 end a load-more (success, failure, no more data).
        viewModel.loadStateEvent.observe(this, integer -> {
            switch (integer) {
                case 1://请求完成，刷新成功
                    binding.refreshLayout.finishRefresh(true);
                    break;
                case 2://请求失败
                    binding.refreshLayout.finishRefresh(false);
                    break;
                case 3://显示空页面
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    break;
                case 4://请求完成，加载成功
                    binding.refreshLayout.finishLoadMore(true);
                    break;
                case 5://请求失败
                    binding.refreshLayout.finishLoadMore(false);
                    break;
                case 6://显示加载完毕状态
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
                default:
                    break;

            }
        });
        // Tapping the comment button reloads from page 1, article included.
        binding.commentBtn.setOnClickListener(view -> {
            viewModel.page = 1;
            viewModel.get();
        });
        // The first load shows the progress dialog and relies on initData having already stored
        // the article, since get(true) reads its id.
        viewModel.get(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, so share flows that return through
        // onActivityResult reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the window flags in step with orientation: landscape hides the status bar and
        // portrait restores it. The opposite flag is cleared first, so the two are never set
        // together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                //取消全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                //设置全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * Flips between portrait and landscape based on the current orientation, so entering and
     * leaving full-screen video each call it once to switch over and back.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("ToVmp", "横屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }


    /**
     * Builds a bottom-anchored, full-width comment dialog whose confirm button posts through
     * viewModel.commentPut, which trims the text.
     */
    private void showAddNoteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_comment, null);
        EditText noteEt = view.findViewById(R.id.comment_et);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // throttleFirst keeps only the first tap in each 300 ms window, so a double tap does not
        // post twice. Empty input keeps the dialog open with a toast; whitespace-only text passes
        // this check and is trimmed later by commentPut.
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById(R.id.sure_btn)).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (noteEt.getText().length() == 0) {
                ToastUtils.showCustomShortW("请输入评论内容");
                return;
            }
            dialog.dismiss();
            viewModel.commentPut(noteEt.getText().toString());

        });
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById(R.id.cancel_btn)).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            dialog.dismiss();
        });
    }

    /**
     * Handles a web page's full-screen request: the page's custom view replaces the list inside
     * containerLayout and the orientation flips; hiding it reverses both.
     */
    public class VideoChromeClient extends WebChromeClient {
        @Override
        public void onHideCustomView() {//退出全屏
            Log.i("ToVmp", "onHideCustomView");
            fullScreen();
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.GONE);
            // Removing the old view leaves the container empty for the next full-screen request.
            binding.containerLayout.removeAllViews();
            super.onHideCustomView();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {//进入全屏
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            binding.refreshLayout.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.containerLayout.addView(view);
            super.onShowCustomView(view, callback);
        }
    }
}
