package unnamed

/**
 * The time zone that TV programme times are shown in (stored by its constant name): AUTO follows
 * the device, the others are Russia's zones.
 */
enum class TvTimeZone(@JvmField val zoneId: String?, @JvmField val label: String) {
    AUTO(null, "Автоматически"),
    KALININGRAD("Europe/Kaliningrad", "Калининград, UTC+2"),
    MOSCOW("Europe/Moscow", "Москва, UTC+3"),
    SAMARA("Europe/Samara", "Самара, UTC+4"),
    YEKATERINBURG("Asia/Yekaterinburg", "Екатеринбург, UTC+5"),
    OMSK("Asia/Omsk", "Омск, UTC+6"),
    NOVOSIBIRSK("Asia/Novosibirsk", "Новосибирск, UTC+7"),
    IRKUTSK("Asia/Irkutsk", "Иркутск, UTC+8"),
    YAKUTSK("Asia/Yakutsk", "Якутск, UTC+9"),
    VLADIVOSTOK("Asia/Vladivostok", "Владивосток, UTC+10"),
    MAGADAN("Asia/Magadan", "Магадан, UTC+11"),
    KAMCHATKA("Asia/Kamchatka", "Камчатка, UTC+12");

    companion object {
        /** The zones with a fixed id, as the settings dialog lists them after AUTO. */
        @JvmField
        val ALL: List<TvTimeZone> = entries.filter { it.zoneId != null }

        /** A stored name, or AUTO for none or an unknown one. */
        @JvmStatic
        fun of(name: String?): TvTimeZone = entries.firstOrNull { it.name == name } ?: AUTO
    }
}
