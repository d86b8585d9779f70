/*
 * Gathers small Android helpers around an abstract callback that mixes view-drag hooks with
 * markup-node visiting, plus a stack-free tree walk that tolerates a visitor detaching nodes. The
 * font functions feed one another: resourceFont and fontFamilyOf build descriptions, loadTypeface
 * loads one, and synthesizeTypeface fakes missing bold or italic. Also here are
 * applyVariationSettings for font variations, typefaceStyle for style flags, and
 * createFontResolver, which builds a resolver from a context. The companion object holds
 * JVM-static mutable fields shared by every subclass, and the remaining functions map view
 * visibility and print diagnostics to standard error.
 */
package app.ui.drag

import ai.zalvilix.wire.models.Highlight
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import app.annotations.Opaque
import app.callbacks.MultiCallback
import app.compose.FontFamilyResolverFallback
import app.compose.LocalPlatformFontFamilyResolver
import app.compose.PlatformFontResolverImpl
import app.fonts.ColorHolder
import app.fonts.ContextFontLoader
import app.fonts.Font
import app.fonts.FontFamilyList
import app.fonts.FontHelperApi26
import app.fonts.FontMatching
import app.fonts.FontResolver
import app.fonts.FontSettings
import app.fonts.FontSpec
import app.fonts.FontWeightBox
import app.fonts.TypefaceApi28
import app.fonts.ValueSelector
import app.fonts.VariationPaint
import app.lambdas2.FlagLambda
import app.markup.TreeNode
import app.markup.TreeVisitor
import app.markup.Validation
import app.messaging.MessageHandler
import app.executor.ApiClient
import app.network.ApiRequest
import app.network.HttpMethod
import app.reading.ui.applyCommitUpdate
import app.resources.ResourceResolver
import app.session2.UserSession
import app.timing.TimeSpan
import app.util.ArgumentChecks
import app.util.CollectionUtils
import app.util.KeyedListBuilder
import app.util.PaintUtils
import app.util.SettingMapper
import app.view.ViewVisibility
import app.wire.util.ScrollInfo
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import l4.x1_2
import markup.ast.LinkReference
import markup.ast.Literal
import markup.ast.Node
import richtext.TextNode

/**
 * Subclasses supply the abstract drag and literal hooks; the open drag-range methods default to 0,
 * and the open visit overloads only descend.
 */
abstract class ViewDragCallback {

    /**
     * These fields are static on the JVM, so one write is seen by every subclass and caller.
     */
    companion object {
        @JvmField
        var fontLoader: FeedbackReporter? = null
        @JvmField
        var initialized = false
        @JvmField
        var enabled = false
        @JvmField
        var instance: MessageHandler? = null
    }

    abstract fun onScrollChanged(x: Float, y: Float, info: ScrollInfo)

    abstract fun convertTimeUnit(unit: TimeUnit): TimeSpan

    // Visits each child in turn; the next sibling is read first so the current child may detach itself.
    open fun dispatchChain(node: Node) {
        var child = node.firstChild
        while (child != null) {
            val next = child.next
            child.accept(this)
            child = next
        }
    }

    /**
     * An override that handles the link should still call dispatchChain (or super) so the link's
     * children are visited.
     */
    open fun visit(link: LinkReference) { dispatchChain(link) }

    open fun visit(node: TextNode) { dispatchChain(node) }

    open fun getHorizontalDragRange(child: View): Int {
        return 0
    }

    open fun onDragStateChanged(child: View, state: Int) {}

    abstract fun onViewPositionChanged(child: View, left: Int, top: Int)

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    abstract fun onViewReleased(child: View, xvel: Float, yvel: Float)

    abstract fun onEdgeTouched(edgeFlags: Int)

    abstract fun tryCaptureView(child: View, activePointerId: Int): Boolean

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun dispatchEvent(literal: Literal)

    open fun getVerticalDragRange(): Int {
        return 0
    }

    /**
     * The builder is bound to this callback; the check guards the expected-values-per-key count of
     * 2.
     */
    open fun createBuilder(): KeyedListBuilder {
        ArgumentChecks.positive(2, "expectedValuesPerKey")
        return KeyedListBuilder(this)
    }

