/*
 * Holds three shared statics: a ThreadLocal slot, a WeakHashMap whose entries can be dropped once
 * their keys are no longer strongly reachable, and a plain Object named lock.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ThreadLocalCaches {
  public static final ThreadLocal threadLocalValue = new ThreadLocal<>();
  public static final WeakHashMap weakCache = new WeakHashMap<>(0);
  public static final Object lock = new Object();
}
