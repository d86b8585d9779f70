/*
 * Composable lambda that captures every argument of the profile editor content and replays them
 * into ProfileEditorContent each time it is invoked with a composer: the header and its
 * visibility, the display name and username with their change callbacks and error flags, the
 * loading and save-enabled flags, the save and back actions, and a modifier. The three trailing
 * ints are forwarded as two change masks and a defaults mask.
 */
package app.onboarding;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.Modifier2;

import runtime.Composer;

import app.article2.AccountScreensKt;

public final class FormFieldContent extends LambdaBase implements Function2 {
    public final String header;
    public final boolean headerVisible;
    public final String displayName;
    public final Function1 onDisplayNameChange;
    public final boolean displayNameError;
    public final String username;
    public final Function1 onUsernameChange;
    public final boolean usernameError;
    public final boolean loading;
    public final boolean saveEnabled;
    public final Function0 onSave;
    public final Function0 onBack;
    public final Modifier2 modifier;
    /**
     * First change mask; its lowest bit is set before updateChangedFlags, so 6 becomes 7.
     */
    public final int changed;
    /**
     * Second change mask, passed through updateChangedFlags with no bit added.
     */
    public final int changed1;
    /**
     * Forwarded to ProfileEditorContent unchanged.
     */
    public final int defaults;

    public FormFieldContent(String str, boolean z, String str2, Function1 function1, boolean z2, String str3, Function1 function12, boolean z3, boolean z4, boolean z5, Function0 function0, Function0 function02, Modifier2 modifier2, int i, int i2, int i3) {
        this.header = str;
        this.headerVisible = z;
        this.displayName = str2;
        this.onDisplayNameChange = function1;
        this.displayNameError = z2;
        this.username = str3;
        this.onUsernameChange = function12;
        this.usernameError = z3;
        this.loading = z4;
        this.saveEnabled = z5;
        this.onSave = function0;
        this.onBack = function02;
        this.modifier = modifier2;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // The values are positional and several share a type, such as the two String fields and
        // the many booleans, so this order must match ProfileEditorContent's parameters exactly.
        AccountScreensKt.ProfileEditorContent(this.header, this.headerVisible, this.displayName, this.onDisplayNameChange, this.displayNameError, this.username, this.onUsernameChange, this.usernameError, this.loading, this.saveEnabled, this.onSave, this.onBack, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), ComposeUtils.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
