package lanvivan.client.prm;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPGPart;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;

/****************************************************************************************/
/* PRM GUI Initial Process                                                              */
/****************************************************************************************/
public class RJPRMBasePanel extends RJPrmComPanel
									implements RJPRMConst {

    /*******************  Common Define  ****************************/
    RJDataControl      rdc;											// Data Control

	public PRMClass           prmClass = null;
	public int slprNo = 0;
    TitledBorder  prmTitledBorder;
    RJPRMPage	pagePanel ;
    RJPRMPageModel pagemodel = new RJPRMPageModel();

    private RJPRMSSIDMng  m_SSIDMng = null;
    private DKCgetAllPGNumber[] dkcAllPGNum = null;
    
    JMenuItem MenuItemCCLPR;
    JMenuItem MenuItemError;
    JMenuItem MenuItemErrorSubsys;
    JMenuItem MenuItemDCLPR;
    JMenuItem MenuItemPaste;
    JMenuItem MenuItemCSLPR;
    JMenuItem MenuItemDSLPR;
    
    JMenuItem MenuItemPCLPR;
    JMenuItem MenuItemCut;

    String		sTRCKey;

    private RJPRMDataSupply m_prmDataSupply;
    
	class RJPRMDataSupply {

		RJPRMBasePanel m_prmdc;

		RJDataLDEVPart    m_ldevpart = null;
		Robj_interface_RJiSSIDInfoDetail m_ssidinfodetail = null;
		Robj_interface_RJiLDKCIndex[] m_ldkcs = null;

		RJDataPGPart      m_pgpart = null;

		RJDataPortPart    m_portpart = null;
		Robj_interface_RJiPortInfoDetail[] m_ports = null;
		Robj_interface_RJiPortAttributeInfoDetail[] m_portattr = null;
		Robj_interface_RJiCHAInfoDetail[] m_chas = null;

		RJPRMDataSupply(RJPRMBasePanel m_prmdc) {
			this.m_prmdc = m_prmdc;
		}

		RJDataControl getDC() {
			return m_prmdc.rdc;
		}

		PRMClass getPRMClass() {
			return m_prmdc.prmClass;
		}
		
		/**
		 * An SLPR counts as modified when its element is flagged as modified or when
		 * checkAddSLPRNo_ForOnly rejects its number.
		 */
		boolean isSLPRModified (RJPRMSLPRElement slprEle){
			
			boolean ret = false;
			int slprno = slprEle.getSLPRNo();
			if (slprEle.isModified()){
				ret = true;
			} else if (!m_prmdc.checkAddSLPRNo_ForOnly(slprno)){
				ret = true;
			}
			return ret;			
		}

		/**
		 * A CLPR counts as modified when checkAddCLPRNo_ForOnly rejects the SLPR and CLPR pair, or
		 * when the data no longer equals the input CLPR stored for that pair.
		 */
		boolean isCLPRModified (RJPRMSLPRElement slprEle , RJPRMCLPRData mCLPRData ){
			
			boolean ret = false;
			int slprno = slprEle.getSLPRNo();
			short clprid = mCLPRData.getID();
			
			if (!slprEle.checkAddCLPRNo_ForOnly(slprno , clprid)) {
				ret = true;
			} else if (!mCLPRData.equals(slprEle.getInputCLPR(slprno, clprid))){
				ret = true;
			}
			return ret;			
		}
		
		/**
		 * The loaders in this class share one pattern: wait cursor, server call, cursor restored
		 * in finally, then on error a dialog, endRecoverEnd and a rethrow. A null reply becomes an
		 * empty array rather than null.
		 */
		Robj_interface_RJiPGInfoDetail[] getPGInfoDetail(Robj_interface_RJiPGIndex[] pgids) throws RJDataException {

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.retval
			Object[] ret = new Robj_interface_RJiPGInfoDetail[0];

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {
				m_prmdc.waitCursor();

				Robj_interface_RJiPGInfoDetailEx[] info = m_pgpart.getPGInfoDetail(pgids);
				if (info != null) {
					ret = info;
				}

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				m_prmdc.defCursor();
			}

			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			// The cast holds because ret is either an empty PGInfoDetail array or the
			// PGInfoDetailEx array returned by the server, and the cast relies on the Ex type
			// being assignable to PGInfoDetail.
			return (Robj_interface_RJiPGInfoDetail[])ret;
		}

		Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex ldkc) throws RJDataException {

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.retval
			Robj_interface_RJiCUIndex[] ret = new Robj_interface_RJiCUIndex[0];

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {
				m_prmdc.waitCursor();

				Robj_interface_RJiCUIndex[] info = m_ldevpart.getCUIndex(ldkc);
				if (info != null) {
					ret = info;
				}

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				m_prmdc.defCursor();
			}

			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			return ret;
		}

		Robj_interface_RJiLDEVInfoDetail[] getLDEVPGDetail(Robj_interface_RJiCUIndex[] cu) throws RJDataException {

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.retval
			Robj_interface_RJiLDEVInfoDetail[] ret = new Robj_interface_RJiLDEVInfoDetail[0];

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {
				m_prmdc.waitCursor();

				Robj_interface_RJiLDEVIndex[] indexlist = m_ldevpart.getLDEVIndex(cu);
				// An empty or null index list skips the detail query and returns an empty array
				// with no error.
				if ((indexlist != null) && (indexlist.length > 0)){
					RJSetGettingParamLDEV seting = new RJSetGettingParamLDEV();
					// Only the VDEV index, basic and size items are requested from the server.
					seting.setBVDEVindex (true);
					seting.setBBasic (true);
					seting.setBSize (true);
					Robj_interface_RJiLDEVInfoDetailSUx[] info = m_ldevpart.getLDEVInfoDetail(indexlist, seting);
					if (info != null) {
						ret = info;
					}
				}

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				m_prmdc.defCursor();
			}

			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			return ret;
		}

		public Robj_interface_RJiLDEVInfoDetail[] getVvolLDEVDetail() throws RJDataException {

            Robj_interface_RJiLDEVInfoDetail[] ret = new Robj_interface_RJiLDEVInfoDetail[0];


			//.errmsg
			int errpart = 0;
			int errcode = 0;

            ArrayList alldev = new ArrayList();
			// A failure in any LDKC or batch stops the whole scan; vvols already gathered are
			// dropped because the error path throws instead of returning ret.
			try {

				// This reads the LDKC list cached by getPartInfo; if that has not run yet, or it
				// failed, the list is null and the method returns an empty array.
				Robj_interface_RJiLDKCIndex[] ldkcs = m_prmDataSupply.getLDKCIndex();
				if (ldkcs != null) {
					for(int num = 0; num<ldkcs.length; num++){

						// getCUIndex and getLDEVPGDetail each show their own error dialog and call
						// endRecoverEnd before throwing, and the catch below repeats both steps
						// for the same error.
						Robj_interface_RJiCUIndex[] cus = m_prmDataSupply.getCUIndex(ldkcs[num]);

						// query the CUs in batches of at most MAX_INFO
						int MAX_INFO = 64;
						for(int info=0;info<cus.length;info+=MAX_INFO){

							// Size of this batch: the remaining CU count capped at MAX_INFO. For
							// example, 150 CUs give batches starting at 0, 64 and 128 with sizes
							// 64, 64 and 22, so the last batch is never padded with nulls.
							int nkaz = cus.length - (info);
							if( nkaz > MAX_INFO){
								nkaz = MAX_INFO;
							}

							Robj_interface_RJiCUIndex[] xcus = new Robj_interface_RJiCUIndex[nkaz];
							for(int nz=0; nz<xcus.length; nz++ ){
								xcus[nz] = cus[info+nz];
							}

							Robj_interface_RJiLDEVInfoDetail[] ldevdetail =
									m_prmDataSupply.getLDEVPGDetail(xcus);

							if (ldevdetail != null) {
								for (int j = 0; j < ldevdetail.length; j++) {
									// Only entries that report isVvol are kept; every other LDEV
									// in the batch is discarded.
									if (ldevdetail[j].isVvol()) {
										alldev.add (ldevdetail[j]);
									}
								}
							}
                            //get vvol count count
                            ret = new Robj_interface_RJiLDEVInfoDetail[alldev.size()];
                            for (int k=0; k< ret.length; k++){
                                ret[k] = (Robj_interface_RJiLDEVInfoDetail) alldev.get(k);
                            }
						}
					}
				}
			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				m_prmdc.defCursor();
			}

			if (errpart != 0) {

				Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			return ret;
		}


   		/**
   		 * The cached references are cleared first, so after a failure the fields loaded before the
   		 * failing call keep their new values and the later ones stay null. Callers must not rely
   		 * on a partly filled cache.
   		 */
   		void getPartInfo() throws RJDataException {

			m_ldevpart    = null;
			m_ldkcs       = null;
			m_ssidinfodetail = null;

			m_pgpart      = null;

			m_portpart    = null;
			m_ports       = null;
			m_portattr    = null;
			m_chas        = null;

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {

   				RJDataControl  dc = getDC();

				// The order matters here: the LDKC and SSID lists need m_ldevpart, and the port,
				// attribute and CHA lists need m_portpart.
				m_ldevpart    = dc.getLDEVPart();
				m_ldkcs       = m_ldevpart.getLDKCIndex();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getLDKCIndex end" , 0);
				m_ssidinfodetail = m_ldevpart.getSSIDInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getSSIDInfoDetail end" , 0);
				m_pgpart      = dc.getPGPart();

				m_portpart    = dc.getPortPart();
				m_ports       = m_portpart.getPortInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getPortInfoDetail end" , 0);
				m_portattr    = m_portpart.getPortAttributeInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getPortAttributeInfoDetail end" , 0);
				m_chas        = m_portpart.getCHAInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getCHAInfoDetail end" , 0);

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);
			}

			// Unlike the other loaders, this one never sets the wait cursor, so it has no finally
			// block to restore it.
			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}
		}

		Robj_interface_RJiLDKCIndex[] getLDKCIndex(){
			return m_ldkcs;
		}

		/**
		 * This needs a successful getPartInfo, because m_ssidinfodetail is null before that call
		 * and after any failure before it is loaded.
		 */
		Robj_interface_RJiSSIDInfo[] getSSIDInfo() {
			return m_ssidinfodetail.getObjSSID();
		}

		Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() {
			return m_ports;
		}

		Robj_interface_RJiPortAttributeInfoDetail[] getPortAttribute() {
			return m_portattr;
		}

		Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() {
			return m_chas;
		}

		DKCgetAllPGNumber[] getAllPGNum(){
			return m_prmdc.dkcAllPGNum;
		}
	}


	private void MakeNewObj(){

		 // The titled border reuses the CU/SSID label colours and title from RJPRMGuide, so
		 // RJPRMGuide.getGUIStr must have run before this method.
		 prmTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(RJPRMGuide.SLPRDetailCUSSIDLabel_FgClr.getColor()
										,RJPRMGuide.slprDetailCUSSID_BgClr.getColor()),RJPRMGuide.GuidstrCUSSID.getGuidance());

		 MenuItemCCLPR = new JMenuItem(RJPRMGuide.ChildPrmCreateCLPR.getGuidance());
		 MenuItemError = new JMenuItem(RJPRMGuide.ChildPrmError.getGuidance());
		 MenuItemErrorSubsys = new JMenuItem(RJPRMGuide.ChildPrmError.getGuidance());
		 MenuItemDCLPR = new JMenuItem(RJPRMGuide.ChildPrmDeleteCLPR.getGuidance());
		 MenuItemPaste = new  JMenuItem(RJPRMGuide.ChildPrmPaste.getGuidance());
		 MenuItemCut = new JMenuItem(RJPRMGuide.ChildPrmCut.getGuidance());
		 MenuItemCSLPR = new JMenuItem(RJPRMGuide.ChildPrmCSLPR.getGuidance());
		 MenuItemDSLPR = new JMenuItem(RJPRMGuide.ChildPrmDSLPR.getGuidance());

		 MenuItemPCLPR = new JMenuItem(RJPRMGuide.ChildPrmPCLPR.getGuidance());

		 pagePanel = new RJPRMPage();
	}

	public RJPRMBasePanel() {
        this.rdc = getDataCtl();

        // The GUI strings must be loaded before sTRCKey is read and before MakeNewObj builds the
        // labelled menu items and border.
        RJPRMGuide.getGUIStr(rdc);
        this.sTRCKey = RJPRMGuide.getTRCKey();

       // The data supply keeps a back reference to this panel and reads rdc, prmClass and
       // dkcAllPGNum from it live, so later changes to those fields are seen through it.
       m_prmDataSupply = new RJPRMDataSupply(this);
        this.m_SSIDMng = new RJPRMSSIDMng(rdc);

        MakeNewObj();
        // The page model has to be set before jbInit runs. Exceptions from jbInit are only
        // printed, so construction still finishes even if the panel is partly built.
        pagePanel.setModel(pagemodel);
        try {
            jbInit();
        } catch (SANRmiException e) {
            e.printStackTrace();
        }catch(Exception e) {
            e.printStackTrace();
        }
    };

}
