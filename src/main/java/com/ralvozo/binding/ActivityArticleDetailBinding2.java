/*
 * Binds the article detail screen's views to an ArticleDetailViewModel and an optional
 * ArticleDetailAdapter, using a bit set of dirty flags as the state shared between change
 * callbacks and the rebind pass. The constructor maps the inflated layout into a sixteen-slot
 * array, hands most views to the superclass, keeps six more itself, then asks for a full rebind.
 * Seven view model observables report changes through onFieldChange, and setAdapter and
 * setViewModel report theirs directly; each sets its own flag and leads to a later
 * executeBindings. That pass takes and clears the flags, rereads only the values whose flags are
 * set, re-registers on those observables, and pushes text, visibility, click commands, an image
 * resource and the list adapter to the views.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.CommentBean;
import com.ralvozo.ui.article.ArticleDetailAdapter;
import com.ralvozo.ui.article.ArticleDetailViewModel;
import com.app.utils.ImageBindingAdapters;

public class ActivityArticleDetailBinding2 extends ActivityArticleDetailBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    /**
     * Puts views that have an id but no binding expression into fixed slots 12 to 15 of the
     * bindings array; slots 0 to 11 are filled by mapBindings from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(uni.UNI1E9A11C.R.id.smart_refresh, 12);
        sViewsWithIds.put(uni.UNI1E9A11C.R.id.bottom_ll, 13);
        sViewsWithIds.put(uni.UNI1E9A11C.R.id.toolbar, 14);
        sViewsWithIds.put(uni.UNI1E9A11C.R.id.flVideoContainer, 15);
    }

    // bits 0-6: observed view model fields, 7: adapter, 8: view model, 9: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Six bound views kept by this class in addition to those the superclass holds, each read from
     * a fixed slot of the mapped array.
     */
    private final FrameLayout rootLayout;
    private final ImageButton shareButton;
    private final ImageView errorImage;
    private final LinearLayout bottomLayout;
    private final TextView errorText;
    private final ImageButton refreshButton;

    /**
     * mapBindings walks the root view and fills a sixteen-slot array that the private constructor
     * unpacks; the size must cover slot 15, the highest index used.
     */
    public ActivityArticleDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed up is the number of observable registrations, matching ids 0 to 6 used by
     * updateRegistration and onFieldChange. Each slot index must match the one the layout's tags
     * and sViewsWithIds produced, and each cast must fit that view's type or construction throws
     * ClassCastException.
     */
    private ActivityArticleDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[13]
                , (ImageButton) bindings[8]
                , (FrameLayout) bindings[15]
                , (ImageButton) bindings[7]
                , (RecyclerView) bindings[4]
                , (AppCompatButton) bindings[3]
                , (LinearLayoutCompat) bindings[1]
                , (SmartRefreshLayout) bindings[12]
                , (TextView) bindings[11]
                , (Toolbar) bindings[14]
        );

        // Clears the tags mapBindings used to find each bound view, leaving the views' tags free
        // for other use.
        this.backBtn.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton = (ImageButton) bindings[10];
        this.shareButton.setTag(null);
        this.errorImage = (ImageView) bindings[2];
        this.errorImage.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.errorText = (TextView) bindings[6];
        this.errorText.setTag(null);
        this.refreshButton = (ImageButton) bindings[9];
        this.refreshButton.setTag(null);
        this.shareBtn.setTag(null);
        this.recyclerView.setTag(null);
        this.commentBtn.setTag(null);
        this.bottomBar.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelErrorBtnText((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelNetError((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelArticleBean((ObservableField<ArticleBean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelHideBtn((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelObservableList((ObservableList<CommentBean>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelShowButton((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeViewModelErrorIvRes((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each of the seven handlers sets one bit, from 0x1 for errorBtnText up to 0x40 for
     * errorIvRes, but only for fieldId 0, the id these observables send when their whole value
     * changes; any other property id returns false.
     */
    private boolean onChangeViewModelErrorBtnText(ObservableField viewModelErrorBtnText, int fieldId) {
        if (fieldId == 0) {
            // The monitor guards mDirtyFlags against executeBindings, which reads and clears it
            // under the same lock.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNetError(ObservableBoolean viewModelNetError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArticleBean(ObservableField<ArticleBean> viewModelArticleBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHideBtn(ObservableBoolean viewModelHideBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any add, remove or replace on the comment list arrives with field id 0 and sets 0x10, which
     * makes the next pass rewire the RecyclerView adapter.
     */
    private boolean onChangeViewModelObservableList(ObservableList<CommentBean> viewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowButton(ObservableBoolean viewModelShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorIvRes(ObservableInt viewModelErrorIvRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((ArticleDetailAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((ArticleDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(ArticleDetailAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ArticleDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false and 0; with no view model every read below is skipped and
        // these defaults reach the views.
        ArticleDetailAdapter adapter = mAdapter;
        Object viewModelErrorBtnTextGet = null;
        boolean viewModelNetErrorGet = false;
        String viewModelArticleBeanGetTitle = null;
        int viewModelShowButtonViewVISIBLEViewINVISIBLE = 0;
        int viewModelShowButtonViewGONEViewVISIBLE = 0;
        int viewModelHideBtnViewGONEViewVISIBLE = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind<CommentBean> viewModelItemBinding = null;
        int viewModelNetErrorViewGONEViewVISIBLE = 0;
        int viewModelNetErrorViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEComment = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEBack = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEShare = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelELike = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelECollect = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelErrorBtnClick = null;
        ArticleDetailViewModel viewModel = mViewModel;
        ObservableList<CommentBean> viewModelObservableList = null;
        ArticleBean viewModelArticleBeanGet = null;
        boolean viewModelHideBtnGet = false;
        ObservableBoolean viewModelNetError = null;
        int viewModelErrorIvRes = 0;
        boolean viewModelShowButtonGet = false;
        ObservableInt viewModelErrorIvRes1 = null;
        ObservableField<ArticleBean> viewModelArticleBean = null;
        ObservableField viewModelErrorBtnText = null;
        ObservableBoolean viewModelHideBtn = null;
        ObservableBoolean viewModelShowButton = null;

        // 0x3ff covers all ten flag bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is bit 0 (errorBtnText changed), bit 8 (new view model) or bit 9 (full
            // rebind); each later block uses its own bit plus 0x300 the same way.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorBtnText
                        viewModelErrorBtnText = viewModel.errorBtnText;
                    }
                    // Registers on the current observable under id 0, dropping any earlier one;
                    // with no view model null is registered, so the old observable no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelErrorBtnText);


                    if (viewModelErrorBtnText != null) {
                        // read viewModel.errorBtnText.get()
                        viewModelErrorBtnTextGet = viewModelErrorBtnText.get();
                    }
            }
            // 0x390 also includes bit 7, so setting a new adapter rewires the list even when the
            // comments are unchanged.
            if ((dirtyFlags & 0x390L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.commentItemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.comments;
                    }
                    // Only the list is registered; commentItemBinding is read as a plain field, so
                    // replacing it alone triggers no rebind.
                    updateRegistration(4, viewModelObservableList);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.netError
                        viewModelNetError = viewModel.netError;
                    }
                    updateRegistration(1, viewModelNetError);


                    if (viewModelNetError != null) {
                        // read viewModel.netError.get()
                        viewModelNetErrorGet = viewModelNetError.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelNetErrorGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.netError.get() ? View.GONE : View.VISIBLE
                    viewModelNetErrorViewGONEViewVISIBLE = ((viewModelNetErrorGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.netError.get() ? View.VISIBLE : View.GONE
                    viewModelNetErrorViewVISIBLEViewGONE = ((viewModelNetErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.articleBean
                        viewModelArticleBean = viewModel.article;
                    }
                    updateRegistration(2, viewModelArticleBean);


                    if (viewModelArticleBean != null) {
                        // read viewModel.articleBean.get()
                        viewModelArticleBeanGet = viewModelArticleBean.get();
                    }


                    // A missing view model, an empty ObservableField or a bean with no title all
                    // leave the title null.
                    if (viewModelArticleBeanGet != null) {
                        // read viewModel.articleBean.get().title
                        viewModelArticleBeanGetTitle = viewModelArticleBeanGet.title;
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideBtn
                        viewModelHideBtn = viewModel.hideBtn;
                    }
                    updateRegistration(3, viewModelHideBtn);


                    if (viewModelHideBtn != null) {
                        // read viewModel.hideBtn.get()
                        viewModelHideBtnGet = viewModelHideBtn.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelHideBtnGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.hideBtn.get() ? View.GONE : View.VISIBLE
                    viewModelHideBtnViewGONEViewVISIBLE = ((viewModelHideBtnGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.showButton;
                    }
                    updateRegistration(5, viewModelShowButton);


                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelShowButtonGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.showButton.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowButtonViewVISIBLEViewINVISIBLE = ((viewModelShowButtonGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read viewModel.showButton.get() ? View.GONE : View.VISIBLE
                    viewModelShowButtonViewGONEViewVISIBLE = ((viewModelShowButtonGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorIvRes
                        viewModelErrorIvRes1 = viewModel.errorIvRes;
                    }
                    // errorIvRes stays 0 when the view model or its observable is null, and that 0
                    // is what setSrc receives.
                    updateRegistration(6, viewModelErrorIvRes1);


                    if (viewModelErrorIvRes1 != null) {
                        // read viewModel.errorIvRes.get()
                        viewModelErrorIvRes = viewModelErrorIvRes1.get();
                    }
            }
            // The commands are plain fields, not observables, so they are read only on a new view
            // model or a full rebind; replacing one later has no effect until then.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eComment
                        viewModelEComment = viewModel.commentCommand;
                        // read viewModel.eBack
                        viewModelEBack = viewModel.emptyCommand;
                        // read viewModel.eShare
                        viewModelEShare = viewModel.shareCommand;
                        // read viewModel.eLike
                        viewModelELike = viewModel.likeCommand;
                        // read viewModel.eCollect
                        viewModelECollect = viewModel.collectCommand;
                        // read viewModel.errorBtnClick
                        viewModelErrorBtnClick = viewModel.errorBtnClickCommand;
                    }
            }
        }
        // Click commands are attached only on bits 8 and 9; with no view model each one is passed
        // as null.
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backBtn, viewModelECollect, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareButton, viewModelEShare, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.errorText, viewModelEComment, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.refreshButton, viewModelEBack, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareBtn, viewModelELike, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.commentBtn, viewModelErrorBtnClick, false);
        }
        // showButton true gives shareButton GONE and bottomLayout VISIBLE; false shows shareButton
        // and leaves bottomLayout INVISIBLE, still taking its space.
        if ((dirtyFlags & 0x320L) != 0) {

            this.shareButton.setVisibility(viewModelShowButtonViewGONEViewVISIBLE);
            this.bottomLayout.setVisibility(viewModelShowButtonViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ImageBindingAdapters.setSrc(this.errorImage, viewModelErrorIvRes);
        }
        // netError true gives recyclerView GONE and bottomBar VISIBLE; false, the default with no
        // view model, gives the reverse.
        if ((dirtyFlags & 0x302L) != 0) {

            this.recyclerView.setVisibility(viewModelNetErrorViewGONEViewVISIBLE);
            this.bottomBar.setVisibility(viewModelNetErrorViewVISIBLEViewGONE);
        }
        // The layout manager depends on no model value, so it is set only on a full rebind, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x200L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Rewires the list from the item binding, the comment list and the optional custom
        // adapter; the three trailing nulls leave the library's remaining optional arguments
        // unset.
        if ((dirtyFlags & 0x390L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The errorBtnText value is cast to CharSequence, so the field must hold text or null;
            // any other type throws ClassCastException during this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentBtn, (CharSequence) viewModelErrorBtnTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // hideBtn true removes commentBtn from layout with GONE; false shows it.
            this.commentBtn.setVisibility(viewModelHideBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelArticleBeanGetTitle);
        }
    }
}
