/*
 * Wraps a task so that whichever thread runs it drops to background priority first.
 */
package app.concurrent;

import android.os.Process;

/**
 * Runs a task on its thread at background priority.
 */
public final class BackgroundPriorityRunnable implements Runnable {
  public final Runnable runnable;

  public BackgroundPriorityRunnable(final Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    // The change applies to the calling thread and is not undone after the task.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    runnable.run();
  }
}
