// Stand-in for XUpdate (com.xuexiang.xupdate.listener.IUpdateParseCallback).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
