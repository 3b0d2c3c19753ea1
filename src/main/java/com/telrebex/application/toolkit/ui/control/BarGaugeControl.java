/*
 * Draws a bar gauge on a canvas by handing all drawing and settings to an inner
 * LightweightBarGaugeControl painter. The constructor creates the painter with a white rectangle
 * background, and paint asks it to draw over the whole canvas area. Every setter and getter, the
 * data model and the visual style are passed straight to the painter, so the gauge state lives
 * there rather than in this control.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/** Represents a visual control for a bar gauge */
public class BarGaugeControl extends CanvasControl {
	/**
	 * Created once in the constructor; every gauge property below is read from or written to it.
	 */
	LightweightBarGaugeControl m_painter = null;

	public BarGaugeControl(UIApplication application, String name) {
		super(application, name);
		m_painter = new LightweightBarGaugeControl(application, name + "_painter", true);
		// White stays the background until setBackground replaces it, since getBackground reads
		// the painter's value.
		m_painter.setBackground(Background.createColorRectangleBackground(ApplicationColors.White));
	}

	@Override
	public void paint(int width, int height, IGraphics canvas) {
		// The painter draws from 0,0 across the full width and height the canvas supplies, so the
		// gauge fills the whole control.
		m_painter.paintInRect(0, 0, width, height, canvas);
	}

	/**
	 * Left empty, so this control writes no value back to its model.
	 */
	@Override
	protected void setModelValueFromControl(int oldValue) {
		// Nothing to do in this implementation
	}

	public final void setHorzMargin(int value) {
		m_painter.setHorzMargin(value);
	}

	public void addMark(float mark) {
		m_painter.addMark(mark);
	}

	public void clearAllMarks() {
		m_painter.clearAllMarks();
	}

	public void hideSecondValue() {
		m_painter.hideSecondValue();
	}

	public final Background getBackground() {
		return m_painter.getBackground();
	}

	public final Background getDisabledBackground() {
		return m_painter.getDisabledBackground();
	}

	public final Background getFocusedBackground() {
		return m_painter.getFocusedBackground();
	}

	/**
	 * Sizing is measured by the painter, which holds the text, label font and margin set through
	 * this control.
	 */
	@Override
	public Dimension getPreferredDimensionsWithoutBorder(IFontMetrics fontMetrics) {
		return m_painter.getPreferredDimensionsWithoutBorder(fontMetrics);
	}

	public final void setBackground(Background value) {
		m_painter.setBackground(value);
	}

	/**
	 * The model is given to the painter rather than to this control's superclass, so model values
	 * reach the object that draws them.
	 */
	@Override
	public void setDataModel(DataModel dataModel) throws DataSourceException {
		m_painter.setDataModel(dataModel);
	}

	public final void setDisabledBackground(Background value) {
		m_painter.setDisabledBackground(value);
	}

	public void setFirstBarBackground(Background value) {
		m_painter.setFirstBarBackground(value);
	}

	public final void setFocusedBackground(Background value) {
		m_painter.setFocusedBackground(value);
	}

	public final void setInnerBorderColor(ApplicationColor value) {
		m_painter.setInnerBorderColor(value);
	}

	public final void setLabelFont(ApplicationFont value) {
		m_painter.setLabelFont(value);
	}

	public final void setLabelForeColor(ApplicationColor value) {
		m_painter.setLabelForeColor(value);
	}

	public final void setMarksColor(ApplicationColor value) {
		m_painter.setMarksColor(value);
	}

	public void setSecondBarBackground(Background value) {
		m_painter.setSecondBarBackground(value);
	}

	public void setSecondValue(float value) {
		m_painter.setSecondValue(value);
	}

	public void setText(String value) {
		m_painter.setText(value);
	}

	public void setValue(float value) {
		m_painter.setValue(value);
	}

	/**
	 * Visual styles go to the painter, since it holds the backgrounds and colours that are drawn.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle) {
		m_painter.setVisualStyle(visualStyle);
	}
}
