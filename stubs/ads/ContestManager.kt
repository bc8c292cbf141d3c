// Stand-in: an ads module type (an ad service).
package ads

object ContestManager {
    class Result(val code: Int, val message: String)
}
