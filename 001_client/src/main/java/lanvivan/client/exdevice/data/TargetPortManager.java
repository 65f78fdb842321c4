/*
 * Keeps two lists of fibre target port wrappers: configured ports from the server and discovered,
 * unconfigured ports, which get negative ids starting at Integer.MIN_VALUE. Lookups by id
 * binary-search these lists, so both are kept sorted by id between calls. update temporarily
 * re-sorts both lists by display address, checks that the server's list matches the configured
 * ports plus any discovered ports, moves matched discovered ports into the configured list, and
 * throws error 69041 on a new or missing port. Other lookups group ports by subsystem id, and
 * deletion goes through PhysicalPathManager.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;

public class TargetPortManager implements Singleton {

    private static final String LOG_NAME = "TargetPortManager";

    /**
     * Configured ports, sorted by id except while update runs.
     */
    private ArrayList mTargetPortList;

    private static Comparator mTargetPortIdComparator =
        new TargetPortIdComparator();

    /**
     * Compares a port's subsystem id with a ProductInfo's id, so a ProductInfo can be the search
     * key; for example, ids 3 and 5 give -2. Any other type throws ClassCastException.
     */
    private static final Comparator COMP_PRODUCT_ID = new Comparator() {

        public int compare(Object arg0, Object arg1) {
            return getValue(arg0) - getValue(arg1);
        }

        private int getValue(Object arg) {
            int refID = 0;
            if(arg instanceof TargetPortInfo) {
                refID = ((TargetPortInfo)arg).referSubsystemId();
            } else if(arg instanceof ProductInfo) {
                refID = ((ProductInfo)arg).getId();
            } else {
                throw new ClassCastException();
            }

            return refID;
        }
    };

    /**
     * Accepts either wrappers or raw server objects, so a raw EXDTargetPort can be searched for in
     * a list of wrappers by display address.
     */
    static final Comparator COMP_TARGETPORT = new Comparator() {
        public int compare(Object arg0, Object arg1) {
            EXDTargetPort tp0 = getObject(arg0);
            EXDTargetPort tp1 = getObject(arg1);

            return tp0.getDispTargetPortAddress().compareTo(
                    tp1.getDispTargetPortAddress());
        }

        private EXDTargetPort getObject(Object targePortObject) {
            EXDTargetPort exdtp = null;
            if(targePortObject instanceof TargetPortInfo) {
                exdtp = ((TargetPortInfo)targePortObject).getEXDTargetPort();
            } else {
                exdtp = (EXDTargetPort)targePortObject;
            }
            return exdtp;
        }
    };

    /**
     * Issued ids are negative; getTargetPortInfo uses this to pick the discovery list.
     */
    static final int ID_OFFSET_UNCONFIGURED = Integer.MIN_VALUE;
    /**
     * Filled by createDiscoveryTargetPortInfo in rising id order; update removes entries or puts
     * them back.
     */
    ArrayList mDiscoveryTargetPorts = new ArrayList();
    private int mDiscoveryIdSequence = 0;

    /**
     * TargetPortManagerデフォルトコンストラクタ。
     */
    TargetPortManager() {
    }


    /**
     * TargetPortManagerのインスタンスを返す。
     */
    private static Class targetPortManagerClass;
    public static synchronized TargetPortManager getInstance() {
        return (TargetPortManager) SingletonManager.getInstance(
            (targetPortManagerClass == null) ?
            targetPortManagerClass = TargetPortManager.loadClass(
                  "lanvivan.client.exdevice.data.TargetPortManager") :
            targetPortManagerClass);
    }


    /**
     * TargetPortManagerのインスタンスを破棄します。
     * 各クラスのstaticフィールド変数等は、このメソッドを実装し保持した変数を破棄する様にしてください。
     */
    public void destroy() {
    }


    /**
     * TargetPort情報を保持します。
     *
     * @param rmiTargetPortArray RMI
     *            ExDeviceからクライアントへ渡されたTargetPort情報
     */
    void initialize(final EXDTargetPort[] rmiTargetPortArray) {
        // Drops all discovery state and rebuilds the configured list, skipping null and non-fibre
        // entries.
        Utility.putLog(LOG_NAME,"initialize");
        //Initialize
        clearDiscoveryInfo();

        int length = rmiTargetPortArray.length;
        mTargetPortList = new ArrayList(length);

        for (int index = 0; index < length; index++) {
            EXDTargetPort targetPortObj = rmiTargetPortArray[index];

            if(targetPortObj == null) {
                continue;
            }

            if(targetPortObj instanceof EXDTargetPort_Fiber) {
                EXDTargetPort_Fiber targetPortFibreObj =
                    (EXDTargetPort_Fiber)targetPortObj;

                TargetPortInfo_Fibre info = new TargetPortInfo_Fibre(targetPortFibreObj);
                mTargetPortList.add(info);
            }
        }

        // Needed by the id binary searches in getTargetPortInfo and deleteTargetPortInfo.
        Collections.sort(mTargetPortList, mTargetPortIdComparator);
    }


    /**
     * TargetPortの一覧情報をクライアントに保持している情報と一致するかチェックし、
     * 更新する。Increase、Decrease、Target情報の変更があった場合は例外を投げる。
     *
     * @param rmiTargetPortArray RMI
     */
    void update(final EXDTargetPort[] rmiTargetPortArray) throws EXDException {
        // Both lists are re-sorted by address for the lookups below, then sorted back by id at the
        // end or when the update is rejected.
        Collections.sort(mTargetPortList, COMP_TARGETPORT);
        Collections.sort(mDiscoveryTargetPorts, COMP_TARGETPORT);

        // One bit per configured port, set when the incoming array contains its address.
        BitSet bitset = new BitSet(mTargetPortList.size());
        ArrayList used = new ArrayList(mDiscoveryTargetPorts.size());
        ArrayList usedPorts = new ArrayList(mDiscoveryTargetPorts.size());

        for(int index = 0; index < rmiTargetPortArray.length; index++) {
            EXDTargetPort updateTargetPortObj = rmiTargetPortArray[index];
            if(updateTargetPortObj == null) {
                continue;
            }

            int target = Collections.binarySearch(mTargetPortList,
                updateTargetPortObj, COMP_TARGETPORT);
            if(target < 0) {
                //Changed/Decreased TargetPort

                target = Collections.binarySearch(mDiscoveryTargetPorts,
                    updateTargetPortObj, COMP_TARGETPORT);

                Object modified = null;
                if(target >= 0) {
                    // Removed while checks run; a type mismatch puts it back at the same index, so
                    // the list stays sorted by address.
                    modified = mDiscoveryTargetPorts.remove(target);

                    if(modified instanceof TargetPortInfo_Fibre
                        && updateTargetPortObj instanceof EXDTargetPort_Fiber) {

                        //Add Increased TargetPort; it takes the new detail after the checks pass
                        used.add(modified);
                        usedPorts.add(updateTargetPortObj);
                    } else {
                        //Add Changed(Decreased) TargetPort
                        mDiscoveryTargetPorts.add(target, modified);
                    }
                } else {
                    // The address is in neither list, so the update is rejected after restoring
                    // both lists.
                    StringBuffer buf = new StringBuffer("Increase Data ->");
                    buf.append(" WWN:");
                    buf.append(updateTargetPortObj.getDispTargetPortAddress());
                    Utility.putLog(LOG_NAME, buf.toString());
                    restoreLists(used);
                    throw new EXDException(AbstractDataControl.ERP_CLIENT,
                            69041);
                }

            } else {
                bitset.set(target);
            }
        }

        // Any clear bit means a configured port is absent from the input; for example, 3
        // configured ports with only 2 found give cardinality 2, and the first missing one is
        // logged. Duplicate input addresses set the same bit.
        if(bitset.cardinality() != mTargetPortList.size()){
            StringBuffer buf = new StringBuffer("Decrease Data -> ");

            int index = bitset.nextClearBit(0);
            Object obj = mTargetPortList.get(index);
            buf.append(obj);

            Utility.putLog(LOG_NAME, buf.toString());
            restoreLists(used);
            throw new EXDException(AbstractDataControl.ERP_CLIENT,
                    69041);

        } else {
            // New server objects are applied only here, so a rejected update leaves the wrappers
            // unchanged; used and usedPorts share indexes.
            for(int i = 0; i < used.size(); i++) {
                ((TargetPortInfo_Fibre)used.get(i)).
                    setEXDTargetPortInfo((EXDTargetPort_Fiber)usedPorts.get(i));
            }
            mTargetPortList.addAll(used);
            // getId now reads the new server object, so the merged list is re-sorted by id.
            Collections.sort(mTargetPortList, mTargetPortIdComparator);
            Collections.sort(mDiscoveryTargetPorts, mTargetPortIdComparator);
        }
    }

    /**
     * Returns held discovery ports and restores id order in both lists; the configured list's
     * contents are unchanged.
     */
    private void restoreLists(ArrayList used) {
        mDiscoveryTargetPorts.addAll(used);
        Collections.sort(mTargetPortList, mTargetPortIdComparator);
        Collections.sort(mDiscoveryTargetPorts, mTargetPortIdComparator);
    }


    /**
     * TargetPort情報をクライアント側に持って来る。
     */
    public Collection getTargetPortList() {
        // Returns a copy sorted by display address through compareTo.
        ArrayList list = (ArrayList)mTargetPortList.clone();
        Collections.sort(list);
        return list;
    }

    public TargetPortInfo getTargetPortInfo(final int id){
        // Non-negative ids are searched among configured ports and negative ones among discovered
        // ports; returns null if not found.
        ArrayList list = id >= 0 ? mTargetPortList : mDiscoveryTargetPorts;
        TargetPortInfo info = null;
        int index = Collections.binarySearch(list, new Integer(id), mTargetPortIdComparator);
        if(index >= 0) {
            info = (TargetPortInfo)list.get(index);
        }
        return info;
    }


    /**
     * 指定されたSubsystem配下のTargetPortリストを返す。
     * @param productObj Subsystem
     * @return 指定されたSubsystem配下のTargetPortリスト
     */
    public TargetPortInfo[] getTargetPortList(final ProductInfo productObj) {
        ArrayList list = new ArrayList();
        // A copy sorted by subsystem id, so the configured list keeps its id order.
        ArrayList bufList = new ArrayList(mTargetPortList);
        Collections.sort(bufList, COMP_PRODUCT_ID);
        // The search lands on any member of the matching group, so the loops below extend left and
        // right while the subsystem id is the same.
        int index = Collections.binarySearch(bufList, productObj,
                COMP_PRODUCT_ID);

        if(index >= 0) {
            TargetPortInfo info = (TargetPortInfo)bufList.get(index);
            list.add(info);

            for(int i = index - 1; i >= 0; i--) {
                TargetPortInfo infoR = (TargetPortInfo)bufList.get(i);

                if(COMP_PRODUCT_ID.compare(infoR, info) != 0) {
                    break;
                }
                list.add(infoR);
            }

            int size = bufList.size();
            for(int i = index + 1; i < size; i++) {
                TargetPortInfo infoR = (TargetPortInfo)bufList.get(i);

                if(COMP_PRODUCT_ID.compare(infoR, info) != 0) {
                    break;
                }
                list.add(infoR);
            }
            Collections.sort(list);
        }

        // Empty when no port belongs to the subsystem.
        return (TargetPortInfo[])list.toArray(new TargetPortInfo[list.size()]);
    }


    TargetPortInfo createDiscoveryTargetPortInfo(EXDTargetPort targetPort) {
        TargetPortInfo result = null;
        // Configured ports are looked up by their own id and may return null; unconfigured ones
        // are matched by display address against earlier discoveries and reused.
        if(!targetPort.isConfigured()) {

            String wwn = targetPort.getDispTargetPortAddress();

            for(int index = 0; index < mDiscoveryTargetPorts.size(); index++) {
                TargetPortInfo info = (TargetPortInfo)mDiscoveryTargetPorts.get(index);
                if(wwn.equals(info.getDisplayTargetAdr())) {
                    result = info;
                    break;
                }
            }

        }else {
            result = getTargetPortInfo(targetPort.getId());
            return result;
        }

        if(result == null) {
            // For example, after 2 ids have been issued the new id is MIN_VALUE + 2. This id is
            // written back into the caller's object. clearDiscoveryInfo resets the sequence.
            targetPort.setId(ID_OFFSET_UNCONFIGURED + mDiscoveryIdSequence++);
            // Non-fibre objects throw ClassCastException here; appending keeps the list in rising
            // id order.
            result = new TargetPortInfo_Fibre((EXDTargetPort_Fiber)targetPort);
            mDiscoveryTargetPorts.add(result);
        }

        return result;
    }


    void clearDiscoveryInfo() {
        mDiscoveryTargetPorts.clear();
        mDiscoveryIdSequence = 0;

    }
    void deleteTargetPortInfo(TargetPortInfo infoToDelete){
        // Only configured ports are found; a discovery entry leaves everything unchanged.
        int index = Collections.binarySearch(mTargetPortList, infoToDelete, mTargetPortIdComparator);
        if(index >= 0){
            // Physical paths that use the port are deleted before the port is removed.
            PhysicalPathManager manager = PhysicalPathManager.getInstance();
            PhysicalPathInfo[] path = manager.getPhysicalPathInfo(infoToDelete);
            for(int i = 0; i < path.length; i++){
                manager.deletePhysicalPathInfo(path[i]);
            }
            mTargetPortList.remove(index);
        }
    }

    /**
     * Accepts either a wrapper or an Integer id, so getTargetPortInfo can search with a bare id;
     * other types throw ClassCastException.
     */
    static class TargetPortIdComparator implements Comparator {

        /**
         * TargetPortのIDで比較
         */
        public int compare(Object arg0, Object arg1) {
            return getValue(arg0) - getValue(arg1);
        }

        private int getValue(Object arg) {
            int id = 0;
            if(arg instanceof TargetPortInfo) {
                id = ((TargetPortInfo)arg).getId();
            } else {
                id = ((Integer)arg).intValue();
            }
            return id;
        }
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers need no catch.
     */
    static Class loadClass(String p_clName) {
        // ロードクラス
        Class returnClass=null;
        try {
            returnClass = Class.forName(p_clName);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
        return returnClass;
    }
}
