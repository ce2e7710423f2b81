/*
 * Adds a typed text to the list of a ClockListFragment and makes it the selected one. It first
 * clears the selected flag of the item at the fragment's current position and saves that change.
 * It then inserts the new text at index 0, stores it through the view model, sets position to 0
 * and passes the text to the fragment's onClick callback.
 */
package app.ui

import android.view.View
import app.clock.ClockTextProvider
import app.clock.UserBehaviorReporter
import com.dravabex.shizhong.entity.ClockText

class AddTextHandler(private val listFragment: ClockListFragment) :
    (String) -> Unit {

    override fun invoke(text: String) {
        // Must run before position is reset to 0 below, because it deselects the previously chosen
        // item.
        listFragment.adapter.getItem(listFragment.position).run { isSelect=false }
        listFragment.adapter.notifyDataSetChanged()
        ClockTextProvider.updateClockText(listFragment.adapter.getItem(listFragment.position))

        // The id is null until ClockListFragment's addClockTexts observer gives the first item its
        // database id.
        val clockText=ClockText(null, text, false, true)

        listFragment.adapter.run {
            data.add(0, clockText)
            // The header takes adapter position 0, so with a header the new row is announced at
            // position 1.
            notifyItemInserted(0+(if (hasHeaderLayout()) 1 else 0))
            if (data.size == 1) {
                notifyDataSetChanged()
            }
        }

        listFragment.viewModel.clockTextInsert(clockText)
        listFragment.binding.textView.visibility=View.VISIBLE
        listFragment.position=0
        listFragment.onClick(clockText.clockTextString)

        UserBehaviorReporter.reportUseTextUse("add_new_text",clockText.clockTextString)
    }
}
