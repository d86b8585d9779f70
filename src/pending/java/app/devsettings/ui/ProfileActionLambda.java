/*
 * Replays one of three composable calls with captured arguments when Compose invokes it. The
 * four-argument constructor takes the kind as its last value, while the Function1 constructor
 * always sets kind 1. Kind 0 calls the edit profile fragment's ProfileSection, kind 1 passes a
 * Function1 on, and any other kind draws a badge box for a BadgeBoxScope; target is cast to the
 * type each kind expects, so a mismatched target fails with a ClassCastException.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.profile.self.EditProfileFragment;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p4.BadgeBoxScope;

public final class ProfileActionLambda extends LambdaBase implements Function2<Composer, Integer, Unit> {

    public final int kind;

    public final Object target;

    public final int first;

    public final int second;

    public ProfileActionLambda(Object obj, int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.target = obj;
        this.first = i;
        this.second = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.kind) {
            case 0:
                EditProfileFragment fragment = (EditProfileFragment) this.target;
                int i = this.first;
                int i2 = this.second;
                fragment.ProfileSection(i, composer, ComposeUtils.updateChangedFlags(i2 | 1));
                break;
            case 1:
                Function1 selected = (Function1) this.target;
                int i4 = this.first;
                int i5 = this.second;
                io.ktor.utils.io.o_2.K(i4, selected, composer, ComposeUtils.updateChangedFlags(i5 | 1));
                break;
            default:
                BadgeBoxScope badgeBoxScope = (BadgeBoxScope) this.target;
                int i7 = this.first;
                int i8 = this.second;
                // Here first supplies the flags and second is passed as is, the reverse of kinds 0
                // and 1.
                ComposeUtils.BadgeBox(badgeBoxScope, composer, ComposeUtils.updateChangedFlags(i7 | 1), i8);
                break;
        }
        return Unit.INSTANCE;
    }

    public ProfileActionLambda(int i, int i2, Function1 function1) {
        super(2);
        this.kind = 1;
        this.first = i;
        this.target = function1;
        this.second = i2;
    }
}
