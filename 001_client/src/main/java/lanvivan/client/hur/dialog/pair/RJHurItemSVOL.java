/*
 * Secondary volume item that adds, on top of the address fields in RJHurItemVOL, the choice lists
 * a dialog needs for port, host group, LUN, CU and LDEV. Each list method wraps every valid value
 * in a small inner item. Each get...Item method wraps the current value, and each set...Item
 * method unwraps a chosen wrapper back into the field. The ranges come from the limits that
 * setModelID computes, and the constructor calls it with the local controller ID.
 */
package lanvivan.client.hur.dialog.pair;

public class RJHurItemSVOL extends RJHurItemVOL {

    /**
     * コンストラクタ
     */
    public RJHurItemSVOL(RJHurAbstractInfo info) {
        super(info);
        setModelID(controller.getMyControllerId());
    }

    /**
     * Asks the controller for the ports on every call instead of using the cached portList; the
     * order matters, because setPortName looks names up in portList.
     */
    public RJHurItemList getPortList() {
        RJHurItemList list = new RJHurItemList();
        String[] ports = controller.getPortList(modelID);
        for (int i = 0; i < ports.length; i++) {
            list.add(new SVolPort(ports[i]));
        }
        return list;
    }
    public RJHurAbstractItem getPortItem() {
        return new SVolPort(getPortName());
    }
    /**
     * The item must be an SVolPort, since the cast throws ClassCastException for any other type.
     */
    public void setPortItem(Object item) {
        setPortName(((SVolPort)item).getPortName());
    }
    protected class SVolPort extends RJHurDefaultItem {
        SVolPort(String name) {
            super(name);
        }
        public String getPortName() {
            return (String)getValue();
        }
    }

    /**
     * Gives values 0 to hostGroupMax - 1, where hostGroupMax is the controller's highest host
     * group plus one.
     */
    public RJHurItemList getHostGroupList() {
        RJHurItemList list = new RJHurItemList();
        for (int i = 0; i < hostGroupMax; i++) {
            list.add(new SVolHG(i));
        }
        return list;
    }
    public RJHurAbstractItem getHostGroupItem() {
        return new SVolHG(getHostGroup());
    }
    public void setHostGroupItem(Object item) {
        setHostGroup(((SVolHG)item).getHostGroup());
    }
    protected class SVolHG extends RJHurDefaultItem {
        SVolHG(int hg) {
            super(new Integer(hg), 2);
        }
        public int getHostGroup() {
            return ((Integer)getValue()).intValue();
        }
    }

    /**
     * When the common data control reports isHM, entries use SVolLUN_DEC, whose base constructor
     * gets no second argument; otherwise they use SVolLUN.
     */
    public RJHurItemList getLunList() {
        RJHurItemList list = new RJHurItemList();
        for (int i = 0; i < lunMax; i++) {
            if (controller.getCommonDC().isHM()) {
                list.add(new SVolLUN_DEC(i));
            } else {
                list.add(new SVolLUN(i));
            }
        }
        return list;
    }
    public RJHurAbstractItem getLunItem() {
        if (controller.getCommonDC().isHM()) {
            return new SVolLUN_DEC(getLun());
        } else {
            return new SVolLUN(getLun());
        }
    }
    /**
     * This isHM check must give the same answer as when the list was built, or the cast to the
     * other wrapper class fails.
     */
    public void setLunItem(Object item) {
        if (controller.getCommonDC().isHM()) {
            setLun(((SVolLUN_DEC)item).getLun());
        } else {
            setLun(((SVolLUN)item).getLun());
        }
    }

    /**
     * Passes 3 as the base constructor's second argument, where SVolLUN_DEC passes none.
     */
    protected class SVolLUN extends RJHurDefaultItem {
        SVolLUN(int lun) {
            super(new Integer(lun), 3);
        }
        public int getLun() {
            return ((Integer)getValue()).intValue();
        }
    }
    /**
     * SVolLUN_DEC for HM700
     */
    protected class SVolLUN_DEC extends RJHurDefaultItem {
        SVolLUN_DEC(int lun) {
            super(new Integer(lun));
        }
        public int getLun() {
            return ((Integer)getValue()).intValue();
        }
    }

    /**
     * cuMax is the controller's highest CU plus one, so values run from 0 to that highest CU.
     */
    public RJHurItemList getCuList() {
        RJHurItemList list = new RJHurItemList();
        for (int i = 0; i < cuMax; i++) {
            list.add(new SVolCU(i));
        }
        return list;
    }
    public RJHurAbstractItem getCuItem() {
        return new SVolCU(getCu());
    }
    public void setCuItem(Object item) {
        setCu(((SVolCU)item).getCu());
    }
    protected class SVolCU extends RJHurDefaultItem {
        SVolCU(int cu) {
            super(new Integer(cu), 2);
        }
        public int getCu() {
            return ((Integer)getValue()).intValue();
        }
    }

    /**
     * ldevMax keeps the base class default of 256, because setModelID does not set it.
     */
    public RJHurItemList getLdevList() {
        RJHurItemList list = new RJHurItemList();
        for (int i = 0; i < ldevMax; i++) {
            list.add(new SVolLDEV(i));
        }
        return list;
    }
    public RJHurAbstractItem getLdevItem() {
        return new SVolLDEV(getLdev());
    }
    public void setLdevItem(Object item) {
        setLdev(((SVolLDEV)item).getLdev());
    }
    protected class SVolLDEV extends RJHurDefaultItem {
        SVolLDEV(int ldev) {
            super(new Integer(ldev), 2);
        }
        public int getLdev() {
            return ((Integer)getValue()).intValue();
        }
    }

}
