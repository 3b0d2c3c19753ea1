/*
 * Builds and runs a terms-of-agreement screen: a banner row, an extra accept/decline block on
 * BlackBerry devices without a touch screen, and a scrollable body of headed paragraphs ending in
 * ACCEPT and DECLINE buttons. Construction takes two steps: the constructor, then
 * _AgreementScreen_, which creates the widgets and registers this screen as their listener; the
 * onCreate callback then lays everything out. The toolkit callbacks onRun, onClick, onCreate and
 * applyVisualStyle compare their argument by identity against the fields and forward to per-widget
 * handler methods. Accepting either goes through the application's acceptAgreement or, for a
 * secondary user, sends an update call and closes the screen; declining, back and exit shut the
 * application down. destroy runs this class's teardown, which unregisters the same listeners,
 * before the superclass teardown.
 */
package GarteNor.AgreementScreen;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.ApplicationActionListener;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.ScreenListener;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.richtext.TagStyle;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.platform.Platform;

public class AgreementScreen_ extends  Screen 
                                            implements ApplicationActionListener , ContainerListener , ScreenListener , ControlActionListener , StyleCallbackListener
{
  /**
   * Owning application, read by every handler and layout step for fonts, images, strings, sizes
   * and application actions.
   */
  public GarteNor_ _GarteNor;
  /**
   * Chooses the branch in acceptAction; it keeps the Java default of false unless setSecondaryUser
   * is called before an accept button is pressed.
   */
  public boolean isSecondaryUser;
  /**
   * Given the agreement font and a black foreground in AgreementScreen__onCreate, as is styleList.
   */
  public TagStyle styleRoot;
  public TagStyle styleList;
  public String plainContent;
  /**
   * Its area and tracker backgrounds come from the application in AgreementScreen__onCreate.
   */
  public ScrollIndicator scrollIndicator;
    /**
     * Installed as the screen's close action in AgreementScreen__onCreate, so closing the screen
     * goes through backAction_onRun and shuts the application down.
     */
    public ApplicationAction backAction;
    /**
     * Labelled Exit and put in the main menu only on BlackBerry or Android; unlike the other
     * exits, its handler logs out first.
     */
    public ApplicationAction shutdownAction;
    /**
     * Scrollable container that holds the optional top block and then the body panel; it becomes
     * the screen's last row.
     */
    public ScrollableTablePanel termsPanel;
    /**
     * declineBtn and acceptBtn are laid out only in the non-touch BlackBerry block, while
     * acceptBtn2 and declineBtn2 are placed on every device; each accept leads to acceptAction and
     * each decline to shutdown.
     */
    public BackgroundButtonControl declineBtn;
    public BackgroundButtonControl acceptBtn;
    public BackgroundButtonControl acceptBtn2;
    public BackgroundButtonControl declineBtn2;
    public Menu mainMenu;
    /**
     * Holds declineBtn on the left and acceptBtn on the right; it is filled and shown only on
     * non-touch BlackBerry devices.
     */
    public TablePanel buttonPanel;


  public AgreementScreen_(UIApplication parent, String name)
  {
    super(parent, name);
  }

  /**
   * This is the second stage of construction. The constructor only calls super; this method
   * creates every child widget and action, subscribes this screen to them, and returns this so it
   * can be chained after new. It has to run before onCreate, which reads these fields. Any failure
   * is rethrown as a VScriptRuntimeException tagged with the method name, including the cast below
   * when the application is not a GarteNor_.
   */
  public AgreementScreen_ _AgreementScreen_()
  {
    try
    {
      this._GarteNor = (GarteNor_)getApplication();

      this.mainMenu = new Menu(getApplication(), "mainMenu");
      this.shutdownAction = new ApplicationAction(getApplication(), "shutdownAction");
      this.buttonPanel = new TablePanel(getApplication(), "buttonPanel");
      this.termsPanel = new ScrollableTablePanel(getApplication(), "termsPanel");
      this.scrollIndicator = new ScrollIndicator();
      this.declineBtn = new BackgroundButtonControl(getApplication(), "declineBtn");
      this.acceptBtn = new BackgroundButtonControl(getApplication(), "acceptBtn");
      this.declineBtn2 = new BackgroundButtonControl(getApplication(), "declineBtn2");
      this.acceptBtn2 = new BackgroundButtonControl(getApplication(), "acceptBtn2");
      this.backAction = new ApplicationAction(getApplication(), "backAction");
      this.styleRoot = new TagStyle();
      this.styleList = new TagStyle();
      this.plainContent = "";
      // Every action and button registers this screen, and onRun and onClick then tell the sources
      // apart by identity; the same set is removed in _D_AgreementScreen_.
      this.shutdownAction.addListener(this);
      this.acceptBtn.addListener(this);
      this.declineBtn2.addListener(this);
      // Registers the screen on itself; the container and widget callbacks below check that the
      // source is this screen before acting.
      addListener(this);
      addListener(this);
      this.declineBtn.addListener(this);
      this.acceptBtn2.addListener(this);
      this.backAction.addListener(this);
      // Runs last, once every field and listener is in place.
      _I_Screen();
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_AgreementScreen_", t);
    }
  }

  /**
   * This class's teardown runs before Screen.destroy; any throwable from either is rethrown tagged
   * "destroy".
   */
  public void destroy()
  {
    try
    {
      _D_AgreementScreen_();
      super.destroy();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("destroy", t);
    }
  }

  /**
   * _D_Screen runs before the try, so a failure there is tagged only by destroy's handler, not
   * with this method's name.
   */
  public AgreementScreen_ _D_AgreementScreen_()
  {
    _D_Screen();
    try
    {
      // Removes exactly the registrations made in _AgreementScreen_, one for one, so this screen
      // stops receiving their callbacks.
      this.shutdownAction.removeListener(this);
      this.acceptBtn.removeListener(this);
      this.declineBtn2.removeListener(this);
      removeListener(this);
      removeListener(this);
      this.declineBtn.removeListener(this);
      this.acceptBtn2.removeListener(this);
      this.backAction.removeListener(this);
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_D_AgreementScreen_", t);
    }
  }

  public void onFocusLost(Control paramControl)
  {
  }

  /**
   * Shared by both accept buttons. A primary user goes through the application's acceptAgreement,
   * and the screen is not closed here; a secondary user instead sends the agreement status call.
   */
  public void acceptAction()
  {
    try
    {
      if (!(this.isSecondaryUser)) 
      {
        this._GarteNor.acceptAgreement();
      }
      else 
      {
        // Sends the authenticated investor ID, the agreement's major and minor version, the
        // current date from Platform.createDate() and the device ID.
        this._GarteNor.vrpcUpdateAgreementStatus.sendVRPC(this._GarteNor.authInvestorID, this._GarteNor.agreementMajorVersion, this._GarteNor.agreementMinorVersion, Platform.createDate(), this._GarteNor.getDeviceID());
        // Reached only after sendVRPC returns; if the send throws, the screen stays open and the
        // error is rethrown tagged "acceptAction".
        close();
      }

    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("acceptAction", t);
    }
  }

  /**
   * Both decline buttons and backAction do nothing but call shutdown, so all three behave the
   * same.
   */
  public void declineBtn_onClick(Control c)
  {
    try
    {
      this._GarteNor.shutdown();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("declineBtn_onClick", t);
    }
  }

  public void shutdownAction_onRun(ApplicationAction c)
  {
    try
    {
      // Logs out only when a session exists, then shuts down in either case.
      if (this._GarteNor.isLoggedIn()) 
      {
        this._GarteNor.logout();
      }
      this._GarteNor.shutdown();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("shutdownAction_onRun", t);
    }
  }

  public void declineBtn2_onClick(Control c)
  {
    try
    {
      this._GarteNor.shutdown();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("declineBtn2_onClick", t);
    }
  }

  public void acceptBtn_onClick(Control c)
  {
    try
    {
      // acceptBtn and acceptBtn2 share this path, so both pairs of buttons accept in the same way.
      acceptAction();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("acceptBtn_onClick", t);
    }
  }

  public void backAction_onRun(ApplicationAction c)
  {
    try
    {
      this._GarteNor.shutdown();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("backAction_onRun", t);
    }
  }

  public void acceptBtn2_onClick(Control c)
  {
    try
    {
      acceptAction();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("acceptBtn2_onClick", t);
    }
  }

  /**
   * Applies the application's defaultStyle to the stylizable; it is reached only through
   * applyVisualStyle when the widget is this screen.
   */
  public void AgreementScreen__applyVisualStyle(Widget w, Stylizable s)
  {
    try
    {
      s.applyVisualStyle(this._GarteNor.defaultStyle);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("AgreementScreen__applyVisualStyle", t);
    }
  }

  /**
   * Two independent ifs rather than else-if; backAction and shutdownAction are distinct objects,
   * so at most one handler runs, and any other action is ignored. For example, the Exit menu item
   * delivers shutdownAction, which logs out if needed and then shuts down.
   */
  public void onRun(ApplicationAction paramApplicationAction)
  {
    if (paramApplicationAction == this.backAction) 
    {
      backAction_onRun(paramApplicationAction);
    }
    if (paramApplicationAction == this.shutdownAction) 
    {
      shutdownAction_onRun(paramApplicationAction);
    }
  }

  /**
   * Identity dispatch over the four buttons; a click from any other control matches nothing and
   * does nothing.
   */
  public void onClick(Control paramControl)
  {
    if (paramControl == this.acceptBtn2) 
    {
      acceptBtn2_onClick(paramControl);
    }
    if (paramControl == this.declineBtn2) 
    {
      declineBtn2_onClick(paramControl);
    }
    if (paramControl == this.acceptBtn) 
    {
      acceptBtn_onClick(paramControl);
    }
    if (paramControl == this.declineBtn) 
    {
      declineBtn_onClick(paramControl);
    }
  }

  /**
   * Only the screen's own creation builds the layout; any other container reported here is
   * ignored.
   */
  public void onCreate(Container paramContainer)
  {
    if (paramContainer == this) 
    {
      AgreementScreen__onCreate(paramContainer);
    }
  }

  /**
   * Styles only the screen itself; other widgets reported here are left untouched.
   */
  public void applyVisualStyle(Widget paramWidget, Stylizable paramStylizable)
  {
    if (paramWidget == this) 
    {
      AgreementScreen__applyVisualStyle(paramWidget, paramStylizable);
    }
  }

  /**
   * This and the other empty callbacks below are required by the listener interfaces and do
   * nothing.
   */
  public void onInputEvent(Screen paramScreen, InputEvent paramInputEvent)
  {
  }

  public void onFocusGained(Control paramControl)
  {
  }

  public void onStartOrientationChange(Screen paramScreen, int orientation)
  {
  }

  public void onOrientationLayoutChange(Screen paramScreen, int orientation)
  {
  }

  public void onEndChangeToFullScreen(Screen paramScreen, Container paramContainer)
  {
  }

  public void onScreenKeyboardVisibilityChange(Screen paramScreen, boolean visible)
  {
  }

  public void onScreenOrientationChange(Screen paramScreen, int orientation)
  {
  }

  public void onScreenOrientationChange(Screen paramScreen, int orientation, int previousOrientation)
  {
  }

  public void onMenuDisplay(Screen paramScreen)
  {
  }

  public void onEndChangeFromFullScreen(Screen paramScreen, Container paramContainer)
  {
  }

  public void onEndOrientationChange(Screen paramScreen, int orientation)
  {
  }

  public void onBeginChangeToFullScreen(Screen paramScreen, Container paramContainer)
  {
  }

  public void onBeginChangeFromFullScreen(Screen paramScreen, Container paramContainer)
  {
  }

  public void onOpen(Container paramContainer)
  {
  }

  public void onClose(Container paramContainer)
  {
  }

  public void onDeactivate(Container paramContainer)
  {
  }

  public void onActivate(Container paramContainer)
  {
  }

  /**
   * Must be called before an accept button is pressed to take the secondary branch of
   * acceptAction.
   */
  public void setSecondaryUser(boolean isSecondary)
  {
    try
    {
      this.isSecondaryUser = isSecondary;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("setSecondaryUser", t);
    }
  }

  /**
   * Builds the layout in this order: styles, close action, menu, banner row, optional BlackBerry
   * block, body, and finally the terms panel as the screen's last row. Rows are appended in call
   * order, so moving steps changes what appears on screen.
   */
  public void AgreementScreen__onCreate(Container c)
  {
    try
    {
      this.styleRoot.setFont(this._GarteNor.defaultStyle.agreementFont);
      this.styleList.setFont(this._GarteNor.defaultStyle.agreementFont);
      this.styleRoot.setForeColor(ApplicationColors.Black);
      this.styleList.setForeColor(ApplicationColors.Black);
      setCloseAction(this.backAction);
      this.termsPanel.setHGap(2);
      this.scrollIndicator.setAreaBackground(this._GarteNor.scrollAreaBackground);
      this.scrollIndicator.setTrackerBackground(this._GarteNor.scrollIndicatorBackground);
      setBackground(Background.createColorRectangleBackground(ApplicationColors.Black));
      setSupportedScreenOrientations(1);
      this.shutdownAction.setText("Exit");

      // Only BlackBerry and Android devices get a menu, and its only entry is Exit; other devices
      // get no menu from this method.
      if ((ApplicationDevice.isBlackberry()) || (ApplicationDevice.isAndroid())) 
      {
        this.mainMenu.add(this.shutdownAction);
        this.mainMenu.setText("Menu");
        setMenu(this.mainMenu);
      }
      // The banner puts the label, aligned right, and the logo, aligned left, in a single row of a
      // panel drawn on the header background.
      LabelControl bannerLabel = new LabelControl(getApplication(), "bannerLabel");
      bannerLabel.setText("AGREEMENTS");
      bannerLabel.setFont(this._GarteNor.defaultStyle.bannerFont);
      bannerLabel.setForeColor(ApplicationColors.White);
      TablePanel bannerPanel = new TablePanel(getApplication(), "bannerPanel");
      bannerPanel.setBackground(this._GarteNor.screenHeaderBackground);
      bannerPanel.setColumnWidth(0, 0, 1);
      ImageControl bannerPic = new ImageControl(getApplication(), "bannerPic");
      bannerPic.setImage(this._GarteNor.Images.logoSB.getImage());
      bannerPanel.add(bannerLabel, "valign=center,halign=right");
      bannerPanel.add(bannerPic, "valign=top,halign=left");
      bannerPanel.setColumnWidth(0, 2, 60);
      bannerPanel.setColumnWidth(1, 2, 40);
      bannerPanel.startNewRow();
      bannerPanel.setHGap(3);
      bannerPanel.setVGap(2);
      new SeparatorControl(getApplication(), "separator");
      // add returns the new row's index, and that row's height is set to the height of the header
      // background image so the banner matches it.
      int row = add(bannerPanel, "hfill=fill,vfill=fill");
      setRowHeight(row, 1, this._GarteNor.Images.bgScreenHeader.getImage().getHeight());

      TablePanel bodyPanel = new TablePanel(getApplication(), "bodyPanel");
      // Non-touch BlackBerry devices get an extra accept/decline panel above the terms
      if ((ApplicationDevice.isBlackberry()) && (!(ApplicationDevice.hasTouchScreen()))) 
      {
        SeparatorControl separator = new SeparatorControl(getApplication(), "");
        separator.setHeight(2);
        row = add(separator, "hfill=fill,vfill=fill");
        setRowHeight(row, 1, 2);

        // Rounded panels use the same two-step construction as this screen; only topPanel gets a
        // rounded top, and bottomPanel keeps its default, so together they frame the action panel.
        RoundedEdgesPanel_ topPanel = new RoundedEdgesPanel_(getApplication(), "topPanel")._RoundedEdgesPanel_();
        topPanel.setIsRoundedTop(true);
        this.termsPanel.add(topPanel, "hfill=fill,vfill=fill,halign=center");
        this.termsPanel.startNewRow();

        TablePanel actionPanel = new TablePanel(getApplication(), "actionPanel");
        actionPanel.setHGap(5);
        actionPanel.setColumnWidth(0, 0, 1);
        actionPanel.setBackColor(ApplicationColors.White);
        LabelControl actionLabel = new LabelControl(getApplication(), "actionLabel");
        actionLabel.setFont(this._GarteNor.defaultStyle.agreementFont);
        actionLabel.setText(this._GarteNor.Strings.agreementP01.getString());
        actionLabel.setForeColor(ApplicationColors.Black);
        // Wraps at the device screen width minus 20, taken from ApplicationDevice, while the title
        // and paragraphs use the application's deviceWidth minus 20; on a screen 320 wide, for
        // example, the width is 300.
        actionLabel.setWordWrapWidth(1, ApplicationDevice.getScreenWidth() - 20);
        actionPanel.add(actionLabel, "hfill=fill,vfill=fill");
        // startNewRow returns the index of the new row, which becomes a spacer 5 high; the
        // following startNewRow opens the row that holds the buttons.
        actionPanel.setRowHeight(actionPanel.startNewRow(), 1, 5);
        actionPanel.startNewRow();
        this.declineBtn.setImage(this._GarteNor.Images.btnDecline_u.getImage());
        this.declineBtn.setFocusedImage(this._GarteNor.Images.btnDecline_f.getImage());

        this.acceptBtn.setImage(this._GarteNor.Images.btnAccept_u.getImage());
        this.acceptBtn.setFocusedImage(this._GarteNor.Images.btnAccept_f.getImage());

        this.buttonPanel.setColumnWidth(0, 0, 0);
        this.buttonPanel.setColumnWidth(1, 0, 1);
        this.buttonPanel.setHGap(10);
        this.buttonPanel.setVGap(5);
        this.buttonPanel.add(this.declineBtn, "halign=left");
        this.buttonPanel.add(this.acceptBtn, "halign=right");
        actionPanel.add(this.buttonPanel, "hfill=fill,vfill=fill");
        this.termsPanel.add(actionPanel, "hfill=fill,vfill=fill,halign=center");
        this.termsPanel.startNewRow();

        RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(getApplication(), "bottomPanel")._RoundedEdgesPanel_();
        this.termsPanel.add(bottomPanel, "hfill=fill,vfill=fill,halign=center");
        this.termsPanel.startNewRow();

        SeparatorControl separator1 = new SeparatorControl(getApplication(), "");
        separator1.setHeight(5);
        this.termsPanel.add(separator1, "hfill=fill,vfill=fill");
        this.termsPanel.startNewRow();
      }
      // The title uses the regular title font on low-resolution devices and the bold one
      // otherwise.
      LabelControl titleLabel = new LabelControl(getApplication(), "titleLabel");
      titleLabel.setText(this._GarteNor.Strings.labelTermsAndConditions.getString());
      titleLabel.setWordWrapWidth(1, this._GarteNor.deviceWidth - 20);
      titleLabel.setForeColor(ApplicationColors.Black);
      if (this._GarteNor.isLowResDevice()) 
      {
        titleLabel.setFont(this._GarteNor.defaultStyle.titleFont);
      }
      else 
      {
        titleLabel.setFont(this._GarteNor.defaultStyle.titleBoldFont);
      }
      bodyPanel.setHGap(5);
      bodyPanel.setVGap(5);
      bodyPanel.setColumnWidth(0, 0, 1);
      bodyPanel.setBackColor(ApplicationColors.White);
      bodyPanel.add(titleLabel, "hfill=fill");
      bodyPanel.startNewRow();
      // Adds the 21 heading and paragraph pairs from H02/P02 to H22/P22, each in its own row; P01
      // appears only in the BlackBerry action label.
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH02.getString(), this._GarteNor.Strings.agreementP02.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH03.getString(), this._GarteNor.Strings.agreementP03.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH04.getString(), this._GarteNor.Strings.agreementP04.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH05.getString(), this._GarteNor.Strings.agreementP05.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH06.getString(), this._GarteNor.Strings.agreementP06.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH07.getString(), this._GarteNor.Strings.agreementP07.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH08.getString(), this._GarteNor.Strings.agreementP08.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH09.getString(), this._GarteNor.Strings.agreementP09.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH10.getString(), this._GarteNor.Strings.agreementP10.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH11.getString(), this._GarteNor.Strings.agreementP11.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH12.getString(), this._GarteNor.Strings.agreementP12.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH13.getString(), this._GarteNor.Strings.agreementP13.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH14.getString(), this._GarteNor.Strings.agreementP14.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH15.getString(), this._GarteNor.Strings.agreementP15.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH16.getString(), this._GarteNor.Strings.agreementP16.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH17.getString(), this._GarteNor.Strings.agreementP17.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH18.getString(), this._GarteNor.Strings.agreementP18.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH19.getString(), this._GarteNor.Strings.agreementP19.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH20.getString(), this._GarteNor.Strings.agreementP20.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH21.getString(), this._GarteNor.Strings.agreementP21.getString());
      addAgreementParagraphLabel(bodyPanel, this._GarteNor.Strings.agreementH22.getString(), this._GarteNor.Strings.agreementP22.getString());
      bodyPanel.startNewRow();

      // Present on every device, so a non-touch BlackBerry shows two accept/decline pairs, both
      // wired to the same handlers.
      ButtonPanelEx_ buttonPanel2 = new ButtonPanelEx_(getApplication(), "buttonPanel2")._ButtonPanelEx_();
      buttonPanel2.setMargin(20);
      buttonPanel2.setLineMargin(10);
      buttonPanel2.addButton(this.acceptBtn2, "ACCEPT");
      buttonPanel2.addButton(this.declineBtn2, "DECLINE");
      bodyPanel.add(buttonPanel2, "halign=center,hfill=fill,vfill=fill");

      // bodyPanel goes into termsPanel after any top block, so on BlackBerry the terms follow the
      // action panel.
      this.termsPanel.add(bodyPanel, "hfill=fill,vfill=fill,halign=center");
      row = add(this.termsPanel, "hfill=fill,vfill=fill,halign=right");
      setRowHeight(row, 0, 1);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("AgreementScreen__onCreate", t);
    }
  }

  /**
   * Builds a panel with an optional heading row in the banner font and a content row in the
   * agreement font, both wrapped at deviceWidth minus 20, and appends it to panel. An empty header
   * produces only the content row; a null header throws on length(), which is rethrown as a
   * VScriptRuntimeException.
   */
  public void addAgreementParagraphLabel(TablePanel panel, String header, String content)
  {
    try
    {
      TablePanel paragraphPanel = new TablePanel(getApplication(), "paraPanel");
      LabelControl label = new LabelControl(getApplication(), "label");
      if (header.length() > 0) 
      {
        paragraphPanel.startNewRow();
        label.setFont(this._GarteNor.defaultStyle.bannerFont);
        label.setWordWrapWidth(1, this._GarteNor.deviceWidth - 20);
        label.setText(header);
        paragraphPanel.add(label, "hfill=fill,vfill=fill");
      }
      paragraphPanel.startNewRow();
      LabelControl label1 = new LabelControl(getApplication(), "label1");
      label1.setFont(this._GarteNor.defaultStyle.agreementFont);
      label1.setWordWrapWidth(1, this._GarteNor.deviceWidth - 20);
      label1.setText(content);
      paragraphPanel.add(label1, "hfill=fill,vfill=fill");
      // Starting a new row first puts each paragraph on its own row of the parent panel instead of
      // beside the one before it.
      panel.startNewRow();
      panel.add(paragraphPanel, "hfill=fill,vfill=fill");
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("addAgreementParagraphLabel", t);
    }
  }
}
