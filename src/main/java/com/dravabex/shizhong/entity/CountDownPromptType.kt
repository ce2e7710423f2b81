/*
 * Distinguishes the prompt cases around a countdown; five constants, no data.
 */
package com.dravabex.shizhong.entity

enum class CountDownPromptType {
    TYPE_COUNT_DOWN_END,
    TYPE_RESUME_TIME_KEEPING,
    TYPE_RESUME_COUNT_DOWN,
    TYPE_AGAIN_CONFIRM,
    TYPE_KNOWN,
}
