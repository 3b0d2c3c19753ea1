package com.telrebex.common.core.bl.datastorage;

import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The persisted secret that protects an encrypted DataStorage. It is made and opened by a
 * DataStorageFactory from a password file and the user's password.
 */
public interface DataPassword
{
   /**
    * Protects the same storage key with a new password from now on.
    */
   void changePassword( String password ) throws IOException;

   void close() throws IOException;

   /**
    * Removes the password file.
    */
   void delete() throws IOException;
}
