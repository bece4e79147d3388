// Stand-in for the app's Firestore component: its instances by name and what they are made from.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import runtime.DirectExecutor;

import userdata.DataReader;

public final class FirestoreMultiDbComponent {
   public final Map<String, Object> instances = new HashMap<>();
   public final String appName = "[DEFAULT]";
   public final String databaseId = "(default)";
   public final DataReader dataReader = new DataReader();
   /** The stored documents by path: the server's part. */
   public final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();
   /** Where the store client applies writes. */
   public final Executor executor = DirectExecutor.INSTANCE;
}
