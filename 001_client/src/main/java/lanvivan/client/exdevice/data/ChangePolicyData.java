/*
 * Holds a pending change to one external-device policy as a preset entry. The constructor backs up
 * the PolicyInfo's current EXDPolicy and installs a new one built from it. The static setters then
 * write into that working object, while the backup stays as it was. getApplyData wraps the working
 * policy in an EXDsetPolicy, and setApplyResult clears the modified flag on result 0. removePreset
 * reinstalls the backup only while the flag is still set. Each setter calls setPreset and changes
 * the policy only when it returns true.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDPolicy;
import lanvivan.serverux.dataimpl.EXDsetPolicy;

public class ChangePolicyData extends PresetData{
    public final static int OP_CHG_POLICY = 1;

    private PolicyInfo mPolicyInfo = null;
    /**
     * The object that was on the PolicyInfo before this preset existed; removePreset puts it back.
     */
    private EXDPolicy mBackup = null;

    ChangePolicyData(PolicyInfo info){
        mPolicyInfo = info;
        mBackup = mPolicyInfo.getEXDPolicy();
        // Later setters read getEXDPolicy() again, so they change this new object and leave
        // mBackup as it was.
        mPolicyInfo.setEXDPolicy(new EXDPolicy(mBackup));
    }

    public PolicyInfo getPolicyInfo() {
        return mPolicyInfo;
    }

    Object getApplyData(){
        EXDPolicy exdPolicy = mPolicyInfo.getEXDPolicy();
        return new EXDsetPolicy(exdPolicy);
    }

    protected int setApplyResult(Object result){
        // The result must be an EXDsetPolicy, or the cast fails. A nonzero code leaves the
        // modified flag set, so removePreset can still restore the backup.
        int retValue = ((EXDsetPolicy)result).getResult();
        if (retValue == 0) {
            mPolicyInfo.setModify(false);
        }

        return retValue;
    }

    void enterPreset() {
        mPolicyInfo.setModify(true);
    }
    void removePreset() {
        // After a successful apply the flag is already clear, so the applied policy stays in
        // place.
        if (mPolicyInfo.isModify()) {
            mPolicyInfo.setModify(false);
            mPolicyInfo.setEXDPolicy(mBackup);
        }
    }

    /**
     * Accepts either a raw EXDPolicy or another ChangePolicyData. Any other type fails the cast
     * with ClassCastException.
     */
    public int compareTo(Object o) {
        if(o instanceof EXDPolicy){
            return mPolicyInfo
                .compareTo((EXDPolicy)o);
        }
        return mPolicyInfo.compareTo(((ChangePolicyData)o).mPolicyInfo);
    }

    public boolean equals(Object o) {
        if(o instanceof EXDPolicy){
            // A raw EXDPolicy matches when its policy ID equals this PolicyInfo's id; other fields
            // are ignored.
            return mPolicyInfo.getId() == ((EXDPolicy)o).getPolicyID();
        }
        else if(o instanceof ChangePolicyData){
            return mPolicyInfo
                .equals(((ChangePolicyData)o).mPolicyInfo);
        }
        return false;
    }

    public String toString() {
        return mPolicyInfo.toString();
    }

    /**
     *
     * @param policyInfo PolicyInfo
     * @param operationId int
     * @return boolean
     */
    static boolean setPreset(PolicyInfo policyInfo, int operationId) {
        boolean isSetting = true;

        if (isSetting == false) {
            ChangePolicyData target =
                new ChangePolicyData(policyInfo);
            isSetting = PresetManager.getInstance().add(target, operationId);
        }

        return isSetting;
    }

    /**
     * Sets the nickname.
     * @param policyInfo PolicyInfo
     * @param name String
     * @return boolean
     */
    public static boolean setName(PolicyInfo policyInfo, String name) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            // Writes the nickname into whichever EXDPolicy is currently on the PolicyInfo.
            EXDPolicy policy = policyInfo.getEXDPolicy();
            policy.setNickname(name);
        }
        return success;
    }

    /**
     * Sets the emulation type.
     * @param policyInfo PolicyInfo
     * @param emulationTypeInfo EmulationTypeInfo
     * @return boolean
     */
    public static boolean setEmulationType(PolicyInfo policyInfo, EmulationTypeInfo emulationTypeInfo) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            // The emulation type is stored on the PolicyInfo itself, not on its EXDPolicy.
            policyInfo.setEmulationTypeInfo(emulationTypeInfo);
        }
        return success;
    }

    /**
     * Sets the LDEV mapping interval.
     * @param policyInfo PolicyInfo
     * @param interval int
     * @return boolean
     */
    public static boolean setLdevMappingInterval(PolicyInfo policyInfo, int interval) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            policy.setLdevMappingInterval(interval);
        }
        return success;
    }

    /**
     * Sets the number of LDEVs in a parity group.
     * @param policyInfo PolicyInfo
     * @param maxdivide int
     * @return boolean
     */
    public static boolean setLdevMaxDivide(PolicyInfo policyInfo, int maxdivide) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            policy.setNumOfLdevInPG(maxdivide);
        }
        return success;
    }

    /**
     * Sets the LDEV size.
     * @param policyInfo PolicyInfo
     * @param ldevSize BigInteger
     * @return boolean
     */
    public static boolean setLdevSize(PolicyInfo policyInfo, BigInteger ldevSize) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            // BigInteger.longValue keeps only the low 64 bits, so a size beyond the long range
            // changes value.
            policy.setLdevSize(ldevSize.longValue());
        }
        return success;
    }

    /**
     * Sets the first LDEV to map.
     * @param policyInfo PolicyInfo
     * @param ldev Robj_interface_RJiLDEVIndex
     * @return boolean
     */
    public static boolean setMappingStartLdev(PolicyInfo policyInfo, Robj_interface_RJiLDEVIndex ldev) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            policy.setMappingStartLdev(ldev);
        }
        return success;
    }

    public static boolean setClpr(PolicyInfo policyInfo, int clpr) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            // Narrowing to short wraps values outside -32768..32767.
            policy.setCLPR((short)clpr);

            LprManager lMgr = LprManager.getInstance();
            // The SLPR is looked up from LprManager for the same CLPR, so both fields change
            // together.
            int slpr = lMgr.getSlpr(clpr);
            policy.setSLPR((short)slpr);
        }

        return success;
    }

    public static boolean setAutoDiscovery(PolicyInfo policyInfo, boolean isAutoDiscovery) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            // Like the other boolean setters, this writes a single flag into the current EXDPolicy
            // only after setPreset succeeds.
            policy.setAutoDiscovery(isAutoDiscovery);
        }
        return success;
    }
    public static boolean setCacheMode(PolicyInfo policyInfo, boolean isCache) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            policy.setCacheMode(isCache);
        }
        return success;
    }
    public static boolean setInflowControl(PolicyInfo policyInfo, boolean isInflow) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            policy.setInflowControl(isInflow);
        }
        return success;
    }
    public static boolean setSlprLimited(PolicyInfo policyInfo, boolean isLimited) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            // Sets only the SLPR limit flag; the SLPR value itself is left as setClpr last set it.
            policy.setSlprLimited(isLimited);
        }
        return success;
    }
    public static boolean setExceptOpenV(PolicyInfo policyInfo, boolean exceptOpenV) {
        boolean success = setPreset(policyInfo, OP_CHG_POLICY);
        if(success == true){
            EXDPolicy policy = policyInfo.getEXDPolicy();
            // The last setter follows the same pattern and leaves the other policy fields
            // unchanged.
            policy.setExceptOpenV(exceptOpenV);
        }
        return success;
    }
}
