/*
 * Declares member-injection entry points: a component implementing it fills the injected fields of
 * an already created service or receiver that is passed to the matching inject overload.
 */
package com.tordaria.zabava.dagger.v2

import com.tordaria.zabava.interactors.offline.download.DownloadDrmService
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncService
import com.tordaria.zabava.receiver.UpdateAppReceiver
import com.tordaria.zabava.utils.timesync.TimeChangedReceiver

interface CoreAppComponent {
    fun inject(service: OfflinePositionSyncService)
    fun inject(service: DownloadDrmService)
    fun inject(receiver: TimeChangedReceiver)
    fun inject(receiver: UpdateAppReceiver)
}
