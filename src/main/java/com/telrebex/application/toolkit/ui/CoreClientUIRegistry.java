/*
 * A static registry with one volatile slot per kind of platform UI factory, written by its setter
 * and read by its getter. Callers such as ApplicationDevice and Border fetch the factory afresh on
 * each call instead of keeping it. Nothing is set by default, so a getter called before its setter
 * returns null.
 */
package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IBackgroundFactory;
import com.telrebex.application.toolkit.ui.platform.IBorderFactory;
import com.telrebex.application.toolkit.ui.platform.IClientUIFactory;
import com.telrebex.application.toolkit.ui.platform.IControlFactory;
import com.telrebex.application.toolkit.ui.platform.IOverlayFactory;
import com.telrebex.application.toolkit.ui.platform.IPanelFactory;

/**
 * Holds the platform's UI factories. The platform host registers them once at start-up (on
 * Android, AndroidClient.onCreate); the toolkit looks them up on every use, so a factory
 * registered later replaces the earlier one everywhere.
 */
public final class CoreClientUIRegistry
{
	/**
	 * Volatile, so a factory stored by one thread is seen by every other thread without locking;
	 * each slot is a single reference read or written in one step.
	 */
	private static volatile IClientUIFactory s_clientUIFactory;
	private static volatile IPanelFactory s_panelFactory;
	private static volatile IControlFactory s_controlFactory;
	private static volatile IBackgroundFactory s_backgroundFactory;
	private static volatile IBorderFactory s_borderFactory;
	private static volatile IOverlayFactory s_overlayFactory;

	private CoreClientUIRegistry()
	{
	}

	public static IClientUIFactory getClientUIFactory()
	{
		return s_clientUIFactory;
	}

	public static void setClientUIFactory(final IClientUIFactory factory)
	{
		s_clientUIFactory = factory;
	}

	public static IPanelFactory getPanelFactory()
	{
		return s_panelFactory;
	}

	public static void setPanelFactory(final IPanelFactory factory)
	{
		s_panelFactory = factory;
	}

	public static IControlFactory getControlFactory()
	{
		return s_controlFactory;
	}

	public static void setControlFactory(final IControlFactory factory)
	{
		s_controlFactory = factory;
	}

	public static IBackgroundFactory getBackgroundFactory()
	{
		return s_backgroundFactory;
	}

	public static void setBackgroundFactory(final IBackgroundFactory factory)
	{
		s_backgroundFactory = factory;
	}

	/**
	 * Border.createSimpleBorder calls through this result without a null check, so borders can
	 * only be made once this factory is set.
	 */
	public static IBorderFactory getBorderFactory()
	{
		return s_borderFactory;
	}

	public static void setBorderFactory(final IBorderFactory factory)
	{
		s_borderFactory = factory;
	}

	public static void setOverlayFactory(final IOverlayFactory factory)
	{
		s_overlayFactory = factory;
	}
}
