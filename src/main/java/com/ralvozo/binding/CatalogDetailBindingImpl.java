/*
 * Drives the catalog detail screen. It maps the inflated views into fields, watches two
 * observables on the view model, and pushes their values into texts, visibility and click
 * handlers. Every change ORs a bit into mDirtyFlags under the instance lock, and requestRebind
 * then schedules executeBindings. That method snapshots and clears the flags and recomputes only
 * the groups whose mask bits are set. setViewModel marks everything that depends on the model,
 * onFieldChange marks just the observable that fired, and invalidateAll at the end of construction
 * forces the first full pass.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class CatalogDetailBindingImpl extends CatalogDetailBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 22 of the bindings array, for views that carry no expression.
     * Slots 0 to 12 come from views tagged in the layout, which is why mapBindings is given a size
     * of 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_rl, 13);
        sViewsWithIds.put(R.id.video, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.coordinatorLayout, 16);
        sViewsWithIds.put(R.id.appbar_layout, 17);
        sViewsWithIds.put(R.id.top_bar, 18);
        sViewsWithIds.put(R.id.iv_note, 19);
        sViewsWithIds.put(R.id.iv_comment, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.bottom_ll, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageButton likeButton;
    @NonNull
    private final android.widget.ImageButton favoriteButton;
    @NonNull
    private final android.widget.TextView commentCountText;
    @NonNull
    private final android.widget.TextView learnCountText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.LinearLayout vipLayout;
    @NonNull
    private final android.widget.ImageButton shareButton;

    /**
     * mapBindings walks root once and fills a 23-slot array of views, which the private
     * constructor unpacks by fixed index.
     */
    public CatalogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because two observables are tracked, matching ids 0 and 1
     * in onFieldChange. Each slot is cast to the exact widget type in the layout, so changing a
     * view's type or position in the layout means updating the index here as well.
     */
    private CatalogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            );
        // Clearing the tag removes the binding marker that mapBindings read from the layout, which
        // leaves the view's tag free for app code.
        this.backButton.setTag(null);
        this.cardView.setTag(null);
        this.likeButton = (android.widget.ImageButton) bindings[11];
        this.likeButton.setTag(null);
        this.favoriteButton = (android.widget.ImageButton) bindings[12];
        this.favoriteButton.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[2];
        this.commentCountText.setTag(null);
        this.learnCountText = (android.widget.TextView) bindings[3];
        this.learnCountText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.vipLayout = (android.widget.LinearLayout) bindings[7];
        this.vipLayout.setTag(null);
        this.shareButton = (android.widget.ImageButton) bindings[9];
        this.shareButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.shareText.setTag(null);
        this.likeText.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the scheduled first pass can touch all
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.curriculum.catalog.CatalogDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.curriculum.catalog.CatalogDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCurriculumLogBean((androidx.databinding.ObservableField<com.ralvozo.bean.CurriculumLogBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowButton(androidx.databinding.ObservableBoolean ViewModelShowButton, int fieldId) {
        // Only field id 0 sets a flag; any other id returns false and causes no rebind. Example: a
        // change here sets 0x1, which only mask 0xd contains, so only the two visibility values
        // are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurriculumLogBean(androidx.databinding.ObservableField<com.ralvozo.bean.CurriculumLogBean> ViewModelCurriculumLogBean, int fieldId) {
        // Sets 0x2, which only mask 0xe contains, so just the text views are refreshed while click
        // commands and visibility are left as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits in mDirtyFlags and schedules another pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local. If it is null, every value below keeps its default of
        // null, false or 0.
        com.ralvozo.ui.curriculum.catalog.CatalogDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelShowButton = null;
        java.lang.String viewModelCurriculumLogBeanTitle = null;
        java.lang.String commentText = null;
        java.lang.String learnText = null;
        androidx.databinding.ObservableField<com.ralvozo.bean.CurriculumLogBean> viewModelCurriculumLogBean = null;
        boolean viewModelShowButtonGet = false;
        int viewModelShowButtonViewVISIBLEViewINVISIBLE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCommentDialogCommand = null;
        com.ralvozo.bean.CurriculumLogBean viewModelCurriculumLogBeanGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSecondTabCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEmptyCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCollectCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogUpdateCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFirstTabCommand = null;
        int viewModelShowButtonViewGONEViewVISIBLE = 0;

        // 0xf is the union of all the masks, so nothing is computed when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers invalidation, a new model, and a change to the boolean itself.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.collectEnabled
                        viewModelShowButton = viewModel.collectEnabled;
                    }
                    // Re-registers slot 0 against the current observable, so replacing the model
                    // moves the listener; a null observable leaves the slot unwatched.
                    updateRegistration(0, viewModelShowButton);


                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowButtonGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showButton.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowButtonViewVISIBLEViewINVISIBLE = ((viewModelShowButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.showButton.get() ? View.GONE : View.VISIBLE
                    viewModelShowButtonViewGONEViewVISIBLE = ((viewModelShowButtonGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The commands are plain fields rather than observables, so they are re-read only on
            // invalidation or a new model (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.commentDialogCommand
                        viewModelCommentDialogCommand = viewModel.commentDialogCommand;
                        // read viewModel.secondTabCommand
                        viewModelSecondTabCommand = viewModel.secondTabCommand;
                        // read viewModel.emptyCommand
                        viewModelEmptyCommand = viewModel.emptyCommand;
                        // read viewModel.collectCommand
                        viewModelCollectCommand = viewModel.collectCommand;
                        // read viewModel.logUpdateCommand
                        viewModelLogUpdateCommand = viewModel.logUpdateCommand;
                        // read viewModel.firstTabCommand
                        viewModelFirstTabCommand = viewModel.firstTabCommand;
                    }
            }
            // Mask 0xe covers a change to the log field, a new model, or invalidation.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.curriculumLog
                        viewModelCurriculumLogBean = viewModel.curriculumLog;
                    }
                    // Slot 1 follows the curriculumLog field of the current model, which matches
                    // case 1 of onFieldChange.
                    updateRegistration(1, viewModelCurriculumLogBean);


                    if (viewModelCurriculumLogBean != null) {
                        // read viewModel.curriculumLog.get()
                        viewModelCurriculumLogBeanGet = viewModelCurriculumLogBean.get();
                    }


                    // If get() returns null, all three strings stay null and the bound texts are
                    // cleared.
                    if (viewModelCurriculumLogBeanGet != null) {
                        // read viewModel.curriculumLog.get().getCommentQtyStr()
                        commentText = viewModelCurriculumLogBeanGet.getCommentQtyStr();
                        // read viewModel.curriculumLog.get().getLearnQtyStrPeople()
                        learnText = viewModelCurriculumLogBeanGet.getLearnQtyStrPeople();
                        // read viewModel.curriculumLog.get().title
                        viewModelCurriculumLogBeanTitle = viewModelCurriculumLogBeanGet.title;
                    }
            }
        }
        // TextViewBindingAdapter.setText skips the update when the text is unchanged, which avoids
        // needless relayout on repeated passes.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, viewModelCurriculumLogBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnCountText, learnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, commentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCurriculumLogBeanTitle);
        }
        // Hands each command to onClickCommand with false as the third argument. With a null
        // model, every command passed here is null.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backButton, viewModelCollectCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cardView, viewModelCommentDialogCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.likeButton, viewModelLogUpdateCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.favoriteButton, viewModelEmptyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareButton, viewModelRefreshCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareText, viewModelSecondTabCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.likeText, viewModelFirstTabCommand, false);
        }
        // Example: when get() returns true, favoriteButton becomes GONE and vipLayout VISIBLE.
        // When it returns false, including with a null model, they become VISIBLE and INVISIBLE
        // respectively.
        if ((dirtyFlags & 0xdL) != 0) {

            this.favoriteButton.setVisibility(viewModelShowButtonViewGONEViewVISIBLE);
            this.vipLayout.setVisibility(viewModelShowButtonViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showButton
        flag 1 (0x2L): viewModel.curriculumLog
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewModel.showButton.get()
        flag 5 (0x20L): viewModel.showButton.get()
        flag 6 (0x40L): !viewModel.showButton.get()
        flag 7 (0x80L): viewModel.showButton.get()
    flag mapping end*/
}
