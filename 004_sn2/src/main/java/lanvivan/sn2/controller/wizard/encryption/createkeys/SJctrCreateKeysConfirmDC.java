/*
 * Confirm screen of the create-keys wizard. It reads the list that SJctrCreateKeysDC stored under
 * "KEY_CREATE_KEYS" and hands a copy over as confirm data. After the status check it builds the
 * confirm table, collects the errors aimed at "COM_TABLE", sorts them and registers an error table
 * model that wraps the confirm table under the same key. A "COM_CHILD" model delivers a warning
 * queued by showWarningMsg.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrEncryptionKeycomparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyError;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

public class SJctrCreateKeysConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef
{
    private static final int DISP_ID = 17830783;
    private static final String KEY_TABLE = "COM_TABLE";
    /**
     * Set by showWarningMsg and consumed by the COM_CHILD model, which clears it after one read so
     * the warning is delivered once.
     */
    private SJctrRelatedDispDataObject _WarningMsg = null;

    public SJctrCreateKeysConfirmDC() throws SJcException
    {
        super(DISP_ID);
        initDataModel();

        addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel()
        {

            @Override
            public Object getDataObject(SJctrDataObject inputObject)
            {
                ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();

                if (_WarningMsg != null)
                {
                    retList.add(_WarningMsg);
                    // Clearing after handing the message out means every later request gets an
                    // empty list until showWarningMsg runs again.
                    _WarningMsg = null;
                }

                return retList;
            }
        });
    }

    private void initDataModel()
    {
        SJctrCreateKeysConfirmTableModel model;

        model = new SJctrCreateKeysConfirmTableModel();
        addDataObjectModel(KEY_TABLE, model);

    }

    @Override
    public boolean checkStartData()
    {
        List<?> list = getCache("KEY_CREATE_KEYS");
        // A missing or empty count list is logged with its content and reported through dialog
        // 107001.
        if ((list == null) || list.isEmpty())
        {
            getLogUty().putlog("checkStartData",
                    "Data: " + list,
                    40000);
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }
        return true;
    }

    @Override
    public Map<String, List<?>> getConfirmData()
    {
        Map<String, List<?>> confirmData = new HashMap<String, List<?>>();

        List<?> getList = getCache("KEY_CREATE_KEYS");

        // The ArrayList constructor copies the cached list, so later changes to the cache do not
        // alter the confirm data. A null entry would throw NullPointerException here.
        List<?> putList = new ArrayList<Object>(getList);
        confirmData.put("KEY_CREATE_KEYS", putList);

        return confirmData;
    }

    @Override
    public void getConfirmWithStatus(List<Object> destErrorList)
    {
        SJctrCreateKeysConfirmTableModel cKTbl =
                (SJctrCreateKeysConfirmTableModel)getDataObjectModel(KEY_TABLE);
        // The confirm table is filled first because it is passed to the error table model's
        // initialize below.
        cKTbl.makeDataModel();

        @SuppressWarnings("unchecked")
        List<List<SJctrError>> encKeyErrList = (List<List<SJctrError>>)destErrorList.get(0);
        List<SJctrErrorColumnData> encKeyErrClmList = new ArrayList<SJctrErrorColumnData>();

        for (int iCnt = 0; iCnt < encKeyErrList.size(); iCnt++)
        {
            List<SJctrError> errList = new ArrayList<SJctrError>(encKeyErrList.get(iCnt));
            for (int iListCnt = 0; iListCnt < errList.size(); iListCnt++)
            {
                SJctrEncryptionKeyError encKeyErr =
                        (SJctrEncryptionKeyError)errList.get(iListCnt);
                SJmoEncryptionKeyInfo keyObj =
                        (SJmoEncryptionKeyInfo)encKeyErr.getkeyData();
                SJctrErrorColumnData errClm =
                        new SJctrErrorColumnData(keyObj,encKeyErr);
                // A column entry is built for every error, but only those assigned to COM_TABLE
                // are kept. Errors for other table keys are dropped.
                if(encKeyErr.getStrAssignTableKey().equals(KEY_TABLE))
                {
                    encKeyErrClmList.add(errClm);
                }

            }
        }
        // Sorted with the same comparator that is then given to the error model, so both use one
        // key order.
        Collections.sort(encKeyErrClmList,new SJctrEncryptionKeycomparator());
        SJctrErrorTableModel errTblMdl;
        errTblMdl = new SJctrErrorTableModel()
                ;
        // Registered under the same KEY_TABLE key as the confirm table. The confirm table stays
        // reachable as the first initialize argument.
        addDataObjectModel(KEY_TABLE, errTblMdl);
        errTblMdl.initialize(cKTbl,encKeyErrClmList,new SJctrEncryptionKeycomparator());


    }

    /**
     * Builds message 109029 of function 101 and module 22 and keeps it until the COM_CHILD model
     * next reads it. SJctrCreateKeysSubWizard calls this only after Finish was chosen.
     */
    public void showWarningMsg()
    {
        String strFuncID = Integer.toString(101);
        String strModuleID = Integer.toString(22);
        String strMsgID = Integer.toString(109029);

        _WarningMsg = createMsgDialog(new SJcMessage(strFuncID, strModuleID, strMsgID));
    }

}
