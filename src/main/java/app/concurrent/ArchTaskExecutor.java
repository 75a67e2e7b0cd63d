/*
 * Supplies one process-wide TaskExecutor, created lazily by getInstance, which passes main-thread
 * checks, disk IO work and main-thread posts straight to its own DefaultTaskExecutor.
 */
package app.concurrent;

import androidx.arch.core.executor.TaskExecutor;

public final class ArchTaskExecutor extends TaskExecutor {

  public static volatile ArchTaskExecutor instance = null;
  public static final ArchExecutor ioThreadExecutor = new ArchExecutor(1);
  public final DefaultTaskExecutor defaultExecutor = new DefaultTaskExecutor();

  public static ArchTaskExecutor getInstance() {
    if (instance != null) return instance;

    // Re-checking inside the lock stops two threads that both saw null from each building an
    // instance.
    synchronized (ArchTaskExecutor.class) {
      if (instance == null) instance = new ArchTaskExecutor();
    }

    return instance;
  }

  public final boolean isMainThread() {
    return defaultExecutor.isMainThread();
  }

  public final void executeOnDiskIO(final Runnable runnable) {
    defaultExecutor.executeOnDiskIO(runnable);
  }

  public final void postToMainThread(final Runnable runnable) {
    defaultExecutor.postToMainThread(runnable);
  }
}
