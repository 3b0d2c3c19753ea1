package com.telrebex.android.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrebex.application.toolkit.ui.MessageBox;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.platform.IMessageBox;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;

/**
 * Message box implementation
 */
public class MessageBoxImpl implements IMessageBox
{
	/** The message box */
	private MessageBox m_messageBox;
	
	/** The dialog that's showing */
	private AlertDialog m_dialog;
	
	/** Whether a dialog is queued but not yet shown */
	private boolean m_pending;
	
	/**
	 * Constructor
	 * @param messageBox The message box
	 */
	public MessageBoxImpl(MessageBox messageBox)
	{
		m_messageBox = messageBox;
	}

	@Override
	public boolean ask(String msg, VisualStyle style)
	{
		// This form has no title and no choices, uses fixed OK and Cancel labels, and a back-key
		// cancel reports -1.
		return this.showDialog(null, msg, null, -1, "OK", "Cancel");
	}

	@Override
	public boolean ask(boolean modal, String title, String msg, List choices, int defaultSelection, VisualStyle style)
	{
		// Only the list is shown, with no buttons; picking an item reports its index.
		return this.showDialog(title, msg, choices, defaultSelection, null, null);
	}

	@Override
	public boolean ask(boolean modal, String title, String msg, String buttonLabel, String cancelLabel, VisualStyle style)
	{
		return this.showDialog(title, msg, null, -1, buttonLabel, cancelLabel);
	}

	@Override
	public boolean ask(boolean modal, String title, String msg, List choices, int defaultSelection, String buttonLabel, String cancelLabel, VisualStyle style)
	{
		return this.showDialog(title, msg, choices, defaultSelection, buttonLabel, cancelLabel);
	}

	@Override
	public boolean dismiss()
	{
		// Reports result 1 with choice -1, and only when a dialog is actually showing.
		boolean dismissed = false;
		
		if (m_dialog != null && m_dialog.isShowing())
		{
			m_dialog.dismiss();
			m_messageBox.onDismissed(1, -1, null);
			dismissed = true;
		}
		
		return dismissed;
	}

	@Override
	public boolean isShowing()
	{
		return (m_dialog != null && m_dialog.isShowing());
	}

	@Override
	public boolean error(String msg, VisualStyle style)
	{
		return this.showDialog("Error", msg, null, -1, "OK", null);
	}

	@Override
	public boolean error(boolean modal, String title, String msg, String buttonLabel, String cancelLabel, VisualStyle style)
	{
		// TODO Use the style
		return this.showDialog(title, msg, null, -1, buttonLabel, cancelLabel);
	}

	@Override
	public boolean info(String msg, VisualStyle style)
	{
		return this.showDialog("Info", msg, null, -1, "OK", null);
	}

	@Override
	public boolean info(boolean modal, String title, String msg, String buttonLabel, String cancelLabel, VisualStyle style)
	{
		// TODO Use the style
		return this.showDialog(title, msg, null, -1, buttonLabel, cancelLabel);
	}

	@Override
	public boolean warning(String msg, VisualStyle style)
	{
		return this.showDialog("Warning", msg, null, -1, "OK", null);
	}

	@Override
	public boolean warning(boolean modal, String title, String msg, String buttonLabel, String cancelLabel, VisualStyle style)
	{
		return this.showDialog(title, msg, null, -1, buttonLabel, cancelLabel);
	}
	
	/**
	 * Get the context for use when creating dialogs
	 * @return The context
	 */
	private Activity getContext()
	{
		// Both the builder and the custom title views use the UI's current activity as their
		// context.
		return ((ApplicationUI) m_messageBox.getApplication().getUI()).getCurrentActivity();
	}
	
