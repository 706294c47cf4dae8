/*
 * Binds one device row: icon, type label, name, tinting and the right-hand action icon, then
 * decides whether the row is clickable. STB and OTTSTB devices are drawn dimmed, and the current
 * device shows a marker instead of a delete icon. The click posts the device to the shared
 * UiEventsHandler, keyed by this row's layout id.
 */
package com.tordaria.zabava.v4.ui.devices.view.delegates

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import kotlinx.android.synthetic.main.device_item.view.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.DeviceType
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class DeviceAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val deleteEnabled: Boolean
) :
        AbsListItemAdapterDelegate<DeviceItem, UiItem, DumbViewHolder>() {

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is DeviceItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.device_item))
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(item: DeviceItem, viewHolder: DumbViewHolder, payloads: MutableList<Any>) {
        viewHolder.apply {
            val device = item.device
            val context = itemView.context
            // Starts false and is set by the type check, then overridden by the delete-mode check,
            // so the later block has the final say.
            var hasInteraction = false

            // A missing or failed icon falls back to the generic device drawable.
            val deviceIcon = device.deviceTypeIcon
            containerView.deviceLogo.loadImageWithOptions(
                deviceIcon,
                fallbackDrawable = context.getDrawableCompat(R.drawable.device_icon_generic)
            )

            device.deviceType?.let {
                // A zero resource id means there is no label, so the text is only written for a
                // real string resource.
                if (it.deviceTypeRes != 0) {
                    containerView.deviceType.text = itemView.resources.getString(it.deviceTypeRes)
                }
            }

            containerView.deviceName.text = item.device.terminalName

            // STB and OTTSTB rows are dimmed and not clickable on their own; the delete icon
            // hidden here is shown again below when delete mode is on.
            if (device.deviceType == DeviceType.STB || device.deviceType == DeviceType.OTTSTB) {
                containerView.deviceDelete.hide()
                containerView.deviceName.setTextColor(context.getColorCompat(R.color.white_50))
                containerView.deviceType.setTextColor(context.getColorCompat(R.color.white_30))
                containerView.deviceLogo.setColorFilter(
                    context.getColorCompat(R.color.white_50)
                )
            } else {
                containerView.deviceName.setTextColor(context.getColorCompat(R.color.white))
                containerView.deviceType.setTextColor(context.getColorCompat(R.color.white_70))
                containerView.deviceLogo.setColorFilter(context.getColorCompat(R.color.white))
                hasInteraction = true
            }

            // In delete mode: current device → marker icon, not clickable; any other device, STB
            // included → delete icon, clickable. Example: an STB that is not current ends with
            // hasInteraction true and a visible delete icon.
            if (deleteEnabled) {
                if (item.isCurrentDevice) {
                    containerView.deviceDelete.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.device_current
                        )
                    )
                    containerView.deviceDelete.show()
                    hasInteraction = false
                } else {
                    containerView.deviceDelete.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.device_delete
                        )
                    )
                    containerView.deviceDelete.show()
                    hasInteraction = true
                }
            } else {
                containerView.deviceDelete.hide()
            }

            // Interactive rows get a pressed-state selector and post the device on click; others
            // get a flat background.
            if (hasInteraction) {
                containerView.clickableView.background =
                        context.getDrawableCompat(R.drawable.charcoal_background_selector)
                containerView.clickableView.setOnClickListener {
                    uiEventsHandler.postEvent(R.layout.device_item, device)
                }
            } else {
                containerView.clickableView.setBackgroundColor(context.getColorCompat(R.color.charcoal))
                // Clearing the listener keeps a recycled row from posting a device it no longer
                // shows.
                containerView.clickableView.setOnClickListener(null)
            }
        }
    }
}
