/*
 * Holds an attribute id array for WYProgressView, with index constants into it, in the form
 * obtainStyledAttributes expects.
 */
package app.dialog;

public final class StyleableIds {
    public static final int[] WYProgressView;
    /**
     * Each constant is a position in the WYProgressView array, so the array's order must match the
     * constants. For example, WYProgressView_matProg_rimColor is 7, which is the eighth entry.
     */
    public static final int WYProgressView_matProg_barColor = 0;
    public static final int WYProgressView_matProg_barSpinCycleTime = 1;
    public static final int WYProgressView_matProg_barWidth = 2;
    public static final int WYProgressView_matProg_circleRadius = 3;
    public static final int WYProgressView_matProg_fillRadius = 4;
    public static final int WYProgressView_matProg_linearProgress = 5;
    public static final int WYProgressView_matProg_progressIndeterminate = 6;
    public static final int WYProgressView_matProg_rimColor = 7;
    public static final int WYProgressView_matProg_rimWidth = 8;
    public static final int WYProgressView_matProg_spinSpeed = 9;

    static {
        WYProgressView = new int[]{2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
                2130969139, 2130969140, 2130969141};
    }
}
