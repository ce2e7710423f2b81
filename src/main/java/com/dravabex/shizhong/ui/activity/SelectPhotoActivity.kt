package com.dravabex.shizhong.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.clock.adapter.PhotoCountAdapter
import app.clock.adapter.UriImageAdapter
import app.listener.ClickDispatcher
import app.listener2.CutBitmapHandler
import app.listener2.MultiClickListener
import app.listener2.ViewClickHandler
import app.ui.ImagePreviewDialogFragment
import app.ui.binding.SelectPhotoBinding
import app.viewmodel.SelectPhotoViewModel
import app.viewmodel.loadAlbumsCoroutine
import app.viewmodel.loadBitmap
import com.dravabex.shizhong.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * Picks a photo for the home background: the albums on the device, the photos of the chosen one,
 * then a crop to the screen's shape. The crop's saved path goes back to the caller as extra
 * "cutPhoto".
 */
class SelectPhotoActivity : BaseActivity() {

    companion object {
        /** Request code the background page opens this screen with. */
        const val CODE = 1000
    }

    lateinit var binding: SelectPhotoBinding

    val viewModel: SelectPhotoViewModel by viewModels()

    /** The album list, opened from the title. */
    val albumAdapter by lazy { PhotoCountAdapter() }

    /** The photos of the chosen album. */
    val photoAdapter by lazy { UriImageAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back closes the screen with no result; the title opens or closes the album list.
        binding.summaryView.setOnClickListener(MultiClickListener(this))
        binding.frameLayout.setOnClickListener(ViewClickHandler(this))

        binding.albumList.layoutManager = LinearLayoutManager(this)
        binding.albumList.adapter = albumAdapter
        albumAdapter.setOnItemClickListener(ClickDispatcher(this))

        // Four photos per row.
        binding.primaryList.layoutManager = GridLayoutManager(this, 4)
        binding.primaryList.adapter = photoAdapter
        // A tap only starts decoding. The bitmap arrives through photoToCrop, not here.
        photoAdapter.setOnItemClickListener { _, _, position ->
            viewModel.loadBitmap(this, photoAdapter.getItem(position))
        }

        // The first album holds every image, so it is shown first.
        viewModel.albums.observe(this, Observer { albums ->
            albumAdapter.setList(albums)
            // An empty album list leaves the title and the photos as they were.
            albums.firstOrNull()?.let {
                binding.albumTitle.text = it.name
                viewModel.photoResult.setPhotos(it.uris)
            }
        })
        viewModel.photoResult.observe(this, Observer { photos ->
            photoAdapter.setList(photos)
        })
        // A decoded photo opens the crop dialog; the crop is saved by CutBitmapHandler.
        viewModel.photoToCrop.observe(this, Observer { bitmap ->
            ImagePreviewDialogFragment(bitmap, CutBitmapHandler(this))
                .show(supportFragmentManager, "ImagePreviewDialog")
        })
        // Only a saved crop returns RESULT_OK. The caller reads the path from "cutPhoto", and the
        // picker ends after the first saved crop.
        viewModel.savedCropPath.observe(this, Observer { path ->
            setResult(RESULT_OK, Intent().putExtra("cutPhoto", path))
            finish()
        })

        // The album list starts hidden until the title is tapped.
        binding.albumList.visibility = View.GONE
        // In lifecycleScope, so the album load is cancelled if the screen is destroyed first.
        lifecycleScope.launch {
            loadAlbumsCoroutine(viewModel)
        }
    }
}
