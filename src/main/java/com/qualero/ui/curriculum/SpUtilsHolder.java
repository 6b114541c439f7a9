package com.qualero.ui.curriculum;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Reads the signed-in member's id, stored as a long under "member_id" (0 when nobody is signed in).
 */
final class SpUtilsHolder {

    private SpUtilsHolder() {
    }

    static long memberId() {
        return SPUtils.getInstance().getLong("member_id", 0L);
    }
}
