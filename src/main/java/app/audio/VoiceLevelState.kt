package app.audio

/**
 * 当前分贝值：上一次平滑后的麦克风电平（dB），每 100 ms 由 ClockViewModel 更新
 */
object VoiceLevelState {
    @JvmField
    var level: Float = 0f
}
