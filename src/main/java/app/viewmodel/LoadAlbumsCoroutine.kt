/*
 * Loads all albums on the IO dispatcher. It then sets them on albums, which requires the caller to
 * be on the main thread.
 */
package app.viewmodel

import app.clock.AlbumLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAlbumsCoroutine(viewModel: SelectPhotoViewModel) {
    // 在 IO 线程加载相册
    val albums = withContext(Dispatchers.IO) {
        AlbumLoader().getAllAlbums()
    }

    viewModel.albums.value = albums
}
