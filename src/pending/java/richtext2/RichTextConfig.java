/*
 * Turns RichTextBuilderData into a fixed configuration: an ordered converter list, a parser,
 * listeners, plugins and a block mode.
 */
package richtext2;

import builders.RichTextBuilderData;

import conversion.ConverterPipeline;
import conversion.ConverterRegistry;

import factories.ConverterFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.notification.RichTextParser;

import sources.ConverterSource;

public final class RichTextConfig {
   public final ArrayList converters;
   public final RichTextParser parser;
   public final List listeners;
   public final List plugins;
   public final BlockMode blockMode;

   public RichTextConfig(RichTextBuilderData builderData) {
      List baseConverters = (List) builderData.converters;
      Set converterClasses = (Set) builderData.converterClasses;
      // The registry's type set is read here; the value itself is not used.
      LinkedHashSet registeredTypes = ConverterRegistry.registeredTypes;
      ArrayList allConverters = new ArrayList();
      // Builder-supplied converters come first, followed by one registry lookup per requested
      // class, in the set's iteration order.
      allConverters.addAll(baseConverters);
      Iterator iterator = converterClasses.iterator();

      while(iterator.hasNext()) {
         Object converter = ConverterRegistry.converterByClass.get((Class)iterator.next());
         allConverters.add(converter);
      }

      this.converters = allConverters;
      RichTextParser configuredParser = (RichTextParser) builderData.parser;
      Object resolvedParser = configuredParser;
      // A null parser in the builder data means a new RichTextParser is built from the same data.
      if (configuredParser == null) {
         resolvedParser = new RichTextParser(builderData);
      }

      this.parser = (RichTextParser)resolvedParser;
      // The listeners, plugins and blockMode are taken as given from the builder data, with no
      // defaults filled in.
      this.listeners = (List) builderData.listeners;
      this.plugins = (List) builderData.plugins;
      this.blockMode = (BlockMode) builderData.blockMode;
      new ConverterPipeline(new ConverterSource(this.plugins, 14, new ConverterFactory(2)));
   }
}
