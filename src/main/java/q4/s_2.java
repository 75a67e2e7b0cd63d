package q4;

import android.os.Process;

/**
 * Runs a task on its thread at background priority.
 */
public final class s_2 implements Runnable {
  public final Runnable runnable;

  public s_2(final Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    runnable.run();
  }
}
