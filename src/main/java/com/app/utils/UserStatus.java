/*
 * Maps a sex code to its icon resource: 1 gives the man icon, while 0 or 2 gives the woman icon.
 */
package com.app.utils;

import uni.UNI1E9A11C.R;

/**
 * 用户状态图标
 */
public class UserStatus {

    /**
     * 性别图标：1 为男，其余为女（与 MemberBean.getSexStr 一致）
     */
    public static int sexStatus(int sex) {
        return sex == 1 ? R.mipmap.ic_sex_man : R.mipmap.ic_sex_woman;
    }
}
