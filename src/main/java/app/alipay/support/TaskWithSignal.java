/*
 * Runs a wrapped task and then opens the condition variable in a finally block, so waiters are
 * released even when the task throws.
 */
package app.alipay.support;

import android.os.ConditionVariable;

public final class TaskWithSignal implements Runnable {
    public final Runnable task;
    public final ConditionVariable done;

    public TaskWithSignal(Runnable runnable, ConditionVariable conditionVariable) {
        this.task = runnable;
        this.done = conditionVariable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } finally {
            this.done.open();
        }
    }
}
