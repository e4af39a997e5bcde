/*
 * Holds an integer type and a string number and renders them as JSON object text with the keys
 * type and number.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class QrCodeJson implements JsonConvertible
{

	public final int type;
	public final String number;

	public QrCodeJson(int _type, String _number)
	{
		type = _type;
        number = _number;
	}

	@Override
	public final String toJson()
	{
		try
		{
			JSONObject obj = new JSONObject();
			obj.put("type", type);
			obj.put("number", number);
			return obj.toString();
		}

		catch (JSONException e)
		{
			// On a JSONException the error is logged and callers get null rather than an
			// exception.
			Logger2.printError(e);
			return null;
		}
	}
}
