package com.telrebex.common.core.bl.datasource;

/**
 * The names of the local data store encryption types; a type is its index in TYPES. The
 * DATA_ENCRYPTION_TYPE property names one (case does not matter), and the index is the level a
 * DataStorageFactory creates a data password with. Type 0 stores data unencrypted.
 */
public final class DataStoreEncryptionType
{
   public static final int AES128 = 1;
   public static final int AES256 = 2;

   public static final String[] TYPES = { "NONE", "AES128", "AES256" };

   private DataStoreEncryptionType()
   {
   }
}
