/*
 * Builds a two-argument composable callback bound to an AddEmailFragment. Kind 0 renders the
 * fragment's Content, kind 1 its email content, and any other kind its header. Each call passes
 * the composer and flagChanged with bit 0 forced on through S2. The int argument of invoke reaches
 * render, which ignores it.
 */
package selreto;

import ai.zalvilix.wire.profile.selreto.AddEmailFragment;

import app.reading.ui.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddEmailContentLambda extends m_2 implements Function2 {
    public final int kind;

    public final AddEmailFragment fragment;
    public final int flagChanged;

    public AddEmailContentLambda(AddEmailFragment fragment, int flagChanged, int kind) {
        super(2);
        this.kind = kind;

        this.fragment = fragment;
        this.flagChanged = flagChanged;
    }

    public final void render(h5.m_2 composer, int changed) {
        switch (kind) {
            case 0:
                fragment.Content(composer, t1.f_2.S2(flagChanged | 1));
                return;

            case 1:
                AddEmailFragment.renderEmailContent(fragment, composer, t1.f_2.S2(flagChanged | 1));
                return;

            // Kinds other than 0 and 1, such as 2 or 9, render the header.
            default:
                AddEmailFragment.renderHeader(fragment, composer, t1.f_2.S2(flagChanged | 1));
                return;
        }
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        render((h5.m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
