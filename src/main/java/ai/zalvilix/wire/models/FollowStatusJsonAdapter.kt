/*
 * Maps a JSON object with five boolean keys to and from FollowStatus. fromJson reads keys in any
 * order into nullable locals and skips unknown names. It builds FollowStatus only after the object
 * closes, so every key must have appeared. toJson writes all five keys in a fixed order through
 * one shared boolean adapter.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FollowStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowStatus>() {
  /**
   * selectName returns positions in this list, and those positions must match the 0–4 branches in
   * fromJson; reordering the names alone would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("following_viewer",
      "followed_by_viewer", "blocked_by_viewer", "link_notifications", "comment_notifications")

  /**
   * One adapter serves all five fields; the last argument only names the field if the lookup
   * fails, so errors for other fields come from the names passed to Util below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "followingViewer")

  public override fun fromJson(reader: JsonReader): FollowStatus {
    // Null here means the key has not been seen yet; a key given twice keeps its last value.
    var followingViewer: Boolean? = null
    var followedByViewer: Boolean? = null
    var blockedByViewer: Boolean? = null
    var linkNotifications: Boolean? = null
    var commentNotifications: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, before the missing-key checks at the end.
        0 -> followingViewer = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("followingViewer", "following_viewer", reader)
        1 -> followedByViewer = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("followedByViewer", "followed_by_viewer", reader)
        2 -> blockedByViewer = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("blockedByViewer", "blocked_by_viewer", reader)
        3 -> linkNotifications = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("linkNotifications", "link_notifications", reader)
        4 -> commentNotifications = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentNotifications", "comment_notifications", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, so construction throws naming both the property
    // and the JSON key; for example, an object without comment_notifications fails here.
    return FollowStatus(
        followingViewer = followingViewer ?: throw
            Util.missingProperty("followingViewer", "following_viewer", reader),
        followedByViewer = followedByViewer ?: throw
            Util.missingProperty("followedByViewer", "followed_by_viewer", reader),
        blockedByViewer = blockedByViewer ?: throw
            Util.missingProperty("blockedByViewer", "blocked_by_viewer", reader),
        linkNotifications = linkNotifications ?: throw
            Util.missingProperty("linkNotifications", "link_notifications", reader),
        commentNotifications = commentNotifications ?: throw
            Util.missingProperty("commentNotifications", "comment_notifications", reader)
    )
  }

  /**
   * This adapter never writes null itself; callers that need null output must wrap it with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: FollowStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("following_viewer")
    booleanAdapter.toJson(writer, value_.followingViewer)
    writer.name("followed_by_viewer")
    booleanAdapter.toJson(writer, value_.followedByViewer)
    writer.name("blocked_by_viewer")
    booleanAdapter.toJson(writer, value_.blockedByViewer)
    writer.name("link_notifications")
    booleanAdapter.toJson(writer, value_.linkNotifications)
    writer.name("comment_notifications")
    booleanAdapter.toJson(writer, value_.commentNotifications)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 characters for "GeneratedJsonAdapter(", 12 for FollowStatus and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FollowStatus").append(')') }
}
