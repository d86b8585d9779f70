// Branch of TabContentLambda that no code creates yet; it waits here until its class exists.
// From app.ui.widgets.TabContentLambda (src/main/java), unchanged. b6.p0_2 (a receiver with j(String, Float, Float, Function4, Composer, Int)) is no library class the notes name and no project class.

// constructor:
    constructor(
        content: b6.p0_2,
        contentLambda: String,
        horizontalPadding: Float,
        verticalPadding: Float,
        target: cl.m_2,
        changedFlags: Int
    ) : super(2) {
        this.kind = 1
        this.content = content
        this.contentLambda = contentLambda
        this.horizontalPadding = horizontalPadding
        this.verticalPadding = verticalPadding
        this.target = target
        this.changedFlags = changedFlags
    }

// compose() branch:
            else -> {
                (content as b6.p0_2).j(
                    contentLambda as String,
                    horizontalPadding,
                    verticalPadding,
                    target as cl.m_2,
                    composer,
                    t1.f_2.S2(changedFlags or 1)
                )
            }
