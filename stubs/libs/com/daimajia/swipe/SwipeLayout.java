// Stand-in for daimajia SwipeLayout (com.daimajia.swipe): not served; a FrameLayout whose last child (the surface) slides left to reveal the first child (the bottom view) at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * open() shows the bottom view and moves the surface aside by its width; close() hides it again.
 * A horizontal drag on the row opens (to the left) or closes (to the right) it. No animation.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * Middle is never set in this stub, while the real layout reports it whenever the surface
     * rests between open and closed.
     */
    public enum Status {
        Middle, Open, Close
    }

    /**
     * The real listener also has onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private Status mStatus = Status.Close;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        mSwipeListeners.remove(listener);
    }

    public Status getOpenStatus() {
        return mStatus;
    }

    public void open() {
        if (mStatus == Status.Open || getChildCount() < 2) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onStartOpen(this);
        }
        View bottom = getBottomView();
        bottom.setVisibility(VISIBLE);
        getSurfaceView().setTranslationX(-bottom.getWidth());
        mStatus = Status.Open;
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onOpen(this);
        }
    }

    public void close() {
        if (mStatus == Status.Close || getChildCount() < 2) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onStartClose(this);
        }
        getSurfaceView().setTranslationX(0);
        getBottomView().setVisibility(INVISIBLE);
        mStatus = Status.Close;
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onClose(this);
        }
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            getBottomView().setVisibility(INVISIBLE);
        }
    }

    /**
     * Unlike the real layout, which supports other edges and show modes, the bottom view always
     * sits at the right edge and the surface only slides over it.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) {
            return;
        }
        // The bottom view sits at the right edge, under the surface.
        View bottomView = getBottomView();
        int width = bottomView.getMeasuredWidth();
        int height = bottomView.getMeasuredHeight();
        int r = right - left - getPaddingRight();
        bottomView.layout(r - width, getPaddingTop(), r, getPaddingTop() + height);
        if (mStatus == Status.Open) {
            getSurfaceView().setTranslationX(-width);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (getChildCount() >= 2 && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return getChildCount() >= 2;
            // The surface does not follow the finger while it drags, as it does in the real
            // layout; only the distance at release opens or closes the row.
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dx < -slop) {
                    open();
                } else if (dx > slop) {
                    close();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return mDragging || super.onTouchEvent(ev);
    }
}
