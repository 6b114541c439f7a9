/*
 * Keeps the tip text and send button in step with three observables on GetVerCodeViewModel: the
 * button label, an enable flag and the phone number. Each source owns one bit in mDirtyFlags.
 * setViewModel, invalidateAll and the observable callbacks set bits and request a rebind, and
 * executeBindings later takes and clears the bits under the object lock, re-reads only the sources
 * whose bits are set and updates only the matching views. updateRegistration subscribes to
 * whichever observable instances the current model holds, so swapping the model moves the
 * listeners too.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.ZZZJApp;
import com.ralvozo.ui.login.GetVerCodeViewModel;

import uni.UNI1E9A11C.R;

public class ActivityGetVerCodeBindingImpl extends ActivityGetVerCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views without expressions to slots 3 to 5 of the bindings array; slots 0 to
        // 2 are the root layout, tip text and send button, taken in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_vercode, 4);
        sViewsWithIds.put(R.id.code_edit, 5);
    }
    /**
     * Pending-work bits: 0x1 button text, 0x2 enable flag, 0x4 phone, 0x8 view model, 0x10 full
     * refresh. The field starts at -1, so work is pending even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final android.widget.TextView tipTv;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton sendBtn;

    public ActivityGetVerCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGetVerCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observables registered in executeBindings
        // under slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.lwjfork.code.CodeEditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tipTv = (android.widget.TextView) bindings[1];
        this.tipTv.setTag(null);
        this.sendBtn = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.sendBtn.setTag(null);
        // The root is tagged with this binding before invalidateAll, so a later lookup on that
        // root finds it; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every branch mask in executeBindings includes
                // 0x10.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 3 is the view model; any other id is left alone and reported back as
            // false, so the caller knows it was not applied.
            if (3 == variableId) {
                setViewModel((GetVerCodeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GetVerCodeViewModel ViewModel) {
        // The model is stored before bit 0x8 is set, so the next pass reads the new reference;
        // notifyPropertyChanged(3) then informs observers of this binding's viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the button text, 1 for the
        // enable flag, 2 for the phone field; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeEnable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(ObservableField<String> ViewModelBtnText, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports from set, marks bit
        // 0x1; returning true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeEnable(ObservableBoolean ViewModelCodeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetStringStringFormatZZZJAppGetInstanceGetStringLogin = null;
        java.lang.String viewModelBtnTextGet = null;
        boolean viewModelCodeEnableGet = false;
        boolean viewModelCodeEnableGetNot = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSendCodeCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnText = null;
        androidx.databinding.ObservableBoolean viewModelCodeEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.ralvozo.ZZZJApp ZZZJAppGetInstance = null;
        com.ralvozo.ui.login.GetVerCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneGet = null;
        int viewModelCodeEnableTextColor = 0;

        // 0x1f covers all five source bits. Each inner mask also includes 0x10 and 0x8, so a full
        // refresh or a model change hits every branch. Example: a lone label change sets 0x1,
        // which matches only 0x19, so only the send button's text is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendButtonText
                        viewModelBtnText = viewModel.sendButtonText;
                    }
                    // With no model, null is registered, which drops the old listener; with a
                    // model, that model's field takes slot 0.
                    updateRegistration(0, viewModelBtnText);


                if (viewModelBtnText != null) {
                    // read viewModel.btnText.get()
                    viewModelBtnTextGet = viewModelBtnText.get();
                }
            }
            // When the enable flag is true the button is disabled and its text gets gray_c7c7c7.
            // When the flag is false, or the model or field is null, the button is enabled with
            // white text. The colors are resolved with ZZZJApp.getInstance() as the context.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewModelCodeEnable = viewModel.sendEnabled;
                    }
                    updateRegistration(1, viewModelCodeEnable);


                if (viewModelCodeEnable != null) {
                    // read viewModel.codeEnable.get()
                    viewModelCodeEnableGet = viewModelCodeEnable.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelCodeEnableGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.codeEnable.get()
                viewModelCodeEnableGetNot = !viewModelCodeEnableGet;


                // read viewModel.codeEnable.get() ? gray_c7c7c7 : white
                viewModelCodeEnableTextColor = ((viewModelCodeEnableGet) ? (ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_c7c7c7)) : (ContextCompat.getColor(ZZZJApp.getInstance(), android.R.color.white)));
            }

            // The send command is a plain field, not an observable, so only a model change or a
            // full refresh (0x18) re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeCommand
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                    }
            }
            // The tip text formats R.string.login_10 with the phone value; with no model or no
            // phone field, null is passed as the format argument.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }


                // read ZZZJApp.getInstance()
                ZZZJAppGetInstance = com.ralvozo.ZZZJApp.getInstance();


                // read ZZZJApp.getInstance().getString(R.string.login_10, viewModel.phone.get())
                viewModelPhoneGetStringStringFormatZZZJAppGetInstanceGetStringLogin = ZZZJAppGetInstance.getString(R.string.login_10, viewModelPhoneGet);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands the command to mvvmhabit's onClickCommand adapter for the send button.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sendBtn, viewModelSendCodeCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTv, viewModelPhoneGetStringStringFormatZZZJAppGetInstanceGetStringLogin);
        }
        // Enabled state and text color depend on the same flag, so they share the 0x1a mask.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.sendBtn.setEnabled(viewModelCodeEnableGetNot);
            this.sendBtn.setTextColor(viewModelCodeEnableTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendBtn, viewModelBtnTextGet);
        }
    }
}
