/*
 * Platform-side factory that builds the native counterpart of each toolkit control: every method
 * takes the toolkit object and returns the matching platform interface. The panel classes in this
 * document show the calling shape with the panel factory, where the toolkit object passes itself,
 * keeps the result in m_widget and casts it back to the platform interface for type-specific
 * calls. A few creators also take an int whose values this interface does not define, so callers
 * must use values the platform implementation accepts.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.control.AnimationControl;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.BarChartControl;
import com.telrebex.application.toolkit.ui.control.BreadcrumbsControl;
import com.telrebex.application.toolkit.ui.control.BrowserControl;
import com.telrebex.application.toolkit.ui.control.ButtonControl;
import com.telrebex.application.toolkit.ui.control.CalendarControl;
import com.telrebex.application.toolkit.ui.control.CanvasControl;
import com.telrebex.application.toolkit.ui.control.Carousel;
import com.telrebex.application.toolkit.ui.control.CheckboxControl;
import com.telrebex.application.toolkit.ui.control.ChoiceControl;
import com.telrebex.application.toolkit.ui.control.DateControl;
import com.telrebex.application.toolkit.ui.control.DatePickerControl;
import com.telrebex.application.toolkit.ui.control.EditControl;
import com.telrebex.application.toolkit.ui.control.FlowBar;
import com.telrebex.application.toolkit.ui.control.GaugeControl;
import com.telrebex.application.toolkit.ui.control.HeavyweightControl;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.InteractiveImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.LightweightControl;
import com.telrebex.application.toolkit.ui.control.LightweightLabelControl;
import com.telrebex.application.toolkit.ui.control.LightweightLinkControl;
import com.telrebex.application.toolkit.ui.control.LinkControl;
import com.telrebex.application.toolkit.ui.control.MapControl;
import com.telrebex.application.toolkit.ui.control.MediaControl;
import com.telrebex.application.toolkit.ui.control.MultiChoiceControl;
import com.telrebex.application.toolkit.ui.control.MultiLineChartControl;
import com.telrebex.application.toolkit.ui.control.MultiPartImageControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.PieChartControl;
import com.telrebex.application.toolkit.ui.control.ProgressBarControl;
import com.telrebex.application.toolkit.ui.control.RadioGroup;
import com.telrebex.application.toolkit.ui.control.RangedGaugeControl;
import com.telrebex.application.toolkit.ui.control.RepeatableControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.RichTableCanvasControl;
import com.telrebex.application.toolkit.ui.control.RichTableControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.StatusControl;
import com.telrebex.application.toolkit.ui.control.SwitcherControl;
import com.telrebex.application.toolkit.ui.control.TableViewControl;
import com.telrebex.application.toolkit.ui.control.TextAreaControl;
import com.telrebex.application.toolkit.ui.control.TickerControl;
import com.telrebex.application.toolkit.ui.control.ToolBar;
import com.telrebex.application.toolkit.ui.control.VirtualTableControl;
import com.telrebex.application.toolkit.ui.control.ZoomControl;

/**
 * Each creator's first parameter is the toolkit-side owner of the widget being built, so the
 * platform object is created with access to it.
 */
public interface IControlFactory
{
	public IButtonControl createButtonControl(ButtonControl control);

	public IImageControl createImageControl(ImageControl control);

	/**
	 * Accepts any LightweightControl subclass and returns the plain ILightweightControl, which
	 * IBaseGaugeControl also extends.
	 */
	public ILightweightControl createLightweightCanvas(LightweightControl lwcontrol);

	public ICheckboxControl createCheckControl(CheckboxControl check);

	/**
	 * The lightweight and native label creators both return ILabelControl, and the two link
	 * creators both return ILinkControl, so code holding the result can drive either variant the
	 * same way.
	 */
	public ILabelControl createLightweightLabelControl(LightweightLabelControl check);
	
	public IRichLabelControl createRichLabelControl(RichLabelControl check);

	public ILabelControl createLabelControl(LabelControl label);

	public ILinkControl createLightweightLinkControl(LightweightLinkControl check);

