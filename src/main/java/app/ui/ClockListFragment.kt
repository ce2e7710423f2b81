/*
 * Shows a dialog with a horizontal list of clock texts, a header tile for adding text and a toggle
 * for removing added texts. onCreateView builds the binding, view model and adapter, then wires
 * the header, item, delete and toggle clicks to listener classes that receive this fragment. The
 * allClockTexts observer fills the adapter, sets the toggle's visibility and marks exactly one
 * selected item, recording its index in position. AddTextHandler and those listeners read and
 * change adapter, position, viewModel and binding directly.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseDialogFragment
import app.clock.adapter.ClockTextAdapter
import app.ui.binding.ClockListBinding
import app.listener.ActionDispatcher
import app.listener.ClickDispatcher
import app.listener2.ViewClickHandler
import app.viewmodel.AddOrDeleteClockTextViewModel
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.ClockText

/**
 * Receives the chosen text string; by default it does nothing.
 */
class ClockListFragment(@JvmField val onClick:(String)->Unit={}) : BaseDialogFragment() {
    companion object {
        const val ZERO = 0
    }
    // Created on first access and shared with the click handlers.
    val adapter:ClockTextAdapter by lazy { ClockTextAdapter() }
    @JvmField
    var selectedItem:ClockText?=null
    // Index into adapter.data, not counting the header, of the selected text; it keeps its old
    // value when no item is selected.
    @JvmField
    var position=0
    lateinit var binding:ClockListBinding
    lateinit var viewModel:AddOrDeleteClockTextViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view=layoutInflater.inflate(R.layout.clock_list,null,false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.textView3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView3))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        binding = ClockListBinding(view as ConstraintLayout, recyclerView, titleView, textView)

        // A new view model is made each time the view is created, so its loaded lists start empty
        // again.
        viewModel=AddOrDeleteClockTextViewModel()
        val layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.adapter=adapter

        val headerView=View.inflate(context,R.layout.clock_list_header,null)
        // Index -1 appends the header; horizontal orientation matches the layout manager.
        adapter.addHeaderView(headerView,-1,LinearLayout.HORIZONTAL)

        // The header is the add tile: it opens the input dialog, whose text AddTextHandler adds.
        headerView.setOnClickListener(ViewClickHandler(this))
        binding.root.setOnClickListener {
            dismiss()
        }

        // A tap selects the text (ignored while removing); the delete button of an added text
        // removes it.
        adapter.setOnItemClickListener(ClickDispatcher(this))
        adapter.addChildClickViewIds(R.id.bt_delete)
        adapter.setOnItemChildClickListener(ActionDispatcher(this, headerView))

        // Switches between choosing a text and removing added texts.
        binding.textView.setOnClickListener(HeaderClickListener(this, headerView))

        viewModel.getAllClockText()

       viewModel.allClockTexts.observe(this, Observer { results ->

            adapter.setList(results)
           updateEmptyState(results)
           // Takes the first selected item; with none, the flags and position stay as they were.
           selectedItem = results.find { it.isSelect }
           if (selectedItem != null) {
               position = adapter.getItemPosition(selectedItem!!)
               // All flags are cleared so that only the found item stays selected even if several
               // came back marked.
               for( item in adapter.data){
                   item.isSelect=false
               }
               adapter.data[position].isSelect=true
               adapter.notifyDataSetChanged()
           }
        })

        // The inserted text is first in the list; it takes the id the database gave it.
        viewModel.addClockTexts.observe(this, Observer {
            // On an empty list no id is set, but the toast still shows.
            adapter.data.firstOrNull()?.id = it
            ToastUtils.showShort("添加成功!")
        })

        return binding.root
    }

    // The toggle is shown only when a non-system text exists: [system, system] hides it, while
    // [added, system] shows it.
    fun updateEmptyState(data: List<ClockText>) {
        val filteredData = data.filter { !it.isSystem }
        if (filteredData.isNotEmpty()) {
            binding.textView.visibility = View.VISIBLE
        } else {
            binding.textView.visibility = View.GONE
        }
    }
}
