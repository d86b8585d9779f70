/*
 * A claim step that carries a phone number, under the step name confirm_code.
 */
package app.claim.flow

class PhoneConfirmStep(val phone: String) : NamedStep("confirm_code")
