/*
 * Checks the LDEVs selected in a wizard before a zero-page operation and builds the data for its
 * confirmation screen. checkPreStartData hands off to checkPreConstructData, which runs three
 * steps in a fixed order. First, createLDEVList joins the selected indexes with cached detail,
 * status, relation, pool and name lists and caches the result under "KEY_CLASS_HDPLDEVLIST". Then
 * chkConstructData reads that list back and applies per-volume checks, including an AOU progress
 * query sent over RMI, and createConfirmData wraps the same list for getConfirmData. Each failing
 * check group becomes an error dialog and is thrown as an SJcException by output_errorList, so the
 * first non-empty group stops the whole chain.
 */
package lanvivan.sn2.controller.wizard.vvol.zeropage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_POOLgetAOUVolProgress;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrAOUVolProgressInfo;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPUtility;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Confirmation data controller for the zero-page wizard; it shares state with the other wizard
 * steps only through the wizard window cache, keyed by strings and by class keys.
 */
public class SJctrZeroPageConfirmDC extends SJctrConfirmDataController implements SJctrHDPDef{

	public SJctrZeroPageConfirmDC() throws SJcException{

		super(17870952);
		// Registers the table model under "COM_TABLE"; output_errorList looks up a model by the
		// same key on the parent controller when it fills the error dialog.
		initDataModel();
	}

	private void initDataModel(){
		addDataObjectModel("COM_TABLE", new SJctrZeroPageConfirmTableModel());
	}


	/**
	 * A null or empty selection reports 105190 and does not run checkPreConstructData. Whenever
	 * this method returns normally the result is true, since checkPreConstructData only returns
	 * true; failed checks surface as exceptions thrown from output_errorList.
	 */
	public boolean checkPreStartData(){
		boolean bRet = true;
		List<?> targetList = getWizardWindow().getCache("KEY_SELECT_LDEV_INDEX");
        if(targetList == null){
            SJctrHDPUtility.errorMsg(32,
                                     22,
                                     105190);
        }else{
            // Null and empty selections are treated alike, both reporting message 105190.
            if( targetList.size() == 0){
                SJctrHDPUtility.errorMsg(32,
                                         22,
                                         105190);
            }else{
            	bRet = checkPreConstructData();
            }
        }
        return bRet;
	}
	/**
	 * The three calls must stay in this order: chkConstructData and createConfirmData both read
	 * the list that createLDEVList stores under "KEY_CLASS_HDPLDEVLIST", so running either one
	 * first would see a stale or missing cache entry.
	 */
	public boolean checkPreConstructData(){

		boolean bRet = true;

		createLDEVList();

		chkConstructData();

		createConfirmData();

		return bRet;
	}

