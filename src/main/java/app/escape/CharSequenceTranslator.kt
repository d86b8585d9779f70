package app.escape

/**
 * Translates the text at [index] of an input; returns how many chars it consumed (0: none).
 */
abstract class CharSequenceTranslator {
    abstract fun translate(index: Int, input: String, stringBuilder: StringBuilder): Int
}
