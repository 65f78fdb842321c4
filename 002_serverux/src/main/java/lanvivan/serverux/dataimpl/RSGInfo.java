/*
 * A plain holder whose getters return iRsgId and strNickname unchanged; RSGgetRsgs_OUT.toObject
 * sets both fields for each group it reads.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RSGInfoEx;

/**
 * ID and name of one resource group.
 */
public class RSGInfo implements Serializable, Robj_interface_RSGInfoEx {
	public int iRsgId;
	public String strNickname;

	public int getRsgId() {
		return iRsgId;
	}

	public String getNickname() {
		return strNickname;
	}
}
