/*
 * Supplies the data, lookups and rule checks behind the pair list, its filter and the operation
 * dialogs: numeric pair statuses, copy paces, split types and group attributes become display
 * strings and icon ids, and selected volumes are checked for which MU numbers and operations they
 * may use. Most queries read caches held by the RJSiGetDataSrv in dataSrv, which the constructor
 * creates after the filter object and start kind 1 are set. Fetch methods such as getPortPairInf,
 * getAllVolumeNumberSrv and getHistoryInf refill those caches and raise RJSiException with a
 * function code and an error code when a call fails. Preset data and presetKind from
 * RJOMrcfDataControl are consulted throughout, so volumes already queued for an operation are
 * skipped, marked or shown with their preset error codes. The start kind selects between two sets
 * of status names, permission options and history index checks, and the flags in fltInf decide
 * which rows pass compFilterInf and its two wrappers.
 */
package lanvivan.client.mrcf;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.serverux.dataimpl.MRCFgetPairStatus;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.PRMCLPRName;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJOMrcfGetData extends RJOMrcfDataControl{

    /**
     * Service object that makes the server calls and holds the cached port details, displayed pair
     * list, option, history, pool and system data that most methods here read; it stays null
     * unless initGetClass runs, and any method that dereferences it then throws.
     */
    public RJSiGetDataSrv	dataSrv	= null;			/* 共通データクラス	*/

    /**
     * Builds an instance without a data control, filter object or dataSrv; initGetClass and
     * makeFilterClass have to be called before methods that read dataSrv or fltInf.
     */
    public RJOMrcfGetData(){

    }

    /**
     * Passes the data control to the parent, then prepares the filter object, the start kind and
     * dataSrv in that order.
     */
    public RJOMrcfGetData(RJDataControl dataCtrl){
        super(dataCtrl);

        // The filter object is created first because chkFilterStatus, getFilterIcon and the
        // compFilterInf family read fltInf directly; initGetClass comes last and hands this
        // instance to the new RJSiGetDataSrv.
        try{
        	//フィルタクラス生成
        	makeFilterClass();
            // Start kind 1 selects the OMR_ status names, permission option 6 and the QS and TI
            // history index checks until another start kind is set; kind 0 selects the MR_ names,
            // option 8 and the FC history check instead.
            super.setStartKind(1);
            initGetClass();
        }
        catch (Exception e){
            // Any exception is only printed, so construction still succeeds; if it was thrown
            // before initGetClass finished, dataSrv may be left null and later calls that use it
            // will throw.
            e.printStackTrace();
        }
    }

    /*****************************************************************************************************/
    public void initGetClass(){
        //共通データクラスの生成
        dataSrv = new RJSiGetDataSrv(this);
        //起動元の種別をセット
        iCltKind = getOpenKind();
    }

    /**************************************************************************************************************
     *	メソッド：getColumnTitle_SetTbl()
     *
     *	説明：テーブルのタイトル列を取得します。
     *
     *	パラメータ：なし
     *
     *	戻り値：テーブル列名のString配列
     *
     **************************************************************************************************************/
    public String[] getColumnTitle_SetTbl(){
        // Builds a new array of the eight column titles on each call, each fetched from the window
        // information with the literal text passed beside its key; the order P-VOL, MU, Status,
        // S-VOL, Emulation, Capacity, CLPR(P), CLPR(S) is the order setColumnSize assumes when it
        // assigns widths by index.
        String[] clmTitle={	RJCom.getWinInf(data,"HOMRCF","OMR_COM_PVOL","P-VOL",stdFgClr).getGuidance(),
                RJCom.getWinInf(data,"HOMRCF","OMR_COM_MU","MU",stdFgClr).getGuidance(),
                RJCom.getWinInf(data,"HOMRCF","OMR_COM_PAIRSTAT","Status",stdFgClr).getGuidance(),
                RJCom.getWinInf(data,"HOMRCF","OMR_COM_SVOL","S-VOL",stdFgClr).getGuidance(),
                RJCom.getWinInf(data,"HOMRCF","OMR_COM_EML","Emulation",stdFgClr).getGuidance(),
                RJCom.getWinInf(data,"HOMRCF","OMR_COM_CAPACITY","Capacity(MB)",stdFgClr).getGuidance(),
                RJCom.getWinInf(data,"HOMRCF","OMR_COM_PCLPR","CLPR(P)",stdFgClr).getGuidance(),
                RJCom.getWinInf(data,"HOMRCF","OMR_COM_SCLPR","CLPR(S)",stdFgClr).getGuidance()
        };

        return clmTitle;
    }

    /**************************************************************************************************************
     *	メソッド：getPairStatusName(int stat)
     *
     *	説明：ペア状態名を取得します。
     *
     *	パラメータ：stat - int(ペア状態を表す値)
     *
     *	戻り値：ペア状態のString
     *
     **************************************************************************************************************/
    public String getPairStatusName(int stat){
        // Maps a numeric pair status to its display name. Start kind 0 picks the MR_ names and any
        // other kind picks the OMR_ names, so the same code can read differently; for example 32
        // shows MR_COM_STNAME_DPLX under kind 0 and OMR_COM_STNAME_PAIR otherwise.
        int startKind = getStartKind();
        String pairStatusName = null;
        switch(stat){
            // Status -1 has a single name regardless of start kind; compFilterInf ties the same
            // value to the iWait flag.
            case -1 :
                pairStatusName = OMR_COM_STNAME_WAIT.getGuidance();
                break;
            case 0 :
                pairStatusName = (startKind == 0)? MR_COM_STNAME_SMPL.getGuidance():OMR_COM_STNAME_SMPL.getGuidance();
                break;
            case 1 :
            // The QS status 513 shares the name of status 1, just as 544, 560, 576, 584 and 592
            // below share the names of 32, 48, 64, 72 and 80; isQsPairStat lists these six
            // together with 528, 640 and 641.
            case 513 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_DLPD.getGuidance():OMR_COM_STNAME_DLPD.getGuidance();
                break;
            case 16 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_PEND.getGuidance():OMR_COM_STNAME_COPY_PD.getGuidance();
                break;
            case 32 :
            case 544 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_DPLX.getGuidance():OMR_COM_STNAME_PAIR.getGuidance();
                break;
            case 48 :
            case 560 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_SPLT.getGuidance():OMR_COM_STNAME_PSUS.getGuidance();

                break;
            case 64 :
            case 576 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_RSYC.getGuidance():OMR_COM_STNAME_COPY_RS.getGuidance();

                break;
            case 72 :
            case 584 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_RV_RSYC.getGuidance():OMR_COM_STNAME_COPY_RSR.getGuidance();
                break;
            case 80 :
            case 592 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_SSPD.getGuidance():OMR_COM_STNAME_PSUE.getGuidance();
                break;
            case 96 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_SPPD.getGuidance():OMR_COM_STNAME_COPY_SP.getGuidance();
                break;
            case 104 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_VSPLT.getGuidance():OMR_COM_STNAME_PSUS_SP.getGuidance();
                break;
            case 112 :
                pairStatusName = (startKind == 0)?MR_COM_STNAME_FLSH.getGuidance():OMR_COM_STNAME_FLSH.getGuidance();
                break;
            // 528, 640 and 641 occur only as QS statuses and have one name each, independent of
            // start kind.
            case 528 :
                pairStatusName = OMR_COM_QSST_COPY.getGuidance();
                break;
            case 640 :
                pairStatusName = OMR_COM_QSST_RSRP.getGuidance();
                break;
            case 641 :
                pairStatusName = OMR_COM_QSST_PFUS.getGuidance();
                break;
            // Any code not listed yields ERR_STRING instead of leaving the result unset.
            default :
                pairStatusName = ERR_STRING;
        }

        return pairStatusName;
    }


    /**************************************************************************************************************
     *	メソッド：getPairStatusName(RJOMrcfPairData pairData)
     *
     *	説明：ペア状態名を取得します。
     *
     *	パラメータ：pairData - RJOMrcfPairData(対象のペアデータ)
     *
     *	戻り値：ペア状態のString
     *
     **************************************************************************************************************/
    public String getPairStatusName(RJOMrcfPairData pairData){
        // Refines the numeric name for one row: a simplex row (status 0) is named through
        // chgSimplexName from its position in the preset, and under start kind 0 a status 80 row
        // with bit 0 of sStatOpt set is renamed MR_COM_STNAME_SPDMIG, which overrides whatever was
        // chosen first.
        String PairStatusName = null;
        if (pairData.iPairStat == 0){
            PairStatusName = chgSimplexName(pairData);
        }
        else{
            PairStatusName = getPairStatusName(pairData.iPairStat);
        }

        // The SPDMIG check runs last and only for start kind 0; under other kinds status 80 keeps
        // its ordinary name even when the option bit is set.
        if(getStartKind() == 0){
            if(chkStatSpdMig(pairData)){
                PairStatusName = MR_COM_STNAME_SPDMIG.getGuidance();
            }
        }
        return PairStatusName;
    }

    /**************************************************************************************************************
     *	メソッド：getCopyPaceName()
     *
     *	説明：コピーペース名の配列を返します。
     *
     *	パラメータ：なし
     *
     *	戻り値：コピーペース名のString配列
     *
     **************************************************************************************************************/
    public String[] getCopyPaceName(){
        // Hands out the szCopyPace array itself, not a copy, so a caller that writes into it
        // changes the names every other method here returns.
        return szCopyPace;
    }

    /**************************************************************************************************************
     *	メソッド： getCopyPaceName(int pace)
     *
     *	説明： コピーペース名を返します。
     *
     *	パラメータ：pace	-	int (コピーペースを表す値)
     *
     *	戻り値：コピーペースのString
     *
     **************************************************************************************************************/
    public String getCopyPaceName(int pace){
        // Paces 0, 1 and 2 index straight into szCopyPace; any other value, such as -1 or 3, gives
        // NO_DATA, so the range accepted here matches isCopyPaceValid and getCopyPaceCmbIdx.
        String copyPaceName = null;
        switch(pace){
            case 0 :
                copyPaceName = szCopyPace[0];
                break;
            case 1 :
                copyPaceName = szCopyPace[1];
                break;
            case 2 :
                copyPaceName = szCopyPace[2];
                break;
            default :
                copyPaceName = NO_DATA;
        }

        return copyPaceName;
    }

    /**************************************************************************************************************
     *	メソッド：isCopyPaceValid(int pace)
     *
     *	説明：コピーペースが有効かチェックします。
     *
     *	パラメータ：pace	-	int (コピーペースを表す値)
     *
     *	戻り値：コピーペースが有効な場合true,無効な場合falseを返します。
     *
     **************************************************************************************************************/
    public boolean isCopyPaceValid(int pace){
        // Accepts exactly the paces 0 to 2 that getCopyPaceName(int) can name; these three methods
        // have to change together if the pace range changes.
        boolean isValid = false;
        switch(pace){
            case 0 :
            case 1 :
            case 2 :
                isValid = true;
                break;
            default :
                isValid = false;
        }

        return isValid;
    }	/* end of method() */

    /**************************************************************************************************************
     *	メソッド：getCopyPaceCmbIdx(int pace)
     *
     *	説明：コピーペースからコピーペース用コンボボックス内のIndexを取得します。
     *
     *	パラメータ：pace	-	int (コピーペースを表す値)
     *
     *	戻り値：コピーペースコンボボックス内のindex
     *
     **************************************************************************************************************/
    public int getCopyPaceCmbIdx(int pace){
        // The combo index equals the pace for 0 to 2; an invalid pace is logged and -1 is
        // returned, which a caller cannot use as a list index.
        int cmbIdx = -1;
        switch(pace){
            case 0 :
                cmbIdx = 0;
                break;
            case 1 :
                cmbIdx = 1;
                break;
            case 2 :
                cmbIdx = 2;
                break;
            default :
                RJCom.putLog(data,"[HOMRCF]","[getData]","getCopyPaceCmbIdx:invalid index:" + pace,0);
        }

        return cmbIdx;
    }

    /**************************************************************************************************************
     *	メソッド：getSplitTypeName()
     *
     *	説明：ペア分割タイプの名前(共通部文字列)を取得します。
     *
     *	パラメータ：なし
     *
     *	戻り値：ペア分割タイプ名のString配列
     *
     **************************************************************************************************************/
    public String[] getSplitTypeName(){
        return szSpltType;
    }


    /**************************************************************************************************************
     *	メソッド：getSplitType(int index)
     *
     *	説明：コンボボックス内のIndexから分割タイプを取得します。
     *
     *	パラメータ：index - int  (コンボボックス内index)
     *
     *	戻り値： ペア分割タイプコード
     *
     **************************************************************************************************************/
    public int getSplitType(int index){
        // Converts combo index 0, 1, 2 to split type codes 0, 240 and 65535; getSplitTypeCmbIdx
        // and getSplitTypeName(int) use the same three codes, so all three switches have to change
        // together. Unknown indexes are logged and give -1.
        int retType = -1;
        switch(index){
            case 0 :
                retType = 0;
                break;
            case 1 :
                retType = 240;
                break;
            case 2 :
                retType = 65535;
                break;
            default:
                RJCom.putLog(data,"[HOMRCF]","[getData]","getSplitType:invalid index:" +index,0);
        }
        return retType;
    }

    /**************************************************************************************************************
     *	メソッド：getSplitTypeCmbIdx(int splitType)
     *
     *	説明：分割タイプからコンボボックス内Indexを取得します。
     *
     *	パラメータ：splitType - int  (ペア分割タイプを表すコード)
     *
     *	戻り値：コンボボックス内index
     *
     **************************************************************************************************************/
    public int getSplitTypeCmbIdx(int splitType){
        // Inverse of getSplitType: code 240 gives index 1, for example, and any code other than 0,
        // 240 or 65535 is logged and gives -1.
        int index = -1;

        switch(splitType){
            case 0 :
                index = 0;
                break;
            case 240 :
                index =	1;
                break;
            case 65535 :
                index =	2;
                break;
            default:
                RJCom.putLog(data,"[HOMRCF]","[getData]","getSplitTypeCmbIdx:invalid type:" + splitType,0);
        }
        return index;
    }


    /**************************************************************************************************************
     *	メソッド：getTcCuOption(short siIdx)
     *
     *	説明：インデックス(内部SiIndex)を指定し、CU Optionのデータを取得します。
     *
     *	パラメータ：siIdx - short  (内部SiIndex)
     *
     *	戻り値：　エラー情報(機能コード,エラーコード)　正常時は0
     *
     **************************************************************************************************************/
    public int[] getTcCuOption(short siIdx){
        // Starts as {0, 0}; that pair is what the caller reads as success, and it is also what any
        // start kind other than 0 returns, since the query is made only for kind 0.
        int[] errParam = new int[2];

        //CU Optionの情報を取得する。
        if (getStartKind() == 0){
            // waitCtl runs before the request is issued, and getEndStatus is read only after
            // waitDC, so the status list examined below belongs to this request.
            super.waitCtl();
            data.getRmcpCUOption(siIdx);
            //完了待ち
            data.waitDC();
            //確認
            ArrayList result = data.getEndStatus();

            // Element 0 of the end status is the function code and element 1 the error code; a
            // nonzero function code is logged with both values and copied into errParam for the
            // caller.
            if (((Integer)result.get(0)).intValue() != 0){
                RJCom.putLog(data,"[HOMRCF]","[getData]","getTcCuOption:FuncCode=" + ((Integer)result.get(0)).intValue(),0);
                RJCom.putLog(data,"[HOMRCF]","[getData]","getTcCuOption:ErrCode=" + ((Integer)result.get(1)).intValue(),0);
                RJCom.putLog(data,"[HOMRCF]","[getData]","getTcCuOption:CU Opt No Data",0);
                errParam[0] = ((Integer)result.get(0)).intValue();
                errParam[1] = ((Integer)result.get(1)).intValue();
            }
        }
        return errParam;
    }	/* end of method */


    /**************************************************************************************************
     *	メソッド： getPortPairInf(short startPort)
     *
     *	説明： ポート指定でペア情報取得サービスを実行し、表示用ペア情報を取得します。
     *
     *	パラメータ:startPort-Short(開始仮想ポート)
     *
     *	戻り値：ArrayList-ペア情報リスト
     *
     **************************************************************************************************/
    public ArrayList getPortPairInf(short startPort) throws RJSiException{
        // Fetches the pairs reachable from one port, passing -1 as the host group where
        // getGrpPairInf passes a specific group, and returns the display list dataSrv holds after
        // the fetch.
        ArrayList resultData = null;
        int[]		errParam = null;
        errParam = dataSrv.getPairData_Open(startPort,(short)-1);
        // A nonzero first element means the fetch failed; the code pair is wrapped into an
        // RJSiException and the display list is not read.
        if(0 != errParam[0]){
            RJSiException fe = new RJSiException("Connect error.");
            fe.setErrParam(errParam[0],errParam[1]);
            throw fe;
        }
        // The display list is taken from dataSrv only after a successful fetch.
        resultData = dataSrv.getAlDspData();
        return resultData;
    }


    /**************************************************************************************************
     *	メソッド：getPairInf_NoPairFlt(short startPort,int param)
     *
     *	説明：ポートのパスインデックスを取得し、ペア情報取得サービスを実行します。
     *
     *	パラメータ:startPort-short(開始ポート)
     *		param-int(取得条件)
     *
     *	戻り値：ArrayList-情報リスト
     *
     ***************************************************************************************************/
    public ArrayList getPairInf_NoPairFlt(short startPort,int param) throws RJSiException{
        // Looks up the path indexes of a single port and asks for the pair data of those volumes
        // without pair filtering; a port with no paths gives an empty list rather than an error.
        ArrayList result = null;
        Robj_interface_RJiLDEVIndex[]	ldevIdx = null;
        ArrayList alPortIdx = new ArrayList();
        Robj_interface_RJiLUPathIndex[] pathIdx = null;
        // getPortPathIndexData takes a list of ports, so the one port is wrapped in a list holding
        // a single Short.
        alPortIdx.add(new Short(startPort));
        try{
            pathIdx = dataSrv.getPortPathIndexData(alPortIdx);
            if( pathIdx != null && pathIdx.length != 0 ){
                // The path indexes are copied element by element into an array of the LDEV index
                // type that dataSrv.getPairInf_NoPairFlt accepts; each path index is stored as
                // that type directly.
                ldevIdx = new Robj_interface_RJiLDEVIndex[pathIdx.length];
                for(int j=0;j<pathIdx.length;j++){
                    ldevIdx[j] = pathIdx[j];
                }
                // The port-based lookups pass false as the third argument; getVolumePairInf_Srv is
                // the one caller here that passes true.
                result = dataSrv.getPairInf_NoPairFlt(ldevIdx,param,false);
            }else{
                RJCom.putLog(data,"[HOMRCF]","[getData]","getPairInf_NoPairFlt:No path index",0);
                result = new ArrayList();
            }
        }catch(RJSiException fe){
            throw fe;
        }catch(Exception e){
            e.printStackTrace();
            RJSiException fe = new RJSiException("Connect error.");
            fe.setErrParam(MSG_FUNC,7440);
            throw fe;
        }
        return result;
    }


    /**************************************************************************************************
     *	メソッド：getPairInf_NoPairFlt(short startPort,short[] hostGrp,int param)
     *
     *	説明：LDEVインデックスを取得し、ペア情報取得サービスを実行します。
     *
     *	パラメータ:
     *		startPort	-short(開始ポート)
     *		hostGrp		-short[](ホストグループ)
     *		param		-int(取得条件)
     *
     *	戻り値：ArrayList-情報リスト
     *
     ***************************************************************************************************/
    public ArrayList getPairInf_NoPairFlt(short startPort,short[] hostGrp, int param) throws RJSiException{
        // Same pair lookup as the port-only overload, but the LDEV indexes come from
        // getLdevIndex_Srv for the port and host groups; both exception kinds are folded into
        // errParam so there is a single throw point below.
        ArrayList 		result         	= null;
        Robj_interface_RJiLDEVIndex[] 	ldevIdx 		= null;
        int[] errParam = new int[2];							/*エラー情報			*/
        try{
            ldevIdx = dataSrv.getLdevIndex_Srv(startPort,hostGrp);
            if (null != ldevIdx && 0 != ldevIdx.length){
                result = dataSrv.getPairInf_NoPairFlt(ldevIdx,param,false);
            }else{
                RJCom.putLog(data,"[HOMRCF]","[getData]","getPairInf_NoPairFlt:No LDEV index",0);
                result = new ArrayList();
            }
        }catch(RJSiException fe){
            errParam[0] = fe.getIPart();
            errParam[1] = fe.getIErrCode();
        }catch(Exception e){
            e.printStackTrace();
            errParam[0] = MSG_FUNC;
            errParam[1] = 7440;
        }

        // An error is reported only when errParam[0] is nonzero; otherwise result holds either the
        // fetched list or the empty list from the no-index branch.
        if(0 != errParam[0]){
            RJSiException fe = new RJSiException("Connect error.");
            fe.setErrParam(errParam[0],errParam[1]);
            throw fe;
        }
        return result;
    }


    /**************************************************************************************************
     *	メソッド：getGrpPairInf(short pPort,short pHstGrp)
     *
     *	説明：ポート・ホストグループ指定でペア情報取得サービスを実行し、表示用ペア情報を取得します。
     *
     *	パラメータ:pPort-short(ポート)
     *		pHstGrp-short(ホストグループ)
     *
     *	戻り値：ArrayList-情報リスト
     *
     ***************************************************************************************************/
    public ArrayList getGrpPairInf(short pPort,short pHstGrp) throws RJSiException{
        // Like getPortPairInf but limited to one host group of the port; a failure is reported
        // through RJSiException with the codes the fetch returned.
        ArrayList resultData = null;
        int[]		errParam = null;
        errParam = dataSrv.getPairData_Open(pPort,pHstGrp);
        if(0 != errParam[0]){
            RJSiException fe = new RJSiException("Connect error.");
            fe.setErrParam(errParam[0],errParam[1]);
            throw fe;
        }
        resultData = dataSrv.getAlDspData();
        return resultData;
    }



    /********************************************************
     *	メソッド：getCascadeData(RJOMrcfPairData rjomPairData)
     *
     *	説明：カスケードデータを取得する
     **********************************************************************/
    ArrayList getCascadeData(RJOMrcfPairData rjomPairData) throws RJSiException{
        // Returns the cascade pairs of the given row from dataSrv; a null row is rejected with the
        // generic MSG_FUNC and 7440 codes before any fetch is tried.
        ArrayList resultData = null;
        if(null != rjomPairData){
            resultData = dataSrv.getPairData_Cscd(rjomPairData);
        }else{
            RJSiException fe = new RJSiException();
            fe.setErrParam(MSG_FUNC,7440);
            throw fe;
        }

        return resultData;
    }


    /**************************************************************************************************
     *	メソッド：getPortName(short port)
     *
     *	説明：指定ポートに対応する、ポート名を取得します。
     *
     *	パラメータ:port-short(仮想ポート)
     *
     *	戻り値：String-ポート名(display名 or エラー時 エラー文字列)
     *
     ***************************************************************************************************/
    public String getPortName(short port){
        // Finds the display name of a port by a linear search of dataSrv.m_PortDtl on the port
        // number; -1, a missing detail array or an unknown port all give OMR_COM_ERR_STRING, and
        // only the -1 case is logged.
        String	portName = null;

        if (port == (short)-1){
            RJCom.putLog(data,"[HOMRCF]","[getData]","getPortName:Param Error",0);
            portName = OMR_COM_ERR_STRING.getGuidance();
        }else{
            // The loop stops at the first matching entry, so if m_PortDtl held a port number twice
            // the earlier entry's name would be shown.
            if(null != dataSrv.m_PortDtl){
                for (int i=0;i<dataSrv.m_PortDtl.length;i++){
                    if (port == (dataSrv.m_PortDtl[i].getSPort())){
                        portName	= dataSrv.m_PortDtl[i].getStrPortDisplayName();
                        break;
                    }
                }
            }
            if (null == portName){
                portName = OMR_COM_ERR_STRING.getGuidance();
            }
        }
        return portName;
    }

    /**************************************************************************************************
     *	メソッド：getEquipPort()
     *
     *	説明：有効なポートの取得
     *
     *	パラメータ:
     *
     *	戻り値：ArrayList-ポートリスト
     *
     ***************************************************************************************************/
    public ArrayList getEquipPort(){
        // Returns whatever dataSrv reports as the valid port details; no filtering is done here.
        return dataSrv.getValidPortDtl();
    }

    /**************************************************************************************************
     *	メソッド：getPortHostGrp(short port)
     *
     *	説明：仮想ポートに対応するHostGroup情報を取得します。
     *
     *	パラメータ:port-short(仮想ポート)
     *
     *	戻り値：ArrayList-HostGroupリスト
     *
     ***************************************************************************************************/
    public ArrayList getPortHostGrp(short port){
        // Lists the groups behind a port as RJSiPortGrp entries: host groups for a fibre port and
        // targets for an iSCSI port, each carrying the port, the group or target id and its name.
        // Ports of any other kind give an empty list.
        ArrayList resultData = new ArrayList();

        // A port without detail data is logged and yields the empty list, so callers get a list in
        // every case.
        Robj_interface_RJiPortInfoDetail portDt = dataSrv.getPortDtl(port);
        if(null != portDt){
            if(dataSrv.isFibrePort(portDt.getByPortKindNo())){
                Robj_interface_RJiHostGroup[] hstGrpArr = dataSrv.getPortHostGrp(port);
                if(null != hstGrpArr){
                    for(int i=0;i<hstGrpArr.length;i++){
                        RJSiPortGrp tmpHstGrp = new RJSiPortGrp();
                        tmpHstGrp.setSPort(port);
                        tmpHstGrp.setSGrp(hstGrpArr[i].getSHostgroupID());
                        tmpHstGrp.setStrGrpName(hstGrpArr[i].getStrHostgroupNickName());
                        resultData.add(tmpHstGrp);
                    }
                }
            }else if(dataSrv.isIscsiPort(portDt.getByPortKindNo())){
                Robj_interface_RJiiSCSITarget[] iscsiArr = dataSrv.getPortTargetGrp(port);
                if(null != iscsiArr){
                    for(int i=0;i<iscsiArr.length;i++){
                        RJSiPortGrp tmpIscsi = new RJSiPortGrp();
                        tmpIscsi.setSPort(port);
                        tmpIscsi.setSGrp(iscsiArr[i].getSiSCSITargetID());
                        tmpIscsi.setStrGrpName(iscsiArr[i].getStriSCSITarget());
                        resultData.add(tmpIscsi);
                    }
                }
            }
        }else{
            RJCom.putLog(data,"[HOMRCF]","[getData]","getPortHostGrp : Invalid port object." +
                    "Port=" + port,0);
        }
        return resultData;
    }


    /**************************************************************************************************
     *	メソッド：getOptionInf()
     *
     *	説明：システムオプション(Mrcf)の情報を取得します。
     *
     *	パラメータ:
     *
     *	戻り値: MRCFgetOptInf　-- 例外時 null
     *
     **************************************************************************************************/
    public MRCFgetOptInf getOptionInf(){
        // Returns the option data cached in dataSrv.m_OptSrv without contacting the server; null
        // means it was never loaded, and that case is logged.
        MRCFgetOptInf optInf = null;
        if(null != dataSrv.m_OptSrv){
            optInf = dataSrv.m_OptSrv;
        }else{
            RJCom.putLog(data,"[HOMRCF]","[getData]","getOptionInf : getOMrcfOptionStatusData Error",0);
        }
        return optInf;
    }


    /**************************************************************************************************
     *	メソッド：getOpenSvolList(ArrayList allDatList,int type)
     *
     *	説明：allDatListよりtypeで指定されたSVOLのみを検出しDataとして返す
     *
     *	パラメータ:allDatList ArrayList-ペア情報、type:対象のvol(1:SEC 2:SEC-RSV) 4:MU
     *
     *	戻り値：ArrayList
     *
     ***************************************************************************************************/
    public ArrayList getOpenSvolList(ArrayList allDatList,int type){

        // Filters the given list in place and returns the same list object; a null or empty list
        // is logged and returned as it is.
        if(allDatList == null){
            RJCom.putLog(data,"[HOMRCF]","[getData]","getOpenSvolList : Null",0);
            return allDatList;
        }
        if(allDatList.size() == 0){
            RJCom.putLog(data,"[HOMRCF]","[getData]","getOpenSvolList : NoData ",0);
            return allDatList;
        }
        //直前のデータとPVOLが一致したら削除
        for(int i=allDatList.size()-1;i >= 0;i--){
            // The loop runs from the last element down, so removing index i never shifts an
            // element still to be visited. First, a row whose P-VOL equals that of the row just
            // before it is removed, so where rows of one P-VOL are adjacent only the first row of
            // each run goes on to the checks below.
            if(i != 0){
                RJOMrcfPairData tempData = (RJOMrcfPairData)allDatList.get(i);
                RJOMrcfPairData tempBefData = (RJOMrcfPairData)allDatList.get(i-1);
                if(tempData.comparePvol(tempBefData.spLdkc,tempBefData.ipCu,tempBefData.ipLdev)){
                    allDatList.remove(i);
                    continue;
                }
            }
            // type is a bit set: 0x10 keeps internal volumes, 0x08 keeps external ones, 0x04
            // admits rows that already have pairs, and the low two bits choose among simplex rows
            // (1 without bit 0x80 in iVolAtrb, 2 with it, 3 both). filterType is a working copy
            // from which the volume bits are cleared as they are consumed.
            int filterType = type;
            // getExVolAtrb maps byVolType to 0 when it is zero and to 1 for any nonzero value.
            int exVolKind = getExVolAtrb(((RJOMrcfPairData)allDatList.get(i)).byVolType);
            // Without 0x10 internal rows are dropped; with it the bit is cleared by XOR so it no
            // longer affects the switch on filterType below. If neither 0x10 nor 0x08 is set,
            // every row is removed.
            if( (filterType&0x10) != 0x10 ){
                if(exVolKind == 0){
                    allDatList.remove(i);
                    continue;
                }
            }else{
                filterType = filterType^0x10;
            }
            // The same for 0x08 and external rows. Example: type 0x15 clears 0x10, drops external
            // rows and leaves filterType at 0x05.
            if( (filterType&0x8) != 0x8 ){
                if(exVolKind != 0){
                    allDatList.remove(i);
                    continue;
                }
            }else{
                filterType = filterType^0x8;
            }

            // For simplex rows 0x04 is subtracted so that only the low two bits remain; with type
            // 0x15 this leaves 1, which keeps only simplex rows whose iVolAtrb lacks bit 0x80.
            if(((RJOMrcfPairData)allDatList.get(i)).iPairStat == 0){
                if( (type&0x04) == 0x04){
                    filterType -= 0x04;
                }
                // A simplex row for which getParentPairEx returns a nonzero value, through its own
                // attribute bits or because a preset pair uses it as S-VOL, is removed regardless
                // of filterType.
                int tmpInt = getParentPairEx((RJOMrcfPairData)allDatList.get(i));
                if(tmpInt != 0){
                    allDatList.remove(i);
                }else if(tmpInt == -1){
                    RJCom.putLog(data,"[HMRCF]","[getData]","getOpenSvolList:Can't get Parent",0);
                    allDatList.remove(i);
                }else{
                    // With the volume bits consumed, filterType 0 means no simplex choice was
                    // made, so the row goes; any value above 3 removes it as well.
                    switch (filterType){
                        case 1 :
                            if( (((RJOMrcfPairData)allDatList.get(i)).iVolAtrb & 0x00000080) == 0x00000080){
                                allDatList.remove(i);
                            }
                            break;
                        case 2 :
                            if( (((RJOMrcfPairData)allDatList.get(i)).iVolAtrb & 0x00000080) != 0x00000080){
                                allDatList.remove(i);
                            }
                            break;
                        case 3 :
                            break;
                        case 0 :
                        default :
                            allDatList.remove(i);
                    }
                }
            }else if( (type&0x04) != 0x04){
                allDatList.remove(i);
            }else{
                RJOMrcfPairData tempData = (RJOMrcfPairData)allDatList.get(i);
                if(tempData.iMu == 0){
                    allDatList.remove(i);
                }else if(getVolumePairKindEx(tempData) != 0){
                    allDatList.remove(i);
                }else{
                    switch (tempData.iPairStat){
                        case 1 :
                        case 72 :
                        case 96 :
                        case 104 :
                            allDatList.remove(i);
                            break;
                        default:
                            if(isQsPairStat(tempData.iPairStat)){
                                allDatList.remove(i);
                            }
                    }
                }
            }
        }
        return allDatList;

    }

    /**************************************************************************************************
     *	メソッド：chkTargetPairStat(RJOMrcfPairData pairData)
     *
     *	説明：当該ボリュームがPVOLとして対象にできるペア状態かを判定する
     *		MU0のペアや対象外の状態のペアがある場合、falseを返す
     *	パラメータ:pairData RJOMrcfPairData
     *
     *	戻り値：boolean false:異常	true 	:正常
     *
     ***************************************************************************************************/
    boolean chkTargetPairStat(RJOMrcfPairData pairData){
        // Decides whether a volume may serve as P-VOL by inspecting every cached pair that already
        // uses it as P-VOL; the volume is refused if its own kind is not 0, if no such pair is
        // cached, or if any of them has MU 0 or a status in the refused set.
        ArrayList qryData = null;
        if(pairData == null){
            RJCom.putLog(data,"[HOMRCF]","[getData]","chkTargetPairStat:Param error",0);
            return false;
        }
        if(getVolumePairKindEx(pairData) != 0){
            return false;
        }
        // getVolumePairInf reads only dataSrv's display cache, so the answer reflects the pairs
        // from the last fetch rather than a fresh server query.
        qryData = getVolumePairInf(pairData.spLdkc,pairData.ipCu,pairData.ipLdev);
        if(qryData == null){
            RJCom.putLog(data,"[HOMRCF]","[getData]","chkTargetPairStat:P-VOL Data failed(null) " +
                    RJComUty.itoh(pairData.ipCu, 2) + "*" + RJComUty.itoh(pairData.ipLdev, 2)
                    ,0);
            return false;
        }
        if(qryData.size() == 0){
            RJCom.putLog(data,"[HOMRCF]","[getData]","chkTargetPairStat:P-VOL Data failed " +
                    RJComUty.itoh(pairData.ipCu, 2) + "*" + RJComUty.itoh(pairData.ipLdev, 2)
                    ,0);
            return false;
        }
        // The first offending pair ends the scan with false; for example a volume whose only pair
        // is in status 32 at MU 1 passes, while any pair at MU 0 fails it.
        for(int i=0;i<qryData.size();i++){
            RJOMrcfPairData tempData = (RJOMrcfPairData)qryData.get(i);
            if(tempData.iMu == 0){
                return false;
            }
            switch (tempData.iPairStat){
                case 1 :
                case 72 :
                case 96 :
                case 104 :
                    return false;
                default:
                    if(isQsPairStat(tempData.iPairStat)){
                        return false;
                    }
            }
        }

        return true;
    }

    /**************************************************************************************************
     *	メソッド：chkSelectVolumeAtrb(RJOMrcfPairData[] volumeData)
     *
     *	説明：RJOMrcfPairDataの配列中のIVolAtrbを比較して
     *	　　　予約属性の混在を判定する。
     *
     *	パラメータ:volumeData RJOMrcfPairData	対象のデータ配列
     *
     *	戻り値：int (同じ場合:先頭のIVolAtrb　それ以外:-1)
     *
     ***************************************************************************************************/
    public int chkSelectVolumeAtrb(RJOMrcfPairData[] volumeData){
        // Checks that every volume agrees on bit 0x80 of iVolAtrb. If they agree, the full
        // iVolAtrb of the first element is returned, so other bits come from that element alone; a
        // mix, a null array or an empty array gives -1.
        int firstAtrb = -1;
        int secondAtrb = -1;
        if(volumeData == null){
            RJCom.putLog(data,"[HOMRCF]","[GetData]","chkSelectVolumeAtrb:Param Error",0);
            return -1;
        }
        for(int i=0;i<volumeData.length;i++){
            if(i == 0){
                firstAtrb = volumeData[i].iVolAtrb;
            }else{
                // Only bit 0x80 is compared: attributes 0x80 and 0x82 agree, while 0x80 and 0x02
                // make the method return -1 at once.
                if( (firstAtrb&0x00000080) == (volumeData[i].iVolAtrb&0x00000080) ){
                }else{
                    return -1;
                }
            }
        }

        return firstAtrb;
    }


    /*****************************************************************************************************
     *	メソッド：getParentPairEx(RJOMrcfPairData checkData)
     *
     *	説明：当該パラメータのペア形態を返す
     *	戻り値：1-> 自身が親であるもの
     *　0-> 親でないもの
     *　-1-> パラメータがnullの場合
     ****************************************************************************************************/
    public int getParentPairEx(RJOMrcfPairData checkData){

        // Returns 1 when the volume is a parent and 0 otherwise. Bits 0x80 and 0x02 together in
        // iVolAtrb make it a parent at once; in every other case the preset is searched for a pair
        // that uses this volume's P-VOL coordinates as its S-VOL. -1 comes back only for a null
        // argument.
        ArrayList resultData = new ArrayList();
        int retVal = -1;
        if(null != checkData){
            if((checkData.iVolAtrb & 0x00000080) == 0x00000080){
                if((checkData.iVolAtrb&0x00000002) == 0x00000002){
                    retVal = 1;
                }else if((checkData.iVolAtrb&0x00000004) == 0x00000004){
                    retVal = 0;
                }else{
                    retVal = 0;
                }
            }else{
                retVal = 0;
            }

            // The preset search runs only when the attribute bits have not already decided; an
            // absent or empty preset leaves the result at 0.
            if(retVal != 1){
                ArrayList preData = getPresetData();
                if(preData == null){
                    retVal =0;
                }else if(preData.size() == 0){
                    retVal =0;
                }else{
                    for(int j=0;j<preData.size();j++){
                        RJOMrcfPairInf pairIn = (RJOMrcfPairInf)preData.get(j);
                        // compareSvol is given this row's P-VOL coordinates, so a match means some
                        // preset pair has this volume as its S-VOL.
                        if(pairIn.compareSvol(checkData.spLdkc,checkData.ipCu,checkData.ipLdev)){
                            retVal =1;					/* 自身が親	*/
                            break;
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**************************************************************************************************
     *	メソッド：getAllVolumeNumber()
     *
     *	説明：保持しているシステムのボリューム数情報を取得する
     *
     *	パラメータ:
     *
     *	戻り値：RJSiSystemInf
     *
     ***************************************************************************************************/
    public RJSiSystemInf getAllVolumeNumber(){
        // Returns the volume counts cached by getAllVolumeNumberSrv; if none were fetched, a log
        // line is written and an RJSiSystemInf built from an empty MRCFgetPairStatus is returned
        // instead of null, without being stored.
        RJSiSystemInf retData = null;

        if(null != dataSrv.m_SysInf){
            retData = dataSrv.m_SysInf;
        }else{
            RJCom.putLog(data,"[HOMRCF]","[getData]","getAllVolumeNumber:Data not exist",0);
            retData = new RJSiSystemInf(new MRCFgetPairStatus());
        }
        return retData;
    }

    /**************************************************************************************************
     *	メソッド：getAllVolumeNumberSrv()
     *
     *	説明：サーバよりシステムのボリューム数情報を取得し保持する
     *	パラメータ:なし
     *
     *	戻り値：なし
     *
     ***************************************************************************************************/
    public void getAllVolumeNumberSrv() throws RJSiException{
        MrcGetPairInf_Output tempOutput = null;

        // An empty list is passed to getPairParam_Pair, so the request is built with no volume
        // entries; only the system information in the reply is kept.
        tempOutput = dataSrv.getPairInf_Srv(dataSrv.getPairParam_Pair(new ArrayList()));
        // A null reply leaves any earlier m_SysInf in place, so getAllVolumeNumber keeps returning
        // the counts of the last successful fetch.
        if(null != tempOutput){
            dataSrv.m_SysInf = new RJSiSystemInf(tempOutput.getInf());
        }
        return;
    }

    /**********************************************************************************************************
     *	メソッド：getOpenKind()
     *
     *	説明：起動種別の取得
     *
     *	パラメータ：None
     *
     *	戻り値：起動種別
     *
     *********************************************************************************************************/
    public int getOpenKind(){
        // Reads the vendor ID from the start parameters as the start kind, logs it and also stores
        // it in iCltKind, so getClientType returns this value after any call here.
        RJDataStartParam sParam = data.getStartParamClass();		/* 起動パラメータクラス	*/
        int kind = sParam.getVenderID();
        RJCom.putLog(data,"[HOMRCF]","[getData]","Start Kind = " + kind,0);
        iCltKind = kind;
        return kind;
    }


    /**********************************************************************************************************
     *	メソッド：getClientType()
     *
     *	説明：起動種別の取得
     *
     *	パラメータ：None
     *
     *	戻り値：起動種別
     *
     *********************************************************************************************************/
    public int getClientType(){
        // Returns the kind saved by the last getOpenKind call, which initGetClass makes; before
        // that it returns whatever iCltKind held initially.
        return iCltKind;
    }

    /*******************************************************************************************************
     *	メソッド：　getEnableMU(RJOMrcfPairData pairType)
     *
     *	説明：[MU有効チェック]
     * パラメーター pairType  RJOMrcfPairData
     * 					対象のデータ
     *	戻り値：int[]  使用可能なMU番号(0-2)の配列
     *
     ***********************************************************************************************************/
    public int[] getEnableMU(RJOMrcfPairData pairType){
        // Lists the MU numbers 0 to 2 still free for a new pair on this row's P-VOL. Used numbers
        // are gathered as bits from the displayed pairs and the preset entries with the same
        // P-VOL, and MU 0 is offered only when the volume kind is 0. Example: displayed MU 0 and
        // preset MU 2 give bits 0b101, so the result is {1}.
        int[] enableMu = new int[3];
        int muCount = 0;
        int muStatus = 0;
        ArrayList retArray = new ArrayList();

        // With no display list nothing is checked and an empty array is returned, not the
        // three-element array allocated above.
        ArrayList alDsp = dataSrv.getAlDspData();
        if(null != alDsp){
            int dummy  = 0;
            int	volKind = getVolumePairKind(pairType);

            for(int j=0;j<alDsp.size();j++){
                RJOMrcfPairData tmpData = (RJOMrcfPairData)alDsp.get(j);
                // MU values of 3 or more are not recorded, since only numbers 0 to 2 can be
                // offered.
                if(pairType.comparePvol(tmpData.spLdkc,tmpData.ipCu,tmpData.ipLdev)){
                    if (3 > tmpData.iMu ){
                        muStatus |= (1<<tmpData.iMu);
                        muCount++;
                    }
                }
            }
            //プリセット中の使用MU番号を検索
            if(null != presetData){
                // presetData is read directly here rather than through getPresetData(); a null
                // preset adds nothing.
                for(int i=0; i<presetData.size(); i++){
                    RJOMrcfPairInf pairInf = (RJOMrcfPairInf)presetData.get(i);
                    if(pairType.comparePvol(pairInf.spLdkc,pairInf.ipCu,pairInf.ipLdev)){
                        if (3 > pairInf.iMu ){
                            muStatus |= (1<<pairInf.iMu);
                        }
                    }
                }
            }

            //新規ペア生成可能かどうかを判定
            for(int index=0;index<3;index++){
                // An index whose bit is clear is free; index 0 additionally needs volume kind 0,
                // so a volume that is the S-VOL of a preset pair, or that has a nonzero node
                // position, is never offered MU 0.
                if(0 == (muStatus & (1<<index))){
                    if(0 == index){
                        if(0 ==volKind){
                            retArray.add(new Integer(index));
                        }
                    }else{
                        retArray.add(new Integer(index));
                    }
                }
            }
        }
        enableMu = new int[retArray.size()];
        for(int i=0;i<retArray.size();i++){
            enableMu[i] = ((Integer)retArray.get(i)).intValue();
        }
        return enableMu;
    }

    /**************************************************************************************************
     *	メソッド：getModifyStatus()
     *
     *	説明：現在状態がView,Mod の判定
     *	1)RJDataControlの情報で現在の状態が確定
     *	2)MRCFの権限がない場合はViewとする
     *	戻り値：　現在のView -- 0
     * 		　　 現在のMod -- 0以外
     **************************************************************************************************/
    public int getModifyStatus(){
        // Starts from the data control's view or modify status and forces it to 0 (view) when
        // getMrcfPermission denies the right, so a user without that right never gets a nonzero
        // status from here; getNowMode applies the same rule as a boolean.
        int retVal = data.getViewModifyStatus();
        boolean isAuthorized = false;
        isAuthorized = getMrcfPermission();

        if( retVal != 0 ){
            if( isAuthorized ){
            }else{
                RJCom.putLog(data,"[HOMRCF]","[getData]","getModifyStatus:Permission denied",0);
                retVal = 0;
            }
        }
        return retVal;
    }

    /*******************************************************************************************
     *	メソッド：	initTable(String[] clmName,JTable table,RJComEETableModel tableModel
     *	,RJComTblCRenderer tblRenderer,RJRCCellDatExt[][] setData)
     *
     *	説明：
     *	　　Tableのタイトル、内容、セルレンダラを設定します。
     *
     *	パラメータ：clmName-String[](列名)
     *				table-JTable(テーブルのオブジェクト)
     *				tableModel-RJComEETableModel
     *				tblRenderer-RJComTblCRenderer
     *				setData-RJRCCellDatExt[][](表示データ)
     *
     *	戻り値：JTableHeader
     *
     ******************************************************************************************/
    public JTableHeader initTable(String[] clmName,JTable table,RJComEETableModel tableModel,
            RJComTblCRenderer tblRenderer,RJRCCellDatExt[][] setData){
        table.getModel();
        TableColumn tblColumn = null;
        new RJComEETableModel();
        // setDataVector rebuilds the model's rows and columns from setData and clmName before the
        // model is attached, so with JTable's default column creation the column model read below
        // has one column per name.
        tableModel.setDataVector(setData,clmName);
        table.setModel(tableModel);
        // Rows are 16 pixels high and the header is set to 18 pixels below while keeping its
        // preferred width.
        table.setRowHeight(16);
        //タイトル設定
        JTableHeader tblTitle = table.getTableHeader();
        //動的にタイトルカラム順替え防止
        tblTitle.setReorderingAllowed(false);
        // getPreferredSize returns a Dimension that is changed and then set back; only its height
        // is altered.
        Dimension tDim = tblTitle.getPreferredSize();
        //タイトルサイズ設定
        tDim.height = 18;
        tblTitle.setPreferredSize(tDim);

        //カラム毎のレンダラ設定
        DefaultTableColumnModel colModel = (DefaultTableColumnModel)table.getColumnModel();
        // The column model was cast to DefaultTableColumnModel above, so a table with another
        // column model class fails with ClassCastException before this loop; each column then gets
        // the same renderer.
        for(int j=0;j<clmName.length;j++){
            tblColumn = colModel.getColumn(j);
            tblColumn.setCellRenderer(tblRenderer);
            // The last column is locked against resizing only when auto-resize is on; with
            // AUTO_RESIZE_OFF every column stays resizable.
            if( (j == clmName.length-1)&&( table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF)){
                tblColumn.setResizable(false);
            }
        }
        // revalidate and repaint(1L) ask Swing to lay out and redraw after the model and header
        // changed; the header object is returned so the caller can place it.
        table.revalidate();
        table.repaint(1L);
        return tblTitle;
    }

    /*************************************************************************************************************
     *	メソッド： compPresetVol(RJOMrcfPairData checkPair)
     *
     *	説明：対象のペア情報が、プリセット情報内に存在するかを判定します。
     *
     *	パラメータ:checkPair-RJOMrcfPairData(比較対象のペアデータ)
     *
     *	戻り値:	一致のない場合 0
     *					一致した場合 1
     ************************************************************************************************************/
    public int compPresetVol(RJOMrcfPairData checkPair){
        // Reports 1 if the row is already covered by the preset and 0 otherwise. How a match is
        // judged depends on presetKind and on whether the row has an S-VOL; an absent or empty
        // preset gives 0.
        ArrayList presetData = new ArrayList();
        int retVal = 0;

        presetData = super.getPresetData();
        if(presetData == null){
            return retVal;
        }else if(presetData.size() == 0){
            return retVal;
        }
        // Preset kinds 10 and 6 never match any row, so no row is marked while either kind is
        // active.
        if( (10 == getPresetKind()) || (6 == getPresetKind()) ){
            //一覧クリアモードの場合
            return retVal;
        }else{
            for(int i=0;i<presetData.size();i++){
                RJOMrcfPairInf pInfo = (RJOMrcfPairInf)presetData.get(i);
                // For kind 5 only the P-VOL is compared, so any row on that volume matches
                // whatever its S-VOL is.
                if(getPresetKind() == 5){
                    if(pInfo.comparePvol(checkPair.spLdkc,checkPair.ipCu,checkPair.ipLdev)){
                        return 1;
                    }
                }else if(	checkPair.ssLdkc == -1
                        ||	checkPair.isLdev == -1
                        ||	checkPair.isCu == -1){

                    // A row with an undefined S-VOL (LDKC, CU or LDEV of -1) matches a preset
                    // entry whose P-VOL or S-VOL equals the row's P-VOL coordinates.
                    if(pInfo.comparePvol(checkPair.spLdkc,checkPair.ipCu,checkPair.ipLdev)){
                        return 1;
                    }else if(pInfo.compareSvol(checkPair.spLdkc,checkPair.ipCu,checkPair.ipLdev)){
                        return 1;
                    }
                }else{
                    // A row with a full S-VOL matches an entry that describes the same pair
                    // through comparePair.
                    if(pInfo.comparePair(checkPair)){
                        return 1;
                    }
                    else if((getPresetKind() == 0) || getPresetKind() == 1){
                        // For preset kinds 0 and 1, an entry with status -1 also matches a row
                        // whose P-VOL appears as that entry's P-VOL or S-VOL, even when the pairs
                        // differ.
                        if(-1 == pInfo.iPairStat){
                            if(pInfo.comparePvol(checkPair.spLdkc,checkPair.ipCu,checkPair.ipLdev)){
                                return 1;
                            }else if(pInfo.compareSvol(checkPair.spLdkc,checkPair.ipCu,checkPair.ipLdev)){
                                return 1;
                            }
                        }
                    }
                }
            }
            return retVal;
        }
    }	/* end of method */

    /*************************************************************************************************************
     *	メソッド： setColumnSize(JTable table,int colSize_argu)
     *
     *	説明：テーブルの列幅を設定する。
     *
     *	パラメータ:table-JTable(対象のテーブル)
     *		colSize_argu-int(未使用)
     *
     *	戻り値:	-
     ************************************************************************************************************/
    public void setColumnSize(JTable table,int colSize_argu){
        // Assigns fixed preferred widths by column index and sets the header's preferred width to
        // their sum; the index layout follows getColumnTitle_SetTbl.
        TableColumnModel colModel = null;
        TableColumn column = null;
        int colSize = 0;
        int tblWidth = 0;
        colModel = table.getColumnModel();
        for(int i=0;i < colModel.getColumnCount();i++){
            column = colModel.getColumn(i);
            // The platform default of 65 pixels (Windows, or when os.name is absent) or 80 pixels
            // (elsewhere) is computed for every column, but the overrides below replace it for
            // every index except 1, so in an eight-column table only the MU column depends on the
            // platform.
            if(System.getProperty("os.name") != null){
                if(System.getProperty("os.name").indexOf("Windows") != -1){
                    colSize = 65;
                }else{
                    colSize = 80;
                }
            }else{
                colSize = 65;
            }
            // The resulting widths for the eight columns are 190, default, 120, 190, 85, 120, 80,
            // 80; on Windows the sum is 930 and elsewhere 945. Columns past index 7 keep the
            // platform default.
            if(i == 2){
                colSize = 120;
            }
            if(i == 5){
                colSize = 120;
            }
            if(i == 0||i == 3){
                colSize = 190;
            }
            if(i == 6||i == 7){
                colSize = 80;
            }
            if(i == 4){
                colSize = 85;
            }
            // Each width is also added to tblWidth so the header width matches the columns.
            column.setPreferredWidth(colSize);
            tblWidth = tblWidth + colSize;
        }
        // tblWidth is positive whenever the table has at least one column; with no columns the
        // header size is left untouched.
        if(tblWidth > 0){
            JTableHeader tblheader = table.getTableHeader();
            Dimension hDim = tblheader.getPreferredSize();
            hDim.width = tblWidth;
            RJCom.putLog(data,"[HOMRCF]","[DataCtrl]","setColumnSize Width=" +hDim.width,0);
            tblheader.setPreferredSize(hDim);
        }
    }

    /*************************************************************************************************************
     *	メソッド： makeFilterClass()
     *
     *	説明：フィルタクラスを作成します。
     *
     *	パラメータ:なし
     *
     *	戻り値　なし
     ************************************************************************************************************/
    public void makeFilterClass(){
        // Discards any previous filter object and installs a freshly constructed one, which is
        // also the reference state chkFilterStatus and isQsChkChanged compare against, so right
        // after this call getFilterIcon returns the off icon.
        if(null != fltInf){
            fltInf = null;
        }
        fltInf = new RJMrcfFilterInf();
    }

    /*************************************************************************************************************
     *	メソッド： getFilterInf()
     *
     *	説明：フィルタクラスを返す
     *
     *	パラメータ:なし
     *
     *	戻り値　RJMrcfFilterInf - フィルタクラス
     ************************************************************************************************************/
    public RJMrcfFilterInf getFilterInf(){
        return fltInf;
    }

    /*************************************************************************************************************
     *	メソッド： setFilterInf(RJMrcfFilterInf fltInf)
     *
     *	説明：フィルタクラスをセットする
     *
     *	パラメータ:fltInf(フィルタクラス)
     *
     *	戻り値　なし
     ************************************************************************************************************/
    public void setFilterInf(RJMrcfFilterInf fltInf){
        // Replaces the filter used by compFilterInf and its wrappers and by the icon check; a null
        // filter would make those methods throw when they read its fields.
        this.fltInf = fltInf;
    }

    /*************************************************************************************************************
     *	メソッド： compFilterInf(int pairStatus,int volAtrb)
     *
     *	説明：パラメータのデータに対し現在のフィルタ仕様に適合するかを判定する
     *
     *	パラメータ:pairStatus(ペア状態)
     *		volAtrb(ボリューム属性)
     *
     *	戻り値　boolean false:不合格 true	:合格
     ************************************************************************************************************/
    public boolean compFilterInf(int pairStatus,int volAtrb){
        RJMrcfFilterInf tmpFlt = null;
        // With bFltFlg false no filtering is applied and every row passes.
        if(!bFltFlg){
            return true;
        }

        //Filter Moduleからのデータを取得
        tmpFlt = getFilterInf();

        // The reserve flag overrides all other flags: only rows with bit 0x80 in volAtrb pass,
        // whatever their status.
        if(tmpFlt.iRsv){
            if( (volAtrb&0x00000080) != 0x00000080 ){
                return false;
            }else{
                return true;
            }
        }

        if(tmpFlt.iPair){
            // With pair filtering on, a simplex row carrying bit 0x80 is rejected before its
            // status flag is consulted.
            if(pairStatus == 0){
                if((volAtrb&0x80) == 0x80){
                    return false;
                }
            }
            // Each status maps to one flag of the filter, the QS statuses included; for example
            // 560 passes only if bQsSt_Psus is set, and an unknown status is rejected.
            switch (pairStatus) {
                case -1 :
                    return tmpFlt.iWait;
                case 0 :
                    return tmpFlt.iSmpl;
                case 1 :
                    return tmpFlt.bDlpd;
                case 16 :
                    return tmpFlt.iPend;
                case 32 :
                    return tmpFlt.iDplx;
                case 48 :
                    return tmpFlt.iSplt;
                case 64 :
                    return tmpFlt.iRsyc;
                case 72 :
                    return tmpFlt.iRvRsyc;
                case 80 :
                    return tmpFlt.iSpnd;
                case 96 :
                    return tmpFlt.iSpPend;
                case 104 :
                    return tmpFlt.iVSplt;
                case 112 :
                    return tmpFlt.iFlsh;
                case 513 :
                    return tmpFlt.bQsSt_Dlpd;
                case 528 :
                    return tmpFlt.bQsSt_Copy;
                case 544 :
                    return tmpFlt.bQsSt_Pair;
                case 560 :
                    return tmpFlt.bQsSt_Psus;
                case 576 :
                    return tmpFlt.bQsSt_Cprs;
                case 584 :
                    return tmpFlt.bQsSt_Crsr;
                case 592 :
                    return tmpFlt.bQsSt_Psue;
                case 640 :
                    return tmpFlt.bQsSt_Rsrp;
                case 641 :
                    return tmpFlt.bQsSt_Pfus;
                default 	:
                    return false;
            }
        }else if(tmpFlt.iNonPair){
            // With non-pair filtering, statuses 0 and 1 pass unless bit 0x80 is set and every
            // other status is rejected; a passing row falls through to the final check and returns
            // true.
            if( ((pairStatus == 0)||(pairStatus == 1)) ){
                if( (volAtrb&0x0080) == 0x80 ){
                    return false;
                }
            }else{
                return false;
            }
        }
        if(tmpFlt.iPair||tmpFlt.iNonPair){
            return true;
        }
        // Reached only with iRsv, iPair and iNonPair all off, so such a filter rejects every row.
        return false;
    }

    /*************************************************************************************************************
     *	メソッド： compFilterInfEx(int pairStatus,int volAtrb,int isUse)
     *	パラメータ:pairStatus(ペア状態)
     *		 volAtrb(ボリューム属性)
     *		 isUse 0-内部ボリューム 1-外部ボリューム
     *
     *	戻り値　boolean false:不合格 true	:合格
     ************************************************************************************************************/
    public boolean compFilterInfEx(int pairStatus,int volAtrb,int isUse){
        int resultFlg = 0;
        boolean retFlg = false;

        // The status and attribute test runs first; the volume location is checked only for rows
        // that passed it.
        retFlg = compFilterInf(pairStatus,volAtrb);

        //isUse分のチェック
        if(retFlg){
            RJMrcfFilterInf tmpFlt = getFilterInf();
            // A nonzero isUse marks an external volume and needs bExVol, while 0 marks an internal
            // one and needs bIntVol; with both flags off every row is rejected.
            if(isUse != 0){
                if(!tmpFlt.bExVol){
                    retFlg = tmpFlt.bExVol;
                }
            }else{
                if(!tmpFlt.bIntVol){
                    retFlg = tmpFlt.bIntVol;
                }
            }
        }
        return retFlg;
    }

    /*************************************************************************************************************
     *	メソッド： compFilterInfEx2(RJOMrcfPairData pairData,int isUse)
     *	フィルタリング結果を取得します。
     *	パラメータ:pairData 対象のデータ
     * isUse 0:内部ボリューム 1:外部ボリューム
     *
     *	戻り値　　boolean false:不合格 true	:合格
     *
     ************************************************************************************************************/
    public boolean compFilterInfEx2(RJOMrcfPairData pairData,int isUse){
        int resultFlg = 0;
        boolean retFlg = false;

        // A null row is rejected. Otherwise, after compFilterInfEx, a CLPR filter other than -1
        // has to equal the row's P-VOL CLPR.
        if(pairData != null){
            retFlg = compFilterInfEx(pairData.iPairStat,pairData.iVolAtrb,isUse);
            if(retFlg){
                RJMrcfFilterInf tmpFlt = getFilterInf();
                if( (-1 != tmpFlt.iClpr )
                        &&(pairData.ipClpr != tmpFlt.iClpr) ){
                    retFlg = false;
                }
                if(pairData instanceof RJOMrcfPairData){
                    // QS rows additionally need bQsChk; non-QS rows other than simplex need
                    // bSiChk, while simplex rows are not affected by bSiChk.
                    if(pairData.bQs){
                        if(!tmpFlt.bQsChk){
                            retFlg = false;
                        }
                    }else if( !tmpFlt.bSiChk && ( pairData.iPairStat != 0 ) ){
                        retFlg = false;
                    }
                }
            }
        }
        return retFlg;
    }

    /**************************************************************************************************
     *	メソッド： getHistoryInf()
     *	説明：保持しているヒストリ情報を取得します。
     *	パラメータ:なし
     *
     *	戻り値:　ヒストリ情報クラス　-- 
     *			 データなし null
     **************************************************************************************************/
    public MRCFgetHistInf getHistoryInf(){
        // Returns the history cached in dataSrv by the last successful getHistoryInf(short, short,
        // short, short); null, with a log line, when none has been fetched.
        MRCFgetHistInf histInf = null;
        histInf = dataSrv.m_HistSrv;
        if(histInf == null){
            RJCom.putLog(data,"[HOMRCF]","[getData]","getHist: No Data",0);
        }
        return histInf;
    }

    /**************************************************************************************************
     *	メソッド： getHistoryInf(short siIdx, short eff, short sycc, short inputStat)
     *	サーバよりヒストリ情報を取得します。
     *	パラメータ:各ヒストリのインデクス,入力状態
     *
     *	戻り値:　true 取得実行　false パラメータ不正
     **************************************************************************************************/
    public boolean getHistoryInf(short siIdx, short eff, short sycc, short inputStat) throws RJSiException{
        boolean bRet = true;
        // Indexes are validated against the cached history first, so an index out of range returns
        // false without a server call; only an accepted request can throw.
        if(!isValidHistIndex(siIdx,eff,sycc)){
            RJCom.putLog(data,"[HOMRCF]","[getData]","getHistoryInf: Invalid parameter",0);
            bRet = false;
        }else{
            try{
                dataSrv.getHistInf_Srv(siIdx,eff,sycc,inputStat);
            }catch(RJSiException fe){
                RJCom.putLog(data,"[HOMRCF]","[getData]","getHistoryInf: Connect error",0);
                throw fe;
            }catch(Exception e){
                // Errors other than RJSiException are printed and converted to the generic
                // MSG_FUNC, 7440 pair, so callers handle a single exception type.
                RJCom.putLog(data,"[HOMRCF]","[getData]","getHistoryInf: Exception",0);
                e.printStackTrace();
                RJSiException fe = new RJSiException();
                fe.setErrParam(MSG_FUNC,7440);
                throw fe;
            }
        }
        return bRet;
    }

    /**************************************************************************************************
     *	メソッド： isValidHistIndex(short siIdx, short eff, short sycc)
     *	ヒストリ取得インデクスが有効かを判定します。
     *	パラメータ:各ヒストリのインデクス
     *
     *	戻り値:　true 有効　false 無効
     **************************************************************************************************/
    boolean isValidHistIndex(short siIdx, short eff, short sycc){
        // Each index selects a page of one history kind; a page holds 16384 entries and the page
        // counts come from the get*HistIndexNum methods. Without cached history only index 0 is
        // accepted.
        boolean bRet = true;
        // With history cached, siIdx has to be below the system page count, or exactly 0 when that
        // kind has no entries. Example: 20000 system entries make two pages, so siIdx 0 and 1 pass
        // and 2 fails.
        if(null != dataSrv.m_HistSrv){
            int iSiIndexNum = getSiHistIndexNum();
            if(0 != iSiIndexNum){
                if(siIdx >= iSiIndexNum){
                    bRet = false;
                }
            }else{
                if(0 != siIdx){
                    bRet = false;
                }
            }

            // Start kind 0 checks eff against the FC pages and does not look at sycc; other kinds
            // check eff against the QS pages and sycc against the TI pages.
            if(0 == getStartKind()){
                int iFcIndexNum = getFcHistIndexNum();
                if(0 != iFcIndexNum){
                    if(eff >= iFcIndexNum){
                        bRet = false;
                    }
                }else{
                    if(0 != eff){
                        bRet = false;
                    }
                }
            }else{
                int iQsIndexNum = getQsHistIndexNum();
                if(0 != iQsIndexNum){
                    if(eff >= iQsIndexNum){
                        bRet = false;
                    }
                }else{
                    if(0 != eff){
                        bRet = false;
                    }
                }
                int iTiIndexNum = getTiHistIndexNum();
                if(0 != iTiIndexNum){
                    if(sycc >= iTiIndexNum){
                        bRet = false;
                    }
                }else{
                    if(0 != sycc){
                        bRet = false;
                    }
                }
            }
        }else{
            // siIdx and eff have to be 0, and sycc as well when the start kind is 1; for any other
            // start kind sycc is not checked here.
            if(0 != siIdx){
                bRet = false;
            }
            if(0 != eff){
                bRet = false;
            }
            if(1 == getStartKind()){
                if(0 != sycc){
                    bRet = false;
                }
            }
        }

        return bRet;
    }

    /**************************************************************************************************
     *	メソッド： getSiHistIndexNum()
     *	システムヒストリ取得インデクス数を返します。
     *	パラメータ:なし
     *
     *	戻り値:　インデクス数
     **************************************************************************************************/
    int getSiHistIndexNum(){
        // Number of 16384-entry pages needed for the system history count, rounded up: 16384
        // entries give 1, 16385 give 2, and 0 entries or no cached history give 0.
        int iHistIndexNum = 0;
        if(null != dataSrv.m_HistSrv){
            iHistIndexNum = dataSrv.m_HistSrv.getISiHistNum() / 16384;

            if(0 != dataSrv.m_HistSrv.getISiHistNum() % 16384){
                iHistIndexNum++;
            }
        }
        return iHistIndexNum;
    }

    /**************************************************************************************************
     *	メソッド： getFcHistIndexNum()
     *	FCヒストリ取得インデクス数を返します。
     *	パラメータ:なし
     *
     *	戻り値:　インデクス数
     **************************************************************************************************/
    int getFcHistIndexNum(){
        // The same rounded-up page count for the FC history, used by isValidHistIndex under start
        // kind 0.
        int iHistIndexNum = 0;
        if(null != dataSrv.m_HistSrv){
            iHistIndexNum = dataSrv.m_HistSrv.getIFcHistNum() / 16384;

            if(0 != dataSrv.m_HistSrv.getIFcHistNum() % 16384){
                iHistIndexNum++;
            }
        }
        return iHistIndexNum;
    }

    /**************************************************************************************************
     *	メソッド： getQsHistIndexNum()
     *	QSヒストリ取得インデクス数を返します。
     *	パラメータ:なし
     *
     *	戻り値:　インデクス数
     **************************************************************************************************/
    int getQsHistIndexNum(){
        // The same page count for the QS history, used to check eff under start kinds other than
        // 0.
        int iHistIndexNum = 0;
        if(null != dataSrv.m_HistSrv){
            iHistIndexNum = dataSrv.m_HistSrv.getIQsHistNum() / 16384;

            if(0 != dataSrv.m_HistSrv.getIQsHistNum() % 16384){
                iHistIndexNum++;
            }
        }
        return iHistIndexNum;
    }

    /**************************************************************************************************
     *	メソッド： getTiHistIndexNum()
     *	TIヒストリ取得インデクス数を返します。
     *	パラメータ:なし
     *
     *	戻り値:　インデクス数
     **************************************************************************************************/
    int getTiHistIndexNum(){
        // The same page count for the TI history, used to check sycc under start kinds other than
        // 0.
        int iHistIndexNum = 0;
        if(null != dataSrv.m_HistSrv){
            int iTiNum = dataSrv.m_HistSrv.getITiHistNum();
            iHistIndexNum = iTiNum / 16384;

            if(0 != iTiNum % 16384){
                iHistIndexNum++;
            }
        }
        return iHistIndexNum;
    }
    /**************************************************************************************************
     *	メソッド： getFilterIcon()
     *
     *	フィルタアイコンを返します。
     *
     **************************************************************************************************/
    public Icon getFilterIcon(){
        // Picks the on icon when the filter differs from a freshly built one and the off icon
        // otherwise; each icon is created on first use and then reused from its field.
        Icon tmpIcon = null;
        RJMrcfFilterInf tmpFlt = null;

        tmpFlt = new RJMrcfFilterInf();
        if(!chkFilterStatus()){
            if(null == iconFltOff){
                iconFltOff = RJCom.createImgIcon(data,"Flt_off.gif");
            }
            tmpIcon = iconFltOff;
        }else{
            if(null == iconFltOn){
                iconFltOn = RJCom.createImgIcon(data,"Flt_on.gif");
            }
            tmpIcon = iconFltOn;
        }
        return tmpIcon;
    }

    /**************************************************************************************************
     *	メソッド： getIcon(String iconName)
     *
     *	Iconを作成して返します。
     *
     **************************************************************************************************/
    public Icon getIcon(String iconName){
        // Creates an icon through RJCom.createImgIcon on every call; unlike getFilterIcon nothing
        // is kept in a field.
        return RJCom.createImgIcon(data,iconName);
    }

    /**************************************************************************************************
     *	メソッド： chkFilterStatus()
     *
     *	フィルタクラスが初期値と異なるかを判定します。
     *
     * (戻り値)
     *	boolean -- true 初期値と異なる
     *			-- false 初期値と同じ
     *
     **************************************************************************************************/
    private boolean chkFilterStatus(){
        // Compares the current filter field by field with a freshly constructed one and returns
        // true at the first difference; the QS-related flags and bSiChk are delegated to
        // isQsChkChanged as the last step.
        RJMrcfFilterInf tmpFlt = new RJMrcfFilterInf();
        int flgCount=0;
        if(tmpFlt.iRsv != fltInf.iRsv){
            return true;
        }
        else if(tmpFlt.iNonPair != fltInf.iNonPair){
            return true;
        }else if(tmpFlt.iPair != fltInf.iPair){
            return true;
        }else if(tmpFlt.iSmpl != fltInf.iSmpl){
            return true;
        }else if(tmpFlt.iDplx != fltInf.iDplx){
            return true;
        }else if(tmpFlt.iPend != fltInf.iPend){
            return true;
        }else if(tmpFlt.iRsyc != fltInf.iRsyc){
            return true;
        }else if(tmpFlt.iRvRsyc != fltInf.iRvRsyc){
            return true;
        }else if(tmpFlt.iSplt != fltInf.iSplt){
            return true;
        }else if(tmpFlt.iSpnd != fltInf.iSpnd){
            return true;
        }else if(tmpFlt.iSpPend != fltInf.iSpPend){
            return true;
        }else if(tmpFlt.iVSplt != fltInf.iVSplt){
            return true;
        }else if(tmpFlt.iFlsh != fltInf.iFlsh){
            return true;
        }else if(tmpFlt.iCscd != fltInf.iCscd){
            return true;
        }else if(tmpFlt.bDlpd != fltInf.bDlpd){
            return true;
        }else if(tmpFlt.iClpr != fltInf.iClpr){
            return true;
        }else if(tmpFlt.bExVol != fltInf.bExVol){
            return true;
        }else if(tmpFlt.bIntVol != fltInf.bIntVol){
            return true;
        }else if(isQsChkChanged()){
            return true;
        }else{
            return false;
        }
    }

    /**************************************************************************************************
     *	メソッド： isQsChkChanged()
     *
     *	フィルタクラスのQS関連項目が初期値と異なるかを判定します。
     * (戻り値)
     *	boolean -- true 初期値と異なる
     *			-- false 初期値と同じ
     *
     **************************************************************************************************/
    boolean isQsChkChanged(){
        // Checks bQsChk, bSiChk and the QS status flags against their initial values; every
        // comparison runs even after a change is found, and any one difference gives true.
        boolean isChanged = false;
        RJMrcfFilterInf tmpFlt = new RJMrcfFilterInf();
        if(fltInf.bQsChk != tmpFlt.bQsChk){
            isChanged = true;
        }

        if(fltInf.bSiChk != tmpFlt.bSiChk){
            isChanged = true;
        }
        if(fltInf.bQsSt_Copy != tmpFlt.bQsSt_Copy){
            isChanged = true;
        }
        if(fltInf.bQsSt_Cprs != tmpFlt.bQsSt_Cprs){
            isChanged = true;
        }
        if(fltInf.bQsSt_Crsr != tmpFlt.bQsSt_Crsr){
            isChanged = true;
        }
        if(fltInf.bQsSt_Dlpd != tmpFlt.bQsSt_Dlpd){
            isChanged = true;
        }
        if(fltInf.bQsSt_Pair != tmpFlt.bQsSt_Pair){
            isChanged = true;
        }
        if(fltInf.bQsSt_Pfus != tmpFlt.bQsSt_Pfus){
            isChanged = true;
        }
        if(fltInf.bQsSt_Psue != tmpFlt.bQsSt_Psue){
            isChanged = true;
        }
        if(fltInf.bQsSt_Psus != tmpFlt.bQsSt_Psus){
            isChanged = true;
        }
        if(fltInf.bQsSt_Rsrp != tmpFlt.bQsSt_Rsrp){
            isChanged = true;
        }
        return isChanged;
    }

    /**************************************************************************************************
     *	メソッド： getVolumePairKind(RJOMrcfPairData pairInf)
     *	パラメータ：ペアデータ
     *
     *	ペアの属性を返す(getVolumePairKindExと同じ)
     **************************************************************************************************/
    public int getVolumePairKind(RJOMrcfPairData pairInf){

        return getVolumePairKindEx(pairInf);
    }

    /**************************************************************************************************
     *	メソッド： getVolumePairKindEx(RJOMrcfPairData pairInf)
     *	パラメータ：pairInf ペアデータ
     *
     *	ペアの属性を返す
     *	-1　：　パラメータがnull
     *	sNodePos　：　ノード位置が0以外の場合はその値
     *	1　：　自身をSVOLとするペアがプリセットにある場合
     *	2　：　上記のペアが親である場合
     **************************************************************************************************/
    public int getVolumePairKindEx(RJOMrcfPairData pairInf){
        // Returns -1 for a null row, and a nonzero sNodePos unchanged. For node position 0 the
        // preset is searched for a pair whose S-VOL is this row's P-VOL: the result is 2 if that
        // preset pair is a parent according to getParentPairEx, 1 otherwise, and 0 when no such
        // pair exists. Only the first match counts.
        short nodePos = -1;
        ArrayList argData = new ArrayList();
        int pairType = -1;
        if(null != pairInf){
            nodePos = pairInf.sNodePos;
            //自身がプリセットに存在するかを判定する。
            if(nodePos == 0){
                argData = getPresetData();
                if((argData != null)&&(argData.size() != 0)){
                    for(int j=0;j<argData.size();j++){
                        RJOMrcfPairInf pairIn = (RJOMrcfPairInf)argData.get(j);
                        //自身がSVOLであるペアがプリセットにあれば親か判定する
                        if(pairInf.comparePvol(pairIn.ssLdkc,pairIn.isCu,pairIn.isLdev)){
                            int argInt = pairIn.iAtrb;
                            // getParentPairEx is applied to the preset pair, so the answer depends
                            // on that pair's attribute bits or on its own P-VOL being the S-VOL of
                            // another preset pair.
                            int result = getParentPairEx(pairIn);
                            if(result == 1){
                                nodePos = 2;
                            }else{
                                nodePos = 1;
                            }
                            break;
                        }
                    }
                }	/* end if	*/
            }
        }	/* end if	*/
        return nodePos;
    }	/* end of method	*/


    /**************************************************************************************************
     *	メソッド： getPresetOption()
     *
     *	説明：保存されたオプション設定を取得します。
     *
     *	パラメータ：
     *
     *	戻り　　値：int[]
     *			（マップされたOP数値）
     **************************************************************************************************/
    public int[] getPresetOption(){
        // Returns a new two-element array on each call: optMap of the saved options at index 0 and
        // optMap2 at index 1.
        int[]		curOpt	= new int[2];

        curOpt[0]=defOpt.optMap;
        curOpt[1]=defOpt.optMap2;

        return curOpt;
    }

    /**************************************************************************************************
     *	メソッド： compOptionInf()
     *
     *	説明：システムオプションが前回保存時と同一かをチェックする。
     *
     *	パラメータ：
     *
     *	戻り　　値：boolean
     *					異なる場合：false
     *					同じ場合：true
     *
     **************************************************************************************************/
    public boolean compOptionInf(){
        // Compares only optMap of the saved options with the cached system options; optMap2 takes
        // no part. When the system options are missing, the method logs and reports them as
        // unchanged (true).
        boolean retVal = true;
        MRCFgetOptInf sysOpt = getOptionInf();
        if(sysOpt == null){
            RJCom.putLog(data,"[HOMRCF]","[GetData]","compOptionInf:data get error",0);
        }else{
            if( defOpt.optMap != sysOpt.optMap){
                retVal = false;
            }
        }
        return retVal;
    }


    /**************************************************************************************************
     *	メソッド： getDataControl()
     *	説明： データクラス内にあるDataCtrlクラスを返します。
     **************************************************************************************************/
    public RJDataControl getDataControl(){
        // Returns the data control the constructor passed to the parent.
        return data;
    }

    /**************************************************************************************************
     *	メソッド： getCopyProgressName(int pairStatus,int progressData)
     *
     *	説明：コピー進捗状況を表す文字列を取得します。
     *
     *	パラメータ：pairStatus-（コピー状態）
     *				progressData-int（進捗）
     *	戻り　　値：String
     *
     **************************************************************************************************/
    public String getCopyProgressName(int pairStatus,int progressData){
        // Statuses 0, 1 and 513 show no progress; every other status, -1 and unknown codes
        // included, shows the low 16 bits of progressData followed by "%". Example: 0x00010032
        // gives "50%".
        String progressName = null;
        switch(pairStatus){
            case 0 :
            case 1 :
            case 513 :
                /*NO DATA を表示する。*/
                progressName = OMR_COM_NO_DATA.getGuidance();
                break;
            default :
                int progress = getCopyProgress(progressData);
                StringBuffer progVersion = new StringBuffer();
                String wk = new String();
                progVersion.append(wk.valueOf(progress));
                progVersion.append("%");
                progressName = progVersion.toString();
        }
        return progressName;
    }

    /**************************************************************************************************
     *	メソッド： getCopyProgress(int progress)
     *
     *	説明：下位16bitよりコピー進捗状況を表す値を取り出します。
     *
     *	パラメータ：progress-int（進捗）
     *	戻り　　値：int
     *
     **************************************************************************************************/
    public int getCopyProgress(int progress){
        // Keeps only bits 0 to 15, so the upper half never shows; 0x12345678 gives 0x5678 (22136).
        return (progress&0xFFFF);
    }

    /**************************************************************************************************
     *	メソッド： getCopyPaceName(int pairStatus,int pace)
     *
     *	説明：ペア状態に応じたコピーペース名を取得します。
     *
     *	パラメータ：pairStatus-	int (ペア状態)
     *				pace-	int (コピーペースを表す値)
     *	戻り　　値：String
     *
     **************************************************************************************************/
    public String getCopyPaceName(int pairStatus,int pace){
        // For the listed statuses, which include every QS status, the pace column shows no data;
        // statuses such as 16, 64, 72, 96, 104, 112 or -1 fall through and show the pace name.
        switch(pairStatus){
            case 1 :
            case 32 :
            case 48 :
            case 80 :
            case 513 :
            case 528 :
            case 544 :
            case 560 :
            case 576 :
            case 584 :
            case 592 :
            case 640 :
            case 641 :
                return OMR_COM_NO_DATA.getGuidance();
        }
        return getCopyPaceName(pace);
    }


    /**************************************************************************************************
     *	メソッド：chgSimplexName(RJOMrcfPairData pair)
     *
     *	説明：Simplex用の表示名変換
     *	戻り　　値：String
     *
     **************************************************************************************************/
    public String chgSimplexName(RJOMrcfPairData pair){
        // Chooses the simplex label by volume kind: 1 gives VOL_SECOND, 2 gives VOL_LEAF, and 0,
        // -1 or any other node position give the ordinary simplex name for the current start kind.
        String pairStat;
        switch(getVolumePairKindEx(pair)){
            case 0 :
                pairStat = getPairStatusName(0);
                break;
            case 1:
                pairStat = VOL_SECOND;
                break;
            case 2:
                pairStat = VOL_LEAF;
                break;
            default :
                pairStat = getPairStatusName(0);
        }
        return pairStat;
    }

    /**************************************************************************************************
     *	メソッド：getVolumePairInf(short ldkc,short cu,short ldev)
     *
     *	説明：現在のペア保持データより指定ボリュームをPVOLとするペアリストをかえす
     *
     *	戻り　　値：ArrayList -- 該当するペアが一つもない場合は空のリスト
     *
     **************************************************************************************************/
    public ArrayList getVolumePairInf(short ldkc,short cu,short ldev){
        // Collects the cached display rows whose P-VOL is the given volume; with nothing cached or
        // no match the result is an empty list, never null.
        ArrayList pairList = new ArrayList();
        if(null != dataSrv.m_AlDspData){
            for(int i=0;i<dataSrv.m_AlDspData.size();i++){
                RJOMrcfPairData tmpPair = (RJOMrcfPairData)dataSrv.m_AlDspData.get(i);
                if(tmpPair.comparePvol(ldkc,cu,ldev)){
                    pairList.add(tmpPair);
                }
            }
        }
        return pairList;
    }

    /**************************************************************************************************
     *	メソッド：getVolumePairInf_Srv(short ldkc,short cu,short ldev)
     *
     *	説明：指定ボリュームのペア情報をサーバより取得する
     *
     *	戻り　　値：ArrayList
     *
     **************************************************************************************************/
    public ArrayList getVolumePairInf_Srv(short ldkc,short cu,short ldev) throws RJSiException{
        // Fetches one volume's pair data from the server rather than the cache: the coordinates
        // become a single LDEV index and the lookup runs with parameter 24 and true as its last
        // argument, unlike the port-based lookups.
        ArrayList tempAl = new ArrayList();
        Robj_interface_RJiLDEVIndex[]	arrDevInfo	= null;		/* ＬＤＥＶ番号						*/
        arrDevInfo = new Robj_interface_RJiLDEVIndex[1];
        arrDevInfo[0] = dataSrv.getLDEVIndex(ldkc,cu,ldev);
        tempAl = dataSrv.getPairInf_NoPairFlt(arrDevInfo,24,true);
        return tempAl;
    }

    /**************************************************************************************************
     *	メソッド：getPresetKindName(int presetKind)
     *
     *	パラメータ：実行中のSetKind
     *
     *	戻り　　値：プリセット情報を表わす文字列
     **************************************************************************************************/
    public String getPresetKindName(int presetKind){
        // Builds the label for the operation held in the preset; -1, an absent preset or an empty
        // preset give an empty string.
        if(presetKind == -1){
            return "";
        }
        ArrayList pairList = null;
        String presetKindName = "";
        String splitName = "";
        String smallPresetKindName = "";
        pairList = super.getPresetData();
        if(pairList == null){
            return "";
        }else if(pairList.size() == 0){
            return "";
        }
        presetKindName = getSetKindName(presetKind);
        switch(presetKind){
            case 1 :
                // For kinds 1 and 2 the option of the first preset entry alone decides the suffix;
                // later entries do not affect the label. Example: kind 1 with iOpt 240 gives the
                // split title, "-", then the OMR_COM_SPLTTYPE_Q_SPLIT name, while an unknown
                // option still appends "-" followed by an empty name.
                RJOMrcfPairInf pairInf = (RJOMrcfPairInf)pairList.get(0);
                splitName = getSplitTypeName(pairInf.iOpt);
                if(splitName == null) splitName = "";
                smallPresetKindName = presetKindName + "-" + splitName;
                break;
            case 2 :
                pairInf = (RJOMrcfPairInf)pairList.get(0);
                splitName = getResyncTypeName(pairInf.iOpt);
                if(splitName == null) splitName = "";
                smallPresetKindName = presetKindName + "-" + splitName;
                break;
            default :
                smallPresetKindName = presetKindName;
                break;
        }
        return smallPresetKindName;
    }


    /**************************************************************************************************
     *	メソッド：getSetKindName(int SetKind)
     *
     *	パラメータ：
     *
     *	戻り　　値：SetKindを表す文字
     **************************************************************************************************/
    public String getSetKindName(int SetKind){
        // Maps a set kind to its window title, with the literal beside each key as its text; 4 and
        // 16 share the Pairsplit-S title and any other kind gives an empty string.
        String returnName = null;
        switch(SetKind){
            case 0 :
                returnName = getWndInfStr("HOMRCF","OMR_COM_TITLE_CREATE","Paircreate");
                break;
            case 1 :
                returnName = getWndInfStr("HOMRCF","OMR_COM_TITLE_SPLIT","Pairsplit");
                break;
            case 2 :
                returnName = getWndInfStr("HOMRCF","OMR_COM_TITLE_RESYNC","Pairresync");
                break;
            case 3 :
                returnName = getWndInfStr("HOMRCF","OMR_COM_TITLE_SPLIT_E","Pairsplit-E");
                break;
            case 4 :
            case 16 :
                returnName = getWndInfStr("HOMRCF","OMR_COM_TITLE_SPLIT_S","Pairsplit-S");
                break;
            case 5 :
                returnName = getWndInfStr("HOMRCF","OMR_COM_TITLE_ATTRIBUTE","Change Reserve");
                break;
            default :
                returnName = "";
        }
        return returnName;
    }


    /**************************************************************************************************
     *	メソッド：getSplitTypeName(int spltType)
     *
     *	パラメータ：int 	-分割タイプ
     *
     *	戻り　　値：分割の共通部を表す文字列
     **************************************************************************************************/
    public String getSplitTypeName(int spltType){
        // Names the split codes 0, 240 and 65535, the same codes getSplitType produces; any other
        // code gives an empty string, not null.
        String returnName = "";
        switch(spltType){
            case 0 :
                returnName = OMR_COM_SPLTTYPE_S_SPLIT.getGuidance();

                break;
            case 240 :
                returnName = OMR_COM_SPLTTYPE_Q_SPLIT.getGuidance();
                break;
            case 65535 :
                returnName = OMR_COM_SPLTTYPE_M_SPLIT.getGuidance();
                break;
        }
        return returnName;
    }

    /**************************************************************************************************
     *	メソッド：getVolumePairKind2(RJOMrcfPairData pairInf)
     *
     *	ペアの属性を返し、使用可能なセットカインドを決定する
     **************************************************************************************************/
    public int getVolumePairKind2(RJOMrcfPairData pairInf){
        // Returns the volume kind of the row and, as a side effect, clears flags in setKind:
        // getEnableSetKind2 checks all pairs on this row's P-VOL, and for kind 0 the pairs that
        // start from this row's S-VOL are then checked through getEnableSetKind. Because both
        // methods only ever set flags to false, restrictions from an earlier selection remain
        // unless setKind is replaced elsewhere.
        ArrayList resultData = new ArrayList();
        int volumeKind = getVolumePairKind(pairInf);

        /* 使用可能なセットカインドを決定	*/
        getEnableSetKind2(pairInf.spLdkc,pairInf.ipCu,pairInf.ipLdev);

        switch(volumeKind){
            case 0 :
                //SVOLをPVOLとするペアを検索する。
                resultData = getVolumePairInf(pairInf.ssLdkc,pairInf.isCu,pairInf.isLdev);
                if(resultData != null){
                    for(int i=0;i<resultData.size();i++){
                        RJOMrcfPairData tempData = (RJOMrcfPairData)resultData.get(i);
                        if(tempData != null){
                            // Rows whose S-VOL CU or LDEV is -1 are skipped and restrict nothing.
                            if((tempData.isCu != -1)&&(tempData.isLdev != -1)){
                                getEnableSetKind(tempData.iPairStat,volumeKind);
                            }
                        }
                    }
                }
                break;
            default :
                break;
        }
        return volumeKind;
    }

    /**************************************************************************************************
     *	メソッド：getEnableSetKind(int pairStat,int volKind)
     *
     *	パラメータ：int 	-ペア状態
     *				int	-ボリューム属性
     *	使用可能なセットカインドをフィールドへセットする。
     *	戻り　　値：なし
     **************************************************************************************************/
    public void getEnableSetKind(int pairStat ,int volKind){
        // Clears flags in setKind for one pair status and never sets one back to true. With volume
        // kind 0, statuses 72, 96 and 104 clear bCreate, bSplit, bResync and bRsycR, and 584
        // clears bResync, bRsycR, bSuspend and bQRst.
        if(volKind == 0){
            switch(pairStat){
                case 72 :
                    setKind.bCreate = false;
                    setKind.bSplit = false;
                    setKind.bResync = false;
                    setKind.bRsycR = false;
                    break;
                case 96 :
                    setKind.bCreate = false;
                    setKind.bSplit = false;
                    setKind.bResync = false;
                    setKind.bRsycR = false;
                    break;
                case 104 :
                    setKind.bCreate = false;
                    setKind.bSplit = false;
                    setKind.bResync = false;
                    setKind.bRsycR = false;
                    break;
                case 584 :
                    setKind.bResync = false;
                    setKind.bRsycR = false;
                    setKind.bSuspend = false;
                    setKind.bQRst = false;
                    break;
                default :
                    break;
            }
        }else{
            // For any other volume kind, 48 clears only bRsycR while 16, 32, 64, 72, 80, 96 and
            // 104 clear bSplit and bRsycR; statuses such as 0 or 112 leave the flags as they are.
            switch(pairStat){
                case 16 :
                    setKind.bSplit = false;
                    setKind.bRsycR = false;
                    break;
                case 32 :
                    setKind.bSplit = false;
                    setKind.bRsycR = false;
                    break;
                case 48 :
                    setKind.bRsycR = false;
                    break;
                case 64 :
                    setKind.bSplit = false;
                    setKind.bRsycR = false;
                    break;
                case 72 :
                    setKind.bSplit = false;
                    setKind.bRsycR = false;
                    break;
                case 80 :
                    setKind.bSplit = false;
                    setKind.bRsycR = false;
                    break;
                case 96 :
                    setKind.bSplit = false;
                    setKind.bRsycR = false;
                    break;
                case 104 :
                    setKind.bSplit = false;
                    setKind.bRsycR = false;
                    break;
                default :
                    break;
            }
        }

        //Quick Split有効フラグ
        if(isQsPairStat(pairStat)){
            setKind.bQRst = false;
        }

        return;
    }	/* end of method getEnableSetKind */

    /**************************************************************************************************
     *	メソッド：getEnableSetKind2(short spanLdkc,int spanCu,int spanLdev)
     *
     *	パラメータ：short 	-LDKC
     *				int	-CU
     *				int	-LDEV
     *	指定ボリュームのペア状態から使用可能なセットカインドをフィールドへセットする。
     *	戻り　　値：なし
     **************************************************************************************************/
    public void getEnableSetKind2(short spanLdkc,int spanCu,int spanLdev){
        RJOMrcfPairData tempData = null;
        // setKind is created only when missing, so an existing object keeps the flags already
        // cleared by earlier calls.
        if(null == setKind){
            setKind = new RJOMrcfEnableSetKind();
        }

        // Every cached pair with this P-VOL and a real S-VOL is checked, and their effects add up:
        // one pair at 32 and one at 72 together leave bRsycR, bSplit and bResync false.
        ArrayList pairList = getVolumePairInf(spanLdkc,(short)spanCu,(short)spanLdev);
        if(pairList != null){
            for(int i=0;i<pairList.size();i++){
                tempData = (RJOMrcfPairData)pairList.get(i);
                if(tempData != null){
                    if((tempData.isCu != -1)&&(tempData.isLdev != -1)){
                        switch(tempData.iPairStat){
                            case 16 :
                            case 32 :
                            case 64 :
                            case 96 :
                            case 104 :
                            case 112 :
                                setKind.bRsycR = false;
                                break;
                            // Status 72 clears bCreate only under start kind 0; under other kinds
                            // creation stays allowed while bSplit, bResync and bRsycR are cleared.
                            case 72 :
                                if(0 == getStartKind())setKind.bCreate = false;
                                setKind.bSplit = false;
                                setKind.bResync = false;
                                setKind.bRsycR = false;
                                break;
                            // Status 584 clears bCreate, bResync, bRsycR and bSplit under any
                            // start kind; as a QS status it also clears bQRst below.
                            case 584 :
                                setKind.bCreate = false;
                                setKind.bResync = false;
                                setKind.bRsycR = false;
                                setKind.bSplit = false;
                                break;
                            default :
                                break;
                        }
                        if(isQsPairStat(tempData.iPairStat)){
                            setKind.bQRst = false;
                        }
                    }
                }
            }
        }
        return;
    }	/* end of method getEnableSetKind2 */

    /**************************************************************************************************
     *	メソッド：getMrcfPermission()
     *
     *	説明：権限の取得
     *
     *	パラメータ：なし
     *
     *	戻り値：boolean
     **************************************************************************************************/
    public boolean getMrcfPermission(){
        // Start kind 1 reads permission option (6, 1) and every other kind reads (8, 1) from the
        // start parameters; getModifyStatus and getNowMode rely on this answer.
        RJDataStartParam sParam = data.getStartParamClass();		/* 起動パラメータクラス	*/
        int getStat = getStartKind();
        boolean authKey = false;
        if(getStat == 1){
            authKey = sParam.getPermissionTABOption(6,1);
        }else{
            authKey = sParam.getPermissionTABOption(8,1);
        }
        return authKey;
    }

    /**************************************************************************************************
     *	メソッド：getNowMode()
     *
     *	説明：現在の状態がView,Modかの判定(権限を考慮)
     *
     *	パラメータ：なし
     *
     *	戻り値：boolean
     **************************************************************************************************/
    public boolean getNowMode(){
        // True only when the data control is in modify mode and getMrcfPermission grants the
        // right; modify mode without the right is logged and gives false.
        int retVal = data.getViewModifyStatus();
        boolean isAuthorized = false;
        boolean nowMode = false;

        isAuthorized = getMrcfPermission();
        if( retVal != 0 ){
            if( isAuthorized ){
                nowMode = true;
            }else{
                RJCom.putLog(data,"[HOMRCF]","[DataCtrl]","getNowMode:MRCF Permission denied",0);
                nowMode = false;
            }
        }
        return nowMode;
    }

    /**************************************************************************************************
     *	メソッド：getMode()
     *
     *	説明：現在の状態がModかViewかの判定
     *	1)RJDataControlの情報で現在の状態が確定
     *	戻り値：　Mod -- true
     * 			 View -- false
     **************************************************************************************************/
    public boolean getMode(){
        // Reflects the data control alone: any nonzero status counts as modify mode, regardless of
        // permission.
        return (data.getViewModifyStatus() == 0)?false:true;
    }

    /**************************************************************************************************
     *	メソッド：mrcfEmlCheck(RJOMrcfPairData PvolData,RJOMrcfPairData SvolData)
     *
     *	パラメータ：PvolData -対象のPVOLのデータ
     *				SvolData -対象のSVOLのデータ
     *	説明：Emulationを正規化して一致するかチェックする。
     *	戻り値：true -- 同じ false -- 異なる
     **************************************************************************************************/
    public boolean mrcfEmlCheck(RJOMrcfPairData PvolData,RJOMrcfPairData SvolData){
        // Compares the emulation types after normalising both with mrcfEmlChange; a null argument
        // gives false.
        if( (null == PvolData) || (null == SvolData) ){
            return false;
        }
        String strPvolEml = mrcfEmlChange(PvolData.iEmul);
        String strSvolEml = mrcfEmlChange(SvolData.iEmul);

        if( strPvolEml.equals(strSvolEml)){
            return true;
        }
        else if( (PvolData.sVolFlg == 2)
                |(SvolData.sVolFlg == 2)){
            // When the normalised strings differ, the suffix rule of mrcfEmlCheckSub is tried only
            // if either volume has sVolFlg 2; both tests are evaluated because the
            // non-short-circuit | operator is used.
            return mrcfEmlCheckSub(strPvolEml,strSvolEml);
        }else{
            return false;
        }
    }

    /**************************************************************************************************
     *	メソッド：mrcfEmlChange(String base)
     *
     *	パラメータ：base 変換する文字列
     *	説明：Emulationのペア結成による正規化
     *	戻り値：正規化したEmulation文字列
     **************************************************************************************************/
    public String mrcfEmlChange(String base){
        // Replaces certain guidance strings by their counterpart guidance strings, several inputs
        // sharing one target; an unmatched string is returned unchanged. base has to be non-null,
        // since equals is called on it.
        String retStr = base;

        if(base.equals(OMR_COM_EMU41.getGuidance())){
            retStr = OMR_COM_EMU01.getGuidance();
        }
        if(base.equals(OMR_COM_EMU11.getGuidance())){
            retStr = OMR_COM_EMU03.getGuidance();
        }
        if(base.equals(OMR_COM_EMU43.getGuidance())){
            retStr = OMR_COM_EMU05.getGuidance();
        }
        if(base.equals(OMR_COM_EMU29.getGuidance())){
            retStr = OMR_COM_EMU07.getGuidance();
        }
        if(base.equals(OMR_COM_EMU44.getGuidance())){
            retStr = OMR_COM_EMU07.getGuidance();
        }
        if(base.equals(OMR_COM_EMU30.getGuidance())){
            retStr = OMR_COM_EMU08.getGuidance();
        }
        if(base.equals(OMR_COM_EMU45.getGuidance())){
            retStr = OMR_COM_EMU08.getGuidance();
        }
        if(base.equals(OMR_COM_EMU31.getGuidance())){
            retStr = OMR_COM_EMU09.getGuidance();
        }
        if(base.equals(OMR_COM_EMU46.getGuidance())){
            retStr = OMR_COM_EMU09.getGuidance();
        }
        if(base.equals(OMR_COM_EMU47.getGuidance())){
            retStr = OMR_COM_EMU09.getGuidance();
        }
        if(base.equals(OMR_COM_EMU32.getGuidance())){
            retStr = OMR_COM_EMU10.getGuidance();
        }
        if(base.equals(OMR_COM_EMU39.getGuidance())){
            retStr = OMR_COM_EMU18.getGuidance();
        }
        if(base.equals(OMR_COM_EMU40.getGuidance())){
            retStr = OMR_COM_EMU19.getGuidance();
        }
        if(base.equals(OMR_COM_EMU33.getGuidance())){
            retStr = OMR_COM_EMU23.getGuidance();
        }
        if(base.equals(OMR_COM_EMU51.getGuidance())){
            retStr = OMR_COM_EMU23.getGuidance();
        }
        if(base.equals(OMR_COM_EMU34.getGuidance())){
            retStr = OMR_COM_EMU24.getGuidance();
        }
        if(base.equals(OMR_COM_EMU52.getGuidance())){
            retStr = OMR_COM_EMU24.getGuidance();
        }
        if(base.equals(OMR_COM_EMU35.getGuidance())){
            retStr = OMR_COM_EMU25.getGuidance();
        }
        if(base.equals(OMR_COM_EMU53.getGuidance())){
            retStr = OMR_COM_EMU25.getGuidance();
        }
        if(base.equals(OMR_COM_EMU36.getGuidance())){
            retStr = OMR_COM_EMU26.getGuidance();
        }
        if(base.equals(OMR_COM_EMU37.getGuidance())){
            retStr = OMR_COM_EMU27.getGuidance();
        }
        if(base.equals(OMR_COM_EMU38.getGuidance())){
            retStr = OMR_COM_EMU28.getGuidance();
        }
        // Each test compares the original base, not retStr, so one replacement never feeds into
        // another.
        return retStr;
    }

    /**************************************************************************************************
     *	メソッド：mrcfEmlCheckSub(String pvolStr,String svolStr)
     *
     *	パラメータ：pvolStr,svolStr 比較対象の値
     *	説明：一方が他方にA/B/Cを付加したEmulationかチェックする。
     *	戻り値：true -- 同じ false -- 異なる
     **************************************************************************************************/
    public boolean mrcfEmlCheckSub(String pvolStr,String svolStr){
        // True when one string equals the other with a single A, B or C appended. Example: "E" and
        // "EB" give true in either order, while "EA" and "EB", or "E" and "ED", give false.
        boolean retCheck = false;
        StringBuffer pvolStrA = new StringBuffer(10);
        StringBuffer pvolStrB = new StringBuffer(10);
        StringBuffer pvolStrC = new StringBuffer(10);
        StringBuffer svolStrA = new StringBuffer(10);
        StringBuffer svolStrB = new StringBuffer(10);
        StringBuffer svolStrC = new StringBuffer(10);

        pvolStrA.append(pvolStr + "A");
        pvolStrB.append(pvolStr + "B");
        pvolStrC.append(pvolStr + "C");
        svolStrA.append(svolStr + "A");
        svolStrB.append(svolStr + "B");
        svolStrC.append(svolStr + "C");

        if( pvolStr.equals(svolStrA.toString()) ){
            retCheck = true;
        }
        if( pvolStr.equals(svolStrB.toString()) ){
            retCheck = true;
        }
        if( pvolStr.equals(svolStrC.toString()) ){
            retCheck = true;
        }

        if( svolStr.equals(pvolStrA.toString()) ){
            retCheck = true;
        }
        if( svolStr.equals(pvolStrB.toString()) ){
            retCheck = true;
        }
        if( svolStr.equals(pvolStrC.toString()) ){
            retCheck = true;
        }
        return retCheck;
    }

    /**************************************************************************************************
     *	メソッド：getEmurationTypeWithLUExtension(RJOMrcfPairData pairData)
     *
     *	パラメータ：pairData -エミュレーションタイプを取得するボリュームペアデータ
     *	説明：拡張分のLUＳを付加したエミュレーションタイプ文字列を返す。
     *	戻り値：String
     **************************************************************************************************/
    public String getEmurationTypeWithLUExtension(RJOMrcfPairData pairData){
        // Appends iVolLuse to the emulation text when it exceeds 1: iEmul "E" with iVolLuse 3
        // gives "E*3", while iVolLuse 1 gives "E". A null row or emulation gives an empty string.
        String strEmu = "";
        if(pairData != null){
            if(pairData.iEmul != null){
                strEmu = strEmu + pairData.iEmul;
                if(pairData.iVolLuse > 1){
                    strEmu = strEmu + "*" + pairData.iVolLuse;
                }
            }
        }
        return strEmu;
    }


    /**************************************************************************************************
     *	メソッド：getSplitGroupString(int splitGroup)
     *
     *	パラメータ：分割グループ番号
     *	説明：画面表示用の分割グループ番号を取得します。
     *				-1の場合はNO_DATAとします。
     *	戻り値：String
     **************************************************************************************************/
    public String getSplitGroupString(int splitGroup){
        // -1 shows NO_DATA; every other value, negative ones included, is shown in decimal.
        String	szRetGrp = "";
        if(-1 == splitGroup){
            szRetGrp = NO_DATA;
        }else{
            szRetGrp = Integer.toString(splitGroup);
        }
        return szRetGrp;
    }




    /**************************************************************************************************
     *	メソッド：getCtgInf(int ctgId)
     *
     *	パラメータ：int ctgId -コンシステンシーグループID
     *	戻り値：RJMrcfCtgDetail 引数に対応するコンシステンシーグループの情報
     **************************************************************************************************/
    public RJMrcfCtgDetail getCtgInf(int ctgId){
        // Finds the cached group entry with the given id in dataSrv.getCtgDispData; ids outside 0
        // to 127 are logged and give null, as does an id not present.
        RJMrcfCtgDetail retInf = null;
        //引数チェック
        if( (ctgId >= 0)&&(ctgId < 128) ){
            ArrayList argData = dataSrv.getCtgDispData();
            if( null != argData ){
                for(int i=0;i<argData.size();i++){
                    RJMrcfCtgDetail tmpData = (RJMrcfCtgDetail)argData.get(i);
                    if(ctgId == tmpData.iCtgId){
                        retInf = tmpData;
                        // While presetKind is 10, the preset entry's error code is written into
                        // the entry returned by getCtgDispData, so the caller sees the preset's
                        // error for that group.
                        if(10 == presetKind){
                            //プリセットのエラーコードを反映する。
                            if( (null != presetData) && (0 != presetData.size()) ){
                                for(int j=0;j<presetData.size();j++){
                                    RJMrcfCtgDetail tmpPresetData = (RJMrcfCtgDetail)presetData.get(j);
                                    if(retInf.iCtgId == tmpPresetData.iCtgId){
                                        retInf.iErrCode = tmpPresetData.iErrCode;
                                        break;
                                    }
                                }
                            }
                        }	/* end if    */
                        break;
                    }
                }
            }
        }else{
            RJCom.putLog(data,"[HOMRCF]","[getData]","getCtgInf : Param error.",0);
        }
        return retInf;
    }	/* end of method getCtgInf	*/



    /**************************************************************************************************
     *	メソッド：getDispCtgInf(int ctgId)
     *
     *	パラメータ：int ctgId -コンシステンシーグループID
     *	戻り値：RJMrcfCtgDetail 引数に対応するコンシステンシーグループの表示用情報
     **************************************************************************************************/
    public RJMrcfCtgDetail getDispCtgInf(int ctgId){
        // Returns the group entry with its attribute adjusted for preset requests. Preset entries
        // with attribute 1 and 2 are first gathered into two 128-bit maps; a group in the first
        // map gets attribute 128 and one in the second gets 0, the first map taking precedence.
        RJMrcfCtgDetail retInf = null;
        int ctg_Another_bitData[] = new int[4];				//予約グループビットマップ
        int ctg_Saflink_bitData[] = new int[4];				//サファリンクグループビットマップ
        //引数チェック
        if( (ctgId >= 0)&&(ctgId < 128) ){

            //プリセット情報より予約,サファリンクグループをチェックする。
            if(presetData != null){
                // Each preset entry is cast to RJMrcfCtgDetail, so the preset has to hold group
                // entries here or the cast fails.
                for(int i=0;i<presetData.size();i++){
                    RJMrcfCtgDetail tmpData = (RJMrcfCtgDetail)presetData.get(i);
                    switch(tmpData.iCtgAtrb){
                        case 1 :
                            ctg_Another_bitData = chkBitMap(ctg_Another_bitData,tmpData.iCtgId);
                            break;
                        case 2 :
                            ctg_Saflink_bitData = chkBitMap(ctg_Saflink_bitData,tmpData.iCtgId);
                            break;
                        default :
                            break;
                    }
                }
            }
            //該当するデータの取得
            retInf = getCtgInf(ctgId);

            //属性の変換
            if(null == retInf){
                RJCom.putLog(data,"[HOMRCF]","[getData]","getCtgInf : Detail Data error." ,0);
            }else{
                // For groups without bit 0x20 the override applies directly; for groups with 0x20
                // it applies only when the entry carries a nonzero error code, otherwise the entry
                // is logged and returned unchanged.
                if((retInf.iCtgAtrb&0x20) == 0){
                    //予約グループ？
                    if(isChkCtgBitMap(ctg_Another_bitData,retInf.iCtgId)){
                        if(retInf != null)retInf.iCtgAtrb = 128;
                    }
                    //サファリンクグループ?
                    else if(isChkCtgBitMap(ctg_Saflink_bitData,retInf.iCtgId)){
                        if(retInf != null)retInf.iCtgAtrb = 0;
                    }
                }else{
                    //エラーコードの存在を見る
                    if(retInf.iErrCode != 0){
                        //予約グループ？
                        if(isChkCtgBitMap(ctg_Another_bitData,retInf.iCtgId)){
                            if(retInf != null)retInf.iCtgAtrb = 128;
                        }
                        //サファリンクグループ?
                        else if(isChkCtgBitMap(ctg_Saflink_bitData,retInf.iCtgId)){
                            if(retInf != null)retInf.iCtgAtrb = 0;
                        }
                    }else{
                        RJCom.putLog(data,"[HOMRCF]","[getData]","getCtgInf : Not for show" ,0);
                    }
                }
            }
        }else{
            RJCom.putLog(data,"[HOMRCF]","[getData]","getCtgInf : Param error.",0);
        }
        return retInf;
    }	/* end of method getDispCtgInf	*/



    /**************************************************************************************************
     *	メソッド：getCtgDetail(int kindMode)
     *
     *	パラメータ：int kindMode -詳細情報のモード(1～5)
     *	戻り値：ArrayList	-- 対応するRJMrcfCtgDetailの配列
     * (注意)nullに注意	-- データ取得失敗、パラメータ不正
     **************************************************************************************************/
    public ArrayList getCtgDetail(int kindMode){
        // Filters the cached group entries by attribute bits 0x20, 0x80 and 0x40 for one of five
        // modes and returns the matches in cache order; no cache gives null.
        ArrayList argData = null;
        ArrayList detailList = new ArrayList();
        RJMrcfCtgDetail detailData = null;
        argData = dataSrv.getCtgDispData();
        int iCtgAtrb = 0;
        if( null == argData){
            RJCom.putLog(data,"[HOMRCF]","[getData]","getCtgDetail : Data error.",0);
            return null;
        }
        
        for(int i=0;i<argData.size();i++){
            detailData = (RJMrcfCtgDetail)argData.get(i);
            // A null entry is logged with its position and skipped; the remaining entries are
            // still filtered.
            if(null == detailData){
                RJCom.putLog(data,"[HOMRCF]","[getData]",
                        "getCtgDetail : Detail Data Failed." + "Grp=" + i,0);
            }else{
                iCtgAtrb = detailData.iCtgAtrb;

                // An invalid mode returns null as soon as the first non-null entry is examined;
                // with an empty cache the switch is never reached, so an invalid mode then returns
                // an empty list.
                switch(kindMode){
                    case 1 :
                        // Mode 1: 0x80 set, 0x20 and 0x40 clear, the attribute getCtgGroupStatus
                        // reports as 0x80.
                        if(((iCtgAtrb&0x20) == 0)&&((iCtgAtrb&0x80) != 0)&&((iCtgAtrb&0x40) == 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 2 :
                        // Mode 2: all three bits clear, status 0.
                        if(((iCtgAtrb&0x20) == 0)&&((iCtgAtrb&0x80) == 0)&&((iCtgAtrb&0x40) == 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 3 :
                        // Mode 3: 0x80 and 0x40 set, 0x20 clear.
                        if(((iCtgAtrb&0x20) == 0)&&((iCtgAtrb&0x80) != 0)&&((iCtgAtrb&0x40) != 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 4 :
                        // Mode 4: 0x20 and 0x80 set, whatever 0x40 is.
                        if(((iCtgAtrb&0x20) != 0)&&((iCtgAtrb&0x80) != 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 5 :
                        // Mode 5: every entry without 0x20, which covers all entries of modes 1 to
                        // 3 and also those with 0x40 set and 0x80 clear.
                        if( (iCtgAtrb&0x20) == 0){
                            detailList.add(detailData);
                        }
                        break;
                    default :
                        RJCom.putLog(data,"[HOMRCF]","[getData]","getCtgDetail : Param error.",0);
                        return null;
                }
            }
        }

        return detailList;
    }	/* end of method getCtgDetail	*/



    /**************************************************************************************************
     *	メソッド：getDispCtgDetail(int mode)
     *
     *	パラメータ：int mode -詳細情報のモード(1～5)
     *	戻り値：ArrayList	-- 対応するRJMrcfCtgDetailの配列
     * (注意)nullに注意	-- パラメータ不正
     **************************************************************************************************/
    public ArrayList getDispCtgDetail(int mode){
        // Display version of getCtgDetail: groups named by preset entries with attribute 1 or 2
        // are placed and relabelled as in getDispCtgInf before the bit tests decide the rest.
        ArrayList argData = null;
        ArrayList detailList = new ArrayList();
        RJMrcfCtgDetail detailData = null;
        RJMrcfCtgDetail tmpDetailData = null;
        int ctg_Another_bitData[] = new int[4];			//予約グループビットマップ
        int ctg_Saflink_bitData[] = new int[4];			//サファリンクグループビットマップ
        int iCtgAtrb = 0;

        if( null == detailList ){
            return detailList;
        }
        //プリセット情報より予約,サファリンクグループをチェックする。
        if(presetData != null){
            // Preset entries with attribute 1 set bits in the first map and those with 2 in the
            // second; chkBitMap changes the array in place and returns it.
            for(int i=0;i<presetData.size();i++){
                RJMrcfCtgDetail tmpData = (RJMrcfCtgDetail)presetData.get(i);
                switch(tmpData.iCtgAtrb){
                    case 1 :
                        ctg_Another_bitData = chkBitMap(ctg_Another_bitData,tmpData.iCtgId);
                        break;
                    case 2 :
                        ctg_Saflink_bitData = chkBitMap(ctg_Saflink_bitData,tmpData.iCtgId);
                        break;
                    default :
                        break;
                }

            }
        }
        //通信で取得したデータを取得
        argData = dataSrv.getCtgDispData();

        // As in getCtgDetail, missing group data is logged and returns null.
        if( null == argData){
            RJCom.putLog(data,"[HOMRCF]","[getData]","getDispCtgDetail : Data error.",0);
            return null;
        }
        // Null entries are logged and skipped, as in getCtgDetail.
        for(int i=0;i<argData.size();i++){

            detailData = (RJMrcfCtgDetail)argData.get(i);

            if(null == detailData){
                RJCom.putLog(data,"[HOMRCF]","[getData]",
                        "getDispCtgDetail : Detail Data Failed." + "Grp=" + i,0);
            }else{

                //プリセットのエラーコードを反映する
                if(10 == presetKind){
                    if( (null != presetData)&&(0 != presetData.size()) ){
                        for(int j=0;j<presetData.size();j++){
                            RJMrcfCtgDetail tmpPresetData = (RJMrcfCtgDetail)presetData.get(j);
                            if(detailData.iCtgId == tmpPresetData.iCtgId){
                                detailData.iErrCode = tmpPresetData.iErrCode;
                                break;
                            }
                        }
                    }
                }
                iCtgAtrb = detailData.iCtgAtrb;
                // iCtgAtrb holds the attribute read before any rewrite, so the bit tests use the
                // cached value even when the stored attribute is changed below.
                switch(mode){
                    case 1 :
                        // Mode 1 takes groups with a preset attribute 1 request, rewriting their
                        // attribute to 128, excludes those with an attribute 2 request, and
                        // otherwise uses the same bit test as getCtgDetail mode 1.
                        if(isChkCtgBitMap(ctg_Another_bitData,detailData.getCtgId())){
                            detailData.iCtgAtrb = 128;
                            detailList.add(detailData);
                        }else if(isChkCtgBitMap(ctg_Saflink_bitData,detailData.getCtgId())){
                            //サファリンクグループは対象外
                        }else if(((iCtgAtrb&0x20) == 0)&&((iCtgAtrb&0x80) != 0)&&((iCtgAtrb&0x40) == 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 2 :
                        // Mode 2 mirrors mode 1: attribute 1 requests are excluded, attribute 2
                        // requests are added with attribute 0, and the rest need all three bits
                        // clear.
                        if(isChkCtgBitMap(ctg_Another_bitData,detailData.iCtgId)){
                            //予約グループは対象外
                        }else if(isChkCtgBitMap(ctg_Saflink_bitData,detailData.getCtgId())){
                            detailData.iCtgAtrb = 0;
                            detailList.add(detailData);
                        }else if(((iCtgAtrb&0x20) == 0)&&((iCtgAtrb&0x80) == 0)&&((iCtgAtrb&0x40) == 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 3 :
                        // Modes 3 and 4 ignore the preset maps and use the plain bit tests.
                        if(((iCtgAtrb&0x20) == 0)&&((iCtgAtrb&0x80) != 0)&&((iCtgAtrb&0x40) != 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 4 :
                        if(((iCtgAtrb&0x20) != 0)&&((iCtgAtrb&0x80) != 0)){
                            detailList.add(detailData);
                        }
                        break;
                    case 5 :
                        // Mode 5 lists every group without 0x20 and, among those with 0x20, only
                        // the ones with a nonzero error code; both get the preset rewrite. A group
                        // with 0x20 and no error code is left out and logged.
                        tmpDetailData = detailData;
                        if( (iCtgAtrb&0x20) == 0){
                            if(isChkCtgBitMap(ctg_Another_bitData,detailData.getCtgId())){
                                detailData.iCtgAtrb = 128;
                            }else if(isChkCtgBitMap(ctg_Saflink_bitData,detailData.getCtgId())){
                                detailData.iCtgAtrb = 0;
                            }
                            //リストに加える
                            detailList.add(detailData);
                        }else if(tmpDetailData != null && tmpDetailData.iErrCode != 0){
                            RJCom.putLog(data,"[HOMRCF]","[getData]","getDispCtgDetail : GrpID:Code="
                                    + tmpDetailData.iCtgId + ":" + tmpDetailData.iErrCode,0);
                            if(isChkCtgBitMap(ctg_Another_bitData,detailData.getCtgId())){
                                detailData.iCtgAtrb = 128;
                            }else if(isChkCtgBitMap(ctg_Saflink_bitData,detailData.getCtgId())){
                                detailData.iCtgAtrb = 0;
                            }
                            //リストに加える
                            detailList.add(detailData);
                        }else{
                            // This log line is the only output for a group left out by mode 5.
                            RJCom.putLog(data,"[HOMRCF]","[getData]","getDispCtgDetail : used from open host. "
                                    + tmpDetailData.iCtgId,0);
                        }
                        break;
                    default :
                        RJCom.putLog(data,"[HOMRCF]","[getData]","getDispCtgDetail : Param error.",0);
                        return null;
                }
            }
        }

        return detailList;
    }	/* end of method getDispCtgDetail	*/



    /**************************************************************************************************
     *	メソッド：isChkCtgBitMap(int[] bitMap,int iCtgId)
     *
     *	パラメータ：int[] bitMap -比較対象のビットマップ
     * int iCtgId -比較対象のコンシステンシーグループ
     *
     *	効果：指定のコンシステンシーグループがビットマップに含まれているかを調べる
     *
     *	戻り値：boolean -- true 含まれている
     *	false 含まれていない
     **************************************************************************************************/
    public boolean isChkCtgBitMap(int[] bitMap,int iCtgId){
        // Tests bit iCtgId of a map stored most significant bit first in 32-bit words: id 0 is
        // 0x80000000 of word 0 and id 33 is 0x40000000 of word 1. The four-word maps used here
        // cover ids 0 to 127, the range getCtgInf accepts.
        boolean bRet = false;
        int argIdx = (iCtgId / 32);

        if( argIdx > bitMap.length ){
            return bRet;
        }
        // >>> shifts in zeros, so the mask has a single bit set even though 0x80000000 is negative
        // as an int.
        int cmpInt = 0x80000000 >>> (iCtgId%32);
        if( (bitMap[argIdx]&(cmpInt)) != 0){
            bRet = true;
        }

        return bRet;
    }	/* end of method	*/



    /**************************************************************************************************
     *	メソッド：chkBitMap(int[] bitMap,int iCtgId)
     *
     *	パラメータ：int[] bitMap -対象のビットマップ
     * int iCtgId -対象のコンシステンシーグループ
     *
     *	効果：指定のコンシステンシーグループのビットをビットマップに立てる
     *
     *	戻り値：int[] bitMap	ビットマップ
     **************************************************************************************************/
    public int[] chkBitMap(int[] bitMap,int iCtgId){
        // Sets the same bit isChkCtgBitMap tests, changing the given array in place and returning
        // it, so callers may either reassign the result or ignore it.
        int argIdx = 0;

        argIdx = (iCtgId / 32);

        if( argIdx > bitMap.length ){
            return bitMap;
        }
        int cmpInt = 0x80000000 >>> (iCtgId%32);
        //該当Idxのbit位置に1を立てる。
        bitMap[ iCtgId/32 ] = (bitMap[ iCtgId/32 ]|( cmpInt));

        return bitMap;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: prechkCtgSetData(RJMrcfCtgDetail detailData)
     *
     *	パラメータ：RJMrcfCtgDetail detailData 予約(1)をするのか、サファリンク(2)をするのか
     *	戻り値：	boolean	-- false	設定できない
     * true	設定できる
     *********************************************************************************************************/
    public boolean prechkCtgSetData(RJMrcfCtgDetail detailData){
        // Checks whether a requested change fits the group's current attribute: request 1 needs
        // status 0 (0x20, 0x80 and 0x40 all clear) and request 2 needs status 0x80 (only 0x80
        // set). Other requests, or an unknown or out-of-range group, give false. While presetKind
        // is 10, getCtgInf also copies a preset error code into the cached entry.
        boolean bRet = false;
        int iCtgAtrb = 0;

        RJMrcfCtgDetail ctgData = getCtgInf(detailData.iCtgId);
        if(ctgData != null){
            switch(detailData.iCtgAtrb){
                case 1 :
                    if(  ((ctgData.iCtgAtrb&0x20) == 0)
                            &&((ctgData.iCtgAtrb&0x80) == 0)
                            &&((ctgData.iCtgAtrb&0x40) == 0) ){
                        bRet = true;
                    }else{
                        bRet = false;
                    }
                    break;
                case 2 :
                    if(	 ((ctgData.iCtgAtrb&0x20) == 0)
                            &&((ctgData.iCtgAtrb&0x80) != 0)
                            &&((ctgData.iCtgAtrb&0x40) == 0) ){
                        bRet = true;
                    }else{
                        bRet = false;
                    }
                    break;
                default :

                    bRet = false;
            }
        }else{
            bRet = false;
        }
        return bRet;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: getCtgGroupStatus(int pCtgStatus)
     *
     *	パラメータ：int pCtgStatus コンシステンシーグループ属性
     *
     *	戻り値：	一覧の表示用状態
     *********************************************************************************************************/
    public int getCtgGroupStatus(int pCtgStatus){
        // Reduces the attribute to one display status, testing in order: -1 stays -1, bit 0x20
        // gives 0xffff regardless of the others, none of the three bits gives 0, only 0x80 gives
        // 0x80, and the remaining cases, which all have 0x40 set, give 0x40. Example: 0xA0 gives
        // 0xffff and 0xC0 gives 0x40.
        int retVal = -1;
        int ctgStatus = pCtgStatus;
        if(ctgStatus == -1){
            retVal = -1;
        }else if( (ctgStatus&0x20) != 0 ){
            retVal = 0xffff;
        }else if( ((ctgStatus&0x20) == 0)&&((ctgStatus&0x80) == 0)&&((ctgStatus&0x40) == 0) ){
            retVal = 0;
        }else if( ((ctgStatus&0x20) == 0)&&((ctgStatus&0x80) != 0)&&((ctgStatus&0x40) == 0) ){
            retVal = 0x80;
        }else{
            retVal = 0x40;
        }
        return retVal;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: changeCtgPresetData()
     *
     *	パラメータ：なし
     *
     *	戻り値：
     *	効果：プリセットに追加されたデータのうち不要となったものを削除する
     *********************************************************************************************************/
    public void changeCtgPresetData(){

        //プリセット追加されたデータの検証
        if(presetKind != 10){
            // Any preset kind other than 10 clears the whole preset.
            deleteAllPresetData();
        }else{
            RJMrcfCtgDetail tmpCtgDetailData = null;
            RJMrcfCtgDetail tmpRefData = null;
            // Backward iteration keeps indexes valid while entries are removed. An entry goes when
            // its group is no longer in the cache, or when the group now has bit 0x20 (status
            // 0xffff) and the entry has no error code; entries with an error code stay, and
            // getDispCtgDetail mode 5 still lists such groups.
            for(int j=presetData.size()-1;j>-1;j--){
                tmpCtgDetailData = (RJMrcfCtgDetail)presetData.get(j);				/* プリセットから	*/
                tmpRefData = getCtgInf(tmpCtgDetailData.iCtgId);					/* 引きなおし		*/
                if(tmpRefData != null){
                    int status = getCtgGroupStatus(tmpRefData.iCtgAtrb);				/* 状態再取得	*/
                    if( (status == 0xffff)&&(tmpCtgDetailData.iErrCode == 0) ){
                        presetData.remove(j);
                    }
                }else{
                    presetData.remove(j);
                }
            }	/* end of for	*/

        }
        return;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: getClprName(int ClprNumber)
     *
     *	パラメータ：ClprNumber(検索対象CLPR番号)
     *
     *	戻り値：String clpr番号:名前
     *	効果：ＣＬＰＲ番号についてＣＬＰＲ名を共通部に問い合わせて返す。
     *********************************************************************************************************/
    public String getClprName(int ClprNumber){
        // -1 shows NO_DATA. Other numbers are formatted with RJComUty.itoa(ClprNumber, 2),
        // followed by ":" and the name when PRMName returns a non-empty name; a null or empty name
        // shows the number alone.
        String RetName = null;

        if(ClprNumber != -1){
            PRMName tmpPRMData = data.getPRMNameData();		/* PRMデータ				*/
            RetName = tmpPRMData.getCLPRName(ClprNumber);

            if( (null == RetName) || (0 == RetName.length()) ){
                RetName = RJComUty.itoa(ClprNumber,2);
            }else{
                RetName = RJComUty.itoa(ClprNumber,2) + ":" + RetName;
            }
        }else{
            RetName = OMR_COM_NO_DATA.getGuidance();
        }
        return RetName;
    }



    /**********************************************************************************************************
     *	メソッド: getExVolAtrb(byte type)
     *
     *	パラメータ：type 	ボリュームタイプ(0か0以外)
     *	戻り値： 0 内部ボリューム 1 外部ボリューム
     *********************************************************************************************************/
    public int getExVolAtrb(byte type){
        // Any nonzero type, negative bytes included, counts as external.
        int retInt = 0;
        if(type != 0){
            retInt = 1;
        }
        return retInt;
    }


    /**********************************************************************************************************
     *	メソッド: isSameExp(RJOMrcfPairData PVOL,RJOMrcfPairData SVOL)
     *
     *	パラメータ：PVOL	比較のためのPVOLデータ
     *				SVOL	比較のためのSVOLデータ
     *	戻り値： boolean true同じ、false:異なる
     *********************************************************************************************************/
    public boolean isSameExp(RJOMrcfPairData PVOL,RJOMrcfPairData SVOL){
        // True only when both volumes have equal lLba values and alLbaLuse lists of the same
        // length with equal values at each position; each kind of mismatch, a null argument or a
        // null list is logged and gives false. Two empty lists with equal lLba give true.
        boolean retBool = false;
        if( (null == PVOL)|| (null == SVOL) ){
            RJCom.putLog(data,"[HOMRCF]","[getData]","isSameExp : Parameter error.",0);
        }else{
            if(PVOL.lLba == SVOL.lLba){
                if( (null != PVOL.alLbaLuse)&&(null != SVOL.alLbaLuse) ){
                    ArrayList pvolList = PVOL.alLbaLuse;
                    ArrayList svolList = SVOL.alLbaLuse;
                    if(pvolList.size() == svolList.size()){
                        boolean errFlg = false;
                        for(int i=0;i<pvolList.size();i++){
                            // Elements are cast to Long, so both lists have to hold only Long
                            // values.
                            Long tmpPLong = (Long)pvolList.get(i);
                            Long tmpSLong = (Long)svolList.get(i);
                            if(tmpPLong.longValue() != tmpSLong.longValue()){
                                RJCom.putLog(data,"[HOMRCF]","[getData]","isSameExp : different Exp. data." ,0);
                                errFlg = true;
                                break;
                            }
                        }
                        if(!errFlg){
                            retBool = true;
                        }
                    }else{
                        RJCom.putLog(data,"[HOMRCF]","[getData]","isSameExp : different Exp. size." ,0);
                    }
                }else{
                    RJCom.putLog(data,"[HOMRCF]","[getData]","isSameExp : Exp. data failed." ,0);
                }
            }else{
                RJCom.putLog(data,"[HOMRCF]","[getData]","isSameExp : different LBA." ,0);
            }
        }
        return retBool;
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド: getVisibleComponent(Component orgComponent)
     *
     *	パラメータ：orgComponent	検索対象の要素
     *
     *	戻り値：自身または親のうち最初に表示されているcomponent
     *			見つからない場合はnull
     *********************************************************************************************************/
    public Component getVisibleComponent(Component orgComponent){
        // Walks up the parent chain from the given component and returns the first one whose
        // isVisible is true; the component itself is tried first, and null comes back when none is
        // visible or the argument is null.
        Component retComponent = orgComponent;
        while(retComponent != null){
            if( retComponent.isVisible() ){
                break;
            }else{
                retComponent = retComponent.getParent();
            }
        }
        return retComponent;
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド: makeVolString(RJOMrcfPairData arg,int atrb)
     *
     *	パラメータ：arg			対象データ
     *				atrb		PVOL(0x80)/SVOL(0x40)指定,外部ボリューム(0x08)
     *
     *	戻り値：ボリューム表示文字列
     *********************************************************************************************************/
    public String makeVolString(RJOMrcfPairData arg,int atrb){
        // Builds the text for one side of a pair. Bit 0x80 of atrb selects the P-VOL and takes
        // precedence over 0x40, which selects the S-VOL; neither bit, or a null row, gives
        // ERR_STRING alone.
        StringBuffer retStrBuff = new StringBuffer();
        StringBuffer volNameBuff = new StringBuffer();
        if( null != arg ){
            if( (atrb&0x80) == 0x80){
                //表示名
                if(null != arg.pvolDtl){
                    volNameBuff.append(RJComUty.getLDEVDisplayName(arg.pvolDtl));
                }else{
                    volNameBuff.append(ERR_STRING);
                }
                // Without bit 0x08 the text is port-group-LUN followed by the LDEV name in
                // parentheses, the group in hex through RJComUty.itoh and any part equal to -1
                // replaced by ERR_STRING; with 0x08, as for atrb 0x88, only the LDEV name is
                // shown.
                if( (atrb&8) != 8 ){
                    // getPortName returns OMR_COM_ERR_STRING for an unknown port, so the text is
                    // still built.
                    retStrBuff.append(getPortName((short)arg.ipPort));
                    retStrBuff.append("-");
                    if(-1 != arg.ipGrp){
                        retStrBuff.append(RJComUty.itoh(arg.ipGrp,2));
                    }else{
                        retStrBuff.append(ERR_STRING);
                    }
                    retStrBuff.append("-");
                    if(-1 != arg.ipLun){
                        retStrBuff.append(getLUNDisplayString(arg.ipLun));
                    }else{
                        retStrBuff.append(ERR_STRING);
                    }
                    retStrBuff.append("(");
                    retStrBuff.append(volNameBuff.toString());
                    retStrBuff.append(")");
                }else{
                    //外部ボリュームの場合はＬＤＥＶ名のみ表示
                    retStrBuff.append(volNameBuff.toString());
                }
            }else if((atrb&0x40) == 0x40){
                //表示名
                if(null != arg.svolDtl){
                    volNameBuff.append(RJComUty.getLDEVDisplayName(arg.svolDtl));
                }else{
                    volNameBuff.append(ERR_STRING);
                }
                // Same layout for the S-VOL side, using the is* fields and svolDtl.
                if( (atrb&8) != 8 ){
                    retStrBuff.append(getPortName((short)arg.isPort));
                    retStrBuff.append("-");
                    if(-1 != arg.isGrp){
                        retStrBuff.append(RJComUty.itoh(arg.isGrp,2));
                    }else{
                        retStrBuff.append(ERR_STRING);
                    }
                    retStrBuff.append("-");
                    if(-1 != arg.isLun){
                        retStrBuff.append(getLUNDisplayString(arg.isLun));
                    }else{
                        retStrBuff.append(ERR_STRING);
                    }
                    retStrBuff.append("(");
                    retStrBuff.append(volNameBuff.toString());
                    retStrBuff.append(")");
                }else{
                    //外部ボリュームの場合はＬＤＥＶ名のみ表示
                    retStrBuff.append(volNameBuff.toString());
                }
            }else{
                retStrBuff.append(ERR_STRING);
            }
        }else{
            retStrBuff.append(ERR_STRING);
        }
        return retStrBuff.toString();
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド: makeVolString(short ldkc,short cu,short ldev)
     *
     *	パラメータ：LDKC,CU,LDEV
     *
     *	戻り値：LDEV表示名
     *********************************************************************************************************/
    public String makeVolString(short ldkc,short cu,short ldev){

        return RJComUty.getLDEVDisplayName(ldkc,cu,ldev);
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド: makePresetVolBitMap(int[] arrBitMap)
     *
     *	パラメータ：arrBitMap LDEVビットマップ
     *
     *	効果：プリセット中のボリュームのビットをビットマップに立てる
     *********************************************************************************************************/
    public void makePresetVolBitMap(int[] arrBitMap){
        // The map has to hold at least 4096 ints; a null or shorter array is logged and left
        // untouched. Each key combines LDKC and CU as ldkc << 8 | cu, so LDKC 1 with CU 2 gives
        // 0x102, and setLdevBitMapOn marks the LDEV under that key.
        if( (null != arrBitMap)&&(4096 <= arrBitMap.length) ){
            ArrayList dataArr = super.getPresetData();
            if( null != dataArr){
                for(int i=0;i<dataArr.size();i++){
                    RJOMrcfPairInf tempPairInf = (RJOMrcfPairInf)dataArr.get(i);
                    // Preset kinds 0 to 4 mark both volumes of each pair, kind 5 marks only the
                    // P-VOL, and other kinds mark nothing.
                    switch(getPresetKind()){
                        case 0 :
                        case 1 :
                        case 2 :
                        case 3 :
                        case 4 :
                            int tmpLdkc = tempPairInf.spLdkc;
                            tmpLdkc = tmpLdkc << 8 | tempPairInf.ipCu;
                            //PVOL　LDKC+ldev
                            setLdevBitMapOn(arrBitMap,tmpLdkc,tempPairInf.ipLdev);
                            tmpLdkc = tempPairInf.ssLdkc;
                            tmpLdkc = tmpLdkc << 8 | tempPairInf.isCu;
                            setLdevBitMapOn(arrBitMap,tmpLdkc,tempPairInf.isLdev);
                            break;
                        case 5 :
                            tmpLdkc = tempPairInf.spLdkc;
                            tmpLdkc = tmpLdkc << 8 | tempPairInf.ipCu;
                            setLdevBitMapOn(arrBitMap,tmpLdkc,tempPairInf.ipLdev);
                            break;
                        default :
                    }
                }
            }	/* end of if */
        }else{
            RJCom.putLog(data,"[HOMRCF]","[getData]","makePresetVolBitMap:invalid param.",0);
        }
        return;
    }	/* end of method	*/



    /*************************************************************************************************************
     *	メソッド： disposeFilterDialog(boolean resultFlg)
     *
     *	説明：FilterDialogを破棄します。
     *
     *	パラメータ：resultFlg クローズ結果
     *
     *********************************************************************************************************/
    public void disposeFilterDialog(boolean resultFlg){
        // Records the close result in bFltClose before disposing nowDlg; the field keeps the
        // result after the dialog is gone.
        bFltClose = resultFlg;
        nowDlg.dispose();
    }	/* end of method	*/



    /*************************************************************************************************************
     *	メソッド： showFilterDialog()
     *
     *	説明：FilterDialogを表示します。
     *
     *	パラメータ：
     *
     *********************************************************************************************************/
    public void showFilterDialog(){
        // Resets bFltClose to false before showing nowDlg, so the result reads false unless
        // disposeFilterDialog records another value.
        bFltClose = false;
        nowDlg.show();
    }	/* end of method	*/


    /*************************************************************************************************************
     *	メソッド： chkLpr(RJOMrcfPairData rjomArg)
     *
     *	説明：PVOLとSVOLのSLPR,CLPRが一致するかチェックする
     *
     *	戻り値：0 正常　それ以外 エラーコード
     *
     *********************************************************************************************************/
    int chkLpr(RJOMrcfPairData rjomArg){

        // Checks that both volumes of the row belong to the same SLPR and CLPR. A different SLPR
        // gives 59069 and the CLPR is then not compared; the same SLPR with a different CLPR gives
        // 59000; a full match gives 0.
        int retType = 0;
        boolean slprFlg = true;
        boolean clprFlg = true;

        if(rjomArg.spSlpr != rjomArg.ssSlpr){
            slprFlg = false;
        }else{
            if(rjomArg.ipClpr != rjomArg.isClpr){
                clprFlg = false;
            }
        }
        if(!slprFlg){
            retType = 59069;
        }else if(!clprFlg){
            retType = 59000;
        }else{
            retType = 0;
        }
        return retType;
    }	/* end of method	*/



    /*************************************************************************************************************
     *	メソッド： getAllClprNum()
     *
     *	説明：全CLPRの番号を昇順で取得する
     *
     *	パラメータ：
     *
     *********************************************************************************************************/
    ArrayList getAllClprNum(){
        // Gathers the CLPR numbers of all SLPR entries from PRMName and returns them in ascending
        // order; missing name data gives an empty list.
        ArrayList retAl = new ArrayList();
        ArrayList arrLpr = new ArrayList();

        PRMName pName = data.getPRMNameData();
        PRMCLPRName[] cName = null;
        if(null != pName && null != pName.prmSLPRName){
            for(int i=0;i<pName.prmSLPRName.length;i++){
                cName = pName.prmSLPRName[i].prmCLPRName;
                if(null != cName){
                    for(int j=0;j<cName.length;j++){
                        arrLpr.add( new Integer( cName[j].nID ) );
                    }
                }
            }
        }
        //ソートを行う
        for(int argCount=0;argCount<arrLpr.size();argCount++){
            // Insertion sort: each number goes before the first larger one already placed, so
            // equal numbers keep their input order and duplicates are kept. Example: 3, 1, 2, 1
            // becomes 1, 1, 2, 3.
            Integer tempInt = (Integer)arrLpr.get(argCount);
            if(argCount == 0 ){
                retAl.add( tempInt );
            }else{
                boolean addFlg = false;
                int count = 0;
                for(count=0;count<retAl.size();count++){
                    if( ( (Integer)retAl.get(count) ).intValue() > tempInt.intValue() ){
                        retAl.add( count,tempInt);
                        addFlg = true;
                        break;
                    }
                }
                if(!addFlg){
                    //リストにこれが最大値
                    retAl.add(tempInt);
                }
            }
        }
        return retAl;
    }	/* end of method	*/





    /**********************************************************************************************************
     *	メソッド: getSnapshotInf(short ldkc,short cu,short ldev)
     *
     *	パラメータ：LDKC,CU,LDEV
     *
     *	戻り値：該当ボリュームのQSペアのリスト
     *********************************************************************************************************/
    public ArrayList getSnapshotInf(short ldkc,short cu,short ldev){
        // Starts from the cached pairs with this P-VOL and removes, from the end backwards, every
        // pair whose status is not a QS status; the result is never null.
        ArrayList retAl = getVolumePairInf(ldkc,cu,ldev);
        if(retAl != null){
            for(int i=retAl.size()-1;i>-1;i--){
                RJOMrcfPairData pData = (RJOMrcfPairData)retAl.get(i);
                if(!isQsPairStat(pData.iPairStat)){
                    retAl.remove(i);
                }
            }
        }
        return retAl;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: isQsPairStat(int pairStat)
     *
     *	パラメータ：STAT値
     *
     *	戻り値：true QSのペア状態を表す。
     *********************************************************************************************************/
    public static boolean isQsPairStat(int pairStat){
        // The nine QS status codes; getPairStatusName, compFilterInf and getCopyPaceName(int, int)
        // list these same values, so a new QS status has to be added to all of them.
        boolean qsFlg = false;
        switch(pairStat){
            case 513 :
            case 528 :
            case 544 :
            case 560 :
            case 576 :
            case 584 :
            case 592 :
            case 640 :
            case 641 :
                qsFlg = true;
                break;
            default :
        }
        return qsFlg;
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド: getPoolInf()
     *
     *	パラメータ：
     *
     *	戻り値：null -- 情報なし
     *			　　　取得できた場合は、プールの情報
     *********************************************************************************************************/
    public Object getPoolInf(){
        // Returns the pool data cached in dataSrv as a plain Object, null when none has been
        // fetched.
        return dataSrv.m_PoolSrv;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: getVolId(RJOMrcfPairData pairData)
     *
     *	パラメータ：データ
     *
     *	戻り値：ボリューム用ID
     *			失敗時　-1
     *********************************************************************************************************/
    public int getVolId(RJOMrcfPairData pairData){

        // Builds the id from the row's P-VOL coordinates; a null row gives -1.
        int volId = -1;
        if(null != pairData){
            volId = getVolId(pairData.spLdkc, pairData.ipCu, pairData.ipLdev);
        }
        return volId;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: getVolId(int ldkc, int cu, int ldev)
     *
     *	パラメータ：LDKC,CU,LDEV
     *
     *	戻り値：ボリューム用ID
     *********************************************************************************************************/
    public int getVolId(int ldkc, int cu, int ldev){
        int volId = -1;
        // Packs the parts as ldkc << 16 | cu << 8 | ldev: LDKC 1, CU 2, LDEV 3 give 0x10203
        // (66051). A cu or ldev above 255 overlaps the next field, and a negative ldev sets every
        // higher bit, so ldev -1 makes the whole id -1.
        volId = ldkc << 16 | cu << 8 | ldev;
        return volId;
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド:  getPairIconId(RJOMrcfPairData pairData)
     *
     *	パラメータ：データ
     *
     *	戻り値：表示するアイコンのID
     *********************************************************************************************************/
    public int getPairIconId(RJOMrcfPairData pairData){
        // Chooses an icon id by checks in order: a null row keeps 42, a preset entry
        // (RJOMrcfPairInf) gets 126, a QS status gets 202, and otherwise the volume kind decides.
        int retVal = 42;
        if(null != pairData){
            if(pairData instanceof RJOMrcfPairInf){
                retVal = 126;
            }else if(isQsPairStat(pairData.iPairStat)){
                retVal = 202;
            }else{
                // Kind 0 gets 122, or 126 with bit 0x80 in iVolAtrb, or 42 when simplex without
                // it; kind 1 gets 124, or 121 when simplex; kind 2 and any other node position get
                // 121.
                int iVolKind = getVolumePairKindEx(pairData);
                if(iVolKind == 0 ){
                    retVal = 122;
                    if((pairData.iVolAtrb&0x80) == 0x80){
                        retVal = 126;
                    }else if(0 == pairData.iPairStat){
                        retVal = 42;
                    }
                }else if(iVolKind == 1){
                    retVal = 124;
                    if(0 == pairData.iPairStat){
                        retVal = 121;
                    }
                }else{
                    retVal = 121;
                }
            }
        }
        return retVal;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: getResyncTypeDirection(int reverse)
     *
     *	パラメータ：reverse-0,64:(P->S) 1,129:(S->P)
     *
     *	戻り値：　String
     *********************************************************************************************************/
    public String getResyncTypeDirection(int reverse){
        // Directions by code: 0 and 64 give the P->S text, 1 and 129 the S->P text, anything else
        // an empty string.
        String reverseStr = "";
        switch(reverse){
            case 0 :
            case 64 :
                reverseStr = getWndInfStr("HOMRCF","OMR_COM_P_S","(P->S)");
                break;
            case 1 :
            case 129 :
                reverseStr = getWndInfStr("HOMRCF","OMR_COM_S_P","(S->P)");
                break;
            default :
                reverseStr = "";
        }
        return reverseStr;
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド: getSiPairNum(RJOMrcfPairData pairInf)
     *
     *	パラメータ：対象のペアデータ
     *
     *	戻り値：　同じPVOLを持つSIペア(QS以外)の数
     *************************************************************************************************/
    public int getSiPairNum(RJOMrcfPairData pairInf){
        // Counts the cached pairs with this row's P-VOL whose status is neither simplex (0) nor a
        // QS status; an empty list or a null row is logged and gives 0.
        int retCount = 0;
        if(null != pairInf){
            ArrayList tempList = getVolumePairInf(pairInf.spLdkc,pairInf.ipCu,pairInf.ipLdev);
            if(0 != tempList.size()){
                for(int i=0;i<tempList.size();i++){
                    RJOMrcfPairData tmpData = (RJOMrcfPairData)tempList.get(i);
                    if(null != tmpData){
                        if(0 != tmpData.iPairStat){
                            if(!isQsPairStat(tmpData.iPairStat)){
                                retCount++;
                            }
                        }
                    }	/* end if	*/
                    else{
                        RJCom.putLog(data,"[HOMRCF]","[getData]","getSiPairNum:Pair data not exist.",
                                0);
                    }
                }
            }else{
                RJCom.putLog(data,"[HOMRCF]","[getData]","getSiPairNum:Pair data not exist.",
                        0);
            }
        }	/* end if	*/
        else{
            RJCom.putLog(data,"[HOMRCF]","[getData]","getSiPairNum:invalid param.",
                    0);
        }
        return retCount;
    }	/* end of method	*/



    /**********************************************************************************************************
     *	メソッド: chkStatSpdMig(RJOMrcfPairData pairData)
     *
     *	パラメータ：pairData
     *
     *	戻り値：true:SPDMIG  false:一般
     *************************************************************************************************/
    boolean chkStatSpdMig(RJOMrcfPairData pairData){
        // True only for status 80 with bit 0 of sStatOpt set; the row has to be non-null.
        // getPairStatusName applies it only under start kind 0.
        boolean retVal = false;
        if( (80 == pairData.iPairStat)
                &&(0 != (pairData.sStatOpt & 1)) ){
            retVal = true;
        }
        return retVal;
    }	/* end of method	*/


    /**********************************************************************************************************
     *	メソッド: isExtMFVol(RJiLDEVInfoDetail3 info)
     *
     *	パラメータ：info		チェックを行うＬＤＥＶボリューム情報
     *
     *	戻り値：true:外部拡張ＭＦボリューム  false:外部拡張ＭＦボリュームでない
     *************************************************************************************************/
    public boolean isExtMFVol(RJiLDEVInfoDetail3 info){
        // instanceof is false for null, so a null argument gives false instead of throwing.
        boolean isMFVol = false;

        if(info instanceof RJiLDEVInfoDetail3){
            if(info.isExternalMFVolume()){
                isMFVol = true;
            }
        }

        return isMFVol;
    }	/* end of method	*/

	/**************************************************************************************************
	 *	メソッド： getCtgGroupStatusDisplay(int pCtgStatus)
	 *
	 *	コンシステンシーグループの表示用ステータスを返します。
	 *
	 **************************************************************************************************/
	public int getCtgGroupStatusDisplay(int pCtgStatus){
		// Same reduction as getCtgGroupStatus, except that in the final case bit 0x08 is also
		// examined: 0x40 set with 0x08 clear gives 0x40, and with 0x08 set gives 0x08. Example:
		// 0xC8 gives 0x08, where getCtgGroupStatus gives 0x40.
		int retVal = -1;
		int ctgStatus = pCtgStatus;
	    if(ctgStatus == -1){
			retVal = -1;
	    }else if( (ctgStatus&0x20) != 0 ){
			retVal = 0xffff;
		}else if( ((ctgStatus&0x20) == 0)&&((ctgStatus&0x80) == 0)&&((ctgStatus&0x40) == 0) ){
			retVal = 0;
	    }else if( ((ctgStatus&0x20) == 0)&&((ctgStatus&0x80) != 0)&&((ctgStatus&0x40) == 0) ){
	    	retVal = 0x80;
		}else{
		    if((ctgStatus&0x08) == 0){
		    	retVal = 0x40;
		    }else{
		    	retVal = 0x08;
		    }
		}
		return retVal;
	}	/* end of method	*/

}
