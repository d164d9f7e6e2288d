package com.ey.globalreview.android.library.operation;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.concurrent.BackgroundExecutor;

import java.util.UUID;

import javax.inject.Inject;

/**
 * A piece of work on the library. OperationFactory builds it from the graph and calls
 * postConstruct; start() then runs doWork, on the background executor unless the operation runs in
 * the caller's thread. When it ends, with or without an error, the operation is dispatched on its
 * end signal.
 */
public abstract class Operation<T> {
    @Inject BackgroundExecutor _executor;
    @Inject SignalFactory _signalFactory;

    /**
     * Identifies this operation as the source of the changes it makes.
     */
    protected final String _key = UUID.randomUUID().toString();

    private final boolean _runsInBackground;
    private volatile boolean _canceled;
    private volatile Throwable _error;
    private Object _owner;
    private SignalFactory.SignalImpl<Operation<T>> _endSignal;

    protected Operation(boolean runsInBackground) {
        _runsInBackground = runsInBackground;
    }

    /**
     * Called once the injected fields are set.
     */
    public void postConstruct() {
        _endSignal = _signalFactory.createSignal();
    }

    /**
     * The object whose state this operation changes.
     */
    public void setOwner(Object owner) {
        _owner = owner;
    }

    public void start() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                runWork();
            }
        };
        if (_runsInBackground) {
            _executor.execute(run);
        } else {
            run.run();
        }
    }

    /**
     * Asks the operation to stop. One that has not started yet does no work.
     */
    public void cancel() {
        _canceled = true;
    }

    public boolean isCanceled() {
        return _canceled;
    }

    /**
     * What doWork threw, or null.
     */
    public Throwable getError() {
        return _error;
    }

    public Signal<Operation<T>> getEndSignal() {
        return _endSignal;
    }

    protected abstract void doWork() throws Throwable;

    private void runWork() {
        try {
            if (!_canceled) {
                doWork();
            }
        } catch (Throwable t) {
            _error = t;
            DpsLog.e(DpsLogCategory.LIBRARY, t, "Operation %s failed", getClass().getSimpleName());
        }
        _endSignal.dispatch(this);
    }
}
