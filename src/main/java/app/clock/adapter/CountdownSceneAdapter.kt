package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.CountdownScene
import com.dravabex.shizhong.ui.view.CountDownTimeView
import e2.c_2

class CountdownSceneAdapter : c_2(R.layout.item_countdown_scene) {
    override fun d(holder: BaseViewHolder, item: Any) {
        val countDownSnsScene = item as CountdownScene
        val countDownTimeView: CountDownTimeView = holder.getView(R.id.countDownView)
        // countdownSecond is converted to Int before it is passed to the view.
        countDownTimeView.setText(countDownSnsScene.countdownSecond.toInt())

        holder.setText(R.id.tv_title, countDownSnsScene.sceneName)
    }
}
