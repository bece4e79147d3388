package p6;

/** The key a dispatcher is found under in a context. */
public final class f_2 {
   public static final f_2 o = new f_2();
}
