package app.ui.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import app.charts.ChartConfig
import app.charts.ChartContent
import app.charts.ChartDecorations
import app.charts.ChartFrame
import app.markdown.MarkdownContent
import app.markdown.MarkdownOptions
import app.markdown.ParseMarkdownProducer
import app.markdown.api.Extension
import app.markdown.blocks.BlockSyntaxExtension
import app.markdown.builder.ParserBuilder
import app.markdown.config.ExtensionConfig
import app.markdown.configurable.ConfiguredExtension
import app.markdown.inline.InlineSyntaxExtension
import app.markdown.parser.Parser
import app.markdown.parser.ParserExtension
import app.ui.compose.ComposeBridge
import app.ui.compose.RouteStack
import app.ui.host.ComposeHolder
import app.ui.outline.OutlineCutoutDrawer
import app.ui.state.StateScope

/**
 * Several composable bodies sharing one class; [kind] selects the body that runs.
 */
class ContentLambda {

    /**
     * Values 0 to 13 select a body, and any other value runs the chart frame body. The casts in
     * each branch throw at composition if first, second or third hold the wrong type.
     */
    private var kind: Int = 0
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var flags: Int = 0

    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
    }

    /**
     * Always selects kind 12. Unlike the general constructor, flags holds i and third holds the
     * chart config.
     */
    constructor(markdown: String, options: MarkdownOptions, i: Int, chartConfig: ChartConfig) {
        this.kind = 12
        this.first = markdown
        this.second = options
        this.flags = i
        this.third = chartConfig
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Reading the state value here makes this body recompose whenever the colour
                // changes.
                val contentColor = first as State<Color>
                // The numeric key passed to composableLambda must stay the same between
                // compositions so the wrapped lambda keeps its group.
                CompositionLocalProvider(
                    LocalContentColor provides contentColor.value,
                    content = composableLambda(
                        currentComposer,
                        -1699085201,
                        true,
                        PaddedContentLambda(second as PaddingValues, third as Function3<*, *, *>, flags, 3)
                    ) as @Composable () -> Unit
                )
            }
            1 -> {
                val scrollState = second as ScrollState
                val fillModifier = androidx.compose.foundation.a_2.w(
                    androidx.compose.foundation.layout.a_2.z(
                        androidx.compose.foundation.layout.a_2.t(first as Modifier, 0.0f, MenuVerticalPadding, 1)
                    ),
                    scrollState
                )
                // The content runs inside the Column, so it receives the ColumnScope.
                val content = third as @Composable ColumnScope.() -> Unit
                Column(
                    modifier = fillModifier
                ) {
                    content()
                }
            }
            2 -> {
                // Reading size.value here makes a new cutout drawer whenever the measured size
                // changes.
                val size = first as MutableState<Size>
                val padding = second as PaddingValues
                val modifier = androidx.compose.ui.draw.a_2.f(
                    androidx.compose.ui.layout.a_2.m("border"),
                    OutlineCutoutDrawer(size.value, padding, 5)
                )
                val footer = third as (@Composable () -> Unit)?
                Box(
                    modifier = modifier,
                    propagateMinConstraints = true
                ) {
                    if (footer != null) {
                        footer()
                    }
                }
            }
            3 -> {
                val dismiss = first as ComposableLambda
                val dismissSheet = second
                val body = third
                // updateChangedFlags normalises the caller's flags. Setting bit 0 then asks
                // Compose to recompose the callee without skipping.
                val changed = updateChangedFlags(flags) or 1
                dismiss.invoke(dismissSheet, body, currentComposer, changed)
            }
            4 -> {
                val receiver = first as SaveableStateHolder
                val interactionSource = second as Any
                val drawContent = third as @Composable () -> Unit
                // Content saved under the key in second is restored whenever the same key is
                // provided again.
                receiver.SaveableStateProvider(interactionSource, drawContent)
            }
            5 -> {
                val content = third as @Composable () -> Unit
                // Kinds 5 and 6 make the same call, taking concrete types here and interface types
                // in kind 6.
                ProvideCommonCompositionLocals(first as AndroidComposeView, second as AndroidUriHandler, content)
            }
            6 -> {
                val content = third as @Composable () -> Unit
                ProvideCommonCompositionLocals(first as Owner, second as UriHandler, content)
            }
            7 -> {
                val holder = first as ComposeHolder
                val route = second as @Composable (Any?, Any?) -> Unit
                val builder = third as @Composable () -> Unit
                holder.Content(route, builder)
            }
            8 -> {
                val routes = first as List<*>
                val current = second as @Composable (Any?, Any?) -> Unit
                val onSelect = third as @Composable () -> Unit
                RouteStack(routes, current, onSelect)
            }
            9 -> {
                val bridge = first as ComposeBridge
                val props = second as @Composable (Any?, Any?) -> Unit
                val key = third as @Composable () -> Unit
                bridge.Content(props, key)
            }
            10 -> {
                val holder = first as StateScope
                val key = second as String
                val content = third as @Composable () -> Unit
                // Two entries using the same key string would share one saved state.
                holder.stateHolder.SaveableStateProvider(key, content)
            }
            11 -> {
                val holder = first as @Composable (Any?, Any?) -> Unit
                val element = second
                val content = third
                holder(element, content)
            }
            12 -> {
                val markdown = first as String
                val parseOptions = second as MarkdownOptions
                // The parser is rebuilt only when parseOptions change. A new markdown string
                // reuses the existing parser.
                val parser = remember(parseOptions) {
                    val builder = ParserBuilder(5)
                    val extensions = arrayListOf<Extension>(
                        BlockSyntaxExtension(),
                        ConfiguredExtension(ExtensionConfig()),
                        InlineSyntaxExtension()
                    )
                    // Only parser extensions get to register with the builder
                    for (extension in extensions) {
                        if (extension is ParserExtension) {
                            extension.extend(builder)
                        }
                    }
                    Parser(builder)
                }
                // This is null until the producer publishes a result, so MarkdownContent first
                // receives null. A change to markdown or parser restarts the producer.
                val styles = produceState(null, markdown, parser, ParseMarkdownProducer(parser, markdown, null)).value
                // In kind 12, third holds the chart config, as set by the secondary constructor.
                MarkdownContent(third as ChartConfig, styles)
            }
            13 -> {
                val config = first as ChartConfig
                val decorations = second as ChartDecorations
                val body = third as @Composable (Any?) -> Unit
                ChartContent(config, decorations, body)
            }
            else -> {
                val modifier = first as Modifier
                val decorations = second as ChartDecorations
                val body = third as @Composable (Any?) -> Unit
                ChartFrame(modifier, decorations, body)
            }
        }
    }
}
