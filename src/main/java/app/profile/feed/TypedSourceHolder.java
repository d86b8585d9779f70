/*
 * Abstract base that pairs a fixed integer index with a factory method, which subclasses implement
 * to build a PagingStateHolder.
 */
package app.profile.feed;

import app.paging.PagingStateHolder;

public abstract class TypedSourceHolder {
    public final int index;

    public TypedSourceHolder(int i) {
        this.index = i;
    }

    public abstract PagingStateHolder buildSource();
}
