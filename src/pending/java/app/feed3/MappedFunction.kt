/*
 * Wraps one single-argument function and, depending on kind, changes the argument before the call
 * or converts the result after it. Kinds 1 and 4 go through forwardFilteredText, 2 and 3 through
 * forward, 5 to 8 through mapPackedOffset and 9 to 12 through mapPackedVector. Kinds 15 and 16 use
 * the shared Registry under Registry.lock. Each helper switches on the same kind that invoke used
 * to route to it, so, when reached from invoke, kind picks the helper's branch. invoke's return
 * type depends on kind, so callers must know which kind they built.
 */
package app.feed3

import app.comments.CommentState
import app.compat.DurationValue
import app.compat.VectorValue
import app.draw.ContentDrawer
import app.lists.ItemBatch
import app.models.ItemGroup
import app.reading.ui.LambdaBase
import app.registry.IdSet
import app.registry.RegisteredComposeSource
import app.registry.Registry
import app.registry.TrackedEntry
import app.resources.ResourceResolver
import app.types.TypeEntry

// One class serving several single-argument lambdas; kind selects the body.
class MappedFunction(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Takes an id under the registry lock, so two calls through this class cannot get the same id.
     * It then pairs the id with the given id set and the wrapped function.
     */
    private fun newEntry(p1: Any?): RegisteredComposeSource {
        val invalid = p1 as IdSet
        // The post-increment returns the old value; for example, nextId 7 yields id 7 and leaves
        // the counter at 8.
        val id = synchronized(Registry.lock) { Registry.nextId++ }
        return RegisteredComposeSource(id, invalid, function)
    }

    /**
     * Kind 2 cleans the text before passing it on, and any other kind (3 when called from invoke)
     * passes the state as it is.
     */
    fun forward(state: CommentState) {
        when (kind) {
            2 -> {
                // Removes every newline from the body text and stores the result as text on a
                // copy; for example, "a\nb" becomes "ab". Other fields are kept unchanged.
                function(state.copy(text = state.body.text.replace("\n", "")))
            }
            else -> {
                function(state)
            }
        }
    }

    /**
     * Kind 1 filters the input first; any other kind (4 when called from invoke) forwards it
     * unchanged.
     */
    fun forwardFilteredText(input: String) {
        when (kind) {
            1 -> {
                // keep only digits and '+'
                val sb = StringBuilder()
                var i = 0
                val length = input.length
                while (i < length) {
                    val charAt = input[i]
                    // Character.isDigit also accepts non-ASCII Unicode digits. For example, "+4
                    // 2-7" becomes "+427", and empty input forwards an empty string.
                    if (Character.isDigit(charAt) || charAt == '+') {
                        sb.append(charAt)
                    }
                    i++
                }
                val digits = sb.toString()
                function(digits)
            }
            else -> {
                function(input)
            }
        }
    }

    /**
     * Splits the Long into its high and low 32-bit halves and maps only one of them. Kinds 9 and
     * 11 map the high half and put 0 second; other kinds map the low half and put 0 first. The
     * half that is not mapped is dropped.
     */
    fun mapPackedVector(packedDuration: Long): Long =
        when (kind) {
            9 -> {
                // For example, a high half of 3 with a function that doubles gives packVector(6,
                // 0).
                ResourceResolver.packVector((function((packedDuration shr 32).toInt()) as Number).toInt(), 0)
            }
            10 -> {
                // Masking and then converting to Int keeps the bit pattern, so a low half above
                // 0x7fffffff becomes a negative Int.
                ResourceResolver.packVector(0, (function((packedDuration and 0xffffffffL).toInt()) as Number).toInt())
            }
            11 -> {
                ResourceResolver.packVector((function((packedDuration shr 32).toInt()) as Number).toInt(), 0)
            }
            else -> {
                ResourceResolver.packVector(0, (function((packedDuration and 0xffffffffL).toInt()) as Number).toInt())
            }
        }

    /**
     * Unlike mapPackedVector, this keeps the half that is not mapped. Kinds 5 and 7 map the high
     * half, and other kinds map the low half.
     */
    fun mapPackedOffset(packedDuration: Long): Long =
        when (kind) {
            5 -> {
                // For example, a high half of 3 and a low half of 5, with a function that doubles,
                // give packDuration(6, 5).
                ResourceResolver.packDuration(
                    (function((packedDuration shr 32).toInt()) as Number).toInt(),
                    (packedDuration and 0xffffffffL).toInt()
                )
            }
            6 -> {
                ResourceResolver.packDuration(
                    (packedDuration shr 32).toInt(),
                    (function((packedDuration and 0xffffffffL).toInt()) as Number).toInt()
                )
            }
            7 -> {
                ResourceResolver.packDuration(
                    (function((packedDuration shr 32).toInt()) as Number).toInt(),
                    (packedDuration and 0xffffffffL).toInt()
                )
            }
            else -> {
                ResourceResolver.packDuration(
                    (packedDuration shr 32).toInt(),
                    (function((packedDuration and 0xffffffffL).toInt()) as Number).toInt()
                )
            }
        }

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Ignores p1 and returns a new cleanup task that wraps the function.
                DisposableCleanupTask(0, function)
            }
            1 -> {
                forwardFilteredText(p1 as String)
                Unit
            }
            2 -> {
                forward(p1 as CommentState)
                Unit
            }
            3 -> {
                forward(p1 as CommentState)
                Unit
            }
            4 -> {
                forwardFilteredText(p1 as String)
                Unit
            }
            // Both of these groups read p1 as a DurationValue; only this group returns a
            // DurationValue.
            5, 6, 7, 8 -> {
                DurationValue(mapPackedOffset((p1 as DurationValue).packedValue))
            }
            9, 10, 11, 12 -> {
                // The result is packed with packVector and returned as a VectorValue.
                VectorValue(mapPackedVector((p1 as DurationValue).packedValue))
            }
            13 -> {
                // Any Number is widened or narrowed to Long before the call; for example, the Int
                // 3 becomes 3L.
                function((p1 as Number).toLong())
            }
            14 -> {
                com.google.android.material.datepicker.f_2.A(p1)
                throw NullPointerException()
            }
            15 -> {
                // The result is the new registry entry, not the value of the function.
                newEntry(p1)
            }
            16 -> {
                val invalid = p1 as IdSet
                // The function builds the entry. The entry's id is then recorded in openIds under
                // the same lock used to allocate ids, and the entry is returned.
                val entry = function(invalid) as TrackedEntry
                synchronized(Registry.lock) {
                    Registry.openIds = Registry.openIds.withId(entry.id)
                }
                entry
            }
            17 -> {
                val drawer = p1 as ContentDrawer
                function(drawer)
                // The function runs with the drawer before drawContent, so its drawing happens
                // before the content is drawn.
                drawer.drawContent()
                Unit
            }
            19 -> {
                val batch = p1 as ItemBatch
                // Only the batch's items are passed on, and the result must be an ItemGroup or the
                // cast throws.
                function(batch.items) as ItemGroup
            }
            20 -> {
                val type = p1 as TypeEntry
                val result = function(type)
                // A null result throws NullPointerException through !!; any other value is
                // converted with toString().
                result!!.toString()
            }
            else -> {
                // Kind 18 and every other unlisted kind land here, and p1 must be a Throwable.
                val throwable = p1 as Throwable
                // keep the mapped throwable only if it carries the original message
                runCatching {
                    // Inside runCatching, a function that throws, returns null or returns a
                    // non-Throwable makes the cast fail, and the result becomes null.
                    val result = function(throwable) as Throwable
                    // For an original IOException("x"), a mapped result whose message is "x" or
                    // "java.io.IOException: x" is kept, and one whose message is "y" gives null.
                    if (throwable.message != result.message && result.message != throwable.toString()) {
                        null
                    } else {
                        result
                    }
                }.getOrNull()
            }
        }
}
