/*
 * Builds a table once at class load, sized to the enum's constant count, with entry 0 holding case
 * label 1 for ENABLE_PUSH.
 */
package app.compose;

/** Switch-map holder for {@link LegacySafeLinkPolicy}. */
public abstract class PushSwitchMapping {
  public static final int[] $SwitchMap$app$compose$LegacySafeLinkPolicy;
  static {
    int[] mapping = new int[LegacySafeLinkPolicy.values().length];
    try {
      LegacySafeLinkPolicy policy = LegacySafeLinkPolicy.ENABLE_PUSH;
      mapping[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$app$compose$LegacySafeLinkPolicy = mapping;
  }
}
