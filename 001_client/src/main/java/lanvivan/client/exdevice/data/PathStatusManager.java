/*
 * Assigns statuses to the external device hierarchy. update takes per-path statuses from the
 * server when the status display flag is on, and uses an empty list otherwise. Each physical path
 * gets its status from the matching entry by id. Target ports, ports and products then get a
 * principal status, computed by ExternalStatus.getPrincipalStatus from a BitSet of their members'
 * statuses. Products are derived from target port statuses, so their step must come after the
 * target port step.
 */
package lanvivan.client.exdevice.data;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDPhysicalPathStatus;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_IN;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_OUT;

public class PathStatusManager implements Singleton {

  protected static final String logName = "PathStatusManager";

  /**
   * Orders by id, treating server path statuses and PhysicalPathInfo alike, so a PhysicalPathInfo
   * can be the key in a binary search over the status array. For example, ids 3 and 7 compare as
   * -4; any other type throws ClassCastException.
   */
  private static final Comparator PHYSICAL_PATH_COMP =
      new Comparator() {
    public int compare(Object o1, Object o2) {
      return getValue(o1) - getValue(o2);
    }

    private int getValue(Object obj) {
      int val;
      if (obj instanceof EXDPathStatus) {
        val = ( (EXDPathStatus) obj).getId();
      }
      else if (obj instanceof PhysicalPathInfo) {
        val = ( (PhysicalPathInfo) obj).getId();
      }
      else {
        throw new ClassCastException();
      }
      return val;
    }
  };

  /**
   * Returned by getStatus when no entry has the path's id, so callers always receive a status
   * object and only need to check its physical path status.
   */
  static final EXDPathStatus NULL_OBJECT = new EXDPathStatus();

  /**
   * Sorted by PHYSICAL_PATH_COMP and replaced on every update; empty while status display is off.
   */
  private EXDPathStatus[] mPathStatus;

  public static PathStatusManager getInstance() {
    return (PathStatusManager) SingletonManager.getInstance(
        PathStatusManager.class);
  }

  PathStatusManager() {
  }

  public void destroy() {
  }

  /**
   * With display off the array is empty, so every lookup returns NULL_OBJECT, and physical paths
   * keep the statuses they already hold.
   */
  void update()
      throws EXDException {
    Utility.putLog(logName, "Update PathStatus");

    long start = System.currentTimeMillis();
    if (PathOperationDataControl.getInstance().isGetStatus()) {
      mPathStatus = getPathStatus();
    }
    else {
      mPathStatus = new EXDPathStatus[0];
    }

    initPhysicalPathStatus();
    initTargetPortStatus();
    initPortInfoStatus();
    initProductStatus();

    long elapse = System.currentTimeMillis() -
        start;
    Utility.putLog(logName, "Update end. <Time = " + elapse + " ms>");

  }

  /**
   * A null status array from the server is turned into an empty one. The result is sorted here
   * because getStatus relies on binarySearch, which needs that order.
   */
  private EXDPathStatus[] getPathStatus()
      throws EXDException {
    Utility.putLog(logName, "    Start PhysicalPathStatus.");
    PathOperationDataControl data = PathOperationDataControl.getInstance();
    EXDgetPathStatus_IN in = new EXDgetPathStatus_IN();
    long start = System.currentTimeMillis();
    EXDgetPathStatus_OUT out = (EXDgetPathStatus_OUT) (Object) data.comGet(in);
    long end = System.currentTimeMillis();
    EXDPathStatus[] pathStatus = out.getStatus();
    if (pathStatus == null) {
      Utility.putLog(logName, "        PathStatus : null");
      pathStatus = new EXDPathStatus[0];
    }
    Arrays.sort(pathStatus, PHYSICAL_PATH_COMP);
    StringBuffer sb = new StringBuffer();
    sb.append("    End PhysicalPathStatus. ");
    sb.append("<Time = ").append(end -
                                 start).append(" ms>");
    Utility.putLog(logName, sb.toString());

    return pathStatus;
  }

