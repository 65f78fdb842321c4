/*
 * Drives the confirmation step of the iSCSI host edit wizard. The constructor registers a table
 * model under KEY_TABLE and a DETAIL listener. checkStartData requires the cached
 * SJctrEditHostIscsiData list and its port detail and port target lists to be non-null and
 * non-empty, with the right first element; any failure throws an error with code
 * EDITHOST_CONFIRM_ERR1. getConfirmData passes the cached list on. On DETAIL, the listener finds
 * the single selected port in the cached data, flattens its iSCSI names and opens the host
 * properties dialog with them.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesDC;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * LUNM Edit host Input Wizard ConfirmDataController Class
 */
public class SJctrEditHostIscsiConfirmDC extends SJctrConfirmDataController {

    protected static final int DISP_ID = 0x0110017F;
    /**
     * The key under which initDataModel stores the table and from which the DETAIL listener reads
     * it back.
     */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * Ui action that is defined in this class.
     *
     */
    public enum CONFIRM_MSG implements SJctrNotifyState {
        /**
         * The only action this class handles; the listener added in initListener is keyed by it.
         */
        DETAIL
    }

    /**
     * Error code used by every validation failure in checkStartData.
     */
    public static int EDITHOST_CONFIRM_ERR1 = 107003;

    /**
     * Constructor<br>
     */
    public SJctrEditHostIscsiConfirmDC() throws SJcException {
        super(DISP_ID);
        // The table model is registered before the listener, so the lookup done by the DETAIL
        // handler finds it.
        initDataModel();
        initListener();
    }

    /**
     * Initialize data model.
     */
    private void initDataModel() {
        // Table.
        addDataObjectModel(KEY_TABLE,
                new SJctrEditHostIscsiConfirmTableModel());
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData
     * ()
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // The cache lookup result is cast without a check; a null list is stored in the map as it
        // is.
        List<?> confirmDataList = (List<?>) getCache(SJctrEditHostIscsiData.class);

        // The key is the fully qualified class name of SJctrEditHostIscsiData.
        map.put(SJctrEditHostIscsiData.class.getName(), confirmDataList);

        return map;
    }

    @Override
    public boolean checkStartData() {

        List<?> confirmDataList = (List<?>) getCache(SJctrEditHostIscsiData.class);

        // Only the list's size and first element are checked; the later elements are neither
        // checked nor used.
        if (confirmDataList == null) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        if (confirmDataList.size() == 0) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        if (!(confirmDataList.get(0) instanceof SJctrEditHostIscsiData)) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
		
        // Only the first cached entry carries the data that is confirmed.
        SJctrEditHostIscsiData confirmData = (SJctrEditHostIscsiData) confirmDataList.get(0);

        List<?> confirmPortDetailList = confirmData.getPortDetailList();
        List<?> confirmPortItInfoList = confirmData.getPortItInfoList();
		
        if (confirmPortDetailList == null) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        if (confirmPortDetailList.size() == 0) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        // As with the outer list, only the first port detail's type is checked.
        if (!(confirmPortDetailList.get(0) instanceof SJmoPortDetail)) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
		
        if (confirmPortItInfoList == null) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        if (confirmPortItInfoList.size() == 0) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        if (!(confirmPortItInfoList.get(0) instanceof SJmoPortIscsiTargetInfo)) {
            SJctrError err = new SJctrError(10, 22,
                    EDITHOST_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        // Returns true only when every check passes; it never returns false, because each failure
        // throws.
        return true;
    }

    /**
     * Initialize Listener.
     */
    private void initListener() {
        // My Detail.
        addMessageEventListener(CONFIRM_MSG.DETAIL, new SJctrMessageEventListener() {

            public void doMessageAction(SJctrMessageEvent event,
                                        SJctrDataObjectModel<?> dstModel) {

                SJctrTableDataModel targetTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

                // [Application restrictions] selecte single line

                List<Object> selectedRows = targetTable.getSelectedRowData();

                // Exactly one selected row is required; zero or several rows are logged and
                // ignored without a message to the user.
                if ( selectedRows.size() == 0) {
                	SJctrLogUty.info(getClass().getSimpleName(), "initListener(DETAIL Message)",
                			"Port isn't selected.");
                	return;
                }

                if ( selectedRows.size() > 1) {
                	SJctrLogUty.info(getClass().getSimpleName(), "initListener(DETAIL Message)",
                			"too many Port is selected. Num = " + selectedRows.size());
                	return;
                }

                // get data from cache(index get)
                List<?> confirmDataList = (List<?>) getCache(SJctrEditHostIscsiData.class);
                // There is no null or type check here; this relies on the cache contents that
                // checkStartData checked.
                SJctrEditHostIscsiData confirmData = (SJctrEditHostIscsiData) confirmDataList.get(0);
                List<?> ptItList = confirmData.getPortItInfoList();
                // The selected row object is cast to the table key type to get its port target
                // info.
                SJctrPortHostGroupWwnTableKey selectPtIt =
                    (SJctrPortHostGroupWwnTableKey)selectedRows.get(0);

                // Takeover data
                List<SJmoIscsiName> dialogData = new ArrayList<SJmoIscsiName>();

                // collect the handover (selected data)
                int index = Collections.binarySearch((List) ptItList, selectPtIt.getPortIscsiTargetInfo());

                // The binary search assumes ptItList is sorted by the natural order of the port
                // target info; a negative result means the port was not found, and the dialog is
                // not opened.
                if ( index < 0) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "initListener(DETAIL Message)",
                            "Port# Not Found in SJmoPortDetail Class.");
                    return;
                }
                SJmoPortIscsiTargetInfo portItInfo = (SJmoPortIscsiTargetInfo)ptItList.get(index);
                ArrayList<SJmoIscsiTargetInfo> itInfoList = portItInfo.getAlPortIscsiTarget();

                // Names are collected target by target, in list order. For example, a target with
                // a1 and a2 followed by a target with b1 gives [a1, a2, b1].
                for ( SJmoIscsiTargetInfo itInfo : itInfoList) {
                    ArrayList<SJmoIscsiName> iscsiNameList = itInfo.getAlIscsiName();

                    for ( SJmoIscsiName iscsiName : iscsiNameList) {
                        dialogData.add(iscsiName);
                    }
                }

                Map<String, List<?>> map = new HashMap<String, List<?>>();

                // The flattened names are handed to the dialog under KEY_SELECTED_HOSTS.
                map.put("KEY_SELECTED_HOSTS", dialogData);

                // call my Detail dialog
                SJctrRelatedDispDataObject relatedObj = createDialog(
                        SJctrHostPropertiesDC.class, map);
                // The dialog created from SJctrHostPropertiesDC is queued as a display update.
                addUpdateDisp(relatedObj);
            }
        });

    }

}
