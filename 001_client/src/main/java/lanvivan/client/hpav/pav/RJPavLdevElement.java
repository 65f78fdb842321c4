package lanvivan.client.hpav.pav;

import java.util.ArrayList;

import lanvivan.client.hpav.com.RJPavElement;
import lanvivan.client.hpav.com.RJPavModify;

/**
 * A volume of the PAV lists, named CU:LDEV: a base volume with its aliases (as assigned, as they
 * serve now, and as shown), or an alias volume with the base volume it is assigned to and the one
 * it serves now. The capacity flags track how the base volume counts in the used capacity of the
 * program product while the changes are not applied.
 */
public class RJPavLdevElement extends RJPavElement implements RJPavDef
{
    private int ldkc = -1;
    private int cu = -1;
    private int ldev = -1;
    private int kind = KIND_BASE;
    private long lbaSize = 0;
    private String masterName = "";

    private RJPavLdevElement baseLdev = null;
    private RJPavLdevElement baseLdevCurrent = null;
    private RJPavLdevElement initialBaseLdev = null;
    private RJPavLdevElement initialLdevCurrent = null;

    private ArrayList aliasList = new ArrayList();
    private ArrayList aliasListCurrent = new ArrayList();
    private ArrayList aliasListView = new ArrayList();

    private boolean account = false;
    private boolean baseCapacityFlag = false;
    private boolean addCapacityFlag = false;
    private boolean delCapacityFlag = false;

    public RJPavLdevElement()
    {
        super();
    }

    /**
     * @param kind KIND_BASE or KIND_ALIAS
     */
    public RJPavLdevElement(int ldkc, int cu, int ldev, RJPavDataSupplier supp, int kind)
    {
        super(RJPavDataSupplier.toHexString(cu, 2) + ":" + RJPavDataSupplier.toHexString(ldev, 2), supp);
        this.ldkc = ldkc;
        this.cu = cu;
        this.ldev = ldev;
        this.kind = kind;
        masterName = getName();
    }

    public int getLDKC()
    {
        return ldkc;
    }

    public int getCU()
    {
        return cu;
    }

    public int getLDev()
    {
        return ldev;
    }

    public int getKind()
    {
        return kind;
    }

    public long getLBASize()
    {
        return lbaSize;
    }

    public void setLBASize(long size)
    {
        lbaSize = size;
    }

    /** The name without the marks set while the list is changed. */
    public String getMasterName()
    {
        return masterName;
    }

    // alias: the base volume it is assigned to
    public RJPavLdevElement getBaseLdev()
    {
        return baseLdev;
    }

    public void setBaseLdev(RJPavLdevElement base)
    {
        baseLdev = base;
    }

    // alias: the base volume it serves now
    public RJPavLdevElement getBaseLdevCurrent()
    {
        return baseLdevCurrent;
    }

    public void setBaseLdevCurrent(RJPavLdevElement base)
    {
        baseLdevCurrent = base;
    }

    // alias: the base volume it served when the data was read
    public RJPavLdevElement getInitialLdevCurrent()
    {
        return initialLdevCurrent;
    }

    /** Sets the assignment the storage system reported, as the initial one. */
    public void setInitialBase(RJPavLdevElement base, RJPavLdevElement current)
    {
        baseLdev = initialBaseLdev = base;
        baseLdevCurrent = initialLdevCurrent = current;
    }

    // base: its aliases
    public ArrayList getAliasList()
    {
        return aliasList;
    }

    public ArrayList getAliasListCurrent()
    {
        return aliasListCurrent;
    }

    public ArrayList getAliasListView()
    {
        return aliasListView;
    }

    public RJPavAliasCount getAliasCount()
    {
        return new RJPavAliasCount(this);
    }

    /** Modified: an alias assigned to another base volume than the one read. */
    public RJPavModify getModify()
    {
        return new RJPavModify(kind == KIND_ALIAS && baseLdev != initialBaseLdev);
    }

    /** true: the base volume counts in the used capacity read. */
    public boolean isAccount()
    {
        return account;
    }

    public void setAccount(boolean b)
    {
        account = b;
    }

    public boolean isBaseCapacityFlag()
    {
        return baseCapacityFlag;
    }

    public void setBaseCapacityFlag(boolean b)
    {
        baseCapacityFlag = b;
    }

    public boolean isAddCapacityFlag()
    {
        return addCapacityFlag;
    }

    public void setAddCapacityFlag(boolean b)
    {
        addCapacityFlag = b;
    }

    public boolean isDelCapacityFlag()
    {
        return delCapacityFlag;
    }

    public void setDelCapacityFlag(boolean b)
    {
        delCapacityFlag = b;
    }

    /** Volumes are the same when their LDKC, CU and LDEV are. */
    public boolean equals(Object other)
    {
        if (other instanceof RJPavLdevElement)
        {
            RJPavLdevElement o = (RJPavLdevElement)other;
            return ldkc == o.ldkc && cu == o.cu && ldev == o.ldev;
        }
        return false;
    }

    public int hashCode()
    {
        return (ldkc << 16) | (cu << 8) | (ldev & 0xff);
    }

    public int compareTo(Object other)
    {
        if (other instanceof RJPavLdevElement)
        {
            return hashCode() - ((RJPavLdevElement)other).hashCode();
        }
        return super.compareTo(other);
    }
}
