/*
 * Binds the phone-login screen to a LoginViewModel: the phone text, a phone-invalid flag that sets
 * the login button's enabled state and colour, a text watcher and three click commands. Two
 * observables are registered, slot 0 for phoneInvalid and slot 1 for phone. Their changes, a
 * view-model swap and a full refresh set bits 0x1, 0x2, 0x4 and 0x8 of mDirtyFlags, and
 * executeBindings refreshes only the view groups whose mask meets those bits. The commands and the
 * watcher are plain fields, read again only on a view-model swap or full refresh.
 */
package com.ralvozo.binding;

import android.annotation.SuppressLint;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvozo.ZZZJApp;
import com.ralvozo.ui.login.LoginViewModel;

import uni.UNI1E9A11C.R;

public class LoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the vercode text map to slots 5 and 6; slots 0 to 4 hold the root and
        // four bound views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_vercode, 6);
    }

    // views
    @NonNull
    private final LinearLayoutCompat loginRoot;
    @NonNull
    private final AppCompatEditText phoneEdit;
    @NonNull
    private final TextView forgetPwdText;
    @NonNull
    private final TextView registerText;
    @NonNull
    private final AppCompatButton loginButton;
    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (Toolbar) bindings[5]
                , (TextView) bindings[6]
        );
        this.loginRoot = (LinearLayoutCompat) bindings[0];
        this.loginRoot.setTag(null);
        this.phoneEdit = (AppCompatEditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.forgetPwdText = (TextView) bindings[2];
        this.forgetPwdText.setTag(null);
        this.registerText = (TextView) bindings[3];
        this.registerText.setTag(null);
        this.loginButton = (AppCompatButton) bindings[4];
        this.loginButton.setTag(null);
        setRootTag(root);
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
            // 0x8 lies in every mask below (0xc, 0xd, 0xe), so it refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for phoneInvalid, 1 for phone.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneEmpty(ObservableBoolean ViewModelPhoneEmpty, int fieldId) {
        // Only the whole-value change, fieldId 0, marks 0x1; that bit lands only in mask 0xd, so
        // it refreshes just the login button's state and colour.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        // Bit 0x2 falls only in mask 0xe, so a phone change rewrites the phone field's text and
        // nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the viewModel variable id; other ids return false.
        if (3 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in all three masks, so a new view-model refreshes every view and re-registers
            // both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change that arrives mid-pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.phoneInvalid
        ObservableBoolean viewModelPhoneEmpty = null;
        // viewModel.phoneInvalid.get()
        boolean viewModelPhoneEmptyGet = false;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModelPhoneEmpty ? @color/gray_c7c7c7 : @android:color/white
        int viewModelPhoneEmptyViewAndroidColorWhiteViewColorGray_c7c7c7 = 0;
        // viewModelPhoneEmpty ? false : true
        boolean viewModelPhoneEmptyFalseViewTrue = false;
        // viewModel.userAgreementCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserAgreementCommand = null;
        // viewModel.phoneTextWatcher
        TextWatcher viewModelPhoneTextWatcher = null;
        // viewModel.getCodeCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetCodeCommand = null;
        // viewModel.privacyPolicyCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPrivacyPolicyCommand = null;
        // viewModel.phone.get()
        String viewModelPhoneGet = null;
        com.ralvozo.ui.login.LoginViewModel viewModel = this.viewModel;
        // get variable value
        if ((dirtyFlags & 0xfL) != 0) {
            // These are read only on a view-model swap or full refresh (mask 0xc); a null
            // view-model leaves all four null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelPhoneTextWatcher = viewModel.phoneTextWatcher;
                viewModelGetCodeCommand = viewModel.getCodeCommand;
                viewModelUserAgreementCommand = viewModel.userAgreementCommand;
                viewModelPrivacyPolicyCommand = viewModel.privacyPolicyCommand;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneInvalid
                    viewModelPhoneEmpty = viewModel.phoneInvalid;
                }
                // Registering null when the view-model is missing drops the listener on the
                // previous phoneInvalid observable.
                updateRegistration(0, viewModelPhoneEmpty);

                if (viewModelPhoneEmpty != null) {
                    // read viewModel.phoneInvalid.get()
                    viewModelPhoneEmptyGet = viewModelPhoneEmpty.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelPhoneEmptyGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read viewModelPhoneEmpty ? @color/gray_c7c7c7 : @android:color/white
                viewModelPhoneEmptyViewAndroidColorWhiteViewColorGray_c7c7c7 = ContextCompat.getColor(ZZZJApp.getInstance(), viewModelPhoneEmptyGet ? R.color.gray_c7c7c7 : android.R.color.white);
                // read viewModelPhoneEmpty ? false : true
                viewModelPhoneEmptyFalseViewTrue = viewModelPhoneEmptyGet ? false : true;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is already equal, so
            // echoing the typed phone back into the same field does not rewrite it.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Adds the view-model's watcher to the phone field each time this block runs, which is
            // on every view-model swap or full refresh.
            this.phoneEdit.addTextChangedListener(viewModelPhoneTextWatcher);
            // Click bindings as the code wires them: forgetPwdText runs userAgreementCommand,
            // registerText runs privacyPolicyCommand and loginButton runs getCodeCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.forgetPwdText, viewModelUserAgreementCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.registerText, viewModelPrivacyPolicyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginButton, viewModelGetCodeCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.loginButton.setEnabled(viewModelPhoneEmptyFalseViewTrue);
            this.loginButton.setTextColor(viewModelPhoneEmptyViewAndroidColorWhiteViewColorGray_c7c7c7);
        }
    }

}
