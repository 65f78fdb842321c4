/*
 * Holds the settings of one external volume add policy: emulation type, CLPR number, cache mode,
 * inflow control, OPEN-V exclusion, LDEV count and auto discovery. An element built from a
 * registered PolicyInfo copies that policy's values, and each later setter call also writes into
 * the policy through ChangePolicyData. An element built without a policy keeps its values only in
 * its own fields and is not read-only. toProperties and readProperties move the settings to and
 * from export files, and clone copies only the values, so a copy never writes back into a
 * registered policy.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.Properties;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.ChangePolicyData;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.EmulationTypeManager;
import lanvivan.client.exdevice.data.LprManager;
import lanvivan.client.exdevice.data.PolicyInfo;

/**
 * ＜概　要＞<br>
 * <br>
 * このクラスは、外部ボリューム追加ポリシー1つ分の要素クラスです。<br>
 * 登録済みのポリシー(PolicyInfo)を持つ要素への設定は、そのポリシーにも反映します。<br>
 */
public class AddLUPolicyElement extends AbstractElement implements Cloneable {

    /** Keys of an exported policy file (.avp). */
    private static final String KEY_NICK_NAME = "NickName";
    private static final String KEY_EMULATION_ID = "EmulationID";
    private static final String KEY_CLPR = "CLPR";
    private static final String KEY_CACHE_MODE = "CacheMode";
    private static final String KEY_INFLOW_CONTROL = "InflowControl";
    private static final String KEY_EXCEPT_OPENV = "ExceptOpenV";
    private static final String KEY_NUM_OF_LDEV_IN_PG = "NumOfLdevInPG";
    private static final String KEY_AUTO_DISCOVERY = "AutoDiscovery";

    /**
     * transient, so Java serialization leaves the registered policy out. A null value means no
     * policy backs this element: every setter then changes only the local field, and isReadOnly
     * returns false.
     */
    private transient PolicyInfo policyInfo = null;

    private EmulationTypeInfo emulationType = null;
    private int clprNumber = 0;
    private boolean cacheMode = false;
    private boolean inflowControl = false;
    private boolean exceptOpenV = false;
    private int ldevCount = 0;
    private boolean autoDiscovery = false;
    /**
     * protected so that TempPolicyElement can set it; every other element keeps -1, which getExG
     * returns.
     */
    protected int exg = -1;

    /**
     * 登録済みポリシーの要素を生成する。
     *
     * @param info - ポリシー情報
     */
    public AddLUPolicyElement(PolicyInfo info) {
        // info must not be null, because its name is read first. Every setting is copied from it,
        // so the getters return the registered values until a setter changes them.
        super(info.getName());
        this.policyInfo = info;
        this.emulationType = info.getEmulationTypeInfo();
        this.clprNumber = info.getClpr();
        this.cacheMode = info.isEnableCacheMode();
        this.inflowControl = info.isEnableInflowControl();
        this.exceptOpenV = info.isEnableExceptOpenV();
        this.ldevCount = info.getLdevMaxDivide();
        this.autoDiscovery = info.isEnableAutoDiscovery();
    }

    /**
     * ポリシー情報を持たない要素を生成する。
     */
    protected AddLUPolicyElement() {
        // policyInfo stays null here, so the setters never reach a registered policy; clone,
        // readProperties and TempPolicyElement all build elements this way.
        super();
    }

    public PolicyInfo getPolicyInfo() {
        return policyInfo;
    }

