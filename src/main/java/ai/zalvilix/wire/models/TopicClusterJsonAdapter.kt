package ai.zalvilix.wire.models

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import io.ktor.utils.io.o_2
import jh.b_2
import qk.n0_2

/**
 * All three properties are required and have no defaults, so the primary constructor is called
 * directly and no mask is tracked.
 */
class TopicClusterJsonAdapter(moshi: e0_2) : l_2<TopicCluster>() {
    private val options: b_2 = b_2.h("title", "image_urls", "article_ids")

    private val stringAdapter: l_2<String> =
        moshi.c<String>(String::class.java, n0_2.v, "title")

    /**
     * Shared by both list properties, since they have the same element type.
     */
    private val listAdapter: l_2<List<String>> =
        moshi.c<List<String>>(o_2.L0(List::class.java, String::class.java), n0_2.v, "imageURLs")

    override fun a(reader: q_2): TopicCluster {
        reader.b()
        var title: String? = null
        var imageURLs: List<String>? = null
        var articleIDs: List<String>? = null
        while (reader.u()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.S()
                    reader.X()
                }
                0 -> {
                    // An explicit null throws at the key. A missing key throws after the object
                    // ends, checked in the order title, image URLs, article IDs.
                    title = stringAdapter.a(reader) ?: throw f_2.l("title", "title", reader)
                }
                1 -> {
                    imageURLs = listAdapter.a(reader) ?: throw f_2.l("imageURLs", "image_urls", reader)
                }
                2 -> {
                    articleIDs = listAdapter.a(reader) ?: throw f_2.l("articleIDs", "article_ids", reader)
                }
            }
        }
        reader.n()
        return TopicCluster(
            title = title ?: throw f_2.g("title", "title", reader),
            imageURLs = imageURLs ?: throw f_2.g("imageURLs", "image_urls", reader),
            articleIDs = articleIDs ?: throw f_2.g("articleIDs", "article_ids", reader),
        )
    }

    /**
     * A null value is rejected; wrapping for nullable values is left to the caller.
     */
    override fun g(writer: t_2, value: TopicCluster?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("title")
        stringAdapter.g(writer, value.title)
        writer.t("image_urls")
        listAdapter.g(writer, value.imageURLs)
        writer.t("article_ids")
        listAdapter.g(writer, value.articleIDs)
        writer.g()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TopicCluster").append(')')
    }
}
