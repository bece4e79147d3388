// Stand-in for the push service's notification part of a message.
package t5;

public final class t_2 {
   public final String a;
   public final String b;

   public t_2(f2.t_2 parameters) {
      this.a = parameters.title;
      this.b = parameters.body;
   }
}
