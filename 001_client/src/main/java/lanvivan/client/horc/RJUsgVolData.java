/*
 * Classifies a volume for usage monitoring and returns a numeric code, 0 when it can be monitored
 * and 1 to 3 for the reason it cannot. isVolumeData starts from a port/group/LUN path, and
 * isVolumeDataLDEV starts from an LDKC/CU/LDEV address. Both look up the LDEV detail through the
 * shared RJRmcpDataControl, check that the volume is available, and then call isTargetVolume.
 * isTargetVolume reads the monitoring settings from the usage state, so setUsageState must be
 * called before any of these checks.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataRmcpUsageState;
import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * 概要  :使用量管理　ボリュームデータ
 *
 */
public class RJUsgVolData{
    /** ＲＪＣＯＭデータコントロール */
    RJRmcpDataControl rmcpData = null;
    /** ＲＪCOMデータステータスクラス */
    RJDataRmcpUsageState usageState = null;  

    /**
     * コンストラクタ
     */
    public RJUsgVolData(RJRmcpDataControl data) {
        rmcpData = data;
    }

    /**
     * <br>[機能]マトリクスの行データ（ボリュームデータ）
     *   から、指定の列データ（LUNのタイトル）の値を調べる
     * 
     */
    public int isVolumeData(int port, int gid, int lun){
        // Codes: 1 means the path or the LDEV detail was not found, 2 means the volume is not
        // available, 3 means its CU is not a monitored CU, and 0 means it qualifies; only the 0
        // case is logged.
        int ret = 1;
        Robj_interface_RJiLUPathIndex idx = rmcpData.getLUPathIndexData(port, gid, lun);
        if(idx!=null){
            RJiLDEVInfoDetail3 detail = 
                rmcpData.getLDEVInfoDetailData(
                    idx.getSLDKC(), idx.getSCU(), idx.getSLDEV());
            if(detail!=null){
                // The path-based check uses isAvailableVolForTC, while isVolumeDataLDEV uses
                // isAvailableVolForTCMF.
                if(rmcpData.isAvailableVolForTC(detail)){
                    if(isTargetVolume(idx.getSLDKC(), idx.getSCU(), idx.getSLDEV())){
                        ret = 0;
                        RJCom.putLog(rmcpData.getRmcpGuide().getTRCKey(),
                            "isVolumeData()", 
                            "PORT="+port+",GID="+gid+",LUN="+lun, 0);
                        RJCom.putLog(rmcpData.getRmcpGuide().getTRCKey(),
                            "isVolumeData()", 
                            "LDKC="+idx.getSLDKC()+",CU="+idx.getSCU()+",LDEV="+idx.getSLDEV(), 
                            0);
                    }else{
                        ret = 3;
                    }
                }else{
                    ret = 2;
                }
            }
        }
        return ret;
    }

    /**
     * <br>[機能]LDKCLDEV指定で、
     *   指定の列データ（LUNのタイトル）の値を調べる
     * 
     */
    public int isVolumeDataLDEV(int ldkc, int cu, int ldev){
        int ret = 1;
        
        RJiLDEVInfoDetail3 detail = rmcpData.getLDEVInfoDetailData(ldkc, cu, ldev);
        if(detail!=null){
            // Same code scheme as isVolumeData, but the address is given directly, so a null
            // detail is the only way to get 1.
            if(rmcpData.isAvailableVolForTCMF(detail)){
                if (isTargetVolume(ldkc, cu, ldev)) {
                    ret = 0;
                    RJCom.putLog(rmcpData.getRmcpGuide().getTRCKey(),
                        "isVolumeDataLDEV()", 
                        "LDKC="+ldkc+",CU="+cu+",LDEV="+ldev, 0);
                }else{
                    ret = 3;
                }
            }else{
                ret = 2;
            }
        }
        return ret;
    }

    /**
     * <br>[機能]ＵＩ状態補完するデータを設定する
     * 
     */
    public void setUsageState(RJDataRmcpUsageState usage){
        // Supplies the monitoring info that isTargetVolume casts to MonMonitoringInfoLDKC; until
        // this is called, usageState is null and isTargetVolume throws a NullPointerException.
        usageState = usage;
    }
    
    /**
     * <br>[機能]指定のｃｕがモニタ対象ＣＵであるかを調べる
     *    @param ldkc   LDKC
     *    @param cu     CUNO
     *    @param ldev   LDEVNO
     * @return  true:モニタ対象、false：対象外
     */
    public boolean isTargetVolume(int ldkc, int cu, int ldev){
        boolean ret = false;
            MonMonitoringInfoLDKC  monInfo = (MonMonitoringInfoLDKC)usageState.getMonInfo();
            Robj_interface_MonMonitoringCU[] monitCU = monInfo.getTargetCU();
            if(monitCU!=null){
                for(int i=0;i<monitCU.length;i++){
                    // Only LDKC and CU are compared, so every LDEV in a flagged CU counts as a
                    // target; the ldev argument is not used in the match.
                    if( monitCU[i].getSLDKC()==ldkc &&
                        monitCU[i].getSCU()==cu && 
                        monitCU[i].isTarget()){
                        ret = true;
                        break;
                    }
                }
            }else{
                // A null target-CU list is logged to both the console and the trace, and the
                // result stays false.
                System.out.println(rmcpData.getRmcpGuide().getTRCKey()+"isTargetVolume() monitCU=null");
                RJCom.putLog(rmcpData.getRmcpGuide().getTRCKey(),
                    "isTargetVolume()", 
                    "monitCU=null", 0);
            }
        return ret;
    }
}
