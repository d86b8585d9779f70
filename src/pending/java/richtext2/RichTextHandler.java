/*
 * A disposable handler that receives RichTextBuilderData through handle.
 */
package richtext2;

import builders.RichTextBuilderData;

import lifecycle.Disposable;

public interface RichTextHandler extends Disposable {
   void handle(RichTextBuilderData builderData);
}
