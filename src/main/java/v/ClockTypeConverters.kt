package v

/**
 * Type converters of AppDatabase. Every column of clock_text is a type Room stores as is, so none
 * is needed.
 */
class ClockTypeConverters
