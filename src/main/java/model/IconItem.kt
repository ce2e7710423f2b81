package model

/**
 * A clock style choice: its preview icon and the skin name that selects
 * skins/skin_<name>/config.json.
 */
data class IconItem(
    val iconRes: Int,
    @JvmField
    val name: String,
)
