/*
 * Carries out the context-menu commands of a LUN management screen: the port security switch, host
 * groups, WWNs, command-device flags on LU and LDEV rows, LU path release and paste,
 * alternate-path and parity-group views, and UUID setting. Handlers read the popup target from the
 * public static fields PopTree, PopSelPath, PopTableModel and PopSelRow, which nothing here
 * assigns, so the caller must fill them before a handler runs. Most handlers build a text from the
 * selection, ask for confirmation through RJLunGdata.MsgBox unless hModeFlg is set, and then
 * change the tree, the table, the element flags or the RJLunGdata.DC request data. Copy and paste
 * keep their buffers in RJLunGdata statics (m_CopyHost, m_CopyPortId, m_PathCopyHost,
 * m_PathCopyInf), so copying, deleting, releasing and pasting affect each other.
 */
package lanvivan.client.lunm;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComPGDisplay;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.lunm.data.RJLunElement;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;
import lanvivan.client.lunm.data.RJLunPortElement;
import lanvivan.client.lunm.data.RJLunWWNElement;
import lanvivan.client.lunm.dialog.RJLunAlternateDlg;
import lanvivan.client.lunm.dialog.RJLunHGDlg;
import lanvivan.client.lunm.dialog.RJLunPDlg;
import lanvivan.client.lunm.dialog.RJLunUUIDDlg;
import lanvivan.client.lunm.dialog.RJLunWWNDlg;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;

public class RJLunMenuSub implements RJLunConstants {
	/**
	 * Tree whose current selection getPStr, getHStr, getWStr, getNStr and several handlers read to
	 * find the clicked port, host group or WWN node.
	 */
	public static RJLunTreePanel PopTree;
	/**
	 * Tree path handed to the tree mutators (chgHGrp, delHGrp, addNewWWN, chgWWN, delWWN,
	 * clearHostGrp) and used as the paste target.
	 */
	public static TreePath PopSelPath;
	/**
	 * Table model behind the popup; jMenuItem14_proc checks whether it is an LU or an LDEV model
	 * before reading the row.
	 */
	public static RJLunTableModel PopTableModel;
	/**
	 * Row used by getLUNChk, getLUNStr and getCUStr, and the fallback row when fewer than two
	 * table rows are selected.
	 */
	public static int PopSelRow;
	public static boolean popDomain = false;
	public static Component TopClass = null;
	public static Frame TopFrame = null;
	/**
	 * When true, confirmation boxes are skipped; the result variables keep their initial 0 or
	 * true, so the action runs without asking.
	 */
	public static boolean hModeFlg = false;
	/**
	 * Written by getLUNChk before it calls getCUStr, so it always reflects the row most recently
	 * checked.
	 */
	public static boolean tblMode = false;
	public static JMenuItem hModeMenu1;

