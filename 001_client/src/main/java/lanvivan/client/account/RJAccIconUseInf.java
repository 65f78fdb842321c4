package lanvivan.client.account;

/**
 * 編集可否によって表示を変えるアイコン(RJAccChgIcon)の所有者
 */
public interface RJAccIconUseInf {

	/**
	 * 編集可能ならtrue (falseの場合アイコンを薄く表示する)
	 */
	public boolean getEditable();
}
