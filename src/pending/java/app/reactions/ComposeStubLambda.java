/*
 * Two-argument composable body that does no drawing: it either skips its group or reads the
 * default composition-local key, then returns Unit.
 */
package app.reactions;

import app.reading.ui.LambdaBase;

import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStubLambda extends LambdaBase implements Function2 {
    public static final ComposeStubLambda INSTANCE = new ComposeStubLambda(2);

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int bits = ((Number) changed).intValue();
        ComposerImpl composerImpl;
        // Skips only when the changed bits masked by 11 equal 2 and the composer reports it is
        // skipping; on a first composition it falls through to the else branch.
        if ((bits & 11) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocalKey key = ComposeDefaults.defaultKey;
        }
        return Unit.INSTANCE;
    }

    public ComposeStubLambda(int arity) {
        super(arity);
    }
}
