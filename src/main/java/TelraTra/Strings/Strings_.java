/*
 * Strings subclass built from a project service and a name; both no-argument methods return this
 * same instance unchanged, so they can be chained.
 */
package TelraTra.Strings;

import com.telrebex.clientvdsc.application.services.ProjectService;
import com.telrebex.clientvdsc.application.strings.Strings;

public class Strings_ extends Strings
{
	public Strings_(ProjectService _project, String _name)
	{
		super(_project, _name);
	}

	public Strings_ _D_Strings_()
	{
		return this;
	}

	public Strings_ _Strings_()
	{
		return this;
	}

}