	/**
	 * Builds the working list of SJctrHDPLDEVDetail objects, one per selected LDEV that has a
	 * detail entry and volume type 3, then fills them from the status, relation, pool detail,
	 * nickname and pool name caches. Each problem kind goes into its own error list; the lists are
	 * raised only after all joins, in a fixed order, and the first non-empty one ends the method
	 * with an exception.
	 */
	private void createLDEVList(){


		ArrayList <SJctrErrorColumnData> errLDEVDetailChkList = new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errHDPChkList=new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errStatusChkList=new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errRelationChkList=new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errPoolChkList=new ArrayList<SJctrErrorColumnData>();

		ArrayList <SJctrHDPLDEVDetail>LDEVList = new ArrayList<SJctrHDPLDEVDetail>();

		// The raw selection is kept for the resource group check further down, which therefore
		// also covers LDEVs that were dropped from LDEVList.
		List LDEVIndexList=getWizardWindow().getCache("KEY_SELECT_LDEV_INDEX");

        List LDEVDetailList=getWizardWindow().getCache(KEY_CLASS_GETLDEVDETAIL);
        if(LDEVDetailList == null){
            SJctrHDPUtility.errorMsg(32,
                                     22,
                                     105191);
        }
        for(int i = 0; i < LDEVIndexList.size(); i++){

        	SJmoLdevIndex LDEVIndex = (SJmoLdevIndex) LDEVIndexList.get(i);

        	// Collections.binarySearch needs LDEVDetailList sorted by the ordering the LDEV index
        	// compares with; a miss returns a negative insertion point, e.g. -1 when the key would
        	// sort first, so only index >= 0 counts as found.
        	int index =  Collections.binarySearch(LDEVDetailList, LDEVIndex);
        	if(index >= 0){

                SJmoLdevDetail ldev = (SJmoLdevDetail) LDEVDetailList.get(index);
                SJctrHDPLDEVDetail wkLDEV = new SJctrHDPLDEVDetail();
                wkLDEV.setDetailData(ldev);
                // only HDP volumes can be targeted
			    if(ldev.getByVolumeType()==3){

					LDEVList.add(wkLDEV);

				}else{
					SJctrError error=new SJctrError(32,22,105198);
					SJctrErrorColumnData errColumn= new SJctrErrorColumnData(ldev,error);
					errHDPChkList.add(errColumn);
				}

             }else{

				// A selected index with no detail entry is reported with the index itself, because
				// no detail object exists to describe it.
				SJctrError error=new SJctrError(32,22,105201);
				SJctrErrorColumnData errColumn= new SJctrErrorColumnData(LDEVIndex,error);
				errLDEVDetailChkList.add(errColumn);

             }
        }

        	List LDEVStatuslList=getWizardWindow().getCache(KEY_CLASS_GETLDEVSTATUS);
        	if(LDEVStatuslList == null){
                SJctrHDPUtility.errorMsg(32,
                                         22,
                                         105191);
            }
        	// Only LDEVs that passed the type check are joined here and in the loops below; a
        	// status miss records an error but leaves the LDEV in LDEVList.
        	for(int i = 0; i < LDEVList.size(); i++){
	        	SJctrHDPLDEVDetail LDEVInf = LDEVList.get(i);
				int index =  Collections.binarySearch(LDEVStatuslList, LDEVInf);
				if (index >=0){
					SJmoLdevStatusInfo ldev = (SJmoLdevStatusInfo)LDEVStatuslList.get(index);
					LDEVInf.setStatusData(ldev);
				}else{
					SJctrError error=new SJctrError(32,22,105202);
					SJctrErrorColumnData errColumn= new SJctrErrorColumnData(LDEVInf,error);
					errStatusChkList.add(errColumn);
				}
        	}


            List LDEVRelationList=getWizardWindow().getCache(KEY_CLASS_GETRELATION);
            if(LDEVRelationList == null){
                SJctrHDPUtility.errorMsg(32,
                                         22,
                                         105191);
            }

        	// A missing relation entry and a relation without a pool both produce the same error
        	// 105192.
        	for(int i = 0; i < LDEVList.size(); i++){
			    	SJctrHDPLDEVDetail LDEVInf = LDEVList.get(i);
					int index =  Collections.binarySearch(LDEVRelationList, LDEVInf);
					if (index >=0){
						SJmoHDPRelation ldev = (SJmoHDPRelation)LDEVRelationList.get(index);
						// a pool ID of -1 means the volume is not associated with a pool
						if (ldev.getIPoolId() != -1){
							LDEVInf.setRelationData(ldev);

						}else{
							SJctrError error=new SJctrError(32,22,105192);
							SJctrErrorColumnData errColumn= new SJctrErrorColumnData(LDEVInf,error);
							errRelationChkList.add(errColumn);
						}

					}else{
						SJctrError error=new SJctrError(32,22,105192);
						SJctrErrorColumnData errColumn= new SJctrErrorColumnData(LDEVInf,error);
						errRelationChkList.add(errColumn);
					}
		   }

			List PoolDetailList=getWizardWindow().getCache(KEY_CLASS_GETPOOLDETAIL);
			if(PoolDetailList == null){
                SJctrHDPUtility.errorMsg(32,
                                         22,
                                         105191);
            }
			for(int i = 0; i < LDEVList.size(); i++){
				SJctrHDPLDEVDetail LDEVInf = LDEVList.get(i);
				// Searched by the LDEV's pool index rather than by the LDEV itself, so
				// PoolDetailList must be sorted by pool for the search to be valid.
				int index =  Collections.binarySearch(PoolDetailList, LDEVInf.getPoolIndex());
				if (index >=0){
					SJmoPoolDetail pool = (SJmoPoolDetail)PoolDetailList.get(index);
					LDEVInf.setPoolDetailData(pool);
				}else{
					SJctrError error=new SJctrError(32,22,105203);
					SJctrErrorColumnData errColumn= new SJctrErrorColumnData(LDEVInf,error);
					errPoolChkList.add(errColumn);
				}
			}
			// LDEV nicknames
			List LDEVNameList=getWizardWindow().getCache(KEY_CLASS_LDEVNICKNAME);
			// Nicknames are optional: with no cache, or no match, the LDEV keeps whatever name it
			// already had and no error is recorded.
			if (LDEVNameList != null){
				for(int i2 = 0; i2< LDEVList.size(); i2++){
					SJctrHDPLDEVDetail wkLDEVName = LDEVList.get(i2);
					int index2 = Collections.binarySearch(LDEVNameList, wkLDEVName);
					if (index2 >= 0){
						SJmoLdevNicknameInfo wkLDEV = (SJmoLdevNicknameInfo)LDEVNameList.get(index2);
						wkLDEVName.setStrLdevName(wkLDEV.getStrNickname());
					}
				}
			}
			// pool names
			List PoolNameList=getWizardWindow().getCache(KEY_CLASS_POOLNAME);
			if (PoolNameList != null){
				for(int i2 = 0; i2< LDEVList.size(); i2++){
					SJctrHDPLDEVDetail wkLDEVName = LDEVList.get(i2);
					SJmoPoolIndex wkPoolIndex = new SJmoPoolIndex();
					// Pool names are keyed by pool ID, so a temporary SJmoPoolIndex built from the
					// relation pool ID serves as the search key.
					wkPoolIndex.setPoolId(wkLDEVName.getIRelationPoolID());
					int index2 = Collections.binarySearch(PoolNameList, wkPoolIndex );
					if (index2 >= 0){
						SJmoPoolNameInfo wkPool = (SJmoPoolNameInfo)PoolNameList.get(index2);
						wkLDEVName.setStrPoolName(wkPool.getStrName());
					}
				}
			}

          // Missing-detail errors are raised before every other group, including the resource
          // group check, so they hide the rest; with one LDEV lacking detail and another of the
          // wrong type, only 105201 is shown.
          if(errLDEVDetailChkList.size()>0){
			output_errorList(errLDEVDetailChkList);
        }


			// check the selected LDEVs against the user's resource groups
			List<SJmoRSGgetAllRsgs> rsgDetailList =(List<SJmoRSGgetAllRsgs>)getWizardWindow().getCache(SJctrCVSMacro.KEY_CLASS_GETRSGDETAIL);
			if(rsgDetailList == null){
				SJctrHDPUtility.errorMsg(32,
										 22,
										 105191);
			}
			if (rsgDetailList != null){
				SJctrUserController mUsrCtr = getOwner();
                // Only the first element of the cached resource group list is used to build the
                // utility for the check.
                SJctrResourceGroupUtility srgu = new SJctrResourceGroupUtility( mUsrCtr, rsgDetailList.get(0));
                ArrayList<SJctrErrorColumnData>  lst = SJctrCVSUtility.checkRSGLDEVtoLDEV(LDEVIndexList, srgu);
				if (lst.size() > 0){
					output_errorList(lst);
				}
			}


          if(errHDPChkList.size()>0){

			output_errorList(errHDPChkList);

        }
         if(errStatusChkList.size()>0){

			output_errorList(errStatusChkList);

        }
         if(errRelationChkList.size()>0){
			output_errorList(errRelationChkList);
        }

         if(errPoolChkList.size()>0){
			output_errorList(errPoolChkList);
        }

        // Reached only when no error group above was raised, since output_errorList always throws;
        // the list is stored sorted by the natural ordering of SJctrHDPLDEVDetail.
        Collections.sort(LDEVList);

		getWizardWindow().putCache("KEY_CLASS_HDPLDEVLIST",LDEVList);
	}



