/*
 * Works out a two-letter region code for a phone number and turns it into a flag emoji string
 * during composition. The region comes from phoneNumberUtil.l on the parsed number's v, unless
 * there is no parsed number or the result is "ZZ". In that case it comes from a leading calling
 * code matched against the keys of phoneNumberUtil.b, and failing that from b7.g_2.a.c().f().a().
 * Every path calls t(false) twice, matching the two a0 groups.
 */
package app.nux2

import java.util.Collections

class FlagEmojiFormatter(
    val phoneNumberUtil: qi.d_2,
) {

    fun flagEmoji(phoneNumber: qi.i_2?, rawPhoneNumber: String, composer: h5.m_2): String {
        val composerImpl = composer as h5.y_2
        composerImpl.a0(-375648940)
        h5.z_2.a
        composerImpl.a0(623694892)
        val numberRegion: String? = phoneNumber?.let { phoneNumberUtil.l(it.v) }
        val regionCode: String
        if (phoneNumber != null && numberRegion != "ZZ") {
            regionCode = numberRegion!!
            composerImpl.t(false)
        } else {
            // Guess the region from a leading "+<calling code>" of up to three digits.
            var parsedRegion: String? = null
            // The locale fallback is used unless the text starts with '+', has at least 2
            // characters and has no '0' in second place.
            if (rawPhoneNumber.length >= 2 && rawPhoneNumber[0] == '+' && rawPhoneNumber[1] != '0') {
                val possibleLengths = Collections.unmodifiableSet(phoneNumberUtil.b.keys)
                val min = minOf(4, rawPhoneNumber.length)
                var numberOfDigits = 2

                if (numberOfDigits <= min) {
                    var curr = numberOfDigits
                    while (true) {

                        // substring(1, curr) takes 1 to 3 digits. For "+447", curr 2 tries 4 and
                        // then curr 3 tries 44; text that is not a number moves on to the next
                        // length.
                        val potentialCountryCode: Int? = try {
                            rawPhoneNumber.substring(1, curr).toInt()
                        } catch (e: NumberFormatException) {
                            null
                        }

                        if (potentialCountryCode != null && possibleLengths.contains(potentialCountryCode)) {
                            parsedRegion = phoneNumberUtil.l(potentialCountryCode)
                            break
                        }

                        if (curr == min) break
                        curr++
                    }
                }
            }

            if (parsedRegion != null) {
                h5.z_2.a
                composerImpl.t(false)
                regionCode = parsedRegion
            } else {
                val locale = b7.g_2.a.c().f()
                regionCode = locale.a()
                h5.z_2.a
                composerImpl.t(false)
            }
        }
        // Shifts each ASCII letter of the region code to its regional indicator symbol.
        val flag = buildString {
            // Subtracting -127397 adds 127397, so 'U' (85) becomes 127482 and 'S' (83) becomes
            // 127480. A region code shorter than 2 characters throws.
            val firstInt = regionCode.codePointAt(0) - -127397
            val secondInt = regionCode.codePointAt(1) - -127397
            appendCodePoint(firstInt)
            appendCodePoint(secondInt)
        }
        composerImpl.t(false)
        return flag
    }

}