	/**
	 * Resolves the port of the selected tree node by walking up from a host group or a WWN; the
	 * selection must be one of these three kinds, otherwise p stays null when it is used.
	 */
	private static String getPStr() {
        RJLunPortElement p = null;
        String wstr = null; 
        String hstr = null; 
        RJLunElement elem;
        elem = (RJLunElement)((RJaTreeNode)PopTree.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
		if (elem instanceof RJLunPortElement) 	{
			p = (RJLunPortElement)elem;
		} else if (elem instanceof RJLunHostElement) {
			p = ((RJLunHostElement)elem).getPortElement();
		} else if (elem instanceof RJLunWWNElement) {
			p = ((RJLunWWNElement)elem).getHostElement().getPortElement();
		}
		return RJLunGdata.getPortStr(p.getPortDetail());
	}

	/**
	 * Returns the nickname of the selected host group, or of the WWN's parent host group when a
	 * WWN node is selected.
	 */
	private static String getHStr() {
		RJLunHostElement h = null;
		String hstr = null;
        RJLunElement elem;
        elem = (RJLunElement)((RJaTreeNode)PopTree.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
        if (elem instanceof RJLunHostElement) {
            h = (RJLunHostElement)elem;
        } else if (elem instanceof RJLunWWNElement) {
            h = ((RJLunWWNElement)elem).getHostElement();
        }
        hstr = h.getNickName();
        return hstr;
	}

	/**
	 * Splits the WWN node name on the characters '(' and ')': a single token is taken to be the
	 * bare WWN, otherwise the second token is used.
	 */
	private static String getWStr() {
		String wstr = null;
        RJLunElement elem = (RJLunElement)((RJaTreeNode)PopTree.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
        String[] wArray = RJComUty.tknget(((RJLunWWNElement)elem).getName(), new String("()"));
        if (wArray.length == 1) {
            wstr = wArray[0];
        } else {
        	wstr = wArray[1];	// name is "nickname(WWN)"
        }
		return wstr;
	}

	/**
	 * Looks at the LUN cell of PopSelRow: when its third character is ':' (for example "xy:z"),
	 * tblMode is set and only the LDEV line is returned; otherwise the LUN line is put in front of
	 * it.
	 */
	private static String getLUNChk() {
        String lunWd = (String)((RJLunCell)PopTableModel.getValueAt(PopSelRow, "LUN")).getUserObject();
        String luncStr;
        if ((lunWd.length() > 2)&&(lunWd.substring(2, 3).equals(":"))) {
        	tblMode = true;
        	luncStr = "\n" + getCUStr() + "\n";
        } else {
        	tblMode = false;
        	luncStr = "\n" + getLUNStr() + getCUStr() + "\n";
        }
        return luncStr;
	}

	private static String getLUNStr() {
		
		String stmp;
    	RJLunCell lCell = (RJLunCell)PopTableModel.getValueAt(PopSelRow, "LUN");
        stmp = "\nLUN " + (String)lCell.getUserObject();
    	return stmp;
	}

	/**
	 * Reads the LDEV column of PopSelRow and prefixes it with the LDKC:CU:LDEV label.
	 */
	private static String getCUStr() {
		String stmp;
		int col = 0;
		if (!tblMode) col = 1;
    	RJLunCell lCell = (RJLunCell)PopTableModel.getValueAt(PopSelRow, "LDEV");
        stmp = "\nLDKC:CU:LDEV " + (String)lCell.getUserObject();
    	return stmp;
	}

	/**
	 * Returns the nickname part of a "nickname(WWN)" node name, or an empty string when the name
	 * splits into anything other than two tokens.
	 */
	private static String getNStr() {
        String stmp = new String("");
        RJLunElement elem = (RJLunElement)((RJaTreeNode)PopTree.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
        String[] wArray = RJComUty.tknget(((RJLunWWNElement)elem).getName(), new String("()"));
        if (wArray.length == 2) {
            stmp = wArray[0];
        }
        return stmp;
	}

	/**
	 * Shows the port to be changed and calls setSecSW(true) only when the box returns 0, or with
	 * no box at all in hModeFlg mode.
	 */
	public static void jMenuItem1_proc(ActionEvent e) {
		String msg = "\n\n" + RJLunGdata.GDD_PORTCHAR + ":" + getPStr() + "\n";
		int rtn = 0;
		if (!hModeFlg) rtn = RJLunGdata.MsgBox(1110, 9011, msg, "OK_CANCEL_OPTION");
		if (rtn == 0) {
			PopTree.setSecSW(true);
		}
		return;
	}

	/**
	 * Same as jMenuItem1_proc, but passes false to setSecSW and uses a different message.
	 */
	public static void jMenuItem2_proc(ActionEvent e) {
		String msg = "\n\n" + RJLunGdata.GDD_PORTCHAR + ":" + getPStr() + "\n";
		int rtn = 0;
		if (!hModeFlg) rtn = RJLunGdata.MsgBox(1110, 9010, msg, "OK_CANCEL_OPTION");
		if (rtn == 0) {
			PopTree.setSecSW(false);
		}
		return;
	}

		public static void jMenuItem3_proc(ActionEvent e) {
			// A false result from chkMaxHG means no further host group may be added, so the dialog
			// is never opened.
			if (!PopTree.chkMaxHG())	{
				// host group count is at its maximum
				if (!hModeFlg)	RJLunGdata.MsgBox(1110, 5040);
			} else {
			    RJLunHGDlg hgDlg = new RJLunHGDlg(TopFrame, PopTree, new BitSet(32));
			    String[] rtn = hgDlg.Show();
			    // The new host group is added only when the dialog returned values and chkSecOFF
			    // also passes; rtn[0] and rtn[1] are passed on as the first two arguments of
			    // addNewHGrp.
			    if ((rtn != null)&&(RJLunGdata.m_LUNInstance.chkSecOFF()))	{
					PopTree.addNewHGrp(rtn[0], rtn[1], hgDlg.getRetHostModeOption());
			    }
			}
			return;
		}

	/**
	 * Opens the host group dialog filled with the selected group's nickname and host mode, then
	 * applies the edited values to that node.
	 */
	public static void jMenuItem4_proc(ActionEvent e) {
		String[] data = new String[2];
		RJLunHostElement elem = (RJLunHostElement)((RJaTreeNode)PopTree.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
		data[0] = elem.getNickName();
		String mode = RJLunGdata.hModeCnv(elem.getHostMode());
		int i = 0;
		// Linear search for the converted host mode in hModeStr; i reaches the array length only
		// when no entry matches.
		for (i = 0; i < RJLunGdata.hModeStr.length; i++) {
			if(mode.equals(RJLunGdata.hModeStr[i])){
				break;
			}
		}
		// An unknown mode only triggers a message; the dialog still opens with the unmatched mode
		// text.
		if (i == RJLunGdata.hModeStr.length)
			RJLunGdata.MsgBox(1010, 6509);
			
		data[1] = mode;
			
		RJLunHGDlg hgDlg = new RJLunHGDlg(TopFrame, PopTree, PopSelPath, true, elem.getOption());
		String[] rtn = hgDlg.Show(data);
		if (rtn != null) {
			PopTree.chgHGrp(PopSelPath, rtn[0], rtn[1], hgDlg.getRetHostModeOption());
			String sDiaCUNo = (String)RJLunGdata.m_LUNInstance.m_CUBox.getSelectedItem();
		    if (sDiaCUNo != null) {
		    	// The CU combo text is hex, so "1A" is parsed to 26 before the LDEV list is shown
		    	// again.
		    	RJLunGdata.m_LUNInstance.showLDEV((short)Integer.parseInt(sDiaCUNo, 16));
		    }
		}
		return;
	}

	/**
	 * Returns true only when the host group was actually deleted, so the caller can tell a
	 * confirmed delete from a cancel or a reserved-volume refusal.
	 */
	public static boolean jMenuItem5_proc(ActionEvent e) {
		boolean rtn = false;
		int rtnInt1 = 0;
		// The reserved-volume check runs before the confirmation, so a refusal returns false
		// without any prompt.
		if (!RJLunGdata.chkReservedVolume(RJLunGdata.m_currentHost.getLUArray(), true)) {
			return rtn;
		}
		String msg = "\n\n" + RJLunGdata.GDD_PORTCHAR + ":" + getPStr() + "\n" + 
		RJLunGdata.GDD_HOSTCHAR + ":" + getHStr() + "\n";
		if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1110, 9060, msg, "OK_CANCEL_OPTION");
		if (rtnInt1 == 0) {
		    //　コピーホストが削除ホストと同じ場合、コピー情報はクリア
		    RJLunHostElement hostElm = (RJLunHostElement)((RJaTreeNode)PopSelPath.getLastPathComponent()).getUserObject();
		    // Clearing m_CopyHost and setting m_CopyPortId to -1 makes jMenuItemPt_proc return at
		    // once instead of pasting a deleted group.
		    if (RJLunGdata.m_CopyHost != null) {
		        if ((hostElm.getPortNo() == RJLunGdata.m_CopyHost.getPortNo()) && (hostElm.getHostGroupNo() == RJLunGdata.m_CopyHost.getHostGroupNo())) {
		            RJLunGdata.m_CopyHost = null;
		            RJLunGdata.m_CopyPortId = -1;
		        }
		    }
		    // ClearPath drops the LU path copy buffer when it belongs to the current port and host
		    // group; it runs before delHGrp.
		    ClearPath();
			PopTree.delHGrp(PopSelPath);
			rtn = true;
		}
		return rtn;
	}

	public static void jMenuItem6_proc(ActionEvent e) {
		// The WWN dialog opens only when chkMaxWWN accepts the selected path; after a dialog
		// result, chkSecOFF must also pass before addNewWWN runs.
		if (PopTree.chkMaxWWN(PopSelPath)) {
			String[] rtn = new RJLunWWNDlg(TopFrame, PopTree).Show();
			if ((rtn != null)&&(RJLunGdata.m_LUNInstance.chkSecOFF()))	{
				PopTree.addNewWWN(PopSelPath, rtn[0], rtn[1]);
			}
		}
		return;
	}

	public static void jMenuItem7_proc(ActionEvent e) {
		String[] data = new String[2];
		RJLunElement elem = (RJLunElement)((RJaTreeNode)PopTree.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
		// The node name is split the same way as in getWStr; a bare WWN gets an empty nickname so
		// data always holds nickname then WWN.
		String[] wArray = RJComUty.tknget(((RJLunWWNElement)elem).getName(), new String("()"));
		if (wArray.length == 1) {
			data[0] = "";
			data[1] = wArray[0];
		} else {
			data[0] = wArray[0];
			data[1] = wArray[1];
		}
		RJLunWWNDlg wwnDlg = new RJLunWWNDlg(TopFrame, PopTree, PopSelPath);
		String[] rtn = wwnDlg.Show(data, 0);
		if (rtn != null) {
			ArrayList trueList = wwnDlg.m_TrueWWNNodeList;
			// security switch state of every port that holds the WWN
			boolean secFlg = true;
			if (trueList != null) {
				for (int i = 0; i < trueList.size(); i++) {
					// Each entry of m_TrueWWNNodeList is a WWN node, so its parent's parent is the
					// port node (WWN under host group under port).
					RJaTreeNode portNode = (RJaTreeNode)((RJaTreeNode)trueList.get(i)).getParent().getParent();
					if (!((RJLunPortElement)portNode.getUserObject()).isPortSecuritySwitch()) {
						secFlg = false;
						break;
					}
				}
			} else if (!RJLunGdata.m_currentPort.isPortSecuritySwitch()) {
				secFlg = false;
			}
			if (RJLunGdata.m_LUNInstance.chkSecOFF(secFlg)) {
				// rtn[2] equal to "false" changes only the clicked node; any other value applies
				// the same nickname and WWN to every node in m_TrueWWNNodeList.
				if ("false".equals(rtn[2])) {
					PopTree.chgWWN(PopSelPath, rtn[0], rtn[1]);
				} else {
					for (int i = 0; i < trueList.size(); i++) {
						TreePath nodePath = wwnDlg.getNodetoPath((RJaTreeNode)trueList.get(i));
						PopTree.chgWWN(nodePath, rtn[0], rtn[1]);
					}
					System.out.println("RetCode = true!!!");
				}
			}
		}
		return;
	}

	/**
	 * Confirms with port, host group, WWN and nickname, then deletes the selected WWN node,
	 * passing false to delWWN.
	 */
	public static void jMenuItem8_proc(ActionEvent e) {
		String msg = "\n\n" + RJLunGdata.GDD_PORTCHAR + ":" + getPStr() + "\n"
		+ RJLunGdata.GDD_HOSTCHAR + ":" + getHStr() + "\n"
		+ RJLunGdata.GDD_WWNCHAR + ":" + getWStr() + "\n"
		+ RJLunGdata.GDD_NAMECHAR + ":" + getNStr() + "\n";
		int rtnInt1 = 0;
		if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1110, 9061, msg, "OK_CANCEL_OPTION");
		if (rtnInt1 == 0) {
			PopTree.delWWN(PopSelPath, false);
		}
		return;
	}

	/**
	 * Uses the first selected LU row; the LDEV must pass the reserved-volume check before the
	 * prompt is shown.
	 */
	public static void jMenuItem9_proc(ActionEvent e) {
		RJLunLUTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLUTablePanel();
		RJaTableDataModel tblMdl = tbMrg.getDataModel();
		RJLunLUElement luElm = (RJLunLUElement)tblMdl.getRow(tblMdl.getSelectedRows()[0]).get("LUN");
		String msg = "\n\nLUN " + luElm.getName() + "\n" + "LDKC:CU:LDEV " + luElm.getLDEVDispData(luElm.getLDEVInfoDetail()) + "\n";
		int rtnInt1 = 0;
		if (!RJLunGdata.chkReservedVolume(luElm.getLDEVGuardStatus(), true)) {
			return;
		}
		if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, 9013, msg, "OK_CANCEL_OPTION");
		if (rtnInt1 == 0) {
			// The element flags are set first, and the request to DC carries the getBeforCmdDev
			// and getBeforCmdDevSec values of the element.
			luElm.setCmdDev(true);
			luElm.setModify(true);
			RJLunGdata.DC.setComDev(luElm.getLDKC(), luElm.getCU(), luElm.getLDEV(), luElm.getBeforCmdDev(), luElm.getBeforCmdDevSec());
			tbMrg.refresh();
		}
		return;
	}

	/**
	 * Releases the command-device setting of the first selected LU row; the prompt text depends on
	 * whether the security flag is on.
	 */
	public static void jMenuItem10_proc(ActionEvent e) {
		RJLunLUTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLUTablePanel();
		RJaTableDataModel tblMdl = tbMrg.getDataModel();
		RJLunLUElement luElm = (RJLunLUElement)tblMdl.getRow(tblMdl.getSelectedRows()[0]).get("LUN");
		String msg = "\n\nLUN " + luElm.getName() + "\n" + "LDKC:CU:LDEV " + luElm.getLDEVDispData(luElm.getLDEVInfoDetail()) + "\n";
		int rtnInt1 = 0;
		if (!RJLunGdata.chkReservedVolume(luElm.getLDEVGuardStatus(), true)) {
			return;
		}
		int id;
		if (luElm.isCmdDevSec()) {
			id = 9019;
		} else {
			id = 9014;
		}
		if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, id, msg, "OK_CANCEL_OPTION");
		if (rtnInt1 == 0) {
			// Both the command-device flag and its security flag are cleared, because the security
			// flag only has meaning on a command device.
			luElm.setCmdDev(false);
			luElm.setCmdDevSec(false);
			luElm.setModify(true);
			RJLunGdata.DC.releaseComDev(luElm.getLDKC(), luElm.getCU(), luElm.getLDEV(), luElm.getBeforCmdDev(), luElm.getBeforCmdDevSec());
			tbMrg.refresh();
		}
		return;
	}

	/**
	 * Sets the security flag of the command device; DC.setComDevSec receives 1 here and 0 in
	 * jMenuItem12_proc.
	 */
	public static void jMenuItem11_proc(ActionEvent e) {
		RJLunLUTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLUTablePanel();
		RJaTableDataModel tblMdl = tbMrg.getDataModel();
		RJLunLUElement luElm = (RJLunLUElement)tblMdl.getRow(tblMdl.getSelectedRows()[0]).get("LUN");
		String msg = "\n\nLUN " + luElm.getName() + "\n" + "LDKC:CU:LDEV " + luElm.getLDEVDispData(luElm.getLDEVInfoDetail()) + "\n";
		int rtnInt1 = 0;
		if (!RJLunGdata.chkReservedVolume(luElm.getLDEVGuardStatus(), true)) {
			return;
		}
		if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, 9017, msg, "OK_CANCEL_OPTION");
		if (rtnInt1 == 0) {
			luElm.setCmdDevSec(true);
			luElm.setModify(true);
			RJLunGdata.DC.setComDevSec(luElm.getLDKC(), luElm.getCU(), luElm.getLDEV(), (byte) 1, luElm.getBeforCmdDev(), luElm.getBeforCmdDevSec());
			tbMrg.refresh();
		}
		return;
	}

	/**
	 * Clears the security flag of the command device, leaving the command-device flag itself as it
	 * is.
	 */
	public static void jMenuItem12_proc(ActionEvent e) {
		RJLunLUTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLUTablePanel();
		RJaTableDataModel tblMdl = tbMrg.getDataModel();
		RJLunLUElement luElm = (RJLunLUElement)tblMdl.getRow(tblMdl.getSelectedRows()[0]).get("LUN");
		String msg = "\n\nLUN " + luElm.getName() + "\n" + "LDKC:CU:LDEV " + luElm.getLDEVDispData(luElm.getLDEVInfoDetail()) + "\n";
		int rtnInt1 = 0;
		if (!RJLunGdata.chkReservedVolume(luElm.getLDEVGuardStatus(), true)) {
			return;
		}
		if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, 9012, msg, "OK_CANCEL_OPTION");
		if (rtnInt1 == 0) {
			luElm.setCmdDevSec(false);
			luElm.setModify(true);
			RJLunGdata.DC.setComDevSec(luElm.getLDKC(), luElm.getCU(), luElm.getLDEV(), (byte) 0, luElm.getBeforCmdDev(), luElm.getBeforCmdDevSec());
			tbMrg.refresh();
		}
		return;
	}

