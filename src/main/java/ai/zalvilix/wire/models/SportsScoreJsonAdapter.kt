/*
 * Reads and writes SportsScore as a JSON object with snake_case keys, using one Moshi adapter per
 * field type taken from the given Moshi instance. fromJson walks the object's keys, matches each
 * against options by index, and keeps each value in a local; after the object closes it checks the
 * required fields and builds the instance. A bitmask records which of the two score keys appeared,
 * and that decides between the plain constructor and a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportsScoreJsonAdapter(moshi: Moshi) : JsonAdapter<SportsScore>() {

    /**
     * Order matters: selectName returns the position of the matched key in this list, so each
     * index must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "home_team", "away_team", "home_score", "away_score", "game_progress", "is_live",
    )

    /**
     * Serves both the id and game_progress values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val sportsTeamAdapter: JsonAdapter<SportsTeam> = moshi.adapter(SportsTeam::class.java, emptySet(), "homeTeam")
    /**
     * Uses the boxed Long type so a score can be null; both score fields share this adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "homeScore")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isLive")

    /**
     * Holds the defaults constructor after its first lookup so later reads skip reflection; it is
     * volatile so a value stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<SportsScore>? = null

    override fun toString() = "GeneratedJsonAdapter(SportsScore)"

    override fun fromJson(reader: JsonReader): SportsScore {
        reader.beginObject()
        var id: String? = null
        var homeTeam: SportsTeam? = null
        var awayTeam: SportsTeam? = null
        var homeScore: Long? = null
        var awayScore: Long? = null
        var gameProgress: String? = null
        var isLive: Boolean? = null
        // All bits start set. Clearing bit 3 (value 8) or bit 4 (value 16) records that home_score
        // or away_score was present. A bit still set when passed to the defaults constructor makes
        // it use that parameter's default value.
        var mask = 0xffffffff.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their whole value, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null fails here, while an absent key fails only after
                // endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> homeTeam = sportsTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam", "home_team", reader)
                2 -> awayTeam = sportsTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam", "away_team", reader)
                3 -> {
                    homeScore = longAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was null, so an explicit null
                    // score stays null and is not replaced by a default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    awayScore = longAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> gameProgress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameProgress", "game_progress", reader)
                6 -> isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "is_live", reader)
            }
        }

        reader.endObject()

        // Both optional scores were read, so the primary constructor can be used
        return if (mask == (0xffffffff.toInt() and 8.inv() and 16.inv())) {
            SportsScore(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
                awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader),
                homeScore = homeScore,
                awayScore = awayScore,
                gameProgress = gameProgress ?: throw Util.missingProperty("gameProgress", "game_progress", reader),
                isLive = isLive ?: throw Util.missingProperty("isLive", "is_live", reader)
            )
        } else {
            // Otherwise, we use the constructor with default parameter bitmask for Java's reflective interop
            val constructor: Constructor<SportsScore> = this.constructorRef ?: SportsScore::class.java.getDeclaredConstructor(
                String::class.java,
                SportsTeam::class.java,
                SportsTeam::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

            // Example: with only home_score present, mask is 0xFFFFFFF7, which differs from
            // 0xFFFFFFE7, so this path runs with bit 4 still set and away_score takes its default.
            // The trailing null fills the marker parameter.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
                awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader),
                homeScore,
                awayScore,
                gameProgress ?: throw Util.missingProperty("gameProgress", "game_progress", reader),
                isLive ?: throw Util.missingProperty("isLive", "is_live", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes the keys in the same order as options, each through the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: SportsScore?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("home_team")
        sportsTeamAdapter.toJson(writer, value_.homeTeam)
        writer.name("away_team")
        sportsTeamAdapter.toJson(writer, value_.awayTeam)
        writer.name("home_score")
        longAdapter.toJson(writer, value_.homeScore)
        writer.name("away_score")
        longAdapter.toJson(writer, value_.awayScore)
        writer.name("game_progress")
        stringAdapter.toJson(writer, value_.gameProgress)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.endObject()
    }
}
