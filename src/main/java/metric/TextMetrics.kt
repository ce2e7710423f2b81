package metric

/**
 * The text size DigitalTextView found to fit its box, with the width and height the text takes
 * at that size.
 */
class TextMetrics {
    /**
     * All three stay 0 until a fitting size has been measured.
     */
    var textSize: Int = 0
    var textWidth: Float = 0f
    var textHeight: Float = 0f

    override fun toString(): String =
        "TextMetrics(textSize=$textSize, textWidth=$textWidth, textHeight=$textHeight)"
}
