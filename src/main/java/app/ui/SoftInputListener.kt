package app.ui

import com.blankj.utilcode.util.KeyboardUtils

/**
 * Keeps the chat page above the soft keyboard: the page's bottom padding follows the keyboard's
 * height.
 */
class SoftInputListener(private val fragment: ChatWebDialogFragment) : KeyboardUtils.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
        val root = fragment.binding.root
        // Left, top and right padding are kept as they are. A height of 0 removes the bottom gap
        // again.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, height)
    }
}
