/*
 * Draws four fixed pieces of the contacts section as Compose content, and each instance picks its
 * piece by the variant given at construction. invoke casts the three untyped arguments, then sends
 * variants 0 and 2 to renderItem and every other variant to renderUpsellBox. Each render path
 * first tests the changed flags in its Int argument, and returns early when the composer is
 * skipping.
 */
package app.invites

import ai.zalvilix.wire.R

import compose.ComposeRuntime

import foundation.Arrangement
import foundation.BoxLayouts
import foundation.ColumnScope
import foundation.RowLayouts

import functions.ComposeFunction3

import app.reading.ui.LambdaBase

import app.ui.content.AppText
import app.ui.content.Divider

import modifiers.ComposableRenderer

import node.ComposeLayoutKeys

import resources.ResourceResolver

import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl

import style.TextLambda

import text.ColorHolder

import app.ui.widgets.AppTextStyles

import ui.Alignments
import ui.ModifierCompanion

import unnamed.ComposeHelpersKt

/**
 * Variants outside 0 to 3 fall into every else branch, so they render the same as variant 3.
 */
class ContactsSectionContent(@JvmField val variant: Int) : LambdaBase(3), ComposeFunction3 {
  override fun invoke(first: Any?, second: Any?, third: Any?): Any {
    when (variant) {
      // The third argument carries the changed bitmask that the skip tests read. If it is not a
      // Number, the cast throws ClassCastException.
      0 -> { renderItem(first as androidx.compose.foundation.lazy.b_2, second as Composer, (third as Number).toInt()); return Unit }
      1 -> { renderUpsellBox(first as ColumnScope, second as Composer, (third as Number).toInt()); return Unit }
      2 -> { renderItem(first as androidx.compose.foundation.lazy.b_2, second as Composer, (third as Number).toInt()); return Unit }
      else -> { renderUpsellBox(first as ColumnScope, second as Composer, (third as Number).toInt()); return Unit }
    }
  }

  /**
   * Variant 0 emits a Box that holds a divider, and any other variant emits a Row that holds the
   * contacts_on_artifact text.
   */
  fun renderItem(item: androidx.compose.foundation.lazy.b_2, composer: Composer, i: Int) {
    val allFlags = 0
    val modifiers = ModifierCompanion.instance
    when (variant) {
      0 -> {
        // skip recomposition when the item is unchanged
        if (((if ((0b1110 and i) == 0) i or (if ((composer as ComposerImpl).changed(item)) 4 else 2) else i) and 0b1011011) == 0b10010) {
          val skipComposer = composer as ComposerImpl
          if (skipComposer.isSkipping()) {
            skipComposer.skipToGroupEnd()
            return
          }
        }
        val alignment = Alignments.boxAlignment
        val modifier = ComposableRenderer.applyPadding(item.a(modifiers, 1.0f), 0.0f, 0.0f, 3)
        val category = composer as ComposerImpl
        // The groups opened here and at 73 and 88, and the node started at 79, stay open while
        // content is emitted. The only closing call here is endLayoutGroups at 92, so keep that
        // call paired with them.
        category.startReplaceableGroup(733328855)
        val scope = BoxLayouts.measurePolicy(alignment, false, category)
        category.startReplaceableGroup(-1323940314)
        val group3 = ComposeRuntime.currentKeyHash(category)
        val composition3 = category.currentCompositionLocalMap()
        val initializer2 = ComposeLayoutKeys.nodeFactory
        val result3 = androidx.compose.ui.layout.a_2.o(modifier)
        if (category.applier !is Applier) { ComposeRuntime.invalidApplier(); throw NullPointerException() }
        category.startReusableNode()
        // A new node is created only while inserting. On recomposition the existing node is
        // reused, and the setters below update it.
        if (category.inserting) { category.createNode(initializer2) } else { category.useNode() }
        ComposeRuntime.setNodeValue(category, scope, ComposeLayoutKeys.setMeasurePolicy)
        ComposeRuntime.setNodeValue(category, composition3, ComposeLayoutKeys.setCompositionLocals)
        val function0 = ComposeLayoutKeys.setCompositeKeyHash
        // The key hash is written only on insert, or when it differs from the remembered value
        // read at 74. A reused node with an unchanged hash is left alone.
        if (category.inserting || category.rememberedValue() != group3) {
          ComposeHelpersKt.updateCompositeKeyHash(group3, category, group3, function0)
        }
        result3.invoke(ComposeHelpersKt.skippableUpdater(category, "composer", category), category, allFlags)
        category.startReplaceableGroup(2058660585)
        // Despite its name, dimenTop holds the secondary_gray color that Divider.render receives.
        val dimenTop = ResourceResolver.colorResource(R.color.secondary_gray, category)
        val modifier3 = androidx.compose.foundation.layout.d_2.o(modifiers, 24)
        Divider.render(0.0f, 0, 6, 28, dimenTop, 0L, category, modifier3)
        ComposeHelpersKt.endLayoutGroups(category, false, true, false, false)
        return
      }
      else -> {
        // skip recomposition when nothing changed
        if ((0b1010001 and i) == 0b10000) {
          val skipComposer = composer as ComposerImpl
          if (skipComposer.isSkipping()) {
            skipComposer.skipToGroupEnd()
            return
          }
        }
        val modifier = ComposableRenderer.applyPadding(modifiers, 0.0f, 0.0f, 3)
        val category = composer as ComposerImpl
        category.startReplaceableGroup(693286680)
        val scope = RowLayouts.measurePolicy(Arrangement.start, Alignments.rowAlignment, category)
        category.startReplaceableGroup(-1323940314)
        val group3 = ComposeRuntime.currentKeyHash(category)
        val composition3 = category.currentCompositionLocalMap()
        val initializer2 = ComposeLayoutKeys.nodeFactory
        val result3 = androidx.compose.ui.layout.a_2.o(modifier)
        if (category.applier !is Applier) { ComposeRuntime.invalidApplier(); throw NullPointerException() }
        category.startReusableNode()
        if (category.inserting) { category.createNode(initializer2) } else { category.useNode() }
        ComposeRuntime.setNodeValue(category, scope, ComposeLayoutKeys.setMeasurePolicy)
        ComposeRuntime.setNodeValue(category, composition3, ComposeLayoutKeys.setCompositionLocals)
        val function0 = ComposeLayoutKeys.setCompositeKeyHash
        if (category.inserting || category.rememberedValue() != group3) {
          ComposeHelpersKt.updateCompositeKeyHash(group3, category, group3, function0)
        }
        result3.invoke(ComposeHelpersKt.skippableUpdater(category, "composer", category), category, allFlags)
        category.startReplaceableGroup(2058660585)
        AppText.render(
          ResourceResolver.stringResource(R.string.contacts_on_artifact, category), null, 0L, 0L, null, null, null, 0L, null, null,
          0L, 0, false, 0, 0, null, AppTextStyles.bodyStyle(category), category, 0, 0, 65534
        )
        ComposeHelpersKt.endLayoutGroups(category, false, true, false, false)
        return
      }
    }
  }

