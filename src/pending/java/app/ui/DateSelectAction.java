/*
 * Holds a date selector and a picked-date value and passes both to f_2.E when disposed.
 */
package app.ui;

import app.runtime.DisposableResult;

public final class DateSelectAction implements DisposableResult {

    public final app.datepicker.DateSelector $datePicker;

    public final long $pickedDate;

    public final int $r8$classId;

    public DateSelectAction(app.datepicker.DateSelector dateselector, long l, int i) {
        $r8$classId = i;
        $datePicker = dateselector;
        $pickedDate = l;
        super();
    }

    @Override
    public final void dispose() {
        long l = $pickedDate;
        app.datepicker.DateSelector dateselector = $datePicker;
        // The default branch and case 0 make the same call, so $r8$classId has no effect on
        // dispose.
        switch ($r8$classId) {
        default:
            com.google.android.material.datepicker.f_2.E(dateselector, l);
            break;

        case 0:
            com.google.android.material.datepicker.f_2.E(dateselector, l);
            break;
        }
    }
}