	/**
	 * Applies per-volume rules to the cached HDP LDEV list: status must be 1, AOU progress status
	 * must be 0, and the volume must not be a TSE, journal or DM volume, nor reachable through a
	 * host group carrying the checked host mode option. Errors are collected for all LDEVs before
	 * any group is raised; the returned list is a new empty one.
	 */
	private ArrayList<SJctrHDPLDEVDetail> chkConstructData(){

		ArrayList <SJctrErrorColumnData> errStatusChkList=new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errPageChkList=new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errTseChkList=new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errJNLChkList=new ArrayList<SJctrErrorColumnData>();
		ArrayList <SJctrErrorColumnData> errDMAttrChkList=new ArrayList<SJctrErrorColumnData>();

		ArrayList <SJctrErrorColumnData> errHmoHnasONList = new ArrayList<SJctrErrorColumnData>();

		List<?> LDEVList=getWizardWindow().getCache("KEY_CLASS_HDPLDEVLIST");
        // Read without a null check, so createLDEVList must have stored the list first.
        if(LDEVList.size() == 0){
            SJctrHDPUtility.errorMsg(32,
            						 22,
            						 105190);
        }

		// Progress for all LDEVs is fetched in one request before the loop, not once per volume.
		List<SJctrAOUVolProgressInfo> aouProgress = getAOUVolProgressList(LDEVList);

        for(int i=0;i < LDEVList.size();i++){

        	SJctrHDPLDEVDetail ldev = (SJctrHDPLDEVDetail)LDEVList.get(i);

        	 if(ldev.getByStatus()!=1){
    			SJctrError error=new SJctrError(32,22,105193);
    			SJctrErrorColumnData errColumn= new SJctrErrorColumnData(ldev,error);
    			errStatusChkList.add(errColumn);
    		 }

        	 // AOU progress must be complete (0) for the volume
        	 int aouProgStatNum = -1;
        	 aouProgStatNum = getAouProgressStatus( aouProgress ,ldev );
        	 // Any value other than 0 fails, including the -1 returned when the LDEV has no
        	 // progress entry at all.
        	 if ( aouProgStatNum != 0 ){
				SJctrError error=new SJctrError(32,22,105200);
				SJctrErrorColumnData errColumn= new SJctrErrorColumnData(ldev ,error);
				errPageChkList.add(errColumn);
			}

			if(ldev.getbTseVol() == true){

				SJctrError error=new SJctrError(32,22,105433);
 	   			SJctrErrorColumnData errColumn= new SJctrErrorColumnData(ldev ,error);
                errTseChkList.add(errColumn);
			}

			if(ldev.getbJNLVolume() == true ){

				SJctrError error=new SJctrError(32,22,205051);
				SJctrErrorColumnData errColumn= new SJctrErrorColumnData(ldev ,error);
				errJNLChkList.add(errColumn);
			}
			if(ldev.getBDM() == true ){
				SJctrError error=new SJctrError(32,22,205206);
				SJctrErrorColumnData errColumn= new SJctrErrorColumnData(ldev, error);
				errDMAttrChkList.add(errColumn);
			}
			// Host mode options matter only for LDEVs with at least one LU path;
			// checkHostModeOption repeats this test itself.
			if(ldev.getILUPathNumber() > 0  ){
				if(checkHostModeOption(ldev) == false){
					SJctrError error=new SJctrError(32,22,205201);
					SJctrErrorColumnData errColumn= new SJctrErrorColumnData(ldev ,error);
					errHmoHnasONList.add(errColumn);
				}
			}

		}

		// The raise order differs from the check order: TSE, journal, host mode, status, page,
		// then DM; only the first non-empty group is ever shown.
		if(errTseChkList.size()>0){

			output_errorList(errTseChkList);
        }

		if(errJNLChkList.size()>0){

			output_errorList(errJNLChkList);
        }

        if(errHmoHnasONList.size()>0){
        	output_errorList(errHmoHnasONList);
        }

         if(errStatusChkList.size()>0){
			output_errorList(errStatusChkList);
         }

         if(errPageChkList.size()>0){
			output_errorList(errPageChkList);
         }

	     if(errDMAttrChkList.size()>0){
	    	output_errorList(errDMAttrChkList);
	     }
		return new ArrayList<SJctrHDPLDEVDetail>();
	}

