/*
 * Records a new UUID for a list of LU elements and queues the change for applying. For each
 * element, setUUID flags the element and its LDEV as modified and copies the UUID onto the LDEV.
 * It then merges an LUNMsetUUID entry (LDKC, CU, LDEV, UUID, host mode) into the SetUUID held in
 * the data control's apply list, or appends a new SetUUID when that list has none.
 */
package lanvivan.client.lunm.data;

import java.util.ArrayList;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.serverux.dataimpl.LUNMsetUUID;
import lanvivan.serverux.dataimpl.SetUUID;

public class RJLunApply implements RJLunConstants{
    protected RJLunDataSupplier m_supplier;
    public RJLunApply(RJLunDataSupplier l_supplier){
        m_supplier = l_supplier;
    }

    /**
     * Each element in l_elements must be an RJLunLUElement; the cast throws otherwise.
     */
    public void setUUID(ArrayList l_elements, String l_uuid){

        RJLunLUElement elem;
        LUNMsetUUID[] element;
        ArrayList objIndex = new ArrayList();
        ArrayList def_applyData;

        RJDataControl dataControl = m_supplier.getDataControl();

        int i, j;
        int addFlg = 1, notClass = 1;

        for(i = 0; i < l_elements.size(); i++){

            elem = (RJLunLUElement)l_elements.get(i);
            elem.setModify(true);
            elem.getLDEVElement().setUUID(l_uuid);
            elem.getLDEVElement().setModify(true);
            elem.getLDEVElement().setChangeUUIDFlg(true);

            // The host mode comes from the element's host and is stored with every entry written
            // for this element.
            byte host_mode = elem.getHostElement().getHostMode();

            // The apply list is fetched again for each element, so a SetUUID added for an earlier
            // element is seen by later ones.
            def_applyData = dataControl.getApplyData();
            addFlg = 1;

            for(int x = 0; x < def_applyData.size(); x++){

                Object dObj = def_applyData.get(x);
                // The exact runtime class is compared, so a subclass of SetUUID does not match;
                // the Class object is looked up once and cached in setUUIDClass.
                if(dObj.getClass() 
                   == ((setUUIDClass == null)?(setUUIDClass = classForName("lanvivan.serverux.dataimpl.SetUUID")):setUUIDClass)){

                    notClass = 0;
                    SetUUID data = (SetUUID)dObj;
                    element = data.getObjIndex();
                    // objIndex is rebuilt from the existing entries so the array can be replaced
                    // with one that may be longer.
                    objIndex = new ArrayList();

                    for(j=0; j < element.length; j++){

                        // An entry matches when LDKC, CU and LDEV all match; it is updated in
                        // place and addFlg is cleared so no duplicate is appended.
                        if(element[j].getSLDKC() == elem.getLDKC() 
                           && element[j].getSCU() == elem.getCU() 
                           && element[j].getSLDEV() == elem.getLDEV()){

                            element[j].setStrUUID(l_uuid);
                            element[j].setByHostMode(host_mode);
                            objIndex.add(element[j]);
                            addFlg = 0;

                        }else objIndex.add(element[j]);

                    }//for(j=0 --> end

                    // No entry for this LDEV was found, so one is appended to the end of the
                    // array.
                    if(addFlg != 0){
                        LUNMsetUUID setUUID = new LUNMsetUUID();
                        setUUID.setSLDKC(elem.getLDKC());
                        setUUID.setSCU(elem.getCU());
                        setUUID.setSLDEV(elem.getLDEV());
                        setUUID.setStrUUID(l_uuid);
                        setUUID.setByHostMode(host_mode);
                        objIndex.add(setUUID);
                    }

                    if(!objIndex.isEmpty()){
                        element = (LUNMsetUUID[])objIndex.toArray(new LUNMsetUUID[0]);
                        data.setObjIndex(element);
                    }
                }
            }
            // No SetUUID was found in the apply list, so a new one holding this element's entry is
            // appended to it.
            if(notClass != 0){
                SetUUID setUUID = new SetUUID();
                LUNMsetUUID lmsuuid = new LUNMsetUUID();
                lmsuuid.setSLDKC(elem.getLDKC());
                lmsuuid.setSCU(elem.getCU());
                lmsuuid.setSLDEV(elem.getLDEV());
                lmsuuid.setStrUUID(l_uuid);
                lmsuuid.setByHostMode(host_mode);
                objIndex.add(lmsuuid);

                setUUID.setObjIndex((LUNMsetUUID[])objIndex.toArray(new LUNMsetUUID[0]));
                def_applyData.add(setUUID);
            }
        }
    }

    /**
     * Lazily filled by the check in setUUID.
     */
    static Class setUUIDClass;


    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String x) {
        try{
	    return Class.forName(x);
        } catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
