/*
 * Links a report reason to its label string and an optional prompt string for freeform feedback.
 */
package app.feed.menu

import app.enums.ReportReason

data class ReasonConfig(
    val reason: ReportReason,
    val label: Int,
    val promptForFreeformFeedback: Int?,
)
