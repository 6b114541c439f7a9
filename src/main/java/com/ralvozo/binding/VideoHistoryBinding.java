/*
 * Concrete binding for a history list screen that keeps a RecyclerView, an error panel, a reload
 * button and a title in step with CurriculumLogHistroyViewModel. setAdapter, setViewModel,
 * invalidateAll and the six observable-change handlers each OR one bit into mDirtyFlags under the
 * object's lock, and the setters then request a rebind. executeBindings takes and clears those
 * bits, rereads only the view-model members whose mask matches, re-registers listeners on the
 * observables it read, and then pushes values into just the affected views.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.ui.videohistroy.CurriculumLogAdapter;
import com.ralvozo.ui.videohistroy.CurriculumLogHistroyViewModel;
import com.app.utils.ImageBindingAdapters;

import uni.UNI1E9A11C.R;

public class VideoHistoryBinding
  extends CurriculumLogHistoryBinding
{

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit meanings: 1 netError, 2 hideBtn, 4 items, 8 title, 16 errorBtnText, 32 errorIvRes, 64
   * adapter, 128 viewModel, 256 full refresh; every view mask in executeBindings except 0x100
   * contains 0x180, so a new view model updates all views but the layout manager.
   */
  private long mDirtyFlags;

  private final LinearLayoutCompat rootLayout;

  private final TextView titleText;

  private final ImageView errorIcon;

  static
  {
    sIncludes = null;

    // view ids mapped to their slot in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id; the rest of the seven-slot array is filled from binding
    // tags in the layout.
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  public VideoHistoryBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private VideoHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 6 passed up is the number of observable fields tracked, matching the local field ids 0
    // to 5 used with updateRegistration and onFieldChange.
    super(bindingComponent, root, 6, (RecyclerView) bindings[5], (AppCompatButton) bindings[4], (LinearLayoutCompat) bindings[2], (Toolbar) bindings[6]);

    this.mDirtyFlags = -1;
    this.rootLayout = ((LinearLayoutCompat) bindings[0]);
    this.rootLayout.setTag(null);
    this.titleText = ((TextView) bindings[1]);
    this.titleText.setTag(null);
    this.errorIcon = ((ImageView) bindings[3]);
    this.errorIcon.setTag(null);
    // These three views are parent fields assigned by the super call above, so clearing their tags
    // must come after it.
    this.recyclerView.setTag(null);
    this.reloadButton.setTag(null);
    this.containerLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this) {
      // 256 is the full-refresh bit; on its own it satisfies every mask in executeBindings and is
      // the only bit that makes it set the layout manager.
      this.mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean returnVal = true;
    // Id 2 is the adapter and 3 the view model; any other id returns false so the caller can tell
    // the variable was not taken.
    if (2 == variableId)
    {
      setAdapter((CurriculumLogAdapter) variable);
    }
    else if (3 == variableId)
    {
      setViewModel((CurriculumLogHistroyViewModel) variable);
    }
    else {
      returnVal = false;
    }
    return returnVal;
  }

  @Override
  public void setAdapter(CurriculumLogAdapter adapter)
  {
    this.adapter = adapter;
    synchronized (this) {
      this.mDirtyFlags |= 64L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(CurriculumLogHistroyViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 128L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot given to updateRegistration for that observable, so case 0 must
    // stay netError, 1 hideBtn and so on, or a change would mark the wrong bit.
    switch (localFieldId) {
    case 0:
      return onChangeViewModelNetError((ObservableBoolean) object, fieldId);
    case 1:
      return onChangeViewModelHideBtn((ObservableBoolean) object, fieldId);
    case 2:
      return onChangeViewModelObservableList((ObservableList<CurriculumLogBean>) object, fieldId);
    case 3:
      return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    case 4:
      return onChangeViewModelErrorBtnText((ObservableField) object, fieldId);
    case 5:
      return onChangeViewModelErrorIvRes((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelNetError(ObservableBoolean ViewModelNetError, int fieldId)
  {
    // Only fieldId 0, a whole-value change, is acted on; any other property id is ignored and
    // reported as not handled.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHideBtn(ObservableBoolean ViewModelHideBtn, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelObservableList(ObservableList<CurriculumLogBean> ViewModelObservableList, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelErrorBtnText(ObservableField ViewModelErrorBtnText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelErrorIvRes(ObservableInt ViewModelErrorIvRes, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags_2;
    synchronized (this) {
      // Taking and clearing the bits under the lock means a change arriving during the rest of
      // this pass sets fresh bits for a later pass instead of being wiped.
      dirtyFlags_2 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Object viewModelReloadText = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelReloadCommand = null;
    int viewModelErrorIvRes = 0;
    ObservableBoolean viewModelNetError = null;
    String viewModelTitleGetValue = null;
    CurriculumLogAdapter adapter = this.adapter;
    CurriculumLogHistroyViewModel viewModel = this.viewModel;
    int viewModelNetErrorViewRecyclerViewGon = 0;
    int viewModelNetErrorViewContainerLayoutG = 0;
    int viewModelHideBtnViewReloadButtonVisibi = 0;
    ObservableList viewModelObservableList = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
    ObservableBoolean viewModelHideBtn = null;

    // 0x1FF is all nine bits, so this block runs whenever anything is pending.
    if ((dirtyFlags_2 & 0x1FF) != 0L) {
      if ((dirtyFlags_2 & 0x181) != 0L) {
        if (viewModel != null)
        {
          viewModelNetError = viewModel.netError;
        }
        // Registering under slot 0 makes later set() calls on netError come back through
        // onFieldChange; a null observable, as when there is no view model, drops the earlier
        // registration.
        updateRegistration(0, viewModelNetError);

        boolean viewModelNetErrorGetValue = false;
        if (viewModelNetError != null) {
          viewModelNetErrorGetValue = viewModelNetError.get();
        }
        if ((dirtyFlags_2 & 0x181) != 0L) {
          if (viewModelNetErrorGetValue)
            dirtyFlags_2 |= 1024L | 4096L;
          else {
            dirtyFlags_2 |= 512L | 2048L;
          }
        }
        // Example: netError set to true marks bit 1, so mask 0x181 matches; the recycler gets 8
        // (View.GONE) and the container 0 (View.VISIBLE), and false reverses them. A null view
        // model reads as false.
        viewModelNetErrorViewRecyclerViewGon = viewModelNetErrorGetValue ? 8 : 0;
        viewModelNetErrorViewContainerLayoutG = viewModelNetErrorGetValue ? 0 : 8;
      }

      // Item binding and list are read together, and the adapter bit 64 is in this mask, so a new
      // adapter rebinds the RecyclerView with the same list.
      if ((dirtyFlags_2 & 0x1C4) != 0L) {
        if (viewModel != null)
        {
          itemBinding = viewModel.itemBinding;

          viewModelObservableList = viewModel.items;
        }
        updateRegistration(2, viewModelObservableList);
      }

      if ((dirtyFlags_2 & 0x182) != 0L) {
        if (viewModel != null)
        {
          viewModelHideBtn = viewModel.hideBtn;
        }
        updateRegistration(1, viewModelHideBtn);

        boolean viewModelHideBtnGetValue = false;
        if (viewModelHideBtn != null) {
          viewModelHideBtnGetValue = viewModelHideBtn.get();
        }
        if ((dirtyFlags_2 & 0x182) != 0L) {
          if (viewModelHideBtnGetValue)
            dirtyFlags_2 |= 16384L;
          else {
            dirtyFlags_2 |= 8192L;
          }
        }
        // hideBtn true hides the reload button with View.GONE; false or a missing view model shows
        // it.
        viewModelHideBtnViewReloadButtonVisibi = viewModelHideBtnGetValue ? 8 : 0;
      }

      // errorBtnClickCommand is not observable, so it is reread only when the view model is replaced or
      // everything is invalidated.
      if ((dirtyFlags_2 & 0x180) != 0L) {
        if (viewModel != null)
        {
          viewModelReloadCommand = viewModel.errorBtnClickCommand;
        }
      }
      if ((dirtyFlags_2 & 0x188) != 0L) {
        ObservableField<String> viewModelTitle = null;
        if (viewModel != null)
        {
          viewModelTitle = viewModel.title;
        }
        // The title stays null when there is no view model or no title field, and that null is
        // still handed to setText.
        updateRegistration(3, viewModelTitle);
        if (viewModelTitle != null)
        {
          viewModelTitleGetValue = viewModelTitle.get();
        }

      }
      if ((dirtyFlags_2 & 0x190) != 0L) {
        ObservableField viewModelReloadText_2 = null;
        if (viewModel != null)
        {
          viewModelReloadText_2 = viewModel.errorBtnText;
        }
        updateRegistration(4, viewModelReloadText_2);
        if (viewModelReloadText_2 != null)
        {
          // The field is read as a plain Object and cast to CharSequence only when set on the
          // button, so a non-text value here fails at that cast.
          viewModelReloadText = viewModelReloadText_2.get();
        }

      }
      if ((dirtyFlags_2 & 0x1A0) != 0L) {
        ObservableInt viewModelErrorIvRes_2 = null;
        if (viewModel != null)
        {
          viewModelErrorIvRes_2 = viewModel.errorIvRes;
        }
        // With no view model or no errorIvRes, the value stays 0 and that 0 is still passed to
        // setSrc.
        updateRegistration(5, viewModelErrorIvRes_2);
        if (viewModelErrorIvRes_2 != null)
        {
          viewModelErrorIvRes = viewModelErrorIvRes_2.get();
        }

      }

    }

    if ((dirtyFlags_2 & 0x188) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
    }
    if ((dirtyFlags_2 & 0x1A0) != 0L) {
      ImageBindingAdapters.setSrc(this.errorIcon, viewModelErrorIvRes);
    }
    if ((dirtyFlags_2 & 0x181) != 0L) {
      this.recyclerView.setVisibility(viewModelNetErrorViewRecyclerViewGon);

      this.containerLayout.setVisibility(viewModelNetErrorViewContainerLayoutG);
    }

    // Only the full-refresh bit installs the linear layout manager, so it is set on the first pass
    // and after invalidateAll, not when the view model alone changes.
    if ((dirtyFlags_2 & 0x100) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
    }

    if ((dirtyFlags_2 & 0x1C4) != 0L) {
      // Passes the view model's itemBinding and items with the custom adapter; with no view model
      // both of the former are null.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, viewModelObservableList, adapter, null, null, null);
    }

    if ((dirtyFlags_2 & 0x190) != 0L) {
      TextViewBindingAdapter.setText(this.reloadButton, (CharSequence) viewModelReloadText);
    }

    if ((dirtyFlags_2 & 0x182) != 0L)
    {
      this.reloadButton.setVisibility(viewModelHideBtnViewReloadButtonVisibi);
    }

    // A null command is passed through as it is when there is no view model.
    if ((dirtyFlags_2 & 0x180) != 0L)
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.reloadButton, viewModelReloadCommand, false);
  }
}
