package lanvivan.client.mrcf;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataPathPart;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.client.mrcf.qs.RJQsPairData;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.serverux.dataimpl.MRCFgetPairInf;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatus;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Input;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Output;
import lanvivan.serverux.dataimpl.MrcGetHistInf_Input;
import lanvivan.serverux.dataimpl.MrcGetHistInf_Output;
import lanvivan.serverux.dataimpl.MrcGetOptInf_Input;
import lanvivan.serverux.dataimpl.MrcGetOptInf_Output;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Input;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_OUT;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.SIgetPairFilter;
import lanvivan.serverux.dataimpl.SIgetPairParam;
import lanvivan.serverux.dataimpl.SigetHistParam;

public class RJSiGetDataSrv implements RJMrcfMacro {
	// data
    RJOMrcfGetData		dataCtrl = null;
    RJDataControl	 	data = null;
    // Stored port data - Open View
	Robj_interface_RJiPortInfoDetail[]		m_PortDtl = null;
	Robj_interface_RJiHostGroupInfoDetail[]	m_HostGrpDtl = null;
	Robj_interface_RJiiSCSITargetInfoDetail[]	m_iScsiTgtDtl = null;
	Robj_interface_RJiLUPathIndex[]			m_TreePathIndex = null;
	RJiLDEVInfoDetail3[]		m_LdevInfDtl = null;
	// Stored port data - Mainframe View
	Robj_interface_RJiLDEVIndex[]			m_TreePathIndexMf = null;
	ArrayList	m_AlMfEquipVol = new ArrayList();	// MRCFEquipVol
	MRCFctgInf	m_CtgSrv = null;
	
	// Stored pair data
	ArrayList	m_AlDspData = new ArrayList();		// RJOMrcfPairData
	ArrayList	m_AlDspData_Bak = null;	// RJOMrcfPairData
	ArrayList	m_AlLnkData = null;		// RJSiPathLink(for Open View)
	ArrayList	m_AlValidPort = null;	// Valid(Fibre and iSCSI) port;RJiPortInfoDetail
	MRCFgetHistInf	m_HistSrv = null;
	MRCFgetHistInf	m_HistSrv_Bak = null;
	MRCFgetOptInf	m_OptSrv = null;
	POOLgetAllPoolInfo2	m_PoolSrv = null;
	
