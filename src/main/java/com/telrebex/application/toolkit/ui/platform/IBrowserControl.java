/*
 * Browser peer whose content is read and set per content type, with start and stop.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IBrowserControl extends IHeavyweightControl
{
    public Object getContent(int contentType);

    public void setContent(int contentType, Object content);

    public void start();

    public void stop();
}
