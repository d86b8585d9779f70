/*
 * Zero-argument callback that releases its captured ResourceHandle through ResourceCleaner each
 * time it is invoked, then returns Unit. The kind value is stored at construction, but the invoke
 * method reaches the same release call for every kind.
 */
package app.reactions;

import app.reading.ui.LambdaBase;

import modifiers.ResourceCleaner;
import state.ResourceHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction extends LambdaBase implements Function0 {
    public final int kind;
    public final ResourceHandle view;

    public DismissAction(ResourceHandle resourceHandle, int kind) {
        super(0);
        this.kind = kind;
        this.view = resourceHandle;
    }

    @Override
    public final Object invoke() {
        ResourceHandle view = this.view;
        int kind = this.kind;
        // Both outer cases, and each inner case within them, call ResourceCleaner.release(view),
        // so a kind of 0, 1 or any other value gives the same result.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        ResourceCleaner.release(view);
                        break;
                    default:
                        ResourceCleaner.release(view);
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (kind) {
                    case 0:
                        ResourceCleaner.release(view);
                        break;
                    default:
                        ResourceCleaner.release(view);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
