/*
 * Function values that test an AST node's type, follow its child and sibling links, and compute a
 * default packed size for a density scope.
 */
package markdown

import geometry.Sizes
import ui.AstBlockQuote
import ui.AstHeading
import ui.AstList
import ui.AstListItem
import ui.AstNode
import ui.AstParagraph
import app.compat.DensityScope
import units.PackedSize

internal val IS_BLOCK_QUOTE_NODE: (AstNode) -> Boolean = { node -> node.type is AstBlockQuote }

// 128 x 128 in pixels of the receiving density.
internal val DEFAULT_SIZE: DensityScope.() -> PackedSize = {
  val side = 128f
  PackedSize(Sizes.pack(toPx(side), toPx(side)))
}

internal val IS_LIST_NODE: (AstNode) -> Boolean = { node -> node.type is AstList }

internal val IS_PARAGRAPH_NODE: (AstNode) -> Boolean = { node -> node.type is AstParagraph }

internal val IS_LIST_ITEM_NODE: (AstNode) -> Boolean = { node -> node.type is AstListItem }

/**
 * Performs the same test as IS_LIST_ITEM_NODE.
 */
internal val MATCHES_LIST_ITEM: (AstNode) -> Boolean = { node -> node.type is AstListItem }

internal val IS_HEADING_NODE: (AstNode) -> Boolean = { node -> node.type is AstHeading }

/**
 * Performs the same test as IS_PARAGRAPH_NODE.
 */
internal val MATCHES_PARAGRAPH: (AstNode) -> Boolean = { node -> node.type is AstParagraph }

/**
 * Together with FIRST_CHILD this lets callers walk a node's children: take the first child, then
 * follow next siblings.
 */
internal val NEXT_SIBLING: (AstNode) -> AstNode? = { node -> node.links.nextSibling }

internal val FIRST_CHILD: (AstNode) -> AstNode? = { node -> node.links.firstChild }
