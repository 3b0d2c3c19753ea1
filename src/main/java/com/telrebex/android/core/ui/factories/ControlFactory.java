/*
 * Maps each toolkit control model handed in by the shared UI layer to an Android peer that
 * implements the matching platform interface. Each create method wraps the given model in a new
 * Impl instance and passes the int context along only where the Impl constructor takes it. No
 * state is kept between calls, so the methods can be called in any order and each call yields a
 * fresh peer. Several control kinds have no peer here and their methods return null, so callers
 * must handle a null result. Labels and lightweight labels share LabelControlImpl, and radio
 * groups and toolbars share ToolBarControlImpl.
 */
package com.telrebex.android.core.ui.factories;

import com.telrebex.android.core.ui.controls.AnimationControlImpl;
import com.telrebex.android.core.ui.controls.BackgroundButtonControlImpl;
import com.telrebex.android.core.ui.controls.BrowserControlImpl;
import com.telrebex.android.core.ui.controls.ButtonControlImpl;
import com.telrebex.android.core.ui.controls.CanvasControlImpl;
import com.telrebex.android.core.ui.controls.CarouselControlImpl;
import com.telrebex.android.core.ui.controls.CheckboxControlImpl;
import com.telrebex.android.core.ui.controls.ChoiceControlImpl;
import com.telrebex.android.core.ui.controls.DateControlImpl;
import com.telrebex.android.core.ui.controls.DatePickerControlImpl;
import com.telrebex.android.core.ui.controls.EditControlImpl;
import com.telrebex.android.core.ui.controls.FlowBarControlImpl;
import com.telrebex.android.core.ui.controls.GaugeControlImpl;
import com.telrebex.android.core.ui.controls.ImageControlImpl;
import com.telrebex.android.core.ui.controls.InteractiveImageControlImpl;
import com.telrebex.android.core.ui.controls.LabelControlImpl;
import com.telrebex.android.core.ui.controls.MapControlImpl;
import com.telrebex.android.core.ui.controls.PasswordControlImpl;
import com.telrebex.android.core.ui.controls.PickerControlImpl;
import com.telrebex.android.core.ui.controls.RangedGaugeControlImpl;
import com.telrebex.android.core.ui.controls.RichLabelControlImpl;
import com.telrebex.android.core.ui.controls.RichTableControlImpl;
import com.telrebex.android.core.ui.controls.SearchControlImpl;
import com.telrebex.android.core.ui.controls.SectionedTableControlImpl;
import com.telrebex.android.core.ui.controls.SeparatorControlImpl;
import com.telrebex.android.core.ui.controls.TableViewControlImpl;
import com.telrebex.android.core.ui.controls.TextAreaControlImpl;
import com.telrebex.android.core.ui.controls.ToolBarControlImpl;
import com.telrebex.android.core.ui.controls.VirtualTableControlImpl;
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
import com.telrebex.application.toolkit.ui.platform.IAnimationControl;
import com.telrebex.application.toolkit.ui.platform.IBackgroundButtonControl;
import com.telrebex.application.toolkit.ui.platform.IBarChartControl;
import com.telrebex.application.toolkit.ui.platform.IBreadcrumbsControl;
import com.telrebex.application.toolkit.ui.platform.IBrowserControl;
import com.telrebex.application.toolkit.ui.platform.IButtonControl;
import com.telrebex.application.toolkit.ui.platform.ICalendarControl;
import com.telrebex.application.toolkit.ui.platform.ICanvasControl;
import com.telrebex.application.toolkit.ui.platform.ICarousel;
import com.telrebex.application.toolkit.ui.platform.ICheckboxControl;
import com.telrebex.application.toolkit.ui.platform.IChoiceControl;
import com.telrebex.application.toolkit.ui.platform.IControlFactory;
import com.telrebex.application.toolkit.ui.platform.IDateControl;
import com.telrebex.application.toolkit.ui.platform.IDatePickerControl;
import com.telrebex.application.toolkit.ui.platform.IEditControl;
import com.telrebex.application.toolkit.ui.platform.IFlowBar;
import com.telrebex.application.toolkit.ui.platform.IGaugeControl;
import com.telrebex.application.toolkit.ui.platform.IImageControl;
import com.telrebex.application.toolkit.ui.platform.IInteractiveImageControl;
import com.telrebex.application.toolkit.ui.platform.ILabelControl;
import com.telrebex.application.toolkit.ui.platform.ILightweightControl;
import com.telrebex.application.toolkit.ui.platform.ILinkControl;
import com.telrebex.application.toolkit.ui.platform.IMapControl;
import com.telrebex.application.toolkit.ui.platform.IMediaControl;
import com.telrebex.application.toolkit.ui.platform.IMultiChoiceControl;
import com.telrebex.application.toolkit.ui.platform.IMultiLineChartControl;
import com.telrebex.application.toolkit.ui.platform.IMultiPartImageControl;
import com.telrebex.application.toolkit.ui.platform.IPasswordControl;
import com.telrebex.application.toolkit.ui.platform.IPickerControl;
import com.telrebex.application.toolkit.ui.platform.IPieChartControl;
import com.telrebex.application.toolkit.ui.platform.IProgressBarControl;
import com.telrebex.application.toolkit.ui.platform.IRadioGroup;
import com.telrebex.application.toolkit.ui.platform.IRangedGaugeControl;
import com.telrebex.application.toolkit.ui.platform.IRepeatableControl;
import com.telrebex.application.toolkit.ui.platform.IRichLabelControl;
import com.telrebex.application.toolkit.ui.platform.IRichTableCanvasControl;
import com.telrebex.application.toolkit.ui.platform.IRichTableControl;
import com.telrebex.application.toolkit.ui.platform.ISectionedTableControl;
import com.telrebex.application.toolkit.ui.platform.ISeparatorControl;
import com.telrebex.application.toolkit.ui.platform.IStatusControl;
import com.telrebex.application.toolkit.ui.platform.ISwitcherControl;
import com.telrebex.application.toolkit.ui.platform.ITableViewControl;
import com.telrebex.application.toolkit.ui.platform.ITextAreaControl;
import com.telrebex.application.toolkit.ui.platform.ITickerControl;
import com.telrebex.application.toolkit.ui.platform.IToolBar;
import com.telrebex.application.toolkit.ui.platform.IVirtualTableControl;
import com.telrebex.application.toolkit.ui.platform.IZoomControl;

