/*
 * Converts TopicCluster values to and from a JSON object with the keys title, image_urls and
 * article_ids. fromJson reads the keys in any order and skips unknown ones. All three properties
 * are required, so an explicit null or an absent key throws. toJson writes the three keys in fixed
 * order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as b_2

class TopicClusterJsonAdapter(moshi: e0_2) : l_2<TopicCluster>() {
    /**
     * The position of each key here is the index selectName returns, which picks the when branch
     * below.
     */
    private val options: b_2 = b_2.of("title", "image_urls", "article_ids")

    private val stringAdapter: l_2<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * One List<String> adapter serves both image_urls and article_ids.
     */
    private val listAdapter: l_2<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imageURLs")

    override fun fromJson(reader: q_2): TopicCluster {
        reader.beginObject()
        var title: String? = null
        var imageURLs: List<String>? = null
        var articleIDs: List<String>? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their whole value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    imageURLs = listAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("imageURLs", "image_urls", reader)
                }
                2 -> {
                    articleIDs = listAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("articleIDs", "article_ids", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty naming
        // both the Kotlin and JSON names.
        return TopicCluster(
            title = title ?: throw f_2.missingProperty("title", "title", reader),
            imageURLs = imageURLs ?: throw f_2.missingProperty("imageURLs", "image_urls", reader),
            articleIDs = articleIDs ?: throw f_2.missingProperty("articleIDs", "article_ids", reader),
        )
    }

    override fun toJson(writer: t_2, value: TopicCluster?) {
        // A null TopicCluster is refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_urls")
        listAdapter.toJson(writer, value.imageURLs)
        writer.name("article_ids")
        listAdapter.toJson(writer, value.articleIDs)
        writer.endObject()
    }

    /**
     * Capacity 34 is 21 characters for "GeneratedJsonAdapter(", 12 for "TopicCluster" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TopicCluster").append(')')
    }
}
