/*
 * Holds a source and three stages — mapper, reducer and listener — set once at construction; the
 * class has no behavior of its own.
 */
package app.coroutines;

import cl.l_2;

import app.channels.v_2;

import app.feed.sections.y1_2;

public final class PipelineStages {
    /**
     * Declared as Object even though the constructor takes a v_2, so readers must cast it back.
     */
    public final Object source;
    public final l_2 mapper;
    public final l_2 reducer;
    public final l_2 listener;

    public PipelineStages(v_2 source, l_2 mapper, l_2 reducer, y1_2 listener) {
        this.source = source;
        this.mapper = mapper;
        this.reducer = reducer;
        this.listener = listener;
    }
}
