/*
 * Draws a fixed-size decorative ring of three concentric circles: a thin inner line, a thick
 * colored body and a thin outer line. All radii come from constant dp values converted to pixels,
 * and the only setting from XML is the body color.
 */
package com.renvira.applibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvira.applibrary.R;

public class RingView extends View {
    private final Context context;

    private final Paint paint = new Paint();

    private final int ringColor;


    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RingView);
        this.context = context;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Reads the ring color from the RingView_ringColor attribute, falling back to the given
        // light blue-gray when it is not set.
        ringColor = array.getInteger(R.styleable.RingView_ringColor, Color.argb(255, 212, 225, 233));
        paint.setColor(ringColor);
        array.recycle();
    }

    public RingView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Half the view width serves as both the x and y center, so the circles are centered
        // horizontally and sit that same distance from the top.
        int width = getWidth()/2;
        int centerRadius = dip2px(context, 83);
        int bodyRadius = dip2px(context, 83);
        int bodyWidth = dip2px(context, 5);

//外内环
        paint.setARGB(155, 167, 190, 206);
        paint.setStrokeWidth(2);
        canvas.drawCircle(width, width, centerRadius, paint);

//主题环
        paint.setColor(ringColor);
        paint.setStrokeWidth(bodyWidth);
        // With density 2: 83dp is 166px and 5dp is 10px, so this radius is 166+1+5=172 and the
        // 10px stroke spans 167 to 177, starting just past the 2px inner line.
        canvas.drawCircle(width, width, centerRadius + 1 + bodyWidth / 2, paint);
        //外环

        paint.setARGB(155, 167, 190, 206);
        paint.setStrokeWidth(2);
        // Same density 2 example: radius 166+10=176, so this 2px line spans 175 to 177, along the
        // body's outer edge.
        canvas.drawCircle(width, width, bodyRadius + bodyWidth, paint);

        super.onDraw(canvas);
    }

    /**
     * 根据手机的分辨率将dp的单位转换为px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values, e.g. 83dp
        // at density 1.5 gives 124.5+0.5, which truncates to 125.
        return (int) (dpValue * scale + 0.5f);
    }
}
