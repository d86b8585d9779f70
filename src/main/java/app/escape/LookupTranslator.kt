/*
 * Replaces the longest key that matches at an index with its mapped value. init stores each key's
 * first character and the shortest and longest key lengths, so translate can reject an index
 * quickly and limit the lengths it tries.
 */
package app.escape

class LookupTranslator(lookupMap: List<Pair<String, String>>) : CharSequenceTranslator() {
    val lookup = LinkedHashMap<String, String>()
    val firstChars = LinkedHashSet<UShort>()
    val minLength: Int
    val maxLength: Int


    init {
        var min = Int.MAX_VALUE
        var max = 0
        for (pair in lookupMap) {
            // For a duplicate key, the later pair's value overwrites the earlier one.
            lookup[pair.first] = pair.second
            firstChars += pair.first[0].code.toUShort()
            val sz = pair.first.length
            if (sz < min) {
                min = sz
            }
            if (sz > max) {
                max = sz
            }
        }
        minLength = min
        maxLength = max
    }

    override fun translate(index: Int, input: String, stringBuilder: StringBuilder): Int {
        if (firstChars.contains(input[index].code.toUShort())) {
            var max = maxLength
            // This clamps the search to the remaining input. With input length 5, index 3 and
            // maxLength 4, max becomes 2. If max falls below minLength, the loop does not run and
            // 0 is returned.
            if (index + maxLength > input.length) {
                max = input.length - index
            }
            // Lengths are tried from longest to shortest, so with keys "&" and "&amp;" the longer
            // key wins at "&amp;".
            for (i in max downTo minLength) {
                val subSeq = input.subSequence(index, index + i)
                val result = lookup[subSeq.toString()]
                if (result != null) {
                    stringBuilder.append(result)
                    return subSeq.length
                }
            }
        }
        return 0
    }
}
