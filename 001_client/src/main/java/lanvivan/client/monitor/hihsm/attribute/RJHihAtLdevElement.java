package lanvivan.client.monitor.hihsm.attribute;

import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JComponent;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihHiLdevElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfo;
import lanvivan.serverux.data.HIHsmLDEVUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * LDEV要素
 */
public class RJHihAtLdevElement extends RJHihHiLdevElement implements Serializable {

    /**
     * Attribute values 0 and 1 also index menuItems, and getIconValue multiplies them by 2.
     */
    public static final int ATTR_Normal = 0;
    public static final int ATTR_Reserved = 1;

    /**
     * -1 means not yet initialised; getIcon fills it lazily for elements built without detail.
     */
    protected int attribute = -1;
    protected int attributeInit = -1;
    private String[] menuItems = {RJcGuide.text("Attribute/PopupNormalLdev"), RJcGuide.text("Attribute/PopupReservedLdev")};
    protected JComponent invoker;

    //LDEVの使用率（平均）
    protected Integer useRateAverage = null;
    
    //LDEVの使用率（最大）
    private Integer useRateMaximum = null;

    // 移動履歴
    private int moveHistory;

    // 予約時のオーナーID初期値
    protected int ownerIDInit = 0;
    
    /**
     * Constructor
     *
     * @param detail RJiLDEVInfoDeatail3 specified LDEV
     * @param supplier RJHihDataSupplier suplier of the data
     * @param treePanel output executing
     */
    public RJHihAtLdevElement(RJiLDEVInfoDetail3 detail, RJHihDataSupplier supplier,
    		RJcTreePanel treePanel) {
    	super(detail, supplier, treePanel);
    	// initDetail is called after super so that isReserve() reads the detail just loaded.
    	initDetail(detail);
    }

    /**
     * Constructor
     *
     * @param ldkc_t LDKC of the specified LDEV
     * @param cu_t  CU of the specified LDEV
     * @param ldev_t  LDEV of the specified LDEV
     * @param supplier RJHihDataSupplier suplier of the data
     * @param treePanel output executing
     */
    public RJHihAtLdevElement(int ldkc_t, int cu_t, int ldev_t,
    		RJHihDataSupplier supplier, RJcTreePanel treePanel) {
    	super(ldkc_t, cu_t, ldev_t, supplier, treePanel);
    }

    /**
     * Set the information into this classes from RJiLDEVInfoDetail3.
     *
     * @param detail RiLDEVInfoDetail3.
     */
    public void initDetail(RJiLDEVInfoDetail3 detail) {
       super.initDetail(detail);


       // The initial attribute is kept separately so that isModify() can detect user changes.
       attributeInit = isReserve() ? ATTR_Reserved : ATTR_Normal;
       attribute = attributeInit;
       if (attribute == ATTR_Reserved) {
		 // The owner ID is read from the supplier only for reserved LDEVs; it is restored when
		 // Reserved is chosen again.
		 ownerIDInit = supplier.getOwnerID(ldkc, cu, ldev);
		 setOwnerID(ownerIDInit);
        }
       
    }

    /**
     * 使用率をセットする
     * @param collection 
     * @param index コレクション内のインデックス
     */
    public void collectUseRate(MonitorInfoCollection collection,int index) {
    	// Values are reset first, so a null collection leaves no stale usage figures behind.
    	useRateAverage = null;
		useRateMaximum = null;
		moveHistory = 0;
    	if (collection != null) {
			HIHsmLDEVUseRate useRate = 
				(HIHsmLDEVUseRate)collection.get(index);
			useRateAverage = newInteger(useRate.getTotalAverage());
			useRateMaximum = newInteger(useRate.getTotalMax());
			moveHistory = useRate.getTotalMoveHistory();
		}
    }
    
    /**
     *return the icon for this element.
     *
     *@return the icon for this element.
     */
    public Icon getIcon() {
        Icon myIcon =null;
        if (attribute < 0) {
        	attributeInit = isReserve() ? ATTR_Reserved : ATTR_Normal;
        	attribute = attributeInit;
        }

        if( attribute == ATTR_Normal) {
            if (isAllowReserved())
                myIcon = RJHihIconTable.getIcon(45);
            else
                myIcon = RJHihIconTable.getIcon(41);
        } else {
            myIcon = RJHihIconTable.getIcon(42);
            // A reserved LDEV with a non-zero owner ID gets a different icon from one with owner
            // ID 0.
            if (getOwnerID() != 0) {
                myIcon = RJHihIconTable.getIcon(46);
            }
        }


        if (myIcon == null) {
            myIcon = super.getIcon(false);
        }

        return myIcon;
    }

