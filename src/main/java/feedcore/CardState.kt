package feedcore

/** What the user did with a feed card section: tapped it once (its action ran), or dismissed it with a later tap. */
enum class CardState {
    TAPPED,
    DISMISSED,
}
