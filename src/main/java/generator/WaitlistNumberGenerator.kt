package generator

import android.content.Context

/** Gives a waiting sign-in its place in line, the same number each time for the same phone token. */
class WaitlistNumberGenerator private constructor() {

    fun generate(token: String): Int = FIRST_PLACE + Math.floorMod(token.hashCode(), PLACES)

    companion object {
        private const val FIRST_PLACE = 1000
        private const val PLACES = 9000

        fun from(context: Context): WaitlistNumberGenerator = WaitlistNumberGenerator()
    }
}