    public boolean hasDisplayLimitation() {
        return false;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public void createChildElements(DetailType type) {
    }

    /**
     * 登録済みのポリシーは名前の変更・削除ができない。
     */
    public boolean isReadOnly() {
        return policyInfo != null;
    }

    public EmulationTypeInfo getEmulationType() {
        return emulationType;
    }

    public void setEmulationType(EmulationTypeInfo emulationType) {
        this.emulationType = emulationType;
        // A null emulation type is stored locally but is not written to the registered policy,
        // which keeps its previous type.
        if (policyInfo != null && emulationType != null) {
            ChangePolicyData.setEmulationType(policyInfo, emulationType);
        }
    }

    public int getCLPRNumber() {
        return clprNumber;
    }

    public void setCLPRNumber(int clprNumber) {
        this.clprNumber = clprNumber;
        if (policyInfo != null) {
            ChangePolicyData.setClpr(policyInfo, clprNumber);
        }
    }

    public int getSLPRNumber() {
        // Not stored: LprManager derives it from the current CLPR number on each call, so it
        // follows setCLPRNumber at once.
        return LprManager.getInstance().getSlpr(clprNumber);
    }

    public boolean isEnableCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(boolean cacheMode) {
        this.cacheMode = cacheMode;
        if (policyInfo != null) {
            ChangePolicyData.setCacheMode(policyInfo, cacheMode);
        }
    }

    public boolean isEnableInflowControl() {
        return inflowControl;
    }

    public void setInflowControl(boolean inflowControl) {
        this.inflowControl = inflowControl;
        if (policyInfo != null) {
            ChangePolicyData.setInflowControl(policyInfo, inflowControl);
        }
    }

    public boolean isEnableExceptOpenV() {
        return exceptOpenV;
    }

    public void setExceptOPENV(boolean exceptOpenV) {
        this.exceptOpenV = exceptOpenV;
        if (policyInfo != null) {
            ChangePolicyData.setExceptOpenV(policyInfo, exceptOpenV);
        }
    }

    public int getLDEVCount() {
        return ldevCount;
    }

    public void setLDEVCount(int ldevCount) {
        this.ldevCount = ldevCount;
        if (policyInfo != null) {
            ChangePolicyData.setLdevMaxDivide(policyInfo, ldevCount);
        }
    }

    public boolean isEnableAutoDiscovery() {
        return autoDiscovery;
    }

    public void setAutoDiscovery(boolean autoDiscovery) {
        this.autoDiscovery = autoDiscovery;
        if (policyInfo != null) {
            ChangePolicyData.setAutoDiscovery(policyInfo, autoDiscovery);
        }
    }

    /**
     * 外部グループ番号。ポリシーは持たないので -1 です。
     */
    public int getExG() {
        return exg;
    }

    /**
     * 設定値だけを複製する(ポリシー情報は持たない)。
     */
    public Object clone() {
        // The copy has no policyInfo, so it is editable and its setters stay local. exg is not
        // copied and stays -1; even a TempPolicyElement clones to a plain AddLUPolicyElement.
        AddLUPolicyElement copy = new AddLUPolicyElement();
        copy.setName(getName());
        copy.emulationType = emulationType;
        copy.clprNumber = clprNumber;
        copy.cacheMode = cacheMode;
        copy.inflowControl = inflowControl;
        copy.exceptOpenV = exceptOpenV;
        copy.ldevCount = ldevCount;
        copy.autoDiscovery = autoDiscovery;
        return copy;
    }

    public Properties toProperties() {
        Properties properties = new Properties();
        // String.valueOf writes the text "null" when the element has no name.
        properties.setProperty(KEY_NICK_NAME, String.valueOf(getName()));
        // EmulationID is omitted when no type is set, and readProperties then leaves emulationType
        // null.
        if (emulationType != null) {
            properties.setProperty(KEY_EMULATION_ID, String.valueOf(emulationType.getEmulationId()));
        }
        properties.setProperty(KEY_CLPR, String.valueOf(clprNumber));
        properties.setProperty(KEY_CACHE_MODE, String.valueOf(cacheMode));
        properties.setProperty(KEY_INFLOW_CONTROL, String.valueOf(inflowControl));
        properties.setProperty(KEY_EXCEPT_OPENV, String.valueOf(exceptOpenV));
        properties.setProperty(KEY_NUM_OF_LDEV_IN_PG, String.valueOf(ldevCount));
        properties.setProperty(KEY_AUTO_DISCOVERY, String.valueOf(autoDiscovery));
        return properties;
    }

    /**
     * Keys that are missing or do not parse keep the defaults of a new element.
     */
    public static AddLUPolicyElement readProperties(Properties properties) {
        AddLUPolicyElement policy = new AddLUPolicyElement();
        // A missing NickName gives an empty name rather than null.
        policy.setName(properties.getProperty(KEY_NICK_NAME, ""));
        try {
            String id = properties.getProperty(KEY_EMULATION_ID);
            if (id != null) {
                // The ID is parsed as a decimal int and resolved through EmulationTypeManager. A
                // non-numeric ID prints its stack trace and leaves emulationType null.
                policy.emulationType = EmulationTypeManager.getInstance().getEmulationTypeInfo(Integer.parseInt(id));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace(System.err);
        }
        try {
            // A missing key parses the default "0". A bad value such as "x" is caught, and
            // clprNumber keeps its 0; the same holds for the LDEV count below.
            policy.clprNumber = Integer.parseInt(properties.getProperty(KEY_CLPR, "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace(System.err);
        }
        try {
            policy.ldevCount = Integer.parseInt(properties.getProperty(KEY_NUM_OF_LDEV_IN_PG, "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace(System.err);
        }
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing or different
        // value, for example "yes", reads as false.
        policy.cacheMode = Boolean.valueOf(properties.getProperty(KEY_CACHE_MODE)).booleanValue();
        policy.inflowControl = Boolean.valueOf(properties.getProperty(KEY_INFLOW_CONTROL)).booleanValue();
        policy.exceptOpenV = Boolean.valueOf(properties.getProperty(KEY_EXCEPT_OPENV)).booleanValue();
        policy.autoDiscovery = Boolean.valueOf(properties.getProperty(KEY_AUTO_DISCOVERY)).booleanValue();
        return policy;
    }

    /**
     * ＜概　要＞<br>
     * VPG設定で一時的に入力された値を保持するポリシー要素です。<br>
     */
    public static class TempPolicyElement extends AddLUPolicyElement {

        public TempPolicyElement() {
            super();
        }

        /**
         * exg is changed only here; after this call getExG returns the value set here instead of
         * -1.
         */
        public void setExg(int exg) {
            this.exg = exg;
        }
    }
}