    abstract fun getSettingsMap(): Map<*, *>

}

/**
 * Remembered with the context and resolver as keys, so a new resolver is built only when either
 * one changes; without a provided resolver the shared fallback object is returned.
 */
@Composable
fun rememberFontResolver(): x1_2 {
    val platformContext = LocalContext.current
    val providedResolver = LocalPlatformFontFamilyResolver.current
    return if (providedResolver != null) {
        remember(platformContext, providedResolver) {
            PlatformFontResolverImpl(platformContext, providedResolver)
        }
    } else {
        FontFamilyResolverFallback
    }
}

/**
 * Walks the subtree under root depth first without recursion, calling enter on the way down and
 * leave on the way up, with depth counted from 0 at root.
 */
fun updateNodePositions(
    visitor: TreeVisitor,
    root: TreeNode,
) {
    Validation.notNull(root)
    var currentNode: TreeNode? = root
    var depth = 0
    while (currentNode != null) {
        // Parent, child count and next sibling are captured before enter, because the visitor may
        // detach currentNode and these values would then be lost.
        val oldParent = currentNode.parent
        val expectedChildSize = oldParent?.childCount() ?: 0
        val nextSiblingSnapshot = currentNode.nextSibling()
        visitor.enter(currentNode, level = depth)
        if (oldParent != null) {
            if (currentNode.parent == null) {
                // the visitor detached the node; if the parent's child count is unchanged,
                // continue with the node now at the old index
                if (expectedChildSize == oldParent.childCount()) {
                    currentNode = oldParent.children[currentNode.index]
                } else {
                    // the parent's children changed, continue with the old next sibling
                    if (nextSiblingSnapshot != null) {
                        currentNode = nextSiblingSnapshot
                        // Restarting the loop makes the saved sibling get its own enter call at
                        // the same depth.
                        continue
                    } else {
                        // nothing at same level, return upwards
                        currentNode = oldParent
                        depth--
                        continue
                    }
                }
            }
        }

        // descend into the children first
        if (currentNode.childCount() > 0) {
            currentNode = currentNode.children[0]
            depth++
        } else {
            // no children, go up until we have a next sibling or reach starting root
            while (currentNode.nextSibling() == null && depth > 0) {
                visitor.leave(currentNode, level = depth)
                currentNode = currentNode.parent!!
                depth--
            }

            visitor.leave(currentNode, level = depth)

            // Root's own siblings are never visited; leaving root ends the walk.
            if (currentNode === root) currentNode = null
            else {
                currentNode = currentNode.nextSibling()
            }
        }
    }
}

/**
 * The message is prefixed with "SLF4J: " and goes to standard error, not to any logger.
 */
fun report(message: String) {
    System.err.println("SLF4J: $message")
}

/**
 * The message, a fixed header and then the stack trace all go to standard error, in that order.
 */
fun logReportedException(
    message: String,
    throwable: Throwable,
) {
    System.err.println(message)
    System.err.println("Reported exception:")
    throwable.printStackTrace()
}

/**
 * Before API 26, with a null typeface, or with no variation values, the input is returned
 * unchanged.
 */
fun applyVariationSettings(
    baseTypeface: Typeface?,
    variationSettings: ValueSelector,
    context: Context,
): Typeface? {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || baseTypeface == null || variationSettings.values.isEmpty()) {
        return baseTypeface
    }
    val threadLocal = VariationPaint.threadLocal
    // One Paint per thread is reused, so threads never share it and repeated calls do not allocate
    // a new one.
    val paint = threadLocal.get() ?: Paint().also(threadLocal::set)
    paint.typeface = baseTypeface
    val density = ResourceResolver.from(context)
    // The joined settings are applied to the paint, and the resulting typeface is read back from
    // it.
    PaintUtils.applyFontSettings(
        paint,
        CollectionUtils.join(
            variationSettings.values,
            null,
            SettingMapper(26, density),
            31
        ),
    )
    return paint.typeface
}

