/*
 * Composable lambda that draws a notification settings row in one of two forms, chosen by which
 * constructor built it. The first constructor (variant 0) renders MenuComposables.settingsRow with
 * a String label. The second (variant 1) calls settingsCard on a NotificationByUserSettingsSheet.
 * The same fields play different roles in each form, so render reads them per variant.
 */
package app.feed.menu;

import ai.zalvilix.wire.profile.bottomsheet.NotificationByUserSettingsSheet;

import app.feed.menu.compose.MenuComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NotificationSettingsComposable extends Lambda implements Function2 {
    public final int variant;
    public final int value;
    /**
     * Holds the String label for variant 0 and the sheet for variant 1; the cast in render relies
     * on the variant matching what was stored.
     */
    public final Object value2;
    public final Function0 onClick;
    public final boolean value3;
    public final int secondValue;
    public final int $$changed;

    public NotificationSettingsComposable(int i, String str, Function0 onClick, boolean z, int i1, int i2) {
        super(2);
        this.variant = 0;
        this.value = i;
        this.value2 = str;
        this.onClick = onClick;
        this.value3 = z;
        this.secondValue = i1;
        this.$$changed = i2;
    }

    public final void render(h5.m_2 composer, int i) {
        int variant = this.variant;
        Object target = value2;
        switch (variant) {
            case 0:
                // In this form secondValue is the mask that is ORed with 1 and passed through
                // t1.f_2.S2, while $$changed is forwarded unchanged as the last argument.
                MenuComposables.settingsRow(this.value, (String) target, this.onClick, this.value3, composer,
                        t1.f_2.S2(this.secondValue | 1), $$changed);
                return;
            default:
                {
                    NotificationByUserSettingsSheet sheet = (NotificationByUserSettingsSheet) target;
                    int value = this.value;
                    int secondValue = this.secondValue;
                    Function0 onClick = this.onClick;
                    boolean value3 = this.value3;
                    // Here the roles swap: $$changed is the mask that is ORed with 1 and passed
                    // through S2, and secondValue is a plain argument.
                    int changed = t1.f_2.S2($$changed | 1);
                    int stable = NotificationByUserSettingsSheet.stable;
                    sheet.settingsCard(value, secondValue, onClick, value3, composer, changed);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public NotificationSettingsComposable(NotificationByUserSettingsSheet notificationByUserSettingsSheet, int i, int i1, Function0 onClick, boolean z, int i2) {
        super(2);
        this.variant = 1;
        this.value2 = notificationByUserSettingsSheet;
        this.value = i;
        this.secondValue = i1;
        this.onClick = onClick;
        this.value3 = z;
        this.$$changed = i2;
    }
}
