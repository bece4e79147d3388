// Stand-in for the Firestore client's state while parsing user data.
package userdata;

import holder.Holder;

import model.ParsePath;

public final class ParseContext {
   public final Holder accumulator;
   public final ParsePath path;
   public final boolean arrayElement;

   public ParseContext(Holder accumulator, ParsePath path, boolean arrayElement) {
      this.accumulator = accumulator;
      this.path = path;
      this.arrayElement = arrayElement;
   }
}
