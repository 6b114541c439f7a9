/*
 * Groups fifteen static int identifiers, one per spinner style name; the private constructor keeps
 * the class from being instantiated outside it.
 */
package com.github.ybq.android.spinkit;

public final class R$id
{
    public static final int ChasingDots = 2131296262;
    public static final int Circle = 2131296263;
    public static final int CubeGrid = 2131296264;
    public static final int DoubleBounce = 2131296265;
    /**
     * Ids are not consecutive: DoubleBounce is 2131296265 but FadingCircle is 2131296267, so never
     * derive one from another by offset.
     */
    public static final int FadingCircle = 2131296267;
    public static final int FoldingCube = 2131296270;
    public static final int MultiplePulse = 2131296273;
    public static final int MultiplePulseRing = 2131296274;
    public static final int Pulse = 2131296275;
    public static final int PulseRing = 2131296276;
    public static final int RotatingCircle = 2131296277;
    public static final int RotatingPlane = 2131296278;
    public static final int ThreeBounce = 2131296282;
    public static final int WanderingCubes = 2131296284;
    public static final int Wave = 2131296285;
    
    private R$id() {
    }
}
