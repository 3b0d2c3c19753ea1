// Stand-in for the brokerage's server (which can't be had): reading request values and writing the
// rows every reply shares (envelope, error signals).
package standin.server.brokerage;

import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Value texts follow the VRPC table: Boolean "T"/"F", Long and Integer in decimal. A reply mirrors
 * the request envelope (X Response, ResponseBody, MobileResponse, ResponsePackage); the app's
 * generic failure signal is any VRPCError row, its validation signal ErrorResult rows with an
 * ErrorLevel (and Behavior) row.
 */
final class Wire
{
	private Wire()
	{
	}

	static String bool(boolean value)
	{
		return value ? "T" : "F";
	}

	/** True for "T" (and "true", "1"), as the app's BooleanType writes it. */
	static boolean isTrue(String text)
	{
		return text != null && (text.equalsIgnoreCase("T") || text.equalsIgnoreCase("true") || text.equals("1"));
	}

	/** The trimmed text of an attribute of the first row of an input object; "" when absent. */
	static String text(VrpcCall call, String object, String attribute)
	{
		String value = call.value(object, attribute);
		return value == null ? "" : value.trim();
	}

	/** A decimal Long or Integer value; null when absent or not a number. */
	static Long number(VrpcCall call, String object, String attribute)
	{
		try
		{
			return Long.valueOf(text(call, object, attribute));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/**
	 * Adds the reply envelope of a VRPC with the regular names: {@code <X>Response},
	 * {@code <X>ResponseBody}, {@code <X>MobileResponse}, and returns the {@code <X>ResponsePackage}
	 * row for the handler's values.
	 */
	static Map<String, String> envelope(VrpcReply reply, String vrpc)
	{
		return envelope(reply, vrpc, vrpc + "MobileResponse");
	}

	/** The envelope when the body names its mobile response differently (GetDetailQuote). */
	static Map<String, String> envelope(VrpcReply reply, String vrpc, String bodyAttribute)
	{
		reply.add(vrpc + "Response").put(vrpc + "Response", "_");
		reply.add(vrpc + "ResponseBody").put(bodyAttribute, vrpc + "MobileResponse");
		reply.add(vrpc + "MobileResponse").put(vrpc + "ResponsePackage", vrpc + "ResponsePackage");
		return reply.add(vrpc + "ResponsePackage");
	}

	/** A VRPCError row with its text: the app's generic failure. */
	static void fault(VrpcReply reply, String message)
	{
		reply.add("VRPCError").put("Message", message);
	}

	/** A VRPCError row for the VRPCs whose VRPCError has only its key. */
	static void faultWithoutText(VrpcReply reply)
	{
		reply.add("VRPCError");
	}

	/**
	 * An ErrorResult row (Message, FieldName, Level, Behavior) with its ErrorLevel and Behavior
	 * rows linked to it, as trade and transfer replies carry them.
	 */
	static Map<String, String> linkedError(VrpcReply reply, String level, String behavior, String fieldName, String message)
	{
		Map<String, String> error = error(reply, level, behavior, fieldName, message);
		reply.add("ErrorLevel", error).put("Value", level);
		reply.add("Behavior", error).put("Value", behavior);
		return error;
	}

	/** An ErrorResult row with an unlinked ErrorLevel row, of which the app reads the first (watch lists). */
	static Map<String, String> unlinkedError(VrpcReply reply, String level, String message)
	{
		Map<String, String> error = error(reply, level, "BlockAndShow", null, message);
		reply.add("ErrorLevel").put("Value", level);
		return error;
	}

	/** An ErrorResult row alone. */
	static Map<String, String> error(VrpcReply reply, String level, String behavior, String fieldName, String message)
	{
		Map<String, String> error = reply.add("ErrorResult");
		error.put("Message", message);
		error.put("Level", level);
		error.put("Behavior", behavior);
		if (fieldName != null)
		{
			error.put("FieldName", fieldName);
		}
		return error;
	}

	/** Gives a row the key base + its index, so that keys sort as text in row order. */
	static Map<String, String> keyed(Map<String, String> row, int base)
	{
		row.put(VrpcReply.KEY, Integer.toString(base + Integer.parseInt(row.get(VrpcReply.KEY))));
		return row;
	}
}
