/*
 * Chains translators so that the first one consuming input at an index wins. translate tries each
 * translator in constructor order and returns the first nonzero count of consumed characters, or 0
 * if none match.
 */
package app.escape

class CompositeTranslator : CharSequenceTranslator {
    val translators = ArrayList<CharSequenceTranslator>()

    constructor(vararg translators: CharSequenceTranslator) : super() {
        this.translators.addAll(translators)
    }

    override fun translate(index: Int, input: String, stringBuilder: StringBuilder): Int {
        for (translator in this.translators) {
            val result = translator.translate(index, input, stringBuilder)
            if (result != 0) {
                return result
            }
        }
        return 0
    }
}
