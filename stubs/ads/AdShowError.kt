// Stand-in: an ads module type (an ad service).
package ads

class AdShowError(val code: Int, val message: String, val domain: String)