	RJSiSystemInf		m_SysInf = null;	// system information
	MrcGetPairInf_Output	m_AllPair = null;	// all pair data
	///////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	// Para   dataCtrl ... RJOMrcfGetData  instance of RJOMrcfGetData  
	///////////////////////////////////////////////////////////////////////////////////////////////////////
    public RJSiGetDataSrv(RJOMrcfGetData dataCtrl){
        //put data
        this.dataCtrl = dataCtrl;
        //get data
        this.data = this.dataCtrl.getDataControl();
    }
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Internal get data service - OPEN Port and Host group
	//		[Get data(PortInfo and HostGroupInfo)]
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getOpenBaseDataSrv()
	{
		// error info.
		int[] 			err = new int[2];
		// 1 ... success, 0 ... failed
		int				flg = 1;
		// initialize code
		err[0] = 0; err[1] = 0;
		// This method reports failure through the returned pair and never throws. {0, 0} means
		// success.
		RJCom.putLog(data, "[SI]", "[getData]",
				"getOpenBaseDataSrv:Data initialize start.", 0);
		// get the base data
		// get cache
		RJDataCache 	cache = data.getCache();
		// control waiting
		boolean			flgStop = cache.isShowWaitingDialog();
		Component		instStop = cache.getWaitingDialogComponent();
		
		// The waiting-dialog flag and component are saved above and restored in finally. This
		// happens whether the calls succeed, return an error, or throw.
		try {
			RJDataPortPart 	portPart = data.getPortPart();
			if (null != portPart) {
				// initialize the waiting dialog construction information
				portPart.setWaitingDialogComponent(dataCtrl.getNowFlame());
				// get port info.
				m_PortDtl = portPart.getPortInfoDetail();
				if (null != m_PortDtl) {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getOpenBaseDataSrv:Port info. end.", 0);
					// Load host group only for Fibre port
					ArrayList	alObjFcPort = new ArrayList();
					ArrayList	alObjIScsiPort = new ArrayList();
					m_AlValidPort = new ArrayList();
					for (int i = 0; i < m_PortDtl.length; i++) {
						// verify
						if (null != m_PortDtl[i]) {
							// Only fibre and iSCSI ports go into m_AlValidPort. Host groups are
							// requested for fibre ports only.
							if (isFibrePort(m_PortDtl[i].getByPortKindNo())) {
								// Fibre port
								alObjFcPort.add(new Short(m_PortDtl[i].getSPort()));
								// for display
								m_AlValidPort.add(m_PortDtl[i]);
							} else if (isIscsiPort(m_PortDtl[i].getByPortKindNo())) {
								// iSCSI Port
								alObjIScsiPort.add(new Short(m_PortDtl[i].getSPort()));
								m_AlValidPort.add(m_PortDtl[i]);
							}
						}
						else
							RJCom.putLog(data, "[SI]", "[getData]",
								"getOpenBaseDataSrv:Invalid port:Idx=" + i, 0);
					}
					// get host group
					if (0 != alObjFcPort.size())
						// Fibre
						m_HostGrpDtl = 
							portPart.getHostGroupInfoDetail(getPortIFClass(alObjFcPort));
						
					if (0 != alObjIScsiPort.size()) {
						// iSCSI target detail is not loaded
					}
					RJCom.putLog(data, "[SI]", "[getData]",
							"getOpenBaseDataSrv:Host group info. end.", 0);
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getOpenBaseDataSrv:Port info. failed.", 0);
					// set error information
					err[0] = dataCtrl.MSG_FUNC;
					err[1] = 7440;
					flg = 0;
				}
				// if error occur, do not excute following
				if (flg != 0) {
					// control waiting
					dataCtrl.waitCtl();
					// get main name(system name) for display
					data.getPRMName();
					// waiting until GetInfo() is finished
					data.waitDC();
					// get  first error status
					ArrayList 	errStatus = data.getEndStatus();
					if (((Integer)errStatus.get(0)).intValue() != 0) {
						// set error information
						err[0] = ((Integer)errStatus.get(0)).intValue();
						err[1] = ((Integer)errStatus.get(1)).intValue();	
						RJCom.putLog(data, "[SI]", "[getData]",
								"getOpenBaseDataSrv:getPRMName failed.", 0);
						// set failed
						flg = 0;
					}
				}
				RJCom.putLog(data, "[SI]", "[getData]",
						"getOpenBaseDataSrv:getPRMName end.", 0);
			} else {
				// error
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;	
				RJCom.putLog(data, "[SI]", "[getData]",
						"getOpenBaseDataSrv:Port part failed.", 0);
				// set failed
				flg = 0;
			}
		} catch (RJDataException e) {
			// copy the err information(no cause level)
			err[0] = e.getErrPart();
			err[1] = e.getErrCode();
			// set failed
			flg = 0;
			RJCom.putLog(data, "[SI]", "[getData]",
					"getOpenBaseDataSrv:Port or Host group failed.", 0);
		} catch (Exception e) {
			// thrown exception
			e.printStackTrace();
			// error
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;	
			// set failed
			flg = 0;
			RJCom.putLog(data, "[SI]", "[getData]",
					"getOpenBaseDataSrv:Exception.", 0);
		} finally {
			// canecel the waiting dialog
			cache.setShowWaitingDialog(flgStop);
			cache.setWaitingDialogComponent(instStop);
		}
		if (flg == 0) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getOpenBaseDataSrv:Part:" + err[0], 0);
			RJCom.putLog(data, "[SI]", "[getData]",
					"getOpenBaseDataSrv:Code:" + err[1], 0);
		}
		RJCom.putLog(data, "[SI]", "[getData]",
				"getOpenBaseDataSrv:Data initialize end.", 0);
		return		err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Nessesary data loader(Mainframe)
	//		[Get data]
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getMfBaseDataSrv()
	{
		// control flg(1 ... success, 0 ... failed)
		int				flg = 1;
		// error information
		int[] 			err = new int[2];
		RJCom.putLog(data, "[SI]", "[getData]",
				"getMfBaseDataSrv:Data initialize start.", 0);

		// get the base data
		RJDataCache 	cache = data.getCache();
		// control waiting
		boolean			flgStop = cache.isShowWaitingDialog();
		Component		instStop = cache.getWaitingDialogComponent();
		Robj_interface_RJiCUIndex[]	CuIndex = null;
		try {
			// reset equipment CU MF
			m_AlMfEquipVol.clear();
			// get LDEV part
			RJDataLDEVPart 	ldevPart = data.getLDEVPart();
			// Each LDKC gets one equipment entry holding every CU index with the same LDKC number.
			// An empty LDKC list yields no entries and is not an error.
			if (null != ldevPart) {
				// initialize the waiting dialog construction information
				ldevPart.setWaitingDialogComponent(dataCtrl.getNowFlame());
				// get LDKC index
				Robj_interface_RJiLDKCIndex[] LDKCIndex = ldevPart.getLDKCIndex();
				if (null != LDKCIndex) {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getMfBaseDataSrv:LDKC info end.", 0);
					// get LDKC
					if (0 != LDKCIndex.length) {
						// get CU index
						CuIndex = ldevPart.getCUIndex(LDKCIndex,
								getParamVol());
					} else {
						// An empty CU array is used so that an empty LDKC list is not treated as a
						// failed CU request.
						CuIndex = new Robj_interface_RJiCUIndex[0];
					}
					if (null != CuIndex) {
						RJCom.putLog(data, "[SI]", "[getData]",
								"getMfBaseDataSrv:CU info end.", 0);
						// set CU List to LDKC
						for (int i = 0; i < LDKCIndex.length; i++) {
							// create equipment
							RJMrcfEquipVol	eqCU = new RJMrcfEquipVol(LDKCIndex[i]);
							// sort and set
							short		sLdkc = LDKCIndex[i].getSLDKC();
							for (int j = 0; j < CuIndex.length; j++) {
								if (sLdkc == CuIndex[j].getSLDKC())
									eqCU.setCuIndex(CuIndex[j]);
							}
							m_AlMfEquipVol.add(eqCU);
						}
					} else {
						RJCom.putLog(data, "[SI]", "[getData]",
								"getMfBaseDataSrv:CU index failed.", 0);
						// set error information
						err[0] = dataCtrl.MSG_FUNC;
						err[1] = 7440;
						// set error flag
						flg = 0;
					}
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getMfBaseDataSrv:LDKC index failed.", 0);
					// set error information
					err[0] = dataCtrl.MSG_FUNC;
					err[1] = 7440;
					// set error flag
					flg = 0;
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getMfBaseDataSrv:LDEV part failed.", 0);
				// set error information
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;
				// set error flag
				flg = 0;
			}
			RJCom.putLog(data, "[SI]", "[getData]",
					"getMfBaseDataSrv:base info end.", 0);
			// if error occur, do not excute following
			if (flg != 0) {
				// control waiting
				dataCtrl.waitCtl();
				// get main name(system name) for display
				data.getPRMName();
				// waiting until GetInfo() is finished
				data.waitDC();
				// get  first error status
				ArrayList 	errStatus = data.getEndStatus();
				if (((Integer)errStatus.get(0)).intValue() != 0) {
					// set error information
					err[0] = ((Integer)errStatus.get(0)).intValue();
					err[1] = ((Integer)errStatus.get(1)).intValue();	
					RJCom.putLog(data, "[SI]", "[getData]",
							"getMfBaseDataSrv:getPRMName failed.", 0);
					// set failed
					flg = 0;
				}
			}
		} catch (RJDataException e) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getMfBaseDataSrv:Get base info. failed.", 0);
			// copy the err information(no cause level)
			err[0] = e.getErrPart();
			err[1] = e.getErrCode();
			// set error flag
			flg = 0;
		} catch (Exception e) {
			// thrown exception
			RJCom.putLog(data, "[SI]", "[getData]",
					"getMfBaseDataSrv:Get base info. Exception.", 0);
			e.printStackTrace();
			// error
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;	
			// set error flag
			flg = 0;
		} finally {
			// canecel the waiting dialog
			cache.setShowWaitingDialog(flgStop);
			cache.setWaitingDialogComponent(instStop);
		}
		if (flg == 0) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getMfBaseDataSrv:Part:" + err[0], 0);
			RJCom.putLog(data, "[SI]", "[getData]",
					"getMfBaseDataSrv:Code:" + err[1], 0);
		}
		RJCom.putLog(data, "[SI]", "[getData]",
				"getMfBaseDataSrv:Data initialize end.", 0);
		return	err;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Service to get the path index data
	//		[Get data]
	//   Para   priPortIdx   Port ID
	//   Return RJiLUPathIndex[]
	//                       Path index
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiLUPathIndex[]  getPortPathIndexData(ArrayList priPortIdx) throws RJSiException
	{
		// return value
		Robj_interface_RJiLUPathIndex[]	LUPathIdx = null;
		// error information
		int[] 			err = new int[2];
		// port class
		RJiPortIndex[]	PortIfClass = null;
		// Every failure branch below only fills err. The single check at the end turns any nonzero
		// code into an RJSiException.
		if (null != priPortIdx) {
			PortIfClass = getPortIFClass(priPortIdx);
			if (null != PortIfClass) {
				// get cache
				RJDataCache 	cache = data.getCache();
				// control waiting
				boolean			flgStop = cache.isShowWaitingDialog();
				Component		instStop = cache.getWaitingDialogComponent();
				// get path part
				RJDataPathPart 	PathPart = dataCtrl.data.getPathPart();
				if (null != PathPart) {
					// initialize the waiting dialog construction information
					PathPart.setWaitingDialogComponent(dataCtrl.getNowFlame());
					try {
						// get the path data
						if (0 != PortIfClass.length) {
							LUPathIdx = PathPart.getLUPathIndex(PortIfClass);
						} else {
							LUPathIdx = new Robj_interface_RJiLUPathIndex[0];
						}
					} catch (RJDataException e) {
						RJCom.putLog(data, "[SI]", "[getData]",
								"getPortPathIndexData:getLUPathIndex failed.", 0);
						// set error information
						err[0] = e.getErrPart();
						err[1] = e.getErrCode();
					} catch (Exception e) {
						RJCom.putLog(data, "[SI]", "[getData]",
								"getPortPathIndexData:getLUPathIndex Exception.", 0);
						// thrown exception
						e.printStackTrace();
						// error
						err[0] = dataCtrl.MSG_FUNC;
						err[1] = 7440;	
					} finally {
						// canecel the waiting dialog
						cache.setShowWaitingDialog(flgStop);
						cache.setWaitingDialogComponent(instStop);
					}
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getPortPathIndexData:getPathPart failed.", 0);
					// set error information
					err[0] = dataCtrl.MSG_FUNC;
					err[1] = 7440;
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPortPathIndexData:getPortIFClass failed.", 0);
				// set error information
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPortPathIndexData:Invalid param.", 0);
			// set error information
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		if (0 != err[0]) {
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return	LUPathIdx;
	}
		
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Service to get the LDEV data(for Open View.
	//		[Get data]
	//   Para   idxLDEV   Index of LDEV.
	//	 Return RJiLDEVInfoDetail3[]
	//                   LDEV data
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public RJiLDEVInfoDetail3[] getLdevDetail(Robj_interface_RJiLDEVIndex[] idxLDEV) throws RJSiException {
		// return value
		RJiLDEVInfoDetail3[]		LDEVInfDtl = null;
		// error info.
		int[]			err = new int[2];
		if (null != idxLDEV) {
			try {
				// get the LDEV detail information
				if (0 != idxLDEV.length) {
					LDEVInfDtl = getLDEVInfoDetail_Srv(idxLDEV,
							getParamLDEV());
				} else {
					LDEVInfDtl = new RJiLDEVInfoDetail3[0];
				}
			} catch (Exception e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getLdevDetail:getLDEVInfoDetail Exception.", 0);
				// thrown exception
				e.printStackTrace();
				// error
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;	
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getLdevDetail:getLDEVInfoDetail error.", 0);
			// set error information
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		if (0 != err[0]) {
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return	LDEVInfDtl;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get Pair information(API)
	//   Para   srvPara   Server parameter.
	//	 Return API getPairInf output data(MrcGetPairInf_Output)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public MrcGetPairInf_Output getPairInf_Srv(SIgetPairParam srvPara) throws RJSiException {
		// return information
		MrcGetPairInf_Output out = null;
		// error info.
		int[]			err = new int[2];
		// A null parameter, including one from getPairParam_Pair when no filter is set, throws
		// with the generic code pair.
		if (null != srvPara) {
			// create input information
			MrcGetPairInf_Input 	in = new MrcGetPairInf_Input(srvPara);
			// control waiting
			dataCtrl.waitCtl();
			// get the data
			data.getDataInfEx(in);
			// wait for response
			data.waitDC(dataCtrl.getNowFlame());
			// get  first error status
			ArrayList 	errStatus = data.getEndStatus();
			if (((Integer)errStatus.get(0)).intValue() != 0) {
				// set error information
				err[0] = ((Integer)errStatus.get(0)).intValue();
				err[1] = ((Integer)errStatus.get(1)).intValue();	
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairInf_Srv:getDataInfEx failed.", 0);
			} else {
				// get data
				out = (MrcGetPairInf_Output)data.getDataInfExData();
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Srv:Parameter error", 0);
			// set error information
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		if (0 != err[0]) {
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return	out;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get path information
	//   Para   idxLDEV   Index of LDEV.
	//	 Return RJiLUPathIndex[]
	//                   Path data
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiLUPathIndex[] getPathInf_Srv(Robj_interface_RJiLDEVIndex[] idxLDEV) throws RJSiException {
		// return value
		Robj_interface_RJiLUPathIndex[]	PathIdx = null;
		// Null input returns null without throwing, unlike the other fetchers.
		if (null != idxLDEV) {
			// get cache
			RJDataCache 	cache = data.getCache();
			// control waiting
			boolean			flgStop = cache.isShowWaitingDialog();
			Component		instStop = cache.getWaitingDialogComponent();
			// get path part
			RJDataPathPart 	PathPart = data.getPathPart();
			try {
				// initialize the waiting dialog construction information
				PathPart.setWaitingDialogComponent(dataCtrl.getNowFlame());
				// get the path data
				if (0 != idxLDEV.length) {
					PathIdx = PathPart.getLUPathIndex(idxLDEV);
				} else {
					PathIdx = new Robj_interface_RJiLUPathIndex[0];
				}
			} catch (RJDataException e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPathInf_Srv:getLUPathIndex failed.", 0);
				// make exception
				RJSiException		rje = new RJSiException();
				rje.setErrParam(e.getErrPart(), e.getErrCode());
				throw	rje;
			} catch (Exception e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPathInf_Srv:Exception.", 0);
				// thrown exception
				e.printStackTrace();
				RJSiException		rje = new RJSiException();
				rje.setErrParam(dataCtrl.MSG_FUNC, 7440);
				throw	rje;
			} finally {
				// canecel the waiting dialog
				cache.setShowWaitingDialog(flgStop);
				cache.setWaitingDialogComponent(instStop);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPathInf_Srv:Invalid param.", 0);
		}
		return	PathIdx;
	}
		
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Service to get the index of LDEV 
	//		[Get data]
	//   Para   LDKC... LDKC information(SERS)
	//          CU ... CU information(sorted by LDKC)
	//   Return RJiLDEVIndex
	//                  Index of LDEV
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiLDEVIndex[] getLdevIndex_Srv(short LDKC, short[] CU) throws RJSiException {
		// return value
		Robj_interface_RJiLDEVIndex[] 	LDEVIdx = null;
		RJiCUIndex[]					CUIdx = null;
		RJCom.putLog(data, "[SI]", "[getData]",
				"getLdevIndex_Srv:LDKC=" + LDKC, 0);
		// A null or empty CU list throws at once, so this never returns an empty array.
		if (null != CU && 0 != CU.length) {
			// get CU information for parameter
			CUIdx = new RJiCUIndex[CU.length];
			for (int i = 0; i < CU.length; i++) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getLdevIndex_Srv:CU=" + RJComUty.itoh(CU[i], 2), 0);
				CUIdx[i] = new RJiCUIndex();
				CUIdx[i].setCUIndex(LDKC, CU[i]);
			}
			// get cache
			RJDataCache 	cache = data.getCache();
			// control waiting
			boolean			flgStop = cache.isShowWaitingDialog();
			Component		instStop = cache.getWaitingDialogComponent();
			// get LDEV part
			RJDataLDEVPart 	ldevPart = data.getLDEVPart();
			try {
				// initialize the waiting dialog construction information
				ldevPart.setWaitingDialogComponent(dataCtrl.getNowFlame());
				// get LDEV index
				if (0 != CUIdx.length) {
					LDEVIdx = ldevPart.getLDEVIndex(CUIdx);
				} else {
					LDEVIdx = new Robj_interface_RJiLDEVIndex[0];
				}
			} catch (RJDataException e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getLdevIndex_Srv:connect failed.", 0);
				// make exception
				RJSiException		rje = new RJSiException();
				rje.setErrParam(e.getErrPart(), e.getErrCode());
				throw	rje;
			} catch (Exception e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getLdevIndex_Srv:Exception.", 0);
				// thrown exception
				e.printStackTrace();
				RJSiException		rje = new RJSiException();
				rje.setErrParam(dataCtrl.MSG_FUNC, 7440);
				throw	rje;
			} finally {
				// canecel the waiting dialog
				cache.setShowWaitingDialog(flgStop);
				cache.setWaitingDialogComponent(instStop);
			}
		} else {
			RJSiException		rje = new RJSiException();
			rje.setErrParam(dataCtrl.MSG_FUNC, 7440);
			throw	rje;
		}
		return	LDEVIdx;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// CTG detail service(Mainframe)
	//		[Get data]
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getCtgDetail_Srv() throws RJSiException
	{
		// error information
		int[] 						err = new int[2];
		// parameter
		MrcGetCtgInf_Input			in = null;
		MrcGetCtgInf_Output			out = null;
		// set class
		m_CtgSrv = null;
		in = new MrcGetCtgInf_Input((short)0);
		// control waiting
		dataCtrl.waitCtl();
		// get the data
		data.getDataInfEx(in);
		// wait for response
		data.waitDC(dataCtrl.getNowFlame());
		// get  first error status
		ArrayList 	errStatus = data.getEndStatus();
		if (((Integer)errStatus.get(0)).intValue() != 0) {
			// set error information
			err[0] = ((Integer)errStatus.get(0)).intValue();
			// The previous CTG data was already cleared, so after a failure m_CtgSrv stays null.
			err[1] = ((Integer)errStatus.get(1)).intValue();	
			RJCom.putLog(data, "[SI]", "[getData]",
					"getCtgDetail_Srv:getDataInfEx failed.", 0);
		} else {
			// get the information object
			out = (MrcGetCtgInf_Output)data.getDataInfExData();
			// get data
			m_CtgSrv = out.getInf();
		}
		if (0 != err[0]) {
			// to the above
			RJCom.putLog(data, "[SI]", "[getData]",
					"getCtgDetail_Srv:connect failed.", 0);
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return		err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// History detail information service(Mainframe)
	//		[Get data]
	//	 Para	index, cu, ldev ... index
	//			flgRefresh      ... 1 ... refresh
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getHistInf_Srv(short index, short cu, short ldev, short flgRefresh) throws RJSiException
	{
		// error information
		int[] 						err = new int[2];
		// parameter
		SigetHistParam				histPrm = null;
		MrcGetHistInf_Input			in = null;
		MrcGetHistInf_Output		out = null;
		// backup current data display
		if (1 == flgRefresh) {
			// clear the backup data if parameter configure information is refresh
			m_HistSrv_Bak = null;
		} else {
			// backup
			m_HistSrv_Bak = m_HistSrv;
		}
		// set parameter(set date from stored data)
		histPrm = getHistPrm(index, cu, ldev, flgRefresh);
		// set class
		m_HistSrv = null;
		in = new MrcGetHistInf_Input(histPrm);
		// control waiting
		dataCtrl.waitCtl();
		// get the data
		data.getDataInfEx(in);
		// wait for response
		data.waitDC();
		// get  first error status
		ArrayList 	errStatus = data.getEndStatus();
		if (((Integer)errStatus.get(0)).intValue() != 0) {
			// set error information
			err[0] = ((Integer)errStatus.get(0)).intValue();
			err[1] = ((Integer)errStatus.get(1)).intValue();	
			RJCom.putLog(data, "[SI]", "[getData]",
					"getHistInf_Srv:getDataInfEx failed.", 0);
		} else {
			// get the information object
			out = (MrcGetHistInf_Output)data.getDataInfExData();
			// get data
			m_HistSrv = out.getInf();
		}
		if (0 != err[0]) {
			// to the above
			RJCom.putLog(data, "[SI]", "[getData]",
					"getHistInf_Srv:connect failed.", 0);
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return	err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Option detail service(Mainframe)
	//		[Get data]
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getOptInf_Srv()
	{
		// error information
		int[] 						err = new int[2];
		// parameter
		MrcGetOptInf_Input			in = null;
		MrcGetOptInf_Output			out = null;
		// set class
		m_OptSrv = null;
		in = new MrcGetOptInf_Input((short)dataCtrl.getStartKind());
		// control waiting
		dataCtrl.waitCtl();
		// get the data
		data.getDataInfEx(in);
		// wait for response
		data.waitDC();
		// get  first error status
		ArrayList 	errStatus = data.getEndStatus();
		if (((Integer)errStatus.get(0)).intValue() != 0) {
			// set error information
			err[0] = ((Integer)errStatus.get(0)).intValue();
			err[1] = ((Integer)errStatus.get(1)).intValue();	
			RJCom.putLog(data, "[SI]", "[getData]",
					"getOptInf_Srv:getDataInfEx failed.", 0);
		} else {
			// get the information object
			out = (MrcGetOptInf_Output)data.getDataInfExData();
			// get data
			m_OptSrv = out.getInf();
		}
		return		err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pool detail information service
	//		[Get data]
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getPoolInf_Srv()
	{
		// error information
		int[] 						err = new int[2];
		// get data
		POOLgetAllPoolInfo2_IN		in = new POOLgetAllPoolInfo2_IN();
		// control waiting
		dataCtrl.waitCtl();
		// get the data
		data.getDataInfEx(in);
		// wait for response
		data.waitDC(dataCtrl.getNowFlame());
		// get  first error status
		ArrayList 	errStatus = data.getEndStatus();
		if (((Integer)errStatus.get(0)).intValue() != 0) {
			RJCom.putLog(data, "[HOMRCF]", "[getData]",
					"getPoolInf_Srv:FuncCode=" + ((Integer)errStatus.get(0)).intValue(), 0);
			RJCom.putLog(data, "[HOMRCF]", "[getData]",
					"getPoolInf_Srv:ErrCode=" + ((Integer)errStatus.get(1)).intValue(), 0);
			RJCom.putLog(data, "[HOMRCF]", "[getData]",
					"getPoolInf_Srv:error", 0);
			// set error information
			err[0] = ((Integer)errStatus.get(0)).intValue();
			err[1] = ((Integer)errStatus.get(1)).intValue();	
		} else {
			// get the output data
			POOLgetAllPoolInfo2_OUT		out = (POOLgetAllPoolInfo2_OUT)data.getDataInfExData();
			// On failure or a null reply, m_PoolSrv keeps its previous value.
			if (null != out) {
				m_PoolSrv = out.getDataObject();
			}
		}
		return	err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get used licence information service 
	//		[Get data from stored]
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getUsedLicence_Srv()
	{
		// error information
		int[] 						err = new int[2];
		// get used licence detail from stored data
		dataCtrl.waitCtl();
		// get licence detail.
		data.getKeyDetail();
		// wait for response
		data.waitDC(dataCtrl.getNowFlame());
		// get  first error status
		ArrayList 	errStatus = data.getEndStatus();
		if (((Integer)errStatus.get(0)).intValue() != 0) {
			// set error information
			err[0] = ((Integer)errStatus.get(0)).intValue();
			err[1] = ((Integer)errStatus.get(1)).intValue();	
			RJCom.putLog(data, "[SI]", "[getData]",
					"getUsedLicence_Srv:getKeyDetail failed.", 0);
		}
		return	err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Clear all stored data
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void resetStoredData()
	{
        m_PortDtl = null;
        m_HostGrpDtl = null;
        m_iScsiTgtDtl = null;
        m_TreePathIndex = null;
        m_LdevInfDtl = null;
        m_TreePathIndexMf = null;
        if (null != m_AlDspData) {
        	m_AlDspData.clear();
        }
        if (null != m_AlValidPort) {
        	m_AlValidPort.clear();
        }
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Clear Pair stored data
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void resetPairData()
	{
        // The current rows are cloned into the backup before clearing, so the backup survives the
        // clear of the shared list.
        if (null != m_AlDspData) {
        	m_AlDspData_Bak = (ArrayList)m_AlDspData.clone();
        	m_AlDspData.clear();
        }
        m_TreePathIndex = null;
        m_TreePathIndexMf = null;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair data information(Open View only)
	//		[Get data]
	//	 Para	selectedPort ... first selected port at client.
	//			selectedGrp  ... first selected host group at client.
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getPairData_Open(short selectedPort, short selectedGrp)
	{
		// error information
		int[] 			err = new int[2];
		// indexing space
		ArrayList	alPathIdx = new ArrayList();
		RJCom.putLog(data, "[SI]", "[getData]",
				"getPairData_Open:Port=" + selectedPort + ",Grp=" + selectedGrp, 0);
		// reset the pair data stored class
		resetPairData();
		// set selected port
		alPathIdx.add(new Short(selectedPort));
		try {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPath(P-VOL) end", 0);
			// get path index about P-VOL(target to display)
			m_TreePathIndex = getPortPathIndexData(alPathIdx);
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPath(P-VOL) end", 0);
			// Add selected group to index.
			if (m_TreePathIndex != null) {
				ArrayList	alPvolIdx = new ArrayList();
				for (int i = 0; i < m_TreePathIndex.length; i++) {
					if (m_TreePathIndex[i].getSPort() == selectedPort) {
						// check group
						if (-1 != selectedGrp) {
							if (m_TreePathIndex[i].getSHostGroup() == selectedGrp)
								alPvolIdx.add(m_TreePathIndex[i]);
							else
								m_TreePathIndex[i] = null;
						} else {
							alPvolIdx.add(m_TreePathIndex[i]);
						}
					}
				}
				// The path list is rebuilt only when at least one path matched. Otherwise it keeps
				// its null slots and its unmatched entries.
				if (0 != alPvolIdx.size()) {
					m_AlDspData = getPairInf_Vol(chgArrayListToClassArray(alPvolIdx));
					m_TreePathIndex = remakeValidElement_Open(m_TreePathIndex);
				}
			}
		} catch (RJSiException rse) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairData_Open:getPortPathIndexData connect error.", 0);
			// set error information
			err[0] = rse.getIPart();
			err[1] = rse.getIErrCode();
		} catch (Exception e) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairData_Open:getPortPathIndexData exception.", 0);
			// thrown exception
			e.printStackTrace();
			// error
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		RJCom.putLog(data, "[SI]", "[getData]",
				"getPairData_Open:End", 0);
		return		err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair data information(Mainframe View only)
	//		[Get data]
	//	 Para	LDKC ... LDKC information.
	//			CU   ... CU information.
	//   Return   err[]   Not 0 ... Error occured.
	//            err[0]  Function code.
	//            err[1]  Error code.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getPairData_Mf(short LDKC, short[] CU)
	{
		// error information
		int[] 			err = new int[2];
		RJCom.putLog(data, "[SI]", "[getData]",
				"getPairData_Mf:LDKC=" + LDKC, 0);
		// reset the pair data stored class
		resetPairData();
		// case of parameter is valid
		if (null != CU) {
			try {
				// get LDEV information about P-VOL(target to display)
				m_TreePathIndexMf = getLdevIndex_Srv(LDKC, CU);
				if (null != m_TreePathIndexMf) {
					if (0 != m_TreePathIndexMf.length) {
						m_AlDspData = getPairInf_Vol(m_TreePathIndexMf);
						m_TreePathIndexMf = remakeValidElement(m_TreePathIndexMf);
					}
				} else {
					// there is no LDEV
					RJCom.putLog(data, "[SI]", "[getData]",
							"getPairData_Mf:LDEV Index failed", 0);
				}
			} catch (RJSiException rse) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairData_Mf:getLdevIndex_Srv() failed", 0);
				// set error information
				err[0] = rse.getIPart();
				err[1] = rse.getIErrCode();
			} catch (Exception e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairData_Mf:getLdevIndex_Srv() failed", 0);
				// error
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairData_Mf:Invalid param(CU).", 0);
			// invalid CU
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		return	err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information about volume
	//		[Get data]
	//	 Para	LDEVIndex ... LDEV(or LU path) list.
	//   Return   data for display
	//   Err: throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getPairInf_Vol(Robj_interface_RJiLDEVIndex[] LDEVIndex) throws RJSiException
	{
		// error information
		int[] 			err = new int[2];
		// get pair information
		MrcGetPairInf_Output	outPair = null;
		// data for display
		ArrayList		alDspData = new ArrayList();
		// valid filter
		boolean flgFilterPair = true;
		// path class
		Robj_interface_RJiLUPathIndex[]	idxPath = null;
		// check parameter
		if (null != LDEVIndex) {
			try {
				if (0 != LDEVIndex.length) {
					// get LDEV detail(with filter)
					m_LdevInfDtl = getLdevDetail(LDEVIndex);
					if (null != m_LdevInfDtl) {
						// The input may be LU paths or plain LDEV indexes. Only the first element
						// is checked, so the array must not mix the two types.
						if (LDEVIndex[0] instanceof Robj_interface_RJiLUPathIndex) {
							// copy class for common process
							idxPath = new Robj_interface_RJiLUPathIndex[LDEVIndex.length];
							for (int i = 0; i < LDEVIndex.length; i++)
								idxPath[i] = (Robj_interface_RJiLUPathIndex)LDEVIndex[i];
						}
						// make valid volume list(about P-VOL)
						ArrayList	alLdtl = getValidVolList(idxPath, m_LdevInfDtl, flgFilterPair);
						if (0 != alLdtl.size()) {
							// Stored class for pair process
							m_AlLnkData = new ArrayList();
							for (int i = 0; i < alLdtl.size(); i++) {
								RJSiPathLink	RJSiLnk = (RJSiPathLink)alLdtl.get(i);
								m_AlLnkData.add(RJSiLnk);
							}
							// get pair information
							outPair = getPairInf_Srv(getPairParam_Pair(m_AlLnkData));
							// keep all pair data
							m_AllPair = outPair;
							// err is never set on this path, so this branch always runs after the
							// pair request succeeds.
							if (0 == err[0]) {
								// get LU information
								m_AlLnkData = getLuseInf(m_AlLnkData);
								// Create display data
								alDspData = getInternalPairData(m_AlLnkData, outPair, flgFilterPair);
								// Add svol information
								getSvolInf(alDspData);
								// Add L2 Pvol information
								RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
								if (null != fltInf) {
									// L2 P-VOL details are fetched only when the cascade and L1L2
									// filters are both on, because only then are L2 rows present.
									if (fltInf.iCscd && fltInf.iL1L2) {
										getL2PvolInf(alDspData);
									}
								}
							}
						}
					}
				}
			} catch (RJSiException rse) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairInf_Vol:getLdevDetail() failed.", 0);
				throw rse;
			} catch (Exception e) {
				// output trace
				e.printStackTrace();
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairInf_Vol:getLdevDetail() Exception.", 0);
				// error
				RJSiException rse = new RJSiException();
				rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
				throw rse;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Vol:Invalid parameter.", 0);
			// error
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		// sort
		RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
		if (null != fltInf) {
			if (fltInf.iCscd && fltInf.iL1L2) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairInf_Vol:Sort skipped.", 0);
			} else
				alDspData = sortPairData(alDspData);
		} else {
			alDspData = sortPairData(alDspData);
		}
		return		alDspData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information about volume(without pair filter)
	//		[Get data]
	//	 Para	LDEVIndex    ... LDEV.
	//          pairFilter   ... Pair filter.
	//			flgNoSort ... if this value is true, skipped sort.
	//   Return   data for display
	//   Err: throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getPairInf_NoPairFlt(Robj_interface_RJiLDEVIndex[] LDEVIndex, int pairFilter, boolean flgNoSort) throws RJSiException
	{
		// error information
		int[] 			err = new int[2];
		// get pair information
		MrcGetPairInf_Output	outPair = null;
		// data for display
		ArrayList		alDspData = new ArrayList();
		// valid filter
		boolean flgFilterPair = false;
		// check parameter
		if (null != LDEVIndex) {
			try {
				// get LDEV detail
				RJiLDEVInfoDetail3[]	gettedLdev = getLdevDetail(LDEVIndex);
				Robj_interface_RJiLUPathIndex[]	idxPath = null;
				if (0 != LDEVIndex.length) {
					// copy class for common process
					if (LDEVIndex[0] instanceof Robj_interface_RJiLUPathIndex) {
						idxPath = new Robj_interface_RJiLUPathIndex[LDEVIndex.length];
						for (int i = 0; i < LDEVIndex.length; i++)
							idxPath[i] = (Robj_interface_RJiLUPathIndex)LDEVIndex[i];
					}
				}
				// make valid volume list
				ArrayList	alLdtl = getValidVolList(idxPath, gettedLdev, flgFilterPair);
				if (alLdtl.size() != 0) {
					ArrayList	alFltIn = new ArrayList();
					// Filtering the target before get pair information
					for (int i = 0; i < alLdtl.size(); i++) {
						RJSiPathLink tmpLnk = (RJSiPathLink)alLdtl.get(i);
						// External volume and Mainframe external volume.
						if (((pairFilter & 8) == 8) ||
							(!tmpLnk.ldevDtl.isExternalVolume() && !dataCtrl.isExtMFVol(tmpLnk.ldevDtl) )) {
							// Internal and virtual volume
							if (((pairFilter & 0x10) == 0x10) ||
								(!tmpLnk.ldevDtl.isInternalVolume() && !tmpLnk.ldevDtl.isAOUVvol())) {
								alFltIn.add(tmpLnk);
							}
						}
					}
					// get pair data
					if (0 != alFltIn.size()) {
						// get pair data
						outPair = getPairInf_Srv(getPairParam_NoFlt(alFltIn));
						if (null != outPair) {
							// get LU information
							ArrayList tmpAl = getLuseInf(alLdtl);
							if (flgNoSort) {
								// Create display data
								alDspData = getInternalPairData(tmpAl, outPair, flgFilterPair);
							} else {
								// Create display data
								alDspData = getInternalPairData(tmpAl, outPair);
							}
						}
					}
				}
			} catch (RJSiException rse) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairInf_NoPairFlt:getLdevDetail failed.", 0);
				// set error information
				err[0] = rse.getIPart();
				err[1] = rse.getIErrCode();
			} catch (Exception e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairInf_NoPairFlt:Exception", 0);
				// set error information
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_NoPairFlt:Invalid parameter.", 0);
			// error
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		if (0 != err[0]) {
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return		alDspData;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get cascade pair information of the selected pair
	//		[Get data]
	//	 Para	selPair    ... selected pair.
	//   Return   pair data
	//   Err: throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getPairData_Cscd(RJOMrcfPairData selPair) throws RJSiException {
		MrcGetPairInf_Output		outPair = null;
		SIgetPairParam				prm = null;
		MRCFgetPairStatusEx			inf = null;
		// volume detail
		RJiLDEVInfoDetail3[]		ldevRet = null;
		// return value
		ArrayList		alDspData = null;
		// error information
		int[] 			err = new int[2];
		if (null != selPair) {
			RJCom.putLog(data, "[SI]", "[getData]", "getPairData_Cscd:LDKC=" + selPair.spLdkc + ",CU=" + selPair.ipCu + ",LDEV=" + selPair.ipLdev, 0);
			// set parameter
			int[] ldevID = new int[1]; ldevID[0] = dataCtrl.getVolId(selPair);
			// The parameter differs between start kind 1 and the others only in the target value.
			// Both ask for cascade data of this one volume.
			if (1 != dataCtrl.getStartKind()) {
				prm = new SIgetPairParam();
				SIgetPairFilter	prmFlt = new SIgetPairFilter();
				// set filter parameter
				prmFlt.setSCscd((short)2);
				prmFlt.setLDEVIndex(ldevID);
				prm.setSiFlt(prmFlt);
				prm.setSTgtPp((short)-32764);
			} else {
				prm = new SIgetPairParam();
				SIgetPairFilter	prmFlt = new SIgetPairFilter();
				// set filter parameter
				prmFlt.setSCscd((short)2);
				prmFlt.setLDEVIndex(ldevID);
				prm.setSiFlt(prmFlt);
				prm.setSTgtPp((short)-32760);
			}
			try {
				// get pair data
				outPair = getPairInf_Srv(prm);
				if (null != outPair) {
					// get pair information
					inf = outPair.getInf();
					// get volume LDEV
					ldevRet = getVolInf_Pair(inf);
					// Detail is looked up by volume string, so P-VOL and S-VOL rows get CLPR and
					// SLPR only when the server returned their LDEV.
					if (null != ldevRet) {
						// Add volume ID
						HashMap objVolId = new HashMap();
						for (int i = 0; i < ldevRet.length; i++)
							objVolId.put(dataCtrl.makeVolString(ldevRet[i].getSLDKC(), ldevRet[i].getSCU(), ldevRet[i].getSLDEV()), ldevRet[i]);
						// create P-VOL and S-VOL list
						ArrayList alPair = getPairClass(inf, true);
						if (null != alPair) {
							// Set s-vol, pvol detail
							for (int i = 0; i < alPair.size(); i++) {
								RJOMrcfPairData pairTmp = (RJOMrcfPairData)alPair.get(i);
								// set information from base
								Object objTmp = null;
								objTmp = objVolId.get(dataCtrl.makeVolString(pairTmp.spLdkc, pairTmp.ipCu, pairTmp.ipLdev));
								if (null != objTmp) {
									// set PVOL information
									RJiLDEVInfoDetail3	tmpLDEV = (RJiLDEVInfoDetail3)objTmp;
									pairTmp.pvolDtl = tmpLDEV;
									pairTmp.ipClpr = (int)tmpLDEV.getSCLPR();
									pairTmp.spSlpr = tmpLDEV.getSSLPR();
								}
								objTmp = objVolId.get(dataCtrl.makeVolString(pairTmp.ssLdkc, pairTmp.isCu, pairTmp.isLdev));
								if (null != objTmp) {
									// set SVOL information
									RJiLDEVInfoDetail3	tmpLDEV = (RJiLDEVInfoDetail3)objTmp;
									pairTmp.svolDtl = tmpLDEV;
									pairTmp.isClpr = (int)tmpLDEV.getSCLPR();
									pairTmp.ssSlpr = tmpLDEV.getSSLPR();
								}
							}
							// There is pair data
							// return 'ArrayList' to caller
							alDspData = alPair;
						}
						objVolId.clear(); objVolId = null;
					} else {
						RJCom.putLog(data, "[SI]", "[getData]",
								"getPairData_Cscd:LDEV data failed.", 0);
						err[0] = dataCtrl.MSG_FUNC;
						err[1] = 7440;
					}
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getPairData_Cscd:Pair data failed.", 0);
					err[0] = dataCtrl.MSG_FUNC;
					err[1] = 7440;
				}
			} catch (RJSiException rse) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairData_Cscd:connect error.", 0);
				// set error information
				err[0] = rse.getIPart();
				err[1] = rse.getIErrCode();
			} catch (Exception e) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairData_Cscd:Exception.", 0);
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairData_Cscd:Param error.", 0);
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		if (0 != err[0]) {
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return alDspData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Volume information of Pair(Svol and Pvol)
	//		[Get data]
	//	 Para	pairLdev    ... volume information of pair.
	//	 Return			LDEV data
	//	 Err:  throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	RJiLDEVInfoDetail3[] getVolInf_Pair(MRCFgetPairStatus pairLdev) throws RJSiException {
		// return class
		RJiLDEVInfoDetail3[] outLdev = null;
		// indexing space
		ArrayList	alIdxVol = new ArrayList();
		// check parameter
		if (null != pairLdev) {
			// create LDEV from Pair Ldev
			MRCFgetPairLdev[] tmpPair = pairLdev.pairLdev;
			if (null != tmpPair) {
				for (int i = 0; i < tmpPair.length; i++) {
					if (null != tmpPair[i]) {
						// Add P Vol.
						alIdxVol.add(getLDEVIndex(tmpPair[i].getSLDKC(), tmpPair[i].getSCU(), tmpPair[i].getSLDEV()));
						ArrayList alPairLdev = tmpPair[i].getAlPairInf();
						if (null != alPairLdev) {
							for (int j = 0; j < alPairLdev.size(); j++) {
								// Add S Vol.
								MRCFgetPairInf tmpSvolInf = (MRCFgetPairInf)alPairLdev.get(j);
								if (null != tmpSvolInf) {
									alIdxVol.add(getLDEVIndex(tmpSvolInf.getSLDKC(), tmpSvolInf.getSCU(), tmpSvolInf.getSLDEV()));
								}
							}
						}
					}
				}
				// Each P-VOL is followed by its S-VOLs. Duplicates are not removed before the
				// detail request.
				if (0 != alIdxVol.size()) {
					// get volume information
					try {
						outLdev = getLdevDetail(chgArrayListToClassArray(alIdxVol));
					} catch (RJSiException rse) {
						throw rse;
					}
				}
			} else {
				// no Pair
				RJCom.putLog(data, "[SI]", "[getData]",
						"getVolInf_Pair:No pair.", 0);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getVolInf_Pair:Invalid parameter.", 0);
			RJSiException rse = new RJSiException();
			rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
			throw rse;
		}
		return		outLdev;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information under pool
	//		[Get data]
	//	 Para	pool    ... Pool ID
	//   Return   pair data
	//   Err:  throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getPairInf_Pool(short pool) throws RJSiException {
		// return data
		ArrayList		alData = new ArrayList();
		RJCom.putLog(data, "[SI]", "[getData]",
				"getPairInf_Pool:Pool=" + pool, 0);
		try {
			alData = getPairInf_Opt(getPairParam_Pool(pool));
		} catch (RJSiException rse) {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Pool:getPairInf_Srv connect error.", 0);
			throw rse;
		} catch (Exception e) {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Pool:getPairInf_Srv exception.", 0);
			// error
			RJSiException rse = new RJSiException();
			rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
			throw rse;
		}
		return		alData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information under consistency group
	//		[Get data]
	//	 Para	ctgID    ... CTG ID
	//   Return   pair data
	//   Err: throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getPairInf_Ctg(short ctgID) throws RJSiException {
		// return data
		ArrayList		alData = new ArrayList();
		RJCom.putLog(data, "[SI]", "[getData]",
				"getPairInf_Ctg:CTG=" + ctgID, 0);
		try {
			alData = getPairInf_Opt(getPairParam_Ctg(ctgID));
		} catch (RJSiException rse) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Ctg:getPairInf_Srv connect error.", 0);
			throw rse;
		} catch (Exception e) {
			// thrown exception
			e.printStackTrace();
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Ctg:getPairInf_Srv exception.", 0);
			RJSiException rse = new RJSiException();
			rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
			throw rse;
		}
		return		alData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information by option
	//		[Get data]
	//	 Para	prmPair    ... Pair information parameter
	//   Return   pair data
	//   Err: throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getPairInf_Opt(SIgetPairParam prmPair) throws RJSiException {
		// control flg
		boolean		continueFlg = true;
		// error information
		int[] 			err = new int[2];
		// return data
		ArrayList		alData = new ArrayList();
		// parameter
		MrcGetPairInf_Output	outPair = null;
		MRCFgetPairStatus 		tmpInf = null;
		// number of requests(stop at 33)
		int				errCount = 0;
		// prohibit same pair duplication
		HashMap			hmPrvPair = new HashMap();
		try {
			// get the pair information until 'Continue' is not set.
			while (continueFlg) {
				// get the pair information form server
				outPair = getPairInf_Srv(prmPair);
				if (null != outPair) {
					// pair information
					tmpInf = (MRCFgetPairStatus)outPair.getInf();
					// get pair class
					ArrayList	alPair = getPairClass(tmpInf, true);
					if (null != alPair) {
						for (int i = 0; i < alPair.size(); i++) {
							RJOMrcfPairData trgtData = (RJOMrcfPairData)alPair.get(i);
							// Rows with pair status 0 are left out of option queries. The toString
							// key drops a pair that a later chunk sends again.
							if (0 != trgtData.iPairStat) {
								// prohibit same pair duplication
								if (null == hmPrvPair.get(trgtData.toString())) {
									alData.add(alPair.get(i));
									hmPrvPair.put(trgtData.toString(), trgtData.toString());
								} else {
									RJCom.putLog(data, "[SI]", "[getData]",
											"getPairInf_Opt:Pair exist. " + trgtData.toString(), 0);
								}
							}
						}
					}
					if (0 != tmpInf.sContinue) {
						// set conditional parameter
						// sequence number
						SIgetPairFilter	prmPairFlt = prmPair.getSiFlt();
						prmPairFlt.iSeqNum = tmpInf.iSeqNum;
						continueFlg = true;
						RJCom.putLog(data, "[SI]", "[getData]",
								"getPairInf_Opt:Seq=" + tmpInf.iSeqNum, 0);
					} else {
						continueFlg = false;
					}
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getPairInf_Opt:Pair data failed.", 0);
					// set error information
					err[0] = dataCtrl.MSG_FUNC;
					err[1] = 7440;
					continueFlg = false;
				}
				// abnormal exit processing
				++errCount;
				// This caps the loop at 33 requests, so a server that always sets sContinue cannot
				// loop forever. The pairs gathered so far are still returned.
				if (33 == errCount) {
					continueFlg = false;
				}
			}
			if (0 != alData.size()) {
				// sort
				alData = sortPairData(alData);
			}
		} catch (RJSiException rse) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Opt:connect error.", 0);
			// set error information
			err[0] = rse.getIPart();
			err[1] = rse.getIErrCode();
		} catch (Exception e) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairInf_Opt:Exception.", 0);
			// error
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		hmPrvPair.clear(); hmPrvPair = null;
		RJCom.putLog(data, "[SI]", "[getData]",
				"getPairInf_Opt:Pair=" + alData.size(), 0);
		if (0 != err[0]) {
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return		alData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get port index from ArrayList
	//		[for setting class]
	//	 Para	alPort    ... Port index.
	//			     Short
	//   Return   port index(null ... invalid parameter)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public RJiPortIndex[] getPortIFClass(ArrayList alPort) {
		// reurn data
		RJiPortIndex[] 	PortIfClass = null;
		// A null list gives null, and an empty list gives an empty array. Each element must be a
		// Short.
		if (alPort != null) {
			// set resulting value
			PortIfClass = new RJiPortIndex[alPort.size()];										
			for (int i = 0; i < alPort.size(); i++) {
				// set setting information
				Short		sPort = (Short)alPort.get(i);
				PortIfClass[i] = new RJiPortIndex();
				PortIfClass[i].setSPort(sPort.shortValue());
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPortIFClass:Invalid parameter.", 0);
		}
		return PortIfClass;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Check iSCSI port
	//	 Para	portType    ... port type(by API)
	//	 Return true ... iSCSI port
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isIscsiPort(byte portType) {
		// return value
		boolean		flg = false;
		// Port kind 5 is treated as iSCSI.
		if (5 == portType) {
			// iSCSI
			flg = true;
		}
		return	flg;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Check Fibre port
	//	 Para	portType    ... port type(by API)
	//	 Return true ... Fibre port
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isFibrePort(byte portType) {
		// return value
		boolean		flg = false;
		// Port kinds 2 and 6 are both treated as fibre.
		if (2 == portType) {
			// Fibre
			flg = true;
		} else if (6 == portType) {
			// Fibre port
			flg = true;
		}
		return	flg;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information parameter(pair)
	//	 Para	selLdev    ... sorted and selected list of LDEV.
	//	 Return parameter of pair
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public SIgetPairParam getPairParam_Pair(ArrayList selLdev) {
		// return setting parameter
		SIgetPairParam			retPrm = new SIgetPairParam();
		SIgetPairFilter		prmFlt = new SIgetPairFilter();
		if (null != selLdev) {
			// get your filter function
			RJMrcfFilterInf		fltInf = dataCtrl.getFilterInf();
			// Without filter info, the method returns null, and getPairInf_Srv then throws.
			if (null != fltInf) {
				// ClassArray
				int[]	ldevID = new int[selLdev.size()];
				for (int i = 0; i < selLdev.size(); i++) {
					RJSiPathLink	SiLnk = (RJSiPathLink)selLdev.get(i);
					ldevID[i] = SiLnk.getVolId();
				}
				// set parameter
				prmFlt.setLDEVIndex(ldevID);
				prmFlt.setIPairstat(fltInf.getPairStatBit(dataCtrl));
				prmFlt.setSAtrb(fltInf.getRsvBit());
				prmFlt.setSCscd(fltInf.getCscdBit());
				// CTG -1 and pool -1 are set to mean no CTG or pool limit.
				prmFlt.setSCtg((short)-1);
				prmFlt.setIPoolId(-1);
				// set filter to get parameter
				retPrm.setSiFlt(prmFlt);
				retPrm.setSTgtPp(fltInf.getPpBit(dataCtrl));
			} else {
				// log
				RJCom.putLog(data, "[SI]", "[getData]",
					"getPairParam: Filter class is not exist", 0);
				retPrm = null;
			}
		} else {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
				"getPairParam: Invalid parameter", 0);
			retPrm = null;
		}
		return retPrm;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information parameter(CTG)
	//	 Para	CTG_ID    ... selected CTG id
	//	 Return parameter of pair
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	public SIgetPairParam getPairParam_Ctg(short CTG_ID) {
		// return setting parameter
		SIgetPairParam				retPrm = new SIgetPairParam();
		SIgetPairFilter		prmFlt = new SIgetPairFilter();
		// ClassArray
		prmFlt.LDEVIndex = new int[0];
		// set target
		prmFlt.setSCtg(CTG_ID);
		// set filter to get parameter
		retPrm.setSiFlt(prmFlt);
		retPrm.setSTgtPp((short)-32764);
		return retPrm;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information parameter(pool)
	//	 Para	selPool    ... selected pool id
	//	 Return parameter of pair
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	public SIgetPairParam getPairParam_Pool(short selPool) {
		// return setting parameter
		SIgetPairParam				retPrm = new SIgetPairParam();
		SIgetPairFilter		prmFlt = new SIgetPairFilter();
		// ClassArray
		prmFlt.LDEVIndex = new int[0];
		// set target
		prmFlt.setIPoolId(selPool);
		// set filter to get parameter
		retPrm.setSiFlt(prmFlt);
		retPrm.setSTgtPp((short)-32766);
		return retPrm;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information parameter(no filter)
	//	 Para	selLdev    ... sorted and selected list of LDEV.
	//	 Return parameter of pair
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public SIgetPairParam getPairParam_NoFlt(ArrayList selLdev) {
		// return setting parameter
		SIgetPairParam			retPrm = new SIgetPairParam();
		SIgetPairFilter		prmFlt = new SIgetPairFilter();
		if (null != selLdev) {
			// ClassArray
			int[]	ldevID = new int[selLdev.size()];
			for (int i = 0; i < selLdev.size(); i++) {
				RJSiPathLink	SiLnk = (RJSiPathLink)selLdev.get(i);
				ldevID[i] = SiLnk.getVolId();
			}
			retPrm = getPairParam_NoFlt(ldevID);
		} else {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
				"getPairParam_NoFlt: Invalid parameter.", 0);
			retPrm = null;
		}
		return retPrm;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information parameter(no filter)
	//	 Para	ldevID    ... list of LDEV ID.
	//	 Return parameter of pair
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public SIgetPairParam getPairParam_NoFlt(int[] ldevID) {
		// return setting parameter
		SIgetPairParam			retPrm = new SIgetPairParam();
		SIgetPairFilter		prmFlt = new SIgetPairFilter();
		if (null != ldevID) {
			// set parameter
			prmFlt.setLDEVIndex(ldevID);
			prmFlt.setIPairstat(-1);
			// set filter to get parameter
			retPrm.setSiFlt(prmFlt);
			int	tgtPoss = 0;
			// Any nonzero start kind selects the first target value. Only kind 0 selects the
			// second.
			if (0 != dataCtrl.getStartKind()) {
				tgtPoss = -32758;
			} else {
				tgtPoss = -32764;
			}
			retPrm.setSTgtPp((short)tgtPoss);
		} else {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
				"getPairParam_NoFlt: Invalid parameter.", 0);
			retPrm = null;
		}
		return retPrm;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get history information parameter
	//	 Para	index, cu, ldev ... index
	//			flgRefresh      ... refresh flag
	//   Return	parameter of history
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public SigetHistParam getHistPrm(short index, short cu, short ldev, short flgRefresh) {
		// return setting parameter
		SigetHistParam				prmHist = new SigetHistParam();
		// set index
		prmHist.setSIndex(index);
		// set start kind
		if (0 == dataCtrl.getStartKind()) {
			// MF
			prmHist.setSFcIndex(cu);
		} else {
			// Open
			prmHist.setSQsIndex(cu);
			prmHist.setSTiIndex(ldev);
		}
		prmHist.setSKind((short)dataCtrl.getStartKind());
		// set refresh flag
		prmHist.setSRefresh(flgRefresh);
		// set time information
		if (null != m_HistSrv) {
			prmHist.setSzHistTime(m_HistSrv.szHistTime);
			prmHist.setSzFcHistTime(m_HistSrv.szFcHistTime);
			prmHist.setSzQsHistTime(m_HistSrv.szQsHistTime);
			prmHist.setSzTiHistTime(m_HistSrv.szTiHistTime);
		} else {
			prmHist.setSzHistTime("");
			prmHist.setSzFcHistTime("");
			prmHist.setSzQsHistTime("");
			prmHist.setSzTiHistTime("");
		}
		return prmHist;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get LDEV ID
	//	 Para	ldkc		... LDKC information
	//			cu		... CU inforamtion
	//			ldev	... LDEV informattion
	//	 Return ldev id (LDKC+CU+LDEV)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	static public int getLdevId(short ldkc, short cu, short ldev) {
		// return class
		int			ldevId = -1;
		// 0xLDKCCULDEV
		ldevId = (ldkc << 16) | (cu << 8) | ldev;
		return		ldevId;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get LDEV ID 
	//	 Para	ldevIn		... LDEV index
	//  Return ldev id (LDKC+CU+LDEV)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int getLdevId_LdIdx(Robj_interface_RJiLDEVIndex ldevIn) {
		// return class
		int			ldevId = -1;
		if (null != ldevIn) {
			ldevId = getLdevId(ldevIn.getSLDKC(), ldevIn.getSCU(), ldevIn.getSLDEV());
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
				"getLdevId_LdIdx: Invalid parameter.", 0);
		}
		return		ldevId;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// LDEV get setting
	//   Return      GettingParam(RJSetGettingParamLDEV)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public RJSetGettingParamLDEV getParamLDEV() {
		// retrun value
		RJSetGettingParamLDEV	GetPrmLDEV = new RJSetGettingParamLDEV();
		// set parameter
		GetPrmLDEV.setBBasic(true);
		GetPrmLDEV.setBSize(true);
		GetPrmLDEV.setBLUPath(true);
		// Pool data is requested only for start kind 1.
		if (1 == dataCtrl.getStartKind()) {
			GetPrmLDEV.setBPool(true);
		}
		return	GetPrmLDEV;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Volume get setting
	//   Return      GettingParam(RJSetGettingParamVol)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public RJSetGettingParamVol getParamVol() {
		// retrun value
		RJSetGettingParamVol	GetPrmVol = new RJSetGettingParamVol();
		// set parameter
		GetPrmVol.setBMFVolume(true);
		GetPrmVol.setBMiddleVolume(true);
		return	GetPrmVol;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get the index of LDEV
	//   Para  LDKC    ... LDKC info
	//         CU      ... CU info
	//         LDEV    ... LDEV info
	//   Return   Index of LDEV(LDKC-CU-LDEV)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiLDEVIndex getLDEVIndex(short LDKC, short CU, short LDEV) {
		RJiLDEVIndex	retIdx = new RJiLDEVIndex();
		// set one
		retIdx.setLDEVIndex(LDKC, CU, LDEV);
		return	retIdx;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get valid volume list
	//   Para  idxPath ... path data
	//         ldev    ... LDEV data
	//         flg     ... true ... use filter, false ... no filter
	//   Return   ArrayList(RJSiPathLink)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getValidVolList(Robj_interface_RJiLUPathIndex[] idxPath, RJiLDEVInfoDetail3[] ldev, boolean flg) {
		// create valid list
		ArrayList		vldLdev = new ArrayList();
		// check parameter
		if (null != ldev) {
			if (null == idxPath) {
				for (int i = 0; i < ldev.length; i++) {
					// At most 4096 volumes (indexes 0..4095) are taken. After that the partial
					// list is returned, and the log shows the full input length.
					if (i > 4095) {
						RJCom.putLog(data, "[SI]", "[getData]",
								"getValidVolList: Invalid number:" + ldev.length, 0);
						return	vldLdev;
					}
					if (flg) {
						if (isValidVol(ldev[i])) {
							// valid
							vldLdev.add(new RJSiPathLink(null, ldev[i]));
						}
					} else {
						if (isValidVol_NoFlt(ldev[i])) {
							vldLdev.add(new RJSiPathLink(null, ldev[i]));
						}
					}
				}
			} else {
				// Path and LDEV arrays are paired by position, so they must be the same length. If
				// they differ, the result is an empty list and not an error.
				if (idxPath.length == ldev.length) {
					for (int i = 0; i < ldev.length; i++) {
						if (i > 4095) {
							RJCom.putLog(data, "[SI]", "[getData]",
									"getValidVolList: Invalid number:" + ldev.length, 0);
							return	vldLdev;
						}
						if (flg) {
							if (isValidVol(ldev[i])) {
								// valid
								vldLdev.add(new RJSiPathLink(idxPath[i], ldev[i]));
							}
						} else {
							if (isValidVol_NoFlt(ldev[i])) {
								vldLdev.add(new RJSiPathLink(idxPath[i], ldev[i]));
							}
						}
					}
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getValidVolList: Invalid parameter length:" +
							"LD=" + ldev.length + ",LU=" + idxPath.length, 0);
				}
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getValidVolList: Invalid parameter.", 0);
		}
		return		vldLdev;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// valid volume flag
	//   Para  ldev  ... LDEV information
	//   Return   true or false
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isValidVol(RJiLDEVInfoDetail3 ldev) {
		boolean 	flg = true;
		if (null != ldev) {
			flg = isValidVol_NoFlt(ldev);
			// flg check
			RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
			if (null != fltInf) {
				// external volume
				if (isExternalVol(ldev)) {
					if (!fltInf.bExVol) {
						// invalid external volume
						flg = false;
					}
				}
				// internal volume
				if (isInternalVol(ldev)) {
					if (!fltInf.bIntVol) {
						// invalid internal volume
						flg = false;
					}
				}
				// CLPR
				if (-1 != fltInf.iClpr) {
					// A CLPR filter of -1 matches every CLPR.
					if (ldev.getSCLPR() != fltInf.iClpr) {
						// invalid CLPR
						flg = false;
					}
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"fltInf: Filter inf. failed.", 0);
				flg = false;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"isValidVol: Invalid parameter.", 0);
			flg = false;
		}
		return	flg;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// valid volume flag without filter.
	//   Para  ldev  ... LDEV information
	//   Return   true or false
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isValidVol_NoFlt(RJiLDEVInfoDetail3 ldev) {
		boolean 	flg = true;
		if (null != ldev) {
			// command device
			if (ldev.isBLUPathCmdDev()) {
				flg = false;
			}
			// journal
			if (ldev.isBJNLVolume()) {
				flg = false;
			}
            // v-vol
            if (ldev.isVvol() && !ldev.isAOUVvol()) {
            	flg = false;
            }
            // pool
            if (ldev.isBPoolVol()) {
            	flg = false;
            }
            // system disk
            if (ldev.isBSystemDisk()) {
            	flg = false;
            }
			// Start kind 1 rejects middle, mainframe and ODM volumes. Any other start kind rejects
			// open volumes.
			if (1 == dataCtrl.getStartKind()) {
				// Middle volume and Mainframe volume.
				if (ldev.isMiddleVolume() || ldev.isMFVolume()) {
					flg = false;
				}
				// ODM
				if (ldev.isBOdmVolume()) {
					flg = false;
				}
			} else {
				// Open system
				if (ldev.isOpenVolume()) {
					flg = false;
				}
			}
            // Mainframe external volume is valid only for client type 99
            if (dataCtrl.isExtMFVol(ldev)) {
            	// Mainframe external volumes pass only when the client type is 99.
            	if (99 != dataCtrl.getClientType())
            		flg = false;
            }
            // locked volume
            if (ldev instanceof RJiLDEVInfoDetail3) {
				if (ldev.isBLockVolume()) {
					flg = false;
				}
			}
			// The emulation type name must be at least six characters, or substring(0, 6) throws.
			// Names starting with "3390-V" are excluded.
			if (data.getChangeTbl().getEmulationTypeName(ldev.getIEmulationType())
					.substring(0, 6).equals("3390-V")) {
				// dummy LDEV
				flg = false;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"isValidVol_NoFlt: Invalid parameter.", 0);
			flg = false;
		}
		return	flg;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Judge valid volume(pair) - attribute
	//   Para  data  ... information
	//   Return   true or false
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	boolean isValidVolAtrb(RJOMrcfPairData data) {
		boolean		retFlg = true;
		if (null != data) {
			RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
			if (null != fltInf) {
				if (fltInf.iRsv) {
					// get reserved volume only
					if (0 == (data.iVolAtrb & 0x80)) {
						retFlg = false;
					}
				} else {
					// reserved volume without pair is invalid
					if (0 != (data.iVolAtrb & 0x80)) {
						if (0 == data.iPairStat) {
							retFlg = false;
						}
					}
					// C/SCA
					// it does not exist without S-VOL for the C/SCA
					if (fltInf.iCscd) {
						if (0 == data.iPairStat) {
							retFlg = false;
						}
					}
					// SMPL
					if (!fltInf.iSmpl) {
						if (0 == data.iPairStat) {
							retFlg = false;
						}
					} else {
						// specify the Volume has not been paired(SMPL)
						if (0 == data.iPairStat) {
							// Bits 4 and 2 come from bits 0x100 and 0x200 of the volume position,
							// set in getPvolInf and getL2Pair. A pair-less volume with either bit
							// set is not shown as SMPL.
							if ((0 != (data.iVolAtrb & 4)) ||
								(0 != (data.iVolAtrb & 2))) {
								retFlg = false;
							}
						}
					}
				}
			}
		} else {
			retFlg = false;
		}
		return	retFlg;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Set system information
	// Para    pairLdev    ... pair status class
	// Return  m_SysInf
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	void setSystemInf(MRCFgetPairStatus pairLdev) {
		// set null param
		m_SysInf = null;
		if (null != pairLdev) {
			// set new class
			m_SysInf = new RJSiSystemInf(pairLdev);
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get internal pair feature
	// Para    Ldev      ... ArrayList(RJSiPathLink)
	//         pairData  ... pair information received from server
	//         flgFilter ... set filter or no set filter
	// Return  data for display
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getInternalPairData(ArrayList Ldev, MrcGetPairInf_Output pairData, boolean flgFilter) {
		// retrun value
		ArrayList		retData = new ArrayList();
		// pair data
		MRCFgetPairStatusEx		inf = null;
		RJSiPathLink 			tmp = null;
		// number of deleted path
		int		cntDlt = 0;
		// get filter
		RJMrcfFilterInf		filterInf = dataCtrl.getFilterInf();
		if (null != Ldev && null != pairData) {
			inf = pairData.getInf();
			if (null != inf) {
				// set system information
				setSystemInf(inf);
				// create pair informatino
				for (int i = 0; i < Ldev.size() && retData.size() < 1024; i++) {
					tmp = (RJSiPathLink)Ldev.get(i);
					// set pair information
					tmp.setPairLdev(inf);
					// get pair information
					ArrayList	tmpAl = tmp.getInternalPairData(flgFilter);
					if (retData.size() < 1024) {
						for (int j = 0; j < tmpAl.size(); j++) {
							RJOMrcfPairData tmprPair = (RJOMrcfPairData)tmpAl.get(j);
							if (flgFilter) {
								if (null != filterInf) {
									// delete duplicated path
									if (filterInf.iCscd && filterInf.iL1L2) {
										// With the cascade and L1L2 filters on, a volume whose
										// first row has node position 1 is shown as part of
										// another volume's chain. Its tree path is removed, and
										// none of its rows are added.
										if ((0 == j) && (1 == tmprPair.sNodePos)) {
											deletePathIdx_Open(tmprPair.spLdkc, tmprPair.ipCu, tmprPair.ipLdev);
											++cntDlt;
											break;
										}
									}
								}
								// valid P-VOL.
								if (isValidVolAtrb(tmprPair))
									retData.add(tmpAl.get(j));
							} else {
								retData.add(tmpAl.get(j));
							}
						}
					}
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getInternalPairData: Pair info failed.", 0);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getInternalPairData: Invalid parameter.", 0);
		}
		// reset path  - open only and delete target exist
		if (1 == dataCtrl.getStartKind() && 0 != cntDlt) {
			m_TreePathIndex = remakeValidElement_Open(m_TreePathIndex);
		}
		return		retData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get internal pair feature
	// Para    Ldev     ... ArrayList(RJSiPathLink)
	//         pairData ... pair information received from server
	// Return  data for display
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getInternalPairData(ArrayList Ldev, MrcGetPairInf_Output pairData) {
		// retrun value
		ArrayList		retData = new ArrayList();
		// pair data
		MRCFgetPairStatusEx		inf = null;
		RJSiPathLink 			tmp = null;
		if (null != Ldev && null != pairData) {
			inf = pairData.getInf();
			if (null != inf) {
				// set system information
				setSystemInf(inf);
				// create pair informatino
				for (int i = 0; i < Ldev.size(); i++) {
					tmp = (RJSiPathLink)Ldev.get(i);
					// set pair information
					tmp.setPairLdev(inf);
					// get pair information
					ArrayList	tmpAl = tmp.getInternalPairData(false);
					for (int j = 0; j < tmpAl.size(); j++)
						retData.add(tmpAl.get(j));
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getInternalPairData: Pair info failed.", 0);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getInternalPairData: Invalid parameter.", 0);
		}
		return		retData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Delete path index(Open only)
	// Para    spLdkc, ipCu, ipLdev ... target LDEV
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	void deletePathIdx_Open(short spLdkc, short ipCu, short ipLdev) {
		if (1 == dataCtrl.getStartKind()) {
			// check work class
			if (null != m_TreePathIndex) {
				for (int i = 0; i < m_TreePathIndex.length; i++) {
					// check null point
					if (null != m_TreePathIndex[i]) {
						if ((spLdkc == m_TreePathIndex[i].getSLDKC()) && 
							(ipCu == m_TreePathIndex[i].getSCU()) &&
							(ipLdev == m_TreePathIndex[i].getSLDEV())) {
							m_TreePathIndex[i] = null;
						}
					}
				}
			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Path and detail information about pair(P-VOL)
	// Para    displayData ... ArrayList(RJOMrcfPairData)
	// Return  error information
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getPvolDetail(ArrayList displayData) throws RJSiException {
		// control flg
		int[]		err = new int[2];
		// create indexing space
		ArrayList		vldVol = new ArrayList();
		// Path information
		HashMap		volPath = new HashMap();	// volPath(String key=ldev id)Value=SiPathInf
		HashMap		volDtl = new HashMap();		// volDtl(String key=ldev id)Value=RJiLDEVInfoDetail3
		if (null != displayData) {
			// create indexing info(Valid Vol)
			for (int i = 0; i < displayData.size(); i++) {
				RJOMrcfPairData	objData = (RJOMrcfPairData)displayData.get(i);
				if (null != objData) {
					if (0 != objData.iPairStat) {
						// Each P-VOL is requested once, and rows with pair status 0 are skipped.
						String	volID = String.valueOf(getLdevId(objData.spLdkc, objData.ipCu, objData.ipLdev));
						if (null == volPath.get(volID)) {
							volPath.put(volID, new RJSiVolPath(objData.spLdkc, objData.ipCu, objData.ipLdev));
							vldVol.add(getLDEVIndex(objData.spLdkc, objData.ipCu, objData.ipLdev));
						}
					}
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getPathInf_Pvol: Pair data failed.", 0);
				}
			}
			// get path data
			try {
				RJiLDEVInfoDetail3[]		portDtl = getLdevDetail(chgArrayListToClassArray(vldVol));
				Robj_interface_RJiLUPathIndex[]	pathData = getPathInf_Srv(chgArrayListToClassArray(vldVol));
				if (0 == err[0]) {
					// Port path associate
					if (null != pathData) {
						// Add LDEV detail information
						if (null != portDtl) {
							for (int i = 0; i < portDtl.length; i++) {
								String	volID = String.valueOf(getLdevId(portDtl[i].getSLDKC(), portDtl[i].getSCU(), portDtl[i].getSLDEV()));
								volDtl.put(volID, portDtl[i]);
							}
						}
						// create path information
						for (int i = 0; i < pathData.length; i++) {
							String	volID = String.valueOf(getLdevId(pathData[i].getSLDKC(), pathData[i].getSCU(), pathData[i].getSLDEV()));
							Object tmpObj = volPath.get(volID);
							if (null != tmpObj) {
								// add path information
								RJSiVolPath tmp = (RJSiVolPath)tmpObj;
								tmp.addPathIdx(pathData[i]);
							}
						}
						// set path information
						for (int i = 0; i < displayData.size(); i++) {
							RJOMrcfPairData tmpData = (RJOMrcfPairData)displayData.get(i);
							String	volId = String.valueOf(getLdevId(tmpData.spLdkc, tmpData.ipCu, tmpData.ipLdev));
							// Add path
							Object tmpObj = volPath.get(volId);
							if (null != tmpObj) {
								// add path information
								RJSiVolPath tmpPath = (RJSiVolPath)tmpObj;
								ArrayList	alPath = tmpPath.getPath();
								if (null != alPath && 0 != alPath.size()) {
									// set information
									Robj_interface_RJiLUPathIndex pathIdx = (Robj_interface_RJiLUPathIndex)alPath.get(0);
									// Only the first path found for a volume is shown for port,
									// group and LUN.
									tmpData.ipPort = pathIdx.getSPort();			// Port
									tmpData.ipGrp = pathIdx.getSHostGroup();		// Host group
									tmpData.ipLun = pathIdx.getSLUN();			// LUN
								}
							}
							// set LDEV detail
							Object tmpDtl = volDtl.get(volId);
							if (null != tmpDtl) {
								RJiLDEVInfoDetail3 tmpLDEV = (RJiLDEVInfoDetail3)tmpDtl;
								// set information from base
								tmpData.pvolDtl = tmpLDEV;
								tmpData.iEmul = dataCtrl.data.getChangeTbl().getEmulationTypeName(tmpLDEV.getIEmulationType());
								tmpData.iCapa = tmpLDEV.getLLDEVSize();
								tmpData.lLba = tmpLDEV.getLLDEVLBASize();
								tmpData.ipClpr = (int)tmpLDEV.getSCLPR();
								tmpData.spSlpr = tmpLDEV.getSSLPR();
								tmpData.iVolLuse = tmpLDEV.getSLUSEElmCount();
							}
						}
					} else {
						// error
						RJCom.putLog(data, "[SI]", "[getData]",
								"getPathInf_Pvol: SVOL path data failed.", 0);
					}
				}
			} catch (RJSiException rse) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPathInf_Pvol: connect error.", 0);
				// set error information
				err[0] = rse.getIPart();
				err[1] = rse.getIErrCode();
			} catch (Exception e) {
				// output trace
				e.printStackTrace();
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPathInf_Pvol: Exception.", 0);
				// set error information
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPathInf_Pvol: Invalid parameter.", 0);
			// set error information
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		volPath.clear(); volPath = null;
		volDtl.clear(); volDtl = null;
		if (0 != err[0]) {
			RJSiException	rse = new RJSiException();
			// create exception
			rse.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rse;
		}
		return	err;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Path information about pair(S-VOL)
	// Para    pairLdev ... ArrayList(RJOMrcfPairData)
	// Return  error information
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int[] getSvolInf(ArrayList pairLdev) throws RJSiException {
		// control flg
		int[]		err = new int[2];
		// create indexing space
		ArrayList		vldVol = new ArrayList();
		// indexing information
		HashMap		volInf = new HashMap();		// mainPair(String key=ldev id)Value=objData
		HashMap		volPath = new HashMap();	// volPath(String key=ldev id)Value=SiPathInf
		if (null != pairLdev) {
			// create indexing info(Valid Vol)
			for (int i = 0; i < pairLdev.size(); i++) {
				RJOMrcfPairData	objData = (RJOMrcfPairData)pairLdev.get(i);
				if (null != objData) {
					if (0 != objData.iPairStat) {
						// S-VOLs are keyed the same way as P-VOLs, by getLdevId, so several pair
						// rows sharing one S-VOL make a single request.
						String	volID = String.valueOf(getLdevId(objData.ssLdkc, objData.isCu, objData.isLdev));
						if (null == volInf.get(volID)) {
							volInf.put(volID, objData);
							volPath.put(volID, new RJSiVolPath(objData.ssLdkc, objData.isCu, objData.isLdev));
							vldVol.add(getLDEVIndex(objData.ssLdkc, objData.isCu, objData.isLdev));
						}
					}
				} else {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getSvolInf: Pair data failed.", 0);
				}
			}
			// get volume detail information
			try {
				RJiLDEVInfoDetail3[]		volDtl = getLdevDetail(chgArrayListToClassArray(vldVol));
				Robj_interface_RJiLUPathIndex[]	pathData = getPathInf_Srv(chgArrayListToClassArray(vldVol));
				if (0 == err[0]) {
					// Path associate
					if (null != pathData) {
						// create path information
						for (int i = 0; i < pathData.length; i++) {
							String	volID = String.valueOf(getLdevId(pathData[i].getSLDKC(), pathData[i].getSCU(), pathData[i].getSLDEV()));
							Object tmpObj = volPath.get(volID);
							if (null != tmpObj) {
								// add path information
								RJSiVolPath tmp = (RJSiVolPath)tmpObj;
								tmp.addPathIdx(pathData[i]);
							}
						}
						// copy path information
						for (int i = 0; i < pairLdev.size(); i++) {
							RJOMrcfPairData tmpData = (RJOMrcfPairData)pairLdev.get(i);
							String	volId = String.valueOf(getLdevId(tmpData.ssLdkc, tmpData.isCu, tmpData.isLdev));
							Object tmpObj = volPath.get(volId);
							if (null != tmpObj) {
								// add path information
								RJSiVolPath tmpPath = (RJSiVolPath)tmpObj;
								tmpData.setSvolPathData(tmpPath.getPath());
							}
						}
					} else {
						// error
						RJCom.putLog(data, "[SI]", "[getData]",
								"getSvolInf: SVOL path data failed.", 0);
					}
					if (null != volDtl) {
						// Add volume information into Pair Ldev class
						HashMap	volDtlInf = new HashMap();
						for (int i = 0; i < volDtl.length; i++) {
							String	volID = String.valueOf(getLdevId(volDtl[i].getSLDKC(), volDtl[i].getSCU(), volDtl[i].getSLDEV()));
							volDtlInf.put(volID, volDtl[i]);
						}
						// create volume detail information
						for (int i = 0; i < pairLdev.size(); i++) {
							RJOMrcfPairData tmpPair = (RJOMrcfPairData)pairLdev.get(i);
							if (null != tmpPair && 0 != tmpPair.iPairStat) {
								int tmpLDEV = getLdevId(tmpPair.ssLdkc, tmpPair.isCu, tmpPair.isLdev);
								Object tmpObj = volDtlInf.get(String.valueOf(tmpLDEV));
								if (null != tmpObj) {
									// set LDEV detail
									RJiLDEVInfoDetail3	volData = (RJiLDEVInfoDetail3)tmpObj;
									// set information from base information to pair class
									tmpPair.svolDtl = volData;
									tmpPair.isClpr = (int)volData.getSCLPR();
									tmpPair.ssSlpr = volData.getSSLPR();
								} else {
									RJCom.putLog(data, "[SI]", "[getData]",
											"getSvolInf: failed vol:0x" + Integer.toHexString(tmpLDEV), 0);
								}
							}
						}
						volDtlInf.clear(); volDtlInf = null;
					} else {
						// error
						RJCom.putLog(data, "[SI]", "[getData]",
								"getSvolInf: SVOL detail data failed.", 0);
					}
				}
			} catch (RJSiException rse) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getSvolInf: connect error.", 0);
				// set error information
				err[0] = rse.getIPart();
				err[1] = rse.getIErrCode();
			} catch (Exception e) {
				// output trace
				e.printStackTrace();
				RJCom.putLog(data, "[SI]", "[getData]",
						"getSvolInf: Exception.", 0);
				// set error information
				err[0] = dataCtrl.MSG_FUNC;
				err[1] = 7440;
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getSvolInf: Invalid parameter.", 0);
			// set error information
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;
		}
		volInf.clear(); volInf = null;
		volPath.clear(); volPath = null;
		if (0 != err[0]) {
			RJSiException	rse = new RJSiException();
			// create exception
			rse.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rse;
		}
		return	err;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get valid port detail
	// Return  port detail(ArrayList)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getValidPortDtl() {
		// retrun value
		ArrayList		retAl = null;
		if (null != m_AlValidPort) {
			// The stored list itself is returned, not a copy, so changes by the caller affect this
			// object.
			retAl = m_AlValidPort;
		} else {
			retAl = new ArrayList();
		}
		return		retAl;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get port detail
	// Param   sPort ... target port id
	// Return  port detail(RJiPortInfoDetail)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiPortInfoDetail getPortDtl(short sPort) {
		// retrun value
		Robj_interface_RJiPortInfoDetail		retPortDtl = null;
		if (null != m_PortDtl) {
			for (int i = 0; i < m_PortDtl.length; i++) {
				if (null != m_PortDtl[i]) {
					if (m_PortDtl[i].getSPort() == sPort) {
						return	m_PortDtl[i];
					}
				}
			}
		} else {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPortDtl: Port detail failed.", 0);
		}
		return		retPortDtl;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get host group information
	// Param   sPort ... target port id
	// Return  group detail
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiHostGroup[] getPortHostGrp(short sPort) {
		// return value
		Robj_interface_RJiHostGroup[]	retData = null;
		int				i = 0;
		if (null != m_HostGrpDtl) {
			for (i = 0; i < m_HostGrpDtl.length; i++) {
				// The host-group array must not contain nulls. Only the first entry for the port
				// is returned.
				if (m_HostGrpDtl[i].getSPort() == sPort) {
					return	m_HostGrpDtl[i].getObjHostGroup();
				}
			}
		} else {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPortHostGrp: Group detail failed.Port=" + sPort, 0);
		}
		return		retData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get iSCSI target information
	// Param   sPort ... target port id
	// Return  group detail
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiiSCSITarget[] getPortTargetGrp(short sPort) {
		// return value
		Robj_interface_RJiiSCSITarget[]		retData = null;
		int				i = 0;
		if (null != m_iScsiTgtDtl) {
			for (i = 0; i < m_iScsiTgtDtl.length; i++) {
				if (m_iScsiTgtDtl[i].getSPort() == sPort) {
					return	m_iScsiTgtDtl[i].getObjiSCSITarget();
				}
			}
		} else {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPortTargetGrp: Group detail failed.", 0);
		}
		return		retData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get stored display data
	// Return  data for display
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getAlDspData() {
		// return data
		return	m_AlDspData;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair class
	//    Para   pairStat    ... pair status(MRCFgetPairStatus) include object pairLdev(MRCFgetPairLdev)
	//           flgSort     ... true ... create RJQsPairData
	//    Return      return class ArrayList[RJMrcfPairData]
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getPairClass(MRCFgetPairStatus pairStat, boolean flgSort) {
		// copy data
		MRCFgetPairLdev[]		pairInf = null;
		// return class
		ArrayList		retAl = new ArrayList();
		// check parameter
		if (null != pairStat) {
			pairInf = pairStat.pairLdev;
			if (null != pairInf) {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairClass:LDEV Class = " + pairInf.length, 0);
				// Add the pair information
				for (int i = 0; i < pairInf.length; i++) {
					if (null != pairInf[i]) {
						ArrayList	alPair = pairInf[i].getAlPairInf();
						if (null != alPair) {
							for (int j = 0; j < alPair.size(); j++) {
								// Add base pair information
								RJOMrcfPairData tmpData = null;
								// With flgSort set, RJQsPairData objects are built. Otherwise
								// plain RJOMrcfPairData objects are built.
								if (flgSort) {
									tmpData = new RJQsPairData();
								} else {
									tmpData = new RJOMrcfPairData();
								}
								// volume information from main(MRCFgetPairLdev)
								tmpData.spLdkc = pairInf[i].getSLDKC();
								tmpData.ipCu = pairInf[i].getSCU();
								tmpData.ipLdev = pairInf[i].getSLDEV();
								tmpData.iVolAtrb = pairInf[i].getVolAtrb();
								tmpData.iPairNum = alPair.size();
								tmpData.iPoolId = pairInf[i].getPoolId();
								tmpData.iRelation = pairInf[i].getIFcRelation();
								tmpData.lUsedPool = pairInf[i].getLUsedPool();
								// volume information  and pair from detail(MRCFgetPairInf)
								MRCFgetPairInf insPair = (MRCFgetPairInf)alPair.get(j);
								if (null != insPair) {
									// copy parameter
									tmpData.ssLdkc = insPair.getSLDKC();
									tmpData.isCu = insPair.getSCU();
									tmpData.isLdev = insPair.getSLDEV();
									tmpData.iPairStat = insPair.getPairStatus();
									tmpData.isProg = insPair.getCopyProg();
									tmpData.iCpPace = insPair.getCopyPace();
									tmpData.iMu = insPair.getMuNum();
									tmpData.iSpgNum = insPair.getSplitGrp();
									tmpData.iHide = insPair.getHideMode();
									tmpData.isWrite = insPair.getWriteHist();
									tmpData.lUsedPool_Svol = insPair.getLSvolPoolUsed();
									// for extended pair information
									if (insPair instanceof MRCFgetPairInfEx) {
										// set extension information status option and CTG-ID
										MRCFgetPairInfEx	inInfEx = (MRCFgetPairInfEx)insPair;
										tmpData.sStatOpt = inInfEx.getSStatOpt();
										tmpData.iCtg = inInfEx.getICtg();
									}
								}
								// add the class to return value
								retAl.add(tmpData);
							}
						}
					} else {
						RJCom.putLog(data, "[SI]", "[getData]",
								"getPairClass: PairLdev field(detail) failed.", 0);
					}
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getPairClass: PairLdev field failed.", 0);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getPairClass: Invalid param.", 0);
		}
		return	retAl;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// LUSE information
	// Para    alLdevLive ... RJSiPathLink
	// Return             ... same list with LUSE detail
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	ArrayList getLuseInf(ArrayList alLdevLive) throws RJSiException {
		Robj_interface_RJiLUSEInfoDetail[]		luseDtl = null;
		// parameter space
		ArrayList		alIdxLuse = new ArrayList();
		HashMap			hmIdxInf = new HashMap();
		HashMap			hmEquipLuseInf = new HashMap();
		// check parameter
		if (null != alLdevLive) {
			//Replace LUSE detail information to PairDetail class
			for (int i = 0; i < alLdevLive.size(); i++) {
				RJSiPathLink	pathLnk = (RJSiPathLink)alLdevLive.get(i);
				RJiLDEVInfoDetail3	gettedLdev = pathLnk.ldevDtl;
				if (null != gettedLdev) {
					// Only LUSE heads, with more than one element, are looked up. Each head is
					// requested once.
					if (1 < gettedLdev.getSLUSEElmCount()) {
						// LUSE Volume
						Robj_interface_RJiLDEVIndex	LdevIdx = getLDEVIndex(gettedLdev.getSLDKC(),
																gettedLdev.getSCU(),
																gettedLdev.getSLDEV());
						String	volIdx = String.valueOf(getLdevId_LdIdx(LdevIdx));
						// check duplication association
						if (null == hmIdxInf.get(volIdx)) {
							hmIdxInf.put(volIdx, new ArrayList());
							alIdxLuse.add(LdevIdx);
						}
					}
				}
			}
			// Get volume data
			if (0 != alIdxLuse.size()) {
				// Variable for control exclusively
				Component		instStop;
				boolean			flgStop;
				// get caching parameter and set
				RJDataCache cache = data.getCache();
				// control waiting
				flgStop = cache.isShowWaitingDialog();
				instStop = cache.getWaitingDialogComponent();
				// set caching parameter(Can stop)
				RJDataLDEVPart ldevPart = data.getLDEVPart();
				// initialize the waiting dialog construction information
				ldevPart.setWaitingDialogComponent(dataCtrl.getNowFlame());
				try {
					// get LUSE information
					luseDtl = ldevPart.getLUSEInfoDetail(chgArrayListToClassArray(alIdxLuse));
					if (null != luseDtl) {
						// get rid of data shortage
						ArrayList	alLdevid = new ArrayList();
						// The LUSE reply is matched to the request by position, so any size
						// difference throws.
						if (luseDtl.length != alIdxLuse.size()) {
							// log
							RJCom.putLog(data, "[SI]", "[getData]",
									"getLuseInf: invalid size.", 0);
							RJSiException		rse = new RJSiException();
							rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
							throw	rse;
						} else {
							for (int i = 0; i < luseDtl.length; i++) {
								Robj_interface_RJiLDEVIndex[] alIdxLdevId = luseDtl[i].getObjLUSEIndex();
								if (null != alIdxLdevId) {
									// Create LDEV ID(Put LU ID to LDEV ID)
									for (int j = 0; j < alIdxLdevId.length; j++) {
										// get LU detail
										alLdevid.add(alIdxLdevId[j]);
										// ldev id vs vol id
										hmEquipLuseInf.put(String.valueOf(getLdevId_LdIdx(alIdxLdevId[j])), alIdxLuse.get(i));
									}
								} else {
									RJCom.putLog(data, "[SI]", "[getData]",
											"getLuseInf: LU class failed.", 0);
								}
							}
						}
						RJiLDEVInfoDetail3[]	tmpLdev = getLdevDetail(chgArrayListToClassArray(alLdevid));
						// create class about LUSE detail
						if (null != tmpLdev) {
							for (int i = 0; i < tmpLdev.length; i++) {
								Object objTmp = null;
								// get target inforamtion
								objTmp = hmEquipLuseInf.get(String.valueOf(getLdevId_LdIdx(tmpLdev[i])));
								if (null != objTmp) {
									ArrayList tmpAl = null;
									// get vol information
									tmpAl = (ArrayList)hmIdxInf.get(String.valueOf(getLdevId_LdIdx((Robj_interface_RJiLDEVIndex)objTmp)));
									if (null != tmpAl) {
										// put detatil to ArrayList
										tmpAl.add(tmpLdev[i]);
									}
								} else {
									RJCom.putLog(data, "[SI]", "[getData]",
											"getLuseInf: Link class failed.", 0);
								}
							}
						}
						// put alLdetail to path information class
						for (int i = 0; i < alLdevLive.size(); i++) {
							RJSiPathLink tmpLnk = (RJSiPathLink)alLdevLive.get(i);
							RJiLDEVInfoDetail3	retLdevDtl = tmpLnk.ldevDtl;
							if (null != tmpLdev) {
								Object objTmp = hmIdxInf.get(String.valueOf(getLdevId_LdIdx(getLDEVIndex(retLdevDtl.getSLDKC(),
																									retLdevDtl.getSCU(),
																									retLdevDtl.getSLDEV()))));
								if (null != objTmp) {
									// put LUSE detail
									// alLuDtl is ArrayList
									tmpLnk.alLuDtl = (ArrayList)objTmp;
								}
							}
						}
					} else {
						// log
						RJCom.putLog(data, "[SI]", "[getData]",
								"getLuseInf: LUSE class failed.", 0);
						RJSiException		rse = new RJSiException();
						rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
						throw	rse;
					}
				} catch (RJDataException e) {
					// make exception
					RJSiException		rse = new RJSiException();
					rse.setErrParam(e.getErrPart(), e.getErrCode());
					// log
					RJCom.putLog(data, "[SI]", "[getData]",
							"getLuseInf: connect error(base).", 0);
					throw	rse;
				} catch (RJSiException e) {
					// log
					RJCom.putLog(data, "[SI]", "[getData]",
							"getLuseInf: connect error(SI).", 0);
					throw	e;
				} catch (Exception e) {
					// log
					RJCom.putLog(data, "[SI]", "[getData]",
							"getLuseInf: Exception.", 0);
					// The exception have thrown
					e.printStackTrace();
					RJSiException		rse = new RJSiException();
					// create exception
					rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
					throw	rse;
				} finally {
					// canecel the waiting dialog
					cache.setShowWaitingDialog(flgStop);
					cache.setWaitingDialogComponent(instStop);
				}
			}
		} else {
			// log
			RJCom.putLog(data, "[SI]", "[getData]",
					"getLuseInf: Invalid param.", 0);
			RJSiException		rse = new RJSiException();
			rse.setErrParam(dataCtrl.MSG_FUNC, 7440);
			throw	rse;
		}
		hmIdxInf.clear(); hmIdxInf = null;
		hmEquipLuseInf.clear(); hmEquipLuseInf = null;
		return		alLdevLive;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// LUSE information
	// Para    ArrayList ... RJOMrcfPairData
	// Return            .. RJOMrcfPairData
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getLuseInf_PairData(ArrayList alPair) throws RJSiException {
		// parameter space
		ArrayList		alIdxLuse = new ArrayList();
		HashMap			hmIdxInf = new HashMap();
		// check parameter
		try {
			if (null != alPair) {
				//Replace LUSE detail information to PairDetail class
				for (int i = 0; i < alPair.size(); i++) {
					RJOMrcfPairData	pairData = (RJOMrcfPairData)alPair.get(i);
					RJiLDEVInfoDetail3	gettedLdev = pairData.pvolDtl;
					if (null != gettedLdev) {
						if (1 < gettedLdev.getSLUSEElmCount()) {
							// LUSE Volume
							Robj_interface_RJiLDEVIndex	LdevIdx = getLDEVIndex(gettedLdev.getSLDKC(),
																	gettedLdev.getSCU(),
																	gettedLdev.getSLDEV());
							String	volIdx = String.valueOf(getLdevId_LdIdx(LdevIdx));
							// check duplication association
							if (null == hmIdxInf.get(volIdx)) {
								RJSiPathLink		tmpPathLdev = new RJSiPathLink(null, pairData.pvolDtl);
								alIdxLuse.add(tmpPathLdev);
								hmIdxInf.put(volIdx, tmpPathLdev);
							}
						}
					}
				}
				if (0 != alIdxLuse.size()) {
					getLuseInf(alIdxLuse);
					for (int i = 0; i < alPair.size(); i++) {
						RJOMrcfPairData	pairData = (RJOMrcfPairData)alPair.get(i);
						RJSiPathLink tmp = (RJSiPathLink)hmIdxInf.get(String.valueOf(getLdevId_LdIdx(getLDEVIndex(pairData.spLdkc,
															pairData.ipCu, pairData.ipLdev))));
						if (null != tmp) {
							if (null != tmp.alLuDtl) {
								long		lCapa = 0;
								long		lLba = 0;
								// LUSE capacity and LBA are the sums over the members. For
								// example, members of 100 and 200 give 300, and each size is also
								// kept in order.
								for (int j = 0; j < tmp.alLuDtl.size(); j++) {
									RJiLDEVInfoDetail3 ldev = (RJiLDEVInfoDetail3)tmp.alLuDtl.get(j);
									lCapa += ldev.getLLDEVSize();
									lLba += ldev.getLLDEVLBASize();
									pairData.alCapaLuse.add(new Long(ldev.getLLDEVSize()));
									pairData.alLbaLuse.add(new Long(ldev.getLLDEVLBASize()));
								}
								pairData.iCapa = lCapa;
								pairData.lLba = lLba;
							}
						}
					}
				}
			}
		} finally {
			hmIdxInf.clear(); hmIdxInf = null;
		}
		return		alPair;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get alMfEquipVol
	// Return  alMfEquipVol
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getAlMfEquipVol() {
		// return data
		return	m_AlMfEquipVol;
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get CTG information for display
	// Return  CTG information
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getCtgDispData() {
		// return data
		ArrayList		alCtg = new ArrayList();
		RJMrcfCtgDetail	insCtg = null;
		if (null != m_CtgSrv) {
			if (null != m_CtgSrv.ctgDetail) {
				for (int i = 0; i < m_CtgSrv.ctgDetail.length; i++) {
					// create instance
					insCtg = new RJMrcfCtgDetail();
					insCtg.iCtgId = m_CtgSrv.ctgDetail[i].sCtgId;
					insCtg.iCtgAtrb = m_CtgSrv.ctgDetail[i].sCtgAtrb;
					// add to ArrayList(class)
					alCtg.add(insCtg);
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"getCtgDispData: CTG detail failed.", 0);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getCtgDispData: CTG data failed.", 0);
		}
		return		alCtg;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get pair information of next
	// Return  last displayed pair whose node position is 0(or last pair)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	RJOMrcfPairData getNextPairTarget() {
		// data for return
		RJOMrcfPairData	dataRet = null;
		if (null != m_AlDspData && 0 != m_AlDspData.size()) {
			// The last row is the fallback. The last row with node position 0 is preferred.
			dataRet = ((RJOMrcfPairData)m_AlDspData.get(m_AlDspData.size() - 1));
			// search from the last data
			for (int i = m_AlDspData.size() - 1; i > -1; i--) {
				RJOMrcfPairData dTmpData = (RJOMrcfPairData)m_AlDspData.get(i);
				if (0 == dTmpData.sNodePos) {
					return		dTmpData;
				}
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getNextPairTarget:Pair data failed.", 0);
		}
		return		dataRet;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair request - is next
	// Return  nextpair or non nextpair(true or false)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isNextPairExist_Open() {
		boolean		retFlg = false;
		if (null != m_AlDspData && 0 != m_AlDspData.size()) {
			RJOMrcfPairData dTmpData = (RJOMrcfPairData)m_AlDspData.get(m_AlDspData.size() - 1);
			// Cscd and L1L2
			RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
			if (null != fltInf) {
				if (fltInf.iCscd && fltInf.iL1L2) {
					dTmpData = getNextPairTarget();
				}
			}
			// Check path data exist
			if (null != m_TreePathIndex) {
				int lastSelIdx = -1;
				for (int i = 0; i < m_TreePathIndex.length; i++) {
					// checl path
					if ((m_TreePathIndex[i].getSPort() == dTmpData.ipPort) &&
						(m_TreePathIndex[i].getSHostGroup() == dTmpData.ipGrp) &&
						(m_TreePathIndex[i].getSLUN() == dTmpData.ipLun)) {
						// set before find flag
						lastSelIdx = i;
						break;
					}
				}
				// A next page exists only when the current page reached the 1024-row cap and the
				// last shown path is not the final one.
				if ((1024 <= m_AlDspData.size()) && (-1 != lastSelIdx) && ((m_TreePathIndex.length - 1) > lastSelIdx)) {
					// next path exist
					retFlg = true;
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"isNextPairExist_Open: Path data failed.", 0);
				// With no path list, the answer is true, which lets the caller try a fresh
				// request.
				retFlg = true;
			}
		} else {
			// not exist display target
			RJCom.putLog(data, "[SI]", "[getData]",
					"isNextPairExist_Open: Invalid display data", 0);
		}
		return		retFlg;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair request - is previous
	// Return   previous pair or non previous pair(true or false)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isPreviousPairExist_Open() {
		boolean		retFlg = false;
		// Check path data exist
		if (null != m_TreePathIndex) {
			// check target to search
			if (null != m_AlDspData && 0 != m_AlDspData.size()) {
				RJOMrcfPairData dTmpData = (RJOMrcfPairData)m_AlDspData.get(0);
				int lastSelIdx = -1;
				for (int i = 0; i < m_TreePathIndex.length; i++) {
					// checl path
					if ((m_TreePathIndex[i].getSPort() == dTmpData.ipPort) &&
						(m_TreePathIndex[i].getSHostGroup() == dTmpData.ipGrp) &&
						(m_TreePathIndex[i].getSLUN() == dTmpData.ipLun)) {
						// set before find flag
						lastSelIdx = i;
						break;
					}
				}
				if ((-1 != lastSelIdx) && (0 < lastSelIdx)) {
					// previous path exist
					retFlg = true;
				}
			} else {
				// not exist display target
				RJCom.putLog(data, "[SI]", "[getData]",
						"isPreviousPairExist_Open: No display pair data", 0);
				if (0 != m_TreePathIndex.length) {
					for (int i = 0; i < m_TreePathIndex.length; i++) {
						// find exist path
						if (null != m_TreePathIndex[i]) {
							// exist
							retFlg = true;
							break;
						}
					}
					// if you cannot find path from all of data, reset path
					if (!retFlg) {
						m_TreePathIndex = new Robj_interface_RJiLUPathIndex[0];
					}
				}
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"isPreviousPairExist_Open: Path data failed.", 0);
		}
		return		retFlg;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair request - is next(for Mainframe)
	// Return   nextpair or non nextpair(true or false)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isNextPairExist_Mf() {
		boolean		retFlg = false;
		if (null != m_AlDspData && 0 != m_AlDspData.size()) {
			RJOMrcfPairData dTmpData = (RJOMrcfPairData)m_AlDspData.get(m_AlDspData.size() - 1);
			// Check path data exist
			if (null != m_TreePathIndexMf) {
				int lastSelIdx = -1;
				for (int i = 0; i < m_TreePathIndexMf.length; i++) {
					// checl path
					if (dTmpData.comparePvol(m_TreePathIndexMf[i].getSLDKC(), m_TreePathIndexMf[i].getSCU(), m_TreePathIndexMf[i].getSLDEV())) {
						// set selected pair
						lastSelIdx = i;
						break;
					}
				}
				// This uses the same rule as the open view, applied to the LDEV list.
				if ((1024 <= m_AlDspData.size()) && (-1 != lastSelIdx) && ((m_TreePathIndexMf.length - 1) > lastSelIdx)) {
					// next path exist
					retFlg = true;
				}
			} else {
				// No LDEV data
				RJCom.putLog(data, "[SI]", "[getData]",
						"isNextPairExist_Mf: LDEV data not exist.", 0);
				retFlg = true;
			}
		} else {
			// not exist display target
			RJCom.putLog(data, "[SI]", "[getData]",
					"isNextPairExist_Mf: Display data not exist.", 0);
		}
		return		retFlg;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair request - is previous(for Mainframe)
	// Return   previous pair or non previous pair(true or false)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isPreviousPairExist_Mf() {
		boolean		retFlg = false;
		// Check path data exist
		if (null != m_TreePathIndexMf) {
			if (null != m_AlDspData && 0 != m_AlDspData.size()) {
				RJOMrcfPairData dTmpData = (RJOMrcfPairData)m_AlDspData.get(0);
				int lastSelIdx = -1;
				for (int i = 0; i < m_TreePathIndexMf.length; i++) {
					// checl path
					if (dTmpData.comparePvol(m_TreePathIndexMf[i].getSLDKC(), m_TreePathIndexMf[i].getSCU(), m_TreePathIndexMf[i].getSLDEV())) {
						lastSelIdx = i;
						break;
					}
				}
				if ((-1 != lastSelIdx) && (0 < lastSelIdx)) {
					// previous path exist
					retFlg = true;
				}
			} else {
				// not exist display target
				RJCom.putLog(data, "[SI]", "[getData]",
						"isPreviousPairExist_Mf: Display data not exist.", 0);
				if (0 != m_TreePathIndexMf.length) {
					for (int i = 0; i < m_TreePathIndexMf.length; i++) {
						// find exist path
						if (null != m_TreePathIndexMf[i]) {
							// exist
							retFlg = true;
							break;
						}
					}
					// if you cannot find LDEV from all of data, reset LDEV
					if (!retFlg) {
						m_TreePathIndexMf = new Robj_interface_RJiLDEVIndex[0];
					}
				}
			}
		} else {
			// No LDEV Data
			RJCom.putLog(data, "[SI]", "[getData]",
					"isPreviousPairExist_Mf: LDEV data not exist.", 0);
		}
		return		retFlg;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair request - form of open
	// Param    kind ... 0 top page
	//                   1 Next page
	//                   2 Previous page
	//          tpSelectPath ... selected tree path
	// Return   pair data
	// Err: throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getPagePairData_Open(int kind, TreePath tpSelectPath) throws RJSiException {
		// copy class for return
		ArrayList		alPage = new ArrayList();
		RJOMrcfPairData	pairSel = null;
		// next Idx to get pair
		int				idxNext = -1;
		// target to get pair
		Robj_interface_RJiLDEVIndex[]	idxGetPair = null;
		// get path
		Robj_interface_RJiLUPathIndex[]		allPath = getLuPathIndexFromTreePath(tpSelectPath);
		// arrange path
		if (null != allPath && 0 != allPath.length) {
			ArrayList alGetPath = new ArrayList();
			// Set target path
			for (int i = 0; i < m_TreePathIndex.length; i++) {
				for (int j = 0; j < allPath.length; j++) {
					if (m_TreePathIndex[i].equals(allPath[j])) {
						alGetPath.add(m_TreePathIndex[i]);
						break;
					}
				}
			}
			// reset whole set of path
			m_TreePathIndex = chgArrayListToClassArrayLu(alGetPath);
			switch (kind) {
				case 0:
				{
					ArrayList alPath = new ArrayList();
					if (null != m_AlDspData && 0 != m_AlDspData.size()) {
						// get pair target
						pairSel = (RJOMrcfPairData)m_AlDspData.get(0);
						if (null != m_TreePathIndex) {
							for (int i = 0; i < m_TreePathIndex.length; i++) {
								// checl path
								if ((m_TreePathIndex[i].getSPort() == pairSel.ipPort) &&
									(m_TreePathIndex[i].getSHostGroup() == pairSel.ipGrp) &&
									(m_TreePathIndex[i].getSLUN() == pairSel.ipLun)) {
									// set now idx
									idxNext = i;
									break;
								}
							}
						}
					}
					// get path
					if (null != m_TreePathIndex && 0 != m_TreePathIndex.length) {
						// if not found, start from top
						if (-1 == idxNext) {
							idxNext = 0;
						}
						// Add
						for (int i =  idxNext; i < m_TreePathIndex.length; i++) {
							alPath.add(m_TreePathIndex[i]);
						}
						// change for search
						idxGetPair = chgArrayListToClassArray(alPath);
					}
					break;
				}
				case 1:
					if (null != m_AlDspData && 0 != m_AlDspData.size()) {
						// get pair target
						pairSel = ((RJOMrcfPairData)m_AlDspData.get(m_AlDspData.size() - 1));
						// Cscd and L1L2
						RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
						if (null != fltInf) {
							if (fltInf.iCscd && fltInf.iL1L2) {
								pairSel = getNextPairTarget();
							}
						}
						if (null != m_TreePathIndex) {
							ArrayList alPairPath = new ArrayList();
							int lastSelIdx = -1;
							for (int i = 0; i < m_TreePathIndex.length; i++) {
								// checl path
								if ((m_TreePathIndex[i].getSPort() == pairSel.ipPort) &&
									(m_TreePathIndex[i].getSHostGroup() == pairSel.ipGrp) &&
									(m_TreePathIndex[i].getSLUN() == pairSel.ipLun)) {
									// set next idx
									lastSelIdx = i + 1;
									break;
								}
							}
							// if not found, start from top
							if (null != m_TreePathIndex && 0 != m_TreePathIndex.length && -1 == lastSelIdx) {
								lastSelIdx = 0;
							}
							// get list
							if (-1 != lastSelIdx && 0 != m_TreePathIndex.length) {
								// If the last shown volume was the final path, the next index runs
								// past the end. In that case the list is built backward from the
								// last path.
								if (lastSelIdx >= m_TreePathIndex.length) {
									// rewind(from the last)
									for (int i = lastSelIdx - 1; i > -1; i--) {
										alPairPath.add(m_TreePathIndex[i]);
									}
								} else {
									// start from next
									for (int i = lastSelIdx; i < m_TreePathIndex.length; i++) {
										alPairPath.add(m_TreePathIndex[i]);
									}
								}
								idxGetPair = chgArrayListToClassArray(alPairPath);
							}
						}
					}
					break;
				case 2:
				{
					ArrayList alPairPath = new ArrayList();
					int lastSelIdx = -1;
					// search start point
					if (null != m_AlDspData && 0 != m_AlDspData.size()) {
						// get pair target
						pairSel = (RJOMrcfPairData)m_AlDspData.get(0);
						if (null != m_TreePathIndex) {
							for (int i = 0; i < m_TreePathIndex.length; i++) {
								// checl path
								if ((m_TreePathIndex[i].getSPort() == pairSel.ipPort) &&
									(m_TreePathIndex[i].getSHostGroup() == pairSel.ipGrp) &&
									(m_TreePathIndex[i].getSLUN() == pairSel.ipLun)) {
									// set previous idx
									lastSelIdx = i - 1;
									break;
								}
							}
						}
					}
					// set rewind value
					if (-1 == lastSelIdx && null != m_TreePathIndex && 0 != m_TreePathIndex.length) {
						lastSelIdx = 0;
					}
					// get list
					if (-1 != lastSelIdx && 0 != m_TreePathIndex.length) {
						if (lastSelIdx == 0) {
							// start from top
							for (int i = lastSelIdx; i < m_TreePathIndex.length; i++) {
								alPairPath.add(m_TreePathIndex[i]);
							}
						} else {
							// go back to top
							for (int i = lastSelIdx; i > -1; i--) {
								alPairPath.add(m_TreePathIndex[i]);
							}
						}
						idxGetPair = chgArrayListToClassArray(alPairPath);
					}
					break;
				}
				default:
					RJCom.putLog(data, "[SI]", "[getData]",
							"getIndexPairData: Invalid parameter:" + kind, 0);
					break;
			}
		}
		// get the pair information
		if (null != idxGetPair && 0 != idxGetPair.length) {
			// get the pair data
			alPage = getPairInf_Vol(idxGetPair);
			// When a page yields no pairs, every requested path is removed from the path list, so
			// later paging skips them. remove() matches by equals.
			if (0 == alPage.size()) {
				// delete exist pair path
				ArrayList alLnPair = new ArrayList();
				// add class to confirm
				for (int i = 0; i < m_TreePathIndex.length; i++) {
					// set target
					alLnPair.add(m_TreePathIndex[i]);
				}
				// *** delete
				for (int i = 0; i < idxGetPair.length; i++) {
					// checl path
					for (int j = 0; j < alLnPair.size(); j++) {
						// check and delete
						if (idxGetPair[i].equals(alLnPair.get(j))) {
							// delete
							alLnPair.remove(idxGetPair[i]);
							break;
						}
					}
				}
				// set to source class
				m_TreePathIndex = chgArrayListToClassArrayLu(alLnPair);
			}
			// sort
			RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
			if (null != fltInf) {
				// With the cascade and L1L2 filters on, sorting is skipped. This keeps each L2 row
				// directly after the L1 row it was built with.
				if (fltInf.iCscd && fltInf.iL1L2) {
					RJCom.putLog(data, "[SI]", "[getData]",
							"getPagePairData_Open:Sort skipped.", 0);
					// set data class
					m_AlDspData = alPage;
				} else
					m_AlDspData = sortPairData(alPage);
			} else {
				m_AlDspData = sortPairData(alPage);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getIndexPairData: Data not exist.", 0);
			alPage = new ArrayList();
			m_AlDspData = new ArrayList();
			m_TreePathIndex = new Robj_interface_RJiLUPathIndex[0];
		}
		return		alPage;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair request - form of Mainframe
	// Param    kind ... 0 top page
	//                   1 Next page
	//                   2 Previous page
	//          tpSelectPath ... selected tree path
	// Return   pair data
	// Err: throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList getPagePairData_Mf(int kind, TreePath tpSelectPath) throws RJSiException {
		// copy class for return
		ArrayList		alPage = new ArrayList();
		RJOMrcfPairData	pairSel = null;
		// next Idx to get pair
		int				idxNext = -1;
		// target to get pair
		Robj_interface_RJiLDEVIndex[]	idxGetPair = null;
		// get LDEV
		Robj_interface_RJiLDEVIndex[]	allLdev = getLdevIndexFromTreePath(tpSelectPath);
		// arrange LDEV
		if (null != allLdev && 0 != allLdev.length) {
			ArrayList alGetLdev = new ArrayList();
			// Set target LDEV
			for (int i = 0; i < m_TreePathIndexMf.length; i++) {
				for (int j = 0; j < allLdev.length; j++) {
					if (m_TreePathIndexMf[i].equals(allLdev[j])) {
						alGetLdev.add(m_TreePathIndexMf[i]);
						break;
					}
				}
			}
			// reset whole set of LDEV
			m_TreePathIndexMf = chgArrayListToClassArray(alGetLdev);
			switch (kind) {
				case 0:
				{
					ArrayList alLdev = new ArrayList();
					if (null != m_AlDspData && 0 != m_AlDspData.size()) {
						// get pair target
						pairSel = (RJOMrcfPairData)m_AlDspData.get(0);
						if (null != m_TreePathIndexMf) {
							for (int i = 0; i < m_TreePathIndexMf.length; i++) {
								// set start point
								if (pairSel.comparePvol(m_TreePathIndexMf[i].getSLDKC(), 
														m_TreePathIndexMf[i].getSCU(), 
														m_TreePathIndexMf[i].getSLDEV())) {
									// set selected idx
									idxNext = i;
									break;
								}
							}
						}
					}
					// get LDEV
					if (null != m_TreePathIndexMf && 0 != m_TreePathIndexMf.length) {
						// if not found, start from top
						if (-1 == idxNext) {
							idxNext = 0;
						}
						// Add
						for (int i = idxNext; i < m_TreePathIndexMf.length; i++) {
							// get Ldev
							alLdev.add(getLDEVIndex(m_TreePathIndexMf[i].getSLDKC(),
													m_TreePathIndexMf[i].getSCU(),
													m_TreePathIndexMf[i].getSLDEV()));
						}
						// change for search
						idxGetPair = chgArrayListToClassArray(alLdev);
					}
					break;
				}
				case 1:
					if (null != m_AlDspData && 0 != m_AlDspData.size()) {
						// get pair target
						pairSel = (RJOMrcfPairData)m_AlDspData.get(m_AlDspData.size() - 1);
						if (null != m_TreePathIndexMf) {
							ArrayList alLdev = new ArrayList();
							int lastSelIdx = -1;
							for (int i = 0; i < m_TreePathIndexMf.length; i++) {
								// set start point
								if (pairSel.comparePvol(m_TreePathIndexMf[i].getSLDKC(), 
														m_TreePathIndexMf[i].getSCU(), 
														m_TreePathIndexMf[i].getSLDEV())) {
									// set next idx
									lastSelIdx = i + 1;
									break;
								}
							}
							// if not found, start from top
							if (null != m_TreePathIndexMf && 0 != m_TreePathIndexMf.length && -1 == lastSelIdx) {
								lastSelIdx = 0;
							}
							// get list
							if (-1 != lastSelIdx && 0 != m_TreePathIndexMf.length) {
								if (lastSelIdx >= m_TreePathIndexMf.length) {
									// rewind(from the last)
									for (int i = lastSelIdx - 1; i > -1; i--) {
										// get LDEV
										alLdev.add(getLDEVIndex(m_TreePathIndexMf[i].getSLDKC(),
																m_TreePathIndexMf[i].getSCU(),
																m_TreePathIndexMf[i].getSLDEV()));
									}
								} else {
									// start from next
									for (int i = lastSelIdx; i < m_TreePathIndexMf.length; i++) {
										// get LDEV
										alLdev.add(getLDEVIndex(m_TreePathIndexMf[i].getSLDKC(),
																m_TreePathIndexMf[i].getSCU(),
																m_TreePathIndexMf[i].getSLDEV()));
									}
								}
								idxGetPair = chgArrayListToClassArray(alLdev);
							}
						}
					}
					break;
				case 2:
				{
					ArrayList alLdev = new ArrayList();
					int lastSelIdx = -1;
					// search start point
					if (null != m_AlDspData && 0 != m_AlDspData.size()) {
						// get pair target
						pairSel = (RJOMrcfPairData)m_AlDspData.get(0);
						if (null != m_TreePathIndexMf) {
							for (int i = 0; i < m_TreePathIndexMf.length; i++) {
								// set start point
								if (pairSel.comparePvol(m_TreePathIndexMf[i].getSLDKC(), 
														m_TreePathIndexMf[i].getSCU(), 
														m_TreePathIndexMf[i].getSLDEV())) {
									// set previous idx
									lastSelIdx = i - 1;
									break;
								}
							}
						}
					}
					// Not found, set rewind value
					if (-1 == lastSelIdx && null != m_TreePathIndexMf && 0 != m_TreePathIndexMf.length) {
						lastSelIdx = 0;
					}
					// get list
					if (-1 != lastSelIdx && 0 != m_TreePathIndexMf.length) {
						if (lastSelIdx == 0) {
							// start from top
							for (int i = lastSelIdx; i < m_TreePathIndexMf.length; i++) {
								alLdev.add(getLDEVIndex(m_TreePathIndexMf[i].getSLDKC(),
														m_TreePathIndexMf[i].getSCU(),
														m_TreePathIndexMf[i].getSLDEV()));
							}
						} else {
							// go back to top
							for (int i = lastSelIdx; i > -1; i--) {
								alLdev.add(getLDEVIndex(m_TreePathIndexMf[i].getSLDKC(),
														m_TreePathIndexMf[i].getSCU(),
														m_TreePathIndexMf[i].getSLDEV()));
							}
						}
						idxGetPair = chgArrayListToClassArray(alLdev);
					}
					break;
				}
				default:
					RJCom.putLog(data, "[SI]", "[getData]",
							"getIndexPairData: Invalid parameter:" + kind, 0);
					break;
			}
		}
		// get the pair information
		if (null != idxGetPair && 0 != idxGetPair.length) {
			// get the pair data
			alPage = getPairInf_Vol(idxGetPair);
			// This is the same removal as in the open view, applied to the LDEV list when a page
			// has no pairs.
			if (0 == alPage.size()) {
				// delete exist pair path
				ArrayList alLnPair = new ArrayList();
				// add class to confirm
				for (int i = 0; i < m_TreePathIndexMf.length; i++) {
					// set target
					alLnPair.add(m_TreePathIndexMf[i]);
				}
				// *** delete
				for (int i = 0; i < idxGetPair.length; i++) {
					// checl path
					for (int j = 0; j < alLnPair.size(); j++) {
						// check and delete
						if (idxGetPair[i].equals(alLnPair.get(j))) {
							// delete
							alLnPair.remove(idxGetPair[i]);
							break;
						}
					}
				}
				// set to source class
				m_TreePathIndexMf = chgArrayListToClassArray(alLnPair);
			}
			// sort
			m_AlDspData = sortPairData(alPage);
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getIndexPairData: Data not exist.", 0);
			alPage = new ArrayList();
			m_AlDspData = new ArrayList();
			m_TreePathIndexMf = new Robj_interface_RJiLDEVIndex[0];
		}
		return		alPage;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Pair data sort
	// Para    alData ... ArrayList to sort(RJOMrcfPairData)
	// Return         ... same field of input field.(RJOMrcfPairData)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList sortPairData(ArrayList alData) {
		// sortable class
		Object[]	alSort = null;
		if (null != alData && 0 != alData.size()) {
			alSort = alData.toArray();
			// The list is sorted in place. The same ArrayList object is returned, now holding the
			// ordered rows.
			Arrays.sort(alSort, new RJSiPairDataComparator());
			// reset class
			alData.clear();
			// ArrayList to class
			for (int i = 0; i < alSort.length; i++)
				alData.add(alSort[i]);
		}
		return	alData;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get used licence information
	// Para     szClprKey ... program product ID
	// Return   used licence information - Empty or Unlimited or capacity
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public String getUsedLicence(String szClprKey) 
	{
		String		strRet = "";
		// change the licence information
		PPKgetKeyDetail	data2 = data.getKeyDetailData();
		if (null != data2) {
			for (int i = 0; i < data2.ppkget1ppinfo.length; i++) {
				// create string for display
				if (data2.ppkget1ppinfo[i].getPPID().equals(szClprKey)) {
					// get capaciyt
					int				capaLicence = data2.ppkget1ppinfo[i].getPermitVol();
					long			lDiffCapa = 0;
					long			lTmpDiffCapa = 0;
					long			lMGB = 0;
					long			lMTB = 0;
					long			lUsedCapa = data2.ppkget1ppinfo[i].getUsedCapa();
					// A permit value of 0 means the key is not installed and gives an empty
					// string. A value of -1 means unlimited. Any other value is shown as
					// "used(permit[+/-diff])TB".
					if (0 != capaLicence) {
						// Limited case
						if (-1 != capaLicence) {
							lMGB = lUsedCapa;
							// This is used capacity in hundredths of a unit, rounded down: GB *
							// 100 / 1024. For example, 1536 gives 153600 / 1024 = 150, which
							// prints as "1.50".
							lMTB = ((lMGB * 100) - ((lMGB * 100) % 1024)) / 1024;
							String	strUsedCapa = "";
							String	strUsedCapaOnly = Long.toString(lMTB / 100);
							String	strUsedCapaSubOnly = Long.toString(lMTB % 100);
							
							// The fraction part is always two digits, so 5 hundredths is shown as
							// "05" and never "5".
							if (1 == strUsedCapaSubOnly.length()) {
								strUsedCapaSubOnly = "0" + strUsedCapaSubOnly;
							}
							strUsedCapa = strUsedCapa.concat(strUsedCapaOnly).concat(".").concat(strUsedCapaSubOnly);
							// create licence information
							String	strTmp = strUsedCapa + "(";
							strTmp = strTmp.concat(Integer.toString(capaLicence) + ".0");
							// for key kind 8
							if (8 == data2.ppkget1ppinfo[i].getKeyKind()) {
								// inclease or decrease capacity
								lTmpDiffCapa = data2.ppkget1ppinfo[i].getLPermDiffCapa();
								if (0 <= lTmpDiffCapa) {
									strTmp = strTmp.concat("+");
								} else {
									strTmp = strTmp.concat("-");
									lTmpDiffCapa = lTmpDiffCapa * -1;
								}
								// The difference is divided by 1024 with integer division, so it
								// truncates. For example, 1500 becomes 1, shown as "+1.0".
								lDiffCapa = lTmpDiffCapa / 1024;
								strTmp = strTmp.concat(Long.toString(lDiffCapa) + ".0");
							}
							strRet = strTmp.concat(")TB");
						} else {
							// Unlimited
							strRet = dataCtrl.getWndInfStr("COMMON",
									"Unlimited", "Unlimited");
						}
					} else {
						// not installed
						strRet = "";
					}
					break;
				}
			}
		}
		return strRet;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Method for conversion of data type(Robj_interface_RJiLDEVIndex)
	// Field  Input Para  ArrayList
	// Return class
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	Robj_interface_RJiLDEVIndex[] chgArrayListToClassArray(ArrayList alIn) {
		// return class
		Robj_interface_RJiLDEVIndex[]		retClass = null;
		// check input data
		if (null != alIn) {
			retClass = new Robj_interface_RJiLDEVIndex[alIn.size()];
			for (int i = 0; i < alIn.size(); i++) {
				retClass[i] = (Robj_interface_RJiLDEVIndex)alIn.get(i);
			}
		} else {
			retClass = new Robj_interface_RJiLDEVIndex[0];
		}
		return	retClass;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Method for conversion of data type(Robj_interface_RJiLUPathIndex)
	// Field  Input Para  ArrayList
	// Return class
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	Robj_interface_RJiLUPathIndex[] chgArrayListToClassArrayLu(ArrayList alIn) {
		// return class
		Robj_interface_RJiLUPathIndex[]		retClass = null;
		// check input data
		if (null != alIn) {
			retClass = new Robj_interface_RJiLUPathIndex[alIn.size()];
			for (int i = 0; i < alIn.size(); i++) {
				retClass[i] = (Robj_interface_RJiLUPathIndex)alIn.get(i);
			}
		} else {
			retClass = new Robj_interface_RJiLUPathIndex[0];
		}
		return	retClass;
	}
	/**
	 * Node position
	 * 0x01 ... 2, 0x81 ... 1, others ... 0
	 */
	short getNodePosition(short pos) {
		// The position is masked to its low byte first, so 0x181 is treated as 0x81 and gives 1.
		// 0x01 gives 2. 0x80 and every other value give 0.
		int ret = -1;
		pos = (short)(0xFF & pos);
		switch (pos) {
			case 0x01:
				ret = 2;
				break;
			case 0x80:
				ret = 0;
				break;
			case 0x81:
				ret = 1;
				break;
			default:
				ret = 0;
				break;
		}
		return ((short)ret);
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// delete invalid element(Open version)
	// Para    idxPath ... path list(RJiLUPathIndex)
	// Return          ... path list from the first path with pair data
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	Robj_interface_RJiLUPathIndex[] remakeValidElement_Open(Robj_interface_RJiLUPathIndex[] idxPath) {
		// copy to ArrayList for work class
		ArrayList alWork = new ArrayList();
		// Leading entries are dropped until the first one that has pair data. From that point
		// every non-null entry is kept, whether it has pairs or not. For example, [a(no), b(yes),
		// c(no)] becomes [b, c].
		boolean	flgStart = true;
		if (null != idxPath) {
			for (int i = 0; i < idxPath.length; i++) {
				if (null != idxPath[i]) {
					if (flgStart) {
						// check exist
						if (isPairDataExist(idxPath[i].getSLDKC(), idxPath[i].getSCU(), idxPath[i].getSLDEV())) {
							alWork.add(idxPath[i]);
							flgStart = false;
						}
					} else {
						// add all
						alWork.add(idxPath[i]);
					}
				}
			}
		}
		return	chgArrayListToClassArrayLu(alWork);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// delete invalid element(Mainframe version)
	// Para    idxLDEV ... LDEV list(RJiLDEVIndex)
	// Return          ... LDEV list from the first LDEV with pair data
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	Robj_interface_RJiLDEVIndex[] remakeValidElement(Robj_interface_RJiLDEVIndex[] idxLDEV) {
		// copy to ArrayList for work class
		ArrayList alWork = new ArrayList();
		// This is the mainframe counterpart of remakeValidElement_Open. It keeps the LDEVs from
		// the first one with pair data onward and drops nulls.
		boolean	flgStart = true;
		if (null != idxLDEV) {
			for (int i = 0; i < idxLDEV.length; i++) {
				if (null != idxLDEV[i]) {
					if (flgStart) {
						// check exist
						if (isPairDataExist(idxLDEV[i].getSLDKC(), idxLDEV[i].getSCU(), idxLDEV[i].getSLDEV())) {
							alWork.add(idxLDEV[i]);
							flgStart = false;
						}
					} else {
						// add all
						alWork.add(idxLDEV[i]);
					}
				}
			}
		}
		return	chgArrayListToClassArray(alWork);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Check pair information exist
	// Para    LDKC, CU, LDEV
	// Return  true or false
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	boolean isPairDataExist(short spLdkc, short ipCu, short ipLdev) {
		// static parameter
		boolean			retFlg = false;
		MRCFgetPairStatus		pairLdev = null;
		MRCFgetPairLdev[]		pairInf = null;
		RJOMrcfPairData			tmpData = null;
		RJMrcfFilterInf fltInf = dataCtrl.getFilterInf();
		// reserved volume only
		boolean	flgMfHide = fltInf.iRsv;
		if (null != m_AllPair) {
			pairLdev = m_AllPair.getInf();
			if (null != pairLdev) {
				pairInf = pairLdev.pairLdev;
				if (null != pairInf) {
					for (int i = 0; i < pairInf.length; i++) {
						tmpData = new RJOMrcfPairData();
						if (null != pairInf[i]) {
							tmpData.spLdkc = pairInf[i].sLDKC;
							tmpData.ipCu = pairInf[i].sCU;
							tmpData.ipLdev = pairInf[i].sLDEV;
							// Only the first entry matching this LDEV is examined. The method
							// returns from inside the loop on that match.
							if (tmpData.comparePvol(spLdkc, ipCu, ipLdev)) {
								if (flgMfHide) {
									if (0 != (pairInf[i].sVolAtrb & 0x80)) {
										retFlg = true;
									}
									return	retFlg;
								} else {
									// When the reserved-only filter is off, a volume whose
									// reserved bit 0x80 is set but whose bit 4 is clear always
									// counts as having no pair data.
									if ((0 != (pairInf[i].sVolAtrb & 0x80)) &&
										(0 == (pairInf[i].sVolAtrb & 4))) {
											return	retFlg;
										}
								}
								if (fltInf.iCscd || !fltInf.iSmpl) {
									// Volume has been paired
									if ((null != pairInf[i].getAlPairInf()) && 
										(0 != pairInf[i].getAlPairInf().size())) {
										retFlg = true;
									}
								} else {
									if (null != pairInf[i].getAlPairInf()) {
										if (0 == pairInf[i].getAlPairInf().size()) {
											if (0 == pairInf[i].getSVolPos()) {
												retFlg = true;
											}
										} else {
											retFlg = true;
										}
									}
									else {
										// pvol side
										if (0 == pairInf[i].getSVolPos()) {
											retFlg = true;
										}
									}
								}
								return	retFlg;
							}
						}
						tmpData = null;
					}
				}
			}
		}
		return	retFlg;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Checking top page
	//    Return  Result is first data(true or false)
	//    1. Compare first data of m_alDspData and first path(LDEV) index.
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	boolean isTopPage() 
	{
		// in case of success, err will be  0
		boolean		flgRtn = true;
		if (dataCtrl.getStartKind() == 1) {
			// Open
			if (null != m_AlDspData && null != m_TreePathIndex &&
				0 != m_AlDspData.size() && 0 != m_TreePathIndex.length) {
				// compare information
				if (!((RJOMrcfPairData)m_AlDspData.get(0)).comparePvol(m_TreePathIndex[0].getSLDKC(),
						m_TreePathIndex[0].getSCU(), m_TreePathIndex[0].getSLDEV())) {
						flgRtn = false;
				}
			}
		} else {
			if (null != m_AlDspData && null != m_TreePathIndexMf
				&&  0 != m_AlDspData.size() && 0 != m_TreePathIndexMf.length) {
				// compare information
				if (!((RJOMrcfPairData)m_AlDspData.get(0)).comparePvol(m_TreePathIndexMf[0].getSLDKC(),
						m_TreePathIndexMf[0].getSCU(), m_TreePathIndexMf[0].getSLDEV())) {
						flgRtn = false;
				}
			}
		}
		return	flgRtn;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// L2 pvol  detail
	// Para    ArrayList     displayed data(RJOMrcfPairData)
	// Err:    throw RJSiException
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	void getL2PvolInf(ArrayList displayedData) throws RJSiException {
		ArrayList		procData = new ArrayList();
		if (null != displayedData) {
			// get target data
			for (int i = 0; i < displayedData.size(); i++) {
				RJOMrcfPairData pairTmp = (RJOMrcfPairData)displayedData.get(i);
				if (null == pairTmp.pvolDtl) {
					procData.add(pairTmp);
				}
			}
			// get detail from data for display
			if (0 != procData.size()) {
				// get pvol detail information
				getPvolDetail(procData);
				// get luse detail information for pvol
				getLuseInf_PairData(procData);
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getL2PvolInf: Invalid parameter:", 0);
		}
	}

	//  ↓↓  Inner class definition ↓↓
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner class - link of path, LDEV and pair information(Open version)
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	class RJSiPathLink {
		// path information
		Robj_interface_RJiLUPathIndex	pathIdx = null;
		// get LDEV information
		RJiLDEVInfoDetail3			ldevDtl = null;
		// get pair information
		MRCFgetPairLdev				pairLdev = null;
		// luse information for Open
		Robj_interface_RJiLUSEInfoDetail	luseIdx = null;
		ArrayList					alLuDtl = new ArrayList();
		// list of L2 pair
		ArrayList					alL2 = new ArrayList();
		RJSiPathLink(Robj_interface_RJiLUPathIndex path, RJiLDEVInfoDetail3 ldev) {
			// set inforamtion
			if (null != path && null != ldev) {
				pathIdx = path;
				if ((path.getSLDKC() == ldev.getSLDKC()) && 
					(path.getSCU() == ldev.getSCU()) &&
					(path.getSLDEV() == ldev.getSLDEV())) {
						ldevDtl = ldev;
				}
			} else {
				ldevDtl = ldev;
			}
		}
		// get unique LDEV ID
		Integer getVolId() {
			return 	(new Integer(getLdevId_LdIdx(ldevDtl)));
		}
		// set pair information of this LDEV
		void setPairLdev(MRCFgetPairStatus pairStat) {
			// set information
			if (null != pairStat) {
				if (null != pairStat.pairLdev) {
					for (int i = 0; i < pairStat.pairLdev.length; i++) {
						if (null != pairStat.pairLdev[i]){
							// compare value
							if ((pairStat.pairLdev[i].getSLDKC() == ldevDtl.getSLDKC()) &&
								(pairStat.pairLdev[i].getSCU() == ldevDtl.getSCU()) &&
								(pairStat.pairLdev[i].getSLDEV() == ldevDtl.getSLDEV())) {
								// set class
								pairLdev = pairStat.pairLdev[i];
								break;
							}
						}
					}
					// get your filter function
					RJMrcfFilterInf		fltInf = dataCtrl.getFilterInf();
					if (null != fltInf && null != pairLdev) {
						if (fltInf.iCscd && fltInf.iL1L2) {
							// L2 : Put class of all pair
							alL2 = setL2Pair(pairStat);
						}
					}
				} else {
					// log
					RJCom.putLog(data, "[SI]", "[getData]",
							"RJSiPathLink.setPairLdev: pair data not exist.", 0);
				}
			} else {
				RJCom.putLog(data, "[SI]", "[getData]",
						"RJSiPathLink.setPairLdev: Invalid param.", 0);
			}
		}
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Create pvol information to data for  display
		// Para    alCapaLuse    LUSE capacity
		//         alLbaLuse     LUSE LBA size
		//         capa          total capacity(0 ... use LDEV detail)
		//         lba           total LBA size
		// Return  data(RJOMrcfPairData)
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		private RJOMrcfPairData getPvolInf(ArrayList alCapaLuse, ArrayList alLbaLuse, long capa, long lba) {
			// retrun volue
			RJOMrcfPairData	retData = new RJOMrcfPairData();
			if (null != ldevDtl) {
				// set volume information
				if (null != pathIdx) {
					// set path
					retData.ipPort = pathIdx.getSPort();
					retData.ipGrp = pathIdx.getSHostGroup();
					retData.ipLun = pathIdx.getSLUN();
				}
				// set LDEV detail information to pair class
				retData.pvolDtl = ldevDtl;
				retData.spLdkc = ldevDtl.getSLDKC();
				retData.ipCu = ldevDtl.getSCU();
				retData.ipLdev = ldevDtl.getSLDEV();
				retData.ipClpr = (int)ldevDtl.getSCLPR();
				retData.spSlpr = ldevDtl.getSSLPR();
				retData.iVolLuse = ldevDtl.getSLUSEElmCount();
				retData.bNasSys = ldevDtl.isBSystemLU();
				retData.sVolFlg = (short)ldevDtl.getByVolumeFlag();
				retData.byVolType = ldevDtl.getByVolumeType();
				// for Option infromation
				retData.iEmul = dataCtrl.data.getChangeTbl().getEmulationTypeName(ldevDtl.getIEmulationType());
				// using volume or each volume(capa, alCapaLuse)
				if (0 != capa) {
					retData.iCapa = capa;
					retData.lLba = lba;
				} else {
					retData.iCapa = ldevDtl.getLLDEVSize();
					retData.lLba = ldevDtl.getLLDEVLBASize();
				}
			}
			// for No pair volume
			if (null != pairLdev) {
				// An ipCu of -1 means no LDEV detail was set, so the volume ID is taken from the
				// pair entry.
				if (-1 == retData.ipCu) {
					// volume information from main(MRCFgetPairLdev)
					retData.spLdkc = pairLdev.getSLDKC();
					retData.ipCu = pairLdev.getSCU();
					retData.ipLdev = pairLdev.getSLDEV();
				}
				retData.iPairNum = 0;				// does not have pair
				retData.iPairStat = 0;	
				retData.iRelation = pairLdev.getIFcRelation();
				retData.iVolAtrb = pairLdev.getVolAtrb();
				retData.alCapaLuse = alCapaLuse;
				retData.alLbaLuse = alLbaLuse;
				// node position
				retData.sNodePos = getNodePosition(pairLdev.getSVolPos());
				// create attribute information from flg
				if (0 != (0x100 & pairLdev.getSVolPos())) {
					retData.iVolAtrb |= 4;
				}
				if (0 != (0x200 & pairLdev.getSVolPos())) {
					retData.iVolAtrb |= 2;
				}
			}
			return		retData;
		}
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Create pair data of this volume
		// Para    flgFilter ... true ... add L2 pair when Cscd and L1L2 filter is set
		// Return            ... pair data(RJOMrcfPairData)
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		ArrayList getInternalPairData(boolean flgFilter) {
			// retrun volue
			ArrayList		retData = new ArrayList();
			ArrayList		alCapaLuse = new ArrayList();
			ArrayList		alLbaLuse = new ArrayList();
			long			ulCapa = 0;
			long			ulLba = 0;
			// sum LUSE capacity
			for (int i = 0; i < alLuDtl.size(); i++) {
				// get LU detail
				RJiLDEVInfoDetail3 tmp = (RJiLDEVInfoDetail3)alLuDtl.get(i);
				// sum and set
				ulCapa += tmp.getLLDEVSize();
				ulLba += tmp.getLLDEVLBASize();
				alCapaLuse.add(new Long(tmp.getLLDEVSize()));
				alLbaLuse.add(new Long(tmp.getLLDEVLBASize()));
			}
			if (null != pairLdev) {
				if (null != pairLdev.getAlPairInf()) {
					// A volume with no pairs still yields one row with status 0. A volume with n
					// pairs yields n rows, plus L2 rows after each one when the filters allow.
					if (0 == pairLdev.getAlPairInf().size()) {
						// for no pair volume
						retData.add(getPvolInf(alCapaLuse, alLbaLuse, ulCapa, ulLba));
					} else {
						for (int i = 0; i < pairLdev.getAlPairInf().size(); i++) {
							// pvol detail
							MRCFgetPairInf inf = (MRCFgetPairInf)pairLdev.getAlPairInf().get(i);
							RJOMrcfPairData tmp = getPvolInf(alCapaLuse, alLbaLuse, ulCapa, ulLba);
							// create pair information
							tmp.ssLdkc = inf.getSLDKC();
							tmp.isCu = inf.getSCU();
							tmp.isLdev = inf.getSLDEV();
							tmp.iChgFlg = 0;
							tmp.isProg = inf.getCopyProg();
							tmp.iCpPace = inf.getCopyPace();
							tmp.iHide = inf.getHideMode();
							tmp.iMu = inf.getMuNum();
							tmp.iPairNum = pairLdev.getAlPairInf().size();
							tmp.iPairStat = inf.getPairStatus();
							tmp.iSpgNum = inf.getSplitGrp();
							tmp.isWrite = inf.getWriteHist();
							tmp.bNasSys = ldevDtl.isBSystemLU();
							tmp.sVolFlg = (short)ldevDtl.getByVolumeFlag();
							tmp.byVolType = ldevDtl.getByVolumeType();
							tmp.szTime = inf.getSnapshotTime();
							tmp.iPoolId = pairLdev.getPoolId();
							// pool
							tmp.lUsedPool = pairLdev.getLUsedPool();
							tmp.lUsedPool_Svol = inf.getLSvolPoolUsed();
							retData.add(tmp);
							// for extended pair information
							if (inf instanceof MRCFgetPairInfEx) {
								// set extension information status option and CTG-ID
								MRCFgetPairInfEx	inInfEx = (MRCFgetPairInfEx)inf;
								tmp.sStatOpt = inInfEx.getSStatOpt();
								tmp.iCtg = inInfEx.getICtg();
							}
							// add L2 pair
							if (flgFilter) {
								// get your filter function
								RJMrcfFilterInf		fltInf = dataCtrl.getFilterInf();
								if (null != fltInf) {
									if (fltInf.iCscd && fltInf.iL1L2) {
										ArrayList alL2Pair = getL2Pair(tmp);
										for (int j = 0; j < alL2Pair.size(); j++) {
											retData.add(alL2Pair.get(j));
										}
									}
								}
							}
						}
					}
				}
			}
			return	retData;
		}
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Set L2 pair information
		// Para    MRCFgetPairStatus(pairLdev)
		// Return  L2 pair list(MRCFgetPairLdev)
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		ArrayList setL2Pair(MRCFgetPairStatus pairStatus) {
			ArrayList	retData = new ArrayList();
			if (null != pairLdev && null != pairStatus) {
				// This keeps the pair entries of this volume's S-VOLs that have pairs of their
				// own. These are the L2 P-VOLs.
				if ((null != pairLdev.getAlPairInf()) && (0 != pairLdev.getAlPairInf().size())) {
					for (int i = 0; i < pairLdev.getAlPairInf().size(); i++) {
						// get NEST LDEV ID
						MRCFgetPairInf tmpLDEV = null;
						tmpLDEV = (MRCFgetPairInf)pairLdev.getAlPairInf().get(i);
						// get L2 Ldev
						for (int j = 0; j < pairStatus.pairLdev.length; j++) {
							if (null != pairStatus.pairLdev[j]) {
								if ((pairStatus.pairLdev[j].getSLDKC() == tmpLDEV.getSLDKC()) &&
									(pairStatus.pairLdev[j].getSCU() == tmpLDEV.getSCU()) &&
									(pairStatus.pairLdev[j].getSLDEV() == tmpLDEV.getSLDEV())) {
									// pair information exist
									if (0 != pairStatus.pairLdev[j].getAlPairInf().size()) {
										// set class
										retData.add(pairStatus.pairLdev[j]);
									}
								}
							}
						}
					}
				}
			} else {
				// log
				RJCom.putLog(data, "[SI]", "[getData]",
						"RJSiPathLink.setL2Pair: Invalid param.", 0);
			}
			return	retData;
		}
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Get L2 pair information
		// Para    pairData ... L1 pair
		// Return  L2 pair data(RJOMrcfPairData)
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		ArrayList getL2Pair(RJOMrcfPairData pairData) {
			// retrun value
			ArrayList	alRet = new ArrayList();
			// set path
			for (int i = 0; i < alL2.size(); i++) {
				MRCFgetPairLdev tmpL2Pvol = (MRCFgetPairLdev)alL2.get(i);
				// compare Nest Svol information whith Svol
				if ((tmpL2Pvol.sLDKC == pairData.ssLdkc) &&
					(tmpL2Pvol.sCU == pairData.isCu) &&
					(tmpL2Pvol.sLDEV == pairData.isLdev)) {
					// The pair information is exist, made next data.
					ArrayList alInf = tmpL2Pvol.getAlPairInf();
					for (int j = 0; j < alInf.size(); j++) {
						MRCFgetPairInf tmpPairInf = (MRCFgetPairInf)alInf.get(j);
						RJOMrcfPairData tmpData = new RJOMrcfPairData();
						// set regulated information on Svol pair
						tmpData.spLdkc = tmpL2Pvol.sLDKC;
						tmpData.ipCu = tmpL2Pvol.sCU;
						tmpData.ipLdev = tmpL2Pvol.sLDEV;
						tmpData.iVolLuse = pairData.iVolLuse;
						tmpData.sVolFlg = pairData.sVolFlg;
						tmpData.byVolType = pairData.byVolType;
						// emulation
						tmpData.iEmul = pairData.iEmul;
						tmpData.iCapa = pairData.iCapa;
						tmpData.lLba = pairData.lLba;
						// set Pvol pair status for disply
						tmpData.ssLdkc = tmpPairInf.getSLDKC();
						tmpData.isCu = tmpPairInf.getSCU();
						tmpData.isLdev = tmpPairInf.getSLDEV();
						// L2 rows get a change flag of 1, and L1 rows get 0.
						tmpData.iChgFlg = 1;
						tmpData.isProg = tmpPairInf.getCopyProg();
						tmpData.iCpPace = tmpPairInf.getCopyPace();
						tmpData.iHide = tmpPairInf.getHideMode();
						tmpData.iMu = tmpPairInf.getMuNum();
						tmpData.iPairNum = alInf.size();
						tmpData.iPairStat = tmpPairInf.getPairStatus();
						tmpData.iSpgNum = tmpPairInf.getSplitGrp();
						tmpData.isWrite = tmpPairInf.getWriteHist();
						tmpData.szTime = tmpPairInf.getSnapshotTime();
						tmpData.iPoolId = tmpL2Pvol.getPoolId();
						tmpData.lUsedPool = tmpL2Pvol.getLUsedPool();
						// pool
						tmpData.lUsedPool_Svol = tmpPairInf.getLSvolPoolUsed();
						tmpData.iRelation = tmpL2Pvol.getIFcRelation();
						tmpData.iVolAtrb = tmpL2Pvol.getVolAtrb();
						// node position
						tmpData.sNodePos = getNodePosition(tmpL2Pvol.getSVolPos());
						// for extended pair information
						if (tmpPairInf instanceof MRCFgetPairInfEx) {
							// set extension information status option and CTG-ID
							MRCFgetPairInfEx	inInfEx = (MRCFgetPairInfEx)tmpPairInf;
							tmpData.sStatOpt = inInfEx.getSStatOpt();
							tmpData.iCtg = inInfEx.getICtg();
						}
						// create attribute information from flg
						if (0 != (0x100 & tmpL2Pvol.getSVolPos())) {
							tmpData.iVolAtrb |= 4;
						}
						if (0 != (0x200 & tmpL2Pvol.getSVolPos())) {
							tmpData.iVolAtrb |= 2;
						}
						// exclude QS pair status
						if (!RJOMrcfGetData.isQsPairStat(tmpData.iPairStat)) {
							// Set class
							alRet.add(tmpData);
						}
					}
				}
			}
			return	alRet;
		}
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner class - volume and its path list
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	class RJSiVolPath {
		private short					sLDKC = 0x00;
		private short					sCU = 0x00;
		private short					sLDEV = 0x00;
		private ArrayList				alPath = new ArrayList();
		
		RJSiVolPath(short ldkc, short cu, short ldev) {
			sLDKC = ldkc;
			sCU = cu;
			sLDEV = ldev;
		}
		
		public void addPathIdx(Robj_interface_RJiLUPathIndex path) {
			alPath.add(path);
		}
		
		public ArrayList getPath() {
			return	alPath;
		}
		
		public String toString() {
			return	dataCtrl.makeVolString(sLDKC, sCU, sLDEV);
		}
	}
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Judgement internal volume
    //    Para   LDEV ... LDEV detail
    //    Return true ... internal volume
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    public boolean isInternalVol(RJiLDEVInfoDetail3 LDEV) {
    	boolean		flg = false;
    	if (null != LDEV) {
	    	if (LDEV.isInternalVolume()) {
	    		// normal internal volume
				flg = true;
			}
			if (LDEV.isAOUVvol()) {
				// internal virtual volume
				flg = true;
			}
    	}
    	return	flg;
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Judgement external volume
    //    Para   LDEV ... LDEV detail
    //    Return true ... external volume
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    public boolean isExternalVol(RJiLDEVInfoDetail3 LDEV) {
    	boolean		flg = false;
    	if (null != LDEV) {
	    	if (LDEV.isExternalVolume()) {
				flg = true;
			}
			// Mainframe external volume
			if (dataCtrl.isExtMFVol(LDEV)) {
				flg = true;
			}
    	}
    	return	flg;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// tree path to LDEV
	//    Para:tPath       TreePath object
	//  Throw:RJSiException
	//    Return : LDEV index
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiLDEVIndex[] getLdevIndexFromTreePath(TreePath tPath)
									throws RJSiException{
    	short			ldkc=-1;
    	short[]			cu;
    	// return value
    	Robj_interface_RJiLDEVIndex[]		retLdevIdx = null;
    	// path element
    	Object[]			arrNode = tPath.getPath();
    	int					nodeLen = tPath.getPathCount();

    	ldkc=getLdkcFromTree(arrNode,nodeLen);										// LDKC
    	cu=getCuFromTree(arrNode,nodeLen);											// CU

    	try {
			// Path counts other than 3 or 4 give CU -1, and with LDKC -1 the result is an empty
			// array with no server request.
			if(ldkc!=-1 && cu[0]!=-1) {
				retLdevIdx=getLdevIndex_Srv(ldkc,cu);
				if (null == retLdevIdx || 0 == retLdevIdx.length) {
					retLdevIdx = new Robj_interface_RJiLDEVIndex[0];
				}
			} else
				retLdevIdx = new Robj_interface_RJiLDEVIndex[0];
    	} catch (RJSiException sie) {
			// process stop information
			RJCom.putLog(data, "[SI]", "[getData]",
					"getLdevIndexFromTreePath:getLdevIndex_Srv() failed", 0);
			// throw exception
    		throw sie;
    	}
		return	retLdevIdx;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
    //  tree path to LDKC
    //	 Para:  arrNode ... path element, nodeLen ... path count
    //   Return:  LDKC(-1 ... none)
    // 
	////////////////////////////////////////////////////////////////////////////////////////////////////////
    public short getLdkcFromTree(Object[] arrNode, int nodeLen){
    	short				ldkc=-1;
    	RJRCTreeNode	node;

    	if (arrNode != null){
        	switch(nodeLen){
	    		case 2:
	    		case 3:
	    		case 4:
	    			node=(RJRCTreeNode)arrNode[1];
	    			ldkc=(short)node.getData();
	    	}
    	}
    	return(ldkc);
    }
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
    //   tree path to CU
    //	 Para:  arrNode ... path element, nodeLen ... path count
    //   Return:  CU list
    // 
	////////////////////////////////////////////////////////////////////////////////////////////////////////
    public short[] getCuFromTree(Object[] arrNode, int nodeLen){
    	short[]						cu = null;
    	RJRCTreeNode				node;
    	short[]						shortArr;

    	if (arrNode != null){
        	switch(nodeLen){
	    		case 3:
	    			//nodeCU
	    			node=(RJRCTreeNode)arrNode[2];
	        		shortArr=new short[node.getChildCount()];
	        		// At depth 3 the CU list comes from the node object, which must be a short[].
	        		cu=(short[])node.getObject();
	        		break;
	    		case 4:
	    			//nodeLDEV
	    			node=(RJRCTreeNode)arrNode[3];
        			cu=new short[1];
        			cu[0]=(short)node.getData();
	        		break;

	        	default:
	    			cu=new short[1];
        			cu[0]=-1;
        			break;
    		}
    	}

   		return(cu);
    }
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// tree path to LU path Index
	//    Para:  tPath   TreePath object
	//  Throw:  RJSiException
	//    Return:  LU path index
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiLUPathIndex[] getLuPathIndexFromTreePath(TreePath tPath)
									throws RJSiException{
		Robj_interface_RJiLUPathIndex[]		allLUpath=null;
		ArrayList		openPortPath = new ArrayList();
		ArrayList		alLUpath = new ArrayList();
    	short			portId=-1;
    	short			grp=-1;
    	// path information
    	Object[]			arrNode = tPath.getPath();
    	int					nodeLen = tPath.getPathCount();

    	// get information from tree path
    	portId = getPortIdFromTree(arrNode, nodeLen);
    	grp = getHostGrpFromTree(arrNode, nodeLen);
    	openPortPath.add(new Short(portId));
    	try {
			if(portId != -1){
				// get LU path index
				allLUpath = getPortPathIndexData(openPortPath);
				if (null != allLUpath && 0 != allLUpath.length) {
					for (int i = 0; i < allLUpath.length; i++) {
						// A group of -1, meaning a port node was selected, keeps paths in every
						// host group.
						if (-1 != grp) {
							if (allLUpath[i].getSHostGroup() == grp) {
								alLUpath.add(allLUpath[i]);
							}
						} else {
							// add all group
							alLUpath.add(allLUpath[i]);
						}
					}
					if (0 != alLUpath.size()) {
						allLUpath = chgArrayListToClassArrayLu(alLUpath);
					} else {
						allLUpath = new Robj_interface_RJiLUPathIndex[0];
					}
				} else {
					allLUpath = new Robj_interface_RJiLUPathIndex[0];
				}
			} else {
				allLUpath = new Robj_interface_RJiLUPathIndex[0];
			}
    	} catch (RJSiException sie) {
			// process stop information
			RJCom.putLog(data, "[SI]", "[getData]",
					"getLuPathIndexFromTreePath:getPortPathIndexData() failed", 0);
			// throw exception
    		throw sie;
    	}

		return	allLUpath;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// tree path to PortID
	//    Para:  arrNode ... path element, nodeLen ... path count
	//    Return:  port id(-1 ... none)
	////////////////////////////////////////////////////////////////////////////////////////////////////////
    public short getPortIdFromTree(Object[] arrNode, int nodeLen){
    	short				portId=-1;
    	RJRCTreeNode	node;
	    	
    	if (arrNode != null){
        	switch(nodeLen){
	    		case 2:
    			case 3:
    				//nodePort
	    			node=(RJRCTreeNode)arrNode[1];
    				if (node != null)
		    			portId=(short)node.getData();
	    			break;
    		}
    	}
   		return(portId);
    }
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// tree path to host group
	//    Para   arrNode ... path element, nodeLen ... path count
	//    Return host group(-1 ... none)
	////////////////////////////////////////////////////////////////////////////////////////////////////////
    public short getHostGrpFromTree(Object[] arrNode, int nodeLen){
    	short				grp=-1;
    	RJRCTreeNode	node;
	    	
    	if (arrNode != null){
        	switch(nodeLen){
    			case 3:
    				//nodeHostGroup
	    			node=(RJRCTreeNode)arrNode[2];
    				if (node != null)
		    			grp=(short)node.getData();
	    			break;
    		}
    	}
   		return(grp);
    }

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
    // LDEV full index service
    //	 Para:  LDKC ... LDKC
    //  Throw:  RJSiException
    //   Return:  LDEV index[CU][LDEV]
    // 
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Robj_interface_RJiLDEVIndex[][] getLdevIndex_Srv(short LDKC) throws RJSiException {
		// return value
		Robj_interface_RJiLDEVIndex[][] 	LDEVIdx = new Robj_interface_RJiLDEVIndex[255][256];
		RJCom.putLog(data, "[SI]", "[getData]",
				"getLdevIndex_Srv:LDKC=" + LDKC, 0);
		// get cache
		RJDataCache 	cache = data.getCache();
		// control waiting
		boolean			flgStop = cache.isShowWaitingDialog();
		Component		instStop = cache.getWaitingDialogComponent();
		// get LDEV part
		RJDataLDEVPart 	ldevPart = data.getLDEVPart();
		try {
			// initialize the waiting dialog construction information
			ldevPart.setWaitingDialogComponent(dataCtrl.getNowFlame());
			//RJiLDKCIndex
			RJiLDKCIndex LDKCIndex = new RJiLDKCIndex();
			LDKCIndex.setSLDKC(LDKC);
			// get LDEV index
			Robj_interface_RJiLDEVIndex[] idxLdevary = ldevPart.getLDEVIndex(LDKCIndex);
			if (null != idxLdevary) {
					for (int j = 0; j < idxLdevary.length; j++) {
						if (null != idxLdevary[j]) {
							LDEVIdx[idxLdevary[j].getSCU()][idxLdevary[j].getSLDEV()] = idxLdevary[j];
						}
					}
			}
		} catch (RJDataException e) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getLdevIndex_Srv:connect failed.", 0);
			// make exception
			RJSiException		rje = new RJSiException();
			rje.setErrParam(e.getErrPart(), e.getErrCode());
			throw	rje;
		} catch (Exception e) {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getLdevIndex_Srv:Exception.", 0);
			// thrown exception
			e.printStackTrace();
			RJSiException		rje = new RJSiException();
			rje.setErrParam(dataCtrl.MSG_FUNC, 7440);
			throw	rje;
		} finally {
			// canecel the waiting dialog
			cache.setShowWaitingDialog(flgStop);
			cache.setWaitingDialogComponent(instStop);
		}
		return	LDEVIdx;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Service to get the LDEV data.
	//		[Get data]
	//   Para   idxLDEV   Index of LDEV.
	//          param   LDEV detail information
	//   Return   LDEV data
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail_Srv(Robj_interface_RJiLDEVIndex[] idxLDEV, Robj_interface_RJSetGettingParamLDEV param)
							throws RJSiException {
		// return value
		RJiLDEVInfoDetail3[]		LDEVInfDtl = null;
		// return parameter
		DKCgetLDEVInfoDetail_OUT		out = null;
		// parameter to get
		DKCgetLDEVInfoDetail_IN		in = null;
		// error info.
		int[] 			err = new int[2];
		// check parameter
		if (null != idxLDEV && null != param) {
			in = new DKCgetLDEVInfoDetail_IN();
			// set the parameter
			in.setRJiLDEVIndex(idxLDEV);
			in.setGettingParamLDEV(param);
			// wait until other operations end
			dataCtrl.waitCtl();
			data.getDataInfEx(in);
			// wait for response
			data.waitDC(dataCtrl.getNowFlame());
			// get  first error status
			ArrayList 	errStatus = data.getEndStatus();
			if (((Integer)errStatus.get(0)).intValue() != 0) {
				// set error information
				err[0] = ((Integer)errStatus.get(0)).intValue();
				err[1] = ((Integer)errStatus.get(1)).intValue();	
				RJCom.putLog(data, "[SI]", "[getData]",
						"getLDEVInfoDetail_Srv:getDataInfEx failed.", 0);
			} else {
				// get data
				out = (DKCgetLDEVInfoDetail_OUT)data.getDataInfExData();
				// get the LDEV detail information
				LDEVInfDtl = (RJiLDEVInfoDetail3[])out.getLDEVInfoDetail();
			}
		} else {
			RJCom.putLog(data, "[SI]", "[getData]",
					"getLDEVInfoDetail_Srv:Parameter error", 0);
			// error for set parameter
			err[0] = dataCtrl.MSG_FUNC;
			err[1] = 7440;	
		}
		if (0 != err[0]) {
			RJSiException		rje = new RJSiException();
			// create exception
			rje.setErrParam(err[0], err[1]);
			// throw exception to caller
			throw rje;
		}
		return	LDEVInfDtl;
	}
	
}
