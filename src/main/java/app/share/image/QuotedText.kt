/*
 * Holds one quote string, with both flags of ScrollFlagsBase set to false.
 */
package app.share.image

data class QuotedText(val quote: String) : ScrollFlagsBase(false, false)
