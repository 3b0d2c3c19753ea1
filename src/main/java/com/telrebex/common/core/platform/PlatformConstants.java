package com.telrebex.common.core.platform;

/**
 * Classe che contiene le costanti per alcune 
 * specifiche delle piattaforme
 */
public class PlatformConstants {
	/**
	 * Protocollo di comunicazione per la versione 5.2 di TelrebexMP
	 */
	public static final byte COMM_PROTOCOL_VERSION_VMP52 = 0x00;
	
	/**
	 * Protocollo di comunicazione per la versione 6 di TelrebexMP
	 */
	public static final byte COMM_PROTOCOL_VERSION_VMP60 = 0x01;
	
	/**
	 * Protocollo di comunicazione per la versione 6.3 di TelrebexMP
	 */
	public static final byte COMM_PROTOCOL_VERSION_VMP63 = 0x02;
	
	/** Tipo di compressione GZIP */
	public static final byte COMPRESS_TYPE_GZIP = 0x00;

	/** Tipo di compressione ZLIB */
	public static final byte COMPRESS_TYPE_ZLIB = 0x01;
	
	/** 
	 * Massima lunghezza di segmento dati per le piattaforme BlackBerry e WinMobile
	 */
	public static final int WINMOBILE_MAX_SEGMENT_LEN = 130048;
	/**
	 * BlackBerry uses the same limit as WinMobile: 130048 bytes, which is 127 * 1024.
	 */
	public static final int BLACKBERRY_MAX_SEGMENT_LEN = 130048;
	
	/**
	 * Restituisce la rappresentazione testuale di un tipo di compressione. 
	 * 
	 * @param type
	 * 		Tipo di compressione
	 * @return
	 * 		Rappresentazione testuale
	 */
	public static String toStringCompressionType( byte type ) {
		String result;
		
		// Switching on a byte works because both case labels are compile-time byte constants.
		switch( type ) {
			case PlatformConstants.COMPRESS_TYPE_GZIP:
				result="GZIP";
				break;
			case PlatformConstants.COMPRESS_TYPE_ZLIB:
				result="ZLIB";
				break;
			default:
				// Unknown codes never yield null. They print the signed byte value, so 5 gives
				// "?(5)" and (byte)0xFF gives "?(-1)".
				result="?("+type+")";
		}
		
		return result;
	}

} // PlatformConstants
