/*
 * Converts GroupRenameRequest to and from a JSON object with the keys thread_id and name. fromJson
 * requires a non-null thread_id and keeps a bit mask that records whether name appeared at all. If
 * name appeared, it calls the primary constructor. If not, it calls the cached synthetic default
 * constructor, so name takes its declared default, and toJson always writes both keys.
 */
package ai.zalvilix.wire.models.responses

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class GroupRenameRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupRenameRequest>() {
  /**
   * selectName returns index 0 or 1 in this order.
   */
  private val options: Options = Options.of("thread_id", "name")

  private val threadIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "threadID")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Filled after the first reflective lookup; volatile for visibility across threads.
   */
  @Volatile
  private var constructorRef: Constructor<GroupRenameRequest>? = null

  override fun fromJson(reader: JsonReader): GroupRenameRequest {
    var threadID: String? = null
    var name: String? = null
    // A cleared bit marks an optional parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for thread_id fails here, while an absent key fails later through
        // missingProperty.
        0 -> threadID = threadIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadID",
            "thread_id", reader)
        1 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unrecognised keys are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, so name appeared, even as JSON null; for
    // {"thread_id":"t1"} the mask stays -1 and the reflective path gives name its default of null.
    if (mask0 == 0xfffffffd.toInt()) {
      return GroupRenameRequest(
          threadID = threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
          name = name
      )
    } else {
      val localConstructor: Constructor<GroupRenameRequest> = this.constructorRef
          ?: GroupRenameRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot of the synthetic constructor.
      return localConstructor.newInstance(
          threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupRenameRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thread_id")
    threadIDAdapter.toJson(writer, value_.threadID)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 40 is 21 prefix characters, 18 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GroupRenameRequest").append(')') }
}
