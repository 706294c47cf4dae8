/*
 * Drives a single shared ViewRight web client through initialization, device provisioning, offline
 * key storage and HLS decryption. setup must run first because it fills the lateinit paths that
 * the init, provisioning and log-reading code rely on. boot then queues the init and provisioning
 * work on a single background thread under the shared lock. The provisioned and connected flags
 * from those steps are cached for cheap reads such as isReadyForOnlineDecrypt. decryptHLS
 * serialises on the object's monitor rather than on the lock.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.service

import android.content.Context
import com.quadenex.viewrightplayer2.eventlogger.DefaultEventLogger
import com.quadenex.viewrightplayer2.eventlogger.Logger
import com.quadenex.viewrightplayer2.hls.source.vmx.VmxOperationResult
import com.quadenex.viewrightplayer2.hls.source.vmx.getVmxDirectory
import com.quadenex.viewrightplayer2.hls.source.vmx.parseQueryParams
import com.quadenex.viewrightplayer2.hls.source.vmx.resolveNativeLibraryDir
import com.quadenex.viewrightplayer2.hls.source.vmx.runVmxOperation
import com.quadenex.viewrightplayer2.hls.source.vmx.tryWithLock
import com.quadenex.viewrightplayer2.hls.source.vmx.withLockDefaultTimeout
import com.quadenex.viewrightplayer2.hls.source.vmx.withLockTimeout
import com.quadenex.viewrightplayer2.util.LogReader
import ru.rt.video.vmxclient.viewrightwebclient.exception.ViewRightWebClientException
import ru.rt.video.vmxclient.viewrightwebclient.rightwebclient.ExtendedViewRightClientImpl
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

object VmxService {

    /**
     * Filled by setup from getVmxDirectory; it serves as the unique identifier, the VCAS settings
     * path and the folder holding vrweb_client.log, so reading it before setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appFilesPath: String
    private lateinit var nativeLibraryDir: String
    /**
     * Refreshed whenever isDeviceProvisioned queries the client, and cleared by reset.
     */
    private var cachedProvisioned: Boolean = false
        private set
    /**
     * Written by boot from the provideDevice result, by isVCASConnected, and by
     * setCachedConnected; cleared by reset.
     */
    private var cachedConnected: Boolean = false
    private var cachedOfflineReady: Boolean = false
    private const val bootAddress: String = "vmx-boot.example"
    private const val companyName: String = "ExampleOperator"
    /**
     * One-way flag: markEmulatorDetected sets it and no code here clears it, not even reset, so
     * once set every later boot returns at once.
     */
    private var emulatorDetected: Boolean = false
        private set

    /**
     * Reads only the cached flags and never queries the client, so it stays false until a boot or
     * a status check has stored true for both.
     */
    val isReadyForOnlineDecrypt: Boolean
        get() = withLockTimeout(lock, false, 20L) { isCachedProvisioned() && isCachedConnected() }

    /**
     * Replaces the default DefaultEventLogger, so log output before this call goes to the default
     * logger.
     */
    fun setup(context: Context, logger: Logger) {
        appFilesPath = context.getVmxDirectory()
        nativeLibraryDir = resolveNativeLibraryDir(context)
        client.setLogging(false)
        this.logger = logger
    }

    fun boot() {
        log("boot isEmulatorDetected $emulatorDetected")
        if (emulatorDetected) return
        // Runs on the single-thread executor, so boot returns immediately and repeated boots run
        // one after another in call order.
        executor.execute {
            withLockDefaultTimeout(lock, Unit) {
                val lastError = client.lastError
                if (client.lastError != null) {
                    logMessage("boot last error $lastError")
                }
                // takeIf yields null on success, which skips the error handling and goes straight
                // to provideDevice; on failure the branch is chosen by the exception code.
                primaryInit()
                    .also { logMessage("boot primaryInitResult result = $it") }
                    .takeIf { !it.isSuccess }
                    ?.let {
                        logMessage("boot primaryInitResult = ${it.vmxException?.code}")
                        // Every branch ends by throwing InterruptedException, which leaves the
                        // boot task before provideDevice runs, so the cached connected flag is not
                        // updated on a failed init.
                        when (it.vmxException?.code) {
                            VmxErrors.SWITCH_TO_OFFLINE_VMX_ERROR.errorCode,
                            VmxErrors.NO_CONNECTION.errorCode,
                            -> {
                                // Offline fallback: the client is switched to offline mode and a
                                // provisioning attempt is made; a failure here is only logged.
                                try {
                                    client.setOfflineMode(true)
                                    client.connectAndProvisionDevice()
                                } catch (e: ViewRightWebClientException) {
                                    logError(
                                        this@VmxService,
                                        "boot base error ${it.vmxException}", e
                                    )
                                }
                                throw InterruptedException()
                            }

                            VmxErrors.EMULATOR_DETECTED.errorCode -> {
                                markEmulatorDetected()
                                throw InterruptedException()
                            }

                            VmxErrors.BAD_STATE.errorCode,
                            VmxErrors.FAILED_COMMON_RESOURCES_INIT.errorCode
                            -> {
                                logError(
                                    this@VmxService,
                                    "primary init throw (try to reset)",
                                    it.vmxException
                                )
                                // The reset is skipped if the emulator flag is already set.
                                if (!isEmulatorDetected()) {
                                    reset()
                                }
                                throw InterruptedException()
                            }

                            else -> {
                                logError(this@VmxService, "primary init throw ", it.vmxException!!)
                                reset()
                                throw InterruptedException()
                            }
                        }
                    }

                // Provisioning status is cached inside isDeviceProvisioned, and connection status
                // is cached here from the overall result.
                provideDevice().apply {
                    cachedConnected = isSuccess
                    logMessage("boot provideResult $this")
                }
                // This check queries the client again and overwrites both cached flags with fresh
                // values.
                logMessage("boot isDeviceConnectedAndProvisioned  ${isDeviceConnectedAndProvisioned()}")
            }
        }
    }

    fun enableOfflineMode() {
        withLockDefaultTimeout(lock, 20L) {
            client.setOfflineMode(true)
        }
    }

    fun disableOfflineMode() {
        client.setOfflineMode(false)
    }

    /**
     * Example: for a key URL ending in "?r=123", assetId is "123"; if that id is already in
     * storedAssetIdsList, a result with no exception comes back without taking the lock.
     */
    internal fun storeOfflineKey(key: String): VmxOperationResult {
        log("try to storeOfflineKey $key")
        /**
         * try to parse and check if it was saves
         * if failed - try to store again
         * if success - skip to save
         */
        try {
            val queryParams = URL(key).parseQueryParams()
            val assetId = queryParams["r"]
            log("storeOfflineKey parsed assetId = $assetId")
            val isAlreadySave = client.storedAssetIdsList.contains(assetId)
            log("storeOfflineKey isAlreadySave = $isAlreadySave")
            if (isAlreadySave) {
                return VmxOperationResult()
            }
        } catch (e: ViewRightWebClientException) {
        }

        // The result passed here carries an "internalError" exception with code -1 as the fallback
        // value for tryWithLock.
        return tryWithLock(lock, VmxOperationResult(ViewRightWebClientException("internalError", -1))) {
            // This check also refreshes both cached flags; when the device is not ready, a result
            // with no exception is returned and nothing is stored.
            if (isDeviceConnectedAndProvisioned()) {
                runVmxOperation {
                    client.storeOfflineKey(key).also { logMessage("success storeOfflineKey $key") }
                }
            } else {
                // ignore errors if Vmx isn't initialized
                VmxOperationResult()
            }
        }
    }


    /**
     * Dumps the native log tail and the full status string before the error, so one error entry
     * triggers extra client queries through toString.
     */
    fun logError(service: VmxService, errorMessage: String, throwable: Throwable) {
        logger.logDebug("ViewRightWebClient: ", service.readLogFile())
        logger.logDebug("ViewRightWebClient: ", service.toString())
        logger.logError("ViewRightWebClient: ", errorMessage, throwable)
    }

    private fun primaryInit(): VmxOperationResult {
        return initializeClient()
    }

    /**
     * An already provisioned device only has its VCAS connection checked; otherwise it is
     * provisioned first, and a provisioning failure is returned without a connection check.
     */
    private fun provideDevice(): VmxOperationResult {
        if (isDeviceProvisioned()) { // Device already provisioned
            return runVmxOperation {
                client.checkVCASConnection()
            }
        } else { // First device run
            val deviceProvisioning = runVmxOperation {
                client.connectAndProvisionDevice()
            }
            return if (deviceProvisioning.isSuccess) {
                runVmxOperation {
                    client.checkVCASConnection()
                }
            } else deviceProvisioning
        }
    }

    /**
     * The four client calls run in this order; the first ViewRightWebClientException stops the
     * rest and is wrapped in the returned result.
     */
    private fun initializeClient(): VmxOperationResult {
        try {
            log("primaryInit")
            log("primaryInit initializeCommonResources")
            client.initializeCommonResources()
            log("primaryInit verifyHandshake")
            client.verifyHandshake()
            log("primaryInit setUniqueIdentifier")
            client.setUniqueIdentifier(appFilesPath)
            log("primaryInit setVCASCommunicationHandlerSettings")
            client.setVCASCommunicationHandlerSettings(bootAddress, appFilesPath, companyName)
        } catch (e: ViewRightWebClientException) {
            log("primaryInitInternal $e")
            return VmxOperationResult(e)
        }
        return VmxOperationResult()
    }

    /**
     * Has the side effect of updating cachedProvisioned with the answer.
     */
    private fun isDeviceProvisioned(): Boolean {
        return client.isDeviceProvisioned(
            bootAddress,
            appFilesPath,
            companyName
        ).also { cachedProvisioned = it }
    }

    private fun isVCASConnected(): Boolean {
        return client.isVCASConnected().also { cachedConnected = it }
    }

    /**
     * The client is a shared INSTANCE, also handed out by getClient, so reset and offline-mode
     * changes here affect every holder.
     */
    private val client = ExtendedViewRightClientImpl.INSTANCE
    private var logger: Logger = DefaultEventLogger()
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Short-circuits, so when the device is not provisioned isVCASConnected is never called and
     * cachedConnected keeps its old value.
     */
    internal fun isDeviceConnectedAndProvisioned(): Boolean =
        isDeviceProvisioned() && isVCASConnected()

    /**
     * Shared with outside code through getLock; boot, storeOfflineKey, enableOfflineMode and
     * isReadyForOnlineDecrypt all take it.
     */
    private val lock = ReentrantLock()

    /**
     * Clears all three cached flags after resetting the client, but leaves emulatorDetected as it
     * is.
     */
    fun reset() {
        log("reset")
        client.reset()
        cachedProvisioned = false
        cachedConnected = false
        cachedOfflineReady = false
    }

    fun logMessage(msg: String) {
        log(msg)
    }

    private fun log(msg: String) {
        logger.logDebug("ViewRightWebClient: ", msg)
    }

    /**
     * Reads the tail of vrweb_client.log from appFilesPath and returns a fixed notice when an
     * IOException occurs.
     */
    private fun readLogFile(): String {
        return try {
            LogReader("$appFilesPath/vrweb_client.log").readTail()
        } catch (e: IOException) {
            "Empty or not found file vrweb_client.log"
        }
    }

    /**
     * Each field starts as "none", and the first exception stops filling, so the later fields stay
     * "none". The real checks also rewrite the cached flags, so the cached values printed after
     * them match when both checks succeed.
     */
    override fun toString(): String {
        var clientStatus = "none"
        var vmxVersion = "none"
        var lastErrorMessage = "none"
        var realIsDeviceProvided = "none"
        var realIsConnected = "none"
        try {
            clientStatus = client.clientStatus.toString()
            vmxVersion = client.vmxVersion
            val lastError = client.lastError
            if (lastError != null) {
                lastErrorMessage = lastError.localizedMessage
            }
            realIsDeviceProvided = isDeviceProvisioned().toString()
            realIsConnected = isVCASConnected().toString()
        } catch (e: Exception) {
            //ignore
        }
        return "Vmx service {" +
                "appFilesPath = $appFilesPath" +
                ", nativeLibraryDir = $nativeLibraryDir" +
                ", bootAddress = $bootAddress" +
                ", companyName = $companyName" +
                ", vmxVersion = $vmxVersion" +
                ", clientStatus = $clientStatus" +
                ", lastErrorMessage = $lastErrorMessage" +

                ", realIsDeviceProvided = $realIsDeviceProvided" +
                ", cachedIsDeviceProvided = $cachedProvisioned" +

                ", realIsConnected = $realIsConnected" +
                ", cachedIsConnected = $cachedConnected" +
                ", isEmulatorDetected = $emulatorDetected" +
                "}"
    }

    fun decryptHLS(
        buffer: ByteArray,
        length: Long,
        method: String,
        encryptionKeyUri: String,
        encryptionIv: ByteArray
    ): Int {
        // Locks the object's monitor, not the ReentrantLock, so decrypt calls exclude one another
        // but can run during boot or storeOfflineKey.
        synchronized(this) {
            return client.decryptHLS(
                buffer,
                length,
                method,
                encryptionKeyUri,
                encryptionIv
            )
        }
    }

    fun getVmxVersion(): String = client.vmxVersion

    /**
     * Lets outside code take the same lock that guards boot and key storage.
     */
    fun getLock(): ReentrantLock = lock
    fun getClient(): ExtendedViewRightClientImpl = client
    fun isEmulatorDetected(): Boolean = emulatorDetected
    fun isCachedConnected(): Boolean = cachedConnected
    fun isCachedProvisioned(): Boolean = cachedProvisioned
    /**
     * Lets callers overwrite the cached connection state that isReadyForOnlineDecrypt reads.
     */
    fun setCachedConnected(isConnected: Boolean) {
        cachedConnected = isConnected
    }

    fun markEmulatorDetected() {
        emulatorDetected = true
    }
}
