@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j6

import java.io.Serializable
import kotlin.internal.IMPLEMENTATIONS
import kotlin.random.Random

/**
 * Root class for a random number generator; the companion is the default instance.
 */
public abstract class c_2 {
    public abstract fun a(): Int

    public companion object a_2 : c_2(), Serializable {
        @JvmField
        public val a: Random = IMPLEMENTATIONS.defaultPlatformRandom()

        override fun a(): Int = a.nextInt()

        private fun writeReplace(): Any = a_3

        public object a_3 : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = c_2
        }
    }
}
