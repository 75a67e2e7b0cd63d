/*
 * Adapts ArchTaskExecutor's two dispatch paths to a plain Executor, with the path fixed for each
 * instance by an integer.
 */
package app.concurrent;

import java.util.concurrent.Executor;

// Kind 0 runs tasks on the main thread, kind 1 on the disk IO pool of ArchTaskExecutor
public final class ArchExecutor implements Executor {
  public final int kind;

  public ArchExecutor(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void execute(final Runnable runnable) {
    // Every kind other than 0, not just 1, takes the disk IO path.
    if (kind == 0) {
      ArchTaskExecutor.getInstance().postToMainThread(runnable);
    } else {
      ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
    }
  }
}
