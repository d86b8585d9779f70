/*
 * A claim step that carries an email address, under the step name email_sent.
 */
package app.claim.flow

class EmailSentStep(val email: String) : NamedStep("email_sent")
