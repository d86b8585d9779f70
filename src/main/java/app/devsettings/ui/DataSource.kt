package app.devsettings.ui

/** One tab of the profile screen (links, saves, read later, comments); it names its title. */
interface DataSource {
    fun getTitleResId(): Int
}
