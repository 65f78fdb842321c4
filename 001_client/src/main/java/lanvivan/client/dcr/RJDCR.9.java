package lanvivan.client.dcr;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

public class RJDCR extends RJcTabPanel  {

	long m_updCacheSize = 0L;
	long m_originChece = 0L;
	JComboBox m_CLPRcmb = new RJComCBox();
	Frame m_Topclass = null;
	RJComDnDTree m_DVTree = new RJComDnDTree();
	JTable m_DVTBL = new JTable();
	JRadioButton m_Bind = new JRadioButton();
	JRadioButton m_Prio = new JRadioButton();
	JRadioButton m_Yes = new JRadioButton();
	JRadioButton m_No = new JRadioButton();
	RJComTextField m_fromLBA = new RJComTextField((short) 2);
	RJComTextField m_toLBA = new RJComTextField((short) 2);
	RJComTextField m_fromCC = new RJComTextField((short) 2);
	RJComTextField m_fromHH = new RJComTextField((short) 2);
	RJComTextField m_toCC = new RJComTextField((short) 2);
	RJComTextField m_toHH = new RJComTextField((short) 2);
	JButton m_Release = new JButton();
	JButton m_Set = new JButton();
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox m_AreaChkBox = new JCheckBox();
	RJDataControl m_dc = null;
	RJDCRDataDCR m_DDCR = null;
	ArrayList m_DDCRS = null;
	RJDCRDataDCRLPRInf m_DDCRCLPR = null;
	boolean m_TreeFlg = true;
	ArrayList m_RlsInfList;
	boolean m_mode = false;
	boolean m_SetDoing = false;
	public int SEGMNT_BLKSIZE = 0;
	public int mltPli_Size = 0;

	private void Release_Single(){
		int[] i = m_DVTBL.getSelectedRows();
		if(i.length==0)return;

		//sort the DCR indexes of the selected rows
		int[] j = new int[i.length];
		for(int I_R=0; I_R<i.length; I_R++) {
			j[I_R] = ((RJDCRCellDat)m_DVTBL.getValueAt(i[I_R],0)).getDCRIndex();
		}
		// Sorting the DCR indexes lets the release loop go from the highest index down, so
		// removing an entry from m_DDCRS does not shift the positions of entries still waiting to
		// be released.
		Arrays.sort(j);

		//release from the highest index down
		for(int I_R=i.length-1; I_R>=0; I_R--) {
			 int s_val  = j[I_R] ;
			// -1 marks a selected row that has no DCR entry behind it, so it is skipped.
			if (s_val == -1) continue;

			// Every selected row is released against the LDEV of the one tree node that is
			// currently selected, not a node taken from the row.
			RJDCRTNode tNode = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();
			if (tNode == null) continue;

			tNode.getLDEVIdx();

			RJDCRDataLDEV dLdev = RJDCRgdata.getDCRDataLDEV(tNode.getLDKCIdx() , tNode.getCUIdx(), tNode.getLDEVIdx());
			int usei =  tNode.getLUSEIdx();
			// When the LDEV has LUSE members and the node points at one (index >= 0), the member
			// replaces the head LDEV for everything below.
			if (dLdev.getLUSEList().size() > 0 && usei >= 0){
				dLdev = (RJDCRDataLDEV)dLdev.getLUSEList().get(usei);
			}

			//Emulationmode open or mainFrame
			int eInt = RJComUty.getEMode(m_dc, dLdev.getEmulationPr());

			// Mode 0 means the emulation is neither open nor mainframe. A message is shown and the
			// whole release stops, leaving any rows released earlier in this loop already
			// released.
			if (eInt == 0 ){
				RJDataMsg rjmsg= getMsg(1, 7050);
				Object[] options = { "OK" };
				RJComDialog.show(this, rjmsg, 0, options,options[0]);
				this.endRequest(rjmsg.getErrorLevel());
				return;
			}

			int RelIndex = eInt;

			RJDCRDataDCRInf dcrInfo = (RJDCRDataDCRInf)m_DDCRS.get(s_val);
			byte DCRMode = dcrInfo.getDCRMode();

			long setSize = 0;
			//オープン系
			if (RelIndex ==3){
				long i_slba  =  dcrInfo.getStartLBA();
				long i_elba =  dcrInfo.getEndLBA();

				putLog("[DCR]","[release]",new StringBuffer("-------------------- ").append(dLdev.getEmulation()).append(":").append(dLdev.getCU()).append(":").append(dLdev.getLDEV()).append(":").append(i_slba).toString(), 1);

				//bind get mlt size
				int i_mltSize = 1;

				if (dcrInfo.getDCRMode() == 0){
					// This is true for any RAID level string that does not start with "RAID1" on
					// an internal LDEV. RAID1 or external LDEVs use mltPli_Size instead, and the
					// multiplier applies only in DCR mode 0.
					if (dLdev.getRAIDLevel().indexOf("RAID1")!=0 && !dLdev.isExternal())i_mltSize = 3;
					else{
						i_mltSize = mltPli_Size;
					}
				}
				int mulSize = 0;

				if (dLdev.getEmulationPr().equals(RJDCRgdata.E_TYPE_OPENV)){
					// Integer division drops a partial segment. OPEN-V counts 512 blocks per
					// segment and other open types count 96. For example, LBA 0..1023 gives
					// 1024/512 = 2 segments.
					setSize = ((i_elba - i_slba + 1) / 512) ;
					mulSize = 512;
				}
				else{
					setSize = ((i_elba - i_slba + 1) / 96);
					mulSize = 96;
				}
				// Example: 2 segments * (512 * SEGMNT_BLKSIZE) * 3 gives 3072 * SEGMNT_BLKSIZE. If
				// SEGMNT_BLKSIZE is still 0, setSize is 0.
				setSize = setSize * (mulSize * SEGMNT_BLKSIZE) * i_mltSize;

				// The used count is read before and after the delete, and the difference (normally
				// negative) is passed on so the CLPR info tracks how many areas this LDEV lost.
				int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				RJDCRgdata.DelOpenDCR(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(),i_slba, i_elba,setSize);
				int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				m_DDCRCLPR.DelOpenDCR(getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_slba, i_elba, dLdev.getEmulationPr(),dLdev.isExternal()), (i_afterCount - i_beforeCount));
				// The pending cache size drops by the same amount the CLPR was told about. This
				// value is written back to the CLPR entry by Set_Release_CLPR.
				m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_slba, i_elba, dLdev.getEmulationPr(),dLdev.isExternal());
				RJDCRRlsInf rlsinf = new RJDCRRlsInf(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(), i_slba, i_elba, 0);
				// Each release is recorded with its range and a type flag (0 = open LBA, 1 =
				// mainframe track offset).
				m_RlsInfList.add(rlsinf);

			}else{
				int i_slbac =  dcrInfo.getStartCylinder();
				int i_slbah =  dcrInfo.getStartHeader();
				int i_elbac =  dcrInfo.getEndCylinder();
				int i_elbah =  dcrInfo.getEndHeader();

				//offsize
				int i_offStart = i_slbac * 15 + i_slbah;
				int i_offEnd = i_elbac * 15 + i_elbah;

			  long i_getSetSize = getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_offStart, i_offEnd, dLdev.getEmulationPr(),dLdev.isExternal());

