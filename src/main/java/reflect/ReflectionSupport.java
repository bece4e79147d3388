package reflect;

/** Renders lambdas for toString. */
public final class ReflectionSupport {
   public static final ReflectionSupport FACTORY = new ReflectionSupport();
}
