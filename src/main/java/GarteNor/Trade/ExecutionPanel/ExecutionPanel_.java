/*
 * Builds and fills a panel that shows order execution details as a three-column table (date/time,
 * shares, price), with a title bar, a header row and an info message box below it. The caller must
 * run _ExecutionPanel_ after the constructor so that the shared widgets and the self-listener
 * exist before onCreate lays them out. setRows is the data path: it refreshes the header texts
 * from one query, grows the pool of row widgets to fit the cell rowset, and writes each group of
 * three cells into one row. The lists dateTime, shares and price stay parallel with one label per
 * table row, and setRows never removes row widgets, so rows built by one call are reused by later
 * calls.
 */
package GarteNor.Trade.ExecutionPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;
import GarteNor.TableHeaderPanel.TableHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class ExecutionPanel_ extends TablePanel
   implements ContainerListener
{
   // Global Variables
   public GarteNor_ _GarteNor;
   public ExecutionPanel_ _this;

   // Widgets
   public TablePanel contentsPanel;
   public LabelControl titleLabel;
   public LabelControl msgLabel;
   /**
    * Parallel lists indexed by table row: addRow appends one label to each of dateTime, shares and
    * price together, so their lengths stay equal and dateTime.length() is the number of rows built
    * so far.
    */
   public MutableObjectList dateTime;
   public MutableObjectList shares;
   public MutableObjectList price;
   public BackgroundButtonControl btnHeader1;
   public BackgroundButtonControl btnHeader2;
   public BackgroundButtonControl btnHeader3;
   /**
    * Holds up to three header strings, refilled from scratch on each setupTableHeaders call.
    */
   public MutableList headerText;

   // Constructor
   public ExecutionPanel_(UIApplication application, String name){
      // Creates no child widgets; _ExecutionPanel_ must be called next, because onCreate and
      // setRows dereference the widget fields it fills.
      super(application, name);
   }

   // Garbage Collection Destructor
   public void destroy()
   {
      try{
         // Detaches the self-listener before the base panel is torn down, so no container event
         // reaches this object while it is being destroyed.
         _D_ExecutionPanel_();
         super.destroy();
      }
      catch (Throwable e){
         throw new VScriptRuntimeException("destroy", e);
      }
   }

   // Garbage Collection Destructor
   public ExecutionPanel_ _D_ExecutionPanel_()
   {
      try{
         // Undoes the addListener done in _ExecutionPanel_.
         removeListener(this);
         return this;
      }
      catch (Throwable e){
         throw new VScriptRuntimeException("_D_ExecutionPanel_", e);
      }
   }

   // Initializer
   public ExecutionPanel_ _ExecutionPanel_()
   {
      try{
         // Cache Global Variables
         _GarteNor = (GarteNor_)getApplication();

         // Instantiate Widgets
         contentsPanel = new TablePanel(getApplication(), "contentsPanel");
         // The widgets that later methods share are created here, not in onCreate, because setRows
         // and setupTableHeaders write to them outside the creation event.
         titleLabel = new LabelControl(getApplication(), "titleLabel");
         msgLabel = new LabelControl(getApplication(), "msgLabel");
         headerText = new MutableList();
         dateTime = new MutableObjectList();
         shares = new MutableObjectList();
         price = new MutableObjectList();
         btnHeader1 = new BackgroundButtonControl(getApplication(), "btnHeader1");
         btnHeader2 = new BackgroundButtonControl(getApplication(), "btnHeader2");
         btnHeader3 = new BackgroundButtonControl(getApplication(), "btnHeader3");

         // Connect Listeners
         addListener(this);
         this._I_TablePanel();
         // Returns this so construction can be chained as new
         // ExecutionPanel_(...)._ExecutionPanel_(), the same pattern used for TableHeaderPanel_ in
         // onCreate.
         return this;
      }
      catch (Throwable e){
         throw new VScriptRuntimeException("_ExecutionPanel_", e);
      }
   }

   // User Method
   public int getAlignment(String align)
   {
      try{
         int alignType;

         // Matching is case-sensitive: "Left" gives 0, "Center" 1, "Right" 2, and any other string
         // keeps the default 0; a null argument throws inside the try and surfaces as a
         // VScriptRuntimeException.
         alignType = 0;
         if (align.equals("Left"))
            alignType = 0;
         else if (align.equals("Right"))
            alignType = 2;
         else if (align.equals("Center"))
            alignType = 1;
         return alignType;
      }
      catch (Throwable e){
         throw new VScriptRuntimeException("getAlignment", e);
      }
   }

   // Event Handler
   public void ExecutionPanel__onCreate(Container container)
   {
      // Runs once, for this panel's own create event: it stacks the title bar, header row and
      // contentsPanel inside one inner table, then adds the message box as the next row of this
      // panel.
      try{
         // Local Variables
         TablePanel table;
         TablePanel titlePanel;
         TableHeaderPanel_ tableHeaderPanel;
         TablePanel msgPanel;
         BackgroundButtonControl btnSymbol;
         TablePanel picPanel;

         // Activate Widget
         setColumnWidth(0, 0, 1);

         // Update Widget Properties
         setBackColor(ApplicationColors.White);
         setVGap(5);
         setHGap(8);

         // Instantiate Widget
         table = new TablePanel(getApplication(), "table");

         // Instantiate Widget
         titlePanel = new TablePanel(getApplication(), "titlePanel");

         // Activate Widget
         titlePanel.setColumnWidth(0, 0, 1);

         // Update Widget Properties
         titlePanel.setHGap(5);
         titlePanel.setBackground(Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgQuoteHeaderSingle.getImage(), 0, 0));
         // The title row is fixed to the background image height so the horizontally tiled image
         // fills it exactly once vertically.
         titlePanel.setRowHeight(0, 1, _GarteNor.Images.bgQuoteHeaderSingle.getImage().getHeight());

         // Update Control Properties
         titleLabel.setFont(_GarteNor.defaultStyle.largeTableFont);
         titleLabel.setForeColor(ApplicationColors.Black);

         // Add Widget
         titlePanel.add(titleLabel, "hfill=fill,valign=center");

         // Add Widget
         table.add(titlePanel, "hfill=fill,vfill=fill");

         // Update Placement Properties
         table.startNewRow();

         // Instantiate Widget
         tableHeaderPanel = (new TableHeaderPanel_(getApplication(), "tableHeaderPanel"))._TableHeaderPanel_();

         // Add Headers to Panel
         tableHeaderPanel.addColumn("Date / Time", _GarteNor.percentsToPixels(30), btnHeader1, false, 0);
         // The Shares column width, 40 percent minus 16 pixels, is the same value addRow gives
         // column 1 of each row, so header and data stay aligned; for example, if 40 percent is
         // 128 pixels, both get 112.
         tableHeaderPanel.addColumn("Shares", _GarteNor.percentsToPixels(40) - 16, btnHeader2, false, 2);
         // The three trailing spaces are the same padding setupTableHeaders appends to the third
         // header text, so the label looks the same before and after the headers are replaced.
         tableHeaderPanel.addColumn("Price   ", _GarteNor.percentsToPixels(30), btnHeader3, false, 2);

         // Assign Headers
         table.add(tableHeaderPanel, "halign=center");

         // Update Placement Properties
         table.startNewRow();

         // Activate Widget
         contentsPanel.setColumnWidth(0, 0, 1);

         // Update Widget Properties
         contentsPanel.setVGap(5);

         // Assign Table Widget
         table.add(contentsPanel, "hfill=fill");

         // Add Widget
         add(table, "hfill=fill");

         // Update Placement Properties
         startNewRow();

         // Instantiate Widget
         msgPanel = new TablePanel(getApplication(), "msgPanel");

         // Update Widget Properties
         msgPanel.setHGap(5);
         msgPanel.setVGap(5);

         // Set BG color
         msgPanel.setBackground(Background.createColorRoundedBackground(Colors_.INGBgTable));

         // Instantiate Widget
         btnSymbol = new BackgroundButtonControl(getApplication(), "btnSymbol");

         // Update BackgroundButton properties
         btnSymbol.setImage(_GarteNor.Images.iconMessageInfo.getImage());
         btnSymbol.setFocusedImage(_GarteNor.Images.iconMessageInfo.getImage());

         // Instantiate Widget
         picPanel = new TablePanel(getApplication(), "picPanel");

         // Update Widget Properties
         picPanel.setInsets(ApplicationDevice.isBlackberry() ? 0 : 6, 0, 0, 0);

         // Add Widget
         picPanel.add(btnSymbol, "hfill=fill,valign=top");

         // Add Widget Message
         msgPanel.add(picPanel, "hfill=fill,valign=top");

         // Update Control Properties
         msgLabel.setFont(_GarteNor.defaultStyle.bannerFont);
         // The wrap width leaves room for the icon plus 60 pixels of gaps and margins; for
         // example, a 320-pixel screen and a 24-pixel icon give 236.
         msgLabel.setWordWrapWidth(1, _GarteNor.deviceWidth - _GarteNor.Images.iconMessageInfo.getImage().getWidth() - 60);

         // Add Widget Message
         msgPanel.add(msgLabel, "hfill=fill,valign=top");

         // Activate Widget
         msgPanel.setColumnWidth(0, 0, 1);

         // Activate Widget
         msgPanel.setColumnWidth(1, 0, 1);

         // Add Widget
         add(msgPanel, "hfill=fill,vfill=fill");
      }
      catch (Throwable e){
         throw new VScriptRuntimeException("ExecutionPanel__onCreate", e);
      }
   }

   // User Method
   public void addDivider()
   {
      // Appends a one-pixel light grey separator row directly to this panel, not to contentsPanel,
      // so it does not disturb the two-rows-per-entry layout that setRows indexes.
      try{
         // Local Variables
         TablePanel linePanel;
         TablePanel panel;
         SeparatorControl separator;

         // Instantiate Widget
         linePanel = new TablePanel(getApplication(), "linePanel");

         // Update Widget Properties
         linePanel.setVGap(10);

         // Instantiate Widget
         panel = new TablePanel(getApplication(), "panel");

         // Activate Widget
         panel.setColumnWidth(0, 0, 1);

         // Activate Widget
         linePanel.setColumnWidth(0, 0, 1);

         // Instantiate Widget
         separator = new SeparatorControl(getApplication(), "separator");

         // Update Widget Properties
         separator.setHeight(1);

         // Add Widget
         panel.add(separator, "hfill=fill,vfill=fill");

         // Update Widget Properties
         panel.setBackColor(Colors_.INGLightGrey);

         // Add Widget
         linePanel.add(panel, "hfill=fill,vfill=fill");

         // Add Widget
         add(linePanel, "vfill=fill,hfill=fill,valign=center");
      }
      catch (Throwable e){
         throw new VScriptRuntimeException("addDivider", e);
      }
   }

   // User Method
   public void addRow()
   {
      // Each call adds two rows to contentsPanel: row 2k holds the three labels of entry k and row
      // 2k+1 its divider, which is why setRows addresses rows as iRow * 2 and iRow * 2 + 1.
      try{
         // Local Variables
         TablePanel panel;
         LabelControl lblDate;
         LabelControl lblShares;
         LabelControl lblPrice;
         TablePanel linePanel;
         TablePanel dividerPanel;
         SeparatorControl separator;

         // Instantiate Widget
         panel = new TablePanel(getApplication(), "panel");

         // Update Widget Properties
         panel.setHGap(5);
         // Rows get a vertical gap of 11 on high-resolution devices and 7 on others.
         panel.setVGap(_GarteNor.isHighResDevice() ? 11 : 7);
         panel.setBackColor(ApplicationColors.White);

         // Set up columns
         panel.setColumnWidth(0, 2, 30);
         // Column 1 takes the same pixel width as the Shares header button.
         panel.setColumnWidth(1, 1, _GarteNor.percentsToPixels(40) - 16);
         panel.setColumnWidth(2, 2, 30);

         // Create labels
         lblDate = new LabelControl(getApplication(), "lblDate");
         lblDate.setWordWrapWidth(2, 28);
         lblDate.setFont(_GarteNor.defaultStyle.largeLabelFont);

         lblShares = new LabelControl(getApplication(), "lblShares");
         lblShares.setFont(_GarteNor.defaultStyle.largeLabelFont);

         lblPrice = new LabelControl(getApplication(), "lblPrice");
         lblPrice.setFont(_GarteNor.defaultStyle.largeLabelFont);

         // Add labels
         panel.add(lblDate, "hfill=fill,valign=center");
         panel.add(lblShares, "halign=right,valign=center");
         panel.add(lblPrice, "halign=right,valign=center");

         contentsPanel.add(panel, "hfill=fill,vfill=fill,valign=center");
         // The row break here puts the divider that follows on its own row, keeping the even/odd
         // row pairing.
         contentsPanel.startNewRow();

         // Instantiate Widget
         linePanel = new TablePanel(getApplication(), "linePanel");

         // Instantiate Widget
         dividerPanel = new TablePanel(getApplication(), "dividerPanel");

         // Activate Widget
         dividerPanel.setColumnWidth(0, 0, 1);

         // Activate Widget
         linePanel.setColumnWidth(0, 0, 1);

         // Instantiate Widget
         separator = new SeparatorControl(getApplication(), "separator");

         // Update Widget Properties
         separator.setHeight(1);

         // Add Widget
         dividerPanel.add(separator, "hfill=fill,vfill=fill");

         // Update Widget Properties
         dividerPanel.setBackColor(Colors_.INGLightGrey);

         // Add Widget
         linePanel.add(dividerPanel, "hfill=fill,vfill=fill");

         // Assign Table Widget
         contentsPanel.add(linePanel, "vfill=fill,hfill=fill,colspan=3,valign=center");

         // Closes the divider row, so the next addRow call starts at an even row index.
         contentsPanel.startNewRow();

         // Add to array
         dateTime.addItem(lblDate);
         // All three labels are appended at the same index, keeping the three lists parallel.
         shares.addItem(lblShares);
         price.addItem(lblPrice);
      }
      catch (Throwable e){
         throw new VScriptRuntimeException("addRow", e);
      }
   }

   // User Method
   public void applyVisualStyle(Widget widget, Stylizable stylizable)
   {
   }

   // Control Event Method
   public void onCreate(Container container)
   {
      // The listener receives events for any container, so only this panel's own creation builds
      // the layout.
      if (container == this)
         ExecutionPanel__onCreate(container);
   }

   // Control Event Method
   public void onOpen(Container container)
   {
   }

   // Control Event Method
   public void onClose(Container container)
   {
   }

   // Control Event Method
   public void onDeactivate(Container container)
   {
   }

   // Control Event Method
   public void onActivate(Container container)
   {
   }

   // User Method
   public void setRows(DataQuery qry)
   {
      try{
         // Local Variables
         DataRowSet rowSetDetails;
         DataRow rowDetails;
         LabelControl lblDate;
         LabelControl lblShares;
         LabelControl lblPrice;
         int i;
         int iCount;
         int iRow;
         int totalRow;

         // Invoke the Method
         setupTableHeaders();

         // Get data rows, three cells per table row
         rowSetDetails = qry.getRowSet();

         // Compute number of rows in table
         iCount = 0;
         // The rowset is a flat list of cells, three per table row, and integer division drops a
         // partial group; for example, 9 cells give 3 rows.
         totalRow = (rowSetDetails.getSize() / 3);

         // Add rows until the table holds all of them
         while( ( dateTime.length() ) < totalRow )
         {
            // Rows are only ever added: if an earlier call built more rows than are needed now,
            // the extra rows stay and are handled after the fill loop.
            this.addRow();
            iCount++;
         }

         // Loop through rows
         iRow = 0;
         i = 0;
         // i is the column (0 to 2) of the current cell and iRow the table row it belongs to, so
         // cell n lands in row n / 3 and column n % 3.
         rowDetails = rowSetDetails.first();

         while( rowDetails != null )
         {
            // Based on column, assign element in array
            switch( i )
            {
               case 0 : lblDate = (LabelControl) dateTime.getItem(iRow);
                        // The same Text field is read for every cell, and the column position
                        // alone decides which label receives it.
                        lblDate.setText(_GarteNor.vrpcGetOrderDetail.Cell.Text.getStringValue(rowDetails));
                        break;

               case 1 : lblShares = (LabelControl) shares.getItem(iRow);
                        lblShares.setText(_GarteNor.vrpcGetOrderDetail.Cell.Text.getStringValue(rowDetails));
                        break;

               case 2 : lblPrice = (LabelControl) price.getItem(iRow);
                        // The trailing space matches the padding on the Price header.
                        lblPrice.setText(_GarteNor.vrpcGetOrderDetail.Cell.Text.getStringValue(rowDetails)+" ");
                        break;
            }

            // Go to next row
            rowDetails = rowSetDetails.next();
            i++;

            // On next row, reset columns
            if( i == 3 )
            {
               // After the third cell of a row, both its label row and its divider row get mode 0
               // with value 0; for example, completing iRow 1 sets rows 2 and 3.
               contentsPanel.setRowHeight(iRow * 2, 0, 0);
               contentsPanel.setRowHeight((iRow * 2) + 1, 0, 0);

               // Move to the next table row and restart at column 0 for its first cell.
               iRow++;
               i = 0;
            }
          }

         // Flex last row
         if( iRow > 0 )
            contentsPanel.setRowHeight(((iRow-1) * 2) + 1, 1, 0);

         // Get rid of excess rows
         for( i = iRow; i < dateTime.length(); i++ )
         {
            // Rows from iRow up to the pool size were filled by an earlier, larger call and still
            // hold their old labels; their label and divider rows get the same setting (mode 1,
            // value 0) that the step above gives the last filled divider row, for example rows 6
            // to 9 when 5 rows exist and 3 were filled.
            contentsPanel.setRowHeight(i * 2, 1, 0);
            contentsPanel.setRowHeight((i * 2) + 1, 1, 0);
         }

         // Redraws once, after all texts and row heights have changed.
         refresh();

      }
      catch (Throwable e){
         throw new VScriptRuntimeException("setRows", e);
      }
   }

   // User Method
   public void setupTableHeaders()
   {
      // Runs at the start of every setRows call, so headers are fetched from their own query
      // before any data cell is written.
      try{
         // Local Variables
         DataQuery qry;
         DataRowSet rowTableHeader;
         DataRow rowTableHeaderOptional;
         int i;
         String text;

         // Clear Headers Array
         headerText.removeAllItems();

         // query to get order detail header cells
         qry = _GarteNor.vrpcGetOrderDetail.HeaderCell.createQuery();
         rowTableHeader = qry.getRowSet();
         rowTableHeaderOptional = rowTableHeader.first();

         // Loop and populate column headers
         i = 0;
         // Reads at most three header cells; any further cells in the rowset are ignored.
         while( (rowTableHeaderOptional != null) && (i < 3) )
         {
            text = _GarteNor.vrpcGetOrderDetail.HeaderCell.Text.getStringValue(rowTableHeaderOptional);
            headerText.addItem(text);

            i++;
            rowTableHeaderOptional = rowTableHeader.next();
         }

         // The buttons change only when all three texts were read; with fewer, they keep whatever
         // text they already had.
         if(headerText.length() > 2)
         {
            // Assign headers
            btnHeader1.setText(headerText.getItem(0));
            btnHeader2.setText(headerText.getItem(1));
            // Three spaces are appended to the third header to match the "Price   " label set in
            // onCreate.
            btnHeader3.setText(headerText.getItem(2) + "   ");
         }

      }
      catch (Throwable e){
         throw new VScriptRuntimeException("setupTableHeaders", e);
      }
   }
}
