package util

/**
 * 取数字字符串中某一位的数值，例如 digitAt("47", 1) 为 7
 */
object DigitExtractor {
    /**
     * The character at index must be a digit 0..9; any other character throws
     * NumberFormatException, an index past the end StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun digitAt(text: String, index: Int): Int = text[index].toString().toInt()
}
