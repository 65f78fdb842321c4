/*
 * Mainframe version of the volume attribute list: it fills a table with the selected pairs and
 * flips their reserve attribute. Bit 0x80 of the first selected pair's iVolAtrb picks the mode
 * shown in the title. dspVolumeList sets m_data_ctrl and m_column_count, which setPresetData then
 * uses. So dspVolumeList must run first. setPresetData reads each pair back from the table and
 * sends the inverted attribute to the data provider.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;

//################################################################################
//##### 本ソースは RJMrcfVolAtrb.javaに依存して提供します　　       
//##### 本ソースを単独では利用しないでください
//##### RJMrcfVolAtrbのサブクラスです
//################################################################################
public class RJMrcfMFVolAtrb extends RJMrcfVolAtrb {

	private String[]	m_column_header;
	/**
	 * Length of m_column_header, or 0 when the header is null. It sizes both the table rows and
	 * each preset row.
	 */
	private int			m_column_count;

	//	取得元データProvider
	private	RJMrcfGetData	m_data_ctrl;

	public	static		RJDataWndInf		MR_ATT_OK				= null;
	public	static		RJDataWndInf		MR_ATT_CANCEL			= null;

	public RJMrcfMFVolAtrb(ArrayList alData, RJMrcfGetData dc ){
		super( alData, dc );
	}

	/***************************************************
	 * ボリュームリストの表示
	 * 引数   		: なし
	 * 戻り値 		: なし
	 **/
	public void dspVolumeList(){

		// 表示データ格納用
		RJRCCellDatExt[][]				strDdata			= null;

		//------------------------------
		// グループ下のペアリストを取得
		//------------------------------

		if( null==alSelData ){
			strDdata = new RJRCCellDatExt[0][0];
		} else {		// データがある対象グループが選択されている場合

			// Only the first selected pair is checked, and its mode applies to the whole list. For
			// example, iVolAtrb 0x81 & 0x80 gives 128, so the title offers to reset the reserve
			// attribute.
			String	sStr;
			// ボリューム属性チェック
			if( (((RJOMrcfPairData)alSelData.get(0)).iVolAtrb & 0x80 )
											== 128 ){
				sStr = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_TO_NONRESERVE" , "Reset Reserve Attribute" );
			} else {
				sStr = DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_TO_RESERVE" , "Set Reserve Attribute" );
			}
			putLog( "[HMRCF]", "[Attribute]", "dspVolumeList()" + " Mode:" + sStr, 0 );
			topTitle.setText(sStr);

			m_data_ctrl = (RJMrcfGetData)DataCtrl;
			m_column_header		= szTblCol;
			m_column_count 		= (null!=m_column_header)?m_column_header.length:0;
			// One row per selected pair, with as many cells as there are column titles.
			// getTblColumnTitle gives four.
			strDdata = new RJRCCellDatExt[ alSelData.size() ][m_column_count];

			for( int i = 0; i < alSelData.size(); i++ ) {
				RJOMrcfPairData oPairData;
				oPairData	= (RJOMrcfPairData)	alSelData.get(i);
				RJRCCellDatExt[]	rowdata;
				// Only cells 0, 3, 4 and 5 of the pair's row are used. They are placed under the
				// column indexes defined by DataCtrl.
				rowdata		= oPairData.getMfSetTblRow(DataCtrl);

				RJRCCellDatExt[] dat = strDdata[i];
	            dat[DataCtrl.MF_VOL_CULDEV]	= rowdata[0];
				// The icon goes on the volume cell after it is assigned, because that cell comes
				// from rowdata.
				strDdata[i][DataCtrl.MF_VOL_CULDEV].setIcon(DataCtrl.getPairIconId(oPairData));
				strDdata[i][DataCtrl.MF_VOL_EML]		= rowdata[3];
				strDdata[i][DataCtrl.MF_VOL_CAPA]		= rowdata[4];
				strDdata[i][DataCtrl.MF_VOL_CLPR]		= rowdata[5];
			}
		}

		// 表示リスト作成
		JTableHeader	tblHd = 
				m_data_ctrl.initTable( m_column_header, m_PairList, listModel, listRend, strDdata );

		// The flag means the header gets only one click listener, however often the list is shown
		// again.
		if( 0 == mouse_initialize_flg1 ){
			tblHd.addMouseListener( new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					tblHd_mouseClicked(e);
				}
			});
			mouse_initialize_flg1 = 1;
		}
	}

	/***************************************************
	 * 入力データをListに設定
	 * 引数   : なし
	 * 返却値 : なし
	 **/
	public void setPresetData() {

		int iCount = m_PairList.getRowCount();

		RJRCCellDatExt[] strDdata;
		strDdata		= new RJRCCellDatExt[m_column_count];

		putLog( "[HMRCF]", "[Attribute]", "Preset " + iCount + " Row(s)", 0 );
		for( int i=0 ; i < iCount ; i++ ) {
			// The pair object is read back from the volume cell of each row, in the table's
			// current row order.
			RJOMrcfPairData pairData = ((RJOMrcfPairData)((RJRCCellDatExt)((RJComEETableModel)m_PairList.getModel()).getValueAt( i , DataCtrl.MF_VOL_CULDEV )).getObject());
			RJOMrcfPairInf pairDataUI = new RJOMrcfPairInf(pairData);
			//モードチェック
			if(( pairData.iVolAtrb &(0x80) ) == (128)){
				pairDataUI.iAtrb = 0			;
			} else {
				pairDataUI.iAtrb = 128;
			}
			m_data_ctrl.setPresetData(pairDataUI,5);

		}
		return;
	}

	/**
	 * テーブルカラム名取得
	 * Mainframeのみ
	 * @return カラム名配列
	 */
	String[]	getTblColumnTitle(){
		// The array has room for exactly four titles, so the four DataCtrl column indexes must lie
		// between 0 and 3.
		String[] szCol = new String[4];
		szCol[DataCtrl.MF_VOL_CULDEV] = RJCom.getWinInf(getDataCtl(),"HOMRCF", "OMR_COM_VOLUME", "Volume",DataCtrl.stdFgClr).getGuidance();
		szCol[DataCtrl.MF_VOL_EML] 	  = RJCom.getWinInf(getDataCtl(),"HOMRCF", "OMR_COM_TYPE", "Type",DataCtrl.stdFgClr).getGuidance();
		szCol[DataCtrl.MF_VOL_CAPA] = RJCom.getWinInf(getDataCtl(),"HMRCF", "MR_COM_CAPA", "Capacity(Cyl)",DataCtrl.stdFgClr).getGuidance();
		szCol[DataCtrl.MF_VOL_CLPR] 	= RJCom.getWinInf(getDataCtl(),"HOMRCF", "OMR_COM_CLPR", "CLPR",DataCtrl.stdFgClr).getGuidance();
		return szCol;
	}
}
