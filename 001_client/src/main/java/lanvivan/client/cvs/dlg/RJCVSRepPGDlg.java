/*
 * Shows a read-only, one-column table of parity group names, with a Close button below it. The
 * constructor stores the RAID level first, because settingTbl reads it while jbInit builds the
 * table. Row 0 holds the group carried by allPG itself, and each following row holds one entry of
 * allPG.objPGIndex. Every name is formatted by RJCVSComUty.getPGName from the ifb4 and ipg values
 * plus the RAID level. The table is created once and reused by getTbl. Scroll and header-drag
 * listeners call tblHeadValueChanged to keep the header width equal to the table width.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;

/**
 * PG表示画面
 */
public class RJCVSRepPGDlg extends RJCVSDlg implements RJCVSMacro {

	/**
	 * Created lazily by getTbl, and every later lookup returns this same instance.
	 */
	private JTable LDEVTbl;
	/**
	 * Must be assigned before jbInit, since settingTbl passes it to every getPGName call.
	 */
	private int iRaidLv;

	/**
	 * Build or init exceptions are printed and not rethrown.
	 */
	public RJCVSRepPGDlg(Frame parent, DKCgetAllPGNumber allPG,int raidLv) {
        super(parent, 300, 300, RJcGuide.text("COMMON/RAIDConc"), null);
        try {
        	iRaidLv = raidLv;
            jbInit(allPG);
            super.init(parent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	public RJCVSRepPGDlg() {
		this(null, null,0);
	}

	private void jbInit(DKCgetAllPGNumber allPG) {
		super.setDoing(false);
		getContentPane().add(getJMainPanel(), null);
		super.setDoing(true);
		clrInfomation(allPG);
	}

	private JPanel getJMainPanel() {
		JPanel jPanel = new JPanel();
		jPanel.setLayout(new BorderLayout());
		jPanel.add(getJNorthPanel(), BorderLayout.NORTH);
		jPanel.add(getJCenterPanel(), BorderLayout.CENTER);
		// btn
		jPanel.add(getBtnPanel(), BorderLayout.SOUTH);
		return jPanel;
	}

	private JPanel getBtnPanel() {
		JPanel jPanel = new JPanel();
		FlowLayout flbtn = new FlowLayout();
		flbtn.setAlignment(FlowLayout.CENTER);
		jPanel.setLayout(flbtn);
		jPanel.add(getCloseBtn(), null);
		return jPanel;
	}

	private JPanel getJNorthPanel() {
		JPanel jPanel = new JPanel();
		jPanel.setLayout(new BorderLayout());
		jPanel.add(getJTitlePanel(), BorderLayout.CENTER);
		return jPanel;
	}

	private JPanel getJCenterPanel() {
		JPanel jPanel = new JPanel();
		jPanel.setLayout(new BorderLayout());
		jPanel.add(getTablePanel(), BorderLayout.CENTER);
		return jPanel;
	}

	private JPanel getTablePanel() {
		JPanel jPanel = getComPanel();
		jPanel.add(getTableList(), BorderLayout.CENTER);
		return jPanel;
	}

	private JPanel getTableList() {
		JPanel jPanel = getComPanel();
		jPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
		jPanel.add(getTblScrollPane(), BorderLayout.CENTER);
		return jPanel;
	}

	private JScrollPane getTblScrollPane() {
		JScrollPane jScrollPane = new JScrollPane();
		jScrollPane.setBackground(RJcGuide.color("CVS/COMclrWhite"));
		// Starts the view scrolled fully to the left.
		jScrollPane.getHorizontalScrollBar().setValue(0);
		// Any horizontal scroll re-syncs the header width with the table.
		jScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
           	public void adjustmentValueChanged(AdjustmentEvent e) {
           		tblHeadValueChanged();
           	}
		});
		jScrollPane.getViewport().add(getTbl(), null);
		return jScrollPane;
	}

	private JTable getTbl() {
		if (LDEVTbl == null) {
			LDEVTbl = new JTable();
			LDEVTbl.setBackground(RJcGuide.color("CVS/COMclrWhite"));
			JTableHeader hdPair = LDEVTbl.getTableHeader();
			// Column reordering is disabled.
			hdPair.setReorderingAllowed(false);
			Dimension dmHeaderSize = hdPair.getPreferredSize();
			// Fixes the header height at 16 pixels. The width is reset to 0 and then summed from
			// REPPGDLG_COLUMN_SIZE in the loop below.
			dmHeaderSize.height = 16;
			dmHeaderSize.width = 0;
			hdPair.setPreferredSize(dmHeaderSize);
			for (int iSize = 0; iSize < REPPGDLG_COLUMN_SIZE.length; iSize++) {
				dmHeaderSize.width += REPPGDLG_COLUMN_SIZE[iSize];
			}

			hdPair.addMouseListener(new MouseAdapter() {
				// Header clicks are passed to the inherited tblHeaderClicked.
				public void mouseClicked(MouseEvent e) {
					tblHeaderClicked(e);
				}
			});
			hdPair.addMouseMotionListener(new MouseMotionAdapter() {
				public void mouseDragged(MouseEvent e) {
					tblHeadValueChanged();
				}
			});
			// Allows several separate row ranges to be selected at once.
			LDEVTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
		return LDEVTbl;
	}

    private void clrInfomation(DKCgetAllPGNumber allPG) {
        settingTbl(allPG);
    }
    
    /**
     * Copies the table's current width into the header's preferred width. It does nothing while
     * the table still has width 0, for example before it has been laid out.
     */
    final void tblHeadValueChanged() {
        JTableHeader hdTbl = getTbl().getTableHeader();
        Dimension dmTbl = getTbl().getSize();
        Dimension dmHead = hdTbl.getPreferredSize();
        if( dmTbl.width > 0 ) {
            dmHead.width = dmTbl.width;
           hdTbl.setPreferredSize(dmHead);
        }
    }
    
    /**
     * Sizes the grid to one row more than objPGIndex. With 3 entries, for example, there are 4
     * rows: row 0 is allPG's own group with sort attribute 1, and rows 1 to 3 get sort attribute
     * 0.
     */
    private void settingTbl(DKCgetAllPGNumber allPG ) {
        Object[] columnName = new Object[1];
        columnName[0] = RJcGuide.text("CVS/CVSTblHeadVDEV");	
        RJComCellDat[][] cellDats = new RJComCellDat[allPG.objPGIndex.length+1][columnName.length];
        String allpgName = RJCVSComUty.getPGName(allPG.getIFB4(), allPG.getIPG(),iRaidLv);
        cellDats[0][0] = new RJComCellDat(allpgName , 0, 16);
		cellDats[0][0].setSortAttr(1);
        for(int j=0;j<allPG.objPGIndex.length;j++ ){
        	String pgName = RJCVSComUty.getPGName(allPG.objPGIndex[j].getIFB4(), allPG.objPGIndex[j].getIPG(),iRaidLv);	
        	cellDats[j+1][0] = new RJComCellDat(pgName , 0, 16);
			cellDats[j+1][0].setSortAttr(0);
        }
        setTableInfo(cellDats, columnName);
    }

    /**
     * Column count and row count are set on the model before the data vector, and the model is
     * installed before the column model is read. The cast to DefaultTableColumnModel relies on
     * JTable's default column model.
     */
    private void setTableInfo(RJComCellDat[][] cellDats, Object[] columnName) {
        RJComTblCRenderer tblCellR = new RJComTblCRenderer();
        RJComEETableModel tmPair = new RJComEETableModel();

        tmPair.setColumnCount(columnName.length);
        tmPair.setRowCount(cellDats.length);
        tmPair.setDataVector(cellDats, columnName);
        getTbl().setModel(tmPair);
        DefaultTableColumnModel tcmPair = (DefaultTableColumnModel)getTbl().getColumnModel();

        TableColumn column = null;

        // All columns share one renderer. Each column's width is taken from REPPGDLG_COLUMN_SIZE
        // at the same index, so that array needs at least as many entries as there are columns.
        for (int iColNum = 0; iColNum < columnName.length; iColNum++) {
            column = tcmPair.getColumn(iColNum);
            column.setCellRenderer(tblCellR);
            column.setPreferredWidth(REPPGDLG_COLUMN_SIZE[iColNum]);
        }
    }

}
