// Branches of app.ui.content.ContentLambda that no code creates yet; they wait here until their classes exist
// (nothing creates ContentLambda; PaddedContentLambda(PaddingValues, Function3, flags, kind), OutlineCutoutDrawer,
// ComposeHolder, RouteStack, ComposeBridge, StateScope, the app.markdown parser classes and the app.charts classes
// exist nowhere).
// Imports of the branches: androidx.compose.material.LocalContentColor (guess); androidx.compose.ui.draw.a_2 and
// androidx.compose.ui.layout.a_2 (bags); app.charts.ChartConfig; app.charts.ChartContent; app.charts.ChartDecorations; app.charts.ChartFrame; app.markdown.MarkdownContent; app.markdown.MarkdownOptions; app.markdown.ParseMarkdownProducer; app.markdown.api.Extension; app.markdown.blocks.BlockSyntaxExtension; app.markdown.builder.ParserBuilder; app.markdown.config.ExtensionConfig; app.markdown.configurable.ConfiguredExtension; app.markdown.inline.InlineSyntaxExtension; app.markdown.parser.Parser; app.markdown.parser.ParserExtension; app.ui.compose.ComposeBridge; app.ui.compose.RouteStack; app.ui.host.ComposeHolder; app.ui.outline.OutlineCutoutDrawer; app.ui.state.StateScope.

// The second constructor (kind 12 only):

    constructor(markdown: String, options: MarkdownOptions, i: Int, chartConfig: ChartConfig) {
        // This constructor fixes kind at 12. Branch 12 of invoke reads markdown from first,
        // options from second and the chart config from third.
        this.kind = 12
        this.first = markdown
        this.second = options
        this.flags = i
        this.third = chartConfig
    }

// From ContentLambda.invoke(), `when (kind)`:

            0 -> {
                // contentColor.value is read during composition, so a change to that State
                // recomposes this branch and provides the new color to the PaddedContentLambda
                // content.
                val contentColor = first as State<Color>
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
            /**
             * propagateMinConstraints passes the Box's minimum constraints on to the footer. When
             * the footer is null, the Box is still laid out with the outline modifier but has no
             * content.
             */
            2 -> {
                val size = first as MutableState<Size>
                val padding = second as PaddingValues
                // The modifier joins the result of layout.a_2.m("border") with an
                // OutlineCutoutDrawer built from the size value read at this composition and the
                // padding.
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
            /**
             * Kinds 7, 8 and 9 use the same three slots for different types; each slot is cast to
             * what its receiver takes.
             */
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
            /**
             * Content is wrapped in SaveableStateProvider under key, so its saved state is stored
             * and restored under that string.
             */
            10 -> {
                val holder = first as StateScope
                val key = second as String
                val content = third as @Composable () -> Unit
                holder.stateHolder.SaveableStateProvider(key, content)
            }
            12 -> {
                val markdown = first as String
                val parseOptions = second as MarkdownOptions
                // The parser is remembered by parseOptions alone, so a new markdown string reuses
                // it and only a change of options rebuilds it.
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
                // produceState starts at null and restarts ParseMarkdownProducer whenever markdown
                // or parser changes. Until the first result arrives, MarkdownContent receives null
                // styles.
                val styles = produceState(null, markdown, parser, ParseMarkdownProducer(parser, markdown, null)).value
                MarkdownContent(third as ChartConfig, styles)
            }
            13 -> {
                val config = first as ChartConfig
                val decorations = second as ChartDecorations
                val body = third as @Composable (Any?) -> Unit
                ChartContent(config, decorations, body)
            }
            else -> {
                // Any kind not listed above, such as 1 or 11, lands here, so first must hold a
                // Modifier for it.
                val modifier = first as Modifier
                val decorations = second as ChartDecorations
                val body = third as @Composable (Any?) -> Unit
                ChartFrame(modifier, decorations, body)
            }
