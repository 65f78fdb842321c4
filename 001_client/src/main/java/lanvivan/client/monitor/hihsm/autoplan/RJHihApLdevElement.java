/*
 * Represents one LDEV in an auto plan list, adding a progress value and a status value to the
 * inherited LDEV element and picking one of two fixed icons by reserve state. Both values stay
 * null until their setters run; the table panel sets them for each plan entry, and the table model
 * reads the status when it shows progress.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihHiLdevElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHihApLdevElement extends RJHihHiLdevElement {

    private Integer     progress  = null;               // プログレス
    private Integer     status    = null;               // 状態

    public RJHihApLdevElement(int ldkc, int cu, int ldev, RJHihDataSupplier supplier) {

        this(ldkc, cu, ldev, supplier, null);
    }

    public RJHihApLdevElement(int ldkc, int cu, int ldev, RJHihDataSupplier supplier, RJcTreePanel tree) {

        super(ldkc, cu, ldev, supplier, tree);
    }

    /**
     * Builds from a fetched detail record with no tree; initDetail then runs on the same record
     * after the parent constructor returns.
     */
    public RJHihApLdevElement(RJiLDEVInfoDetail3 detail, RJHihDataSupplier supplier) {

        super(detail, supplier, null);
        initDetail(detail);
    }
    public void setProgress(int type) {
    
        progress = new Integer(type);
    }
    public Integer getProgress() {
    
        return progress;
    }
    public void setStatus(int type) {
    
        status = new Integer(type);
    }
    public Integer getStatus() {
    
        return status;
    }

    /**
     * The parent call is made only for its side effects, since its return value is dropped; the
     * icon is table entry 41, or entry 42 when the LDEV is reserved.
     */
    public Icon getIcon() {
    
    	super.getIcon(false);

        Icon ret;
        if(!isReserve()) {
        	ret = RJHihIconTable.getIcon(41);
       	}
       	else { 
       		ret =RJHihIconTable.getIcon(42);
        }       
        return ret;
    }
}
