/*
 * Extends the pair data with option, attribute and code fields, all starting at -1, and turns a
 * pair into table cells. The copy constructor lifts an existing RJOMrcfPairData into this type,
 * and the split dialogs then set iCpPace and iOpt on the copy. getPresetTblRow and
 * getMfPresetTblRow read names and volume strings back through RJOMrcfGetData. Both fill most
 * columns with NO_DATA when the preset kind is 5. getSetTblRow and getMfSetTblRow reuse the
 * superclass rows and tag one cell with an Integer 1.
 */
package lanvivan.client.mrcf;

import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJOMrcfPairInf extends RJOMrcfPairData
    implements RJMrcfMacro {
    /**
     * -1 means unset. makeSetClass fills iOpt from the chosen split type, and an iCode of -1, 0 or
     * -2 shows as NO_DATA in the preset rows.
     */
    public int iOpt = -1;
    public int iAtrb = -1;
    public int iCode = -1;

    public RJOMrcfPairInf() {
    }

    /**
     * Copies field by field from cls, so any object-typed fields, such as the lists and detail
     * fields, end up shared with cls rather than cloned. iOpt, iAtrb and iCode keep -1, and
     * iCpPace is not copied, so callers set it afterwards.
     */
    public RJOMrcfPairInf(RJOMrcfPairData cls) {

        this.alCapaLuse = cls.alCapaLuse;
        this.alLbaLuse = cls.alLbaLuse;
        this.iCapa = cls.iCapa;
        this.iChgFlg = cls.iChgFlg;
        this.iEmul = cls.iEmul;
        this.iMu = cls.iMu;
        this.ipClpr = cls.ipClpr;
        this.ipCu = cls.ipCu;
        this.ipGrp = cls.ipGrp;
        this.ipLdev = cls.ipLdev;
        this.ipLun = cls.ipLun;
        this.ipPort = cls.ipPort;
        this.isClpr = cls.isClpr;
        this.isCu = cls.isCu;
        this.isGrp = cls.isGrp;
        this.isLdev = cls.isLdev;
        this.isLun = cls.isLun;
        this.isPort = cls.isPort;
        this.iVolAtrb = cls.iVolAtrb;
        this.iVolLuse = cls.iVolLuse;
        this.lLba = cls.lLba;
        this.spLdkc = cls.spLdkc;
        this.spSlpr = cls.spSlpr;
        this.ssLdkc = cls.ssLdkc;
        this.ssSlpr = cls.ssSlpr;
        this.bQs = cls.bQs;
        this.lUsedPool = cls.lUsedPool;
        this.lUsedPool_Svol = cls.lUsedPool_Svol;
        this.iPoolId = cls.iPoolId;

        this.pvolDtl = cls.pvolDtl;
        this.svolDtl = cls.svolDtl;
        this.sNodePos = cls.sNodePos;
        this.iPairNum = cls.iPairNum;
        this.iPairStat = cls.iPairStat;
        this.sVolFlg = cls.sVolFlg;
        this.sStatOpt = cls.sStatOpt;
        this.iCtg = cls.iCtg;
    }

    /**
     * Builds the 7-cell preset row. Cell 0 holds the volume text from makeVolString with 128 and
     * carries this object, so the row can be mapped back to its pair. Cell 4 holds the primary
     * CLPR name and cell 6 the code. Cells 1, 2, 3 and 5 depend on the preset kind.
     */
    public RJRCCellDatExt[] getPresetTblRow(RJOMrcfGetData dataCtrl) {
        int rowCnt = 7;
        RJRCCellDatExt[] preCell = new RJRCCellDatExt[rowCnt];
        String temp;

        temp = dataCtrl.makeVolString(this, 128);
        preCell[0] = new RJRCCellDatExt(temp,
                                        0,
                                        0);
        preCell[0].setObject(this);
        temp = dataCtrl.getClprName(this.ipClpr);
        preCell[4] = new RJRCCellDatExt(temp,
                                        0,
                                        16);

        StringBuffer strb = new StringBuffer();
        // Only a real code is shown: iCode 5 yields MSG_FUNC_SRV followed by " 5", while 0, -1 and
        // -2 yield NO_DATA.
        if (0 != this.iCode && -1 != this.iCode && -2 != this.iCode) {
            strb.append(dataCtrl.MSG_FUNC_SRV);
            strb.append(" ");
            strb.append(this.iCode);
        } else {
            strb.append(dataCtrl.NO_DATA);
        }

        preCell[6] = new RJRCCellDatExt(strb.toString(),
                                        0,
                                        16);

        // For preset kind 5, the MU, second volume string, copy pace and secondary CLPR columns
        // all show NO_DATA instead.
        if (dataCtrl.getPresetKind() != 5) {
            temp = dataCtrl.makeVolString(this, 64);
            preCell[2] = new RJRCCellDatExt(temp,
                                            0,
                                            16);
            temp = RJComUty.itoa(this.iMu, 1);
            preCell[1] = new RJRCCellDatExt(temp,
                                            0,
                                            16);
            // The MU cell keeps the integer iMu as its sort value next to the text made by itoa.
            preCell[1].setSortAttr(2);
            preCell[1].setSortValue(this.iMu);

            String cpPaceStr = null;
            // Copy pace shows only when isCopyPaceValid accepts the current preset kind; otherwise
            // the column reads NO_DATA.
            if (dataCtrl.isCopyPaceValid(dataCtrl.getPresetKind())) {
                cpPaceStr = dataCtrl.getCopyPaceName(this.iCpPace);
            } else {
                cpPaceStr = dataCtrl.NO_DATA; //"-";
            }
            preCell[3] = new RJRCCellDatExt(cpPaceStr,
                                            0,
                                            16);
            temp = dataCtrl.getClprName(this.isClpr);
            preCell[5] = new RJRCCellDatExt(temp,
                                            0,
                                            16);
        }
        else {
            preCell[2] = new RJRCCellDatExt(dataCtrl.NO_DATA,
                                            0,
                                            16);
            preCell[1] = new RJRCCellDatExt(dataCtrl.NO_DATA,
                                            0,
                                            16);
            preCell[3] = new RJRCCellDatExt(dataCtrl.NO_DATA,
                                            0,
                                            16);
            preCell[5] = new RJRCCellDatExt(dataCtrl.NO_DATA,
                                            0,
                                            16);
        }
        return preCell;
    }

    /**
     * Same row as getPresetTblRow without the MU column, so six cells: volume text 0, second
     * volume string 1, copy pace 2, primary CLPR 3, secondary CLPR 4 and code 5. Preset kind 5
     * fills cells 1, 2 and 4 with NO_DATA.
     */
    public RJRCCellDatExt[] getMfPresetTblRow(RJOMrcfGetData dataCtrl) {
        int rowCnt = 6;
        RJRCCellDatExt[] preCell = new RJRCCellDatExt[rowCnt];
        String temp;

        temp = dataCtrl.makeVolString(this, 128);
        preCell[0] = new RJRCCellDatExt(temp,
                                        0,
                                        0);
        preCell[0].setObject(this);
        temp = dataCtrl.getClprName(this.ipClpr);
        preCell[3] = new RJRCCellDatExt(temp,
                                        0,
                                        16);

        StringBuffer strb = new StringBuffer();
        if (0 != this.iCode && -1 != this.iCode && -2 != this.iCode) {
            strb.append(dataCtrl.MSG_FUNC_SRV);
            strb.append(" ");
            strb.append(this.iCode);
        } else {
            strb.append(dataCtrl.NO_DATA);
        }

        preCell[5] = new RJRCCellDatExt(strb.toString(),
                                        0,
                                        16);

        if (dataCtrl.getPresetKind() != 5) {
            temp = dataCtrl.makeVolString(this, 64);
            preCell[1] = new RJRCCellDatExt(temp,
                                            0,
                                            16);

            String cpPaceStr = null;
            if (dataCtrl.isCopyPaceValid(dataCtrl.getPresetKind())) {
                cpPaceStr = dataCtrl.getCopyPaceName(this.iCpPace);
            } else {
                cpPaceStr = dataCtrl.NO_DATA; //"-";
            }
            preCell[2] = new RJRCCellDatExt(cpPaceStr,
                                            0,
                                            16);
            temp = dataCtrl.getClprName(this.isClpr);
            preCell[4] = new RJRCCellDatExt(temp,
                                            0,
                                            16);
        }
        else {
            preCell[1] = new RJRCCellDatExt(dataCtrl.NO_DATA,
                                            0,
                                            16);
            preCell[2] = new RJRCCellDatExt(dataCtrl.NO_DATA,
                                            0,
                                            16);
            preCell[4] = new RJRCCellDatExt(dataCtrl.NO_DATA,
                                            0,
                                            16);
        }
        return preCell;
    }

    /**
     * Takes the row built by the superclass and attaches an Integer 1 to cell 2. The Mf variant
     * below does the same on cell 1.
     */
    RJRCCellDatExt[] getSetTblRow(RJOMrcfGetData dataCtrl) {
        RJRCCellDatExt[] strcell = super.getSetTblRow(dataCtrl);
        strcell[2].setObject(new Integer(1));
        return strcell;
    }

    RJRCCellDatExt[] getMfSetTblRow(RJOMrcfGetData dataCtrl) {
        RJRCCellDatExt[] strcell = super.getMfSetTblRow(dataCtrl);
        strcell[1].setObject(new Integer(1));
        return strcell;
    }
}
