/*
 * Implements the phone-binding screen binding: it pushes the view model's title, phone text, text
 * watcher and phone-invalid flag onto the views and pushes them again when those observables
 * change. Shared state is the long mDirtyFlags; setters and change callbacks set bits under a lock
 * and request a rebind, and executeBindings takes and clears the bits, then updates only the views
 * whose masks match. The observables sit in local slots 0 (phoneInvalid), 1 (title) and 2 (phone),
 * and onFieldChange maps each slot back to its bit.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public class BindingPhoneBindingImpl2 extends BindingPhoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by id alone; it lands at index 4 of the bindings array, while
        // indices 0 to 3 are views bound by expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private final android.widget.TextView mboundView1;

    public BindingPhoneBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 5 views, indexed by sViewsWithIds and
        // by the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BindingPhoneBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags used to find these views are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneEdit.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views take the model's state as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone still matches every mask used below (0x1f, 0x18, 0x19, 0x1a, 0x1c),
                // so a full invalidation reruns every branch.
                mDirtyFlags = 0x10L;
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
    /**
     * Bits: 0x1 phoneInvalid changed, 0x2 title changed, 0x4 phone changed, 0x8 view model
     * replaced, 0x10 invalidate all; 0x20 and 0x40 are set only on the local copy in
     * executeBindings. It starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout takes; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.ralvozo.ui.user.BindingPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ralvozo.ui.user.BindingPhoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 lies in every mask below, so a new view model refreshes title, phone, watcher
            // and button state together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while bindings run
            // sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelPhoneInvalid = null;
        boolean viewModelPhoneInvalidGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.ralvozo.ui.user.BindingPhoneViewModel viewModel = this.viewModel;
        boolean viewModelPhoneInvalidViewModelPhoneEmptyBooleanViewColorGray_C7c7c7TypeInt = false;
        int viewModelPhoneInvalidViewModelPhoneEmptyBooleanViewColorGray_C7c7c7ViewColorWhiteTypeColor = 0;
        java.lang.String viewModelTitleGet = null;
        android.text.TextWatcher viewModelPhoneWatcher = null;
        java.lang.String viewModelPhoneGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // The watcher is read only when the model is replaced or everything is invalidated
                // (0x18); a change to an observable alone does not add it again.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.phoneWatcher
                            viewModelPhoneWatcher = viewModel.phoneWatcher;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneInvalid
                            viewModelPhoneInvalid = viewModel.phoneInvalid;
                        }
                        // Registering slot 0 routes later phoneInvalid changes through
                        // onFieldChange to bit 0x1.
                        updateRegistration(0, viewModelPhoneInvalid);

                        if (viewModelPhoneInvalid != null) {
                            // read viewModel.phoneInvalid.get()
                            viewModelPhoneInvalidGet = viewModelPhoneInvalid.get();
                        }

                        if((dirtyFlags & 0x19L) != 0) {
                            // True adds 0x40 and picks the gray color; false adds 0x20 and picks
                            // white.
                            if(viewModelPhoneInvalidGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                            // read viewModel.phoneInvalid.get() ? @color/gray_c7c7c7 : @android:color/white
                            viewModelPhoneInvalidViewModelPhoneEmptyBooleanViewColorGray_C7c7c7ViewColorWhiteTypeColor = ((viewModelPhoneInvalidGet) ? (androidx.core.content.ContextCompat.getColor(com.ralvozo.ZZZJApp.getInstance(), R.color.gray_c7c7c7)) : (androidx.core.content.ContextCompat.getColor(com.ralvozo.ZZZJApp.getInstance(), android.R.color.white)));
                        // read !viewModel.phoneInvalid.get()
                        viewModelPhoneInvalidViewModelPhoneEmptyBooleanViewColorGray_C7c7c7TypeInt = !viewModelPhoneInvalidGet;
                }
                // Example: title changes, onChangeViewModelTitle sets 0x2, 0x2 & 0x1a is nonzero
                // so the title is read again and set, while 0x2 & 0x1c is zero so the phone text
                // is left alone.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        // Slot 2 ties phone changes to bit 0x4.
                        updateRegistration(2, viewModelPhone);

                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs each time the model is replaced or everything is invalidated, adding the
            // model's watcher to the edit field.
            this.phoneEdit.addTextChangedListener(viewModelPhoneWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Enabled with white text when phoneInvalid is false, disabled with gray text when
            // true; a null model or null observable reads as false, so the button is then enabled
            // and white.
            this.submitButton.setEnabled(viewModelPhoneInvalidViewModelPhoneEmptyBooleanViewColorGray_C7c7c7TypeInt);
            this.submitButton.setTextColor(viewModelPhoneInvalidViewModelPhoneEmptyBooleanViewColorGray_C7c7c7ViewColorWhiteTypeColor);
        }
    }
    // dirty flag
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only field id 0 marks the phone bit; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneEmpty(androidx.databinding.ObservableBoolean ViewModelPhoneEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the first argument of each updateRegistration call in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
}
