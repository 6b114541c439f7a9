// Stands in for MVVMHabit (fork) API: null-safe string helpers.
package me.goldze.mvvmhabit.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        return a != null && b != null && a.toString().contentEquals(b);
    }

    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }

    public static String fixNullStr(String s) {
        return fixNullStr(s, "");
    }

    public static String fixNullStr(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }

    /** The number in s, or 0 when s is null or not a number. */
    public static double stringToDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
