/*
 * Passes an ActionTask built from context through p3 and y, then calls b with an
 * InteractionRouter.
 */
package app.feed3

import app.lambdas2.ActionTask

suspend fun sn.d0_2.collectFlow(
    context: UserPostsScreen,
    handler: PostsYouMayLikeItem
) {
    `in`.w_2.y(pd.c_2.p3(ActionTask(6, context)))
        .b(InteractionRouter(context, 0, handler))
}
