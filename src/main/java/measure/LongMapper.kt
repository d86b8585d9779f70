package measure

/** Maps one packed value (a Long) to a result. */
fun interface LongMapper {
    fun map(value: Long): Any?
}
