package com.telrebex.application.toolkit.bl.images;

/**
 * One image of an ImageBundle: the logical name and the name of the platform resource. Creating
 * it adds it to the bundle.
 */
public class ImageResource {

    private final String m_name;
    private final String m_resourceName;

    /**
     * @param bundle the bundle it belongs to
     * @param name the logical name, e.g. "btnBlue_u"
     * @param resourceName the platform resource, e.g. "btnblue_u_android"; null means the
     *        resource has the logical name
     */
    public ImageResource(ImageBundle bundle, String name, String resourceName) {
        m_name = name;
        m_resourceName = resourceName;
        bundle.add(this);
    }

    public String getName() {
        return m_name;
    }

    public String getResourceName() {
        return m_resourceName != null ? m_resourceName : m_name;
    }
}
