package app.feed2

import app.session2.UserSession

/** Merges the popup state flows of [host] and collects them while it is resumed. */
class PopupCoordinator(
    @JvmField val host: w8.x_2,
    @JvmField val userSession: UserSession
) {
    init {
        // Sources 0 and 1 get an extra `in`.w_2.x step that source 2 does not.
        val flows = arrayOf(
            `in`.w_2.x(`in`.w_2.C(pd.c_2.p3(PopupStateSource(this, 0)))),
            `in`.w_2.x(`in`.w_2.C(pd.c_2.p3(PopupStateSource(this, 1)))),
            `in`.w_2.C(pd.c_2.p3(PopupStateSource(this, 2)))
        )
        val concurrency = vn.c0_2.a
        val iterable = qk.x_2.n(flows)
        // The merged flow is tied to b6.b_2.j(host), and ResumedCollector is launched on the same
        // object.
        val merged = `in`.w_2.r0(
            wn.q_2(iterable, kotlin.coroutines.j_2.v, -2, un.a_2.SUSPEND).g(b6.b_2.j(host))
        )
        pd.c_2.f2(b6.b_2.j(host), null, 0, ResumedCollector(this, null, merged), 3)
    }
}
