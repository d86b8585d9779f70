/*
 * Draws several pieces of the invites screen in Jetpack Compose from one lambda class whose kind
 * field picks what to draw. invoke receives the scope, composer and change flags as untyped
 * arguments. It draws kind 1 (upsell box content) and kind 3 (search field decoration) itself and
 * hands every other kind to renderItem. renderItem draws a header, upsell boxes, a title row or a
 * sticky header row, reading the fragment's invite arguments as it goes. Kind 2's upsell box is
 * given a new InviteSheetContent of kind 1 as its content, so the two methods meet again through
 * that nested lambda.
 */
package app.invites

import ai.zalvilix.wire.R
import ai.zalvilix.wire.invites.InvitesFragment
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.lazy.b_2
import composeutil.ComposeRuntime
import errors.NoWhenBranch
import graphics.BlendFilters
import graphics.ComposeColorFilter
import graphics.RectangleShapes
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxLayouts
import layout.HttpMethod
import app.ui.content.AppText
import modifier.Alignment
import modifier.ModifierCompanion
import node.ComposeLayoutKeys
import resources.ResourceResolver
import runtime.Applier
import runtime.ComposeDefaults
import runtime.Composer
import runtime.ComposerImpl
import shapes.DimensTokens
import spacing.Paddings
import text.TextStyle
import textstyle.TextLambda
import unnamed.ComposeHelpersKt
import widgets.ActionButton
import widgets.TextStyleHolder

