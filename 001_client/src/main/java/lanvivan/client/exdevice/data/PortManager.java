/*
 * Caches port info, CHA info, port attribute info and port timer values fetched from the data
 * layer, keeping each array sorted so that lookups by port index can use binary search. initialize
 * loads and sorts the three info arrays, then sizes the per-port modify-count and status arrays to
 * match mPortInfo. It must run before any lookup on those arrays, since they stay null until then.
 * initPortTimer separately loads timer values sorted by port id. Lookups for unknown ports return
 * null, false, 0 or the shared default timer instead of failing.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.EXDPortTov;
import lanvivan.serverux.dataimpl.EXDgetPortTov_IN;
import lanvivan.serverux.dataimpl.EXDgetPortTov_OUT;
import lanvivan.serverux.dataimpl.RJiPortIndex;

/**
 * <strong>概  要</strong>
 * <p>ポート情報のキャッシュ管理を行う</p>
 */
public class PortManager implements Singleton {
    private static final String LOG_NAME = "PortManager";

    /**
     * Sorted by natural order in initialize; its positions also index mModifyCount and mStatus, so
     * all three must keep the same length and order.
     */
    private Robj_interface_RJiPortInfoDetail[] mPortInfo;

    /**
     * Sorted with CHAUtility.CHA_INFO_COMP in initialize and searched through CHAUtility by
     * getPortName and isMixMode.
     */
    private Robj_interface_RJiCHAInfoDetail[] mChaInfo;

    /**
     * Empty until initPortTimer runs, then sorted with COMP_PORT_ID for getPortTimer.
     */
    private PortTimer[] mPortTimer;

    /**
     * Shared fallback that getPortTimer returns when no timer entry matches the port.
     */
    private static PortTimer mDefaultPortTimer;
    static {
        mDefaultPortTimer = new PortTimer();
    }

    /**
     * Reduces both PortTimer and port index objects to one int key, so binarySearch can look up a
     * PortTimer array using a port index as the key; the result is the difference of the two keys.
     */
    private static final Comparator COMP_PORT_ID = new Comparator() {
            public int compare(Object arg0, Object arg1) {
                return getValue(arg0) - getValue(arg1);
            }

            // A PortTimer's key is its hashCode and a port index's key is its port number; any
            // other type throws ClassCastException.
            private int getValue(Object arg) {
                int portId;

                if (arg instanceof PortTimer) {
                    portId = ((PortTimer) arg).hashCode();
                } else if (arg instanceof Robj_interface_RJiPortIndex) {
                    portId = ((Robj_interface_RJiPortIndex) arg).getSPort();
                } else {
                    throw new ClassCastException();
                }

                return portId;
            }
        };


    /**
     * Sorted by natural order in initialize; getPortInfo() scans it for entries of port kind 6.
     */
    private Robj_interface_RJiPortAttributeInfoDetail[] mPortAtr;

    /**
     * ポート変更中状態管理
     */
    private int[] mModifyCount;

    /**
     * 各ポートの状態
     */
    private int[] mStatus;
    
    /**
     * Starting with an empty timer array lets getPortTimer return the default timer before
     * initPortTimer runs; instances come through getInstance.
     */
    PortManager() {
        mPortTimer = new PortTimer[0];
    }
    
    /**
     * Resolves and caches the Class object in portManagerClass on the first call, then asks
     * SingletonManager for the instance of that class; being synchronized, the lazy assignment
     * happens under the class lock.
     */
    public static synchronized PortManager getInstance() {
        return (PortManager)
            SingletonManager.getInstance(portManagerClass != null
                                         ? portManagerClass
                                         : (portManagerClass
                                            = loadClass(
                                                "lanvivan.client.exdevice.data"
                                                + ".PortManager")));
    }
    
    public void destroy() {
    	
    }
    
