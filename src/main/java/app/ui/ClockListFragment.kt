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
import app.viewmodel.ClockTextViewModel
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.ClockText

class ClockListFragment(val onClick:(String)->Unit={}) : BaseDialogFragment() {
    val adapter:ClockTextAdapter by lazy { ClockTextAdapter() }
    var selectedItem:ClockText?=null
    var position=0
    lateinit var binding:ClockListBinding
    lateinit var viewModel:ClockTextViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view=layoutInflater.inflate(R.layout.clock_list,null,false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView3))
        val textView1 = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        binding = ClockListBinding(view as ConstraintLayout, recyclerView, textView, textView1)

        viewModel=ClockTextViewModel()
        val layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.adapter=adapter

        val headerView=View.inflate(context,R.layout.clock_list_header,null)
        adapter.addHeaderView(headerView,-1,LinearLayout.HORIZONTAL)

        headerView.setOnClickListener {
            dismiss()

        }
        binding.root.setOnClickListener {
            dismiss()
        }

        adapter.setOnItemClickListener { _, _, position ->
            this.position=position
            for( i in adapter.items){
                i.isSelect=false
            }
            adapter.items[position].isSelect=true
            adapter.notifyDataSetChanged()
            dismiss()
            onClick(adapter.items[position].clockTextString)
        }

        adapter.setChildViewId(R.id.childView)
        adapter.setOnItemLongClickListener { _, _, position ->
            val item=adapter.getItem(position)
            selectedItem=item

            val anchorView=headerView.findViewById<TextView>(R.id.textView1)
            if(position!=0) {
                adapter.removeMenu()
                adapter.addMenu(anchorView, position)
            }
            true
        }

        binding.textView.setOnClickListener {
            adapter.removeMenu()
            val addClock=AddClock(
                AddTextHandler(this),
                UpdateTextHandler(this))
            addClock.setTitle("新增桌面文字")
            addClock.setHint("")
            val content=(adapter.getItem(position) as ClockText).clockTextString
            addClock.setContent(content)
            val fragmentManager = requireActivity().supportFragmentManager
            addClock.dialogShow(fragmentManager)

        }

        viewModel.loadAllClockTexts()

       viewModel.allClockTexts.observe(this, Observer { results ->

            adapter.setList(results)
           updateEmptyState(results)
           selectedItem = results.find { it.isSelect }
           if (selectedItem != null) {
               position = adapter.getItemPosition(selectedItem!!)
               for( i in adapter.items){
                   i.isSelect=false
               }
               adapter.items[position].isSelect=true
               adapter.notifyDataSetChanged()
           }
        })

        viewModel.addClockTexts.observe(this, Observer {
            it.onSuccess {
                ToastUtils.showShort("添加成功!")
            }
        })

        return binding.root
    }

    fun updateEmptyState(data: MutableList<ClockText>) {
        val filteredData = data.filter { !it.isSystem }
        if (filteredData.isNotEmpty()) {
            binding.textView.visibility = View.VISIBLE
        } else {
            binding.textView.visibility = View.GONE
        }
    }
}
