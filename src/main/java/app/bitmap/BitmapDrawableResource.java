/*
 * Adapts a Glide Resource holding a Bitmap into one that hands out BitmapDrawable objects, passing
 * size, recycling and initialization through to the wrapped resource and keeping the Resources
 * needed to build each drawable.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} wrapping a {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource implements Resource, Initializable {
    private final Resources resources;
    private final Resource resource;
    private BitmapDrawableResource(Resources resources, Resource resource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.resource = Preconditions.checkNotNull(resource);
    }

    /**
     * A null resource yields null instead of an exception, so a failed decode passes straight
     * through; a null Resources still fails the constructor check.
     */
    public static Resource create(Resources resources, Resource resource) {
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, resource);
    }

    @Override
    public void recycle() {
        resource.recycle();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Builds a fresh drawable on every call, each sharing the one wrapped Bitmap; the cast
        // requires the wrapped resource to hold a Bitmap.
        return new BitmapDrawable(resources, (Bitmap) resource.get());
    }

    @Override
    public void initialize() {
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }
}