    /**
     * 予約可能なlDEVかを判定する。
     * @return 判定結果
     */

	public boolean isAllowReserved() {
        boolean allow = true;
        // Any single condition disqualifies the LDEV; the checks are tried in order and the first
        // match wins.
        if (getLUPath().intValue() != 0) allow = false;
        else if ( isLuse()) allow = false;
        else if ( isPoolVol()) allow = false;
        else if ( isJnlVol()) allow = false;
        else if (!isPoolRelation()) allow = false;
		else if (isSysDisk()) allow = false;
		else if (isLockVol()) allow = false;
        else if (isOdmVol()) allow = false;
		return allow;
	}

    /**
     * return the icon for this element.
     *
     * @param isExpanded node is expanded
     * @return the icon for this element.
     */
    public Icon getIcon(boolean isExpanded) {
    	return null;
    }

    /**
     * アテンションによって変化。<br>
     * この処理が呼ばれるのは、全てのテーブルモデルにLDEV要素がセットされて
     * いる場合に限る。
     * 
     * @param e イベント
 	 * @param ToIndex 変更
     */
    public void menuItemActionPerformed(ActionEvent e, int ToIndex) {

        // An LDEV with LU paths cannot become Reserved; choosing the current attribute again does
        // nothing.
        if (getLUPath().intValue() != 0 && ToIndex == ATTR_Reserved)return;
        if (attribute == ToIndex) return;

        setAttribute(ToIndex);

        // invoker must already be set through setInvoker before any menu action.
        invoker.repaint(1);
        
        // A single-entry request is built carrying this LDEV's address and its new reserve flag.
        HIHsmSetAttributeInfo req = 
        	new HIHsmSetAttributeInfo(1);
    	req.setLdkc(0, getLDKC());
    	req.setCu(0, getCU());
    	req.setLdev(0, getLDEV());
    	req.setReserveFlag(getAttribute());
		
		RJHihAttributeData attr = (RJHihAttributeData) supplier.getAttributedata();
		attr.setLdevData(req);
    }

    /**
     * 使用率平均
     * @return 平均値 
     */
    public Integer getRateAverage() { return useRateAverage; }
    
    /**
     * 使用率最大値
     * @return 最大値
     */
    public Integer getRateMaximum() { return useRateMaximum; }
    
    /**
     * LDEVの移動履歴を返す
     * @return LDEVの移動履歴
     */
    public int getMoveHistory() { return moveHistory; }
    
    /**
     * Check Modified.
     * アテンションを変更した場合は、true
     *
     * @return true => Changed, false => don't Changed.
     */
    public boolean isModify() {
        return ((attributeInit != attribute));
    }

    /**
     * アイコン
     * @return　アイコン
     */
    public Comparable getIconValue() {

        int index = ATTR_Normal;
        // Sort key worked example: Normal gives 0, or 1 when it has an LU path; Reserved gives 2
        // plus the owner ID, so owner 3 gives 5.
        index = attribute * 2;
        if (index == 0 && getLUPath().intValue() != 0) index = 1;
        if (attribute == ATTR_Reserved) index = index + getOwnerID();
        return new Integer(index);
    }

    /**
     * メニュー項目を取得する。
     *
     * @return メニュー項目。
     */
    public String[] getMenuItems() {
        return menuItems;
    }

    /**
     * メニューの呼び出し元コンポーネントをセットする。
     * 
     * @param v 呼び出し元コンポーネント
     */
    public void setInvoker(JComponent v) {
        invoker = v;
    }

    /**
     * アテンションを取得する。
     * 
     * @return アテンション
     */
	public int getAttribute() {
		return attribute;
	}

	/**
	 * アテンションをセットする。
	 * 
	 * @param i アテンション
	 */
	public void setAttribute(int i) {
		attribute = i;
		// Going back to Normal sets the owner ID to -1, while Reserved restores the initial owner
		// ID.
		setOwnerID(attribute == ATTR_Reserved ? ownerIDInit : -1);
	}
}
