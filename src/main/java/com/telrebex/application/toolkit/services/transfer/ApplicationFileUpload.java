/*
 * Saves an image as a file under this upload's location in the repository. saveToFile builds the
 * file's URL, creates a repository connection and hands it to write, which streams the image
 * through UIPlatform.save. Streams and connections are closed in finally blocks, so they are
 * released on every path, including failures.
 */
package com.telrebex.application.toolkit.services.transfer;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.clientvdsc.toolkit.services.ClientDataServiceException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;

/**
    File transfer used for uploading files to the server.<br>
 */
public final class ApplicationFileUpload extends ApplicationFileTransfer
{
    public ApplicationFileUpload(UIApplication a_application)
        throws TransferException, RepositoryServiceException, ClientDataServiceException
    {
        super(a_application,".upload.");    
    }
    
    
    /*****************************
        Access Methods  
    *****************************/
    
    @Override
    public synchronized boolean startUpload()
    {
        // Only delegates to the superclass; the synchronized modifier holds this instance's lock
        // for the call.
        return super.startUpload();        
    }
    
    /*****************************
        UI methods    
    *****************************/
    
    private static boolean write(RepositoryConnection a_rc, IImage a_image) throws IOException
    {
        // Starts as null so the finally block can tell whether openOutputStream succeeded before
        // closing.
        OutputStream outputStream = null;
            try
            {
                outputStream = a_rc.openOutputStream(false);
                    
                     // The result of UIPlatform.save becomes the method's result; the stream is
                     // closed even if save throws.
                     return UIPlatform.save(outputStream,a_image);
            }       
            finally
            {
                    if (outputStream!=null)
                        outputStream.close();
            }
    }

    /**
     * Saves the image to a file.
     *
     * @param a_fileName relative file name
     * @param a_image image to be saved
     * @return true if saved, false - failed to save file
     * @throws IOException error during write operation
     */
    public boolean saveToFile(String a_fileName, IImage a_image) throws IOException
    {
        RepositoryConnection rc = null;

        try
        {
            // The name is appended after one slash, as given; for example, a URL "base" with
            // "a.png" gives "base/a.png".
            String url = getUrl()+"/"+a_fileName;

            rc = getRepository().create(url);

            return write(rc, a_image);
        }
        catch (RepositoryException e)
        {
            // Only RepositoryException is turned into false here; an IOException from write
            // reaches the caller.
            if (getLog().isPrintable(60))
                getLog().println(60,"failed to create a file:"+a_fileName,e);

            return false;
        }
        finally
        {
            // rc stays null when create throws, so only an opened connection is closed.
            if (rc!=null)
                    rc.close();
        }

    }
}
