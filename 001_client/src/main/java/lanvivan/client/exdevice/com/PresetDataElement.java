/*
 * Contract for a table row object that hands back its backing PresetData.
 */
package lanvivan.client.exdevice.com;

import lanvivan.client.exdevice.data.PresetData;

/**
 * テーブルに対して1レコードの表現を行う
 * 
 * <code>RJcElement</code>の構成要素の意味合いを持つクラス。
 *
 */
public interface PresetDataElement {

    public PresetData getPresetData();


}
