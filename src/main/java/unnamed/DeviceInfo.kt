package unnamed

/**
 * Present (as an Optional from the component) on the phone build; its presence makes requests ask
 * for torrent-capable results and send the app headers.
 */
class DeviceInfo {
    val formFactor: String = "phone"
}

/** Sent as the device platform header with authorised requests. */
const val devicePlatform: String = "android"
