/*
 * Holds flags marking an entry as new, deleted or moved, which isBaceChgChk combines; subclass
 * setters raise m_bTc separately.
 */
package lanvivan.client.data;

public class RJDataBaceClass {
	protected boolean m_bNew;		//新規追加か
	protected boolean m_bDelete;	//削除されたか
	protected boolean m_bMove;		//移動されたか
	protected boolean m_bTc;

	public boolean isTcChk(){
		return m_bTc;
	}

	/**
	 * 新規追加か
	 * @return	true:新規追加された　false:既存
	 */
	public boolean isNewChk(){
		return m_bNew;
	}

	/**
	 * 移動されたか
	 * @return	ture:移動されたらtrue
	 */
	public boolean isMovChk(){
		return m_bMove;
	}

	/**
	 * 削除されたか
	 * @return	true:削除された。false：削除されていない
	 */
	public boolean isDelChk(){
		return m_bDelete;
	}

	/**
	 * True if any of the move, new or delete flags is set; m_bTc does not count.
	 */
	public boolean isBaceChgChk(){

		boolean bret = false;

		if( (m_bMove == true) ||
			(m_bNew == true) ||
			(m_bDelete == true)){
			bret = true;
		}

		return bret;
	}
}