public class ControlFactory implements IControlFactory
{
    /**
     * Each call builds a new AnimationControlImpl around the given model, so two calls with the
     * same model give two separate peers.
     */
    @Override
    public IAnimationControl createAnimationControl(final AnimationControl control)
    {
        return new AnimationControlImpl(control);
    }

    @Override
    public IBackgroundButtonControl createBackgroundButtonControl(final BackgroundButtonControl control)
    {
        return new BackgroundButtonControlImpl(control);
    }

    /**
     * Returns null whatever model is given, so a bar chart gets no Android peer from this factory
     * and the caller must cope with that.
     */
    @Override
    public IBarChartControl createBarChartControl(final BarChartControl control)
    {
        return null;
    }

    /**
     * Breadcrumbs also map to null, and the argument is never read.
     */
    @Override
    public IBreadcrumbsControl createBreadcrumbsControl(final BreadcrumbsControl control)
    {
        return null;
    }

    /**
     * The model goes to BrowserControlImpl unchanged, with no null check at this level.
     */
    @Override
    public IBrowserControl createBrowserControl(final BrowserControl control)
    {
        return new BrowserControlImpl(control);
    }

    /**
     * Media controls return null, the same as the chart and breadcrumb methods.
     */
    @Override
    public IMediaControl createMediaControl(final MediaControl control)
    {
        return null;
    }

    @Override
    public IButtonControl createButtonControl(final ButtonControl buttonControl)
    {
        return new ButtonControlImpl(buttonControl);
    }

    /**
     * Calendar controls return null, while the date and date picker methods below do build peers.
     */
    @Override
    public ICalendarControl createCalendarControl(final CalendarControl control)
    {
        return null;
    }

