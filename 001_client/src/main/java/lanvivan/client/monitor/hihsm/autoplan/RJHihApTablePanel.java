/*
 * Panel that loads auto plan progress from the supplier, builds one source and one target element
 * for each plan entry, fills the table model, and enables the delete buttons by permission.
 * init(supplier, flag) sets up the table and the administrator flag, and init() then fills it and
 * sets single selection; makeTable reads that flag. The model made on the first init call is kept
 * in saveModel and reused until clearSaveModel drops it.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihLdevInfoMap;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanProgressArgInfo;
import lanvivan.serverux.data.HIHsmAutoPlanProgress;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHihApTablePanel extends RJHihTablePanel implements RJHihDef {
    /**
     * Reused by each later init(supplier, flag) call, so the table keeps the same model until
     * clearSaveModel sets this back to null.
     */
    private RJHihApTableModel saveModel = null;
	/**
	 * Stays false unless init is given administratorFlag true; only makeTable reads it, while
	 * valueChanged asks the supplier directly.
	 */
	private boolean	administrator;

    public RJHihApTablePanel() {

        this(null);
    }

    public RJHihApTablePanel(RJHihDataSupplier supplier) {

        super(supplier);
        setOpaque(false);
        // This first table gets a fresh model, which init(supplier, flag) later replaces with
        // saveModel.
        createTable(new RJHihApTableModel(supplier));
    }

    public void init(RJHihDataSupplier supplier, boolean administratorFlag) {
        super.init(supplier);

        if (saveModel == null) {
            saveModel = new RJHihApTableModel(supplier);
        }
        // テーブルの作成
        createTable(saveModel);

        // 指定時のみ管理者権限を取得する
        if (administratorFlag){
        	// When the flag is false the earlier value is kept, which is false on a new panel.
        	administrator = supplier.isAdministrator();
		}
    }

    public void init() {

        makeTable();
        getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    private void makeTable() {

        supplier.putLog("[HIHSM]", "[AutoPlan]", "RJHihApTablePanel.makeTable start ");

        HIHsmAutoPlanProgressArgInfo      arg = new HIHsmAutoPlanProgressArgInfo();
        HIHsmAutoPlanProgress   apInfo = (HIHsmAutoPlanProgress)supplier.getMonitorInfo(arg);

        supplier.putLog("[HIHSM]", "[AutoPlan]", "makeTable [Plan:" + apInfo.getSize() + "]");

        // Builds a map of LDEV and PG details for the plan, which the lookups in the loop below
        // read by index.
        RJHihLdevInfoMap    imap = supplier.collectInfo(apInfo);

        // Parallel arrays indexed by plan entry; the loop runs over scu.length, so every other
        // array must be at least that long.
        int[]   sfb4 = apInfo.getSourceFB4();
        int[]   spgs = apInfo.getSourcePG();
        int[]   sldkc = apInfo.getSourceLDKC();
        int[]   scu = apInfo.getSourceCU();
        int[]   sldev = apInfo.getSourceLDEV();
        int[]   tfb4 = apInfo.getTargetFB4();
        int[]   tpgs = apInfo.getTargetPG();
        int[]   tldkc = apInfo.getTargetLDKC();
        int[]   tcu = apInfo.getTargetCU();
        int[]   tldev = apInfo.getTargetLDEV();
        int[]   progress = apInfo.getProgress();
        int[]   status = apInfo.getAllStatus();

        // Rows are added between beginSetting and completeSetting, so the model is filled as one
        // batch.
        model.beginSetting();
        for(int i = 0; i < scu.length; i++) {
            RJiLDEVIndex    srcIndex = new RJiLDEVIndex();
            srcIndex.setLDEVIndex((short)sldkc[i], (short)scu[i], (short)sldev[i]);
            RJiLDEVInfoDetail3    ldev = imap.getLDEVInfoDetail(srcIndex);

            RJHihApLdevElement    elm = new RJHihApLdevElement(ldev, supplier);
            elm.setFB4(sfb4[i]);
            elm.setPG(spgs[i]);
            // The PG index is taken after setPG; when no PG detail is found, HDD and protection
            // stay unset for that element.
            Robj_interface_RJiPGInfoDetail pg = imap.getPGInfoDetail(elm.getPGIndex());
            if (pg != null) {
                elm.setHDD(pg.getStrHDDType());
                elm.setProtection(((Robj_interface_RJiPGInfoDetailEx)pg).getByProtectionLevel());
            }

            // プログレス進捗 & ステータス
            elm.setProgress(progress[i]);
            elm.setStatus(status[i]);

            RJiLDEVIndex    tgtIndex = new RJiLDEVIndex();
            tgtIndex.setLDEVIndex((short)tldkc[i], (short)tcu[i], (short)tldev[i]);
            RJiLDEVInfoDetail3	tldev2 = imap.getLDEVInfoDetail(tgtIndex);

	        RJHihApLdevElement apElm = new RJHihApLdevElement(tldev2, supplier);
            apElm.setFB4(tfb4[i]);
            apElm.setPG(tpgs[i]);
            Robj_interface_RJiPGInfoDetail pg2 = imap.getPGInfoDetail(apElm.getPGIndex());
            if (pg2 != null) {
                apElm.setHDD(pg2.getStrHDDType());
                apElm.setProtection(((Robj_interface_RJiPGInfoDetailEx)pg2).getByProtectionLevel());
            }

	        ((RJHihApTableModel)model).addRow(elm, apElm, i);
	    }
	    model.completeSetting();

        // Delete-all needs permission 2, the stored administrator flag and at least one plan row;
        // with zero rows it stays disabled whatever the rights are.
        boolean bDelete = (supplier.isPermission(2) && administrator)?true:false;
		setEnabledComponent("AutoPlan/AllDeleteBtn", ((scu.length > 0) && bDelete));

        supplier.putLog("[HIHSM]", "[AutoPlan]", "RJHihApTablePanel.makeTable  end");
    }

    public void valueChanged(ListSelectionEvent e) {

        supplier.putLog("[AutoPlan]" , "[Table]" , "List ValueChanged");
        // This local model shadows the table model field and refers to the list selection model
        // that sent the event.
        DefaultListSelectionModel model = (DefaultListSelectionModel) e.getSource();

        boolean	bDelete;

        // Rights are asked of the supplier on every selection change, so DeleteBtn does not depend
        // on administratorFlag.
        bDelete = supplier.isPermission(2) && supplier.isAdministrator();

        setEnabledComponent("AutoPlan/DeleteBtn", ((model.isSelectionEmpty() == false) && bDelete == true ));
    }

    public void clearSaveModel() {

        // The next init(supplier, flag) call then builds a new table model.
        saveModel = null;
    }
}
