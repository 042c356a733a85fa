package com.renvira.applibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
 * 轮播图自动翻页: message MSG_UPDATE_IMAGE shows the next banner page (wrapping to the first) and
 * schedules the next turn after DELAY ms. The context is held weakly, so the loop stops by itself
 * once the screen is gone; MSG_STOP stops it too.
 */
public class ImageHandler<T extends Context> extends Handler {
    public static final int MSG_UPDATE_IMAGE = 1;
    public static final int MSG_STOP = 2;
    /**
     * Time each banner stays on screen.
     */
    public static final long DELAY = 3000;

    private final WeakReference<T> mContextRef;
    private ViewPager mViewPager;

    public ImageHandler(T context) {
        super(Looper.getMainLooper());
        mContextRef = new WeakReference<>(context);
    }

    public void setViewPage(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A new start replaces any pending turn, so repeated starts keep a single loop.
        removeMessages(MSG_UPDATE_IMAGE);
        if (msg.what != MSG_UPDATE_IMAGE || mContextRef.get() == null || mViewPager == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // sendEmptyMessage(MSG_UPDATE_IMAGE) (arg1 0) only starts the loop; the scheduled turns
        // (arg1 1) move on a page.
        if (msg.arg1 == 1) {
            int next = (mViewPager.getCurrentItem() + 1) % adapter.getCount();
            mViewPager.setCurrentItem(next, true);
        }
        Message turn = obtainMessage(MSG_UPDATE_IMAGE, 1, 0);
        sendMessageDelayed(turn, DELAY);
    }
}
