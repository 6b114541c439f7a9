/*
 * Concrete binding for the settings screen that sets a click command from the view model on one
 * view. The constructor maps eight views into an array, passes six of them to
 * ActivitySettingBinding and keeps the root and a tag-found text view itself. setViewModel sets
 * dirty bit 1 and invalidateAll bit 2, and executeBindings takes and clears them under the
 * object's lock before rebinding the click.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.iielse.switchbutton.SwitchView;
import com.ralvozo.ui.setting.SettingViewModel;

import uni.UNI1E9A11C.R;

public class SettingBinding
  extends ActivitySettingBinding
{

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Pending-change bits: 1 means a new view model, 2 means a full refresh; zero means nothing is
   * left to rebind.
   */
  private long mDirtyFlags;

  private final LinearLayoutCompat rootLayout;

  private final TextView logoutView;

  static
  {
    sIncludes = null;

    // view ids mapped to their slot in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.switch_notice, 3);
    sViewsWithIds.put(R.id.switch_dark, 4);
    sViewsWithIds.put(R.id.about_tv, 5);
    sViewsWithIds.put(R.id.cache_tv, 6);
    sViewsWithIds.put(R.id.logout_btn, 7);
  }

  public SettingBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 8 slots: 0 is the root layout, 1 a view found by its binding tag, and 2 to 7
    // the id-mapped views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // aboutText takes slot 5 and cacheText slot 6, matching about_tv and cache_tv in the id map,
    // so a change to the map must be mirrored here.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[6], (AppCompatButton) bindings[7], (SwitchView) bindings[4], (SwitchView) bindings[3], (Toolbar) bindings[2]);

    this.mDirtyFlags = -1;
    this.rootLayout = ((LinearLayoutCompat) bindings[0]);
    this.rootLayout.setTag(null);
    this.logoutView = ((TextView) bindings[1]);
    this.logoutView.setTag(null);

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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * The count passed up is 0 and no observable is ever registered, so there is no field change to
   * handle.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean returnVal = true;
    if (3 == variableId) {
      setViewModel((SettingViewModel) variable);
    }
    else {
      returnVal = false;
    }
    return returnVal;
  }

  @Override
  public void setViewModel(SettingViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    me.goldze.mvvmhabit.binding.command.BindingCommand writeOffCommand = null;
    SettingViewModel viewModel = this.viewModel;

    // Mask 0x3 covers both bits, so either a new view model or a full refresh rereads the command;
    // with a null view model it stays null and that null is passed to the click adapter.
    if (((dirtyFlags & 0x3) != 0L) && 
      (viewModel != null)) {
      writeOffCommand = viewModel.writeOffCommand;
    }

    if ((dirtyFlags & 0x3) != 0L)
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.logoutView, writeOffCommand, false);
  }
}
