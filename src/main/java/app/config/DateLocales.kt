package app.config

/**
 * Languages (ISO 639-1 codes, upper case) whose dates are written year first, as 2024/03/05; the
 * others get day first, as 05/03/2024.
 */
object DateLocales {
    /**
     * Entries are upper case and Set lookup is case-sensitive, so callers must upper-case the code
     * first.
     */
    val ymdLanguages: Set<String> = setOf(
        "ZH", "JA", "KO", "MN", "HU", "LT", "SV", "AF", "EU", "FA"
    )
}
