/*
 * Maps the inflated about-screen views into fields and attaches four text views to click commands
 * read from the view model. The constructor collects the views through mapBindings, clears their
 * tags and calls invalidateAll. invalidateAll marks the binding dirty and requests a rebind;
 * setViewModel sets the view-model bit and requests one too. executeBindings then takes a snapshot
 * of mDirtyFlags and clears it. It reads the four commands only when the model is non-null and
 * passes them, or null, to ViewAdapter.onClickCommand. Each method that reads or writes
 * mDirtyFlags does so inside synchronized(this).
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation; starting at -1 sets
     * every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 0 to 4 of the bindings array are the root and the four text views, which carry
        // binding tags. Slots 5 and 6 are the toolbar and version text, located by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.version_tv, 6);
    }

    private final LinearLayoutCompat rootView;

    private final TextView tvFirst;

    private final TextView tvSecond;

    private final TextView tvThird;

    private final TextView tvFourth;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the bindings array size: five tagged views plus two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the binding tag frees the view's tag once mapping has found it; the same is
        // done for each tagged text view below.
        this.rootView.setTag(null);
        this.tvFirst = (android.widget.TextView) bindings[1];
        this.tvFirst.setTag(null);
        this.tvSecond = (android.widget.TextView) bindings[2];
        this.tvSecond.setTag(null);
        this.tvThird = (android.widget.TextView) bindings[3];
        this.tvThird.setTag(null);
        this.tvFourth = (android.widget.TextView) bindings[4];
        this.tvFourth.setTag(null);
        // Stores this binding on the root view so bind(view) can find it later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 is enough because executeBindings tests mask 0x3 and so
                // rereads every command.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id used here for viewModel; any other id returns false, telling the
        // caller this binding has no such variable.
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.setting.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvozo.ui.setting.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending invalidation bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3, then schedules executeBindings so the new commands
        // reach the views.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and nothing here triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while binding sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvozo.ui.setting.AboutViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand goMarketCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand rateCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand userDetailCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand backCommand = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four commands stay null and each text view is handed a
                // null command.
                if (viewModel != null) {
                    // read viewModel.openMarketCommand
                    goMarketCommand = viewModel.openMarketCommand;
                    // read viewModel.rateAppCommand
                    rateCommand = viewModel.rateAppCommand;
                    // read viewModel.userAgreementCommand
                    userDetailCommand = viewModel.userAgreementCommand;
                    // read viewModel.privacyPolicyCommand
                    backCommand = viewModel.privacyPolicyCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text view and command pairs: first→rateApp, second→userAgreement, third→privacyPolicy,
            // fourth→openMarket.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFirst, rateCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSecond, userDetailCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvThird, backCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFourth, goMarketCommand, false);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
