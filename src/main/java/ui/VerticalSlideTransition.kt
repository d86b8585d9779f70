package ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/** AnimatedContent's vertical slide: the new content comes in from below while the old leaves upwards; [reverse] turns both round. */
fun verticalSlideTransition(scope: AnimatedContentTransitionScope<*>, reverse: Boolean): ContentTransform {
    val direction = if (reverse) -1 else 1
    return slideInVertically { height -> height * direction } togetherWith slideOutVertically { height -> -height * direction }
}
