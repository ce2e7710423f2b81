/*
 * Binds CountdownScene items to rows that show the scene name and its countdown in a
 * CountDownTimeView.
 */
package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.CountdownScene
import com.dravabex.shizhong.ui.view.CountDownTimeView
import com.chad.library.adapter.base.BaseQuickAdapter

class CountdownSceneAdapter : BaseQuickAdapter<CountdownScene, BaseViewHolder>(R.layout.item_countdown_scene) {
    override fun convert(holder: BaseViewHolder, item: CountdownScene) {
        val countDownTimeView: CountDownTimeView = holder.getView(R.id.countDownView)
        // The seconds value passes through toInt(), so the view receives an Int count.
        countDownTimeView.setText(item.countdownSecond.toInt())

        holder.setText(R.id.tv_title, item.sceneName)
    }
}
