/*
 * Holds one LDEV row for the extended LDEV list on the physical screen. The constructors set up
 * the inherited LDEV identity and details. collectUseRate then replaces the I/O share, response
 * time and transfer amount with values from one entry of a monitoring result. The table model
 * reads these back through the getters, and the selection checkbox icon stays with the element
 * across refreshes.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihLdevElement;
import lanvivan.serverux.data.HIHsmPhysicalExdLDEVUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * 物理情報画面／拡張 LDEV 情報一覧用 LDEV 情報
 */
public class RJHihPhExLdevElement extends RJHihLdevElement implements RJHihContainSel {
    
    /**
     * Checkbox state for this row; getSelection hands out this same icon, so a value set through
     * setSelection is seen wherever the icon is shown.
     */
    private RJHihBoolIcon selection = new RJHihBoolIcon( false );
    
    private Integer occupation = null; // 占有率
    private Long response = null; // 応答時間
    private Long trans = null; // 転送量
    
    /**
     * コンストラクタ（詳細情報あり）
     */
    public RJHihPhExLdevElement( RJiLDEVInfoDetail3 detail, RJHihDataSupplier supplier, RJcTreePanel treePanel ) {
        super( detail, supplier, treePanel );
        initDetail( detail );
    }

    /**
     * コンストラクタ（詳細情報なし）
     */
    public RJHihPhExLdevElement( int ldkc, int cu, int ldev, RJHihDataSupplier supplier, RJcTreePanel treePanel ) {
        super( ldkc, cu, ldev, supplier, treePanel );
    }

    /**
     * 占有率、応答時間、転送量を収集
     */
    public void collectUseRate( MonitorInfoCollection informations, int terminalId ) {
        // All three figures are cleared first, so a null collection leaves the row empty instead
        // of showing the previous sample.
        this.occupation = null;
        this.response = null;
        this.trans = null;
        if ( informations == null ) return;
        
        this.supplier.getMonitoringInfo().getMonitoringTime();
        // The entry for terminalId must be an HIHsmPhysicalExdLDEVUseRate, otherwise the cast
        // throws ClassCastException.
        HIHsmPhysicalExdLDEVUseRate monInfo = (HIHsmPhysicalExdLDEVUseRate)informations.get( terminalId );
        this.occupation = newInteger( monInfo.getTotalIoShare() );
        this.setMonTarget( monInfo );
        this.response = newLong( monInfo.getTotalResponseTime() );
        this.trans = newLong( monInfo.getTotalTransmit() );
    }

    /**
     * 監視対象／非対象の判定を行う
     */
    private void setMonTarget( HIHsmPhysicalExdLDEVUseRate info ) {
        // A total I/O share of exactly -5 marks the LDEV as not monitored; any other value,
        // including 0, marks it monitored.
        if ( info.getTotalIoShare() == -5 ) {
            this.monTarget = false;
        }
        else {
            this.monTarget = true;
        }
    }

    /**
     * チェックボックスを取得する
     */
    public RJHihBoolIcon getSelection() {
        return this.selection;
    }
    
    /**
     * チェックボックスの値を設定する
     */
    public void setSelection( boolean sel ) {
        this.selection.setValue( sel );
    }
    
    /**
     * 占有率を取得する
     */
    public Integer getOccupation() {
        return this.occupation;
    }
    
    /**
     * 応答時間を取得する
     */
    public Long getResponse() {
        return this.response;
    }

    /**
     * 転送量を取得する
     */
    public Long getTrans() {
        return this.trans;
    }

}
