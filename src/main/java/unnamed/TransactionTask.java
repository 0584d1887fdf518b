/*
 * Runs one queued task, then asks its SerialExecutor to start the next.
 */
package unnamed;

/** Room TransactionExecutor's task: runs the task, then the next one (drainNext locks). */
public final class TransactionTask implements Runnable {
    public final Runnable task;
    public final SerialExecutor executor;

    public TransactionTask(int kind, Runnable task, SerialExecutor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.drainNext();
        }
    }
}
