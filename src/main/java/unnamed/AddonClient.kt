package unnamed

import kotlinx.serialization.json.Json

/** The client of an addon's event stream: the Json its messages are read with. */
class AddonClient(val json: Json)
