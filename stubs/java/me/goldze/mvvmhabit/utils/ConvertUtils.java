// Stands in for MVVMHabit (fork) API: time-span formatting.
package me.goldze.mvvmhabit.utils;

public class ConvertUtils {
    private static final long[] UNIT_MILLIS = {86400000L, 3600000L, 60000L, 1000L, 1L};
    private static final String[] UNITS = {"天", "小时", "分钟", "秒", "毫秒"};

    /** For example 3723000 ms with precision 3 gives "1小时2分钟3秒"; at most precision units, zero units skipped. */
    public static String millis2FitTimeSpan(long millis, int precision) {
        if (millis <= 0 || precision <= 0) return "0" + UNITS[3];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < UNITS.length && precision > 0; i++) {
            long n = millis / UNIT_MILLIS[i];
            if (n > 0) {
                millis -= n * UNIT_MILLIS[i];
                sb.append(n).append(UNITS[i]);
                precision--;
            }
        }
        return sb.toString();
    }
}
