package app.ui.theme;

import f7.i_2;
import f7.j_2;

import u6.f0_2;
import u6.u_2;

public abstract class DefaultTextStyle {
    /**
     * This is one shared instance, built at class load. Most arguments are left as zero or null.
     */
    public static final f0_2 defaultTextStyle = new f0_2(0L, 0L, null, null, 0L, null, 0L, new u_2(false), new j_2(i_2.a, 0), 15204351);
}