    @Override
    public ICanvasControl createCanvasControl(final CanvasControl control)
    {
        return new CanvasControlImpl(control);
    }

    @Override
    public ICheckboxControl createCheckControl(final CheckboxControl control)
    {
        return new CheckboxControlImpl(control);
    }

    /**
     * The context argument is accepted but not passed on, because ChoiceControlImpl is built from
     * the model alone. Choice controls created with different contexts are therefore constructed
     * identically.
     */
    @Override
    public IChoiceControl createChoiceControl(final ChoiceControl control, final int context)
    {
        return new ChoiceControlImpl(control);
    }

    @Override
    public IDateControl createDateControl(final DateControl control)
    {
        return new DateControlImpl(control);
    }

    @Override
    public IDatePickerControl createDatePickerControl(final DatePickerControl control)
    {
        return new DatePickerControlImpl(control);
    }

    /**
     * The peer class is chosen from the context. With 10 the result is a SearchControlImpl built
     * from the model alone, so the value is not kept. Any other value, for example 3, gives an
     * EditControlImpl that receives both the model and 3.
     */
    @Override
    public IEditControl createEditControl(final EditControl control, final int context)
    {
        // context 10 requests a search field
        if (context == 10)
        {
            return new SearchControlImpl(control);
        }
        return new EditControlImpl(control, context);
    }

    @Override
    public IImageControl createImageControl(final ImageControl control)
    {
        return new ImageControlImpl(control);
    }

    @Override
    public IInteractiveImageControl createInteractiveImageControl(final InteractiveImageControl control)
    {
        return new InteractiveImageControlImpl(control);
    }

    /**
     * Multi-part images return null, even though plain and interactive images above get peers.
     */
    @Override
    public IMultiPartImageControl createMultiPartImageControl(final MultiPartImageControl control)
    {
        return null;
    }

    @Override
    public ILabelControl createLabelControl(final LabelControl control)
    {
        return new LabelControlImpl(control);
    }

    /**
     * Lightweight canvases return null. createCanvasControl is the only method in this factory
     * that builds a CanvasControlImpl.
     */
    @Override
    public ILightweightControl createLightweightCanvas(final LightweightControl lightweight)
    {
        return null;
    }

    /**
     * Lightweight labels reuse LabelControlImpl, the class createLabelControl uses. Both label
     * kinds therefore share one Android peer type and come back as ILabelControl.
     */
    @Override
    public ILabelControl createLightweightLabelControl(final LightweightLabelControl lightweight)
    {
        return new LabelControlImpl(lightweight);
    }

    /**
     * Both link variants, the lightweight one here and the heavyweight one below, return null, so
     * no ILinkControl is ever produced.
     */
    @Override
    public ILinkControl createLightweightLinkControl(final LightweightLinkControl lightweight)
    {
        return null;
    }

    @Override
    public ILinkControl createLinkControl(final LinkControl control)
    {
        return null;
    }

    @Override
    public IMapControl createMapControl(final MapControl control)
    {
        return new MapControlImpl(control);
    }

    /**
     * Multi-choice controls return null. Only single choice gets a ChoiceControlImpl.
     */
    @Override
    public IMultiChoiceControl createMultiChoiceControl(final MultiChoiceControl control)
    {
        return null;
    }

    /**
     * Multi-line charts return null, like the bar chart and pie chart methods.
     */
    @Override
    public IMultiLineChartControl createMultiLineChartControl(final MultiLineChartControl control)
    {
        return null;
    }

    /**
     * Unlike most methods, this one takes a generic HeavyweightControl rather than a dedicated
     * model type. It forwards the context to PasswordControlImpl together with it.
     */
    @Override
    public IPasswordControl createPasswordControl(final HeavyweightControl control, final int context)
    {
        return new PasswordControlImpl(control, context);
    }

    @Override
    public IPickerControl createPickerControl(final PickerControl control)
    {
        return new PickerControlImpl(control);
    }

    @Override
    public IPieChartControl createPieChartControl(final PieChartControl control)
    {
        return null;
    }