	public ILinkControl createLinkControl(LinkControl check);

	/**
	 * The int type travels alongside the control, and its range is not defined in this interface.
	 */
	public IRepeatableControl createRepeatableControl(RepeatableControl p, int type);

	public IBackgroundButtonControl createBackgroundButtonControl(BackgroundButtonControl control);

	/**
	 * The edit and password creators take the same extra int, but the password creator accepts any
	 * HeavyweightControl instead of a dedicated control class and returns IPasswordControl.
	 */
	public IEditControl createEditControl(EditControl control, int p);

	public IPasswordControl createPasswordControl(HeavyweightControl control, int p);

	public ITextAreaControl createTextAreaControl(TextAreaControl control);

	/**
	 * Unlike the radio group, picker and multi-choice creators below, the choice creator also
	 * takes an extra int.
	 */
	public IChoiceControl createChoiceControl(ChoiceControl p, int c);

	public IRadioGroup createRadioGroup(RadioGroup p);

	public IStatusControl createStatusControl(StatusControl p);

	public IPickerControl createPickerControl(PickerControl p);

	public ITickerControl createTickerControl(TickerControl p);

	public IMultiChoiceControl createMultiChoiceControl(MultiChoiceControl p);

	public IBreadcrumbsControl createBreadcrumbsControl(BreadcrumbsControl control);

	public ICarousel createCarousel(Carousel control);

	/**
	 * Both table creators take a viewType int beside the control and return separate interface
	 * types.
	 */
	public ITableViewControl createTableViewControl(TableViewControl p, int viewType);

	public ISectionedTableControl createSectionedTableControl(SectionedTableControl p, int viewType);

	/**
	 * IGaugeControl extends IBaseGaugeControl without adding methods, so a gauge built here
	 * exposes the tracker value and the tracker and fill backgrounds; the ranged gauge has its own
	 * interface.
	 */
	public IGaugeControl createGaugeControl(GaugeControl p);

	public IRangedGaugeControl createRangedGaugeControl(RangedGaugeControl p);

	public IProgressBarControl createProgressBarControl(ProgressBarControl p);

	public IInteractiveImageControl createInteractiveImageControl(InteractiveImageControl control);

	public IMultiPartImageControl createMultiPartImageControl(MultiPartImageControl p);

	public ICanvasControl createCanvasControl(CanvasControl p);

	public ISeparatorControl createSeparator(SeparatorControl control);

	public IFlowBar createFlowBar(FlowBar bar);

	public IZoomControl createZoomControl(ZoomControl control);

	/**
	 * Rich, virtual and rich canvas tables each have their own creator and result interface, and
	 * none of them takes the view-type argument that the two table creators above use.
	 */
	public IRichTableControl createRichTableControl(RichTableControl p);

	public IVirtualTableControl createVirtualTableControl(VirtualTableControl p);

	public IRichTableCanvasControl createRichTableCanvasControl(RichTableCanvasControl p);

	public IDateControl createDateControl(DateControl bdc);

	public IDatePickerControl createDatePickerControl(DatePickerControl bdc);

	public IAnimationControl createAnimationControl(AnimationControl p);

	/**
	 * Each chart kind has its own toolkit class and its own result interface.
	 */
	public IBarChartControl createBarChartControl(BarChartControl bc);
	
	public IPieChartControl createPieChartControl(PieChartControl bc);
	
	public IMultiLineChartControl createMultiLineChartControl(MultiLineChartControl bc);

	public IBrowserControl createBrowserControl(BrowserControl bc);

	public IMediaControl createMediaControl(MediaControl mediaControl);

	public IMapControl createMapControl(MapControl mapControl);

	public IToolBar createToolBar(ToolBar control);

	/**
	 * The calendar result is an ICalendarControl, which extends IHeavyweightControl, so calendar
	 * selection, views and menus are reached through that interface after creation.
	 */
	public ICalendarControl createCalendarControl(CalendarControl control);

	public ISwitcherControl createSwitcherControl(SwitcherControl control);
}
