/*
 * Copies one boolean from the options at construction, and appends a new bp.a_2 that wraps it to
 * the builder's list on each call to a.
 */
package app.sync;

import d4.v_2;

import wc.j_2;

import java.util.List;

public final class BooleanItemAppender implements ip.b_2, xo.a_2 {
    public final boolean enabled;

    public BooleanItemAppender(j_2 options) {
        // Only the value at construction is kept, so later changes to options are not seen.
        this.enabled = options.v;
    }

    @Override
    public final void a(v_2 builderData) {
        ((List) builderData.b).add(new bp.a_2(this.enabled));
    }
}
