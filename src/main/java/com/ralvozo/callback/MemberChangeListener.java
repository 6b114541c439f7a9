/*
 * Callback handed a MemberBean when a caller reports a change.
 */
package com.ralvozo.callback;

import com.ralvozo.bean.MemberBean;

public interface MemberChangeListener {
    void onChange(MemberBean memberBean);
}
