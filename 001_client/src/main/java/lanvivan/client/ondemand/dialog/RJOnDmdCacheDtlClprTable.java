/*
 * Shows CLPR data objects as a five-column table and maps selected rows back to them. Callers add
 * objects with addData and then call DisplayData, which turns each object into a row of cell
 * objects holding display strings and then sorts by the CLPR column. getData reads the number
 * before the colon in a row's CLPR cell and looks it up in the same list through
 * RJOnDemandPanel.searchClprData. Update rewrites every cell string from the current objects and
 * switches the font state of each row whose extend size differs from the value its extend cell was
 * created with.
 */
package lanvivan.client.ondemand.dialog;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.ondemand.RJOnDemandPanel;
import lanvivan.client.ondemand.RJOnDmdGuidance;

//---------------------------------------------------------------------
//
// CLPRリストテーブル
//
//---------------------------------------------------------------------
/** オンデマンド キャッシュデータリストクラス
 *  <br>説明：オンデマンド のキャッシュデータを表示する JTableクラスです
 *  <br>備考：
 */
public class RJOnDmdCacheDtlClprTable extends JTable {

    //-------------------------------------------------------------------
    // インスタンス変数
    //-------------------------------------------------------------------
    /** インスタンスを識別する文字列 */
    private static final String CLASSNAME = "RJOnDmdCacheDtlClprTable";
    /** ガイダンスオブジェクト */
    private RJOnDmdGuidance m_Guid = null;
    //----------------
    // テーブル列定義
    //----------------
    /** テーブル:CLPR番号 */
    public static final int TBLCOL_CLPR = 0;
    /** テーブル:SLPR番号 */
    public static final int TBLCOL_SLPR = 1;
    /** テーブル:現在サイズ */
    public static final int TBLCOL_CURRENT = 2;
    /** テーブル:拡張サイズ*/
    public static final int TBLCOL_EXTEND = 3;
    /** テーブル:合計サイズ */
    public static final int TBLCOL_TOTAL = 4;
    //----------------
    // 共通数値データ
    //----------------
    /** テーブル列数 */
    public static final int TBLCOLNUM = TBLCOL_TOTAL + 1;
    /** テーブルデータリスト */
    private ArrayList m_lstData = null;
    
