/*
 * Builds the snapshot history panel: it loads its display strings, turns the history records held
 * by the shared data control into a seven-column table, and sizes and sorts that table. The
 * constructor must run initString before anything reads the strings, because every string field
 * starts as null and later steps either test those fields or call getGuidance on them. initDisplay
 * drives one refresh: it updates the page buttons, gets the rows from dspData and the headers from
 * getTblColumn, passes both to the data control's initTable, and then applies fixed column widths.
 * Clicking a header re-sorts the rows by that column.
 */
package lanvivan.client.mrcf;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.serverux.dataimpl.MRCFgetHistStatus;

public class RJMrcfQsHistPnl extends RJMrcfHistoryMain {

    /**
     * Title text for the top of the panel, loaded in initString and shown by the constructor.
     */
    RJDataWndInf OMR_QS_HIST_TITLE = null;
    // Table title
    RJDataWndInf QS_HTCOL_SID = null;
    /**
     * Header text loaded in initString. The column headers themselves come from getTblColumn,
     * which only checks that QS_HTCOL_SID was loaded.
     */
    RJDataWndInf QS_HTCOL_POOL = null;

    // History message(QS)
    RJDataWndInf QS_HT_PAIR_END = null; //  QS_RC_PAIR_END(8193)
    RJDataWndInf QS_HT_PSUS_END = null; //  QS_RC_PSUS_END(8209)
    RJDataWndInf QS_HT_DEL_END = null; //  QS_RC_DELT_END(8225)
    RJDataWndInf QS_HT_PAIR_ABEND = null; //  QS_RC_PAIR_ERR(8194)
    RJDataWndInf QS_HT_PSUS_ABEND = null; //  QS_RC_PSUS_ERR(8210)
    RJDataWndInf QS_HT_DEL_START = null; //  QS_RC_DELT_STA(8224)
    RJDataWndInf QS_HT_DEL_ABEND = null; //  QS_RC_DELT_ERR(8226)
    RJDataWndInf QS_HT_RSR_ABEND = null; //  QS_RC_CRSR_ERR(8242)
    RJDataWndInf QS_HT_INIT_START = null; //  QS_RC_INIT_STA(8256)
    RJDataWndInf QS_HT_INIT_END = null; //  QS_RC_INIT_END(8257)
    RJDataWndInf QS_HT_INIT_ABEND = null; //  QS_RC_INIT_ERR(8258)
    RJDataWndInf QS_HT_PSUE = null; //  QS_RC_PSUE(8304)
    RJDataWndInf QS_HT_CPRS_ABEND = null; //  QS_RC_CPRS_ERR(8274)
    RJDataWndInf QS_HT_CPRS_END = null; //  QS_RC_CPRS_END(8273)

    // message code
    final int QS_SNPID_MASK = 0x0000FFFF; // Snapdhot ID Bit mask
    /**
     * dspData uses literals equal to these masks to split the message word: the low 16 bits are
     * the snapshot ID and the high 16 bits are the pool ID.
     */
    final int QS_POOLID_MASK = 0xFFFF0000; // Pool ID Bit mask
    final int QS_POOLID_SFT = 0x00000010; // Pool ID Bit shift quantity
    // consturction of column
    final byte QS_HIST_COL_NUM = 7; // number of columns
    final byte QS_HIST_COL_TIME = 0; // DATE/TIME
    final byte QS_HIST_COL_PVOL = 1; // P-VOL
    final byte QS_HIST_COL_SVOL = 2; // S-VOL
    final byte QS_HIST_COL_SID = 3; // SNAPHOT ID
    final byte QS_HIST_COL_POOL = 4; // POOL ID
    final byte QS_HIST_COL_CODE = 5; // CODE
    final byte QS_HIST_COL_MSG = 6; // MEASSAGE
    // task code
    final int QS_RC_PAIR_STA = 8192; // pair started
    final int QS_RC_PAIR_END = 8193; // pair ended
    final int QS_RC_PAIR_ERR = 8194; // pair error end
    final int QS_RC_PSUS_STA = 8208; // Suspend started
    final int QS_RC_PSUS_END = 8209; // Suspend ended
    final int QS_RC_PSUS_ERR = 8210; // Suspend error end
    final int QS_RC_DELT_STA = 8224; // delete started
    final int QS_RC_DELT_END = 8225; // delete ended
    final int QS_RC_DELT_ERR = 8226; // delete error end
    final int QS_RC_CRSR_STA = 8240; // (RS-R) copy started
    final int QS_RC_CRSR_END = 8241; // (RS-R) copy ended
    final int QS_RC_CRSR_ERR = 8242; // (RS-R) copy error end
    final int QS_RC_INIT_STA = 8256; // initialize started
    final int QS_RC_INIT_END = 8257; // initialize ended
    final int QS_RC_INIT_ERR = 8258; // inititlize error end
    final int QS_RC_PSUE = 8304; // abort end
    final int QS_RC_CPRS_STA = 8272; // (RS) copy started
    final int QS_RC_CPRS_END = 8273; // (RS)copy ended
    final int QS_RC_CPRS_ERR = 8274; // (RS)copy error end

