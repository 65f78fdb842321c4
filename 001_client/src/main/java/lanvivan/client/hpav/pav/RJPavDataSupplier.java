package lanvivan.client.hpav.pav;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataPAVAliasItem;
import lanvivan.client.hpav.com.RJPavAbstractDataSupplier;
import lanvivan.client.hpav.com.RJPavException;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serverux.dataimpl.HPAVgetHPAVLDEVandPP;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;

/**
 * Data of the PAV tab: the LDKCs and CUs, the base and alias volumes of a CU (one set of volume
 * objects per CU, that the base, alias and free lists share), the licence of the program product
 * and the capacity it counts as used, and the alias assignments and releases set and not yet
 * applied.
 */
public class RJPavDataSupplier extends RJPavAbstractDataSupplier implements RJPavDef
{
    /** base (index 0) and free (index 1) volumes of each CU read, by LDKC and CU */
    private HashMap cuVolumes = new HashMap();
    private long usedCapacity = 0;
    private boolean calculating = false;
    private long buffUsedCapacity = 0;
    /** assignments and releases set (RJDataPAVAliasItem), as the data control queues them */
    private ArrayList assignList = new ArrayList();
    private ArrayList releaseList = new ArrayList();

    public RJPavDataSupplier()
    {
        this(RJDataControl.getDataControl());
    }

    public RJPavDataSupplier(RJDataControl rjData)
    {
        super(rjData);
        getGuidance().addGuidance(guidanceItems());
    }

    /** The guidance items of the tab: each with its own item name as the text, no colour. */
    private static final String[] GUIDANCE_ITEMS = {
        "HPAV/Title", "HPAV/TabLabel", "HPAV/CuComboLbl", "HPAV/LdkcComboLbl", "HPAV/Used",
        "HPAV/Notinstall", "HPAV/Asterisk", "HPAV/OK", "HPAV/Yes", "HPAV/No", "COMMON/UNIT_TB",
        "COMMON/Unlimited", "HPAV/BaseVolumeTitle", "HPAV/AliasVolumeTitle", "HPAV/FreeVolumeTitle",
        "HPAV/BVListCuLdevLbl", "HPAV/BVListAliasCntLbl", "HPAV/AVListCuLdevLbl",
        "HPAV/AVListBaseCurrentLbl", "HPAV/AVListBaseLbl", "HPAV/FVListCuLdevLbl",
        "HPAV/BVSelectCntLbl", "HPAV/AVSelectCntLbl", "HPAV/FVSelectCntLbl", "HPAV/BVSelectAllBtn",
        "HPAV/AVSelectAllBtn", "HPAV/FVSelectAllBtn", "HPAV/ReleaseBtn", "HPAV/AssignBtn",
        "HPAV/ApplyBtn", "HPAV/CancelBtn" };

    private static Object[][] guidanceItems()
    {
        Object[][] items = new Object[GUIDANCE_ITEMS.length][];
        for (int i = 0; i < items.length; i++)
        {
            String key = GUIDANCE_ITEMS[i];
            items[i] = new Object[] { key, key.substring(key.indexOf('/') + 1), Color.black };
        }
        return items;
    }

    /** Forgets the volumes read and the assignments set. */
    public void init() throws RJPavException
    {
        cuVolumes.clear();
        assignList.clear();
        releaseList.clear();
        buffUsedCapacity = 0;
    }

    /** The licence of the PAV program product; not installed when the key list has none. */
    public PPKget1PPInfo getPAVLicense() throws RJPavException
    {
        waitControl();
        controller.getKeyDetail();
        confirm("getKeyDetail");
        PPKgetKeyDetail detail = controller.getKeyDetailData();
        if (detail != null && detail.ppkget1ppinfo != null)
        {
            for (int i = 0; i < detail.ppkget1ppinfo.length; i++)
            {
                if (PP_PAV.equals(detail.ppkget1ppinfo[i].getPPID()))
                {
                    return detail.ppkget1ppinfo[i];
                }
            }
        }
        return new PPKget1PPInfo();
    }

    public Robj_interface_RJiLDKCIndex[] getLDKCIndex() throws RJPavException
    {
        try
        {
            return controller.getLDEVPart().getLDKCIndex();
        }
        catch (RJDataException e)
        {
            throw new RJPavException(e.getMessage());
        }
    }

