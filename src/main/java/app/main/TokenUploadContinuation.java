/*
 * Coroutine body that stores a device's id and token as a two-field document in the Firestore
 * "users" collection. invoke makes a fresh instance through create, bound to the given completion,
 * and runs runBody. runBody builds the field map, resolves the document path users/<deviceId>, and
 * parses the map into a set or merge mutation according to the write options. It then commits that
 * mutation as a one-item batch. The commit is started and a listener attached, but the body
 * returns at once without waiting for its outcome.
 */
package app.main;

import android.util.Log;

import com.cyrerix.ozototo.FirebaseNotifier;
import com.google.firebase.firestore.FirebaseFirestore;

import continuation.Continuation;

import core.Failure;
import core.Pair;

import coroutine.SuspendBody;

import guard.Guard;

import holder.Holder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

import lang.Checks;

import model.DocumentId;
import model.FieldValues;
import model.ParsePath;
import model.Path;
import model.StoragePath;

import mutation.Change;
import mutation.FieldSelection;
import mutation.PatchChange;
import mutation.SetChange;
import mutation.WriteCondition;

import query.DataSource;
import query.QueryTarget;
import query.StoreClient;

import runtime.DirectExecutor;
import runtime.TaskListener;

import tasks.PendingTask;

import userdata.DataReader;
import userdata.ParseContext;

import write.BatchCommit;
import write.WriteOptions;

/** Writes the device id and its token to the "users" collection, keyed by the device id. */
public final class TokenUploadContinuation extends SuspendBody implements Function2, FunctionBase {

   public final String deviceId;

   public final String token;

   public final FirebaseNotifier notifier;

   public final int arity;

