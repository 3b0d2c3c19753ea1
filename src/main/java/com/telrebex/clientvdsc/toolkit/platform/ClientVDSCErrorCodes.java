/*
 * Defines the client-side error codes as int constants, each built by OR-ing a group mask with a
 * small detail number. Every code in a group shares its mask's bits and differs only in the low
 * bits. The class adds these to the codes inherited from ErrorCodes and has no state or methods of
 * its own.
 */
package com.telrebex.clientvdsc.toolkit.platform;

import com.telrebex.common.toolkit.platform.ErrorCodes;

public class ClientVDSCErrorCodes extends ErrorCodes
{
	// Specific platform error codes minor codes.
	public static final byte MINOR_PLATFORM = 17;
	public static final byte MINOR_UPGRADE = 18;

	/**
	 * Group masks, each with its low 16 bits clear, so OR-ing in a detail number below 65536 gives
	 * the same result as adding it.
	 */
	public static final int CLIENT_SYNC_MASK		= 16908288;
	public static final int CLIENT_PLATFORM_MASK	= 17891328;
	public static final int CLIENT_UPGRADE_MASK		= 17956864;
	public static final int CLIENT_STRINGS_MASK		= 17301504;
	public static final int CLIENT_DX_MASK			= 17170432;
	public static final int CLIENT_VSCRIPT_MASK		= 17629184;
	public final static int CLIENT_VDSC_MASK		= 17760256;
	public final static int CLIENT_LOG_MASK			= 17367040;

	/**
	 * Sync codes start at 0, so ERR_SYNC_GENERAL equals the bare mask 16908288 and
	 * ERR_SYNC_LOST_CONNECTION is 16908288 | 2 = 16908290.
	 */
	public static final int ERR_SYNC_GENERAL						= ClientVDSCErrorCodes.CLIENT_SYNC_MASK | 0;
	public static final int ERR_SYNC_FAILED_TO_CREATE   		    = ClientVDSCErrorCodes.CLIENT_SYNC_MASK | 1;
	public static final int ERR_SYNC_LOST_CONNECTION				= ClientVDSCErrorCodes.CLIENT_SYNC_MASK | 2;
	
	/**
	 * String-resource codes start at 1, so none of them equals CLIENT_STRINGS_MASK itself.
	 */
	public final static int 	ERR_STRINGS_DEFAULT_LOCALE_WILL_BE_USED	= ClientVDSCErrorCodes.CLIENT_STRINGS_MASK | 1;
	public final static int 	ERR_STRINGS_EMPTY_NAME					= ClientVDSCErrorCodes.CLIENT_STRINGS_MASK | 2;
	public final static int 	ERR_STRINGS_RESOURCE_NOT_FOUND			= ClientVDSCErrorCodes.CLIENT_STRINGS_MASK | 3;
	public final static int 	ERR_STRINGS_INVALID_RESOURCE			= ClientVDSCErrorCodes.CLIENT_STRINGS_MASK | 4;
	public final static int 	ERR_STRINGS_NO_VALUE					= ClientVDSCErrorCodes.CLIENT_STRINGS_MASK | 5;
	public final static int 	ERR_STRINGS_NULL_NAME					= ClientVDSCErrorCodes.CLIENT_STRINGS_MASK | 6;
	
	public static final int ERR_VSCRIPT_GENERAL 					= ClientVDSCErrorCodes.CLIENT_VSCRIPT_MASK | 0;
	public static final int ERR_VSCRIPT_INVALID_VSCRIPT_OBJECT  	= ClientVDSCErrorCodes.CLIENT_VSCRIPT_MASK | 1;
	public static final int ERR_VSCRIPT_RUNTIME_ERROR				= ClientVDSCErrorCodes.CLIENT_VSCRIPT_MASK | 2;
	public static final int ERR_VSCRIPT_OBJECT_ALREADY_DEFINED		= ClientVDSCErrorCodes.CLIENT_VSCRIPT_MASK | 3;
	
	/**
	 * VDSC codes also start at 1; a new code takes the next unused detail number under the same
	 * mask so values stay distinct.
	 */
	public final static int		ERR_VDSC_INVALID_PARAMETERS	= ClientVDSCErrorCodes.CLIENT_VDSC_MASK | 1;
	public final static int		ERR_VDSC_DUPLICATE_ATTR_NAME = ClientVDSCErrorCodes.CLIENT_VDSC_MASK | 2;
	public final static int		ERR_VDSC_INVALID_INDEX		= ClientVDSCErrorCodes.CLIENT_VDSC_MASK | 3;
	public final static int		ERR_VDSC_INVALID_UNION		= ClientVDSCErrorCodes.CLIENT_VDSC_MASK | 4;

}

/**
 * End of File.
 */
