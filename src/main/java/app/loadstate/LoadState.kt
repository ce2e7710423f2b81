/*
 * Four load states that a paged or list load can report.
 */
package app.loadstate

enum class LoadState {
    Complete,
    Loading,
    Fail,
    End
}
