package com.telrebex.application.toolkit.ui.platform;

/**
 * Platform peer of a toolkit Widget. The toolkit checks isDisposed() before every other call.
 */
public interface IWidget
{
    public void create(IWidget parent);

    public void dispose();

    public boolean isDisposed();

    public void repaint();
}
