/*
 * Binds a recharge screen to a RechargeViewModel and a PriceItemPresenter. It shows two observable
 * strings, attaches two click commands and fills a three-column grid of PriceBean items.
 * Observable changes and the two setters OR bits into mDirtyFlags. executeBindings then reads only
 * the members whose bits are set, re-registers listeners on the price list and both strings, and
 * updates the matching views. The grid layout manager is installed only on a full rebind, while
 * the list adapter is rebound whenever the list, the adapter or the view model changes.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvozo.bean.PriceBean;
import com.ralvozo.ui.pay.PriceItemPresenter;
import com.ralvozo.ui.pay.RechargeViewModel;
import com.ralvozo.widget.NoScrollRecyclerView;

import uni.UNI1E9A11C.R;

public class RechargeActivityBinding extends ActivityRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final TextView tvEmpty;
    @NonNull
    private final AppCompatButton btnRecharge;
    @NonNull
    private final AppCompatTextView tvDesc;
    @NonNull
    private final AppCompatTextView tvTip;
    /**
     * Bits: 1 priceList, 2 rechargeDesc, 4 customServices, 8 adapter, 16 view model, 32 full
     * rebind. Read and written only under synchronized(this).
     */
    private long mDirtyFlags;

    public RechargeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0–5 are tagged views and 6–7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 marks bit 4, so tvTip's text is reread; other ids are ignored.
     */
    private boolean onChangeViewModelCustomServices(ObservableField<String> viewModelCustomServices, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Field id 0 marks bit 1, so only the list-adapter step reruns.
     */
    private boolean onChangeViewModelObservableList(ObservableList<PriceBean> viewModelObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Field id 0 marks bit 2, so tvDesc's text is reread.
     */
    private boolean onChangeViewModelRechargeDesc(ObservableField<String> viewModelRechargeDesc, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls: 0 priceList, 1 rechargeDesc, 2
        // customServices.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelObservableList((ObservableList) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelRechargeDesc((ObservableField) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelCustomServices((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the only bit that also reinstalls the grid layout manager.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable PriceItemPresenter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for ids 2 and 3; other ids change nothing.
        if (2 == variableId) {
            this.setAdapter((PriceItemPresenter) variable);
        } else if (3 == variableId) {
            this.setViewModel((RechargeViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RechargeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private RechargeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The 3 is the observable count, matching local field ids 0–2.
        super(bindingComponent, root, 3,
                (AppCompatTextView) binds[7],
                (NoScrollRecyclerView) binds[2],
                (Toolbar) binds[6]
        );
        // invalidateAll at the end of the constructor replaces these bits with 32.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) binds[0];
        this.rootLayout.setTag(null);
        this.tvEmpty = (TextView) binds[1];
        this.tvEmpty.setTag(null);
        this.btnRecharge = (AppCompatButton) binds[3];
        this.btnRecharge.setTag(null);
        this.tvDesc = (AppCompatTextView) binds[4];
        this.tvDesc.setTag(null);
        this.tvTip = (AppCompatTextView) binds[5];
        this.tvTip.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PriceItemPresenter adapter = this.adapter;
        RechargeViewModel viewModel = this.viewModel;
        ObservableList<PriceBean> viewModelObservableList = null;
        String viewModelRechargeDescGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRechargeCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<PriceBean> adapterAdapterItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGoverCommand = null;
        ObservableField<String> viewModelRechargeDesc = null;
        ObservableField<String> viewModelCustomServices = null;
        String viewModelCustomServicesGet = null;

        // 57 = 32 | 16 | 8 | 1: the list is rebound on a new list change, adapter, view model or
        // full rebind.
        long dirtyFlagsObservableList = dirtyFlags & 57L;
        // 63 covers all six bits. If none is set, nothing is read.
        if ((dirtyFlags & 63L) != 0L) {
            // 48 = 32 | 16. The commands are plain fields, so only a new view model or a full
            // rebind rereads them.
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.consumeRecordCommand
                    viewModelRechargeCommand = viewModel.consumeRecordCommand;
                    // read viewModel.submitCommand
                    viewModelGoverCommand = viewModel.submitCommand;
                }
            }

            if (dirtyFlagsObservableList != 0L) {
                if (viewModel != null) {
                    // read viewModel.priceList
                    viewModelObservableList = viewModel.priceList;
                    // read viewModel.itemBinding
                    adapterAdapterItemBinding = viewModel.itemBinding;
                }

                // Registering under id 0 routes later list changes to onFieldChange case 0.
                this.updateRegistration(0, viewModelObservableList);
            }

            // 50 = 32 | 16 | 2. rechargeDesc is registered first and then read.
            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.rechargeDesc
                    viewModelRechargeDesc = viewModel.rechargeDesc;
                }

                this.updateRegistration(1, viewModelRechargeDesc);
                if (viewModelRechargeDesc != null) {
                    // read viewModel.rechargeDesc.get()
                    viewModelRechargeDescGet = viewModelRechargeDesc.get();
                }
            }

            // 52 = 32 | 16 | 4, the same pattern for customServices under registration id 2.
            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.customServices
                    viewModelCustomServices = viewModel.customServices;
                }

                this.updateRegistration(2, viewModelCustomServices);
                if (viewModelCustomServices != null) {
                    // read viewModel.customServices.get()
                    viewModelCustomServicesGet = viewModelCustomServices.get();
                }
            }


        }

        // batch finished
        if ((dirtyFlags & 48L) != 0L) {
            // tvEmpty receives consumeRecordCommand and btnRecharge receives submitCommand. With no view
            // model, both receive null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvEmpty, viewModelRechargeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRecharge, viewModelGoverCommand, false);
        }

        if ((dirtyFlags & 50L) != 0L) {
            // A null view model or an empty field passes null as the text.
            TextViewBindingAdapter.setText(this.tvDesc, viewModelRechargeDescGet);
        }

        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTip, viewModelCustomServicesGet);
        }

        // Installed only on a full rebind, so changes to the list or the adapter keep the existing
        // three-column layout manager.
        if ((dirtyFlags & 32L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }

        // Example: an item is added to priceList, case 0 sets bit 1, and 57 matches while 48, 50
        // and 52 do not. Only the adapter is rebound, and the texts and commands stay as they are.
        if (dirtyFlagsObservableList != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, adapterAdapterItemBinding, viewModelObservableList, adapter, null, null, null);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and icon_tv take slots 6 and 7, after the tagged views 0–5.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.icon_tv, 7);
    }
}
