/*
 * Turns a Serializable object into a text string and back: Java object serialization produces the
 * bytes, and each byte is written as two letters from 'a' to 'p', high nibble first. A null object
 * serializes to an empty string, and an empty or null string deserializes to null, so the pair
 * round-trips. Any failure on either side is rethrown as IOException keeping the cause.
 */
package ru.rt.video.app.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    public static Object deserialize(String str) throws IOException {
        if (str == null || str.length() == 0)
            return null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decodeBytes(str));
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return objectInputStream.readObject();
        } catch (Exception e) {
            throw new IOException("Deserialization error: " + e.getMessage(), e);
        }
    }

    public static String serialize(Serializable obj) throws IOException {
        if (obj == null) return "";
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            // Closing flushes the object stream's buffered data into the byte array; reading the
            // array before close could miss trailing bytes.
            objectOutputStream.close();
            return encodeBytes(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            throw new IOException("Serialization error: " + e.getMessage(), e);
        }
    }

    private static String encodeBytes(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // The mask keeps sign extension out, so byte -1 gives nibbles 15 and 15, written "pp",
            // and 0x3C gives "dm".
            stringBuilder.append((char) (((b >> 4) & 0xF) + ((int) 'a')));
            stringBuilder.append((char) ((b & 0xF) + ((int) 'a')));
        }
        return stringBuilder.toString();
    }

    private static byte[] decodeBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }
}
