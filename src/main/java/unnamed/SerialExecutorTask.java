/*
 * Runs the wrapped task, then takes the executor's lock and calls drainNext even when the task
 * throws; the exception still propagates once drainNext returns.
 */
package unnamed;

/** WorkManager SerialExecutorImpl.Task: runs the task, then the next one under the executor's lock. */
public final class SerialExecutorTask implements Runnable {
    public final SerialExecutor executor;
    public final Runnable task;

    public SerialExecutorTask(SerialExecutor executor, Runnable task, int kind) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (executor.lock) {
                executor.drainNext();
            }
        }
    }
}
