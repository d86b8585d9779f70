/*
 * Packs four composable call sites into one function object. The constructor used sets kind and
 * stores its arguments in eight generic fields. invoke casts the fields back and calls
 * SearchResultsList for kind 0, ArticleCard for kind 1, an inline transition body for kind 2, or
 * t1.f_2.f for kind 3. A field means something different in each kind, so it must only be read by
 * the branch that matches the constructor that filled it.
 */
package app.search

import app.ui2.ArticleCard
import app.ui2.ArticleCardState
import app.ui2.SearchResultsList

/**
 * Several composable bodies sharing one class; [kind] selects the body that [invoke] runs.
 */
class SearchComposable : (h5.m_2, Int) -> Unit {
    /**
     * Only the constructors assign it, to 0, 2, 3 or 1. In invoke, any value other than 0, 1 and 2
     * goes to the last branch.
     */
    val kind: Int
    /**
     * Every constructor assigns all eight of these fields, but each puts its arguments into them
     * in a different order; see each constructor for its mapping.
     */
    val owner: Any
    val value: Any?
    val scope: Any
    val function: Function<*>
    val action: Any
    val content: Function<*>
    /**
     * Branches 0, 1 and 3 pass these stored flags on; only branch 2 also reads invoke's own
     * changed argument.
     */
    val changedFlags: Int

    /**
     * Kind 0: the three lists go to owner, value and scope, and the callbacks to function, action
     * and content. invoke passes them to SearchResultsList in that same order.
     */
    constructor(
        firstItems: List<*>,
        secondItems: List<*>,
        thirdItems: List<*>,
        onItemClick: Function1<*, *>,
        onFirstAction: Function0<*>,
        onSecondAction: Function0<*>,
        changedFlags: Int,
    ) {
        this.kind = 0
        this.owner = firstItems
        this.value = secondItems
        this.scope = thirdItems
        this.function = onItemClick
        this.action = onFirstAction
        this.content = onSecondAction
        this.changedFlags = changedFlags
    }

    /**
     * Kind 2: transitionSpec goes to function and transitionScope to scope, so branch 2 can build
     * the content transform from them.
     */
    constructor(
        transition: k4.l1_2,
        targetState: Any?,
        changedFlags: Int,
        transitionSpec: Function1<*, *>,
        transitionScope: j4.p_2,
        currentlyVisible: q5.u_2,
        itemContent: cl.m_2,
    ) {
        this.kind = 2
        this.owner = transition
        this.value = targetState
        this.changedFlags = changedFlags
        this.function = transitionSpec
        this.scope = transitionScope
        this.action = currentlyVisible
        this.content = itemContent
    }

    /**
     * Kind 3: the parameter order matches the order in which the last branch passes owner,
     * function, value, scope, action and content to t1.f_2.f.
     */
    constructor(
        transition: k4.l1_2,
        visible: Function1<*, *>,
        modifier: s5.q_2,
        enter: j4.e0_2,
        exit: j4.f0_2,
        content: cl.l_2,
        changedFlags: Int,
    ) {
        this.kind = 3
        this.owner = transition
        this.function = visible
        this.value = modifier
        this.scope = enter
        this.action = exit
        this.content = content
        this.changedFlags = changedFlags
    }

    /**
     * Kind 1: the callbacks go into action, content, value, scope and function. invoke reads them
     * back in that order, so ArticleCard gets them in parameter order, from onClick to onDismiss.
     */
    constructor(
        state: ArticleCardState,
        onClick: Function0<*>,
        onLongClick: Function0<*>,
        onMenuClick: Function0<*>,
        onShareClick: Function0<*>,
        onDismiss: Function0<*>,
        changedFlags: Int,
    ) {
        this.kind = 1
        this.owner = state
        this.action = onClick
        this.content = onLongClick
        this.value = onMenuClick
        this.scope = onShareClick
        this.function = onDismiss
        this.changedFlags = changedFlags
    }

