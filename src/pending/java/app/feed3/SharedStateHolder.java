/*
 * Holds a single CountMap that is created along with the holder and kept for its lifetime.
 */
package app.feed3;

import state.CountMap;

public final class SharedStateHolder {
    public final CountMap state = new CountMap();
}
