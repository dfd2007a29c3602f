package unnamed

/** Reads and writes the TV guide's cache file text (TvGuideRepository's guideApi), in TvGuideRepository.JSON. */
class HttpClient2 {
    fun decodeConfig(text: String): ConfigModel = TvGuideRepository.JSON.decodeFromString(ConfigModel.serializer(), text)

    fun encodeConfig(config: ConfigModel): String = TvGuideRepository.JSON.encodeToString(ConfigModel.serializer(), config)
}
