// Stand-in for a Firestore database client: it parses with its reader and writes through its store client.
package com.google.firebase.firestore;

import holder.Holder;

import java.util.Map;
import java.util.concurrent.Executor;

import userdata.DataReader;

public final class FirebaseFirestore {
   public final DataReader dataReader;
   /** Holds the documents, then, once ready, the store client in second, and the executor. */
   public final Holder client;

   private FirebaseFirestore(DataReader reader, Holder client) {
      this.dataReader = reader;
      this.client = client;
   }

   /** The stand-in keeps one database per component, so its id and the app's name pick nothing more. */
   public static FirebaseFirestore newInstance(String databaseId, String appName, DataReader reader, Map<String, Map<String, Object>> documents, Executor executor) {
      return new FirebaseFirestore(reader, new Holder(documents, null, executor, 0));
   }
}
