/*
 * Selector lambdas: one reads an Author's id, one always returns null.
 */
package app.claim.flow

import ai.zalvilix.wire.models.Author

internal val FIELD_SELECTOR_AUTHOR_ID = { author: Author -> author.id }

internal val NULL_SELECTOR: (Any?) -> Any? = { null }
