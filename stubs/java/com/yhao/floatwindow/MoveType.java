// Stand-in for FloatWindow's MoveType: how the window may be dragged.
package com.yhao.floatwindow;

public class MoveType {
    /** cannot be dragged */
    public static final int fixed = 0;
    /** cannot be dragged */
    public static final int inactive = 1;
    /** dragged freely */
    public static final int active = 2;
    /** dragged, then slides to the nearer side edge */
    public static final int slide = 3;
    /** dragged, then goes back to where it started */
    public static final int back = 4;
}
