/*
 * Shows a selectable list of volume elements, with a south area holding a selected/total count
 * label and a Select All button. Each row holds its RJPavLdevElement under the ELM key, and
 * selections are read and written as those elements rather than as row indexes.
 * getListSelectionData and setListSelectionData carry a selection, including its anchor, across
 * table rebuilds by matching elements with equals. saveView and restoreView keep one saved table
 * and scroll view, which restoreView uses up.
 */
package lanvivan.client.hpav.pav;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTable;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.hpav.com.RJPavButton;
import lanvivan.client.hpav.com.RJPavGuidance;
import lanvivan.client.hpav.com.RJPavTablePanel;

//******************************************************************************
//	パッケージ	:lanvivan.client.hpav.pav
//	クラス名		:RJPavVolumeListPanel
//	機能			:ボリューム選択リスト・パネル
//******************************************************************************
public class RJPavVolumeListPanel extends RJPavTablePanel
							 implements RJPavDef, ActionListener
{
		//-----------------------------------------------------------------------
		//	変数定義
		//-----------------------------------------------------------------------

		protected String		id = null;			// MESSAGE.PROPERTY用identifier

		private	JPanel			southPanel = new JPanel();
		private	GridBagLayout	southLayout = new GridBagLayout();
		private JLabel			selLabel = new JLabel();			// 「選択個数/全個数」
		private JLabel			selCountLabel = new JLabel();		// 選択個数を表示
		private RJPavButton		selAllButton;						// 全選択ボタン

		private DefaultTableViewRestorer restore_tbl = null ;
		private DefaultScrollPaneViewRestorer restore_scr = null ;

		public RJPavVolumeListPanel() {
		this(null, null);
	}
	public RJPavVolumeListPanel(String id, RJPavDataSupplier supplier) {
		super(supplier);
		this.id = id;

		setOpaque(false);

		southPanel.setOpaque(false);
		southPanel.setLayout(southLayout);
		// id prefixes every guidance key, so each list gets its own texts and colors, for example
		// id + "SelectCntLbl".
		selLabel.setText(RJPavGuidance.text(id + "SelectCntLbl"));
		selLabel.setForeground(RJPavGuidance.color(id + "SelectCntLbl"));
		selLabel.setFont(RJComFont.labelFont);
		selCountLabel.setPreferredSize(new Dimension(60,17));
		selCountLabel.setMinimumSize(new Dimension(60,17));
		selCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		selCountLabel.setForeground(RJPavGuidance.color(id + "SelectCnt"));
		selCountLabel.setFont(RJComFont.itemFont);

		selAllButton = new RJPavButton(id + "SelectAllBtn");
		selAllButton.setPreferredSize(new Dimension(101,24));
		selAllButton.setMargin(new Insets(2, 4, 2, 4));
		selAllButton.addActionListener(this);
		// Starts disabled; setSelCountLabel enables it once the model has rows.
		selAllButton.setEnabled(false);

		add(southPanel, BorderLayout.SOUTH);

		southPanel.add(selLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 6, 0), 0, 0));
		southPanel.add(selCountLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		southPanel.add(selAllButton, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}


	public void createTable(RJaTableDataModel model) {
		super.createTable(model);
		// The count label is refreshed for the newly created model.
		setSelCountLabel();
	}


	// リスト作成後、表をソートする
	public void completedTable() {
		Vector vc = ((RJPavVolumeListModel)model).getSortKey("ELM");
		// Once the list is filled, rows are sorted by the subclass's sort key for the ELM column.
		model.sort(vc, 1);
		refresh();
	}


	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		setSelCountLabel();
	}

	// 選択されたボリュームを返す.
	public RJPavLdevElement[] getSelectedElements() {
		RJPavLdevElement[] list = null;
		int[] rows = getSelectedRows();
		// Returns null when there is no model; otherwise one element per selected row, in the
		// order of the row array.
		if (rows != null) {
			list = new RJPavLdevElement[rows.length];
			for (int i = 0; i < rows.length; i++)
				list[i] = (RJPavLdevElement)model.getValueAt(rows[i], "ELM");
		}
		return list;
	}


	public int[] getSelectedRows() {
		int[] ret = null;
		if(model != null)
			ret = model.getSelectedRows();
		return ret;
	}


	protected void setSelCountLabel() {
		int sel = model.getSelectedRows().length;
		int cnt = model.getRowCount();
		// Shows the selected count over the total; for example, 3 of 10 rows selected gives
		// "3/10". Select All is enabled only when there is at least one row.
		selCountLabel.setText(Integer.toString(sel) + "/" + Integer.toString(cnt));
		selAllButton.setEnabled(cnt != 0);
	}


	public void actionPerformed(ActionEvent e) {
		int cnt = model.getRowCount();
		// An empty table is left unchanged; otherwise every row is selected.
		if(cnt > 0 ){
			RJaTable tbl = getTable();
			tbl.selectAll();
		}
	}


	// ListSelectionDataを返す.
	public RJPavListSelectionData getListSelectionData() {
		RJPavListSelectionData data = new RJPavListSelectionData();
		data.setSelectedElements(getSelectedElements());
		RJaTable table = getTable();
		if (table != null) {
			ListSelectionModel model = table.getSelectionModel();
			if (model != null) {
				// The anchor is saved as the element in that row, not as an index, so it can be
				// found again after rows move.
				int anchorIndex = model.getAnchorSelectionIndex();
				if (anchorIndex >= 0) {
					data.setAnchor(this.model.getValueAt(anchorIndex,"ELM"));
				}
			}
		}
		return data;
	}

	// ListSelectionDataの内容でテーブルを選択状態する.
	public void setListSelectionData(RJPavListSelectionData data) {
		ListSelectionModel tsel = getTable().getSelectionModel();
		RJPavLdevElement[] elements = data.getSelectedElements();
		// Nothing changes when there is no selection model or no saved element list.
		if (tsel == null || elements  == null)
			return;

		tsel.clearSelection();
		// Each saved element is searched for linearly through the model. The first row whose ELM
		// value equals it is selected, and elements no longer present are skipped.
		for (int i = 0; i < elements.length; i++) {
			Enumeration enumeration = model.elements();
			int c = 0;
			while (enumeration.hasMoreElements()) {
				RJaDataModelEntry entry = (RJaDataModelEntry)enumeration.nextElement();
				RJPavLdevElement e = (RJPavLdevElement)entry.get("ELM");
				if (elements[i].equals(e)) {
					tsel.addSelectionInterval(c, c);
					break;
				}
				c++;
			}
		}

		RJPavLdevElement	a = (RJPavLdevElement)data.getAnchor();
		// The anchor is restored the same way, at the first row holding an equal element.
		if (a != null) {
			Enumeration enumeration = model.elements();
			int c = 0;
			while (enumeration.hasMoreElements()) {
				RJaDataModelEntry entry = (RJaDataModelEntry)enumeration.nextElement();
				RJPavLdevElement e = (RJPavLdevElement)entry.get("ELM");
				if (a.equals(e)) {
					tsel.setAnchorSelectionIndex(c);
					break;
				}
				c++;
			}
		}
	}

	/*
	 * 表示中（選択中）である状態を一時的に保存する.
	 * 既に保存済みの場合は何もしない.
	 * @return boolean - 保存できた場合 true.
	 */
	public boolean saveView()
	{
		boolean rc = false ;

		// Only the first call after a restore saves anything; a later call returns false and keeps
		// the earlier state.
		if(this.restore_tbl==null)
		{
			// 保存先を初期化
			this.restore_tbl = null ;
			this.restore_scr = null ;

			RJaTable	 tbl = this.getTable() ;
			JScrollPane scr = this.getScrollPane() ;

			try
			{
				// 対象テーブルが存在する場合、処理を行う.
				if(tbl!=null)
				{
					// Without a table nothing is saved and false is returned.
					this.restore_tbl = new DefaultTableViewRestorer(tbl) ;
					this.restore_scr = new DefaultScrollPaneViewRestorer(scr) ;
					rc = true ;
				}
			}
			catch(Exception ex)
			{
				// A failure while capturing is printed and reported as false.
				ex.printStackTrace() ;
			}
		}

		return(rc) ;
	}

	/*
	 * 保存されている状態にテーブルを復元する.
	 */
	public void restoreView()
	{
		RJaTable	 tbl = this.getTable() ;
		JScrollPane scr = this.getScrollPane() ;

		try
		{
			if(this.restore_tbl!=null)
			{
				// テーブル選択状態の復帰
				this.restore_tbl.setRestoreMode
				( this.restore_tbl.getRestoreMode() | 0x3000 ) ;
				RJComTableParser cmp = new RJComTableParser() ;
				// Rows are matched by the value in the first column when the selection is
				// restored.
				cmp.setColumnToSearch(new String[]{tbl.getColumnName(0)}) ;
				this.restore_tbl.setComponentParser(cmp) ;
				this.restore_tbl.restoreViewComponent(tbl) ;
				this.restore_tbl.releaseSavedViewComponent() ;
				// The saved state is released and cleared so the next saveView call can save
				// again.
				this.restore_tbl = null ;
			}
			
			// スクロールバーの位置復帰
			if(this.restore_scr!=null)
			{				
				// The scroll position is restored after the table selection.
				this.restore_scr.restoreViewComponent(scr) ;
				this.restore_scr.releaseSavedViewComponent() ;
				this.restore_scr = null ;
			}

		}
		catch(Exception ex)
		{
			ex.printStackTrace() ;
		}
	}
}
