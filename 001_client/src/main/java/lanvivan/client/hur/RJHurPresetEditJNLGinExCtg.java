/*
 * Turns a list of preset rows into the remote-call structure and into a Swing table for display.
 * createRMI wraps each row in its own group inside one HUReditECTGrps. createTableModel builds the
 * labelled cells and fills the per-column widths and indents, so it must run before
 * adjustTblClmModel reads colWidths. The operation value chooses between a seven-column layout
 * with an RCMD device column and a six-column layout without it.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;
import lanvivan.serverux.dataimpl.HURedit1ECTGrp;
import lanvivan.serverux.dataimpl.HURedit1JNLGinECTG;
import lanvivan.serverux.dataimpl.HUReditECTGrps;

/**
 * ログ採取ユーティリティ プリセット修正 ジャーナルグループ拡張情報スタンバイテーブル のデータを扱います。
 */

public class RJHurPresetEditJNLGinExCtg extends RJHurAbsPreset implements RJHurMacro {

    /**
     * Must not be null, as the constructor rejects it; it supplies the own serial number,
     * controller ID, PP kind and guide text.
     */
    protected RJHurDataControl mHurDc = null;		
	/**
	 * When 1, the table has seven columns including RCMD device; any other value gives six
	 * columns.
	 */
	private int operation;

    private RJComTblCRenderer cellRenderer;
    /**
     * Stays null until createTableModel calls makeCellIndents; each cell reads its column's entry.
     */
    int[] cellIndents;
    /**
     * Stays null until createTableModel runs; adjustTblClmModel reads it, so calling that first
     * fails.
     */
    int[] colWidths;


    /**
     * コンストラクタ。<br>
     * @param hurDc  RJHurDataControlオブジェクト
     * @param presetName  プリセット名
     * @param operation  リモートマクロ実行対象の指定
     */
    public RJHurPresetEditJNLGinExCtg( RJHurDataControl hurDc, String presetName, int operation ) {
        // The first argument is the default limit that setMaxPresetCount(1024) below may replace.
        super( 64, presetName );

        if( hurDc == null ) {
            throw new IllegalArgumentException("hurDc is null" );
        }
        else {
            this.mHurDc = hurDc;
        }

        this.operation = operation;
        this.cellRenderer = new RJComTblCRenderer();

        // サポートビット0x8000が有効な場合、最大プリセット数を拡張する
        if( ( mHurDc.getHurSystemOption(null, false).support & 0x8000 ) == 0x8000 ) {
            setMaxPresetCount(1024);
        }
    }


    //
    // 以下、実装
    //


    public ArrayList createRMI() {

        // Holds exactly one HUReditECTGrps on success, or stays empty if an exception occurs
        // before the add at the end of the try block.
        ArrayList macros = new ArrayList();

        try {

	    // The own serial number, as a width-5 string, is compared by string equality with each
	    // row's sn.
	    String cDkcSN = RJComUty.itoa( mHurDc.getCommonDC().getSubsystemClass().nDKCSerialNumber, 5);
	    HUReditECTGrps ectgs = new HUReditECTGrps();

            ectgs.flag = mHurDc.getPPKind();
            ectgs.ectgInfo = new ArrayList();

            ArrayList preset = getPreset();

            // Adds one group per preset row, in list order.
            for( int row = 0; row < preset.size(); row++ ) {
                RJHurPresetEditJNLGinExCtgData data = (RJHurPresetEditJNLGinExCtgData)preset.get( row );

                HURedit1JNLGinECTG ectg = (HURedit1JNLGinECTG)data.convertRMI();


                // 自筐体のID／SN指定の場合、RCMDデバイスを未設定とする
		if( ectg.sn.compareTo( cDkcSN ) == 0 && ectg.modelID == mHurDc.getMyControllerId() ) {
                    ectg.rcmdDev = 0xffff;
                }

		// Each group carries a one-element list holding that row's converted entry.
		ArrayList jnlgInfo = new ArrayList();
                jnlgInfo.add( ectg );

                HURedit1ECTGrp group = new HURedit1ECTGrp();
                group.operation = data.operation;
                group.ectg = data.exCtg;
                group.ldkcNo = data.ownLdkc;
                group.jnlgInfo = jnlgInfo;

                ectgs.ectgInfo.add( group );
            }

            macros.add( ectgs );
        } catch( Exception e ) {
            // On failure the exception is only printed and the empty list is returned.
            e.printStackTrace();
        }
        return macros;
    }


