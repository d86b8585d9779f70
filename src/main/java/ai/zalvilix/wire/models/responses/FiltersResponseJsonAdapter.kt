package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Announcement
import ai.zalvilix.wire.models.AppUpdate
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.CategoryGroup
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.Thread

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2

import fj.f_2

import io.ktor.utils.io.o_2

import java.lang.reflect.Constructor

import jh.b_2

class FiltersResponseJsonAdapter(
  moshi: e0_2
) : l_2<FiltersResponse>() {
  /**
   * A key's index in this list is its branch number in the read loop. Reordering or inserting a
   * key means renumbering those branches and the mask bits that match them.
   */
  private val options: b_2 = b_2.h("categories",
      "subcategories", "publishers", "top_publishers", "subscribed_authors", "experiments",
      "app_update", "author_suggestions", "most_liked_subcategory_ids", "threads", "announcement",
      "tldr_configs")

  private val categoriesAdapter: l_2<List<CategoryGroup>> =
      moshi.c(o_2.L0(List::class.java, CategoryGroup::class.java),
      emptySet(), "categories")

  private val subcategoriesAdapter: l_2<Map<String, List<Category>>> =
      moshi.c(o_2.L0(Map::class.java, String::class.java,
      o_2.L0(List::class.java, Category::class.java)), emptySet(),
      "subcategories")

  /**
   * Reads and writes both publishers and top_publishers, since both are List<Publisher>.
   */
  private val publishersAdapter: l_2<List<Publisher>> =
      moshi.c(o_2.L0(List::class.java, Publisher::class.java), emptySet(),
      "publishers")

  /**
   * Also reads and writes author_suggestions, which has the same List<Author> type.
   */
  private val subscribedAuthorsAdapter: l_2<List<Author>> =
      moshi.c(o_2.L0(List::class.java, Author::class.java), emptySet(),
      "subscribedAuthors")

  private val experimentsAdapter: l_2<Experiments> = moshi.c(Experiments::class.java,
      emptySet(), "experiments")

  private val appUpdateAdapter: l_2<AppUpdate> = moshi.c(AppUpdate::class.java,
      emptySet(), "appUpdate")

  private val mostLikedSubcategoryIDsAdapter: l_2<List<Long>> =
      moshi.c(o_2.L0(List::class.java, Long::class.javaObjectType),
      emptySet(), "mostLikedSubcategoryIDs")

  private val threadsAdapter: l_2<List<Thread>> =
      moshi.c(o_2.L0(List::class.java, Thread::class.java), emptySet(),
      "threads")

  private val announcementAdapter: l_2<Announcement> = moshi.c(Announcement::class.java,
      emptySet(), "announcement")

  private val tldrConfigsAdapter: l_2<List<TLDRConfig>> =
      moshi.c(o_2.L0(List::class.java, TLDRConfig::class.java),
      emptySet(), "tldrConfigs")

  /**
   * Looked up on the first read that needs defaults, then reused. Threads that race here each find
   * the same constructor, so a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FiltersResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FiltersResponse)"

  override fun a(reader: q_2): FiltersResponse {
    var categories: List<CategoryGroup>? = null
    var subcategories: Map<String, List<Category>>? = null
    var publishers: List<Publisher>? = null
    var topPublishers: List<Publisher>? = null
    var subscribedAuthors: List<Author>? = null
    var experiments: Experiments? = null
    var appUpdate: AppUpdate? = null
    var authorSuggestions: List<Author>? = null
    var mostLikedSubcategoryIDs: List<Long>? = null
    var threads: List<Thread>? = null
    var announcement: Announcement? = null
    var tldrConfigs: List<TLDRConfig>? = null
    // Bit i set means constructor parameter i takes its default. Only parameters 6 (app_update)
    // and 10 (announcement) have defaults, and each one clears its bit when its key is seen.
    var mask0 = -1
    reader.b()
    while (reader.u()) {
      when (reader.R(options)) {
        // A required key given as null throws here while reading. A key that never appears throws
        // later, when the object is built.
        0 -> categories = categoriesAdapter.a(reader) ?: throw f_2.l(
            "categories", "categories", reader)
        1 -> subcategories = subcategoriesAdapter.a(reader) ?: throw f_2.l(
            "subcategories", "subcategories", reader)
        2 -> publishers = publishersAdapter.a(reader) ?: throw f_2.l(
            "publishers", "publishers", reader)
        3 -> topPublishers = publishersAdapter.a(reader) ?: throw f_2.l(
            "topPublishers", "top_publishers", reader)
        4 -> subscribedAuthors =
            subscribedAuthorsAdapter.a(reader) ?: throw f_2.l(
            "subscribedAuthors", "subscribed_authors", reader)
        5 -> experiments = experimentsAdapter.a(reader) ?: throw f_2.l(
            "experiments", "experiments", reader)
        6 -> {
          // Null is accepted here because the property is nullable. The bit is cleared anyway, so
          // an explicit null is kept rather than replaced by the default.
          appUpdate = appUpdateAdapter.a(reader)
          // Clears bit 6: 0xffffffbf is all ones except 0x40.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> authorSuggestions =
            subscribedAuthorsAdapter.a(reader) ?: throw f_2.l(
            "authorSuggestions", "author_suggestions", reader)
        8 -> mostLikedSubcategoryIDs =
            mostLikedSubcategoryIDsAdapter.a(reader) ?: throw f_2.l(
            "mostLikedSubcategoryIDs", "most_liked_subcategory_ids", reader)
        9 -> threads = threadsAdapter.a(reader) ?: throw f_2.l("threads",
            "threads", reader)
        10 -> {
          announcement = announcementAdapter.a(reader)
          // Clears bit 10: 0xfffffbff is all ones except 0x400.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> tldrConfigs = tldrConfigsAdapter.a(reader) ?: throw f_2.l(
            "tldrConfigs", "tldr_configs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.X()
        }
      }
    }
    reader.n()
    // 0xfffffbbf is -1 with bits 6 and 10 cleared. It means both optional keys were present, so
    // the plain constructor can take their read values as they are.
    if (mask0 == 0xfffffbbf.toInt()) {
      // All parameters with reflection defaults are assigned, so we can use the constructor
      @Suppress("UNCHECKED_CAST")
      return FiltersResponse(
          categories = categories ?: throw f_2.g("categories", "categories", reader),
          subcategories = subcategories ?: throw f_2.g("subcategories",
              "subcategories", reader),
          publishers = publishers ?: throw f_2.g("publishers", "publishers", reader),
          topPublishers = topPublishers ?: throw f_2.g("topPublishers",
              "top_publishers", reader),
          subscribedAuthors = subscribedAuthors ?: throw f_2.g("subscribedAuthors",
              "subscribed_authors", reader),
          experiments = experiments ?: throw f_2.g("experiments", "experiments",
              reader),
          appUpdate = appUpdate,
          authorSuggestions = authorSuggestions ?: throw f_2.g("authorSuggestions",
              "author_suggestions", reader),
          mostLikedSubcategoryIDs = mostLikedSubcategoryIDs
              ?: throw f_2.g("mostLikedSubcategoryIDs", "most_liked_subcategory_ids",
              reader),
          threads = threads ?: throw f_2.g("threads", "threads", reader),
          announcement = announcement,
          tldrConfigs = tldrConfigs ?: throw f_2.g("tldrConfigs", "tldr_configs",
              reader)
      )
    } else {
      // Reflection with default parameter handling needed
      val localConstructor: Constructor<FiltersResponse> = this.constructorRef ?:
          FiltersResponse::class.java.getDeclaredConstructor(List::class.java, Map::class.java,
          List::class.java, List::class.java, List::class.java, Experiments::class.java,
          AppUpdate::class.java, List::class.java, List::class.java, List::class.java,
          Announcement::class.java, List::class.java, Int::class.javaPrimitiveType,
          f_2.c).also { this.constructorRef = it }
      // The trailing mask tells the defaults constructor which parameters to replace with their
      // declared defaults. Required values are still checked for null before the call.
      return localConstructor.newInstance(
          categories ?: throw f_2.g("categories", "categories", reader),
          subcategories ?: throw f_2.g("subcategories", "subcategories", reader),
          publishers ?: throw f_2.g("publishers", "publishers", reader),
          topPublishers ?: throw f_2.g("topPublishers", "top_publishers", reader),
          subscribedAuthors ?: throw f_2.g("subscribedAuthors", "subscribed_authors",
              reader),
          experiments ?: throw f_2.g("experiments", "experiments", reader),
          appUpdate,
          authorSuggestions ?: throw f_2.g("authorSuggestions",
              "author_suggestions", reader),
          mostLikedSubcategoryIDs ?: throw f_2.g("mostLikedSubcategoryIDs",
              "most_liked_subcategory_ids", reader),
          threads ?: throw f_2.g("threads", "threads", reader),
          announcement,
          tldrConfigs ?: throw f_2.g("tldrConfigs", "tldr_configs", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Each key is written on every call, in the same order as the options list. The two nullable
   * fields are handed to their adapters even when they are null.
   */
  override fun g(writer: t_2, value: FiltersResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("categories")
    categoriesAdapter.g(writer, value.categories)
    writer.t("subcategories")
    subcategoriesAdapter.g(writer, value.subcategories)
    writer.t("publishers")
    publishersAdapter.g(writer, value.publishers)
    writer.t("top_publishers")
    publishersAdapter.g(writer, value.topPublishers)
    writer.t("subscribed_authors")
    subscribedAuthorsAdapter.g(writer, value.subscribedAuthors)
    writer.t("experiments")
    experimentsAdapter.g(writer, value.experiments)
    writer.t("app_update")
    appUpdateAdapter.g(writer, value.appUpdate)
    writer.t("author_suggestions")
    subscribedAuthorsAdapter.g(writer, value.authorSuggestions)
    writer.t("most_liked_subcategory_ids")
    mostLikedSubcategoryIDsAdapter.g(writer, value.mostLikedSubcategoryIDs)
    writer.t("threads")
    threadsAdapter.g(writer, value.threads)
    writer.t("announcement")
    announcementAdapter.g(writer, value.announcement)
    writer.t("tldr_configs")
    tldrConfigsAdapter.g(writer, value.tldrConfigs)
    writer.g()
  }
}
