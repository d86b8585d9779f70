/*
 * Zero-argument function over an i2_2 whose result is chosen by the branch fixed at construction.
 * Branches 0 and 3 compare the i() of field a against zero, branch 1 returns field a's i() as a
 * Float, branch 2 returns field d's i() as a Float, and any other branch reports whether a's i()
 * is below d's.
 */
package app.viewtracking;

import kotlin.jvm.functions.Function0;

import l4.i2_2;

public final class RangeCondition extends dl.m_2 implements Function0 {
    public final int branch;
    public final i2_2 range;

    public RangeCondition(i2_2 scrollState, int i) {
        super(0);
        this.branch = i;
        this.range = scrollState;
    }

    public final Boolean evaluateCondition() {
        int i = this.branch;
        i2_2 scrollState = this.range;
        switch (i) {
            case 0:
                return Boolean.valueOf(scrollState.a.i() == 0);
            case 3:
                return Boolean.valueOf(scrollState.a.i() > 0);
            default:
                // Reached from invoke only for branch numbers outside 0 to 3, since 1 and 2 never
                // call evaluateCondition.
                return Boolean.valueOf(scrollState.a.i() < scrollState.d.i());
        }
    }

    @Override
    public final Object invoke() {
        float f;
        int i = this.branch;
        i2_2 scrollState = this.range;
        switch (i) {
            case 0:
                return evaluateCondition();
            case 1:
                // The inner switch repeats the outer branch, so branch 1 always reads field a
                // here.
                switch (i) {
                    case 1:
                        f = scrollState.a.i();
                        break;
                    default:
                        f = scrollState.d.i();
                        break;
                }
                return Float.valueOf(f);
            case 2:
                // Branch 2 always lands in the default and reads field d.
                switch (i) {
                    case 1:
                        f = scrollState.a.i();
                        break;
                    default:
                        f = scrollState.d.i();
                        break;
                }
                return Float.valueOf(f);
            case 3:
                return evaluateCondition();
            default:
                return evaluateCondition();
        }
    }
}
