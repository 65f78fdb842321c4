/*
 * Holds one DRR of the physical view: its cluster, DKA and DRR numbers, a selection flag shown as
 * an icon, and its average and maximum use rates. The DRR folder element creates one of these per
 * DRR. It then hands collectUseRate the shared use rate result and the element's position, and a
 * table model reads the flag and the rates. Both rates remain null until a collection with data
 * has been read.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

//***************************************************************
//
//  DRR用エレメントクラス
//
//***************************************************************
public class RJHihPhDrrElement extends RJHihElement implements RJHihContainSel {

    /**
     * Starts unselected. getSelection returns this very object, so setSelection affects any row
     * that holds it.
     */
    private RJHihBoolIcon selection = new RJHihBoolIcon(false);

    // 物理用情報
    private int clusterNo;
    private int dkaNo;
    private int drrNo;

    // 測定データ
    protected RJHihTimePair term = null;
    protected Integer useRateAverage = null;
    protected Integer useRateMaximum = null;

    //****************************************************************
    //
    //  コンストラクタ
    //
    //****************************************************************
    public RJHihPhDrrElement(int clusterNo, int dkaNo, int drrNo, String label, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        super(label, supplier, treePanel);

        // These numbers identify this DRR in the folder's use rate request.
        this.clusterNo = clusterNo;
        this.dkaNo     = dkaNo;
        this.drrNo     = drrNo;
    }

    //****************************************************************
    //
    //  コンストラクタ
    //
    //****************************************************************
    public RJHihPhDrrElement(String label, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        // This constructor leaves the cluster, DKA and DRR numbers at 0.
        super(label, supplier, treePanel);
    }

    //****************************************************************
    //
    //  使用率取得
    //
    //****************************************************************
    public void collectUseRate(MonitorInfoCollection data, int index) {
        // Clearing first means a null collection yields null rates instead of values left from an
        // earlier call.
        useRateAverage = null;
        useRateMaximum = null;

        if (data != null) {
            // The term is stored at collection time, but this class never reads it afterwards.
            term = supplier.getMonitoringInfo().getMonitoringTime();
            // index must equal this element's slot in the request. For example, the first child
            // reads result 0. An index past the end fails in get.
            HIHsmUseRateBase info = (HIHsmUseRateBase)data.get(index);
            // 使用率は、即値で保持する
            useRateAverage = newInteger(info.getTotalAverage());
            useRateMaximum = newInteger(info.getTotalMax());
        }
    }

    //****************************************************************
    //
    //  選択情報取得
    //
    //****************************************************************
    public RJHihBoolIcon getSelection() {
        return selection;
    }

    //****************************************************************
    //
    //  選択情報設定
    //
    //****************************************************************
    public void setSelection(boolean selection) {
        this.selection.setValue(selection);
    }

    //****************************************************************
    //
    //  クラスタ番号取得
    //
    //****************************************************************
    public int getClusterNo() {
        return clusterNo;
    }

    //****************************************************************
    //
    //  DKA番号取得
    //
    //****************************************************************
    public int getDkaNo() {
        return dkaNo;
    }

    public int getDrrNo() {
        return drrNo;
    }

    /**
     * Null when no use rate has been collected.
     */
    public Integer getRateAverage() {
        return useRateAverage;
    }

    public Integer getRateMaximum() {
        return useRateMaximum;
    }

}