    /**
     * Upper width limit applied to every column in adjustTblClmModel.
     */
    private static int COL_MAX_WIDTH = 350;


    public DefaultTableModel createTableModel() {

        // ヘッダ
        Object headerName[] = null;

        Object fullHeaderName[];
        Object shortHeaderName[];
	
        mHurDc.getHurGuide();
		fullHeaderName = new Object[] {
            RJHurGuide.text("ExCTG"),	// 拡張CTG
            RJHurGuide.text("PRETBLHD_SN"),	// シリアル番号／LDKC
            RJHurGuide.text("MODEL_ID"),	// モデル
            RJHurGuide.text("TBLHD_JNLTBL_JNLG"),	// ジャーナルグループ番号
            RJHurGuide.text("PRETBLHD_MIRRORID"),	// MirrorID
            RJHurGuide.text("R_CMD_DEV"),	// RCMDデバイス
            RJHurGuide.text("PRETBLHD_ERROR")	// エラー
		};
		
		mHurDc.getHurGuide();
		shortHeaderName = new Object[] {
			RJHurGuide.text("ExCTG"),	// 拡張CTG
            RJHurGuide.text("PRETBLHD_SN"),	// シリアル番号／LDKC
            RJHurGuide.text("MODEL_ID"),	// モデル
            RJHurGuide.text("TBLHD_JNLTBL_JNLG"),	// ジャーナルグループ番号
            RJHurGuide.text("PRETBLHD_MIRRORID"),	// MirrorID
            RJHurGuide.text("PRETBLHD_ERROR")	// エラー
		};

        if (operation == 1) {
            headerName = fullHeaderName;
        } else {
            headerName = shortHeaderName;
        }
    			  

        // Must run before the cell loop, which reads cellIndents[col], and it also prepares
        // colWidths for adjustTblClmModel.
        makeCellIndents();
        makeColWidths();

        // セルデータ
        ArrayList preset = getPreset();
        // One row per preset; the column count follows the chosen header, 7 or 6.
        Object[][] cellData = new Object[preset.size()][headerName.length];

        for( int row = 0; row < cellData.length; row++ ) {
            RJHurPresetEditJNLGinExCtgData data = (RJHurPresetEditJNLGinExCtgData)preset.get( row );

            for( int col = 0; col < cellData[row].length; col++ ) {
                String label = "";
                int id = 0;
                RJHurPresetEditJNLGinExCtgData ectgData = null;

                // セルでソート情報を作る
                RJRCCellDatExt rcmdDev = new RJRCCellDatExt("", 0, cellIndents[col]);

                // セルデータ
                switch( col ) {
                case 0: // 拡張CTG
                    id = data.exCtg;
                    label = RJComUty.itoh( id, 2 ).toUpperCase() + "(" + RJComUty.itoh( data.ownLdkc, 2 ).toUpperCase() + ")";
                    ectgData = data;
                    break;

                case 1: // シリアル番号／LDKC
                    label = data.dkcSN + "(" + RJComUty.itoh( data.subLdkc, 2 ).toUpperCase() + ")";
                    // Integer.parseInt throws NumberFormatException for a non-decimal serial, and
                    // nothing here catches it; the numeric sort value orders serials by number,
                    // not text.
                    id = Integer.parseInt(data.dkcSN);
                    
                    //セルのソート機能をセットする
                    rcmdDev.setSortValue(id);
                    rcmdDev.setSortAttr(2);
                    
                    break;

                case 2: // モデル
                    String ctrl = "";

                    switch( data.ctrlID ) {
                    case 4:
                        mHurDc.getHurGuide();
						ctrl = RJHurGuide.text("DKCModel_500");
                        break;
                    case 5:
                        mHurDc.getHurGuide();
						ctrl = RJHurGuide.text("DKCModel_600");
                        break;
                    case 6:
                        mHurDc.getHurGuide();
						ctrl = RJHurGuide.text("DKCModel_700");
                        break;
                    case 7:
                        mHurDc.getHurGuide();
						ctrl = RJHurGuide.text("DKCModel_800");
                        break;
                    case 8:
                        mHurDc.getHurGuide();
						ctrl = RJHurGuide.text("DKCModel_900");
                        break;
                    case 19:
                        mHurDc.getHurGuide();
						ctrl = RJHurGuide.text("DKCModel_HM700");
                        break;
                    default:
                        break;
                    }

                    id = data.ctrlID;
                    // The label is the decimal ID followed by the model text; IDs other than 4 to
                    // 8 and 19 show the ID alone.
                    label = RJComUty.itoa( id, 1 ) + ctrl;

                    break;

                case 3: // ジャーナルグループ番号
                    id = data.jnlGrp;
                    label = RJComUty.itoh( id, 3 ).toUpperCase();
                    break;

                case 4: // MirrorID
                    id = data.mirID;
                    label = RJComUty.itoh( id, 2 );
                    break;

                case 5: // RCMDデバイス
                    // When operation is not 1, control falls through to case 6, because column 5
                    // is then the error column.
                    if (operation == 1) {
                        String cDkcSN = RJComUty.itoa(mHurDc.getCommonDC().getSubsystemClass().nDKCSerialNumber, 5);
                        // 自筐体のID／SN指定の場合、表示しない
                        if( data.ctrlID != mHurDc.getMyControllerId() || data.dkcSN.compareTo( cDkcSN ) != 0 ) {
                            id = data.cmndDev;
                            // Splits cmndDev into bits 16 to 31, 8 to 15 and 0 to 7; for example
                            // 0x00010203 gives 1, 2 and 3.
                            label = RJHurDlgUty.toCuLdevStr( true, ( id & 0xffff0000 ) >>> 16, ( id & 0x00ff00 ) >>> 8, id & 0x0000ff );
                        }

                        //セルのソート機能をセットする
                        rcmdDev.setSortValue(id);
                        rcmdDev.setSortAttr(2);

                        break;
                    }
                case 6: // エラー
                    int errorPart = data.getErrorPart();
                    int errorCode = data.getErrorCode();
                    // Part goes above bit 16 and code below; for example part 2 and code 5 give
                    // 131077.
                    id = ( errorPart << 16 ) + errorCode;
                    if( data.isError() ) {
                        // Non-error rows keep an empty label but still carry the combined id.
                        label = new StringBuffer().append(errorPart).append("-").append(errorCode).toString();
                    }
                    break;

                default:
                    break;
                }

                rcmdDev.setUserObject(label);
                // ectgData is set only in column 0, so only that cell carries the row object; the
                // others hold null.
                rcmdDev.setObject( ectgData );
                rcmdDev.setData( id );
                cellData[row][col] = rcmdDev;
            }
        }

        DefaultTableModel tableModel = new RJComEETableModel();
        tableModel.setDataVector( cellData, headerName );
        return tableModel;
    }