	/**
	 * Show the dialog
	 * @param title The title (optional)
	 * @param msg The message (optional)
	 * @param choices The choices (optional)
	 * @param defaultChoice The default choice (optional, depending on choices)
	 * @param buttonLabel The label on the OK button (optional)
	 * @param cancelLabel The label on the cancel button (optional)
	 * @return true if shown, false if not
	 */
	private boolean showDialog(final String title, final String msg, final List choices,
								final int defaultChoice, final String buttonLabel, final String cancelLabel)
	{
		boolean showing = false;
		
		// Only one dialog at a time: while one is queued or showing, this returns false. A true result means
		// the task was queued, not that the dialog is visible yet.
		if (!m_pending && (m_dialog == null || !m_dialog.isShowing()))
		{
			// Wait in the background until no activity is starting or finishing,
			// then build and show the dialog on the UI thread
		    AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>()
		    {
		    	@Override
				protected Void doInBackground(Void... params)
				{
					boolean success = false;
					ApplicationUI ui = (ApplicationUI) m_messageBox.getApplication().getUI();
					
					// Polls every 250 ms with no time limit; an interrupt only cuts one wait short
					// and the loop continues.
					do
					{
						if (ui.isActivityStartInProgress() ||
							(ui.getCurrentActivity() != null && ui.getCurrentActivity().isFinishing()))
						{
							try
							{
								Thread.sleep(250);
							}
							catch (InterruptedException e)
							{
							}
						}
						else
							success = true;
					} while (!success);
					
		    		return null;
				}

				@Override
				protected void onPostExecute(Void result)
				{
					m_pending = false;
					// onPostExecute runs on the UI thread, where the dialog must be built and
					// shown; the activity is read now, after the wait, not when the task was
					// queued.
					Activity activity = getContext();
				    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
				    
				    if (title != null)
				    	dialogBuilder.setTitle(title);
				    
				    if (choices != null)
				    {
				    	// With a list, the message goes into a custom title instead of setMessage,
				    	// which would displace the list; the custom title also replaces any title
				    	// set above.
				    	if (msg != null)
				    		dialogBuilder.setCustomTitle(getCustomTitleView(msg));
				    	
				    	dialogBuilder.setItems(choices.toArray(), new DialogInterface.OnClickListener()
						{
				            public void onClick(DialogInterface dialog, int i)
				            {
				            	dialog.dismiss();
				            	// A list pick reports result 0 with the picked index.
				            	m_messageBox.onDismissed(0, i, null);
				            }
				        });
				    }
				    else
				    {
				    	if (msg != null)
				    		dialogBuilder.setMessage(msg);
				    }
				    
				    if (buttonLabel != null)
				    {
				        dialogBuilder.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener()
						{
				            public void onClick(DialogInterface dialog, int whichButton)
				            {
				            	dialog.dismiss();
				            	// Positive button reports result 0 with choice 0; the negative
				            	// button below reports choice -1.
				            	m_messageBox.onDismissed(0, 0, null);
				            }
				        });
				    }
				        
				    if (cancelLabel != null)
				    {
				    	dialogBuilder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener()
						{
				            public void onClick(DialogInterface dialog, int whichButton)
				            {
				            	dialog.dismiss();
				            	m_messageBox.onDismissed(0, -1, null);
				            }
				        });
				    }
				    
				    dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
					{
						public void onCancel(DialogInterface dialog)
						{
							// Back-key cancel reports the caller's default choice, which is -1 for
							// the forms without choices.
							m_messageBox.onDismissed(0, defaultChoice, null);
						}
					});
				    
				    m_dialog = dialogBuilder.create();
				    
				    // The screen activity is told about the dialog it is hosting.
				    if (activity instanceof ScreenActivity)
				    {
				    	((ScreenActivity) activity).setCurrentDialog(m_dialog);
				    }
				    
				    m_dialog.show();
				    
				}
		    };
			
			m_pending = true;
			task.execute((Void[]) null);
			
			showing = true;
		}
			
		return showing;
	}
	
	/**
	 * Get a custom alert dialog title view
	 * @param msg The message to show in the title
	 * @return The view
	 */
	private View getCustomTitleView(String msg)
	{
		LinearLayout titlebar = new LinearLayout(getContext()); 
		titlebar.setOrientation(LinearLayout.HORIZONTAL); 
		titlebar.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins and paddings here are raw pixels, not density-scaled.
		params.setMargins(10, 6, 10, 9);
		titlebar.setLayoutParams(params);
		 
		ImageView image = new ImageView(getContext());
		LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imageparams.gravity = Gravity.TOP;
		image.setLayoutParams(imageparams);
		image.setPadding(0, 6, 10, 0);
		image.setImageResource(android.R.drawable.ic_dialog_info);
		 
		TextView textview = new TextView(getContext(), null,
				android.R.attr.textAppearanceLarge);
		textview.setPadding(10, 6, 10, 6);
		textview.setSingleLine(false);
		textview.setText(msg);
		titlebar.addView(image);
		titlebar.addView(textview);
		
		return titlebar;
	}
}
