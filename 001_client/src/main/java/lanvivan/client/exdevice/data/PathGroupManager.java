/*
 * Keeps the client's list of path groups sorted by id and is reached as a singleton through
 * getInstance. initialize loads the list from server data and marks each entry configured; update
 * checks later server data against it and throws if a group was added or is missing without a
 * local reason. createPathGroup inserts a new group at the lowest free id, found with the cursor
 * mInsertIndex, while removePathGroup and deletePathGroup drop entries and move the cursor back.
 * Every lookup is a binary search with PathGroupIdComparator, so the list must stay in id order.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.EXDPathGroup;

public class PathGroupManager implements Singleton {

    private static final String LOG_NAME = "PathGroupManager";

    private ArrayList mPathGroups = new ArrayList();

    /**
     * Cursor for createPathGroup's search for a free id; entries before it have ids equal to their
     * positions, and removals move it back.
     */
    private int mInsertIndex = 0;

    static Comparator mPathGroupIdComparator = new PathGroupIdComparator();

    static Class pathGroupManagerClass;

    PathGroupManager() {
    }

    /**
     * Resolves the class once and caches it in the static field, then fetches the instance from
     * SingletonManager by that class.
     */
    public static PathGroupManager getInstance() {
        if (pathGroupManagerClass == null) {
            pathGroupManagerClass = classForName("lanvivan.client.exdevice.data.PathGroupManager");
        }
        return (PathGroupManager)SingletonManager.getInstance(pathGroupManagerClass);
    }

    public void destroy() {
    }

    void initialize(EXDPathGroup[] pathGroupObjList) {
        Utility.putLog(LOG_NAME, "initialize");

        int loop = pathGroupObjList.length;
        mPathGroups = new ArrayList(loop);
        mInsertIndex = 0;
        PathGroupInfo obj = null;

        for(int i = 0; i < loop; i++) {
            EXDPathGroup data = pathGroupObjList[i];
            if(data != null) {
                obj = new PathGroupInfo(data);
                // Groups loaded from the server start configured; createPathGroup is where
                // unconfigured ones come from.
                obj.setConfiguard(true);
                mPathGroups.add(obj);
            }
        }

        // The binary searches elsewhere rely on this sort; null entries were skipped.
        Collections.sort(mPathGroups, mPathGroupIdComparator);
    }

    void update(EXDPathGroup[] pathGroupObjList) throws EXDException {

        // Confiard 判定用ビットセット
        BitSet bsPathGroupList = new BitSet(mPathGroups.size());

        for(int i = 0; i < pathGroupObjList.length; i++) {
            EXDPathGroup data = pathGroupObjList[i];
            if(data != null) {

                // Finds the local entry with the same id; a server group with no local entry is an
                // unexpected addition and throws error 0x10DB1.
                int index = Collections.binarySearch(mPathGroups, data, mPathGroupIdComparator);

                if(index < 0) {
                    StringBuffer buffer = new StringBuffer("Increase Data ->");
                    buffer.append(" Path Group ").append(data.getPathGroupID());
                    Utility.putLog(LOG_NAME, buffer.toString());

                    throw new EXDException(AbstractDataControl.ERP_CLIENT, 0x10DB1);
                }

                // Bit i marks local entry i as matched by the server.
                bsPathGroupList.set(index);

                PathGroupInfo obj = null;
                obj = (PathGroupInfo)mPathGroups.get(index);

                // A client-created group that the server now reports takes the server's data and
                // becomes configured; configured entries keep their own data.
                if(!obj.isConfiguard()) {
                    obj.setEXDPathGroup(data);
                    obj.setConfiguard(true);
                }
            }
        }

        // Confiardステータスが無いオブジェクトについても確認し、
        // VPGが設定されていれば互換性違反とする
        int i = 0;
        PathGroupInfo obj;

        // Visits only unmatched indexes; after bit i is set, nextClearBit(i+1) moves to the next
        // one. An unconfigured entry with no VPG of nonzero id is accepted as a client-only group.
        for (i = bsPathGroupList.nextClearBit(i); i < mPathGroups.size(); i = bsPathGroupList.nextClearBit(i+1)) {
            obj = (PathGroupInfo)mPathGroups.get(i);
            if((!obj.isConfiguard()) && (!hasConfiguardVpg(obj))) {
                bsPathGroupList.set(i);
            }
        }

        // Any index still clear is a group the list has but the server lacks. Example: 3 local
        // entries, the server reports entries 0 and 2, entry 1 is configured, so the cardinality
        // is 2, not 3, and entry 1 is logged before the throw.
        if (bsPathGroupList.cardinality() != mPathGroups.size()) {
            StringBuffer buffer = new StringBuffer("Decrease Data -> ");
            buffer.append(mPathGroups.get(bsPathGroupList.nextClearBit(0)));
            Utility.putLog(LOG_NAME, buffer.toString());

            throw new EXDException(AbstractDataControl.ERP_CLIENT, 0x10DB1);
        }
    }

    // Confiardオブジェクトが存在するVPGがPGに対してあるか
    boolean hasConfiguardVpg(PathGroupInfo pgi){

        boolean retval = false;
        VpgManager vpgManager = VpgManager.getInstance();

        Collection pgViewVpgs = vpgManager.getVpgInfo(pgi);
        Iterator iter = pgViewVpgs.iterator();
        while(iter.hasNext()) {
            VpgInfo vpgi = (VpgInfo)iter.next();
            // A VPG counts as configured when its EXDVpg id is nonzero.
            if(vpgi.getEXDVpg().getId() != 0) {
                retval = true;
                break;
            }
        }

        return retval;
    }

    public PathGroupInfo[] getPathGroupInfo() {
        return (PathGroupInfo[])mPathGroups.toArray(new PathGroupInfo[0]);
    }

    public PathGroupInfo getPathGroupInfo(int pathGroupNo) {
        // Returns null when no entry has that id.
        int index = Collections.binarySearch(mPathGroups,
                                             new Integer(pathGroupNo),
                                             mPathGroupIdComparator);
        PathGroupInfo obj = null;
        if (index >= 0) {
            obj = (PathGroupInfo) mPathGroups.get(index);
        }
        return obj;
    }

    public Collection getPathGroupInfoOfProductId(int productId) {
        ArrayList result = new ArrayList(mPathGroups.size());

        ProductInfo product = ProductManager.getInstance().getProductInfo(productId);
        Iterator it = mPathGroups.iterator();
        while (it.hasNext()) {
            PathGroupInfo obj = (PathGroupInfo)it.next();
            // Compares by identity with the instance ProductManager returns.
            if (product == obj.getProductInfo()) {
                result.add(obj);
            }
        }
        return result;
    }

    public PathGroupInfo createPathGroup(int productId) {
        int pathGroupId;
        // Moves the cursor past entries whose id equals their position and stops at the first gap.
        // Example: ids {0, 1, 3} stop at 2, so the new group gets id 2 at position 2 and the list
        // stays sorted; ids {0, 1, 2} give id 3 at the end.
        while (mInsertIndex < mPathGroups.size()) {
            PathGroupInfo pg = (PathGroupInfo)mPathGroups.get(mInsertIndex);
            pathGroupId = pg.getId();
            if (mInsertIndex < pathGroupId) {
                break;
            }
            mInsertIndex++;
        }
        // The cursor serves both as the new id and as the insert position, which keeps the list in
        // id order.
        EXDPathGroup newData = new EXDPathGroup(mInsertIndex, "", productId, (byte) 0);
        PathGroupInfo newObj = new PathGroupInfo(newData);

        newObj.getProductInfo();
        mPathGroups.add(mInsertIndex, newObj);
        return newObj;
    }

    void removePathGroup(PathGroupInfo pathGroup) {
        // Modified groups are kept, as are configured ones and ids not in the list.
        if (pathGroup.isModify()) {
            return;
        }
        Integer key = new Integer(pathGroup.getId());

        int index = Collections.binarySearch(mPathGroups, key, mPathGroupIdComparator);
        boolean has_removed = 0 <= index;
        if(has_removed && !pathGroup.isConfiguard()) {
            mPathGroups.remove(index);
            // Moving the cursor back lets createPathGroup reuse the freed id.
            if(mInsertIndex > index) {
                mInsertIndex = index;
            }
        }
    }

    void deletePathGroup(PathGroupInfo pathGroupInfo) {
        ProductInfo product = pathGroupInfo.getProductInfo();
        Collection c = getPathGroupInfoOfProductId(product.getId());
        // When this group is its product's only one, the product is deleted too; unlike
        // removePathGroup, the group is then removed even if configured or modified.
        if (c.size() == 1
            && c.contains(pathGroupInfo)) {
            ProductManager.getInstance().deleteProductInfo(product);
        }

        int index = Collections.binarySearch(mPathGroups, pathGroupInfo, mPathGroupIdComparator);
        if (index >= 0) {
            mPathGroups.remove(index);
            if(mInsertIndex > index) {
                mInsertIndex = index;
            }
        }
    }

    static class PathGroupIdComparator implements Comparator {
        public int compare(Object obj0, Object obj1) {
            // Each side may be a PathGroupInfo, an EXDPathGroup or an Integer, so the list can be
            // searched with any of them; other types throw ClassCastException.
            return getPathGroupId(obj0) - getPathGroupId(obj1);
        }
        private int getPathGroupId(Object obj) {
            if (obj instanceof PathGroupInfo) {
                return ((PathGroupInfo)obj).getId();
            } else if (obj instanceof EXDPathGroup) {
                return ((EXDPathGroup)obj).getPathGroupID();
            } else {
                return ((Integer)obj).intValue();
            }
        }
    }

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            // Turns a missing class into an unchecked error, so callers need no checked exception
            // handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