    /**
     * Progress bars, and zoom controls below, return null without reading their argument.
     */
    @Override
    public IProgressBarControl createProgressBarControl(final ProgressBarControl control)
    {
        return null;
    }

    @Override
    public IZoomControl createZoomControl(final ZoomControl aLightweight)
    {
        return null;
    }

    /**
     * Radio groups are built as a ToolBarControlImpl with the flag true, while createToolBar uses
     * the same class with false. That boolean is the only difference between the two
     * constructions.
     */
    @Override
    public IRadioGroup createRadioGroup(final RadioGroup control)
    {
        return new ToolBarControlImpl(control, true);
    }

    /**
     * Repeatable controls return null, and the context is not read.
     */
    @Override
    public IRepeatableControl createRepeatableControl(final RepeatableControl control, final int context)
    {
        return null;
    }

    @Override
    public IRichLabelControl createRichLabelControl(final RichLabelControl control)
    {
        return new RichLabelControlImpl(control);
    }

    /**
     * Rich table canvases get a RichTableControlImpl, yet createRichTableControl below returns
     * null for the RichTableControl model. In this factory that Impl class is reached only through
     * the canvas variant.
     */
    @Override
    public IRichTableCanvasControl createRichTableCanvasControl(final RichTableCanvasControl lightweight)
    {
        return new RichTableControlImpl(lightweight);
    }

    @Override
    public IRichTableControl createRichTableControl(final RichTableControl control)
    {
        return null;
    }

    /**
     * The context is forwarded to SectionedTableControlImpl unchanged, unlike createChoiceControl,
     * which drops it.
     */
    @Override
    public ISectionedTableControl createSectionedTableControl(final SectionedTableControl control, final int context)
    {
        return new SectionedTableControlImpl(control, context);
    }

    @Override
    public ISeparatorControl createSeparator(final SeparatorControl control)
    {
        return new SeparatorControlImpl(control);
    }

    /**
     * Status controls, and switchers below, return null.
     */
    @Override
    public IStatusControl createStatusControl(final StatusControl control)
    {
        return null;
    }

    @Override
    public ISwitcherControl createSwitcherControl(final SwitcherControl control)
    {
        return null;
    }

    /**
     * The second argument is passed as the second constructor argument of TableViewControlImpl
     * without being checked or changed.
     */
    @Override
    public ITableViewControl createTableViewControl(final TableViewControl aLightweight, final int aTickerStory)
    {
        return new TableViewControlImpl(aLightweight, aTickerStory);
    }

    @Override
    public ITextAreaControl createTextAreaControl(final TextAreaControl lightweight)
    {
        return new TextAreaControlImpl(lightweight);
    }

    /**
     * Ticker controls return null.
     */
    @Override
    public ITickerControl createTickerControl(final TickerControl control)
    {
        return null;
    }

    /**
     * Uses the same ToolBarControlImpl as createRadioGroup, with the flag false, so a toolbar and
     * a radio group differ only in that boolean.
     */
    @Override
    public IToolBar createToolBar(final ToolBar aHeavyweight)
    {
        return new ToolBarControlImpl(aHeavyweight, false);
    }

    /**
     * Each virtual table model gets its own new VirtualTableControlImpl.
     */
    @Override
    public IVirtualTableControl createVirtualTableControl(final VirtualTableControl lightweight)
    {
        return new VirtualTableControlImpl(lightweight);
    }

    @Override
    public ICarousel createCarousel(Carousel carousel)
    {
        return new CarouselControlImpl(carousel);
    }

    @Override
    public IFlowBar createFlowBar(FlowBar flowbar)
    {
        return new FlowBarControlImpl(flowbar);
    }

    /**
     * Gauge and ranged gauge use separate Impl classes, so a ranged gauge model never reaches
     * GaugeControlImpl through this factory.
     */
    @Override
    public IGaugeControl createGaugeControl(GaugeControl control)
    {
        return new GaugeControlImpl(control);
    }

    @Override
    public IRangedGaugeControl createRangedGaugeControl(RangedGaugeControl control) {
        return new RangedGaugeControlImpl(control);
    }
}
