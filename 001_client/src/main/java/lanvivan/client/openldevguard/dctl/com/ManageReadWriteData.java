/*
 * Adds a second sorted list of pending changes to the read manager. It is kept apart from the
 * original data and searched the same way, by binary search with changeComp, with the last hit
 * cached in changeData. modifyCount counts modified items: subclasses report each item's change of
 * state through updateModifyCount. The mediator gets myOperation when the first item becomes
 * modified and noOperation when the last one reverts. clearData and initData also reset the change
 * list and the count.
 */
package lanvivan.client.openldevguard.dctl.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ManageReadWriteData extends ManageReadData implements ManageReadWriteDataInterface {

    protected final Comparator changeComp;
    protected final Object changeNullObject;
    protected final Operation myOperation;
    protected final Operation noOperation;

    private Object changeData;
    private ArrayList changeDataAll;
    private int modifyCount;

    public ManageReadWriteData(final int dataPriority, final String logName, final Mediator myMediator,
            final Comparator originalComp, final Object originalNullObject, final Comparator changeComp,
            final Object changeNullObject, final Operation myOperation, final Operation noOperation) {
        super(dataPriority, logName, myMediator, originalComp, originalNullObject);
        this.changeComp = changeComp;
        this.changeNullObject = changeNullObject;
        this.myOperation = myOperation;
        this.noOperation = noOperation;

        changeData = changeNullObject;
        changeDataAll = new ArrayList();
    }

    protected abstract Object makeChangeCompareData(int ldkcNumber, int cuNumber, int ldevNumber);

    /**
     * Sorts again after every insertion so the binary searches stay valid; an entry equal to an
     * existing one is added beside it, not merged.
     */
    protected void addChangeData(final Object changeData) {
        changeDataAll.add(changeData);
        Collections.sort(changeDataAll, changeComp);
    }

    protected int getModifyCount() {
        return modifyCount;
    }

    /**
     * Removes at most one matching entry and resets the cache, which could point at the removed
     * object; returns false when nothing matches.
     */
    protected boolean removeChangeData(final int ldkcNumber, final int cuNumber, final int ldevNumber) {
        boolean isChanged = false;
        final Object changeCompareData = makeChangeCompareData(ldkcNumber, cuNumber, ldevNumber);
        final int key = Collections.binarySearch(changeDataAll, changeCompareData, changeComp);
        if (key >= 0) {
            changeData = changeNullObject;
            changeDataAll.remove(key);
            isChanged = true;
        }
        return isChanged;
    }

    protected void setChangeDataAll(final ArrayList changeDataAll) {
        changeData = changeNullObject;
        this.changeDataAll = changeDataAll;
    }

    /**
     * Only a change of state moves the count. Example: from 0, (false, true) gives 1 and sends
     * myOperation, and the same call again gives 2 with no notice. (true, false) twice then gives
     * 1 and 0, and the second call sends noOperation. Returns the new count.
     */
    protected int updateModifyCount(final boolean oldIsModify, final boolean newIsModify) {
        Operation operation = null;
        if (oldIsModify != newIsModify) {
            if (newIsModify) {
                modifyCount++;
                if (modifyCount == 1) {
                    operation = myOperation;
                }
            } else {
                modifyCount--;
                if (modifyCount == 0) {
                    operation = noOperation;
                }
            }
        }

        if (operation != null) {
            if (myMediator != null) {
                myMediator.notifyOperation(operation);
            }
        }

        return modifyCount;
    }

    public void clearData() {
        super.clearData();
        initChangeData();
    }

    /**
     * super.initData calls clearData, which resolves to the override here, so change data is reset
     * before the fetch and again after it succeeds.
     */
    public void initData() throws Exception {
        super.initData();
        initChangeData();
    }

    /**
     * Replaces the list with a new one instead of clearing it, so a list returned earlier by
     * getChangeDataAll keeps its contents.
     */
    public void initChangeData() {
        changeData = changeNullObject;
        changeDataAll = new ArrayList();
        modifyCount = 0;
    }

    public List getChangeDataAll() {
        return changeDataAll;
    }

    public Object getChangeDataObject(final int ldkcNumber) {
        return getChangeDataObject(ldkcNumber, 0, 0);
    }

    public Object getChangeDataObject(final int ldkcNumber, final int cuNumber) {
        return getChangeDataObject(ldkcNumber, cuNumber, 0);
    }

    /**
     * Same cached lookup as getOriginalDataObject, run on the change list; changeComp must also
     * accept changeNullObject.
     */
    public Object getChangeDataObject(final int ldkcNumber, final int cuNumber, final int ldevNumber) {
        final Object changeCompareData = makeChangeCompareData(ldkcNumber, cuNumber, ldevNumber);
        if (changeComp.compare(changeData, changeCompareData) != 0) {
            final int key = Collections.binarySearch(changeDataAll, changeCompareData, changeComp);
            if (key >= 0) {
                changeData = changeDataAll.get(key);
            } else {
                changeData = changeNullObject;
            }
        }
        return changeData;
    }

}
