/*
 * Links data managers: each registers itself, lists are fetched by type, and operations are
 * reported here.
 */
package lanvivan.client.openldevguard.dctl.com;

import java.util.List;

public interface Mediator {
    void setDataManager(ManageReadDataInterface manager);

    List getDataManager(int type);

    List getDataManagerRW(int type);

    List getDataManagerSub(int type);

    void notifyOperation(Operation operation);
}
