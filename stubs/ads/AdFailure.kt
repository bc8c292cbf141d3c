// Stand-in: an ads module type (an ad service).
package ads

class AdFailure(val message: String)
