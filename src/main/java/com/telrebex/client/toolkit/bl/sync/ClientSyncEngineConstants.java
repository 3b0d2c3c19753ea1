/*
 * Names and default values for sync engine settings, presumably grouped under the REALSYNC root
 * property name. Each setting pairs a _PROPNAME key with a _DEFAULT value of the matching type:
 * flags for strict checking and FDR handling, the output type list, send and receive increment
 * sizes, and the handshake timeout.
 */
package com.telrebex.client.toolkit.bl.sync;

public final class ClientSyncEngineConstants
{
  public static final String ROOT_PROPNAME = "REALSYNC";
  public static final String STRICT_CHECK_PROPNAME = "STRICT_CHECK";
  public static final boolean STRICT_CHECK_DEFAULT = false;
  public static final String ENABLE_BLOCK_FDR_PROPNAME = "ENABLE_BLOCK_FDR";
  public static final boolean ENABLE_BLOCK_FDR_DEFAULT = true;
  public static final String GENERATE_FDR_PROPNAME = "GENERATE_FDR";
  public static final boolean GENERATE_FDR_DEFAULT = false;
  public static final String GENERATE_FDR_OUTPUT_TYPE_PROPNAME = "OUTPUT_TYPE";
  /**
   * Unlike the other defaults this one is an array, holding one element equal to
   * OUTPUT_TYPE_DEFAULT.
   */
  public static final String[] GENERATE_FDR_OUTPUT_TYPE_DEFAULT = { "default" };
  /**
   * The accepted output type values are ipd, datapack and default.
   */
  public static final String OUTPUT_TYPE_IPD = "ipd";
  public static final String OUTPUT_TYPE_DATAPACK = "datapack";
  public static final String OUTPUT_TYPE_DEFAULT = "default";
  public static final String SEND_INCREMENTSIZE_PROPNAME = "SEND_INCREMENTSIZE";
  /**
   * The send and receive increment sizes share the same default of 50.
   */
  public static final int SEND_INCREMENTSIZE_DEFAULT = 50;
  public static final String RECEIVE_INCREMENTSIZE_PROPNAME = "RECEIVE_INCREMENTSIZE";
  public static final int RECEIVE_INCREMENTSIZE_DEFAULT = 50;
  public static final String HANDSHAKE_TIMEOUT_PROPNAME = "HANDSHAKE_TIMEOUT";
  public static final int HANDSHAKE_TIMEOUT_DEFAULT = 120;
  public static final String KEEP_PARTIAL_FDR_DATA_PROPNAME = "KEEP_PARTIAL_FDR_DATA";
  public static final boolean KEEP_PARTIAL_FDR_DATA_DEFAULT = true;
}
