/*
 * A three-valued setting that RichTextConfig copies from its builder data.
 */
package richtext2;

public enum BlockMode {
   NONE,
   BLOCKS,
   BLOCKS_AND_INLINES;
}
