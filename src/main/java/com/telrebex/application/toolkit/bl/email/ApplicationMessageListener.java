/*
 * Callback pair that ApplicationEmailManager invokes on each registered listener, passing itself
 * and the platform message.
 */
package com.telrebex.application.toolkit.bl.email;

import com.telrebex.application.toolkit.ui.platform.email.IMessage;

public interface ApplicationMessageListener {
	public void onAddFromApplication(ApplicationEmailManager application, IMessage message);
	public void onAddToApplication(ApplicationEmailManager application, IMessage message);
}
