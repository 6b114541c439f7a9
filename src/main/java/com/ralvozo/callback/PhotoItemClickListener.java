/*
 * Callback for a clicked photo, given its position and PhotoModel but no view.
 */
package com.ralvozo.callback;

import com.ralvozo.model.PhotoModel;

public interface PhotoItemClickListener {
    void onItemClick(int position, PhotoModel model);
}