	/**
	 * The whole LDEV list goes into a single SJctrZeroPageConfirmData, so the cached confirm list
	 * always holds exactly one element.
	 */
	private void createConfirmData(){

		List<?> LDEVDetailList=getWizardWindow().getCache("KEY_CLASS_HDPLDEVLIST");

		SJctrZeroPageConfirmData confirmData = new SJctrZeroPageConfirmData();
 		confirmData.setLdevDetailList(LDEVDetailList);
 		List<SJctrZeroPageConfirmData> confirmDataList = new ArrayList<SJctrZeroPageConfirmData>();
 		confirmDataList.add(confirmData);

 		getWizardWindow().putCache(KEY_CLASS_ZEROCONFIRMDATA,confirmDataList);

	}

	@Override
	public Map<String,List<?>> getConfirmData(){

		Map<String,List<?>> map = new HashMap<String,List<?>>();

		// Reads through this controller's getCache, not the wizard window's; a missing or empty
		// list yields an empty map and a warning rather than an error.
		List<?> confirmDataList	= getCache(KEY_CLASS_ZEROCONFIRMDATA);
		if(confirmDataList!= null && confirmDataList.size() != 0){
			map.put(KEY_CLASS_ZEROCONFIRMDATA.getName(),confirmDataList);
		}else{
			 SJctrLogUty.warn(getClass().getSimpleName(),
			         "getConfirmData",
			         "confirmDataList not found");
		}

		return map;
	}
	@SuppressWarnings("unchecked")
	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList){

		SJctrWizardWindowDC wizard = getWizardWindow();
		SJctrRelatedDispDataObject errDisp = wizard.createDialog(SJctrErrorDataController.class,null);
	    SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);
		Comparator comp = null;
		// When the parent is a LUN screen the dialog rows get an LDEV index comparator; otherwise
		// setParameter is called without one.
		if (SJctrPortUtility.isParentLUN(getWizardWindow()))
			comp = new SJctrLdevIndexComparator();
		if (comp == null)
			errDC.setParameter( getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE") , errColumnList);
		else
			errDC.setParameter( getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE") , errColumnList, comp);
		// the exception carries the error of the first entry
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		// A fresh SJctrError is built from the first entry's function, module and error codes
		// rather than reusing that entry's object.
		SJctrError errorExp = new SJctrError(error.getFunc(),error.getModule(),error.getError());


		SJcException excep= errorExp.createException();
		excep.setErrDisp(errDisp);
		throw excep;
	}



    /**
     * Returns the data agent of the model manager singleton, which carries the RMI progress query.
     */
    private SJmoGetAgent getModelManager(){

		SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();

		return mdAgt;

    }
	/**
	 * Wraps one POOLgetAOUVolProgress_IN, holding an index for every LDEV in ldevList, into a
	 * single direct-get request; the returned list holds exactly that one request.
	 */
	protected ArrayList<SJmoGetDirect> preparationAOUVolProgresss(List<?> ldevList){
		POOLgetAOUVolProgress_IN aouProgKind = new POOLgetAOUVolProgress_IN();
		aouProgKind.setLdevInfo(createAOUVolProgIndex(ldevList));
		SJmoGetThroughRmiData getAOUProgKind = new SJmoGetThroughRmiData(aouProgKind);
		SJmoGetDirect getAOUProgDirect= new SJmoGetDirect(getAOUProgKind, null, null);
		ArrayList<SJmoGetDirect> aouProgAllParam = new ArrayList<SJmoGetDirect>();
		aouProgAllParam.add(getAOUProgDirect);

		return aouProgAllParam;

	}
	/**
	 * Unpacks the first object of the first result list. Any mismatch in that shape reports 107007
	 * through an error dialog and returns the default array of length 1 with a null element.
	 */
	protected Robj_interface_POOLgetAOUVolProgress[] getRmiAOUVolProgresss(SJmoGetAgent mdAgt , ArrayList<SJmoGetDirect> aouProgAllParam){
		Robj_interface_POOLgetAOUVolProgress[] aouProgress = new Robj_interface_POOLgetAOUVolProgress[1];
		List<?> aouProgressList = mdAgt.getDataInf(aouProgAllParam);
		if(aouProgressList != null && aouProgressList.size() > 0 ){
			ArrayList<?> aouProgAllList = (ArrayList)aouProgressList.get(0);
			if(aouProgAllList != null && aouProgAllList.size() > 0 ){
				Object aouProgObject = aouProgAllList.get(0);
				if(aouProgObject instanceof SJmoThroughRmiData){
					SJmoThroughRmiData aouProgTRD = (SJmoThroughRmiData)aouProgObject;
					if(aouProgTRD.getObjRmi() instanceof POOLgetAOUVolProgress_OUT){
						POOLgetAOUVolProgress_OUT aouProgOUT = (POOLgetAOUVolProgress_OUT)aouProgTRD.getObjRmi();
						aouProgress = aouProgOUT.getDataObject();
					}else{
						SJctrPoolUtility.SJctrErrorDialog(107007);
					}
				}else{
					SJctrPoolUtility.SJctrErrorDialog(107007);
				}
			}else{
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}else{
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		return aouProgress;
	}
	/**
	 * Turns each RMI result into an SJctrAOUVolProgressInfo, then sorts the list for later
	 * lookups.
	 */
	protected List<SJctrAOUVolProgressInfo> getAOUVolProgressList(List<?> ldevList){
		ArrayList<SJmoGetDirect> aouProgAllParam = new ArrayList<SJmoGetDirect>();
		aouProgAllParam = preparationAOUVolProgresss(ldevList);
		Robj_interface_POOLgetAOUVolProgress[] aouProgress = getRmiAOUVolProgresss(getModelManager() ,  aouProgAllParam);
		POOLgetAOUVolProgress[] pGetAou  = (POOLgetAOUVolProgress[])aouProgress;
		int pGetAouLength = pGetAou.length;
		List<SJctrAOUVolProgressInfo> sjcAouVolList = new ArrayList<SJctrAOUVolProgressInfo>();
		for(int num = 0; num < pGetAouLength; num++){
			SJctrAOUVolProgressInfo sjcAouVol = new SJctrAOUVolProgressInfo(pGetAou[num]);
			sjcAouVolList.add(sjcAouVol);
		}
		// sorted so that getAouProgressStatus can binary search it
		Collections.sort(sjcAouVolList);


		return sjcAouVolList;

	}
	/**
	 * Builds the LDEV-to-port-LUN map for all port entries, then looks up only the given LDEV by
	 * passing it as a one-element index list, with errList passed as null.
	 */
	protected List<SJctrPortLunTableKey> getPortLunTableKey(List portInfoList,SJctrHDPLDEVDetail ldev){

		Map<SJmoLdevIndex,ArrayList<SJctrPortLunTableKey>> ldevLunMap = SJctrPortUtility.getPortLunMapFromLdevDetail(portInfoList);

		List<Boolean> errList = null;
		List<SJctrPortLunTableKey> lunTable = null;
		List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();

		ldevIndexList.add(ldev);
		lunTable = SJctrPortUtility.getPortLunListFromLdevDetail(ldevIndexList, ldevLunMap, errList);

		return lunTable;
	}
	/**
	 * Returns false only when a host group on one of the LDEV's ports has the option bit set.
	 * Every missing input passes with true: no LU path, no cached host groups or port LUN info, no
	 * LUN entries, or a null port entry.
	 */
	protected boolean checkHostModeOption(SJctrHDPLDEVDetail ldev){
		if(ldev.getILUPathNumber() < 1){
			return true;
		}
		List<SJmoPortHostGroupInfo> hgList = (List<SJmoPortHostGroupInfo>)getWizardWindow().getCache(SJmoGetPortHostGroupInfo.class);
		List<?> portInfoList = getWizardWindow().getCache(SJmoGetPortLunInfo.class);
		if(hgList == null || hgList.size() == 0 ){
			return true;
		}else if(portInfoList == null || portInfoList.size() == 0 ){
			return true;
		}
		List<SJctrPortLunTableKey> lunTable = new ArrayList<SJctrPortLunTableKey>();
		lunTable = getPortLunTableKey( portInfoList,ldev );
		if(lunTable == null || lunTable.size() == 0 ){
			return true;
		}
		List<SJmoHostGroupInfo> hgInfoList = new ArrayList<SJmoHostGroupInfo>();
		SJmoHostGroupInfo hgInfo = null;



			int lunTableNum = lunTable.size();
			for( int num = 0;num < lunTableNum;num++ )
			{
				SJmoPortLunInfo portInfo = lunTable.get( num ).getPortLunInfo();

				// A null port entry ends the check with a pass, even if host groups were already
				// collected for earlier ports.
				SJmoPortIndex portIndex = createPortIndex(portInfo);
				if(portIndex == null){
					return true;
				}
				hgInfoList.addAll(SJctrPortUtility.getAllHostGrpInPort(hgList,portIndex) );
			}
			// fails if any host group on the LDEV's ports has host mode option 97 set
				Iterator it = hgInfoList.iterator();

				while( it.hasNext() ){
					hgInfo = (SJmoHostGroupInfo)it.next();
					if(hgInfo != null && hgInfo.getBtOption().get( 97 ) == true ){
						return false;
					}
				}




		return true;
	}
	/**
	 * Copies the LDKC, CU and LDEV of each entry into a new RMI index, keeping list order; each
	 * element must be an SJctrHDPLDEVDetail or the cast fails.
	 */
	protected RJiLDEVIndex[] createAOUVolProgIndex(List<?> ldevList){
		int ldevListSize = ldevList.size();
		RJiLDEVIndex[] rmiInputDataList = new RJiLDEVIndex[ldevListSize];

		for(int num = 0; num < ldevListSize; num++){
			SJctrHDPLDEVDetail ldev = new SJctrHDPLDEVDetail();
			ldev = (SJctrHDPLDEVDetail)ldevList.get(num);
			RJiLDEVIndex rmiInputData = new RJiLDEVIndex();
			rmiInputData.setSLDKC(ldev.getSLdkc());
			rmiInputData.setSCU(ldev.getSCu());
			rmiInputData.setSLDEV(ldev.getSLdev());
			rmiInputDataList[num] = rmiInputData;
		}
		return rmiInputDataList;
	}
	/**
	 * Returns null for a null entry; otherwise only the port name is taken from portInfo.
	 */
	protected SJmoPortIndex createPortIndex(SJmoPortLunInfo portInfo){
		SJmoPortIndex portIndex = new SJmoPortIndex();

		if(portInfo == null){
			return null;
		}
		portIndex.setSPort(portInfo.getSPort());
		portIndex.setIDataMode(portIndex.getIDataMode());
		portIndex.setSAddNum(portIndex.getSAddNum());
		portIndex.setSDelNum(portIndex.getSDelNum());
		portIndex.setSModNum(portIndex.getSModNum());
		return portIndex;

	}

	/**
	 * Searches the sorted progress list with the LDEV as key, so it relies on the comparison
	 * between SJctrAOUVolProgressInfo and the LDEV. Returns the matching entry's
	 * getSTierZPRAOUVolStatus value, or -1 when nothing matches.
	 */
	protected short getAouProgressStatus(List<SJctrAOUVolProgressInfo> aouProgress , SJctrHDPLDEVDetail ldev){
		short aouProgStatus = -1;

		int aouProgIndex = Collections.binarySearch(aouProgress, ldev);
		if ( aouProgIndex < 0){
			// no progress entry for this LDEV
			return aouProgStatus;
		}
		Object aouProgObj = aouProgress.get(aouProgIndex);
		SJctrAOUVolProgressInfo sjcAouProg = (SJctrAOUVolProgressInfo)aouProgObj;
		POOLgetAOUVolProgress pGetAouProg = sjcAouProg.getPoolGetAOUVolProgress();
		aouProgStatus = pGetAouProg.getSTierZPRAOUVolStatus();
		return aouProgStatus;

	}

}
