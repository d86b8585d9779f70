package app.model2;

import h5.q1_2;
import h5.t3_2;

import pd.c_2;

import qk.l0_2;

public final class ThreeStateHolder {
    public final q1_2 firstFlow;
    public final q1_2 secondFlow;
    public final q1_2 thirdFlow;

    /**
     * All three fields start from the same l0_2.v value and t3_2.a policy.
     */
    public ThreeStateHolder() {
        l0_2 emptyList = l0_2.v;
        t3_2 policy = t3_2.a;
        this.firstFlow = c_2.r2(emptyList, policy);
        this.secondFlow = c_2.r2(emptyList, policy);
        this.thirdFlow = c_2.r2(emptyList, policy);
    }
}
