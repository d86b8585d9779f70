/*
 * Composable body, shared through the INSTANCE singleton. It draws the select-button text of the
 * image generation toolbar through w7_2.b, using the string resource
 * image_generation_toolbar_button_select.
 */
package app.diffusion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.content.w7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectImageLabel extends Lambda implements Function2 {
    public static final SelectImageLabel INSTANCE = new SelectImageLabel(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the masked bits equal 2 and the composer is skipping, nothing is drawn. For example,
        // flags 2 while skipping skip the body, and flags 0 always draw.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            h5.m1_2 compositionlocalkey = h5.z_2.a;
            w7_2.b(h6.v_2.y0(ai.zalvilix.wire.R.string.image_generation_toolbar_button_select, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SelectImageLabel(int arity) {
        super(arity);
    }
}