    public void adjustTblClmModel( JTable table ) {
        // Turning auto-resize off keeps the preferred widths set below instead of squeezing
        // columns to the table width.
        table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

        TableColumnModel clmModel = table.getColumnModel();
        RJComTblCRenderer cRnd = new RJComTblCRenderer();

        // colWidths has the same length as the header chosen for this operation, so each index
        // names an existing column.
        for( int col = 0; col < colWidths.length; col++ ) {
            TableColumn clm = clmModel.getColumn( col );
            clm.setPreferredWidth( colWidths[col] );
            clm.setMaxWidth( COL_MAX_WIDTH );
            // One renderer instance is shared by every column.
            clm.setCellRenderer( cRnd );
        }
    }


    private void makeColWidths() {
    	// Seven widths for the full layout and six for the short one, in header order.
    	int[] fullColWidths = { 115, 100, 200,  92,  80, 110, 110};
    	int[] shortColWidths = { 115, 100, 200,  92,  80, 120 };

        int[] tmpList;

        if (operation == 1) {
            tmpList = fullColWidths;
        } else {
            tmpList = shortColWidths;
        }

        int listSize = tmpList.length;
        // A new array is made on each call, sized to the chosen layout.
        colWidths = new int[listSize];

        try {
            int i = 0;
            while (i < listSize)
                colWidths[i] = tmpList[i++];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void makeCellIndents() {
        // Every column uses an indent of 16 in both layouts; only the count differs, 7 or 6.
        int[] fullCellIndents = {
            16, 16, 16, 16, 16, 16, 16
        };

        int[] shortCellIndents = {
            16, 16, 16, 16, 16, 16
        };

        int[] tmpList;

        if (operation == 1) {
            tmpList = fullCellIndents;
        } else {
            tmpList = shortCellIndents;
        }

        int listSize = tmpList.length;
        cellIndents = new int[listSize];

        try {
            int i = 0;
            while (i < listSize)
                cellIndents[i] = tmpList[i++];
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

}
