/*
 * Lays out the cache detail dialog's panel, with a one-row cache pool table, a table of the other
 * CLPR entries, a slider for the extend size and set and cancel buttons. The shared list of
 * RJOnDmdCLPRData is the only data source, and the entry with ID 0 is treated as the cache pool.
 * Selecting CLPR rows sets the slider's range and takes a snapshot of every entry's extend size as
 * its base. Each slider release then recomputes the selected rows from their bases and gives the
 * pool whatever they took or freed, so the total stays the same.
 */
package lanvivan.client.ondemand.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.ondemand.RJOnDemandPanel;
import lanvivan.client.ondemand.RJOnDmdGuidance;

/**
 * キャッシュ詳細設定ダイアログのパネルクラス
 */
public class RJOnDmdCacheDtlPanel extends RJComPanel
{
	private static final String CLASSNAME			="RJOnDmdCacheDtlPanel";		// クラス名

	private RJOnDmdCacheDtlDialog m_Parent			= null;							// 親ダイアログ
	private RJOnDmdGuidance m_Guid					= null;							// ガイダンスリソースへの参照
	/**
	 * List of RJOnDmdCLPRData entries, edited in place by the slider handler; the caller keeps the
	 * same list object, so the changes are visible there.
	 */
	private ArrayList m_ClprData					= null;							// CLPRクラスへの参照

	BorderLayout borderLayout1	= new BorderLayout();
	BorderLayout borderLayout2	= new BorderLayout();
	BorderLayout borderLayout3	= new BorderLayout();
	BorderLayout borderLayout4	= new BorderLayout();
	BorderLayout borderLayout5	= new BorderLayout();
	BorderLayout borderLayout6	= new BorderLayout();
	BorderLayout borderLayout7	= new BorderLayout();
	BorderLayout borderLayout8	= new BorderLayout();
	FlowLayout flowLayout1		= new FlowLayout();
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	JPanel titlePnl				= new JPanel();
	JPanel titleMarkPnl			= new JPanel();
	JPanel opePnl				= new JPanel();
	JPanel btnPanel				= new JPanel();
	JPanel clprListPnl			= new JPanel();
	JPanel clprListBgPnl		= new JPanel();
	JPanel cachePoolPnl			= new JPanel();
	JPanel cachePoolBgPnl		= new JPanel();
	JPanel extCachePnl			= new JPanel();
	JLabel titleLabel			= new JLabel();
	JLabel cachePoolTitleLabel	= new JLabel();
	JLabel clprListTitleLabel	= new JLabel();
	JLabel extCacheTitleLabel	= new JLabel();
	JScrollPane clprListScrollPane		= new JScrollPane();
	JScrollPane cachePoolScrollPane		= new JScrollPane();
	JButton m_setBtn			= new JButton();
	JButton m_cancelBtn			= new JButton();
	
	RJOnDmdCacheDtlClprTable m_cachePoolTable	= null;
	RJOnDmdCacheDtlClprTable m_clprTable		= null;
	RJOnDmdExtCacheSlider m_extCacheSlider		= null;
	/**
	 * Kept in a field rather than as an inline listener, so that clprTableChanged can detach and
	 * reattach the very same instance.
	 */
	ChangeListener m_extCacheChgListen			= null;

