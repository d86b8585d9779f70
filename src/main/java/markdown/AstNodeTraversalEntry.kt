/*
 * Pairs an AST node with a visited flag and an optional format index.
 */
package markdown

import com.halilibo.richtext.markdown.node.AstNode

internal data class AstNodeTraversalEntry(
  val astNode: AstNode,
  val isVisited: Boolean,
  val formatIndex: Int?
)
