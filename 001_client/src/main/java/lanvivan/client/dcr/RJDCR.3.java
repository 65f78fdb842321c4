package lanvivan.client.dcr;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCPieChartFormat;
import com.klg.jclass.chart.data.JCDefaultDataSource;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;

public class RJDCR extends RJcTabPanel
{
	String m_ALLSIZE = "";
	int	m_ALLCNT = 0;
	long m_updCacheSize = 0;
	long m_originChece  = 0;
	
	JComboBox	 m_CLPRcmb = new RJComCBox();
	JLabel       m_All_Cnt = new JLabel();
	JLabel       m_All_Size = new JLabel();
	JLabel       m_remain = new JLabel();
	JLabel       m_used = new JLabel();

	JLabel       m_AvaDCRLbl = new JLabel();
	JLabel       m_UseDCRLbl = new JLabel();

	RJComDnDTree  m_DVTree = new RJComDnDTree();

	JLabel       m_NoCacheLBL = new JLabel();

	JPanel       [] DCRMainPanel = new JPanel[2];
	JPanel       [] DCROpenPanel = new JPanel[2];
	RJComTextField m_fromLBA = new RJComTextField((short) 2);
	RJComTextField m_toLBA = new RJComTextField((short) 2);
	RJComTextField m_fromCC = new RJComTextField((short) 2);
	RJComTextField m_fromHH = new RJComTextField((short) 2);
	RJComTextField m_toCC = new RJComTextField((short) 2);
	RJComTextField m_toHH = new RJComTextField((short) 2);

	JCChart      m_chart = new JCChart(11);
	Color []     m_ccolors = { Color.blue, Color.yellow, Color.magenta };
	double[][]   m_cy = {{50},{30},{120}};
	JCPieChartFormat pcf;


	ArrayList    m_DDCRS = null;
	RJDCRDataDCRLPRInf m_DDCRCLPR = null;
	DefaultTreeModel m_DCR_TM = null;
	boolean		 m_TreeFlg = true;
	ArrayList	 m_RlsInfList;

	JPanel chartPane = null;

	private void showLDEVTree()
	{
		System.out.println(" showLDEVTree Start");
		
		TreePath treePath = m_DVTree.getSelectionPath();

		int	CLPR = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());
		System.out.println("[DCR] CLPR = " + CLPR);
		m_DDCRS = RJDCRgdata.getDCRList();
		if(!m_TreeFlg){
			m_DCR_TM = RJDCRgdata.getLDKCmodel();
			m_DVTree.setModel(m_DCR_TM);
		}
		RJDCRTNode node = null;
		short ldkcind = -1;
		short cuind = -1;
		short ldevind = -1;
		int luseind = -1;
		int cuRow = 0;

		if(treePath != null){
			node = (RJDCRTNode)treePath.getLastPathComponent();
			// Only node statuses 1 and 3 carry indexes to restore. Other selections leave every
			// index at -1, so nothing is expanded.
			switch(node.getStatus()) 
			{
			case 1:
			case 3:
				ldkcind = node.getLDKCIdx();
				cuind = node.getCUIdx();
				ldevind = node.getLDEVIdx();
				luseind = node.getLUSEIdx();
			break;
			default:
			break;
			}
		}
		// expand the tree down to the selected node and select it again
		if(m_TreeFlg && node != null){
			RJDCRgdata.get_LDEV(node.getLDKCNode().getLDKCIdx(), node.getCUNode().getCUIdx());
			if(ldkcind >= 0){
				// Row 0 is taken to be the root, so LDKC number k sits at row 1+k.
				m_DVTree.expandRow(1+ldkcind);
				RJDCRgdata.getCULDEV(CLPR, node.getLDKCNode());
				m_DVTree.updateUI();
				if(cuind >= 0){
					// When a LUSE index is set, the CU row comes from the LUSE entry rather than
					// from a search of m_CUIndex.
					if(luseind != -1){
						cuRow = RJDCRgdata.getcuindex(RJDCRgdata.getLUSEIndex(luseind)[1]);
						m_DVTree.expandRow(2+ldkcind+cuRow);
					}
					else{
						// The last matching m_CUIndex entry wins. cuRow stays 0 when nothing
						// matches.
						for(int i=0;i < RJDCRgdata.m_CUIndex.length;i++)
							if(RJDCRgdata.m_CUIndex[i] == cuind)
								cuRow = i;

						m_DVTree.expandRow(2+ldkcind+cuRow);
					}
					RJDCRgdata.getCULDEV(CLPR, node.getCUNode());
					m_DVTree.updateUI();
					if(ldevind >= 0){
						if(luseind >= 0){
							int luseNodeIndex = RJDCRgdata.getLUSENodeIndex(luseind);
							m_DVTree.expandRow(3+ldkcind+cuRow+luseNodeIndex);
							int dcrluse = RJDCRgdata.getDCRLUSE(ldkcind, cuind, ldevind, luseind);
							m_DVTree.setSelectionRow(4+ldkcind+cuRow+luseNodeIndex+dcrluse);
						}
						else{
							int nodeIndex = RJDCRgdata.getNodeIndex(ldkcind, cuind, ldevind);
							m_DVTree.setSelectionRow(3+ldkcind+cuRow+nodeIndex);
						}
					}
					else{
						m_DVTree.setSelectionRow(2+cuind);
					}
				}
			}
		}
		m_DVTree.repaint();
		
