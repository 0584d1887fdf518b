package unnamed

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/** PLACEHOLDER so that AlarmNotifier compiles: the cloud client is written by the settings issue. */
class Repository(httpClient: OkHttpClient, json: Json, logger: AppLogger) { companion object }
