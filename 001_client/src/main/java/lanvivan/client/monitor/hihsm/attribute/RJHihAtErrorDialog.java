/*
 * Modal dialog that lists the LDEVs whose attribute settings failed, with their group, setting
 * type and error message. show adds one row for each failed entry of each given setting request,
 * widens the message column and then displays the dialog. The model collects LDEV details for a
 * request in one batch, then turns each nonzero error code into a row whose message is looked up
 * by part code and error code. Closing the window or pressing the close button disposes the
 * dialog.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.common.Robj_interface_HIHsmErrorInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfoEx;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHihAtErrorDialog extends JDialog
    implements RJHihDef {
    private JPanel       groundPanel  = new JPanel();
    private BorderLayout groundLayout = new BorderLayout();
    private Border       groundBorder;

    private JPanel       basePanel  = new JPanel();
    private BorderLayout baseLayout = new BorderLayout();
    private Border       baseBorder;

    private JPanel       centerPanel  = new JPanel();
    private Border       centerBorder;
    private BorderLayout centerLayout = new BorderLayout();

    private RJcHeaderPanel headerPanel = new RJcHeaderPanel();
    private ErrorTablePanel   tablePanel  = new ErrorTablePanel( this);
    private ErrorTableModel   model;

    private JPanel         buttonPanel  = new JPanel();
    private GridBagLayout  buttonLayout = new GridBagLayout();
    private Border         buttonBorder;

    private RJcButton      closeButton  = new RJcButton();

    private JLabel         dmyLabel = new JLabel();


    private RJHihDataSupplier  supplier;

    public RJHihAtErrorDialog( Dialog parent, RJHihDataSupplier supplier ) {
        // Modal with no title at first; jbInit sets the localized title.
        super( parent, null, true);
        this.supplier = supplier;
        // Window events are enabled so processWindowEvent can turn a close into dispose.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Any exception during layout is printed and the dialog stays partly built.
        try {
            jbInit();
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

    }

    /**
     * Builds nested panels (border, base, header, table and button row), centers the dialog on its
     * owner and attaches the error table model.
     */
    private void jbInit() throws Exception  {

        this.setTitle( RJcGuide.text( "Attribute/ErrDialogTitle"));

        groundBorder = BorderFactory.createEmptyBorder( 4, 4, 4, 4);
        baseBorder   = BorderFactory.createEmptyBorder( 4, 4, 4, 4);
        centerBorder = BorderFactory.createEmptyBorder( 4, 4, 4, 4);
        buttonBorder = BorderFactory.createEmptyBorder( 4, 0, 4, 0);

        setResizable( false);

        setSize( new Dimension( 560, 300));

        // getLocationOnScreen needs the owner to be showing. Example: owner at (100,100) sized
        // 800x600 places the 560x300 dialog at (220,250).
        Window  w = getOwner();
        Point    rocation = w.getLocationOnScreen();
        Dimension pSize    = w.getSize();
        Dimension cSize    = getSize();

        rocation.x += (pSize.width - cSize.width) / 2;
        rocation.y += (pSize.height - cSize.height) / 2;
        setLocation( new Point( rocation));


        groundPanel.setLayout( groundLayout);
        groundPanel.setBackground( RJcGuide.color( "Attribute/ErrDialogBorderClr"));
        groundPanel.setBorder( groundBorder);

        basePanel.setLayout( baseLayout);
        basePanel.setBackground( RJcGuide.color( "Attribute/ErrDialogPanelBgClr"));
        basePanel.setBorder( baseBorder);
        baseLayout.setHgap( 8);
        baseLayout.setVgap( 4);

        headerPanel.setHeader( "Attribute/ErrDetailTitle");

        centerPanel.setLayout( centerLayout);
        centerPanel.setBorder( centerBorder);
        centerPanel.setBackground( RJcGuide.color( "Attribute/ErrDetailPanelBgClr"));

        buttonPanel.setBorder( buttonBorder);
        buttonPanel.setDebugGraphicsOptions(0);
        buttonPanel.setOpaque( false);
        buttonPanel.setLayout( buttonLayout);

        closeButton.setText( "Attribute/ErrDlgCloseBtn");
        closeButton.setPreferredSize( new Dimension( 80, 24));
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                closeButton_actionPerformed( e);
            }
        });

        dmyLabel.setText( "");

        this.getContentPane().add( groundPanel);
        groundPanel.add( basePanel,     BorderLayout.CENTER);
        basePanel.add( headerPanel,    BorderLayout.NORTH);
        basePanel.add( centerPanel,    BorderLayout.CENTER);
        basePanel.add( buttonPanel,    BorderLayout.SOUTH);

        buttonPanel.add( closeButton, new GridBagConstraints(1, 0, 1, 1, 0, 0,
                                                                   GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0), 0,0));
        centerPanel.add( tablePanel,  BorderLayout.CENTER);
        // The empty label in column 0 takes all extra width, which pushes the close button to the
        // right edge.
        buttonPanel.add( dmyLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                                   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0,0));

        model = new ErrorTableModel( this, supplier);
        tablePanel.createTable( model);

    }

    /**
     * Closing is handled here instead of by the default close operation.
     */
    protected void processWindowEvent(WindowEvent e) {
        if(e.getID() == WindowEvent.WINDOW_CLOSING) {
            windowClosing();
        }
        else {
            super.processWindowEvent(e);
        }
    }

    /**
     * Rows must be added before super.show, because the dialog is modal and show may block until
     * it closes.
     */
    public void show( ArrayList setAttrList)
    {
        Iterator dmyIter = setAttrList.iterator();
        while( dmyIter.hasNext() == true)
        {
            HIHsmSetAttributeInfoEx targetInfo =
                (HIHsmSetAttributeInfoEx)dmyIter.next();
            model.addRow( targetInfo);
        }
        // Called once after all rows so the message column fits the longest message.
        model.completedModel();

        super.show();
    }

    void closeButton_actionPerformed( ActionEvent e ) {
        windowClosing();
    }

    public void windowClosing()
    {
        this.dispose();
    }

    /**
     * Table panel with no supplier that keeps a reference to its dialog.
     */
    static class ErrorTablePanel extends RJHihTablePanel {
        private final RJHihAtErrorDialog errorDialog;

        public ErrorTablePanel( RJHihAtErrorDialog errorDialog) {
            super( null);
            this.errorDialog = errorDialog;
        }
    }

    /**
     * Table model for the error rows; it adds column formatting and message lookup to
     * RJHihTableModel.
     */
    static class ErrorTableModel extends RJHihTableModel {
        private final RJHihAtErrorDialog errorDialog;

        ErrorTableModel( RJHihAtErrorDialog errorDialog,
                         RJHihDataSupplier supplier) {
            super( supplier);
            this.errorDialog = errorDialog;
        }

        /**
         * LDEV is added through addRHColumnInfo, unlike the other columns. DATAMSG is registered
         * only as a key, with no column info, so each row can hold the message object next to its
         * displayed text.
         */
        protected void defineTable() {
            setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

            addRHColumnInfo( "LDEV", RJcGuide.text( "Attribute/ErrListLDEVLbl"),
                             96, new String(""), false, 0);
            addColumnInfo( "PG", RJcGuide.text( "Attribute/ErrListPGLbl"),
                           80, new String(""), false, 0);
            setVisibleIcon( "PG", false);
            addColumnInfo( "TYPE", RJcGuide.text( "Attribute/ErrListTypeLbl"),
                           80, new String(""), false, 0);
            columnNames.addKey( "DATAMSG");
            addColumnInfo( "MSG", RJcGuide.text( "Attribute/ErrListMsgLbl"),
                           340, new String(""), false, 2);
        }

        /**
         * Adds one row per index whose error code is nonzero; an info with all codes zero adds
         * nothing. errorCodes must have at least getCount entries.
         */
        public void addRow( HIHsmSetAttributeInfoEx targetInfo) {

            HashMap ldevInfoMap = collectInfo( targetInfo);
            Robj_interface_HIHsmErrorInfo errorInfo = targetInfo.getErrorInfo();

            Integer partCode = new Integer( errorInfo.getPartCode());
            int[] errorCodes = errorInfo.getErrorCodes();
            for ( int ndx = 0 ; ndx < targetInfo.getCount() ; ndx++) {
                if ( errorCodes[ndx] == 0) {
                    continue;
                }

                int ldkc  = targetInfo.getLdkc( ndx);
                int cu    = targetInfo.getCu( ndx);
                int ldev  = targetInfo.getLdev( ndx);
                RJiLDEVIndex ldevIndex = new RJiLDEVIndex();
                ldevIndex.setLDEVIndex( (short)ldkc, (short)cu, (short)ldev);
                // The map from collectInfo is keyed by the detail objects, so this lookup depends
                // on equals between the index and the detail.
                RJiLDEVInfoDetail3 ldevInfoDetailRef =
                    (RJiLDEVInfoDetail3)ldevInfoMap.get( ldevIndex);

                RJHihAtLdevElement ldevElement =
                    new RJHihAtLdevElement( ldevInfoDetailRef, supplier, null);
                Robj_interface_RJiPGIndex pgIndex = ldevElement.getPGIndex();
                // The PG column shows the group taken from the LDEV detail, not from the request.
                RJHihPGrpElement pgElement = new RJHihPGrpElement( pgIndex, supplier, null);

                // Messages are keyed by the pair (part code, error code); the part code is shared
                // by every row of one request.
                ArrayList keyList = new ArrayList();
                Integer erroerCodeInt = new Integer( errorCodes[ndx]);
                keyList.add( partCode);
                keyList.add( erroerCodeInt);

                RJDataMsg logMsg = supplier.getMessage( keyList);

                RJaDataModelEntry e = newEntry();
                e.put( "LDEV",  ldevElement);
                e.put( "PG",    pgElement);
                // Every row from one request gets the same reserve flag.
                Integer dmyInt = new Integer( targetInfo.getReserveFlag());
                e.put( "TYPE", dmyInt);
                e.put( "DATAMSG", logMsg);
                e.put( "MSG", logMsg.getMessage());

                addRow( e);

            }
        }

        public Object getValueAt( int row, Object key) {
            Object e = super.getValueAt( row, key);
            if ( e == null) {
                return null;
            }

            // A stored 0 is shown as the normal type label, and any other value as the reserved
            // label. A null value is returned as null before this mapping.
            if ( key.equals( "TYPE")) {
                int type = ((Integer)e).intValue();
                e = RJcGuide.text( (type == 0) ?
                "Attribute/ErrListTypeNormal" : "Attribute/ErrListTypeReserved");
            }

            return e;
        }

        public void completedModel() {
            // Example: a longest message of 412 pixels gives a width of 420.
            setColumnWidth( "MSG", getMaxWidth( "MSG") + 8);
        }

        /**
         * Fetches details for all failed LDEVs of the request in one supplier call and stores each
         * detail under itself; it returns an empty map when no code is nonzero, and no call is
         * made then.
         */
        public HashMap collectInfo( HIHsmSetAttributeInfoEx targetInfo)
        {
            HashMap ret = new HashMap();
            int[] errorCodes = targetInfo.getErrorInfo().getErrorCodes();
            ArrayList keyList = new ArrayList();
            for ( int ndx = 0 ; ndx < targetInfo.getCount() ; ndx++) {
                if ( errorCodes[ndx] == 0) {
                    continue;
                }

                int ldkc  = targetInfo.getLdkc( ndx);
                int cu    = targetInfo.getCu( ndx);
                int ldev  = targetInfo.getLdev( ndx);
                RJiLDEVIndex ldevIndex = new RJiLDEVIndex();
                ldevIndex.setLDEVIndex( (short)ldkc, (short)cu, (short)ldev);
                keyList.add( ldevIndex);
            }

            if ( keyList.isEmpty() == false) {
                Robj_interface_RJiLDEVIndex[] ldevIndexList =
                    (Robj_interface_RJiLDEVIndex[])keyList.toArray( new Robj_interface_RJiLDEVIndex[0]);
                RJiLDEVInfoDetail3[] ldevInfoDetail =
                    supplier.getLDEVInfoDetail( ldevIndexList, 9);
                for ( int ndx = 0 ; ndx < ldevInfoDetail.length ; ndx++) {
                    ret.put( ldevInfoDetail[ndx], ldevInfoDetail[ndx]);
                }
            }

            return ret;
        }


    }
}