  /**
   * A path whose status entry has no physical path status is left with its previous status.
   */
  private void initPhysicalPathStatus() {
    long start = System.currentTimeMillis();

    PhysicalPathManager pManager = PhysicalPathManager.getInstance();
    Collection col = pManager.getPhysicalPathInfo();
    for (Iterator it = col.iterator(); it.hasNext(); ) {
      PhysicalPathInfo pinfo = (PhysicalPathInfo) it.next();
      EXDPathStatus pstatus = getStatus(pinfo);
      EXDPhysicalPathStatus ps = pstatus.getPhysicalPathStatus();
      if (ps != null) {
        int status = ps.getStatus();
        pinfo.setStatus(status);
      }
    }
    long elapse = System.currentTimeMillis() -
        start;
    Utility.putLog(logName,
                   "    Init PhysicalPathStatus <Time = " + elapse + " ms>");
  }

  /**
   * The bit set is cleared for each target port, and statuses are used as bit indices, so repeats
   * collapse. For example, paths with statuses 1, 1 and 3 set bits {1, 3}. A negative status would
   * make BitSet.set throw.
   */
  private void initTargetPortStatus() {
    long start = System.currentTimeMillis();
    PhysicalPathManager pManager = PhysicalPathManager.getInstance();
    TargetPortManager tManager = TargetPortManager.getInstance();
    BitSet bitset = new BitSet();

    Collection col = tManager.getTargetPortList();
    for (Iterator it = col.iterator(); it.hasNext(); ) {
      TargetPortInfo tinfo = (TargetPortInfo) it.next();
      bitset.clear();
      PhysicalPathInfo[] pinfoArray = pManager.getPhysicalPathInfo(tinfo);
      for (int i = 0; i < pinfoArray.length; i++) {
        int status = pinfoArray[i].getStatus();
        bitset.set(status);
      }
      int status = ExternalStatus.getPrincipalStatus(bitset);
      tinfo.setStatus(status);
    }

    long elapse = System.currentTimeMillis() -
        start;
    Utility.putLog(logName,
                   "    Init TargetPortStatus <Time = " + elapse + " ms>");
  }

  /**
   * Uses every physical path on a port, collected through getPhysicalPathInfoAll, and stores the
   * result in PortManager rather than on the port object.
   */
  private void initPortInfoStatus() {
    long start = System.currentTimeMillis();
    PhysicalPathManager pManager = PhysicalPathManager.getInstance();
    PortManager tManager = PortManager.getInstance();
    BitSet bitset = new BitSet();
    Robj_interface_RJiPortInfoDetail[] portInfos = tManager.getPortInfo();
    for (int i = 0; i < portInfos.length; i++) {
      Robj_interface_RJiPortInfoDetail portInfo = portInfos[i];
      bitset.clear();

      PhysicalPathInfo[] physicalPath = pManager.getPhysicalPathInfoAll(
          portInfo);
      for (int pi = 0; pi < physicalPath.length; pi++) {
        int status = physicalPath[pi].getStatus();
        bitset.set(status);
      }

      int status = ExternalStatus.getPrincipalStatus(bitset);
      tManager.setStatus(portInfo, status);
    }
    long elapse = System.currentTimeMillis() -
        start;
    Utility.putLog(logName,
                   "    Init PortInfoStatus <Time = " + elapse + " ms>");
  }

  /**
   * Reads target port statuses, so it must run after initTargetPortStatus within the same update.
   */
  private void initProductStatus() {
    long start = System.currentTimeMillis();
    ProductManager prManager = ProductManager.getInstance();
    TargetPortManager tpManager = TargetPortManager.getInstance();
    BitSet bitset = new BitSet();
    ProductInfo[] pinfos = prManager.getProductInfo();
    for (int i = 0; i < pinfos.length; i++) {
      ProductInfo pinfo = pinfos[i];
      bitset.clear();
      TargetPortInfo[] tinfos = tpManager.getTargetPortList(pinfo);
      for (int ti = 0; ti < tinfos.length; ti++) {
        int status = tinfos[ti].getStatus();
        bitset.set(status);
      }
      int status = ExternalStatus.getPrincipalStatus(bitset);
      pinfo.setStatus(status);
    }
    long elapse = System.currentTimeMillis() -
        start;
    Utility.putLog(logName, "    Init ProductStatus <Time = " + elapse + " ms>");

  }

  /**
   * Binary search with the same comparator used for sorting; a negative index means no entry has
   * this path's id.
   */
  private EXDPathStatus getStatus(PhysicalPathInfo pinfo) {
    EXDPathStatus pstatus = NULL_OBJECT;
    int index = Arrays.binarySearch(mPathStatus, pinfo, PHYSICAL_PATH_COMP);
    if (index >= 0) {
      pstatus = mPathStatus[index];
    }
    return pstatus;
  }

}
