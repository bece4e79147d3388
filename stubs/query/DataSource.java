// Stand-in for the Firestore client's kinds of user data being parsed.
package query;

public enum DataSource {
   Set,
   MergeSet
}
