/*
 * Binds a price list item to a PriceBean. setItem stores the bean and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings copies and clears the bits, then writes the bean's
 * title and getriceStr() into the two text views. All three views are found through binding tags,
 * with the container at slot 0, and are held in parent fields.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PriceItemBinding extends ItemPriceBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	/**
	 * All bits start set until the constructor's invalidateAll replaces them with 2.
	 */
	private long dirtyFlags = -1L;

	public PriceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private PriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means no observable local fields, so only setItem and invalidateAll trigger
		// rebinding.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
			);
		this.priceText.setTag(null);
		this.originalPriceText.setTag(null);
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	/**
	 * Only variable id 1 is accepted and is cast to PriceBean; other ids return false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			setItem((com.ralvozo.bean.PriceBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets bit 1 so that the 0x3 mask in executeBindings selects the text refresh, then notifies
	 * property 1 and schedules a rebind.
	 */
	@Override
	public void setItem(@Nullable com.ralvozo.bean.PriceBean item) {
		this.item = item;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String itemTitle = null;
		com.ralvozo.bean.PriceBean item = this.item;
		java.lang.String itemGetriceStr = null;

		// A null item leaves both strings null, and both text views receive null.
		if ((dirtyFlags & 0x3L) != 0) {



				// read item.title
				itemTitle = (item) != null ? item.title : null;
				// read item.getriceStr()
				itemGetriceStr = (item) != null ? item.getriceStr() : null;
		}
		if ((dirtyFlags & 0x3L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, itemGetriceStr);
		}
	}
}