fun synthesizeTypeface(
    synthesis: Int,
    loadedTypeface: Any,
    font: Font,
    weight: ColorHolder,
    callerStyle: Int,
): Any = if (loadedTypeface !is Typeface) {
    loadedTypeface
} else {
    // Bold is faked only when the mode allows it and the request crosses the bold threshold that
    // the font does not. Example: asking bold of a regular font gives true; asking bold of a font
    // that is already bold gives false.
    val needsBold = (FontWeightBox.matches(synthesis, 1) ||
            FontWeightBox.matches(synthesis, 2)) &&
            (font as FontSpec).weight != weight &&
            weight.compareTo(ColorHolder.BOLD_THRESHOLD) >= 0 &&
            font.weight.compareTo(ColorHolder.BOLD_THRESHOLD) < 0

    val needsItalic = (FontWeightBox.matches(synthesis, 1) ||
            FontWeightBox.matches(synthesis, 3)) &&
            !FontMatching.matches(callerStyle, (font as FontSpec).style)

    // Only synthesize when the loaded font lacks the requested weight or style.
    if (needsBold || needsItalic) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before API 28 only style flags can be set, and italic is added only when the caller
            // asked for italic rather than upright.
            val desiredSynthesisStyle =
                (if (needsItalic && FontMatching.matches(callerStyle, 1)) Typeface.ITALIC else 0) or
                        (if (needsBold) Typeface.BOLD else 0)
            Typeface.create(loadedTypeface, desiredSynthesisStyle)
        } else {
            // From API 28 the exact weight and italic flag are passed, keeping the font's own
            // value for whichever part is not synthesized.
            val weightToUse = if (needsBold) weight.value else (font as FontSpec).weight.value
            val shouldBeItalicToUse =
                if (needsItalic) FontMatching.matches(callerStyle, 1) else FontMatching.matches((font as FontSpec).style, 1)
            TypefaceApi28.create(
                loadedTypeface,
                weightToUse,
                shouldBeItalicToUse
            )
        }
    } else {
        loadedTypeface
    }
}

/**
 * Builds a resource font with an empty variation selector and a trailing 0.
 */
fun resourceFont(
    resId: Int,
    weight: ColorHolder = ColorHolder.DEFAULT,
    style: Int = 0,
): FontSpec {
    return FontSpec(resId, weight, style, ValueSelector(), 0)
}

fun fontFamilyOf(vararg fonts: Font): FontFamilyList {
    return FontFamilyList(fonts.asList())
}

fun loadTypeface(context: Context, font: FontSpec): Typeface {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        FontHelperApi26.load(context, font)
    } else {
        // The !! throws NullPointerException if the resource font cannot be loaded.
        ResourcesCompat.getFont(context, font.resId)!!
    }
}

fun View.visibilityState(): ViewVisibility {
    // A fully transparent view that is still VISIBLE is reported as INVISIBLE.
    if (alpha == 0f && visibility == View.VISIBLE) {
        return ViewVisibility.INVISIBLE
    }
    return when (val currentVisibility = visibility) {
        View.VISIBLE -> ViewVisibility.VISIBLE
        View.INVISIBLE -> ViewVisibility.INVISIBLE
        View.GONE -> ViewVisibility.GONE
        else -> throw IllegalArgumentException("Unknown visibility $currentVisibility")
    }
}

fun createFontResolver(context: Context): FontResolver {
    val loader = ContextFontLoader(context)
    // The user's font-weight adjustment exists only from API 31; older devices use 0.
    val weightAdjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.resources.configuration.fontWeightAdjustment
    } else {
        0
    }
    return FontResolver(loader, FontSettings(weightAdjustment))
}

fun valueEquals(first: Int, second: Int): Boolean {
    return first == second
}

fun codeEquals(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Example: a weight at the bold threshold with an italic style gives BOLD_ITALIC, and a lighter
 * upright font gives NORMAL.
 */
fun typefaceStyle(fontWeight: ColorHolder, fontStyle: Int): Int {
    val isBold = fontWeight.compareTo(ColorHolder.BOLD_THRESHOLD) >= 0
    val isItalic = FontMatching.matches(fontStyle, 1)
    return if (isItalic && isBold) {
        Typeface.BOLD_ITALIC
    } else if (isBold) {
        Typeface.BOLD
    } else if (isItalic) {
        Typeface.ITALIC
    } else {
        Typeface.NORMAL
    }
}
