/*
 * Holds callbacks for the writer-claim flow in one class, where the integer kind chooses what
 * invoke does. Some kinds reset or set the fragment's MutableState fields through applyAction.
 * Kinds 7 and 10 build writer lists, kind 9 reads the session's phone requirement and kind 11
 * resolves the selected writer. Any other kind derives the flow's current step. The class keeps no
 * state of its own beyond kind and fragment; everything else is read from or written to the
 * fragment.
 */
package app.claim.flow

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import app.session2.UserSessionLookup

class ClaimWriterFlowCallback(
    val fragment: ClaimWriterFlowFragment,
    val kind: Int,
) : () -> Any? {

    /** Loads the writer ids from the arguments, or the writers for the stored ids. */
    fun loadWriters(): List<*> {
        val kind = this.kind
        val fragment = this.fragment
        when (kind) {
            // Kind 7 reads writer_ids from the fragment arguments, and the !! throws if they are
            // missing. Every other kind looks up the stored writerIds in the session store.
            7 -> {
                val stringArray = fragment.requireArguments().getStringArray("writer_ids")!!
                return qk.x_2.I(stringArray)
            }
            else -> {
                val list = ArrayList<Author>()
                for (id in fragment.writerIds.value) {
                    // Ids with no writer in the store are skipped, so the list can be shorter than
                    // writerIds.
                    val author = UserSessionLookup.requireUserSession(fragment).store.getWriters().byId[id]
                    if (author != null) {
                        list.add(author)
                    }
                }
                return list
            }
        }
    }

    /** Applies [kind] to the host fragment's Compose state. */
    fun applyAction() {
        val kind = this.kind
        val fragment = this.fragment
        when (kind) {
            0 -> fragment.phone.value = null
            1 -> fragment.phone.value = null
            2 -> {
                // With more than one writer id, only selectedWriterId is cleared. With one id or
                // none, q.w_2.a(fragment).a(0, null) runs instead.
                if (fragment.writerIds.value.size > 1) {
                    fragment.selectedWriterId.value = null
                } else {
                    q.w_2.a(fragment).a(0, null)
                }
            }
            3 -> fragment.profileConfirmed.value = false
            4 -> fragment.sentEmail.value = null
            5 -> fragment.sentEmail.value = null
            6 -> fragment.finished.value = true
            else -> q.w_2.a(fragment).a(0, null)
        }
    }

    /**
     * Kinds 0 to 6 and 8 call applyAction and return Unit. Kind 8 lands in applyAction's default
     * branch. Kind 10 reaches loadWriters' store lookup, not the arguments.
     */
    override fun invoke(): Any? {
        val kind = this.kind
        var result: Any? = null
        val fragment = this.fragment
        when (kind) {
            0 -> {
                applyAction()
                return Unit
            }
            1 -> {
                applyAction()
                return Unit
            }
            2 -> {
                applyAction()
                return Unit
            }
            3 -> {
                applyAction()
                return Unit
            }
            4 -> {
                applyAction()
                return Unit
            }
            5 -> {
                applyAction()
                return Unit
            }
            6 -> {
                applyAction()
                return Unit
            }
            7 -> return loadWriters()
            8 -> {
                applyAction()
                return Unit
            }
            // Comparing with true makes a null phoneRequired count as false.
            9 -> return UserSessionLookup.requireUserSession(fragment).store.getCurrentUser().phoneRequired == true
            10 -> return loadWriters()
            11 -> {
                val value = fragment.selectedWriterId.value
                // Returns null when nothing is selected or the selected id has no writer in the
                // store.
                return if (value != null) UserSessionLookup.requireUserSession(fragment).store.getWriters().byId[value] else result
            }
            else -> {
                // Derives the current step from the flow state; null once the flow is done
                val phone = fragment.phone.value
                val sentEmail = fragment.sentEmail.value
                // The checks run in order. For example, a selected writer, phoneRequired false,
                // profileConfirmed true, sentEmail "x" and finished false give EmailSentStep("x").
                // While phoneRequired is true the result is always PHONE or PhoneConfirmStep, so
                // the later checks run only when it is false.
                if (fragment.selectedWriter.value == null) {
                    result = ClaimStep.WRITER_SELECTION
                } else {
                    val phoneRequired = fragment.phoneRequired
                    if (phoneRequired.value && phone == null) {
                        result = ClaimStep.PHONE
                    } else if (phoneRequired.value && phone != null) {
                        result = PhoneConfirmStep(phone)
                    } else if (!fragment.profileConfirmed.value) {
                        result = ClaimStep.EDIT_PROFILE
                    } else if (sentEmail == null) {
                        result = ClaimStep.SEND_EMAIL
                    } else if (!fragment.finished.value) {
                        result = EmailSentStep(sentEmail)
                    }
                }
                return result
            }
        }
    }
}
