/*
 * Wraps one AddVolumeData record as a VPG tree element. Settings from the VPG panel are written
 * into that record in a fixed order, and the element's name and icon are then derived from it.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.data.AddVolumeData;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.VpgManager;

/**
 * Volume定義要素クラス。<br>
 * <br>
 */
public class AddVolumeConfigElement extends VPGElement {

    /**
     * Transient, so Java serialization of the element does not carry the volume data.
     */
    private transient AddVolumeData configData;

    /**
     * コンストラクタ
     *
     * @param configData - Volume情報
     */
    public AddVolumeConfigElement(AddVolumeData configData) {
        super(configData.getExternalVolumeInfo());
        this.configData = configData;
    }

    /**
     * Volume情報を取得する。
     *
     * @return   Volume情報
     */
    public AddVolumeData getConfigData() {
        return configData;
    }

    /*
     * VPG設定を行う。
     */
    public void setVPGSettingValues(VPGSettingPanel.SettingValues values)
            throws EXDException {
        // ExG
        int exg = values.getExG() + VpgManager.EXG_OFFSET;
        // A rejected ExG value throws before any other setting is written, so the record is left
        // partly updated at most up to the ExG step.
        if (! configData.setExg(exg)) {
            // エラー
            throw new EXDException(
                    610,
                    69011);
        }

        // エミュレーションタイプ
        EmulationTypeInfo etype = values.getEmulationType();
        configData.setEmulationType(etype);

        // 最大LDEV数
        int ldevCount = values.getLDEVCount();
        configData.setMaxLdevCount(ldevCount);

        // キャッシュモード
        boolean cacheMode = values.isEnabledCacheMode();
        configData.setCacheMode(cacheMode);

        // 流入制限
        boolean reserve = values.isEnabledInflowControl();
        configData.setInflowControl(reserve);

        // CLPR設定
        int clprNo = values.getCLPR();
        configData.setClpr(clprNo);

        // 要素に反映
        setName(configureName());

        // LDEV情報更新
        configData.getLdevInfo();
    }

    /*
     * アイコンを取得。
     */
    public Icon toCharacteristicIcon() {
        return ElementUtilities.toCharacteristicIcon(getConfigData());
    }

    public Icon getIcon(boolean realized) {
        // The realized flag is ignored, and the icon always comes from the current volume data.
        return toCharacteristicIcon();
    }


    /*
     * LDEV数を取得する。
     */
    public int getNumberOfLDEVs() {
        return getConfigData().getNumOfLdev();
    }

    /*
     * 変更フラグを取得する。
     */
    protected boolean isModify() {
        // Always reports no modification.
        return false;
    }

}