    /**
     * Type arguments are erased at run time, so the casts to function types check only the
     * function's arity, not its parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: h5.m_2, changed: Int) {
        when (kind) {
            // Each non-inline branch ORs 1 into the stored changedFlags before passing it through
            // t1.f_2.S2.
            0 -> SearchResultsList(
                owner as List<*>,
                value as List<*>,
                scope as List<*>,
                function as (Any?) -> Unit,
                action as () -> Unit,
                content as () -> Unit,
                composer,
                t1.f_2.S2(changedFlags or 1),
            )
            1 -> ArticleCard(
                owner as ArticleCardState,
                action as () -> Unit,
                content as () -> Unit,
                value as () -> Unit,
                scope as () -> Unit,
                function as () -> Unit,
                composer,
                t1.f_2.S2(changedFlags or 1),
            )
            2 -> {
                // When changed masked with 0xb equals 2 and skippable.B() returns true, the branch
                // calls U() and returns, skipping everything below.
                if ((changed and 0xb) == 2) {
                    val skippable = composer as h5.y_2
                    if (skippable.B()) {
                        skippable.U()
                        return
                    }
                }
                val transitionSpec = function as Function1<Any?, Any?>
                val transitionScope = scope as j4.p_2
                val impl = composer as h5.y_2
                impl.a0(-492369756)
                // The object from impl.E() is compared by identity with h5.l_2.v. Only on a match
                // is transitionSpec invoked and its result passed to impl.l0; otherwise the
                // returned object is used as the spec.
                var rememberedSpec = impl.E()
                val empty = h5.l_2.v
                if (rememberedSpec === empty) {
                    rememberedSpec = transitionSpec.invoke(transitionScope) as j4.x_2
                    impl.l0(rememberedSpec)
                }
                impl.t(false)
                val contentTransform = rememberedSpec as j4.x_2
                val transition = owner as k4.l1_2
                // isTarget is true when the value this instance was built with equals
                // transition.c().c(). The result of impl.f on it, together with the identity
                // check, decides whether the exit is rebuilt.
                val isTarget: Boolean = transition.c().c() == value
                impl.a0(1157296644)
                val keyChanged = impl.f(isTarget)
                var rememberedExit = impl.E()
                if (keyChanged || rememberedExit === empty) {
                    // If value equals transition.c().c(), the exit is j4.f0_2.b. Otherwise
                    // transitionSpec is invoked again and its b is used, not the b of
                    // rememberedSpec.
                    rememberedExit = if (transition.c().c() == value) {
                        j4.f0_2.b
                    } else {
                        (transitionSpec.invoke(transitionScope) as j4.x_2).b
                    }
                    impl.l0(rememberedExit)
                }
                impl.t(false)
                val exit = rememberedExit as j4.f0_2
                impl.a0(-492369756)
                var rememberedData = impl.E()
                val targetState = transition.c
                if (rememberedData === empty) {
                    val isCurrentTarget = value == targetState.getValue()
                    val childData = j4.l_2()
                    rememberedData = childData
                    childData.c = isCurrentTarget
                    impl.l0(rememberedData)
                }
                impl.t(false)
                val childData = rememberedData as j4.l_2
                val enter = contentTransform.a
                val layoutModifier = androidx.compose.ui.layout.a_2.l(s5.n_2.c, c.i_2(27, contentTransform))
                // This is reassigned on every call, not only when childData is first created, so
                // it follows the latest comparison of value with targetState.getValue().
                childData.c = value == targetState.getValue()
                val modifier = layoutModifier.o(childData)
                val stateForContent = value
                val visible = d2.d1_2(1, stateForContent)
                val currentlyVisible = action as q5.u_2
                val itemContent = content as cl.m_2
                val flags = changedFlags
                // The inner call gets the exit kept above, the content transform's a as enter, a
                // modifier built from contentTransform and childData, and a j4.g_2 wrapping the
                // scope, value, currentlyVisible and item content.
                t1.f_2.g(
                    transition,
                    visible,
                    modifier,
                    enter,
                    exit,
                    t1.f_2.h1(
                        composer,
                        -1894897681,
                        j4.g_2(transitionScope, stateForContent, currentlyVisible, itemContent, flags, 0),
                    ),
                    composer,
                    (changedFlags and 0xe) or 0x30000,
                    0,
                )
            }
            else -> t1.f_2.f(
                owner as k4.l1_2,
                function as Function1<*, *>,
                value as s5.q_2,
                scope as j4.e0_2,
                action as j4.f0_2,
                content as cl.l_2,
                composer,
                t1.f_2.S2(1 or changedFlags),
            )
        }
    }
}