// Composable lambda shared by the invites list; kind selects which content it draws.
class InviteSheetContent(
    @JvmField val fragment: InvitesFragment,
    @JvmField val kind: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    /**
     * Arguments are cast per kind: p1 to the item scope (or, for kind 3, the inner text field
     * lambda), p2 to Composer and p3 to an Int of change flags. An argument of another type fails
     * with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Starting modifier shared by the kind 1 and kind 3 branches; each builds its own chain
        // from it.
        val emptyModifier = ModifierCompanion.instance
        // Kinds 0, 2, 4, 5, 6 and any other value route to renderItem, which switches on kind
        // again; only 1 and 3 are drawn here.
        when (kind) {
            0 -> {
                renderItem(
                    p1 as b_2,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
            }

            1 -> {
                // Content of the contacts upsell box
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skip test: with flags 16, 16 and 0x51 is 16, so the composer is asked whether it
                // can skip. With flags 17 the result is 17, and the content is redrawn.
                if ((flags and 0x51) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeDefaults.marker
                    // The rationale string comes first and the button below it, with the 8f call
                    // between them.
                    AppText.text(
                        ResourceResolver.stringResource(R.string.invite_sheet_find_friends_share_contacts_rationale, composer),
                        null,
                        ResourceResolver.colorResource(R.color.text, composer),
                        0L, null, null, null, 0L, null, TextLambda(3), 0L,
                        0, false, 0, 0, null, null,
                        composer, 0, 0, 130554
                    )
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.f(emptyModifier, 8f),
                        composer,
                        6
                    )
                    // Tapping the button runs an InviteClickHandler built from the fragment and 4;
                    // a new handler is created each time this branch composes.
                    ActionButton.render(
                        ResourceResolver.stringResource(R.string.invite_sheet_find_friends_share_contacts_button, composer),
                        InviteClickHandler(fragment, 4),
                        null, 0L, 0L, null, null, null, null,
                        composer, 0, 508
                    )
                }
            }

            2 -> {
                renderItem(
                    p1 as b_2,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
            }

            3 -> {
                // Decoration of the contacts search field
                val innerTextField = p1 as (Any?, Any?) -> Any?
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // If the bits under 0xe are clear, the composer decides whether innerTextField
                // changed: 4 if it did, 2 if not. For flags 16 with the same lambda, changedFlags
                // becomes 18; with a new lambda it becomes 20.
                val changedFlags = if ((flags and 0xe) == 0) {
                    flags or (if (!(composer as ComposerImpl).changedInstance(innerTextField)) 2 else 4)
                } else {
                    flags
                }
                // 18 and 0x5b is 18, so an unchanged lambda lets the composer skip. 20 and 0x5b is
                // 16, so a new lambda always redraws the field.
                if ((changedFlags and 0x5b) == 18 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeDefaults.marker
                    // Alignment for the row's children, passed to rowMeasurePolicy below.
                    val searchRowAlignment = Alignment.searchRowAlignment
                    val fillWidth = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
                    val padded = androidx.compose.foundation.layout.a_2.v(fillWidth, 0.0f, 0.0f, 0.0f, 8f, 7)
                    // iconSize 18 sets both the field's corner shape and the search icon's size,
                    // so changing it changes both.
                    val iconSize = 18f
                    val clipped = androidx.compose.ui.draw.a_2.b(padded, DimensTokens.cornerShape(iconSize))
                    // fieldHeight 36 is passed twice to the same call.
                    val fieldHeight = 36f
                    // Full chain in order: fillWidth, padded, clipped to the corner shape, the two
                    // 36 values, the elevated_text_field_background colour on a rectangle, then 8
                    // and 12 in the outer call.
                    val fieldModifier = androidx.compose.foundation.layout.a_2.v(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.d_2.g(clipped, fieldHeight, fieldHeight),
                            ResourceResolver.colorResource(R.color.elevated_text_field_background, composer),
                            RectangleShapes.rectangle
                        ),
                        8f, 0.0f, 12f, 0.0f, 10
                    )
                    // Cast once and reused for every group and node call in the row and the box
                    // below; any other Composer implementation fails here.
                    val composerImpl = composer as ComposerImpl

                    // Row holding the search icon and the text field
                    composerImpl.startReplaceableGroup(693286680)
                    // The policy is computed before the node starts and is written to it through
                    // setNodeValue once the node exists.
                    val rowPolicy = BoxLayouts.rowMeasurePolicy(Arrangement.start, searchRowAlignment, composer)
                    composerImpl.startReplaceableGroup(-1323940314)
                    // Key hash and local map are captured before startNode and written to the node
                    // after it is created or reused.
                    val rowKeyHash = ComposeRuntime.currentCompositeKeyHash(composer)
                    val rowLocalMap = composerImpl.currentLocalMap()
                    val nodeFactory = ComposeLayoutKeys.nodeFactory
                    val rowMaterializer = androidx.compose.ui.layout.a_2.o(fieldModifier)
                    // Checked once; the box below reuses this result because it composes with the
                    // same composer.
                    val hasApplier = composerImpl.applier is Applier
                    if (!hasApplier) {
                        ComposeRuntime.invalidApplier()
                    }
                    // On first composition (inserting) a node is created from nodeFactory; later
                    // compositions reuse the existing node. Every startNode must be matched by a
                    // closing call further down.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeLayoutKeys.setMeasurePolicy
                    ComposeRuntime.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeLayoutKeys.setLocalMap
                    ComposeRuntime.setNodeValue(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = ComposeLayoutKeys.setCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs, so an unchanged row skips the update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComposeHelpersKt.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    // The modifier materializer runs only after the node values are set.
                    rowMaterializer.invoke(
                        ComposeHelpersKt.skippableUpdater(composer, "composer", composer),
                        composer,
                        0
                    )
                    composerImpl.startReplaceableGroup(2058660585)
                    val searchIcon = ResourceResolver.painterResource(R.drawable.search, composer)
                    val iconColor = ResourceResolver.colorResource(R.color.secondary_gray, composer)
                    // Below API 29 the tint is a PorterDuffColorFilter built from the converted
                    // colour and the value 5. Both paths use the same secondary_gray colour.
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        BlendFilters.instance.build(iconColor, 5)
                    } else {
                        PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a_2.s(iconColor),
                            androidx.compose.ui.graphics.a_2.u(5)
                        )
                    }
                    val tint = ComposeColorFilter(filter)
                    // Draws searchIcon with a modifier made from iconSize and with the tint built
                    // above.
                    androidx.compose.foundation.a_2.c(
                        searchIcon,
                        null,
                        androidx.compose.foundation.layout.d_2.o(emptyModifier, iconSize),
                        null,
                        null,
                        0.0f,
                        tint,
                        composer,
                        440,
                        56
                    )
                    // Call with 6f placed between the icon and the box that follows.
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.s(emptyModifier, 6f),
                        composer,
                        6
                    )

                    // Box layering the placeholder under the text field
                    val placeholderAlignment = Alignment.placeholderAlignment
                    // Derived from emptyModifier rather than fieldModifier, with 2f among its
                    // values.
                    val boxModifier = androidx.compose.foundation.layout.a_2.v(emptyModifier, 0.0f, 2f, 0.0f, 0.0f, 13)
                    composerImpl.startReplaceableGroup(733328855)
                    // Box measure policy uses placeholderAlignment; both the placeholder and the
                    // inner field are children of this box.
                    val boxPolicy = HttpMethod.boxMeasurePolicy(placeholderAlignment, false, composer)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = ComposeRuntime.currentCompositeKeyHash(composer)
                    val boxLocalMap = composerImpl.currentLocalMap()
                    val boxMaterializer = androidx.compose.ui.layout.a_2.o(boxModifier)
                    // Same applier check as for the row, reusing the saved result.
                    if (!hasApplier) {
                        ComposeRuntime.invalidApplier()
                    }
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                    ComposeRuntime.setNodeValue(composer, boxLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        ComposeHelpersKt.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    boxMaterializer.invoke(
                        ComposeHelpersKt.skippableUpdater(composer, "composer", composer),
                        composer,
                        0
                    )
                    composerImpl.startReplaceableGroup(2058660585)
                    composerImpl.startReplaceableGroup(1593011362)
                    // The placeholder is drawn only while the fragment's search query is empty. It
                    // is emitted before innerTextField inside the box, so the field sits on top of
                    // it. The condition has its own replaceable group.
                    if (fragment.searchQuery().length == 0) {
                        AppText.text(
                            ResourceResolver.stringResource(R.string.search_contacts, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null,
                            TextStyle(
                                ResourceResolver.colorResource(R.color.secondary_gray, composer),
                                0L, null, null, 0L, null, 0L, null, null, 16777214
                            ),
                            composer, 0, 0, 65534
                        )
                    }
                    // Closes the placeholder group before the field is drawn, whether or not the
                    // text was emitted.
                    composerImpl.end(false)
                    // Only the bits under 0xe are forwarded; they hold the changed or unchanged
                    // result (4 or 2) for innerTextField computed above.
                    innerTextField(composer, changedFlags and 0xe)
                    // Closes the box content group opened just before the placeholder group.
                    composerImpl.end(false)
                    // The box was opened inside the row, so the box is closed first and the row
                    // last.
                    ComposeHelpersKt.endFlags4(composerImpl, true, false, false, false)
                    ComposeHelpersKt.endFlags3(composerImpl, true, false, false)
                }
            }

            // Kinds 4, 5, 6 and the fallback only delegate; their drawing lives in renderItem.
            4 -> {
                renderItem(
                    p1 as b_2,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
            }

            5 -> {
                renderItem(
                    p1 as b_2,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
            }

            6 -> {
                renderItem(
                    p1 as b_2,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
            }

            else -> {
                renderItem(
                    p1 as b_2,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
            }
        }
    }

    /**
     * Draws list items by kind and is called from invoke for every kind but 1 and 3. When the
     * composer can skip, it returns right after skipToGroupEnd and nothing below runs.
     */
    fun renderItem(itemScope: b_2, composer: Composer, flags: Int) {
        // headerRowAlignment is used by the rows in kinds 5 and 6; emptyModifier feeds the upsell
        // boxes and the row padding.
        val headerRowAlignment = Alignment.headerRowAlignment
        val emptyModifier = ModifierCompanion.instance
        when (this.kind) {
            0 -> {
                // Kinds 0, 5 and 6 do no scope-change check and test only the flags against 0x51.
                // For example, flags 16 gives 16 and lets the composer skip.
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ComposeDefaults.marker
                // The header comes from the fragment; 8 is passed through unchanged.
                InvitesFragment.HeaderItem(fragment, composer, 8)
            }

            2 -> {
                // Same check as invoke's kind 3, but it uses changed(itemScope): a changed scope
                // ORs in 4 and an unchanged one 2. With flags 16, that gives 20 or 18.
                val changedFlags = if ((flags and 0xe) == 0) {
                    flags or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ComposeDefaults.marker
                // The content lambda is a new InviteSheetContent of kind 1 wrapped by
                // composableLambda with a fixed key, so its body is invoke's upsell content
                // branch. The box's modifier is itemScope.a(emptyModifier, 1.0f).
                InvitesFragment.UpsellBox(
                    this.fragment,
                    itemScope.a(emptyModifier, 1.0f),
                    ComposableLambdas.composableLambda(composer, 1117962118, InviteSheetContent(fragment, 1)),
                    composer,
                    560,
                    0
                )
            }

            4 -> {
                val changedFlags = if ((flags and 0xe) == 0) {
                    flags or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ComposeDefaults.marker
                // Same layout as kind 2, but it uses the shared InviteLambdas.primaryUpsellContent
                // instead of a nested lambda.
                InvitesFragment.UpsellBox(
                    this.fragment,
                    itemScope.a(emptyModifier, 1.0f),
                    InviteLambdas.primaryUpsellContent,
                    composer,
                    560,
                    0
                )
            }

            5 -> {
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ComposeDefaults.marker
                // Row modifier: padding on emptyModifier with 0, 0 and 3.
                val rowModifier = Paddings.padding(emptyModifier, 0.0f, 0.0f, 3)
                val composerImpl = composer as ComposerImpl
                // Same row setup as invoke's search row: groups, key hash and local map, node
                // create-or-reuse, then the materializer.
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = BoxLayouts.rowMeasurePolicy(Arrangement.start, headerRowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeRuntime.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val nodeFactory = ComposeLayoutKeys.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                if (composerImpl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeValue(composerImpl, rowPolicy, ComposeLayoutKeys.setMeasurePolicy)
                ComposeRuntime.setNodeValue(composerImpl, localMap, ComposeLayoutKeys.setLocalMap)
                val setKeyHash = ComposeLayoutKeys.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpersKt.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.invoke(
                    ComposeHelpersKt.skippableUpdaterOfImpl(composerImpl, "composer", composerImpl),
                    composerImpl,
                    0
                )
                composerImpl.startReplaceableGroup(2058660585)
                // The title follows the invite target's ordinal: 0 gives invite_contacts and 1
                // gives invite_to_artifact. Any other ordinal throws NoWhenBranch, so a new target
                // needs a case here.
                val titleRes = when (fragment.inviteArgs().target.ordinal) {
                    0 -> R.string.invite_contacts
                    1 -> R.string.invite_to_artifact
                    else -> throw NoWhenBranch(0)
                }
                // The title is styled with the header style from TextStyleHolder.
                AppText.text(
                    ResourceResolver.stringResource(titleRes, composerImpl),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    TextStyleHolder.headerStyle(composerImpl), composerImpl, 0, 0, 65534
                )
                // A single helper call ends this row, whereas kind 6 closes the same four openings
                // with explicit end calls.
                ComposeHelpersKt.endFlags4(composerImpl, false, true, false, false)
            }

            6 -> {
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ComposeDefaults.marker
                val rowModifier = Paddings.padding(emptyModifier, 0.0f, 0.0f, 3)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = BoxLayouts.rowMeasurePolicy(Arrangement.start, headerRowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeRuntime.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val nodeFactory = ComposeLayoutKeys.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                if (composerImpl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeValue(composerImpl, rowPolicy, ComposeLayoutKeys.setMeasurePolicy)
                ComposeRuntime.setNodeValue(composerImpl, localMap, ComposeLayoutKeys.setLocalMap)
                val setKeyHash = ComposeLayoutKeys.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpersKt.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.invoke(
                    ComposeHelpersKt.skippableUpdaterOfImpl(composerImpl, "composer", composerImpl),
                    composerImpl,
                    0
                )
                composerImpl.startReplaceableGroup(2058660585)
                // The sticky header content is drawn inside the row from the fragment.
                InvitesFragment.StickyHeaderRow(fragment, composerImpl, 8)
                // Four end calls undo the four openings in reverse: the content group, the node
                // via end(true), the -1323940314 group, then the row group.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }

            else -> {
                // Fallback for kinds other than 0, 2, 4, 5 and 6. It uses
                // InviteLambdas.secondaryUpsellContent with the same scope check as kind 2.
                val changedFlags = if ((flags and 0xe) == 0) {
                    flags or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ComposeDefaults.marker
                InvitesFragment.UpsellBox(
                    this.fragment,
                    itemScope.a(emptyModifier, 1.0f),
                    InviteLambdas.secondaryUpsellContent,
                    composer,
                    560,
                    0
                )
            }
        }
    }
}
