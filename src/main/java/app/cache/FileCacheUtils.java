/*
 * Works with files in the app's external cache directory: wiping it recursively, saving a Bitmap
 * as a JPEG, and encoding a list of image files into a GIF. Progress for each frame and the final
 * GIF path are reported through GifEncodeListener. The GIF and JPEG helpers create the cache
 * directory when it is missing. clearCache removes the directory itself as well as its contents.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.garteto.jalvodor.DemoApplication;
import com.waynejo.androidndkgif.GifEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCacheUtils {
    private static final String LOG_TAG = "FileCacheUtils";

    public static void clearCache() {
        File cacheDir = DemoApplication.getAppContext().getExternalCacheDir();
        deleteRecursive(cacheDir);
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
     * directory. Only the result for the top entry is returned, and failures on children are only
     * logged.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            String list[] = fileOrDirectory.list();
            // list() returns null when the directory cannot be read. The loop is then skipped, but
            // the final delete is still attempted.
            if(list != null) {
                for (int i = 0; i < list.length; i++) {
                    File child = new File(fileOrDirectory, list[i]);
                    boolean ret = deleteRecursive(child);
                    Log.d(LOG_TAG, "delete file:" + list[i] + " = " + ret);
                }
            }
        }

        return fileOrDirectory.delete();
    }

    /**
     *  转化成GIF
     */
    public static void encodeGif(String fileName, List<String> list, int durationMs, int width, int height, GifEncodeListener listener) {
        GifEncoder gifEncoder = new GifEncoder();
        File saveFile;
        File cacheDir = DemoApplication.getAppContext().getExternalCacheDir();
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        saveFile = new File(cacheDir, fileName + ".gif");
        Log.d(LOG_TAG, "gif save to path:" + saveFile.getPath());
        try {
            gifEncoder.init(width, height, saveFile.getPath(), GifEncoder.EncodingType.ENCODING_TYPE_FAST);
            for (int i = 0;i < list.size(); i++) {
                String path = list.get(i);

                Bitmap videoFrameBitmap;
                // Each frame is decoded at full size from its path, and every frame gets the same
                // durationMs.
                videoFrameBitmap = BitmapFactory.decodeFile(path);
                boolean ret = gifEncoder.encodeFrame(videoFrameBitmap, durationMs);
                Log.d(LOG_TAG, "encodeFrame("+(i+1)+"/"+list.size()+") : " + ret);
                // The index is zero-based, so for three files the listener sees (0,3), (1,3) and
                // (2,3).
                if(listener != null) {
                    listener.onFrameEncoded(i, list.size());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing and onGifSaved run in finally, so the listener receives the path even when
            // init or a frame threw and the loop stopped early.
            gifEncoder.close();
            if(listener != null) {
                listener.onGifSaved(saveFile.getPath());
            }
        }

    }
    public static File saveBitmapToCache(Bitmap b) {
        String filename = System.currentTimeMillis() + ".jpg";
        File cacheDir = DemoApplication.getAppContext().getExternalCacheDir();
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File cameraFile  = new File(cacheDir, filename);
        OutputStream fout = null;
        try {
            fout = new FileOutputStream(cameraFile);
            // The JPEG is written at quality 80 to a file named after the current time in
            // milliseconds.
            b.compress(Bitmap.CompressFormat.JPEG, 80, fout);
            fout.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The File is returned even when writing failed, so callers may get a path to a missing or
        // partial file.
        return cameraFile;
    }
    public interface GifEncodeListener {
        void onFrameEncoded(int current, int total);
        void onGifSaved(String path);
    }
}
