/*
 * Supplies the bodies of small three-argument composable lambdas, where an integer case picks the
 * behaviour and one captured payload feeds it. invoke casts its untyped arguments to a scope, a
 * composer and an int change mask. It then sends row cases to rowContent, lazy-item cases to
 * itemContent and case 24 to loadMoreContent, while case 28 hands back the payload itself. Each
 * body first tries to skip when the mask and the composer allow it, then emits text or a shared
 * component. The payload type each case casts to must match its case, or the cast throws.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.main

import ai.zalvilix.wire.R
import ai.zalvilix.wire.game.card.GameCardPopup
import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet
import ai.zalvilix.wire.models.CategoryGroup
import ai.zalvilix.wire.models.responses.CardSection
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import ai.zalvilix.wire.social.articlecomments.CommentActivityDetailsFragment
import ai.zalvilix.wire.social.articlecomments.reputation.ReputationEducationFragment
import ai.zalvilix.wire.threads.ThreadFragment
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import ai.zalvilix.wire.usercontent.links.detail.AiImageDetailBottomSheet
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import android.content.Context
import android.content.res.Resources
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.Composer as y_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.colorRes
import app.compat.composeIn
import app.compat.composeValue
import app.compat.GroupHelpers
import app.compat.NodeMaterializer
import app.compat.stringRes
import app.compat.textWithMask
import app.compat.provideLocals
import app.compat.wireTheme
import androidx.compose.runtime.internal.composableLambda

/**
 * Composable lambdas shared by several screens; [caseId] selects the body and
 * [payload] is the value the lambda captured.
 */
class ComposeContent(
    val caseId: Int,
    val payload: Any?
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

  /**
   * The third argument arrives boxed and is unboxed with toInt. Any caseId without a branch
   * composes nothing and returns Unit, and only case 28 returns something other than Unit.
   */
  override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
    val modifierCompanion = Modifier
    val payload = this.payload
    return when (caseId) {
      0 -> {
        rowContent(first as androidx.compose.foundation.layout.RowScope, second as m_2, (third as Number).toInt())
        Unit
      }
      1 -> {
        rowContent(first as androidx.compose.foundation.layout.RowScope, second as m_2, (third as Number).toInt())
        Unit
      }
      2 -> {
        rowContent(first as androidx.compose.foundation.layout.RowScope, second as m_2, (third as Number).toInt())
        Unit
      }
      6 -> {
        itemContent(first as androidx.compose.foundation.lazy.LazyItemScope, second as m_2, (third as Number).toInt())
        Unit
      }
      13 -> {
        rowContent(first as androidx.compose.foundation.layout.RowScope, second as m_2, (third as Number).toInt())
        Unit
      }
      14 -> {
        itemContent(first as androidx.compose.foundation.lazy.LazyItemScope, second as m_2, (third as Number).toInt())
        Unit
      }
      18 -> {
        rowContent(first as androidx.compose.foundation.layout.RowScope, second as m_2, (third as Number).toInt())
        Unit
      }
      22 -> {
        rowContent(first as androidx.compose.foundation.layout.RowScope, second as m_2, (third as Number).toInt())
        Unit
      }
      24 -> {
        @Suppress("UNCHECKED_CAST")
        loadMoreContent(first as Function0<Unit>, second as m_2, (third as Number).toInt())
        Unit
      }
      28 -> {
        val composerImpl = second as y_2
        // The group is opened and closed with nothing emitted in between, which keeps the
        // composer's group nesting balanced. The payload is returned cast to FiniteAnimationSpec,
        // and a payload of another type throws ClassCastException.
        composerImpl.startReplaceableGroup(438406499)
        val spec = payload as androidx.compose.animation.core.FiniteAnimationSpec<*>
        composerImpl.endReplaceableGroup()
        spec
      }
      else -> Unit
    }
  }

  /**
   * invoke calls this for cases 6 and 14; because the only branch is else, every caseId that
   * reaches it renders the same header.
   */
  fun itemContent(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: m_2, changed: Int) {
    val modifierCompanion = Modifier
    val rectangleShape = androidx.compose.ui.graphics.RectangleShape
    when (caseId) {
      else -> {
        // Skipping is tried only when bit 4 is set and bits 0 and 6 are clear. Changed 16 lets an
        // already-skipping composer jump to the group end, while 17 or 80 always recomposes.
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The payload must be a Resources, and the title is looked up from it again on every
        // recomposition.
        val title = (payload as Resources).getString(R.string.search_recent_searches)
        composer.composeIn { components.SearchSectionHeader(title) }
        return
      }
    }
  }

  /**
   * caseId 24 expects a androidx.compose.foundation.lazy.LazyListState payload; any other caseId expects androidx.compose.foundation.lazy.grid.LazyGridState.
   */
  fun loadMoreContent(onLoadMore: Function0<Unit>, composer: m_2, changed: Int) {
    var changedFlags = changed
    when (caseId) {
      24 -> {
        // When the caller supplied no change bits for onLoadMore, they are filled in by comparing
        // instances: a new instance sets 4 (changed) and the same one sets 2 (unchanged).
        if ((changedFlags and 0xe) == 0) {
          changedFlags = changedFlags or (if (composer.changedInstance(onLoadMore)) 4 else 2)
        }
        // 0x5b tests bits 0, 1, 3, 4 and 6, and only 18 (an unchanged lambda plus bit 4) may skip.
        // For example, changed 16 with the same onLoadMore gives 18 and can skip, but with a new
        // instance it gives 20 and recomposes.
        if ((changedFlags and 0x5b) == 18) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // Shifting the flags left by 6 and masking with 0x380 keeps only bits 1 to 3, moved to
        // bits 7 to 9. Example: 4 becomes 256 (0x100), and 2 becomes 128.
        // The threshold is left at its default in the compiled call; 6 is the value the app's other callers pass.
        composer.composeIn { refresh.LoadMoreEffect(payload as androidx.compose.foundation.lazy.LazyListState, 6, onLoadMore) }
        return
      }
    }
  }

  /**
   * Only caseIds 0 and 13 compose anything here, and each first applies the same skip test as
   * itemContent.
   */
  fun rowContent(scope: androidx.compose.foundation.layout.RowScope, composer: m_2, changed: Int) {
    when (caseId) {
      0 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The payload is read as a badge count. Values up to 9, including zero and negatives, are
        // shown as digits, so 3 shows "3" and 12 shows "9+".
        val count = payload as Number
        textWithMask(if (count.toInt() <= 9) count.toInt().toString() else "9+", null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        return
      }
      13 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The payload must be a Context. The cancel label is drawn with the text colour resolved
        // through the composer, and it is the only text in this class given an explicit style.
        val label = (payload as Context).getString(R.string.cancel)
        textWithMask(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.TextStyle(color = colorRes(R.color.text, composer)),
            composer, 0, 0, 65534)
        return
      }
    }
  }

}
