/*
 * Binds the phone-verification-code screen, where a view-model's button label, send flag and phone
 * number drive a hint text and a send button. Each observable change or view-model swap ORs a bit
 * into mDirtyFlags and requests a rebind: 0x1 is the label, 0x2 the send flag, 0x4 the phone, 0x8
 * the view-model and 0x10 a full refresh. executeBindings then takes and clears those bits and
 * refreshes only the views whose mask meets them. Its updateRegistration calls attach listeners to
 * whatever observables the current view-model holds, and that is what makes later onFieldChange
 * calls arrive.
 */
package com.ralvozo.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lwjfork.code.CodeEditText;
import com.ralvozo.ZZZJApp;
import com.ralvozo.ui.user.BindingPhoneVerCodeViewModel;

import uni.UNI1E9A11C.R;

public class BindingPhoneBindingImpl extends ActivityBindPhoneVerCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the toolbar and code-edit ids to slots 3 and 4; slots 0 to 2 hold the root and the
        // two views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.code_edit, 4);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final AppCompatButton sendCodeButton;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public BindingPhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: indices 0 to 4 cover the root, the two bound views and the two
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindingPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration (0 sendButtonText, 1
        // sendEnabled, 2 phone), and onFieldChange switches on the same numbers.
        super(bindingComponent, root, 3
                , (CodeEditText) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        this.sendCodeButton = (AppCompatButton) bindings[2];
        this.sendCodeButton.setTag(null);
        setRootTag(root);
        // Marks a full refresh so that the first executeBindings fills every view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (0x19, 0x1a, 0x18, 0x1c), so this
            // one bit refreshes all four view groups.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was given in updateRegistration; returning true
        // tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBtnText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCodeEnable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBtnText(ObservableField<String> ViewModelBtnText, int fieldId) {
        // Only fieldId 0, the whole-value change an observable raises on set, marks the label
        // dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeEnable(ObservableBoolean ViewModelCodeEnable, int fieldId) {
        // Same rule as the label handler, but bit 0x2 refreshes only the send button's enabled
        // state and text colour.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        // Bit 0x4 matches only mask 0x1c, so a phone change rewrites just the hint text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id for viewModel; any other id returns false, so the caller knows the
        // variable was not taken.
        if (3 == variableId) {
            setViewModel((BindingPhoneVerCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindingPhoneVerCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every mask, so a new view-model refreshes all views and moves the
            // listeners onto its observables.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that the viewModel property changed, ahead of the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // viewModel.sendEnabled ? @color/gray_c7c7c7 : @android:color/white
        int viewModelSendEnabledViewAndroidColorWhiteViewColorGray_c5c5c5 = 0;
        // viewModel.sendEnabled ? false : true
        boolean viewModelSendEnabledFalseViewTrue = false;
        // viewModel.sendEnabled
        ObservableBoolean viewModelSendEnabled = null;
        boolean viewModelSendEnabledGet = false;
        // viewModel.sendButtonText
        ObservableField<String> viewModelBtnText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // login_10 filled in with the phone
        String androidStringbind10ViewModelTelPhone = null;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModel.phone.get()
        String viewModelPhoneGet = null;

        BindingPhoneVerCodeViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCodeInputCommand = null;
        String viewModelBtnTextGet = null;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendButtonText
                    viewModelBtnText = viewModel.sendButtonText;
                }
                // Runs even when the view-model is null, because registering null detaches the
                // listener from the previous label observable.
                updateRegistration(0, viewModelBtnText);

                if (viewModelBtnText != null) {
                    // read viewModel.sendButtonText.get()
                    viewModelBtnTextGet = viewModelBtnText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    viewModelSendEnabled = viewModel.sendEnabled;
                }
                updateRegistration(1, viewModelSendEnabled);

                if (viewModelSendEnabled != null) {
                    // read viewModel.sendEnabled.get()
                    viewModelSendEnabledGet = viewModelSendEnabled.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelSendEnabledGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.sendEnabled ? false : true
                viewModelSendEnabledFalseViewTrue = viewModelSendEnabledGet ? false : true;
                // Worked case: sendEnabled true gives a disabled button with gray text, while
                // false, or a missing view-model or observable, gives an enabled button with white
                // text.
                if (viewModelSendEnabledGet) {
                    viewModelSendEnabledViewAndroidColorWhiteViewColorGray_c5c5c5 = ContextCompat.getColor(ZZZJApp.getInstance(), R.color.gray_c7c7c7);
                } else {
                    viewModelSendEnabledViewAndroidColorWhiteViewColorGray_c5c5c5 = ContextCompat.getColor(ZZZJApp.getInstance(), android.R.color.white);
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel != null ? viewModel.codeInputCommand : null
                viewModelCodeInputCommand = ((viewModelJavaLangObjectNull) ? (viewModel.codeInputCommand) : (null));
            }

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

                // Formats the login_10 string with the phone value, which is null when the
                // view-model or its phone observable is null.
                androidStringbind10ViewModelTelPhone = ZZZJApp.getInstance().getString(R.string.login_10, viewModelPhoneGet);
            }
        }

        // Example: a phone change alone leaves dirtyFlags at 0x4, which only this mask matches, so
        // just the hint is rewritten.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.hintText, androidStringbind10ViewModelTelPhone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.sendCodeButton.setEnabled(viewModelSendEnabledFalseViewTrue);
            this.sendCodeButton.setTextColor(viewModelSendEnabledViewAndroidColorWhiteViewColorGray_c5c5c5);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, viewModelBtnTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Binds codeInputCommand to the send button's clicks; this runs only on a view-model
            // swap or full refresh, because the command field is not observed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sendCodeButton, viewModelCodeInputCommand, false);
        }
    }
}
