/*
 * Wraps one fragment composable as a two-argument function so it can be handed on and run again
 * later with a composer and change bits. invoke unboxes its arguments and passes them to content.
 * content then picks a single fragment method by id and calls it with the composer.
 */
package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls back into the fragment: id 0 renderForm, 1 Content, any other id renderUrlPicker. Each
 * gets the captured $$changed with bit 1 set; the incoming changed is unused.
 */
public final class FragmentContent extends dl.m_2 implements Function2 {
    public final int id;
    public final CreateLinkPostFragment $fragment;
    public final int $$changed;

    /**
     * The fragment is stored as given and called on every invocation, so it must be non-null by
     * the time content runs.
     */
    public FragmentContent(CreateLinkPostFragment fragment, int changed, int id) {
        super(2);
        this.id = id;
        this.$fragment = fragment;
        this.$$changed = changed;
    }

    public final void content(h5.m_2 composer, int changed) {
        switch (this.id) {
            case 0:
                this.$fragment.renderForm(composer, t1.f_2.S2(this.$$changed | 1));
                break;
            case 1:
                this.$fragment.Content(composer, t1.f_2.S2(this.$$changed | 1));
                break;
            default:
                this.$fragment.renderUrlPicker(composer, t1.f_2.S2(this.$$changed | 1));
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to h5.m_2 and obj2 to Number, so other types throw
        // ClassCastException, and all three ids end in the same content call.
        switch (this.id) {
            case 0:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
