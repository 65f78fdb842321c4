/*
 * Modal dialog that lets the user pick output volumes from a list of volume index entries. setData
 * stores the full list and pre-selects up to three entries (first, middle and last). show fills
 * both tables and centres the dialog on its owner, and the arrow buttons move the selected row
 * between the left (not chosen) and right (chosen) tables. Both tables are rebuilt from the two
 * lists after every move, and rows are matched back to list entries through the formatted
 * SetCULDEV string. The caller reads the result through getOutputList after OK disposes the
 * dialog.
 */
package lanvivan.client.cvs.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComImagePanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.data.RJDataControl;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * 出力ボリューム選択ダイアログ <br>
 * 引数   ボリュームのインデックス情報の配列 <br>
 * 戻り値 選択された出力ボリュームのインデックス情報の配列 <br>
 */
public class RJCVSOutVolDlg extends RJComModalDialog implements RJCVSMacro  {

	private JPanel jContentPane = null;
    private JPanel	TitlePanelCol = null;				// パネル タイトルカラー
    private JLabel	TitlLabel = null;					// ラベル タイトル
    private JPanel  ShrVolPanel = null;					// パネル セカンダリボリュームリスト 
    private JLabel  ShrVolLabel = null;					// ラベル セカンダリボリュームラベル
    private JPanel  OutVolPanel = null;
    private JLabel jLabel = null;						// ラベル
    private JScrollPane jScrollPane = null;
    private JTable ShrVolTable = null;					// テーブル セカンダリボリュームテーブル
    private JTable OutVolTable = null;					// テーブル 
    private JScrollPane jScrollPane1 = null;
    private JPanel JF1Panel = null;
    private JPanel JF2Panel = null;
    private JButton AddButton = null;
    private JButton DelButton = null;
    private JButton OKButton = null;
    RJComImagePanel AddImagePanel;
    RJComImagePanel DelImagePanel;
    
    /**
     *  データコントロールの宣言。
     */
    RJDataControl	m_RJDataControl;

    /**
     * These values are passed as the two alignment arguments of every RJComCellDat cell built in
     * both tables.
     */
    final int ARRANGE_LEFT = 0x00;					// 左詰めを定義
    final int ARRANGE_CENTER = 0x10;				// センタリングを定義
    /**
     * Source entries given to setData; the dialog keeps the caller's list object itself rather
     * than a copy.
     */
    ArrayList		m_ShrVolList = new ArrayList();		// セカンダリボリューム
    /**
     * Chosen entries, each one taken from m_ShrVolList by setData or addprog; getOutputList hands
     * back this same list, and Add is disabled whenever it holds three.
     */
    ArrayList		m_outVolList = new ArrayList();		// アウトセカンダリボリューム

