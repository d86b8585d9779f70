package app.session2;

import h5.q1_2;
import h5.t3_2;
import pd.c_2;

public final class SessionHolder {

    /**
     * Built once per holder with null as the first argument; the field is final and never
     * reassigned.
     */
    public final q1_2 session = c_2.r2(null, t3_2.a);
}
