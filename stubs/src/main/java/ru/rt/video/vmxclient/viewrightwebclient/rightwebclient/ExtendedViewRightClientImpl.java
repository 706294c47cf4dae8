// Stand-in for the ViewRight web client SDK (ru.rt.video.vmxclient, a native device SDK no registry serves): only the members VmxService calls.
// It makes no key (keys come from the key URI or the offline key store), and decryptHLS runs only after the emulator check passed.
package ru.rt.video.vmxclient.viewrightwebclient.rightwebclient;

import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ru.rt.video.vmxclient.viewrightwebclient.exception.ViewRightWebClientException;

public final class ExtendedViewRightClientImpl {

    public static final ExtendedViewRightClientImpl INSTANCE = new ExtendedViewRightClientImpl();

    private static final int NO_CONNECTION = 1;
    private static final int STORE_FILE_DOES_NOT_EXIST = 15;
    private static final int KEY_VALIDATION = 38;
    private static final int BAD_STATE = 50;
    private static final int EMULATOR_DETECTED = 59;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private boolean logging;
    private boolean offlineMode;
    private boolean resourcesInitialized;
    private boolean emulatorDetected;
    private boolean handshakeVerified;
    private boolean connected;
    private String deviceId;
    private String bootAddress;
    private String storePath;
    private String companyName;
    private ViewRightWebClientException lastError;
    private final Map<String, byte[]> onlineKeys = new HashMap<>();

    private ExtendedViewRightClientImpl() {
    }

    public synchronized void setLogging(boolean enabled) {
        logging = enabled;
    }

    public synchronized ViewRightWebClientException getLastError() {
        return lastError;
    }

    public synchronized void setOfflineMode(boolean offline) {
        offlineMode = offline;
    }

    public synchronized void initializeCommonResources() throws ViewRightWebClientException {
        if (emulatorDetected || isEmulator()) {
            emulatorDetected = true;
            throw fail("emulator detected", EMULATOR_DETECTED);
        }
        resourcesInitialized = true;
    }

    public synchronized void verifyHandshake() throws ViewRightWebClientException {
        requireState(resourcesInitialized, "common resources are not initialized");
        handshakeVerified = true;
    }

