package j6

import java.io.Serializable

/**
 * Root class for a random number generator; the companion is the default instance.
 */
public abstract class c_2 {
    public abstract fun a(): Int

    public companion object a_2 : c_2(), Serializable {
        @JvmField
        public val a: c_2 = d6.b_2.a.b()

        override fun a(): Int = a.a()

        private fun writeReplace(): Any = a_3

        public object a_3 : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = c_2
        }
    }
}
