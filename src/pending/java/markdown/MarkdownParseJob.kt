/*
 * Builds a suspending block that parses markdown with the given parser's configuration and stores
 * the resulting AST in the receiving MutableState. Parsing runs in stages: block parsing line by
 * line, closing the open blocks, inline parsing of every block, then each post-processor, and
 * finally conversion to an AstNode.
 */
package markdown

import androidx.compose.runtime.MutableState
import astconvert.toAstNode
import mdcore.DocumentParser
import mdcore.InlineParser
import mdinline.InlineParserContext
import mdnodes.DocumentNode
import mdparser.MarkdownParser
import mdpostprocess.PostProcessingVisitor
import ui.AstNode

internal fun parseMarkdown(
  parser: MarkdownParser,
  markdown: String?
): suspend MutableState<AstNode?>.() -> Unit = {
  if (markdown == null) {
    // The null check runs when the returned block runs, not when parseMarkdown is called.
    throw NullPointerException("input must not be null")
  }
  val documentParser = DocumentParser(
    parser.blockParserFactories,
    parser.inlineParserFactory,
    parser.delimiterProcessors,
    parser.includeSourceSpans
  )

  // Feed the text line by line; "\r\n" counts as a single line break.
  var lineStart = 0
  while (true) {
    // Example: for "a\r\nb" the break is at 1, so "a" is parsed and lineStart becomes 3.
    val lineBreak = markdown.indexOfAny(charArrayOf('\n', '\r'), lineStart)
    if (lineBreak == -1) {
      break
    }
    documentParser.parseLine(markdown.substring(lineStart, lineBreak))
    lineStart = if (lineBreak + 1 < markdown.length && markdown[lineBreak] == '\r' && markdown[lineBreak + 1] == '\n') {
      lineBreak + 2
    } else {
      lineBreak + 1
    }
  }
  if (markdown.length > 0 && (lineStart == 0 || lineStart < markdown.length)) {
    // Feeds the text after the last break. For "a\nb" this parses "b". For "a\n" lineStart is
    // already at the end, so no empty last line is added, and empty input feeds no lines.
    documentParser.parseLine(markdown.substring(lineStart))
  }
  documentParser.finalizeBlocks(documentParser.openBlockParsers.size)

  val inlineParser = InlineParser(
    InlineParserContext(documentParser.inlineProcessors, 14, documentParser.definitionMap)
  )
  for (blockParser in documentParser.allBlockParsers) {
    // Inline parsing starts only after all blocks are closed, so the definition map is complete
    // before any block's inline content is parsed.
    blockParser.parseInlines(inlineParser)
  }
  val document = documentParser.documentBlockParser.document as DocumentNode
  for (postProcessor in parser.postProcessors) {
    PostProcessingVisitor(postProcessor).visit(document)
  }
  value = document.toAstNode(null, null)
}
