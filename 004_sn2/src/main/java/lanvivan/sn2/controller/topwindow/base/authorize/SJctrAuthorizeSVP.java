package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * SVP上の画面からの操作だけを許す判定です(ロールとリソースの判定がローカルホスト)。
 */
public class SJctrAuthorizeSVP extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		return getContainer().getSystemParamContainer().isLocalHost();
	}

	@Override
	protected boolean isEnableResource() {
		return getContainer().getSystemParamContainer().isLocalHost();
	}
}
