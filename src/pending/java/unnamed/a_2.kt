package unnamed

import selection.i0_2

import androidx.lifecycle.l1_2
import androidx.lifecycle.p1_2

import h5.b2_2
import h5.j0_2
import h5.k1_2
import h5.t2_2
import h5.y_2

import h6.v_2

import kotlin.jvm.internal.Intrinsics

import qk.s0_2

/**
 * Shared composer and string sequences. Each helper opens or closes groups exactly as the inlined
 * calls would, so pairing at call sites must be kept.
 */
abstract class a_2 {
    companion object {
        @JvmStatic
        fun A(key: String, value: String, events: n0.f_2, name: String) {
            // Sends a one-entry map built from key and value under name.
            events.a(s0_2.c(Pair(key, value)), name)
        }

        @JvmStatic
        fun B(modifier: s5.n_2, size: Float, composer: y_2, changed: Int, key: Int) {
            // Starts group key after layout, so the caller must close it.
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, size), composer, changed)
            composer.a0(key)
        }

        @JvmStatic
        fun C(modifier: s5.n_2, size: Float, composer: y_2, changed: Int, flag: Boolean) {
            // Closes the current group with flag after layout.
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, size), composer, changed)
            composer.t(flag)
        }

        @JvmStatic
        fun _values(): IntArray = i0_2.e(16)

        @JvmStatic
        fun a(provider: p1_2, modelClass: Class<l1_2>, extras: a9.f_2): l1_2 {
            // Both arguments are checked, but extras is not used afterward.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass")
            Intrinsics.checkNotNullParameter(extras, "extras")
            return provider.a(modelClass)
        }

        @JvmStatic
        fun b(state: b5.h_2, value: Float) {
            val model = state.a
            model.j.value = value
            // Sets j to value and resets k to 0.
            model.k.j(0.0f)
        }

        /**
         * Int overflow wraps silently. If pk.r_2.a(value) is 3, offset 1 and factor 31 give 124.
         */
        @JvmStatic
        fun c(value: Long, offset: Int, factor: Int): Int = (pk.r_2.a(value) + offset) * factor

        /**
         * Same mixing over the list hash. Equal lists give equal results.
         */
        @JvmStatic
        fun d(list: List<*>, offset: Int, factor: Int): Int = (list.hashCode() + offset) * factor

        @JvmStatic
        fun e(scope: xn.e_2, composer: y_2): j0_2 {
            // Stores the holder in the slot table so it is remembered.
            val holder = j0_2(scope)
            composer.l0(holder)
            return holder
        }

        @JvmStatic
        fun f(composer: y_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): b2_2? {
            // Closes four groups in order. The returned scope may be null.
            composer.t(first)
            composer.t(second)
            composer.t(third)
            composer.t(fourth)
            return composer.v()
        }

        @JvmStatic
        fun g(composer: h5.m_2, name: String, target: h5.m_2): t2_2 {
            // name is the parameter name shown if composer is null. The wrapper holds target.
            Intrinsics.checkNotNullParameter(composer, name)
            return t2_2(target)
        }

        @JvmStatic
        fun h(composer: y_2, name: String, target: y_2): t2_2 {
            Intrinsics.checkNotNullParameter(composer, name)
            return t2_2(target)
        }

        /**
         * Opens two nested groups. The caller must close both before reading further slots.
         */
        @JvmStatic
        fun i(composer: y_2, key: Int, innerKey: Int): Any? {
            composer.a0(key)
            composer.a0(innerKey)
            return composer.E()
        }

        @JvmStatic
        fun j(composer: y_2, flag: Boolean, key: Int): Any? {
            // Closes one group before opening key, then returns the slot value.
            composer.t(flag)
            composer.a0(key)
            return composer.E()
        }

        @JvmStatic
        fun k(composer: y_2, key: Int, resId: Int, target: y_2, flag: Boolean): String {
            // The resource string is resolved inside its own group, which closes before returning.
            composer.a0(key)
            val text = v_2.y0(resId, target)
            composer.t(flag)
            return text
        }

        @JvmStatic
        fun l(prefix: String, value: Int): String = StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun m(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun n(first: String, second: String): String = first + second

        @JvmStatic
        fun o(first: String, second: String, third: String): String =
            StringBuilder(first).append(second).append(third).toString()

        @JvmStatic
        fun p(builder: StringBuilder, value: Int, suffix: String): String {
            // Appends to the caller's builder, so the builder keeps the added text.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun q(builder: StringBuilder, first: String, second: String): String {
            // Also mutates the caller's builder.
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun r(state: k1_2, value: Int, composer: y_2): o0.a_2 {
            // Stored with l0 so the wrapper is remembered across recompositions.
            val remembered = o0.a_2(state, value)
            composer.l0(remembered)
            return remembered
        }

        @JvmStatic
        fun s(composer: y_2): o4.m_2 {
            val remembered = o4.m_2()
            composer.l0(remembered)
            return remembered
        }

        @JvmStatic
        fun t(composer: y_2): v5.l_2 {
            val remembered = v5.l_2()
            composer.l0(remembered)
            return remembered
        }

        @JvmStatic
        fun u(value: Int, composer: y_2, key: Int, block: m6.j_2) {
            // Stores the new key hash before applying it, matching the check in Content.
            composer.l0(value)
            composer.b(key, block)
        }

        @JvmStatic
        fun v(changed: Int, function: Function2<y_2, Int, *>, composer: y_2, first: Boolean, second: Boolean) {
            // Runs the content, then closes two groups.
            function.invoke(composer, changed)
            composer.t(first)
            composer.t(second)
        }

        @JvmStatic
        fun w(changed: Int, content: o5.a_2, updater: t2_2, composer: y_2, key: Int) {
            // Content runs first, then group key opens. Content uses 2058660585.
            content.I(updater, composer, changed)
            composer.a0(key)
        }

        @JvmStatic
        fun x(composer: y_2, first: Boolean, second: Boolean, third: Boolean) {
            composer.t(first)
            composer.t(second)
            composer.t(third)
        }

        @JvmStatic
        fun y(composer: y_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
            composer.t(first)
            composer.t(second)
            composer.t(third)
            composer.t(fourth)
        }

        @JvmStatic
        fun z(firstKey: String, firstValue: String, list: ArrayList<Any?>, secondKey: String, secondValue: String) {
            // Adds both pairs in order, first then second.
            list.add(pd.c_2.t3(firstKey, firstValue))
            list.add(pd.c_2.t3(secondKey, secondValue))
        }
    }
}
