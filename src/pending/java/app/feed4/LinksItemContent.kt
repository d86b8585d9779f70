package app.feed4

import app.feed.ComposeContentRenderer

/**
 * **LinksItemContent** — List item content: the links intro card for kind 0, else the renderer's content.
 */
class LinksItemContent(@JvmField val kind: Int) : dl.m_2(3), cl.l_2 {

    override fun I(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(o as t4.k_2, o1 as h5.m_2?, (o2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(o as t4.k_2, o1 as h5.m_2?, (o2 as Number).toInt())
                return Unit
            }
        }
    }

    operator fun invoke(itemScope: t4.k_2, composer: h5.m_2?, changed: Int) {
        when (kind) {
            0 -> {
                // 0x51 keeps bits 0, 4 and 6 of changed, and the value 16 means bit 4 alone is set
                // among them. If B() also holds, only U runs and nothing is drawn.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The card always gets 0 for changed; the row's own flags are not passed on.
                LinksFeedComposables.LinksNuxContent(composer, 0)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                ComposeContentRenderer.render(composer, 0)
                return
            }
        }
    }

    companion object {
        @JvmField
        val first = LinksItemContent(0)

        @JvmField
        val second = LinksItemContent(1)
    }
}
