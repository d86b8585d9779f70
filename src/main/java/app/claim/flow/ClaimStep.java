/*
 * Defines the fixed claim-flow steps as shared ClaimStep constants, each identified by its name
 * string, such as "phone" or "send_email".
 */
package app.claim.flow;

public final class ClaimStep extends NamedStep {
    public static final ClaimStep EDIT_PROFILE = new ClaimStep("edit_profile");
    public static final ClaimStep PHONE = new ClaimStep("phone");
    public static final ClaimStep SEND_EMAIL = new ClaimStep("send_email");
    public static final ClaimStep WRITER_SELECTION = new ClaimStep("writer_selection");

    public ClaimStep(String name) {
        super(name);
    }
}
