/*
 * Base class for the tree elements here, which adds a data supplier that subclasses use when they
 * build their children.
 */
package lanvivan.client.cvs.data;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.data.RJDataControl;

/**
 * ツリーエレメントのスーパークラス
 */
public class RJCVSElement extends RJcElement implements RJCVSMacro {

	protected RJCVSDataSupplier supplier;

	public RJCVSElement(String sData) {
		super(sData, null);
	}

	public RJCVSElement(String sData, RJcTreePanel oPanel) {
		super(sData, oPanel);
	}

	/**
	 * ツリーパネルを登録する
	 */
	public void setTreePanel(RJcTreePanel panel) {
		super.setTreePanel(panel);

		if (panel != null) {
			// The panel's user object is cast to RJCVSDataSupplier, so a panel holding another
			// type throws ClassCastException; a null panel leaves the current supplier unchanged.
			setSupplier((RJCVSDataSupplier)panel.getUserObject());
		}
	}

	public void setSupplier(RJCVSDataSupplier oSupplier) {
		supplier = oSupplier;
	}

	/**
	 * エレメント生成モードを取得する(default:true)<br>
	 */
	public boolean isExpandMode() {
		return true;
	}

	/**
	 * 管理者権限を持つか確認する
	 */
	public boolean isAdministrator () {
		// Asks the RMI object on every call instead of caching the answer.
		return RJDataControl.getDataControl().getRMIObject().isAdministrator();
	}
}
