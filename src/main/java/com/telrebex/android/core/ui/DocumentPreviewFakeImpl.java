package com.telrebex.android.core.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.telrebex.application.toolkit.ui.AnchorPosition;
import com.telrebex.application.toolkit.ui.document.DocumentPreview;
import com.telrebex.application.toolkit.ui.platform.IDocumentPreviewManager;
import com.telrebex.application.toolkit.ui.platform.IScreen;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Implementation of document file downloader from the URL,
 * or opener of local document file. 
 *
 */
public class DocumentPreviewFakeImpl
    implements IDocumentPreviewManager {

	/**
	 * Set by startLoadingDocument and read by showPreview; it stays null until a load sets it.
	 */
	String localUri = null;
	DocumentPreview m_preview = null;  
    /**
     * Reset to false at the start of every load and set by cancelLoadingDocument.
     */
    boolean m_bCancelled;					// cancelled
	
    /**
     * Ctor
     * 
     * @param preview
     */
    public DocumentPreviewFakeImpl(DocumentPreview preview)    {    	
    	m_preview = preview; 
    }
    
	/**
     * Calculates MIME type of the file
     * 
	 * @param path path or URI of the file
	 * @return MIME type guessed from the file extension
	 */
	private static String guessMIMEtypeByExtension(String path) {
		
		if(path.endsWith(".pdf"))
		{
			return "application/pdf";
		}
		else 
		if(path.endsWith(".doc") || path.endsWith(".dot") )
		{
			return "application/msword";
		}
		else if(path.endsWith(".rtf"))
		{
			return "application/rtf";
		}
		else if(path.endsWith(".ppt") || path.endsWith(".ppz"))
		{
			return "application/powerpoint";
		}
		else if(path.substring(0,path.length()-1).endsWith(".xl") || path.endsWith(".xl"))
		{
			// Reached when the path ends in ".xl" or in ".xl" plus one more character, e.g.
			// "book.xls" or "book.xlt".
			return "application/excel";
		}
		return "application/*";	
		
	}

    /**
     * Implemented, see interface doc.
     */
    public boolean cancelLoadingDocument(final int source, final String uri)
    {
        // Returns true only for the first cancel since the last start; repeated calls return
        // false.
        boolean bCanceled = false;

        if (!m_bCancelled)
        {
            m_bCancelled = true;
            bCanceled = true;
        }

        return bCanceled;
    }

    /**
     * Implemented, see interface doc.
     */
    public boolean startLoadingDocument(final int source, final String uri)    
    {
        m_bCancelled = false;

        if(source == 1)
    	{
        	URL url;
        	try {
				url = new URL(uri);
				m_preview.onLoadStarted(source, uri);
				// The flag is checked only here, so a cancel made during onLoadStarted stops the
				// load before connecting, while a later cancel does not stop the download.
				if(m_bCancelled) {
					return false;
				}
				URLConnection ucon = url.openConnection();
				URLConnection.guessContentTypeFromName(uri);
				
				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is, 8192);
				try {
				
				String fileName = uri.substring(Math.max(uri.lastIndexOf('/'), uri.lastIndexOf('\\'))+1);
				File localSharedStorage = null;
				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
				{
					//Note: this space is shared between all apps.
					localSharedStorage = Environment.getExternalStorageDirectory();
				}
				else
				{
					m_preview.getLog().println(70, "Shared space not mounted or read-only");
				}
				if(localSharedStorage == null) {
					m_preview.getLog().println(70, "Unable to get local shared storage");
					m_preview.onLoadFailed(source, uri);
					return false;
				}
				if (!localSharedStorage.canWrite())
				{
					m_preview.getLog().println(70, localSharedStorage.getAbsolutePath() + ": local shared storage is read-only");
					m_preview.onLoadFailed(source, uri);
					return false;
				}
				File file_to_create = new File(localSharedStorage, fileName);
				// Accepts only names whose canonical parent is the storage root itself, so a name
				// such as ".." that resolves elsewhere is rejected.
				if (!localSharedStorage.getCanonicalFile().equals(file_to_create.getCanonicalFile().getParentFile()))
				{
					m_preview.getLog().println(70, fileName + ": invalid file name");
					m_preview.onLoadFailed(source, uri);
					return false;
				}
				localSharedStorage.mkdirs();
				// An existing file with the same name is replaced; if it cannot be deleted the
				// load fails.
				if (file_to_create.exists())
				{
					if (!file_to_create.delete())
					{
						m_preview.getLog().println(70, file_to_create.getAbsolutePath() + ": unable to delete existing file");
						m_preview.onLoadFailed(source, uri);
						return false;
					}
				}
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file_to_create), 8192);
				try {
					// Copies in 8192-byte chunks until read returns -1 at end of stream.
					byte data[] = new byte[8192];
					int read = bis.read(data);
					while (read != -1)
					{
						bos.write(data, 0, read);
						read = bis.read(data);
					}
					bos.flush();
				} finally {
					bos.close();
				}
				// The file is removed when the virtual machine exits, so the viewer must open it
				// before then.
				file_to_create.deleteOnExit();
				localUri = "file://" + file_to_create.getAbsolutePath();
				} finally {
					bis.close();
				}
			} catch (MalformedURLException e) {
	            m_preview.getLog().println(70, "Malformed URL:"+uri, e);
				m_preview.onLoadFailed(source, uri);
				return false;
			}
			catch (IOException e) {
	            m_preview.getLog().println(70, "Error downloading file " + uri, e);
				m_preview.onLoadFailed(source, uri);
				return false;
			} catch (SecurityException e) {
				m_preview.getLog().println(70, "Security error " + uri, e);
	            m_preview.onLoadFailed(source, uri);
				return false;
			}			
    	} 
    	else if(source == 2)
    	{
    		//The uri is a local path, so the URL is "file://" + path.
			localUri = "file://"+uri;
			m_preview.onLoadStarted(source, uri);
		} 
    	else if(source == 3)
    	{
    		localUri = "file://"+uri; 
    		m_preview.onLoadStarted(source, uri);
    	}
		// Reached after a successful download and for sources 2 and 3; other source values also
		// reach it, with localUri left unchanged.
		m_preview.onLoadFinished(source, uri);
        return true;
    }


    /**
     * Implemented, see interface doc.
     */
	public boolean showOptionsMenuFrom(final AnchorPosition position, final boolean button2)	    {
	    return false;
	}
	
	/**
	 * Implemented, see interface doc.
	 */
	public void hideOptionsMenu(final boolean button2)  {
	}
	
	/**
	 * Implemented, see interface doc.
	 */
	public boolean showOpenInMenuFrom(final AnchorPosition position, final boolean button2) {
		return false;
	}
	
	/**
	 * Implemented, see interface doc.
	 */
	public void hideOpenInMenu(final boolean button2) {
	}
	
    /**
     * Implemented, see interface doc.
     */
	public boolean showPreview(IScreen parent, boolean allowDeletion) {
		
	    Intent intent = new Intent();
	    // Lets the viewer activity start in a new task.
	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    intent.setAction(Intent.ACTION_VIEW);
	    intent.setDataAndType(Uri.parse(localUri), guessMIMEtypeByExtension(localUri));
	    try {
	    	
	    	// Any failure here, for example no installed app handling the intent, is logged and
	    	// makes the method return false.
	    	AndroidClient.getInstance().startActivity(intent);
	    } catch (Exception e) {
	        m_preview.getLog().println(70, "Error opening file " + localUri, e);
	        return false;
	    }
		return true;
	}

	/**
	 * Implemented, see interface doc.
	 */
	public void hidePreview(final boolean deleteFile) {
	}

    /**
     * Implemented, see interface doc.
     */
    public void dispose() {}



}
