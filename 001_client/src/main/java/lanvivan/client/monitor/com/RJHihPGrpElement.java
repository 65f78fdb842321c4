/*
 * Represents one parity group as a tree element, identified by the two numbers fb4 and pg. The
 * constructors build or take an index, and initialize copies its volume-kind flags and sets the
 * display name. When the index also carries connected groups and a CLPR number, initialize stores
 * them and resolves the CLPR name through the supplier. initDetail later fills the RAID level,
 * LDEV count and HDD type from a detail record, and other counts are set from outside. equals,
 * hashCode and compareTo use only fb4 and pg.
 */
package lanvivan.client.monitor.com;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;

public class RJHihPGrpElement extends RJHihElement {
    
    /**
     * A value of -1 means no group is set; toPGString(int, int) shows "XX-XX" when fb4 is -1.
     */
    protected int fb4 = -1;
    protected int pg = -1;
    private Robj_interface_RJiPGIndex[] connectedPGs = null;
    private Integer clprNo = null;
    private String clprName = null;
    /**
     * "-" is shown until initDetail sets a RAID level.
     */
    protected String raidLevel = "-";
    private String driveType = "-";
    private Integer reservedVol = null;
    private Integer ldevCount = null;
    
    protected String hdd = null;
    protected boolean external = false;
    private boolean vVol = false;
    private boolean aouVol;
    private boolean internalVol;
    private String ldevName;

    public RJHihPGrpElement(int fb4, int pg, RJHihDataSupplier supplier) {
        this(fb4, pg, supplier, null);
    }

    public RJHihPGrpElement(int fb4, int pg, RJHihDataSupplier supplier, RJcTreePanel panel) {
        // The name is passed as null here and set in initialize once the index is built.
        super(null, supplier, panel);
        
        RJiPGIndex index = new RJiPGIndex();
        index.setPGIndex(fb4, pg);
        initialize(index);
    }

    public RJHihPGrpElement(Robj_interface_RJiPGIndex index, RJHihDataSupplier supplier, RJcTreePanel panel) {
        super(null, supplier, panel);
        initialize(index);
    }

    private void initialize(Robj_interface_RJiPGIndex index) {
        fb4 = index.getIFB4();
        pg = index.getIPG();
        external = index.isExternalVolume();
        vVol = index.isVvol();  
        aouVol = index.isAOUVvol();
        internalVol = index.isNormalVolume();
        setName(toPGString(index));
        if (isExternal()) {
            // External groups get a fixed guide text as their HDD, and initDetail does not replace
            // it.
            hdd = RJcGuide.text("Performance/ExternalHDD");
        }
        // Only an index that also implements the all-PG number interface supplies connected groups
        // and a CLPR; otherwise these stay null.
        if (index instanceof Robj_interface_DKCgetAllPGNumber) {
            Robj_interface_DKCgetAllPGNumber p = (Robj_interface_DKCgetAllPGNumber)index;
            connectedPGs = p.getObjPGIndex();
            clprNo = new Integer(p.getICLPRNo());
            clprName = supplier.getLPRControler().getCLPRNoToName(p.getICLPRNo());
        }
    }
    
    public void initDetail(Robj_interface_RJiPGInfoDetail pgInfo) {
        // A null record leaves every detail field as it was.
        if (pgInfo != null) {
            raidLevel = supplier.changeRAIDLevel(pgInfo.getIRaidLevel());
            // The count is the length of the LDEV number array the supplier returns for this
            // group's index.
            ldevCount = newInteger(supplier.getPGLDEVNumber(getPGIndex()).length);
            if (! isExternal()) {
                hdd = pgInfo.getStrHDDType();
            }
        }
    }
    
    public Icon getIcon(boolean expanded) {
        // Returns the same icon whether the node is expanded or not.
        return RJHihIconTable.getIcon(10);
    }

    public boolean equals(Object obj) {
        boolean result = false;
        // Only fb4 and pg count; the name, flags and details are ignored, and an object of any
        // other type is unequal.
        if (obj instanceof RJHihPGrpElement) {
            if (fb4 == ((RJHihPGrpElement)obj).getFB4() && 
                pg == ((RJHihPGrpElement)obj).getPG()) {
                result = true;
            }
        }
        return result;
    }
    
    public int hashCode() {
        // Shifts fb4 left by 8 bits and ORs in pg, so fb4 1 and pg 2 give 256 | 2 = 258; equal
        // elements always give equal codes.
        return fb4 << 8 | pg;
    }

    public int compareTo(Object obj) {
        int result = 0;
        if (obj instanceof RJHihPGrpElement) {
            // Orders by fb4, then by pg, so (1,5) comes before (2,0) since 1 − 2 < 0. A
            // non-element argument returns 0.
            result = fb4 - ((RJHihPGrpElement)obj).getFB4();
            if (result == 0) {
                result = pg - ((RJHihPGrpElement)obj).getPG();
            }
        }
        return result;
    }

    public static String toPGString(int fb4, int pg) {
        String pgStr = "XX-XX";
        if (fb4 != -1) {
            RJiPGIndex index = new RJiPGIndex();
            index.setPGIndex(fb4, pg);
            pgStr = toPGString(index);
        } 
        return pgStr;
    }

    public static String toPGString(Robj_interface_RJiPGIndex pgi) {
        return RJComUty.getPGDisplayName(pgi);
    }

    /**
     * Returns the name followed by the connected parity groups, e.g. "name[a:b]".
     */
    public String toPGString() {
        String name = this.name;
        // Starts from the name set in initialize, formats each connected group with the static
        // toPGString and joins them with colons.
        if (connectedPGs != null && connectedPGs.length > 0) {
            int leng = connectedPGs.length;
            name += "[";
            name += toPGString(connectedPGs[0]);
            for (int i = 1; i < leng; i++) {
                name += ":";
                name += toPGString(connectedPGs[i]);
            }
            name += "]";
        }
        return name;
    }

    public int getFB4() {
        return fb4;
    }

    public int getPG() {
        return pg;
    }

    public Robj_interface_RJiPGIndex getPGIndex() {
        // Builds a new index on each call, so callers can change it without affecting this
        // element.
        Robj_interface_RJiPGIndex index = new RJiPGIndex();
        index.setPGIndex(fb4, pg);
        return index;
    }

    public Integer getClprNo() {
        return clprNo;
    }
    
    public String getClprName() {
        return clprName;
    }
    
    public String getRaidLevel() {
        return raidLevel;
    }
    
    public String getDriveType() {
        return driveType;
    }
    
    public Integer getReservedVol() {
        return reservedVol;
    }
    
    public Integer getLdevCount() {
        return ldevCount;
    }
    
    public String getHDD() {
        return hdd;
    }
    
    public boolean isExternal() {
        return external;
    }
    
    public boolean isVVol() { 
        return vVol;
    }
    
    public void setReservedVolCount(int n) {
        // Stored boxed, so getReservedVol returns null until this is called.
        reservedVol = new Integer(n);
    }

     public void setLdevCount(int n ){
         // Replaces the count that initDetail derived from the supplier.
         ldevCount = new Integer(n);
     }

    public void selectNode(RJaTreeNode node , Object obj){
    }// selectNode
    
    public boolean isAouVol() {
        return aouVol;
    }

    public boolean isInternal() {
        return internalVol;
    }

    public void setldevName(String ldevName) {
        this.ldevName = ldevName;
    }
    
    public String getldevName() {
        return ldevName;
    }
    
}// RJHihPGrpElement
