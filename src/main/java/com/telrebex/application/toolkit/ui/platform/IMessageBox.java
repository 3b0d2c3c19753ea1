/*
 * Declares message-box dialogs of four kinds: ask, error, info and warning. Each kind has a short
 * form taking only text and a VisualStyle, and longer forms that add a blocking flag, title,
 * details and a button label.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;

public interface IMessageBox
{
        public boolean ask( String question, VisualStyle style );

        /**
         * This ask overload and the next take a List of answers, with defaultAnswerIndex choosing
         * one of them. Every method in this interface returns a boolean.
         */
        public boolean ask( boolean blocking, String title, String question, List answers, int defaultAnswerIndex, String details, String buttonLabel, VisualStyle style );
        public boolean ask( boolean blocking, String title, String question, List answers, int defaultAnswerIndex, VisualStyle style );
        public boolean ask( boolean blocking, String title, String question, String details, String buttonLabel, VisualStyle style );

        public boolean dismiss();
        
        public boolean error( String message, VisualStyle style );
        public boolean error( boolean blocking, String title, String message, String details, String buttonLabel, VisualStyle style );

        public boolean info( String message, VisualStyle style );
        public boolean info( boolean blocking, String title, String message, String details, String buttonLabel, VisualStyle style );
    
        public boolean isShowing();
    
        public boolean warning( String message, VisualStyle style );
        public boolean warning( boolean blocking, String title, String message, String details, String buttonLabel, VisualStyle style );
}
