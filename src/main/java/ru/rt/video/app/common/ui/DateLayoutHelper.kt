/*
 * Shows or hides a container with a purchase end date for a media item. It is shown only when the
 * end date is less than 31 days away and the item's purchase options do not make it available to
 * watch. When shown, it gets a title and the end date formatted as dd.MM.yy.
 */
package ru.rt.video.app.common.ui

import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.rt.video.app.common.R
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.showView
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.isAvailableToWatch

class DateLayoutHelper {

    companion object {
        /**
         * Updates date layout (title and value)
         */
        @JvmStatic
        fun updateDateLayout(dateContainer: View, mediaItem: MediaItemFullInfo) {
            //Show date only if less then 31 day till the end of availability
            val maxDaysLeft = 31.0
            // This is a fractional day count: an end date 36 hours ahead gives 1.5. A date already
            // past gives a negative value, which still passes the under-31 test.
            val daysFromEndDate = (mediaItem.endDate.time - System.currentTimeMillis()) / TimeUnit.DAYS.toMillis(1).toDouble()
            if (daysFromEndDate < maxDaysLeft && !mediaItem.purchaseOptions.isAvailableToWatch()) {
                // The !! throws if the container lacks either view id, so the ?. on the
                // assignments below never sees null.
                val textViewTitle = dateContainer.findViewById<TextView>(R.id.endDateBoldText)!!
                val textViewValue = dateContainer.findViewById<TextView>(R.id.endDateText)!!

                // The date is formatted with the device's default locale.
                val dateSdf = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

                val dateText = dateSdf.format(mediaItem.endDate)

                textViewTitle?.text = dateContainer.context.getString(R.string.card_manage_buy)
                textViewValue?.text = dateContainer.context.getString(R.string.card_end_date, dateText)

                dateContainer.showView()
            } else {
                dateContainer.hideView()
            }
        }
    }
}
