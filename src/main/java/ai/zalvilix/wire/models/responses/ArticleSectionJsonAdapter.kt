/*
 * Converts ArticleSection to and from JSON with Moshi. fromJson fills local variables from the
 * keys it recognizes and tracks in a bitmask which of the three optional strings were given. The
 * required list and display value are checked for null as they are read and again for absence
 * after the loop. When every optional string appears it calls the constructor directly; otherwise
 * it passes the mask to the cached synthetic defaults constructor. toJson writes the five fields
 * in a fixed order and rejects a null value.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.enums.RiverType

public class ArticleSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleSection>() {
  /**
   * selectName returns each key's position in this list, or -1 for an unknown key, which is then
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article_ids", "section_title",
      "section_more_link", "section_more_link_title", "section_display")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "articleIDs")

  /**
   * One nullable string adapter serves all three optional text fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sectionTitle")

  private val riverTypeAdapter: JsonAdapter<RiverType> = moshi.adapter(RiverType::class.java,
      emptySet(), "sectionDisplay")

  @Volatile
  @org.jetbrains.annotations.Nullable
  private var constructorRef: Constructor<ArticleSection>? = null

  public override fun fromJson(reader: JsonReader): ArticleSection {
    // Only bits 1-3, for the three optional strings, are ever cleared; the required fields at bits
    // 0 and 4 stay set because they have no default.
    var mask0 = -1
    var articleIDs: List<String>? = null
    var sectionTitle: String? = null
    var sectionMoreLink: String? = null
    var sectionMoreLinkTitle: String? = null
    var sectionDisplay: RiverType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull, which names
        // both the property and the JSON key.
        0 -> articleIDs = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articleIDs", "article_ids", reader)
        1 -> {
          sectionTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sectionMoreLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sectionMoreLinkTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> sectionDisplay = riverTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sectionDisplay", "section_display", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 leaves bits 0 and 4 set and bits 1-3 clear, which happens only when all three
    // optional strings were present.
    return if (mask0 == 0xfffffff1.toInt()) {
      ArticleSection(
        articleIDs = articleIDs ?: throw Util.missingProperty("articleIDs", "article_ids",
            reader),
        sectionTitle = sectionTitle,
        sectionMoreLink = sectionMoreLink,
        sectionMoreLinkTitle = sectionMoreLinkTitle,
        sectionDisplay = sectionDisplay ?: throw Util.missingProperty("sectionDisplay",
            "section_display", reader)
      )
    }
    else {
      // For example, with no section_title the mask is 0xfffffff3, and the defaults constructor
      // fills sectionTitle with its default null.
      val localConstructor: Constructor<ArticleSection>? = this.constructorRef ?: ArticleSection::class.java.getDeclaredConstructor(MutableList::class.java, String::class.java, String::class.java, String::class.java, RiverType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor!!.newInstance(
          articleIDs ?: throw Util.missingProperty("articleIDs", "article_ids", reader),
          sectionTitle,
          sectionMoreLink,
          sectionMoreLinkTitle,
          sectionDisplay ?: throw Util.missingProperty("sectionDisplay", "section_display", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, @org.jetbrains.annotations.Nullable
      value_: ArticleSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("article_ids")
    this.listOfStringAdapter.toJson(writer, value_.articleIDs)
    writer.name("section_title")
    this.stringAdapter.toJson(writer, value_.sectionTitle)
    writer.name("section_more_link")
    this.stringAdapter.toJson(writer, value_.sectionMoreLink)
    writer.name("section_more_link_title")
    this.stringAdapter.toJson(writer, value_.sectionMoreLinkTitle)
    writer.name("section_display")
    this.riverTypeAdapter.toJson(writer, value_.sectionDisplay)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the returned string.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("ArticleSection").append(')') }
}
