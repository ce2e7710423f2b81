/*
 * Builds object pools that create a new object when the pool is empty and mark Poolable objects as
 * in use or released. create() wraps a SynchronizedPool of the given size in a ResettingPool with
 * the no-op resetter. acquire() takes an object from the inner pool or calls the Creator, and
 * release() marks the object, resets it and then hands it back to the inner pool.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/** Utility classes for working with {@link Pools.Pool}s (object pools). */
public final class FactoryPool {
   /**
    * Shared resetter that leaves objects unchanged; create() casts it to any element type, which
    * works because reset ignores its argument.
    */
   public static final Resetter<Object> NOOP = new Resetter<Object>() {
      public void reset(@NonNull Object object) {
      }
   };

   @NonNull
   public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, @NonNull Creator<T> creator) {
      // maxPoolSize caps how many released objects are kept, and androidx Pools rejects a size of
      // 0 or less.
      Pools.Pool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);
      @SuppressWarnings("unchecked")
      Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NOOP;
      return new ResettingPool<>(pool, creator, resetter);
   }

   public static final class ResettingPool<T> implements Pools.Pool<T> {
      @NonNull
      public final Pools.Pool<T> pool;
      @NonNull
      public final Creator<T> creator;
      @NonNull
      public final Resetter<T> resetter;

      public ResettingPool(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> creator, @NonNull Resetter<T> resetter) {
         this.pool = pool;
         this.creator = creator;
         this.resetter = resetter;
      }

      public T acquire() {
         T result = pool.acquire();
         if (result == null) {
            result = creator.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
               result.getClass().toString();
            }
         }
         // getState() of a Poolable must return a PoolState.Tracker, or this cast throws
         // ClassCastException; clearing released marks the object as handed out.
         if (result instanceof Poolable) {
            ((PoolState.Tracker) ((Poolable) result).getState()).released = false;
         }
         return result;
      }

      public boolean release(@NonNull T element) {
         if (element instanceof Poolable) {
            ((PoolState.Tracker) ((Poolable) element).getState()).released = true;
         }
         // The reset happens before the object goes back to the pool. The inner release returns
         // false when the pool is full and throws when the object is already pooled, and in both
         // cases the object has already been marked and reset.
         resetter.reset(element);
         return pool.release(element);
      }
   }

   public interface Resetter<T> {
      void reset(@NonNull T object);
   }

   public interface Creator<T> {
      T create();
   }

   public interface Poolable {
      @NonNull
      PoolState getState();
   }
}
