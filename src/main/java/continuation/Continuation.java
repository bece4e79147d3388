package continuation;

import p6.j_2;

public interface Continuation {
   j_2 getContext();

   /** Resumes with a value, or with a core.Failure. */
   void resumeWith(Object result);
}