    /**
     * Builds the panel and loads its strings before the title is set, because OMR_QS_HIST_TITLE is
     * null until initString has run.
     */
    public RJMrcfQsHistPnl( RJOMrcfGetData control ){
        super( control.getDataControl(), control );
        initString();
        // Titile string
        TopTitle.setText( OMR_QS_HIST_TITLE.getGuidance() );
    }

    // **************   (S) Methods processed only when the constructor is called **************
    /** <br>[Function] : character strings to be displayed are acquired
     *  <br>[Tags] : response code
     *  <br>[Arg] : nothing
     *  <br>[Ret] : nothing */
    void initString(){
        // Strings displayed in title area
        OMR_QS_HIST_TITLE = RJCom.getWinInf( DataCtrl.data, "QS", "OMR_QS_HIST_TITLE", "Snapshot History", DataCtrl.stdFgClr );
        // Table title
        QS_HTCOL_SID = RJCom.getWinInf( DataCtrl.data, "QS", "QS_COM_SID", "MU", DataCtrl.stdFgClr );
        // Each call passes a section, a key, a default text and the foreground colour. The lookups
        // are made once, so later screens reuse these objects.
        QS_HTCOL_POOL = RJCom.getWinInf( DataCtrl.data, "QS", "QS_COM_POOL", "Snapshot", DataCtrl.stdFgClr );

        // History message(QS)
        QS_HT_PAIR_ABEND = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_PAIR_ABEND", "PAIR ENDED ABNORMAL", DataCtrl.stdFgClr );
        QS_HT_PSUS_ABEND = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_PSUS_ABEND", "PSUS ENDED ABNORMAL", DataCtrl.stdFgClr );
        QS_HT_DEL_START = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_DEL_START", "SMPL START", DataCtrl.stdFgClr );
        QS_HT_DEL_END = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_DEL_END", "SMPL", DataCtrl.stdFgClr );
        QS_HT_DEL_ABEND = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_DEL_ABEND", "SMPL ENDED ABNORMAL", DataCtrl.stdFgClr );
        QS_HT_RSR_ABEND = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_RSR_ABEND", "COPY(RS-R) ENDED ABNORMAL", DataCtrl.stdFgClr );
        QS_HT_INIT_START = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_INIT_START", "INITIALIZE STARTED", DataCtrl.stdFgClr );
        QS_HT_INIT_END = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_INIT_END", "INITIALIZE ENDED NORMAL", DataCtrl.stdFgClr );
        QS_HT_INIT_ABEND = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_INIT_ABEND", "INITIALIZE ENDED ABNORMAL", DataCtrl.stdFgClr );
        QS_HT_PSUE = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_PSUE", "PSUE(ABNORMAL END)", DataCtrl.stdFgClr );

        QS_HT_PAIR_END = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_PAIR_END", "PAIR", DataCtrl.stdFgClr );
        QS_HT_PSUS_END = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_PSUS_END", "PSUS", DataCtrl.stdFgClr );

        QS_HT_CPRS_ABEND = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_CPRS_ABEND", "COPY(RS) ENDED ABNORMAL", DataCtrl.stdFgClr );

        // This entry is looked up under the key QS_HT_COPY_RS, not under a key that matches the
        // field name.
        QS_HT_CPRS_END = RJCom.getWinInf( DataCtrl.data, "QS", "QS_HT_COPY_RS", "COPY(RS)", DataCtrl.stdFgClr );

    }

