/*
 * Provides Compose content for the claim flow, dispatched on kind. Kind 0 makes one render call
 * per value of fragment.step: writer list, phone entry, code confirmation, profile, email domains
 * or result, each inside its own keyed group. Kind 1 passes a ClaimWriterFlowCallback of kind 8 to
 * vh.b_2.h. invoke only unboxes the composer and the changed mask before calling renderStep.
 */
package app.claim.flow

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import h5.u0_2

/**
 * Renders the current claim step.
 */
class ClaimWriterStepContent(
    val fragment: ClaimWriterFlowFragment,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    fun renderStep(composer: h5.m_2, changed: Int) {
        val kind = this.kind
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // A changed value of 6 masks to 2, so impl.B() decides whether to stop here. A
                // value of 3 masks to 3, so rendering always continues.
                if ((changed and 0xB) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // Receives the current step value and a StepChangeEffect bound to this fragment,
                // ahead of the step branch.
                u0_2.e(fragment.step.value, StepChangeEffect(fragment, null), composer)
                val step = fragment.step.value
                // Each branch places its call between a0 with a distinct key and t(false). The
                // final else keeps an empty group for any other step.
                if (step == ClaimStep.WRITER_SELECTION) {
                    val impl = composer as h5.y_2
                    impl.a0(-1727123610)
                    t1.f_2.c0(fragment.writers.value, ClaimWriterSelectionHandler(fragment, 0), impl, 8)
                    impl.t(false)
                } else if (step == ClaimStep.PHONE) {
                    val impl = composer as h5.y_2
                    impl.a0(-1727123371)
                    ClaimWriterFlowFragment.renderPhoneEntry(fragment, impl, 8)
                    impl.t(false)
                } else if (step is PhoneConfirmStep) {
                    val impl = composer as h5.y_2
                    impl.a0(-1727123314)
                    ClaimWriterFlowFragment.renderEmailInput(fragment, step.phone, impl, 64)
                    impl.t(false)
                } else if (step == ClaimStep.EDIT_PROFILE) {
                    val impl = composer as h5.y_2
                    impl.a0(-1727123249)
                    // The !! throws if the step is EDIT_PROFILE while selectedWriter is still
                    // null.
                    val writer = fragment.selectedWriter.value!!
                    ClaimWriterFlowFragment.renderAuthorClaim(fragment, writer, impl, 64)
                    impl.t(false)
                } else if (step == ClaimStep.SEND_EMAIL) {
                    val impl = composer as h5.y_2
                    impl.a0(-1727123176)
                    ClaimWriterFlowFragment.renderEmailDomains(fragment, impl, 8)
                    impl.t(false)
                } else if (step is EmailSentStep) {
                    val impl = composer as h5.y_2
                    impl.a0(-1727123122)
                    ClaimWriterFlowFragment.renderResult(fragment, step.email, impl, 64)
                    impl.t(false)
                } else if (step == null) {
                    val impl = composer as h5.y_2
                    impl.a0(-1727123063)
                    u0_2.e(Unit, ClaimFinishedLogger(fragment, null), impl)
                    impl.t(false)
                } else {
                    val impl = composer as h5.y_2
                    impl.a0(-1727122668)
                    impl.t(false)
                }
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // When invoked, ClaimWriterFlowCallback of kind 8 runs applyAction's default
                // branch, q.w_2.a(fragment).a(0, null).
                vh.b_2.h(0, 2, composer, null, ClaimWriterFlowCallback(fragment, 8))
            }
        }
    }

    /**
     * Both kinds cast the same way. A p2 that is not a Number, or a composer of the wrong type,
     * throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                renderStep(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                renderStep(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