    //-------------------------------------------------------------------
    // コンストラクタ
    //-------------------------------------------------------------------
    /** RJOnDmdCacheDtlClprTable のコンストラクタ<br>
     *  テーブルのデータモデルを生成し、表示をアレンジします。<br>
     */
	public RJOnDmdCacheDtlClprTable(RJOnDmdGuidance Guid)
    {
        // Any exception during setup is only printed; if it happens before the data list is
        // created, the list stays null and addData would then fail.
        try {
            //---------------------
            // ガイダンスを設定
            //---------------------
            m_Guid = Guid;
            //---------------------
            // インスタンスの初期化
            //---------------------
            InitInstance();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
     //-------------------------------------------------------------------
    // インスタンス初期化（共通）
    //-------------------------------------------------------------------
    /** インスタンス初期化<br>
     *  インスタンスを使用可能な状態にアレンジします。<br>
     *  @throws Exception ExtendedJTable系例外
     */
    private void  InitInstance() throws Exception
	{
    	this.setFont(RJComFont.itemFont);
		this.setRowHeight(18);
		// ヘッダ設定
		JTableHeader  head = this.getTableHeader();
		head.setReorderingAllowed(false);
		Dimension  hdim = head.getPreferredSize();
		// Only the height is forced to 18, matching the row height set above; the header keeps its
		// own preferred width.
		hdim.height = 18;
		head.setPreferredSize(hdim);
		head.setFont(RJComFont.itemFont);
		
		// Header texts are listed in column order (CLPR, SLPR, current, extend, total), so the
		// guidance keys are not in numeric order; the array positions must stay aligned with the
		// TBLCOL constants.
		String[] list = {
			RJOnDmdGuidance.CLPRLISTCOL0.getGuidance(),
			RJOnDmdGuidance.CLPRLISTCOL4.getGuidance(),
			RJOnDmdGuidance.CLPRLISTCOL1.getGuidance(),
			RJOnDmdGuidance.CLPRLISTCOL2.getGuidance(),
			RJOnDmdGuidance.CLPRLISTCOL3.getGuidance()
		};

		RJComEETableModel def = new RJComEETableModel();
		def.setColumnIdentifiers(list);
		this.setModel(def);
		RJComTblCRenderer rend = new RJComTblCRenderer();

		DefaultTableColumnModel colmodel = (DefaultTableColumnModel)this.getColumnModel();
	    for(int i=0; i<list.length; i++) {
			TableColumn acolumn = colmodel.getColumn(i);
			acolumn.setCellRenderer(rend);
			// Only the last column is fixed in width, and only when the table resizes its columns
			// automatically.
			if(i == list.length-1 && getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
				acolumn.setResizable(false);
			}

		}
		
       m_lstData = new ArrayList();
    }

	//  テーブルデータの作成
	    //-------------------------------------------------------------------
    // 表示
    //-------------------------------------------------------------------
    /** 表示<br>
     *  実際にデータを表示します。<br>
     */
    public void  DisplayData()
    {
		// 各データ設定

        String strClpr = "";
        String strSlpr = "";
        String strCurrent = "";
        String strExtend = "";
        String strTotal = "";
        
		// Each object becomes one row inserted at index i, so the rows start in list order before
		// the sort below.
		for(int i = 0; i < m_lstData.size(); i++){
		    RJOnDmdCLPRData datItem = (RJOnDmdCLPRData)m_lstData.get(i);
		    strClpr = ToDisplayString_ClprName(datItem.m_nID,datItem.m_strName);
		    strSlpr = ToDisplayString_ClprName(datItem.m_nSlprID,datItem.m_strSlprName);
		    strCurrent = ToDisplayString_Capacity(datItem.m_nCurrent);
		    strExtend = ToDisplayString_Capacity(datItem.m_nExtend);
		    strTotal = ToDisplayString_Capacity(datItem.m_nTotal);

			RJOnDmdCellDat[] acrow = new RJOnDmdCellDat[TBLCOLNUM];
			acrow[TBLCOL_CLPR] = new RJOnDmdCellDat(strClpr);
			acrow[TBLCOL_SLPR] = new RJOnDmdCellDat(strSlpr);
			acrow[TBLCOL_CURRENT] = new RJOnDmdCellDat(strCurrent);
			// Only the extend cell also keeps the raw extend number, which Update later compares
			// with the object's current extend to detect an edit.
			acrow[TBLCOL_EXTEND] = new RJOnDmdCellDat(strExtend, datItem.m_nExtend);
			acrow[TBLCOL_TOTAL] = new RJOnDmdCellDat(strTotal);
			
		
			((RJComEETableModel)this.getModel()).insertRow(i,acrow);
    	}

		// テーブル表示
        // ソート
        JTable   tbl = getTableHeader().getTable();
        new RJComTableSorter(tbl).Sort(TBLCOL_CLPR,0);
		
    }
    
    public void addData(RJOnDmdCLPRData data){
        m_lstData.add(data);
    }
    
    /**
     * 選択行のDataを取得します。
     * @param selectRow 選択行
     * @return CLPRのデータ
     */
    public  RJOnDmdCLPRData getData(int selectRow){
        RJOnDmdCLPRData returnData = null;
        int clprID = getClprID(selectRow);
        
        // The row position is not used to index the list; the ID parsed from the displayed CLPR
        // text is matched instead, so the lookup does not depend on where sorting has moved the
        // row.
        returnData = RJOnDemandPanel.searchClprData(m_lstData, clprID);
        
        return returnData;
    }
    
    public int getClprID(int SelectRow){
        // The cell's user object must be the CLPR display string built by
        // ToDisplayString_ClprName, such as 05:name.
        String strData = (String)((RJOnDmdCellDat)this.getValueAt(SelectRow,TBLCOL_CLPR)).getUserObject();
        int returnID = 0;
        
        returnID = ToValue_ClprID(strData);
        
        return returnID;
        
    }
    /**
     * 指定された数値・名称を表示文字列に変換します
     * @param num 指定された数値
     * @param name 名称
     * @return 表示文字列
     */
    public String ToDisplayString_ClprName(int num, String name){
        StringBuffer strbuf = null;
        // Prefixing a 0 and keeping the last two characters pads to two digits: 5 gives 05:name,
        // and 12 gives 012, cut to 12:name.
        String strwork = "0" + num;
        int nLen = strwork.length();
        // 数値部分は下2桁で表示
        strbuf = new StringBuffer(strwork.substring(nLen - 2, nLen));
        strbuf.append(":");
        strbuf.append(name);
        return new String(strbuf);
    }
    /**
     * 
     * @param Num 容量(GB)
     * @return 表示文字列
     */
    public String ToDisplayString_Capacity(int Num){
       StringBuffer strbuf = null;
       strbuf = new StringBuffer("");
       // Shows the number as given, followed by a space and the GB guidance text, so 5 becomes 5
       // followed by that text.
       strbuf.append(Num);
       strbuf.append(" ");
       strbuf.append(m_Guid.CAPGB.getGuidance());
       return new String(strbuf);
      }
    /**
     * CLPR番号を数値に変換します
     * @param strData 「CLPR：CLPR名」または「SLPR：CLPR名」のストリング
     * @return CLPR番号を示す数値
     */
    public int ToValue_ClprID(String strData){
        // Parses the text before the first colon, so 05:name gives 5; a string without a colon
        // makes substring throw.
        return Integer.parseInt(strData.substring(0,strData.indexOf(":")));
    }
    
    //-------------------------------------------------------------------
    // 更新
    //-------------------------------------------------------------------
    /** 更新<br>
     *  一括更新を行います。
     */
    public void  Update()
    {
        // Cell strings are refreshed first, so the rows show the objects' latest sizes before each
        // row's font state is decided.
        UpdateData();
        int nRowCount = getRowCount();
        for(int i=0;i < nRowCount;i++){
            // A row counts as edited when the object's extend differs from the number stored in
            // its extend cell at DisplayData time; with 0 stored and the extend set to 3, the row
            // is marked.
            boolean bEdited = getData(i).m_nExtend != ((RJOnDmdCellDat)getValueAt(i,TBLCOL_EXTEND)).getInitData();
            CacheSizeEdited(i,bEdited);
        }
        // The cells were changed in place without any model calls here, so a repaint is requested
        // to draw them again.
        repaint();
    }
    
    //-------------------------------------------------------------------
    // データの更新
    //-------------------------------------------------------------------
    /** データの更新<br>
     *  データと各セルの表示文字列を連結させます。<br>
     */
    private void UpdateData()
    {
        int nRowCount = getRowCount();
        for(int i=0;i < nRowCount;i++){
            // Each row's object is found through its displayed CLPR ID, which does not change here
            // because the ID and name are rewritten from that same object.
            RJOnDmdCLPRData data = getData(i);
         // 各データ設定

            String strClpr = "";
            String strSlpr = "";
            String strCurrent = "";
            String strExtend = "";
            String strTotal = "";

            strClpr = ToDisplayString_ClprName(data.m_nID,data.m_strName);
            strSlpr = ToDisplayString_ClprName(data.m_nSlprID,data.m_strSlprName);
            strCurrent = ToDisplayString_Capacity(data.m_nCurrent);
            strExtend = ToDisplayString_Capacity(data.m_nExtend);
            strTotal = ToDisplayString_Capacity(data.m_nTotal);

            ((RJOnDmdCellDat)this.getValueAt(i,TBLCOL_CLPR)).setUserObject(strClpr);
            ((RJOnDmdCellDat)this.getValueAt(i,TBLCOL_SLPR)).setUserObject(strSlpr);
            ((RJOnDmdCellDat)this.getValueAt(i,TBLCOL_CURRENT)).setUserObject(strCurrent);
            ((RJOnDmdCellDat)this.getValueAt(i,TBLCOL_EXTEND)).setUserObject(strExtend);
            ((RJOnDmdCellDat)this.getValueAt(i,TBLCOL_TOTAL)).setUserObject(strTotal);
        }
    }

    /** キャッシュの変更
     *  キャッシュ変更時の表示を行います。
     */
    public void CacheSizeEdited(int SelectRow,boolean bEdited){
        boolean bDelete = false;
        if(bEdited){
            bDelete = true;
        }
        
        // Status 1 marks an edited row and 0 restores normal; the same value goes to all five
        // cells so the whole row changes together.
        int nFontStatus = bDelete ? 1 : 0;
        ((RJOnDmdCellDat)getValueAt(SelectRow,TBLCOL_CLPR)).setFontStatus(nFontStatus);
        ((RJOnDmdCellDat)getValueAt(SelectRow,TBLCOL_SLPR)).setFontStatus(nFontStatus);
        ((RJOnDmdCellDat)getValueAt(SelectRow,TBLCOL_CURRENT)).setFontStatus(nFontStatus);
        ((RJOnDmdCellDat)getValueAt(SelectRow,TBLCOL_EXTEND)).setFontStatus(nFontStatus);
        ((RJOnDmdCellDat)getValueAt(SelectRow,TBLCOL_TOTAL)).setFontStatus(nFontStatus);
    }
}
