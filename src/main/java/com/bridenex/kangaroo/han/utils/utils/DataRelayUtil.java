package com.bridenex.kangaroo.han.utils.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Hands the version being downloaded from the screen to the download, and writes downloads. */
public class DataRelayUtil {

    /** The version the update dialog offers; its file is DSNumber/DSversion/<vsrsion>.temp, then .apk. */
    public static String vsrsion = "";

    /** Downloads the offered version into its .temp file under the external cache. */
    public static ResponseBody saveVersion(Context context, ResponseBody body) throws IOException {
        File dir = new File(context.getExternalCacheDir() + File.separator + "DSNumber" + File.separator + "DSversion");
        return writeFile(body, new File(dir, vsrsion + ".temp"));
    }

    /** Writes the body into the file (unbuffered, so all of it is on disk when the read ends). */
    public static ResponseBody writeFile(ResponseBody body, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return body;
    }
}
