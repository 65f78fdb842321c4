/*
 * Element for an access path between two endpoints, each given by a cluster number and a number.
 * The first endpoint's name is the element's own name, and the second's is kept apart. It holds a
 * selection flag that table rows share by reference, plus the average and maximum use rate that
 * collectUseRate loads. Equality and hashing use only the subclass's element type and the four
 * numbers.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * アクセスパスのエレメント（始点と終点のクラスタ番号・番号・名前を持つ）
 */
public abstract class RJHihPhPathElement extends RJHihElement implements RJHihContainSel {

	/**
	 * The same icon object is put into table rows, so setSelection changes what those rows show
	 * and what the chart helpers count.
	 */
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	private int firstCluster;
	private int firstNumber;
	private int secondCluster;
	private int secondNumber;
	/**
	 * The name-only constructor leaves the four numbers at 0 and this null, so two such elements
	 * of the same type are equal.
	 */
	private String secondName = null;

	protected Integer useRateAverage = null;
	protected Integer useRateMaximum = null;

	/**
	 * コンストラクタ。
	 * @param firstCluster  始点のクラスタ番号
	 * @param firstNumber   始点の番号
	 * @param firstName     始点の名前
	 * @param secondCluster 終点のクラスタ番号
	 * @param secondNumber  終点の番号
	 * @param secondName    終点の名前
	 * @param supplier      データ提供用
	 * @param treePanel     ツリーパネル
	 */
	public RJHihPhPathElement(int firstCluster, int firstNumber, String firstName,
							int secondCluster, int secondNumber, String secondName,
							RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(firstName, supplier, treePanel);
		this.firstCluster = firstCluster;
		this.firstNumber = firstNumber;
		this.secondCluster = secondCluster;
		this.secondNumber = secondNumber;
		this.secondName = secondName;
	}

	/**
	 * コンストラクタ。
	 * @param name       表示文字列
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhPathElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	/**
	 * エレメントタイプを取得する。
	 * @return 1:CHA-CSW 2:DKA-CSW 3:CHA-SM 4:DKA-SM 5:CSW-キャッシュ
	 */
	public abstract int getElementType();

	/**
	 * 使用率を設定する。
	 * @param useRates 使用率情報群
	 * @param index    使用率情報群内の位置
	 */
	public void collectUseRate(MonitorInfoCollection useRates, int index)
	{
		// Both rates are cleared first, so a null collection leaves them null instead of keeping
		// old values.
		useRateAverage = null;
		useRateMaximum = null;

		if (useRates != null) {
			HIHsmUseRateBase useRate = (HIHsmUseRateBase)useRates.get(index);
			useRateAverage = newInteger(useRate.getTotalAverage());
			useRateMaximum = newInteger(useRate.getTotalMax());
		}
	}

	/**
	 * パスは始点と終点の組で区別する。
	 */
	public boolean equals(Object obj)
	{
		boolean ret = false;
		if (obj instanceof RJHihPhPathElement) {
			RJHihPhPathElement path = (RJHihPhPathElement)obj;
			// Names are not compared, so paths with the same endpoints but different names are
			// equal.
			ret = getElementType() == path.getElementType()
				&& firstCluster == path.firstCluster && firstNumber == path.firstNumber
				&& secondCluster == path.secondCluster && secondNumber == path.secondNumber;
		}
		return ret;
	}

	public int hashCode()
	{
		// Example: type 1, first 0/2 and second 1/3 give ((1*31+0)*31+2)*31 + 1*7 + 3 = 29863. It
		// uses only the fields that equals compares.
		return ((getElementType() * 31 + firstCluster) * 31 + firstNumber) * 31
			+ secondCluster * 7 + secondNumber;
	}

	/**
	 * グラフの凡例名（始点-終点）
	 */
	public String getEditingName()
	{
		return getName() + "-" + getSecondName();
	}

	public RJHihBoolIcon getSelection()
	{
		return selection;
	}

	public void setSelection(boolean value)
	{
		selection.setValue(value);
	}

	public int getFirstCluster()
	{
		return firstCluster;
	}

	public int getFirstNumber()
	{
		return firstNumber;
	}

	public int getSecondCluster()
	{
		return secondCluster;
	}

	public int getSecondNumber()
	{
		return secondNumber;
	}

	public String getSecondName()
	{
		return secondName;
	}

	public Integer getRateAverage()
	{
		return useRateAverage;
	}

	public Integer getRateMaximum()
	{
		return useRateMaximum;
	}
}
