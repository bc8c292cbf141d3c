// Stand-in: the logging library's facade.
package sc

import h1.f_2

object a_2 {
    private val logger = f_2("PremiumHelper")

    fun a(message: String) = logger.a(message)

    fun h(tag: String) = f_2(tag)
}
