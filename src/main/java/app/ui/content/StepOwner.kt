package app.ui.content

/** Something that advances by one suspending step each time [step] is called. */
fun interface StepOwner {
    suspend fun step()
}
