/*
 * Click listener that posts an event to the helper's uiEventsHandler with the id of targetView,
 * not of the clicked view, along with the service.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service

import android.view.View
import kotlin.jvm.internal.Ref
import ru.rt.video.app.networkdata.data.Service

class ServiceRowClickListener(
    private val targetView: View,
    private val helper: RowsServiceShelfHelper,
    private val service: Service,
    private val rowIndex: Int,
    private val columnIndex: Int,
    private val counter: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        helper.uiEventsHandler.postEvent(targetView.id, service)
    }
}
