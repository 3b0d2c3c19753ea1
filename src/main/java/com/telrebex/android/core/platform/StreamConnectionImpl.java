/*
 * Wraps one file path as a framework connection. It opens java.io file streams, wraps them as
 * framework streams, and turns missing-file and delete errors into framework exceptions.
 */
package com.telrebex.android.core.platform;

import com.telrebex.cldc2.core.platform.InputStreamImpl;
import com.telrebex.cldc2.core.platform.OutputStreamImpl;
import com.telrebex.common.core.platform.AbstractConnection;
import com.telrebex.common.toolkit.bl.io.ExternalConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

final class StreamConnectionImpl extends AbstractConnection implements ExternalConnection {

   private File m_file;

   StreamConnectionImpl(String filePath) {
       m_file = new File(filePath);
   }
   
   public OutputStream openOutputStream() throws IOException {
       try {
           return new OutputStreamImpl(new FileOutputStream(m_file));
       } catch(FileNotFoundException fnfe) {
           throw new IOException(fnfe);
       }
   }

   /**
    * With append false the file is truncated, as with the no-argument form.
    */
   public OutputStream openOutputStream(boolean append) throws IOException {
       try {
           return new OutputStreamImpl(new FileOutputStream(m_file, append));
       } catch (FileNotFoundException fnfe) {
           throw new IOException(fnfe);
       }
   }

   /**
    * A missing file is not an error, and a failed delete only throws if the file still exists
    * afterwards. Any exception leaves as the framework IOException.
    */
   public void remove() throws IOException {
       try {
          if( m_file.exists()) {
              if( !m_file.delete() && m_file.exists()) {
                  throw new java.io.IOException("Could not delete " + m_file.getAbsolutePath());
              }
          }
       } catch(Exception ex) {
           throw new IOException(ex);
       }
   }

   /**
    * Returns 0 for a missing file or a directory.
    */
   public long size() throws IOException {
       try {
          if( m_file.exists() && !m_file.isDirectory()) {
              return m_file.length();
          }
       } catch(Exception ex) {
           throw new IOException(ex);
       }
       return 0;
   }

   public InputStream openInputStream() throws IOException {
       try {
          return new InputStreamImpl(new FileInputStream(m_file));       
       } catch(FileNotFoundException fnfe) {
           // A missing file is reported as InputNotFoundException carrying the absolute path,
           // unlike the output methods.
           throw new InputNotFoundException(m_file.getAbsolutePath());
      }
   }

   /**
    * super.close runs in finally; after close, the file reference is null.
    */
   public void close() throws IOException { 
       try {
           m_file = null; 
       } finally {
           super.close();
       }
   }
    
}
