/*
 * Checks three things. A segmented string must read, compare and hash like a flat ByteString of
 * the same bytes, and write its pieces into a Buffer without copying them. A SocketTimeout must
 * close its socket only when it fires. Only socket-close AssertionErrors are swallowed.
 */
package bytes.io;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BytesTest {
   private static final byte[][] SEGMENTS = {"xxHel".getBytes(), "zlo, ".getBytes(), "yyWorld!".getBytes()};

   private static ByteString bytes(String text) {
      return new ByteString(text.getBytes());
   }

   @Test
   public void segmentedStringReadsAsOne() {
      // The pieces "Hel", "lo, " and "World" skip 2, 1 and 2 leading bytes of their arrays; 3, 7
      // and 12 are where each piece ends in the whole string.
      SegmentedByteString string = new SegmentedByteString(SEGMENTS, new int[] {3, 7, 12, 2, 1, 2});
      assertEquals(bytes("Hello, World"), string);
      assertEquals(string, bytes("Hello, World"));
      assertNotEquals(string, bytes("Hello, Wordl"));
      assertEquals(bytes("Hello, World").hashCode(), string.hashCode());
      // Util.segmentIndex searches for 4 among 3, 7 and 12 and lands on piece 1, "lo, ", whose
      // first byte is 'l'.
      assertEquals('l', string.byteAt(3));
      assertEquals('W', string.byteAt(7));
      // 12 is one past the last position.
      assertThrows(ArrayIndexOutOfBoundsException.class, () -> string.byteAt(12));
      assertThrows(ArrayIndexOutOfBoundsException.class, () -> string.byteAt(-1));
      assertEquals("Hello, World", string.text());
      assertTrue(string.rangeEquals(2, 1, 6, "_llo, W".getBytes()));
      assertFalse(string.rangeEquals(2, 0, 3, "lla".getBytes()));
      // Offset 8 plus 5 bytes passes the size, 12, so the result is false, not an exception.
      assertFalse(string.rangeEquals(8, 0, 5, "orld!".getBytes()));
      assertTrue(string.prefixEquals(bytes("Hello, Wo"), 9));
      assertFalse(string.prefixEquals(bytes("Help"), 4));
      assertFalse(string.prefixEquals(bytes("Hello, World!"), 13));

      // Nine bytes take "Hel" and "lo, " whole and 2 bytes of "World", and each segment shares its
      // source array.
      Buffer buffer = new Buffer();
      string.writeTo(buffer, 9);
      Segment last = buffer.head.prev;
      assertSame(SEGMENTS[0], buffer.head.data);
      assertSame(SEGMENTS[2], last.data);
      assertSame(buffer.head, last.next);
      assertEquals(2, last.limit - last.pos);
      assertEquals(9, buffer.size);
   }

   @Test
   public void timeoutClosesTheSocket() throws Exception {
      // The server never accepts or writes, so reads on both clients block until something closes
      // the socket.
      try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
            Socket slow = new Socket(server.getInetAddress(), server.getLocalPort());
            Socket quick = new Socket(server.getInetAddress(), server.getLocalPort())) {
         SocketTimeout timeout = new SocketTimeout(slow);
         timeout.timeout(50, TimeUnit.MILLISECONDS);
         timeout.enter();
         assertThrows(SocketException.class, () -> slow.getInputStream().read());
         assertTrue(timeout.exit());
         assertTrue(slow.isClosed());

         SocketTimeout inTime = new SocketTimeout(quick);
         inTime.timeout(50, TimeUnit.MILLISECONDS);
         inTime.enter();
         assertFalse(inTime.exit());
         // Waiting twice the timeout shows that exit() unregistered it.
         Thread.sleep(100);
         assertFalse(quick.isClosed());
      }
   }

   @Test
   public void onlySocketCloseErrorsAreLogged() {
      // Without "getsockname failed" in its message the close error escapes timedOut(); with that
      // message and a cause it does not.
      assertThrows(AssertionError.class, () -> new SocketTimeout(failingSocket("other")).timedOut());
      new SocketTimeout(failingSocket("getsockname failed")).timedOut();
   }

   private static Socket failingSocket(String message) {
      return new Socket() {
         @Override
         public void close() {
            throw new AssertionError(message, new IOException());
         }
      };
   }
}
