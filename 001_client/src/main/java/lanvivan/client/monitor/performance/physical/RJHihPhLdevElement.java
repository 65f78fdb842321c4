/*
 * Holds one LDEV row for the logical LDEV list of the use-rate screen and is filled from one entry
 * of a monitoring result by collectUseRate. The entry's type decides which figures are set. An
 * HIHsmLDEVUseRate supplies move history, the access breakdowns and the after-migration values.
 * Any other entry is read as an HIHsmPhysicalLDEVUseRate and supplies the totals and the MRCF
 * values. The parity-group rates are not collected here and change only through their setters.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihLdevElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.data.HIHsmLDEVUseRate;
import lanvivan.serverux.data.HIHsmPhysicalLDEVUseRate;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * ＬＤＥＶ使用率情報画面／論理 LDEV 情報一覧用 LDEV 情報
 */
public class RJHihPhLdevElement extends RJHihLdevElement implements RJHihContainSel {
    
    /**
     * Checkbox state for this row; getSelection hands out this same icon, so a value set through
     * setSelection is seen wherever the icon is shown.
     */
    private RJHihBoolIcon selection = new RJHihBoolIcon( false );
    
    protected RJHihTimePair term = null;
    protected Integer useRateAverage = null;
    private Integer useRateMaximum = null;
    private Boolean moveHistory = null;
    private Integer readRnd = null;
    private Integer readSeq = null;
    private Integer writeRnd = null;
    private Integer writeSeq = null;
    private Integer expAverage = null;
    private Integer expMaximum = null;

    private Integer pgUseRateAverage = null;
    private Integer pgUseRateMaximum = null;
    private Integer mrcfAverage = null;
    private Integer mrcfMaximum = null;
    
    /**
     * コンストラクタ（詳細情報あり）
     */
    public RJHihPhLdevElement( RJiLDEVInfoDetail3 detail, RJHihDataSupplier supplier, RJcTreePanel treePanel ) {
        super( detail, supplier, treePanel );
        initDetail( detail );
    }

    /**
     * コンストラクタ（詳細情報なし）
     */
    public RJHihPhLdevElement( int ldkc, int cu, int ldev, RJHihDataSupplier supplier, RJcTreePanel treePanel ) {
        super( ldkc, cu, ldev, supplier, treePanel );
    }

    /**
     * 使用率情報を収集
     */
    public void collectUseRate( MonitorInfoCollection informations, int terminalId ) {
        // Every collected figure is cleared first, so a null collection, or an entry of the other
        // type, leaves the unused figures null rather than stale. The parity-group rates and term
        // are not touched here.
        this.useRateAverage = null;
        this.useRateMaximum = null;
        this.moveHistory = null;
        this.readRnd = null;
        this.readSeq = null;
        this.writeRnd = null;
        this.writeSeq = null;
        this.expAverage = null;
        this.expMaximum = null;
        this.mrcfAverage = null;
        this.mrcfMaximum = null;

        if ( informations == null ) return;
        // The entry for terminalId must be an HIHsmUseRateBase, otherwise the cast throws
        // ClassCastException.
        HIHsmUseRateBase monInfo = (HIHsmUseRateBase)informations.get( terminalId );
        this.useRateAverage = newInteger( monInfo.getTotalAverage() );
        this.setMonTarget( monInfo );
        this.useRateMaximum = newInteger( monInfo.getTotalMax() );
        // For an HIHsmLDEVUseRate, move history is true only when the total move history equals 1;
        // mrcfAverage and mrcfMaximum stay null.
        if ( monInfo instanceof HIHsmLDEVUseRate ) {
            this.moveHistory = new Boolean( ( ( HIHsmLDEVUseRate )monInfo ).getTotalMoveHistory() == 1 );
            this.readRnd = newInteger( ( ( HIHsmLDEVUseRate )monInfo ).getReadRandomAccess() );
            this.readSeq = newInteger( ( ( HIHsmLDEVUseRate )monInfo ).getReadSequentialAccess() );
            this.writeRnd = newInteger( ( ( HIHsmLDEVUseRate )monInfo ).getWriteRandomAccess() );
            this.writeSeq = newInteger( ( ( HIHsmLDEVUseRate )monInfo ).getWriteSequentialAccess() );
            this.expAverage = newInteger( ( ( HIHsmLDEVUseRate )monInfo ).getAfterMigrationAverage() );
            this.expMaximum = newInteger( ( ( HIHsmLDEVUseRate )monInfo ).getAfterMigrationMax() );
        }
        else {
            // Any other entry must be an HIHsmPhysicalLDEVUseRate or the cast throws
            // ClassCastException; in this branch moveHistory and the after-migration values stay
            // null.
            this.readRnd = newInteger( ( ( HIHsmPhysicalLDEVUseRate )monInfo ).getTotalReadRandomAccess() );
            this.readSeq = newInteger( ( ( HIHsmPhysicalLDEVUseRate )monInfo ).getTotalReadSequentialAccess() );
            this.writeRnd = newInteger( ( ( HIHsmPhysicalLDEVUseRate )monInfo ).getTotalWriteRandomAccess() );
            this.writeSeq = newInteger( ( ( HIHsmPhysicalLDEVUseRate )monInfo ).getTotalWriteSequentialAccess() );
            this.mrcfAverage = newInteger( ( ( HIHsmPhysicalLDEVUseRate )monInfo ).getTotalMrcfAverage() );
            this.mrcfMaximum = newInteger( ( ( HIHsmPhysicalLDEVUseRate )monInfo ).getTotalMrcfMax() );
        }
    }

