package com.quadenex.viewrightplayer2.util.logger;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One log file under "<storage root>/Quadenex". Both file methods are synchronized on the single
 * instance, so writes from different threads do not interleave.
 */
public class DebugLogger {

    public static String customStorageRoot = null;
    /**
     * Created during class initialization, which runs before any outside assignment to
     * customStorageRoot can take effect. The constructor therefore always resolves the default
     * root, and a custom root applies only to later calls.
     */
    private static volatile DebugLogger instance = new DebugLogger();
    private String fileName;
    private SimpleDateFormat dateFormat;
    private boolean enabled = true;

    protected DebugLogger() {
        this("Debug.log");
    }

    private DebugLogger(String fileName) {
        this.fileName = fileName;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        // The delete runs before the first write, so the start line lands in a freshly created
        // file.
        deleteLogFile();
        writeLogLine(getClass().getName(), "---------------- Start logging ------------------");
    }

    private static String getStorageRoot() {
        if (customStorageRoot != null) {
            return customStorageRoot;
        }

        // If the external storage root is not writable, it falls back to the public Documents
        // folder.
        File storage = Environment.getExternalStorageDirectory();
        if (storage.canWrite()) {
            return storage.getAbsolutePath();
        } else {
            // DIRECTORY_DOCUMENTS exists only from API 19. Older levels use the same folder name
            // as a literal.
            if (Build.VERSION.SDK_INT >= 19) {
                return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            } else {
                return Environment.getExternalStoragePublicDirectory("Documents").getAbsolutePath();
            }
        }
    }

    // Writes the line only when the log file has just been created by this call.
    private synchronized void writeLogLine(String tag, String text) {
        if (!enabled)
            return;
        File root = new File(getStorageRoot() + "/Quadenex");
        if (!root.exists()) {
            // mkdir creates only the last path segment and its result is ignored. A failure
            // surfaces as an IOException from createNewFile.
            root.mkdir();
        }
        File reportFile = new File(root, fileName);
        boolean fileOk = false;
        if (!reportFile.exists()) {
            try {
                fileOk = reportFile.createNewFile();
            } catch (IOException e) {
                Log.d("DebugLogger", "Error: " + e);
                // After one failed create, every later call returns at the enabled check.
                enabled = false;
            }
        }
        if (enabled && fileOk) {
            BufferedWriter buf;
            try {
                // The second argument opens the file in append mode, so earlier lines are kept.
                buf = new BufferedWriter(new FileWriter(reportFile, true));
                buf.append(dateFormat.format(new Date()))
                        .append(": ")
                        .append(tag)
                        .append(": ")
                        .append(text);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                Log.d("DebugLogger", "Error: " + e);
            }
        }
    }

    private synchronized void deleteLogFile() {
        File root = new File(getStorageRoot() + "/Quadenex");
        if (!root.exists()) {
            return;
        }
        File toDelete = new File(root, fileName);
        if (toDelete.exists()) {
            toDelete.delete();
        }
    }

}
