/*
 * Loads a lesson's comments 20 per page into an observable list that itemBinding renders, and
 * toggles likes on single comments. It also inserts comments posted elsewhere, which it receives
 * on the "comment_add" Messenger token, at the top of the list. The fragment sets the public page
 * field and then calls get(), which reports its outcome as refreshEvent codes 1 to 6. After each
 * load, and after each inserted comment, checkListEmpty shows an empty state with a retry action
 * or hides it.
 */
package com.ralvozo.ui.curriculum.catalog.catalog_comment;

import android.app.Application;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.CommentBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CommentApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class CatalogCommentFragmentViewModel extends BaseViewModel {


    /**
     * One-based page number, changed by both the fragment and get().
     */
    public int page = 1;
    public int sortOrder = 1;
    public ObservableField<CurriculumLogBean> curriculumLog = new ObservableField<>();
    public ObservableList<CommentBean> comments = new ObservableArrayList<>();
    public ItemClickListener itemClickListener;
    public CommentItemAdapter commentAdapter;

    /**
     * Renders each CommentBean with item_content_comment, bound to variable id 1.
     */
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_content_comment);
    public CatalogCommentFragmentViewModel(@NonNull Application application) {
        super(application);
        new ObservableInt(0);
        new BindingCommand(() -> {
            if (sortOrder == 1)
                sortOrder = 2;
            else sortOrder = 1;
            Collections.reverse(comments);
        });

        // Only taps on like_tv act here; the adapter also reports delete, row and root taps, and
        // those fall through unhandled.
        itemClickListener = (ItemClickListener<CommentBean>) (v, position, data) -> {
            if (v.getId() == R.id.like_tv) {
                commentLike((TextView) v, data);
            }
        };


        // A null comment is ignored; a new comment goes to index 0 so it appears first, and the
        // empty state is hidden.
        Messenger.getDefault().register(this, "comment_add", CommentBean.class, comment -> {
            if (comment != null) {
                comments.add(0, comment);
                checkListEmpty();
            }
        });
    }


    public SingleLiveEvent<Integer> refreshEvent = new SingleLiveEvent<>();

    /**
     * When the list is empty, shows an error view whose retry resets page to 1 and reloads;
     * otherwise clears it.
     */
    private void checkListEmpty() {
        if (comments == null || comments.size() == 0) {
            showError(0, "暂无评论，点击刷新", () -> {
                page = 1;
                get();
            });
        } else {
            hideError();
        }

    }

    /**
     * On success, flips is_like and moves like_qty by one, then updates the tapped view's icon and
     * text directly. For example, is_like 0 with like_qty 5 becomes 1 and 6 with the pressed icon.
     * Errors leave the bean unchanged.
     */
    private void commentLike(TextView likeTv, CommentBean usMajorSkill) {
        Map map = new HashMap();
        map.put("comment_id", String.valueOf(usMajorSkill.id));
        ApiClient.getInstance().create(CommentApi.class)
                .comment_like(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(collectBeanBaseResponse -> {
                    if (usMajorSkill.is_like == 1) {
                        usMajorSkill.is_like = 0;
                        usMajorSkill.like_qty -= 1L;
                        likeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_def, 0, 0, 0);
                    } else {
                        usMajorSkill.is_like = 1;
                        usMajorSkill.like_qty += 1L;
                        likeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_press, 0, 0, 0);
                    }

                    likeTv.setText(usMajorSkill.getLikeQtyStr());

                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    /**
     * Sends a refreshEvent code that the fragment turns into the matching finish call on the
     * refresh layout. Without curriculumLog there are no comments, so nothing is requested.
     */
    public void get() {
        if (curriculumLog.get() == null) {
            // With no lesson, page 1 ends the refresh with no more data (3), and any later page
            // ends the load-more with no more data (6).
            refreshEvent.setValue(page == 1 ? 3 : 6);
            return;
        }
        Map map = new HashMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        map.put("key_id", String.valueOf(curriculumLog.get().id));
        map.put("type", "course");

        ApiClient.getInstance().create(CommentApi.class)
                .comment_get(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe((Consumer<PageDataModel<CommentBean>>) comment -> {
                    if (page == 1) {
                        // The list is cleared only when page 1 succeeds, so a failed refresh keeps
                        // the previous comments on screen.
                        comments.clear();
                        if (comment.getData() != null && comment.getData().size() != 0) {
                            refreshEvent.setValue(1);
                        } else {
                            refreshEvent.setValue(3);
                        }
                    } else {
                        // A short but non-empty page still reports 4, so "no more data" (6) only
                        // comes from a later request that returns an empty page.
                        if (comment.getData() != null && comment.getData().size() != 0) {
                            refreshEvent.setValue(4);
                        } else {
                            refreshEvent.setValue(6);
                        }
                    }
                    if (comment.getData() != null) {
                        comments.addAll(comment.getData());
                    }
                    checkListEmpty();

                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    // On a failed load-more, page is stepped back so the same page is requested
                    // again next time.
                    if (page == 1) {
                        refreshEvent.setValue(2);
                    } else {
                        page--;
                        refreshEvent.setValue(5);
                    }
                    // After a failed first load with nothing listed, this shows the empty state
                    // with its retry action.
                    checkListEmpty();
                });
    }


}
