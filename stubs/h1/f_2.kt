// Stand-in: the logging library's tagged logger.
package h1

import android.util.Log

class f_2(private val tag: String) {
    fun a(message: String) {
        Log.d(tag, message)
    }
}
