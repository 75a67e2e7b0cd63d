/*
 * Wraps a task with an android.os.Process priority, where lower values mean more urgent
 * scheduling.
 */
package app.concurrent;

import android.os.Process;

/**
 * Runs a task on its thread at the given thread priority.
 */
public final class PriorityRunnable implements Runnable {
  public final Runnable runnable;
  public final int priority;

  public PriorityRunnable(final Runnable runnable, final int priority) {
    this.runnable = runnable;
    this.priority = priority;
  }

  @Override
  public final void run() {
    // The calling thread keeps this priority after the task returns.
    Process.setThreadPriority(priority);
    runnable.run();
  }
}
