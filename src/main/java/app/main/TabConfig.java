/*
 * Immutable holder for four tab-related booleans, with value equality, hashing and a readable
 * string that all cover the same four fields.
 */
package app.main;

public final class TabConfig {
    public final boolean inCommentsTabGate;
    public final boolean inSocialKillSwitch;
    public final boolean inSocialMainGate;
    public final boolean notificationCenterTabEnabled;

    /**
     * Arguments are positional booleans, so callers must keep this order: social main gate,
     * comments tab gate, notification center tab, social kill switch.
     */
    public TabConfig(boolean inSocialMainGate, boolean inCommentsTabGate, boolean notificationCenterTabEnabled, boolean inSocialKillSwitch) {
        this.inSocialMainGate = inSocialMainGate;
        this.inCommentsTabGate = inCommentsTabGate;
        this.notificationCenterTabEnabled = notificationCenterTabEnabled;
        this.inSocialKillSwitch = inSocialKillSwitch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Covers null and any other type, which both give false.
        if (!(other instanceof TabConfig)) {
            return false;
        }
        TabConfig tabConfig = (TabConfig) other;
        if (this.inSocialMainGate != tabConfig.inSocialMainGate) {
            return false;
        }
        if (this.inCommentsTabGate != tabConfig.inCommentsTabGate) {
            return false;
        }
        if (this.notificationCenterTabEnabled != tabConfig.notificationCenterTabEnabled) {
            return false;
        }
        return this.inSocialKillSwitch == tabConfig.inSocialKillSwitch;
    }

    @Override
    public final int hashCode() {
        // Folds each flag as Boolean.hashCode does (1231 for true, 1237 for false) with multiplier
        // 31. All true gives ((1231*31+1231)*31+1231)*31+1231 = 37895104, which stays within int
        // range.
        return ((((((this.inSocialMainGate ? 1231 : 1237) * 31) + (this.inCommentsTabGate ? 1231 : 1237)) * 31) + (this.notificationCenterTabEnabled ? 1231 : 1237)) * 31) + (this.inSocialKillSwitch ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean socialMainGate = this.inSocialMainGate;
        boolean commentsTabGate = this.inCommentsTabGate;
        boolean notificationCenterTab = this.notificationCenterTabEnabled;
        boolean socialKillSwitch = this.inSocialKillSwitch;
        // Prints the fields in constructor order, e.g. TabConfig(inSocialMainGate=true,
        // inCommentsTabGate=false, ...).
        return "TabConfig(inSocialMainGate=" + socialMainGate + ", inCommentsTabGate=" + commentsTabGate + ", notificationCenterTabEnabled=" + notificationCenterTab + ", inSocialKillSwitch=" + socialKillSwitch + ")";
    }
}
