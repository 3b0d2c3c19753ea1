package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.HasImage;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.ImageDataModel;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A component showing an image: the binary attribute bound with addField is read from the
 * component's current row and decoded into an image, or an image is set directly. An image control
 * bound to the component shows it.
 */
public class ImageComponent extends Component implements ImageDataModel, HasImage
{
	private IImage m_image;
	private String m_value;

	/**
	 * @param application the owning application
	 * @param name the component's name
	 */
	public ImageComponent(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * Takes the encoded (base64) image data of the bound binary attribute and decodes it. Empty
	 * or undecodable data leaves no image; the failure is logged.
	 * @param value the encoded image data, may be null
	 */
	@Override
	public void setValue(String value)
	{
		super.setValue(value);
		m_value = value;

		IImage image = null;
		if (!isEmpty(value))
		{
			try
			{
				byte[] data = Platform.parseBase64String(value);
				if (data != null && data.length > 0)
				{
					image = getApplication().createImageFromBytes(data);
				}
			}
			catch (Exception e)
			{
				getLog().println(70, "Cannot decode the image of " + getName(), e);
			}
		}
		setImage(image);
	}

	/**
	 * @return the encoded image data last taken from the row, or null
	 */
	@Override
	public String getValue()
	{
		return m_value;
	}

	public IImage getImage()
	{
		return m_image;
	}

	/**
	 * Sets the image; listeners get a value event when it changes.
	 * @param image the image, may be null
	 */
	public void setImage(IImage image)
	{
		if (m_image != image)
		{
			m_image = image;
			fireModelChangeEvent(0);
		}
	}
}
