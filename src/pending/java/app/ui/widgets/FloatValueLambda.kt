/*
 * Mode 0 returns a g2_2 built from p; any other mode passes the value to an outside call and then
 * throws NullPointerException through failWithNullReceiver.
 */
package app.ui.widgets

import app.ui.content.g2_2

class FloatValueLambda(val mode: Int, val p: Float) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        when (mode) {
            0 -> return g2_2(
                p
            )
        }
        com.google.android.material.datepicker.f_2.A(value)
        failWithNullReceiver()
        throw NullPointerException()
    }

    // The receiver of the remaining lambdas is always null
    fun failWithNullReceiver() {
        throw NullPointerException()
    }
}
