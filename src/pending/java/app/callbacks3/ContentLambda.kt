/*
 * Adapts a two-argument content function to fixed call shapes picked by kind. Kind 8 turns an id
 * and a FeedType into a call with a SourceMapping, kinds 0 to 7 and 9 to 16 render composable
 * content, and any other kind forwards HTTP header names with their value lists. Rendering kinds
 * 1, 3, 5 and 6 wrap the same content in a nested ContentLambda of a lower kind, so kind 6 leads
 * to 5, then 4, which calls content(composer, 0).
 */
package app.callbacks3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SourceMapping
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import app.enums.FeedType
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val kind: Int,
    val content: (Any?, Any?) -> Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            8 -> {
                val articleId = p1 as String
                val source = p2 as FeedType
                content(articleId, SourceMapping(source))
            }

            0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16 -> render(p1 as Composer, (p2 as Number).toInt())
            else -> {
                val key = p1 as String
                val values = p2 as List<*>
                // Content-Length and Content-Type are dropped; keys in tj.m_2.a are emitted once
                // per value, Cookie values are joined with "; ", and all others with commas, so
                // ["a", "b"] becomes "a,b".
                if ("Content-Length" != key && "Content-Type" != key) {
                    if (tj.m_2.a.contains(key)) {
                        // These headers are sent once per value instead of being joined.
                        for (value in values) {
                            content(key, value as String)
                        }
                    } else {
                        val separator = if ("Cookie" == key) "; " else ","
                        content(key, values.joinToString(separator))
                    }
                }
            }
        }
        return Unit
    }

    fun render(composer: Composer, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3; a result of 2, for example from changed 2 or 6,
        // together with a skipping composer skips the group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0, 2, 4, 7, 9, 10, 11, 12, 13, 14, 15 -> content(composer, 0)
            1 -> t1.f_2.u(
                arrayOf<ProvidedValue<*>>(b5.l2_2.a.b(false)),
                t1.f_2.h1(composer, 2101850483, ContentLambda(0, content)),
                composer,
                56,
            )
            3 -> t1.f_2.u(
                arrayOf<ProvidedValue<*>>(jh.a_2.z(x5.s_2.e, b5.m0_2.a)),
                t1.f_2.h1(composer, -798242328, ContentLambda(2, content)),
                composer,
                56,
            )
            5 -> t1.f_2.u(
                arrayOf<ProvidedValue<*>>(jh.a_2.z(h6.v_2.w(R.color.text_inverted, composer), b5.m0_2.a)),
                t1.f_2.h1(composer, -1858254935, ContentLambda(4, content)),
                composer,
                56,
            )
            6 -> j2.e_2.a(false, null, false, t1.f_2.h1(composer, -51576087, ContentLambda(5, content)), composer, 3072, 7)
            else -> content(composer, 6)
        }
    }
}