    /**
     * 監視対象／非対象の判定を行う
     */
    private void setMonTarget( HIHsmUseRateBase useRateBase ) {
        // A total average of exactly -5 marks the LDEV as not monitored; every other value marks
        // it monitored.
        if ( useRateBase.getTotalAverage() == -5 ) {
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
     * 使用率（Avrg）を取得する
     */
    public Integer getRateAverage() {
        return this.useRateAverage;
    }
    
    /**
     * 使用率（Max）を取得する
     */
    public Integer getRateMaximum() {
        return this.useRateMaximum;
    }
    
    /**
     * Read（ランダム）を取得する
     */
    public Integer getReadRnd() {
        return this.readRnd;
    }

    /**
     * Read（シーケンシャル）を取得する
     */
    public Integer getReadSeq() {
        return this.readSeq;
    }

    /**
     * Write（ランダム）を取得する
     */
    public Integer getWriteRnd() {
        return this.writeRnd;
    }
    
    /**
     * Write（シーケンシャル）を取得する
     */
    public Integer getWriteSeq() {
        return this.writeSeq;
    }
    
    /**
     * 差分（Avrg）を取得する
     */
    public Integer getExpAverage() {
        // This stays null unless the last collected entry was an HIHsmLDEVUseRate.
        return this.expAverage;
    }
    
    /**
     * 差分（Max）を取得する
     */
    public Integer getExpMaximum() {
        return this.expMaximum;
    }
    
    /**
     * 移動有無を取得する
     */
    public Boolean getMoveHistory() {
        // This stays null when the last collection got no collection or an entry that is not an
        // HIHsmLDEVUseRate.
        return this.moveHistory;
    }

    /**
     * Pg使用率(Avrg)を取得する
     */
    public Integer getPgRateAverage() {
        return this.pgUseRateAverage;
    }
    
    /**
     * Pg使用率(Max)を取得する
     */
    public Integer getPgRateMaximum() {
        return this.pgUseRateMaximum;
    }
    
    /**
     * Pg使用率(Avrg)を設定する
     */
    public void setPgRateAverage( Integer value ) {
        // This is set only from outside; collectUseRate neither fills nor clears it.
        this.pgUseRateAverage = value;
    }
    
    /**
     * Pg使用率(Max)を設定する
     */
    public void setPgRateMaximum( Integer value ) {
        this.pgUseRateMaximum = value;
    }
    
    /**
     * MRCF(Avrg)を取得する
     */
    public Integer getMrcfAverage() {
        // This stays null unless the last collected entry was not an HIHsmLDEVUseRate, which means
        // it was read as an HIHsmPhysicalLDEVUseRate.
        return this.mrcfAverage;
    }
    
    /**
     * MRCF(Max)を取得する
     */
    public Integer getMrcfMaximum() {
        return this.mrcfMaximum;
    }
    
}
