package model

import android.net.Uri

/**
 * One photo folder: its newest image as cover, how many images it holds and their Uris, newest
 * first.
 */
data class Album(
    var cover: Uri?,
    @JvmField
    val name: String,
    var count: Int,
    @JvmField
    val uris: ArrayList<Uri>,
)
