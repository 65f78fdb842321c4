/*
 * Base for mail settings elements: keeps the data supplier and makes subclasses report whether
 * values changed since loading.
 */
package lanvivan.client.email;

import lanvivan.client.com.RJcElement;

/**
 * メール通知設定のエレメント基底クラス
 */
public abstract class RJEmailElement extends RJcElement {

	/** データサポートクラス */
	protected RJEmailDataSupplier supplier;

	public RJEmailElement(String name, RJEmailDataSupplier supplier) {
		super(name);
		this.supplier = supplier;
	}

	/**
	 * 読み込んだ値から変更されていればtrue
	 */
	protected abstract boolean isModify();
}
