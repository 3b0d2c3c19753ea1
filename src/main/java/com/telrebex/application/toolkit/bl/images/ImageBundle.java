package com.telrebex.application.toolkit.bl.images;

import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A set of images for one platform or look. A subclass lists its images in initialize(), each as
 * an ImageResource that maps the logical name the application uses to the name of the platform's
 * resource.
 */
public abstract class ImageBundle {

    private final IHashtable m_resources = Platform.createHashtable();

    /**
     * @param name the bundle's name, the fully qualified name of its class (nothing asks for it)
     */
    protected ImageBundle(String name) {
    }

    /**
     * Creates the bundle's ImageResources.
     */
    public abstract void initialize();

    /**
     * Called by ImageResource. A later entry for the same logical name replaces an earlier one.
     */
    void add(ImageResource resource) {
        synchronized (m_resources) {
            m_resources.putItem(resource.getName(), resource);
        }
    }

    /**
     * @return the resource registered under the logical name, or null
     */
    public ImageResource getResource(String name) {
        synchronized (m_resources) {
            return (ImageResource) m_resources.getItem(name);
        }
    }

    /**
     * Creates the image the logical name stands for in this bundle.
     *
     * @return the image, or null when the bundle has no such name or the platform has no such
     *         resource
     */
    public IImage resolve(String name) {
        ImageResource resource = getResource(name);
        return resource == null ? null : UIPlatform.createImageFromBundle(this, resource.getResourceName());
    }
}
