package com.tordaria.zabava.interactors.offline.sync

import android.content.Context

/**
 * Only holds the given Context and declares nothing else.
 */
class OfflinePositionSyncServiceDispatcher(val context: Context)
