/*
 * Holds the state of the article screen and runs its requests through ApiClient. get(show) on page
 * 1 reloads the article, stores it in article and in the header row, then loads comments; on later
 * pages it loads comments only. getCommentList keeps the list as a header row, comment rows and a
 * trailing footer row, and reports each outcome to the activity as a code on loadStateEvent. Like,
 * collect and comment-like calls change the local flags and counts only after the server accepts
 * them, and iconUpdateEvent tells the activity to redraw its icons.
 */
package com.ralvozo.ui.article;

import android.app.Application;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.CommentBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ArticleApi;
import com.ralvozo.api.CommentApi;
import com.app.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import uni.UNI1E9A11C.R;

public class ArticleDetailViewModel extends BaseViewModel {
    /**
     * Current comment page, starting at 1; the activity sets it before calling get(), and a failed
     * load-more steps it back.
     */
    public int page = 1;
    public ArticleDetailActivity.VideoChromeClient chromeClient;
    /**
     * Set by the activity on each share tap and registered with MemberManager there; onDestroy
     * removes it.
     */
    public MemberChangeListener shareCallback;
    /**
     * Read once, when the view model is created.
     */
    public boolean isDarkTheme = UserManager.getDarkTheme();
    public ArticleDetailAdapter commentAdapter;
    public ItemClickListener commentClickListener;
    public ObservableField<ArticleBean> article = new ObservableField<>();
    public ObservableBoolean isRefreshing = new ObservableBoolean(true);     //是否刷新数据
    public ObservableBoolean showButton = new ObservableBoolean(false);
    public me.goldze.mvvmhabit.binding.command.BindingCommand emptyCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(() -> {
    });