	/**
	 * コンストラクタ
	 * @param parent RJOnDmdCacheDtlDialog<br>親ダイアログ
	 * @param clprdata ArrayList<br>clprdata
	 * @param guide RJOnDmdGuidance<br>ガイダンスリソース
	 */
	public RJOnDmdCacheDtlPanel(RJOnDmdCacheDtlDialog parent, ArrayList clprdata, RJOnDmdGuidance guide)
	{
		// Any exception thrown while building the panel is only printed, so the constructor
		// returns with the panel possibly half built.
		try
		{
			m_Parent = parent;
			m_ClprData = clprdata;
			m_Guid = guide;
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * パネルを構築する
	 * @exception Exception
	 */
	private void jbInit() throws Exception
	{
		// Both tables use the same class: one holds only the pool entry and the other holds every
		// non-pool entry.
		m_clprTable = new RJOnDmdCacheDtlClprTable(m_Guid);
		m_cachePoolTable = new RJOnDmdCacheDtlClprTable(m_Guid);
		m_extCacheSlider = new RJOnDmdExtCacheSlider(m_Guid);

		border1 = BorderFactory.createEmptyBorder(4,4,4,4);
		border2 = BorderFactory.createEmptyBorder(0,4,0,0);
		border3 = BorderFactory.createEmptyBorder(4,4,30,4);
		border4 = BorderFactory.createEmptyBorder(4,0,0,0);
		border5 = BorderFactory.createEmptyBorder(15,0,0,0);

		this.setPreferredSize(new Dimension(600, 600));
		this.setBorder(border1);
		this.setLayout(borderLayout1);
		this.setBackground(RJOnDmdGuidance.ONDMDDLGBGCLR.getColor());
		this.add(titlePnl, BorderLayout.NORTH);
		this.add(opePnl, BorderLayout.CENTER);
		this.add(btnPanel, BorderLayout.SOUTH);

		titlePnl.setLayout(borderLayout2);
		titlePnl.add(titleMarkPnl, BorderLayout.WEST);
		titlePnl.add(titleLabel, BorderLayout.CENTER);
		titlePnl.setBackground(RJOnDmdGuidance.ONDMDDLGBGCLR.getColor());

		titleMarkPnl.setPreferredSize(new Dimension(12, 24));
		titleMarkPnl.setBackground(RJOnDmdGuidance.DLGTITLEMARK.getColor());

		titleLabel.setBorder(border2);
		titleLabel.setText(RJOnDmdGuidance.CACHEDTLTITLE.getGuidance());
		titleLabel.setFont(RJComFont.dlgTitleFont);

		opePnl.setPreferredSize(new Dimension(10, 10));
		opePnl.setBorder(border4);
		opePnl.setOpaque(true);
		opePnl.setRequestFocusEnabled(true);
		opePnl.setVerifyInputWhenFocusTarget(true);
		opePnl.setLayout(borderLayout3);
		opePnl.setBackground(RJOnDmdGuidance.ONDMDDLGBGCLR.getColor());
		opePnl.add(cachePoolPnl, BorderLayout.NORTH);
		opePnl.add(clprListPnl, BorderLayout.CENTER);
		opePnl.add(extCachePnl, BorderLayout.SOUTH);

		cachePoolBgPnl.setPreferredSize(new Dimension(460, 48));
		cachePoolPnl.setLayout(borderLayout7);
		cachePoolPnl.setBackground(RJOnDmdGuidance.ONDMDDLGBGCLR.getColor());
		cachePoolPnl.add(cachePoolTitleLabel, BorderLayout.NORTH);
		cachePoolPnl.add(cachePoolBgPnl, BorderLayout.CENTER);
		
		cachePoolTitleLabel.setPreferredSize(new Dimension(34, 28));
		cachePoolTitleLabel.setBorder(border2);
		cachePoolTitleLabel.setOpaque(true);
		cachePoolTitleLabel.setVerifyInputWhenFocusTarget(true);
		cachePoolTitleLabel.setBackground(m_Guid.CTLTITLEPANEL.getColor());
		cachePoolTitleLabel.setForeground(m_Guid.CTLTITLELABEL.getColor());
		cachePoolTitleLabel.setText(RJOnDmdGuidance.CACHEPOOLTITLE.getGuidance());
		cachePoolTitleLabel.setFont(RJComFont.labelFont);

		cachePoolBgPnl.setBorder(border1);
		cachePoolBgPnl.setBackground(m_Guid.CTLWKPANEL.getColor());
		cachePoolBgPnl.setLayout(borderLayout8);
		cachePoolScrollPane.getViewport().add(m_cachePoolTable, null);
		cachePoolBgPnl.add(cachePoolScrollPane, BorderLayout.CENTER);
		// The pool table takes no row selection, so only the CLPR table can drive the slider.
		m_cachePoolTable.setRowSelectionAllowed(false);

		clprListPnl.setLayout(borderLayout4);
		clprListPnl.setBackground(RJOnDmdGuidance.ONDMDDLGBGCLR.getColor());
		clprListPnl.add(clprListTitleLabel, BorderLayout.NORTH);
		clprListPnl.add(clprListBgPnl, BorderLayout.CENTER);
		
		clprListTitleLabel.setPreferredSize(new Dimension(34, 28));
		clprListTitleLabel.setBorder(border2);
		clprListTitleLabel.setOpaque(true);
		clprListTitleLabel.setVerifyInputWhenFocusTarget(true);
		clprListTitleLabel.setBackground(m_Guid.CTLTITLEPANEL.getColor());
		clprListTitleLabel.setForeground(m_Guid.CTLTITLELABEL.getColor());
		clprListTitleLabel.setText(RJOnDmdGuidance.CLPRLISTTITLE.getGuidance());
		clprListTitleLabel.setFont(RJComFont.labelFont);

		clprListBgPnl.setBorder(border1);
		clprListBgPnl.setBackground(m_Guid.CTLWKPANEL.getColor());
		clprListBgPnl.setLayout(borderLayout5);
		clprListScrollPane.getViewport().add(m_clprTable, null);
		clprListBgPnl.add(clprListScrollPane, BorderLayout.CENTER);
		m_clprTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				clprTableChanged(e);
			}
		});

