/*
 * Shows pool errors in a table inside a dialog. show(list) passes each RJPoolErrorItem to
 * ErrorTableModel.addRow, which asks the dialog's supplier for the message text of the error code
 * and stores the pool id, LDEV and message in a row. Once all rows are in, completedModel widens
 * the message column and the dialog is displayed. createCenterComponent hands the model field to
 * the table panel, so the constructor sets it before initInstance. The only button, OK, closes the
 * dialog through windowClosing.
 */
package lanvivan.client.pool;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataMsg;

/***********************************************************
 * プールエラー詳細ダイアログ
 * 
 */
public class RJPoolErrorDialog 
	extends RJcBaseDialog
	implements RJPoolGuideDef{
	
	/**
	 * ErrorTableModel reads this through dialog.supplier to look up the message for each error
	 * code.
	 */
	private RJPoolDataSupplier supplier;
	private ErrorTableModel model = null;
		
	public RJPoolErrorDialog(Frame parent, RJPoolDataSupplier supplier){
		super(parent);
		this.supplier = supplier;
		dialogName = "Pool/ErrDialog";
		setResizable(false);
		setSize(new Dimension(520, 300));
		// Built before super.initInstance() because createCenterComponent passes this model to the
		// table panel.
		model = new ErrorTableModel(this, supplier);
		super.initInstance();
	}

	/**
	 * エラー発生時に、エラーリストを編集して表示する
	 * @param list エラー項目の一覧
	 */
	public void show(ArrayList list){
		// Every element must be an RJPoolErrorItem, or the cast throws ClassCastException; an
		// empty list still shows the dialog.
		for(Iterator ite = list.iterator(); ite.hasNext(); ){
			RJPoolErrorItem item = (RJPoolErrorItem)ite.next();
			model.addRow(item);				
		}
		// Runs after all rows are added because the message column width comes from the widest
		// message now in the model.
		model.completedModel();
		super.show();
	}

	//****************************************************************************************
	//	Button Action
	//****************************************************************************************
	//****************************************************************
	//	[OK] click
	//****************************************************************
	private void okButton_actionPerformed(ActionEvent e) {	
		// OK uses the same close path as closing the window.
		windowClosing();
	}

	//****************************************************************************************
	//	Create Components
	//****************************************************************************************
	//****************************************************************
	//Create North component（タイトルバー）
	//****************************************************************
	protected JPanel createNorthComponent(){
		return new RJcHeaderPanel("Pool/ErrDetailTitle");
	}
	
	//****************************************************************
	//Create center component
	//****************************************************************
	protected JPanel createCenterComponent(){
		ErrorTablePanel tablePnl = new ErrorTablePanel(this);
		tablePnl.createTable(model);
		JPanel base = new RJcCushionPanel(tablePnl);
		// Leaves 4 pixels above and below the table and 8 pixels on each side.
		Border border = BorderFactory.createEmptyBorder(4, 8, 4, 8);
		base.setBackground(RJcGuide.color("Pool/ErrCenterPanelBgClr"));
		base.setBorder(border);
		return base;
	}
	
	//****************************************************************
	//Create South component
	//****************************************************************
	protected JPanel createSouthComponent(){
		RJcSouthPanel pnl = (RJcSouthPanel)super.createSouthComponent();
		JButton okBtn = newButton( "Pool/ErrDlgOkBtn" );	//OK
		okBtn.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e){
				okButton_actionPerformed(e);
			}
		});
		// Puts OK at index 0 of the south panel's components.
		pnl.addComponent(okBtn, 0);
		return pnl;
	}

    /*******************************************************
     * エラー発生時の表示テーブル
     * 
     */
	static class ErrorTablePanel extends RJcTablePanel{
		
		private final RJPoolErrorDialog dialog;
		
		public ErrorTablePanel(RJPoolErrorDialog dialog){
			this.dialog = dialog; 
		}

	}

	/*********************************************************
	 * エラー項目テーブルモデル
	 * 
	 */
	static class ErrorTableModel
		extends RJPoolTableModel{

		private final RJPoolErrorDialog dialog;
		
		ErrorTableModel(RJPoolErrorDialog dialog,
				RJPoolDataSupplier supplier){
			super(supplier);
			this.dialog = dialog; 
		}

	    /***********************************************
	     *  列情報定義
	     *  
	     */
		protected void defineTable(){
			// Auto-resize is off, so columns keep their set widths and the message column can be
			// widened past the dialog.
			setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			//プール名
			this.addRHColumnInfo( "POOL" , RJcGuide.text("Pool/ErrListPoolLbl"), 80, new String(),
					false, 0);
			//LDEV名
			this.addColumnInfo( "LDEV" , RJcGuide.text("Pool/ErrListLDEVLbl"), 80, new String(),
					false, 0);

			// DATAMSG gets a key but no column info, so each entry can carry the whole RJDataMsg
			// next to the MSG text column.
			columnNames.addKey("DATAMSG");
			//メッセージ
			this.addColumnInfo( "MSG" , RJcGuide.text("Pool/ErrListMsgLbl"), 380, new String(),
					false, 2);
		}


        /*********************************************
         * エラー項目をテーブルに登録する
         * @param item エラー項目
         */
		public void addRow(RJPoolErrorItem item){
			RJPoolLdevElement ldev = null;
			// A negative CU marks an item with no LDEV; the two-argument RJPoolErrorItem
			// constructor sets it to -1, and then the LDEV cell stays null.
			if(item.getCu() >= 0){
				ldev = new RJPoolLdevElement(item.getLdkc(), item.getCu(), item.getLdev());
			}

	        // The message query takes two arguments: the fixed value 3005 and the item's error
	        // code.
	        ArrayList args = new ArrayList();
	        args.add(new Integer(3005));
	        args.add(new Integer(item.getCode()));

	        // Resolves the message through the enclosing dialog's supplier; dataMsg.getMessage()
	        // then gives the text for MSG.
	        RJDataMsg dataMsg = dialog.supplier.getMessage(args);
			RJaDataModelEntry newEntry = newEntry();
			newEntry.put("POOL", new Integer(item.getPoolId()));
			newEntry.put("LDEV", ldev);
			newEntry.put("DATAMSG", dataMsg);
			newEntry.put("MSG", dataMsg.getMessage());
			
			// Hands the finished entry to the inherited addRow(RJaDataModelEntry), not to this
			// overload.
			addRow(newEntry);
		}

		/**
		 * Called once by show after the last row; adds 8 pixels to the widest MSG cell, so a
		 * widest width of 300 sets the column to 308.
		 */
		public void completedModel(){
			//メッセージ列は幅を調整
			setColumnWidth("MSG", getMaxWidth("MSG") + 8);
		}
	}
}
