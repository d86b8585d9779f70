/*
 * Builds escape translators in a companion object and exposes only CSV_ESCAPE. Companion
 * initializers run in textual order: the first init block, then CSV_ESCAPE, then the second init
 * block. Every LookupTranslator built here runs its own init loop over the EntityTables list it
 * receives at that point. Within each composite, the order of the array decides precedence,
 * because CompositeTranslator stops at the first translator that consumes input.
 */
package app.escape

import app.numeric.NumericEscaper
import app.numeric.NumericEscaperAlt
import app.ranges.intRange

abstract class EscapeTranslators {
    companion object {
        // These translator sets are built during class initialization but not kept
        init {
            // Every key is a single-character string, so this LookupTranslator has minLength and
            // maxLength of 1. Three of the keys map to an empty string, which removes that
            // character from the output.
            val removals = listOf(
                '\u0000'.toString() to "",
                '\u000B'.toString() to "&#11;",
                '\u000C'.toString() to "&#12;",
                '\uFFFE'.toString() to "",
                '\uFFFF'.toString() to ""
            )
            // Lookup tables come before the intRange entries and NumericEscaper, so a character
            // matched by a table is never passed to the later translators.
            ArrayList<CharSequenceTranslator>().addAll(
                arrayOf<CharSequenceTranslator>(
                    LookupTranslator(
                        EntityTables.XML_ENTITIES
                    ),
                    LookupTranslator(
                        removals
                    ),
                    intRange(1, 8),
                    intRange(14, 31),
                    intRange(127, 132),
                    intRange(134, 159),
                    NumericEscaper(),
                )
            )
            ArrayList<CharSequenceTranslator>().addAll(
                arrayOf<CharSequenceTranslator>(
                    LookupTranslator(
                        EntityTables.JSON_ENTITIES
                    )
                )
            )
            ArrayList<CharSequenceTranslator>().addAll(
                arrayOf<CharSequenceTranslator>(
                    LookupTranslator(
                        EntityTables.XML10_ENTITIES
                    ),
                    intRange(1, 8),
                    intRange(14, 31),
                    intRange(127, 132),
                    intRange(134, 159),
                )
            )
            ArrayList<CharSequenceTranslator>().addAll(
                arrayOf<CharSequenceTranslator>(
                    LookupTranslator(
                        EntityTables.XML11_ENTITIES
                    ),
                    NumericEscaperAlt(),
                )
            )
        }

        /**
         * The CSV entity lookup runs first, and NumericEscaperAlt is tried only where no CSV
         * entity matches at that index.
         */
        val CSV_ESCAPE = CompositeTranslator(
            LookupTranslator(
                EntityTables.CSV_ENTITIES,
            ),
            NumericEscaperAlt()
        )

        init {
            ArrayList<CharSequenceTranslator>().addAll(
                arrayOf<CharSequenceTranslator>(
                    LookupTranslator(
                        EntityTables.HTML_ENTITIES
                    ),
                    NumericEscaperAlt(),
                )
            )
        }
    }
}
