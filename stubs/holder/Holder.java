// Stand-in for the Firestore client's holders: a parse accumulator, a parsed write, or the client made on first use.
package holder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

import query.StoreClient;

public final class Holder {
   public Object first;
   public Object second;
   public Object third;

   /** A parse accumulator: the data source, the field mask and the field transforms. */
   public Holder(Object source) {
      this(source, new HashSet<>(), new ArrayList<>(), 0);
   }

   public Holder(Object first, Object second, Object third, int flags) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /** Makes the store client over the documents in first, once. */
   public synchronized void ensureReady() {
      if (this.second == null) {
         this.second = new StoreClient((Map) this.first, (Executor) this.third);
      }
   }
}
