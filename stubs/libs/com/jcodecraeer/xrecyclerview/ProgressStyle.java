// Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer.xrecyclerview): not served; the ids of the loading indicator styles the code names.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallRotate = 7;
    public static final int BallSpinFadeLoader = 22;
}
