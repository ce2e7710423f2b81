/*
 * Two-way choice between theme and clock, carrying no extra data.
 */
package com.dravabex.shizhong.entity

enum class ThemeOrClockType {
    TYPE_THEME,
    TYPE_CLOCK,
}