   public TokenUploadContinuation(String deviceId, String token, FirebaseNotifier notifier, Continuation completion) {
      // The coroutine context is taken from the completion; with no completion there is none.
      super(completion, completion != null ? completion.getContext() : null);
      this.deviceId = deviceId;
      this.token = token;
      this.notifier = notifier;
      this.arity = 2;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final Object invoke(Object p1, Object completion) {

      // The first argument is ignored; each call runs a new copy, so this instance's state is not
      // reused, and Unit is returned whatever runBody yields.
      TokenUploadContinuation copy = (TokenUploadContinuation) create((Continuation) completion);
      Unit unit = Unit.INSTANCE;
      copy.runBody(unit);
      return unit;
   }

    public final String describeLambda() {
        String description;
        // Without a completion the text is the name of the first generic interface, with the
        // 21-character "kotlin.jvm.functions." prefix cut off when present; otherwise the base
        // class's text is used.
        if (this.completion == null) {
            description = TokenUploadContinuation.class.getGenericInterfaces()[0].toString();
            if (description.startsWith("kotlin.jvm.functions.")) {
                description = description.substring(21);
            }
            Checks.checkNotNullExpressionValue(description, "renderLambdaToString(...)");
        } else {
            description = super.toString();
        }

        return description;
    }

   @Override
   public final String toString() {
      return describeLambda();
   }

   @Override
   public final Object runBody(Object result) {

      try {
         // A failed resume arrives as a Failure, whose exception is thrown before any write is
         // built.
         if (result instanceof Failure) {
            throw ((Failure) result).exception;
         }

         Pair[] pairs = new Pair[2];
         pairs[0] = new Pair("DeviceID", this.deviceId);
         pairs[1] = new Pair("Token", this.token);
         // The map is presized for the two pairs it will hold.
         int capacity = Checks.mapCapacity(2);
         HashMap tokenData = new HashMap<>(capacity);
         for (int index = 0; index < 2; index++) {
            Pair pair = pairs[index];
            tokenData.put(pair.first, pair.second);
         }
         // Only the key set is logged, not the id or token values; HashMap gives the keys no fixed
         // order.
         Log.d("FCM", tokenData.keySet().toString());
         FirebaseFirestore firestore = this.notifier.firestore;
         // getClass() here serves only to throw NullPointerException when the reference is null.
         firestore.getClass();
         firestore.client.ensureReady();
         StoragePath collection = StoragePath.parse("users");
         QueryTarget col = QueryTarget.forPath(collection);
         // A collection path needs an odd segment count; "users" alone passes.
         if (collection.segments.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collection.asString() + " has " + collection.segments.size());
         }
         String path = this.deviceId;
         // Joining the device id's segments onto the collection path gives the document path, e.g.
         // "users" and "abc" give users/abc.
         Guard.checkNotNull(path, "Provided document path must not be null.");
         StoragePath parentPath = col.path;
         Path documentPath = StoragePath.parse(path);
         parentPath.getClass();
         List parentSegments = parentPath.segments;
         ArrayList segments = new ArrayList<>(parentSegments);
         segments.addAll(documentPath.segments);
         StoragePath reference = (StoragePath) parentPath.withSegments(segments);
         // A document path needs an even segment count, so users/abc with 2 passes; a device id
         // that parses into more than one segment can make the count odd and be rejected here.
         if (reference.segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + reference.asString() + " has " + reference.segments.size());
         } else {
            DocumentId documentRef = new DocumentId(reference);
            WriteOptions options = WriteOptions.DEFAULT;
            Guard.checkNotNull(options, "Provided options must not be null.");
            Holder config;
            // In merge mode the parse records a field mask in the holder's second slot, which
            // becomes the update mask; plain set mode passes a null mask.
            if (options.merge) {
               DataReader converter = firestore.dataReader;
               converter.getClass();
               DataSource source = DataSource.MergeSet;

               Holder mergeConfig = new Holder(source);
               ParsePath rootPath = ParsePath.ROOT;

               FieldValues parsed = converter.parse(tokenData, new ParseContext(mergeConfig, rootPath, false));
               Set fieldMask = (Set)mergeConfig.second;
               FieldSelection updateMask = new FieldSelection(fieldMask);

               List fieldTransforms = Collections.unmodifiableList((ArrayList)mergeConfig.third);
               config = new Holder(parsed, updateMask, fieldTransforms, 19);
            } else {
               DataReader converterx = firestore.dataReader;

               converterx.getClass();
               DataSource sourcex = DataSource.Set;
               Holder setConfig = new Holder(sourcex);
               ParsePath rootPathx = ParsePath.ROOT;

               FieldValues parsedx = converterx.parse(tokenData, new ParseContext(setConfig, rootPathx, false));
               List fieldTransformsx = Collections.unmodifiableList((ArrayList)setConfig.third);
               config = new Holder(parsedx, (FieldSelection)null, fieldTransformsx, 19);
            }

            WriteCondition precondition = WriteCondition.NONE;
            FieldSelection mask = (FieldSelection)config.second;
            Change mutation;
            // A non-null mask yields a patch that touches only the masked fields; without one, a
            // full set replaces the document.
            if (mask != null) {
               FieldValues fields = (FieldValues)config.first;
               List transforms = (List)config.third;
               mutation = new PatchChange(documentRef, fields, mask, precondition, transforms);
            } else {
               FieldValues fields = (FieldValues)config.first;
               List transforms = (List)config.third;
               mutation = new SetChange(documentRef, fields, precondition, transforms);
            }

            List mutations = Collections.singletonList(mutation);
            BatchCommit commit = new BatchCommit(0, mutations);
            Holder clientHolder = firestore.client;
            Object task;
            // The client is readied and used under its holder's lock, so the commit runs against
            // the client held in the second slot.
            synchronized(clientHolder) {
               clientHolder.ensureReady();
               task = commit.run((StoreClient)clientHolder.second);
            }
            ((PendingTask)task).addListener(DirectExecutor.INSTANCE, TaskListener.INSTANCE);
            return Unit.INSTANCE;

         }

      } catch (Throwable throwable) {
         // Any throwable, checked ones included, leaves unchanged.
         throw rethrow(throwable);
      }
   }

   /**
    * Builds a new instance carrying the same id, token and notifier but the given completion.
    */
   public final Continuation create(Continuation completion) {

      FirebaseNotifier notifier = this.notifier;
      return new TokenUploadContinuation(this.deviceId, this.token, notifier, completion);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
