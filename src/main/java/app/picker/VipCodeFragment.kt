package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.listener2.MultiClickListener
import app.listener2.ViewClickHandler
import app.ui.binding.VipCodeBinding

/**
 * The VIP code page of the WeChat guide: saves the official account's QR picture to the album and
 * copies the user's VIP code ("CLOCKVIP" and the user id), asking for a login first.
 */
class VipCodeFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: VipCodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VipCodeBinding.inflate(inflater)
        binding.saveButton.setOnClickListener(MultiClickListener(this))
        binding.copyButton.setOnClickListener(ViewClickHandler(this))
        // Runs once at view creation; a login later does not refresh the id shown.
        UserIdDisplayAction(this).invoke()
        return binding.root
    }

    companion object {
        const val CODE = 0
    }
}
