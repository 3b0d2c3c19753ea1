/*
 * Builds a scrolling page of eleven rich-text disclaimer paragraphs under a banner header and a
 * title, some paragraphs followed by a logo image. The initializer creates every child panel,
 * label and tag style, and subscribes the screen to its own events and to link selections in three
 * labels. When the screen's creation event arrives, DisclaimerScreen__onCreate configures the
 * styles, adds the header and title, and fills bodyPanel row by row through addParagraph. It then
 * wraps bodyPanel in a StackPanel that fills the remaining space and sends an analytics event. A
 * selected link passes its href to the application's goToWebPage, and destroy unsubscribes before
 * the base teardown.
 */
package GarteNor.DisclaimerScreen;

import GarteNor.Colors.Colors_;
import GarteNor.HeaderPanel.HeaderPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.RichTextActionListener;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.StackPanel;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.richtext.TagStyle;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DisclaimerScreen_ extends Screen implements ContainerListener, RichTextActionListener
{
  
  public TitleHeaderPanel_ titlePanel;
  public HeaderPanel_ headerPanel;
  public ScrollableTablePanel bodyPanel;
  /**
   * styleRoot, styleBold and styleLink are registered under the tags x, b and a in addParagraph;
   * their fonts and colors are set in onCreate before the first paragraph registers them.
   */
  public TagStyle styleRoot;
  public RichLabelControl disclaimerLabel01;
  public RichLabelControl disclaimerLabel02;
  public TagStyle styleBold;
  public TagStyle styleLink;
  public RichLabelControl disclaimerLabel02_2;
  public RichLabelControl disclaimerLabel03;
  public RichLabelControl disclaimerLabel04;
  public RichLabelControl disclaimerLabel05;
  public RichLabelControl disclaimerLabel06;
  public RichLabelControl disclaimerLabel07;
  public RichLabelControl disclaimerLabel08;
  public RichLabelControl disclaimerLabel09;
  public RichLabelControl disclaimerLabel10;
  public GarteNor_ _GarteNor;
  public DisclaimerScreen_ _this;

  public DisclaimerScreen_(UIApplication application, String id)
  {
    super(application, id);
    
  }

  public void destroy() {
    try{ 
      _D_DisclaimerScreen_();
      super.destroy();
    }catch (Throwable e) {
      throw new VScriptRuntimeException("destroy", e);
    }  
  }

  /**
   * The base teardown runs first and outside the try, so a failure there propagates unwrapped,
   * while the listener removals below are wrapped.
   */
  public DisclaimerScreen_ _D_DisclaimerScreen_() {
    super._D_Screen();
    try{ 
      removeListener(this);
      disclaimerLabel09.removeListener(this);
      disclaimerLabel05.removeListener(this);
      disclaimerLabel07.removeListener(this);
      return this;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("_D_DisclaimerScreen_", e);
    }  
  }

  public DisclaimerScreen_ _DisclaimerScreen_() {
    try{ 
      _GarteNor = (GarteNor_)getApplication();
      // Both header panels are built through their own initializers; linkBtn_onClick on the link
      // panel relies on headerPanel existing once this method returns.
      headerPanel = (new HeaderPanel_(getApplication(),"headerPanel"))._HeaderPanel_();
      bodyPanel = new ScrollableTablePanel(getApplication(),"bodyPanel");
      titlePanel = (new TitleHeaderPanel_(getApplication(),"titlePanel"))._TitleHeaderPanel_();
      disclaimerLabel01 = new RichLabelControl(getApplication(),"disclaimerLabel01");
      disclaimerLabel02 = new RichLabelControl(getApplication(),"disclaimerLabel02");
      disclaimerLabel02_2 = new RichLabelControl(getApplication(),"disclaimerLabel02_2");
      disclaimerLabel03 = new RichLabelControl(getApplication(),"disclaimerLabel03");
      disclaimerLabel04 = new RichLabelControl(getApplication(),"disclaimerLabel04");
      disclaimerLabel05 = new RichLabelControl(getApplication(),"disclaimerLabel05");
      disclaimerLabel06 = new RichLabelControl(getApplication(),"disclaimerLabel06");
      disclaimerLabel07 = new RichLabelControl(getApplication(),"disclaimerLabel07");
      disclaimerLabel08 = new RichLabelControl(getApplication(),"disclaimerLabel08");
      disclaimerLabel09 = new RichLabelControl(getApplication(),"disclaimerLabel09");
      disclaimerLabel10 = new RichLabelControl(getApplication(),"disclaimerLabel10");
      styleRoot = new TagStyle();
      styleBold = new TagStyle();
      styleLink = new TagStyle();
      addListener(this);
      // Only labels 05, 07 and 09 subscribe, so a link in any other paragraph reaches no handler
      // here.
      disclaimerLabel09.addListener(this);
      disclaimerLabel05.addListener(this);
      disclaimerLabel07.addListener(this);
      _I_Screen();
      return this;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("_DisclaimerScreen_", e);
    }  
  }

  public void onFocusLost(Control control) { 
  }

  public void onFocusGained(Control control) { 
  }

  public void onClick(Control control) {
  }

  /**
   * The checks are separate ifs rather than else-if, but the labels are distinct objects, so at
   * most one handler runs per selection.
   */
  public void onSelection(RichLabelControl label, String tag, String href, String target) {
    if(label == disclaimerLabel09) {
      disclaimerLabel09_onSelection(label, tag, href, target);
    }if(label == disclaimerLabel07) {
      disclaimerLabel07_onSelection(label, tag, href, target);
    }if(label == disclaimerLabel05) {
      disclaimerLabel05_onSelection(label, tag, href, target);
    }
  }

  /**
   * Applies text, the large label font, the three tag styles and a width setting to the label,
   * then puts it in a new row of bodyPanel. When an image is given, a second row holds a
   * left-aligned ImageControl showing it. The return value is the result of the last startNewRow
   * call: the image row when img is non-null, otherwise the label's own row.
   */
  public int addParagraph(RichLabelControl label, String txt, IImage img){
    try
    {
      label.setText(txt);
      label.setFont(_GarteNor.defaultStyle.largeLabelFont);
      label.addStyle("x", styleRoot);
      label.addStyle("a", styleLink);
      label.addStyle("b", styleBold);
      label.setWidthType(2, 75);
      
      int nextRow;
      nextRow = bodyPanel.startNewRow();
      bodyPanel.add(label,"hfill=fill,vfill=fill");
      
      if (img != null)
      {
        nextRow = bodyPanel.startNewRow();
        // A new control is made for every image, and all of them share the id "pictureBox".
        ImageControl pictureBox = new ImageControl(getApplication(),"pictureBox");
        pictureBox.setImage(img);
        bodyPanel.add(pictureBox,"halign=left");
      }
    
      return nextRow;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("addParagraph", e);
    }  
  }
  public void DisclaimerScreen__onCreate(Container container) {
    try{ 
    setSupportedScreenOrientations(1);
    setBackground(Background.createColorRectangleBackground(ApplicationColors.Black));
    
    // The styles must be set up here, before the addParagraph calls below register them on the
    // labels.
    styleRoot.setFont(_GarteNor.defaultStyle.labelFont);
    styleBold.setFont(_GarteNor.defaultStyle.labelValueFont);
    styleLink.setFont(_GarteNor.defaultStyle.labelFont);
    styleLink.setForeColor(Colors_.INGLinkBlue);
    styleLink.setSelectedForeColor(Colors_.INGOrange);
    styleRoot.setForeColor(ApplicationColors.Black);
    styleBold.setForeColor(ApplicationColors.Black);
    
    add(headerPanel,"hfill=fill");
    // The banner and title text are literal strings, while the paragraph texts come from the
    // application's Strings.
    headerPanel.setScreenBannerText("QUOTES");
    int nextRow = 0;
    
    titlePanel.titleLabel.setText("Research Disclaimers");
    add(titlePanel,"hfill=fill");  

    // 1st paragraph
    bodyPanel.setHGap(10);
    bodyPanel.setVGap(5);
    bodyPanel.setColumnWidth(0, 0, 1);
    bodyPanel.setBackColor(ApplicationColors.White);
    nextRow = addParagraph(disclaimerLabel01,_GarteNor.Strings.disclaimerP01.getString(),null);
    // Paragraph one has no image, so the returned row is the label's own row, and it gets
    // defaultStyle.rowHeight.
    bodyPanel.setRowHeight(nextRow, 1, _GarteNor.defaultStyle.rowHeight);
    // 2nd paragraph
    nextRow = addParagraph(disclaimerLabel02,_GarteNor.Strings.disclaimerP02.getString(),null);

    // 3rd paragraph
    nextRow = addParagraph(disclaimerLabel02_2,_GarteNor.Strings.disclaimerP02_2.getString(),_GarteNor.Images.disclaimerLogo01.getImage());
    // 4th paragraph
    nextRow = addParagraph(disclaimerLabel03,_GarteNor.Strings.disclaimerP03.getString(),_GarteNor.Images.disclaimerLogo02.getImage());
    // 5th paragraph
    nextRow = addParagraph(disclaimerLabel04,_GarteNor.Strings.disclaimerP04.getString(),_GarteNor.Images.disclaimerLogo03.getImage());
    // 6th paragraph
    nextRow = addParagraph(disclaimerLabel05,_GarteNor.Strings.disclaimerP05.getString(),_GarteNor.Images.disclaimerLogo04.getImage());
    // 7th paragraph
    nextRow = addParagraph(disclaimerLabel06,_GarteNor.Strings.disclaimerP06.getString(),null);
    // 8th paragraph
    nextRow = addParagraph(disclaimerLabel07,_GarteNor.Strings.disclaimerP07.getString(),_GarteNor.Images.disclaimerLogo05.getImage());
    // 9th paragraph
    nextRow = addParagraph(disclaimerLabel08,_GarteNor.Strings.disclaimerP08.getString(),null);
    // 10th paragraph
    nextRow = addParagraph(disclaimerLabel09,_GarteNor.Strings.disclaimerP09.getString(),null);
    
    // 11th paragraph
    nextRow = addParagraph(disclaimerLabel10,_GarteNor.Strings.disclaimerP10.getString(),null);
    // The last paragraph also has no image, so its label row gets twice the default height; for
    // example, a rowHeight of 20 gives 40.
    bodyPanel.setRowHeight(nextRow, 1, _GarteNor.defaultStyle.rowHeight*2);
    
    // bodyPanel is the stack's only child and is selected so that it is the one shown; the row
    // index returned by add is then passed to setRowHeight for the stack's row.
    StackPanel stackPanel = new StackPanel(getApplication(),"stackPanel");
    stackPanel.add(bodyPanel);
    stackPanel.select(bodyPanel);
    nextRow = add(stackPanel,"hfill=fill,vfill=fill");
    setRowHeight(nextRow, 0, 1);
    
    // Sent on every creation of the screen, with an empty second argument.
    _GarteNor.sendAnalyticsEvent("Research Disclaimer", "");
    }catch (Throwable e) {
      throw new VScriptRuntimeException("DisclaimerScreen__onCreate", e);
    }  
  }

  public void applyVisualStyle(Widget widget, Stylizable style) { 
  }

  /**
   * All three selection handlers forward href unchanged and ignore tag and target.
   */
  public void disclaimerLabel05_onSelection(RichLabelControl c, String tag, String href, String target) {
    try{ 
      _GarteNor.goToWebPage(href);
    }catch (Throwable e) {
      throw new VScriptRuntimeException("disclaimerLabel05_onSelection", e);
    }  
  }

  public void disclaimerLabel07_onSelection(RichLabelControl c, String tag, String href, String target) {
    try{ 
      _GarteNor.goToWebPage(href);
    }catch (Throwable e) {
      throw new VScriptRuntimeException("disclaimerLabel07_onSelection", e);
    }  
  }

  public void disclaimerLabel09_onSelection(RichLabelControl c, String tag, String href, String target) {
    try{ 
      _GarteNor.goToWebPage(href);
    }catch (Throwable e) {
      throw new VScriptRuntimeException("disclaimerLabel09_onSelection", e);
    }  
  }

  /**
   * Only the screen's own creation builds the content, so events for other containers leave it
   * untouched.
   */
  public void onCreate(Container container) {
    if(container == this) {
      DisclaimerScreen__onCreate( container);
    }
  }

  public void onOpen(Container container) { 
  }

  public void onClose(Container container) { 
  }

  public void onDeactivate(Container container) { 
  }

  public void onActivate(Container container) { 
  }

}
