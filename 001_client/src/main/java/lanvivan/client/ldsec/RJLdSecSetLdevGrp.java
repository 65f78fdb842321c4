/*
 * Edits the list of LDEV group names in a dialog. initWnd copies the existing group names from
 * DataCtrl into alDisp. initDisplay draws those rows and then appends the pending new names held
 * in alPreGrp. The delete menu removes selected names from either list and clears their
 * security-group links, then redraws. setData merges the pending renames in alSec with DataCtrl's
 * current groups and hands both lists back as presets. The lists alDisp, alPreGrp and alSec, plus
 * szSelGrp and bChgData, are inherited state that all of these methods read and change.
 */
package lanvivan.client.ldsec;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJLdSecSetLdevGrp extends RJLdSecSetHostGrp
                        implements RJLdSecMacro, RJLdSecSetInterface {

	public RJLdSecSetLdevGrp() {
		super();
	}

	/**
	 * Passes false as the superclass's third argument, then builds the window; an exception from
	 * initWnd is only printed, so the dialog can still be constructed half-initialised.
	 */
	public RJLdSecSetLdevGrp(RJLdSecDataCtrl dt, String gn) {
		super(dt, gn, false);
		try {
			initWnd();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the labels from guidance strings, appends each existing group name to alDisp in
	 * DataCtrl order, and draws with mode 0.
	 */
	public void initWnd() {

		String MID = "[SetLdvGrp]";
		putLog("[DSEC]", MID, "jbInit:Start set LDEV Group.", 0);

		//Set title
		TopTitle.setText(	DataCtrl.st.DSEC_DFLG_LBL_TITLE.getGuidance() );

		//Set table title
		m_TblTitleLbl.setText(
			DataCtrl.st.DSEC_DFLG_LBL_LIST.getGuidance() );

		//Set input area title
		m_InputLbl.setText(
			DataCtrl.st.DSEC_DFLG_LBL_EDIT.getGuidance() );

		//Set menu item
		m_DelMenu.setText(
			DataCtrl.st.DSEC_DFLG_MENU_DEL.getGuidance() );

		//Make grp data
		RJDataDSLdevGrp dt[] = DataCtrl.getLdevGrpInf();

		if( dt != null ) {
			//Make table data
			for( int i = 0; i < dt.length; i++ ) {
				alDisp.add( dt[i].szGrpName );
			}
		} else {
			putLog("[DSEC]", MID, 
							"jbInit:null LDEVGrp data.", 0);
			// Setting alDisp to null makes initDisplay take its error path: internal error 7060 is
			// shown and errEnd is called.
			alDisp = null;
		}

		//Make table
		initDisplay( 0 );
	}

	// mode 0 selects the current group (or the first row), any other mode selects the last row
	public void initDisplay(int mode) {

		String MID = "[SetLdvGrp]";

		//Get table column
		String colname[] = DataCtrl.getDFLGLdevGrpTblColumn();

		RJComTblCRenderer def =new RJComTblCRenderer();
		RJComEETableModel tmdl = new RJComEETableModel();

		RJRCCellDatExt dt[][];
		// A null alDisp always takes the error path; only the unselected path checks for
		// empty.
		if( szSelGrp == null || alDisp == null ) {
			if( alDisp == null ) {
				putLog("[DSEC]", MID, 
								"initDisplay:null LDEVGrp data.", 0);
				RJLdSecComCtrl.showInternalErrMsg(
					this, 7060, DataCtrl);
				errEnd();
				dt = new RJRCCellDatExt[0][0];
			} else if( alDisp.size() == 0 ) {
				putLog("[DSEC]", MID, 
								"initDisplay:No LDEVGrp data.", 0);
				initMenuItem( false );
				m_ChgBtn.setEnabled(false);
				dt = new RJRCCellDatExt[0][0];
			} else {
				// Only column 0 gets a cell; the other columns of each row stay null.
				dt = new RJRCCellDatExt[alDisp.size()][colname.length];
				for( int i = 0; i < alDisp.size(); i++ ) {
					dt[i][0] = new RJRCCellDatExt( (String)alDisp.get(i),
												   0,
												   0 );
				}
			}
		} else {
			// Reached only when a group is selected and alDisp is non-null; the empty-list check
			// of the other branch is skipped here.
			dt = new RJRCCellDatExt[alDisp.size()][colname.length];
			for( int i = 0; i < alDisp.size(); i++ ) {
				dt[i][0] = new RJRCCellDatExt( (String)alDisp.get(i),
											   0,
											   0 );
			}
		}

		//Make display
		RJLdSecComCtrl.makeTableNoColumn(m_GrpTbl,dt,colname,tmdl,def,DataCtrl);

		//Set preset data
		if( alPreGrp.size() != 0 ) {
			// Preset rows are appended after the existing ones, so rows 0 to alDisp.size()-1 are
			// existing groups and later rows are pending names.
			putLog("[DSEC]", MID, 
								"initDisplay:Preset data available.", 0);
			RJRCCellDatExt[] tmp =new RJRCCellDatExt[colname.length];
			for( int i = 0; i < alPreGrp.size(); i++ ) {
				String str = (String)alPreGrp.get(i);
				tmp[0] = new RJRCCellDatExt( str,
											 1,
											 0 );
				// The cell is built with 1 as its second argument, and bit 1 is also set in its
				// attribute.
				int attr = tmp[0].getAttr();
				tmp[0].setAttr( attr | 1 );

				tmdl.addRow( tmp );
			}
			// OK is enabled whenever a pending name exists; with no presets it is enabled only
			// after a change has been flagged.
			m_OkBtn.setEnabled(true);
		} else {
			if( bChgData) {
				m_OkBtn.setEnabled(true);
			} else {
				m_OkBtn.setEnabled(false);
			}
		}

		chgBtnStat();
		//Set table seletion
		if( m_GrpTbl.getRowCount() != 0 ) {
			// On a non-matching name the loop selects row 0 and keeps going, and on a match it
			// selects that row and stops. With alDisp [A, B, C] and szSelGrp "C", row 0 is
			// selected twice and then row 2.
			if( mode == 0 ) {
				if( szSelGrp != null && alDisp != null ) {
					for( int i = 0; i < alDisp.size(); i ++ ) {
						String glgp = (String)alDisp.get(i);
						if( glgp.equals(szSelGrp) == true ) {
							m_GrpTbl.changeSelection(i,0,false,false);
							break;
						}
						m_GrpTbl.changeSelection(0,0,false,false);
					}
				} else {
					m_GrpTbl.changeSelection(0,0,false,false);
				}
			} else {
				// Any mode other than 0 selects the last row, which is the newest pending name
				// when presets exist.
				m_GrpTbl.changeSelection(m_GrpTbl.getRowCount()-1,0,false,false);
			}
		}
	}

	/**
	 * Returns 7060 for null input, 1 when src equals the name of an existing group in DataCtrl,
	 * and 0 otherwise, including when DataCtrl has no group data.
	 */
	public int cmpDefaultData( String src ) {

		if( src == null ) {
			return 7060;
		}

		RJDataDSLdevGrp dt[] = DataCtrl.getLdevGrpInf();
		if( dt != null ) {
			for( int i = 0; i < dt.length; i ++ ) {
				if( dt[i].szGrpName.equals(src) ) {
					return 1;
				}
			}
		}

		return 0;
	}

	public ArrayList getSecGrp( String dt ) {
		return DataCtrl.getSecurityGrpFromLdevGrp( dt );
	}

	/**
	 * Applies the pending renames to the security groups. For each group from DataCtrl, every
	 * alSec entry whose szSecGrp matches overwrites szLdevGrp with its szAftGrp, so the last
	 * matching entry wins. The objects returned by getSecGrpInf are written to directly.
	 */
	public ArrayList makeSecGrpInf() { 
		/** first make arraylist from array **/
		ArrayList al = new ArrayList();
		RJDataDSSecurityGrp dt[] = DataCtrl.getSecGrpInf();

		if(  dt == null ) {
			putLog("[DSEC]", "[SetHstGrp]", 
							"makeSecGrpInf:Internal error", 0);
			return null;
		}

		/** then if tmp data is exist **/
		if( alSec.size() != 0 ) {
			for( int ss = 0; ss < dt.length; ss ++ ) {
				for( int ll = 0; ll < alSec.size(); ll ++ ) {
					SecGrpInf itif = (SecGrpInf)alSec.get(ll);
					if( itif.szSecGrp == null ) continue;
					if( itif.szSecGrp.equals( dt[ss].szGrpName ) == true ) {
						dt[ss].szLdevGrp = itif.szAftGrp;
					}
				}
				al.add( dt[ss] );
			}
		} else {
			for( int i = 0; i < dt.length; i++ ) {
				al.add( dt[i] );
			}
		}

		return al;
	}

	/**
	 * Builds the list of LDEV groups to keep. First come the DataCtrl groups whose names are still
	 * in alDisp. Then each pending name follows, either reusing a removed group that an alSec
	 * entry renames to it or as a new group. Example: DataCtrl has G1 and G2, alDisp is [G1],
	 * alPreGrp is [N], and alSec maps G2 to N; the result is G1, then G2 renamed to N with its
	 * bitmap kept.
	 */
	public ArrayList makeGrpInf() {

		String MID = "[SetHstGrp]";

		/** first make arraylist from array **/
		ArrayList al = new ArrayList();
		RJDataDSLdevGrp dt[] = DataCtrl.getLdevGrpInf();

		if(  dt == null ) {
			putLog("[DSEC]", MID, 
							"makeGrpInf:Internal error", 0);
			return null;
		}

		/** From table data **/
		/** first search table data **/
		ArrayList tmp = new ArrayList();
		for( int jj = 0; jj < dt.length; jj++ ) {
			boolean bFlg = false;
			for( int ll = 0; ll < alDisp.size(); ll++ ) {
				String str;
				if( dt[jj].szGrpName.equals(
					(str=(String)alDisp.get(ll))) == true) {
					al.add( dt[jj] );
					bFlg = true;
					break;
				}
			}
			if( bFlg == false ) {
				// Groups no longer displayed are held in tmp as candidates to be renamed into a
				// pending name.
				tmp.add( dt[jj] );
			}
		}

		/** second search preset data **/
		for( int kk = 0; kk < alPreGrp.size(); kk++ ) {
			boolean bFlg = false;
			String str = (String)alPreGrp.get(kk);
			for( int nn = 0; nn < alSec.size(); nn ++ ) {
				SecGrpInf itif = (SecGrpInf)alSec.get(nn);
				if( str.equals(itif.szAftGrp) ==
					true ) {
					/** if after Grp fined, classified by before Grp name **/
					for( int mm = 0; mm < tmp.size(); mm++ ) {
						RJDataDSLdevGrp itrdt2 = 
							(RJDataDSLdevGrp)tmp.get(mm);
						if( itif.szBfrGrp.equals(itrdt2.szGrpName) == true ) {
							// The DataCtrl group object itself is renamed, so its LDEV bitmap
							// carries over to the new name.
							itrdt2.szGrpName = str;
							al.add( itrdt2 );
							bFlg = true;
							break;
						}
					}
				}
			}

			if( bFlg == false ) {
				RJDataDSLdevGrp itrdt = new RJDataDSLdevGrp();
				itrdt.szGrpName = str;
				// A pending name with no rename source becomes a new group with a 2048-entry zero
				// bitmap.
				itrdt.iLdevBmp = new int[2048];
				al.add( itrdt );
			}
		}

		return al;
	}

	/**
	 * Returns 5621 and shows an error when no row is selected. Returns 1 when any selected name
	 * resolves in DataCtrl to a group whose iLdevBmp has a non-zero length. Returns 0 otherwise.
	 */
	public int chkSelectedData() {

		boolean bFlg = false;
		int[] num = m_GrpTbl.getSelectedRows();

		if( num.length == 0 ) {
			RJLdSecComCtrl.showInternalErrMsg(this, 5621, DataCtrl);
			putLog("[DSEC]", "[SetHstGrp]", 
							"chkSelectedData:No selection row", 0);
			return 5621;
		}

		/** get selected group **/
		String[] ar = new String[num.length];
		RJComEETableModel dt = (RJComEETableModel)m_GrpTbl.getModel();
		for( int i = 0; i < num.length; i++ ) {
			ar[i] = (String)((RJRCCellDatExt)dt.getValueAt(num[i],0)).getUserObject();
			RJDataDSLdevGrp itrdt;

			if( (itrdt=DataCtrl.getLdevGrpInf(ar[i])) != null ) {
				if( itrdt.iLdevBmp.length != 0 ) {
					bFlg = true;
				}
			}
		}
		int ret = 0;
		if(  bFlg == true ) {
			ret = 1;
		} else {
			ret = 0;
		}
		return ret;
	}

	/**
	 * Security groups are built first and LDEV groups second; either failure shows error 7060 and
	 * ends. The LDEV preset is stored before the security preset.
	 */
	public void setData() {

		String MID = "[SetHstGrp]";

		ArrayList al = makeSecGrpInf();		
		if( al == null ) {
			putLog("[DSEC]", MID, "setData:null SecGrp data.", 0);
			RJLdSecComCtrl.showInternalErrMsg(
				this, 7060, DataCtrl);
			errEnd();
			return ;
		}
		ArrayList al1 = makeGrpInf();
		if( al1 == null ) {
			putLog("[DSEC]", MID, "setData:null Grp data.", 0);
			RJLdSecComCtrl.showInternalErrMsg(
				this, 7060, DataCtrl);
			errEnd();
			return ;
		} else {
			DataCtrl.setPresetLdevGrp(al1);
		}

		DataCtrl.setPresetSecGrp( al );

		return ;
	}

	/**
	 * Counts existing plus pending names and returns 5610 once the total reaches 64. For example,
	 * 40 existing and 24 pending gives 64, which returns 5610.
	 */
	public int chkGrpNum() {

		int cnt = alDisp.size() + alPreGrp.size();

		if( cnt >= 64 ) { // LDEV group over 64
			return 5610;
		} else {
			return 0;
		}
	}

	public void m_DelMenu_actionPerformed(ActionEvent e) {

		String MID = "[SetLdvGrp]";
		String str[] = null;
		boolean bFlg1 = false;
		// The selected rows are read before any dialog is shown, and the deletion uses this
		// snapshot.
		int[] num = m_GrpTbl.getSelectedRows();

		putLog("[DSEC]", MID, 
						"m_DelMenu_actionPerformed:Start", 0);
		// A result of 1 means some selection holds LDEVs and triggers a second warning; 5621 or
		// any other non-zero code aborts.
		switch(chkSelectedData()) {
		case 0:
			break;
		case 1:
			bFlg1 = true;
			break;
		default:
			return ;
		}

		/** get selected group **/
		str = new String[num.length];
		RJComEETableModel dt = (RJComEETableModel)m_GrpTbl.getModel();
		for( int i = 0; i < num.length; i++ ) {
			str[i] = (String)((RJRCCellDatExt)dt.getValueAt(num[i],0)).getUserObject();
		}

		/** if some group regist security group, warning display **/
		boolean bSec = true;
		for( int kk = 0; kk < str.length; kk++ ) {
			if( DataCtrl.isLdevGrpRegistSecGrp(str[kk]) == true ) {
				putLog("[DSEC]", MID, 
								"m_DelMenu_actionPerformed:Some group regist the security group.", 0);
				bSec = false;
				break;
			}
		}

		if( bSec == false ) {
			/** Warning dialog */
			RJDataMsg msg = RJCom.getMsg( 
				DataCtrl.data, 9110, 9083);
			// Answer index 1 of the yes/no choices cancels the whole deletion, before either list
			// is touched.
			if( RJComDialog.show(this,msg,
				0,
				DataCtrl.st.oYesNo,
				DataCtrl.st.oYesNo[0]) == 1 ) {
				putLog("[DSEC]", "[SetLsvGrp]", 
					"m_DelMenu_actionPerformed:MSG Select cancel.", 0);
				return;
			}
		}

		if( bFlg1 == true ) {
			/** Warning dialog */
			RJDataMsg msg = RJCom.getMsg( 
				DataCtrl.data, 9110, 9081);
			if( RJComDialog.show(this,msg,
				0,
				DataCtrl.st.oYesNo,
				DataCtrl.st.oYesNo[0]) == 1 ) {
				putLog("[DSEC]", MID, 
					"m_DelMenu_actionPerformed:MSG Select cancel.", 0);
				return;
			}
		}

		// Alredy select default string, update alDisp
		for( int i = alDisp.size()-1; i >-1; i-- ) {
			String stri = (String)alDisp.get(i);
			for( int j = 0; j < str.length; j++ ) {
				if( stri.equals( str[j] ) == true ) {
					ArrayList al = getSecGrp( stri );
					if( al != null && al.size() > 0 ) {
						/** for security alAft data **/
						String nullstr = 
							DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
						// A deleted group that still has security groups gets their link set to
						// the null-string guidance value.
						setSecGrpParam( nullstr, stri );
					}
					putLog("[DSEC]", MID, 
						"m_DelMenu_actionPerformed:Delete Grp="+stri, 0);
					alDisp.remove(i);
					break;
				}
			}
		}

		// Not select default string update alPreGrp
		for( int ll = alPreGrp.size()-1; ll >-1; ll-- ) {
			String str1 = (String)alPreGrp.get(ll);

			for( int kk = 0; kk < str.length; kk++ ) {
				if( str1.equals( str[kk] ) == true ) {
					ArrayList al = getSecGrp( str1 ); 
					if( al != null && al.size() > 0 ) {
						String nullstr = 
							DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
						setSecGrpParam( nullstr, str1 );
					}
					for( int nn = 0; nn < alSec.size(); nn++ ) {
						SecGrpInf itif = (SecGrpInf)alSec.get(nn);

						if(  str1.equals( itif.szAftGrp ) == true ) {

							// Del alSec data;
							alSec.remove(nn);
							// Steps back after remove so the entry that shifted into slot nn is
							// still checked. Each removed rename also clears the link of its
							// source group.
							nn--;
							String nullstr = 
								DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
							setSecGrpParam( nullstr, itif.szBfrGrp );
						}
					}
					putLog("[DSEC]", MID, 
						"m_DelMenu_actionPerformed:Delete PreGrp="+str1, 0);
					alPreGrp.remove(ll);
					break;
				}
			}
		}

		// Mark data as modified
		bChgData = true;

		initDisplay( 0 );	
	}

	/**
	 * Returns whatever the all-security data reports for szStr, which the inline comment describes
	 * as whether an LDEV group already uses the name.
	 */
	boolean chkLdkcNameDup(String szStr)
	{
		//if name use by ldevGrp return true else return false
		return DataCtrl.getAllSecurityInf().checkLdkcLdvGrpName(szStr);
	}
}
