package pool;

/**
 * State a pooled object carries, so that its pool can mark it released or in use.
 */
public abstract class PoolState {

   /**
    * The flag is volatile, so a release on one thread is seen by an acquire on another.
    */
   public static final class Tracker extends PoolState {
      /** True from release until the next acquire hands the object out again. */
      public volatile boolean released;
   }
}
