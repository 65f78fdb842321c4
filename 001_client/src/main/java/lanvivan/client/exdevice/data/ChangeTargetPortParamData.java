package lanvivan.client.exdevice.data;

import lanvivan.serverux.dataimpl.EXDSetData;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;

/**
 * Pending change to a fibre target port's I/O TOV, queue depth and path watch, with a backup kept
 * for rollback.
 */
public class ChangeTargetPortParamData extends PresetData {
    public final static int OP_CHG_TPRM = 1;

    /**
     * Ranges and defaults of I/O TOV, Q DEPTH and path watch
     */
    public final static int QDEPTH_MIN    =    2;
    public final static int QDEPTH_MAX    =    128;
    public final static int QDEPTH_DEFAULT    =    8;
    public final static int IOTOV_MIN    =    5;
    public final static int IOTOV_MAX    =    240;
    public final static int IOTOV_DEFAULT    =    15;
    public final static int PBW_MIN    =    5;
    public final static int PBW_MAX    =    180;
    public final static int PBW_DEFAULT    =    10;

    /**
     * Target port data
     */
    private TargetPortInfo mTargetPortInfo = null;
    /**
     * Operation code
     */
    private int mOperation;
    /**
     * Target port state before the change
     */
    private EXDTargetPort mBackupTargetPort = null;

    /**
     * @param port target port to change
     * @param operation operation code
     */
    ChangeTargetPortParamData(TargetPortInfo_Fibre port, int operation) {
        mTargetPortInfo = port;
        mOperation = operation;

        // The port must hold an EXDTargetPort_Fiber, or this cast throws. The port then edits the
        // clone, and the original is kept as the backup.
        EXDTargetPort_Fiber target = (EXDTargetPort_Fiber)port.getEXDTargetPort();
        EXDTargetPort_Fiber clone = new EXDTargetPort_Fiber(target);
        mBackupTargetPort = target;

        port.setEXDTargetPortInfo(clone);
    }

    /**
     * @return Object
     */
    Object getApplyData() {
        return mTargetPortInfo.getEXDTargetPort();
    }

    /**
     * @param target Object
     * @return int
     */
    protected int setApplyResult(Object target) {
        int retVal = ((EXDSetData)target).getResult();
        if (retVal == 0) {
            setModify(false);
        }
        return retVal;
    }

    void enterPreset() {
        setModify(true);
    }

    /**
     * Restores the backed-up target port.
     */
    void removePreset() {
        // This cast throws if the port is not a ModifyTaker, although setModify checks for one.
        if(((ModifyTaker)mTargetPortInfo).isModify() == true){
            if( mTargetPortInfo instanceof TargetPortInfo_Fibre){
                ((TargetPortInfo_Fibre)mTargetPortInfo)
                    .setEXDTargetPortInfo((EXDTargetPort_Fiber)mBackupTargetPort);
            }
            setModify(false);
        }
    }

    /**
     * Compares by target port id.
     * @param o Object
     * @return int
     */
    public int compareTo(Object o) {
        // Equal ids compare as 0, which equals() relies on. Objects of other types throw
        // ClassCastException.
        int comp=~0, myid=mTargetPortInfo.getId();
        if(o instanceof ChangeTargetPortParamData){
            comp = ((ChangeTargetPortParamData)o)
                .getTargetPortInfo().getId();
        }else if(o instanceof EXDTargetPort){
            comp = ((EXDTargetPort)o).getId();
        }else{
            throw (new ClassCastException());
        }

        return myid - comp;
    }

    /**
     * @param o Object
     * @return boolean
     */
    public boolean equals(Object o) {
        return compareTo(o)==0;
    }

    /**
     * @return int
     */
    public int hashCode() {
        return mTargetPortInfo.getId();
    }

    /**
     * @return String
     */
    public String toString() {
        return mTargetPortInfo.toString();
    }

    private void setModify(boolean modify) {
        if(mTargetPortInfo instanceof ModifyTaker){
            ((ModifyTaker)mTargetPortInfo).setModify(modify);
        }
        // Mark the owning product as well
        int uniq = mTargetPortInfo.referSubsystemId();
        // Throws NullPointerException if no product is registered for this subsystem id.
        ProductInfo productInfo = ProductManager.getInstance().getProductInfo(uniq);
        productInfo.setModify(modify);

    }

    public TargetPortInfo getTargetPortInfo(){
        return mTargetPortInfo;
    }
    /** Whether the parameters of all ports can be changed
     * @param port TargetPortInfo array
     * @return boolean
     */
    public static boolean canChangeParam(TargetPortInfo[] port){
        boolean canChange = true;
        // ANDs the results for every port; an empty array gives true.
        for(int i=0; i<port.length; i++){
            canChange &= ChangeTargetPortParamData.canChangeParam(port[i]);
        }
        return canChange;
    }
    /** Whether the parameters of the port can be changed
     * @param port TargetPortInfo
     * @return boolean
     */
    public static boolean canChangeParam(TargetPortInfo port){
        boolean canChange = true;
        // Every port is currently reported changeable.
        return canChange;
    }
    /**
     * Sets QDepth, IOTOV and PathWatch on the ports whose values differ.
     * @param target TargetPortInfo_Fibre array
     * @param IOTOV int
     * @param qDepth int
     * @param pathWatch int
     */
    public static void changeParam(TargetPortInfo_Fibre[] target, int IOTOV,int qDepth, int pathWatch){
        PresetManager manager = PresetManager.getInstance();
        for (int index = 0; index < target.length; index++) {
            // Ports that already hold all three values are skipped, so no preset is created for
            // them.
            if (target[index].getIoTov() != IOTOV
                || target[index].getQDepth() != qDepth
                || target[index].getPathWatch() != pathWatch) {
                // A port already under a preset is edited in place, so a second backup never
                // overwrites the first one.
                if (target[index].isModify()) {
                    target[index].setPhysicalPathParam(IOTOV, qDepth, pathWatch);
                }
                else {
                    ChangeTargetPortParamData preset =
                        new ChangeTargetPortParamData(target[index], OP_CHG_TPRM);
                    // Values change only if the manager accepts the preset.
                    if (manager.add(preset, preset.mOperation)) {
                        target[index].setPhysicalPathParam(IOTOV, qDepth, pathWatch);
                    }
                }
            }
        }
    }
    /**
     * Bounds are inclusive, e.g. 2 and 128 both pass.
     */
    public static boolean chkQDepth(int val){
        boolean ret = false;
        if( QDEPTH_MIN <= val && val <=QDEPTH_MAX ) ret = true;
        return ret;
    }
    public static boolean chkIoTov(int val){
        boolean ret = false;
        if( IOTOV_MIN <= val && val <= IOTOV_MAX ) ret = true;
        return ret;
    }
    public static boolean chkPathWatch(int val){
        boolean ret = false;
        if( PBW_MIN <= val && val <= PBW_MAX ) ret = true;
        return ret;
    }

}
