/*
 * Holds a model ID, a serial-number string and a logical DKC number as one key, and compares it
 * with loose values or with another instance. Every comparison needs all three parts to match.
 * Each one catches any exception, prints its stack trace and answers false instead.
 */
package lanvivan.client.hur;

public class RJHurMODELandSN {
    private String SN;
    private int modelID;
    private int logicalDKC;

    /**
     * Package-private, so only code in this package can create keys; the values are stored as
     * given, without checks.
     */
    RJHurMODELandSN(int modelID, String SN, int ldkc) {
        super();
        this.modelID = modelID;
        this.SN = SN;
        this.logicalDKC = ldkc;
    }

    public boolean isSameAs(int modelID, String SN, int ldkc) {
        boolean bRet = false;
        try {
            //同じかどうかの確認
            if((modelID == this.modelID) &&
               ((SN.compareTo(this.SN)) == 0) && (ldkc == this.logicalDKC)) {
                bRet = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    //上のメソッドのＳＮをint型に置き換えたメソッド
    public boolean isSameAs(int modelID, int SN, int ldkc) {
        boolean bRet = false;
        try {
            //同じかどうかの確認
            int localSN = Integer.parseInt(this.SN);
            if((modelID == this.modelID) && (SN == localSN) && (ldkc == this.logicalDKC)) {
                bRet = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    public boolean isSameAs(RJHurMODELandSN other) {
        boolean bRet = false;
        try {
            //同じかどうかの確認
            int modelID = other.getModelID();
            String SN = other.getSN();
            int ldkc = other.getLdkc();
            if((modelID == this.modelID) && ((SN.compareTo(this.SN)) == 0) && (ldkc == this.logicalDKC)) {
                bRet = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    public int getModelID() {
        return this.modelID;
    }

    public String getSN() {
        return this.SN;
    }

    public int getLdkc() {
        return this.logicalDKC;
    }
}
