package lanvivan.sn2.controller.topwindow.arraygroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;

/**
 *
 * @generated <B>Summary data model for array groups</B><br />
 * Capacities of internal and external array groups and drive counts.
 * 
 */
public class SJctrPgSummaryModel 
  extends SJctrSimpleDataModel
    implements SJctrCVSMacro
{
	

  @Override
public void makeDataObject() {
    List<SJctrPGDetail> pgList = new ArrayList<SJctrPGDetail>();
    
    List<SJmoPgDetail> pgDetailList = (List<SJmoPgDetail>)getBasicDataList(SJmoGetPgDetail.class);
    List<SJmoVdevDetail> VdevDetailList = (List<SJmoVdevDetail>)getBasicDataList(SJmoGetVdevDetail.class);

    List<SJmoPdevDetail> pdevDetailList = (List<SJmoPdevDetail>)getBasicDataList(SJmoGetPdevDetail.class);
    List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getBasicDataList(SJmoGetRSGgetAllRsgs.class);
    if( allRsgsList.size() > 0 ){
        //-------------------------------------------------------------------------------------------
        // Keep only the array groups available to the owner.
        //-------------------------------------------------------------------------------------------
        pgDetailList = SJctrArrayGroupUtility.extractAvailablePgList( pgDetailList, allRsgsList.get(0), getDataController().getOwner() );
    }    
    
    for( int i = 0; i<pgDetailList.size();i++ ){
        SJmoPgDetail wkpg = pgDetailList.get( i );
        SJctrPGDetail pg = new SJctrPGDetail( wkpg.getFB4(), wkpg.getPG());
        pg.setBasicDataList( pgDetailList, VdevDetailList, null, null);
        pg.setPDEVList( pdevDetailList );
        pgList.add( pg );
    }
    long lFreeSize_Internal = 0;
    long lTotalSize_Internal = 0;
    long lFreeSize_External = 0;
    long lTotalSize_External = 0;
    //受け取った情報から空き容量、合計容量の取り出し
    for( int i = 0; i < pgList.size(); i++ ){
        SJctrPGDetail pg = pgList.get( i );
        String selFolder = SJctrArrayGroupUtility.createFolderName( pg.getFB4() );
        if ( selFolder.equals("INTERNAL")) {
        	lTotalSize_Internal += pg.getAllTotalLBA();
		}
        else if ( selFolder.equals("EXTERNAL")) {
        	lTotalSize_External += pg.getAllTotalLBA();
		}
        List freeList = pg.getAllFreeData();
        for( int j = 0; j < freeList.size(); j++ ){
            SJctrFreeDetail free = ( SJctrFreeDetail )freeList.get( j );
            long wkCap = free.getRemainingTotalLBA() / 2;
            if( selFolder.equals("INTERNAL") ){
            	lFreeSize_Internal += ( wkCap * 2 );
            }else if( selFolder.equals("EXTERNAL") ){
            	lFreeSize_External += ( wkCap * 2 );
            }
        }
    }
    int SSD_Total = 0;
    int SAS_Total = 0;
    int SSD_SAS_Total = 0;
    // Drive types 5 and 9 are counted as SSD, drive type 0 as SAS.
		for(SJmoPdevDetail	pdev : pdevDetailList){
			for(SJmoPgDetail	pg : pgDetailList){
				if(pdev.getFB4() == pg.getFB4() && pdev.getPG() == pg.getPG()){
                    if(pdev.getDriveType() == 5 
                    || pdev.getDriveType() == 9){
                        SSD_Total++;
                    }else if(pdev.getDriveType() == 0){
                    	SAS_Total++;
                    }
                    break;
                }
			}
			if( pdev.getFB4() == -1 && pdev.getPG() == -1){
                if(pdev.getDriveType() == 5 
                || pdev.getDriveType() == 9){
                    SSD_Total++;
                }else if(pdev.getDriveType() == 0){
                    SAS_Total++;
                }
            }
            SSD_SAS_Total = SSD_Total + SAS_Total;
		}
    //とったらつける
	getManageData().setData( "COM_INT_FREE_CAP", getCapacity( lFreeSize_Internal ) );
	getManageData().setData( "COM_INT_TOTAL_CAP", getCapacity( lTotalSize_Internal ) );
	getManageData().setData( "COM_EXT_FREE_CAP", getCapacity( lFreeSize_External ) );
	getManageData().setData( "COM_EXT_TOTAL_CAP", getCapacity( lTotalSize_External ) );
	getManageData().setData( "COM_SSD", Integer.toString( SSD_Total ) );
	getManageData().setData( "COM_SAS", Integer.toString( SAS_Total ) );
	getManageData().setData( "COM_SASSSD_NUM", Integer.toString( SSD_SAS_Total ) );
	getManageData().setData( "COM_PROGRESS", SJctrLdevSummaryModel.getDispStringProg(this) );
	String[] verifyResultFileInfo = SJctrLdevSummaryModel.getVerifyResultFileInfo(getDataController());
    getManageData().setData( "COM_VERIFY_FILE", 
            (verifyResultFileInfo[0].equals("")) ? "" : SJappDefConst.URL_BASEHEAD+SJcEnvUty.getDkcRootName()+"/"+"verify"+"/"+verifyResultFileInfo[0] );
    getManageData().setData( "COM_VERIFY_MODTIME", verifyResultFileInfo[1]);
    
    
    return;
			
		}
  

  @Override
protected void makeModelDirect() {
	  SJmoGetKind_IF        kind   = null;
      SJmoGetRange_IF       range  = null;
      ArrayList<SJmoSearchTerm_IF> filterList = null;

    //-------------------------------------------------------------------------
    // Get Pg Detail.
    //-------------------------------------------------------------------------
    kind   = new SJmoGetPgDetail();
    range  = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();

    SJmoGetDirect direct = new SJmoGetDirect(
        kind,
        range,
        filterList
    );

    directList.add(new SJctrGetDirectWrapper(direct));

    //-------------------------------------------------------------------------
    // Get all Vdev Detail.
    //-------------------------------------------------------------------------
    kind   = new SJmoGetVdevDetail();
    range  = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();

    SJmoGetDirect direct1 = new SJmoGetDirect(
        kind,
        range,
        filterList
    );

    directList.add(new SJctrGetDirectWrapper(direct1));
    
    //-------------------------------------------------------------------------
    // Get PDEV Detail.
    //-------------------------------------------------------------------------
    kind   = new SJmoGetPdevDetail();
    range  = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();

    SJmoGetDirect direct2 = new SJmoGetDirect(
        kind,
        range,
        filterList
    );

    directList.add(new SJctrGetDirectWrapper(direct2));
    
    //-------------------------------------------------------------------------
    // Get RSG.
    //-------------------------------------------------------------------------
    kind   = new SJmoGetRSGgetAllRsgs();
    range  = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();

    SJmoGetDirect direct3 = new SJmoGetDirect(
        kind,
        range,
        filterList
    );

    directList.add(new SJctrGetDirectWrapper(direct3));
    
	  //-------------------------------------------------------------------------
    // Get Ldev Detail.
    //-------------------------------------------------------------------------
    kind   = new SJmoGetLdevDetail();
    range  = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();

    SJmoGetDirect direct4 = new SJmoGetDirect(
        kind,
        range,
        filterList
    );

    directList.add(new SJctrGetDirectWrapper(direct4));
    
    //-------------------------------------------------------------------------
    // Get Ldev Status Info.
    //-------------------------------------------------------------------------
    kind   = new SJmoGetLdevStatusInfo();
    range  = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();

    SJmoGetDirect direct5 = new SJmoGetDirect(
        kind,
        range,
        filterList
    );

    directList.add(new SJctrGetDirectWrapper(direct5));
 
    
    
	}
  

  
    private String getCapacity(long lCap) {
    	SJctrCapacityUtility.UNIT unit = getComUtility().getCapacityUtility().getUnit(lCap);
        SJctrCapacityUtility util = getComUtility().getCapacityUtility();
        StringBuilder buf = new StringBuilder(util.toString(lCap,unit,0));
        
        buf.append(" ");
        buf.append(util.getUnitString(unit));

        return buf.toString();
        }
}
