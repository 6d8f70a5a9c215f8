/*
 * Static file helpers; the private constructor keeps the class from being instantiated.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies every byte of source into target, replacing what target held.
     */
    public static void copy(File source, File target) throws IOException {
        // The input stream opens first, so a missing source throws before target is created or
        // truncated. Both streams close even if a read or write fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Only the bytes actually read are written, so a 10000-byte file is written as 8192
            // bytes and then 1808.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
