/*
 * Declares how callers obtain a DataPassword and the DataStorage it protects, each either newly
 * created or opened from existing data; only createDataPassword takes an extra int level.
 */
package com.telrebex.common.core.bl.datastorage;

import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.IOException;

public interface DataStorageFactory
{
   DataPassword createDataPassword( String password1, String password2, int level ) throws IOException, EncryptionException;

   DataStorage createDataStorage( String password, DataPassword dataPassword ) throws IOException;

   DataPassword openDataPassword( String password1, String password2 ) throws IOException, EncryptionException;

   DataStorage openDataStorage( String password, DataPassword dataPassword ) throws IOException;
}
