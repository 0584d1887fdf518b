package unnamed

/** PLACEHOLDER so that RpcClient compiles: the database helper's AppLogger replaces it. */
class AppLogger(val dao: DiagnosticLogDao) {
    fun log(level: String, tag: String, message: String) = println("$level $tag $message")
}
