/*
 * Resetter that empties a pooled List before reuse; an object that is not a List throws
 * ClassCastException.
 */
package pool;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter implements FactoryPool.Resetter {

   @Override
   public void reset(@NonNull Object object) {
      List list = (List) object;
      list.clear();
   }
}
