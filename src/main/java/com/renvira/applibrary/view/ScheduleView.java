/*
 * Draws one node of a vertical timeline: optional line segments above and below a circle centered
 * in the view, and an optional arrow triangle between the circle and the right edge. Sizes and
 * colors come from XML attributes in the constructor and can be changed later through setters,
 * each of which updates the matching paint and calls invalidate() to redraw. A positive circle
 * stroke turns the circle into an outline and fills its inside with a separate color.
 */
package com.renvira.applibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.renvira.applibrary.R;

public class ScheduleView extends View {

    private Paint paintCircle;
    private Paint paintLine;
    private Paint paintTriangle;
    private Paint paintCircleInside;


    /**
     * Dimension fields are in pixels; for XML attributes getDimension has already converted them
     * from their declared units.
     */
    private float circleRadius, lineWidth, triangleHeight, triangleLeft, circleStroke;
    private int circleColor, lineColor, circleInsideColor;
    private boolean upLine, downLine;

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScheduleView);
        circleRadius = array.getDimension(R.styleable.ScheduleView_circleRadius, 5);
        circleColor = array.getColor(R.styleable.ScheduleView_circleColor, Color.GRAY);
        lineColor = array.getColor(R.styleable.ScheduleView_lineColor, Color.GRAY);
        upLine = array.getBoolean(R.styleable.ScheduleView_upLine, true);
        downLine = array.getBoolean(R.styleable.ScheduleView_downLine, true);
        lineWidth = array.getDimension(R.styleable.ScheduleView_lineWidth, 1);
        triangleHeight = array.getDimension(R.styleable.ScheduleView_triangleHeight, 5);
        triangleLeft = array.getDimension(R.styleable.ScheduleView_triangleLeft, 5);
        circleStroke = array.getDimension(R.styleable.ScheduleView_circleStroke, 0);
        circleInsideColor = array.getColor(R.styleable.ScheduleView_circleInsideColor, Color.argb(0, 0, 0, 0));

        // Runs before the paints exist, which works only because this setter just stores the value
        // and invalidates.
        setTriangleHeight(triangleHeight);

        paintCircle = new Paint();
        paintCircle.setAntiAlias(true);
        paintCircle.setColor(circleColor);
        // Must come after paintCircle is created, since it sets that paint's style and stroke
        // width.
        setCircleStroke(circleStroke);

        paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setColor(lineColor);
        paintLine.setStrokeWidth(lineWidth);

        paintTriangle = new Paint();
        paintTriangle.setAntiAlias(true);
        // The triangle shares the circle color, which is why setCircleColor updates both paints.
        paintTriangle.setColor(circleColor);

        paintCircleInside = new Paint();
        paintCircleInside.setAntiAlias(true);
        // Default inside color is fully transparent, so an outlined circle shows the background
        // inside unless a color is given.
        paintCircleInside.setColor(circleInsideColor);
        array.recycle();
    }

    public ScheduleView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Segments stop at the circle's edge: with height 100 and radius 5 the upper line runs
        // from y 0 to 45 and the lower from 55 to 100.
        if (upLine) {
            canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight() / 2 - circleRadius, paintLine);
        }
        if (downLine) {
            canvas.drawLine(getWidth() / 2, getHeight() / 2 + circleRadius, getWidth() / 2, getHeight(), paintLine);
        }
        if (circleStroke > 0) {
            // Inner fill radius is circleRadius minus circleStroke, e.g. radius 10 and stroke 2
            // give a fill of radius 8.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius - circleStroke, paintCircleInside);

        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, paintCircle);
        if (triangleHeight > 0) {

            Path path = new Path();
            // The tip points back toward the circle; with width 100, height 60, radius 5,
            // triangleLeft 5 and triangleHeight 10, the tip is at (60, 30) and the base runs from
            // (100, 25) to (100, 35).
            path.moveTo(getWidth() / 2 + circleRadius + triangleLeft, getHeight() / 2);// 此点为多边形的起点

            path.lineTo(getWidth(), (getHeight() - triangleHeight) / 2);
            path.lineTo(getWidth(), (getHeight() + triangleHeight) / 2);
            path.close(); // 使这些点构成封闭的多边形

            canvas.drawPath(path, paintTriangle);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalWidth =widthSpecSize;
        int finalHeight=heightSpecSize;
        setMeasuredDimension(finalWidth,finalHeight);//一定要保存大小啊
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
        invalidate();
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
        paintCircle.setColor(color);
        paintTriangle.setColor(color);
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        paintLine.setColor(color);
        invalidate();
    }

    public void setUpLine(boolean show) {
        upLine = show;
        invalidate();
    }

    public void setDownLine(boolean show) {
        downLine = show;
        invalidate();
    }

    public void setLineWidth(float width) {
        lineWidth = width;
        paintLine.setStrokeWidth(width);
        invalidate();

    }

    /**
     * Zero or a negative height skips the triangle entirely in onDraw.
     */
    public void setTriangleHeight(float height) {
        triangleHeight = height;
        invalidate();

    }

    public void setTriangleLeft(float left) {
        triangleLeft = left;
        invalidate();
    }

    /**
     * A positive stroke switches the circle to an outline of that width and enables the inner fill
     * in onDraw; zero or less goes back to a solid filled circle.
     */
    public void setCircleStroke(float stroke) {
        circleStroke = stroke;
        if (stroke > 0) {
            paintCircle.setStyle(Paint.Style.STROKE);
            paintCircle.setStrokeWidth(stroke);
        } else {
            paintCircle.setStyle(Paint.Style.FILL);
        }
        invalidate();
    }
}