	/**
	 * Releases the LU paths of the selected rows after checking each LDEV and confirming in the
	 * path dialog.
	 */
	public static void jMenuItem13_proc(ActionEvent e) {
		boolean flg = true;
		int[] rows = PopTableModel.getSelectedRows();
		// With fewer than two rows selected, only the right-clicked row is released, even if
		// another single row is highlighted.
		if (rows.length < 2) {
			rows = new int[1];
			rows[0] = PopSelRow;
		}
		int[] selpl = RJLunGdata.np_chk(rows, 1);
		if (selpl.length > 0) {
			if (!hModeFlg) {
				for (int i = 0; i < selpl.length; i++) {
					// Any reserved volume among the rows returned by np_chk stops the whole
					// release before the dialog is shown.
					if (!RJLunGdata.chkReservedVolume(((RJLunLUElement)RJLunGdata.m_LUNInstance.getLUTablePanel().getDataModel().getRow(selpl[i]).get("LUN")).getLDEVGuardStatus(), true)) {
						return;
					}
				}
				RJLunGdata.setPDdata(RJLunGdata.m_currentPort, selpl, null, selpl);
				flg = new RJLunPDlg(TopFrame).Show(1);
			}
			if (flg) {
				RJLunGdata.m_LUNInstance.getLUTablePanel().releaseLUPath(selpl);
				
				// drop released paths from the path copy buffer of the same host group
                if (RJLunGdata.m_PathCopyHost != null)  {
                    if (RJLunGdata.m_PathCopyHost.getPortElement().getPortNo() 
                            == RJLunGdata.m_currentPort.getPortNo()) {
                        if (RJLunGdata.m_currentHost.getHostGroupNo()
                                == RJLunGdata.m_PathCopyHost.getHostGroupNo()) {
                            for (int i=0; i<selpl.length; i++) {
                                
                                short lunNo = ((RJLunLUElement)(PopTableModel.getValueAt(selpl[i], "LUN"))).getLUN();

                                for (int j=0; j<RJLunGdata.m_PathCopyInf.size(); j++) {
                                    if (((RJLunLUElement)RJLunGdata.m_PathCopyInf.get(j)).getLUN() == lunNo) {
                                        RJLunGdata.m_PathCopyInf.remove(j);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
			}
		}
		return;
	}

	/**
	 * Shows the alternate paths of the first selected row's LDEV, reading the LDKC, CU, LDEV and
	 * volume type from either an LU row or an LDEV row.
	 */
	public static void jMenuItem14_proc(ActionEvent e) {

		short ldkc = 0;
		short cu = 0;
		short ldev = 0;

		byte volumeType = 0;
		Robj_interface_RJiLDEVInfoDetail ldevInf = null;
		RJLunLUElement luElm = null;
		RJLunLDEVElement ldevElm = null;

		try {
			int[] rows = PopTableModel.getSelectedRows();
			if (rows.length > 0) {
				// For an LU row the LU element and its LDEV element both go to the dialog; for an
				// LDEV row luElm stays null.
				if (PopTableModel instanceof RJLunLUTableModel) {
					luElm = (RJLunLUElement) PopTableModel.getValueAt(rows[0], "LUN");
					ldkc = luElm.getLDKC();
					cu = luElm.getCU();
					ldev = luElm.getLDEV();
					volumeType = luElm.getVolumeType();
					ldevInf = luElm.getLDEVInfoDetail();
					ldevElm = luElm.getLDEVElement();
				} else if (PopTableModel instanceof RJLunLDEVTableModel) {
					ldevElm = (RJLunLDEVElement) PopTableModel.getValueAt(rows[0], "LDEV");
					ldkc = ldevElm.getLDKC();
					cu = ldevElm.getCU();
					ldev = ldevElm.getLDEV();
					volumeType = ldevElm.getVolumeType();
					ldevInf = ldevElm.getLDEVInfoDetail();
				}
				RJLunAlternateDlg dlg = new RJLunAlternateDlg(TopFrame, RJLunGdata.supplier, ldevInf);
				dlg.setTableData(RJLunGdata.supplier.getLUPathIndex(ldkc, cu, ldev), volumeType, ldevInf, luElm, ldevElm);
				dlg.Show();
			}
		} catch (RJDataException ex) {

		}

	}

	/**
	 * Looks up the scattered parity-group info of the first selected LDEV row by its getFB4 and
	 * getPG values and shows it.
	 */
	public static void jMenuItem15_proc(ActionEvent e) {
		RJLunLDEVTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLDEVTablePanel();
		RJaTableDataModel tblMdl = tbMrg.getDataModel();
		int[] rows = tblMdl.getSelectedRows();

		RJLunLDEVElement ldevElm = (RJLunLDEVElement) tblMdl.getRow(rows[0]).get("LDEV");
		DKCgetScatteredPGInfo scatteredPGInfo = RJLunGdata.supplier.getScatteredPGInfo(ldevElm.getFB4(), ldevElm.getPG());
		new RJComPGDisplay(TopFrame, RJLunGdata.DC, scatteredPGInfo).Show();

		return;
	}

	/**
	 * Shows the path dialog in mode 0 and returns its result; in hModeFlg mode it returns true
	 * without a dialog.
	 */
	public static boolean pDlgShow() {
		boolean rtn = true;
		if(!hModeFlg){
			RJLunPDlg pDlg = new RJLunPDlg(TopFrame);
			rtn = pDlg.Show(0);
		}
		return rtn;
	}

		public static void jMenuItemCp_proc(ActionEvent e) {
		    
		    TreePath treePath = null;
		    
	        if (treePath != null) {
	            RJLunHostElement lun_elem = (RJLunHostElement)((RJaTreeNode)treePath.getLastPathComponent()).getUserObject();
	            
	            RJLunPortElement lun_elemPort = lun_elem.getPortElement();
	            
	            if ((lun_elemPort != null) && (RJLunGdata.m_currentPort != null) && (lun_elem != null) && (RJLunGdata.m_CopyHost != null)) {
                    if ((lun_elemPort.getPortNo() == RJLunGdata.m_currentPort.getPortNo()) || (lun_elem.getHostGroupNo() == 0)){
                        RJLunGdata.m_CopyHost.setCopy(false);
                    }
	            }
	        }
	        
	        // Only one host group carries the copy mark: the previous one is unmarked before the
	        // current host and its port number become the new copy source.
	        if (RJLunGdata.m_CopyHost != null) {
	            RJLunGdata.m_CopyHost.setCopy(false);
	        }
	        RJLunGdata.m_CopyHost = RJLunGdata.m_currentHost;
	        RJLunGdata.m_CopyPortId = RJLunGdata.m_currentPort.getPortNo();
		    
	        // The copy mark is set on the node under PopSelPath, and the tree is redrawn so it
	        // shows.
	        RJLunHostElement lun_elem = (RJLunHostElement)((RJaTreeNode)PopSelPath.getLastPathComponent()).getUserObject();
	        lun_elem.setCopy(true);
	        
            RJLunGdata.m_LUNInstance.getTreePanel().refresh();

		}
		
		/**
		 * Pastes the copied host group with its WWNs and LU paths under the selected port.
		 */
		public static void jMenuItemPt_proc(ActionEvent e) {

	        // Without a copied host group, or after the copy was invalidated by a delete, paste
	        // does nothing.
	        if (RJLunGdata.m_CopyHost == null) {
	            return;
	        }
	        if (RJLunGdata.m_CopyPortId< 0) {
	            return;
	        }
	        
            String nick = RJLunGdata.m_CopyHost.getNickName();
            
            int wLun = RJLunGdata.m_CopyHost.getHostGroupNo();
            
            // A nonzero code from chkNickWWN is used as the message number, and nothing is pasted.
            int rtnInt = RJLunGdata.chkNickWWN(PopTree, PopSelPath, nick);
            if (rtnInt != 0) {
                RJLunGdata.MsgBox(1110, rtnInt);
                return;
            }
            ArrayList wwnArray = RJLunGdata.m_CopyHost.getWWNArray();
            int numd = wwnArray.size();
            // Each copied WWN must be unique under the target; the first conflict shows its code,
            // leaves the loop and makes the check below return.
            for (int ii=0; ii<numd; ii++) {
                RJLunWWNElement wElm = (RJLunWWNElement)wwnArray.get(ii);
                String newesc = wElm.getWWNNickName();
                String newwwn = RJComUty.btos(wElm.getWWN());
                rtnInt = RJLunGdata.unqChkWWN(PopTree, newwwn, newesc, PopSelPath);
                if (rtnInt != 0) {
                    RJLunGdata.MsgBox(1110, rtnInt);
                    break;
                }
            }
            if (rtnInt != 0) {
                return;
            }
            // remaining path count of the port
            int rem = 2048 - RJLunGdata.m_currentPort.getPathCount();
            short remCopy = RJLunGdata.m_CopyHost.getPathCount() ;
            // For example, with 2000 paths on the port and 60 in the copied group, 48 remain and
            // 48 - 60 is negative, so the paste is refused.
            if ((rem - remCopy) < 0) {
                RJLunGdata.MsgBox(1010, 5042);
                return;
            }
            // Reserved volumes, the SLPR check and chkSecOFF must all pass, in this order, before
            // anything is created.
            if (!RJLunGdata.chkReservedVolume(RJLunGdata.m_CopyHost.getPathArray(), true)) {
                return;
            }
            if (!chkSLPRPath(RJLunGdata.m_CopyHost.getPathArray())) {
                return;
            }
            if (!RJLunGdata.m_LUNInstance.chkSecOFF()) {
                return;
            }

            String stmod = RJLunGdata.hModeCnv(RJLunGdata.m_CopyHost.getHostMode());
            // The host mode text is cut before "(" and one more character, so "ABC (x)" becomes
            // "ABC"; a text without "(" is used whole.
            int indxStMod = stmod.indexOf("(");
            if (indxStMod >= 0) {
                stmod = stmod.substring(0, indxStMod - 1);
            }
            RJLunHostElement ne = PopTree.addNewHGrp(nick, stmod, RJLunGdata.m_CopyHost.getOption());
            // the new host group is the last child of the port
            TreePath[] hpArr = PopTree.getChild(PopSelPath);
            // WWNs are added under the last child of the port, which is the group addNewHGrp just
            // created.
            if (numd > 0) {
                TreePath ChldP = hpArr[hpArr.length - 1];
                for (int ii=0; ii<numd; ii++) {
                    RJLunWWNElement wElm = (RJLunWWNElement)wwnArray.get(ii);
                    String newesc = wElm.getWWNNickName();
                    PopTree.addNewWWN(ChldP, RJComUty.btos(wElm.getWWN()), newesc);
                }
            }
            
            // The first remCopy entries of the copied path array are re-created under the new
            // group; setHostElement points the LU table at that group before each addLUPath.
            if (remCopy > 0) {
                ArrayList pathChk = RJLunGdata.m_CopyHost.getPathArray();
                for (int ii=0; ii<remCopy; ii++) {
                    RJLunLUElement lunElm = (RJLunLUElement)pathChk.get(ii);
                    
                    RJLunLDEVElement ldevElm = lunElm.getLDEVElement();
                    RJLunLUTablePanel lupnl = RJLunGdata.m_LUNInstance.getLUTablePanel();
                    lupnl.setHostElement(ne);
                    lupnl.addLUPath(ldevElm, lunElm.getLUN(), RJLunGdata.m_currentPort.getPortNo(), ne.getHostGroupNo());
                }
            }
            
		    return;
		}
		
		public static void jMenuItemDelWWN_proc(ActionEvent e) {
	        RJaTableDataModel tModel = RJLunGdata.m_LUNInstance.getWWNTablePanel().getDataModel();         
	        int[] seldWRow = tModel.getSelectedRows();
	        RJLunWWNElement wElm = null; 
	        // getPortInf takes the port combo index minus one, so combo index 3 reads port entry
	        // 2.
	        int sPortIdx = RJLunGdata.m_LUNInstance.m_PortBox.getSelectedIndex();
	        Robj_interface_RJiPortInfoDetail pdet = RJLunGdata.getPortInf(sPortIdx - 1);
	        
	        // Each selected WWN row is removed through DC and also passed with its port to
	        // setPossessionWWN, using the WWN bytes converted to text.
	        for (int i = 0;i < seldWRow.length;i++ ) {
	            wElm = (RJLunWWNElement)tModel.getRow(seldWRow[i]).get("WWN");
	            RJLunGdata.DC.delPossessionWWN(pdet.getSPort(), wElm.getWWN());
	            RJLunGdata.setPossessionWWN(pdet.getSPort(), RJComUty.btos(wElm.getWWN()));
	        }
			// redisplay the WWN table of the selected port
			RJLunGdata.m_LUNInstance.showWWN(0);
			RJLunGdata.m_LUNInstance.showWWN(sPortIdx);
	        
		}

	/**
	 * Confirms, then clears the host group under PopSelPath; unlike most handlers it prompts even
	 * in hModeFlg mode.
	 */
	public static void clearHostGroup(ActionEvent e) {
		if (!RJLunGdata.chkReservedVolume(RJLunGdata.m_currentHost.getLUArray(), true)) {
			return;
		}
		String msg = "\n\n" + RJLunGdata.GDD_PORTCHAR + ":" + getPStr() + "\n"
			+ RJLunGdata.GDD_HOSTCHAR + ":" + getHStr() + "\n";
		if (RJLunGdata.MsgBox(1110, 9080, msg, "OK_CANCEL_OPTION") == 0) {
			PopTree.clearHostGrp(PopSelPath);
		}
	}
		
		public static void jMenuItemPathCopy_proc(ActionEvent e) {
			System.out.println("jMenuItemPathCopy_proc");
			CopyPath();
		}
		/**
		 * Every copied LUN is looked up in the source host's LU array and checked before PastePath
		 * runs, so one bad volume stops the whole paste.
		 */
		public static void jMenuItemPathPaste_proc(ActionEvent e) {
		    System.out.println("jMenuItemPathPaste_proc");
		    ArrayList Path_clm =  RJLunGdata.m_PathCopyHost.getLUArray();
		    RJLunLUElement lelm = null;
		    for (int i=0; i< RJLunGdata.m_PathCopyInf.size(); i++) {
		        lelm = getLUNtoDataPathInf(Path_clm,  ((RJLunLUElement) RJLunGdata.m_PathCopyInf.get(i)).getLUN());
		        if (!RJLunGdata.chkReservedVolume(lelm.getLDEVGuardStatus(), true)) {
		            return;
		        }

		        // When the current host group's host mode is 76, each volume must also pass
		        // chkUVMVolume.
		        if (RJLunGdata.m_currentHost.getHostMode()== 76 && !RJLunGdata.chkUVMVolume(lelm.getEmulationType(),lelm.getVolumeFlg(), true)) {
		            return;
		        }
		    }
            if (!chkSLPRPath(RJLunGdata.m_PathCopyInf)) {
                return;
            }
			PastePath();
		}
		
		/**
		 * Makes the current host group the path copy source, unmarks the previous buffer, and
		 * fills a new buffer with the selected LU rows.
		 */
		public static void CopyPath() {
		    RJLunGdata.m_PathCopyHost = RJLunGdata.m_currentHost;
		    int[] SelCLun = PopTableModel.getSelectedRows();
		    if (RJLunGdata.m_PathCopyInf != null) {
		        Iterator it = RJLunGdata.m_PathCopyInf.iterator();
		        while (it.hasNext()) {
		            ((RJLunLUElement)it.next()).setCopy(false);
		        }
		    }
		    RJLunGdata.m_PathCopyInf = new ArrayList();		   
		    for (int i =0;i< SelCLun.length;i++) {
		        RJLunLUElement luElm = (RJLunLUElement)((RJLunLUTableModel)PopTableModel).getRow(SelCLun[i]).get("LUN");
		        // Rows without an LDEV element have no path to copy, so they are neither buffered
		        // nor marked.
		        if (luElm.getLDEVElement() != null) {
		            RJLunGdata.m_PathCopyInf.add(luElm);
		            luElm.setCopy(true);
		        }
		    }
		    RJLunGdata.m_LUNInstance.getLUTablePanel().refresh();

		}
		
		public static void PastePath() {
			if (RJLunGdata.m_PathCopyHost == null) return;

			RJLunLUTablePanel lupnl = RJLunGdata.m_LUNInstance.getLUTablePanel();
			ArrayList pathChk = RJLunGdata.m_PathCopyHost.getPathArray();
		    ArrayList myPath_clm =  RJLunGdata.m_currentHost.getPathArray();

		    // Both limits are checked before anything is added; for example RemLUNG 5 with 8
		    // copied paths gives -3 and stops with a message.
		    int remG = RJLunGdata.RemLUNG - RJLunGdata.m_PathCopyInf.size();
	        if (remG < 0) {
	            RJLunGdata.MsgBox(1010, 5041);
	            return ;
	        }
	        
			int rem = 2048 - RJLunGdata.m_currentPort.getPathCount() - RJLunGdata.m_PathCopyInf.size();
			if (rem < 0) {
				RJLunGdata.MsgBox(1010, 5042);
				return ;
			}
		    
		    RJLunLUElement lunElm = null;
		    RJLunLUElement myDevInfo = null;
		    RJLunLUElement myDevI = null;
		    // a LUN or LDEV that the current host group already has may not be pasted
	        Iterator it = RJLunGdata.m_PathCopyInf.iterator();
		    while (it.hasNext()) {
                lunElm = (RJLunLUElement)it.next();
                myDevInfo = getLUNtoDataPathInf(pathChk, lunElm.getLUN());
                for (int ii=0; ii<myPath_clm.size(); ii++) {
                    myDevI = (RJLunLUElement)myPath_clm.get(ii);
                    if (myDevInfo != null) {
                        if (lunElm.getLUN() == myDevI.getLUN()){
                            RJLunGdata.MsgBox(1010, 5070);
                            return;
                        } else {
                            if (compCULDEV(myDevInfo,myDevI)) {
                                RJLunGdata.MsgBox(1010, 5070);
                                return;
                            }
                        }
                    }
                }
            }
		    
			// A host group number above 0 needs chkSecOFF to pass before pasting; group 0 pastes
			// without that check.
			if (RJLunGdata.m_currentHost.getHostGroupNo() > 0) {
				if (RJLunGdata.m_LUNInstance.chkSecOFF()) {
				    for (int i=0; i< RJLunGdata.m_PathCopyInf.size(); i++) {
					    RJLunLUElement lp = getLUNtoDataPathInf(pathChk,  ((RJLunLUElement) RJLunGdata.m_PathCopyInf.get(i)).getLUN());
					    if (lp !=  null) lupnl.addLUPath(lp.getLDEVElement(), lp.getLUN(), RJLunGdata.m_currentPort.getPortNo(), RJLunGdata.m_currentHost.getHostGroupNo());
				    }
					// The LDEV list is rebuilt for the hex CU in the combo between saveFocus and
					// loadFocus, so the focused row survives the redraw.
					String sDiaCUNo = (String)RJLunGdata.m_LUNInstance.m_CUBox.getSelectedItem();
					if (sDiaCUNo != null) {
				        int iCUNo = Integer.parseInt(sDiaCUNo, 16);
						RJLunGdata.saveFocus();
						RJLunGdata.m_LUNInstance.showLDEV((short)(iCUNo));
						RJLunGdata.loadFocus();
					}
			        // The remaining counts computed before the paste are stored and written to the
			        // two labels.
			        RJLunGdata.RemLUNP = rem;
			        RJLunGdata.RemLUNG = remG;
			        RJLunGdata.m_pathL2.setText(RJLunGdata.GD_REMP + RJLunGdata.RemLUNP);
			        RJLunGdata.m_pathL3.setText(RJLunGdata.GD_REMG + RJLunGdata.RemLUNG);
		        }
			} else {
			    for (int i=0; i< RJLunGdata.m_PathCopyInf.size(); i++) {
			        RJLunLUElement lp = getLUNtoDataPathInf(pathChk,  ((RJLunLUElement) RJLunGdata.m_PathCopyInf.get(i)).getLUN());
                    if (lp != null) {
                        lupnl.addLUPath(lp.getLDEVElement(), lp.getLUN(), RJLunGdata.m_currentPort.getPortNo(), RJLunGdata.m_currentHost.getHostGroupNo());
                    }
			    }
			    String sDiaCUNo = (String)RJLunGdata.m_LUNInstance.m_CUBox.getSelectedItem();
                if (sDiaCUNo != null) {
                    int iCUNo = Integer.parseInt(sDiaCUNo, 16);
                    RJLunGdata.saveFocus();
                    RJLunGdata.m_LUNInstance.showLDEV((short)(iCUNo));
                    RJLunGdata.loadFocus();
                }
                RJLunGdata.RemLUNP = rem;
                RJLunGdata.RemLUNG = remG;
                RJLunGdata.m_pathL2.setText(RJLunGdata.GD_REMP + RJLunGdata.RemLUNP);
                RJLunGdata.m_pathL3.setText(RJLunGdata.GD_REMG + RJLunGdata.RemLUNG);
			}
			
		}
		
		/**
		 * Returns the first element of srcAl with the given LUN, or null when none matches.
		 */
		private static RJLunLUElement getLUNtoDataPathInf(ArrayList srcAl, int lun) {
			RJLunLUElement lelm = null;
			RJLunLUElement sel = null;
			for (int i=0; i< srcAl.size(); i++) {
				lelm = (RJLunLUElement)srcAl.get(i);
				if (lelm.getLUN() == lun) {
					sel = lelm;
					break;
				}
			}
			
			return sel;
		}
		
		/**
		 * True only when LDKC, CU and LDEV are all equal, meaning both elements refer to the same
		 * volume.
		 */
		private static boolean compCULDEV(RJLunLUElement lunElmA, RJLunLUElement lunElmB) {
		    boolean rtn = false;
		    
		    if (lunElmA.getLDKC() == lunElmB.getLDKC()) {
		        if (lunElmA.getCU() == lunElmB.getCU()) {
		            if (lunElmA.getLDEV() == lunElmB.getLDEV()) {
		                rtn = true;
		            }
		        }
		    }
		    return rtn;
		}
	
		/**
		 * Empties the path copy buffer only when it was taken from the current port and host
		 * group.
		 */
		public static void ClearPath() {
			if (RJLunGdata.m_PathCopyHost == null) return;			
			if ((RJLunGdata.m_PathCopyHost.getPortElement().getPortNo() == RJLunGdata.m_currentPort.getPortNo())
					&&((RJLunGdata.m_currentHost.getHostGroupNo() == RJLunGdata.m_PathCopyHost.getHostGroupNo()))) {
				RJLunGdata.m_PathCopyHost = null;
				RJLunGdata.m_PathCopyInf = new ArrayList();				
			}
		}

/**
 * LDEV-table counterpart of jMenuItem9_proc; it uses the LDEV element's name in the prompt and
 * makes no reserved-volume check.
 */
public static void jMenuItemComDevON_proc(ActionEvent e) {
		RJLunLDEVTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLDEVTablePanel();
		RJaTableDataModel tblMdl = tbMrg.getDataModel();
		int[] rows = tblMdl.getSelectedRows();
	
		RJLunLDEVElement ldevElm = (RJLunLDEVElement)tblMdl.getRow(rows[0]).get("LDEV");
		
        String msg = "\n\nLDKC:CU:LDEV " + ldevElm.getName() + "\n";
        int rtnInt1 = 0;
        if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, 9013, msg, "OK_CANCEL_OPTION");
        if (rtnInt1 == 0) {        	
        	ldevElm.setCmdDev(true);        	
        	ldevElm.setModify(true);
        	RJLunGdata.DC.setComDev(ldevElm.getLDKC(), ldevElm.getCU(), ldevElm.getLDEV(), ldevElm.getBeforCmdDev(), ldevElm.getBeforCmdDevSec());
        	tbMrg.refresh();
        }

		return;
	}
/**
 * LDEV-table counterpart of jMenuItem10_proc, choosing the prompt from the security flag and
 * clearing both flags.
 */
public static void jMenuItemComDevOFF_proc(ActionEvent e) {
	RJLunLDEVTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLDEVTablePanel();
	RJaTableDataModel tblMdl = tbMrg.getDataModel();
	int[] rows = tblMdl.getSelectedRows();
	
	RJLunLDEVElement ldevElm = (RJLunLDEVElement)tblMdl.getRow(rows[0]).get("LDEV");
	
    String msg = "\n\nLDKC:CU:LDEV " + ldevElm.getName() + "\n";
    int rtnInt1 = 0;
    int id = 9014;
    if (ldevElm.isCmdDevSec()) id = 9019;
    if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, id, msg, "OK_CANCEL_OPTION");
    if (rtnInt1 == 0) {
    	ldevElm.setCmdDev(false);
    	ldevElm.setCmdDevSec(false);
    	ldevElm.setModify(true);
    	RJLunGdata.DC.releaseComDev(ldevElm.getLDKC(), ldevElm.getCU(), ldevElm.getLDEV(), ldevElm.getBeforCmdDev(), ldevElm.getBeforCmdDevSec());
    	tbMrg.refresh();
    }

	return;
}
		/**
		 * LDEV-table counterpart of jMenuItem11_proc, sending 1 to setComDevSec.
		 */
		public static void jMenuItemComDevSecON_proc(ActionEvent e) {
			RJLunLDEVTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLDEVTablePanel();
			RJaTableDataModel tblMdl = tbMrg.getDataModel();
			int[] rows = tblMdl.getSelectedRows();
		
			RJLunLDEVElement ldevElm = (RJLunLDEVElement)tblMdl.getRow(rows[0]).get("LDEV");
			
	        String msg = "\n\nLDKC:CU:LDEV " + ldevElm.getName() + "\n";
	        int rtnInt1 = 0;
	        if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, 9017, msg, "OK_CANCEL_OPTION");
	        if (rtnInt1 == 0) {        	
	        	ldevElm.setCmdDevSec(true);        	
	        	ldevElm.setModify(true);
	        	RJLunGdata.DC.setComDevSec(ldevElm.getLDKC(), ldevElm.getCU(), ldevElm.getLDEV(), (byte) 1, ldevElm.getBeforCmdDev(), ldevElm.getBeforCmdDevSec());
	        	tbMrg.refresh();
	        }

			return;
		}
		/**
		 * LDEV-table counterpart of jMenuItem12_proc, sending 0 to setComDevSec.
		 */
		public static void jMenuItemComDevSecOFF_proc(ActionEvent e) {
			RJLunLDEVTablePanel tbMrg = RJLunGdata.m_LUNInstance.getLDEVTablePanel();
			RJaTableDataModel tblMdl = tbMrg.getDataModel();
			int[] rows = tblMdl.getSelectedRows();
			
			RJLunLDEVElement ldevElm = (RJLunLDEVElement)tblMdl.getRow(rows[0]).get("LDEV");
			
		    String msg = "\n\nLDKC:CU:LDEV " + ldevElm.getName() + "\n";
		    int rtnInt1 = 0;
		    if (!hModeFlg) rtnInt1 = RJLunGdata.MsgBox(1010, 9012, msg, "OK_CANCEL_OPTION");
		    if (rtnInt1 == 0) {
		    	ldevElm.setCmdDevSec(false);
		    	ldevElm.setModify(true);
		    	RJLunGdata.DC.setComDevSec(ldevElm.getLDKC(), ldevElm.getCU(), ldevElm.getLDEV(), (byte) 0, ldevElm.getBeforCmdDev(), ldevElm.getBeforCmdDevSec());
		    	tbMrg.refresh();
		    }
		    return;
		}

/**
 * Checks that every LDEV in the list belongs to the SLPR of the current port.
 * @param path LDEV or LU elements
 * @return false if the user cancelled the SLPR warning
 */
	public static boolean chkSLPRPath(List path) {
	    RJDataMsg msg = null;
        boolean rtn = true;
        RJLunElement elm = null;
        RJLunLDEVElement dev = null;
        
        // The loop stops at the first LDEV whose SLPR differs, so the warning is shown at most
        // once whatever the list size.
        for (int i = 0;i< path.size();i++) {
            elm = (RJLunElement)path.get(i);
            if (elm instanceof RJLunLDEVElement) { 
                dev = (RJLunLDEVElement)elm;
            } else if (elm instanceof RJLunLUElement) {	
                dev = ((RJLunLUElement)elm).getLDEVElement();
            }    
            if (dev.getSLPR() != RJLunGdata.m_currentPort.getSLPR()) {
                msg = RJLunGdata.getMsgClass(1010, 59049);
                if (!RJComUty.SetMsg(TopFrame, msg)) { 
                    rtn = false; 
                } 
                break;
            }
        } 
        
	    return rtn;
	}

/**
 * Checks that the SLPR matches the SLPR of the current port.
 * @param slpr SLPR number
 * @return false if the user cancelled the SLPR warning
 */
	public boolean chkSLPRPath(short slpr) {
	    RJDataMsg msg = null;
		boolean rtn = true;
		
		if (slpr != RJLunGdata.m_currentPort.getSLPR()) {
			msg = RJLunGdata.getMsgClass(1010, 59049);
			if (!RJComUty.SetMsg(TopFrame, msg)) { 
				rtn = false; 
			} 
		} 
		return rtn;
	}

	/**
	 * Opens the UUID dialog for the LU rows returned by np_chk, using the same single-row fallback
	 * as jMenuItem13_proc, then refreshes the LU table.
	 */
	public static void jMenuItemSetUUID_proc(ActionEvent e) {
        int[] rows = PopTableModel.getSelectedRows();
        if (rows.length < 2) {
            rows = new int[1];
            rows[0] = PopSelRow;
        }
        
        int[] rows2Dim = RJLunGdata.np_chk(rows, 1);
        if(rows2Dim.length > 0) {
            // In hModeFlg mode no dialog is shown and nothing changes.
            if(!hModeFlg){
                ArrayList setList = new ArrayList();
                
                RJaTableDataModel dataModel = RJLunGdata.m_LUNInstance.getLUTablePanel().getDataModel();
                for (int i = 0; i < rows2Dim.length; i++) {
                    setList.add((RJLunLUElement)(dataModel.getRow(rows2Dim[i]).get("LUN")));
                }
                new RJLunUUIDDlg(TopFrame, RJLunGdata.supplier, setList).show();
                RJLunGdata.m_LUNInstance.getLUTablePanel().refresh();
            }
        }
    }
}
