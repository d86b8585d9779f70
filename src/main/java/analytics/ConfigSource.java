/*
 * Supplies a title and an untyped map of configuration values.
 */
package analytics;

import java.util.Map;

public interface ConfigSource {
   String getTitle();

   Map getValues();
}
