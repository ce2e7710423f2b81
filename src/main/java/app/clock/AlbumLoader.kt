/*
 * Queries the device's JPEG and PNG images and groups them into albums by bucket name. Five fixed
 * albums are seeded first. Each image is counted into slot 0 and into its own named album, and any
 * album still at zero is dropped at the end. Nothing in the body suspends, so the query runs on
 * whatever dispatcher the caller uses.
 */
package app.clock

import model.Album
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import com.dravabex.shizhong.base.BaseApplication
import java.io.File

/**
 * 异步加载所有相册
 *
 */
class AlbumLoader {
    suspend fun getAllAlbums(): ArrayList<Album> {
        val isHuawei = RomUtils.isHuawei()
        val application = BaseApplication.getInstance()

        // Slot 0 collects every image; the other four fixed names keep their positions ahead of
        // albums found later, which are appended in cursor order.
        val allAlbums = ArrayList<Album>().apply {
            add(Album(cover = null, name = "所有图片", count = 0, uris = ArrayList()))
            add(Album(cover = null, name = "Camera", count = 0, uris = ArrayList()))
            add(Album(cover = null, name = "Screenshots", count = 0, uris = ArrayList()))
            add(Album(cover = null, name = "WeiXin", count = 0, uris = ArrayList()))
            add(Album(cover = null, name = "QQ", count = 0, uris = ArrayList()))
        }

        // 已经获取过的分类名称列表
        val existingNames = arrayListOf(
            "所有图片",
            "Camera",
            "Screenshots",
            "WeiXin",
            "QQ"
        )

        // Rows come sorted by DATE_MODIFIED ascending, so the last row visited is the newest; a
        // null cursor skips the loop and yields an empty list.
        val cursor = application.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            "mime_type =? or mime_type =?",
            arrayOf("image/jpeg", "image/png"),
            MediaStore.Images.Media.DATE_MODIFIED,
        )
        cursor?.let {
            while (it.moveToNext()) {
                // 获取资源id
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                var name =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // A null or empty bucket name falls back to the parent folder name, e.g. a path
                // ending in DCIM/Foo/a.jpg gives DCIM/Foo/ from getDirName, the trailing slash is
                // stripped, and getFileName returns Foo.
                if (StringUtils.isEmpty(name)) {
                    name = FileUtils.getFileName(
                        FileUtils.getDirName(path)?.removeSuffix("/") ?: ""
                    ) ?: "所有图片"
                }
                // When the RomUtils check at the top is true, a file URI is built from the DATA
                // path; otherwise the content URI is the image id appended to the external images
                // URI.
                val uri = if (isHuawei) {
                    Uri.fromFile(File(path))
                } else {
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id,
                    )
                }

                // Each later row overwrites cover and is inserted at index 0, so cover ends as the
                // newest image and uris runs newest first.
                allAlbums[0].run {
                    cover = uri
                    count += 1
                    uris.add(0, uri)
                    allAlbums[0] = this
                }

                // existingNames mirrors the album names, so a name already present is updated in
                // place instead of duplicated.
                if (!existingNames.contains(name)) {
                    existingNames.add(name)
                    allAlbums.add(
                        Album(
                            cover = uri,
                            name = name,
                            count = 1,
                            uris = arrayListOf(uri)
                        )
                    )
                } else {
                    for (index in allAlbums.indices) {
                        if (allAlbums[index].name == name) {
                            allAlbums[index].also {
                                it.cover = uri
                                it.count += 1
                                it.uris.add(0, uri)
                                allAlbums[index] = it
                            }
                        }
                    }
                }
            }
        }
        cursor?.close()

        // Drops seeded albums that matched nothing; e.g. with three images, all in Camera, the
        // result is slot 0 and Camera, both with count 3.
        val iterator = allAlbums.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().count == 0) iterator.remove()
        }
        return allAlbums
    }
}
