// Parts of ItemContent that no code creates yet; they wait here until their classes exist.
// (arity 1: material.FollowButtons.FollowButton, FollowState and graphics.FollowRollbackHandler exist nowhere.) Its imports and constructor:
import graphics.FollowRollbackHandler;

import material.FollowButtons;
import material.FollowState;

    /**
     * Sets arity 1. Parameter order matches FollowButton, not the other constructor.
     */
    public ItemContent(FollowState followState, Modifier modifier, boolean z, FollowRollbackHandler followRollbackHandler, long j, long j2, long j3, float f, int i, int i2) {
        super(2);
        this.$arity = 1;
        this.$subject = followState;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$action = followRollbackHandler;
        this.$color = j;
        this.$contentColor = j2;
        this.$backgroundColor = j3;
        this.$size = f;
        this.$$changed = i;
        this.$$default = i2;
    }
// Branch of render(), switch (this.$arity):
            default:
                FollowButtons.FollowButton((FollowState) this.$subject, this.$modifier, this.$enabled, (FollowRollbackHandler) this.$action, this.$color, this.$contentColor, this.$backgroundColor, this.$size, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
