/*
 * Supplies random values from the calling thread's ThreadLocalRandom, so each thread draws from
 * its own generator.
 */
package random

import randomness.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase(0) {
    constructor(ignored: Int) : this()

    override val nextPositiveInt: Int
        get() = ThreadLocalRandom.current().nextInt(0, 2147418112)

    override val random: Random
        get() = ThreadLocalRandom.current()
}
