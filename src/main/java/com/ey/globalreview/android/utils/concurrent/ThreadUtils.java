package com.ey.globalreview.android.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadUtils {
    private final Handler _mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ThreadUtils() {
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the runnable at once when called on the main thread, otherwise posts it there.
     */
    public void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            _mainHandler.post(runnable);
        }
    }

    /**
     * Threads from the returned factory are named after the given name and their number, as in
     * "ScheduledExecutor-1".
     */
    public static ThreadFactory getNamedThreadFactory(final String name) {
        return new ThreadFactory() {
            private final AtomicInteger _count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, name + "-" + _count.incrementAndGet());
            }
        };
    }
}
