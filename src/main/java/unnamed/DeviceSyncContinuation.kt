package unnamed

internal suspend fun DeviceSyncContinuation(owner: AlarmNotifier, caseIndex: Int) {
    when(caseIndex) {
        0 -> {
            // Observe the "devices" table and pass every change to the notifier
            val dao = owner.dao
            // The collect call suspends here while the table observation keeps emitting.
            DbFlows.observeTables(dao.database, arrayOf("devices"), DaoCallable(dao, 24))
                .collect(NotifierCollector(owner, 0))
        }
        1 -> {
            // Never returns: collects the connection's events for as long as the scope lives
            owner.connection.events.collect(NotifierCollector(owner, 1))
        }
        else -> {
            // Every caseIndex other than 0 and 1 triggers a reload.
            owner.reload()
        }
    }
}
