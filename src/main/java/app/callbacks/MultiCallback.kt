package app.callbacks

import ai.zalvilix.wire.feed.sheet.FreeformUserReportSheet
import ai.zalvilix.wire.feed.sheet.PublisherMenuSheet
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.NUXTrayOption
import ai.zalvilix.wire.profile.self.DeveloperSettingsFragment
import android.os.Bundle
import app.callbacks3.BottomSheetArgs
import app.model2.CacheRef
import app.callbacks3.createNavigator
import app.enums.EntityType
import app.enums.ReportReason
import app.feed3.ContentListener
import app.network.ApiError
import app.nux.NuxTrayPrefs
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument callback; [discriminator] selects which behaviour runs on [target].
 */
class MultiCallback(
    val discriminator: Int,
    val target: Any?
) : Lambda<Any>(1), Function1<Any, Any> {

    /**
     * Each branch casts p1 and target to the types its discriminator expects, and a mismatched
     * pairing throws ClassCastException. Most branches return Unit; branch 2 returns the updated
     * highlight.
     */
    override fun invoke(p1: Any): Any {
        when (discriminator) {
            2 -> {
                val highlight = p1 as Highlight
                // The target may be null, and it is passed on as is.
                val isVoted = target as Boolean?
                return Highlight.withViewerVotedHelpful(highlight, isVoted)
            }
            4 -> {
                // The error value itself is unused. It only puts back the entry that the success
                // step took out of the cache, and nothing happens when none is held.
                p1 as ApiError
                val ref = target as CacheRef
                val last = ref.value
                if (last != null) {
                    @Suppress("UNCHECKED_CAST")
                    (ref.cache.stateStorage as MutableMap<Any?, Any?>)[ref.key] = last
                }
                return Unit
            }
            7 -> {
                val author = p1 as Author
                val listener = (target as ContentListener)
                listener.onPin(author.id)
                return Unit
            }
            8 -> {
                val option = p1 as NUXTrayOption
                val prefs = target as NuxTrayPrefs
                // Dismissals are stored by option type name, so options that share a type share
                // one entry.
                val key = option.optionType.name
                val prefName = "key_nux_tray_option_set_v1_dismissed"

                val observable = prefs.dismissedOptions
                val currentSet = observable.value
                // This builds a new set and leaves the current one untouched. Adding a key that is
                // already present leaves the contents unchanged.
                val newSet = currentSet + key

                val editor = prefs.preferences.edit()
                editor.putStringSet(prefName, newSet)
                // apply writes in the background. The observable is updated straight after, so
                // readers see the dismissal without waiting for the write.
                editor.apply()

                observable.value = newSet
                return Unit
            }
            10 -> {
                // The entered text is not used here. It only triggers the switch to the freeform
                // report sheet.
                p1 as String
                val sheet = target as PublisherMenuSheet
                val navigator = createNavigator(sheet)
                val subjectId = sheet.requireArguments().getString("publisher_id")!!
                val subjectType = EntityType.PUBLISHER
                val reason = ReportReason.SOMETHING_ELSE
                val reportSheet = FreeformUserReportSheet()
                // The capacity of 3 matches the three arguments put below.
                val bundle = Bundle(3)
                bundle.putString("subject_id", subjectId)
                bundle.putString("subject_type", subjectType.value)
                bundle.putString("reason", reason.value)
                reportSheet.setArguments(bundle)
                // The report sheet is pushed first, then this menu sheet is dismissed through its
                // own navigator.
                navigator.push(reportSheet, BottomSheetArgs(true))
                createNavigator(sheet).goBack(0, null)
                return Unit
            }
            23 -> {
                val value = p1 as String
                val fragment = target as DeveloperSettingsFragment
                fragment.apiBaseUrl.value = value
                return Unit
            }
            // The other discriminators are created by no built file: 25 and 27 only by
            // CategoriesContent and PublishersContent (src/pending), the rest by none (0 was
            // Ktor's inlined engine setup). Their code is in commit 70e549c.
            else -> throw IllegalArgumentException("Unknown MultiCallback discriminator " + discriminator)
        }
    }
}
