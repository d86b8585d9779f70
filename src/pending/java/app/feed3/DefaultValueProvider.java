package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Five shared instances. Variants 2, 3 and 4 all build the same value, and any variant above 4
 * behaves the same way.
 */
public final class DefaultValueProvider extends dl.m_2 implements Function0 {
    public static final DefaultValueProvider ZERO_STATE = new DefaultValueProvider(0);
    public static final DefaultValueProvider UNIT_STATE = new DefaultValueProvider(1);
    public static final DefaultValueProvider EMPTY_STATE = new DefaultValueProvider(2);
    public static final DefaultValueProvider LOADING_STATE = new DefaultValueProvider(3);
    public static final DefaultValueProvider IDLE_STATE = new DefaultValueProvider(4);
    // Selects which value this provider creates.
    public final int variant;

    public DefaultValueProvider(int variant) {
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variants 2 and above use policy.
        h5.t3_2 policy = h5.t3_2.a;
        int variant = this.variant;
        switch (variant) {
            case 0:
                return new q4.a0_2(0, 3, 0);
            case 1:
                return Unit.INSTANCE;
            case 2:
                // The nested switches return the same call on every path, so these variants differ
                // only in their constant's name.
                switch (variant) {
                    case 2:
                        return pd.c_2.r2(null, policy);
                    case 3:
                        return pd.c_2.r2(null, policy);
                    default:
                        return pd.c_2.r2(null, policy);
                }
            case 3:
                switch (variant) {
                    case 2:
                        return pd.c_2.r2(null, policy);
                    case 3:
                        return pd.c_2.r2(null, policy);
                    default:
                        return pd.c_2.r2(null, policy);
                }
            default:
                switch (variant) {
                    case 2:
                        return pd.c_2.r2(null, policy);
                    case 3:
                        return pd.c_2.r2(null, policy);
                    default:
                        return pd.c_2.r2(null, policy);
                }
        }
    }
}
