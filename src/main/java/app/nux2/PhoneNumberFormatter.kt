/*
 * A Compose visual transformation that shows the raw field text as a phone number formatted for
 * one region, using libphonenumber's `AsYouTypeFormatter`. `filter` feeds every dial character to
 * the formatter one step late. This lets the character just before the cursor go in through
 * `inputDigitAndRememberPosition`. It then builds two index lists between the formatted string and
 * its dial characters and wraps them for cursor mapping.
 */
package app.nux2

import adapters.OffsetMappingAdapter
import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.nux2.TextTransformation as NumberOffsetMap

/**
 * `countryCode` is the region passed to `getAsYouTypeFormatter`, and it fixes the formatting rules
 * for this instance.
 */
class PhoneNumberFormatter(countryCode: String) : VisualTransformation {
    private val formatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

    override fun filter(text: AnnotatedString): TransformedText {
        val startIdx = Selection.getSelectionEnd(text)
        // The formatter is reused across calls, so it must be cleared first or digits from the
        // previous text would pile up.
        formatter.clear()
        var lastDigit = '\u0000'
        var hasCursor = false
        var formatted: String? = null
        for (i in text.text.indices) {
            val target = text.text[i]
            // `isNonSeparator` is true for digits and dial symbols such as `+`, `*` and `#`;
            // spaces, dashes and brackets are skipped.
            if (PhoneNumberUtils.isNonSeparator(target)) {
                // The pending character is fed only when the next one arrives, so a cursor flag
                // set after it still applies. For "123" with the cursor at 2, the flag is set at
                // index 1, and '2' is then fed with its position remembered.
                if (lastDigit != '\u0000') {
                    formatted = if (hasCursor) {
                        formatter.inputDigitAndRememberPosition(lastDigit)
                    } else {
                        formatter.inputDigit(lastDigit)
                    }
                    // The flag is cleared so only one character is ever remembered.
                    hasCursor = false
                }
                lastDigit = target
            }
            // the character right before the cursor
            if (i == startIdx - 1) {
                hasCursor = true
            }
        }
        // This flushes the last pending character. If the text is empty or has no dial characters,
        // `formatted` stays null.
        if (lastDigit != '\u0000') {
            formatted = if (hasCursor) {
                formatter.inputDigitAndRememberPosition(lastDigit)
            } else {
                formatter.inputDigit(lastDigit)
            }
        }
        // build offset map
        val originalToTransformed = ArrayList<Int>()
        val transformedToOriginal = ArrayList<Int>()
        if (formatted != null) {
            var separatorCount = 0
            for (i in formatted.indices) {
                if (!PhoneNumberUtils.isNonSeparator(formatted[i])) {
                    separatorCount++
                } else {
                    originalToTransformed.add(i)
                }
                transformedToOriginal.add(i - separatorCount)
            }
        }
        // A trailing entry maps the end offset one past the last index, so "12-3" gives [0,1,3,4]
        // and [0,1,1,2,3]; a null result gives [0] for both.
        originalToTransformed.add(originalToTransformed.lastOrNull()?.plus(1) ?: 0)
        transformedToOriginal.add(transformedToOriginal.lastOrNull()?.plus(1) ?: 0)
        val offsetMap = NumberOffsetMap(formatted, originalToTransformed, transformedToOriginal)
        return TransformedText(
            // the formatted number is the displayed text
            AnnotatedString(formatted ?: ""),
            OffsetMappingAdapter(0, offsetMap),
        )
    }
}
