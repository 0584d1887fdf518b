package unnamed

class Repository(httpClient: okhttp3.OkHttpClient, json: kotlinx.serialization.json.Json, logger: AppLogger) { companion object }
