/*
 * Works out which download state a media item's control shows, and handles taps on that control
 * with confirmation dialogs. bindControl takes the highest-ranked OfflineAsset for the item using
 * OfflineAssetsComparator. If that asset's state is not one of the active ones, bindControl
 * derives a state from the item's availability, then sets the control, the panel text from
 * getStateTextRes, and visibility. A tap posts the control id and its state through
 * uiEventsHandler. onControlClicked then opens a dialog through showDialog, whose positive action
 * removes or re-adds the asset through offlineInteractor.
 */
package com.tordaria.zabava.v4.ui.common

import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.widget.DownloadMediaItemControl
import kotlin.reflect.KClass
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.AvailableToBeDownloaded
import ru.rt.video.app.database.download.entity.CanBeDownloadedAfterPurchase
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.DownloadNotAvailable
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.Error
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.UsageModel

class DownloadControlHelper(
    private val uiEventsHandler: UiEventsHandler,
    private val offlineInteractor: IOfflineInteractor,
    private val activityHolder: IActivityHolder
) {

    companion object {
        /**
         * Any state not listed here gets the generic available text, including
         * DownloadNotAvailable, whose panel bindControl hides anyway.
         */
        fun getStateTextRes(state: DownloadState): Int {
            return when (state) {
                is AddedToQueue -> R.string.waiting_to_be_downloaded
                is Loading -> R.string.downloading
                is Error -> R.string.download_error
                is Loaded -> R.string.downloaded
                is Deleting -> R.string.deleting
                is CanBeDownloadedAfterPurchase -> R.string.available_to_download_after_purchase
                else -> R.string.available_to_be_downloaded
            }
        }

        /**
         * A null purchaseOptions counts as not purchased. For example, an item with no purchased
         * option and isDownloadPossible true returns true, while any purchased option returns
         * false.
         */
        fun isFreeToDownload(mediaItemFullInfo: MediaItemFullInfo): Boolean {
            val isPurchased = mediaItemFullInfo.purchaseOptions?.any { it.isPurchased } == true
            return !isPurchased && mediaItemFullInfo.isDownloadPossible
        }
    }

    /**
     * Ranks assets so that the most active state sorts first: Loading, AddedToQueue, Error,
     * Loaded, then every other state class, which gets Int.MAX_VALUE through withDefault.
     */
    class OfflineAssetsComparator : Comparator<OfflineAsset> {
        private val priorities = mapOf<KClass<out DownloadState>, Int>(
            Loading::class to 0,
            AddedToQueue::class to 1,
            Error::class to 2,
            Loaded::class to 3
        ).withDefault { Int.MAX_VALUE }

        /**
         * Subtraction cannot overflow here because the ranks are 0 to 3 or Int.MAX_VALUE. For
         * example, Loading against Deleting gives 0 - MAX_VALUE, which is negative, and two
         * unlisted states give 0, so they compare as equal.
         */
        override fun compare(lhs: OfflineAsset, rhs: OfflineAsset): Int =
            priorities.getValue(lhs.state::class) - priorities.getValue(rhs.state::class)
    }

    private fun showDialog(
        messageStringRes: Int,
        yesButtonStringRes: Int,
        noButtonStringRes: Int,
        doAfterPositiveClick: () -> Unit,
        doAfterNegativeClick: () -> Unit,
        onDismissEventAction: () -> Unit
    ) {
        // The activity holder must return an activity here, because the !! throws
        // NullPointerException when it returns null.
        AlertDialog.Builder(activityHolder.getActivity()!!, R.style.AppTheme_AlertDialogTheme)
            .setCustomTitle(null)
            .setMessage(messageStringRes)
            .setPositiveButton(yesButtonStringRes) { _, _ ->
                doAfterPositiveClick.invoke()
            }
            .setNegativeButton(noButtonStringRes) { _, _ ->
                doAfterNegativeClick.invoke()
            }
            .setOnDismissListener {
                // A dialog button also dismisses the dialog, so this callback runs after the
                // positive button and the negative button as well as after a back press or an
                // outside tap.
                onDismissEventAction.invoke()
            }
            .create().show()
    }

    /** привязка контрола для скачивания */
    fun bindControl(
        control: DownloadMediaItemControl,
        downloadStatePanel: LinearLayout?,
        offlineAssets: List<OfflineAsset>,
        mediaItemFullInfo: MediaItemFullInfo
    ) {
        // The state is read when the click happens rather than at bind time, so the event carries
        // whatever setState below last stored.
        control.setOnClickListener {
            uiEventsHandler.postEvent(control.getId(), control.downloadState)
        }

        // If the item has no assets this is null. Otherwise the comparator lets a Loading asset
        // win over a Loaded one for the same item.
        val newState = offlineAssets
            .filter { it.mediaItemId == mediaItemFullInfo.id }
            .sortedWith(OfflineAssetsComparator())
            .firstOrNull()
            ?.state

        // An existing download state of the media item's OfflineAsset is used as is;
        // otherwise the state is derived from the media item's availability
        val state =
            if (newState is Loading || newState is AddedToQueue || newState is Error || newState is Loaded || newState is Deleting) {
                newState
            } else {
                // An asset qualifies only if download is allowed and it is either purchased or the
                // whole item's usage model is FREE.
                val hasAvailableContentAssets = mediaItemFullInfo.availableContentAssets.any {
                    it.isDownloadAllowed && (it.isPurchased || mediaItemFullInfo.usageModel == UsageModel.FREE)
                }
                when {
                    // For example, a FREE item with a downloadable asset and isDownloadPossible
                    // true becomes AvailableToBeDownloaded.
                    hasAvailableContentAssets && mediaItemFullInfo.isDownloadPossible -> AvailableToBeDownloaded
                    // This is reached when no asset qualifies, or when isDownloadPossible is
                    // false. An item with isDownloadPossible true and nothing purchased lands
                    // here, and so does one with a qualifying asset but isDownloadPossible false.
                    isFreeToDownload(mediaItemFullInfo) -> CanBeDownloadedAfterPurchase
                    else -> DownloadNotAvailable
                }
            }

        // The panel is optional, and the description text is set only when both the panel and its
        // TextView exist.
        val stateDescription = downloadStatePanel?.findViewById<TextView>(R.id.downloadMediaItemStateDescription)
        control.setState(state)
        if (stateDescription != null) {
            stateDescription.setText(getStateTextRes(state))
        }

        // The control and panel stay hidden while nothing can be downloaded yet, and the panel's
        // visibility always matches the control's.
        if (state is DownloadNotAvailable || state is CanBeDownloadedAfterPurchase) {
            control.hide()
            downloadStatePanel?.hide()
        } else {
            control.show()
            downloadStatePanel?.show()
        }
    }

    /** колбек для нажатия на контрол
     * @param doAfterPositiveClick функция при подтверждении диалога
     * @param doAfterCancel функция при закрытии диалога
     */
    fun onControlClicked(
        offlineAsset: OfflineAsset,
        doAfterPositiveClick: () -> Unit,
        doAfterCancel: () -> Unit
    ) {
        // Only Loaded, Error, Loading and AddedToQueue open a dialog; a tap in any other state
        // does nothing.
        val state = offlineAsset.state
        when {
            state is Loaded -> {
                showDialog(
                    R.string.download_control_dialog_message_remove,
                    R.string.download_control_dialog_yes,
                    R.string.download_control_dialog_no,
                    {
                        // Confirming deletes the downloaded asset before the caller's follow-up
                        // runs.
                        offlineInteractor.removeAsset(offlineAsset)
                        doAfterPositiveClick.invoke()
                    },
                    {},
                    { doAfterCancel.invoke() })
            }

            state is Error -> {
                showDialog(
                    R.string.download_control_dialog_message_error,
                    R.string.download_control_dialog_retry,
                    R.string.download_control_dialog_cancel,
                    {
                        // Retrying hands the same asset back to the interactor to download again.
                        offlineInteractor.addAsset(offlineAsset)
                        doAfterPositiveClick.invoke()
                    },
                    {},
                    { doAfterCancel.invoke() })
            }

            state is Loading || state is AddedToQueue -> {
                showDialog(
                    R.string.download_control_dialog_message_cancel_download,
                    R.string.download_control_dialog_yes,
                    R.string.download_control_dialog_no,
                    {
                        // Cancelling a queued or running download uses the same removal as
                        // deleting a finished one.
                        offlineInteractor.removeAsset(offlineAsset)
                        doAfterPositiveClick.invoke()
                    },
                    {},
                    { doAfterCancel.invoke() })
            }
        }
    }
}
