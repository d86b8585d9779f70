package ai.zalvilix.wire.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreator

@JsonClass(generateAdapter = true)
public data class TopicTrainerPopupConfig(
    val topics: List<NuxTopic>,
    @Json(name = "leftover_topic_count")
    val leftoverTopicCount: Long
): Parcelable {

    /**
     * The parcel holds the topic count, then each topic, then leftoverTopicCount; anything reading
     * it back must consume fields in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so a reader knows how many topics follow; an empty list writes
        // only 0.
        out.writeInt(topics.size)
        for (topic in topics) {
            topic.writeToParcel(out, flags)
        }
        out.writeLong(leftoverTopicCount)
    }

    override fun describeContents() = 0

    companion object {
        // Shared creator; 23 selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TopicTrainerPopupConfig> =
            ParcelCreator(23) as Parcelable.Creator<TopicTrainerPopupConfig>
    }
}