  /**
   * Variant 1 draws a title and an upsell text. Any other variant draws only the
   * empty-search-results text.
   */
  fun renderUpsellBox(pane: ColumnScope, composer: Composer, i: Int) {
    when (variant) {
      1 -> {
        // skip recomposition when nothing changed
        if ((0b1010001 and i) == 0b10000) {
          val skipComposer = composer as ComposerImpl
          if (skipComposer.isSkipping()) {
            skipComposer.skipToGroupEnd()
            return
          }
        }
        // category holds the resolved title string.
        val category = ResourceResolver.stringResource(R.string.artifact_is_better_with_friends_title, composer)
        val titleFontSize = AppTextStyles.bodyFontSize
        // Only the title gets an explicit font size and ColorHolder.titleWeight. The upsell text
        // below keeps the defaults.
        AppText.render(
          category, null, ResourceResolver.colorResource(R.color.text, composer), titleFontSize, null, ColorHolder.titleWeight, null, 0L, null, TextLambda(3), 0L, 0,
          false, 0, 0, null, null, composer, 199680, 0, 130514
        )
        // This is called between the two texts with 8 applied through d_2.f, and its result is not
        // kept.
        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(ModifierCompanion.instance, 8), composer, 6)
        AppText.render(
          ResourceResolver.stringResource(R.string.no_contacts_invite_upsell, composer), null, ResourceResolver.colorResource(R.color.text, composer), 0L, null,
          null, null, 0L, null, TextLambda(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554
        )
        return
      }
      else -> {
        // skip recomposition when nothing changed
        if ((0b1010001 and i) == 0b10000) {
          val skipComposer = composer as ComposerImpl
          if (skipComposer.isSkipping()) {
            skipComposer.skipToGroupEnd()
            return
          }
        }
        AppText.render(
          ResourceResolver.stringResource(R.string.search_contacts_empty_results, composer), null, ResourceResolver.colorResource(R.color.text, composer), 0L, null,
          null, null, 0L, null, TextLambda(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554
        )
        return
      }
    }
  }

  /**
   * These are shared instances, one per variant, and the variant alone decides what is drawn.
   * ITEM_HEADER draws the divider, and ITEM_FOOTER draws the contacts_on_artifact row.
   */
  companion object {
    @JvmField
    val UPSELL_BOX = ContactsSectionContent(variant = 1)

    @JvmField
    val ITEM_HEADER = ContactsSectionContent(variant = 0)

    @JvmField
    val ITEM_FOOTER = ContactsSectionContent(variant = 2)

    @JvmField
    val EMPTY_RESULTS = ContactsSectionContent(variant = 3)
  }
}
