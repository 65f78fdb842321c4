/*
 * Table model for the PG list, where each row keeps its RJHihAtPGrpElement under "PG" and values
 * copied from it, and getValueAt turns some of them into display text. A refresh runs
 * beginSetting, which blanks COLOR in every existing row, then addRow once per element; addRow
 * finds or creates the row for that element and overwrites all its cells. Mouse press or release
 * on a row opens the element's own menu when the user holds the needed rights. A header click
 * re-sorts the rows and refreshes the grid.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;

//==============================================================
//  PGrpTableModel
//==============================================================
  public class RJHihAtPGrpTableModel 	extends	RJHihTableModel {

//****************************************
//  コンストラクタ
//****************************************
  public RJHihAtPGrpTableModel( RJHihDataSupplier supplier )
    {
    super(supplier);
    }
    
//****************************************
//  テーブル情報作成
//****************************************
protected void defineTable()
    {
    // COLOR here and CLPRN at the end are registered only as keys, not through addColumnInfo;
    // COLOR holds each row's form and CLPRN the name that getValueAt merges into the CLPR# cell.
    columnNames.addKey("COLOR");
    addColumnInfo("PG"        , RJcGuide.text("Attribute/PgListPgLbl")   	, 100, new String("")  , false, 2);
    // PG is set as the search key; addRow fills only PG in a new entry before handing it to
    // availEntry.
    columnNames.setSearchKey("PG");
    addColumnInfo("HDD"       , RJcGuide.text("Attribute/PgListHddLbl")     , 120, new String("")  , false, 0);
    addColumnInfo("AVERAGE"   , RJcGuide.text("Attribute/PgListAverageLbl") , 80, new String("")  , false, 4);
    addColumnInfo("MAX"       , RJcGuide.text("Attribute/PgListMaxLbl")     , 80, new String("")  , false, 4);
    // TOTAL, RESERVED and CLPR# default to Integer 0, while PG, HDD, AVERAGE and MAX default to an
    // empty String.
    addColumnInfo("TOTAL"     , RJcGuide.text("Attribute/PgListTotalLbl")   , 70, new Integer(0)  , false, 4);
    addColumnInfo("RESERVED"  , RJcGuide.text("Attribute/PgListReservedLbl"), 70, new Integer(0)  , false, 4);
    addColumnInfo("CLPR#"     , RJcGuide.text("Attribute/PgListClprNoLbl")  , 80, new Integer(0)  , false, 0);
    columnNames.addKey("CLPRN"      );
    }
    
//--------------------------------------------------------------------------------
//[概要] ・グリッドへ設定する前の準備
//[説明] ・全行のフォームをクリア
//--------------------------------------------------------------------------------
//****************************************
//  セット準備
//****************************************
public void beginSetting()
    {
    // Clearing COLOR before the parent's preparation means any row that addRow does not fill again
    // in this pass is left with no form.
    for( Enumeration e = elements() ; e.hasMoreElements() ; )
        (((RJaDataModelEntry)e.nextElement())).put("COLOR", null);
    super.beginSetting();
    }

//--------------------------------------------------------------------------------
//[概要] ・ＰＧ情報を追加
//[引数] ・obj = ＰＧ情報クラスの参照
//[戻値] ・void
//[説明] ・ＰＧ系の設定（COLOR,PG,HDD,AVERAGE,MAX,TOTAL,RESERVED,CLPR#,CLPRN）
//--------------------------------------------------------------------------------
//****************************************
//  ＰＧ情報追加
//****************************************
public	void		addRow( RJcElement obj )
  	{
  	RJaDataModelEntry	entry;
  	
    // An entry holding only PG is built and passed to availEntry, and every later put goes to the
    // entry it returns; that entry is then written in full, PG included.
    entry = newEntry();
    entry.put("PG", obj);
    entry = availEntry(entry);
   	// obj must be a RJHihAtPGrpElement; each cast here throws ClassCastException for any other
   	// RJcElement.
   	entry.put("COLOR"   , ((RJHihAtPGrpElement)obj).getElementForm());
  	entry.put("PG"      , obj);
  	entry.put("HDD"     , ((RJHihAtPGrpElement)obj).getHDD());
  	entry.put("AVERAGE" , ((RJHihAtPGrpElement)obj).getRateAverage());
  	entry.put("MAX"     , ((RJHihAtPGrpElement)obj).getRateMaximum());
  	entry.put("TOTAL"   , ((RJHihAtPGrpElement)obj).getLdevCount());
  	entry.put("RESERVED", ((RJHihAtPGrpElement)obj).getReservedVol());
  	entry.put("CLPR#"   , ((RJHihAtPGrpElement)obj).getClprNo());
  	entry.put("CLPRN"   , ((RJHihAtPGrpElement)obj).getClprName());
  	}

//--------------------------------------------------------------------------------
//[概要] ・指定した行に格納されているobjectを指定された列の位置から取得
//[引数] ・rowindex = 行置き場の参照（addrowされたものを配列として見た順番）
//      ・colkey = 列タイトルのキー文字列
//[戻値] ・Object = 行の列に格納されたオブジェクト
//[説明] ・利用率列：移動履歴があれば"!"を付ける
//       ・平均利用率が0で最大利用率が0より大きければ"+"を付ける
//       ・CLPR列：CLPR番号と名称から表示文字列を編集
//〇：オーバライド
//--------------------------------------------------------------------------------
//****************************************
//  グリッドセルを編集
//****************************************
public	Object	getValueAt( int rowindex, Object colkey )
  	{
  	Object	obj;
    
  	// The stored cell is fetched first; only AVERAGE and MAX with a non-null value, and CLPR#, are
  	// reworked, and every other column is returned as stored.
  	obj = super.getValueAt(rowindex, colkey);
  	
  	if( obj != null && (colkey.equals("AVERAGE") || colkey.equals("MAX") ) )
    	{
      boolean	movemark;
      String 	mark20 , markMove;
      Integer	maxRate;

      markMove = "";
    	// The move-history flag is read from the row's PG element, so both AVERAGE and MAX get the
    	// "!" prefix when it is set.
    	movemark = ((RJHihAtPGrpElement)((RJaDataModelEntry)rows.get(rowindex)).get("PG")).getMoveHistory();
      mark20 = "";
      maxRate = (Integer)((RJaDataModelEntry)rows.get(rowindex)).get("MAX");
    	// The "+" applies only to AVERAGE, which must hold an Integer here: with AVERAGE 0 and MAX
    	// 35 the cell reads "+0", or "!+0" with move history, while MAX itself never gets "+".
    	if( obj != null && colkey.equals("AVERAGE") &&
    	    ((Integer)obj).intValue() == 0 &&
    	    maxRate != null &&
    	    maxRate.intValue() > 0 )
    	  mark20 = "+";
    	  
      if( movemark )
        markMove = "!";
    	  
    	// The rate cell becomes a String, so callers get text rather than the stored Integer.
    	obj = markMove + mark20 + obj.toString();
    	}
  	else
  	if( colkey.equals("CLPR#") )
    	{
    	// CLPR# is rebuilt from the row entry, using both the stored number and the CLPRN name;
    	// this branch runs even when the stored CLPR# value is null.
    	obj = ((RJaDataModelEntry)rows.get(rowindex));
    	obj = RJHihElement.toClprString( (Integer)((RJaDataModelEntry)obj).get("CLPR#"),
    	                                 (String) ((RJaDataModelEntry)obj).get("CLPRN")  );
    	}

  	return obj;
  	}

//--------------------------------------------------------------------------------
//[概要] ・リスト領域上でマウスボタンが押下げられた時
//[引数] ・mevent = マウス押下げイベント
//       ・colkey = 押下げ点の項目キー
//[説明] ・ポップアップメニューを表示
//〇：オーバライド
//--------------------------------------------------------------------------------
//****************************************
//  マウスボタン押下
//****************************************
public	void	    	tbMousePressed( MouseEvent mevent, Object colkey )
  	{
  	// Press and release both call showPopupMenu because which of the two is the popup trigger
  	// differs between platforms; only the triggering event gets past the check.
  	showPopupMenu(mevent, colkey);
  	}
  	
//****************************************
//  マウスボタン押上。
//****************************************
protected	void 	tbMouseReleased( MouseEvent mevent, Object colkey )
  	{
  	showPopupMenu(mevent, colkey);
  	}

//****************************************
//  ポップアップメニュー表示
//****************************************
private void showPopupMenu( MouseEvent mevent, Object colkey )
{

  boolean permit = false;
    // The menu object is only used to call isPopupTrigger, which reads the event's own
    // popup-trigger flag; it is never shown.
    JPopupMenu attpopup=new JPopupMenu();
    // All three are required: permission 2, administrator rights and the PP_MONITOR feature; each
    // && skips the later checks once one fails.
    permit = supplier.isPermission(2);
    permit = permit && supplier.isAdministrator();
    permit = permit && supplier.isPP(RJHihDef.PP_MONITOR);
    if(attpopup.isPopupTrigger(mevent) && permit){
        JTable table=(JTable)mevent.getSource();
        // rowAtPoint returns -1 below the last row, where no menu is shown. The
        // selection is set before the menu opens so the menu acts on the clicked row.
        int selectRow=table.rowAtPoint(mevent.getPoint());
        if(selectRow<0) return;
        table.setRowSelectionInterval(selectRow,selectRow);
        // super.getValueAt returns the raw PG element rather than this class's formatted text;
        // only an element that implements RJaContainMenu shows a menu, placed at the click
        // position in the table.
        RJHihElement elem = (RJHihElement)super.getValueAt(selectRow,"PG");
        if(  elem instanceof RJaContainMenu){
            ((RJaContainMenu)elem).showMenu( table, mevent.getX(), mevent.getY() ,null,null);
        }
    }

}
//--------------------------------------------------------------------------------
//[概要] ・ヘッダ領域上でマウスボタンがクリックされた時
//[引数] ・sevent = マウスイベント
//       ・column = クリック点の項目キー
//[説明] ・並べ替え：クリックした列、"AVERAGE"なら次に"MAX"、最後に"PG"をキーとする
//〇：オーバライド
//--------------------------------------------------------------------------------
//****************************************
//  ヘッダ列上でマウスボタンクリック
//****************************************
protected void thMouseClicked(MouseEvent sevent,Object column)
  	{
  	Vector	keyv;
  	boolean	increase;
  
  	//++ 並べ替えキーの生成
  	keyv = new Vector(); 
  	// The clicked column comes first and PG always last; for AVERAGE, two rows both at 0 are
  	// ordered by MAX and then by PG.
  	keyv.add(new RJaDataModel.SortKey(column));
  	if( column.equals("AVERAGE") )
    	keyv.add(new RJaDataModel.SortKey("MAX"));
  	keyv.add(new RJaDataModel.SortKey("PG"));

  	//++ 並べ替え実行
  	increase = false;
  	// increase is always false, so every header click passes ALT to sort and FIX is never chosen
  	// here.
  	sort(keyv, increase ? RJaDataModel.FIX : RJaDataModel.ALT);
  	
  	//++ グリッド再設定
	this.refresh();
  	}
}
