/*
 * Maps a JSON object with nested reading and streak values to and from GameStats. Each nested
 * value goes to its own adapter, fetched from Moshi when this adapter is built. fromJson accepts
 * keys in any order, skips unknown ones and requires both keys, non-null. toJson always writes
 * reading before streak.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GameStatsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameStats>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reading", "streak")

  private val readingStatsAdapter: JsonAdapter<ReadingStats> = moshi.adapter(ReadingStats::class.java,
      setOf(), "reading")

  private val streakStatsAdapter: JsonAdapter<StreakStats> = moshi.adapter(StreakStats::class.java,
      setOf(), "streak")

  public override fun fromJson(reader: JsonReader): GameStats {
    var reading: ReadingStats? = null
    var streak: StreakStats? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reading = readingStatsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reading", "reading", reader)
        1 -> streak = streakStatsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("streak", "streak", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after the whole object is consumed, whereas an explicit null
    // throws earlier inside the loop.
    return GameStats(
        reading = reading ?: throw Util.missingProperty("reading", "reading", reader),
        streak = streak ?: throw Util.missingProperty("streak", "streak", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GameStats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reading")
    readingStatsAdapter.toJson(writer, value_.reading)
    writer.name("streak")
    streakStatsAdapter.toJson(writer, value_.streak)
    writer.endObject()
  }

  /**
   * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for GameStats and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GameStats").append(')') }
}
