/*
 * Casts its argument to ModalBottomSheetValue and returns true for every value of that type.
 */
package app.ui.content

import androidx.compose.material.ModalBottomSheetValue as n3_2

class AlwaysTrueLambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        o as n3_2
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = AlwaysTrueLambda(1)
    }
}
