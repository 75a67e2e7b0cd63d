/*
 * Runs background work on a fixed pool of four threads and posts work to the Android main thread
 * through a Handler built on first use. postToMainThread creates that Handler once under lock, and
 * createHandler prefers an asynchronous Handler and falls back to a plain one.
 */
package app.concurrent;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutor {

  public final Object lock = new Object();
  /**
   * Threads come from NamedThreadFactory mode 0, so they are named arch_disk_io_0, arch_disk_io_1
   * and so on.
   */
  public final ExecutorService diskIOExecutor =
      Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
  public volatile Handler mainHandler;

  public final boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public final void executeOnDiskIO(final Runnable runnable) {
    diskIOExecutor.execute(runnable);
  }

  public final void postToMainThread(final Runnable runnable) {
    // Lazily create the main-thread handler with double-checked locking
    if (mainHandler == null) {
      synchronized (lock) {
        if (mainHandler == null) {
          mainHandler = createHandler(Looper.getMainLooper());
        }
      }
    }
    mainHandler.post(runnable);
  }

  public static Handler createHandler(final Looper looper) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Handler.createAsync(looper);
    }
    // Below API 28 the three-argument constructor is reached by reflection, with true asking for
    // an async handler; any reflection failure falls back to an ordinary Handler.
    try {
      Constructor<Handler> constructor =
          Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
      return constructor.newInstance(looper, null, true);
    } catch (IllegalAccessException
        | InstantiationException
        | NoSuchMethodException
        | InvocationTargetException ignored) {
      return new Handler(looper);
    }
  }
}
