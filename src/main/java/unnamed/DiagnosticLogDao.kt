package unnamed

/** PLACEHOLDER so that AppLogger compiles: the database helper's DAO replaces it. */
abstract class DiagnosticLogDao
