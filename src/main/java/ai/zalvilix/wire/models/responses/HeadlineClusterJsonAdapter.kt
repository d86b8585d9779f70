/*
 * Converts between JSON objects with snake_case keys and HeadlineCluster values using Moshi.
 * Reading walks the object key by key and keeps each field in a nullable local. It also records in
 * mask0 whether the two optional strings, image_url and image_publisher_name, were seen. If both
 * were seen it builds the object with the plain constructor; otherwise it uses a reflectively
 * found constructor that applies the class's defaults. Writing emits all ten keys in one fixed
 * order, and child adapters are taken from Moshi once and shared by fields of the same type.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeadlineClusterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeadlineCluster>() {
  /**
   * Key order here fixes the index that selectName returns in fromJson, so adding or reordering a
   * name means renumbering the when branches to match.
   */
  private val options: Options = Options.of("id", "title", "image_url",
      "num_reads", "num_articles", "image_publisher_name", "article_ids", "is_new_essential",
      "is_essential", "num_comments")

  /**
   * Serves both id and title; each adapter below is likewise reused for every field of its type.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Nullable String adapter used for image_url and image_publisher_name, the only two fields where
   * a JSON null is accepted.
   */
  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageURL")

  /**
   * Backed by the primitive long type and used for num_reads, num_articles and num_comments.
   */
  private val numReadsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "numReads")

  private val articleIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "articleIDs")

  private val isNewEssentialAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNewEssential")

  /**
   * Holds the default-argument constructor after its first lookup; concurrent first calls may each
   * look it up before one stores it, and Volatile makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorCache: Constructor<HeadlineCluster>? = null

  override fun fromJson(reader: JsonReader): HeadlineCluster {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var numReads: Long? = null
    var numArticles: Long? = null
    var imagePublisherName: String? = null
    var articleIDs: List<String>? = null
    var isNewEssential: Boolean? = null
    var isEssential: Boolean? = null
    var numComments: Long? = null
    // Every bit starts set, and a bit still set at the end tells the fallback constructor to use
    // the declared default for that parameter: bit 2 for imageURL, bit 5 for imagePublisherName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = idAdapter.fromJson(reader)
            // A JSON null for a required field fails here at once with the reader's path, before
            // the missing-key checks after the loop.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            title = idAdapter.fromJson(reader)
            if (title == null) {
                throw Util.unexpectedNull("title", "title", reader)
            }
        }
        2 -> {
            imageUrl = imageUrlAdapter.fromJson(reader)
            // Clears bit 2 even when the value read is null, so an explicit null is passed through
            // instead of being replaced by the default.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            numReads = numReadsAdapter.fromJson(reader)
            if (numReads == null) {
                throw Util.unexpectedNull("numReads", "num_reads", reader)
            }
        }
        4 -> {
            numArticles = numReadsAdapter.fromJson(reader)
            if (numArticles == null) {
                throw Util.unexpectedNull("numArticles", "num_articles", reader)
            }
        }
        5 -> {
            imagePublisherName = imageUrlAdapter.fromJson(reader)
            // Clears bit 5 (value 32), marking imagePublisherName as supplied.
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            articleIDs = articleIdsAdapter.fromJson(reader)
            if (articleIDs == null) {
                throw Util.unexpectedNull("articleIDs", "article_ids", reader)
            }
        }
        7 -> {
            isNewEssential = isNewEssentialAdapter.fromJson(reader)
            if (isNewEssential == null) {
                throw Util.unexpectedNull("isNewEssential", "is_new_essential", reader)
            }
        }
        8 -> {
            isEssential = isNewEssentialAdapter.fromJson(reader)
            if (isEssential == null) {
                throw Util.unexpectedNull("isEssential", "is_essential", reader)
            }
        }
        9 -> {
            numComments = numReadsAdapter.fromJson(reader)
            if (numComments == null) {
                throw Util.unexpectedNull("numComments", "num_comments", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional fields were present, so the primary constructor can be used directly.
    if (mask0 == 0xffffffdb.toInt()) {
      // Required keys that never appeared leave their locals null, so each is checked and reported
      // as a missing property.
      if (id == null) {
          throw Util.missingProperty("id", "id", reader)
      } else if (title == null) {
          throw Util.missingProperty("title", "title", reader)
      } else if (numReads == null) {
          throw Util.missingProperty("numReads", "num_reads", reader)
      } else {
        return HeadlineCluster(
            id = id,
            title = title,
            imageURL = imageUrl,
            numReads = numReads,
            numArticles = numArticles ?: throw Util.missingProperty("numArticles",
                "num_articles", reader),
            imagePublisherName = imagePublisherName,
            articleIDs = articleIDs ?: throw Util.missingProperty("articleIDs",
                "article_ids", reader),
            isNewEssential = isNewEssential ?: throw Util.missingProperty("isNewEssential", "is_new_essential", reader),
            isEssential = isEssential ?: throw Util.missingProperty("isEssential", "is_essential", reader),
            numComments = numComments ?: throw Util.missingProperty("numComments", "num_comments", reader)
        )
      }
    } else {
      // The parameter types list the ten properties in order, then the int mask and the marker
      // type Kotlin adds to constructors with default arguments; if HeadlineCluster's properties
      // change, this list must change too or the lookup fails.
      val localConstructor: Constructor<HeadlineCluster> = constructorCache
          ?: HeadlineCluster::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorCache = it
          }
      // Arguments follow declaration order, then mask0 and a null marker; an absent optional
      // string is passed as null but replaced by its default because its mask bit is still set.
      val result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          imageUrl,
          numReads ?: throw Util.missingProperty("numReads", "num_reads", reader),
          numArticles ?: throw Util.missingProperty("numArticles", "num_articles",
              reader),
          imagePublisherName,
          articleIDs ?: throw Util.missingProperty("articleIDs", "article_ids",
              reader),
          isNewEssential ?: throw Util.missingProperty("isNewEssential", "is_new_essential", reader),
          isEssential ?: throw Util.missingProperty("isEssential", "is_essential", reader),
          numComments ?: throw Util.missingProperty("numComments", "num_comments", reader),
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: HeadlineCluster?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written every time, in the same order as the options list, and the two nullable
    // strings go to their adapter even when null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value_.imageURL)
    writer.name("num_reads")
    numReadsAdapter.toJson(writer, value_.numReads)
    writer.name("num_articles")
    numReadsAdapter.toJson(writer, value_.numArticles)
    writer.name("image_publisher_name")
    imageUrlAdapter.toJson(writer, value_.imagePublisherName)
    writer.name("article_ids")
    articleIdsAdapter.toJson(writer, value_.articleIDs)
    writer.name("is_new_essential")
    isNewEssentialAdapter.toJson(writer, value_.isNewEssential)
    writer.name("is_essential")
    isNewEssentialAdapter.toJson(writer, value_.isEssential)
    writer.name("num_comments")
    numReadsAdapter.toJson(writer, value_.numComments)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HeadlineCluster").append(')')
    }
}