    public me.goldze.mvvmhabit.binding.command.BindingCommand likeCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(() -> {//点赞
        articleLike();
    });
    public me.goldze.mvvmhabit.binding.command.BindingCommand collectCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(() -> {//收藏
        articleCollect();
    });
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> iconUpdateEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();      //刷新图标
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> showNoteEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> shareEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.binding.command.BindingCommand shareCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(() -> {
        shareEvent.call();
    });
    /**
     * The comment dialog opens only after an article is present, since commentPut reads its id.
     */
    public me.goldze.mvvmhabit.binding.command.BindingCommand commentCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(() -> {
        if (article.get() != null) {
            showNoteEvent.call();
        }
    });
    public ObservableList<CommentBean> comments = new ObservableArrayList<>();
    /**
     * Sentinel rows told apart by id: 0 is the article header and -1 the list footer, so a real
     * comment with either id would get the header or footer layout.
     */
    CommentBean headerComment = new CommentBean(0L);
    CommentBean footerComment = new CommentBean(-1L);
    /**
     * Chooses each row's layout from the item id, matching the sentinels above.
     */
    public OnItemBind<CommentBean> commentItemBinding = (itemBinding, position, item) -> {
        if (item.id == -1) {
            itemBinding.set(1, R.layout.lay_list_empty_foot);
        } else if (item.id == 0) {
            itemBinding.set(1, R.layout.lay_article_detail_head);
        } else {
            itemBinding.set(1, R.layout.item_content_comment);
        }
    };
    /**
     * 列表加载状态订阅
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> loadStateEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public ArticleDetailViewModel(Application application) {
        super(application);
        new ObservableInt(0);
        // Routes clicks from list rows by view id: back_btn closes the screen, like_tv sends a
        // comment like, tv_delete removes the row from the local list without any request, and
        // other ids do nothing.
        commentClickListener = (ItemClickListener<CommentBean>) (view, position, item) -> {
            if (view.getId() == R.id.back_btn) {
                finish();
            } else if (view.getId() == R.id.like_tv) {
                commentLike((TextView) view, item);
            } else if (view.getId() == R.id.tv_delete) {
                comments.remove(item);
            } else {
                view.getId();
            }

        };

    }

    /**
     * Sends the collect request and, only on success, flips is_collect and adjusts collect_qty, so
     * 0 and 5 become 1 and 6, then signals an icon refresh. On failure nothing local changes and
     * the server message is shown; the cast expects exceptionTransformer to have wrapped the error
     * as a ResponseThrowable.
     */
    private void articleCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(article.get().id));
        ApiClient.getInstance()
                .create(ArticleApi.class)
                .article_collect(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {
                    if (article.get().is_collect == 1) {
                        article.get().is_collect = 0;
                        article.get().collect_qty -= 1;
                    } else {
                        article.get().is_collect = 1;
                        article.get().collect_qty += 1;
                    }
                    iconUpdateEvent.call();
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    /**
     * Same flow as articleCollect, applied to is_like and like_qty.
     */
    private void articleLike() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(article.get().id));
        ApiClient.getInstance()
                .create(ArticleApi.class)
                .article_like(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {
                    if (article.get().is_like == 1) {
                        article.get().is_like = 0;
                        article.get().like_qty -= 1;
                    } else {
                        article.get().is_like = 1;
                        article.get().like_qty += 1;
                    }
                    iconUpdateEvent.call();
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    /**
     * On success the row's TextView is updated directly with the new icon and count text, instead
     * of changing the list.
     */
    private void commentLike(TextView textView, CommentBean item) {
        Map<String, String> map = new HashMap<>();
        map.put("comment_id", String.valueOf(item.id));
        ApiClient.getInstance()
                .create(CommentApi.class)
                .comment_like(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {
                    if (item.is_like == 1) {
                        item.is_like = 0;
                        item.like_qty -= 1;
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_def, 0, 0, 0);
                    } else {
                        item.is_like = 1;
                        item.like_qty += 1;
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_press, 0, 0, 0);
                    }
                    textView.setText(item.getLikeQtyStr());

                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    private void getCommentList() {
        // A first page clears old rows only when there is more than one, then puts the header back
        // at index 0 if it is missing, so a refresh keeps a single header on top.
        if (page == 1) {
            if (comments.size() > 1) {
                comments.clear();
            }
            if (!comments.contains(headerComment)) {
                comments.add(0, headerComment);
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        map.put("key_id", String.valueOf(article.get().id));
        map.put("type", "article");
        ApiClient.getInstance()
                .create(CommentApi.class)
                .comment_get(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {
                    // First-page results report 3 when empty and 1 otherwise; later pages report 6
                    // when empty and 4 otherwise.
                    if (page == 1) {
                        if (model.getData() == null || model.getData().size() == 0) {
                            loadStateEvent.setValue(3);
                        } else {
                            loadStateEvent.setValue(1);
                        }
                    } else {
                        if (model.getData() == null || model.getData().size() == 0) {
                            loadStateEvent.setValue(6);
                        } else {
                            loadStateEvent.setValue(4);
                        }
                    }
                    if (model.getData() != null) {
                        comments.addAll(model.getData());
                    }
                    // Removing and then re-adding the footer keeps one footer, placed after the
                    // rows just appended.
                    comments.remove(footerComment);
                    comments.add(footerComment);

                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    // A failed later page steps page back, so the next load-more asks for the same
                    // page again: page 3 failing returns to 2, and the next load-more requests 3.
                    if (page == 1) {
                        loadStateEvent.setValue(2);
                    } else {
                        page--;
                        loadStateEvent.setValue(5);
                    }
                });
    }

    /**
     * Posts the trimmed comment for the current article behind a progress dialog. On success the
     * server's comment is inserted right after the header; if the header is missing, indexOf gives
     * -1 and the comment goes to index 0.
     */
    public void commentPut(String trim) {
        Map<String, String> map = new HashMap<>();
        map.put("key_id", String.valueOf(article.get().id));
        map.put("type", "article");
        map.put("desc", trim.trim());
        ApiClient.getInstance()
                .create(CommentApi.class)
                .comment_put(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {
                    dismissDialog();
                    ToastUtils.showCustomShortS("评论成功");
                    // Copies the local member's avatar and nickname onto the new comment once; it
                    // neither registers a listener nor touches shareCallback.
                    MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id", 0L), false, intent -> {
                        model.avatar = intent.getAvatar();
                        model.nickname = intent.getNickname();
                        comments.add(comments.indexOf(headerComment) + 1, model);
                    });

                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    /**
     * Loads without the progress dialog; used by refresh, load-more and the comment button.
     */
    public void get() {
        get(false);
    }

    @Override
    public void onDestroy() {
        // The null check covers screens where no share was ever tapped.
        if (shareCallback != null) {
            MemberManager.getInstance().remove(shareCallback);
        }
        super.onDestroy();
    }

    /**
     * Tells the server the article was shared; nothing is sent before the article is loaded, and
     * the response and any error are ignored.
     */
    public void shareResult() {
        if (article.get() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(article.get().id));
        map.put("type", "article");
        ApiClient.getInstance()
                .create(ArticleApi.class)
                .share(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {
                }, throwable -> {
                });
    }

    /**
     * On page 1 fetches the article first and then the comments, which load whether the article
     * request succeeds or fails. On other pages only comments are requested. show only decides
     * whether the progress dialog is shown and dismissed.
     */
    public void get(boolean show) {
        if (page == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(article.get().id));
            ApiClient.getInstance()
                    .create(ArticleApi.class)
                    .article_find(map)
                    .doOnSubscribe(disposable -> {
                        if (show) {
                            showDialog();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(model -> {
                        if (show) {
                            dismissDialog();
                        }
                        article.set(model);
                        // The header row carries the article so its layout can draw the article
                        // itself.
                        headerComment.articleBean = model;
                        iconUpdateEvent.call();
                        getCommentList();


                    }, throwable -> {
                        if (show) {
                            dismissDialog();
                        }
                        KLog.e(((ResponseThrowable) throwable).message);
                        ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                        getCommentList();

                    });
        } else {
            getCommentList();
        }
    }

}
