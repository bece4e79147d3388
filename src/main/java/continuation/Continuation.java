package continuation;

public interface Continuation {
   CoroutineContext getContext();

   /** Resumes with a value, or with a core.Failure. */
   void resumeWith(Object result);
}
