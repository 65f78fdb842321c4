/*
 * Builds the filter dialog for pair volumes by extending the inherited filter panel with two
 * selector boxes for the SI and QS program products, plus a tabbed area. The inherited pair-status
 * panel becomes the SI tab, and a grid of QS status boxes becomes the QS tab. Each box is seeded
 * from the stored filter returned by DataCtrl.getFilterInf(). Clicks write only into the inherited
 * working copy defFlt. chgChkState and setEnablePairStatChk decide which boxes can be clicked,
 * from the flags in defFlt and the two selector boxes.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataWndInf;

public class RJMrcfFilterDspEx extends RJMrcfFilterDsp implements RJMrcfMacro{

	/**
	 * Indexes into m_QsStatChk and szQsStat, one per QS pair status, with QS_FLT_CHKNUM as the
	 * array length; a new status needs an index below it and a case in both switch methods.
	 */
	final int				QS_FLT_CHKNUM = 9;
	final int				QS_FLT_CHK_COPY = 0;
	final int				QS_FLT_CHK_CRSR = 1;
	final int				QS_FLT_CHK_PAIR = 2;
	final int				QS_FLT_CHK_RSRP = 3;
	final int				QS_FLT_CHK_PSUS = 4;
	final int				QS_FLT_CHK_PFUS = 5;
	final int				QS_FLT_CHK_CPRS = 6;
	final int				QS_FLT_CHK_DLPD = 7;
	final int				QS_FLT_CHK_PSUE = 8;


	JPanel					m_NewPairStatPnl = new JPanel(new BorderLayout());
	JPanel					m_SelPpPnl = new JPanel(new GridLayout(1,2));
	/**
	 * The seven visible status boxes plus one filler panel fill eight cells; with six rows fixed,
	 * GridLayout works out two columns.
	 */
	JPanel					m_QsChkPnl = new JPanel(new GridLayout(6,2));

	JTabbedPane				m_PnlTab = new JTabbedPane();

	JCheckBox				m_SiChk = new JCheckBox();
	JCheckBox				m_QsChk = new JCheckBox();
	JCheckBox[]				m_QsStatChk = new JCheckBox[QS_FLT_CHKNUM];
	String[]				szQsStat = new String[QS_FLT_CHKNUM];
	
	/**
	 * Labels for the selector boxes and tab titles; they stay empty until initString fills them
	 * from the window info lookups.
	 */
	String					szPpSi = "";
	String					szPpQs = "";

	public RJMrcfFilterDspEx(RJOMrcfGetData Data){
		super(Data);
		// initString must run before remakePairStatChk, because the labels it fills are read there
		// and in initStatChk; without it the selector labels would be empty and the status labels
		// null.
		initString();
		remakePairStatChk();
	}

	private void remakePairStatChk(){
		RJMrcfFilterInf		filterInf = DataCtrl.getFilterInf();
		// The working copy starts with the saved selector flags so the boxes open in their stored
		// state.
		defFlt.bQsChk = filterInf.bQsChk;
		defFlt.bSiChk = filterInf.bSiChk;

		//SI or QS
		m_SiChk.setFont(RJComFont.buttonFont);
		m_SiChk.setOpaque(false);
		m_SiChk.setText(szPpSi);
		m_SiChk.setSelected(defFlt.bSiChk);
		// Both selector boxes share one handler, which rereads both boxes on every click.
		m_SiChk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selppChk_actionPerformed(e);
			}
		});

		m_QsChk.setFont(RJComFont.buttonFont);
		m_QsChk.setOpaque(false);
		m_QsChk.setText(szPpQs);
		m_QsChk.setSelected(defFlt.bQsChk);
		m_QsChk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selppChk_actionPerformed(e);
			}
		});

		m_SelPpPnl.setOpaque(false);		
		m_SelPpPnl.add(m_SiChk);
		m_SelPpPnl.add(m_QsChk);


		initStatChk();

		//Add Pair Status Tab Panel
		m_BaseC.remove(m_PairStatus);
		m_PairStatus.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		m_PairStatus.setOpaque(false);					
		m_QsChkPnl.setOpaque(false);	

		m_PnlTab.setFont(RJComFont.buttonFont);
		m_PnlTab.add(m_PairStatus, szPpSi);
		m_PnlTab.add(m_QsChkPnl, szPpQs);
		m_PnlTab.setOpaque(false);		
		m_PnlTab.setBackground(Color.white);


		m_NewPairStatPnl.add(m_SelPpPnl, BorderLayout.NORTH);
		m_NewPairStatPnl.add(m_PnlTab, BorderLayout.CENTER);
	
		m_NewPairStatPnl.setBorder(titledBorder3);
		m_NewPairStatPnl.setOpaque(true);
		m_NewPairStatPnl.setBackground(Color.white);
		m_BaseC.add(m_NewPairStatPnl, BorderLayout.CENTER);


		setPreferredSize(new Dimension(450,410));
		// Called after all components exist, so the selector row starts with the correct enabled
		// state.
		chgChkState();
		
		
		
	}
	private void initString(){
		szQsStat[QS_FLT_CHK_PAIR] = DataCtrl.getPairStatusName(544);
		szQsStat[QS_FLT_CHK_RSRP] = DataCtrl.getPairStatusName(640);
		szQsStat[QS_FLT_CHK_COPY] = DataCtrl.getPairStatusName(528);
		szQsStat[QS_FLT_CHK_DLPD] = DataCtrl.getPairStatusName(513);
		szQsStat[QS_FLT_CHK_PSUS] = DataCtrl.getPairStatusName(560);
		szQsStat[QS_FLT_CHK_PSUE] = DataCtrl.getPairStatusName(592);
		szQsStat[QS_FLT_CHK_CPRS] = DataCtrl.getPairStatusName(576);
		szQsStat[QS_FLT_CHK_PFUS] = DataCtrl.getPairStatusName(641);
		szQsStat[QS_FLT_CHK_CRSR] = DataCtrl.getPairStatusName(584);
		
		RJDataWndInf		wndInfSI = RJCom.getWinInf(DataCtrl.getDataControl(), "HOMRCF", "OMR_COM_PPNAME", "ShadowImage", new Color(0,0,0));
		RJDataWndInf		wndInfQS = RJCom.getWinInf(DataCtrl.getDataControl(), "QS", "QS_COM_PPNAME", "Snapshot", new Color(0,0,0));
		
		// Tab titles and selector labels come from the guidance text of these lookups.
		szPpSi = wndInfSI.getGuidance();
		szPpQs = wndInfQS.getGuidance();
		
	}
	
	
	private void initStatChk(){
		for (int i=0; i<QS_FLT_CHKNUM; i++){
			m_QsStatChk[i] = new JCheckBox();
			m_QsStatChk[i].setFont(RJComFont.buttonFont);
			m_QsStatChk[i].setOpaque(false);
			m_QsStatChk[i].setText(szQsStat[i]);
			
			// The stored flag goes into defFlt as well as into the box, so the working copy
			// matches the boxes before any click.
			setQsStatDataEnabled(i, isQsStatDataEnabled(i));
			m_QsStatChk[i].setSelected(isQsStatDataEnabled(i));			
			
			m_QsStatChk[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					qsStatChk_actionPerformed(e);
				}
			});
			
			//RSRP、PFUSは表示しない
			if (i == QS_FLT_CHK_RSRP || i ==QS_FLT_CHK_PFUS){
				continue;
			}
			m_QsChkPnl.add(m_QsStatChk[i]);
		}
		
		
		// Filler for the cell after the last visible status box.
		JPanel dummyPnl = new JPanel();
		dummyPnl.setOpaque(false);
		m_QsChkPnl.add(dummyPnl);
	}
	
	
	void qsStatChk_actionPerformed(ActionEvent e) {
		// Rewrites all nine flags from the boxes, not only the clicked one, so the event source is
		// never needed.
		for (int i=0; i<m_QsStatChk.length; i++){
			setQsStatDataEnabled(i, m_QsStatChk[i].isSelected());
		}
	}
	
	void selppChk_actionPerformed(ActionEvent e) {
		defFlt.bQsChk = m_QsChk.isSelected();
		defFlt.bSiChk = m_SiChk.isSelected();
		chgChkState();
	}
	
	
	/**
	 * Reads the stored filter from DataCtrl, not defFlt; an index outside 0 to 8 is logged and
	 * gives false.
	 */
	private boolean isQsStatDataEnabled(int statKind){
		RJMrcfFilterInf		filterInf = DataCtrl.getFilterInf();
		boolean				bRet = false;
		
		switch (statKind){
		case QS_FLT_CHK_COPY:	//COPY
			bRet = filterInf.bQsSt_Copy;
			break;
		case QS_FLT_CHK_CRSR:	//CRSR
			bRet = filterInf.bQsSt_Crsr;
			break;
		case QS_FLT_CHK_PAIR:	//PAIR
			bRet = filterInf.bQsSt_Pair;
			break;	
		case QS_FLT_CHK_RSRP:	//RSRP
			bRet = filterInf.bQsSt_Rsrp;
			break;
		case QS_FLT_CHK_PSUS:	//PSUS
			bRet = filterInf.bQsSt_Psus;
			break;
		case QS_FLT_CHK_PFUS:	//PFUS
			bRet = filterInf.bQsSt_Pfus;
			break;
		case QS_FLT_CHK_CPRS:	//CPRS
			bRet = filterInf.bQsSt_Cprs;
			break;
		case QS_FLT_CHK_DLPD:	//DLPD
			bRet = filterInf.bQsSt_Dlpd;
			break;
		case QS_FLT_CHK_PSUE:	//PSUE
			bRet = filterInf.bQsSt_Psue;
			break;	
		default:
			putLog("[MRCF]","Filter","isQsStatDataEnabled():Invalid param.", 0);
			break;
		}
		
		return bRet;
	}
	
	/**
	 * Writes into defFlt only; an index outside 0 to 8 is logged and changes nothing.
	 */
	private void setQsStatDataEnabled(int statKind, boolean bIsEnabled){
		boolean				bRet = false;
		
		switch (statKind){
		case QS_FLT_CHK_COPY:	//COPY
			defFlt.bQsSt_Copy = bIsEnabled;
			break;
		case QS_FLT_CHK_CRSR:	//CRSR
			defFlt.bQsSt_Crsr = bIsEnabled;
			break;
		case QS_FLT_CHK_PAIR:	//PAIR
			defFlt.bQsSt_Pair = bIsEnabled;
			break;	
		case QS_FLT_CHK_RSRP:	//RSRP
			defFlt.bQsSt_Rsrp = bIsEnabled;
			break;
		case QS_FLT_CHK_PSUS:	//PSUS
			defFlt.bQsSt_Psus = bIsEnabled;
			break;
		case QS_FLT_CHK_PFUS:	//PFUS
			defFlt.bQsSt_Pfus = bIsEnabled;
			break;
		case QS_FLT_CHK_CPRS:	//CPRS
			defFlt.bQsSt_Cprs = bIsEnabled;
			break;
		case QS_FLT_CHK_DLPD:	//DLPD
			defFlt.bQsSt_Dlpd = bIsEnabled;
			break;
		case QS_FLT_CHK_PSUE:	//PSUE
			defFlt.bQsSt_Psue = bIsEnabled;
			break;	
		default:
			putLog("[MRCF]","Filter","isQsStatDataEnabled():Invalid param.", 0);
			break;
		}
	}

	//Override
	//P-VOL	 S-VOL
	public void setEnablePairStatChk(boolean bFlag){
		// SI status boxes are enabled only when the caller allows it and the SI selector is
		// ticked; the QS boxes follow the same rule against the QS selector.
		boolean		bSiFlag = bFlag;
		
		// m_SiChk and m_QsChk stay null until this class's field initializers run after
		// super(Data) returns, so these checks keep an earlier call from failing.
		if (m_SiChk != null && bFlag && !m_SiChk.isSelected())
			bSiFlag = false;
		
		super.setEnablePairStatChk(bSiFlag);
		setEnableQsPairStatChk(bFlag);
	}
	
	private void setEnableQsPairStatChk(boolean bFlag){
		if (m_QsChk != null && bFlag && !m_QsChk.isSelected())
			bFlag = false;
		
		if (m_QsChk != null){
			// Covers all nine boxes, including the two hidden ones.
			for (int i=0; i<m_QsStatChk.length; i++){
				if (m_QsStatChk[i] != null){
					m_QsStatChk[i].setEnabled(bFlag);
				}
				
			}
		}
	}
	
	private void setEnableSelPpChk(boolean bFlag){
		if (m_SiChk != null)
			m_SiChk.setEnabled(bFlag);
		if (m_QsChk != null)
			m_QsChk.setEnabled(bFlag);
	}

	
	
	void chgChkState(){
		// The base class updates its own controls first; only the selector row is decided here.
		super.chgChkState();
		
		// The selector boxes are enabled only when a volume kind is chosen, reserve is off, pair
		// status is on, and either cascade is off or L1 is on. For example, iCscd true with iL1
		// false disables them whatever iPair holds.
		if (defFlt.bIntVol || defFlt.bExVol){
			if (!defFlt.iRsv){
				if (!defFlt.iCscd){
					if (defFlt.iPair){
						setEnableSelPpChk(true);
					}else{
						setEnableSelPpChk(false);
					}
				} else {
					if (defFlt.iL1){
						if (defFlt.iPair){
							setEnableSelPpChk(true);
						}else{
							setEnableSelPpChk(false);
						}
					}else {
						setEnableSelPpChk(false);
					}
				}
			}else{
				setEnableSelPpChk(false);
			}
		}else{
			setEnableSelPpChk(false);
		}
	}
}
