package reflect;

/** Reflection support that describing a lambda loads first; the lambda is then rendered from its generic interface. */
public final class ReflectionSupport {
   public static final ReflectionSupport FACTORY = new ReflectionSupport();
}
