/*
 * Binds NickNameViewModel to the nickname screen. The nickname text goes into the edit text, the
 * view model's change listener is added to it, and the nickNameEmpty flag sets the save button's
 * enabled state and text color. Dirty bits record what changed: 0x1 nickNameEmpty, 0x2 nickName,
 * 0x4 a new view model, 0x8 invalidateAll. executeBindings reruns the text binding for mask 0xe,
 * the button state for 0xd and the listener for 0xc, so 0x4 and 0x8 refresh all three. The two
 * observables are registered as local fields 0 and 1, and their changes reach onFieldChange.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.ZZZJApp;

import uni.UNI1E9A11C.R;

public class ActivityNickNameBindingImpl extends ActivityNickNameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id; the edit text and button land in slots 1 and 2 through
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;

    public ActivityNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the nickNameEmpty ObservableBoolean and slot 1 for the
        // nickName ObservableField, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.layoutRoot.setTag(null);
        this.etNickName.setTag(null);
        this.saveBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is the invalidate bit, which falls inside every mask (0xc, 0xd, 0xe), so the
                // next pass rebinds all views.
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.user.NickNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ralvozo.ui.user.NickNameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new view model, or null, rebinds the text,
            // listener and button together.
            mDirtyFlags |= 0x4L;
        }
        // Property id 3 is the same id that setVariable routes here, so observers of this binding
        // learn the view model changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for nickNameEmpty, 1 for
        // nickName; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickNameEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickNameEmpty(androidx.databinding.ObservableBoolean ViewModelNickNameEmpty, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the binding dirty; other ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a change made during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelNickNameEmptyGet = false;
        android.text.TextWatcher viewModelChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelNickNameEmpty = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        int rootViewModelNickingR0xffFFFFFF = 0;
        boolean viewModelNickingNameEmpty = false;
        java.lang.String viewModelNickingNameGet = null;
        com.ralvozo.ui.user.NickNameViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means nickNameEmpty changed, the view model changed or all was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nickNameEmpty
                        viewModelNickNameEmpty = viewModel.nickNameEmpty;
                    }
                    // Re-registers slot 0 on the current observable; with a null view model the
                    // value is null and the slot is left without an observable.
                    updateRegistration(0, viewModelNickNameEmpty);


                    // With no view model or a null observable, the value stays false, so the
                    // button below becomes enabled with white text.
                    if (viewModelNickNameEmpty != null) {
                        // read ViewModel.nickNameEmpty.get()
                        viewModelNickNameEmptyGet = viewModelNickNameEmpty.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelNickNameEmptyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.nickNameEmpty.get() ? @color/gray_c7c7c7 : @android:color/white
                    rootViewModelNickingR0xffFFFFFF = androidx.core.content.ContextCompat.getColor(ZZZJApp.getInstance(), viewModelNickNameEmptyGet ? R.color.gray_c7c7c7 : android.R.color.white);
                    // read !(ViewModel.nickNameEmpty.get())
                    viewModelNickingNameEmpty = !viewModelNickNameEmptyGet;
            }

            // The listener is read only when the view model changed or all was invalidated (mask
            // 0xc), not on observable changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.p
                        viewModelChangeListener = viewModel.changeListener;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    // Registration for slot 1 follows the view model's current nickName, so edits
                    // to that observable set bit 0x2 and refresh the text.
                    updateRegistration(1, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read ViewModel.nickName.get()
                        viewModelNickingNameGet = viewModelNickName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or observable, the edit text is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, viewModelNickingNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // addTextChangedListener adds to the edit text's listeners and does not replace them,
            // and this runs on every pass that matches mask 0xc.
            this.etNickName.addTextChangedListener(viewModelChangeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Enabled is the inverse of nickNameEmpty: if it is true, the button is disabled with
            // gray_c7c7c7 text; if false, enabled with white text.
            this.saveBtn.setEnabled(viewModelNickingNameEmpty);
            this.saveBtn.setTextColor(rootViewModelNickingR0xffFFFFFF);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