    public synchronized void setUniqueIdentifier(String path) throws ViewRightWebClientException {
        requireState(resourcesInitialized, "common resources are not initialized");
        File idFile = new File(path, "vmx_device_id");
        try {
            if (!idFile.exists()) {
                writeFile(idFile, UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            }
            deviceId = new String(Files.readAllBytes(idFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw fail("unique identifier: " + e.getMessage(), STORE_FILE_DOES_NOT_EXIST);
        }
    }

    public synchronized void setVCASCommunicationHandlerSettings(String address, String path, String company)
            throws ViewRightWebClientException {
        requireState(handshakeVerified, "handshake is not verified");
        bootAddress = address;
        storePath = path;
        companyName = company;
    }

    public synchronized void connectAndProvisionDevice() throws ViewRightWebClientException {
        requireState(bootAddress != null && deviceId != null, "VCAS settings are not set");
        if (offlineMode) {
            throw fail("offline mode: cannot reach " + bootAddress, NO_CONNECTION);
        }
        checkVCASConnection();
        try {
            writeFile(provisioningRecord(storePath),
                    (bootAddress + "\n" + companyName + "\n" + deviceId).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw fail("provisioning record: " + e.getMessage(), STORE_FILE_DOES_NOT_EXIST);
        }
    }

    public synchronized boolean isDeviceProvisioned(String address, String path, String company) {
        File record = provisioningRecord(path);
        if (!record.exists()) {
            return false;
        }
        try {
            String[] lines = new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8).split("\n");
            return lines.length == 3 && lines[0].equals(address) && lines[1].equals(company);
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean isVCASConnected() {
        return connected && !offlineMode;
    }

    public synchronized void checkVCASConnection() throws ViewRightWebClientException {
        requireState(bootAddress != null, "VCAS settings are not set");
        connected = false;
        if (offlineMode) {
            throw fail("offline mode", NO_CONNECTION);
        }
        Uri boot = Uri.parse(bootAddress.contains("://") ? bootAddress : "https://" + bootAddress);
        int port = boot.getPort() != -1 ? boot.getPort() : ("http".equals(boot.getScheme()) ? 80 : 443);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(boot.getHost(), port), CONNECT_TIMEOUT_MS);
            connected = true;
        } catch (IOException | IllegalArgumentException e) {
            throw fail("cannot reach " + bootAddress + ": " + e, NO_CONNECTION);
        }
    }

    public synchronized List<String> getStoredAssetIdsList() {
        List<String> ids = new ArrayList<>();
        File[] files = storePath == null ? null : keyStore().listFiles();
        if (files != null) {
            for (File file : files) {
                ids.add(file.getName());
            }
        }
        return ids;
    }

    public synchronized void storeOfflineKey(String keyUri) throws ViewRightWebClientException {
        requireState(storePath != null && isDeviceProvisioned(bootAddress, storePath, companyName) && isVCASConnected(),
                "device is not provisioned or not connected");
        String assetId = Uri.parse(keyUri).getQueryParameter("r");
        if (assetId == null || assetId.isEmpty()) {
            throw fail("no asset id in " + keyUri, KEY_VALIDATION);
        }
        byte[] key = fetchKey(keyUri);
        try {
            writeFile(new File(keyStore(), assetId), key);
        } catch (IOException e) {
            throw fail("key store: " + e.getMessage(), STORE_FILE_DOES_NOT_EXIST);
        }
    }

    public synchronized void reset() {
        resourcesInitialized = false;
        handshakeVerified = false;
        connected = false;
        lastError = null;
        onlineKeys.clear();
    }

    public synchronized String getClientStatus() {
        boolean provisioned = storePath != null && isDeviceProvisioned(bootAddress, storePath, companyName);
        return "ClientStatus(isProvisioned=" + provisioned + ", companyName=" + companyName
                + ", offlineMode=" + offlineMode + ", connected=" + connected + ")";
    }

    public String getVmxVersion() {
        return "stand-in";
    }

    /**
     * Decrypts the whole 16-byte blocks of buffer[0, length) in place with AES-128-CBC and the
     * given IV, and returns how many bytes it decrypted.
     */
    public int decryptHLS(byte[] buffer, long length, String method, String keyUri, byte[] iv)
            throws ViewRightWebClientException {
        byte[] key;
        synchronized (this) {
            requireState(resourcesInitialized && handshakeVerified && !emulatorDetected, "client is not initialized");
            if (!"AES-128-CBC".equals(method)) {
                throw fail("unsupported method " + method, KEY_VALIDATION);
            }
            key = offlineMode ? storedKey(keyUri) : onlineKeys.get(keyUri);
        }
        if (key == null) {
            key = fetchKey(keyUri);
            synchronized (this) {
                onlineKeys.put(keyUri, key);
            }
        }
        int blocks = (int) Math.min(length, buffer.length) / 16 * 16;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(buffer, 0, blocks, buffer, 0);
        } catch (Exception e) {
            throw fail("decrypt: " + e, KEY_VALIDATION);
        }
    }

    private byte[] storedKey(String keyUri) throws ViewRightWebClientException {
        String assetId = Uri.parse(keyUri).getQueryParameter("r");
        File file = assetId == null || storePath == null ? null : new File(keyStore(), assetId);
        if (file == null || !file.exists()) {
            throw fail("no stored key for " + keyUri, STORE_FILE_DOES_NOT_EXIST);
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw fail("key store: " + e.getMessage(), STORE_FILE_DOES_NOT_EXIST);
        }
    }

    private byte[] fetchKey(String keyUri) throws ViewRightWebClientException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(keyUri).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(CONNECT_TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[64];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    out.write(chunk, 0, read);
                }
                byte[] key = out.toByteArray();
                if (key.length != 16) {
                    throw fail("key of " + key.length + " bytes from " + keyUri, KEY_VALIDATION);
                }
                return key;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw fail("cannot fetch key " + keyUri + ": " + e, NO_CONNECTION);
        }
    }

    private File keyStore() {
        return new File(storePath, "keys");
    }

    private static File provisioningRecord(String path) {
        return new File(path, "vmx_provisioning");
    }

    private static void writeFile(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private void requireState(boolean condition, String message) throws ViewRightWebClientException {
        if (!condition) {
            throw fail(message, BAD_STATE);
        }
    }

    private synchronized ViewRightWebClientException fail(String message, int code) {
        lastError = new ViewRightWebClientException(message, code);
        return lastError;
    }

    /** The emulator check: build properties that emulators report. */
    private static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion")
                || hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.equals("vbox86")
                || product.contains("sdk") || product.contains("emulator") || product.contains("simulator")
                || String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic");
    }
}
