// Stand-in for the Firestore client's write preconditions.
package mutation;

public enum WriteCondition {
   NONE
}
