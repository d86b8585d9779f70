/*
 * Converts CachedRulesSet to and from JSON with Moshi, using one delegate adapter each for the
 * String key, the Long update time and the List<Rule> rules. fromJson collects the three fields in
 * any order into nullable locals and builds the object only after the whole JSON object has been
 * read. toJson writes the fields back in a fixed order under the same names. The name options and
 * the delegate adapters are created once per adapter instance and reused for every call.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CachedRulesSetJsonAdapter(moshi: Moshi) : JsonAdapter<CachedRulesSet>() {
    /**
     * selectName returns the index of a matching name here, 0 for key, 1 for updated_at and 2 for
     * rules, or -1 otherwise, so this order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "updated_at", "rules")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updatedAt")

    private val rulesListAdapter: JsonAdapter<List<Rule>> = moshi.adapter(Types.newParameterizedType(List::class.java, Rule::class.java), emptySet(), "rules")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CachedRulesSet)"
    }

    /**
     * An explicit null for any field throws JsonDataException at once, while a field absent from
     * the object throws after endObject. Unknown names are skipped together with their values, and
     * a repeated name keeps its last value. So {"key":"a","x":1,"updated_at":5,"rules":[]} yields
     * key a, updatedAt 5 and an empty rules list.
     */
    public override fun fromJson(reader: JsonReader): CachedRulesSet? {
        var key: String? = null
        var updatedAt: Long? = null

        var rules: List<Rule>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> key = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)

                1 -> updatedAt = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)

                2 -> rules = this.rulesListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rules", "rules", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CachedRulesSet(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
        )
    }

    /**
     * Rejects a null value with NullPointerException, and always writes all three names in the
     * order key, updated_at, rules.
     */
    public override fun toJson(writer: JsonWriter, value_: CachedRulesSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("updated_at")
        this.longAdapter.toJson(writer, value_.updatedAt)
        writer.name("rules")
        this.rulesListAdapter.toJson(writer, value_.rules)
        writer.endObject()
    }
}
