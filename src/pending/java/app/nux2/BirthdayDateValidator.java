/*
 * Zero-argument check over a date held in mutable state. It compares the current value with a
 * fixed bound: variant 0 accepts only dates strictly before the bound, and any other variant
 * accepts only dates strictly after it. An unset (null) value is rejected by both. The state is
 * read on every invoke, so the answer follows later changes.
 */
package app.nux2;

import ai.zalvilix.wire.login.BirthdayPickerFragment;

import compose.MutableState;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import app.reading.ui.LambdaBase;

public final class BirthdayDateValidator extends LambdaBase implements Function0 {
    public final int variant;
    public final Date boundDate;
    public final MutableState dateState;

    public BirthdayDateValidator(MutableState mutableState, Date date, int i) {
        super(0);
        this.variant = i;
        this.dateState = mutableState;
        this.boundDate = date;
    }

    public final Boolean checkDate() {
        int i = this.variant;
        boolean z = false;
        Date date = this.boundDate;
        MutableState mutableState = this.dateState;
        switch (i) {
            case 0:
                int i2 = BirthdayPickerFragment.NONE;
                Date date2 = (Date) mutableState.getValue();
                if (date2 != null) {
                    z = true;
                    // A comparison result at or past the bound resets the flag. A value equal to
                    // boundDate therefore gives false here and in the other branch, while a date
                    // one day earlier gives true here.
                    if (date2.compareTo(date) >= 0) {
                        z = false;
                        break;
                    }
                }
                break;
            default:
                int i3 = BirthdayPickerFragment.NONE;
                Date date3 = (Date) mutableState.getValue();
                if (date3 != null) {
                    z = true;
                    if (date3.compareTo(date) <= 0) {
                        z = false;
                        break;
                    }
                }
                break;
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return checkDate();
            default:
                return checkDate();
        }
    }
}
