/*
 * Holds permission-name strings as compile-time constants, grouped in a nested class so callers
 * write Manifest.permission.NAME.
 */
package uni.UNI1E9A11C;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="uni.UNI1E9A11C.permission.C2D_MESSAGE";
    public static final String MESSAGE="uni.UNI1E9A11C.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "uni.UNI1E9A11C.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "uni.UNI1E9A11C.permission.PROCESS_PUSH_MSG";
    /**
     * Joining two literals with + still yields a compile-time constant holding the combined
     * string.
     */
    public static final String UNI1E9A11C = "getui.permission.GetuiService."+"uni.UNI1E9A11C";
  }
}
