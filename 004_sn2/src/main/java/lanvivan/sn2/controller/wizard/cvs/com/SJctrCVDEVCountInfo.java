package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.data.system.SJmoCvdevInfo;

/**
 * Tracks CVDEV capacity as a max count and a used count, and converts LDEV sizes in LBAs into the
 * number of CVDEVs they take.
 */
public class SJctrCVDEVCountInfo extends SJmoCvdevInfo implements SJctrCVSMacro {

    /** LBA 3TB */
    public static final long CVDEVLBA_3TB = 0x1_8000_0000L;

    /** LBA 4TB */
    public static final long CVDEVLBA_4TB = 0x2_0000_0000L;

    /**
     * コンストラクタ
     *
     * @param cvdev CVDEVカウント情報
     */
    public SJctrCVDEVCountInfo(SJmoCvdevInfo cvdev) {

        this.setIMaxCvdevCnt(cvdev.getIMaxCvdevCnt());

        this.setIUsedCvdevCnt(cvdev.getIUsedCvdevCnt());
    }

    /**
     * 設定可能なCVDEV数
     *
     * @return 設定可能なCVDEV数
     */
    public int getIRemaningCVDEVCount() {

        // Remaining slots; negative if delCVDEV/addCVDEV has pushed the used count past the max,
        // nothing clamps it.
        int rtn = this.getIMaxCvdevCnt() - this.getIUsedCvdevCnt();

        return rtn;
    }

    /**
     * CVDEV数追加
     *
     * @param ldev LDEV詳細情報
     */
    public void addCVDEV(SJctrLDEVDetail ldev) {

        int iCVDEVCount = this.getIUsedCvdevCnt();
        // An LDEV takes its size rounded up to whole CVDEVs, so add and remove must pass the same
        // LDEV data to stay balanced.
        int lNum = this.getCVDEVMaxNum(ldev.getLTotalLBA(),
                ldev.getByVolumeType(), ldev.isBPoolType());

        iCVDEVCount += lNum;

        this.setIUsedCvdevCnt(iCVDEVCount);
    }

    /**
     * CVDEV数減算
     *
     * @param ldev LDEV詳細情報
     */
    public void delCVDEV(SJctrLDEVDetail ldev) {

        int iCVDEVCount = this.getIUsedCvdevCnt();
        int lNum = this.getCVDEVMaxNum(ldev.getLTotalLBA(),
                ldev.getByVolumeType(), ldev.isBPoolType());

        iCVDEVCount -= lNum;

        this.setIUsedCvdevCnt(iCVDEVCount);
    }

    /**
     * CVDEV最大サイズ取得
     *
     * @param byType LDEV詳細に設定されたボリュームタイプ
     */
    public long getCVDEVMaxSize(byte byType, boolean bPoolType) {

        // Volume type 4 and unlisted types give a size of 0, so the result is 0 for them.
        long rtn = this.getCVDEVMaxSizeLBA(byType, bPoolType) * this.getIRemaningCVDEVCount();

        return rtn;
    }

    /**
     * CVDEV残数取得
     *
     * @param lTotalLBA トータルLBA
     * @param iNum LDEV数
     * @param byType ボリュームタイプ
     * @return CVDEV残数
     */
    public int getRemainingNum(long lTotalLBA, int iNum, byte byType, boolean bPoolType) {

        int iCVDEVNum = this.getCVDEVMaxNum(lTotalLBA, byType, bPoolType);

        // Example: an LDEV needing 2 CVDEVs times 3 LDEVs uses 6 per set; with 20 remaining, 3
        // sets fit.
        int iUsedNum = iCVDEVNum * iNum;

        int rtn = 0;

        // Guards the division when the size type yields zero CVDEVs or iNum is zero or negative.
        if (iUsedNum > 0) {
            rtn = this.getIRemaningCVDEVCount() / iUsedNum;
        }

        return rtn;
    }

    /**
     * CVDEVMAX数取得
     *
     * @param lTotalLBA トータルLBA
     * @param byType 論理ボリュ―ムタイプ
     * @return トータルLBAに必要なCVDEV数
     */
    public int getCVDEVMaxNum(long lTotalLBA, byte byType, boolean bPoolType) {

        // A volume type with no size here leaves this 0, and such an LDEV counts as no CVDEVs.
        long CVDEVSize = this.getCVDEVMaxSizeLBA(byType, bPoolType);
        if (CVDEVSize == 0) {
            return 0;
        }

        // 端数があれば1つ多く数える
        int rtn = (int) (lTotalLBA / CVDEVSize);
        // Example: 0x2_0000_0001 LBAs at the 4TB size gives 1 plus a remainder, so 2.
        if( lTotalLBA % CVDEVSize > 0){
            rtn++;
        }

        return rtn;
    }

    /**
     * CVDEV最大サイズ取得
     *
     * @param byType
     *            LDEV詳細に設定されたボリュームタイプ
     */
    public long getCVDEVMaxSizeLBA(byte byType, boolean bPoolType) {

        long rtn = 0;
        // bPoolType does not change the result; only byType selects the size.
        switch (byType) {
        case 0:
            rtn = CVDEVLBA_3TB;
            break;
        case 1:
            rtn = CVDEVLBA_4TB;
            break;
        case 2:
            rtn = CVDEVLBA_4TB;
            break;
        case 3:
            rtn = 6442426368L;
            break;
        case 5:
            rtn = CVDEVLBA_4TB;
            break;
        default:
            break;
        }

        return rtn;
    }
}