    /**
     * The data control must be stored before initialize runs, because building the content pane
     * passes it to the arrow image panels.
     */
    public RJCVSOutVolDlg(Frame frame, boolean model, RJDataControl RJDataControltmp  ) {
        super(frame, RJComDef.DlgTitle, model);

        //	データコントロールインスタンスを設定。
        m_RJDataControl		= RJDataControltmp;
        
        initialize();
    }


    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // The fixed 450x315 size matches the absolute bounds given to every child, since the
        // content pane has no layout manager.
        this.setSize(450, 315);
        setResizable(false);
		// ウィンドウイベントを無効にします
		disableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Together with the disabled window events, the title-bar close does nothing, so OK (which
		// disposes) is the only button that ends the dialog.
		setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		
        getContentPane().add(getJContentPane(),null);
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setBackground(RJcGuide.color("CVS/COMclrLightGray"));
            jContentPane.setLayout(null);
            jContentPane.add(getTitlePanelCol(), null);
            jContentPane.add(getTitlLabel(), null);
            jContentPane.add(getShrVolPanel(), null);
            jContentPane.add(getOutVolPanel(), null);
            jContentPane.add(getJF1Panel(), null);
            jContentPane.add(getJF2Panel(), null);
            jContentPane.add(getAddButton(), null);
            jContentPane.add(getDelButton(),null);
            jContentPane.add(getOKButton(),null);
            
            // Both arrow panels sit at x 178, in the gap between the left table frame (ending at x
            // 164) and the right one (starting at x 278).
            AddImagePanel = RJComImagePanel.createRightArrowPanel(m_RJDataControl);
            AddImagePanel.setLayout(null);
            AddImagePanel.setBounds(new java.awt.Rectangle(178,80,90,72));
            DelImagePanel = RJComImagePanel.createLeftArrowPanel(m_RJDataControl);
            DelImagePanel.setLayout(null);
            DelImagePanel.setBounds(new java.awt.Rectangle(178,152,90,72));
            // The Add and Delete buttons were already added to the content pane above, but Swing
            // moves a component to its latest parent, so they end up inside the arrow panels and
            // their (15,24) location is relative to those panels.
            AddImagePanel.add(getAddButton(), null);
            DelImagePanel.add(getDelButton(),null);
            
            jContentPane.add(AddImagePanel);
            jContentPane.add(DelImagePanel);
        }
        return jContentPane;
    }

    /**
     *  This method initializes    TitlLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getTitlLabel() {
        if (TitlLabel == null) {
            TitlLabel = new JLabel();
            TitlLabel.setBounds(20, 4, 394, 24);
            TitlLabel.setText(RJcGuide.text("CVS/OUTPVTitlLabel"));
            TitlLabel.setFont(RJComFont.ppTitleFont);
        }
        return TitlLabel;
    }

    /**
     * This method initializes    ShrVolPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getShrVolPanel() {
        if (ShrVolPanel == null) {
            ShrVolPanel = new JPanel();
            ShrVolPanel.setLayout(null);
            ShrVolPanel.add(getShrVolLabel(), null);
            ShrVolPanel.setSize(140, 24);
            ShrVolPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue1") );
            ShrVolPanel.setLocation(24, 38);
        }
        return ShrVolPanel;
    }

    /**
     * This method initializes    ShrVolLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getShrVolLabel() {
        if (ShrVolLabel == null) {
            ShrVolLabel = new JLabel();
            ShrVolLabel.setBounds(5, 0, 135, 24);
            ShrVolLabel.setText(RJcGuide.text("CVS/OUTPVShrVolLabel"));
            ShrVolLabel.setFont(RJComFont.labelFont);
			ShrVolLabel.setForeground(Color.white);
        }
        return ShrVolLabel;
    }

    /**
     * This method initializes    OutVolPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getOutVolPanel() {
        if (OutVolPanel == null) {
            OutVolPanel = new JPanel();
            OutVolPanel.setLayout(null);
            OutVolPanel.add(getJLabel(), null);
            OutVolPanel.setSize(140, 24);
            OutVolPanel.setLocation(278, 38);
            OutVolPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue1"));
        }
        return OutVolPanel;
    }

    /**
     * This method initializes    jLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel() {
        if (jLabel == null) {
            jLabel = new JLabel();
            jLabel.setBounds(5, 0, 135, 24);
            jLabel.setText(RJcGuide.text("CVS/OUTPVTBLOUTPV"));
            jLabel.setFont(RJComFont.labelFont);
            jLabel.setForeground(Color.white);
        }
        return jLabel;
    }

    /**
     * This method initializes    ShrVolTable
     * 
     * @return javax.swing.JTable
     */
    private JTable getShrVolTable() {
        if (ShrVolTable == null) {
            ShrVolTable = new JTable();
            // Single selection, so each Add press moves one row.
            ShrVolTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        return ShrVolTable;
    }

    /**
     * This method initializes    jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setViewportView(getShrVolTable());
            jScrollPane.setSize(136, 154);
            jScrollPane.setLocation(2, 2);
        }
        return jScrollPane;
    }

    /**
     * This method initializes    JF1Panel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJF1Panel() {
        if (JF1Panel == null) {
            JF1Panel = new JPanel();
            JF1Panel.setLayout(null);
            // The 140x158 coloured frame holds the 136x154 scroll pane at (2,2), leaving a 2-pixel
            // coloured border around the table.
            JF1Panel.setBounds(24, 70, 140, 158);
            JF1Panel.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
            JF1Panel.add(getJScrollPane(), null);
        }
        return JF1Panel;
    }

    /**
     * This method initializes    OutVolTable
     * 
     * @return javax.swing.JTable
     */
    private JTable getOutVolTable() {
        if (OutVolTable == null) {
            OutVolTable = new JTable();
            OutVolTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        return OutVolTable;
    }

    /**
     * This method initializes    jScrollPane1
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane1() {
        if (jScrollPane1 == null) {
            jScrollPane1 = new JScrollPane();
            jScrollPane1.setViewportView(getOutVolTable());
            jScrollPane1.setSize(136, 154);
            jScrollPane1.setLocation(2, 2);
        }
        return jScrollPane1;
    }

    /**
     * This method initializes    JF2Panel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJF2Panel() {
        if (JF2Panel == null) {
            JF2Panel = new JPanel();
            JF2Panel.setLayout(null);
            JF2Panel.setBounds(278, 70, 140, 158);
            JF2Panel.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
            JF2Panel.add(getJScrollPane1(), null);
        }
        return JF2Panel;
    }

    /**
     * This method initializes    TitlePanelCol    
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getTitlePanelCol() {
        if (TitlePanelCol == null) {
            TitlePanelCol = new JPanel();
            TitlePanelCol.setLayout(null);
            TitlePanelCol.setBounds(4, 4, 12, 24);
            TitlePanelCol.setBackground(RJcGuide.color("CVS/COMclrEspBlue1"));
        }
        return TitlePanelCol;
    }

    /**
     * This method initializes    AddButton    
     *
     * @return javax.swing.JButton
     */
    private JButton getAddButton() {
        if (AddButton == null) {
            AddButton = new JButton();
            AddButton.setBounds(15,24, 60, 24);
            AddButton.setText(RJcGuide.text("CVS/OUTPVAddButton"));
            AddButton.setFont(RJComFont.buttonFont);
            
            AddButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    addprog();
                }
            });
        }
        return AddButton;
    }

	/**
	 *  This method initializes    DelButton	 
	 *	
	 *  @return javax.swing.JButton	
	 */    
	private JButton getDelButton() {
		if (DelButton == null) {
			DelButton = new JButton();
			DelButton.setSize(60,24);
			DelButton.setLocation(15,24);
			DelButton.setText(RJcGuide.text("CVS/OUTPVDelButton"));
			DelButton.setFont(RJComFont.buttonFont);
			DelButton.setMargin(new Insets(2,2,2,2));
            
			DelButton.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					delprog();
				}
			});
		}
		return DelButton;
	}

	/**
	 *  This method initializes    OKButton	 
	 *	
	 *  @return javax.swing.JButton	
	 */    
	private JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new JButton();
			OKButton.setSize(90,24);
			OKButton.setLocation(317,250);
			OKButton.setText(RJComUty.CAPTION_MSG_OK);
			OKButton.setFont(RJComFont.buttonFont);
            
			OKButton.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					OKprog();
				}
			});
		}
		return OKButton;
	}

	/**
	 * Rebuilds the left table with every source entry that is not in the output list, comparing
	 * the three index fields rather than object identity.
	 */
	private void setShredVolTbl()
	{
		Object[] col_name = { RJcGuide.text("COMMON/LDKC_CU_LDEV") };
		RJComCellDat cell[][]	= null;

		// The row count assumes each output entry is one distinct member of the source list, which
		// setData and addprog keep; for example, 5 source entries with 3 chosen give 2 rows.
		int iSize = m_ShrVolList.size() - m_outVolList.size();
		if ( iSize == 0){
			cell = new RJComCellDat[0][0];

		} else {
			cell = new RJComCellDat[iSize][1];
		}

		// k is the next free row and advances only when an entry is shown, so the rows stay packed
		// with no gaps.
		int k =0;
		for ( int i = 0; i < m_ShrVolList.size(); i++)
		{
			RJiLDEVIndex vctmp = (RJiLDEVIndex)m_ShrVolList.get(i);
			boolean bflg = false;
			for ( int j = 0; j < m_outVolList.size(); j++ )
			{
				RJiLDEVIndex vctmp2 = (RJiLDEVIndex)m_outVolList.get(j);
				if ( vctmp2.getSLDKC() == vctmp.getSLDKC()
					&& vctmp2.getSCU() == vctmp.getSCU()
					&& vctmp2.getSLDEV() == vctmp.getSLDEV())
				{
					bflg = true;
					break;
				}
			}
			if ( !bflg )
			{
				// The cell text is the formatted string that addprog later maps back to an entry
				// through getLDEVIndex.
				String sSetLDEV = SetCULDEV(vctmp.getSLDKC(), vctmp.getSCU(), vctmp.getSLDEV() );

			    cell[k][0] = new RJComCellDat( sSetLDEV, ARRANGE_LEFT, ARRANGE_CENTER);
				k++;
			}
		}

			RJComEETableModel model;
			model = new RJComEETableModel();
			model.setColumnCount( col_name.length );
			model.setRowCount( cell.length );
			model.setDataVector( cell, col_name);
			getShrVolTable().setModel(model);
	
			//set highlight row cell property 
			RJComTblCRenderer renderer = new RJComTblCRenderer();
			DefaultTableColumnModel colModel = (DefaultTableColumnModel)getShrVolTable().getColumnModel();
	
			for(int i=0; i<col_name.length; i++){
				colModel.getColumn(i).setCellRenderer( renderer );
			}
	}
	
	/**
	 * Rebuilds the right table with one row per output entry, in list order, using the same cell
	 * format and renderer as the left table.
	 */
	private void setOutVolTable()
	{
		Object[] col_name = { RJcGuide.text("COMMON/LDKC_CU_LDEV") };
		RJComCellDat cell[][]	= null;

		int iSize = m_outVolList.size();
		if ( iSize == 0){
			cell = new RJComCellDat[0][0];

		} else {
			cell = new RJComCellDat[iSize][1];
		}

		for ( int i = 0; i < m_outVolList.size(); i++)
		{
			RJiLDEVIndex vctmp2 = (RJiLDEVIndex)m_outVolList.get(i);
			
			String sSetLDEV = SetCULDEV(vctmp2.getSLDKC(), vctmp2.getSCU(), vctmp2.getSLDEV() );
			cell[i][0] = new RJComCellDat( sSetLDEV, ARRANGE_LEFT, ARRANGE_CENTER);			
		}

			RJComEETableModel model;
			model = new RJComEETableModel();
			model.setColumnCount( col_name.length );
			model.setRowCount( cell.length );
			model.setDataVector( cell, col_name);
			getOutVolTable().setModel(model);

			//set highlight row cell property 
			RJComTblCRenderer renderer = new RJComTblCRenderer();
			DefaultTableColumnModel colModel = (DefaultTableColumnModel)getOutVolTable().getColumnModel();

			for(int i=0; i<col_name.length; i++){
				colModel.getColumn(i).setCellRenderer( renderer );
			}

	}
	
	/**
	 * Refreshes both tables from the current lists before every display, then centres the dialog
	 * over its owner; for example, an 800x600 owner at (100,50) puts this 450x315 dialog at
	 * (275,192).
	 */
	public void show()
	{
		setShredVolTbl();
		setOutVolTable();

		//	親ウィンドウの情報を取得。
		Window parent	= getOwner();
		Dimension parentSize = parent.getSize();

		Dimension size   = getSize();

		Point pos = parent.getLocationOnScreen();
		pos.x += ( parentSize.width - size.width ) / 2;
		pos.y += ( parentSize.height- size.height) / 2;
		setLocation( pos );

		super.show();
		
		
	}

	/**
	 * Stores the list and appends its first, middle and last entries to the output list as the
	 * initial choice. For example, 5 entries give indices 0, 2 and 4, 3 entries give 0, 1 and 2, 2
	 * entries give 0 and 1, and 1 entry gives only 0.
	 */
	public void setData( ArrayList vecList )
	{
		m_ShrVolList = vecList;

		int iFirst = 0;
		int iCenter = 0;
		int iLast = 0;

		if ( m_ShrVolList.size() > 2 )
		{
			iCenter = m_ShrVolList.size()/2;
			iLast = m_ShrVolList.size() - 1;
		} else if ( m_ShrVolList.size() == 1 )
		{
			iCenter = 0;
			iLast = 0;

		} else if ( m_ShrVolList.size() == 2 )
		{
			iLast = m_ShrVolList.size() - 1;
		}

		//	振り分け先を作る

		m_outVolList.add( m_ShrVolList.get(iFirst));
		// Index 0 doubles as "none" for the centre and last positions, because entry 0 has already
		// been added.
		if ( iCenter != 0)
		{
			m_outVolList.add( m_ShrVolList.get(iCenter));			
		}
		if ( iLast != 0)
		{
			m_outVolList.add( m_ShrVolList.get(iLast));
		}

		// Three chosen entries disable Add, the same cap that addprog and delprog apply again;
		// AddButton already exists because the constructor built it.
		if (m_outVolList.size() == 3 )
		{
			AddButton.setEnabled( false );			
		} else {
			AddButton.setEnabled( true );
		}
		
	}
	
	/**
	 * Joins the three index fields with colons, each passed through RJComUty.itoh with width 2.
	 * The same string is both the table cell text and the key that getLDEVIndex matches on, so
	 * every caller must keep this format.
	 */
	public String SetCULDEV(int iKC, int iCU, int iLDEV)
	{
	    StringBuffer sbCU       = new StringBuffer(RJComUty.itoh(iKC,2));
	    sbCU.append(":");
	    sbCU.append(RJComUty.itoh(iCU,2));
	    sbCU.append(":");
	    sbCU.append(RJComUty.itoh(iLDEV,2));
	        
	    return sbCU.toString();

	}

	/**
	 * Moves each selected left-table row to the output list: the cell text is mapped back to its
	 * source entry, and the matching entry from m_ShrVolList is appended.
	 */
	public void addprog()
	{
		int iRow[] =  ShrVolTable.getSelectedRows();
		int iCol = 0;
		
		for ( int i = 0; i < iRow.length; i++ )
		{
			RJComCellDat cdata = (RJComCellDat) ShrVolTable.getValueAt( iRow[ i ], iCol );
		
	    	String strLDEV = (String)cdata.getUserObject();
	    	RJiLDEVIndex lindex = getLDEVIndex( strLDEV );
			
			for ( int j = 0; m_ShrVolList.size() > j; j++ )
			{
				RJiLDEVIndex vctmp = (RJiLDEVIndex)m_ShrVolList.get(j);
				if ( vctmp.getSLDKC() == lindex.getSLDKC()
					&& vctmp.getSCU() == lindex.getSCU()
					&& vctmp.getSLDEV() == lindex.getSLDEV()	)
				{
				
					m_outVolList.add(vctmp);
					
					break;
				}
			}
			
		}
		// Both tables are rebuilt so the moved row leaves the left table and appears on the right.
		setShredVolTbl();
		setOutVolTable();

		if (m_outVolList.size() == 3 )
		{
			AddButton.setEnabled( false );			
		} else {
			AddButton.setEnabled( true );
		}
	}
	
	/**
	 * Removes each selected right-table row from the output list; the entry reappears on the left
	 * after the rebuild, because that table shows every source entry not in the output list.
	 */
	public void delprog()
	{
		int iRow[] =  OutVolTable.getSelectedRows();
		int iCol = 0;
		
		for ( int i = 0; i < iRow.length; i++ )
		{
			RJComCellDat cdata = (RJComCellDat) OutVolTable.getValueAt( iRow[ i ], iCol );
	    	String strLDEV = (String)cdata.getUserObject();
			RJiLDEVIndex lindex = getLDEVIndex( strLDEV );
			
			for ( int j = 0; m_outVolList.size() > j; j++ )
			{
				RJiLDEVIndex vctmp = (RJiLDEVIndex)m_outVolList.get(j);
				if ( vctmp.getSLDKC() == lindex.getSLDKC()
					&& vctmp.getSCU() == lindex.getSCU()
					&& vctmp.getSLDEV() == lindex.getSLDEV()	)
				{
				
					// Only the first match is removed and the loop stops at once, so the indices
					// that shift after remove are never visited.
					m_outVolList.remove(j);
					
					break;
				}
			}
			
		}
		setShredVolTbl();
		setOutVolTable();

		if (m_outVolList.size() == 3 )
		{
			AddButton.setEnabled( false );			
		} else {
			AddButton.setEnabled( true );
		}

	}
	
	/**
	 * Linear search of the source list for the entry whose SetCULDEV string equals the given text;
	 * returns the first match, or null when none matches.
	 */
	public RJiLDEVIndex getLDEVIndex( String strLDEV )
	{
		for ( int i = 0; i < m_ShrVolList.size(); i++ )
		{
			RJiLDEVIndex vctmp = (RJiLDEVIndex)m_ShrVolList.get(i);
			String sSetLDEV = SetCULDEV(vctmp.getSLDKC(), vctmp.getSCU(), vctmp.getSLDEV() );
			if ( sSetLDEV.equals( strLDEV ))
			{
				return vctmp;
			}
		}
		return null;
	}
	
	/**
	 * Closes the dialog without clearing either list, so getOutputList still holds the choice
	 * afterwards.
	 */
	public void OKprog()
	{
		dispose();
	}
	
	/**
	 * Returns the live output list, so any later Add or Delete on this dialog would change what
	 * the caller holds.
	 */
	public ArrayList getOutputList()
	{
		return m_outVolList;
	}

}
