/*
 * Binds a news-list fragment to its view model: a recycler of articles in a refresh layout, and an
 * error container with an image and a retry button. Setters and observable callbacks record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings then consumes those bits
 * and updates only the affected views. Bits 1, 2, 4, 8 and 0x10 track netError, hideBtn, the
 * article list, errorBtnText and errorIvRes. Bit 0x20 tracks the adapter, 0x40 the view model and
 * 0x80 a full rebind. Every bound view here is found by tag, so no id table is kept.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.app.utils.ImageBindingAdapters;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.ui.main.content.news.NewsListAdapter;
import com.ralvozo.ui.main.content.news.NewsListFragmentViewModel;

public class FragmentNewsListBinding extends NewsListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageView mIvError;

    /**
     * Every bit is set at first, but the constructor ends in invalidateAll, which narrows this to
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRootLayout;

    @SuppressWarnings("UnusedDeclaration")
    public FragmentNewsListBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // 6 slots cover the RelativeLayout root at 0 and the tagged views at 1 to 5, which the
        // private constructor casts by position.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Like the other four handlers, this marks its bit (here 8, the button text) only for field id
     * 0 and returns false for any other id, so only that change triggers a rebind.
     */
    private boolean onChangeViewModelErrorBtnText(ObservableField<String> errorBtnText, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelErrorIvRes(ObservableInt errorIvRes, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            // 0x10 falls only under the 0xD0 masks, so only the error image is reloaded.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelHideBtn(ObservableBoolean hideBtn, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            // 2 falls only under the 0xC2 masks, the button's visibility.
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelNetError(ObservableBoolean netError, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            // 1 falls only under the 0xC1 masks, the container and refreshLayout visibility pair.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<ArticleBean> observableList, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            // 4 falls under 0xE4, so the article list is passed to the recycler view again.
            mDirtyFlags |= 4L;
        }
        return true;
    }

    // Marks the matching view-model field dirty when one of the registered observables changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots given to updateRegistration in executeBindings: 0
        // netError, 1 hideBtn, 2 articles, 3 errorBtnText, 4 errorIvRes. An unknown slot returns
        // false, so no rebind is triggered.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNetError((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelHideBtn((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<ArticleBean>) object, fieldId);
            case 3:
                return onChangeViewModelErrorBtnText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelErrorIvRes((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings and is the only bit that sets the
            // layout manager, so this forces a complete rebinding.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable final NewsListAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Only the 0xE4 mask holds 0x20, so swapping the adapter rebinds nothing but the
            // recycler view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The adapter is variable 2 and the view model variable 3; anything else is rejected with
        // false.
        if (2 == variableId)
            setAdapter((NewsListAdapter) variable);
        else {
            if (3 != variableId)
                return false;
            setViewModel((NewsListFragmentViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable final NewsListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // With 0x40 every group except the layout-manager step is recomputed from the new view
            // model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private FragmentNewsListBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final java.lang.Object[] bindings) {
        // The 5 here is the count of observable slots; the argument order must match the positions
        // in the bindings array.
        super(bindingComponent, view, 5, (RecyclerView) bindings[5], (AppCompatButton) bindings[3], (LinearLayoutCompat) bindings[1], (SmartRefreshLayout) bindings[4]);
        mRootLayout = (RelativeLayout) bindings[0];
        // Tags that were used to find these views are cleared once the views are held in fields.
        mRootLayout.setTag(null);
        mIvError = (ImageView) bindings[2];
        mIvError.setTag(null);
        recyclerView.setTag(null);
        button.setTag(null);
        container.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(view);
        // Queues the first full bind so the views show the view model's state before any change
        // arrives.
        invalidateAll();
    }

    // Reads the dirty view-model values and pushes them into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0l;
        synchronized (this) {
            // The snapshot and reset happen in one locked step, so bits set by another thread
            // during binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewsListAdapter adapter = this.adapter;
        NewsListFragmentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingViewModelItemBindingOfArticleBean = null;
        Object buttonText = null;
        int errorImageRes = 0;
        int visibility1 = 0;
        int visibility2 = 0;
        int visibility3 = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand retryCommand = null;
        // Each group below reads only what its mask covers; a null view model leaves the locals
        // null, 0 or false, so the views are bound to empty values.
        if ((dirtyFlags & 0xFFL) != 0) {
            if ((dirtyFlags & 0xC1L) != 0) {
                ObservableBoolean viewModelNetError2 = null;
                if (viewModel != null) {
                    viewModelNetError2 = viewModel.netError;
                }
                // Registering under slot 0, or dropping the old registration when it is null,
                // routes later netError changes to onFieldChange case 0.
                updateRegistration(0, viewModelNetError2);
                boolean viewModelNetError = false;
                if (viewModelNetError2 != null) {
                    viewModelNetError = viewModelNetError2.get();
                }
                if ((dirtyFlags & 0xC1L) != 0) {
                    if (viewModelNetError) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the refresh layout and the error
                // container are never visible together.
                visibility2 = viewModelNetError ? 8 : 0;
                visibility3 = viewModelNetError ? 0 : 8;
            }
            if ((dirtyFlags & 0xE4L) != 0) {
                if (viewModel != null) {
                    itemBindingViewModelItemBindingOfArticleBean = viewModel.itemBinding;
                    viewModelObservableList = viewModel.articles;
                }
                // Changes to the registered list itself set bit 4 and hand the list back to the
                // recycler view.
                updateRegistration(2, viewModelObservableList);
            }
            if ((dirtyFlags & 0xC2L) != 0) {
                ObservableBoolean hideBtn2 = null;
                if (viewModel != null) {
                    hideBtn2 = viewModel.hideBtn;
                }
                updateRegistration(1, hideBtn2);
                boolean hideBtn = false;
                if (hideBtn2 != null) {
                    hideBtn = hideBtn2.get();
                }
                if ((dirtyFlags & 0xC2L) != 0) {
                    if (hideBtn)
                        dirtyFlags |= 0x2000L;
                    else
                        dirtyFlags |= 0x1000L;
                }
                // A null hideBtn is read as false, keeping the button shown.
                visibility1 = hideBtn ? 8 : 0;
            }
            if ((dirtyFlags & 0xC0L) != 0 && viewModel != null) {
                // Only a new view model or full invalidation can change this command, hence the
                // 0xC0 mask.
                retryCommand = viewModel.errorBtnClickCommand;
            }
            if ((dirtyFlags & 0xC8L) != 0) {
                ObservableField errorBtnText2 = null;
                if (viewModel != null) {
                    errorBtnText2 = viewModel.errorBtnText;
                }
                updateRegistration(3, errorBtnText2);
                if (errorBtnText2 != null) {
                    // buttonText stays null when the view model has no errorBtnText, and setText
                    // then receives null.
                    buttonText = errorBtnText2.get();
                }
            }
            if ((dirtyFlags & 0xD0L) != 0) {
                ObservableInt errorIvRes2 = null;
                if (viewModel != null) {
                    errorIvRes2 = viewModel.errorIvRes;
                }
                updateRegistration(4, errorIvRes2);
                if (errorIvRes2 != null) {
                    // Without errorIvRes the value passed on stays 0.
                    errorImageRes = errorIvRes2.get();
                }
            }
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            ImageBindingAdapters.setSrc(mIvError, errorImageRes);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The layout manager is attached only under bit 0x80, not on every view-model change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xE4L) != 0) {
            // The item binding and the articles list both come from the view model and are null
            // when it is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(recyclerView, itemBindingViewModelItemBindingOfArticleBean, viewModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            button.setVisibility(visibility1);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, (CharSequence) buttonText);
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(button, retryCommand, false);
        }
        // Example: setting netError to false marks bit 1; the 0xC1 block reads false, giving
        // container 8 (gone) and refreshLayout 0 (visible).
        if ((dirtyFlags & 0xC1L) != 0) {
            container.setVisibility(visibility3);
            refreshLayout.setVisibility(visibility2);
        }
    }
}