		System.out.println(" showLDEVTree End");
	}

	public void constructChart()
	{
		// A fresh chart replaces the old one on each refresh. chartPane must already be set, or
		// this fails.
		chartPane.remove(m_chart);
		m_chart = new JCChart(11) ;
		m_chart.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
		m_chart.setPreferredSize(new Dimension(200,165));
		m_chart.getChartArea().setElevation(70);
		m_chart.getChartArea().setDepth(20);

		chartPane.add(m_chart,BorderLayout.CENTER);
	}

	private void showDCinfo()
	{
		System.out.println(" showDCinfo Start");

		m_All_Cnt.setText(": "+m_ALLCNT);
		String allSize = m_ALLSIZE;
		m_All_Size.setText(": "+allSize+RJDCRgdata.COMMON_MB.getGuidance());
		m_AvaDCRLbl.setText(": "+m_DDCRCLPR.getAveCount());
		m_UseDCRLbl.setText(": "+m_DDCRCLPR.m_UsedCnt);
		constructChart();
		long fcash    = m_DDCRCLPR.getFreeCash();
		long cache = m_DDCRCLPR.getUsedCash();
		BigDecimal f_mb = new BigDecimal(Long.toString(fcash, 10));
		// Free size is rounded down and used size rounded up to two decimals. Example: 1537/1024
		// shows 1.50 for free but 1.51 for used.
		String fvalue = f_mb.divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toString();
		m_remain.setText(": "+fvalue +" "+RJDCRgdata.COMMON_MB.getGuidance());
		BigDecimal u_mb = new BigDecimal(Long.toString(cache, 10));
		String uvalue = u_mb.divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_UP).toString();
		m_used.setText(": "+uvalue +" "+RJDCRgdata.COMMON_MB.getGuidance());
		// A negative m_updCacheSize is taken off the original slice and its own slice is zeroed,
		// so no pie slice is ever negative.
		if(m_updCacheSize < 0){
			m_cy[0][0] = m_originChece+m_updCacheSize;
			m_cy[1][0] = 0;
		}else{
			m_cy[0][0] = m_originChece;
			m_cy[1][0] = m_updCacheSize;
		}
		m_cy[2][0] = fcash;
		System.out.println("[DCR] [EN] rm = " + fcash);
		System.out.println("[DCR] [EN] m_originChece = " + m_originChece);
		System.out.println("[DCR] [EN] m_updCacheSize = " + m_updCacheSize);
		ChartDataView dataview = m_chart.getDataView(0);
		JCDefaultDataSource dataSource =
		new JCDefaultDataSource((double[][])null, m_cy, null, null, "The Bands");
		dataview.setDataSource(dataSource);

		int indx = 0;
		List lst = (List)dataview.getSeries();
		for (Iterator it = lst.iterator(); it.hasNext(); )
		{
			ChartDataViewSeries ser = (ChartDataViewSeries)it.next();
			// m_ccolors has three entries, one per row of m_cy. A data source with more series
			// would overrun the array.
			ser.getStyle().setFillColor(m_ccolors[indx]);
			indx++;
		}

		pcf = (JCPieChartFormat)(Object)dataview.getChartFormat(11);
		pcf.setThresholdMethod(0);
		pcf.setSortOrder(0);
		pcf.setThresholdValue(0);
		pcf.setStartAngle(90);

		// When both free and used are zero the chart is hidden and a message is shown. Nothing
		// here makes the chart visible again, other than constructChart building a new one.
		if(fcash == 0 && cache == 0){
			m_NoCacheLBL.setText(RJDCRgdata.DCR_NOCACHELBL.getGuidance());
			m_NoCacheLBL.setForeground(RJDCRgdata.DCR_NOCACHELBL.getColor());
			m_chart.setVisible(false);
		}

		System.out.println(" showDCinfo End");
	}

	private void showMainPanel()
	{
		System.out.println(" showMainPanel Start");

		DCROpenPanel[0].setVisible(false);
		DCROpenPanel[1].setVisible(false);
		DCRMainPanel[0].setVisible(true);
		DCRMainPanel[1].setVisible(true);

		// The cylinder/head fields are cleared when the main view is shown, and the LBA fields
		// when the open view is shown.
		m_fromCC.putText("");
		m_fromHH.putText("");
		m_toCC.putText("");
		m_toHH.putText("");

		Panel_Change(false);

		System.out.println(" showMainPanel End");
	}

	private void showOpenPanel()
	{
		System.out.println(" showOpenPanel Start");
		
		DCRMainPanel[0].setVisible(false);
		DCRMainPanel[1].setVisible(false);
		DCROpenPanel[0].setVisible(true);
		DCROpenPanel[1].setVisible(true);

		m_fromLBA.putText("");
		m_toLBA.putText("");

		Panel_Change(false);

		System.out.println(" showOpenPanel End");
	}

	private void showMainTBL(int [] index, RJDCRDataLDEV vddinf)
	{
		System.out.println(" showMainTBL Start");

		Object[] title = { RJDCRgdata.DCR_AREA2.getGuidance(),
						   RJDCRgdata.DCR_CAPA.getGuidance(),
						   RJDCRgdata.DCR_MODE.getGuidance() ,
						   RJDCRgdata.DCR_PRES.getGuidance() 
						 };

		RJDCRDataDCRInf inf;
		ArrayList table = new ArrayList();
		ArrayList cell = null;
		String pd, pd2, pd3, pd4;
		boolean overlapflag1;
		// first track not yet covered by a listed area (15 tracks per cylinder)
		int nextTrack = 0;

		// Entries of index past the first -1 are ignored; the -1 ends the list. Each entry is a
		// position in m_DDCRS.
		for(int i=0;i<index.length && index[i] != -1;i++){
			inf = (RJDCRDataDCRInf)m_DDCRS.get(index[i]);
			int startCyl = inf.getStartCylinder();
			int startHead = inf.getStartHeader();
			int endCyl = inf.getEndCylinder();
			int endHead = inf.getEndHeader();
			// Tracks are numbered cylinder*15+head, so head runs 0..14. Example: cylinder 2 head 4
			// is track 34.
			int startTrack = startCyl*15+startHead;
			int endTrack = endCyl*15+endHead;

			// free gap in front of this area
			if(nextTrack != startTrack){
				overlapflag1 = false;
				for(int k=0;k < m_RlsInfList.size();k++){
					RJDCRRlsInf rls = (RJDCRRlsInf)m_RlsInfList.get(k);
					// Flags the gap when a type 1 release entry on the same LDKC, CU and LDEV
					// matches the gap bounds as compared here. Only the first match matters.
					if(rls.getType() == 1 &&
					   vddinf.getLDKC() == rls.getReleaseLDKC() &&
					   vddinf.getCU() == rls.getReleaseCU() &&
					   vddinf.getLDEV() == rls.getReleaseLDEV() &&
					   nextTrack <= rls.getReleaseStart() &&
					   startTrack > rls.getReleaseEnd()
					 ){
						overlapflag1 = true;
						break;
					}
				}
				// The gap ends one track before this area starts; (startTrack-1) is split back
				// into cylinder and head. Example: nextTrack 0 and startTrack 30 give "0 00 - 1
				// 14" and "2 Cyl 0 Trk".
				pd = (nextTrack/15)+" "+RJComUty.itoa(nextTrack%15,2)+" - "+
						((startTrack-1)/15)+" "+RJComUty.itoa((startTrack-1)%15,2)+" ";
				pd2 = ((startTrack-nextTrack)/15)+" Cyl "+((startTrack-nextTrack)%15)+" Trk ";
				pd3 = "-";
				pd4 = "";
				cell = new ArrayList();
				// Free rows carry -1 as their area index in the first cell. Listed rows carry
				// their m_DDCRS position, so the two kinds can be told apart. Bit 0x01 is set when
				// the row is flagged.
				cell.add(new RJDCRCellDat(pd,0,0x20|(overlapflag1?0x01:0x00),-1));
				cell.add(new RJComCellDat(pd2,0,0x20|(overlapflag1?0x01:0x00)));
				cell.add(new RJComCellDat(pd3,0,0x10|(overlapflag1?0x01:0x00)));
				cell.add(new RJComCellDat(pd4,0,0x10|(overlapflag1?0x01:0x00)));
				table.add(cell);
			}

			pd = startCyl+" "+RJComUty.itoa(startHead,2)+" - "+
					endCyl+" "+RJComUty.itoa(endHead,2)+" ";
			// Length is inclusive of both ends, so a one-track area (start equals end) counts as
			// 1. Example: 10/03 to 11/02 gives (11-10)*15+(2-3)+1 = 15 tracks, shown as "1 Cyl 0
			// Trk".
			int trackCount = (inf.getEndCylinder()-inf.getStartCylinder())*15+(inf.getEndHeader()-inf.getStartHeader())+1;
			pd2 = (trackCount/15)+" Cyl "+(trackCount%15)+" Trk ";
			pd3 = ((inf.getDCRMode() == 0)?"BIND":"PRIO");
			pd4 = inf.getPRSFlg() == 2 ? "ON" : "";
			// The next gap starts right after this area's last track.
			nextTrack = endTrack+1;

			cell = new ArrayList();
			cell.add(new RJDCRCellDat(pd,0,0x20|(inf.getTcChk()?0x01:0x0),index[i]));
			cell.add(new RJComCellDat(pd2,0,0x20|(inf.getTcChk()?0x01:0x0)));
			cell.add(new RJComCellDat(pd3,0,0x10|(inf.getTcChk()?0x01:0x0)));
			cell.add(new RJComCellDat(pd4,0,0x10|(inf.getTcChk()?0x01:0x0)));
			table.add(cell);
		}

		// free area after the last listed area up to the end of the LDEV
		int vddSize = (int)vddinf.getSize_long()*15;
		if(nextTrack < vddSize){
			overlapflag1 = false;
			for(int k=0;k < m_RlsInfList.size();k++){
				RJDCRRlsInf rls = (RJDCRRlsInf)m_RlsInfList.get(k);
				// Unlike the gap check above, this test does not compare the LDKC.
				if(rls.getType() == 1 &&
				   vddinf.getCU() == rls.getReleaseCU() &&
				   vddinf.getLDEV() == rls.getReleaseLDEV() &&
				   nextTrack <= rls.getReleaseStart() &&
				   vddSize >= rls.getReleaseEnd()
				 ){
					overlapflag1 = true;
					break;
				}
			}
			pd = (nextTrack/15)+" "+RJComUty.itoa(nextTrack%15,2)+" - "+
					((vddSize-1)/15)+" "+RJComUty.itoa((vddSize-1)%15,2)+" ";
			pd2 = ((vddSize-nextTrack)/15)+" Cyl "+((vddSize-nextTrack)%15)+" Trk ";
			pd3 = "-";
			pd4 = "";
			cell = new ArrayList();
			cell.add(new RJDCRCellDat(pd,0,0x20|(overlapflag1?0x01:0x00),-1));
			cell.add(new RJComCellDat(pd2,0,0x20|(overlapflag1?0x01:0x00)));
			cell.add(new RJComCellDat(pd3,0,0x10|(overlapflag1?0x01:0x00)));
			cell.add(new RJComCellDat(pd4,0,0x10|(overlapflag1?0x01:0x00)));
			table.add(cell);
		}


		// Every row holds exactly four cells, in the same order as the title columns.
		RJComCellDat[ ][ ] set_table =new RJComCellDat[table.size()][4];
		cell = null;

		for(int i=0;i < table.size();i++){
			cell = ((ArrayList)table.get(i));
			set_table[i][0] = ((RJComCellDat)cell.get(0));
			set_table[i][1] = ((RJComCellDat)cell.get(1));
			set_table[i][2] = ((RJComCellDat)cell.get(2));
			set_table[i][3] = ((RJComCellDat)cell.get(3));
		}

		setTableInfo( set_table, title);

		System.out.println(" showMainTBL End");
	}



}
