/*
 * Shared modify state, extended with a link to one function element that setFuncElement sets.
 */
package lanvivan.client.account;

import lanvivan.client.com.RJcModify;

/**
 * 機能ごとの権限の変更状態 (表の行の色・フォントに反映される)
 */
public class RJAccModify extends RJcModify {

	/** 変更状態を持つ機能エレメント */
	private RJAccFuncElement funcElement = null;

	public void setFuncElement(RJAccFuncElement element) {
		funcElement = element;
	}
}
