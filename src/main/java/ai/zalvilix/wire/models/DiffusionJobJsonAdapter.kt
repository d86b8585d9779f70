/*
 * Converts DiffusionJob objects to and from JSON objects with Moshi, mapping snake_case keys such
 * as created_at and parent_job_id onto the Kotlin properties. Per-type adapters are fetched from
 * Moshi once, at construction, and both directions use them; several adapters serve more than one
 * property of the same type. fromJson collects each value into a local and records in an int mask
 * which of the five defaultable properties arrived. It then calls the plain constructor if all
 * five were read, or else a reflective defaults constructor that is looked up on first need and
 * cached. toJson writes all ten keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.ImageAction
import app.enums.JobStatus
import java.lang.reflect.Constructor
import java.util.Date

class DiffusionJobJsonAdapter(moshi: Moshi) : JsonAdapter<DiffusionJob>() {
    /**
     * selectName returns the index into this list, so the order must match the when branches in
     * fromJson: 0 is id and 9 is parent_job_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "prompt", "state", "image", "type", "status", "created_at", "started_at", "estimated_completion_at", "parent_job_id")

    /**
     * Serves both id and prompt; fromJson throws when it yields null for either.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )
    private val stateAdapter: JsonAdapter<JobStatus> = moshi.adapter(
        JobStatus::class.java,
        emptySet(), "state"
    )
    private val imageAdapter: JsonAdapter<GeneratedImage?> = moshi.adapter(
        GeneratedImage::class.java,
        emptySet(), "image"
    )
    private val typeAdapter: JsonAdapter<ImageAction> = moshi.adapter(
        ImageAction::class.java,
        emptySet(), "type"
    )
    /**
     * Nullable String adapter shared by status and parent_job_id.
     */
    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )
    /**
     * moshi.adapter throws at construction if the Moshi instance has no adapter for Date.
     */
    private val createdAtAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(), "createdAt"
    )
    /**
     * Nullable Date adapter shared by started_at and estimated_completion_at.
     */
    private val startedAtAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "startedAt"
    )

    @Volatile
    private var cachedConstructor: Constructor<DiffusionJob>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiffusionJob)"
    }

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): DiffusionJob {
        reader.beginObject()
        // Every bit starts set, and a branch clears the bit at the constructor position of the
        // property it read (image 3, status 5, started_at 7, estimated_completion_at 8,
        // parent_job_id 9); a bit still set makes the defaults constructor use that parameter's
        // default.
        var mask = -1
        var jobID: String? = null
        var prompt: String? = null
        var state: JobStatus? = null
        var image: GeneratedImage? = null
        var type: ImageAction? = null
        var status: String? = null
        var createdAt: Date? = null
        var startedAt: Date? = null
        var estimatedCompletionAt: Date? = null
        var parentJobID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here with unexpectedNull; an absent key
                    // fails only after the loop, with missingProperty.
                    jobID = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    prompt = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prompt",
                        "prompt",
                        reader
                    )
                }
                2 -> {
                    state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "state",
                        "state",
                        reader
                    )
                }
                3 -> {
                    // An explicit JSON null still counts as present: the bit is cleared and null
                    // is passed rather than the default.
                    image = imageAdapter.fromJson(reader)
                    // Present in the JSON, so its default is not used
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                5 -> {
                    status = statusAdapter.fromJson(reader)
                    // Present in the JSON, so its default is not used
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader
                    )
                }
                7 -> {
                    startedAt = startedAtAdapter.fromJson(reader)
                    // Present in the JSON, so its default is not used
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    estimatedCompletionAt = startedAtAdapter.fromJson(reader)
                    // Present in the JSON, so its default is not used
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    parentJobID = statusAdapter.fromJson(reader)
                    // Present in the JSON, so its default is not used
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // -937 is -1 with exactly the five optional bits cleared, since 8 + 32 + 128 + 256 + 512 =
        // 936 and -1 - 936 = -937. Any other value means an optional key was absent; for example,
        // JSON lacking only status leaves bit 5 set and gives -905.
        if (mask == -937) {
            // All optional properties were read,
            // so call the constructor directly.
            return DiffusionJob(
                id = jobID ?: throw Util.missingProperty("id", "id", reader),
                prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                image = image,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                status = status,
                createdAt = createdAt ?: throw Util.missingProperty(
                    "createdAt",
                    "created_at",
                    reader
                ),
                startedAt = startedAt,
                estimatedCompletionAt = estimatedCompletionAt,
                parentJobID = parentJobID
            )
        } else {
            // The volatile field is read once, so the null check and the call use the same
            // reference.
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // The signature lists the ten property types in order, followed by the Int mask
                // and the marker type that Kotlin adds to its generated defaults constructor.
                localConstructor = DiffusionJob::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    JobStatus::class.java,
                    GeneratedImage::class.java,
                    ImageAction::class.java,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    Date::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // Required values are still checked on this path, because it also runs when only
            // optional keys are missing; the marker argument is null.
            return localConstructor.newInstance(
                jobID ?: throw Util.missingProperty("id", "id", reader),
                prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                image,
                type ?: throw Util.missingProperty("type", "type", reader),
                status,
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                startedAt,
                estimatedCompletionAt,
                parentJobID,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiffusionJob?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null; the writer's serializeNulls
        // setting decides whether such nulls appear in the output.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("prompt")
        idAdapter.toJson(writer, value.prompt)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("started_at")
        startedAtAdapter.toJson(writer, value.startedAt)
        writer.name("estimated_completion_at")
        startedAtAdapter.toJson(writer, value.estimatedCompletionAt)
        writer.name("parent_job_id")
        statusAdapter.toJson(writer, value.parentJobID)
        writer.endObject()
    }
}
