package continuation;

/** The key a dispatcher is found under in a context. */
public final class DispatcherKey {
   public static final DispatcherKey INSTANCE = new DispatcherKey();
}
