/*
 * Turns push notification intents into navigation or on-screen popups. showPopup reads the event
 * type: TARGET intents, and DISPLAY intents opened from the notification, go straight to
 * handleTargetIntent. Other DISPLAY intents show a programme reminder popup, a PopupManager popup
 * or a notification panel. shownEpgIds is shared between showing and dismissing reminder popups,
 * so the same programme is not shown twice at once.
 */
package com.tordaria.zabava.v4.notification

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.tordaria.zabava.utils.PopupManager
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.notification.view.NotificationPanel
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationPopup
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.PushDisplayType
import ru.rt.video.app.push.NotificationExtras
import ru.rt.video.app.push.api.NotificationPopupFactory
import ru.rt.video.app.reminders.api.INotificationTimeHelper
import ru.rt.video.app.utils.dpToPx
import ru.rt.video.app.utils.timesync.formatAsString

class MobileNotificationPopupFactory(
    private val router: IRouter,
    private val paymentsRouter: IPaymentsRouter,
    private val notificationTimeHelper: INotificationTimeHelper,
    private val activityHolder: IActivityHolder,
    private val popupManager: PopupManager
) : NotificationPopupFactory {

    /**
     * IDs of programmes whose reminder popup is currently on screen; an ID is added when its popup
     * is shown and removed when the popup is dismissed.
     */
    private val shownEpgIds = HashSet<Int>()

    /**
     * Returns true when the target item is a TvPlayerItem or a TargetLink and navigation was
     * attempted; it returns false, with no navigation, for any other item or a missing target.
     */
    private fun handleTargetIntent(intent: Intent): Boolean {
        val target = NotificationExtras.getTarget(intent)
        val targetItem = target?.item

        return when {
            // Opens the channel screen for the programme if there is one, otherwise for the
            // channel; with neither, nothing opens but true is still returned.
            targetItem is TargetLink.TvPlayerItem -> {
                val item = NotificationExtras.getItem(intent)
                val epg = item?.epg
                val channel = NotificationExtras.getItem(intent)?.channel

                if (epg != null) {
                    router.replaceWithScreenData(Screens.CHANNEL, EpgFragment.createEpgArguments(epg))
                } else if (channel != null) {
                    router.replaceWithScreenData(Screens.CHANNEL, EpgFragment.createChannelArguments(channel))
                }
                true
            }
            targetItem is TargetLink -> {
                @Suppress("UNCHECKED_CAST")
                val linkTarget = target as Target<TargetLink>

                // The payments router gets the first chance at the target, and only targets it
                // cannot handle go to the general router.
                if (paymentsRouter.canHandleTarget(linkTarget)) {
                    paymentsRouter.openTarget(linkTarget)
                } else {
                    router.navigateToTarget(linkTarget)
                }
                true
            }
            else -> false
        }
    }

    override fun showPopup(intent: Intent) {
        when (NotificationExtras.getEventType(intent)) {
            EventType.TARGET -> {
                handleTargetIntent(intent)
            }
            EventType.DISPLAY -> {
                // When the user has already tapped the notification, no popup is shown and its
                // target is opened directly.
                if (NotificationExtras.isOpenedFromNotification(intent)) {
                    handleTargetIntent(intent)
                    return
                }

                val pushMessage = NotificationExtras.getMessage(intent)
                val cancellable = NotificationExtras.isCancellable(intent)
                val redirectDuration = NotificationExtras.getDuration(intent)
                val pushDisplayType = NotificationExtras.getDisplayType(intent)
                val eventCode = NotificationExtras.getEventCode(intent)
                val item = NotificationExtras.getItem(intent)
                val target = NotificationExtras.getTarget(intent)

                // A reminder with a programme always returns below, whether or not a popup
                // appears, so it never reaches the display type branch. A reminder without epg
                // falls through to that branch.
                if (eventCode == "reminder" && item != null) {
                    val epg = item.epg
                    if (epg != null) {
                        val activity: Activity = activityHolder.getActivity()!!
                        // add returns false while a popup for this programme is open, so a second
                        // reminder for the same ID is dropped.
                        if (shownEpgIds.add(epg.id)) {
                            // Shifts the popup down by 32 dp on API 19 and lower; newer versions
                            // use no offset.
                            val yOffset = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) dpToPx(32) else 0

                            val popup = NotificationPopup(activity, epg, notificationTimeHelper) {
                                router.replaceWithScreenData(Screens.CHANNEL, EpgFragment.createEpgArguments(epg))
                            }
                            popup.showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.TOP, 0, yOffset)
                            // Requires the popup layout to contain timeDescription. The text is
                            // filled with the start and end times as HH:mm, for example 20:00 and
                            // 21:00, and with notificationTimeHelper's text for the seconds left
                            // before the start.
                            val timeDescription = popup.contentView.findViewById<TextView>(R.id.timeDescription)!!
                            timeDescription.text = popup.activity.getString(
                                R.string.notification_duration_interval,
                                popup.epg.startTime.formatAsString("HH:mm"),
                                popup.epg.endTime.formatAsString("HH:mm"),
                                popup.notificationTimeHelper.getNotificationTimeText(popup.epg.getRemainingTimeBeforeStartInSeconds())
                            )
                            // Removing the ID on dismiss lets a later reminder for the same
                            // programme show again.
                            popup.setOnDismissListener { shownEpgIds.remove(epg.id) }
                        }
                        return
                    }
                }

                when {
                    // Display types other than POPUP and PANEL show nothing.
                    pushDisplayType == PushDisplayType.POPUP -> {
                        popupManager.show(pushMessage, redirectDuration, cancellable, target)
                    }
                    pushDisplayType == PushDisplayType.PANEL -> {
                        val activity: Activity = activityHolder.getActivity()!!
                        val notificationPanel = NotificationPanel(
                            activity, pushMessage, redirectDuration, cancellable
                        ) {
                            // Tapping the panel runs the same target navigation with the original
                            // intent.
                            handleTargetIntent(intent)
                        }
                        notificationPanel.showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)
                    }
                }
            }
            else -> {
            }
        }
    }
}
