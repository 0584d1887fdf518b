/*
 * Runs tasks one at a time on a delegate executor: execute wraps each runnable, passing this
 * executor to the wrapper, and queues it, and drainNext hands the next wrapper to the delegate and
 * records it in active. The queue only advances when drainNext is called again. Mode 1 rejects a
 * null delegate, and any non-zero mode rejects a null runnable.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final int mode;

    public final Executor delegate;

    public final ArrayDeque tasks;

    public final Object lock;

    /**
     * Null when nothing is outstanding; execute starts draining only then, otherwise it just
     * queues.
     */
    public Runnable active;

    public SerialExecutor(Executor delegate, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                delegate.getClass();
                this.delegate = delegate;
                this.tasks = new ArrayDeque<>();
                this.lock = new Object();
                return;
            }

            default: {
                this.delegate = delegate;
                this.tasks = new ArrayDeque<>();
                this.lock = new Object();
                return;
            }
        }
    }

    public final void drainNext() {
        switch (mode) {
            case 0: {
                Runnable runnable = (Runnable) tasks.poll();
                // active is set even to null, so an empty queue lets the next execute start
                // draining again.
                active = runnable;
                if (runnable != null) {
                    delegate.execute(runnable);
                }
                break;
            }
            default: {
                // This branch takes lock itself; the monitor is reentrant, so calls from execute,
                // which already hold it, still work.
                synchronized (lock) {
                    Object next = tasks.poll();
                    Runnable nextTask = active = (Runnable) next;
                    if (next != null) {
                        delegate.execute(nextTask);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    // Queuing and the check of active happen under one lock, so two callers cannot
                    // both start a task.
                    tasks.add(new SerialExecutorTask(this, runnable, 3));
                    if (active == null) {
                        drainNext();
                    }
                }
                break;
            default:
                runnable.getClass();
                synchronized (lock) {
                    tasks.offer(new TransactionTask(7, runnable, this));
                    if (active == null) {
                        drainNext();
                    }
                }
                break;
        }
    }
}
