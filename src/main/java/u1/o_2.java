package u1;

import android.os.Process;

/**
 * Runs a task on its thread at the given thread priority.
 */
public final class o_2 implements Runnable {
  public final Runnable runnable;
  public final int priority;

  public o_2(final Runnable runnable, final int priority) {
    this.runnable = runnable;
    this.priority = priority;
  }

  @Override
  public final void run() {
    Process.setThreadPriority(priority);
    runnable.run();
  }
}
