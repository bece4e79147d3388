package intrinsics;

public enum CoroutineState {
   /** Answered by a body that suspended: its outcome comes later. */
   COROUTINE_SUSPENDED
}
