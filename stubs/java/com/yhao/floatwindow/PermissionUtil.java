// Stand-in for FloatWindow's permission check (obfuscated as com.yhao.floatwindow.l): may this app draw overlays?
package com.yhao.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtil {
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
