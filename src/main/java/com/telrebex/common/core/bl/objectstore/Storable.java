package com.telrebex.common.core.bl.objectstore;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * An object a Store writes and reads. Objects are grouped by kind (1 and up); a reference to one
 * is its kind and its index within that kind.
 */
public interface Storable
{
   int kind();

   /**
    * Writes the fields, storing references to other objects and strings through objectStorage.
    */
   void write( Store objectStorage, DataWriter stream ) throws IOException;

   /**
    * Reads the fields written by write, in the same order.
    */
   void read( Store objectStorage, DataReader stream ) throws IOException, DataSourceException;
}
