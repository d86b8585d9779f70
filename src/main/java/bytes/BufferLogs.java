/*
 * Provides one shared Logger, named "okio.Okio", for the byte-stream classes to log through.
 */
package bytes;

import java.util.logging.Logger;

public abstract class BufferLogs {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
