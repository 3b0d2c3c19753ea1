/*
 * Defines the integer error codes used across the toolkit and turns them into message text through
 * Platform.getErrorString. Each code packs a major number into bits 24–31, a minor (type) number
 * into bits 16–23 and a 16-bit code into bits 0–15. The MAJOR_*_MASK and group *_MASK constants
 * pre-shift the first two fields, and each ERR_* constant ORs its low code onto one of those
 * masks. The getMessage overloads all funnel into the array form, wrapping single values through
 * Platform.toString first. Minor numbers only identify a group within one major number, so the
 * same minor value appears under different majors.
 */
package com.telrebex.common.toolkit.platform;

	/**
	 * Collection of error codes.
	 * 
	 * Code structure: MMMMMMMM KKKKKKKK CCCCCCCC CCCCCCCC
	 * Where M stands for MajorNumber
	 *       K stands for Type
	 *       C stands for Code
	 * 
	 * MajorNumber: 
	 * 		0x00 - Common
	 * 		0x01 - Client
	 * 		0x02 - Server
	 * 		0x03 - Connector
	 *		0x04 - Authenticator
	 * 		0x05 - VMC (Virtual Machine Configuration) <= starts: 83886080
	 * 
	 * Type: 	
	 * 		Minor number, see the MINOR_* constants
	 * 
	 * Code: 		
	 * 		Error code from ErrorCodes class
	 */
	public class ErrorCodes {
		// Helper methods
		public static String getMessage(int errorCode, Object[] arguments){
			// Every overload ends here; the code and argument array go to Platform.getErrorString
			// unchanged, so how arguments are placed into the message text is decided there.
			return Platform.getErrorString(errorCode, arguments);
		}

        public static String getMessage(int errorCode){
            // The cast makes the null an argument array for the array overload, so a null array is
            // passed on; calling getMessage(int, Object) with null instead would build a
            // one-element array from Platform.toString(null).
            return getMessage(errorCode,(Object[]) null);
        }
		/**
		 * Uses the given string and the string representation of the given value as message parameters.
		 */
		public static String getMessage(int errorCode, String parameter1, Object parameter2){
			// The string goes in position 0 as given, while parameter2 is converted with
			// Platform.toString and placed in position 1, so a message template sees them in that
			// order.
			return getMessage(errorCode, new Object[]{parameter1, Platform.toString(parameter2)});
		}
		
		/**
		 * Uses the string representation of the given value as message parameter.
		 */
		public static String getMessage(int errorCode, Object parameter1){			
			// A caller whose argument has a static array type, such as String[], reaches the array
			// overload rather than this one, since Java picks the more specific Object[]
			// parameter; only non-array values are wrapped here as a single converted argument.
			return getMessage(errorCode, new Object[]{Platform.toString(parameter1)});
		}
		
		
		/**
		 * Minor numbers occupy bits 16–23 and are only unique within one major number: REALSYNC
		 * (0x02), DATASOURCE (0x03) and VRPC (0x04) are used with the common major, while REMOTE,
		 * WEB and CONFIG reuse those values with the VMC major. Values must stay below 0x80,
		 * because a negative byte sign-extends when cast to int, e.g. (int)(byte)0x80 << 16 gives
		 * 0xFF800000, which would overwrite the major byte.
		 */
		public static final byte MINOR_GENERAL = 0x00;
		public static final byte MINOR_COMM = 0x01;
		public static final byte MINOR_REMOTE = 0x02;
		public static final byte MINOR_REALSYNC = 0x02;
		public static final byte MINOR_DAL = 0x00;
		public static final byte MINOR_DATASOURCE = 0x03;
		public static final byte MINOR_LDAP = 0x01;
		public static final byte MINOR_WEB = 0x03;
		public static final byte MINOR_VRPC = 0x04;
		public static final byte MINOR_CONFIG = 0x04;
		public static final byte MINOR_ENCRYPTION = 0x05;
		public static final byte MINOR_DX = 0x06;
		public static final byte MINOR_CONFIGRESOURCE = 0x07;
		public static final byte MINOR_STRINGS = 0x08;
        public static final byte MINOR_LOG = 0x09;
		public static final byte MINOR_PROPERTIES = 0x0A;
		public static final byte MINOR_MESSAGES = 0x0B;
		public static final byte MINOR_LOGIN = 0x0C;
		public static final byte MINOR_VSCRIPT = 0x0D;
        public static final byte MINOR_VSSC = 0x0E;
        public static final byte MINOR_VDSC = 0x0F;
		/**
		 * Paired only with MAJOR_AUTHENTICATOR_MASK, in AUTHENTICATOR_GENERAL_MASK further down.
		 */
		public static final byte MINOR_AUTHENTICATOR_GENERAL = 0x00;
		
		/**
		 * These bytes mirror the MAJOR_*_MASK values below, which are written as literals rather
		 * than computed from them, so a change to one must be repeated in the other; for example
		 * 0x05 shifted left by 24 gives 0x05000000, which is 83886080.
		 */
		public static final byte MAJOR_COMMON = 0x00;
		public static final byte MAJOR_CLIENT = 0x01;
		public static final byte MAJOR_SERVER = 0x02;
		public static final byte MAJOR_CONNECTOR = 0x03;
		public static final byte MAJOR_AUTHENTICATOR = 0x04;
		public static final byte MAJOR_VMC = 0x05;
		
		/**
		 * ORing one of these with a group's shifted minor and a 16-bit code produces the complete
		 * value; the low code must never exceed 0xFFFF or it would spill into the minor byte and
		 * land in a different group.
		 */
		public static final int MAJOR_COMMON_MASK = 0x00000000;
		public static final int MAJOR_CLIENT_MASK = 0x01000000;
		public static final int MAJOR_SERVER_MASK = 0x02000000;
		public static final int MAJOR_CONNECTOR_MASK = 0x03000000;
		public static final int MAJOR_AUTHENTICATOR_MASK = 0x04000000;
		public static final int MAJOR_VMC_MASK = 0x05000000;

		/**
		 * Each group mask ORs the major mask with the minor shifted into bits 16–23, e.g.
		 * COMMON_COMM_MASK = 0x00000000 | (0x01 << 16) = 0x00010000, leaving the low 16 bits zero
		 * for the ERR_* constants to fill. COMMON_GENERAL_MASK evaluates to 0, so ERR_SUCCESS and
		 * ERR_UNKNOWN below fall in the common general group.
		 */
		protected static final int COMMON_GENERAL_MASK = MAJOR_COMMON_MASK | ((int)MINOR_GENERAL << 16);
		protected static final int COMMON_COMM_MASK = MAJOR_COMMON_MASK | ((int)MINOR_COMM << 16);
		protected static final int COMMON_VRPC_MASK = MAJOR_COMMON_MASK | ((int)MINOR_VRPC << 16);
		protected static final int COMMON_REALSYNC_MASK = MAJOR_COMMON_MASK | ((int)MINOR_REALSYNC << 16);
		protected static final int COMMON_DATASOURCE_MASK = MAJOR_COMMON_MASK | ((int)MINOR_DATASOURCE << 16);
		protected static final int COMMON_DX_MASK = MAJOR_COMMON_MASK | ((int)MINOR_DX << 16);
		protected static final int COMMON_ENCRYPTION_MASK = MAJOR_COMMON_MASK | ((int)MINOR_ENCRYPTION << 16);
		protected static final int COMMON_CONFIGRESOURCE_MASK = MAJOR_COMMON_MASK | ((int)MINOR_CONFIGRESOURCE << 16);
		protected static final int COMMON_MESSAGES_MASK = MAJOR_COMMON_MASK | ((int)MINOR_MESSAGES << 16);
		/**
		 * Private, unlike its neighbours, so only constants declared in this class can be built on
		 * the properties group.
		 */
		private static final int COMMON_PROPERTIES_MASK = MAJOR_COMMON_MASK | ((int)MINOR_PROPERTIES << 16);
		/**
		 * Public, and also the base of the request-service and request-key masks further down,
		 * which carve sub-ranges out of this group's low 16 bits.
		 */
		public static final int COMMON_LOGIN_MASK = MAJOR_COMMON_MASK | ((int)MINOR_LOGIN << 16);
        protected static final int COMMON_VSSC_MASK = MAJOR_COMMON_MASK | ((int)MINOR_VSSC << 16);
        protected static final int COMMON_VDSC_MASK = MAJOR_COMMON_MASK | ((int)MINOR_VDSC << 16);


		/**
		 * ERR_SUCCESS is the all-zero code; ERR_UNKNOWN, 0x00000001, is the first low code in the
		 * common general group because that group's mask is 0.
		 */
		public static final int ERR_SUCCESS = 0x00000000;
		public static final int ERR_UNKNOWN = 0x00000001;
		
		/* MAJOR: COMMON */
		
		/* for MINOR: COMM */
		// general
		public static final int ERR_COMM_UNKNOWN = COMMON_COMM_MASK | 0x0001;
		// coder
		public static final int ERR_COMM_CANNOT_DECODE_RECEIVED = COMMON_COMM_MASK | 0x0002;
		/**
		 * Low codes within a group are fixed values, not positions: some are listed out of numeric
		 * order (0x0007 before 0x0006 just below), so a new code must use a low value not already
		 * taken in its group. ERR_COMM_UNKNOWN above is 0x00010001.
		 */
		public static final int ERR_COMM_CANNOT_DECODE_CONFIRMED = COMMON_COMM_MASK | 0x0003;
		public static final int ERR_COMM_CANNOT_DECODE_BOUNCED = COMMON_COMM_MASK | 0x0004;
		public static final int ERR_COMM_CANNOT_DECODE_AUTOQUEUE = COMMON_COMM_MASK | 0x0005;
		// session
		public static final int ERR_COMM_BAD_MODE = COMMON_COMM_MASK | 0x0007;
		public static final int ERR_COMM_UNKNOWN_ADDRESS = COMMON_COMM_MASK | 0x0006;
		public static final int ERR_COMM_SESSION_CLOSED = COMMON_COMM_MASK | 0x0008;
		// session bounce codes
		public static final int ERR_COMM_BOUNCE_GENERIC = COMMON_COMM_MASK | 0x0064;
		/**
		 * Bounce codes run from 0x0064 to 0x006E in this group; ERR_COMM_ENCRYPTER below takes
		 * 0x006F, the value right after that range, although it is listed under stream.
		 */
		public static final int ERR_COMM_BOUNCE_CLOSED_SESSION = COMMON_COMM_MASK | 0x0065;
        public static final int ERR_COMM_BOUNCE_STALE_SESSION = COMMON_COMM_MASK | 0x0066;
        public static final int ERR_COMM_BOUNCE_CONNECTION_REFUSED = COMMON_COMM_MASK | 0x0067;
        public static final int ERR_COMM_BOUNCE_DISABLED_SESSION = COMMON_COMM_MASK | 0x0068;
        public static final int ERR_COMM_BOUNCE_NO_NETWORK = COMMON_COMM_MASK | 0x0069;
        public static final int ERR_COMM_BOUNCE_BAD_VERSION = COMMON_COMM_MASK | 0x006A;
		public static final int ERR_COMM_BOUNCE_BAD_HANDSHAKE = COMMON_COMM_MASK | 0x006C;
		public static final int ERR_COMM_BOUNCE_BAD_MESSAGE_SIZE = COMMON_COMM_MASK | 0x006D;
		public static final int ERR_COMM_BOUNCE_NO_PERMISSION = COMMON_COMM_MASK | 0x006B;
        public static final int ERR_COMM_BOUNCE_RECONNECT_TIMEOUT = COMMON_COMM_MASK | 0x006E;
		// stream
		public static final int ERR_COMM_LOCAL_ALREADY_BOUND = COMMON_COMM_MASK | 0x0009;
		public static final int ERR_COMM_ENCRYPTER = COMMON_COMM_MASK | 0x006F;
		
		
		/* for MINOR: VRPC */
		public static final int ERR_VRPC_INVALID_CONFIG = COMMON_VRPC_MASK | 0x0001;
		/**
		 * VRPC uses minor 0x04, so its codes resolve to 0x00040001 through 0x00040003; the VSSC
		 * group below defines the same three low codes under its own minor 0x0E, giving 0x000E0001
		 * through 0x000E0003.
		 */
		public static final int ERR_VRPC_MISSING_CONFIG_PROPERTY = COMMON_VRPC_MASK | 0x0002;
		public static final int ERR_VRPC_FAILED_TO_READ_CONFIG = COMMON_VRPC_MASK | 0x0003;
        /* for MINOR: VSSC */
        public static final int ERR_VSSC_INVALID_CONFIG = COMMON_VSSC_MASK | 0x0001;
        public static final int ERR_VSSC_MISSING_CONFIG_PROPERTY = COMMON_VSSC_MASK | 0x0002;
        public static final int ERR_VSSC_FAILED_TO_READ_CONFIG = COMMON_VSSC_MASK | 0x0003;

		
		/* for MINOR: REALSYNC */

        public static final int ERR_REALSYNC_SUCCESS_LOOSE_TRANSLATION = COMMON_REALSYNC_MASK | 0x0001;

        /**
         * REALSYNC codes share minor 0x02, so the loose-translation code above is 0x00020001 and
         * this one 0x00020002. Across the whole block every low value from 0x0001 to 0x0036 is
         * taken, scattered in no numeric order, so the next free REALSYNC low code is 0x0037.
         */
        public static final int ERR_REALSYNC_SUCCESS_CONVERTED_LOCAL_ADD_TO_MOD = COMMON_REALSYNC_MASK | 0x0002;
		public static final int ERR_REALSYNC_SUCCESS_CONVERTED_LOCAL_MOD_TO_ADD = COMMON_REALSYNC_MASK | 0x0003;
		public static final int ERR_REALSYNC_SUCCESS_CONVERTED_REMOTE_ADD_TO_MOD = COMMON_REALSYNC_MASK | 0x0004;
		public static final int ERR_REALSYNC_SUCCESS_CONVERTED_REMOTE_MOD_TO_ADD = COMMON_REALSYNC_MASK | 0x0005;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_LOCAL_ADD = COMMON_REALSYNC_MASK | 0x0006;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_LOCAL_MOD = COMMON_REALSYNC_MASK | 0x0007;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_LOCAL_DEL = COMMON_REALSYNC_MASK | 0x0008;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_REMOTE_ADD = COMMON_REALSYNC_MASK | 0x0009;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_REMOTE_MOD = COMMON_REALSYNC_MASK | 0x000A;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_REMOTE_DEL = COMMON_REALSYNC_MASK | 0x000B;


		
		public static final int ERR_REALSYNC_FAILED_SUBMIT = COMMON_REALSYNC_MASK | 0x0016;
		public static final int ERR_REALSYNC_FAILED_SUBMIT_LOCAL = COMMON_REALSYNC_MASK | 0x0017;
		/**
		 * SERVER_SHUTDOWN takes 0x0015, one below the two submit codes listed before it.
		 */
		public static final int ERR_REALSYNC_SERVER_SHUTDOWN = COMMON_REALSYNC_MASK | 0x0015;
		public static final int ERR_REALSYNC_FAILED_FETCH = COMMON_REALSYNC_MASK | 0x0018;
		public static final int ERR_REALSYNC_BAD_MODIFY_LOCATION = COMMON_REALSYNC_MASK | 0x001B;
		public static final int ERR_REALSYNC_BAD_ADD_LOCATION = COMMON_REALSYNC_MASK | 0x001A;
		public static final int ERR_REALSYNC_BAD_DELETE_LOCATION = COMMON_REALSYNC_MASK | 0x001C;
		public static final int ERR_REALSYNC_OCCUPIED_ADD_LOCATION = COMMON_REALSYNC_MASK | 0x001D;
		public static final int ERR_REALSYNC_BAD_LSD = COMMON_REALSYNC_MASK | 0x001E;
		public static final int ERR_REALSYNC_BAD_SESSIONID = COMMON_REALSYNC_MASK | 0x001F;
		public static final int ERR_REALSYNC_BAD_DATASCHEMA = COMMON_REALSYNC_MASK | 0x0020;
		public static final int ERR_REALSYNC_BAD_CONFIG = COMMON_REALSYNC_MASK | 0x0021;
		public static final int ERR_REALSYNC_UNKNOWN_DOCUMENT = COMMON_REALSYNC_MASK | 0x0022;
		public static final int ERR_REALSYNC_CLOSED_PROCESS = COMMON_REALSYNC_MASK | 0x0023;
		public static final int ERR_REALSYNC_PARTIAL_SUBMIT = COMMON_REALSYNC_MASK | 0x0024;
		public static final int ERR_REALSYNC_TIMEOUT = COMMON_REALSYNC_MASK | 0x0025;
		public static final int ERR_REALSYNC_BAD_ENCODING = COMMON_REALSYNC_MASK | 0x0026;
		public static final int ERR_REALSYNC_ILLEGAL_LOCATION = COMMON_REALSYNC_MASK | 0x0028;
		public static final int ERR_REALSYNC_REPEAT_OPERATION = COMMON_REALSYNC_MASK | 0x0027;
		/**
		 * The values between ILLEGAL_LOCATION (0x0028) and this one, 0x0029 and 0x002A, belong to
		 * the two UNREACHABLE codes near the end of the block.
		 */
		public static final int ERR_REALSYNC_IMPLIED_ABORT = COMMON_REALSYNC_MASK | 0x002B;

		public static final int ERR_REALSYNC_MISSING_MOD_UPDATE_FOR_REMOTE_ADD = COMMON_REALSYNC_MASK | 0x002C;
		public static final int ERR_REALSYNC_NOT_MOD_UPDATE_FOR_REMOTE_ADD = COMMON_REALSYNC_MASK | 0x002D;
		public static final int ERR_REALSYNC_BAD_MOD_UPDATE_FOR_REMOTE_ADD = COMMON_REALSYNC_MASK | 0x002E;
		public static final int ERR_REALSYNC_OBSOLETE_LSD = COMMON_REALSYNC_MASK | 0x002F;
		public static final int ERR_REALSYNC_REQUIRE_FDR = COMMON_REALSYNC_MASK | 0x0030;
		public static final int ERR_REALSYNC_BAD_CREDENTIALS = COMMON_REALSYNC_MASK | 0x0031;

		/**
		 * 0x0019 fills the gap between FAILED_FETCH (0x0018) and BAD_ADD_LOCATION (0x001A).
		 */
		public static final int ERR_REALSYNC_BAD_CHANGETYPE = COMMON_REALSYNC_MASK | 0x0019;

		public static final int ERR_REALSYNC_SUCCESS_DROPPED_OBSOLETE_REMOTE_ADD = COMMON_REALSYNC_MASK | 0x0032;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_OBSOLETE_REMOTE_MOD = COMMON_REALSYNC_MASK | 0x0033;
		public static final int ERR_REALSYNC_SUCCESS_DROPPED_OBSOLETE_REMOTE_DEL = COMMON_REALSYNC_MASK | 0x0034;

		public static final int ERR_REALSYNC_BAD_CONFIG_VERSION = COMMON_REALSYNC_MASK | 0x0035;
		public static final int ERR_REALSYNC_BAD_CONFIG_UID = COMMON_REALSYNC_MASK | 0x0036;
		
		public static final int ERR_REALSYNC_BAD_VERSION = COMMON_REALSYNC_MASK | 0x000F;
		/**
		 * Low codes 0x000C to 0x0014 are declared here and in the next few lines, after the
		 * higher-numbered ones.
		 */
		public static final int ERR_REALSYNC_GENERAL_ERROR = COMMON_REALSYNC_MASK | 0x000C;
		
		public static final int ERR_REALSYNC_UNEXPECTED_MESSAGE = COMMON_REALSYNC_MASK | 0x0011;
		public static final int ERR_REALSYNC_UNSUPPORTED_REQUEST = COMMON_REALSYNC_MASK | 0x0010;
		
		public static final int ERR_REALSYNC_TOO_MANY_USERS = COMMON_REALSYNC_MASK | 0x0012;
		public static final int ERR_REALSYNC_USER_LOGOUT = COMMON_REALSYNC_MASK | 0x0013;
		public static final int ERR_REALSYNC_USER_CANCEL = COMMON_REALSYNC_MASK | 0x0014;
		
		public static final int ERR_REALSYNC_UNKNOWN_ERROR = COMMON_REALSYNC_MASK | 0x000D;

        public static final int ERR_REALSYNC_UNREACHABLE_STALE_SESSION = COMMON_REALSYNC_MASK | 0x0029;
        public static final int ERR_REALSYNC_UNREACHABLE_CONNECTION_REFUSED = COMMON_REALSYNC_MASK | 0x002A;
        /**
         * This is 0x0002000E, while its two more specific variants above sit at 0x00020029 and
         * 0x0002002A, so a test for the whole unreachable family has to compare all three values
         * rather than a single range.
         */
        public static final int ERR_REALSYNC_UNREACHABLE = COMMON_REALSYNC_MASK | 0x000E;
		
		/* for MINOR: DATASOURCE */
		public static final int ERR_DATASOURCE_GENERAL = COMMON_DATASOURCE_MASK | 0x0000;
		/**
		 * DATASOURCE uses minor 0x03, so ERR_DATASOURCE_GENERAL above equals the group mask,
		 * 0x00030000. The two ERR_OBJECT_METADATA_* codes lack the DATASOURCE prefix but belong to
		 * this group, at 0x00030013 and 0x00030014.
		 */
		public static final int ERR_DATASOURCE_ATTRIBUTE_IS_NOT_MODIFIABLE = COMMON_DATASOURCE_MASK | 0x0001;
		public static final int ERR_DATASOURCE_ATTRIBUTE_IS_NOT_NULLABLE = COMMON_DATASOURCE_MASK | 0x0002;		
		public static final int ERR_OBJECT_METADATA_DOES_NOT_HAVE_ATTRIBUTE = COMMON_DATASOURCE_MASK | 0x0013;
		public static final int ERR_OBJECT_METADATA_NOT_FOUND = COMMON_DATASOURCE_MASK | 0x0014;
		public static final int ERR_DATASOURCE_STRING_CANNOT_BE_CONVERTED = COMMON_DATASOURCE_MASK | 0x0020;
		public static final int ERR_DATASOURCE_OPERATION_NOT_IMPLEMENTED = COMMON_DATASOURCE_MASK | 0x002A;
		public static final int ERR_DATASOURCE_EXCEPTION = COMMON_DATASOURCE_MASK | 0x002B;
		
		/* for MINOR: DX */
		public static final int ERR_DX_GENERAL = COMMON_DX_MASK | 0x0001;
		/**
		 * DX codes run from 0x00060001 to 0x00060009, one per low value with no gaps.
		 */
		public static final int ERR_DX_URL_NOT_FOUND = COMMON_DX_MASK | 0x0002;
		public static final int ERR_DX_INVALID_URL = COMMON_DX_MASK | 0x0003;
		public static final int ERR_DX_UNSUPPORTED_PROTOCOL = COMMON_DX_MASK | 0x0004;
		public static final int ERR_DX_PROTOCOL_ALREADY_EXISTS = COMMON_DX_MASK | 0x0005;
		public static final int ERR_DX_INVALID_CREDENTIALS = COMMON_DX_MASK | 0x0006;
		public static final int ERR_DX_STREAM_ALREADY_OPENED= COMMON_DX_MASK | 0x0007;
		public static final int ERR_DX_ENTRY_ALREADY_EXISTS = COMMON_DX_MASK | 0x0008;
		public static final int ERR_DX_INVALID_ENTRY = COMMON_DX_MASK | 0x0009;
		
		/* for MINOR: Encryption */
		public static final int ERR_ENCRYPTION_GENERAL_ERROR = COMMON_ENCRYPTION_MASK | 0x00;
		/**
		 * Encryption low codes are written as single bytes but still occupy the 16-bit code field;
		 * ERR_ENCRYPTION_GENERAL_ERROR above equals the group mask, 0x00050000, and this one is
		 * 0x00050001.
		 */
		public static final int ERR_ENCRYPTION_INVALID_PASSWORD = COMMON_ENCRYPTION_MASK | 0x01;
		public static final int ERR_ENCRYPTION_NULL_PASSWORD = COMMON_ENCRYPTION_MASK | 0x02;
		public static final int ERR_ENCRYPTION_INVALID_OFFSET_COUNT_COMBINATION = COMMON_ENCRYPTION_MASK | 0x03;
		public static final int ERR_ENCRYPTION_INVALID_VIRTUAL_ADDRESS = COMMON_ENCRYPTION_MASK | 0x04;
		public static final int ERR_ENCRYPTION_IV_READ_FAILED = COMMON_ENCRYPTION_MASK | 0x05;
		public static final int ERR_ENCRYPTION_UNSUPPORTED_ENCRYPTION_TYPE = COMMON_ENCRYPTION_MASK | 0x06;
		public static final int ERR_ENCRYPTION_INVALID_SIGNED_KEY = COMMON_ENCRYPTION_MASK | 0x07;
		
		/* for MINOR: Endpoint configuration resource */
		public static final int ERR_CONFIGRESOURCE_ELEMENT_NOT_FOUND = COMMON_CONFIGRESOURCE_MASK | 0x0001;
		/**
		 * Config resource codes resolve to 0x00070001, 0x00070002 and 0x00070006.
		 */
		public static final int ERR_CONFIGRESOURCE_INVALID_CONFIG = COMMON_CONFIGRESOURCE_MASK | 0x0002;
		public static final int ERR_CONFIGRESOURCE_REQUIRED_ELEMENT_NOT_FOUND = COMMON_CONFIGRESOURCE_MASK | 0x0006;
		
		
		/* for MINOR: MESSAGES */
		public static final int ERR_MESSAGES_GENERAL = COMMON_MESSAGES_MASK | 0x0;
		/**
		 * The messages group is minor 0x0B, so ERR_MESSAGES_GENERAL is 0x000B0000 and these are
		 * 0x000B0001 and 0x000B0002.
		 */
		public static final int ERR_MESSAGES_NOT_CONNECTED = COMMON_MESSAGES_MASK | 0x1;
		public static final int ERR_MESSAGES_COMMUNICATION_PROBLEM= COMMON_MESSAGES_MASK | 0x2;

		
		/* for MINOR: PROPERTIES */
		public static final int ERR_MISSING_PROPERTY = COMMON_PROPERTIES_MASK | 0x1;
		/**
		 * Properties codes sit in minor 0x0A: 0x000A0001 for ERR_MISSING_PROPERTY above and
		 * 0x000A0002 here.
		 */
		public static final int ERR_MISSING_PROPERTIES = COMMON_PROPERTIES_MASK | 0x2;
		
		/* MAJOR: Authenticator */
		public static final int AUTHENTICATOR_GENERAL_MASK = MAJOR_AUTHENTICATOR_MASK | (((int)MINOR_AUTHENTICATOR_GENERAL) << 16); // 0x04000000
		
		/**
		 * The first authenticator code equals its mask, 0x04000000; the failures below count down
		 * from the top of the 16-bit field, so UNKNOWN_USERNAME is 0x0400FFFF and
		 * NOT_VALID_OWNER_OF_DEVICE is 0x0400FFFA.
		 */
		public static final int ERR_AUTHENTICATOR_FAILED_UNINITIALIZED = AUTHENTICATOR_GENERAL_MASK | 0x00;
		public static final int ERR_AUTHENTICATOR_SUCCESSFUL = AUTHENTICATOR_GENERAL_MASK | 0x01;
		public static final int ERR_AUTHENTICATOR_FAILED_UNAUTHORIZED = AUTHENTICATOR_GENERAL_MASK | 0x02;
		public static final int ERR_AUTHENTICATOR_FAILED_BAD_CASE_SENSITIVITY = AUTHENTICATOR_GENERAL_MASK | 0x03;
		public static final int ERR_AUTHENTICATOR_FAILED_BUSY_SERVER = AUTHENTICATOR_GENERAL_MASK | 0x04;
		public static final int ERR_AUTHENTICATOR_FAILED_NOT_VALID_OWNER_OF_DEVICE = AUTHENTICATOR_GENERAL_MASK | 0xFFFA;
		public static final int ERR_AUTHENTICATOR_FAILED_BAD_DEVICE_ID = AUTHENTICATOR_GENERAL_MASK | 0xFFFB;
		public static final int ERR_AUTHENTICATOR_FAILED_BAD_DEVICE_TYPE = AUTHENTICATOR_GENERAL_MASK | 0xFFFC;
		public static final int ERR_AUTHENTICATOR_FAILED_ACCOUNT_DEACTIVATED = AUTHENTICATOR_GENERAL_MASK | 0xFFFD;
		public static final int ERR_AUTHENTICATOR_FAILED_BAD_PASSWORD = AUTHENTICATOR_GENERAL_MASK | 0xFFFE;
		public static final int ERR_AUTHENTICATOR_FAILED_UNKNOWN_USERNAME = AUTHENTICATOR_GENERAL_MASK | 0xFFFF;
		/**
		 * Its low code 0xFC19 lies below the 0xFFFA–0xFFFF block, giving 0x0400FC19.
		 */
		public static final int ERR_AUTHENTICATOR_FAILED_UNKNOWN_ERROR = AUTHENTICATOR_GENERAL_MASK | 0xFC19;
		
		/* for MINOR: LOGIN */
		public static final int ERR_LOGIN_DUPLICATE_LOGIN_FROM_NEW_DEVICE = COMMON_LOGIN_MASK | 0x0000;
		/**
		 * Login codes use minor 0x0C, so this is 0x000C0001 and the one above 0x000C0000.
		 */
		public static final int ERR_LOGIN_FORCED_LOGOUT_BY_ADMIN = COMMON_LOGIN_MASK | 0x0001;
		
		/* for MINOR: Request service */
        public static final int COMMON_REQUEST_SERVICE_MASK = MAJOR_COMMON_MASK | ((int)MINOR_LOGIN << 16) | 0x1000;
		
		/**
		 * COMMON_REQUEST_SERVICE_MASK reuses the login minor and adds 0x1000 to the low field,
		 * 0x000C1000, so these codes run from 0x000C1000 to 0x000C1008 without colliding with the
		 * login codes; they stay apart only while login low codes stay below 0x1000.
		 */
		public static final int ERR_REQUEST_SERVICE_INVALID_SERVICE = COMMON_REQUEST_SERVICE_MASK | 0x0000;
		public static final int ERR_REQUEST_SERVICE_NO_REPLY = COMMON_REQUEST_SERVICE_MASK | 0x0001;
		public static final int ERR_REQUEST_SERVICE_UNKNOWN_REASON = COMMON_REQUEST_SERVICE_MASK | 0x0002;
		public static final int ERR_REQUEST_SERVICE_SERVER_DOWN = COMMON_REQUEST_SERVICE_MASK | 0x0003;
		public static final int ERR_REQUEST_SERVICE_FAILED_GSID = COMMON_REQUEST_SERVICE_MASK | 0x0004;
		public static final int ERR_REQUEST_SERVICE_FAILED_NO_TCP_SUPPORT = COMMON_REQUEST_SERVICE_MASK | 0x0005;
		public static final int ERR_REQUEST_SERVICE_FAILED_NO_EXTERNAL_ADDRESS = COMMON_REQUEST_SERVICE_MASK | 0x0006;
		public static final int ERR_REQUEST_SERVICE_FAILED_INSUFFICIENT_APP_ACCESS = COMMON_REQUEST_SERVICE_MASK | 0x0007;
		public static final int ERR_REQUEST_SERVICE_FAILED_NO_PUSH_REGISTRATION_FOR_APP = COMMON_REQUEST_SERVICE_MASK | 0x0008;
		
		/* for MINOR: Request key */
        public static final int COMMON_REQUEST_KEY_MASK = MAJOR_COMMON_MASK | ((int)MINOR_LOGIN << 16) | 0x2000;

        /**
         * The request-key range is offset by 0x2000 inside the login group, 0x000C2000 to
         * 0x000C2002, leaving 0x1000 values for the request-service range before the two would
         * overlap.
         */
        public static final int ERR_REQUEST_KEY_UNKNOWN_ERROR = COMMON_REQUEST_KEY_MASK | 0x0000;
        public static final int ERR_REQUEST_KEY_UNSUPPORTED_VERSION = COMMON_REQUEST_KEY_MASK | 0x0001;
        public static final int ERR_REQUEST_KEY_UNSUPPORTED_ENCRYPT_TYPE = COMMON_REQUEST_KEY_MASK | 0x0002;
		
		/* for MINOR; VDSC */
		public static final int ERR_VDSC_BROKEN_LINK = COMMON_VDSC_MASK | 0x0003;
        /**
         * VDSC uses minor 0x0F, so ERR_VDSC_BROKEN_LINK above is 0x000F0003 and this one
         * 0x000F0004; the group's low codes skip some values, e.g. 0x0011 and 0x0013 to 0x0016.
         */
        public static final int ERR_VDSC_CONFLICT_INSERT = COMMON_VDSC_MASK | 0x0004;
        public static final int ERR_VDSC_CURRENT_ROW_IS_NOT_SET = COMMON_VDSC_MASK | 0x0005;
        public static final int ERR_VDSC_DATA_CHANGES_WERE_NOT_VALIDATED = COMMON_VDSC_MASK | 0x0006;
        public static final int ERR_VDSC_DUPLICATE_INSERT = COMMON_VDSC_MASK | 0x0007;
        public static final int ERR_VDSC_FOLLOW_LINK_NOT_FOUND = COMMON_VDSC_MASK | 0x0008;
        public static final int ERR_VDSC_INDEX_NOT_FOUND = COMMON_VDSC_MASK | 0x0009;
        public static final int ERR_VDSC_INVALID_CALCULATED_ATTRIBUTE = COMMON_VDSC_MASK | 0x000A;
        public static final int ERR_VDSC_INVALID_CALCULATED_ATTRIBUTE_VALUE = COMMON_VDSC_MASK | 0x000B;
        public static final int ERR_VDSC_INVALID_COMPARE_TYPE = COMMON_VDSC_MASK | 0x000C;
        public static final int ERR_VDSC_INVALID_CURSOR_STATE = COMMON_VDSC_MASK | 0x000D;
        public static final int ERR_VDSC_INVALID_KEY = COMMON_VDSC_MASK | 0x000E;
        public static final int ERR_VDSC_INVALID_LINKED_ATTRIBUTE = COMMON_VDSC_MASK | 0x0010;
        public static final int ERR_VDSC_LINK_NOT_FOUND = COMMON_VDSC_MASK | 0x0012;
        public static final int ERR_VDSC_NOT_FDR_CONNECTION_CAN_NOT_CLEAR_DATA = COMMON_VDSC_MASK | 0x0017;
        public static final int ERR_VDSC_OBJECT_NOT_FOUND = COMMON_VDSC_MASK | 0x0018;
        public static final int ERR_VDSC_OPENED_FDR_CONNECTION = COMMON_VDSC_MASK | 0x0019;
        public static final int ERR_VDSC_OPENED_NOT_FDR_CONNECTION = COMMON_VDSC_MASK | 0x001A;
        public static final int ERR_VDSC_ROW_WAS_DELETED = COMMON_VDSC_MASK | 0x001C;
        public static final int ERR_VDSC_THERE_IS_NO_INDEX_FOR_ASCENDING_SORT_BY = COMMON_VDSC_MASK | 0x0021;
        public static final int ERR_VDSC_THERE_IS_NO_INDEX_FOR_DESCENDING_SORT_BY = COMMON_VDSC_MASK | 0x0022;
        public static final int ERR_VDSC_THERE_IS_NO_INDEX_FOR_SEARCH_BY = COMMON_VDSC_MASK | 0x0023;
        public static final int ERR_VDSC_THERE_IS_NO_INDEX_FOR_SEARCH_BY_ASCENDING_BY = COMMON_VDSC_MASK | 0x0024;
        public static final int ERR_VDSC_THERE_IS_NO_INDEX_FOR_SEARCH_BY_DESCENDING_BY = COMMON_VDSC_MASK | 0x0025;
        public static final int ERR_VDSC_UID_DOES_NOT_MATCH_DATA = COMMON_VDSC_MASK | 0x0026;
        public static final int ERR_VDSC_VERSION_DOES_NOT_MATCH_DATA = COMMON_VDSC_MASK | 0x0029;
        /**
         * This takes 0x002D while EXPIRED_LEASE below takes the lower 0x002C; the highest VDSC low
         * code in use is 0x002E, on ERR_VDSC_INVALID_DATA.
         */
        public static final int ERR_VDSC_ROW_WAS_NOT_SUCCESSFULLY_DELETED = COMMON_VDSC_MASK | 0x002D;
        public static final int ERR_VDSC_EXPIRED_LEASE = COMMON_VDSC_MASK | 0x002C;
        public static final int ERR_VDSC_INVALID_DATA = COMMON_VDSC_MASK | 0x002E;

		
		/* Virtual Machine Configuration (VMC) */
		
		public static final int VMC_CONFIG_MASK = MAJOR_VMC_MASK | (((int)MINOR_CONFIG) << 16);
		/**
		 * VMC group masks combine 0x05000000 with the reused minor values: with DAL at 0x00 this
		 * mask equals MAJOR_VMC_MASK, and VMC_CONFIG_MASK above is 0x05040000.
		 */
		public static final int VMC_DAL_MASK = MAJOR_VMC_MASK | (((int)MINOR_DAL) << 16);
		/**
		 * Gives 0x05010000, the same minor value as COMMON_COMM_MASK but under the VMC major.
		 */
		public static final int VMC_LDAP_MASK = MAJOR_VMC_MASK | (((int)MINOR_LDAP) << 16);
		/**
		 * Gives 0x05020000, sharing its minor value with the common REALSYNC group.
		 */
		public static final int VMC_REMOTE_MASK = MAJOR_VMC_MASK | (((int)MINOR_REMOTE) << 16);
		/**
		 * Gives 0x05030000, sharing its minor value with the common DATASOURCE group.
		 */
		public static final int VMC_WEB_MASK = MAJOR_VMC_MASK | (((int)MINOR_WEB) << 16);
	}