    /**
     * 管理情報を初期化する
     * @throws EXDException ポート情報の取得時にエラー発生
     */
    void initialize() throws EXDException {
        Utility.putLog(LOG_NAME, "initialize");

        RJDataPortPart tmpPort = RJDataControl.getDataControl().getPortPart();

        try {
            Utility.putLog(LOG_NAME, "    Start CHAInfoDetail.");
            
            // Each fetch is timed and logged with its elapsed milliseconds and entry count.
            long start = System.currentTimeMillis();
            mChaInfo = tmpPort.getCHAInfoDetail();
            long end = System.currentTimeMillis();
            
            StringBuffer buf = new StringBuffer();
            buf.append("    End CHAInfoDetail. ");
            buf.append("<Time = ").append(end - start).append(" ms> ");
            buf.append("<Num = ").append(mChaInfo.length).append(">");
            Utility.putLog(LOG_NAME, buf.toString());

            // Sorting is required because later lookups assume sorted order.
            Arrays.sort(mChaInfo, CHAUtility.CHA_INFO_COMP);

            Utility.putLog(LOG_NAME, "    Start PortInfoDetail.");
            
            start = System.currentTimeMillis();
            mPortInfo = tmpPort.getPortInfoDetail();
            end = System.currentTimeMillis();
            
            StringBuffer buf2 = new StringBuffer();
            buf2.append("    End PortInfoDetail. ");
            buf2.append("<Time = ").append(end - start).append(" ms> ");
            buf2.append("<Num = ").append(mPortInfo.length).append(">");
            Utility.putLog(LOG_NAME, buf2.toString());

            // Sorting without a comparator needs the elements to be mutually comparable, and the
            // binarySearch calls below compare them against index objects the same way.
            Arrays.sort(mPortInfo);

            Utility.putLog(LOG_NAME, "    Start PortAttributeInfoDetail.");
            
            start = System.currentTimeMillis();
            mPortAtr = tmpPort.getPortAttributeInfoDetail();
            end = System.currentTimeMillis();
            
            StringBuffer buf3 = new StringBuffer();
            buf3.append("    End PortAttributeInfoDetail. ");
            buf3.append("<Time = ").append(end - start).append(" ms> ");
            buf3.append("<Num = ").append(mPortAtr.length).append(">");
            Utility.putLog(LOG_NAME, buf3.toString());

            Arrays.sort(mPortAtr);
        } catch (RJDataException e) {
            /**
             * エラーはEXDExceptionに置き換える
             */
            throw new EXDException(e.getErrPart(), e.getErrCode());
        }

        // Both arrays are parallel to the sorted mPortInfo, and calling initialize again resets
        // every count and status to zero.
        mModifyCount = new int[mPortInfo.length];
        mStatus = new int[mPortInfo.length];
        Arrays.fill(mStatus, 0);
    }

    /**
     * Keeps only attribute entries of port kind 6 that also have matching port info, in the
     * attribute array's sorted order; returns an empty array if none match.
     */
    public Robj_interface_RJiPortInfoDetail[] getPortInfo() {
    	
        ArrayList list = new ArrayList(mPortAtr.length);
        Robj_interface_RJiPortInfoDetail tmpPortInfo;
        for (int i = 0; i < mPortAtr.length; i++) {
            if (mPortAtr[i].getByPortKind() == 6) {
                tmpPortInfo = getPortInfo(mPortAtr[i]);
                if (tmpPortInfo != null) {
                    list.add(tmpPortInfo);
                }
            }
        }
        
        return (Robj_interface_RJiPortInfoDetail[]) list.toArray(
                        new Robj_interface_RJiPortInfoDetail[0]);
    }

    /**
     * The id is narrowed to short, so values outside its range wrap, e.g. 65537 becomes 1.
     */
    public Robj_interface_RJiPortInfoDetail getPortInfo(int portId) {
        Robj_interface_RJiPortIndex tmp = new RJiPortIndex();
        tmp.setSPort((short) portId);

        return getPortInfo(tmp);
    }

    public Robj_interface_RJiPortInfoDetail getPortInfo(
                                            Robj_interface_RJiPortIndex index) {
        Robj_interface_RJiPortInfoDetail ret = null;

        // binarySearch gives a negative result when the port is absent, which leaves the result
        // null.
        int index2 = Arrays.binarySearch(mPortInfo, index);

        if (index2 >= 0) {
            ret = mPortInfo[index2];
        }

        return ret;
    }

    /**
     * Returns null when the index is null or no CHA entry is found; otherwise the change table
     * builds the name from the port number and that entry's CHA mode bits.
     */
    public String getPortName(Robj_interface_RJiPortIndex index) {
        String ret = null;

        if (index != null) {

            Robj_interface_RJiCHAInfoDetail chaInfoDetail = 
                CHAUtility.searchChaInfoDetail (index, mChaInfo);

            if(chaInfoDetail != null) {
                byte[] bit = chaInfoDetail.getByCHAModeBit();

                ret = RJDataControl.getDataControl().getChangeTbl()
                                   .ChangePortName(index.getSPort(), bit);
            }
        }

        return ret;
    }

    /**
     * False when the index is null or no CHA entry is found; otherwise the result of
     * CHAUtility.isHighSpeedMode.
     */
    public boolean isMixMode(Robj_interface_RJiPortIndex index) {
        boolean ret = false;

        if (index != null) {

            Robj_interface_RJiCHAInfoDetail chaInfoDetail = 
                    CHAUtility.searchChaInfoDetail (index, mChaInfo);

            if(chaInfoDetail != null) {
                ret = CHAUtility.isHighSpeedMode(index, chaInfoDetail);
            }
        }
        
        return ret;
    }

