package model

/**
 * A label drawn in the pixel font, with the text to show when its row is selected.
 */
data class DigitalItem(
    val text: String,
    val selectedText: String,
    var isSelected: Boolean,
)
