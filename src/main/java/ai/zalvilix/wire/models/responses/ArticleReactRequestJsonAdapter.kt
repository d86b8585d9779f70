/*
 * Reads and writes ArticleReactRequest, whose source property has a Kotlin default, so fromJson
 * must tell an absent source key from one that is present in the JSON. It tracks this in a
 * bitmask. When source was read, it calls the primary constructor directly. When source was
 * absent, it calls Kotlin's default-arguments constructor through reflection and caches that
 * constructor in constructorRef. toJson always writes all three keys, including source when it is
 * null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.SourceMapping
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ArticleReactRequestJsonAdapter(moshi: Moshi) :
		JsonAdapter<ArticleReactRequest>() {
	private val options: Options = Options.of("reaction", "add", "source")
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "reaction")
	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "add")
	private val nullableSourceMappingAdapter: JsonAdapter<SourceMapping?> =
			moshi.adapter(SourceMapping::class.java, emptySet(), "source")

	@Volatile
	private var constructorRef: Constructor<ArticleReactRequest>? = null

	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(")
		.append("ArticleReactRequest")
		.append(')')
	}

	override fun fromJson(reader: JsonReader): ArticleReactRequest {
		reader.beginObject()
		var reaction: String? = null
		var add: Boolean? = null
		var source: SourceMapping? = null
		// Every bit starts set, meaning use the default. Bit 2 (value 4) stands for source and is
		// cleared when that key is read, even if its value is JSON null.
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> reaction = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("reaction", "reaction", reader)
				1 -> add = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add", "add",
						reader)
				2 -> {
					source = nullableSourceMappingAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				-1 -> {
				  // Unknown name, skip it.
				  reader.skipName()
				  reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: JSON with source gives mask0 = -1 and 4.inv() = 0xfffffffb, which takes the
		// direct call. Without source, mask0 stays -1, and the reflective path passes that mask so
		// source gets its default.
		return if (mask0 == 0xfffffffb.toInt()) {
			ArticleReactRequest(
					reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader),
					add = add ?: throw Util.missingProperty("add", "add", reader),
					source = source
					)
		} else {
			val localConstructor: Constructor<ArticleReactRequest> = this.constructorRef ?:
					ArticleReactRequest::class.java.getDeclaredConstructor(String::class.java,
					Boolean::class.javaPrimitiveType, SourceMapping::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(reaction ?: throw Util.missingProperty("reaction", "reaction",
					reader), add ?: throw Util.missingProperty("add", "add", reader), source, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: ArticleReactRequest?) {
		if (value == null) {
		  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("reaction")
		stringAdapter.toJson(writer, value.reaction)
		writer.name("add")
		booleanAdapter.toJson(writer, value.add)
		writer.name("source")
		nullableSourceMappingAdapter.toJson(writer, value.source)
		writer.endObject()
	}
}