    /** <br>[Function] : the screen is initialized
     *  <br>[Tags] : screen display, data acquisition
     *  <br>[Arg] : nothing
     *  <br>[Ret] : nothing */
    void initDisplay(){
        // With no data control the whole refresh is skipped and the table keeps what it showed
        // before.
        if( DataCtrl != null ){
            // Button control
            int indexNum = DataCtrl.getQsHistIndexNum();
            // Enables or disables the next and previous buttons from the number of history pages
            // held by the data control.
            chgNextPrevBtnStat( indexNum );

            RJRCCellDatExt tmpCellData[][] = dspData();
            if( tmpCellData == null ) {
                // dspData already returns an empty array in place of null; this check keeps
                // initTable from ever receiving null.
                tmpCellData = new RJRCCellDatExt[0][0];
            }
            // acquire title
            String tmpTitle[];
            tmpTitle = getTblColumn();
            JTableHeader tmpHeader;
            tmpHeader = DataCtrl.initTable( tmpTitle, m_HistTbl, listModel, listRend, tmpCellData );
            // The header listener is added only once; without the flag, each refresh would add
            // another listener and one click would start several sorts.
            if( mouse_initialize_flg1 == 0 ) {
                tmpHeader.addMouseListener( new MouseAdapter() {

                    public void mouseClicked( MouseEvent e ){
                        tbl_mouseClicked( e );
                    }

                } );
                mouse_initialize_flg1 = 1;
            }
            // Widths are applied after initTable, which builds the columns that the width method
            // looks up by their header text.
            chgTableColumnSize();
        }
    }

