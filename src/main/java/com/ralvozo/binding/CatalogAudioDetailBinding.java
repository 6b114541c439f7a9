package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.ui.curriculum.catalog_audio.CatalogAudioDetailViewModel;
import com.app.utils.ImageBindingAdapters;
import com.ralvozo.widget.SeekBarAndText;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import uni.UNI1E9A11C.R;

/**
 * Views with fixed ids are passed to the superclass constructor. Tagged views are picked out of
 * the bindings array by slot index.
 */
public class CatalogAudioDetailBinding extends ActivityCatalogAudioDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * This maps each view id to its slot in the 30-entry bindings array. Slots 0 to 13 hold tagged
   * views and slots 14 to 29 hold these ids.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ImageButton audioNextButton;
  private final ImageButton audioPlayButton;
  private final ImageButton audioPreButton;
  private final ImageButton audioTypeButton;
  private final TextView durationText2;
  private final LinearLayout speedLayout;
  // Bit 1: showButton, bit 2: curriculumLogBean, bit 4: view model, bit 8: invalidate all.
  private long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.video_rl, 14);
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.coordinatorLayout, 16);
    sViewsWithIds.put(R.id.appbar_layout, 17);
    sViewsWithIds.put(R.id.music_seek_bar, 18);
    sViewsWithIds.put(R.id.audio_play_iv, 19);
    sViewsWithIds.put(R.id.audio_next_iv, 20);
    sViewsWithIds.put(R.id.audio_speed_rl, 21);
    sViewsWithIds.put(R.id.audio_speed_iv, 22);
    sViewsWithIds.put(R.id.audio_pre_iv, 23);
    sViewsWithIds.put(R.id.audio_type_iv, 24);
    sViewsWithIds.put(R.id.top_bar, 25);
    sViewsWithIds.put(R.id.iv_note, 26);
    sViewsWithIds.put(R.id.iv_comment, 27);
    sViewsWithIds.put(R.id.view_pager, 28);
    sViewsWithIds.put(R.id.bottom_ll, 29);
  }

  public CatalogAudioDetailBinding(DataBindingComponent bindingComponent, View view) {
    // The 30 is the size of the bindings array, one slot per mapped view.
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
  }

  private CatalogAudioDetailBinding(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The 2 is the number of observed local fields. Field id 0 is showButton and field id 1 is
    // curriculumLogBean, matching onFieldChange.
    super(bindingComponent, view, 2, (AppBarLayout) bindings[17],
        (AppCompatImageButton) bindings[20], (AppCompatImageButton) bindings[19],
        (AppCompatImageButton) bindings[23], (AppCompatImageView) bindings[22],
        (RelativeLayout) bindings[21], (SuperTextView) bindings[4],
        (AppCompatImageView) bindings[24], (LinearLayout) bindings[29],
        (ImageButton) bindings[11], (CardView) bindings[8],
        (CoordinatorLayout) bindings[16], (ImageView) bindings[2],
        (View) bindings[27], (View) bindings[26], (SeekBarAndText) bindings[18],
        (SmartRefreshLayout) bindings[0], (TextView) bindings[1],
        (Toolbar) bindings[15], (LinearLayoutCompat) bindings[25],
        (TextView) bindings[6], (TextView) bindings[5],
        (RelativeLayout) bindings[14], (ViewPager2) bindings[28]);
    // Once each view is captured, its tag is cleared. The tags only served as markers for locating
    // views during mapping.
    this.titleText.setTag(null);
    this.shareButton.setTag(null);
    this.cardView.setTag(null);
    this.coverImage.setTag(null);
    this.audioNextButton = (ImageButton) bindings[10];
    this.audioNextButton.setTag(null);
    this.audioPreButton = (ImageButton) bindings[12];
    this.audioPreButton.setTag(null);
    this.audioPlayButton = (ImageButton) bindings[13];
    this.audioPlayButton.setTag(null);
    this.durationText2 = (TextView) bindings[3];
    this.durationText2.setTag(null);
    this.speedLayout = (LinearLayout) bindings[7];
    this.speedLayout.setTag(null);
    this.audioTypeButton = (ImageButton) bindings[9];
    this.audioTypeButton.setTag(null);
    this.refreshLayout.setTag(null);
    this.durationText.setTag(null);
    this.currentTimeText.setTag(null);
    this.totalTimeText.setTag(null);
    setRootTag(view);
    // This sets the full-refresh bit, so the first pass binds every view.
    invalidateAll();
  }

  private boolean onChangeViewModelCurriculumLogBean(ObservableField<CurriculumLogBean> observableField,
      int i) {
    // Only a change of the whole value, field id 0, marks the bean dirty. Every other field id is
    // ignored and reported as unhandled.
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    return true;
  }

  private boolean onChangeViewModelShowButton(ObservableBoolean observableBoolean, int i) {
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // Local id 0 is showButton and local id 1 is curriculumLogBean, the same ids passed to
    // updateRegistration in executeBindings.
    if (localFieldId == 0) {
      return onChangeViewModelShowButton((ObservableBoolean) obj, fieldId);
    }
    if (localFieldId != 1) {
      return false;
    }
    return onChangeViewModelCurriculumLogBean((ObservableField<CurriculumLogBean>) obj, fieldId);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of or-ing is enough here, because bit 8 alone passes every mask tested
      // in executeBindings.
      this.dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int i, Object obj) {
    // Variable id 3 is the only one this binding accepts. Any other id returns false without
    // changing anything.
    if (3 != i) {
      return false;
    }
    setViewModel((CatalogAudioDetailViewModel) obj);
    return true;
  }

  @Override
  public void setViewModel(CatalogAudioDetailViewModel catalogAudioViewModel) {
    this.viewModel = catalogAudioViewModel;
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      // The flags are read and cleared under the lock. A change that arrives during binding sets
      // fresh bits and leads to another pass instead of being lost.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CatalogAudioDetailViewModel catalogAudioViewModel = this.viewModel;
    BindingCommand typeClickCommand = null;
    BindingCommand cardClickCommand = null;
    BindingCommand totalTimeClickCommand = null;
    BindingCommand nextClickCommand = null;
    String playSpeedStr = null;
    BindingCommand currentTimeClickCommand = null;
    BindingCommand playClickCommand = null;
    BindingCommand shareClickCommand = null;
    BindingCommand preClickCommand = null;
    int speedLayoutVisibility = 0;
    int playButtonVisibility = 0;
    String title = null;
    String image = null;
    String durationShowStr = null;
    // The masks work as follows: 12 means the model changed or everything was invalidated, 13 adds
    // showButton to that, and 14 adds the bean. A value of 15 means any of them.
    if ((dirty & 15) != 0) {
      // The commands and the speed string come only from the model, so they are read only when the
      // model changes or a full refresh runs.
      if ((dirty & 12) != 0 && catalogAudioViewModel != null) {
        typeClickCommand = catalogAudioViewModel.typeClickCommand;
        cardClickCommand = catalogAudioViewModel.cardClickCommand;
        totalTimeClickCommand = catalogAudioViewModel.totalTimeClickCommand;
        nextClickCommand = catalogAudioViewModel.nextClickCommand;
        playSpeedStr = catalogAudioViewModel.getPLayPlaySpeedStr();
        currentTimeClickCommand = catalogAudioViewModel.currentTimeClickCommand;
        playClickCommand = catalogAudioViewModel.playClickCommand;
        shareClickCommand = catalogAudioViewModel.shareClickCommand;
        preClickCommand = catalogAudioViewModel.preClickCommand;
      }
      if ((dirty & 13) != 0) {
        ObservableBoolean observableBoolean = catalogAudioViewModel != null ? catalogAudioViewModel.showButton : null;
        // Re-registering moves the listener to the current model's showButton. With a null model
        // the listener is removed and showButton reads as false.
        updateRegistration(0, observableBoolean);
        boolean showButton = observableBoolean != null ? observableBoolean.get() : false;
        if ((dirty & 13) != 0) {
          if (showButton) {
            dirty = dirty | 32 | 128;
          } else {
            dirty = dirty | 16 | 64;
          }
        }
        // These are View visibility constants. When true, the speed layout is visible (0) and the
        // play button is gone (8). When false, the speed layout is invisible but keeps its space
        // (4) and the play button is visible.
        speedLayoutVisibility = showButton ? 0 : 4;
        playButtonVisibility = showButton ? 8 : 0;
      }
      if ((dirty & 14) != 0) {
        ObservableField<CurriculumLogBean> observableField = catalogAudioViewModel != null ? catalogAudioViewModel.curriculumLogBean : null;
        // This moves the listener to the current model's bean field, so replacing the whole field
        // object is still observed.
        updateRegistration(1, observableField);
        CurriculumLogBean curriculumLogBean = observableField != null ? observableField.get() : null;
        // With no bean, the title, image and duration stay null and are bound as null.
        if (curriculumLogBean != null) {
          title = curriculumLogBean.title;
          image = curriculumLogBean.image;
          durationShowStr = curriculumLogBean.getDurationShowStr();
        }
      }
    }
    // Click commands may be null when the model is null, and they are still passed on to
    // ViewAdapter.
    if ((dirty & 12) != 0) {
      TextViewBindingAdapter.setText(this.titleText, playSpeedStr);
      ViewAdapter.onClickCommand(this.shareButton, shareClickCommand, false);
      ViewAdapter.onClickCommand(this.cardView, cardClickCommand, false);
      ViewAdapter.onClickCommand(this.audioNextButton, nextClickCommand, false);
      ViewAdapter.onClickCommand(this.audioPreButton, preClickCommand, false);
      ViewAdapter.onClickCommand(this.audioPlayButton, playClickCommand, false);
      ViewAdapter.onClickCommand(this.audioTypeButton, typeClickCommand, false);
      ViewAdapter.onClickCommand(this.currentTimeText, currentTimeClickCommand, false);
      ViewAdapter.onClickCommand(this.totalTimeText, totalTimeClickCommand, false);
    }
    if ((dirty & 14) != 0) {
      ImageBindingAdapters.loadImage(this.coverImage, image);
      TextViewBindingAdapter.setText(this.durationText2, durationShowStr);
      TextViewBindingAdapter.setText(this.durationText, title);
    }
    if ((dirty & 13) != 0) {
      this.audioPlayButton.setVisibility(playButtonVisibility);
      this.speedLayout.setVisibility(speedLayoutVisibility);
    }
  }
}
