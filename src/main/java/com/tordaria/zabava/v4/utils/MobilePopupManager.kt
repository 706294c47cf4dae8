/*
 * Shows popup messages by building a PopupFragment from the given options, attaching the action
 * callback and showing it through the fragment manager of the activity the holder currently
 * exposes.
 */
package com.tordaria.zabava.v4.utils

import com.tordaria.zabava.utils.PopupManager
import com.tordaria.zabava.v4.notification.view.PopupFragment
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.networkdata.data.mediaview.Target

class MobilePopupManager(
    private val activityHolder: IActivityHolder
) : PopupManager {

    override fun show(
        message: String,
        duration: Int,
        dismissAfterActionClicked: Boolean,
        target: Target<*>?,
        finishAfterBackButtonClicked: Boolean,
        isCancelable: Boolean,
        onActionClicked: (Target<*>) -> Unit
    ) {
        val popupFragment = PopupFragment.newInstance(
            message,
            duration,
            dismissAfterActionClicked,
            target,
            finishAfterBackButtonClicked,
            isCancelable
        )
        popupFragment.onActionClicked = onActionClicked

        // This throws if the holder has no activity at call time, so callers must show popups only
        // while an activity is held; the class simple name is used as the fragment tag.
        popupFragment.show(activityHolder.getActivity()!!.supportFragmentManager, PopupFragment::class.java.simpleName)
    }
}
