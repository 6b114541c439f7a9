/*
 * Reports a clicked list item's view, position and typed model to a listener.
 */
package com.ralvozo.callback;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T model);
}