				int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				// waitCtl() runs before the mainframe delete, unlike the open path.
				waitCtl();
			  // The size is narrowed to int here, so a value above Integer.MAX_VALUE would wrap.
			  RJDCRgdata.DelMFDCR(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(),i_slbac,i_slbah,i_elbac,i_elbah,(int)i_getSetSize);
				int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				m_DDCRCLPR.DelMFDCR(getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_offStart, i_offEnd, dLdev.getEmulationPr(),dLdev.isExternal()), (i_afterCount - i_beforeCount));
				m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_offStart, i_offEnd, dLdev.getEmulationPr(),dLdev.isExternal());
				RJDCRRlsInf rlsinf = new RJDCRRlsInf(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(), i_offStart, i_offEnd, 1);
				m_RlsInfList.add(rlsinf);

			}

		}
	}

	private void Release_Mlt(){
		RJDCRTNode tNode = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();
		if (tNode == null)return;

		tNode.getLDEVIdx();

		RJDCRDataLDEV dLdev = RJDCRgdata.getDCRDataLDEV(tNode.getLDKCIdx() , tNode.getCUIdx(), tNode.getLDEVIdx());
		int usei =  tNode.getLUSEIdx();
		if (dLdev.getLUSEList().size() > 0 && usei >= 0){
			dLdev = (RJDCRDataLDEV)dLdev.getLUSEList().get(usei);
		}

		boolean b_vmaInfo = RJDCRgdata.chkVMA(dLdev.getVolumeInfo());

		// The dialog edits data, and its make list decides which LDEVs are released after OK.
		int i_memNum = m_DDCRCLPR.getAveCount();
		RJDCRMltData data = new RJDCRMltData(i_memNum,m_DDCR,m_DataControl,dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(),m_DDCRCLPR);

		RJDCRMltMakeCUInf cuInf = new RJDCRMltMakeCUInf(dLdev.getCU(), dLdev.getLDKC());
		cuInf.addLDEVInf(new RJDCRMltMakeCULDEVInf(data.getLDKC(), data.getCU(), data.getLDEV(), 0L, 0L, 0L, dLdev.getEmulation(),dLdev.isExternal(),dLdev.getRAIDLevel()), 0L);
		data.setMakeData(cuInf);

		int i_sclpr = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());

		RJDCRMltRelDlg dlg = new RJDCRMltRelDlg(this.m_Topclass, data,i_sclpr, b_vmaInfo);
		dlg.show();

		if (!dlg.isOK())return;


		//start delete
		ArrayList list = data.getMakeList();

		// If no DCR area is set at all, there is nothing to release, so the method returns after
		// the dialog.
		if (m_DDCR.getDCRList().size() == 0)return;

		for (int I_R=0; I_R < list.size(); I_R++) {
			RJDCRMltMakeCUInf dOzc = (RJDCRMltMakeCUInf)list.get(I_R);
			ArrayList mltL = dOzc.getLDEVList();

			for (int I_R1=0; I_R1 < mltL.size(); I_R1++) {
				RJDCRMltMakeCULDEVInf dChk = (RJDCRMltMakeCULDEVInf)mltL.get(I_R1);
				if (dChk == null)continue;

				//Emulationmode open or mainFrame
				String s_mode = RJDCRgdata.getEmu(dChk.getEmulation()) ;
				int eInt = RJComUty.getEMode(m_dc,s_mode);

				//release every DCR area still set on this LDEV
				RJDCRDataDCRInf dcrInfo =  m_DDCR.getDCRList(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());

				// getDCRList is queried again after each delete. The loop ends only when the
				// delete actually removes the returned area; otherwise the same area would be
				// returned again and the loop would never finish.
				while(dcrInfo != null)
				{

					byte DCRMode = dcrInfo.getDCRMode();
					long setSize = 0;
					//オープン系
					if (eInt == 3){
						long i_slba  =  dcrInfo.getStartLBA();
						long i_elba =  dcrInfo.getEndLBA();

						//bind get mlt size
						int i_mltSize = 1;

						if (dcrInfo.getDCRMode() == 0){
							// The same multiplier rule as in Release_Single, taken from the
							// dialog's LDEV info instead of dLdev.
							if (dChk.m_raidLv.indexOf("RAID1")!=0 && !dChk.m_External)i_mltSize = 3;
							else{
								i_mltSize = mltPli_Size;
							}
						}
						int mulSize = 0;

						if (dcrInfo.getEmulation().equals(RJDCRgdata.E_TYPE_OPENV)){
							setSize = ((i_elba - i_slba + 1) / 512) ;
							mulSize = 512;
						}
						else{
							setSize = ((i_elba - i_slba + 1) / 96);
							mulSize = 96;
						}
						setSize = setSize * (mulSize * SEGMNT_BLKSIZE) * i_mltSize;

						int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						RJDCRgdata.DelOpenDCR(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(),i_slba, i_elba,setSize);
						RJDCRRlsInf rlsinf = new RJDCRRlsInf(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(), i_slba, i_elba, 0);
						m_RlsInfList.add(rlsinf);
						int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						m_DDCRCLPR.DelOpenDCR(getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_slba, i_elba, s_mode ,dChk.m_External), (i_afterCount - i_beforeCount));
						m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_slba, i_elba,  s_mode,dChk.m_External);

					}else{
						int i_slbac =  dcrInfo.getStartCylinder();
						int i_slbah =  dcrInfo.getStartHeader();
						int i_elbac =  dcrInfo.getEndCylinder();
						int i_elbah =  dcrInfo.getEndHeader();

						//offsize
						int i_offStart = i_slbac * 15 + i_slbah;
						int i_offEnd = i_elbac * 15 + i_elbah;

						long i_getSetSize = getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_offStart, i_offEnd, s_mode,dChk.m_External);

						int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						waitCtl();
			RJDCRgdata.DelMFDCR(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(),i_slbac,i_slbah,i_elbac,i_elbah,(int)i_getSetSize);
						int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						m_DDCRCLPR.DelMFDCR(getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_offStart, i_offEnd, s_mode,dChk.m_External), (i_afterCount - i_beforeCount));
						m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_offStart, i_offEnd,  s_mode,dChk.m_External);

						RJDCRRlsInf rlsinf = new RJDCRRlsInf(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(), i_offStart, i_offEnd, 1);
						m_RlsInfList.add(rlsinf);

					}
					dcrInfo = m_DDCR.getDCRList(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
				}
			}
		}
	}


	//select to showCLPR名
	private void showComb(){
		// m_SetDoing stops chgCLPRName from reacting to the combo box events fired by
		// removeAllItems and addItem.
		m_SetDoing = true;
		int i_length = RJDCRgdata.m_DCRCLPRInf.size();
		String s_clprName = "";

		m_CLPRcmb.removeAllItems();

		for(int I_L=0; I_L<i_length; I_L++) {
			RJDCRCLPRinf dcrclprinf =(RJDCRCLPRinf) RJDCRgdata.m_DCRCLPRInf.get(I_L);
			s_clprName = RJDCRgdata.s_iCLPR(dcrclprinf.CLPRNo) + " : " +dcrclprinf.CLPRName;
			m_CLPRcmb.addItem(s_clprName);
		}
		// With one CLPR or none there is nothing to choose, so the combo box is disabled.
		if (m_CLPRcmb.getItemCount()<=1)
			m_CLPRcmb.setEnabled(false);
		else
			m_CLPRcmb.setEnabled(true);

			m_SetDoing = false;

	}

	private void chgCLPRName(){
		// This ignores selection events raised while showComb is refilling the combo box.
		if(m_SetDoing)return;

		//default
		m_originChece = 0 ;
		m_updCacheSize = 0 ;

		// This loads the chosen CLPR's original and pending cache sizes, replacing the zero
		// defaults set above. If the selection matches no entry, both stay 0 and m_DDCRCLPR keeps
		// its old value.
		Rest_CLPR();

		Object[] h={RJDCRgdata.DCR_AREA1.getGuidance(),	RJDCRgdata.DCR_CAPA.getGuidance(),RJDCRgdata.DCR_MODE.getGuidance(),	RJDCRgdata.DCR_PRES.getGuidance()};
		// The table is emptied and the tree selection cleared because both referred to the
		// previous CLPR.
		setTableInfo(new RJComCellDat[0][0],h);
		m_DVTree.clearSelection();

		//showLDEVTree
		m_TreeFlg = false;
		showLDEVTree();
		m_TreeFlg = true;

		// current setting info show
		showDCinfo();

		// status of button
		chgBtnSts(m_mode);

		hiddenSomeComponents();

		updateUI();
	}
	/*
		set clprchashsize
	 */
	private void Set_Release_CLPR(){

			int i_sCLPR = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());
			int i_length = RJDCRgdata.m_DCRCLPRInf.size();

			for(int I_L=0; I_L<i_length; I_L++) {
				RJDCRCLPRinf dcrclprinf = (RJDCRCLPRinf)RJDCRgdata.m_DCRCLPRInf.get(I_L);

				// The pending cache size is stored on every entry whose number matches the
				// selected CLPR.
				if (i_sCLPR == dcrclprinf.CLPRNo) {
						dcrclprinf.UpUserChashSize = m_updCacheSize;
				}
			}

	}

	private void Rest_CLPR(){

			int i_sCLPR = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());
			int i_length = RJDCRgdata.m_DCRCLPRInf.size();

			for(int I_L=0; I_L<i_length; I_L++) {
				RJDCRCLPRinf dcrclprinf = (RJDCRCLPRinf)RJDCRgdata.m_DCRCLPRInf.get(I_L);

				if (i_sCLPR == dcrclprinf.CLPRNo) {
					m_DDCRCLPR = RJDCRgdata.getDatadcr().getLPRInf(i_sCLPR);
					RJDCRgdata.setSelectCLPR(i_sCLPR);
					m_originChece = dcrclprinf.UserChashSize;
					m_updCacheSize = dcrclprinf.UpUserChashSize;
					break;
				}
			}

	}


	//Control Panel
	private void Panel_Change(boolean b_mode){

			//全般制御
			m_Bind.setEnabled(b_mode);
			m_Prio.setEnabled(b_mode);


			m_Yes.setEnabled(b_mode);
			m_No.setEnabled(b_mode);


			m_fromLBA.setEnabled(b_mode);
			m_toLBA.setEnabled(b_mode);

			m_fromCC.setEnabled(b_mode);
			m_fromHH.setEnabled(b_mode);
			m_toCC.setEnabled(b_mode);
			m_toHH.setEnabled(b_mode);

			m_AreaChkBox.setEnabled(b_mode);
			// Enabling the panel also ticks both check boxes, and disabling it clears them.
			m_AreaChkBox.setSelected(b_mode);
			jCheckBox1.setEnabled(b_mode);
			jCheckBox1.setSelected(b_mode);

			m_Set.setEnabled(b_mode);
			m_Release.setEnabled(b_mode);

			chgToolTip(m_Set);
			chgToolTip(m_Release);

	}

}
