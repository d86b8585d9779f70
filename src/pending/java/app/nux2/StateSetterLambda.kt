/*
 * Writes the callback argument into value's value property, with caseIndex choosing how the
 * argument is cast and converted. Most cases store the argument as is, or hand it by type to
 * publishString, publishFlag, publishItem or publishResult, which branch on caseIndex again. A few
 * cases transform the argument first: decoding a file to a bitmap, trimming a string, or turning
 * an inbox response into true. The helpers rely on invoke having already routed by caseIndex, so
 * each helper's else branch runs only for the indices that invoke sends to it.
 */
package app.nux2

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.responses.InboxResponse
import android.graphics.BitmapFactory
import app.ui2.getDeviceSession
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * caseIndex is fixed at construction; each index expects one argument type, and a mismatched
 * argument throws ClassCastException at the cast.
 */
class StateSetterLambda(val value: h5.k1_2<Any?>, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val date = p1 as Date
                value.value = date
                return Unit
            }
            1 -> {
                publishString(p1 as String)
                return Unit
            }
            2 -> {
                publishString(p1 as String)
                return Unit
            }
            3 -> {
                publishString(p1 as String)
                return Unit
            }
            4 -> {
                publishString(p1 as String)
                return Unit
            }
            5 -> {
                publishString(p1 as String)
                return Unit
            }
            6 -> {
                publishString(p1 as String)
                return Unit
            }
            7 -> {
                val duration = p1 as g7.j_2
                value.value = duration
                return Unit
            }
            8 -> {
                publishFlag(p1 as Boolean)
                return Unit
            }
            9 -> {
                publishString(p1 as String)
                return Unit
            }
            10 -> {
                publishString(p1 as String)
                return Unit
            }
            11 -> {
                publishString(p1 as String)
                return Unit
            }
            12 -> {
                publishFlag(p1 as Boolean)
                return Unit
            }
            13 -> {
                publishString(p1 as String)
                return Unit
            }
            14 -> {
                publishFlag(p1 as Boolean)
                return Unit
            }
            15 -> {
                val file = p1 as File
                // decodeFile returns null when the file can't be decoded, so the state may receive
                // null.
                value.value = BitmapFactory.decodeFile(file.getPath())
                return Unit
            }
            16 -> {
                publishItem(p1 as a7.f0_2)
                return Unit
            }
            17 -> {
                value.value = (p1 as u6.c0_2).d()
                return Unit
            }
            18 -> {
                publishResult(p1 as v5.o_2)
                return Unit
            }
            19 -> {
                // The response content is ignored; only its arrival, checked by the cast, sets the
                // state to true.
                p1 as InboxResponse
                value.value = true
                return Unit
            }
            20 -> {
                publishItem(p1 as a7.f0_2)
                return Unit
            }
            21 -> {
                publishString(p1 as String)
                return Unit
            }
            22 -> {
                publishResult(p1 as v5.o_2)
                return Unit
            }
            23 -> {
                publishItem(p1 as a7.f0_2)
                return Unit
            }
            24 -> {
                publishItem(p1 as a7.f0_2)
                return Unit
            }
            25 -> {
                publishItem(p1 as a7.f0_2)
                return Unit
            }
            26 -> {
                val s2 = p1 as Author
                value.value = s2
                return Unit
            }
            27 -> {
                publishString(p1 as String)
                return Unit
            }
            28 -> {
                publishString(p1 as String)
                return Unit
            }
            else -> {
                val pointerEvent = p1 as k6.v_2
                val offsetOutline = androidx.compose.ui.layout.a_2.r(pointerEvent)
                value.value = w5.c_2(offsetOutline)
                return Unit
            }
        }
    }

    private fun publishFlag(p1: Boolean) {
        when (caseIndex) {
            8 -> {
                value.value = p1
            }
            12 -> {
                value.value = p1
            }
            else -> {
                // Reached only for index 14, the one flag case that invoke routes here; the state
                // is written before the preference, so both hold the same value.
                val flag = p1
                value.value = flag
                val prefs = getDeviceSession().preferences
                val editor = prefs.edit()

                // The stored setting mirrors what the state now holds
                val rageShakeEnabled = value.value as Boolean
                editor.putBoolean("rageShakeEnabled", rageShakeEnabled)
                editor.apply()
            }
        }
    }

    /**
     * Every branch stores the item unchanged; indices 23, 24 and 25 take the else branch.
     */
    private fun publishItem(p1: a7.f0_2) {
        when (caseIndex) {
            16 -> {
                val p1var = p1
                value.value = p1var
            }
            20 -> {
                val p1var = p1
                value.value = p1var
            }
            else -> {
                value.value = p1
            }
        }
    }

    /**
     * Both result cases, 18 and 22, cast to v5.p_2, so a v5.o_2 of any other subtype throws.
     */
    private fun publishResult(p1: v5.o_2) {
        value.value = (p1 as v5.p_2).a()
    }

    /**
     * Called for indices 1 to 6, 9 to 11, 13, 21, 27 and 28; only index 3 trims, and the rest
     * store the string unchanged.
     */
    private fun publishString(p1: String) {
        when (caseIndex) {
            1 -> {
                value.value = p1
            }
            2 -> {
                value.value = p1
            }
            3 -> {
                val p1var = p1
                // Trimming removes leading and trailing whitespace, so "  a@b " becomes "a@b".
                value.value = p1var.trim()
            }
            4 -> {
                value.value = p1
            }
            21 -> {
                value.value = p1
            }
            else -> {
                value.value = p1
            }
        }
    }
}
