/*
 * Guide text for the account table, built from a key by the base class.
 */
package lanvivan.client.account;

import lanvivan.client.com.RJcGuideValue;

/**
 * アカウント管理の表に表示するガイド文字列 (キーとその表示文字列)
 */
public class RJAccGuideValue extends RJcGuideValue {

	public RJAccGuideValue(String itemKeyString) {
		super(itemKeyString);
	}
}
