/*
 * Holds one public, mutable, raw HashMap that any caller may read or change.
 */
package app.cache;

import java.util.HashMap;

public final class KeyedCache {
    public final HashMap cache = new HashMap();
}