    public Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex ldkc) throws RJPavException
    {
        try
        {
            return controller.getLDEVPart().getCUIndex(ldkc);
        }
        catch (RJDataException e)
        {
            throw new RJPavException(e.getMessage());
        }
    }

    /** The aliases assigned in a CU (Robj_interface_RJiHPAVgetAliasLDEV). */
    public ArrayList getPAVAlias(Robj_interface_RJiCUIndex cu) throws RJPavException
    {
        ArrayList list = new ArrayList();
        waitControl();
        controller.getAliasLDEV(new Robj_interface_RJiCUIndex[] { cu });
        confirm("getAliasLDEV");
        Robj_interface_RJiHPAVgetAliasLDEV[] alias = controller.getAliasLDEVData();
        for (int i = 0; alias != null && i < alias.length; i++)
        {
            list.add(alias[i]);
        }
        return list;
    }

    /** The base volumes of a CU, with their aliases. */
    public ArrayList getBaseVolumes(Robj_interface_RJiCUIndex cu) throws RJPavException
    {
        return (ArrayList)getVolumes(cu)[0];
    }

    /** The aliases of a CU that no base volume has. */
    public ArrayList getFreeVolumes(Robj_interface_RJiCUIndex cu) throws RJPavException
    {
        return (ArrayList)getVolumes(cu)[1];
    }

    /** Reads the volumes of a CU once and makes their objects; the used capacity comes along. */
    private Object[] getVolumes(Robj_interface_RJiCUIndex cu) throws RJPavException
    {
        Integer key = new Integer((cu.getSLDKC() << 8) | cu.getSCU());
        Object[] vols = (Object[])cuVolumes.get(key);
        if (vols != null)
        {
            return vols;
        }
        waitControl();
        controller.getHPAVLDEV(new Robj_interface_RJiCUIndex[] { cu });
        confirm("getHPAVLDEV");
        HPAVgetHPAVLDEVandPP data = controller.getHPAVLDEVData();
        ArrayList bases = new ArrayList();
        ArrayList frees = new ArrayList();
        HashMap byLdev = new HashMap();
        Robj_interface_RJiHPAVgetAliasLDEV[] ldevs = (data == null) ? null : data.objLDEV;
        for (int i = 0; ldevs != null && i < ldevs.length; i++)
        {
            if (ldevs[i].getByKind() == KIND_BASE)
            {
                RJPavLdevElement base = new RJPavLdevElement(ldevs[i].getSLDKC(), ldevs[i].getSCU(), ldevs[i].getSLDEV(), this, KIND_BASE);
                base.setLBASize(ldevs[i].getLLBASize());
                bases.add(base);
                byLdev.put(new Integer(base.getLDev()), base);
            }
        }
        for (int i = 0; ldevs != null && i < ldevs.length; i++)
        {
            if (ldevs[i].getByKind() != KIND_ALIAS)
            {
                continue;
            }
            RJPavLdevElement alias = new RJPavLdevElement(ldevs[i].getSLDKC(), ldevs[i].getSCU(), ldevs[i].getSLDEV(), this, KIND_ALIAS);
            RJPavLdevElement base = (RJPavLdevElement)byLdev.get(new Integer(ldevs[i].getSBaseLDEV()));
            RJPavLdevElement current = (RJPavLdevElement)byLdev.get(new Integer(ldevs[i].getSCurrentLDEV()));
            if (base == null)
            {
                frees.add(alias);
                continue;
            }
            if (current == null)
            {
                current = base;
            }
            alias.setInitialBase(base, current);
            base.getAliasList().add(alias);
            base.getAliasListView().add(alias);
            base.setAccount(true);
            current.getAliasListCurrent().add(alias);
            if (current != base)
            {
                current.getAliasListView().add(alias);
            }
        }
        if (data != null)
        {
            usedCapacity = data.lUsedCapa;
            calculating = data.bCalculating;
        }
        vols = new Object[] { bases, frees };
        cuVolumes.put(key, vols);
        return vols;
    }

    // used capacity: read, and changed by the assignments set (KB)
    public long getUsedCapacity()
    {
        return usedCapacity;
    }

    public boolean isCalculating()
    {
        return calculating;
    }

    public long getBuffUsedCapacity()
    {
        return buffUsedCapacity;
    }

    public void setBuffUsedCapacity(long capa)
    {
        buffUsedCapacity = capa;
    }

    public void addBuffUsedCapacity(long capa)
    {
        buffUsedCapacity += capa;
    }

    public void delBuffUsedCapacity(long capa)
    {
        buffUsedCapacity -= capa;
    }

    /** Sets assignments (RJDataPAVAliasItem); an assignment cancels a release of the same alias. */
    public void setPAVAlias(ArrayList items)
    {
        controller.setPAVAlias(items);
        move(items, releaseList, assignList);
    }

    /** Sets releases (RJDataPAVAliasItem); a release cancels an assignment of the same alias. */
    public void setPAVFreeLdev(ArrayList items)
    {
        controller.setPAVFreeLdev(items);
        move(items, assignList, releaseList);
    }

    private void move(ArrayList items, ArrayList cancelled, ArrayList added)
    {
        for (int i = 0; i < items.size(); i++)
        {
            RJDataPAVAliasItem item = (RJDataPAVAliasItem)items.get(i);
            int r = cancelled.lastIndexOf(item);
            if (r < 0)
            {
                added.add(item);
            }
            else
            {
                cancelled.remove(r);
            }
        }
    }

    /** The assignments set and not yet applied. */
    public ArrayList getAssignList()
    {
        return assignList;
    }

    public boolean paraChkSts()
    {
        return assignList.size() != 0 || releaseList.size() != 0;
    }
}
