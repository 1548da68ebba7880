/*
 * Decodes a ParcelFileDescriptor into a Glide Bitmap resource by handing the work to a
 * Downsampler. Before the Downsampler's own check, it adds a device check that refuses files above
 * a size limit on certain manufacturers. The decode and handles overrides forward to public
 * methods of the same shape, so those methods can also be called directly.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public final class ParcelFileDescriptorDecoder  implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    private final Downsampler decoder;

    public ParcelFileDescriptorDecoder(Downsampler decoder) {
        this.decoder = decoder;
    }
    /**
     * The limit works out to 512 * 1024 * 1024 = 536,870,912 bytes. A file of exactly that size
     * still passes, and on any other manufacturer every size passes.
     */
    private boolean isWithinSizeLimit(ParcelFileDescriptor resource) {
        // The manufacturer comparison ignores case, so "honor" and "Honor" both match.
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            // On Huawei and Honor devices, only files up to 512 MB are handled.
            return resource.getStatSize() <= 512 * 1024 * 1024L;
        }
        return true;
    }
    @Override
    public Resource decode(ParcelFileDescriptor source, int width, int height, Options options) throws IOException {
        return decodeFileDescriptor(source, width, height, options);
    }

    @Override
    public boolean handles(ParcelFileDescriptor source, Options options) {
        return handlesFileDescriptor(source, options);
    }
    public Resource decodeFileDescriptor(ParcelFileDescriptor source, int width, int height, Options options) throws IOException {
        return decoder.decode(source, width, height, options);
    }

    public boolean handlesFileDescriptor(ParcelFileDescriptor source, Options options) {
        // The size check runs first, so a file over the limit is turned down without consulting
        // the Downsampler.
        return isWithinSizeLimit(source) && decoder.handles(source);
    }
}