    /** <br>[Function] : the data is extracted and formatted
     *  <br>[Tags] : host response code
     *  <br>[Arg] : nothing
     *  <br>[Ret] : cellDatExt[][] */
    RJRCCellDatExt[][] dspData(){
        // The result stays null, and is replaced by an empty array at the end, when the strings
        // were not loaded, when there is no history, or when the history list is null.
        RJRCCellDatExt cellDatExt[][] = null;
        MRCFgetHistInf tmpInf = DataCtrl.getHistoryInf();

        // QS_HT_PAIR_ABEND is tested as a sign that initString has run, since convertQsHistMsg
        // calls getGuidance on these fields.
        if( (QS_HT_PAIR_ABEND != null) && (tmpInf != null) ) {
            MRCFgetHistStatus[] histInf = getHistoryList( tmpInf );
            if( histInf != null ) {

                // allocate the screen data
                cellDatExt = new RJRCCellDatExt[histInf.length][QS_HIST_COL_NUM];
                // Each history record becomes one row of seven cells, in the order given by the
                // QS_HIST_COL indexes.
                for( int i = 0; i < histInf.length; i++ ){
                    // [The P-VOL] & [the message code] are displayed
                    // [host response] is reflected as the message
                    if( histInf[i] != null ){

                        StringBuffer msgPVol = new StringBuffer();
                        StringBuffer msgSVol = new StringBuffer();
                        String msgTime = histInf[i].szTime;
                        // Only the low 16 bits of the task code are shown, as four digits. For
                        // example, a task code of 8193 is shown as 2001.
                        String msgCode = RJComUty.itoh( histInf[i].taskCode & 0x0000FFFF, 4 );
                        // The message lookup receives the unmasked task code, so a code only
                        // matches a case there when its upper 16 bits are zero. Any other code
                        // gives an empty message.
                        String strMessage = convertQsHistMsg( histInf[i].taskCode );
                        String snapShotId = null;
                        String poolId = null;
                        // The sort values start at -1 and stay at -1 for initialize records, which
                        // have no volume, snapshot or pool data.
                        int iSnapshotId = -1;
                        int iPoolId = -1;

                        // message code
                        if( ((histInf[i].taskCode & 0x0000FFFF) == QS_RC_INIT_STA)
                                || ((histInf[i].taskCode & 0x0000FFFF) == QS_RC_INIT_END)
                                || ((histInf[i].taskCode & 0x0000FFFF) == QS_RC_INIT_ERR) ) {
                            // Initialize records are not tied to a volume pair, so all four volume
                            // and ID cells show the shared no-data text.
                            msgPVol.append( DataCtrl.OMR_COM_NO_DATA.getGuidance() );
                            msgSVol.append( DataCtrl.OMR_COM_NO_DATA.getGuidance() );

                            snapShotId = DataCtrl.OMR_COM_NO_DATA.getGuidance();
                            poolId = DataCtrl.OMR_COM_NO_DATA.getGuidance();
                        }
                        else {
                            // P-VOL
                            msgPVol.append( getLdevName( histInf[i].pVolLdkc, histInf[i].pVolCu, histInf[i].pVolLdev, histInf[i].sVolKind, 128 ) );
                            // S-VOL
                            msgSVol.append( getLdevName( histInf[i].sVolLdkc, histInf[i].sVolCu, histInf[i].sVolLdev, histInf[i].sVolKind, 64 ) );
                            // The S-VOL text always ends with the V mark after the LDEV name.
                            msgSVol.append( RJComDef.LDEV_MARK_V );

                            // Snapshot ID
                            iSnapshotId = (histInf[i].message & 0x0000FFFF);
                            snapShotId = String.valueOf( iSnapshotId );
                            // Pool ID
                            iPoolId = (histInf[i].message & 0xFFFF0000) >> 16;
                            poolId = String.valueOf( iPoolId );
                        }

                        cellDatExt[i][QS_HIST_COL_TIME] = new RJRCCellDatExt( msgTime, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_PVOL] = new RJRCCellDatExt( msgPVol.toString(), 0, 16 );
                        cellDatExt[i][QS_HIST_COL_SVOL] = new RJRCCellDatExt( msgSVol.toString(), 0, 16 );
                        cellDatExt[i][QS_HIST_COL_SID] = new RJRCCellDatExt( snapShotId, 0, 16 );
                        // The snapshot ID and pool ID cells also carry their integer values as
                        // sort keys. tbl_mouseClicked treats columns 3 and 4 as numeric to match.
                        cellDatExt[i][QS_HIST_COL_SID].setSortAttr( 2 );
                        cellDatExt[i][QS_HIST_COL_SID].setSortValue( iSnapshotId );
                        cellDatExt[i][QS_HIST_COL_POOL] = new RJRCCellDatExt( poolId, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_POOL].setSortAttr( 2 );
                        cellDatExt[i][QS_HIST_COL_POOL].setSortValue( iPoolId );
                        cellDatExt[i][QS_HIST_COL_CODE] = new RJRCCellDatExt( msgCode, 0, 16 );
                        // The message cell is built with 0 as its last argument, while every other
                        // cell is built with 16.
                        cellDatExt[i][QS_HIST_COL_MSG] = new RJRCCellDatExt( strMessage, 0, 0 );
                    }
                    else {
                        // all are displayed as the error string
                        String tmpErr = DataCtrl.ERR_STRING;

                        cellDatExt[i][QS_HIST_COL_TIME] = new RJRCCellDatExt( tmpErr, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_PVOL] = new RJRCCellDatExt( tmpErr, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_SVOL] = new RJRCCellDatExt( tmpErr, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_SID] = new RJRCCellDatExt( tmpErr, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_POOL] = new RJRCCellDatExt( tmpErr, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_CODE] = new RJRCCellDatExt( tmpErr, 0, 16 );
                        cellDatExt[i][QS_HIST_COL_MSG] = new RJRCCellDatExt( tmpErr, 0, 0 );

                    }
                }
            }
        }
        if( cellDatExt == null ) {
            cellDatExt = new RJRCCellDatExt[0][0];
        }
        return cellDatExt;
    }

