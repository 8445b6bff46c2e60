// Stand-in for dagger.internal.MemoizedSentinel and DoubleCheck.reentrantCheck of the older Dagger
// runtime that the hand-written component was generated against; the served Dagger 2.51 no longer
// has the sentinel and keeps reentrantCheck private. The sentinel marks a field whose singleton is
// not built yet; reentrantCheck refuses a second, different instance built by a re-entrant call.
package dagger.internal;

public final class MemoizedSentinel {

  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    boolean isReentrant = !(currentInstance instanceof MemoizedSentinel);
    if (isReentrant && currentInstance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + currentInstance + " & " + newInstance + ". This is likely "
          + "due to a circular dependency.");
    }
    return newInstance;
  }
}
