/*
 * Holds a port ID, a group ID and a list of paths. getPathList returns the live list, so adding to
 * that list changes this object.
 */
package lanvivan.client.data;

import java.util.ArrayList;

public class RJDataGroupPath {
    int m_PortID;
    int m_GrpID;
    ArrayList m_PathList = new ArrayList();
    
    /**
     *  パスリストを返す</br>
     *  要素はRJDataPathOIDです。
     */
    public ArrayList getPathList() {
        return m_PathList;
    }
    
    public int getPortID() {
        return m_PortID;
    }

    public int getGroupID() {
        return m_GrpID;
    }
}
