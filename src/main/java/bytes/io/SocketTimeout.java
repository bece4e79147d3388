/*
 * Timeout that reports expiry as a SocketTimeoutException and closes the socket when it fires, so
 * I/O blocked on it stops.
 */
package bytes.io;

import common.Util;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/** Closes the socket when the timeout fires. */
public final class SocketTimeout extends AsyncTimeout {
   public final Socket socket;

   public SocketTimeout(Socket socket) {
      this.socket = socket;
   }

   @Override
   public IOException newTimeoutException(IOException cause) {
      SocketTimeoutException exception = new SocketTimeoutException("timeout");
      // The cause is attached only when one is given.
      if (cause != null) {
         exception.initCause(cause);
      }

      return exception;
   }

   @Override
   public void timedOut() {
      Socket socket = this.socket;

      try {
         socket.close();
      } catch (Exception e) {
         IoLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         // An assertion error is logged as a close failure only when the helper recognizes it; any
         // other is rethrown.
         if (!Util.isSocketCloseError(e)) {
            throw e;
         }

         IoLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }
   }
}
