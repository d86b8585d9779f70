/*
 * Converts CreateLinkResponse to and from a JSON object with a required "link_url" string and an
 * optional "article". Only article has a default, so the mask tracks only whether article was
 * present. A missing or null link_url throws on either construction path. When article is absent,
 * the synthetic default-argument constructor is looked up once by reflection, cached in
 * constructorRef, and passed the mask.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateLinkResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_url", "article")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkURL")

  private val nullableArticleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java,
      emptySet(), "article")

  @Volatile
  private var constructorRef: Constructor<CreateLinkResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreateLinkResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreateLinkResponse {
    var linkURL: String? = null
    var article: Article? = null
    // Bit 1 stands for article because of its position among the constructor parameters. link_url
    // has no bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkURL",
            "link_url", reader)
        1 -> {
          article = nullableArticleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"link_url":"u","article":null} clears bit 1, giving 0xfffffffd and a direct
    // call with a null article. {"link_url":"u"} leaves the mask at -1, so the synthetic
    // constructor applies the default.
    if (mask0 == 0xfffffffd.toInt()) {
      return CreateLinkResponse(
          linkURL = linkURL ?: throw Util.missingProperty("linkURL", "link_url", reader),
          article = article
      )
    } else {
      val localConstructor = this.constructorRef ?:
          CreateLinkResponse::class.java.getDeclaredConstructor(String::class.java,
          Article::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The marker argument is passed as null, because only its parameter type is needed to pick
      // out this constructor.
      return localConstructor.newInstance(
          linkURL ?: throw Util.missingProperty("linkURL", "link_url", reader),
          article,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_url")
    stringAdapter.toJson(writer, value_.linkURL)
    writer.name("article")
    nullableArticleAdapter.toJson(writer, value_.article)
    writer.endObject()
  }
}
