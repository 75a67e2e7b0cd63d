package app.concurrent;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

// Mode 0 numbers disk IO threads, mode 1 wraps the default factory under a fixed name,
// mode 2 numbers threads after a name prefix
public final class NamedThreadFactory implements ThreadFactory {
  public final int mode;
  public final Object state;
  /**
   * Holds an AtomicInteger in mode 0 and a String otherwise; newThread casts by mode, so the
   * constructor decides which type is valid.
   */
  public final Serializable namePrefix;

  public NamedThreadFactory(final DefaultTaskExecutor executor) {
    mode = 0;
    state = executor;
    namePrefix = new AtomicInteger(0);
  }

  public NamedThreadFactory(final String namePrefix) {
    mode = 1;
    state = Executors.defaultThreadFactory();
    this.namePrefix = namePrefix;
  }

  public NamedThreadFactory(final String namePrefix, final AtomicLong counter) {
    mode = 2;
    this.namePrefix = namePrefix;
    state = counter;
  }

  @Override
  public final Thread newThread(final Runnable runnable) {
    switch (this.mode) {
      case 0:
        Thread result = new Thread(runnable);
        // The counter starts at 0, giving arch_disk_io_0, arch_disk_io_1 and so on.
        result.setName("arch_disk_io_" + ((AtomicInteger) this.namePrefix).getAndIncrement());
        return result;
      case 1:
        Thread delegatedThread = ((ThreadFactory) this.state).newThread(new PriorityRunnable(runnable, 0));
        // Every thread from this factory gets the same name.
        delegatedThread.setName((String) this.namePrefix);
        return delegatedThread;
      default:
        Thread defaultThread = Executors.defaultThreadFactory().newThread(new BackgroundPriorityRunnable(runnable));
        // Prefix "worker-" with the counter at 5 gives "worker-5"; a counter shared between
        // factories keeps numbers unique across them.
        defaultThread.setName((String) this.namePrefix + ((AtomicLong) this.state).getAndIncrement());
        return defaultThread;
    }
  }
}
