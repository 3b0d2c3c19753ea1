/*
 * Holds the application's named colors as public static ApplicationColor fields built from int
 * values, read directly by the disclaimer panels and screen without an instance. The fields are
 * not final, so reassigning one changes it for every reader.
 */
package GarteNor.Colors;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationColors;

public class Colors_ extends ApplicationColors
{

public static ApplicationColor INGDarkGrey = new ApplicationColor(-10724260);

public static ApplicationColor INGOrange = new ApplicationColor(-39424);

public static ApplicationColor INGLightBlue = new ApplicationColor(-4930591);

public static ApplicationColor INGLinkBlue = new ApplicationColor(-16751158);

public static ApplicationColor INGBgTable = new ApplicationColor(-1118482);

public static ApplicationColor INGLightGrey = new ApplicationColor(-2565928);

public static ApplicationColor INGGreyDisclaimer = new ApplicationColor(-11711155);

public static ApplicationColor INGGrey = new ApplicationColor(-6908266);

/**
 * Color and Color2 are built from the same value as INGGrey, but each is a separate object, so
 * comparing them by reference gives false.
 */
public static ApplicationColor Color = new ApplicationColor(-6908266);

/**
 * Same value as INGLightBlue.
 */
public static ApplicationColor Color1 = new ApplicationColor(-4930591);

public static ApplicationColor Color2 = new ApplicationColor(-6908266);

/**
 * Color3, Color4 and Color6 all share one value.
 */
public static ApplicationColor Color3 = new ApplicationColor(-8355712);

public static ApplicationColor Color4 = new ApplicationColor(-8355712);

/**
 * Same value as INGGreyDisclaimer.
 */
public static ApplicationColor Color5 = new ApplicationColor(-11711155);

public static ApplicationColor Color6 = new ApplicationColor(-8355712);

public static ApplicationColor INGBgEdit = new ApplicationColor(-2302756);

public static ApplicationColor INGBgTableHeader = new ApplicationColor(-3092272);

public static ApplicationColor INGDarkBlue = new ApplicationColor(-16777114);

public static ApplicationColor INGEditField = new ApplicationColor(-526345);

public static ApplicationColor INGFooterFrey = new ApplicationColor(-3355444);

public static ApplicationColor INGGreyBorder = new ApplicationColor(-6710887);

  public Colors_()
  {
    super();
    
  }

  /**
   * Because all state is static, the setup and teardown hooks only return this.
   */
  public Colors_ _Colors_() {
    return this;
  }

  public Colors_ _D_Colors_() {
    return this;
  }

}
