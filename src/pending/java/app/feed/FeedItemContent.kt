package app.feed

import ai.zalvilix.wire.R
import android.graphics.Rect
import android.view.View
import app.feed3.a5_2
import app.feed3.b5_2
import app.feed3.c3_2
import h5.q3_2
import androidx.compose.runtime.structuralEqualityPolicy

class FeedItemContent private constructor(
    val kind: Int,
    val aspectRatio: Float,
    val arg: Any?,
    val extra: Any?,
) : dl.m_2(3),
    cl.l_2<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0: arg is the snapshot list, and extra is the Function0 that SurfaceContent wraps.
     */
    constructor(aspectRatio: Float, snapshotStateList: g7.b_2, function0: Function0<*>) : this(
        0,
        aspectRatio,
        snapshotStateList,
        function0,
    )

    /**
     * Kind 1 always uses aspect ratio 0.75f; arg is the callback passed to a5_2 and b5_2, and
     * extra is the anchor View.
     */
    constructor(function1: Function1<*, *>, anchor: View) : this(
        1,
        0.75f,
        function1,
        anchor,
    )

    /**
     * Kind 2: arg is the model behind the four c3_2 callbacks, and extra is the state whose value
     * is read as the item list.
     */
    constructor(model: q2.a_2, aspectRatio: Float, itemsState: q3_2) : this(
        2,
        aspectRatio,
        model,
        itemsState,
    )

    /**
     * Returns the wrapped modifier for kind 1 and Unit otherwise; any kind other than 0 or 1 takes
     * the list branch, and arguments of the wrong type fail with ClassCastException.
     */
    override fun I(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            p1 as j4.u_2

            val composer = p2 as h5.m_2

            (p3 as Number).toInt()

            val headingTextStyle = x4.h_2.a

            val containerColor = h6.v_2.w(R.color.elevated_background, composer)

            val tonalElevation = 12f

            val modifier = androidx.compose.foundation.layout.a_2.r(s5.n_2.c, aspectRatio)

            val group = composer as h5.y_2

            // Each a0 call is closed by a matching group.t(false) once the stored value is
            // settled, so new steps must keep them paired.
            group.a0(935297785)

            val snapshotStateList = arg as g7.b_2

            val changedInstance = group.f(snapshotStateList)

            val rememberedValue = group.E()

            // The drawer is rebuilt only when group.f reports a changed snapshot list or the
            // stored value equals h5.l_2.v; a new drawer goes to group.l0, and otherwise the
            // stored one is reused.
            val value = if (changedInstance || rememberedValue == h5.l_2.v) {
                BackgroundDrawer(
                    snapshotStateList,
                    aspectRatio,
                    0,
                ).also(group::l0)
            } else {
                rememberedValue
            }

            group.t(false)

            vh.b_2.H(
                androidx.compose.ui.draw.a_2.f(
                    modifier,
                    value as Function1<*, *>,
                ),
                headingTextStyle,
                containerColor,
                0L,
                null,
                tonalElevation,
                t1.f_2.h1(
                    composer,
                    846287910,
                    SurfaceContent(extra as Function0<*>, 0),
                ),
                composer,
                1769472,
                24,
            )

            Unit
        }
        1 -> {
            val modifier = p1 as s5.q_2

            val composer = p2 as h5.m_2

            (p3 as Number).toInt()

            val group = composer as h5.y_2

            // This outer a0 encloses the three inner pairs and is closed just before the result is
            // returned.
            group.a0(-1634705678)

            group.a0(1137941506)

            val rememberedValue = group.E()

            // No input is checked here, so the flag, created false with structural equality, is
            // made once and reused on every later call; the Rect below works the same way.
            val valueIsVisible = if (rememberedValue == h5.l_2.v) {
                pd.c_2.r2(false, structuralEqualityPolicy()).also(group::l0)
            } else {
                rememberedValue
            }

            group.t(false)

            group.a0(1137941569)

            val rememberedValue2 = group.E()

            val visibilityBounds = if (rememberedValue2 == h5.l_2.v) {
                Rect().also(group::l0)
            } else {
                rememberedValue2
            }

            group.t(false)

            group.a0(1137941692)

            val function1 = arg as Function1<*, *>

            val changedInstance = group.h(function1)

            val rememberedValue3 = group.E()

            // Unlike the two values above, this effect depends on function1 and is rebuilt when
            // group.h reports that it changed.
            val effect = if (changedInstance || rememberedValue3 == h5.l_2.v) {
                a5_2(0, function1).also(group::l0)
            } else {
                rememberedValue3
            }

            group.t(false)

            h5.u0_2.b(
                Unit,
                effect as Function1<*, *>,
                group,
            )

            // Because the Rect and flag are reused, b5_2 receives the same instances on every
            // call.
            val result = androidx.compose.ui.layout.a_2.p(
                modifier,
                b5_2(
                    extra as View,
                    visibilityBounds as Rect,
                    aspectRatio,
                    function1,
                    valueIsVisible as h5.k1_2,
                ),
            )

            group.t(false)

            result
        }
        else -> {
            p1 as t4.k_2

            val composer = p2 as h5.m_2

            val intValue = (p3 as Number).toInt()

            // Nothing changed since the last composition, so the group is skipped.
            if ((intValue and 0x51) == 16 && (composer as h5.y_2).B()) {
                composer.U()
            } else {
                // The state's value is cast to List, so a value of any other type fails here.
                val items = (extra as q3_2).getValue() as List<*>

                val modifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.d_2
                        .e(s5.n_2.c, 1.0f),
                    0.0f,
                    12f,
                    1,
                )

                val group = composer as h5.y_2

                group.a0(2090881767)

                val model = arg as q2.a_2

                val changed = group.f(model)

                val rememberedValue = group.E()

                // The four callbacks differ only in the second c3_2 argument, 4 to 7. Each is
                // rebuilt when group.f reports a changed model and is reused otherwise.
                val callback = if (changed || rememberedValue == h5.l_2.v) {
                    c3_2(model, 4).also(group::l0)
                } else {
                    rememberedValue
                }

                group.t(false)

                group.a0(2090882035)

                val changed2 = group.f(model)

                val rememberedValue2 = group.E()

                val callback2 = if (changed2 || rememberedValue2 == h5.l_2.v) {
                    c3_2(model, 5).also(group::l0)
                } else {
                    rememberedValue2
                }

                group.t(false)

                group.a0(2090882192)

                val changed3 = group.f(model)

                val rememberedValue3 = group.E()

                val callback3 = if (changed3 || rememberedValue3 == h5.l_2.v) {
                    c3_2(model, 6).also(group::l0)
                } else {
                    rememberedValue3
                }

                group.t(false)

                group.a0(2090882348)

                val changed4 = group.f(model)

                val rememberedValue4 = group.E()

                val callback4 = if (changed4 || rememberedValue4 == h5.l_2.v) {
                    c3_2(model, 7).also(group::l0)
                } else {
                    rememberedValue4
                }

                group.t(false)

                mf.a_2.p(
                    items,
                    callback as Function1<*, *>,
                    callback2 as Function1<*, *>,
                    callback3 as Function1<*, *>,
                    callback4 as Function1<*, *>,
                    modifier,
                    null,
                    null,
                    aspectRatio,
                    group,
                    196616,
                    192,
                )
            }

            Unit
        }
    }
}
