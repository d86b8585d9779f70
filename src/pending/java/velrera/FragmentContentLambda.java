/*
 * Replays one of two PopupVelreRaFragment draw calls with a given Composer, chosen by mode. Mode 0
 * calls the fragment's drawContent, and any other mode calls the static drawPopupContent with the
 * fragment.
 */
package velrera;

import ai.zalvilix.wire.velrera.PopupVelreRaFragment;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import runtime.Composer;

public final class FragmentContentLambda extends LambdaBase implements Function2 {
    public final int mode;
    public final PopupVelreRaFragment fragment;
    public final int argument;

    public FragmentContentLambda(PopupVelreRaFragment popupVelreRaFragment, int i, int i2) {
        super(2);
        this.mode = i2;
        this.fragment = popupVelreRaFragment;
        // The stored flag word; both calls receive it with its lowest bit set, passed through
        // updateChangedFlags.
        this.argument = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        switch (this.mode) {
            case 0:
                this.fragment.drawContent(composer, ComposeUtils.updateChangedFlags(this.argument | 1));
                break;
            default:
                PopupVelreRaFragment.drawPopupContent(this.fragment, composer, ComposeUtils.updateChangedFlags(this.argument | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
