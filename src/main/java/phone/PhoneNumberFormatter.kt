package phone

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** Formats typed phone numbers for display with [phoneNumberUtil]. */
class PhoneNumberFormatter(private val phoneNumberUtil: PhoneNumberUtil) {
    /** [info] in international format once it parsed, else the [raw] text as typed. */
    fun getFormattedPhoneNumber(info: PhoneNumber?, raw: String): String =
        if (info == null) raw else phoneNumberUtil.format(info, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
}
