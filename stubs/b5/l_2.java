// Stand-in for the app's Firestore component: its instances by name and what they are made from.
package b5;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import runtime.DirectExecutor;

import userdata.DataReader;

public final class l_2 {
   public final Map<String, Object> a = new HashMap<>();
   /** The app's name. */
   public final String b = "[DEFAULT]";
   /** The database id. */
   public final String c = "(default)";
   public final DataReader d = new DataReader();
   /** The stored documents by path: the server's part. */
   public final Map<String, Map<String, Object>> e = new ConcurrentHashMap<>();
   /** Where the store client applies writes. */
   public final Executor f = DirectExecutor.INSTANCE;
}