    /** <br>[Function] : Column size of the table is set
     *  <br>[Tags] : nothing
     *  <br>[Arg] : nothing
     *  <br>[Ret] : nothing */
    public void chgTableColumnSize(){
        // Running total of the preferred widths: 140 + 95 + 95 + 75 + 75 + 75 + 330 = 885 for the
        // seven columns.
        int width = 0;
        m_HistTbl.getColumnModel();

        String tmpTitle[];
        tmpTitle = getTblColumn();

        for( int i = 0; i < tmpTitle.length; i++ ){
            // Columns are found by header text, so the titles must match the identifiers that
            // initTable gave the columns.
            TableColumn column = m_HistTbl.getColumn( tmpTitle[i] );
            switch( i ){
            case QS_HIST_COL_PVOL : // P-Vol
            case QS_HIST_COL_SVOL : // S-Vol
                column.setPreferredWidth( 95 );
                width += 95;
                break;
            case QS_HIST_COL_SID : // SnapshotID
            case QS_HIST_COL_POOL : // Pool ID
            case QS_HIST_COL_CODE : // CODE
                column.setPreferredWidth( 75 );
                width += 75;
                break;
            case QS_HIST_COL_MSG :
                column.setPreferredWidth( 330 );
                width += 330;
                break;
            // Only the time column, index 0, reaches this branch.
            default :
                column.setPreferredWidth( 140 );
                width += 140;
                break;
            }

        }
        JTableHeader header = m_HistTbl.getTableHeader();
        Dimension dimension = header.getPreferredSize();
        // The header's preferred width is set to the sum of the column widths, so it matches the
        // total width of the columns.
        dimension.width = width;
        putLog( "[QS]", "[Hist]", "chgTableColumnSize Width=" + dimension.width, 0 );
        header.setPreferredSize( dimension );

        // chenge the table frame
        header.repaint();
        // Both the header and the table are repainted so that the new widths show at once.
        m_HistTbl.repaint();
    }

    /** <br>[Function] : called when the history table is clicked
     *  <br>[Tags] : nothing
     *  <br>[Arg] : nothing
     *  <br>[Ret] : nothing */
    void tbl_mouseClicked( MouseEvent event ){

        // Only the horizontal position matters, because the click is on the header row.
        int x = event.getX();
        event.getY();

        JTableHeader header = (JTableHeader) event.getSource();
        JTable jtable = header.getTable();
        TableColumnModel tcm = jtable.getColumnModel();

        // The x position is mapped to a view column first and then to a model column. This keeps
        // the sort on the correct data even after the user drags columns into a new order.
        int vx = tcm.getColumnIndexAtX( x );
        int column = jtable.convertColumnIndexToModel( vx );

        // Double clicks are ignored. A click outside every column gives -1 and is ignored too.
        if( (event.getClickCount() == 1) && (column != -1) ){

            // numeric columns
            boolean isNumber = false;
            // Columns 3 and 4 are the snapshot ID and pool ID columns, which dspData gave integer
            // sort values.
            if( column == 3 || column == 4 ){
                isNumber = true;
            }

            // Mergesort
            RJMrcfTableSorter mrgsort = new RJMrcfTableSorter( jtable, isNumber );
            mrgsort.MergeSort( column );
        }
    }

    /* ***************************************************************
     *                           methods								 *
     *************************************************************** */

    /** <br>[Function] : the display information for a history table column is acquired
     *  <br>[Tags] : nothing
     *  <br>[Arg] : nothing
     *  <br>[Ret] : string of the history table column */
    protected String[] getTblColumn(){

        // The array is always seven entries long, whether or not the strings were loaded.
        String[] tmp = new String[QS_HIST_COL_NUM];

        // Headers are only looked up once initString has loaded QS_HTCOL_SID. The default texts
        // are used when a key is missing from the resources.
        if( QS_HTCOL_SID != null ) {
            // Date/time
            tmp[0] = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_TIME", "Time" );
            // P-VOL
            tmp[1] = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_PVOL", "P-VOL" );
            // S-VOL
            tmp[2] = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_SVOL", "S-VOL" );
            // SnapshotID
            tmp[3] = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_MU", "MU" );
            // Snapshot Pool ID
            tmp[4] = DataCtrl.getWndInfStr( "QS", "QS_COM_POOL_ID", "Pool ID" );
            // CODE
            tmp[5] = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_REFCODE", "CODE" );
            // Message
            tmp[6] = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_MESSAGE", "Message" );
        }
        else {
            // Without the loaded strings, every header is an empty string, so the table still gets
            // seven columns.
            for( int i = 0; i < tmp.length; i++ ){
                tmp[i] = "";
            }
        }
        return tmp;
    }

