package app.concurrent;

import y5.b_2;

public final class ArchTaskExecutor extends b_2 {

  /**
   * Volatile, so the unlocked check in getInstance never sees a half-built instance.
   */
  public static volatile ArchTaskExecutor instance = null;
  public static final ArchExecutor archExecutor = new ArchExecutor(1);
  public final DefaultTaskExecutor defaultExecutor = new DefaultTaskExecutor();

  public static ArchTaskExecutor getInstance() {
    if (instance != null) return instance;

    // Rechecked under the lock so two racing threads still create only one instance.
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
