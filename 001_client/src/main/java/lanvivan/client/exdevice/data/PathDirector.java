/*
 * Builds the path choices for creating or editing one path group. It indexes known and newly
 * discovered physical paths by product and initiator port, and keeps an ordered list of selected
 * paths whose order is their priority. The constructor seeds the selection from the given group's
 * paths and loads every path PhysicalPathManager holds. doDiscoveryPort asks the server through
 * the data control for further targets and merges the products, target ports and paths it creates
 * into the same maps. The add, remove and priority methods edit the selection within limits
 * checked by the matching can methods, and createPathGroup or commit turns the final selection
 * into a new group or a change to the existing one.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_OUT;

public class PathDirector {
    private AbstractDataControl mDctl;
    private ProductManager mProductManager = ProductManager.getInstance();
    private PhysicalPathManager mPhysicalPathManager = PhysicalPathManager.getInstance();
    private TargetPortManager mTargetPortManager = TargetPortManager.getInstance();
    private PortManager mPortManager = PortManager.getInstance();
    private PathGroupInfo mPathGroup = null;
    /**
     * The own-device filter is read once, so a later filter change does not affect this director's
     * product map.
     */
    private boolean mflgIncludeOwnProduct = FilterManager.doShowOwnDevice();
    public PathDirector(final AbstractDataControl dctl) {
        this(dctl, null);
    }
    public PathDirector(final AbstractDataControl dctl, final PathGroupInfo pathGroup) {
        // The data control is needed for discovery requests, so it is checked before any state is
        // built.
        if( dctl == null) {
            throw new NullPointerException();
        }
        mDctl = dctl;
        mPathGroup = pathGroup;
        // 追加物理パスの初期条件の登録
        if(mPathGroup != null) {
            // The group's paths are added in their stored order, which becomes the starting
            // priority order; mSelectedPathList already exists here because field initialisers run
            // before the constructor body.
            for(Iterator iIter = mPathGroup.getPhysicalPathInfo().iterator(); iIter.hasNext();) {
                mSelectedPathList.add(iIter.next());
            }
        }
        // リスト条件を構築。
        for(Iterator iIter = mPhysicalPathManager.getPhysicalPathInfo().iterator(); iIter.hasNext();) {
            // Every path PhysicalPathManager holds is indexed, not only the group's own, so
            // getDiscoveryProduct and getPhysicalPath cover all of them.
            PhysicalPathInfo pinfo = (PhysicalPathInfo)iIter.next();
            addPhysicalPath(pinfo);
            addProductToPortId(pinfo.getProductInfo(), pinfo.referPortId());
        }
    }
    //--- ( ディスカバリーしたプロダクトとポートの管理) ----
    //----------------------------------------------------

    private HashMap mProductToPortMap = new HashMap();
    /**
     * Maps each product to a sorted, duplicate-free list of the port details it was reached
     * through.
     */
    void addProductToPortId(final ProductInfo pinfo, final int portId) {
        // Own products are skipped entirely when the filter hides them, so they get no map entry
        // at all.
        if(!mflgIncludeOwnProduct && pinfo.isOwn() ) {
            return;
        }
        // The product entry is created before the port lookup, so a port id without details still
        // leaves the product listed with an empty port list.
        ArrayList portArray = (ArrayList)mProductToPortMap.get(pinfo);
        if(portArray == null) {
            portArray = new ArrayList();
            mProductToPortMap.put(pinfo, portArray);
        }
        final Robj_interface_RJiPortInfoDetail addPort = mPortManager.getPortInfo(portId);
        if(addPort != null) {
            // The sorted insert keeps each port once; the port detail objects must be Comparable,
            // and an idx of -2 inserts at position 1.
            int idx = Collections.binarySearch(portArray, addPort);
            if(idx < 0) {
                portArray.add(-(idx+1), addPort);
            }
        }
    }
    public ProductInfo[] getDiscoveryProduct() {
        // The HashMap keys have no order, so the products are sorted into natural order on each
        // call.
        final ProductInfo[] pinfo = (ProductInfo[])mProductToPortMap.keySet()
        .toArray(new ProductInfo[0]);
        Arrays.sort(pinfo);
        return pinfo;
    }
    public Robj_interface_RJiPortInfoDetail[] getDiscoveryPort(final ProductInfo product) {
        // Only products returned by getDiscoveryProduct have an entry here; any other product
        // yields null, and the toArray call then throws NullPointerException.
        ArrayList portArray = (ArrayList)mProductToPortMap.get(product);
        return (Robj_interface_RJiPortInfoDetail[])portArray
        .toArray(new Robj_interface_RJiPortInfoDetail[0]);
    }
    //--- ( 物理パスの管理) --------------------------------
    //----------------------------------------------------
    private HashMap mPhysicalPathMap = new HashMap();
    /**
     * The key joins the product's toString text and the port id with '@', grouping paths by
     * product and initiator port; a product whose text is P with port 3 gives the key P@3.
     */
    static final String physicalPathMapKey(final ProductInfo product, final int portId) {
        return new StringBuffer().append(product)
        .append("@").append(portId).toString();
    }
    void addPhysicalPath(final PhysicalPathInfo pinfo) {
        final String key = physicalPathMapKey(pinfo.getProductInfo(), pinfo.referPortId());
        ArrayList pathArray = (ArrayList)mPhysicalPathMap.get(key);
        if(pathArray != null) {
            // As with the port lists, each path list stays sorted and free of duplicates, which
            // requires PhysicalPathInfo to be Comparable.
            final int idx = Collections.binarySearch(pathArray, pinfo);
            if(idx < 0) {
                pathArray.add(-(idx +1), pinfo);
            }
        } else {
            pathArray = new ArrayList();
            pathArray.add(pinfo);
            mPhysicalPathMap.put(key, pathArray);
        }
    }
    public PhysicalPathInfo[] getPhysicalPath
    (final ProductInfo product, final Robj_interface_RJiPortIndex initiatorPort) {
        // The key is found only when the initiator port's SPort value matches the port id used
        // when the path was added.
        final String key = physicalPathMapKey(product, initiatorPort.getSPort());
        final ArrayList pathArray = (ArrayList)mPhysicalPathMap.get(key);
        // An unknown product and port pair yields an empty array rather than null.
        PhysicalPathInfo[] pathInfos = new PhysicalPathInfo[0];
        if(pathArray != null) {
            pathInfos = (PhysicalPathInfo[])pathArray.toArray(pathInfos);
        }
        return pathInfos;
    }
    //--- ( サポート api ) ------------------------------------
    //---------------------------------------------------------
    public void doDiscoveryAllPort() throws EXDException {
        final Robj_interface_RJiPortIndex[] indexList = mPortManager.getPortInfo();
        doDiscoveryPort(indexList);
    }
    public void doDiscoveryPort(final Robj_interface_RJiPortIndex[] indexList) throws EXDException {
        // A null or empty list ends the call before any server request is made.
        if(indexList == null || indexList.length == 0) {
            return;
        }
        final int[] portId = new int[indexList.length];
        for(int i = 0; i < portId.length; i++) {
            portId[i] = indexList[i].getSPort();
        }
        doDiscoveryPort(portId);
    }
    public void doDiscoveryPort(final int[] portId) throws EXDException {
        if(portId == null || portId.length == 0) {
            return;
        }
        EXDgetDiscoveryTargetPort_IN dtIn = new EXDgetDiscoveryTargetPort_IN();
        // All ports go into a single request, with each id narrowed to short.
        for(int i = 0; i < portId.length; i++) {
            dtIn.setInitiatorPort((short)portId[i]);
        }
        // One server round trip answers for every requested port, and the results are then read
        // back port by port.
        EXDgetDiscoveryTargetPort_OUT dtOut = (EXDgetDiscoveryTargetPort_OUT)mDctl.comGet(dtIn);
        for(int i = 0; i < portId.length; i++) {
            final int inPort = portId[i];
            final EXDDiscoveryTargetPort[] dtPort = dtOut.getDiscoveryTargetPort((short)inPort);
            for(int j = 0; j < dtPort.length; j++) {
                final EXDDiscoveryTargetPort portData = dtPort[j];
                // プロダクト情報の登録
                EXDSubsystem systemData = portData.getSubsystem();
                // The three registrations must run in this order: the target port takes the
                // product's id as its subsystem id, and the physical path takes the target port's
                // id, so each object has to exist before the next refers to it.
                ProductInfo pinfo = mProductManager.createDiscoveryProductInfo(systemData);
                addProductToPortId(pinfo, inPort);
                // ターゲットポート情報の登録
                EXDTargetPort tPort = portData.getTargetPort();
                tPort.setSubsystemId(pinfo.getId());
                TargetPortInfo tport =
                mTargetPortManager.createDiscoveryTargetPortInfo(tPort);
                // 物理パス情報の登録
                EXDPhysicalPath pathData = portData.getPhysicalPath();
                pathData.setTargetPortId(tport.getId());
                PhysicalPathInfo ppathInfo = 
                mPhysicalPathManager.createDiscoveryPhysicalPathInfo(pathData);
                // Discovered paths are only indexed here; they join the selection only through
                // addSelectedPath.
                addPhysicalPath(ppathInfo);
            }
        }
    }
    //--- ( 追加物理パスの管理) ----------------------------
    //----------------------------------------------------
    ArrayList mSelectedPathList = new ArrayList();
    /**
     * Caps the selection at eight alternate paths, enforced in canAddSelectedPath.
     */
    private static final int ALTERNATE_MAX = 8;
    public PhysicalPathInfo[] getSelectedPath() {
        PhysicalPathInfo[] pathInfoArray = new PhysicalPathInfo[0];
        return (PhysicalPathInfo[])mSelectedPathList.toArray(pathInfoArray);
    }
    //---追加---
    public boolean addSelectedPath(final PhysicalPathInfo pathInfo) {
        // The list changes only when the matching can method allows it, and the return value tells
        // the caller whether anything happened.
        boolean flgAdd = canAddSelectedPath(pathInfo);
        if(flgAdd) {
            mSelectedPathList.add(pathInfo);
        }
        return flgAdd;
    }
    public boolean removeSelectedPath(final PhysicalPathInfo pathInfo) {
        boolean flgRemove = canRemoveSelectedPath(pathInfo);
        if(flgRemove) {
            mSelectedPathList.remove(pathInfo);
        }
        return flgRemove;
    }
    //---優先度変更---
    public boolean priorityUp(final PhysicalPathInfo pathInfo) {
        boolean flgUp = canPriorityUp(pathInfo);
        int idx = -1;
        if(flgUp) {
            idx = mSelectedPathList.indexOf(pathInfo);
            // canPriorityUp only checks the list size, so this index test also rejects a path that
            // is absent (-1) or already first (0).
            flgUp = idx >= 1;
        }
        if(flgUp) {
            // Removing and reinserting one place earlier swaps the path with its predecessor;
            // moving C up in [A,B,C] gives [A,C,B].
            mSelectedPathList.remove(idx);
            mSelectedPathList.add(idx -1, pathInfo);
        }
        return flgUp;
    }
    public boolean priorityDown(final PhysicalPathInfo pathInfo) {
        boolean flgDown = canPriorityDown(pathInfo);
        int idx = -1;
        if(flgDown) {
            idx = mSelectedPathList.indexOf(pathInfo);
            // The path must be present and not last; moving B down in [A,B,C] gives [A,C,B].
            flgDown = 0 <= idx && idx < mSelectedPathList.size() -1;
        }
        if(flgDown) {
            mSelectedPathList.remove(idx);
            mSelectedPathList.add(idx + 1, pathInfo);
        }
        return flgDown;
    }
    //---状態変更---
    public boolean canAddSelectedPath(final PhysicalPathInfo pathInfo) {
        // A path is refused when the list is full or the path is already selected; otherwise it is
        // refused only if its product differs from the first selected path's, so all selected
        // paths share one product.
        if(mSelectedPathList.size() >= ALTERNATE_MAX) {
            return false;
        }
        if(mSelectedPathList.contains(pathInfo)) {
            return false;
        }
        if(!mSelectedPathList.isEmpty()){
            final PhysicalPathInfo first = (PhysicalPathInfo)mSelectedPathList.get(0);
            return (first.getProductInfo()).equals(pathInfo.getProductInfo());
        }
        return true;
    }
    public boolean canRemoveSelectedPath(final PhysicalPathInfo pathInfo) {
        final int removePathId = pathInfo.getId();
        // A path with a negative id may always be removed, as may any path when no existing group
        // is being edited.
        if(removePathId < 0 ) {
            return true;
        }
        if(mPathGroup == null) {
            return true;
        }
        final int pathGroupId = mPathGroup.getId();
        // 一時的に保存したオブジェクトからパスグループの初期設定を取得する。
        EXDPathGroup org = null;
        // For a modified group, the original group is looked up among the preset entries by path
        // group id, so the check runs against its original path list; with no preset entries the
        // group's current object is used.
        if(mPathGroup.isModify()) {
            PresetManager presetMan = PresetManager.getInstance();
            final ArrayList maintenanceDataList = new ArrayList(presetMan.getAllEntry());
            for(int i = 0; i < maintenanceDataList.size(); i++) {
                final PathGroupMaintenanceData maintenance = (PathGroupMaintenanceData)maintenanceDataList.get(i);
                org= maintenance.getOrgEXDPathGroup();
                if(pathGroupId == org.getPathGroupID()) {
                    break;
                }
            }
        }
        if(org == null) {
            org = mPathGroup.getEXDPathGroup();
        }
        
        // Removal is allowed only while some other original path with a non-negative id is still
        // selected, so the group keeps at least one of its original paths; with original ids [5,7]
        // both selected, removing 5 is allowed, but once 5 is gone removing 7 is refused.
        int[] pathIdList = org.referAllPhysicalPathList();
        for(int i = 0; i < pathIdList.length; i++) {
            if(removePathId != pathIdList[i] && pathIdList[i] >= 0) {
                // 選択パスリスト
                for(int j = 0 ; j < mSelectedPathList.size(); j++) {
                    final PhysicalPathInfo remainingPath = (PhysicalPathInfo)mSelectedPathList.get(j);
                    if(pathIdList[i] == remainingPath.getId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public boolean canPriorityUp(final PhysicalPathInfo pathInfo) {
        // Moving needs at least two selected paths; whether the given path can really move is
        // decided in priorityUp and priorityDown.
        if(mSelectedPathList.size() <= 1) {
            return false;
        }
        return true;
    }
    public boolean canPriorityDown(final PhysicalPathInfo pathInfo) {
        if(mSelectedPathList.size() <= 1) {
            return false;
        }
        return true;
    }
    //-- exec ( api ) -------------------------------------------
    //-----------------------------------------------------------
    public PathGroupInfo createPathGroup() {
        // The selection must not be empty: the subsystem id of the first path's target port
        // decides where the new group is created, and get(0) throws IndexOutOfBoundsException on
        // an empty list.
        final int firstSSID =((PhysicalPathInfo)mSelectedPathList.get(0)).
                            getTargetPortInfo().referSubsystemId();
        PathGroupInfo pginfo = 
        PathGroupManager.getInstance().createPathGroup(firstSSID);
        // The selected path ids are written into the id array returned by the new group, in
        // priority order.
        int[] pathList  = pginfo.referPhysicalPathIdList();
        for(int i = 0; i < mSelectedPathList.size(); i++) {
            pathList[i] = ((PhysicalPathInfo)mSelectedPathList.get(i)).getId();
        }
        return pginfo;
    }
    /********************************************************
     * 選択している物理パスを、実機に反映する。
     * @throws EXDException 反映に失敗した場合
     ***/
    public boolean commit() throws EXDException {
        // The existing group and the selection in its current priority order are passed on
        // together.
        return PathGroupMaintenanceData.doChangeAlterPath(mPathGroup, getSelectedPath());
    }
}