    /**
     * Requests all port timer values at once and replaces mPortTimer wholesale rather than
     * merging.
     */
    void initPortTimer() throws EXDException {
        Utility.putLog(LOG_NAME, "    Start PortTov.");

        PathOperationDataControl pod
                        = PathOperationDataControl.getInstance();

        EXDgetPortTov_IN in = new EXDgetPortTov_IN();

        long start = System.currentTimeMillis();
        EXDgetPortTov_OUT out
                = (EXDgetPortTov_OUT) pod.comGet(in);

        // The end time is taken before the array is built, so the logged time covers only the
        // request.
        long end = System.currentTimeMillis();
        
        EXDPortTov[] info = out.getAllPortTov();
        
        mPortTimer = new PortTimer[info.length];
        for (int i = 0; i < info.length; i++) {
            // Each PortTimer is built from the entry's FLI, PLI, margin and port id values.
            mPortTimer[i] = new PortTimer(info[i].getFliTov(),
                                          info[i].getPliTov(),
                                          info[i].getMargin(),
                                          info[i].getPortId());
        }
        
        // getPortTimer's binary search depends on this sort using the same comparator.
        Arrays.sort(mPortTimer, COMP_PORT_ID);
        
        StringBuffer buf = new StringBuffer();
        buf.append("    End PortTov. ");
        buf.append("<Time = ").append(end - start).append(" ms>");
        Utility.putLog(LOG_NAME, buf.toString());
    }

    /**
     * ポートタイマー設定値を取得する
     * 
     * @param index
     *            対象ポート
     * @return タイマー情報
     */
    public PortTimer getPortTimer(Robj_interface_RJiPortIndex index) {
        // Unknown ports fall back to the shared default timer, not null.
        PortTimer ret = mDefaultPortTimer;

        int index2 = Arrays.binarySearch(mPortTimer,
                                         index,
                                         COMP_PORT_ID);
        
        if (index2 >= 0) {
            ret = mPortTimer[index2];
        }

        return ret;
    }

    /**
     * 内部保持したポート属性情報を取得する
     * @param index 対象ポート番号
     * @return ポート属性情報
     */
    public Robj_interface_RJiPortAttributeInfoDetail getPortAttribute(
                        Robj_interface_RJiPortIndex index) {
        Robj_interface_RJiPortAttributeInfoDetail ret = null;
        
        // Returns null when no attribute entry matches.
        int index2 = Arrays.binarySearch(mPortAtr, index);

        if (index2 >= 0) {
            ret = mPortAtr[index2];
        }

        return ret;
    }

    /**
     * 指定したポートの状況を確認する
     * 
     * @param index
     *            確認対象のポート番号
     * @return 変更中の場合、{@code true}
     */
    public boolean isModify(Robj_interface_RJiPortIndex index) {
        boolean ret = false;

        // A port counts as modifying while more setModify(true) than setModify(false) calls have
        // been made for it.
        int index2 = Arrays.binarySearch(mPortInfo, index);

        if (index2 >= 0) {
            ret = mModifyCount[index2] > 0;
        }

        return ret;
    }

    /**
     * 指定したポートの状況を設定する
     * 
     * @param index
     *            設定対象のポート番号
     * @param setval
     *            変更中の場合、{@code true}
     */
    void setModify(Robj_interface_RJiPortIndex index, boolean setval) {
        // Acts as a counter that never drops below zero: true, true, false leaves 1, so isModify
        // stays true; a false with no pending true changes nothing, and unknown ports are ignored.
        int index2 = Arrays.binarySearch(mPortInfo, index);

        if (index2 >= 0) {
            if (setval) {
                mModifyCount[index2]++;
            } else {
                if (mModifyCount[index2] > 0) {
                    mModifyCount[index2]--;
                }
            }
        }
    }

    /**
     * 指定したポートの状況を取得する
     * 
     * @param index
     *            確認対象のポート番号
     * @return 状況
     */
    public int getStatus(Robj_interface_RJiPortIndex index) {
        // Unknown ports report 0, the same value every status starts with.
        int ret = 0;

        int index2 = Arrays.binarySearch(mPortInfo, index);

        if (index2 >= 0) {
            ret = mStatus[index2];
        }

        return ret;
    }

    /**
     * 指定したポートの状況を設定する
     * 
     * @param index
     *            設定対象のポート番号
     * @param status
     *            状況
     */
    void setStatus(Robj_interface_RJiPortIndex index, int status) {
        // Unknown ports are ignored silently.
        int index2 = Arrays.binarySearch(mPortInfo, index);

        if (index2 >= 0) {
            mStatus[index2] = status;
        }
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so getInstance needs no checked
     * exception.
     */
    static Class loadClass(String class1) {
        try {
            return Class.forName(class1);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached Class object, set on the first getInstance call.
     */
    static Class portManagerClass;
}