    /** <br>[Function] : history massage is acquired from the retrun messgae
     *  <br>[Tags] : nothing
     *  <br>[Arg] : message number
     *  <br>[Ret] : history massage */
    public String convertQsHistMsg( int retCode ){
        String strMsg = null;
        // Start messages for pair, suspend, RS-R copy and RS copy come from strings shared by the
        // data control. Every other code uses a string loaded by this panel's initString.
        switch( retCode ){
        case QS_RC_PAIR_STA:
            strMsg = DataCtrl.OMR_HT_PAIR_START.getGuidance();
            break;
        case QS_RC_PAIR_END:
            strMsg = QS_HT_PAIR_END.getGuidance();
            break;
        case QS_RC_PAIR_ERR:
            strMsg = QS_HT_PAIR_ABEND.getGuidance();
            break;
        case QS_RC_PSUS_STA:
            strMsg = DataCtrl.OMR_HT_PSUS_START.getGuidance();
            break;
        case QS_RC_PSUS_END:
            strMsg = QS_HT_PSUS_END.getGuidance();
            break;
        case QS_RC_PSUS_ERR:
            strMsg = QS_HT_PSUS_ABEND.getGuidance();
            break;
        case QS_RC_DELT_STA:
            strMsg = QS_HT_DEL_START.getGuidance();
            break;
        case QS_RC_DELT_END:
            strMsg = QS_HT_DEL_END.getGuidance();
            break;
        case QS_RC_DELT_ERR:
            strMsg = QS_HT_DEL_ABEND.getGuidance();
            break;
        case QS_RC_CRSR_STA:
            strMsg = DataCtrl.OMR_HT_CP_RSR_START.getGuidance();
            break;
        case QS_RC_CRSR_END:
            strMsg = DataCtrl.OMR_HT_CP_RSR_END.getGuidance();
            break;
        case QS_RC_CRSR_ERR:
            strMsg = QS_HT_RSR_ABEND.getGuidance();
            break;
        case QS_RC_INIT_STA:
            strMsg = QS_HT_INIT_START.getGuidance();
            break;
        case QS_RC_INIT_END:
            strMsg = QS_HT_INIT_END.getGuidance();
            break;
        case QS_RC_INIT_ERR:
            strMsg = QS_HT_INIT_ABEND.getGuidance();
            break;
        case QS_RC_PSUE:
            strMsg = QS_HT_PSUE.getGuidance();
            break;
        case QS_RC_CPRS_STA:
            strMsg = DataCtrl.OMR_HT_CP_RS_START.getGuidance();
            break;
        case QS_RC_CPRS_END:
            strMsg = QS_HT_CPRS_END.getGuidance();
            break;
        case QS_RC_CPRS_ERR:
            strMsg = QS_HT_CPRS_ABEND.getGuidance();
            break;
        // Codes not listed here give an empty message; for example, 8195 matches no case.
        default:
            strMsg = "";
            break;
        }
        return strMsg;
    }

   /** <br>[Function] : History information is acquired
    *  <br>[Tags] : nothing
    *  <br>[Arg] : history information
    *  <br>[Ret] : history list(object) */
    protected MRCFgetHistStatus[] getHistoryList( MRCFgetHistInf histData ) {
        // A null input gives null, and dspData then produces an empty table.
        MRCFgetHistStatus[] histList = null;
        if( null != histData ) {
            // Only the snapshot history list is read from the shared history data.
            histList = histData.getQsHist();
        }
        return histList;
    }

}
