/*
 * Reads one value per call from the object returned by the InterestsPickerFragment's u0(), chosen
 * by variant. Variant 0 returns the arg_for_new_user flag, 1 returns the in_nux flag, and any
 * other value returns the log_source string.
 */
package app.nux2;

import ai.zalvilix.wire.login.InterestsPickerFragment;

import kotlin.jvm.functions.Function0;

public final class InterestsPickerArgsReader extends dl.m_2 implements Function0 {
    public final InterestsPickerFragment fragment;
    public final int variant;

    public InterestsPickerArgsReader(InterestsPickerFragment fragment, int i) {
        super(0);
        variant = i;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        // Each inner switch repeats the outer test. Under case 0 the inner switch takes its own
        // case 0 and reads arg_for_new_user; under case 1 it falls to default and reads in_nux. So
        // each outer case reaches exactly one key.
        switch (variant) {
            case 0: {
                Boolean flag;
                switch (variant) {
                    case 0:
                        flag = Boolean.valueOf(fragment.u0().getBoolean("arg_for_new_user"));
                        break;
                    default:
                        flag = Boolean.valueOf(fragment.u0().getBoolean("in_nux"));
                        break;
                }
                return flag;
            }
            case 1: {
                Boolean flag;
                switch (variant) {
                    case 0:
                        flag = Boolean.valueOf(fragment.u0().getBoolean("arg_for_new_user"));
                        break;
                    default:
                        flag = Boolean.valueOf(fragment.u0().getBoolean("in_nux"));
                        break;
                }
                return flag;
            }
            default:
                String bundle = "log_source";
                return fragment.u0().getString(bundle);
        }
    }
}
