package com.renvira.applibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task only after calls have stopped for delay milliseconds: every run() within the
 * window restarts it, so a burst of taps runs the task once. The task runs on the main thread.
 */
public class DebounceTask {
    private final Runnable task;
    private final long delay;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DebounceTask(Runnable task, long delay) {
        this.task = task;
        this.delay = delay;
    }

    public static DebounceTask build(Runnable task, long delay) {
        return new DebounceTask(task, delay);
    }

    public void run() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }
}
