/*
 * Builds a controller error from a two-element message id and records which request element
 * failed, either by position or by port. The private constructor splits msgId[0] into quotient and
 * remainder by 100, so 10722 becomes 107 and 22, and passes them to the superclass with msgId[1].
 * Constructors without a position store -1, and those without a port store null.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * iSCSI操作のエラー。Key-ValueのMessageId(機能ID*100+モジュールID、メッセージID)から生成し、
 * エラーになった要素(要求の中の位置、ポートまたはiSCSIターゲット)を持つ。
 */
public class SJctrIscsiOperationError extends SJctrError {

	private static final long serialVersionUID = 1L;

	/** 要求の中の位置(無い場合は-1) */
	private final int index;

	/** エラーになったポート(iSCSIターゲット) */
	private final SJmoPortIndex portIndex;

	public SJctrIscsiOperationError(int[] msgId) {
		this(msgId, -1, null);
	}

	public SJctrIscsiOperationError(int[] msgId, int index) {
		this(msgId, index, null);
	}

	public SJctrIscsiOperationError(int[] msgId, SJmoPortIndex portIndex) {
		this(msgId, -1, portIndex);
	}

	private SJctrIscsiOperationError(int[] msgId, int index, SJmoPortIndex portIndex) {
		super(msgId[0] / 100, msgId[0] % 100, msgId[1]);
		this.index = index;
		this.portIndex = portIndex;
	}

	public int getIndex() {
		return index;
	}

	public SJmoPortIndex getPortIndex() {
		return portIndex;
	}
}
