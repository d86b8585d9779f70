package app.compose;

/** The push policy that {@link PushSwitchMapping} maps; its only case seen in callers. */
public enum LegacySafeLinkPolicy {
    ENABLE_PUSH
}