		extCachePnl.setPreferredSize(new Dimension(10, 50));
		extCachePnl.setLayout(borderLayout6);
		extCachePnl.setBackground(RJOnDmdGuidance.ONDMDDLGBGCLR.getColor());
		extCachePnl.add(extCacheTitleLabel, BorderLayout.WEST);
		extCachePnl.add(m_extCacheSlider, BorderLayout.CENTER);
		
		extCacheTitleLabel.setPreferredSize(new Dimension(120, 60));
		extCacheTitleLabel.setBorder(border2);
		extCacheTitleLabel.setOpaque(true);
		extCacheTitleLabel.setBackground(m_Guid.CTLTITLEPANEL.getColor());
		extCacheTitleLabel.setForeground(m_Guid.CTLTITLELABEL.getColor());
		extCacheTitleLabel.setText(RJOnDmdGuidance.EXTCACHETITLE.getGuidance());
		extCacheTitleLabel.setFont(RJComFont.labelFont);
		
		m_extCacheSlider.setOpaque(true);
		m_extCacheSlider.setBackground(m_Guid.CTLWKPANEL.getColor());
		// Created here but not registered; clprTableChanged adds it to the slider model only after
		// the slider has been reinitialized.
		m_extCacheChgListen = new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				extCapaSliderChanged(e);
			}
		};

		btnPanel.setPreferredSize(new Dimension(10, 60));
		flowLayout1.setAlignment(1);
		btnPanel.setBorder(border5);
		btnPanel.setLayout(flowLayout1);
		btnPanel.setBackground(RJOnDmdGuidance.ONDMDDLGBGCLR.getColor());
		btnPanel.add(m_setBtn, null);
		btnPanel.add(m_cancelBtn, null);

		m_setBtn.setPreferredSize(new Dimension(90, 24));
		m_setBtn.setToolTipText(RJOnDmdGuidance.SETBTNTIP.getGuidance());
		m_setBtn.setFont(RJComFont.itemFont);
		m_setBtn.setText(RJOnDmdGuidance.SETBTN.getGuidance());
		m_setBtn.setFont(RJComFont.buttonFont );
		m_setBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onSetBtn(e);
			}
		});
		
		m_cancelBtn.setPreferredSize(new Dimension(90, 24));
		m_cancelBtn.setToolTipText(RJOnDmdGuidance.CANCELBTNTIP.getGuidance());
		m_cancelBtn.setFont(RJComFont.itemFont);
		m_cancelBtn.setText(m_Guid.CANCELBTN.getGuidance());
		m_cancelBtn.setFont(RJComFont.buttonFont);
		m_cancelBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onCancelBtn(e);
			}
		});

		borderLayout4.setHgap(0);
		borderLayout4.setVgap(4);
		borderLayout3.setVgap(4);
		borderLayout6.setHgap(4);
		borderLayout6.setVgap(0);
		borderLayout7.setVgap(4);
		
		// Runs last because it needs both tables and the slider, which are all created at the top
		// of jbInit.
		DisplayData();
	}
	
	/**
	 * テーブルにデータを設定する
	 */
	private void DisplayData()
	{
		RJOnDmdCLPRData clprdata = null;

		// CachePoolCLPR(ID 0)を設定
		clprdata = RJOnDemandPanel.searchClprData(m_ClprData, 0);
		// The pool table shows only the entry whose ID is 0.
		m_cachePoolTable.addData(clprdata);

		// CLPRを設定
		int index = 0;
		for(int i = 0; i < m_ClprData.size(); i++)
		{
			clprdata = (RJOnDmdCLPRData) m_ClprData.get(i);
			// Every entry except the pool goes into the CLPR table, in list order.
			if(clprdata.m_nID != 0)
			{
				m_clprTable.addData(clprdata);
				index++;
			}
		}
		
		// 各テーブル表示更新
		m_cachePoolTable.DisplayData();
		m_clprTable.DisplayData();
	
		// 拡張エリアスライダは無効にしておく
		m_extCacheSlider.setEnabled(false);
	}

	/**
	 * clprテーブルの行選択が変わった時の処理
	 * @param event ListSelectionEvent
	 */
	private void clprTableChanged(ListSelectionEvent event)
	{
		// 容量設定スライダの変更ListnerをOFFにする
		m_extCacheSlider.getModel().removeChangeListener(m_extCacheChgListen);
		
		int rows [] = m_clprTable.getSelectedRows();
		// An empty selection returns with the listener still detached and the range left as it
		// was, so slider moves change no data until rows are selected again.
		if(rows.length == 0)
		{
			return;
		}
		
		// 容量スライダを再設定
		int max = getExtendCapaSliderMaximum(rows);
		int min = getExtendCapaSliderMinimum(rows);
		// initialize calls setValue, setMaximum and setMinimum, each of which can fire change
		// events; that is why the listener was removed above, so that resetting the range does not
		// rewrite any entry.
		m_extCacheSlider.initialize(max, min, m_Guid.nCacheExtendUnit);
		m_extCacheSlider.setEnabled(true);

		// 現在設定値をベース値に保存
		for(int i = 0; i < m_ClprData.size(); i++)
		{
			RJOnDmdCLPRData clprdata = (RJOnDmdCLPRData) m_ClprData.get(i);
			clprdata.setBaseExtendSize(clprdata.getExtendSize());
		}
		
		// 容量設定スライダの変更ListenerをONにする
		m_extCacheSlider.getModel().addChangeListener(m_extCacheChgListen);
	}

	/**
	 * 容量スライダの上限値を取得する<br>
	 * 拡張単位に切り捨て
	 * @param rows int[]<br>選択された行番号列
	 * @return int<br>容量スライダの上限値
	 */
	private int getExtendCapaSliderMaximum(int rows[])
	{
		int max = 0;

		// CachePoolクラスを取得
		RJOnDmdCLPRData clprdata = RJOnDemandPanel.searchClprData(m_ClprData, 0);

		// 容量スライダの上限値を割り出す
		max = (clprdata.getExtendSize()) / rows.length;

		// 拡張単位に切り捨て
		if((max % m_Guid.nCacheExtendUnit) != 0)
		{
			// Integer division followed by multiplication rounds down to a whole number of units.
			// If the result is already a multiple, this step is skipped and the value is
			// unchanged.
			max = (max / m_Guid.nCacheExtendUnit) * m_Guid.nCacheExtendUnit;
		}
		
		return(max);
	}

	/**
	 * 容量スライダの下限値を取得する<br>
	 * 選択されたCLPRの中で拡張エリアが大きい値になる
	 * @param rows int[]<br>選択された行番号列
	 * @return int<br>容量スライダの下限値
	 */
	private int getExtendCapaSliderMinimum(int rows[])
	{
		int min = 0;
		int clprid = 0;
		RJOnDmdCLPRData clprdata = null;

		// 選択された各行で拡張エリアの大きい方をとる
		for(int i = 0; i < rows.length; i++)
		{
			clprid = m_clprTable.getClprID(rows[i]);
			clprdata = RJOnDemandPanel.searchClprData(m_ClprData, clprid);
			// Keeps the largest current extend size among the selected rows. For sizes 16, 40 and
			// 24 it returns 40, so the slider goes down to -40, enough to empty the largest row.
			min = (min < clprdata.getExtendSize()) ? clprdata.getExtendSize() : min;
		}
		
		return(min);
	}

	/**
	 * 拡張エリアスライダが変更された時の処理
	 * @param event ChangeEvent
	 */
	private void extCapaSliderChanged(ChangeEvent event)
	{
		// Events fired while the knob is still being dragged are ignored; only the value at
		// release is applied.
		if(m_extCacheSlider.getValueIsAdjusting())
		{
			return;
		}
		
		// 調整結果取得
		int value = m_extCacheSlider.getValue();
		
		// 調整後の設定値を、範囲チェックの上確定しCashePoolクラスへ設定する
		int unitcnt = 0;
		int rows[] = m_clprTable.getSelectedRows();
		int clprid = 0;
		RJOnDmdCLPRData clprdata = null;
		int setting = 0;
		for(int i = 0; i < rows.length; i++)
		{
			// 今回選択されたCLPRクラスを取得
			clprid = m_clprTable.getClprID(rows[i]);
			clprdata = RJOnDemandPanel.searchClprData(m_ClprData, clprid);
			
			// The new size is the row's base plus the slider delta. For example, with bases 16 and
			// 40 and a value of -24, the first row gives -8, is set to 0 and adds -16 to unitcnt,
			// and the second becomes 16 and adds -24, so unitcnt ends at -40.
			setting = clprdata.getBaseExtendSize();
			setting += value;
			
			// 下限チェック
			if(setting < 0)
			{
				int cur = clprdata.getExtendSize();
				// The base size is subtracted from unitcnt in both cases; already at zero or below,
				// the row stays as it is.
				unitcnt -= clprdata.getBaseExtendSize();
				if(cur <= 0)
				{
					continue;
				}

				setting = 0;
			}
			else
			{
				// When the row can absorb the whole delta, the slider value itself is counted
				// against the pool once per row.
				unitcnt += value;
			}

			// 個別設定値を保持
			clprdata.setExtendSize(setting);
		}
		
		// 全体調整量をCashePoolクラスの設定値に反映する
		clprdata = RJOnDemandPanel.searchClprData(m_ClprData, 0);
		setting = clprdata.getBaseExtendSize();
		clprdata.setExtendSize(setting - unitcnt);

		// Both tables are refreshed, because a single slider change updates the selected rows and
		// the pool together.
		m_clprTable.Update();
		m_cachePoolTable.Update();
	}

	/**
	 * セットボタンを押した時の処理
	 * @param e ActionEvent<br>アクションイベント情報
	 */
	private void onSetBtn(ActionEvent e)
	{
		// ダイアログを閉じる(セット実行)
		m_Parent.Close(true);
	}
		
	/**
	 * キャンセルボタンを押した時の処理
	 * @param e ActionEvent<br>アクションイベント情報
	 */
	private void onCancelBtn(ActionEvent e)
	{
		// ダイアログを閉じる(キャンセル)
		m_Parent.Close(false);
	}
}
