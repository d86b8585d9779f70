/*
 * Unchecked wrapper that carries an IOException through code that cannot throw checked exceptions.
 */
package app.io;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class WrappedIoException extends UncheckedIOException {
   public WrappedIoException(IOException cause) {
      super(cause);
   }
}
